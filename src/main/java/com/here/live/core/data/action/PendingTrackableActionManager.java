package com.here.live.core.data.action;

import com.here.live.core.context.RuleContext;
import com.here.live.core.util.collection.ActionList;
import com.here.live.core.util.queue.ActionQueue;

/**
 * Manages and resolves pending trackable actions.
 *
 */
public final class PendingTrackableActionManager {

    /**
     * A mutable holder, because the anonymous filter can capture only final locals. It reports
     * whether any entry matched.
     */
    static class Operation {

        private boolean successful = false;

        private Operation() {
            // no-op
        }

        public void failure() {
            successful = false;
        }

        public void success() {
            successful = true;
        }

        public boolean wasSuccessful() {
            return successful;
        }
    }

    private static final String TAG = PendingTrackableActionManager.class.getCanonicalName();
    ActionQueue<TrackableAction, String> mTrackableActivityQueue;

    protected ActionList<PendingTrackableAction> mPendingTrackableActions;

    /**
     * Constructor.
     *
     * @param queue   The trackable activity queue that receives resolved actions.
     * @param context The rule context.
     */
    public PendingTrackableActionManager(final ActionQueue<TrackableAction, String> queue,
                                         final RuleContext context) {
        this.mTrackableActivityQueue = queue;
        this.mPendingTrackableActions = context.getPendingTrackableActions();
    }

    /**
     * Adds a trackable activity to the list of pending activities.
     *
     * @param activity The trackable activity.
     */
    public final void add(final PendingTrackableAction activity) {
        this.mPendingTrackableActions.add(activity);
    }

    /**
     * Drops the pending trackable activity by its pending ID.
     *
     * @param pendingId The pending ID.
     * @return Whether a pending trackable action with the given pending ID was dropped.
     */
    public final boolean drop(final String pendingId) {

        final Operation operation = new Operation();

        // The callback returns false for every entry whose pending ID equals pendingId, so all
        // duplicates are treated alike. A null pendingId or a null entry never matches.
        this.mPendingTrackableActions = this.mPendingTrackableActions.filter(
                new ActionList.Filter<PendingTrackableAction>() {

                    @Override
                    public boolean filter(final PendingTrackableAction action) {
                        final boolean isPending;
                        if (pendingId != null && (action != null && (pendingId.equals(action.getPendingId())))) {
                            operation.success();
                            isPending = false;
                        } else {
                            isPending = true;
                        }
                        return isPending;
                    }
                });

        // true if at least one entry matched.
        return operation.wasSuccessful();
    }

    /**
     * Resolves a pending trackable activity announcing it.
     *
     * @param pendingId The pending ID which the resolved activity should have.
     * @param activity  The trackable activity which fills all the missing parts of the pending ones.
     * @return <code>true</code> whether the activity was resolved, <code>false</code> otherwise
     */
    public final boolean resolve(final String pendingId, final TrackableAction activity) {

        // A null activity returns false before the list is touched.
        if (activity == null) {
            return false;
        }

        final Operation operation = new Operation();

        this.mPendingTrackableActions = this.mPendingTrackableActions.filter(
                new ActionList.Filter<PendingTrackableAction>() {

                    @Override
                    public boolean filter(final PendingTrackableAction action) {
                        final boolean isPending;
                        if (pendingId != null && (action != null && (pendingId.equals(action.getPendingId())))) {
                            // The order matters. Missing fields are filled first, then pending is
                            // cleared, then the action is enqueued. Each matching duplicate is
                            // filled and enqueued separately.
                            action.fill(activity);
                            action.resolve();
                            mTrackableActivityQueue.enqueue(action);
                            operation.success();
                            isPending = false;
                        } else {
                            isPending = true;
                        }
                        return isPending;
                    }
                });

        // true if at least one pending entry with this ID was resolved and enqueued.
        return operation.wasSuccessful();
    }



}
