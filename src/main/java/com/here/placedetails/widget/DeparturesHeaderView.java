/*
 * Header of the departures module, showing a title and an optional subtitle. The two child views
 * are looked up in onFinishInflate, so the setters can only be used after inflation has finished.
 * In the layout editor preview, sample texts and an orange subtitle colour are filled in.
 */
package com.here.placedetails.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.components.utils.ViewUtils;

/**
 * Header view of Departures module.
 */
public class DeparturesHeaderView extends RelativeLayout {

    public TextView titleView;
    public TextView subtitleView;

    public DeparturesHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeparturesHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);

        if (isInEditMode()) {
            setTitleText("Departures title");
            setSubtitleText("Line name is looooooong");
            setSubtitleColor(0xFFFF7000);
        }
    }

    public void setSubtitleColor(@ColorInt int color) {
        subtitleView.setTextColor(color);
    }

    public void setSubtitleText(@Nullable CharSequence text) {
        subtitleView.setText(text);
        // The subtitle is hidden when the text is null or empty, while the title stays visible
        // whatever text it gets.
        subtitleView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(text)));
    }

    public void setTitleText(@Nullable CharSequence text) {
        titleView.setText(text);
    }
}
