/*
 * Header card of the place details drawer, showing a title and an address subtitle. After
 * inflation it binds both text views and sets the title to auto-size uniformly among four theme
 * sizes, from extra large down to small. In the layout editor it fills both views with sample
 * text. During measuring, a two-line subtitle loses its extra line spacing, and when both texts
 * wrap to two lines the title is forced to the small size. setContents copies the title and
 * subtitle from a DisplayablePlaceLink.
 */
package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.placedetails.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereTextView;

public class PlaceDetailsCard extends HereDrawerHeaderView
{
    /**
     * Bound in onFinishInflate; onMeasure and the setters rely on inflation having finished.
     */
    public HereTextView titleView;
    public TextView subtitleView;

    /**
     * The theme's textSizeSmall, in pixels, applied to the title in onMeasure when both texts
     * wrap.
     */
    public float smallTextSize;

    public PlaceDetailsCard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PlaceDetailsCard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Line counts come from the layout done by super.onMeasure, so they must be read after
        // that call.
        int titleLines = titleView.getLineCount();
        int subtitleLines = subtitleView.getLineCount();
        // The checks compare with ==, so only exactly two lines trigger them. For example, title 2
        // and subtitle 2 shrinks the title, while title 1 and subtitle 2 only resets the spacing.
        int maxLines = 2;

        if (subtitleLines == maxLines) {
            // No added spacing and a multiplier of 1 make the lines use the font's normal height.
            subtitleView.setLineSpacing(0f, 1f);
        }
        if (subtitleLines == maxLines && titleLines == maxLines) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        }
    }

    public TextView getTitleView()
    {
        return titleView;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        final Context context = getContext();
        smallTextSize = ThemeUtils.getDimension(context, R.attr.textSizeSmall);
        titleView = findViewById(R.id.locationTitle);
        // Pixel sizes from getDimensionPixelSize, matching the COMPLEX_UNIT_PX unit passed with
        // them below.
        int[] textSizeArray = new int[] {
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeExtraLarge),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeLarge),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeMedium),
                ThemeUtils.getDimensionPixelSize(context, R.attr.textSizeSmall)
        };

        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(titleView,
                textSizeArray, TypedValue.COMPLEX_UNIT_PX);
        subtitleView = findViewById(R.id.address);

        // True only when rendered by the layout editor, so the sample texts never appear at
        // runtime.
        if (isInEditMode()) {
            setTitle("Cambridge Brewing Company kosadk oak daosdk osdk aosd kds ");
            setSubtitle("Very long design-time data address\n" +
                    "Awesomestreet 24\n" +
                    "\n" +
                    "10115 Berlin\n" +
                    "Deutschland");
        }
    }

    public void setContents(@NonNull DisplayablePlaceLink placeHeader) {
        setTitle(placeHeader.getTitle());
        setSubtitle(placeHeader.getSubtitle());
    }

    public void setSubtitle(String subtitle)
    {
        subtitleView.setText(subtitle);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }
}
