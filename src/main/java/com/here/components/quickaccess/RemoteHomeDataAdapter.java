/*
 * Remote home source that adds a connection state and a listener for connect and logout.
 */
package com.here.components.quickaccess;

public interface RemoteHomeDataAdapter extends HomeDataAdapter {
    interface ConnectionListener {
        void onConnected();
        void onLogout();
    }

    void setConnectionListener(ConnectionListener listener);
    boolean isConnected();
}
