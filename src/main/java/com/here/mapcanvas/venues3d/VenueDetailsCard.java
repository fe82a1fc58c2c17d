/*
 * Header card for a venue that shows its name, its category, a count of the spaces inside it and a
 * searchable list of levels. onFinishInflate looks up the views, wires the listeners for the
 * search field and the clear button, adds an invisible footer to the levels list and wraps the
 * list in a DrawerScrollAdapter. setData then fills the texts and sets a VenueLevelAdapter built
 * from the controller's venue. Search mode hides the header layout. Any consumed touch-down moves
 * focus to the list and hides the soft keyboard.
 */
package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Venue;
import com.here.android.mpa.venues3d.VenueController;
import com.here.components.resources.R;
import com.here.components.widget.DrawerScrollAdapter;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereEditText;
import com.here.components.widget.HereTextView;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;

/**
 * Content of Venue Details detail panel.
 */
public class VenueDetailsCard extends HereDrawerHeaderView {

    private HereTextView titleView;
    private HereTextView categoryView;
    private HereTextView subtitleView;
    ImageView clearSearchButton;
    HereEditText searchText;
    private ListView levelsList;
    View footerView;
    private RelativeLayout headerLayout;

    VenueLevelAdapter levelAdapter;
    VenueController venueController;
    private DrawerScrollAdapter scrollAdapter;
    private boolean searchMode = false;

    /**
     * A single watcher instance, so setData can remove it before adding it again.
     */
    private final TextWatcher searchTextWatcher = new VenueSearchTextWatcher(this);
    private final AdapterView.OnItemClickListener levelClickListener = new VenueLevelClickListener(this);

    public VenueDetailsCard(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VenueDetailsCard(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    private void setCategory(Venue m_venue) {
        // A null category leaves the previous text in the view.
        String categoryName = VenuePlaceLink.a(getContext(), m_venue.getContent());
        if (null != categoryName) {
            categoryView.setText(categoryName);
        }
    }

    private void setSubtitle(Venue m_venue) {
        // Sums the spaces over all levels. For example, levels with 3 and 5 sorted spaces give 8
        // in the subtitle.
        int placesNum = 0;
        for (Level level : m_venue.getLevels()) {
            placesNum += level.getSortedSpaces().length;
        }
        String subtitle = getResources()
                .getString(R.string.map_venue_directory_title_placesinside, placesNum);
        subtitleView.setText(subtitle);
    }

    protected final void hideKeyboard() {
        // Focus moves to the list first, so the search field no longer holds it when the keyboard
        // is hidden.
        levelsList.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean result = super.dispatchTouchEvent(motionEvent);
        // Applies only when the touch-down was consumed. The keyboard is hidden after dispatch, so
        // the event itself is passed on unchanged.
        if (result && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return result;
    }

    public DrawerScrollAdapter getDrawerScrollAdapter() {
        return scrollAdapter;
    }

    public boolean getSearchMode() {
        return searchMode;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        headerLayout = (RelativeLayout) findViewById(R.id.venueHeaderLayout);
        titleView = (HereTextView) findViewById(R.id.venueTitleTextView);
        categoryView = (HereTextView) findViewById(R.id.venueCategoryTextView);
        subtitleView = (HereTextView) findViewById(R.id.venueSubtitleTextView);
        clearSearchButton = (ImageView) findViewById(R.id.venueSearchCleanBtn);
        clearSearchButton.setOnTouchListener(new VenueSearchClearTouchListener(this));
        searchText = (HereEditText) findViewById(R.id.venueSearchText);
        searchText.setOnKeyListener(new VenueSearchKeyListener(this));
        searchText.setOnFocusChangeListener(new VenueSearchFocusListener(this));

        levelsList = (ListView) findViewById(R.id.venueLevelsLayout);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. Being INVISIBLE, it still takes space at the end of the list
        // but is not drawn, and it is added here, before setData calls setAdapter.
        footerView = inflater.inflate(R.layout.venue_footer_layout,
                null, false);
        footerView.setVisibility(View.INVISIBLE);
        levelsList.addFooterView(footerView);
        levelsList.setOnItemClickListener(levelClickListener);

        // Built from the list so that VenueDetailsView can hand it to the drawer through
        // getDrawerScrollAdapter.
        scrollAdapter = new DrawerScrollAdapter(levelsList);
    }

    public void setData(final VenueController venueCtrlr) {
        venueController = venueCtrlr;
        // A null controller or venue leaves all views as they were, although venueController is
        // still replaced.
        if (null != venueController && null != venueController.getVenue()) {
            Venue venue = venueController.getVenue();
            titleView.setText(venue.getContent().getName());
            setCategory(venue);
            setSubtitle(venue);
            // Removing first keeps the one watcher from being registered twice when setData is
            // called again.
            searchText.removeTextChangedListener(searchTextWatcher);
            searchText.addTextChangedListener(searchTextWatcher);
            levelAdapter = new VenueLevelAdapter(getContext(), venue.getLevels());
            levelsList.setAdapter(levelAdapter);
        }
    }

    /**
     * Visibility changes only when the mode actually flips. While searching, the header is GONE,
     * so it takes no space.
     */
    public void setSearchMode(boolean searching) {
        if (searchMode != searching) {
            searchMode = searching;

            int visibility = searchMode ? View.GONE : View.VISIBLE;
            headerLayout.setVisibility(visibility);

        }
    }
}
