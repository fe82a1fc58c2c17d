/*
 * Lets listeners register for user session start and end. notifyListeners passes a single flag to
 * each of them, with the listener set locked for the whole call.
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

/**
 * Observable for user session state.
 */
public class UserSessionObservable {

    /**
     * Created eagerly and returned by getInstance().
     */
    public static final @NonNull UserSessionObservable INSTANCE =
            new UserSessionObservable();

    /**
     * A HashSet, so adding the same listener twice keeps one entry and the call order is not
     * fixed.
     */
    public final Set<UserSessionListener> m_listeners = new HashSet<>();

    public interface UserSessionListener {
        public void onUserSessionChanged(boolean userSessionStarted);
    }

    public static @NonNull UserSessionObservable getInstance() {
        return INSTANCE;
    }

    public void addListener(@NonNull final UserSessionListener listener) {
        synchronized (m_listeners) {
            m_listeners.add(listener);
        }
    }

    public void notifyListeners(final boolean userSessionStarted) {
        // The lock is held while the callbacks run. A callback that adds a new listener on this
        // thread changes the set during iteration, which makes the HashSet iterator throw.
        synchronized (m_listeners) {
            for (UserSessionListener userSessionListener : m_listeners) {
                userSessionListener.onUserSessionChanged(userSessionStarted);
            }
        }
    }
}
