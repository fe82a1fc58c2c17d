/*
 * Keeps route hashCodes instead of Route objects and resolves each one through
 * RouteStorage.INSTANCE whenever an item is requested, so only ints are written to a parcel. The
 * constructor copies ids from an iterator and keeps them only if every id still resolves. The
 * parcel holds the selected index, then the id count, then the ids, and createFromParcel reads
 * them back in that order. indexOf matches by hashCode, so a route is found only if its hash
 * equals a stored id.
 */
package com.here.routeplanner.routeview.inpalm;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only route ids (each route's hashCode) and looks every route up in RouteStorage each time it
 * is accessed.
 */
public final class RouteViewModel extends ViewModel<Route> {

    @NonNull
    public static final Creator<RouteViewModel> CREATOR = new Creator<RouteViewModel>() {
        /*
         * Restore route data based on ids list
         */
        @Override
        public RouteViewModel createFromParcel(Parcel source) {
            // Reads must mirror writeToParcel exactly: selected index first, then the count, then
            // that many ids.
            int index = source.readInt();
            int size = source.readInt();
            List<Integer> routeIds = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                routeIds.add(source.readInt());
            }
            RouteViewModel viewModel = new RouteViewModel(routeIds.iterator());
            // selectedIndex is assigned after construction with no range check against the ids
            // that were kept, and the constructor may have emptied the list.
            viewModel.selectedIndex = index;
            return viewModel;
        }

        @Override
        public RouteViewModel[] newArray(int size) {
            return new RouteViewModel[size];
        }
    };

    /**
     * We store ids of routes, not routes.
     */
    @NonNull
    public final ArrayList<Integer> routeIds = new ArrayList<>();

    @NonNull
    public static RouteViewModel fromRoutes(@NonNull final List<Route> routes) {
        List<Integer> ids = new ArrayList<>();
        for (Route route : routes) {
            // Each route is identified by its hashCode, the same key that getRouteForId is later
            // asked for.
            ids.add(route.hashCode());
        }
        return new RouteViewModel(ids.iterator());
    }

    public RouteViewModel(@NonNull Iterator<Integer> routeIds) {
        while (routeIds.hasNext()) {
            this.routeIds.add(routeIds.next());
        }
        // All or nothing: if no ids were given, or any id fails to resolve, the whole list is
        // cleared. For example, ids [7, 9] with 9 missing from storage leave an empty model of
        // size 0.
        if (!hasRoutes()) {
            this.routeIds.clear();
        }
    }

    @NonNull
    @Override
    public Route getItem(int index) {
        // The index bound and the storage lookup are both checked, so a route dropped from storage
        // after construction is reported here rather than returned as null.
        Preconditions.checkElementIndex(index, routeIds.size(), "RouteViewModel: can't get route");
        Route route = RouteStorage.INSTANCE.getRouteForId(routeIds.get(index));
        Preconditions.checkNotNull(route, "RouteViewModel: can't find route");
        return route;
    }

    public int getSize() {
        return routeIds.size();
    }

    /**
     * Returns true if there are route ids in this view model and each of them still resolves
     * to a route.
     */
    public boolean hasRoutes() {
        for (int id : routeIds) {
            if (RouteStorage.INSTANCE.getRouteForId(id) == null) {
                return false;
            }
        }
        // The loop rejects any unresolved id, and this line rejects an empty list, so an empty
        // model reports false.
        return routeIds.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedIndex);
        dest.writeInt(routeIds.size());
        for (int id: routeIds) {
            dest.writeInt(id);
        }
    }

    @Override
    public int indexOf(@NonNull Route route) {
        // Only hashCodes are compared, and the result is -1 when no stored id equals
        // route.hashCode().
        return routeIds.indexOf(route.hashCode());
    }

}
