/*
 * Base for ride-status jobs run by Firebase JobDispatcher: static helpers build the shared job
 * settings and the extras bundle, and onStartJob reads the offer id and pickup time back into
 * fields. It then fetches booked and ongoing rides, merges them, and looks for a ride whose id
 * equals the offer id. A match calls the subclass's rideAvailable, no match calls rideUnavailable,
 * and an error calls cannotFetchData. After each outcome the job is finished without rescheduling,
 * and pending subscriptions are cleared when the service is destroyed.
 */
package com.here.components.mobility.job;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityNotificationManager;
import com.here.components.mobility.notification.MobilityStatus;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public abstract class BaseMobilityJobService extends JobService {
    public static final String EXTRA_OFFER_ID = "extra_offer_id";
    public static final String EXTRA_PICKUP_TIME = "extra_pickup_time";

    /**
     * Filled from the extras in onStartJob; the subclass callbacks read these fields, so they hold
     * values only after the job has started.
     */
    public long m_pickupTime;

    public String m_offerId;

    public MobilityNotificationManager m_notificationManager;

    public JobParameters m_jobParameters;

    public final CompositeDisposable m_compositeDisposable = new CompositeDisposable();

    /**
     * The keys written here are the ones onStartJob reads back.
     */
    public static Bundle createBundle(
            @NonNull final String offerId, final long pickupTime) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_OFFER_ID, offerId);
        bundle.putLong(EXTRA_PICKUP_TIME, pickupTime);
        return bundle;
    }

    public static Job.Builder createBaseBuilder(@NonNull final FirebaseJobDispatcher dispatcher) {
        // Settings shared by all jobs; service, tag, extras and trigger are set by each job.
        Job.Builder builder = dispatcher.newJobBuilder();
        // Each job runs once, survives reboots, replaces a pending job with the same tag and waits
        // for any network connection.
        builder.setRecurring(false);
        builder.setLifetime(Lifetime.FOREVER);
        builder.setReplaceCurrent(true);
        builder.setConstraints(Constraint.ON_ANY_NETWORK);
        return builder;
    }

    /**
     * Zip combiner: appends the second list to the first and returns the first, so the
     * booked-rides list is mutated to hold both; raw List types let it fit the Single<List>
     * result.
     */
    public static List mergeLists(List list, List list2) throws Exception {
        list.addAll(list2);
        return list;
    }

    public abstract void cannotFetchData();

    @Override
    public void onDestroy() {
        // Disposing the pending fetch keeps its callbacks from running on a destroyed service.
        m_compositeDisposable.clear();

        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        m_notificationManager = new MobilityNotificationManager(getApplicationContext());
        m_jobParameters = jobParameters;
        final Bundle extras = jobParameters.getExtras();
        if (extras != null) {
            m_offerId = extras.getString(EXTRA_OFFER_ID);
            m_pickupTime = extras.getLong(EXTRA_PICKUP_TIME);
            MobilitySdkStore store =
                    MobilitySdkStoreProvider.createStore(getApplicationContext());

            // Booked and ongoing rides are zipped into one list.
            Single<List<RideDetails>> bookedRides = store.getBookedRides();
            Single<List<RideDetails>> ongoingRides = store.getOngoingRides();
            Single<List> allRides =
                    Single.zip(bookedRides, ongoingRides, BaseMobilityJobService::mergeLists);
            m_compositeDisposable.add(allRides.subscribe(
                    (Consumer<List>) this::handleFetchRidesSuccess,
                    (Consumer<Throwable>) this::handleFetchRidesFailure));
        }
        // True tells the dispatcher that work continues asynchronously; the fetch callbacks then
        // call jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        // Returning false means a job stopped early is not rescheduled.
        return false;
    }

    public abstract void rideAvailable();

    /**
     * Default outcome when the offer is not among the current rides: the notification service
     * starts with CANCELLED status. Subclasses may extend this.
     */
    public void rideUnavailable() {
        m_notificationManager.startNotificationService(m_offerId,
                MobilityStatus.CANCELLED);
    }

    private void handleFetchRidesFailure(@NonNull final Throwable throwable) {
        cannotFetchData();
        jobFinished(m_jobParameters, false);
    }

    /**
     * Both branches end the job without asking for a reschedule.
     */
    private void handleFetchRidesSuccess(@NonNull final List<RideDetails> rideDetails) {
        if (isRideAvailable(rideDetails)) {
            rideAvailable();
        } else {
            rideUnavailable();
        }
        jobFinished(m_jobParameters, false);
    }

    /**
     * Linear search by ride id; an empty list gives false, which leads to rideUnavailable.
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
