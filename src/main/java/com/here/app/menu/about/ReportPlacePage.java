/*
 * A LinearLayout that builds its advice text from string resources at construction time and places
 * it in a child TextView once its children are inflated.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.app.maps.R;

/**
 * A class which encapsulates the 'Report place' page.
 */
public class ReportPlacePage extends LinearLayout {

    /**
     * Only used as the format argument when the advice string is built.
     */
    private final String destination;
    private final String advice;

    public ReportPlacePage(final Context context) {
        this(context, null);
    }

    public ReportPlacePage(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ReportPlacePage(final Context context, final AttributeSet attributeSet,
            final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        Resources resources = getResources();
        destination = resources.getString(R.string.app_report_place_destination);
        // The advice resource is formatted with the destination string as its argument.
        advice = resources.getString(R.string.app_report_place_advice, destination);
    }

    @Override
    protected void onFinishInflate() {
        // The child TextView exists only once inflation has finished, which is why the text is set
        // here and not in the constructor.
        super.onFinishInflate();
        ((TextView) findViewById(R.id.reportPlaceAdviceText)).setText(advice);
    }
}
