/*
 * Turns a long press on the map canvas into a radial context menu anchored at the touch point,
 * with a top bar that shows the pressed place's title and subtitle or the action under the finger.
 * onShowPress picks the nearest marker that carries a LocationPlaceLink, or else hands the press
 * to the superclass. It then chooses the button set and stores the menu-relative point and the geo
 * coordinate that onLongPress needs to open the menu. The press state (m_placeLink,
 * m_displayablePlaceLink, m_pressedCoordinate) is shared by the action runnables, the selection
 * listener and the asynchronous address callback, which read it through getPlaceLink so a
 * coordinate-only link stands in when nothing resolved. attach must run before presses reach the
 * menu, and detach undoes it.
 */
package com.here.experience.contextmenu;

import android.app.Dialog;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.collections.fragments.PickCollectionDialogFragment;
import com.here.collections.utils.Helpers;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.contextmenu.ContextMenuItemData;
import com.here.components.contextmenu.ContextMenuView;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.core.SimpleActivityLifecycleListener;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.MapObjectData;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.StateIntent;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.ContextMenuTopBarView;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.experience.R;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.share.ShareRequestHelper;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.ReverseGeoLongPressController;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.mapobjects.PlaceLinkMarker;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;


import java.util.Arrays;
import java.util.List;

/**
 * Controller class that handles long press events and shows a {@link ContextMenuView}
 * provided by a {@link HereContextMenuOverlay}.
 *
 * Overrides the usual long press controller to also show a context menu view. The center
 * button of the menu shows a {@link PlaceLinkMarker} icon for places not already on the map.
 */
public class ContextMenuLongPressController extends ReverseGeoLongPressController {

    /**
     * Taken from the overlay in the constructor; while attached it is the map canvas touch
     * interceptor and receives the gestures.
     */
    @NonNull
    public final ContextMenuView m_contextMenuView;
    /**
     * Shows either the place title and subtitle (default) or the data of the item currently under
     * the finger.
     */
    @NonNull
    public final ContextMenuTopBarView m_topBarView;
    /**
     * Supplies icons for the PlaceLinkMarker drawn as the menu's center bitmap.
     */
    @NonNull
    public final PlaceIconStorage m_iconStorage;
    /**
     * Place resolved for the current press; cleared at the start of every onShowPress and set by
     * onLocationPlaceLinkResolved. The address callback compares against it by identity to drop
     * stale results.
     */
    @Nullable
    public LocationPlaceLink m_placeLink;
    /**
     * Display wrapper for m_placeLink; while null, getDisplayablePlaceLink builds a throwaway
     * wrapper on each call instead.
     */
    @Nullable
    public DisplayablePlaceLink m_displayablePlaceLink;

    @NonNull
    public ContextMenuAnalyticsLogger m_analyticsLogger;

    /**
     * Press position relative to the menu view's top-left corner; null until the first
     * onShowPress, and onLongPress refuses to open without it.
     */
    @Nullable
    public PointF m_pressedPoint;
    /**
     * Geo coordinate under the press; used to build a fallback place link and a coordinate
     * subtitle when no place is resolved.
     */
    @Nullable
    public GeoCoordinate m_pressedCoordinate;
    /**
     * True only while a collect action waits for sign-in; cleared when the prompt is dismissed or
     * the activity next resumes.
     */
    public boolean m_savePlaceWaitingForSignIn;

    /**
     * Each constant carries the view tag given to its menu items; DRIVE's tag is shared by both
     * the drive item and the car-mode item.
     */
    public enum ActionType {
        COLLECT("contextMenuCollectAction"),
        SHARE("contextMenuShareAction"),
        DIRECTIONS("contextMenuDirectionsAction"),
        DRIVE("contextMenuDriveAction");

        @NonNull
        public final String m_viewTag;

        ActionType(@NonNull String viewTag) {
            m_viewTag = viewTag;
        }

        @NonNull
        public String getViewTag() {
            return m_viewTag;
        }
    }

