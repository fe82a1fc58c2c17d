/*
 * Shows an in-car route preview whose top bar carries the destination name, a back action and,
 * unless car mode started the state, a cancel action. The top bar controller is created once, kept
 * in a field, and retitled on each start so its title follows the current destination. Cancelling
 * starts a new state intent with back-stack clearing data taken from the launch intent, then
 * finishes the map activity. The route card drawer is locked collapsed, and panning the map hands
 * off to the free-map overview state.
 */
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

import com.here.components.widget.DrawerState;
import com.here.components.utils.Strings;
import com.here.components.widget.TransitionStyle;
import com.here.experience.topbar.BaseTopBarController;

public class HereInCarRoutePreviewState extends InCarRoutePreviewState {

    /**
     * Set on the first createTopBarController call and reused afterwards; it stays null until
     * then, so onDoStart skips retitling.
     */
    @Nullable
    public RoutePreviewTopBarController routePreviewTopBarController;

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // Built only once, so later destination changes reach the bar through setTitle rather than
        // a rebuild.
        if (routePreviewTopBarController == null) {
            // A missing extra reads as false, which keeps the cancel button.
            boolean startedByCarMode = getIntent().getBooleanExtra("com.here.intent.extra.EXTRA_STARTED_BY_CAR_MODE", false);
            TopBarView.CancelAction cancelAction = new TopBarView.CancelAction() {
                @Override
                public void onClick() {
                    onCancelButtonClick();
                }
            };
            // The cancel button is hidden when the state was started from car mode
            routePreviewTopBarController = new HereInCarRoutePreviewState.RoutePreviewTopBarController(m_destination != null ? Strings.nullToEmpty(m_destination.getName()) : "", m_mapActivity, startedByCarMode ? null : cancelAction);
        }
        return routePreviewTopBarController;
    }

    public void onCancelButtonClick() {
        StateIntent stateIntent = new StateIntent(m_mapActivity, MainActivity.class);
        stateIntent.putExtra("com.here.intent.extra.STATE_FLAGS", 1024);
        // Either extra may be absent; the defaults below depend on which ones were supplied.
        String clearAction = getIntent().getStringExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_ACTION");
        String[] clearCategories = getIntent().getStringArrayExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_CATEGORIES");
        // The default category applies only when both extras are missing. For example, with
        // neither extra the intent gets the drive-assistance action and the drive category. With
        // an action but no categories, no category is added. With categories but no action, those
        // categories get the default action.
        boolean clearCategoriesEmpty = clearCategories == null || clearCategories.length == 0;
        if (clearCategoriesEmpty && clearAction == null) {
            clearCategories = new String[]{"com.here.intent.category.DRIVE"};
        }
        if (clearAction == null) {
            clearAction = "com.here.intent.action.DRIVE_ASSISTANCE";
        }
        stateIntent.setAction(clearAction);
        // The null check is needed because an action with no categories leaves clearCategories
        // null.
        if (clearCategories != null) for (String category : clearCategories) {
            stateIntent.addCategory(category);
        }
        // The next state is started before this activity finishes.
        m_mapActivity.start(stateIntent);
        m_mapActivity.finish();
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        // The route card drawer stays collapsed: the user can't drag it.
        m_routeCardDrawer.setScrollable(false);
        m_routeCardDrawer.setState(DrawerState.COLLAPSED, TransitionStyle.INSTANT);
    }

    @Override
    public void onDoStart() {
        super.onDoStart();
        // A null destination or a null name both yield an empty title.
        String placeName = m_destination != null ? Strings.nullToEmpty(m_destination.getName()) : "";
        if (routePreviewTopBarController != null) {
            routePreviewTopBarController.setTitle(placeName);
        }
    }

    @Override
    public void onPanStart() {
        super.onPanStart();
        // Panning leaves the preview for the free-map overview state, started through m_activity.
        StateIntent intent = new StateIntent(HereRouteOverviewFreeMapState.class);
        m_activity.start(intent);
    }

    public HereInCarRoutePreviewState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    public static class RoutePreviewTopBarController extends BaseTopBarController<TopBarView> {

        @NonNull
        public final TopBarView.BackAction routeInfoPresenter;

        @NonNull
        public TopBarView.TitleAction placeInfo;

        @Nullable
        public final TopBarView.CancelAction cancelListener;

        public RoutePreviewTopBarController(@Nullable String placeName, @NonNull MapStateActivity activity, @Nullable TopBarView.CancelAction cancelListener) {
            // The back action uses the default back behaviour built from the activity passed in.
            routeInfoPresenter = createDefaultBackButtonBehavior(activity);

            // A null place name becomes an empty title.
            placeInfo = new TopBarView.TitleAction(Strings.nullToEmpty(placeName));

            this.cancelListener = cancelListener;
        }

        /**
         * Replaces the title action, on the bar too once it is shown.
         */
        public void setTitle(@NonNull String placeName) {
            // Before the bar is shown the view is null, so only the field changes, and initView
            // adds the new title later.
            TopBarView view = getTopBarView();
            if (view != null) {
                view.removeAction(placeInfo);
            }
            placeInfo = new TopBarView.TitleAction(placeName);
            if (view != null) {
                view.setAction(placeInfo);
            }
        }

        @Override
        public void initView(@NonNull TopBarView view) {
            // Resetting first keeps repeated init calls from stacking duplicate titles and
            // actions.
            view.resetToDefault();
            // Actions are added as title, then back, then cancel if one was given.
            view.setAction(placeInfo);
            view.setAction(routeInfoPresenter);
            if (cancelListener != null) {
                view.setAction(cancelListener);
            }
        }
    }
}
