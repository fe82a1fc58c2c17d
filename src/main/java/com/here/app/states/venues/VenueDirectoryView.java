package com.here.app.states.venues;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.widget.HereTopBarView;

import com.here.app.states.venues.VenueLevelsAdapter;

/**
 * View for {@link VenueDirectoryState}.
 */
public class VenueDirectoryView extends RelativeLayout {

    public HereTopBarView topBar;
    public VenueLevelsListView levelsList;
    public View noSpacesFoundContainer;
    public View searchOutsideVenueView;

    public VenueDirectoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueDirectoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides soft keyboard if visible.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED. The top bar's
        // token only identifies this window.
        imm.hideSoftInputFromWindow(this.topBar.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public HereTopBarView getTopBarView() {
        return this.topBar;
    }

    /**
     * The inflated layout must contain every id looked up here; each field is used without a null
     * check.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.topBar = (HereTopBarView) findViewById(R.id.venueTopBar);
        this.levelsList = (VenueLevelsListView) findViewById(R.id.venueLevelsList);
        this.noSpacesFoundContainer = findViewById(R.id.noSpacesFoundContainer);
        // Starts hidden; the adapter observer shows it when the level list is empty.
        this.noSpacesFoundContainer.setVisibility(View.GONE);

        // On each touch down over the list the keyboard is hidden. Returning false never
        // intercepts, so scrolling and row clicks still reach the list.
        this.levelsList.setOnInterceptTouchEventListener(ev -> {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });
        this.searchOutsideVenueView = findViewById(R.id.searchOutsideVenueText);
    }

    /**
     * Set the selection in the list view.
     */
    public void setListViewSelection(int position) {
        this.levelsList.setSelection(position);
    }

    /**
     * Sets whether the results list view or the no results view is visible.
     *
     * @param visible boolean indicating that the no results view shall be visible
     */
    public void setNoResultsViewVisible(boolean visible) {
        // The two views always get opposite flags, so exactly one of them is requested visible.
        this.noSpacesFoundContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.levelsList.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        this.levelsList.setOnItemClickListener(listener);
    }

    /**
     * Set the click listener which is being run when clicking on the "search outside venue" message
     * in the {@link VenueDirectoryState}.
     *
     * @param listener click listener
     */
    public void setSearchOutsideVenueClickListener(@Nullable View.OnClickListener listener) {
        this.searchOutsideVenueView.setOnClickListener(listener);
    }

    /**
     * Sets {@link VenueLevelsAdapter} to be displayed by the view.
     *
     * @param adapter {@link VenueLevelsAdapter} to be displayed
     */
    public void setVenueAdapter(@NonNull VenueLevelsAdapter adapter) {
        this.levelsList.setAdapter(adapter);
    }
}
