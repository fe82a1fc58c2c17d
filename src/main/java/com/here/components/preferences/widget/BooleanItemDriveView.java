/*
 * A standalone checkable row with a title, a subtitle and a radio button image. The child views
 * are looked up once inflation finishes, so the text setters and any change of checked state only
 * work after that. The checked flag is kept in the view itself, and the radio image is swapped
 * only when that flag changes.
 */
package com.here.components.preferences.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.here.components.widget.HereTextView;
import com.here.resources.core.R;

public class BooleanItemDriveView extends LinearLayout implements Checkable {

    private HereTextView titleView;
    private HereTextView subtitleView;
    private ImageView radioButton;
    /**
     * A new row starts unchecked, but its radio image is not set here, so it shows whatever the
     * layout gives until the first change of state.
     */
    private boolean checked = false;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already valid
     * here and both drawables are loaded once per view.
     */
    private final Drawable selectedDrawable = getContext().getResources().getDrawable(R.drawable.radiobutton_selected);
    private final Drawable unselectedDrawable = getContext().getResources().getDrawable(R.drawable.radiobutton);

    public BooleanItemDriveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These lookups happen only after inflation, so setTitleText, setSubtitleText and
        // setChecked would hit null views if called before onFinishInflate.
        titleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content);
        subtitleView = (HereTextView) findViewById(R.id.appsettings_menuitem_content_subtitle);
        radioButton = (ImageView) findViewById(R.id.appsettings_menuitem_right_radio_button);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setSubtitleText(CharSequence text) {
        subtitleView.setText(text);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The guard skips redundant calls, so setChecked(false) on a fresh row leaves the radio
        // image untouched; only a real flip, such as false to true, redraws it.
        if (this.checked != checked) {
            this.checked = checked;
            updateRadioImage();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    private void updateRadioImage(){
        radioButton.setImageDrawable(checked ? selectedDrawable : unselectedDrawable);
        refreshDrawableState();
    }
}
