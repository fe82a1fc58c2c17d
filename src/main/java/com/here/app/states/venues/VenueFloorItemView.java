/*
 * One row of the floor picker: inflates the floor item layout into itself on a themed background
 * and holds the floor name text and a ground separator. The adapter sets the text and shows or
 * hides the separator.
 */
package com.here.app.states.venues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.TextViewCompat;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;

public class VenueFloorItemView extends RelativeLayout {

    public HereTextView m_textView;
    public View m_separator;

    public VenueFloorItemView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.floor_item_background);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.floor_item, this, true);
        m_textView = findViewById(R.id.floorName);
        m_separator = findViewById(R.id.floorGroundSep);

        // Preset text sizes the floor name may be auto-sized to
        final int[] sizes = new int[]{
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeHuge),
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeLarge),
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeMedium),
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeExtraSmall),
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeTiny),
                ThemeUtils.getDimensionPixelSize(context, com.here.ftu.R.attr.textSizeExtraTiny)
        };
        // Uniform auto-sizing picks the largest preset size that fits, so long floor names shrink
        // toward the tiny sizes. The 0 unit is pixels, which matches the pixel values above.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(m_textView, sizes, 0);
    }

    public void setShowSeparator(boolean enable) {
        // INVISIBLE rather than GONE keeps the separator's space in the layout, so toggling it
        // does not shift the row's other content.
        m_separator.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setText(final CharSequence text) {
        m_textView.setText(text);
    }
}
