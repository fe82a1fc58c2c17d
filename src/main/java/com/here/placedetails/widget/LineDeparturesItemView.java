/*
 * One departure row: destination, platform, departure time, a struck-through delayed time and a
 * delay text. The five views are found in onFinishInflate, and the setters dereference them, so
 * they need inflation to be done first. Each setter hides its view when the text is null or empty,
 * so a row shows only the parts it has.
 */
package com.here.placedetails.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.components.placedetails.R;
import com.here.components.utils.ViewUtils;

/**
 * Content view of Departures module.
 */
public class LineDeparturesItemView extends RelativeLayout {

    public TextView delayTimeDifferenceView;
    public TextView destinationView;
    public TextView platformView;
    public TextView departureTimeView;
    public TextView delayedTimeView;

    public LineDeparturesItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineDeparturesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        destinationView = findViewById(R.id.destination);
        platformView = findViewById(R.id.platform);
        departureTimeView = findViewById(R.id.time);
        delayedTimeView = findViewById(R.id.delayedTime);
        // The strike-through flag is ORed into the existing paint flags, keeping the others.
        // Because it is set once here, any text placed in delayedTimeView is always drawn crossed
        // out.
        delayedTimeView.setPaintFlags(delayedTimeView.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        delayTimeDifferenceView = findViewById(R.id.delayTimeDifference);

        // Sample values so the layout editor preview shows every part of the row.
        if (isInEditMode()) {
            setDestinationText("Alt-Mariendorf");
            setPlatformText("platform 2");
            setDelayedTimeText("23:59");
            setDepartureTimeText("13:57");
            setDelayTimeDifferenceText("34 h 29 min delay");
        }
    }

    public void setDelayTimeDifferenceText(@Nullable CharSequence text) {
        delayTimeDifferenceView.setText(text);
        delayTimeDifferenceView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(text)));
    }

    public void setDelayedTimeText(@Nullable CharSequence text) {
        delayedTimeView.setText(text);
        delayedTimeView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(text)));
    }

    public void setDepartureTimeText(@Nullable CharSequence text) {
        departureTimeView.setText(text);
        departureTimeView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(text)));
    }

    public void setDestinationText(@Nullable CharSequence text) {
        boolean hasText = !TextUtils.isEmpty(text);
        destinationView.setText(text);
        destinationView.setVisibility(ViewUtils.toVisibility(hasText));
    }

    public void setPlatformText(@Nullable CharSequence text) {
        boolean hasText = !TextUtils.isEmpty(text);
        // Visibility is set before the text. With empty input the text is not replaced, so the old
        // text stays in the view but is hidden.
        platformView.setVisibility(ViewUtils.toVisibility(hasText));
        if (hasText) {
            platformView.setText(text);
        } else {
            platformView.setVisibility(GONE);
        }
    }
}
