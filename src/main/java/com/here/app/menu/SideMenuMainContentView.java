/*
 * Side menu drawer content that turns clicks on its buttons into MenuItem values for a registered
 * MenuListener. onFinishInflate attaches one shared click listener to the view of every MenuItem
 * constant and records each view id in menuItemsById, so the click listener can map a view back to
 * its enum value. It also stores the offline checkbox, so setOfflineChecked and click handling
 * work only after inflation has finished. selectItem keeps at most one button activated at a time
 * by clearing the previous one before marking the new one.
 */
package com.here.app.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.HereDrawerContentView;

import com.here.utils.Preconditions;

/**
 * Implementation of the main content view in the side menu with the top level button layout logic.
 */
public class SideMenuMainContentView extends HereDrawerContentView {
    /**
     * Lookup from button view id to its MenuItem; filled in onFinishInflate and read by
     * menuClickListener.
     */
    public final SparseArray<MenuItem> menuItemsById = new SparseArray<>();
    public CheckBox offlineCheckBox;
    public MenuListener menuListener;
    /**
     * The button most recently marked by selectItem; null until the first selection.
     */
    public View activeItemView;

    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Without a listener, clicks are dropped.
            if (menuListener == null) {
                return;
            }

            final int menuItemId = view.getId();
            final MenuItem menuItem = menuItemsById.get(menuItemId);
            // Every view that got this listener in onFinishInflate was also added to the map under
            // the same id, so the lookup is expected to find an entry.
            Preconditions.checkNotNull(menuItem);
            menuListener.onMenuItemSelected(menuItem);
        }
    };

    public SideMenuMainContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideMenuMainContentView(final Context context,
                                   final AttributeSet attrs,
                                   final int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Shows or hides the circle indicator.
     *
     * @param isVisible is the circle indicator visible
     */
    public void setCircleIndicatorVisible(final boolean isVisible) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout when it is hidden.
        findViewById(R.id.circleIndicator).setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Sets the offline indicator.
     *
     * @param isOffline is offline mode enabled
     */
    public void setOfflineChecked(final boolean isOffline) {
        // offlineCheckBox is assigned in onFinishInflate, so this must not be called before
        // inflation completes.
        offlineCheckBox.setChecked(isOffline);
    }

    /**
     * Sets the menu listener.
     *
     * @param listener Menu listener instance
     */
    public void setMenuListener(final MenuListener listener) {
        menuListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        offlineCheckBox = (CheckBox)findViewById(R.id.menuOfflineButton);

        // findViewById's result is used without a null check, so every constant's resourceId must
        // exist in the inflated layout; OFFLINE shares its id with offlineCheckBox, so that
        // checkbox also reports clicks through menuClickListener.
        for (MenuItem item : MenuItem.values()) {
            findViewById(item.resourceId).setOnClickListener(menuClickListener);
            menuItemsById.append(item.resourceId, item);
        }
    }
    /**
     * Menu listener interface.
     */
    public interface MenuListener {
        /**
         * Handles menu item selection.
         *
         * @param menuItem Selected menu item
         */
        void onMenuItemSelected(@NonNull MenuItem menuItem);
    }

    /**
     * Menu item IDs
     */
    public enum MenuItem {
        /* Main menu items */
        MAPS(R.id.menuMapsButton),
        COLLECTIONS(R.id.menuCollectionsButton),
        CAR_MODE(R.id.menuCarModeButton),
        OFFLINE(R.id.menuOfflineButton),

        /* Footer items */
        DOWNLOAD_MAPS(R.id.menuDownloadMapsButton),
        SETTINGS(R.id.menuSettingsButton),
        FEEDBACK(R.id.menuFeedbackButton),
        ABOUT(R.id.menuAboutButton),
        SIGNIN(R.id.menuSignInButton),
        SIGNOUT(R.id.menuSignOutButton),
        TRY_SDK(R.id.menuTrySdkLink);

        /**
         * Each constant stores the view id of its button, which is both the lookup key and the
         * view to activate.
         */
        MenuItem(final int rid) {
            resourceId = rid;
        }

        public int resourceId;
    }

    public void selectItem(@NonNull MenuItem menuItem) {
        if (activeItemView != null) {
            activeItemView.setActivated(false);
        }

        // For example, selecting MAPS and then SETTINGS deactivates the maps button before
        // activating the settings one, leaving a single activated item.
        activeItemView = findViewById(menuItem.resourceId);
        activeItemView.setActivated(true);

    }
}
