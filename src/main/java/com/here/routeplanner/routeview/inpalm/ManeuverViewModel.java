package com.here.routeplanner.routeview.inpalm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Maneuver list of one route, looked up in RouteStorage by route id. It is restored from a parcel by
 * that id rather than by the route itself.
 */
public final class ManeuverViewModel
        extends ViewModel<Maneuver> {
    @NonNull
    public static final Parcelable.Creator<ManeuverViewModel> CREATOR =
            new Parcelable.Creator<ManeuverViewModel>() {
                @Override
                public ManeuverViewModel createFromParcel(Parcel source) {
                    // Fields are read in the order writeToParcel writes them: selected index
                    // first, then route id.
                    int currentManeuver = source.readInt();

                    ManeuverViewModel maneuverViewModel =
                            new ManeuverViewModel(source.readInt());
                    maneuverViewModel.selectedIndex = currentManeuver;
                    return maneuverViewModel;
                }

                @Override
                public ManeuverViewModel[] newArray(int size) {
                    return new ManeuverViewModel[size];
                }
            };
    @Nullable
    public final Route route;
    @NonNull
    public final List<Maneuver> maneuvers;

    /**
     * If RouteStorage holds no route for routeId, route stays null and the maneuver list stays
     * empty.
     */
    public ManeuverViewModel(int routeId) {
        route = RouteStorage.INSTANCE.getRouteForId(routeId);
        maneuvers = new ArrayList<>();
        if (route != null) {
            maneuvers.addAll(route.getManeuvers());
        }
    }

    @NonNull
    @Override
    public Maneuver getItem(int position) {
        // position must lie in 0..size-1. On an empty list, every position is rejected.
        Preconditions.checkElementIndex(
                position, maneuvers.size(), "ManeuverViewModel: can't get maneuver");
        Maneuver maneuver = maneuvers.get(position);
        Preconditions.checkNotNull(maneuver);
        return maneuver;
    }

    @Override
    public int indexOf(@NonNull Maneuver maneuver) {
        return maneuvers.indexOf(maneuver);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The route's hashCode is written as its id, matching the key the constructor passes to
        // RouteStorage. Without a route, 0 is written in its place.
        dest.writeInt(selectedIndex);

        boolean hasRoute = route != null;
        int routeHash = 0;
        if (hasRoute) {
            Preconditions.checkNotNull(route, "Route not set");
            routeHash = route.hashCode();
        }
        dest.writeInt(routeHash);
    }
}
