/*
 * Renders one picker cell from a PickerItemModel: a title, a subtitle, a round main icon and an
 * optional round sub icon. setModel resolves the text unions to strings and cancels any icon loads
 * still pending for the previous model. It then starts new PlaceIconStorage loads for URL icons,
 * or decodes resource icons at once. Each bitmap is wrapped by one of two long-lived
 * MaplingsCircleIconDrawable builders, one styled for the main icon and one for the sub icon.
 * Child views are looked up in onFinishInflate, so setModel needs the layout to be inflated first.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.Union;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereTextView;
import com.here.experience.R;

/**
 * View representing item in pickers, e.g. categories or subscriptions.
 */
public class PickerItemView extends RelativeLayout {
    private TextView m_titleText;
    private TextView m_subtitleText;
    private ImageView m_icon;
    private ImageView m_subIcon;
    /**
     * Pending URL loads for the current model. Each is null when nothing is in flight or when the
     * icon came from a resource.
     */
    private PlaceIconStorage.BitmapRequest m_iconRequest;
    private PlaceIconStorage.BitmapRequest m_subIconRequest;

    private final MaplingsCircleIconDrawable.Builder m_iconBuilder;
    private final MaplingsCircleIconDrawable.Builder m_subIconBuilder;
    /**
     * A single transparent pixel used as the main icon's bitmap until the real icon arrives, so
     * the circle shows only its fill color in the meantime.
     */
    private final Bitmap m_bitmapPlaceHolder;

    public PickerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        float iconOutlineWidth = context.getResources().getDimension(
                MaplingsCircleIconDrawable.OUTLINE_WIDTH);

        // Main icon style: translucent white outline and translucent pressed overlay. The fill
        // color is set for each model.
        m_iconBuilder = new MaplingsCircleIconDrawable.Builder();
        m_iconBuilder
                .withOutlineColor(0x33FFFFFF)
                .withOutlineWidth((int) iconOutlineWidth)
                .withPressedOverlayColor(0x33FFFFFF);

        // Sub icon style: a themed opacity-mask fill and a dark translucent outer outline, the
        // same for every model.
        m_subIconBuilder = new MaplingsCircleIconDrawable.Builder();
        m_subIconBuilder
                .withFillColor(ThemeUtils.getColor(getContext(),
                        R.attr.colorOpacityMask))
                .withOutlineColor(0x33010B1E)
                .withOutlineWidth((int) iconOutlineWidth)
                .withOuterOutline();

        m_bitmapPlaceHolder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        m_bitmapPlaceHolder.setPixel(0, 0, Color.TRANSPARENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        m_titleText = (TextView) findViewById(R.id.pickerTitleText);
        m_subtitleText = (TextView) findViewById(R.id.pickerSubtitleText);

        m_icon = (ImageView) findViewById(R.id.pickerIcon);
        m_subIcon = (ImageView) findViewById(R.id.pickerSubIcon);
    }

    public void setModel(PickerItemModel model, final PlaceIconStorage iconStorage) {

        setTitleText(getStringFromUnion(model.getTitle()));
        setSubTitleText(getStringFromUnion(model.getSubtitle()));

        final int fillColor = model.getBackgroundColor();

        // Cancel earlier loads first; otherwise a late callback for the previous model could
        // overwrite the icons of a reused view.
        if (m_iconRequest != null) {
            m_iconRequest.cancel();
            m_iconRequest = null;
        }
        if (m_subIconRequest != null) {
            m_subIconRequest.cancel();
            m_subIconRequest = null;
        }

        // The placeholder is drawn only on the first bind. A reused view keeps showing its
        // previous icon until the new bitmap is set.
        if (m_icon.getDrawable() == null) {
            // no icon set to an image view yet
            setIcon(m_iconBuilder
                    .withFillColor(fillColor)
                    .withBitmap(m_bitmapPlaceHolder)
                    .build());
        }
        m_iconRequest = requestIcon(model.getIcon(), iconStorage, fillColor);

        Union<String, Integer> subiconEither = model.getSubIcon();
        // A null sub icon clears and hides the view. A non-null one leaves the old sub icon in
        // place until the new one loads.
        if (subiconEither == null) {
            setSubIcon(null);
        } else {
            m_subIconRequest = requestSubIcon(subiconEither, iconStorage);
        }
    }

