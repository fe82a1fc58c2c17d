/*
 * Checks NotificationDispatcher with recording proxies. A proxy registers only when its start
 * succeeds and only once. A send limited to a proxy class reaches only an active proxy of that
 * class and reports false when none is active. A dismiss clears the id that the untyped send left
 * on the phone proxy.
 */
package com.here.components.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class NotificationDispatcherTest {
    /**
     * Records each sent id; send returns the result of List.add, which is true for every id.
     */
    static class RecordingProxy extends BaseNotificationProxy<String> {
        final List<Integer> sent = new ArrayList<>();
        boolean active = true;
        /**
         * Decides what start() returns, and through it whether registration succeeds.
         */
        boolean starts = true;

        @Override
        public boolean start() {
            return starts;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public boolean send(NotificationData data) {
            return sent.add(data.getId());
        }

        @Override
        public boolean dismiss(NotificationData data) {
            // The Integer cast selects remove(Object), so dismissing id 1 removes the value 1, not
            // the element at index 1.
            return sent.remove((Integer) data.getId());
        }
    }

    /**
     * A distinct subclass, used as the class filter in the typed sends.
     */
    static class OtherProxy extends RecordingProxy {
    }

    /**
     * Notification data that has only an id: its UUID is null and setting one is refused.
     */
    private static NotificationData data(int id) {
        return new NotificationData() {
            @Override
            public int getId() {
                return id;
            }

            @Override
            public UUID getUUID() {
                return null;
            }

            @Override
            public boolean setUUID(UUID uuid) {
                return false;
            }
        };
    }

    @Test
    public void notificationsReachOnlyStartedActiveProxies() {
        NotificationDispatcher dispatcher = new NotificationDispatcher();
        RecordingProxy phone = new RecordingProxy();
        OtherProxy watch = new OtherProxy();
        RecordingProxy broken = new RecordingProxy();
        broken.starts = false;

        assertTrue(dispatcher.registerProxy(phone));
        assertTrue(dispatcher.registerProxy(watch));
        assertFalse(dispatcher.registerProxy(broken));
        // A second registration of the same proxy is refused.
        assertFalse(dispatcher.registerProxy(phone));

        watch.active = false;
        dispatcher.send(data(1));
        // The only OtherProxy is inactive, so the typed send reaches nobody and returns false.
        assertFalse(dispatcher.send(data(2), OtherProxy.class));
        watch.active = true;
        assertTrue(dispatcher.send(data(3), OtherProxy.class));
        dispatcher.dismiss(data(1));

        assertEquals(List.of(), phone.sent);
        assertEquals(List.of(3), watch.sent);
        assertEquals(List.of(), broken.sent);
    }
}
