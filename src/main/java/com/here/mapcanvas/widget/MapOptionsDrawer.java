/*
 * Side drawer that lists map option items, keeps their checked marks in step with a MapOptions
 * object and reports user toggles to a DrawerCallback. The attribute-based constructors collect
 * the item views under the content list and send their clicks to onClick, which turns each click
 * into a signed option code. setMapOptions subscribes the drawer to MapOptions, so each traffic,
 * transit, map type or restore notification copies the options into the items through
 * refreshCheckedStates. Opening the drawer to FULLSCREEN also switches the background and the item
 * theme when the satellite state differs from the one last applied.
 */
package com.here.mapcanvas.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.here.components.utils.ColorUtils;
import com.here.components.widget.AnimationMode;
import com.here.components.widget.DrawerState;
import com.here.components.widget.DrawerStateTransition;
import com.here.components.widget.SideDrawer;
import com.here.components.widget.ViewUtils;
import com.here.mapcanvas.MapOptions;
import com.here.mapcanvas.MapType;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer that shows the map options and lets the user toggle them.
 */
public class MapOptionsDrawer extends SideDrawer implements View.OnClickListener, MapOptions.MapOptionsListener {

    private static final String LOG_TAG = MapOptionsDrawer.class.getSimpleName();
    /**
     * Holds only the MapOptionItemView children found at construction. The edge-based constructor
     * leaves it empty, so refreshes and theme changes then touch no items.
     */
    private List<MapOptionItemView> itemViews;
    private DrawerCallback callback;
    /**
     * Must be set through setMapOptions before any FULLSCREEN change or refresh, since both read
     * it without a null check.
     */
    private MapOptions mapOptions;
    /**
     * Holds the theme last applied. It starts false, matching the non-dark background set by the
     * attribute constructor, so the first FULLSCREEN change on a non-satellite map skips the
     * re-theme.
     */
    private boolean themeInverted;

    /**
     * Fills the content view with the theme's foreground colour when dark, otherwise with the
     * inverse foreground colour, at alpha 178 of 255, which is about 70 percent opaque.
     */
    private void applyContentBackground(Context context, boolean dark) {
        ColorDrawable backgroundDrawable = new ColorDrawable();
        backgroundDrawable.setColor(ColorUtils.getThemeColor(
            context, dark ? R.attr.colorForeground
                : R.attr.colorForegroundInverse));
        backgroundDrawable.setAlpha(178);
        ViewUtils.setBackground(getContentView(), backgroundDrawable);
    }

    /**
     * Constructor.
     *
     * @param context The context of the view.
     */
    public MapOptionsDrawer(Context context, int edge) {
        super(context, edge);
        setupTransitions();
        itemViews = new ArrayList<MapOptionItemView>();
    }

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     */
    public MapOptionsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context The context of the view.
     * @param attrs The attributes.
     * @param defStyle A default style to use.
     */
    public MapOptionsDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTransitions();
        // Items must be read after super has built the content view, because the lookup goes
        // through getContentView.
        itemViews = getMapOptionsItemViews();

        applyContentBackground(getContext(), false);

        for (MapOptionItemView itemView : itemViews) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Sets up the state transitions for the drawer.
     */
    private void setupTransitions() {
        // Registers two states here: HIDDEN created with 0.0 and FULLSCREEN created with 1.0, each
        // with a listener bound to this drawer.
        DrawerStateTransition hiddenStateTransition = DrawerStateTransition.create(0.0f);
        hiddenStateTransition.listener = new HiddenStateListener(this);

        DrawerStateTransition fullscreenStateTransition = DrawerStateTransition.create(1.0f);
        fullscreenStateTransition.listener = new FullscreenStateListener(this);
        registerState(DrawerState.HIDDEN, hiddenStateTransition);
        registerState(DrawerState.FULLSCREEN, fullscreenStateTransition);

        setDefaultTransitionDuration(300);
        setDefaultTransitionInterpolator(new DecelerateInterpolator());
    }

