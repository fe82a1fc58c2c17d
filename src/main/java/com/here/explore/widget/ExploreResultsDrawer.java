package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.data.LocationPlaceLink;
import com.here.components.resources.R;
import com.here.components.utils.ColorUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerBehavior;
import com.here.components.widget.DrawerCompletionListener;
import com.here.components.widget.DrawerPosition;
import com.here.explore.ExploreResultSet;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;

/**
 * The Explore results drawer
 */
public class ExploreResultsDrawer extends CardDrawer {
    private static final String TAG = ExploreResultsDrawer.class.getSimpleName();

    private MapStateActivity mapStateActivity;
    private ExploreResultsContentView contentView;
    DrawerListener listener;

    /**
     * A listener for drawer events.
     */
    public interface DrawerListener extends ExploreResultsContentView.ContentListener {
        // empty
    }

    private int headerHeight;

    /**
     * (Constructor documented in super)
     */
    public ExploreResultsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * (Constructor documented in super)
     */
    public ExploreResultsDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headerHeight = ColorUtils.getDimensionPixels(getContext(),
                R.dimen.drawerHeaderHeightMedium);
        // Only the collapsed position gets a custom behavior, sized from the medium header height
        // in pixels.
        DrawerBehavior behavior = createBehavior(getContext(), headerHeight);
        setBehavior(DrawerPosition.COLLAPSED, behavior);

        if (!isInEditMode()) {
            // contentView stays null in edit mode, so the pass-through methods below work only at
            // runtime.
            contentView = (ExploreResultsContentView) getContentView();
            setListener(new ContentListenerAdapter(this));
        }
    }

    //
    // Pass through public members
    //

    /**
     * Collapses the drawer.
     *
     * @param completionListener The callback to call when the drawer has
     *            collapsed.
     */
    public final void collapse(DrawerCompletionListener completionListener) {
        setState(DrawerPosition.COLLAPSED, completionListener);
    }

    /**
     * Command the dropdown menu (if one is visible) to collapse.
     * @return True if a menu was open.
     */
    public final boolean hasOpenDropdown() {
        return ((ExploreResultsContentView) getContentView()).collapseIfExpanded();
    }

    /**
     * Opens the drawer to a specific state.
     *
     * @param state The state to put the drawer in.
     * @param completionListener The callback to call when the drawer has
     *            changed state.
     */
    @Override
    public final boolean setState(DrawerPosition state,
                           DrawerCompletionListener completionListener) {
        return super.setState(state, completionListener);
    }

    /**
     * One-time actions when map is shown.
     */
    public final void onMapShown() {
        // mapStateActivity must already be set through setMapStateActivity.
        MapCanvasView m = mapStateActivity.getMapCanvasView();
        boolean shown = this.getState() != DrawerPosition.HIDDEN;
        // The drawer is registered for viewport feedback only while it is not hidden;
        // unregisterViewport removes it.
        if (shown) {
            m.getMapViewportManager().addDrawer(this);
        }
        contentView.onScrollToTop();
    }

    /**
     * Attach the list to this drawer.
     */
    public final void attachList() {
        contentView.attachListFragment();
    }

    ExploreListFragment getListFragment() {
        return contentView.getListFragment();
    }

    MapStateActivity getMapStateActivity() {
        return mapStateActivity;
    }

    public int getResultCount() {
        // These getters go through the content view's list fragment, which exists only outside
        // edit mode.
        return getListFragment().getResultCount();
    }

    public ExploreResultSet getResultSet() {
        return getListFragment().getResultSet();
    }

    public int getSelectedItemIndex() {
        return getListFragment().getSelectedItemPosition();
    }

    /**
     * Unregister the drawer for viewport feedback.
     */
    public final void unregisterViewport() {
        mapStateActivity.getMapCanvasView().getMapViewportManager().removeDrawer(this);
    }

    /**
     * Pauses the list and detaches it from this drawer.
     */
    public final void closeList() {
        contentView.onPauseList();
        contentView.detachListFragment();
    }

    /**
     * Resets the header and recenters the list.
     */
    public final void resetSearch() {
        contentView.onRecenter();
    }

    /**
     * Updates the location text and refreshes the list.
     */
    public final void refreshResults() {
        // Reuses the cached location name if there is one; only setResults, through setCenter,
        // forces a new lookup.
        contentView.updateLocationText();
        ((ExploreListFragment)getListFragment()).refresh();
    }

    /**
     * Shows the list.
     */
    public final void showList() {
        ((ExploreListFragment)getListFragment()).showList();
    }

    public void setDebugOverlay(String s) {
        contentView.setDebugOverlay(s);
    }

    /**
     * Sets a listener for user interactions with the drawer.
     *
     * @param listener - The listener to attach to this drawer's view.
     */
    public void setListener(ExploreResultsContentView.ContentListener listener) {
        // Forwards to the content view, which delivers the content events.
        contentView.setListener(listener);
    }

    /**
     * A DrawerListener argument picks this overload at compile time, being the more specific type,
     * so the listener is only stored here and never reaches the content view.
     */
    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setMapStateActivity(MapStateActivity a) {
        this.mapStateActivity = a;
        // Needs contentView, so call this only after inflation has finished.
        contentView.setMainActivity(a);
    }

    /**
     * Set the place links presented in the drawer.
     *
     * @param resultSet The new results.
     */
    public void setResults(ExploreResultSet resultSet) {
        // resultSet must be non-null. Setting the center clears the cached location name, so the
        // header text is resolved again for the new results.
        contentView.setCenter(resultSet.center);
        ExploreListFragment listFragment = getListFragment();
        listFragment.setResults(resultSet);
    }

    public void setSelectedPlaceLink(LocationPlaceLink locationPlaceLink) {
        getListFragment().setSelectedPlaceLink(locationPlaceLink);
    }
}