    /**
     * Selects which list getButtons returns.
     */
    public enum ActionSetType {
        GENERAL, MY_LOCATION
    }

    /**
     * Same runnable as m_manageCollectedItem; only the label differs.
     */
    public final @NonNull ContextMenuItemData m_collectItem;
    /**
     * In neither button list; the selection listener only uses it as top-bar data when the hovered
     * collect item belongs to a favorite place.
     */
    public final @NonNull ContextMenuItemData m_manageCollectedItem;

    /**
     * Order as built in the constructor: collect, share, directions, drive.
     */
    public final @NonNull List<ContextMenuItemData> m_buttonsGeneral;

    /**
     * Used when the press hits the position marker: collect, share, car mode, and no directions
     * item.
     */
    public final @NonNull List<ContextMenuItemData> m_buttonsMyLocation;

    /**
     * Like every action below, it returns without logging when the activity state is not shown. It
     * reads m_placeLink directly, so on a coordinate-only press it shares nothing yet still logs
     * SHARE.
     */
    public final @NonNull Runnable m_actionShare = new Runnable() {
        @Override
        public void run() {
            if (!getActivityState().isShown()) {
                return;
            }
            if (m_placeLink != null) {
                ShareRequestHelper.sharePlace(m_placeLink, null, getActivity());
            }
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.SHARE);
        }
    };

    /**
     * Opens place details, then either shows the collection picker or a sign-in prompt whose
     * follow-up is handled by m_activityLifecycleListener.
     */
    public final @NonNull Runnable m_actionCollect = new Runnable() {
        @Override
        public void run() {
            if (!getActivityState().isShown()) {
                return;
            }
            final MapStateActivity activity = getActivity();

            // getPlaceLink may return a link built from the pressed coordinate, so collect also
            // works when nothing resolved.
            final LocationPlaceLink placeLink = getPlaceLink();
            if (placeLink == null) {
                return;
            }
            openPlaceDetails(placeLink);
            // When signed out, the flag plus the lifecycle listener let the picker appear after
            // the user returns from sign-in; dismissing the prompt clears both so nothing fires
            // later.
            if (!HereAccountManager.isSignedIn()) {
                m_savePlaceWaitingForSignIn = true;
                final Dialog dialog = Helpers.createSignInPrompt(activity,
                        R.string.experience_sign_in_landing_message_place,
                        dialogInterface -> {
                            m_savePlaceWaitingForSignIn = false;
                            activity.removeLifecycleListener(m_activityLifecycleListener);
                        });
                // Registered before the dialog is shown so a resume caused by the sign-in flow is
                // observed.
                activity.addLifecycleListener(m_activityLifecycleListener);
                dialog.show();
            } else {
                PickCollectionDialogFragment.show(activity.getSupportFragmentManager(), placeLink, null);
            }
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.COLLECT);
        }
    };

    /**
     * Starts route planning to the pressed place with routing begun on show; with no place link it
     * does nothing but still logs.
     */
    public final @NonNull Runnable m_actionGetDirections = new Runnable() {
        @Override
        public void run() {
            if (!getActivityState().isShown()) {
                return;
            }
            final LocationPlaceLink placeLink = getPlaceLink();
            if (placeLink != null) {
                final GetDirectionsIntent directionsIntent = new GetDirectionsIntent();
                directionsIntent.addStateFlags(256);
                directionsIntent.setStartRoutingOnShow(true);
                directionsIntent.setDestinationPlaceLink(placeLink);
                getActivity().start(directionsIntent);
            }
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.GETDIRECTIONS);
        }
    };

    /**
     * Without GPS a dialog offering location settings is shown instead of navigating; otherwise a
     * route calculation intent in the drive category is started, with extras naming the maps
     * action and category for clearing the back stack.
     */
    public final @NonNull Runnable m_actionDriveTo = new Runnable() {
        @Override
        public void run() {
            if (!getActivityState().isShown()) {
                return;
            }
            final LocationPlaceLink placeLink = getPlaceLink();
            if (placeLink != null) {
                final MapStateActivity activity = getActivity();
                if (!PositioningManagerAdapter.isGpsAvailable(getActivity())) {
                    showNoGpsDialog(activity);
                } else {
                    HereIntent intent = new HereIntent("com.here.intent.action.ROUTE_CALCULATION");
                    intent.addCategory("com.here.intent.category.DRIVE");
                    intent.setPlaceLink(placeLink);
                    intent.putExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_ACTION", "com.here.intent.action.MAPS");
                    intent.putExtra("com.here.intent.extra.EXTRA_BACKSTACK_CLEAR_CATEGORIES",
                            new String[]{"com.here.intent.category.MAPS"});
                    getActivity().startActivity(intent);
                }
            }
            // Logged even when there was no place link or GPS was unavailable.
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.DRIVE);
        }
    };

    /**
     * Independent of the pressed place; it only needs GPS, and it logs the same DRIVE action as
     * m_actionDriveTo.
     */
    public final @NonNull Runnable m_actionCarMode = new Runnable() {
        @Override
        public void run() {
            if (!getActivityState().isShown()) {
                return;
            }
            final MapStateActivity activity = getActivity();
            if (!PositioningManagerAdapter.isGpsAvailable(getActivity())) {
                showNoGpsDialog(activity);
            } else {
                StateIntent intent = new StateIntent("com.here.intent.action.DRIVE_ASSISTANCE");
                intent.setDriveAssistanceEntryPoint(AnalyticsEvent.DriveAssistanceStarted.EntryPoint.CURRENTLOCATIONCONTEXTUALMENU);
                intent.addStateFlags(1024);
                activity.startActivity(intent);
            }
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.DRIVE);
        }
    };

    /**
     * Keeps the top bar in step with the finger: hovering an item shows that item, hovering
     * nothing shows the place, releasing hides the bar.
     */
    public final @NonNull ContextMenuView.OnSelectionChangedListener m_selectionListener = new ContextMenuView.OnSelectionChangedListener() {
        @Override
        public void onIdleSelectionCandidateChanged(@Nullable ContextMenuItemData itemData) {
            // Candidate changes can still arrive while the menu animates shut; updating the bar
            // then would show it over a closed menu.
            if (!m_contextMenuView.isOpen()) {
                // the context menu is closed or closing
                return;
            }
            if (itemData != null) {
                final LocationPlaceLink placeLink = getPlaceLink();
                final ContextMenuItemData focusedItem;
                // Example: hovering collect on a place whose isFavorite() is true shows the
                // "collected" label; any other item, or a non-favorite place, shows the hovered
                // item itself.
                if (itemData == m_collectItem && placeLink != null && placeLink.isFavorite()) {
                    focusedItem = m_manageCollectedItem;
                } else {
                    focusedItem = itemData;
                }
                m_topBarView.setData(focusedItem);
                // The title comes from the place, not the item, so the user still sees which place
                // the action applies to.
                m_topBarView.setTitle(getPlaceTitle());
                m_topBarView.show();
            } else {
                // A null candidate means the finger left every item, so the bar falls back to
                // place title and subtitle.
                showDefaultTopBar();
            }
        }

        @Override
        public void onItemSelected(@Nullable ContextMenuItemData itemData) {
            m_topBarView.hide();
        }

        // Details are not opened here; the one-shot m_dropPinListener waits until the menu reports
        // CLOSED before opening them.
        @Override
        public void onContextButtonSelected() {
            m_contextMenuView.close();
            m_topBarView.hide();
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.PIN);
            m_contextMenuView.addStateListener(m_dropPinListener);
        }

        @Override
        public void onNoItemSelected() {
            m_topBarView.hide();
            m_analyticsLogger.logActionEvent(AnalyticsEvent.ContextualMenuAction.Action.DISMISS);
        }
    };

    /**
     * Is registered when users release over the center button (pin) of the menu.
     */
    public final @NonNull ContextMenuView.OnStateChangeListener m_dropPinListener = new ContextMenuView.OnStateChangeListener() {
        // Removes itself on the first CLOSED state, so later closes of the menu do not reopen
        // details.
        @Override
        public void onStateChanged(@NonNull ContextMenuView.State menuState) {
            if (menuState == ContextMenuView.State.CLOSED) {
                m_contextMenuView.removeStateListener(this);

                final LocationPlaceLink placeLink = getPlaceLink();
                if (placeLink != null) {
                    openPlaceDetails(placeLink);
                }
            }
        }
    };

    /**
     * One-shot: removes itself on the first resume. The picker appears only if the flag is still
     * set, a place link exists and the user is now signed in.
     */
    public final @NonNull BaseActivity.ActivityLifecycleListener m_activityLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public void onActivityResumed(@NonNull BaseActivity activity) {
            getActivity().removeLifecycleListener(m_activityLifecycleListener);
            if (m_savePlaceWaitingForSignIn) {
                m_savePlaceWaitingForSignIn = false;
                final LocationPlaceLink placeLink = getPlaceLink();
                if (placeLink == null) {
                    return;
                }
                if (HereAccountManager.isSignedIn()) {
                    PickCollectionDialogFragment.show(getActivity().getSupportFragmentManager(), placeLink, null);
                }
            }
        }
    };

    public ContextMenuLongPressController(
            @NonNull MapActivityState element,
            @NonNull MapStateActivity activity,
            @NonNull HereContextMenuOverlay hereContextMenuOverlay,
            @NonNull ContextMenuAnalyticsLogger analyticsLogger) {
        // Every item is built here once; the lists and runnables then reuse these instances for
        // all presses.
        super(element, activity);
        m_iconStorage = new PlaceIconStorage(activity.getApplicationContext());

        // The overlay must already provide both the menu view and the top bar.
        m_contextMenuView = Preconditions.checkNotNull(hereContextMenuOverlay.getContextMenuView());
        m_topBarView = Preconditions.checkNotNull(hereContextMenuOverlay.getTopBar());

        m_analyticsLogger = analyticsLogger;

        // Colors come from the activity theme; share and directions share one accent, collect uses
        // another, and both drive items use a third.
        final int primaryAccent1Color = ThemeUtils.getColor(activity, R.attr.colorPrimaryAccent1Inverse);
        final int secondaryAccent2Color = ThemeUtils.getColor(activity, R.attr.colorSecondaryAccent2Inverse);
        final int driveColor = ThemeUtils.getColor(activity, R.attr.colorSecondaryAccent1);
        final int subtitleColor = ThemeUtils.getColor(activity, R.attr.colorForeground2);

        final ContextMenuItemData shareItem = ContextMenuItemData.create(m_actionShare)
                .withIcon(R.drawable.dynamic_contextual_menu_share)
                .withText(R.string.experience_contextmenu_share)
                .withViewTag(ActionType.SHARE.getViewTag())
                .withActiveColor(primaryAccent1Color)
                .withTopBarSubtitle(R.string.experience_contextmenu_share)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withAnalyticsName("SHARE")
                .build();

        m_collectItem = ContextMenuItemData.create(m_actionCollect)
                .withIcon(R.drawable.dynamic_contextual_menu_collect)
                .withText(R.string.experience_contextmenu_collect)
                .withViewTag(ActionType.COLLECT.getViewTag())
                .withActiveColor(secondaryAccent2Color)
                .withTopBarSubtitle(R.string.experience_contextmenu_collect)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withPersistCenterActionView(true)
                .withAnalyticsName("COLLECT")
                .build();

        // Shares icon, tag and color with m_collectItem so swapping it into the top bar only
        // changes the text.
        m_manageCollectedItem = ContextMenuItemData.create(m_actionCollect)
                .withIcon(R.drawable.dynamic_contextual_menu_collect)
                .withText(R.string.experience_contextmenu_collected)
                .withViewTag(ActionType.COLLECT.getViewTag())
                .withActiveColor(secondaryAccent2Color)
                .withTopBarSubtitle(R.string.experience_contextmenu_collected)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withPersistCenterActionView(true)
                .withAnalyticsName("COLLECT")
                .build();

        final ContextMenuItemData getDirectionsItem = ContextMenuItemData.create(m_actionGetDirections)
                .withIcon(R.drawable.dynamic_contextual_menu_directions)
                .withText(R.string.experience_contextmenu_getdirections)
                .withViewTag(ActionType.DIRECTIONS.getViewTag())
                .withActiveColor(primaryAccent1Color)
                .withTopBarSubtitle(R.string.experience_contextmenu_getdirections)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withAnalyticsName("GET_DIRECTIONS")
                .build();

        final ContextMenuItemData driveItem = ContextMenuItemData.create(m_actionDriveTo)
                .withIcon(R.drawable.dynamic_contextual_menu_drive)
                .withText(R.string.experience_contextmenu_startguidance)
                .withViewTag(ActionType.DRIVE.getViewTag())
                .withActiveColor(driveColor)
                .withTopBarSubtitle(R.string.experience_contextmenu_startguidance)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withAnalyticsName("DRIVE")
                .build();

        // Reuses the drive icon and DRIVE tag, so it occupies the same slot identity as driveItem
        // in the other set.
        final ContextMenuItemData carModeItem = ContextMenuItemData.create(m_actionCarMode)
                .withIcon(R.drawable.dynamic_contextual_menu_drive)
                .withText(R.string.experience_contextmenu_startassistance)
                .withViewTag(ActionType.DRIVE.getViewTag())
                .withActiveColor(driveColor)
                .withTopBarSubtitle(R.string.experience_contextmenu_startassistance)
                .withTopBarSubtitleTextColor(subtitleColor)
                .withAnalyticsName("DRIVE")
                .build();

        // m_collectItem sits in both lists, so the identity check in the selection listener works
        // whichever set is showing.
        m_buttonsGeneral = Arrays.asList(m_collectItem, shareItem, getDirectionsItem, driveItem);
        m_buttonsMyLocation = Arrays.asList(m_collectItem, shareItem, carModeItem);
    }

    @Override
    public void attach() {
        // Visible and wired to the selection listener before the canvas starts forwarding touches;
        // the general set is the default until a press picks another.
        m_contextMenuView.setVisibility(View.VISIBLE);
        m_contextMenuView.setTouchMode(ContextMenuView.TouchMode.HANDLE_ONLY_TOUCH_EVENTS);
        m_contextMenuView.setSelectionChangedListener(m_selectionListener);
        m_contextMenuView.setButtons(getButtons(ActionSetType.GENERAL));
        getActivity().getMapCanvasView().setTouchInterceptor(m_contextMenuView);
    }

    @Override
    public void detach() {
        // Reverse of attach: the canvas stops forwarding touches first, then the bar and menu are
        // closed and the menu hidden.
        getActivity().getMapCanvasView().setTouchInterceptor(null);
        m_topBarView.hide();
        m_contextMenuView.close();
        m_contextMenuView.setVisibility(View.GONE);
    }

    /**
     * Gets the generic button set or a my location specific button set.
     *
     * @param actionSetType the requested button set.
     * @return list of context menu items.
     */
    @NonNull
    public List<ContextMenuItemData> getButtons(@NonNull final ActionSetType actionSetType) {
        // The default branch only matters if new constants are added; it falls back to the general
        // set.
        switch (actionSetType) {
            case GENERAL:
                return m_buttonsGeneral;
            case MY_LOCATION:
                return m_buttonsMyLocation;
            default:
                return m_buttonsGeneral;
        }
    }

    /**
     * Searches for the place that is closest to the given touch location.
     *
     * @param mapObjects a list of map markers.
     * @param location   the touch location.
     * @return null or a map marker that has a LocationPlaceLink as associated data
     * and is closest to the touch coordinate.
     */
    @Nullable
    public MapObjectView<?> getClosestMapMarker(@NonNull final List<MapObjectView<?>> mapObjects, @NonNull final PointF location) {
        // Distances are measured in geo space, so the press point is converted once; an empty list
        // or invalid coordinate yields null.
        final GeoCoordinate coordinate = getActivity().getMap().pixelToGeo(location);
        if (mapObjects.isEmpty()
                || coordinate == null
                || !coordinate.isValid()) {
            return null;
        }
        // Overwritten by the first qualifying marker, so its value never decides the result.
        double distance = Float.MAX_VALUE;
        MapObjectView<?> closestMapMarker = null;
        for (MapObjectView<?> mo : mapObjects) {
            // Markers without a LocationPlaceLink or without a valid position are ignored.
            if (!(mo.getData() instanceof LocationPlaceLink)) {
                continue;
            }
            final LocationPlaceLink data = (LocationPlaceLink) mo.getData();
            if (data.getPosition() != null && data.getPosition().isValid()) {
                GeoCoordinate position = data.getPosition();
                double newDistance = coordinate.distanceTo(position);
                if (closestMapMarker == null) {
                    distance = coordinate.distanceTo(position);
                    closestMapMarker = mo;
                } else if (newDistance < distance) {
                    closestMapMarker = mo;
                    distance = newDistance;
                }
            }
        }
        return closestMapMarker;
    }

    /**
     * Gets the {@link DisplayablePlaceLink} for #m_placeLink or create one if needed.
     */
    @Nullable
    private DisplayablePlaceLink getDisplayablePlaceLink() {
        final DisplayablePlaceLink placeLink = m_displayablePlaceLink;
        final LocationPlaceLink locationPlaceLink = getPlaceLink();
        // The wrapper built here is not stored, so every call before resolution creates a new one.
        if (placeLink == null && locationPlaceLink != null) {
            return new DisplayablePlaceLink(getActivity(), locationPlaceLink);
        } else {
            return placeLink;
        }
    }

    /**
     * Returns the current place link, or if it is not set, a place link built from the
     * pressed coordinates.
     */
    @Nullable
    private LocationPlaceLink getPlaceLink() {
        // Without m_placeLink a new coordinate-only link is built on every call, so two calls
        // never return the same object.
        final LocationPlaceLink placeLink = m_placeLink;
        final GeoCoordinate coordinate = m_pressedCoordinate;
        if (placeLink != null) {
            return placeLink;
        } else if (coordinate != null) {
            return new LocationPlaceLink.Builder(getActivity())
                    .setCoordinate(coordinate)
                    .build();
        } else {
            return null;
        }
    }

    /**
     * Returns the subtitle or the coordinates as string via the {@link DisplayablePlaceLink}
     * object or - if not set - from the current pin {@link GeoCoordinate}.
     *
     * @return the subtitle of the menu as {@link String}.
     **/
    @NonNull
    private String getPlaceSubtitle() {
        // Falls back in order: wrapper subtitle, wrapper coordinate text when that subtitle is
        // empty, then m_pressedCoordinate text when no wrapper exists.
        DisplayablePlaceLink placeLink = getDisplayablePlaceLink();
        String subtitle = null;
        if (placeLink != null) {
            subtitle = placeLink.getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                return placeLink.getDisplayableGeoCoordinate();
            }
        }

        // Reached with an empty subtitle only when there is no wrapper, which needs both
        // m_placeLink and m_pressedCoordinate to be null.
        return Preconditions.checkNotNull(TextUtils.isEmpty(subtitle) ?
                DisplayablePlaceLink.getDisplayableGeoCoordinate(m_pressedCoordinate) : subtitle);
    }

    @NonNull
    private String getPlaceTitle() {
        String title = null;
        DisplayablePlaceLink placeLink = getDisplayablePlaceLink();
        if (placeLink != null) {
            title = placeLink.getTitle();
        }
        // Only a null title falls back to the unknown-location name; an empty title is returned as
        // is.
        return title == null ? LocationPlaceLink.getUnknownLocationName(getActivity().getResources()) : title;
    }

    /**
     * Checks if {@param placeLink} is a map object in any of the map layers.
     *
     * @param placeLink {@link LocationPlaceLink} to check.
     * @return true if the PlaceLink is associated to a map marker on one of the layers.
     */
    private boolean isContainedInLayers(@NonNull final LocationPlaceLink placeLink) {
        // True as soon as any layer maps this link to an object; used to avoid drawing a second
        // marker in the menu center.
        for (MapLayer layer : getActivity().getMapCanvasView().getLayers().getAllLayers()) {
            if (layer.getMapObject(placeLink) != null) {
                return true;
            }
        }
        return false;
    }

    private void resolveAddress(@NonNull final LocationPlaceLink placeLink) {
        // The persistent online setting decides whether the lookup may use the network.
        Extras.RequestCreator.ConnectivityMode mode =
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() ?
                        Extras.RequestCreator.ConnectivityMode.ONLINE :
                        Extras.RequestCreator.ConnectivityMode.OFFLINE;

        placeLink.resolveAddress(getActivity(), mode, (address, errorCode) -> {
            // m_placeLink may have been reset by a new press
            if (m_placeLink == null || m_placeLink != placeLink) {
                // no place or another place is selected
                return;
            }
            m_displayablePlaceLink = new DisplayablePlaceLink(getActivity(), placeLink);
            // Only refreshes when no item is focused, so an item shown in the bar is not replaced
            // by place text.
            if (m_contextMenuView.isOpen() && m_contextMenuView.getFocusedItem() == null) {
                showDefaultTopBar();
            }
        });
    }


    private void showDefaultTopBar() {
        m_topBarView.setTitles(getPlaceTitle(), getPlaceSubtitle());
        m_topBarView.show();
    }

    private void showNoGpsDialog(MapStateActivity activity) {
        new HereAlertDialogBuilder(activity)
                .setMessage(R.string.experience_gd_no_gps_dialog)
                .setPositiveButton(R.string.comp_confirmation_dialog_settings, (dialog, which) -> PositioningManagerAdapter.startLocationSettings(activity))
                .setNegativeButton(android.R.string.ok, null)
                .build()
                .show();
    }

    @Override
    public void onLocationPlaceLinkResolved(@NonNull final LocationPlaceLink placeLink) {
        // Called synchronously for marker presses from onShowPress, and otherwise by the
        // superclass once the pressed location resolves.
        m_placeLink = placeLink;
        m_displayablePlaceLink = new DisplayablePlaceLink(getActivity(), placeLink);
        if (m_contextMenuView.isOpen()) {
            showDefaultTopBar();
        }

        // Covers a bar left visible while the menu is closed, which the preceding branch does not
        // refresh.
        if (m_topBarView.getCurrentState() == ContextMenuTopBarView.VisibilityState.VISIBLE) {
            m_topBarView.setTitle(getPlaceTitle());
        }
        // A link without an address triggers a lookup whose callback rebuilds the wrapper and may
        // refresh the bar.
        if (placeLink.address == null) {
            resolveAddress(placeLink);
        }
        updateCenterActionBitmap(placeLink);
    }

    /**
     * Sets the bitmap and its pivot point for the center button of the menu.
     */
    private void updateCenterActionBitmap(@NonNull final LocationPlaceLink placeLink) {
        // A place already drawn on a map layer gets no center bitmap; any other place gets its
        // selected marker icon with the marker's anchor as pivot.
        if (isContainedInLayers(placeLink)) {
            // the place already has a marker on the map, so no center bitmap is used.
            m_contextMenuView.setCenterActionBitmap(null);
        } else {
            // set bitmap from marker
            final PlaceLinkMarker marker = PlaceLinkMarker.newInstance(placeLink, m_iconStorage);
            marker.setSelected(true);
            m_contextMenuView.setCenterActionBitmap(marker.getIcon().getBitmap());
            m_contextMenuView.setCenterActionBitmapPivot(marker.getNormalizedAnchorPoint());
            // Only set on this branch; the other branch leaves the previous setting unchanged.
            m_contextMenuView.setShrinkItemsOnTouchOutsideArea(
                    true);
        }
    }

    @Override
    public boolean onLongPress() {
        // m_pressedPoint comes from onShowPress; returning false leaves the long press unhandled.
        PointF pressedPoint = m_pressedPoint;
        if (pressedPoint == null) {
            return false;
        }

        m_contextMenuView.open(pressedPoint);
        m_analyticsLogger.logOpenEvent();

        // Shows place text only if the bar is hidden and a place has already resolved; otherwise
        // the resolution path shows it once the menu is open.
        if (m_topBarView.getCurrentState() == ContextMenuTopBarView.VisibilityState.HIDDEN
                && m_displayablePlaceLink != null) {
            showDefaultTopBar();
        }

        return true;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent event,
                            @NonNull List<MapObjectView<? extends MapObjectData>> mapObjectViews) {
        // try to get a POI marker next to event location if existing
        MapObjectView<?> mapMarker = getClosestMapMarker((List<MapObjectView<?>>) (List) mapObjectViews,
                new PointF(event.getX(), event.getY()));

        // Cleared before resolving so data from the previous press cannot appear; the marker path
        // sets them again immediately.
        m_placeLink = null;
        m_displayablePlaceLink = null;

        if (mapMarker != null && mapMarker.getData() instanceof LocationPlaceLink) {
            onLocationPlaceLinkResolved((LocationPlaceLink) mapMarker.getData());
        } else {
            // resolve the pressed location
            super.onShowPress(event, mapObjectViews);
        }

        // The position marker check wins over a hit POI, so pressing one's own location always
        // gives the my-location set.
        boolean isCurrentPosition = getActivity().getMapCanvasView().getLayers()
                .getPositionLayer().isPositionMarkerInList(mapObjectViews);

        if (isCurrentPosition) {
            m_analyticsLogger.setEntryPoint(AnalyticsEvent.ContextualMenuOpen.EntryPoint.CURRENTLOCATION);
            m_analyticsLogger.setActionConfiguration(getButtons(ActionSetType.MY_LOCATION));
            m_contextMenuView.setButtons(getButtons(ActionSetType.MY_LOCATION));
        } else if (mapMarker != null) { // user click on a poi
            m_analyticsLogger.setEntryPoint(AnalyticsEvent.ContextualMenuOpen.EntryPoint.TAPPABLEPOI);
            m_analyticsLogger.setActionConfiguration(getButtons(ActionSetType.GENERAL));
            m_contextMenuView.setButtons(getButtons(ActionSetType.GENERAL));
        } else {
            m_analyticsLogger.setEntryPoint(AnalyticsEvent.ContextualMenuOpen.EntryPoint.OTHER);
            m_analyticsLogger.setActionConfiguration(getButtons(ActionSetType.GENERAL));
            m_contextMenuView.setButtons(getButtons(ActionSetType.GENERAL));
        }

        // Converts to menu coordinates. Example: a press at (300, 500) with the menu at left 0,
        // top 80 opens the menu at (300, 420).
        m_pressedPoint = new PointF(event.getX() - m_contextMenuView.getLeft(), event.getY() - m_contextMenuView.getTop());
        // Raw screen coordinates are used because getGeoCoordinateFromScreenPoint subtracts the
        // canvas position itself.
        m_pressedCoordinate = getGeoCoordinateFromScreenPoint(new PointF(event.getRawX(), event.getRawY()));
    }

    /*
     * Converts a raw screen point to a geo coordinate, relative to the map canvas view.
     */
    @VisibleForTesting
    public GeoCoordinate getGeoCoordinateFromScreenPoint(final PointF p) {
        // Example: raw point (300, 600) with the canvas at screen position (0, 200) becomes map
        // pixel (300, 400) before conversion.
        final MapCanvasView mapCanvasView = getActivity().getMapCanvasView();
        final HereMap hereMap = mapCanvasView.getMap();
        final int[] mapViewPosition = new int[2];
        mapCanvasView.getLocationOnScreen(mapViewPosition);
        final float x = p.x - mapViewPosition[0];
        final float y = p.y - mapViewPosition[1];
        return hereMap.pixelToGeo(new PointF(x, y));
    }

}
