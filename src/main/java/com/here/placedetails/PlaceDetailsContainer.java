package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * Container that keeps track of whether it is busy.
 */
public class PlaceDetailsContainer extends PlaceDetailsDrawer {

    /**
     * Listener for the busy state of the container.
     */
    public interface BusyListener {
    }

    /**
     * Guards busy, so reads and writes from different threads see a consistent value.
     */
    @NonNull
    public final Object busyLock = new Object();

    public boolean busy;

    public PlaceDetailsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceDetailsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads under the same lock that markBusy and markIdle write under.
     */
    public boolean getIsPlaceDetailsContainerBusy() {
        synchronized (busyLock) {
            return busy;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        applyDefaultSnapPoints();
    }

    /**
     * Told when the drawer comes out of HIDDEN: the place's details start at their top.
     */
    public void onDetailsDrawerShown() {
        resetScroll();
    }

    /**
     * Told when the drawer goes to HIDDEN: a hidden container is not busy.
     */
    public void onDetailsDrawerHidden() {
        markIdle();
    }

    public void setPlaceDetailsContainerBusyListener(BusyListener listener) {
        // The listener is not used.
    }

    /**
     * Indicate that this container is busy.
     */
    public void markBusy() {
        synchronized (busyLock) {
            this.busy = true;
        }
    }

    /**
     * Marks this container as no longer busy.
     */
    public void clearBusy() {
        // Same effect as markIdle.
        markIdle();
    }

    public void markIdle() {
        synchronized (busyLock) {
            busy = false;
        }
    }

    public void notifyBusyListener() {
    }
}
