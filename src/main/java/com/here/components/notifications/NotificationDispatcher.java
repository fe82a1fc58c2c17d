/*
 * Keeps an ordered set of notification proxies and passes each send or dismiss to every proxy
 * whose isActive() returns true at that moment. A second send form targets only the first
 * registered proxy matching a given class. Registering calls start() before adding the proxy, and
 * unregistering calls stop() after removing it. Initialization listeners run in the order they
 * were added, and only when init() is called; registering proxies never triggers them.
 */
package com.here.components.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Dispatches notifications to known proxies.
 */
public class NotificationDispatcher {

    /**
     * Insertion order decides which proxy getProxy returns and the order of fan-out, and an equal
     * proxy is held only once.
     */
    public final Set<NotificationProxy<?>> m_proxies = new LinkedHashSet<>();

    @NonNull
    public List<InitializationListener> m_initializationListeners = new ArrayList<>();

    public void addInitializationListener(@NonNull InitializationListener listener) {
        m_initializationListeners.add(listener);
    }

    public void dismiss(@NonNull NotificationData notificationData) {
        for (NotificationProxy<?> proxy : m_proxies) {
            if (proxy.isActive()) {
                proxy.dismiss(notificationData);
            }
        }

    }

    @Nullable
    public NotificationProxy<?> getProxy(
            @NonNull Class<? extends NotificationProxy<?>> proxyClass) {
        for (NotificationProxy<?> proxy : m_proxies) {
            // A proxy matches when its runtime class is proxyClass or a subclass or implementation
            // of it, so asking for a base type returns the earliest registered subtype.
            if (proxyClass.isAssignableFrom(proxy.getClass())) {
                return proxy;
            }
        }

        return null;
    }

    public boolean hasProxy(@NonNull NotificationProxy<?> proxy) {
        return m_proxies.contains(proxy);
    }

    public void init() {
        for (InitializationListener listener : m_initializationListeners) {
            listener.onInitialized();
        }
    }

    public boolean registerProxy(@NonNull NotificationProxy<?> proxy) {
        // start() runs first, and the proxy is added only if it returns true. A proxy that is
        // already registered is started again and then yields false.
        return proxy.start() && m_proxies.add(proxy);
    }

    /**
     * Sends a notification to all active notification proxies.
     */
    public void send(@NonNull NotificationData notificationData) {
        for (NotificationProxy<?> proxy : m_proxies) {
            if (proxy.isActive()) {
                proxy.send(notificationData);
            }
        }
    }

    /**
     * Sends a notification to a specific notification proxy if available and active.
     * @return true if a proxy of the type is registered and active. False otherwise.
     */
    public boolean send(@NonNull NotificationData notificationData,
                    @NonNull Class<? extends NotificationProxy<?>> proxyClass) {
        NotificationProxy<?> proxy = getProxy(proxyClass);

        // True means an active proxy was found and handed the data, not that its own send
        // succeeded, because that result is dropped.
        if (proxy != null && proxy.isActive()) {
            proxy.send(notificationData);
            return true;
        }

        return false;
    }

    public void unregisterAllProxies() {
        for (NotificationProxy<?> proxy : m_proxies) {
            proxy.stop();
        }

        m_proxies.clear();
    }

    public boolean unregisterProxy(@NonNull NotificationProxy<?> proxy) {
        // stop() is called only for a proxy that was actually in the set, so passing an
        // unregistered proxy has no side effect.
        boolean removed = m_proxies.remove(proxy);
        if (removed) {
            proxy.stop();
        }
        return removed;
    }

    public interface InitializationListener {
        void onInitialized();
    }
}
