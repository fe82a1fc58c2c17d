/*
 * Shows one route summary in a list row: onFinishInflate looks up the child views once, and bind
 * then copies a RouteListItemModel into them, hiding each optional view whose value is empty or
 * null. The share-ETA control and the secondary subtitle take turns in the row through
 * setShareEtaVisible. bind and the share-ETA methods need onFinishInflate to have run first, or
 * the view fields are still null.
 */
package com.here.components.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import com.here.components.models.RouteListItemModel;

/** List item that shows a route summary. */
public final class RouteListItem extends RelativeLayout {

    public ImageView icon;
    public TextView primaryTitle;
    public TextView primarySubtitle;
    public TextView secondaryTitle;
    public TextView secondarySubtitle;
    public TextView detailsText;
    public SectionBar sections;
    public View shareEta;

    /** Updates the layout's content to represent a route */
    public void bind(@NonNull RouteListItemModel route) {
        // The icon view is hidden when the model has no drawable, rather than keeping an empty
        // slot.
        icon.setImageDrawable(route.getIcon());
        ViewUtils.updateViewVisibility(icon, route.getIcon() != null);

        primaryTitle.setText(route.getPrimaryTitle());

        primarySubtitle.setText(route.getPrimarySubtitle());
        ViewUtils.updateViewVisibility(primarySubtitle, !TextUtils.isEmpty(route.getPrimarySubtitle()));

        secondaryTitle.setText(route.getSecondaryTitle());

        ViewUtils.updateViewVisibility(secondarySubtitle, !TextUtils.isEmpty(route.getSecondarySubtitle()));
        secondarySubtitle.setText(route.getSecondarySubtitle());

        ViewUtils.updateViewVisibility(detailsText, !TextUtils.isEmpty(route.getDetails()));
        detailsText.setText(route.getDetails());

        // setSection is called even with a null model, so the bar's stored sections are cleared
        // and it is redrawn before being hidden.
        sections.setSection(route.getSectionBarModel());
        ViewUtils.updateViewVisibility((View) sections, route.getSectionBarModel() != null);
    }

    public RouteListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        icon = (ImageView) findViewById(R.id.icon);
        primaryTitle = (TextView) findViewById(R.id.primaryTitle);
        primarySubtitle = (TextView) findViewById(R.id.primarySubtitle);
        secondaryTitle = (TextView) findViewById(R.id.secondaryTitle);
        secondarySubtitle = (TextView) findViewById(R.id.secondarySubtitle);
        detailsText = (TextView) findViewById(R.id.detailsText);
        sections = (SectionBar) findViewById(R.id.sections);
        shareEta = findViewById(R.id.shareEta);
    }

    public void setOnShareEtaClickListener (OnClickListener onClickListener) {
        shareEta.setOnClickListener(onClickListener);
    }

    /**
     * Shows exactly one of the share-ETA control and the secondary subtitle. A later bind resets
     * the subtitle's visibility from its text, so call this after bind. A null argument throws
     * NullPointerException when unboxed.
     */
    public void setShareEtaVisible(Boolean visible) {
        if (visible) {
            shareEta.setVisibility(VISIBLE);
            secondarySubtitle.setVisibility(GONE);
        }
        else {
            shareEta.setVisibility(GONE);
            secondarySubtitle.setVisibility(VISIBLE);
        }
    }
}
