/*
 * One row of the map version list, with a title and a radio button. setTitle shows the version
 * text and also stores it as the radio button's tag, so the version can be read back from the
 * button. setChecked sets the radio state. Child views are found through a lazily filled per-row
 * cache.
 */
package com.here.app.menu.preferences.dev;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.here.app.maps.R;

import java.util.HashMap;

/**
 * View for each map version item in a list.
 */
public final class MapVersionView extends RelativeLayout {
    /**
     * Maps boxed child ids to views; it is created on the first lookup.
     */
    public HashMap viewCache;

    public final void setTitle(String titleText) {
        TextView title = (TextView) this.findCachedView(R.id.title);
        title.setText(titleText);
        AppCompatRadioButton radioButton = (AppCompatRadioButton) this.findCachedView(R.id.radioButton);
        // The tag carries the same string as the title, tying the radio button to its version.
        radioButton.setTag(titleText);
    }

    public MapVersionView(Context context) {
        super(context);
    }

    public MapVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caches each child view after its first findViewById. A null result reads back as missing, so
     * that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void setChecked(boolean isChecked) {
        AppCompatRadioButton radioButton = (AppCompatRadioButton) this.findCachedView(R.id.radioButton);
        radioButton.setChecked(isChecked);
    }
}
