/*
 * Abstract drawer content view that holds the dashboard panel and a flow layout of tile buttons.
 * After inflation it finds the container, the dashboard and the traffic button, hides the
 * route-playback button and reads the row count for the current orientation. Each measure pass
 * then splits the container's inner width into equal tile widths. While attached to a window it
 * follows the persisted show-traffic setting and repaints the traffic button on the main thread.
 * Attaching a drawer makes a click on the dashboard toggle that drawer; subclasses supply per-id
 * click listeners and the expanded offset height.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.preferences.PersistentValueChangeListener;

public abstract class DriveDashboardContentView extends HereDrawerContentView {
    public static final boolean DEBUG = false;

    /**
     * Tiles per row, read from an orientation-dependent integer resource; resizeContent divides
     * the usable width by it.
     */
    public int m_itemsPerRow;

    /**
     * Pixel width of each tile, recomputed on every measure pass and pushed to each child and to
     * the container.
     */
    public int m_sizePerItem;

    public DriveDashboardFlowLayout m_drawerButtonContainer;

    public DriveDashboardButton m_trafficButton;

    public DriveDashboardView m_dashboard;

    public OnClickListener m_drawerStateTrigger;

    public final PersistentValueChangeListener<Boolean> m_trafficChangedListener =
            new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(final Boolean value) {
            // The update is posted to m_mainHandler, so the button is changed on the main thread
            // whichever thread sends the notification.
            m_mainHandler.post(() -> setTrafficView(value));
        }
    };

    /**
     * Main-looper handler whose pending traffic updates are discarded in onDetachedFromWindow.
     */
    public final Handler m_mainHandler = new Handler(Looper.getMainLooper());

    public abstract int getExpandedOffsetHeight();

    public DriveDashboardContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveDashboardContentView(final Context context, final AttributeSet attrs,
                                     final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void attachHandlers() {
        // Walks every descendant of this view and installs whatever getListener returns for each
        // view id.
        attachHandlers(this);
    }

    /**
     * Depth-first: a group's children are handled before the group itself gets its own listener.
     * When getListener returns null, the child's existing click listener is left in place.
     */
    private void attachHandlers(final ViewGroup view) {
        for (int viewIndex = 0; viewIndex < view.getChildCount(); ++viewIndex) {
            final View child = view.getChildAt(viewIndex);
            if (child instanceof ViewGroup) {
                attachHandlers((ViewGroup) child);
            }
            final OnClickListener listener = getListener(child.getId());
            if (listener != null) {
                child.setOnClickListener(listener);
            }
        }
    }

    public abstract OnClickListener getListener(int viewId);

    public DriveDashboardView getDashboard() {
        return m_dashboard;
    }

    public OnClickListener getDrawerStateTrigger() {
        return m_drawerStateTrigger;
    }

    public int getHeaderHeight() {
        // Returns the declared layout height of the dashboard's first child, not its measured
        // height; m_dashboard must already be set by onFinishInflate.
        return m_dashboard.getChildAt(0).getLayoutParams().height;
    }

    @Override
    public void attachDrawer(@NonNull final HereDrawer drawer) {
        super.attachDrawer(drawer);

        // Clicks do nothing while the drawer can't scroll or is still changing state. Any state
        // other than COLLAPSED collapses the drawer, and COLLAPSED expands it.
        m_drawerStateTrigger = view -> {
            if (!drawer.isScrollable() || !drawer.isStateChangeFinished()) {
                return;
            }
            if (drawer.getState() != DrawerState.COLLAPSED) {
                drawer.collapse();
            } else {
                drawer.setState(DrawerState.EXPANDED);
            }
        };

        // Relies on m_dashboard from onFinishInflate, so the drawer has to be attached after
        // inflation.
        m_dashboard.setOnClickListener(m_drawerStateTrigger);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only m_itemsPerRow changes here; new tile widths are applied on the next onMeasure.
        updateItemsPerRowCount(newConfig);
    }

    @Override
    public void detachDrawer(@NonNull final HereDrawer drawer) {
        super.detachDrawer(drawer);

        // Taps on the dashboard stop toggling the drawer, but m_drawerStateTrigger still holds the
        // old lambda for getDrawerStateTrigger callers.
        m_dashboard.setOnClickListener(null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_drawerButtonContainer = findViewById(R.id.drawerButtonContainer);
        m_dashboard = findViewById(R.id.dashboard);
        m_trafficButton = findViewById(DriveDashboardMenuOption.TRAFFIC.getButtonId());

        // The route-playback tile is always hidden in this view.
        findViewById(DriveDashboardMenuOption.ROUTE_PLAYBACK.getButtonId()).setVisibility(View.GONE);

        // In the layout editor the persisted settings are not read; only the row count is set.
        if (isInEditMode()) {
            updateItemsPerRowCount(getResources().getConfiguration());
            return;
        }

        final GeneralPersistentValueGroup generalPersistent = GeneralPersistentValueGroup
                .getInstance();

        // Shows the stored value once; onAttachedToWindow applies it again and starts listening
        // for changes.
        setTrafficView(generalPersistent.ShowTraffic.get());
        updateItemsPerRowCount(getResources().getConfiguration());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        final GeneralPersistentValueGroup generalPersistent = GeneralPersistentValueGroup
                .getInstance();
        // Paired with the removal in onDetachedFromWindow, so each attach adds exactly one
        // registration.
        generalPersistent.ShowTraffic.addListener(m_trafficChangedListener);
        // Reads the value again because it may have changed while the view was detached and not
        // listening.
        setTrafficView(generalPersistent.ShowTraffic.get());
    }

    @Override
    public void onDetachedFromWindow() {
        if (!isInEditMode()) {
            GeneralPersistentValueGroup.getInstance().ShowTraffic
                    .removeListener(m_trafficChangedListener);
        }
        // Drops traffic updates that were posted but have not run yet, so none reach the button
        // after detach.
        m_mainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Tile sizes depend on the width just measured, so they are recomputed after the
        // superclass measure.
        resizeContent();
    }

    private void resizeContent() {
        final int widthMeasure = getMeasuredWidth();
        // A zero width, as in an early measure pass, leaves the previous sizes unchanged.
        if (widthMeasure == 0) {
            return;
        }

        final int leftPadding = m_drawerButtonContainer.getPaddingLeft();
        final int rightPadding = m_drawerButtonContainer.getPaddingRight();

        final int widthUsed = widthMeasure - (leftPadding + rightPadding);

        // Example: width 1080, paddings 20 and 20, 4 per row, spacing 16 gives (1040 − 3·16) / 4 =
        // 248 px per tile. Integer division drops any remainder.
        m_sizePerItem = (widthUsed -
                (m_itemsPerRow - 1) * m_drawerButtonContainer.getHorizontalSpacing())
                / m_itemsPerRow;

        // Every child of the container is cast to DriveDashboardButton, so the container may hold
        // only those.
        for (int i = 0; i < m_drawerButtonContainer.getChildCount(); ++i) {
            ((DriveDashboardButton) m_drawerButtonContainer.getChildAt(i)).setWidth(m_sizePerItem);
        }

        m_drawerButtonContainer.setItemWidth(m_sizePerItem);

        m_drawerButtonContainer.setItemHeight(getResources().getDimensionPixelSize(
                R.dimen.drive_dashboard_tile_size));

        m_drawerButtonContainer.setColumnCount(m_itemsPerRow);

        // depends on onMeasure() being called to lay out m_drawerButtonContainer here
        m_drawerButtonContainer.invalidate();
    }

    private void updateItemsPerRowCount(final Configuration newConfiguration) {
        // Any orientation other than landscape, including undefined, uses the portrait count.
        m_itemsPerRow = getResources().getInteger(newConfiguration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE ?
                R.integer.dashboard_items_per_row_landscape :
                R.integer.dashboard_items_per_row_portrait);
    }

    public void setTrafficView(final Boolean value) {
        // true selects the traffic_off icon and the hide-traffic string; false selects the plain
        // traffic icon and the show-traffic string.
        m_trafficButton.setImageResource(value ?
                R.drawable.drive_dashboard_traffic_off : R.drawable.drive_dashboard_traffic);
        m_trafficButton.setText(getResources().getString(value ?
                R.string.guid_menu_hidetraffic_03v : R.string.guid_menu_showtraffic_03u));
    }
}
