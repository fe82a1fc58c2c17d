package com.here.app.states;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.MainActivity;
import com.here.app.states.routeplanner.HereRouteOverviewFreeMapState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.widget.TopBarView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.routeview.incar.InCarRoutePreviewState;

import shared.core.app.RoutePreviewDrawerController;
import shared.core.app.topbar.TopBarBackAction;
import shared.core.app.topbar.TopBarController;
import com.here.components.widget.DrawerState;
import com.here.components.utils.Strings;
import shared.core.routeplanner.topbar.TopBarTitle;

public class HereInCarRoutePreviewState extends InCarRoutePreviewState {

    @Nullable
    public RoutePreviewTopBarController topBarController3;

    @NonNull
    public final RoutePreviewDrawerController bottomSheet;

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        // Built once and reused, so whether the cancel button shows is fixed by the intent seen on
        // first creation.
        if (topBarController3 == null) {
            boolean startedByCarMode = getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
            TopBarView.CancelAction cancelListener = new TopBarView.CancelAction() {
                @Override
                public void onClick() {
                    onCancelButtonClick();
                }
            };
            // The cancel button is hidden when the state was started from car mode
            topBarController3 = new HereInCarRoutePreviewState.RoutePreviewTopBarController(destination != null ? Strings.nullToEmpty(destination.getName()) : "", m_mapActivity, startedByCarMode ? null : cancelListener);
        }
        return topBarController3;
    }

    /**
     * Leaves the preview by starting MainActivity with the back-stack clear action and categories
     * from the launching intent, falling back to drive defaults.
     */
    public void onCancelButtonClick() {
        StateIntent stateIntent = new StateIntent(m_mapActivity, MainActivity.class);
        stateIntent.putExtra("com.here.intent.extra.STATE_FLAGS", 1024);
        String clearAction = getIntent().getStringExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_ACTION");
        String[] clearCategories = getIntent().getStringArrayExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_CATEGORIES");
        boolean clearCategoriesEmpty = clearCategories == null || clearCategories.length == 0;
        // The DRIVE category is added only when the caller gave neither an action nor categories;
        // a caller-supplied action with no categories gets no category at all.
        if (clearCategoriesEmpty && clearAction == null) {
            clearCategories = new String[]{"com.here.intent.category.DRIVE"};
        }
        // The action falls back to drive assistance even when categories were supplied.
        if (clearAction == null) {
            clearAction = "com.here.intent.action.DRIVE_ASSISTANCE";
        }
        stateIntent.setAction(clearAction);
        // clearCategories stays null when an action was given without categories, so this null
        // check is required.
        if (clearCategories != null) for (String category : clearCategories) {
            stateIntent.addCategory(category);
        }
        m_mapActivity.start(stateIntent);
        m_mapActivity.finish();
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        bottomSheet.drawer.listener = bottomSheet;
        bottomSheet.bind(routeCardDrawer);
        bottomSheet.draggable = false;
        bottomSheet.state = DrawerState.COLLAPSED;
        bottomSheet.setMode(3);
    }

    @Override
    public void onDoStart() {
        // The title is refreshed on every start, so a destination set after the controller was
        // built still shows; with no destination it is empty.
        String placeName = destination != null ? Strings.nullToEmpty(destination.getName()) : "";
        if (topBarController3 != null) {
            topBarController3.placeInfo.title = placeName;
        }
    }

    @Override
    public void onPanStart() {
        StateIntent intent = new StateIntent(HereRouteOverviewFreeMapState.class);
        m_activity.start(intent);
    }

    public HereInCarRoutePreviewState(@NonNull MapStateActivity activity) {
        super(activity);

        bottomSheet = new RoutePreviewDrawerController(activity, this);
    }

    public static class RoutePreviewTopBarController extends TopBarController<TopBarView> {

        @NonNull
        public final TopBarView.BackAction routeInfoPresenter;

        @NonNull
        public final TopBarTitle placeInfo;

        @Nullable
        public final TopBarView.CancelAction cancelListener;

        public RoutePreviewTopBarController(@Nullable String placeName, @NonNull MapStateActivity activity, @Nullable TopBarView.CancelAction cancelListener) {
            routeInfoPresenter = new TopBarBackAction(this, activity);
            
            placeInfo = new TopBarTitle(placeName);
            placeInfo.title = placeName;

            this.cancelListener = cancelListener;
        }

        @Override
        public void configure(@NonNull TopBarView view) {
            // Clearing first keeps repeated configure calls from stacking duplicate titles and
            // actions.
            view.clear();
            view.addTitle(placeInfo);
            view.addBackAction(routeInfoPresenter);
            // A null listener means no cancel button, which is how car-mode starts hide it.
            if (cancelListener != null) {
                view.addCancelAction(cancelListener);
            }
        }
    }
}
