package com.here.routeplanner.routeview.inpalm;

import androidx.annotation.NonNull;

import com.here.components.sap.BaseGearConnection;

/**
 * Bridge which allows <kbd>GearConnection</kbd> to be used inside a fragment.
 */
public interface GearConnectionAdapter extends GearConnectionSendAdapter {

    /**
     * Carries the same callbacks as BaseGearConnection.StatusListener and adds none of its own.
     */
    interface StatusListener extends BaseGearConnection.StatusListener {
    }

    void connect(@NonNull StatusListener listener);

    void disconnect();

}
