/*
 * A map state that lists search categories in an expandable list and turns a category tap into a
 * SearchResultIntent. onCreate reads the incoming intent, fills the list from CategoryProvider and
 * installs the click handlers. Group taps open results only when the ShowSubcategories setting is
 * off; otherwise groups keep the list's own expand behavior. openSearchResult copies the
 * coordinate and the category id into the new intent. It starts the result state for a result when
 * this state holds a request code and a callback state; otherwise it clears results and starts the
 * result state directly.
 */
package com.here.app.search;

import android.view.View;
import android.widget.ExpandableListView;

import com.here.app.maps.R;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.Category;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.utils.Preconditions;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;

import java.util.List;

public class SearchBrowseCategoriesState<T extends com.here.mapcanvas.overlay.MapOverlayView> extends HereMapActivityState<T> {

    /**
     * Routes intents with the browse-categories action, the same action string that
     * SearchBrowseCategoriesIntent sets, to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SearchBrowseCategoriesState.class) {

        @Override
        public void initialize() {
            final String[] actionFilter = {"com.here.intent.action.SEARCH_BROWSE_CATEGORIES"};
            addActions(actionFilter);
        }

    };

    /**
     * Set in onCreate and read by openSearchResult on every tap.
     */
    private SearchBrowseCategoriesIntent browseIntent;

    private CategoryListAdapter categoriesAdapter;

    public SearchBrowseCategoriesState(final MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final CategoryProvider categoryProvider = new CategoryProvider();

        // Has to be set before the click handlers can fire, because openSearchResult reads it.
        browseIntent = getBrowseIntent();

        final List<Category> searchCategories = categoryProvider.getCategories();

        // The click listeners also use this adapter to turn list positions back into Category
        // objects.
        categoriesAdapter = new CategoryListAdapter(m_activity, searchCategories);

        final View contentView = registerView(R.layout.search_browse_categories_state_contents);

        final ExpandableListView categoryList =
                (ExpandableListView) contentView.findViewById(R.id.exp_search_categorylist);

        categoryList.setAdapter(categoriesAdapter);

        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(
                    final ExpandableListView parent,
                    final View view,
                    final int groupPosition,
                    final int childPosition,
                    final long id) {
                // Opens results for the child category at the given group and child position.
                SearchBrowseCategoriesState.this.openSearchResult(
                        categoriesAdapter.getChildCategory(groupPosition, childPosition));
                return true; // we handle the click in the state
            }
        });

        // When subcategories are switched off, tapping a group opens that group's category right
        // away; when they are on, no group listener is set and groups expand.
        if (!GeneralPersistentValueGroup.getInstance().ShowSubcategories.get()) {
            categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(
                        final ExpandableListView parent,
                        final View v,
                        final int groupPosition,
                        final long id) {
                    SearchBrowseCategoriesState.this.openSearchResult(
                            categoriesAdapter.getGroupCategory(groupPosition));
                    return true; // we handle the click in the state
                }
            });
        }

        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    private SearchBrowseCategoriesIntent getBrowseIntent() {

        // An intent that is already of this type is used as it is; any other intent goes through
        // Preconditions.checkNotNull and is then wrapped by the copy constructor.
        final StateIntent stateIntent = getStateIntent();
        final SearchBrowseCategoriesIntent browseIntent;
        if (stateIntent instanceof SearchBrowseCategoriesIntent) {
            browseIntent = (SearchBrowseCategoriesIntent) stateIntent;
        } else {
            browseIntent = new SearchBrowseCategoriesIntent(Preconditions.checkNotNull(stateIntent));
        }

        return browseIntent;
    }

    @Override
    public void onShow(
            final TransitionStyle kind, final Class<? extends com.here.components.states.ActivityState> prev) {
        super.onShow(kind, prev);
        // Hides the soft keyboard every time this state is shown.
        m_activity.hideSoftKeyboard();
    }

    private void openSearchResult(final Category searchCategory) {
        final SearchResultIntent intent = new SearchResultIntent();
        // The coordinate is optional and is only copied when the browse intent has one.
        if (browseIntent.getCoordinate() != null) {
            intent.setCoordinate(browseIntent.getCoordinate());
        }

        intent.setSearchCategory(searchCategory.getCategory().getId());

        // A request code of -1 means no result was asked for; a result is returned only when there
        // is also a callback state.
        if (getRequestCode() != -1 && browseIntent.getCallbackState() != null) {
            // Passes the callback state's class name on before starting the result state for a
            // result under the same request code.
            intent.setCallbackState(browseIntent.getCallbackState().getName());
            m_activity.startStateForResult(intent, getRequestCode());
        } else {
            ((MapStateActivity) m_activity).clearResults();
            intent.addStateFlags(1024);
            m_activity.start(intent);
        }
    }

    /**
     * A simple top bar whose header is the categories title.
     */
    @Override
    public com.here.experience.topbar.BaseTopBarController<TopBarView> createTopBarController() {
        return new com.here.experience.topbar.SimpleTopBarController(m_activity,
                getString(R.string.app_search_categories_header));
    }
}
