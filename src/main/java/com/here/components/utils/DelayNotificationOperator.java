/*
 * Holds ride notification statuses per ride so that each new status stays visible for at least
 * fifteen seconds before the next one is shown. For each ride ID, m_delayMap keeps the time until
 * which the last status is held, and that status. onNext emits at once when no hold is active;
 * otherwise it schedules the notification on a worker created for each subscription. The worker is
 * disposed on error and on completion, which cancels any delayed notifications still pending. The
 * map belongs to the operator instance, so it is shared by all subscriptions made through it.
 */
package com.here.components.utils;

import android.util.Pair;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.schedulers.Schedulers;

import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.notification.MobilityStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DelayNotificationOperator implements ObservableOperator<RideNotification, RideNotification> {


    /**
     * Minimum hold for each status: 15 000 ms.
     */
    private static final long DELAY = TimeUnit.SECONDS.toMillis(15);

    private Scheduler m_scheduler;
    private Map<String, Pair<Long, MobilityStatus>> m_delayMap;

    public DelayNotificationOperator() {
        m_scheduler = Schedulers.newThread();
        m_delayMap = new HashMap<>();
    }


    @Override
    public Observer<? super RideNotification> apply(final Observer<? super RideNotification> downstream) {
        // Delayed statuses share one worker, released with the subscription; the serialized
        // observer keeps them from overlapping the direct ones or following onComplete.
        final Observer<RideNotification> observer = new SerializedObserver<>(downstream);
        final Scheduler.Worker worker = m_scheduler.createWorker();
        return new Observer<RideNotification>() {

            @Override
            public void onSubscribe(final Disposable d) {
                observer.onSubscribe(new CompositeDisposable(d, worker));
            }

            @Override
            public void onNext(final RideNotification rideNotification) {

                final String id = rideNotification.getRideDetails().getRideId();
                final MobilityStatus status = rideNotification.getRideDetails().getRideStatus();

                if (m_delayMap.containsKey(id)) {


                    final Pair<Long, MobilityStatus> delay;

                    delay = m_delayMap.get(id);


                    final long delayUntilTimeStamp = delay.first;
                    final MobilityStatus previousStatus = delay.second;

                    // Positive while the previous status is still being held.
                    final long timeToWaitInMilis = delayUntilTimeStamp - System.currentTimeMillis();

                    //if the transition was during the waiting time
                    if (timeToWaitInMilis > 0) {

                        //if the notification is the same we can wait the remaining time
                        if (status == previousStatus) {
                            worker.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    observer.onNext(rideNotification);
                                }
                            }, timeToWaitInMilis - DELAY, TimeUnit.MILLISECONDS);

                            //if the status change again during the waiting time
                            //we need to increase the waiting time to have 15 seconds of the last status
                        } else {
                            // Example: the hold ends at t=10 s and a different status arrives at
                            // t=4 s. The status is emitted at t=10 s (6 s from now), and the new
                            // hold lasts until t=25 s.
                            final long newDelayTimeStamp = delayUntilTimeStamp + DELAY;
                            m_delayMap.put(id, new Pair<>(newDelayTimeStamp, status));

                            //we need to wait the previous status time and after that the new status will be shown
                            worker.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    observer.onNext(rideNotification);
                                }
                            }, timeToWaitInMilis, TimeUnit.MILLISECONDS);
                        }

                    } else {
                        // The hold has expired. A changed status starts a fresh 15 s hold from
                        // now, while a repeated status keeps the old, expired timestamp and passes
                        // straight through.
                        if (status != previousStatus) {
                            m_delayMap.put(id, new Pair<>(System.currentTimeMillis() + DELAY, status));
                        }
                        observer.onNext(rideNotification);
                    }

                } else {
                    // The first notification for a ride is emitted at once and starts that ride's
                    // hold.
                    m_delayMap.put(id, new Pair<>(System.currentTimeMillis() + DELAY, status));
                    observer.onNext(rideNotification);
                }
            }

            @Override
            public void onError(final Throwable e) {
                // Pending delayed notifications are cancelled rather than delivered after the
                // error.
                worker.dispose();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                worker.dispose();
                observer.onComplete();
            }
        };
    }
}
