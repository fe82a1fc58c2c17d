package com.here.components.mobility.notification;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service follows the rides' status updates and stops following once no ride goes on. */
@RunWith(RobolectricTestRunner.class)
public class MobilityNotificationServiceTest {
    private final PublishSubject<RideNotification> m_updates = PublishSubject.create();

    @After
    public void tearDown() {
        MobilityNotificationStorage.resetInstance();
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
        service.m_mobilitySdkStore = new MobilitySdkStore(null, null, null, null) {
            @Override
            public synchronized Observable<RideNotification> getRideNotifications() {
                return m_updates;
            }
        };
        service.onStartCommand(new Intent(), 0, 1);

        m_updates.onNext(update("booked", MobilityStatus.REMINDER_HOUR));
        m_updates.onNext(update("booked", MobilityStatus.DRIVER_ASSIGNED));
        m_updates.onNext(update("ongoing", MobilityStatus.COMPLETED));

        assertFalse(storage.isAnyRideOngoing());
    }
}
