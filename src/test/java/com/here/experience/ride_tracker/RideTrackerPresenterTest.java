/*
 * Tests which ongoing ride RideTrackerPresenter follows and what it tells its view. trackerOf
 * initialises the mobility SDK once and builds a presenter. It replaces the presenter's store with
 * one that returns a fixed ride list and never emits notifications. It also replaces the router
 * with one that always reports route queries as ongoing. Finally it attaches a proxy view that
 * records the name of every view method called. The assertions come directly after trackerOf, so
 * they rely on the ride list being handled by the time attachView returns.
 */
package com.here.experience.ride_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.mobility.model.CancellationReason;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityStatus;
import com.here.components.routing.MultiRouter;
import com.here.mobility.sdk.core.MobilitySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class RideTrackerPresenterTest {
    /**
     * Shared by every trackerOf call in a test; it is cleared by hand between cases.
     */
    private final List<String> m_viewCalls = new ArrayList<>();

    private RideTrackerPresenter trackerOf(List<RideDetails> ongoingRides) {
        // Skips init when an earlier test has already done it in this process.
        if (!MobilitySdk.isInitialized()) {
            MobilitySdk.init(RuntimeEnvironment.getApplication(), "test-key");
        }
        RideTrackerPresenter presenter = new RideTrackerPresenter(RuntimeEnvironment.getApplication());
        presenter.m_mobilitySdkStore = new MobilitySdkStore(null, null, null, null) {
            @Override
            public Single<List<RideDetails>> getOngoingRides() {
                // Each call returns a new copy of the fixed list.
                return Single.just(new ArrayList<>(ongoingRides));
            }

            @Override
            public synchronized Observable<RideNotification> getRideNotifications() {
                // Never emits, so only the initial ride list drives the presenter.
                return Observable.never();
            }
        };
        presenter.m_multiRouter = new MultiRouter(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean areRouteQueriesOngoing() {
                return true;
            }
        };
        // The handler records each method's name and returns null for every call.
        presenter.attachView((RideTrackerContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RideTrackerContract.View.class},
                (proxy, method, args) -> m_viewCalls.add(method.getName()) ? null : null));
        return presenter;
    }

    /**
     * Every test ride has the same pickup coordinate; only the id and status differ.
     */
    private static RideDetails ride(String id, MobilityStatus status) {
        RideDetails ride = new RideDetails();
        ride.setRideId(id);
        ride.setRideStatus(status);
        ride.setPickupGeoCoordinate(new GeoCoordinate(52.5, 13.4));
        return ride;
    }

    @Test
    public void theTrackerFollowsTheLeastAdvancedOngoingRideAndClosesWithoutOne() {
        // One completed ride and one ride with the driver en route: the tracker must pick "coming"
        // and show the drawer and pickup marker, not the completion screen.
        RideTrackerPresenter presenter = trackerOf(Arrays.asList(
                ride("done", MobilityStatus.COMPLETED), ride("coming", MobilityStatus.DRIVER_EN_ROUTE)));
        assertEquals("coming", presenter.m_rideId);
        assertTrue(m_viewCalls.contains("showDrawer"));
        assertTrue(m_viewCalls.contains("showPickupMarker"));
        assertTrue(!m_viewCalls.contains("showRideCompleted"));

        m_viewCalls.clear();
        // With no ongoing rides, the view must be told to close.
        trackerOf(Collections.emptyList());
        assertTrue(m_viewCalls.contains("close"));
    }

    @Test
    public void aRideCancelledByTheSupplierIsShownAsCancelled() {
        RideDetails cancelled = ride("gone", MobilityStatus.CANCELLED);
        // A supplier cancellation reason is expected to lead to showCancelled.
        cancelled.setCancellationReason(CancellationReason.SUPPLIER);
        trackerOf(Collections.singletonList(cancelled));
        assertTrue(m_viewCalls.contains("showCancelled"));
    }
}
