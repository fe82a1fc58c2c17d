/*
 * Map activity state that shows a card drawer for picking maplings content: a category list that
 * leads to subscriptions, or subscriptions alone, depending on a feature flag. The presenter is
 * chosen in the constructor from the same flag. It calls back through m_view, whose list updates
 * are deferred until the drawer is expanded and its animator is idle. The presenter and picker
 * listeners are bound in onStart and cleared in onStop. Picking a subscription starts a
 * search-results state at the current map centre, and any map touch pops this state.
 */
package com.here.experience.maplings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.HereComponentsFeatures;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.DataStoreProvider;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.AbstractHereDrawerAnimator;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.R;
import com.here.live.core.data.Subscription;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapIntent;
import com.here.mapcanvas.states.MapIntentHelper;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.components.search.SearchResultIntent;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Maplings launcher state.
 */
public class MaplingsLauncherState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Matches state intents with the maplings launcher action in the maps category.
     * MaplingsButtonListener starts this state with that same action string.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(MaplingsLauncherState.class) {
        @Override
        public final void initialize() {
            addActions("com.here.intent.action.ACTION_MAPLINGS_LAUNCHER");
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * The drawer and its child views are inflated or looked up lazily by the getters below and
     * cached in these fields. Read them through the getters, which also null-check them.
     */
    private CardDrawer m_drawer;
    private SubscriptionPickerView m_pickerView;
    private CategoryPickerView m_categoryView;
    private MaplingsSubscriptionsErrorView m_errorView;
    /**
     * Fixed at construction. It receives m_view in onStart and drops it in onStop.
     */
    private final MaplingsLauncherContract.Presenter m_presenter;

    /**
     * Forwards the pick to the presenter, then resets the overlay top area that
     * hideOverlayControls shifted up when the state was shown.
     */
    private final PickerView.Listener<Subscription> m_subscriptionSelectListener = new PickerView.Listener<Subscription>() {
        @Override
        public void onItemClick(Subscription item) {
            m_presenter.select(item);

            // Reset the offset of the map overlay top area.
            getMapOverlayView().offsetTopArea(0);
        }
    };

    /**
     * Tells the presenter first. Then it sets the subscription picker's header to the picked
     * category's icon and label, and logs the category id.
     */
    private final PickerView.Listener<Category> m_categorySelectListener = new PickerView.Listener<Category>() {
        @Override
        public void onItemClick(Category item) {
            m_presenter.select(item);

            setPickerTitleDrawable(getSubscriptionPickerView(),
                    ContextCompat.getDrawable(getContext(), item.getIcon()));
            setPickerTitleText(getSubscriptionPickerView(), getResources().getString(item.getLabel()));

            Analytics.log(new AnalyticsEvent.MaplingsCategoryClick(item.getId()));
        }
    };

    private final View.OnClickListener m_retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            m_presenter.retry();
        }
    };

    /**
     * View side of the presenter contract. Both list updates go through post, so they apply only
     * once the drawer has settled. Subscription selection and errors act at once.
     */
    private final MaplingsLauncherContract.View m_view = new MaplingsLauncherContract.View() {
        @Override
        public void showSubscriptions(final Collection<Subscription> subscriptions) {
            post(new Runnable() {
                @Override
                public void run() {
                    setSubscriptions(subscriptions);
                }
            });
        }

        @Override
        public void showCategories(final Collection<Category> categories) {
            post(new Runnable() {
                @Override
                public void run() {
                    setCategories(categories);
                }
            });
        }

        @Override
        public void showSubscription(Subscription subscription) {
            startSearchResultsState(subscription);
        }

        @Override
        public void showError() {
            showErrorView();
        }
    };

    /**
     * Takes the loader directly; the public constructor builds one from the registered store. The
     * search area provider reads the map's bounding box on every getArea call, so the presenter
     * gets the area visible when it asks, not the area at construction.
     */
    MaplingsLauncherState(MapStateActivity mapStateActivity, SubscriptionLoader subscriptionLoader) {
        super(mapStateActivity);

        final SearchAreaProvider searchArea = new SearchAreaProvider() {

            @Override
            public GeoBoundingBox getArea() {
                return getMapCanvasView().getMap().getBoundingBox();
            }
        };

        // The same flag also picks the drawer layout, its snap height, the title setup and the
        // back handling. Presenter and views match only while the flag reads the same each time.
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled()) {
            m_presenter = new CategoryPickerPresenter(subscriptionLoader, searchArea);
        } else {
            m_presenter = new SubscriptionPickerPresenter(subscriptionLoader, searchArea);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setMapOverlayId(R.layout.map_overlay_buttons);

        // Hide the side menu handle while the launcher is shown.
        HereSideMenuActivityContainer container = getActivityContainer();
        if (container != null) {
            container.setShowMenuHandle(false);
        }

        // Called for its side effect. The drawer must be inflated and configured before
        // configurePickerTitle looks up views inside it.
        getDrawer();
        configurePickerTitle();
    }

    @Override
    public void onStart() {
        super.onStart();

        getMapCanvasView().setTrackingMode(HereMap.TrackingMode.FREE_MODE);

        // On reload, the map intent's settings are reapplied to the view configuration. A "my
        // location" intent recentres only when positioning returns a non-null, valid coordinate;
        // otherwise the centre applied from the intent stays.
        if (getStartData().isReload()) {
            MapIntent mapIntent = new MapIntent(getStateIntent());
            MapViewConfiguration configuration = getMapViewConfiguration();
            MapIntentHelper.applyMapIntentToConfiguration(mapIntent, configuration);

            // Center the map on the current position only if a valid position is available.
            if (mapIntent.isMyLocation()) {
                GeoCoordinate pos = PositioningManagerAdapter.getPosition(getContext());

                if (pos != null && pos.isValid()) {
                    configuration.setCenter(pos);
                }
            }
        }

        // Paired with the clearing in onStop: listeners and the presenter's view exist only
        // between start and stop.
        getSubscriptionPickerView().setListener(m_subscriptionSelectListener);
        getCategoryPickerView().setListener(m_categorySelectListener);
        m_presenter.attachView(m_view);
    }

    @Override
    public void onShow(TransitionStyle transitionStyle, Class<? extends ActivityState> invokerClass) {
        super.onShow(transitionStyle, invokerClass);
        // Moves the overlay top area out of view while the drawer is expanded. The subscription
        // listener moves it back to offset 0.
        hideOverlayControls();
        setDrawerState(DrawerState.EXPANDED);
    }

    @Override
    public void onHide(TransitionStyle transitionStyle, Class<? extends ActivityState> targetClass) {
        super.onHide(transitionStyle, targetClass);
        // Hides the drawer so it is not left expanded over the next state.
        setDrawerState(DrawerState.HIDDEN);
    }

    @Override
    public void onStop() {
        super.onStop();

        getSubscriptionPickerView().setListener(null);
        getCategoryPickerView().setListener(null);
        m_presenter.detachView();
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Any map touch pops this launcher, and only then passes the event to the base handling.
        popState();
        super.onTouch(event);
    }

    /**
     * With the category picker enabled and subscriptions showing, back returns to the category
     * list and is consumed. In every other case the base state decides.
     */
    @Override
    public boolean onBackPressed() {
        boolean backPressed;
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled()
                && getSubscriptionPickerView().getVisibility() == View.VISIBLE) {
            showCategoryPicker();
            backPressed = true;
        } else {
            backPressed = super.onBackPressed();
        }
        return backPressed;
    }

    /**
     * Keeps the layers and position buttons hidden whenever map controls are shown for this state.
     * A null overlay is skipped.
     */
    @Override
    public void showMapControls() {
        HereMapOverlayView view = getMapOverlayView();
        if (view != null) {
            view.setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, false);
            view.setControlVisible(MapOverlayView.OverlayControl.POSITION_BUTTON, false);
        }
    }

    /**
     * On the first call, inflates and registers the flag-selected layout, throwing if registerView
     * returns null. Fullscreen and collapsed snap points are removed. EXPANDED is set to an
     * absolute height read from the flag-selected dimension resource.
     */
    private CardDrawer getDrawer() {
        if (m_drawer == null) {
            int drawerResId = HereComponentsFeatures.isMaplingsCategoryPickerEnabled() ?
                    R.layout.maplings_categories_drawer :
                    R.layout.maplings_subscriptions_drawer;

            m_drawer = Preconditions.checkNotNull((CardDrawer)registerView(drawerResId), "Drawer not found");
            m_drawer.setScrollable(false);
            m_drawer.removeSnapPoint(DrawerState.FULLSCREEN);
            m_drawer.removeSnapPoint(DrawerState.COLLAPSED);

            int expandedSnapResId = HereComponentsFeatures.isMaplingsCategoryPickerEnabled() ?
                    R.dimen.maplings_category_picker_drawer_expanded_snap_point :
                    R.dimen.maplings_subscription_picker_drawer_expanded_snap_point;
            float expandedSnapPoint = m_drawer.getResources().getDimension(expandedSnapResId);

            m_drawer.setSnapPoint(DrawerState.EXPANDED, HereDrawerSnapPoint.makeAbsolute(expandedSnapPoint));
        }

        return m_drawer;
    }

    private SubscriptionPickerView getSubscriptionPickerView() {
        if (m_pickerView == null) {
            // Found once inside the drawer and cached. checkNotNull throws if the drawer layout
            // lacks this id; the same holds for the other two getters.
            m_pickerView = (SubscriptionPickerView) getDrawer().findViewById(R.id.subscriptionsPicker);
        }

        return Preconditions.checkNotNull(m_pickerView, "Subscription picker view not found");
    }

    private CategoryPickerView getCategoryPickerView() {
        if (m_categoryView == null) {
            m_categoryView = (CategoryPickerView) getDrawer().findViewById(R.id.categoryPicker);
        }

        return Preconditions.checkNotNull(m_categoryView, "Category picker view not found");
    }

    private MaplingsSubscriptionsErrorView getErrorView() {
        if (m_errorView == null) {
            m_errorView = (MaplingsSubscriptionsErrorView) getDrawer().findViewById(R.id.subscriptionLoadingErrorView);
            // The retry listener is wired on the first lookup, so each retry click reaches
            // presenter.retry.
            m_errorView.setRetryListener(m_retryListener);
        }

        return Preconditions.checkNotNull(m_errorView, "Error view not found");
    }

    private void setDrawerState(DrawerState state) {
        getDrawer().setState(state);
    }

    /**
     * Shows only the subscription picker, hiding the error and category views. The picker then
     * gets a new ArrayList copied from the collection.
     */
    private void setSubscriptions(final Collection<Subscription> subscriptions) {
        ViewUtils.updateViewVisibility(getErrorView(), false);
        ViewUtils.updateViewVisibility(getCategoryPickerView(), false);
        ViewUtils.updateViewVisibility(getSubscriptionPickerView(), true);

        SubscriptionPickerView view = getSubscriptionPickerView();
        view.setItems(new ArrayList<>(subscriptions));
    }

    /**
     * Runs the update at once when the drawer is already expanded and its animator is idle.
     * Otherwise the update waits for the animator's next end or cancel; a drawer that is hidden
     * and not animating waits for the next animation. Each callback removes the listener first.
     * Because a cancelled Android animator reports cancel and then end, the runnable still runs
     * only once. Example: subscriptions arriving while onShow expands the drawer appear when the
     * expansion ends.
     */
    private void post(final Runnable runnable) {
        AbstractHereDrawerAnimator animator = Preconditions.checkNotNull(getDrawer().getViewAnimator());
        if (getDrawer().getState() == DrawerState.EXPANDED && !animator.isRunning()) {
            runnable.run();
        } else {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    animator.removeListener(this);
                    runnable.run();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    animator.removeListener(this);
                    runnable.run();
                }
            });
        }
    }

    /**
     * Mirror of setSubscriptions for the category list.
     */
    private void setCategories(Collection<Category> categories) {
        ViewUtils.updateViewVisibility(getErrorView(), false);
        ViewUtils.updateViewVisibility(getSubscriptionPickerView(), false);
        ViewUtils.updateViewVisibility(getCategoryPickerView(), true);

        CategoryPickerView view = getCategoryPickerView();
        view.setItems(new ArrayList<>(categories));
    }

    /**
     * Shows only the error view. Its retry button was wired by getErrorView.
     */
    private void showErrorView() {
        ViewUtils.updateViewVisibility(getErrorView(), true);
        ViewUtils.updateViewVisibility(getSubscriptionPickerView(), false);
        ViewUtils.updateViewVisibility(getCategoryPickerView(), false);
    }

    private void startSearchResultsState(Subscription subscription) {
        final GeoCoordinate coordinate = getMapCanvasView().getMap().getCenter();
        // Uses the subscription name, or the channel name when the name is null or empty.
        final String query = TextUtils.isEmpty(subscription.name) ? subscription.channel.name : subscription.name;

        final SearchResultIntent stateIntent = new SearchResultIntent();
        stateIntent.setSearchQuery(query);
        stateIntent.setNewQuery(true);

        // Added only when the map reports a centre; otherwise the search intent has no coordinate.
        if (coordinate != null) {
            stateIntent.setCoordinate(coordinate);
        }

        // The subscription id goes along with the query. Results open with the drawer collapsed.
        stateIntent.setMaplingsSubscriptionId(subscription.id);
        stateIntent.setInitialDrawerState(DrawerState.COLLAPSED);
        start(stateIntent);
    }

    private void hideOverlayControls() {
        HereMapOverlayView overlayView = getMapOverlayView();
        if (overlayView != null) {
            // A negative offset of the full height moves the area off screen. Example: a 120 px
            // top area gets an offset of -120.
            overlayView.offsetTopArea(-overlayView.getTopAreaHeight());
        }
    }

    /**
     * Runs only with the category picker enabled. All three panels get the categories header icon,
     * and the category list is shown first. The subscription picker's title shows a back arrow and
     * returns to categories on click, matching onBackPressed.
     */
    private void configurePickerTitle() {
        if (HereComponentsFeatures.isMaplingsCategoryPickerEnabled()) {
            final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.maplings_categories_picker_header_icon);
            setPickerTitleDrawable(getCategoryPickerView(), drawable);
            setPickerTitleDrawable(getSubscriptionPickerView(), drawable);
            setPickerTitleDrawable(getErrorView(), drawable);

            showCategoryPicker();

            getSubscriptionPickerView().findViewById(R.id.pickerTitleImageBack).setVisibility(View.VISIBLE);
            getSubscriptionPickerView().findViewById(R.id.pickerTitleArea).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCategoryPicker();
                }
            });
        }
    }

    private void setPickerTitleDrawable(ViewGroup viewGroup, Drawable drawable) {
        // Looked up by the same id in each panel, so every panel passed here must contain
        // subscriptionPickerTitle. The padding comes from a theme attribute.
        HereTextView textView = (HereTextView) viewGroup.findViewById(R.id.subscriptionPickerTitle);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        textView.setCompoundDrawablePadding(ThemeUtils.getDimensionPixelSize(getContext(),
                R.attr.contentPaddingExtraSmallVertical));
    }

    private void setPickerTitleText(ViewGroup viewGroup, String text) {
        HereTextView textView = (HereTextView) viewGroup.findViewById(R.id.subscriptionPickerTitle);
        textView.setText(text);
    }

    /**
     * Throws at construction if no MaplingsDataStore is registered with DataStoreProvider.
     */
    public MaplingsLauncherState(MapStateActivity mapStateActivity) {
        this(mapStateActivity, new SubscriptionLoader(Preconditions.checkNotNull(
                DataStoreProvider.getStore(MaplingsDataStore.STORE), "MaplingsDataStore is not set")));
    }

    /**
     * Toggles only the two pickers and leaves the error view's visibility unchanged.
     */
    private void showCategoryPicker() {
        getCategoryPickerView().setVisibility(View.VISIBLE);
        getSubscriptionPickerView().setVisibility(View.GONE);
    }

    /**
     * Provides search area whenever it is requested.
     */
    interface SearchAreaProvider {
        GeoBoundingBox getArea();
    }
}
