/*
 * Hosts the search results list inside a drawer's content area and relays the list's events to one
 * Listener. At inflation it gives the placeholder child a generated id and creates the list
 * fragment, which showListFragment later adds to that container through the activity's fragment
 * manager. Fragment callbacks then wire the fragment back to this view and hand its ListView to
 * the drawer as a scroll adapter. bindScrollView stores the drawer that isViewShowing reads. Each
 * content change pulls a fresh title and spinner flag from the Listener.
 */
package com.here.app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.AbsListViewScrollAdapter;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereFragmentListener;

import com.here.components.core.BaseActivity;
import com.here.components.widget.DrawerState;
import com.here.utils.Preconditions;

/**
 * A view for displaying the contents of search results.
 */
public class SearchResultsContentView extends HereDrawerContentView
        implements HereFragmentListener, SearchResultsListFragment.ListContainer {

    /**
     * Holds the placeholder's layout id from the styleable attribute until onFinishInflate, then
     * the generated id of the container that holds the list fragment.
     */
    public int containerId;
    public SearchResultsListFragment listFragment;
    /**
     * Set only in bindScrollView, so isViewShowing relies on that call having happened first.
     */
    public HereDrawer drawer2;
    public HereDrawerHeaderView drawerHeader;
    public View drawerHeaderSpinner;
    public TextView drawerHeaderTitle;

    /**
     * May be null; each forwarding method checks it before calling.
     */
    public Listener listener;

    public interface Listener extends SearchResultsListFragment.SearchResultsListListener {

        /**
         * Returns the drawer header title.
         *
         * @param outShowSpinner An array whose first element the method may modify. If the
         *                       method sets it to {@code true} the drawer header will show a
         *                       spinner to indicate that the title is in an intermediate state
         *                       (not final yet). If the element is not modified the spinner will
         *                       be hidden.
         * @return the title, or {@code null} for an empty title.
         */
        @Nullable
        String onGetSearchResultsTitleRequested(
                @NonNull boolean[] outShowSpinner);
    }

    /**
     * Constructor.
     *
     * @param context The context object.
     * @param attrs   The set of attributes of this view.
     */
    public SearchResultsContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context      The context object.
     * @param attrs        The set of attributes of this view.
     * @param defaultStyle The default style.
     */
    public SearchResultsContentView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        final TypedArray style = getContext().obtainStyledAttributes(attrs,
                R.styleable.SearchResultsContentView, 0, 0);

        // Index 0 of the SearchResultsContentView styleable is the placeholder's id; when the
        // attribute is absent the default 0 is kept.
        containerId = style.getResourceId(0, 0);
        style.recycle();
    }

    public SearchResultsListFragment getListFragment() {
        return listFragment;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In an edit-mode preview the lookups and fragment creation are skipped and these fields
        // stay null, which is why bindScrollView checks the same flag.
        if (isInEditMode()) {
            return;
        }

        drawerHeader = (HereDrawerHeaderView) findViewById(R.id.drawerHeader);
        drawerHeaderSpinner = findViewById(R.id.drawerHeaderSpinner);
        drawerHeaderTitle = (TextView) findViewById(R.id.drawerHeaderTitle);

        // The placeholder has to be found by its layout id before containerId is overwritten;
        // afterwards only the generated id identifies the fragment container.
        final View placeholder = findViewById(containerId);
        containerId = FrameLayout.generateViewId();
        placeholder.setId(containerId);
        // The fragment is only created here; it is not attached until showListFragment adds it.
        listFragment = new SearchResultsListFragment();
        listFragment.setFragmentListener(this);
    }

    @Override
    public void onFragmentAttached(@NonNull Fragment fragment) {
        // Once attached, the fragment reports item clicks and content changes back to this view as
        // its ListContainer.
        listFragment.setContainerListener(this);
    }

    @Override
    public void onFragmentViewCreated(@NonNull Fragment fragment, @NonNull View fragmentView) {
        // The fragment's list must exist by now; wrapping it in a scroll adapter lets the drawer
        // track the list's scrolling.
        ListView resultsList = listFragment.getListView();
        Preconditions.checkNotNull(resultsList);
        setScrollAdapter(new AbsListViewScrollAdapter(resultsList));
    }

    @Override
    public void onFragmentDetached(@NonNull Fragment fragment) {
        // No actions required.
    }

    public void showListFragment() {
        // The view's context must be a FragmentActivity, or the cast throws.
        final FragmentActivity activity = (FragmentActivity) getContext();
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        final SearchResultsListFragment fragment = (SearchResultsListFragment) fragmentManager
                .findFragmentByTag(
                        "com.here.app.search.SearchResultsContentView.LIST_FRAGMENT");

        // With no fragment under the tag ours is added; with a different instance under the tag
        // ours replaces it; if ours is already there the transaction is empty.
        if (fragment == null) {
            ft.add(containerId, listFragment, "com.here.app.search.SearchResultsContentView.LIST_FRAGMENT");
        } else if (fragment != listFragment) {
            ft.replace(containerId, listFragment, "com.here.app.search.SearchResultsContentView.LIST_FRAGMENT");
        }

        ft.commit();
        // Runs the transaction at once, so the fragment is attached and its view created before
        // this method returns.
        fragmentManager.executePendingTransactions();
    }

    @SuppressLint("NewApi")
    public void removeListFragment() {
        // Does nothing unless the context is a BaseActivity that is not yet destroyed;
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        if (getContext() instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) getContext();
            if (!baseActivity.isDestroyed()) {
                final FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                fragmentTransaction.remove(listFragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
    }

    @Override
    public boolean isViewShowing() {
        return drawer2.getState() != DrawerState.HIDDEN;
    }

    @Override
    public void bindScrollView(@NonNull final HereDrawer drawer) {
        super.bindScrollView(drawer);

        if (isInEditMode()) {
            return;
        }

        // Stored only outside edit mode, together with attaching the header to the same drawer.
        drawer2 = drawer;
        drawerHeader.onAttachedToDrawer(drawer);
    }

    @Override
    public void onContentsChanged() {
        // A one-element array lets the listener return a spinner flag next to the title; if the
        // listener leaves it untouched, or there is no listener, it stays false.
        final boolean[] showSpinner = {false};
        String title = null;

        if (listener != null) {
            listener.onContentsChanged();
            title = listener.onGetSearchResultsTitleRequested(showSpinner);
        }

        // A null title becomes empty text. For example, a listener that returns null and leaves
        // the flag alone gives an empty title with the spinner GONE.
        if (title == null) {
            title = "";
        }

        drawerHeaderSpinner.setVisibility(showSpinner[0] ? View.VISIBLE : View.GONE);
        drawerHeaderTitle.setText(title);
    }

    @Override
    public void onSearchResultItemClicked(@NonNull LocationPlaceLink item, int position) {
        if (listener != null) {
            listener.onSearchResultItemClicked(item, position);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
