/*
 * Shows one subscription cell: its name, its provider's name, a round subscription icon filled
 * with the subscription's color, and an optional round provider icon. bind fills in the texts and
 * cancels any icon loads still pending from an earlier bind of this reused cell. It then shows a
 * transparent placeholder in the subscription color and starts asynchronous loads through the
 * given PlaceIconStorage, whose callbacks replace the placeholders. The child views are looked up
 * in onFinishInflate, so the layout must be inflated before bind is called. Both drawable builders
 * are reused across binds and keep the outline settings made in the constructor.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.maplings.MaplingsIconHelper;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.experience.R;
import com.here.live.core.data.Subscription;

import com.google.common.base.Optional;

public class MaplingsSubscriptionGridItemView extends RelativeLayout {
    /**
     * 1x1 fully transparent bitmap, so the placeholder circle shows only its fill color and
     * outline.
     */
    private final Bitmap placeholderBitmap;
    /**
     * Reused across binds; each build uses whatever fill color and bitmap were last set on the
     * builder.
     */
    private final MaplingsCircleIconDrawable.Builder subscriptionIconBuilder;
    private final MaplingsCircleIconDrawable.Builder providerIconBuilder;

    private TextView subscriptionText;

    private TextView providerText;

    private ImageView subscriptionIcon;

    private ImageView providerIcon;

    /**
     * Loads for the current binding, kept so that the next bind can cancel them before their
     * callbacks draw over another subscription.
     */
    private PlaceIconStorage.BitmapRequest iconRequest;
    private PlaceIconStorage.BitmapRequest providerIconRequest;

    public MaplingsSubscriptionGridItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaplingsSubscriptionGridItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The dimension is read in pixels as a float and truncated to int for the builders, so 1.5
        // becomes 1.
        float iconBorderWidth =
                context.getResources().getDimension(MaplingsCircleIconDrawable.OUTLINE_WIDTH);

        subscriptionIconBuilder = new MaplingsCircleIconDrawable.Builder();
        subscriptionIconBuilder.withOutlineColor(0x33ffffff)
                .withOutlineWidth((int) iconBorderWidth);

        providerIconBuilder = new MaplingsCircleIconDrawable.Builder();
        // The provider circle's fill comes from the theme and is set once here; only its bitmap
        // changes from one bind to the next.
        providerIconBuilder.withFillColor(ThemeUtils.getColor(getContext(), R.attr.colorOpacityMask))
                .withOutlineColor(0x33010b1e)
                .withOutlineWidth((int) iconBorderWidth);

        placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        placeholderBitmap.setPixel(0, 0, Color.TRANSPARENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bind and the setters use these four views without null checks, so the inflated layout
        // must contain all of them with these types.
        subscriptionText = (TextView) findViewById(R.id.subscriptionText);
        providerText = (TextView) findViewById(R.id.providerText);
        subscriptionIcon = (ImageView) findViewById(R.id.subscriptionIcon);
        providerIcon = (ImageView) findViewById(R.id.providerIcon);
    }

    public void bind(Subscription subscription, PlaceIconStorage iconStorage) {
        setSubscriptionText(subscription.name);
        setProviderText(subscription.channel.source);

        // Captured once so that the placeholder and the loaded-icon callback use the same fill.
        final int color = subscription.getColor();

        // Cancelling first stops a slow load for the previously bound subscription from drawing
        // its icon into this reused cell.
        if (iconRequest != null) {
            iconRequest.cancel();
            iconRequest = null;
        }

        if (providerIconRequest != null) {
            providerIconRequest.cancel();
            providerIconRequest = null;
        }

        // The placeholder shows this subscription's color until its icon arrives, also in a
        // recycled cell.
        setSubscriptionIcon(subscriptionIconBuilder.withFillColor(color)
                .withBitmap(placeholderBitmap)
                .build());

        PlaceIconStorage.BitmapTransformer originalOptions = iconStorage.createTransformer(
                PlaceIconStorage.Usage.ORIGINAL, 0, Optional.<Integer>absent());

        iconRequest = iconStorage.getBitmap(MaplingsIconHelper.getListIconUrl(subscription), originalOptions,
                new PlaceIconStorage.BitmapListener() {
                    @Override
                    public void onCompleted(Bitmap mapObjectIcon) {
                        // A null bitmap leaves the placeholder in place.
                        if (mapObjectIcon != null) {
                            // Fill is set again because the shared builder keeps whatever was set
                            // on it last.
                            setSubscriptionIcon(subscriptionIconBuilder.withFillColor(color)
                                    .withBitmap(mapObjectIcon)
                                    .build());
                        }
                    }
                });

        String baseUrl = MaplingsIconHelper.getProviderIconUrl(subscription);

        // The provider icon is hidden until its icon arrives, also in a recycled cell. Without a
        // provider URL no request is made.
        setProviderIcon(null);
        if (baseUrl != null) {
            providerIconRequest = iconStorage.getBitmap(baseUrl,
                    iconStorage.createTransformer(PlaceIconStorage.Usage.ORIGINAL, 0, Optional.<Integer>absent()),
            new PlaceIconStorage.BitmapListener() {
                        @Override
                        public void onCompleted(Bitmap icon) {
                            if (icon != null) {
                                // The builder still has the theme fill and outline from the
                                // constructor; only the bitmap is new.
                                setProviderIcon(providerIconBuilder.withBitmap(icon).build());
                            }
                        }
                    });
        }
    }

    private void setSubscriptionText(String text) {
        HereTextView.setTextIfChanged(subscriptionText, text);
    }

    private void setProviderText(String text) {
        HereTextView.setTextIfChanged(providerText, text);
    }

    private void setSubscriptionIcon(Drawable iconDrawable) {
        subscriptionIcon.setImageDrawable(iconDrawable);
    }

    private void setProviderIcon(Drawable iconDrawable) {
        // Visibility follows the drawable: null hides the provider icon and any drawable shows it.
        ViewUtils.updateViewVisibility(providerIcon, iconDrawable != null);
        providerIcon.setImageDrawable(iconDrawable);
    }
}
