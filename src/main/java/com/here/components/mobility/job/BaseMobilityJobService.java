package com.here.components.mobility.job;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityNotificationManager;
import com.here.components.mobility.notification.MobilityStatus;

import f.e.a.e_2;
import f.e.a.n;
import f.e.a.r;
import f.e.a.s;

import g.d.o;
import g.d.q;
import g.d.u.d_2;
import g.d.v.e.d.p;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Base job: reads the offer id and pickup time from its extras, fetches booked and ongoing rides,
 * and calls rideAvailable() or rideUnavailable() depending on whether the offer id is among them.
 */
public abstract class BaseMobilityJobService extends s {
    public static final String EXTRA_OFFER_ID = "extra_offer_id";
    public static final String EXTRA_PICKUP_TIME = "extra_pickup_time";

    public long m_pickupTime;

    public String m_offerId;

    public MobilityNotificationManager m_notificationManager;

    public r m_jobParameters;

    public final g.d.s.a m_compositeDisposable = new g.d.s.a();

    /**
     * Keys must match those read back in onStartJob.
     */
    public static Bundle createBundle(
            @NonNull final String offerId, final long pickupTime) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_OFFER_ID, offerId);
        bundle.putLong(EXTRA_PICKUP_TIME, pickupTime);
        return bundle;
    }

    public static n.b createBaseBuilder(@NonNull final e_2 dispatcher) {
        // Settings shared by all jobs; service, tag, extras and trigger are set by each job.
        n.b builder = new n.b(dispatcher.b);
        builder.j = false;
        builder.f_4 = 2;
        builder.i = true;
        builder.g = new int[]{2};
        return builder;
    }

    /**
     * Appends the second list into the first and returns the first, so the first list is changed.
     */
    public static List mergeLists(List list, List list2) throws Exception {
        list.addAll(list2);
        return list;
    }

    /**
     * Called when fetching rides fails, before the job is finished.
     */
    public abstract void cannotFetchData();

    @Override
    public void onDestroy() {
        m_compositeDisposable.a();

        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final r jobParameters) {
        m_notificationManager = new MobilityNotificationManager(getApplicationContext());
        m_jobParameters = jobParameters;
        final Bundle extras = jobParameters.getExtras();
        // Without extras no rides are fetched and no handler calls jobFinished.
        if (extras != null) {
            m_offerId = extras.getString(EXTRA_OFFER_ID);
            // A missing pickup time reads as 0.
            m_pickupTime = extras.getLong(EXTRA_PICKUP_TIME);
            MobilitySdkStore store =
                    MobilitySdkStoreProvider.createStore(getApplicationContext());

            // Booked and ongoing rides are zipped into one list.
            o<List<RideDetails>> bookedRides = store.getBookedRides();
            o<List<RideDetails>> ongoingRides = store.getOngoingRides();
            g.d.v.b.b.a(bookedRides, "source1 is null");
            g.d.v.b.b.a(ongoingRides, "source2 is null");
            g.d.u.e_2 zipper = g.d.v.b.a.a(BaseMobilityJobService::mergeLists);
            q[] sources = {bookedRides, ongoingRides};
            g.d.v.b.b.a(zipper, "zipper is null");
            g.d.v.b.b.a(sources, "sources is null");
            o allRides = sources.length == 0
                    ? o.a(new NoSuchElementException())
                    : g.c.c.e_2.a(new p(sources, zipper));

            m_compositeDisposable.b(allRides.a(
                    (d_2<List>) this::handleFetchRidesSuccess,
                    (d_2<Throwable>) this::handleFetchRidesFailure));
        }
        // Returns true because the result arrives later; the success and failure handlers call
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(final r jobParameters) {
        return false;
    }

    public abstract void rideAvailable();

    /**
     * Default reaction when the offer is no longer among booked or ongoing rides: show the
     * CANCELLED status.
     */
    public void rideUnavailable() {
        m_notificationManager.startNotificationService(m_offerId,
                MobilityStatus.CANCELLED);
    }

    private void handleFetchRidesFailure(@NonNull final Throwable throwable) {
        cannotFetchData();
        jobFinished(m_jobParameters, false);
    }

    private void handleFetchRidesSuccess(@NonNull final List<RideDetails> rideDetails) {
        if (isRideAvailable(rideDetails)) {
            rideAvailable();
        } else {
            rideUnavailable();
        }
        jobFinished(m_jobParameters, false);
    }

    /**
     * True only if some ride id equals m_offerId; an empty list gives false.
     */
    private boolean isRideAvailable(@NonNull final List<RideDetails> rideDetails) {
        for (RideDetails rideDetail : rideDetails) {
            if (rideDetail.getRideId().equals(m_offerId)) {
                return true;
            }
        }
        return false;
    }
}
