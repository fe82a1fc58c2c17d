/*
 * Drives the maneuver list shown during guidance. tryStart checks that an upcoming maneuver
 * exists, subscribes to unit-system changes and calls setRoute. setRoute builds one
 * ManeuverItemData per remaining native maneuver, hands them to the adapter and fills the header
 * through the subclass's setHeaderData. The adapter calls back into setListItemViewData for each
 * visible row, which sets distance, instruction, icon and street name in that order. stop removes
 * the unit listener. The adapter is read from the view at construction, so the view must create it
 * before creating the presenter.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.routing.Maneuver;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routing.MpaManeuver;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.Route;
import com.here.components.utils.HereLog;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.utils.ManeuverHelper;
import com.here.guidance.widget.maneuverpanel.ManeuverPanelView;
import com.here.components.preferences.PersistentValueChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ManeuverListContentPresenter is the base presenter for the maneuver list content.
 */
public abstract class ManeuverListContentPresenter implements PersistentValueChangeListener<String> {

    public static final String LOG_TAG = "ManeuverListContentPresenter";

    /**
     * When true, the list starts at the given current maneuver. When false, it starts at the
     * maneuver after it.
     */
    public boolean m_useCurrentManeuverInList = false;

    @NonNull
    public final Context m_context;
    public final TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;
    @NonNull
    public final GeneralPersistentValueGroup m_preferences;
    public final GuidanceManager m_guidanceManager;
    public final ManeuverListContentView m_view;
    public final ManeuverListAdapter m_listAdapter;
    @NonNull
    public final DistanceStringFormatter m_distanceStringFormatter;
    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if that thread
     * has none. Refreshes posted here run on that thread.
     */
    public final Handler m_handler = new Handler();

    public ManeuverListContentPresenter(@NonNull final Context context,
                                        final ManeuverListContentView view,
                                        @NonNull final GeneralPersistentValueGroup preferences,
                                        final GuidanceManager guidanceManager,
                                        final TunnelExtrapolationUpdater tunnelExtrapolationUpdater) {
        m_context = context;
        m_view = view;
        // The view creates its adapter before asking for the presenter, so this reference is set
        // when built from onFinishInflate.
        m_listAdapter = view.getAdapter();
        m_preferences = preferences;
        m_guidanceManager = guidanceManager;
        m_tunnelExtrapolationUpdater = tunnelExtrapolationUpdater;
        m_distanceStringFormatter = new DistanceStringFormatter(m_context, m_preferences);
    }

