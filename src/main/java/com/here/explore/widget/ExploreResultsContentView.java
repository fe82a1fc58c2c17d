/*
 * Card content that hosts an ExploreListFragment and a header showing the selected tag name and
 * the current location name. onFinishInflate wires the header and creates the fragment, and
 * attachListFragment puts that fragment into a container view whose id is generated at runtime.
 * Once onListReady arrives, the two dropdowns are taken from the fragment. expand, resetHeader and
 * collapseIfExpanded then switch the header colors, show or hide the dropdowns and report the
 * change to the ContentListener. Place link selections and focus changes from the list are
 * forwarded to that same listener.
 */
package com.here.explore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.HereFragmentActivity;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.resources.R;
import com.here.components.states.StateFragmentListener;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.ListViewUtils;
import com.here.components.utils.ViewIdUtils;
import com.here.components.widget.DrawerPosition;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.ListViewScrollAdapter;
import com.here.explore.ExploreDataSource;
import com.here.explore.ExploreModel;
import com.here.explore_location.ExploreLocationState;

/**
 * The contents of an explore results card.
 */
public class ExploreResultsContentView
        extends HereDrawerContentView
        implements StateFragmentListener, ExploreListFragment.ListFragmentHost {
    private static final String TAG = ExploreResultsContentView.class.getSimpleName();
    private ExploreDrawerHeader header;
    private DrawerState drawer;
    private ExploreListFragment listFragment;    ///< The list fragment hosted by this content view
    private ContentListener listener;
    /**
     * Holds the container id from the fragmentContainer attribute until onFinishInflate replaces
     * it with a generated id, which attachListFragment then uses.
     */
    private int containerId;
    /* State data */
    private StatefulActivity mainActivity;
    /**
     * Shared model from ExploreModel.getInstance. It supplies the selected tag and the dropdown
     * items.
     */
    ExploreModel placeModel;
    private GeoCoordinate center;
    /**
     * Null until onListReady, which sets both dropdowns together, so the null checks on
     * leftDropdown also guard rightDropdown.
     */
    private ExploreDropdown leftDropdown = null;
    private ExploreDropdown rightDropdown = null;
    private Context context;

    /**
     * Cached location name. An empty string means the name is not yet resolved or there is no
     * place; setCenter clears it to force a new lookup.
     */
    private String locationText = "";
    /**
     * Shown in the header whenever locationText is empty.
     */
    private String noPlaceText;
    private LayoutInflater inflater;

    /**
     * An interface which listens to various content events.
     */
    public interface ContentListener extends ExploreListFragment.ListFragmentListener {
        void onDropdownExpanded();

        void onDropdownCollapsed();
    }

    /**
     * (Constructor documented in super)
     */
    public ExploreResultsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * (Constructor documented in super)
     */
    public ExploreResultsContentView(Context context,
                                     AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Reads the fragment container id from the layout attributes and defaults to 0 when the
        // attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ExploreResultsContentView, 0, 0);
        containerId = a.getResourceId(
                R.styleable.ExploreResultsContentView_fragmentContainer, 0);
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
    }


    /**
     * Reset header to initial state.
     */
    final void resetHeader() {
        // Undoes expand: it restores the tag text and the default colors that expand replaced with
        // alternate colors.
        header.setTagText(placeModel.getSelectedTagName());
        header.applyDefaultColors();
        // The dropdowns exist only after onListReady. Past that point the listener must be set,
        // since it is called without a null check.
        if (leftDropdown != null) {
            listener.onDropdownCollapsed();
            leftDropdown.setExpanded(false);
            rightDropdown.setExpanded(false);
        }
    }

    /**
     * Fills the tag dropdown with the model's items.
     */
    private void populateDropdowns() {
        // The rows are rebuilt from scratch on each call, so repeated expand calls do not
        // accumulate rows.
        leftDropdown.clearRows();
        String esTagId = placeModel.getSelectedTagId();
        for (ExploreModel.ExploreItem e : placeModel.getItems()) {
            // The selected tag id must be non-null because equals is called on it. Exactly the
            // item whose tagId matches gets the selected-row layout.
            boolean selected = esTagId.equals(e.tagId);
            final int layout = selected ? R.layout.explore_dropdown_row_selected
                    : R.layout.explore_dropdown_row;
            // The row is inflated without a parent and only enters the view tree through addRow.
            ExploreDropdownRow row = (ExploreDropdownRow) inflater.inflate(layout, null, false);
            row.bind(e);
            // Each row gets its own click listener holding this view.
            row.setOnClickListener(new DropdownRowClickListener(this));
            leftDropdown.addRow(row);
        }
    }

    /**
     * Updates content of the location portion of the header based on the
     * current center.
     */
    public final void updateLocationText() {
        // There are three cases. A null center clears the name. A center with a cached name
        // returns early and leaves the header as it is. Otherwise the name is looked up for the
        // center. For example, setCenter clears the cache and so triggers a lookup, and a later
        // refreshResults for the same center returns at the early return.
        if (center == null) {
            locationText = "";
        } else if (!locationText.isEmpty()) {
            return;
        } else {
            locationText = ExploreDataSource.getInstance().getLocationName(center);
        }

        // An empty lookup result also falls back to noPlaceText.
        if (locationText.isEmpty()) {
            header.setLocationText(noPlaceText);
        } else {
            header.setLocationText(locationText);
        }
    }

    @Override
    public final void onPlaceLinkSelected(LocationPlaceLink link) {
        // The listener may be unset; events that arrive before setListener are dropped.
        if (listener != null) {
            listener.onPlaceLinkSelected(link);
        }
    }

    @Override
    public final void attachDrawer(DrawerState state) {
        super.attachDrawer(state);
        // In the layout editor the header is never looked up, so no binding is done.
        if (!isInEditMode()) {
            // Kept for isListVisible, which reads the drawer position.
            drawer = state;
            header.bindDrawer(state);
        }
    }

    @Override
    public final void onPlaceLinkLoaded(DisplayablePlaceLink placeLink) {
        // pass
    }

    @Override
    public final void onListReady() {
        // Runs once the fragment's list view exists. It makes the drawer scroll with the list,
        // takes both dropdowns from the fragment, fills the tag dropdown and starts both dropdowns
        // collapsed.
        ListView listView = listFragment.getListView();
        ListViewUtils.prepare(listView);
        setScrollAdapter(new ListViewScrollAdapter(listView));
        leftDropdown = listFragment.getLeftDropdown();
        rightDropdown = listFragment.getRightDropdown();
        populateDropdowns();
        leftDropdown.setExpanded(false);
        rightDropdown.setExpanded(false);
    }

    @Override
    public final void onPlaceLinkFocused(LocationPlaceLink locationPlaceLink) {
        // place link was focused; forward to listener
        if (listener != null) {
            listener.onPlaceLinkFocused(locationPlaceLink);
        }
    }

    @Override
    public final void onListFragmentAttached() {
        // The (Object) cast makes this call bind to a register overload that takes Object.
        listFragment.register((Object) this);
        listFragment.setHost((ExploreListFragment.ListFragmentHost) this);
    }

    /**
     * The alternate colors are applied even before the dropdowns exist. Only after onListReady
     * does this refill and show the left dropdown, hide the right one and notify the listener.
     */
    public final void expand() {
        header.applyAltColors();
        if (leftDropdown != null) {
            // Refilled on each expand so that the selected-row layout follows the current tag.
            populateDropdowns();
            listener.onDropdownExpanded();
            leftDropdown.setExpanded(true);
            rightDropdown.setExpanded(false);
        }
    }

    /**
     * Show the location picker
     */
    public final void openLocationPicker() {
        // Collapses the dropdowns before the location state starts. mainActivity must already have
        // been set through setMainActivity.
        resetHeader();
        StateIntent si = new StateIntent(ExploreLocationState.class);
        mainActivity.start(si);
    }

    /**
     * If a menu is open, collapse it.
     * @return True if any menu was open.
     */
    public final boolean collapseIfExpanded() {
        // Before onListReady there are no dropdowns, so no menu can be open.
        if (leftDropdown == null) {
            return false;
        }
        // If either dropdown is open, resetHeader hides both and sends onDropdownCollapsed.
        if (leftDropdown.isExpanded() || rightDropdown.isExpanded()) {
            resetHeader();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onListDetached() {
        // pass
    }


    public ExploreListFragment getListFragment() {
        return listFragment;
    }


    @Override
    public final boolean isListVisible() {
        // drawer is set only in attachDrawer outside edit mode, so this needs attachDrawer to have
        // run first.
        return drawer.getState() != DrawerPosition.HIDDEN;
    }

    /**
     * Attach the list fragment to this drawer.
     */
    public final void attachListFragment() {
        // The context must be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) getContext())
                .getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is looked up by a fixed tag. If none is present the fragment is added; a
        // different instance under the same tag is replaced; if this fragment is already there,
        // the transaction commits with no change.
        ExploreListFragment resultsListFragment = (ExploreListFragment) fragmentManager
                .findFragmentByTag("com.here.app.explore.ExploreResultsContentView.LIST_FRAGMENT");
        if (resultsListFragment == null) {
            fragmentTransaction.add(containerId, listFragment,
                    "com.here.app.explore.ExploreResultsContentView.LIST_FRAGMENT");
        } else if (resultsListFragment != listFragment) {
            fragmentTransaction.replace(containerId, listFragment,
                    "com.here.app.explore.ExploreResultsContentView.LIST_FRAGMENT");
        }
        fragmentTransaction.commit();
        // Runs the commit immediately, so the fragment is in place when this method returns.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Detach the list fragment from this drawer.
     */
    @SuppressLint("NewApi")
    public final void detachListFragment() {
        // The context must be a HereFragmentActivity.
        HereFragmentActivity mapCanvasActivity =
                (HereFragmentActivity) this.getContext();

        /**
         * If the activity is destroyed, we don't need to detach the list
         * fragment.
         */
        if (!mapCanvasActivity.isDestroyed()) {
            FragmentManager fragmentManager = mapCanvasActivity
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            final Fragment fragment = listFragment;
            fragmentTransaction.remove(fragment);
            // Allowing state loss lets the removal proceed even after the activity has saved its
            // state.
            fragmentTransaction.commitAllowingStateLoss();
            // The removal is done by the time this returns, before closeList's caller continues.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Pauses the list fragment.
     */
    public final void onPauseList() {
        listFragment.pause();
    }

    /**
     * Resets the header and recenters the list.
     */
    public final void onRecenter() {
        resetHeader();
        listFragment.recenter();
    }

    public final void onScrollToTop() {
        listFragment.scrollToTop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The model is fetched even in edit mode; everything below needs real resources and views.
        placeModel = ExploreModel.getInstance(context);

        if (!isInEditMode()) {
            header = (ExploreDrawerHeader) findViewById(R.id.drawerHeader);
            header.setTagText(placeModel.getSelectedTagName());
            header.setOnTagClick(new TagClickListener(this));

            noPlaceText = getResources().getString(R.string.exp_no_place);
            // The location shows the no-place text until setCenter supplies a name.
            header.setLocationText(noPlaceText);

            // One listener instance serves both the header's location text and the list fragment.
            final LocationClickListener locationClickListener =
                    new LocationClickListener(this);

            header.setOnLocationClick(locationClickListener);

            // Give the fragment container a generated ID.
            View fragmentContainer = findViewById(containerId);
            // The generated id replaces the attribute id both on the view and in containerId, so
            // attachListFragment targets this view.
            containerId = ViewIdUtils.generateViewId();
            fragmentContainer.setId(containerId);

            // The fragment is created here but attached and detached elsewhere as needed.
            listFragment = new ExploreListFragment();
            listFragment.setContext(getContext());
            listFragment.setStateListener(this);
            listFragment.setOnLocationClickListener(locationClickListener);
        }
    }

    public void setCenter(GeoCoordinate coordinate) {
        center = coordinate;
        // Clearing the cache makes updateLocationText look up the new center's name; a null center
        // shows noPlaceText.
        locationText = "";
        updateLocationText();
    }

    public void setDebugOverlay(String s) {
        // header is null in edit mode and before inflation finishes.
        if (header != null) {
            header.setDebugOverlay(s);
        }
    }

    /**
     * Sets the listener for content events.
     */
    public void setListener(ContentListener listener) {
        this.listener = listener;
    }

    public void setMainActivity(StatefulActivity a) {
        this.mainActivity = a;
    }
}
