/*
 * Shows a feedback menu as a map-backed screen state with three list entries: an in-app feedback
 * state, a support web page and a map feedback web page. onCreate registers the menu layout and
 * tints the entry icons, onShow makes the menu visible and attaches the click handlers, and onHide
 * hides it again. menuView is assigned only in onCreate, so the show and hide callbacks depend on
 * onCreate having run first. The map feedback entry reads the current map's center and zoom level
 * and passes them as query parameters to a web page chosen by the active server configuration.
 */
package com.here.app.states;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.app.MainActivity;
import com.here.app.maps.R;
import com.here.app.components.widget.UiStubData;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereSimpleListItem;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.TitleTopBarController;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.Locale;

/**
 * Feedback Menu
 */
public class FeedbackMenuState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * The matcher is set up with the maps category; how states are matched against it is decided
     * by SimpleStateIntentMatcher.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(FeedbackMenuState.class) {
        @Override
        public void initialize() {
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Placeholder layout and title for this state, with the same title string used by the top bar.
     */
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_feedback_menu_title;
        }
    };

    private View menuView;

    public FeedbackMenuState(MapStateActivity mapActivity) {
        super(mapActivity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setMapOverlayId(R.layout.map_overlay_buttons);
        menuView = registerView(R.layout.feedback_menu_state);
        // Runs after registerView because the list items are looked up by id through the activity.
        initListIcons();
    }

    /**
     * Each cast assumes the id resolves to a HereSimpleListItem; a missing view fails with a
     * NullPointerException and a different type fails with a ClassCastException.
     */
    private void initListIcons() {
        HereSimpleListItem item = (HereSimpleListItem) m_mapActivity.findViewById(R.id.npsFeedbackListItem);
        item.setCompoundDrawablesWithIntrinsicBounds(getTintedDrawable(R.drawable.icon_feedback_nps),
                null, null, null);

        item = (HereSimpleListItem) m_mapActivity.findViewById(R.id.supportFeedbackListItem);
        item.setCompoundDrawablesWithIntrinsicBounds(getTintedDrawable(R.drawable.icon_feedback_support),
                null, null, null);

        item = (HereSimpleListItem) m_mapActivity.findViewById(R.id.mapFeedbackListItem);
        item.setCompoundDrawablesWithIntrinsicBounds(getTintedDrawable(R.drawable.icon_feedback_map),
                null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        HereSideMenuActivityContainer activityContainer = getActivityContainer();
        // The side menu container is disabled only when one is present.
        if (activityContainer != null) {
            activityContainer.setEnabled(false);
        }
    }

    @Override
    public void onShow(TransitionStyle touchModule, Class<? extends ActivityState>
            fromState) {
        super.onShow(touchModule, fromState);
        menuView.setVisibility(View.VISIBLE);
        // Listeners are set again on every show, and each call replaces the previous listener, so
        // repeated shows do not stack handlers.
        setupClickListeners();
    }

    private void setupClickListeners() {
        // Built once per setupClickListeners call and captured by the listener, so each click
        // starts the same intent.
        final StateIntent feedbackNpsIntent = createStateIntent(FeedbackNpsState.class);
        m_mapActivity.findViewById(R.id.npsFeedbackListItem).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                m_mapActivity.startActivity(feedbackNpsIntent);
                Analytics.log(new AnalyticsEvent.NpsFeedback());
            }
        });

        m_mapActivity.findViewById(R.id.supportFeedbackListItem).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/contact/"));
                m_mapActivity.startActivity(intent);
                Analytics.log(new AnalyticsEvent.SupportFeedback());
            }
        });

        m_mapActivity.findViewById(R.id.mapFeedbackListItem).setOnClickListener(new View.OnClickListener
                () {
            @Override
            public void onClick(View view) {
                // An empty string means no valid map center, and the analytics event records that
                // as false.
                final String coordinateString = getCoordinateString();
                final Intent intent = new Intent(Intent.ACTION_VIEW, buildFeedbackUri
                        (coordinateString));
                m_mapActivity.startActivity(intent);
                Analytics.log(new AnalyticsEvent.MapFeedback(!TextUtils.isEmpty(
                        coordinateString), "Feedback"));
            }
        });
    }

    private StateIntent createStateIntent(Class<? extends ActivityState> stateClass) {
        // Targets MainActivity and names the state class to open there.
        final StateIntent stateIntent = new StateIntent(m_activity, MainActivity.class);
        stateIntent.setTargetState(stateClass);
        return stateIntent;
    }

    @Override
    public void onHide(TransitionStyle touchModule, Class<? extends ActivityState>
            toState) {
        super.onHide(touchModule, toState);
        menuView.setVisibility(View.GONE);
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        final String title = getResources().getString(R.string.app_feedback_menu_title);
        return new TitleTopBarController(title);
    }

    /**
     * appendQueryParameter encodes each value. An empty coordinate still produces a coord
     * parameter with no value, and the zoom is a whole number, so a zoom of 14.6 is sent as "15".
     */
    private Uri buildFeedbackUri(String coordinateString) {
        return Uri.parse(getFeedbackBaseUrl()).buildUpon()
                .appendQueryParameter("appId", "YOUR_APP_ID")
                .appendQueryParameter("coord", coordinateString)
                .appendQueryParameter("zoomLevel", getZoomLevelString())
                .appendQueryParameter("inputDevice", "touch")
                .appendQueryParameter("locale", Locale.getDefault().toString())
                .build();
    }

    private String getFeedbackBaseUrl() {
        // The production page is used only when the server configuration is PRODUCTION; any other
        // configuration gets the staging page.
        return Servers.INSTANCE.m_serverConfig == ServerConfig.PRODUCTION ?
                "https://mapfeedback.example/index.html?" :
                "https://stg.mapfeedback.example/index.html?";
    }

    private String getCoordinateString() {
        final HereMap map = getCurrentMap();
        final GeoCoordinate geoCoordinate = map.getCenter();
        // Locale.US keeps a decimal point whatever the device locale is, and %f gives six
        // decimals, so 52.5 and 13.4 become "52.500000,13.400000". A null or invalid center gives
        // "".
        return null != geoCoordinate && geoCoordinate.isValid() ? String.format(Locale.US,
                "%f,%f", geoCoordinate.getLatitude(), geoCoordinate.getLongitude()) : "";
    }

    private String getZoomLevelString() {
        final HereMap map = getCurrentMap();
        final double zoomLevel = map.getZoomLevel();
        // Math.round rounds halves upward and returns a long, so 14.5 becomes "15".
        return String.valueOf(Math.round(zoomLevel));
    }

    private HereMap getCurrentMap() {
        return getMapCanvasView().getMap();
    }

    private Drawable getTintedDrawable(int drawableId) {
        // mutate gives this drawable its own state, so the color filter does not change other
        // drawables loaded from the same resource.
        Drawable drawable = getResources().getDrawable(drawableId).mutate();
        // SRC_IN keeps the icon's alpha shape and fills it with the theme's foreground color.
        drawable.setColorFilter(
                ThemeUtils.getColor(getContext(), R.attr.colorForeground5),
                PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
