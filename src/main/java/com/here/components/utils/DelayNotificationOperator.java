package com.here.components.utils;

import android.util.Pair;

import b.d.b.b_2;
import b.d.g.a_2;
import b.d.h_2;
import b.d.j;
import b.d.k;

import com.here.components.mobility.model.RideNotification;
import com.here.components.mobility.notification.MobilityStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps each ride status for at least 15 s before a newer status follows. The map is shared by
 * every observer this operator creates.
 */
public class DelayNotificationOperator implements h_2 <RideNotification, RideNotification> {


    private static final long DELAY = TimeUnit.SECONDS.toMillis(15);

    private k m_scheduler;
    /**
     * Maps a ride ID to the timestamp until which its last status holds, paired with that status.
     */
    private Map<String, Pair<Long, MobilityStatus>> m_delayMap;

    public DelayNotificationOperator() {
        m_scheduler = a_2.a();
        m_delayMap = new HashMap<>();
    }


    @Override
    public j<? super RideNotification> apply(final j<? super RideNotification> observer) {
        return new j<RideNotification>() {

            @Override
            public void onSubscribe(final b_2 d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(final RideNotification rideNotification) {

                final String id = rideNotification.getRideDetails().getRideId();
                final MobilityStatus status = rideNotification.getRideDetails().getRideStatus();

                // For example, the first notification at t=0 passes at once and holds until 15000.
                // A new status at t=5000 moves the hold to 30000, and its Runnable is given 10000
                // ms.
                if (m_delayMap.containsKey(id)) {


                    final Pair<Long, MobilityStatus> delay;

                    delay = m_delayMap.get(id);


                    final long delayUntilTimeStamp = delay.first;
                    final MobilityStatus previousStatus = delay.second;

                    final long timeToWaitInMilis = delayUntilTimeStamp - System.currentTimeMillis();

                    //if the transition was during the waiting time
                    if (timeToWaitInMilis > 0) {

                        //if the notification is the same we can wait the remaining time
                        if (status == previousStatus) {
                            m_scheduler.a().a(new Runnable() {
                                @Override
                                public void run() {
                                    observer.onNext(rideNotification);
                                }
                            }, timeToWaitInMilis - DELAY, TimeUnit.MILLISECONDS);

                            //if the status change again during the waiting time
                            //we need to increase the waiting time to have 15 seconds of the last status
                        } else {
                            // The new hold is counted from the old one, not from now, so each
                            // status keeps its own 15 s.
                            final long newDelayTimeStamp = delayUntilTimeStamp + DELAY;
                            m_delayMap.put(id, new Pair<>(newDelayTimeStamp, status));

                            //we need to wait the previous status time and after that the new status will be shown
                            m_scheduler.a().a(new Runnable() {
                                @Override
                                public void run() {
                                    observer.onNext(rideNotification);
                                }
                            }, timeToWaitInMilis, TimeUnit.MILLISECONDS);
                        }

                    } else {
                        // Once the hold has passed, a new status starts a fresh 15 s hold from
                        // now. A repeated status passes through without extending it.
                        if (status != previousStatus) {
                            m_delayMap.put(id, new Pair<>(System.currentTimeMillis() + DELAY, status));
                        }
                        observer.onNext(rideNotification);
                    }

                } else {
                    m_delayMap.put(id, new Pair<>(System.currentTimeMillis() + DELAY, status));
                    observer.onNext(rideNotification);
                }
            }

            @Override
            public void onError(final Throwable e) {
                m_scheduler.c();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                m_scheduler.c();
                observer.onComplete();
            }
        };
    }
}
