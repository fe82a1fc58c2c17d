/*
 * A suggestion row showing a title and the address of a DisplayablePlaceLink, where the address
 * may arrive after the row is bound. setDisplayablePlaceLink shows the link's subtitle at once if
 * it is already non-empty; otherwise it waits for the link's listener to report a change. Either
 * way the row then unlinks, so each binding fills the address at most once. The text views are
 * found in onFinishInflate, so binding and highlighting must come after inflation.
 */
package com.here.experience.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;
import com.here.experience.R;

public class MyLocationSuggestionListItem extends RelativeLayout implements SuggestionListItem {
    public int highlightColor;
    public TextView titleView;
    public TextView addressView;

    @Nullable
    public DisplayablePlaceLink displayablePlace;

    public MyLocationSuggestionListItem(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyLocationSuggestionListItem(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
    
    private void setAddress(@Nullable String address) {
        addressView.setText(address);
    }

    /**
     * Unlinking first stops a link bound earlier (for example when this row is reused) from
     * calling back into this row. The listener is set before the subtitle is read, so a subtitle
     * that arrives right after the read still reaches the row.
     */
    public void setDisplayablePlaceLink(@NonNull DisplayablePlaceLink displayablePlace) {
        unlink();
        this.displayablePlace = displayablePlace;

        // The lambda uses the parameter rather than the field. unlink() then clears the listener
        // of whatever link is bound by the time the callback runs.
        displayablePlace.setListener(() -> {
            setAddress(displayablePlace.getSubtitle());
            unlink();
        });

        String address = displayablePlace.getSubtitle();

        if (!TextUtils.isEmpty(address)) {
            setAddress(address);
            unlink();
        }
    }

    /**
     * Does nothing when no link is bound, so it may be called repeatedly.
     */
    public final void unlink() {
        if (displayablePlace != null) {
            displayablePlace.setListener(null);
            displayablePlace = null;
        }
    }

    /**
     * Clears the listener so a late callback no longer writes into a row that has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        unlink();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These views stay null until inflation finishes.
        titleView = (TextView) findViewById(R.id.titleText);
        addressView = (TextView) findViewById(R.id.addressText);
        highlightColor = ThemeUtils.getColor(getContext(), R.attr.colorLocation);
    }

    @Override
    public void setHighlightText(@Nullable CharSequence text) {
        // Marks the matching text in the title using the theme's location colour.
        HighlightUtils.highlightString(titleView, text, highlightColor);
    }
}
