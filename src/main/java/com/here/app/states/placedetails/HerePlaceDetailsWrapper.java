/*
 * Hosts place details in a frame layout, linking a PlaceDetailsManager that it creates itself to
 * the map activity that owns the map canvas. The constructor registers this view as a manager
 * callback, and onFinishInflate gives the manager a reference back, so the manager can report when
 * its PlaceDetailsView is ready. setMapStateActivity should be called before that report, because
 * onPlaceDetailsViewReady only hands the map canvas to the view when the activity is already set.
 */
package com.here.app.states.placedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.here.components.states.StatefulActivity;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.DrawerPosition;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.widget.MapCanvasView;
import com.here.placedetails.PlaceDetailsManager;
import com.here.placedetails.PlaceDetailsView;

public class HerePlaceDetailsWrapper extends FrameLayout implements PlaceDetailsManager.Callback {

    private MapStateActivity mapActivity;
    protected PlaceDetailsManager placeDetailsManager;
    private BusyListener busyListener;
    private PlaceDetailsView placeDetailsView;

    public interface BusyListener {
    }

    public HerePlaceDetailsWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HerePlaceDetailsWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to StatefulActivity, so this view must be inflated with such an
        // activity as its context, or construction throws ClassCastException.
        placeDetailsManager = new PlaceDetailsManager((StatefulActivity) getContext());
        // just making sure it doesn't callback twice.
        if (!placeDetailsManager.callbacks.contains(this)) {
            placeDetailsManager.callbacks.add(this);
        }
    }

    public final void dismissPlaceDetails() {
        placeDetailsManager.dismiss();
    }

    public void setMapStateActivity(MapStateActivity stateActivity) {
        mapActivity = stateActivity;
    }

    /**
     * Needs setMapStateActivity to have been called first, since mapActivity is used without a
     * null check. Nothing is removed until a place details view has been reported.
     */
    public final void removeFromViewport() {
        MapCanvasView mapCanvas = mapActivity.getMapCanvasView();
        if (placeDetailsView != null) {
            mapCanvas.getMapViewportManager().remove(placeDetailsView);
        }
    }

    /**
     * Does nothing while the manager has no drawer.
     */
    public final void hideDetails()  {
        if (placeDetailsManager.drawer != null) {
            placeDetailsManager.drawer.hide();
        }
    }

    /**
     * After the link is stored, an existing drawer that is not HIDDEN is refreshed in place. With
     * no drawer, or a hidden one, the manager is asked to show place details instead.
     */
    public void setSelectedPlaceLink(LocationPlaceLink placeLink) {
        placeDetailsManager.setPlaceLink(placeLink);

        boolean isPlaceDetailsVisible = placeDetailsManager.drawer != null
                && placeDetailsManager.drawer.getState() != DrawerPosition.HIDDEN;
        if (isPlaceDetailsVisible) {
            if (placeDetailsManager.drawer == null) {
                placeDetailsManager.createDrawer();
            }
            placeDetailsManager.drawer.refresh();
        } else {
            placeDetailsManager.showPlaceDetails();
        }
    }

    @Override
    public final void onPlaceDetailsViewReady(PlaceDetailsView view) {
        placeDetailsView = view;
        if (mapActivity != null) {
            view.setBackgroundCanvas(mapActivity.getMapCanvasView());
        }
    }

    public final void notifyBusy() {
        if (busyListener != null) {
            BusyListener listener = busyListener;
        }
    }

    @Override
    public final void notifyIdle() {
        if (busyListener != null) {
            BusyListener listener = busyListener;
        }
    }

    public void setHerePlaceDetailsWrapperBusyListener(BusyListener listener) {
        this.busyListener = listener;
    }

    MapStateActivity getMapStateActivity() {
        return mapActivity;
    }

    public PlaceDetailsManager getPlaceDetailsManager() {
        return placeDetailsManager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        placeDetailsManager.placeDetailsWrapper = this;
    }

}
