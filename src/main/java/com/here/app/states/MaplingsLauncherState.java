/*
 * Map state, matched by one action and the MAPS category, that lets the user pick a maplings
 * subscription from a card drawer and then opens search results for it. onCreate registers the
 * drawer layout and hands it to the presenter built in the constructor, and the presenter reports
 * a pick through subscriptionListener. showSubscriptionResults turns that pick into a
 * SearchResultIntent. While the state is resumed, the map is held in free tracking mode, and
 * onPause puts the earlier mode back. Any touch on the map pops this state.
 */
package com.here.app.states;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.app.maps.R;
import com.here.components.search.SearchResultIntent;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.ContextUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.live.core.data.Subscription;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapTracking;
import com.here.mapcanvas.states.MapStateActivity;

/**
 * Maplings launcher state.
 */
public class MaplingsLauncherState extends HereMapActivityState<HereMapOverlayView> {
    /**
     * Routes intents that carry this action and the MAPS category to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(MaplingsLauncherState.class) {
        @Override
        public void initialize() {
            addActions(new String[]{"com.here.intent.action.ACTION_MAPLINGS_LAUNCHER"});
            addCategories("com.here.intent.category.MAPS");
        }
    };

    private static final String TAG = MaplingsLauncherState.class.getSimpleName();

    private final MapStateActivity mapStateActivity;
    private final MaplingsPresenter presenter;

    /**
     * Holds the tracking mode that onResume saved before switching to free mode, and onPause
     * restores it. onPause therefore relies on onResume having run first.
     */
    private MapTracking.TrackingMode previousTrackingMode;

    public MaplingsLauncherState(MapStateActivity activity) {
        super(activity);
        mapStateActivity = activity;
        // subscriptionListener is declared further down, but field initializers run before the
        // constructor body, so createPresenter already sees it set.
        presenter = createPresenter();
    }

    /**
     * Navigate to the search results for the specific subscription.
     *
     * @param subscription The selected subscription.
     */
    private void showSubscriptionResults(Subscription subscription) {
        // The center can be null. In that case the coordinate extra is left unset and
        // SearchResultIntent.getCoordinate returns null.
        GeoCoordinate geoCoordinate = getMap().getCenter();
        // Uses the channel name when the subscription's own name is null or empty. For example,
        // name "" with channel "Cafes" gives the query "Cafes".
        String name = TextUtils.isEmpty(subscription.name)
                ? subscription.channel.name : subscription.name;

        SearchResultIntent intent = new SearchResultIntent();
        intent.setQuery(name);
        intent.setNewQuery(true);
        intent.setLoadIcons(true);
        if (geoCoordinate != null) {
            intent.setCoordinate(geoCoordinate);
        }
        intent.setMaplingsSubscriptionId(subscription.id);
        // Replaces the FULLSCREEN default that getInitialDrawerState falls back to when no drawer
        // state is set.
        intent.setInitialDrawerState(DrawerState.COLLAPSED);
        start(intent);
    }

    MaplingsPresenter createPresenter() {
        MaplingsModel maplingsModel = new MaplingsModel(mapStateActivity, this);
        return new MaplingsPresenter(maplingsModel, mapStateActivity, subscriptionListener);
    }

    private final MaplingsPresenter.SubscriptionListener subscriptionListener =
            new MaplingsPresenter.SubscriptionListener() {
        @Override
        public void onSubscriptionSelected(Subscription subscription) {
            MaplingsLauncherState.this.onSubscriptionSelected(subscription);
        }
    };

    void onSubscriptionSelected(Subscription subscription) {
        showSubscriptionResults(subscription);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The cast assumes the root of this layout is a CardDrawer, and the registered view must
        // not be null.
        CardDrawer drawer = (CardDrawer) ContextUtils.checkNotNull(
                registerView(R.layout.maplings_subscriptions_drawer));
        presenter.setDrawer(drawer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        getMapCanvasView().setTrackingMode(previousTrackingMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();

        MapCanvasView mapCanvasView = getMapCanvasView();
        previousTrackingMode = mapCanvasView.getTrackingMode();
        mapCanvasView.setTrackingMode(MapTracking.TrackingMode.FREE_MODE);
    }

    @Override
    public void onTouch(MotionEvent event) {
        // The state is popped before the event is passed on, so every touch on the map leaves the
        // launcher.
        popState();
        super.onTouch(event);
    }
}
