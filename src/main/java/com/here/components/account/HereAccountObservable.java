/*
 * Keeps one shared java.util.Observable that account code notifies when HERE account state
 * changes.
 */
package com.here.components.account;

import androidx.annotation.Nullable;

import java.util.Observable;

/**
 * Singleton observable channel to notify observers about HERE account state changes
 */

public class HereAccountObservable extends Observable{

    public static HereAccountObservable s_instance;

    public static synchronized HereAccountObservable getInstance() {
        if (s_instance == null) {
            s_instance = new HereAccountObservable();
        }

        return s_instance;
    }

    /**
     * Sets the HereAccountObservable instance.
     */
    public static synchronized void setInstance(@Nullable HereAccountObservable observable) {
        s_instance = observable;
    }

    /**
     * After a reset, observers registered on the old instance hear nothing more, because
     * getInstance then creates a fresh instance with no observers.
     */
    public static void reset() {
        setInstance(null);
    }

    /**
     * setChanged must come first, because notifyObservers does nothing unless the changed flag is
     * set, and it clears the flag afterwards. Observers run on the calling thread while the class
     * lock is held.
     */
    public static synchronized void setChangedAndNotify() {
        getInstance().setChanged();
        getInstance().notifyObservers();
    }
}
