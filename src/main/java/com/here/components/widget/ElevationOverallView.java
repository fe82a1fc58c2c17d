package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Class responsible for displaying overall values for ascents/descents.
 */
public class ElevationOverallView extends LinearLayout {

    public static final String TAG = ElevationGraphView.class.getSimpleName();

    @NonNull
    public final TextView ascentText;

    @NonNull
    public final TextView descentText;

    /**
     * Constructor - called when inflating from XML
     *
     * @param context - the context
     * @param attrs   - xml attributes
     */
    public ElevationOverallView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout's children into this view. The ids looked up below must exist in
        // that layout, or the fields end up null.
        inflate(context, R.layout.elevation_overall_view, this);

        ascentText = (TextView) findViewById(R.id.ascent_text);
        descentText = (TextView) findViewById(R.id.descent_text);
    }

    /**
     * Set the text of overall ascent.
     *
     * @param value - ascent value
     */
    public void setOverallAscent(@NonNull final CharSequence value) {
        new StringBuilder().append("ascent: ").append(value).toString();
        // Shown exactly as given; no unit or number formatting is applied here.
        ascentText.setText(value);
    }

    /**
     * Set the text of overall descent.
     *
     * @param value - descent value
     */
    public void setOverallDescent(@NonNull final CharSequence value) {
        new StringBuilder().append("descent: ").append(value).toString();
        descentText.setText(value);
    }

}
