/*
 * Shows a ride tracker button in the map's bottom area and reserves space for it. On attach it
 * registers itself as an attached bottom view with the map viewport manager and moves the
 * overlay's bottom area up by its height. On detach it undoes both steps. It can only be hosted by
 * a MapStateActivity. A tap starts the ride tracker state through the hosting StatefulActivity.
 */
package com.here.app.states;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.here.app.maps.R;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;
import com.here.experience.HereMapOverlayView;
import com.here.experience.ride_tracker.MobilityRideTrackerIntent;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

public final class RideTrackerButtonFragment extends Fragment implements
        AttachedVerticalView.AttachedBottomView {

    @NonNull
    public static RideTrackerButtonFragment newInstance() {
        return new RideTrackerButtonFragment();
    }

    /**
     * The offset is the negative of the themed height. A 48 px height, for example, gives
     * offsetBottomArea(-48), so overlay buttons clear the button bar. The offset is applied only
     * when the overlay is a HereMapOverlayView.
     */
    private void attachBootomView(@NonNull MapCanvasView mapCanvasView) {
        mapCanvasView.getMapViewportManager().addAttachedBottomView(this);

        if (mapCanvasView.getMapOverlayView() instanceof HereMapOverlayView) {
            ((HereMapOverlayView) mapCanvasView.getMapOverlayView()).offsetBottomArea(
                    -getViewOffsetHeight()
            );
        }
    }

    /**
     * Resets the offset to 0, not to any value the overlay had before attach.
     */
    private void detachBootomView(@NonNull MapCanvasView mapCanvasView) {
        mapCanvasView.getMapViewportManager().removeAttachedBottomView(this);

        if (mapCanvasView.getMapOverlayView() instanceof HereMapOverlayView) {
            ((HereMapOverlayView) mapCanvasView.getMapOverlayView()).offsetBottomArea(0);
        }
    }

    @Override
    public int getViewOffsetHeight() {
        // Reads the height from the drawerHeaderHeightSmall theme attribute through getContext, so
        // it needs the fragment to be attached.
        return ThemeUtils.getDimensionPixelSize(
                getContext(),
                R.attr.drawerHeaderHeightSmall
        );
    }

    @Override
    public int getViewportOffsetHeight() {
        // The viewport is shrunk by exactly the view's height.
        return getViewOffsetHeight();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host makes attach fail with ActivityNotFoundException. Because of this, the
        // unchecked cast in onDetach can rely on the host type.
        if (getActivity() instanceof MapStateActivity) {
            attachBootomView(((MapStateActivity) getActivity()).getMapCanvasView());
        } else {
            throw new ActivityNotFoundException(
                    "RideTrackerButtonFragment must be attached to MapStateActivityinstance"
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes. onAttach and onDetach still run for
        // each new activity, so the bottom view is registered again with the new map canvas.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ride_tracker_drawer, container, false);
    }

    @Override
    public void onDetach() {
        detachBootomView(((MapStateActivity) getActivity()).getMapCanvasView());
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each tap builds a fresh MobilityRideTrackerIntent with state flag 256 and starts it on
        // the hosting activity.
        view.findViewById(R.id.rideTrackerButton).setOnClickListener(unused -> {
            StateIntent intent = new MobilityRideTrackerIntent();
            intent.addStateFlags(256);
            ((StatefulActivity) getActivity()).start(intent);
        });
    }

    /* AttachedView implementation */
    @Override
    public void setAttachedViewUpdateListener(
            @Nullable AttachedView.AttachedViewUpdateListener attachedViewUpdateListener) {
    }

    /**
     * Both listener hooks are empty, so this view never reports size changes to the viewport.
     */
    @Override
    public void removeAttachedViewUpdateListener() {
    }
}