    /**
     * Scans only the direct children of the item list, so nested items are not found. A missing
     * list yields an empty list rather than null.
     */
    private List<MapOptionItemView> getMapOptionsItemViews() {
        List<MapOptionItemView> list = new ArrayList<MapOptionItemView>();
        LinearLayout optionList = (LinearLayout) getContentView().findViewById(
            R.id.map_options_item_list);
        if (optionList != null) {
            int childCount = optionList.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                if (optionList.getChildAt(i) instanceof MapOptionItemView) {
                    list.add((MapOptionItemView) optionList.getChildAt(i));
                }
            }
        }
        return list;
    }

    @Override
    public final void onTrafficEnabledChanged(boolean enabled) {
        refreshCheckedStates();
    }

    @Override
    public final boolean changeState(DrawerState state, AnimationMode animated) {
        boolean shouldAnimate = super.changeState(state, animated);
        if (state == DrawerState.FULLSCREEN) {
            // Satellite maps use the inverted theme. The background and each item are re-themed
            // only when this differs from themeInverted; for example, opening after a switch from
            // a normal to a satellite map gives true against false, so both are updated once.
            boolean newTheme = mapOptions.mapType.equals(MapType.SATELLITE);
            if (themeInverted != newTheme) {
                themeInverted = newTheme;
                applyContentBackground(getContext(), newTheme);
                for (MapOptionItemView itemView : itemViews) {
                    itemView.setThemeInverted(newTheme);
                }
            }

            // Runs on every FULLSCREEN change, even without a theme change, so the marks match the
            // options each time the drawer opens.
            refreshCheckedStates();
        }
        return shouldAnimate;
    }

    @Override
    public final void onMapTypeChanged() {
        refreshCheckedStates();
    }

    @Override
    public final void onTransitEnabledChanged(boolean transitEnabled) {
        refreshCheckedStates();
    }

    /**
     * Matches items by view id. Items with other ids keep their state.
     */
    final void refreshCheckedStates() {
        for (MapOptionItemView itemView : itemViews) {
            if (itemView.getId() == R.id.trafficMode) {
                itemView.setChecked(mapOptions.trafficEnabled);
            }
            if (itemView.getId() == R.id.transitMode) {
                itemView.setChecked(mapOptions.transitEnabled);
            }
            if (itemView.getId() == R.id.satelliteMode) {
                itemView.setChecked(mapOptions.mapType.equals(MapType.SATELLITE));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof MapOptionItemView) {
            // Each option has its own code, so the callback can tell the options apart by
            // magnitude alone. Other views map to 0 and report nothing.
            final int modeCode;
            final boolean checked = ((MapOptionItemView) view).isChecked();
            if (view.getId() == R.id.trafficMode) {
                modeCode = 4;
            } else if (view.getId() == R.id.transitMode) {
                modeCode = 2;
            } else if (view.getId() == R.id.satelliteMode) {
                modeCode = 1;
            } else {
                modeCode = 0;
            }
            // Example: clicking the traffic item while it is checked sends -4, and clicking an
            // unchecked transit item sends 2. With no callback set, the click is dropped.
            if (modeCode != 0) {
                if (callback != null) {
                    // negative code when the option was checked before the click
                    callback.onOptionToggled((checked ? -1 : 1) * modeCode);
                }
            }
        }
    }

    @Override
    public final void onMapOptionsRestored() {
        refreshCheckedStates();
    }

    /**
     * @param drawerCallback the callback notified when an option is toggled
     */
    public void setDrawerCallback(DrawerCallback drawerCallback) {
        this.callback = drawerCallback;
    }

    /**
     * @param options the map options shown by this drawer
     */
    public void setMapOptions(MapOptions options) {
        // Passing the same instance again returns early, so the drawer is never added as a
        // listener twice.
        if (options == this.mapOptions) {
            return;
        }

        // Unsubscribes from the previous options so their changes no longer rewrite these items.
        if (this.mapOptions != null) {
            this.mapOptions.removeListener(this);
        }

        this.mapOptions = options;
        this.mapOptions.addListener(this);
        // Syncs the items at once, since no change notification arrives for the state the options
        // already hold.
        refreshCheckedStates();
    }

    /**
     * Callback interface from the map options drawer.
     */
    public interface DrawerCallback {
        /**
         * @param mode the toggled option, negated if it was checked before
         */
        void onOptionToggled(int mode);
    }
}
