/*
 * A layout that holds a search field, a current-location row with a divider and an indicator
 * image, and a list of destinations. onFinishInflate looks up these children and attaches click
 * and touch listeners built around this view. The public methods use those looked-up fields, so
 * they only work after inflation outside edit mode. The owning state supplies the list adapter,
 * the query listener and a SelectionListener, which is kept in a field for the listener classes to
 * report choices through.
 */
package com.here.explore_location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.widget.SearchView;
import com.here.components.data.LocationPlaceLink;
import com.here.components.explore.R;
import com.here.components.widget.HereSearchView;

/**
 * View used to select a destination location.
 */
public class ExploreLocationView extends RelativeLayout {

    /**
     * Package-private, so other classes in this package can reach the list, the selection listener
     * and the search view directly.
     */
    ListView destinationList;
    SelectionListener selectionListener;

    HereSearchView searchView;

    private  View currentLocationContainer;
    private View myLocationDivider;
    private ImageView currentLocationImage;

    static final String TAG = ExploreLocationView.class.getSimpleName();
    static boolean loggingEnabled = false;

    public ExploreLocationView(Context context) {
        super(context);
        if (loggingEnabled) {
            Log.d(TAG, "ExploreLocationView:: Constructor:1");
        }

    }

    public ExploreLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (loggingEnabled) {
            Log.d(TAG, "ExploreLocationView:: Constructor:2");
        }

    }


    public ExploreLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (loggingEnabled) {
            Log.d(TAG, "ExploreLocationView:: Constructor:3");
        }

    }

    /**
     * The list's own visibility is switched as well as this layout's, so both change together.
     */
    public final void show() {
        this.setVisibility(VISIBLE);
        destinationList.setVisibility(VISIBLE);
    }

    public final void hide() {
        this.setVisibility(GONE);
        destinationList.setVisibility(GONE);

    }

    /**
     * Hands back what setAdapter installed, cast to BaseAdapter; ExploreLocationState compares the
     * result with its search adapter.
     */
    public BaseAdapter getAdapter() {
        return (BaseAdapter) destinationList.getAdapter();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE report false.
     */
    public boolean getCurrentLocationWidgetVisibility() {
        return this.currentLocationContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the children are not looked up, so fields stay null and other
        // methods would throw there.
        if (!isInEditMode()) {
            if (loggingEnabled) {
                Log.d(TAG, "onFinishInflate");
            }

            myLocationDivider = findViewById(R.id.myLocationDivider);

            currentLocationContainer = findViewById(R.id.currentLocationContainer);
            // Each listener receives this view, which lets it reach the stored selection listener
            // and the list.
            currentLocationContainer.setOnClickListener(new CurrentLocationClickListener(this));

            destinationList = (ListView)findViewById(R.id.destinationList);
            destinationList.setOnItemClickListener(new DestinationItemClickListener(this));
            currentLocationImage = (ImageView)findViewById(R.id.currentLocationImage);
            searchView = (HereSearchView) findViewById(R.id.menu_searchview);

            destinationList.setOnTouchListener(new DestinationListTouchListener(this));
        }
    }

    public void setAdapter (BaseAdapter adapter) {
        destinationList.setAdapter(adapter);
    }

    public void setCurrentLocationValid (boolean valid) {
        if (loggingEnabled) {
            Log.d(TAG, "setCurrentLocationValid: " + valid);
        }

        // true shows the position indicator, false the no-position indicator.
        if (valid) {
            currentLocationImage.setImageResource(R.drawable.myposition_indicator);
        } else {
            currentLocationImage.setImageResource(R.drawable.noposition_indicator);
        }

    }

    public void setCurrentLocationWidgetVisible (boolean visible) {
        if (visible) {
            // The container and its divider are always shown or hidden together.
            currentLocationContainer.setVisibility(View.VISIBLE);
            myLocationDivider.setVisibility(View.VISIBLE);

        } else {
            currentLocationContainer.setVisibility(View.GONE);
            myLocationDivider.setVisibility(View.GONE);
        }
    }

    public void setListDivider (Drawable listDivider) {
        destinationList.setDivider(listDivider);
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener onQueryTextListener) {
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    public void setOnSelectionListener(SelectionListener onSelectionListener) {
        this.selectionListener = onSelectionListener;
    }

    public void setSearchViewFocus (boolean focus) {
        if (loggingEnabled) {
            Log.d(TAG, "setSearchViewFocus: " + focus);
        }

        // true asks the search view for query focus; false clears focus.
        if (focus) {
            searchView.requestQueryFocus();
        } else {
            searchView.clearFocus();
        }
    }

    public void setSuggestionQuery(String query) {
        searchView.setSuggestionQuery(query);
    }

    /**
     * One callback for each kind of choice: the current-location row, a place from the list, or a
     * free-text query.
     */
    public interface SelectionListener {
        void onCurrentLocationSelected();
        void onPlaceSelected(LocationPlaceLink place);
        void onQuerySelected(String query);
    }
}
