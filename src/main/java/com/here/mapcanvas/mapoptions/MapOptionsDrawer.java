package com.here.mapcanvas.mapoptions;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.here.components.map.MapCanvasTheme;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.MapOptions;
import com.here.mapcanvas.MapOptionsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class manages the drawer that slides out from the edge of the map. It is used to toggle
 * the map traffic, transit and satellite options. It consists of a list of
 * {@link MapOptionsItemView}s that each handle their own display and a callback interface
 * {@link DrawerCallback} which is used to report the clicks on these items.
 *
 * It listens to the {@link MapOptionsManager} to keep the checked states of the items up to
 * date.
 */
public class MapOptionsDrawer extends HereDrawer implements View.OnClickListener,
        MapOptionsManager.MapOptionsChangeListener {

    /**
     * Filled by initDrawer from the item list in layout order. An empty list if there is no item
     * list.
     */
    public List<MapOptionsItemView> itemViews;
    public DrawerCallback drawerCallback;
    public boolean inverted;

    public interface DrawerCallback {
        void onItemAction(int actionId);
    }

    /**
     * Only this constructor applies the initial background and sets itself as click listener on
     * the items. The styleId constructor does neither.
     */
    public MapOptionsDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawer();
        // Starts with the non-inverted background, which matches the default false of the inverted
        // field.
        applyBackground(getContext(), false);
        for (MapOptionsItemView item : itemViews) {
            item.setOnClickListener(this);
        }
    }

    public MapOptionsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Collects the item views of the drawer's item list, in the order in which they are defined
     * in the layout.
     */
    private List<MapOptionsItemView> getMapOptionsItemViews() {
        // Only direct children of the list that are MapOptionsItemView are collected. Nested views
        // and other child types are skipped.
        ArrayList<MapOptionsItemView> items = new ArrayList<>();
        LinearLayout itemListView = (LinearLayout) getContentView()
                .findViewById(R.id.map_options_item_list);
        if (itemListView != null) {
            int count = itemListView.getChildCount();
            for (int i = 0; i < count; i++) {
                if (itemListView.getChildAt(i) instanceof MapOptionsItemView) {
                    items.add((MapOptionsItemView) itemListView.getChildAt(i));
                }
            }
        }
        return items;
    }

    public final void initDrawer() {
        // Hidden sits at position 0 and fullscreen at position 1.
        setSnapPoint(DrawerState.HIDDEN, HereDrawerSnapPoint.makeRelative(0f));
        setSnapPoint(DrawerState.FULLSCREEN, HereDrawerSnapPoint.makeRelative(1f));
        // Transitions last 300 ms and slow down toward the end.
        setDefaultTransitionDuration(300);
        setDefaultTransitionInterpolator(new DecelerateInterpolator());

        itemViews = getMapOptionsItemViews();

        // The drawer registers with the shared options manager here and unregisters in
        // onDetachedFromWindow. The update that follows syncs the items right away.
        MapOptionsManager.getInstance().addOnMapOptionsChangeListener(this);
        updateCheckedStates();
    }

    @Override
    public boolean setState(@NonNull DrawerState state,
                          @NonNull TransitionStyle host) {
        // The base transition runs first, and its result is returned unchanged.
        boolean stateSet = super.setState(state, host);
        // The theme is re-checked only when opening to fullscreen: a satellite map means inverted.
        // The background and items are rebuilt only when the inversion actually changes.
        if (state == DrawerState.FULLSCREEN) {
            boolean inverted = MapOptionsManager.getInstance().getMapOptions().getTheme()
                    == MapCanvasTheme.SATELLITE;
            if (this.inverted != inverted) {
                this.inverted = inverted;
                applyBackground(getContext(), inverted);
                for (MapOptionsItemView optionView : itemViews) {
                    optionView.setThemeInverted(inverted);
                }
            }
            updateCheckedStates();
        }
        return stateSet;
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the drawer from the shared options manager's listeners.
        MapOptionsManager.getInstance().removeOnMapOptionsChangeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Iterate through the item views and set their checked states from the current state of the
     * map options.
     */
    public void updateCheckedStates() {
        MapOptions modeController = MapOptionsManager.getInstance().getMapOptions();
        // Each id is matched separately. Items with other ids keep their checked state.
        for (MapOptionsItemView itemView : itemViews) {
            if (itemView.getId() == R.id.trafficMode) {
                itemView.setChecked(modeController.isTrafficFlowEnabled());
            }
            if (itemView.getId() == R.id.transitMode) {
                itemView.setChecked(modeController.isTransitEnabled());
            }
            if (itemView.getId() == R.id.satelliteMode) {
                itemView.setChecked(modeController.getTheme() == MapCanvasTheme.SATELLITE);
            }
        }
    }

    public final void applyBackground(Context context, boolean inverted) {
        ColorDrawable backgroundDrawable = new ColorDrawable();
        // The background takes the opposite color role to the theme: colorForeground when
        // inverted, colorForegroundInverse otherwise.
        backgroundDrawable.setColor(ThemeUtils.getColor(context, inverted
                ? R.attr.colorForeground
                : R.attr.colorForegroundInverse));
        backgroundDrawable.setAlpha(178);  // 70 percent.
        getContentView().setBackground(backgroundDrawable);
    }

    /**
     * Every manager callback ignores its argument and re-reads the full state for all items.
     */
    @Override
    public void onMapSchemeChanged() {
        updateCheckedStates();
    }

    @Override
    public void onThemeChanged(MapCanvasTheme theme) {
        updateCheckedStates();
    }

    @Override
    public void onTrafficEnabledChanged(boolean enabled) {
        updateCheckedStates();
    }

    @Override
    public void onTransitLineEnabledChanged(boolean enabled) {
        updateCheckedStates();
    }

    /**
     * Click handler for the drawer which ensures the clicked view is an item view and reports its
     * action to the client via {@link DrawerCallback#onItemAction(int)}: 4 for traffic, 2 for
     * transit and 1 for satellite, negated when the item is currently checked.
     */
    @Override
    public void onClick(View view) {
        if (!(view instanceof MapOptionsItemView)) {
            return;
        }
        // Stays 0 for an unknown id, and then nothing is reported.
        int action = 0;
        boolean toggled = ((MapOptionsItemView)view).isChecked();

        if (view.getId() == R.id.trafficMode) {
            action = 4;
        } else if (view.getId() == R.id.transitMode) {
            action = 2;
        } else if (view.getId() == R.id.satelliteMode) {
            action = 1;
        }

        // Without a callback, clicks are dropped.
        if (action != 0 && drawerCallback != null) {
            // Example: a checked traffic item reports -4, and an unchecked satellite item reports
            // 1.
            drawerCallback.onItemAction((toggled ? -1 : 1) * action);
        }
    }

    public void setDrawerCallback(DrawerCallback drawerCallback) {
        this.drawerCallback = drawerCallback;
    }
}
