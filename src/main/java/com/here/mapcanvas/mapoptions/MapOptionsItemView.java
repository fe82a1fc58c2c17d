/*
 * Clickable, framed item view that inflates its own layout, finds its outline, title, image and
 * image-overlay children, and styles them from three flags: checked, disabled and theme-inverted.
 * The setters for disabled and inverted, and setChecked, store a flag only when it changes and
 * then call refreshAppearance, which resolves theme colour attributes into background, text and
 * overlay colours. The view registers itself as its own click handler and forwards clicks to a
 * separately stored listener unless it is disabled.
 */
package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.components.mapcanvas.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTextView;

/**
 * An item to be displayed inside the MapOptionsDrawer.
 * The view content is inflated from map_options_item_view.xml.
 */
public abstract class MapOptionsItemView extends FrameLayout implements View.OnClickListener {

    /**
     * State set merged into the image's drawable state so a state-aware drawable can pick its
     * inverted variant.
     */
    public static final int[] INVERTED_STATE_SET = {R.attr.state_inverted};
    /**
     * Alpha on the 0–255 scale used by ColorDrawable; 178/255 is about 70% opaque.
     */
    public static final int OVERLAY_OPACITY = 178;
    public final MapOptionsOutlineView m_outlineView;
    public final HereTextView m_titleText;
    public final ImageView m_image;
    public final View m_imageOverlay;

    public boolean m_isChecked;
    public boolean m_isCurrentThemeInverted;
    public boolean m_disabled;

    /**
     * External click listener; while null, clicks are consumed and nothing is notified.
     */
    public OnClickListener m_listener;

    public MapOptionsItemView(final Context context) {
        this(context, null);
    }

    public MapOptionsItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapOptionsItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.map_options_item_view, this);
        setLayoutParams(generateDefaultLayoutParams());

        m_outlineView = (MapOptionsOutlineView) findViewById(R.id.map_options_item_outline);
        m_titleText = (HereTextView) findViewById(R.id.map_options_item_title);
        m_image = (ImageView) findViewById(R.id.map_options_item_image);
        m_imageOverlay = findViewById(R.id.map_options_item_image_overlay);

        // Goes to the framework method directly because the override below only stores the
        // listener; without this the view would never receive clicks at all.
        super.setOnClickListener(this);

        // Reads the src drawable and the two initial flags from XML; the TypedArray must be
        // recycled after the reads, as done below.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MapOptionsItemView);
        m_image.setImageDrawable(array.getDrawable(R.styleable.MapOptionsItemView_src));
        // These flags are read from XML without calling refreshAppearance(), so colours are
        // applied only once a setter changes a state.
        m_isCurrentThemeInverted = array.getBoolean(R.styleable.MapOptionsItemView_state_inverted, false);
        m_isChecked = array.getBoolean(R.styleable.MapOptionsItemView_state_checked, false);
        array.recycle();
    }

    public boolean isChecked() {
        return m_isChecked;
    }

    public boolean isDisabled() {
        return m_disabled;
    }

    public boolean isThemeInverted() {
        return m_isCurrentThemeInverted;
    }

    @Override
    public void onClick(final View v) {
        // Disabled items swallow clicks before the external listener is reached.
        if (m_disabled) {
            return;
        }
        if (m_listener != null) {
            m_listener.onClick(v);
        }
    }

    public void setChecked(final boolean checked) {
        if (checked != m_isChecked) {
            m_isChecked = checked;
            refreshAppearance();
        }
    }

    public void setDisabled(final boolean disabled) {
        if (m_disabled == disabled) {
            return;
        }
        m_disabled = disabled;
        refreshAppearance();
    }

    /**
     * Keeps this view as the framework's click handler, so the caller's listener is only ever
     * reached through onClick and its disabled check.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        m_listener = l;
    }

    /**
     * Calling this method will set this Item into a light or dark theme, depending with what state
     * will be set. isThemeInverted() will returns the state in which this item was set.
     *
     * @param isThemeInverted state of the theme of the Item
     */
    public void setThemeInverted(final boolean isThemeInverted) {
        if (m_isCurrentThemeInverted == isThemeInverted) {
            return;
        }
        m_isCurrentThemeInverted = isThemeInverted;
        refreshAppearance();
    }

    public void refreshAppearance() {
        // Defaults for the normal theme; the overlay starts fully transparent so the image shows
        // unchanged.
        int backgroundResource = R.attr.colorForegroundInverse;
        int textColor = R.attr.colorText;
        ColorDrawable colorDrawable = new ColorDrawable(ThemeUtils
                .getColor(getContext(), android.R.attr.colorBackground));
        colorDrawable.setAlpha(0);
        // Inverted theme swaps background and text attributes, switches the overlay to the inverse
        // colour (still transparent) and pushes the inverted state into the image and outline.
        if (m_isCurrentThemeInverted) {
            backgroundResource = R.attr.colorForeground;
            textColor = R.attr.colorTextInverse;
            colorDrawable.setColor(ThemeUtils
                    .getColor(getContext(), R.attr.colorBackgroundViewInverse));
            colorDrawable.setAlpha(0);
            m_image.setImageState(INVERTED_STATE_SET, true);
            m_outlineView.setInverted(true);
        } else {
            // Replacing the state with an empty set clears any inverted state merged earlier.
            m_image.setImageState(new int[]{}, false);
            m_outlineView.setInverted(false);
        }

        // Disabled overrides the text with a dimmed colour for the current theme and makes the
        // overlay 178 alpha over the image; e.g. inverted and disabled gives colorForeground
        // background, colorForeground8Inverse text and colorBackgroundViewInverse overlay at 178.
        if (m_disabled) {
            textColor = m_isCurrentThemeInverted
                ? R.attr.colorForeground8Inverse
                : R.attr.colorForeground8;
            colorDrawable.setAlpha(OVERLAY_OPACITY);
        }

        // Attributes are resolved against the current context theme only here, after both flags
        // have chosen them.
        setBackgroundColor(ThemeUtils.getColor(getContext(), backgroundResource));
        m_titleText.setTextColor(ThemeUtils.getColor(getContext(), textColor));
        m_imageOverlay.setBackground(colorDrawable);
    }

}
