/*
 * Holds a help bubble's settings and round-trips them through a Bundle. onSaveInstanceState writes
 * the base dialog state and then each saved field under its fixed key, and onRestoreInstanceState
 * reads them back under the same keys. fromBundle builds a fresh instance and restores it in one
 * step. The attached-view geometry travels only when m_viewWasAttached is true, both on save and
 * on restore. m_icon, m_bubble and m_container are not saved, so an instance built by fromBundle
 * leaves them at their field defaults.
 */
package com.here.components.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Stores the configuration of a {@link com.here.components.widget.HereHelpBubble}
 * so that it can be saved to and restored from a {@link Bundle}.
 */
public class HereHelpBubbleConfiguration extends DefaultDialogConfiguration {
    /**
     * Save and restore look up each field by one of these keys, so changing a key's value stops
     * previously saved bundles from restoring that field.
     */
    public static final String SHOW_MASK_BUNDLE_KEY = "showMask";
    public static final String TEXT_BUNDLE_KEY = "text";
    public static final String ATTACHED_RECT_BUNDLE_KEY = "attachedRect";
    public static final String ICON_ID_BUNDLE_KEY = "iconId";
    public static final String POSITION_BEHAVIOR_BUNDLE_KEY = "positionBehavior";
    public static final String VIEW_WAS_ATTACHED_BUNDLE_KEY = "viewWasAttached";

    /**
     * These keys are present in a bundle only when m_viewWasAttached was true at save time.
     */
    public static final String VIEW_POSITION_X_BUNDLE_KEY = "viewPositionX";
    public static final String VIEW_POSITION_Y_BUNDLE_KEY = "viewPositionY";
    public static final String VIEW_WIDTH_BUNDLE_KEY = "attachedViewMeasuredWidth";
    public static final String VIEW_HEIGHT_BUNDLE_KEY = "attachedViewMeasuredHeight";
    public static final String VIEW_LEFT_BUNDLE_KEY = "attachedViewLeft";
    public static final String VIEW_TOP_BUNDLE_KEY = "attachedViewTop";
    public static final String VIEW_RIGHT_BUNDLE_KEY = "attachedViewRight";
    public static final String VIEW_BOTTOM_BUNDLE_KEY = "attachedViewBottom";

    public Rect m_attachedRect;
    public Drawable m_icon;
    public int m_iconId;
    /**
     * Restore overwrites this default, and Bundle.getBoolean yields false when the key is absent.
     */
    public boolean m_showMask = true;
    public String m_text;
    @NonNull
    public HereHelpBubble.PositionBehavior m_positionBehavior = HereHelpBubble.PositionBehavior.ABOVE;
    public HereHelpBubble m_bubble;
    public HereHelpBubbleBuilder.HereHelpBubbleContainer m_container;

    public boolean m_viewWasAttached;
    /**
     * Holds {x, y}; when m_viewWasAttached is true it must be non-null with at least two elements,
     * because save reads indexes 0 and 1.
     */
    public int[] m_attachedViewPosition;
    public int m_attachedViewMeasuredWidth;
    public int m_attachedViewMeasuredHeight;
    public int m_attachedViewLeft;
    public int m_attachedViewTop;
    public int m_attachedViewRight;
    public int m_attachedViewBottom;

    /**
     * The bundle is expected to be one filled by onSaveInstanceState, since restore requires the
     * position behavior key.
     */
    public static HereHelpBubbleConfiguration fromBundle(Bundle bundle) {
        HereHelpBubbleConfiguration configuration = new HereHelpBubbleConfiguration();
        configuration.onRestoreInstanceState(bundle);
        return configuration;
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // Base dialog state is read first so this class's values are applied on top of it.
        super.onRestoreInstanceState(bundle);
        m_showMask = bundle.getBoolean(SHOW_MASK_BUNDLE_KEY);
        m_text = bundle.getString(TEXT_BUNDLE_KEY);
        m_attachedRect = bundle.getParcelable(ATTACHED_RECT_BUNDLE_KEY);
        m_iconId = bundle.getInt(ICON_ID_BUNDLE_KEY);
        m_positionBehavior =
                HereHelpBubble.PositionBehavior.valueOf(bundle.getString(POSITION_BEHAVIOR_BUNDLE_KEY));
        m_viewWasAttached = bundle.getBoolean(VIEW_WAS_ATTACHED_BUNDLE_KEY);

        // When the flag is false the geometry is skipped, leaving m_attachedViewPosition null and
        // the ints at 0.
        if (m_viewWasAttached) {
            m_attachedViewPosition = new int[] { bundle.getInt(VIEW_POSITION_X_BUNDLE_KEY),
                    bundle.getInt(VIEW_POSITION_Y_BUNDLE_KEY) };
            m_attachedViewMeasuredWidth = bundle.getInt(VIEW_WIDTH_BUNDLE_KEY);
            m_attachedViewMeasuredHeight = bundle.getInt(VIEW_HEIGHT_BUNDLE_KEY);
            m_attachedViewLeft = bundle.getInt(VIEW_LEFT_BUNDLE_KEY);
            m_attachedViewTop = bundle.getInt(VIEW_TOP_BUNDLE_KEY);
            m_attachedViewRight = bundle.getInt(VIEW_RIGHT_BUNDLE_KEY);
            m_attachedViewBottom = bundle.getInt(VIEW_BOTTOM_BUNDLE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(SHOW_MASK_BUNDLE_KEY, m_showMask);
        bundle.putString(TEXT_BUNDLE_KEY, m_text);
        bundle.putParcelable(ATTACHED_RECT_BUNDLE_KEY, m_attachedRect);
        bundle.putInt(ICON_ID_BUNDLE_KEY, m_iconId);
        bundle.putString(POSITION_BEHAVIOR_BUNDLE_KEY, m_positionBehavior.name());
        bundle.putBoolean(VIEW_WAS_ATTACHED_BUNDLE_KEY, m_viewWasAttached);

        // Mirrors the guarded read in onRestoreInstanceState, so the flag and the geometry keys
        // stay consistent.
        if (m_viewWasAttached) {
            bundle.putInt(VIEW_POSITION_X_BUNDLE_KEY, m_attachedViewPosition[0]);
            bundle.putInt(VIEW_POSITION_Y_BUNDLE_KEY, m_attachedViewPosition[1]);
            bundle.putInt(VIEW_WIDTH_BUNDLE_KEY, m_attachedViewMeasuredWidth);
            bundle.putInt(VIEW_HEIGHT_BUNDLE_KEY, m_attachedViewMeasuredHeight);
            bundle.putInt(VIEW_LEFT_BUNDLE_KEY, m_attachedViewLeft);
            bundle.putInt(VIEW_TOP_BUNDLE_KEY, m_attachedViewTop);
            bundle.putInt(VIEW_RIGHT_BUNDLE_KEY, m_attachedViewRight);
            bundle.putInt(VIEW_BOTTOM_BUNDLE_KEY, m_attachedViewBottom);
        }
    }
}
