/*
 * Publishes one process-wide flag telling observers whether SCBE operations are pending, and hands
 * them the new boolean as the notify argument.
 */
package com.here.components.scbe;

import java.util.Observable;

public class ScbePendingOperationsObservable extends Observable {

    public static final ScbePendingOperationsObservable INSTANCE = new ScbePendingOperationsObservable();
    public boolean m_hasPendingOperations;

    public static ScbePendingOperationsObservable getInstance() {
        return INSTANCE;
    }

    private ScbePendingOperationsObservable() {
        m_hasPendingOperations = false;
    }

    public boolean isIdle() {
        synchronized (this) {
            return !m_hasPendingOperations;
        }
    }

    public void setHasPendingOperations(boolean hasPendingOperations) {
        synchronized (this) {
            // Observers hear only real changes, so repeated calls with the same value stay silent,
            // and they are notified while this lock is held.
            if (m_hasPendingOperations != hasPendingOperations) {
                m_hasPendingOperations = hasPendingOperations;
                setChanged();
                notifyObservers(m_hasPendingOperations);
            }
        }
    }
}
