/*
 * A card drawer that lists a collection's places and forwards nearly every setter to its
 * CollectionDetailsDrawerContentView. The constructor takes the content view that the base drawer
 * already holds, checks it for null and casts it, so the layout must supply that view type.
 * saveListPosition records the first visible row in previousScrollPosition, and
 * restoreListPosition later scrolls back to it. setPrevScrollPosition can replace the stored row
 * between those two calls. After inflation, the collapsed snap point is built from the theme's
 * medium header height, and the drawer starts EXPANDED.
 */
package com.here.collections.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.models.CollectionModel;
import com.here.components.collections.R;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.utils.ThemeUtils;
import com.here.utils.Preconditions;

public class CollectionDetailsDrawer extends CardDrawer {
    @NonNull
    public final CollectionDetailsDrawerContentView contentView;

    /**
     * Row index that restoreListPosition scrolls to; 0 until saveListPosition or
     * setPrevScrollPosition sets it.
     */
    public int previousScrollPosition = 0;

    public static final DrawerState DEFAULT_LANDING_STATE = DrawerState.FULLSCREEN;

    /**
     * Final and set from DEFAULT_LANDING_STATE, so getLandingState always returns FULLSCREEN.
     */
    @NonNull
    public final DrawerState landingState = DEFAULT_LANDING_STATE;

    public CollectionDetailsDrawer(Context context) {
        this(context, null);
    }

    public CollectionDetailsDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = getContentView();
        Preconditions.checkNotNull(view);
        this.contentView = (CollectionDetailsDrawerContentView) view;
    }

    private int getFirstVisiblePosition() {
        ListView listView = this.contentView.getListView();
        // With no list view this yields 0, so a later restore scrolls to the top row.
        return listView == null ? 0 : listView.getFirstVisiblePosition();
    }

    private void setListViewPosition(int position) {
        ListView listView = this.contentView.getListView();
        // A stored row at or past the current count is ignored rather than passed to setSelection.
        // For example, row 12 saved before the list shrank to 10 rows leaves the list where it is.
        if (listView != null && position < listView.getCount()) {
            listView.setSelection(position);
        }
    }

    public void setEmptyState(int emptyStateTitleId, int emptyStateSubtitleId, int icon,
            boolean visible) {
        this.contentView.setEmptyState(emptyStateTitleId, emptyStateSubtitleId, icon, visible);
    }

    public void setCollection(CollectionModel collection) {
        this.contentView.setCollection(collection);
    }

    @Nullable
    public CollectedPlaceModel getPlaceAt(int position) {
        ListView list = this.contentView.getListView();
        // getItemAtPosition can return a non-place object such as a header row's data. Any such
        // object, or a missing list, makes this return null.
        Object item = list == null ? null : list.getItemAtPosition(position);
        return item instanceof CollectedPlaceModel ? (CollectedPlaceModel) item : null;
    }

    /**
     * @return the state this drawer lands in
     */
    @NonNull
    public DrawerState getLandingState() {
        return this.landingState;
    }

    public int getPreviousScrollPosition() {
        return this.previousScrollPosition;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        Context context = getContext();
        // Pixel height read from the theme attribute; the collapsed snap point is built from it.
        int offsetInPixels = ThemeUtils.getDimensionPixelSize(context, R.attr.drawerHeaderHeightMedium);
        HereDrawerSnapPoint statePosition = CardDrawer.createCollapsedSnapPoint(context, offsetInPixels);
        setSnapPoint(DrawerState.COLLAPSED, statePosition);
        // Starts EXPANDED, not in the FULLSCREEN landing state.
        setState(DrawerState.EXPANDED);
    }

    public void restoreListPosition() {
        setListViewPosition(this.previousScrollPosition);
    }

    public void showEmptyState() {
        this.contentView.showEmptyView();
    }

    public void setEditButtonOnClickListener(View.OnClickListener listener) {
        this.contentView.setEditButtonOnClickListener(listener);
    }

    public void setEmptyViewButtonOnClickListener(View.OnClickListener listener) {
        this.contentView.setEmptyViewButtonOnClickListener(listener);
    }

    public void setHeaderSubtitle(String subtitle) {
        this.contentView.setHeaderSubtitle(subtitle);
    }

    public void setListAdapter(ArrayAdapter<CollectedPlaceModel> adapter) {
        this.contentView.setListAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.contentView.setOnItemClickListener(listener);
    }

    public void setPrevScrollPosition(int position) {
        this.previousScrollPosition = position;
    }

    public void setTitle(String title) {
        this.contentView.setTitle(title);
    }

    public void saveListPosition() {
        // Pairs with restoreListPosition: call this before the list contents change so that the
        // restore can return to this row.
        this.previousScrollPosition = getFirstVisiblePosition();
    }
}
