/*
 * Runs the service against a PublishSubject of ride updates and checks the storage's view of
 * ongoing rides; two more tests apply DelayNotificationOperator to the same kind of subject on its
 * own. tearDown resets the storage singleton and RxJava's scheduler hooks, so stored rides or a
 * test clock do not carry into the next test.
 */
package com.here.components.mobility.notification;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.utils.DelayNotificationOperator;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service follows the rides' status updates and stops following once no ride goes on. */
@RunWith(RobolectricTestRunner.class)
public class MobilityNotificationServiceTest {
    /**
     * Updates are pushed by hand; a PublishSubject delivers only to observers subscribed when
     * onNext is called.
     */
    private final PublishSubject<RideNotification> m_updates = PublishSubject.create();

    @After
    public void tearDown() {
        MobilityNotificationStorage.resetInstance();
        RxJavaPlugins.reset();
    }

    private RideNotification update(String rideId, MobilityStatus status) {
        RideDetails details = new RideDetails();
        details.setRideId(rideId);
        details.setRideStatus(status);
        return new RideNotification(details);
    }

    @Test
    public void anUpdateOfARideAlreadyRemindedOfKeepsTheOtherRidesFollowed() {
        MobilityNotificationStorage storage = MobilityNotificationStorage.getInstance();
        storage.addRideWithStatus("booked", MobilityStatus.ACCEPTED);
        storage.addRideWithStatus("ongoing", MobilityStatus.DRIVER_EN_ROUTE);
        MobilityNotificationService service = Robolectric.setupService(MobilityNotificationService.class);
        // The store is replaced after setupService but before onStartCommand, so the service
        // subscribes to the test's subject; its constructor gets nulls and only
        // getRideNotifications is overridden.
        service.m_mobilitySdkStore = new MobilitySdkStore(null, null, null, null) {
            @Override
            public synchronized Observable<RideNotification> getRideNotifications() {
                return m_updates;
            }
        };
        service.onStartCommand(new Intent(), 0, 1);

        // The booked ride gets a reminder and then a driver assignment, and the ongoing ride
        // completes; after these, the storage is expected to report no ride ongoing.
        m_updates.onNext(update("booked", MobilityStatus.REMINDER_HOUR));
        m_updates.onNext(update("booked", MobilityStatus.DRIVER_ASSIGNED));
        m_updates.onNext(update("ongoing", MobilityStatus.COMPLETED));

        assertFalse(storage.isAnyRideOngoing());
    }

    @Test
    public void aHeldStatusIsNotDeliveredAfterTheUpdatesEnd() {
        TestScheduler clock = new TestScheduler();
        // Hands the test clock out in place of the new-thread scheduler, so the operator's delays
        // pass only when advanceTimeBy is called.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> clock);
        TestObserver<RideNotification> shown = m_updates.lift(new DelayNotificationOperator()).test();
        RideNotification accepted = update("ride", MobilityStatus.ACCEPTED);
        m_updates.onNext(accepted);
        m_updates.onNext(update("ride", MobilityStatus.DRIVER_ASSIGNED));
        m_updates.onComplete();
        // Fifteen seconds pass only after onComplete; the result is just the accepted status, and
        // the held DRIVER_ASSIGNED never arrives.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        shown.assertResult(accepted);
    }

    @Test
    public void theThreadOfAHeldStatusEndsWithTheUpdates() throws Exception {
        // A snapshot of the live threads, so only RxNewThreadScheduler threads started during this
        // test are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        m_updates.lift(new DelayNotificationOperator()).test();
        m_updates.onNext(update("ride", MobilityStatus.ACCEPTED));
        m_updates.onNext(update("ride", MobilityStatus.DRIVER_ASSIGNED));
        m_updates.onComplete();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("RxNewThreadScheduler")) {
                // Each new scheduler thread gets up to one second to finish after onComplete and
                // must then be dead.
                thread.join(1000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
