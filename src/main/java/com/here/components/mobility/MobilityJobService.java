/*
 * Schedules a check of a pre-booked ride shortly before its pickup and, when that check runs,
 * either starts the ride's notification service or shows a cancelled-ride notification. start
 * chooses the path: a pre-booked ride whose pickup is more than fifteen minutes away is scheduled
 * through the Firebase JobDispatcher package with the ride id in the job's extras, and any other
 * ride starts the notification service at once. When the job fires, onStartJob stores that id in
 * m_offerId and fetches active rides through the store with the auth transformer applied. Either
 * result handler then ends the job, and the pending subscription is held in m_compositeDisposable
 * until onDestroy.
 */
package com.here.components.mobility;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.e;
import com.firebase.jobdispatcher.g;
import com.firebase.jobdispatcher.n;
import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
import com.firebase.jobdispatcher.y;
import com.here.components.mobility.model.RideDetails;
import com.here.components.mobility.net.MobilityAuthTransformer;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.mobility.notification.MobilityNotificationManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MobilityJobService extends s {
    /**
     * Lead time before pickup at which the check runs. It is also the threshold that decides
     * whether a ride is scheduled at all.
     */
    public static final long BEFORE_RIDE_TRIGGER_TIME = TimeUnit.MINUTES.toMillis(15);
    /**
     * Bundle key that carries the ride id from start into onStartJob.
     */
    public static final String EXTRA_OFFER_ID = "extra_offer_id";
    private final b.d.b.a_2 m_compositeDisposable = new b.d.b.a_2();
    private MobilityNotificationManager m_notificationManager;
    private r m_jobParameters;
    private String m_offerId;

    public static void start(Context context, RideDetails details) {
        if (details.isPreBooked() && isPickupBeforeTrigger(details.getPickupTime())) {
            e dispatcher = new e(new g(context));
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_OFFER_ID, details.getRideId());
            // The delay is converted to seconds. For a pickup 40 minutes away, countTriggerTime
            // gives 25 minutes, which is 1,500,000 ms or 1500 s.
            int triggerTime = (int) TimeUnit.MILLISECONDS.toSeconds(countTriggerTime(details.getPickupTime()));
            n.a_2 builder = dispatcher.a();
            builder.c = details.getRideId();
            builder = builder.a(MobilityJobService.class);
            builder.i = false;
            builder.e = 2;
            builder.h = true;
            builder.b = bundle;
            builder.d = y.a(triggerTime, triggerTime + 1);
            builder.f = new int[]{2};
            dispatcher.a(builder.j());
        } else {
            new MobilityNotificationManager(context).startNotificationService(details.getRideId());
        }
    }

    public static boolean isPickupBeforeTrigger(final Date pickupTime) {
        // True only when strictly more than 15 minutes remain. A pickup exactly 15 minutes away,
        // or one already past, takes the immediate notification path in start.
        return pickupTime.getTime() - Calendar.getInstance().getTimeInMillis() > BEFORE_RIDE_TRIGGER_TIME;
    }

    public static int countTriggerTime(final Date pickupTime) {
        // Milliseconds from now until 15 minutes before pickup. This is positive when
        // isPickupBeforeTrigger held a moment earlier.
        return (int)(pickupTime.getTime() - Calendar.getInstance().getTimeInMillis() - BEFORE_RIDE_TRIGGER_TIME);
    }

    @Override
    public boolean onStartJob(final r jobParameters) {
        m_notificationManager = new MobilityNotificationManager(getApplicationContext());
        m_jobParameters = jobParameters;
        Bundle bundle = m_jobParameters.b();
        // Without extras, m_offerId stays null and no fetch is started.
        if (bundle != null) {
            m_offerId = bundle.getString(EXTRA_OFFER_ID);
            MobilitySdkStore store = MobilitySdkStoreProvider.createStore(getApplicationContext());
            MobilityAuthTransformer transformer = new MobilityAuthTransformer(getApplicationContext());

            m_compositeDisposable.a(
                    store.getActiveRides()
                            .a(transformer.get())
                            .a(this::handleFetchRidesSuccess, this::handleFetchRidesFailure));
        }

        // Returning true tells the scheduler that the work continues after this method returns;
        // the result handlers report completion through jobFinished.
        return true;
    }

    private void handleFetchRidesSuccess(List<RideDetails> rides) {
        if (isRideAvailable(rides)) {
            m_notificationManager.startNotificationService(m_offerId);
        } else {
            m_notificationManager.showCancelledRideNotification();
        }
        // false asks the scheduler not to reschedule, whichever notification was shown.
        jobFinished(m_jobParameters, false);
    }

    private boolean isRideAvailable(List<RideDetails> rides) {
        for (RideDetails details : rides) {
            // A ride counts as still booked only if its id appears in the active rides; an empty
            // list leads to the cancelled notification.
            if (details.getRideId().equals(m_offerId)) {
                return true;
            }
        }
        return false;
    }

    private void handleFetchRidesFailure(Throwable error) {
        jobFinished(m_jobParameters, false);
    }

    @Override
    public boolean onStopJob(final r jobParameters) {
        // false means a stopped job is not retried.
        return false;
    }

    @Override
    public void onDestroy() {
        m_compositeDisposable.a();
        super.onDestroy();
    }
}
