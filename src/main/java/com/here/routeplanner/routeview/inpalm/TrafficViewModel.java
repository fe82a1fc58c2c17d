/*
 * Holds MapTrafficEvent objects directly and parcels them whole: the selected index, the event
 * count, then each event in its own parcel form. createFromParcel reads them back in the same
 * order, rebuilds each event with MapTrafficEvent.CREATOR and wraps the list through fromEvents.
 * getItem checks the index against the event list, and indexOf relies on the list's equals-based
 * lookup.
 */
package com.here.routeplanner.routeview.inpalm;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.here.components.traffic.MapTrafficEvent;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class TrafficViewModel extends ViewModel<MapTrafficEvent> {

    public static final Creator<TrafficViewModel> CREATOR = new Creator<TrafficViewModel>() {
        @Override
        public TrafficViewModel createFromParcel(Parcel source) {
            //Reload select index
            int index = source.readInt();
            //Reload traffic event objects
            int size = source.readInt();
            List<MapTrafficEvent> events = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each event consumes its own span of the parcel, so the events must be read one
                // after another in the order they were written.
                events.add(MapTrafficEvent.CREATOR.createFromParcel(source));
            }
            //Create view model object and set event list and selected index
            TrafficViewModel trafficViewModel = TrafficViewModel.fromEvents(events);
            // The restored index is assigned directly and is not checked against the number of
            // events read.
            trafficViewModel.selectedIndex = index;
            return trafficViewModel;
        }

        @Override
        public TrafficViewModel[] newArray(int size) {
            return new TrafficViewModel[size];
        }
    };

    @NonNull
    public final ArrayList<MapTrafficEvent> events = new ArrayList<>();

    @NonNull
    public static TrafficViewModel fromEvents(@NonNull List<MapTrafficEvent> events) {
        TrafficViewModel viewModel = new TrafficViewModel();
        // The elements are copied into the model's own list, so later changes to the caller's list
        // do not change the model.
        viewModel.events.addAll(events);
        return viewModel;
    }

    @Override
    public int indexOf(@NonNull MapTrafficEvent event) {
        return events.indexOf(event);
    }

    @NonNull
    @Override
    public MapTrafficEvent getItem(int index) {
        Preconditions.checkElementIndex(index, events.size(), "TrafficViewModel: can't get event");
        return events.get(index);
    }

    public int getSize() {
        return events.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //Save selected index
        dest.writeInt(selectedIndex);
        //Save traffic events
        dest.writeInt(events.size());
        for (MapTrafficEvent event : events) {
            // The same flags are passed through, and the write order here must match the reads in
            // createFromParcel.
            event.writeToParcel(dest, flags);
        }
    }
}