    /**
     * Builds a diagnostic string listing the road name of each native maneuver, for the
     * out-of-sync log message.
     */
    private String buildManeuverInfo(final List<Maneuver> maneuverList) {
        StringBuilder stringBuilder = new StringBuilder("\nNative maneuvers\n");
        stringBuilder.append("[");
        for (Maneuver maneuver: maneuverList) {
            stringBuilder.append("{instance: ")
                    .append(maneuver.getRoadName())
                    .append("},\n");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lists the route's own maneuvers for the same log message. Entries that are not MpaManeuver
     * are shown by class name instead of road name.
     */
    private String buildRoadInfo(final Route route) {
        StringBuilder stringBuilder = new StringBuilder("\nRoute maneuvers:\n");
        stringBuilder.append("{ maneuverSize: ").append(route.getManeuvers().size())
                .append("\n");
        stringBuilder.append("maneuvers: ");
        stringBuilder.append("[");
        for (com.here.components.routing.Maneuver maneuver: route.getManeuvers()) {
            if (!(maneuver instanceof MpaManeuver)) {
                stringBuilder.append("{ Not an MpaManeuver: ")
                        .append(maneuver.getClass().getSimpleName())
                        .append(" }");
            } else {
                stringBuilder.append("{instance: ")
                        .append(maneuver.getRoadName())
                        .append("},\n");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    /**
     * Returns null when the route is null or no starting maneuver is found. Example: with native
     * maneuvers [A, B, C, D], current maneuver B and next-maneuver mode, the start is C at index
     * 2. That gives items C (position 2, list index 0) and D (position 3, list index 1). A
     * negative start index makes the loop run zero times and yields an empty list.
     */
    public List<ManeuverItemData> createNextManeuversItemData(final Context context,
                                                                 final Route route,
                                                                 final Maneuver currentManeuver) {
        if (route == null) {
            return null;
        }

        List<Maneuver> mpaManeuvers = route.getNativeRoute().getManeuvers();
        List<ManeuverItemData> maneuverItemData = new ArrayList<>();

        Maneuver nextManeuver = m_useCurrentManeuverInList
                ? currentManeuver : ManeuverHelper.getNextManeuver(m_guidanceManager, currentManeuver);

        if (nextManeuver == null) {
            return null;
        }

        // Report when the native and the route maneuver lists differ in size
        if (mpaManeuvers.size() != route.getManeuvers().size()) {
            HereLog.wtf(LOG_TAG, "The maneuver lists are out of sync:"
                    + buildRoadInfo(route)
                    + buildManeuverInfo(mpaManeuvers));
        }
        int startManeuverIndex
                = ManeuverHelper.getIndexOfManeuver(nextManeuver, mpaManeuvers);
        for (int i = startManeuverIndex;
             i < mpaManeuvers.size() && i >= 0;
             i++) {
            final Maneuver mpaManeuver = mpaManeuvers.get(i);
            // The distance of the leg leading into this maneuver, not the distance from the user.
            int distanceToTravel = mpaManeuver.getDistanceFromPreviousManeuver();
            // The cast requires the route to be an MpaRoute, or a ClassCastException is thrown.
            maneuverItemData.add(
                    new ManeuverItemData(
                            context,
                            (MpaRoute) route,
                            new MpaManeuver(mpaManeuver),
                            i,
                            i - startManeuverIndex,
                            distanceToTravel));
        }

        return maneuverItemData;
    }

    /**
     * A zero distance hides the field instead of showing a formatted zero.
     */
    public void setDistance(final ManeuverListItemView view, final ManeuverItemData data) {
        if (data.getDistance() != 0) {
            view.setDistance(m_distanceStringFormatter.getDistanceString(data.getDistance()));
            view.showDistance();
        } else {
            view.hideDistance();
        }
    }

    public void setFooterData(ManeuverListItemView view, ManeuverItemData data) {
        setListItemViewData(view, data);
    }

    public void setIcon(final ManeuverListItemView view, final ManeuverItemData data) {
        // Text-with-icon is always hidden first, so a recycled row never keeps it from an earlier
        // binding.
        view.hideTextWithIcon();
        Drawable iconDrawable = data.getIconDrawable();
        // If the item holds no drawable but has a resource id, the drawable is loaded here. With
        // neither, the icon field is hidden.
        if (iconDrawable == null && data.getIconResourceId() != 0) {
            iconDrawable = ContextCompat.getDrawable(m_context, data.getIconResourceId());
        }

        if (iconDrawable != null) {
            view.setIcon(iconDrawable);
            view.showIcon();
        } else {
            view.hideIcon();
        }
    }

    public void setInstruction(final ManeuverListItemView view,
                                  final ManeuverItemData data) {
        view.setInstruction(data.getInstruction());
        view.showInstruction();
    }


    public abstract void setHeaderData(final ManeuverPanelView headerView,
                                          final Maneuver currentInstruction);

    /**
     * Each of the four setters both fills and shows or hides its own field, so a recycled row is
     * fully reset by this call.
     */
    public void setListItemViewData(final ManeuverListItemView view,
                                       final ManeuverItemData data) {
        setDistance(view, data);
        setInstruction(view, data);
        setIcon(view, data);
        setStreetName(view, data);
    }

    /**
     * The view is cleared even for a null route, but the adapter and header are updated only when
     * a route is given. The header receives the unadjusted current maneuver, while the list may
     * start one maneuver later.
     */
    public void setRoute(final Route route, Maneuver currentManeuver) {
        m_view.clear();
        if (route != null) {
            final List<ManeuverItemData> maneuverItemDataList
                    = createNextManeuversItemData(m_context, route, currentManeuver);
            m_listAdapter.setManeuvers(maneuverItemDataList);
            m_listAdapter.notifyDataSetChanged();

            m_view.resetList();
            setHeaderData(m_view.getHeaderView(), currentManeuver);
        }
    }

    public void setStreetName(final ManeuverListItemView view,
                                 final ManeuverItemData data) {
        final String streetName = data.getStreet();
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the street
        // field.
        if (!TextUtils.isEmpty(streetName)) {
            view.setStreetName(streetName);
            view.showStreetName();
        } else {
            view.hideStreetName();
        }
    }

    public void stop() {
        m_preferences.UnitSystem.removeListener(this);
    }

    public boolean tryStart() {
        // With no upcoming maneuver nothing is subscribed or shown, and the caller gets false.
        if (m_guidanceManager.getNextManeuver() == null) {
            return false;
        }

        m_preferences.UnitSystem.addListener(this);
        m_view.resetScroll();
        // A null current maneuver is passed to ManeuverHelper here. In next-maneuver mode,
        // createNextManeuversItemData resolves the step after this one again.
        setRoute(
                m_guidanceManager.getRoute(),
                ManeuverHelper.getNextManeuver(m_guidanceManager, null));
        return true;
    }

    public void useCurrentManeuverInList() {
        m_useCurrentManeuverInList = true;
    }

    public void useNextManeuverInList() {
        m_useCurrentManeuverInList = false;
    }

    @Override
    public void onPreferenceValueChanged(String key) {
        if (m_listAdapter != null) {
            m_handler.post(m_listAdapter::notifyDataSetChanged);
        }
    }
}