    private void setTitleText(String title) {
        HereTextView.setTextIfChanged(m_titleText, title);
    }

    private void setSubTitleText(String subTitle) {
        HereTextView.setTextIfChanged(m_subtitleText, subTitle);
    }

    private void setIcon(Drawable drawable) {
        m_icon.setImageDrawable(drawable);
    }

    private void setSubIcon(Drawable drawable) {
        // Visibility follows the drawable, so passing null both clears and hides the sub icon.
        ViewUtils.updateViewVisibility(m_subIcon, drawable != null);
        m_subIcon.setImageDrawable(drawable);
    }

    /**
     * Returns the storage request for a URL icon so setModel can cancel it, or null for a resource
     * icon, which is drawn synchronously.
     */
    private PlaceIconStorage.BitmapRequest requestIcon(Union<String, Integer> iconUrl,
            final PlaceIconStorage iconStorage, final int color) {

        return iconUrl.match(new Function<String, PlaceIconStorage.BitmapRequest>() {
            @Override
            public PlaceIconStorage.BitmapRequest apply(String s) {
                PlaceIconStorage.BitmapTransformer transformer = iconStorage.createTransformer(
                        PlaceIconStorage.Usage.ORIGINAL, 0, Optional.<Integer>absent());
                return iconStorage.getBitmap(s, transformer,
                        new PlaceIconStorage.BitmapListener() {
                            @Override
                            public void onCompleted(Bitmap bitmap) {
                                // A null bitmap changes nothing, so the placeholder or the
                                // previous icon stays.
                                if (bitmap != null) {
                                    setIcon(m_iconBuilder.withFillColor(color)
                                            .withBitmap(bitmap)
                                            .build());
                                }
                            }
                        });
            }
        }, new Function<Integer, PlaceIconStorage.BitmapRequest>() {
            @Override
            public PlaceIconStorage.BitmapRequest apply(Integer integer) {
                // The resource must be a BitmapDrawable, or this cast throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(integer))
                        .getBitmap();
                setIcon(m_iconBuilder
                        .withFillColor(color)
                        .withBitmap(bitmap)
                        .build());
                // There is nothing asynchronous to cancel, so no request is kept.
                return null;
            }
        });
    }

    private PlaceIconStorage.BitmapRequest requestSubIcon(Union<String, Integer> iconUrl,
            final PlaceIconStorage iconStorage) {

        return iconUrl.match(new Function<String, PlaceIconStorage.BitmapRequest>() {
            @Override
            public PlaceIconStorage.BitmapRequest apply(String s) {
                // The provider sub icon is scaled to list size, whereas the main icon uses ORIGINAL.
                PlaceIconStorage.BitmapTransformer transformer = iconStorage.createTransformer(
                        PlaceIconStorage.Usage.LIST, PlaceIconStorage.LIST_SIZE,
                        Optional.<Integer>absent());
                return iconStorage.getBitmap(s, transformer,
                        new PlaceIconStorage.BitmapListener() {
                            @Override
                            public void onCompleted(Bitmap bitmap) {
                                // As with the main icon, a null bitmap changes nothing, and the
                                // sub icon keeps its previous content and visibility.
                                if (bitmap != null) {
                                    setSubIcon(m_subIconBuilder
                                            .withBitmap(bitmap)
                                            .build());
                                }
                            }
                        });
            }
        }, new Function<Integer, PlaceIconStorage.BitmapRequest>() {
            @Override
            public PlaceIconStorage.BitmapRequest apply(Integer integer) {
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(integer))
                        .getBitmap();
                setSubIcon(m_subIconBuilder
                        .withBitmap(bitmap)
                        .build());
                return null;
            }
        });

    }

    /**
     * Left strings are used as they are; right values are looked up as string resources in this
     * view's resources.
     */
    private String getStringFromUnion(Union<String, Integer> union) {
        return union.match(new Function<String, String>() {
            @Override
            public String apply(String s) {
                return s;
            }
        }, new Function<Integer, String>() {
            @Override
            public String apply(Integer resId) {
                return getResources().getString(resId);
            }
        });
    }

}
