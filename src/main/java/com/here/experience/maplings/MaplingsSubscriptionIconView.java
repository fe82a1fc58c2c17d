/*
 * Renders a subscription icon from two ImageViews inflated from a layout, each fed by its own
 * SubscriptionIconDrawable.DrawableBuilder. The constructor sets the fixed styling of both
 * builders from dimension resources. The public setters then push a bitmap or color into a builder
 * and rebuild that view's drawable. The big icon is only redrawn once its builder reports it can
 * build, so setBigIcon and setColor may be called in either order. Drawables passed in must be
 * BitmapDrawables, because each one is unwrapped to its bitmap.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.components.utils.ContextUtils;
import com.here.experience.R;

/**
 * Displays a subscription icon made of a big icon and an optional small icon.
 */
public class MaplingsSubscriptionIconView extends FrameLayout {
    private final ImageView bigIconView;
    private final ImageView smallIconView;
    /**
     * Both builders live as long as the view and keep settings across setter calls, so each
     * rebuild uses everything set on them so far.
     */
    private final SubscriptionIconDrawable.DrawableBuilder bigIconBuilder;
    private final SubscriptionIconDrawable.DrawableBuilder smallIconBuilder;

    public MaplingsSubscriptionIconView(Context context) {
        this(context, null);
    }

    public MaplingsSubscriptionIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsSubscriptionIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,
                new SubscriptionIconDrawable.DrawableBuilder(),
                new SubscriptionIconDrawable.DrawableBuilder());
    }

    /**
     * The other constructors chain here with fresh builders; this one lets a caller supply its own
     * builder instances.
     */
    public MaplingsSubscriptionIconView(Context context, AttributeSet attrs, int defStyleAttr,
                                        SubscriptionIconDrawable.DrawableBuilder bigIconBuilder,
                                        SubscriptionIconDrawable.DrawableBuilder smallIconBuilder) {
        super(context, attrs, defStyleAttr);

        this.bigIconBuilder = bigIconBuilder;
        this.smallIconBuilder = smallIconBuilder;

        // Inflation must come before the lookups below, because the two ImageViews exist only as
        // children of this layout.
        View.inflate(getContext(), R.layout.maplings_subscription_icon_view, this);

        bigIconView = findImageView(R.id.maplings_subscription_icon_big);
        smallIconView = findImageView(R.id.maplings_subscription_icon_small);

        Resources resources = getResources();
        // getDimension returns pixels as a float, and the int casts below truncate it; for
        // example, 2.75 becomes 2.
        float outlineWidth = resources
                .getDimension(R.dimen.maplings_subscription_icon_outline_width);
        float padding = resources
                .getDimension(R.dimen.maplings_subscription_icon_padding);

        this.bigIconBuilder
                .withOutlineColor(0x33ffffff)
                .withOutlineWidth((int) outlineWidth)
                .withBackgroundColor(0x33ffffff);
        // The small icon gets its color, outline and padding once here; no later setter changes
        // its color, unlike the big icon.
        this.smallIconBuilder
                .withColor(0xffffffff)
                .withOutlineColor(0x33010b1e)
                .withOutlineWidth((int) outlineWidth)
                .withPadding((int) padding)
                .asBadge();
    }

    /**
     * Any other drawable type throws IllegalArgumentException, and so does null, because
     * instanceof is false for null.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            throw new IllegalArgumentException("Not implemented for non-bitmap drawables");
        }
    }

    private ImageView findImageView(int id) {
        return ContextUtils.checkNotNull(findViewById(id));
    }

    private void updateBigIcon() {
        // The big icon can only be drawn once both its bitmap and its color are known
        if (bigIconBuilder.canBuild()) {
            SubscriptionIconDrawable drawable = bigIconBuilder.build();
            bigIconView.setImageDrawable(drawable);
        }
    }

    /**
     * Unlike updateBigIcon, this builds without checking canBuild, and it is only called after an
     * icon has been set on the builder.
     */
    private void updateSmallIcon() {
        SubscriptionIconDrawable drawable = smallIconBuilder.build();
        smallIconView.setImageDrawable(drawable);
    }

    public void setBigIcon(Drawable drawable) {
        bigIconBuilder.withIcon(toBitmap(drawable));
        updateBigIcon();
    }

    /**
     * The color is kept in the builder, so it also applies to any icon set later.
     */
    public void setColor(int color) {
        bigIconBuilder.withColor(color);
        updateBigIcon();
    }

    /**
     * Null only hides the small view and leaves the builder's last icon in place. A later non-null
     * call replaces that icon and shows the view again.
     */
    public void setSmallIcon(final Drawable drawable) {
        if (drawable != null) {
            smallIconBuilder.withIcon(toBitmap(drawable));
            updateSmallIcon();
            smallIconView.setVisibility(VISIBLE);
        } else {
            smallIconView.setVisibility(GONE);
        }
    }


}
