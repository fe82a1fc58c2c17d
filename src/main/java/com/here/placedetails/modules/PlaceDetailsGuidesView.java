/*
 * Inflates a guide header and a single guide item into one vertical layout, then finds their child
 * views so callers can fill text, an icon and click listeners through plain setters. The view
 * starts hidden, so whoever fills it has to make it visible afterwards. Every setter works on a
 * view found by the constructor, so each id has to exist in the two inflated layouts.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.components.resources.R;
import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;

/**
 * View to display guide summary.
 */
public class PlaceDetailsGuidesView extends LinearLayout {

    public final ViewGroup guideItemContainer;
    public final TextView guidesCountText;
    public final TextView seeAllLink;
    public final TextView providerText;
    public final TextView detailText;
    public ImageView iconView;

    public PlaceDetailsGuidesView(Context context) {
        this(context, null);
    }

    public PlaceDetailsGuidesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attributes and style 0. The header layout is
     * inflated before the item layout, so the guide item is stacked below the header in this
     * vertical layout.
     */
    public PlaceDetailsGuidesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as GONE, so an unfilled guide module takes no space until a caller shows it.
        setVisibility(GONE);
        setOrientation(VERTICAL);

        inflate(getContext(), R.layout.guide_module_layout, this);
        inflate(getContext(), R.layout.guide_item_layout, this);

        // The lookups come after both inflations because these ids only exist in the inflated
        // layouts.
        guideItemContainer = (ViewGroup) findViewById(R.id.guideItem);
        // Overrides whatever layout params the item layout declared, making the item wrap its
        // content in both directions.
        guideItemContainer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        guidesCountText = (TextView) findViewById(R.id.guidesCount);
        seeAllLink = (TextView) findViewById(R.id.seeAllGuidesLink);
        providerText = (TextView) findViewById(R.id.guideProvider);
        detailText = (TextView) findViewById(R.id.guideDetail);
        iconView = (ImageView) findViewById(R.id.guideIcon);
    }

    public void setGuideDescriptionText(String text) {
        detailText.setText(text);
    }

    /**
     * The drawable is set as the icon's background, not its image content; passing null clears the
     * background.
     */
    public void setGuideIcon(@Nullable Drawable drawable) {
        iconView.setBackground(drawable);
    }

    /**
     * The listener goes on the whole item container, so a tap anywhere on the guide item triggers
     * it.
     */
    public void setGuideItemClickListener(OnClickListener listener) {
        guideItemContainer.setOnClickListener(listener);
    }

    public void setGuideProviderText(String text) {
        providerText.setText(text);
    }

    public void setGuidesCount(String text) {
        guidesCountText.setText(text);
    }

    public void setSeeMoreClickListener(OnClickListener listener) {
        seeAllLink.setOnClickListener(listener);
    }

    /**
     * The boolean is turned into a visibility constant by ViewUtils.toVisibility.
     */
    public void setSeeMoreLinkVisible(boolean visible) {
        seeAllLink.setVisibility(ViewUtils.toVisibility(visible));
    }
}
