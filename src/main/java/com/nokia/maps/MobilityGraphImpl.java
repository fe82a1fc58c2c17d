/*
 * Bridges the public MobilityGraph API to a native engine: most public methods convert public
 * types to implementation types, call a private native method and map its integer result through
 * toErrorCode. Lifecycle goes initialize, then an asynchronous completion handled in
 * onInitCompleted, then pause, resume and unInitialize, all gated on the initialized flag. While
 * enabled, a Timer-driven PollTask repeatedly calls pollMyRouteNative, either on the timer thread
 * or posted to the UI thread, and feedPosition polls once more after every fed position. The
 * callback_ methods route each event either through UIDispatcher and a static post helper or
 * straight to a synchronized notify method, which forwards it to the single listener.
 */
package com.nokia.maps;

import android.location.Location;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mobilitygraph.Commute;
import com.here.android.mpa.mobilitygraph.Familiarity;
import com.here.android.mpa.mobilitygraph.MobilityGraph;
import com.here.android.mpa.mobilitygraph.MobilityGraphDebug;
import com.here.android.mpa.mobilitygraph.MobilityGraphOptions;
import com.here.android.mpa.mobilitygraph.PagingData;
import com.here.android.mpa.mobilitygraph.Place;
import com.here.android.mpa.mobilitygraph.Prediction;
import com.here.android.mpa.mobilitygraph.Track;
import com.nokia.maps.annotation.Internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The enabled and initialized flags are separate: enabled tracks whether the poll timer should run
 * and can flip before native initialization has finished, while initialized becomes true only once
 * onInitCompleted receives code 0.
 */
@Internal
/**
 *  MobilityGraphImpl is an Android specific MobilityGraph class that is responsible
 *  for managing location-based personal service.
 *
 */
public class MobilityGraphImpl extends BaseNativeObject {

    /**
     * Constructor.
     */
    public MobilityGraphImpl()
    {
    }

    /**
     * Makes native applyDataChangesAsync call.
     * @return
     *     native error code of the call; the result of the job is notified to the listener.
     */
    private native int applyDataChangesAsyncNative();

    /**
     * Calls applyDataChangesAsyncNative and converts its error code.
     *
     * @return see applyDataChangesAsyncNative
     */
    public MobilityGraph.ErrorCode applyDataChangesAsync() {
        // The returned code covers only the native call itself; the outcome of the job reaches the
        // listener later through onDataChangesApplied.
        return convertErrorCode(applyDataChangesAsyncNative());
    }

    /**
     * Makes native beginGetChanges call.
     * @return
     *     native error code of the call.
     */
    private native int beginGetChangesNative(int pageSize);

    /**
     * Calls beginGetChangesNative and converts its error code.
     *
     * @return see beginGetChangesNative
     */
    public MobilityGraph.ErrorCode beginGetChanges(final int pageSize) {
        // pageSize is passed through unchecked, so a zero or negative size is left for the native
        // side to reject; a native result of 1 comes back as INVALID_PARAMETERS.
        return convertErrorCode(beginGetChangesNative(pageSize));
    }

    /**
     * Makes native beginPutChanges call.
     * @return
     *     native error code of the call.
     */
    private native int beginPutChangesNative(int pageIndex);

    /**
     * Calls beginPutChangesNative and converts its error code.
     *
     * @return see beginPutChangesNative
     */
    public MobilityGraph.ErrorCode beginPutChanges(final int pageIndex) {
        // pageIndex is not range-checked here; the native side decides whether it is valid.
        return convertErrorCode(beginPutChangesNative(pageIndex));
    }

    /**
     * Makes native calculateFamiliarity call.
     * @return
     *     the familiarity of the given point.
     */
    private native Familiarity calculateFamiliarityNative(final GeoCoordinateImpl point, double accuracyMeters);

    /**
     * Calls calculateFamiliarityNative with the implementation of the given point.
     *
     * @return see calculateFamiliarityNative
     */
    public Familiarity calculateFamiliarity(final GeoCoordinate point, final double accuracyMeters) {
        // The coordinate is unwrapped to its implementation before the native call, and the
        // Familiarity comes back as native code built it, with no error-code translation.
        return calculateFamiliarityNative(GeoCoordinateImpl.get(point), accuracyMeters);
    }

    /**
     * Makes native cancelSynchronizationAsync call.
     * @return
     *     native error code of the call.
     */
    private native int cancelSynchronizationAsyncNative();

    /**
     * Calls cancelSynchronizationAsyncNative and converts its error code.
     *
     * @return see cancelSynchronizationAsyncNative
     */
    public MobilityGraph.ErrorCode cancelSynchronizationAsync() {
        return convertErrorCode(cancelSynchronizationAsyncNative());
    }

    private native MobilityGraphDebugImpl createDebugNative();

    /**
     * Makes native deleteCommute call.
     * @return
     *     native error code of the call.
     */
    private native int deleteCommuteNative(final CommuteImpl commuteImpl);

    /**
     * Calls deleteCommuteNative and converts its error code.
     *
     * @return see deleteCommuteNative
     */
    public MobilityGraph.ErrorCode deleteCommute(final Commute commute) {
        // There is no null check here, so a null commute is handled only as far as
        // CommuteImpl.toImpl and the native call allow.
        return convertErrorCode(deleteCommuteNative(CommuteImpl.toImpl(commute)));
    }

    /**
     * Makes native deletePlace call.
     * @return
     *     native error code of the call.
     */
    private native int deletePlaceNative(final PlaceImpl placeImpl);

    /**
     * Calls deletePlaceNative and converts its error code.
     *
     * @return see deletePlaceNative
     */
    public MobilityGraph.ErrorCode deletePlace(final Place place) {
        // As with deleteCommute, a null place is not rejected here before conversion.
        return convertErrorCode(deletePlaceNative(PlaceImpl.toImpl(place)));
    }

    /**
     * Disables MobilityGraph instance by stopping the poll timer. If the instance is
     * not enabled nothing will happen.
     */
    synchronized public void disable() {
        // Only cancels the timer; pollTimer keeps pointing at the cancelled Timer, which matters
        // because startPollTimer only replaces an existing timer.
        if (enabled) {
            cancelPollTimer();
            enabled = false;
        }
    }

    /**
     * Enables MobilityGraph instance by restarting the poll timer. If the instance is
     * already enabled nothing will happen.
     */
    synchronized public void enable() {
        // restartPollTimer always builds a fresh Timer, whose interval is 100 ms while initialized
        // is false and 1000 ms once it is true.
        if (!enabled) {
            restartPollTimer();
            enabled = true;
        }
    }

    /**
     * Makes native enableTrackRecording call.
     * @return
     *     native error code of the call.
     */
    private native int enableTrackRecordingNative(final boolean enable);

    /**
     * Calls enableTrackRecordingNative and converts its error code.
     *
     * @return see enableTrackRecordingNative
     */
    public MobilityGraph.ErrorCode enableTrackRecording(final boolean enable) {
        return convertErrorCode(enableTrackRecordingNative(enable));
    }

    /**
     * Makes native feedPosition call.
     * @return
     *     native error code of the call.
     */
    private native int feedPositionNative(double latitude, double longitude, double altitude,
                                          boolean accuracy, float radius, long timestamp);

    /**
     * Translates the passed location to parameters for feedPositionNative and polls
     * the native route afterwards.
     *
     * @return see feedPositionNative
     */
    public MobilityGraph.ErrorCode feedPosition(final Location location) {
        // A null location returns before any native call, so neither a feed nor a poll happens.
        if (location == null) {
            return MobilityGraph.ErrorCode.INVALID_PARAMETERS;
        }

        // hasAccuracy is sent alongside the radius because Location reports 0 accuracy when it has
        // none, letting the native side tell "no accuracy" from "exactly 0 m"; getTime is
        // milliseconds since the epoch.
        int ret = feedPositionNative(location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.hasAccuracy(),
                location.getAccuracy(),
                location.getTime());

        // The route is polled after every feed, outside the timer and even when the feed failed;
        // the poll result is dropped and only the feed's code is returned.
        pollMyRouteNative();

        return convertErrorCode(ret);
    }

    /**
     * Uninitializes the native parts when the object is finalized.
     */
    @Override
    public void finalize() {
        // Errors from the superclass finalizer are printed and swallowed, so unInitialize still
        // runs afterwards.
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Does nothing native unless initialized is true, so finalizing an object that was never
        // initialized, or was already uninitialized, releases nothing here.
        unInitialize();
    }

    private native PagingData getChangesNative();

    /**
     * Returns the changes from getChangesNative.
     *
     * @return see getChangesNative
     */
    public PagingData getChanges() {
        // The paging data is returned exactly as the native side produced it.
        return getChangesNative();
    }

    private native CommuteImpl getCommuteByIdNative(final int commuteId);

    /**
     * Get Commute by id.
     *
     * @return see getCommuteByIdNative
     */
    public Commute getCommuteById(final int commuteId) {
        // What an unknown id yields is decided by getCommuteByIdNative and CommuteImpl.toPublic.
        return CommuteImpl.toPublic(getCommuteByIdNative(commuteId));
    }

    private native CommuteImpl[] getCommutesNative();

    /**
     * Get Commutes.
     *
     * @return see getCommutesNative
     */
    public List<Commute> getCommutes() {
        CommuteImpl arr[] = getCommutesNative();
        // A null native array becomes an empty list, so callers always get a list rather than
        // null.
        return CommuteImpl.create(arr != null ? Arrays.asList(arr) : new ArrayList<CommuteImpl>());
    }

    /**
     * Get MobilityGraphDebug instance.
     *
     * @return MobilityGraphDebug instance
     */
    public MobilityGraphDebug getDebug() {
        // Created on the first call and cached in debug; later calls return the same wrapper.
        // MobilityGraphDebugImpl.set must have installed a factory before this, since wrap uses
        // it.
        if (debug == null) {
            debug = MobilityGraphDebugImpl.wrap(createDebugNative());
        }
        return debug;
    }

    private native PlaceImpl getPlaceByIdNative(final int placeId);

    /**
     * Get Place by id.
     *
     * @return see getPlaceByIdNative
     */
    public Place getPlaceById(final int placeId) {
        return PlaceImpl.toPlace(getPlaceByIdNative(placeId));
    }

    private native PlaceImpl[] getPlacesNative();

    /**
     * Get Places.
     *
     * @return see getPlacesNative
     */
    public List<Place> getPlaces() {
        PlaceImpl arr[] = getPlacesNative();
        // A null native array becomes an empty list, so callers always get a list rather than
        // null.
        return PlaceImpl.create(arr != null ? Arrays.asList(arr) : new ArrayList<PlaceImpl>());
    }

    /**
     * Makes native initialize call.
     * @return
     *     native error code of the call; completion is notified to the initialization listener.
     */
    private native int initializeNative(final MobilityGraphOptionsImpl options);

    /**
     * Initializes the native parts with the given options.
     *
     * @return see initializeNative
     */
    public MobilityGraph.ErrorCode initialize(MobilityGraphOptions options, MobilityGraph.InitializationListener listener) {
        // Only a completed, successful initialization blocks a repeat; initialized is set in
        // onInitCompleted, not in this method.
        if (initialized) {
            return MobilityGraph.ErrorCode.ALREADY_INITIALIZED;
        }

        // Saved so that onInitCompleted can decide whether to keep polling; a BACKGROUND_INSTANCE
        // has its timer stopped there.
        instanceType = options.getInstanceType();

        // The native route exists before initializeNative runs. unInitialize, or a failed async
        // init, destroys it.
        createMyRouteNative();

        // Stored before initializeNative runs so that a completion delivered during or soon after
        // that call finds the listener.
        initializationListener = listener;

        MobilityGraph.ErrorCode ret = convertErrorCode(initializeNative(MobilityGraphOptionsImpl.fromOptions(options)));

        // Enabling here starts the 100 ms poll timer, because initialized is still false;
        // onInitCompleted later switches it to 1000 ms or stops it.
        if (MobilityGraph.ErrorCode.NONE == ret) {
            enable();
        }

        return ret;
    }

    /**
     * Returns true if successfully initialized.
     *
     * @return true if successfully initialized
     */
    public boolean isInitialized() {
        return initialized;
    }

    private native int pauseNative();

    /**
     * Disables the instance and pauses the native parts if initialized.
     */
    public void pause() {
        // The timer is cancelled before pauseNative, so no new poll tasks are scheduled against
        // the paused native side; nothing happens before initialization.
        if (initialized) {
            disable();
            pauseNative();
        }
    }

    private native boolean pollMyRouteNative();

    private native Prediction<PlaceImpl> [] predictDestinationsNative(double latitude, double longitude, double altitude,
                                                                      boolean accuracy, float radius, long timestamp);
    /**
     * Translates the passed location to parameters for predictDestinationsNative.
     *
     * @return see predictDestinationsNative
     */
    public List<Prediction<Place>> predictDestinations(Location location) {
        // A fresh list is always returned, empty when the location is null or the native side
        // returns no array.
        List<Prediction<Place>> ret = new LinkedList<Prediction<Place>>();

        if (location != null) {
            Prediction<PlaceImpl> arr[] = predictDestinationsNative(
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getAltitude(),
                    location.hasAccuracy(),
                    location.getAccuracy(),
                    location.getTime());

            if (arr != null) {
                for (Prediction<PlaceImpl> prediction : arr) {
                    // Each native prediction's PlaceImpl is converted to a public Place while its
                    // score is kept unchanged.
                    ret.add(new Prediction<Place>((Place) (PlaceImpl.toPlace(prediction.getObject())), prediction.getScore()));
                }
            }
        }

        return ret;
    }

    private native Prediction<TrackImpl> [] predictTracksToDestinationNative(PlaceImpl dstPlace, double latitude, double longitude,
                                                                              double altitude, boolean accuracy, float radius,
                                                                              long timestamp, int nResults);
    /**
     * Translates the passed parameters to parameters for predictTracksToDestinationNative.
     *
     * @return see predictTracksToDestinationNative
     */
    public List<Prediction<Track>> predictTracksToDestination(Place destination, Location currentPosition, int nResults) {
        List<Prediction<Track>> ret = new LinkedList<Prediction<Track>>();

        // Both a destination and a position are required; nResults is passed through unchecked.
        if (destination != null && currentPosition != null) {
            Prediction<TrackImpl> arr[] = predictTracksToDestinationNative(
                    PlaceImpl.toImpl(destination),
                    currentPosition.getLatitude(),
                    currentPosition.getLongitude(),
                    currentPosition.getAltitude(),
                    currentPosition.hasAccuracy(),
                    currentPosition.getAccuracy(),
                    currentPosition.getTime(),
                    nResults);

            if (arr != null) {
                for (Prediction<TrackImpl> prediction : arr) {
                    ret.add(new Prediction<Track>((Track)TrackImpl.toTrack(prediction.getObject()), prediction.getScore()));
                }
            }
        }

        return ret;
    }

    private native int putChangesNative(int pageIndex, String data);

    /**
     * Passes the page of the given data to putChangesNative.
     *
     * @return see putChangesNative
     */
    public MobilityGraph.ErrorCode putChanges(final PagingData data) {
        // data is used without a null check, so a null page throws NullPointerException instead of
        // returning an error code.
        return convertErrorCode(putChangesNative(data.getPageIndex(), data.getData()));
    }

    private native void renamePlaceNative(PlaceImpl PlaceImpl, String name, boolean fleet);

    /**
     * Renames place by giving it new name.
     *
     * @param place   The place to rename.
     * @param newName The new name.
     * @param fleet   Flag passed on to the native rename.
     *
     * @return INVALID_PARAMETERS if place is null or newName is empty, NONE otherwise
     */
    public MobilityGraph.ErrorCode renamePlace(Place place, String newName, boolean fleet) {

        // A null place or an empty name returns INVALID_PARAMETERS without any native call; a null
        // newName throws NullPointerException from isEmpty.
        if (place == null || newName.isEmpty()) {
            return MobilityGraph.ErrorCode.INVALID_PARAMETERS;
        }

        renamePlaceNative(PlaceImpl.toImpl(place), newName, fleet);

        // The native rename returns nothing, so NONE only means the call was made.
        return MobilityGraph.ErrorCode.NONE;
    }

    private native int resumeNative();

    /**
     * Resumes the native parts and enables the instance if initialized.
     */
    public void resume() {
        // Steps run in the opposite order to pause: the native side resumes first, then enable
        // restarts the timer, at 1000 ms because initialized is true.
        if (initialized) {
            resumeNative();
            enable();
        }
    }

    private native int serializeDataChangesAsyncNative();

    /**
     * Makes native serializeDataChangesAsync call.
     * @return
     *     error code of the call; the result of the job is notified to the listener.
     */
    public MobilityGraph.ErrorCode serializeDataChangesAsync() {
        // As with applyDataChangesAsync, the returned code covers only the call itself; the
        // outcome comes later through onDataSerializationCompleted.
        return convertErrorCode(serializeDataChangesAsyncNative());
    }

    /**
     * Synchronized like every notify method, so swapping the listener cannot interleave with a
     * notification in progress; setting null silences all events.
     */
    synchronized public void setListener(MobilityGraph.Listener listener) {
        this.listener = listener;
    }

    /**
     * Uninitialize the native parts of the MobilityGraph.
     */
    public void unInitialize() {
        // initialized is cleared first, so a second call, for example from finalize after an
        // explicit call, skips everything and the route is destroyed only once.
        if (initialized) {
            initialized = false;
            disable();
            destroyMyRouteNative();
        }
    }

    private native void createMyRouteNative();
    private native void destroyMyRouteNative();

    /**
     * Each notify method holds the object lock and does nothing when no listener is set; here the
     * code arrives already converted.
     */
    private synchronized void notifyDataChangesApplied(final MobilityGraph.ErrorCode errorCode) {
        if (listener != null) {
            listener.onDataChangesApplied(errorCode);
        }
    }

    private synchronized void notifyCommuteCreated(final CommuteImpl newCommute) {
        if (newCommute != null) {
            newCommute.getIdentifier();
        }

        if (listener != null) {
            // A null commute is still passed to CommuteImpl.toPublic, and whatever that returns is
            // delivered.
            listener.onCommuteCreated(CommuteImpl.toPublic(newCommute));
        }
    }

    private synchronized void notifyCommuteUpdated(final CommuteImpl updatedCommute, final TrackImpl createdTrack) {
        if (updatedCommute != null) {
            updatedCommute.getIdentifier();
        }

        if (null != createdTrack) {
            createdTrack.getName();
        }

        if (listener != null) {
            listener.hashCode();
            // Both objects are converted to public types before delivery; either may be null.
            listener.onCommuteUpdated(CommuteImpl.toPublic(updatedCommute), TrackImpl.toTrack(createdTrack));
        }
    }

    private synchronized void notifyDataSerializationCompleted(final MobilityGraph.ErrorCode errorCode) {
        if (listener != null) {
            listener.onDataSerializationCompleted(errorCode);
        }
    }

    private synchronized void notifyPlaceCreated(final PlaceImpl newPlace){
        if (newPlace != null) {
            newPlace.getName();
        }

        if (listener != null) {
            listener.onPlaceCreated(PlaceImpl.toPlace(newPlace));
        }
    }

    private synchronized void notifyPlaceEntered(final PlaceImpl enteredPlace, final long enterTime){
        if (enteredPlace != null) {
            enteredPlace.getName();
        }

        if (listener != null) {
            listener.onPlaceEntered(PlaceImpl.toPlace(enteredPlace), enterTime);
        }
    }

    private synchronized void notifyPlaceLeft(final PlaceImpl leftPlace, final long enterTime, final long exitTime){
        if (leftPlace != null) {
            leftPlace.getName();
        }

        if (listener != null) {
            listener.onPlaceLeft(PlaceImpl.toPlace(leftPlace), enterTime, exitTime);
        }
    }

    private synchronized void notifyTrackRecorded(final TrackImpl createdTrack){
        if (this.listener != null) {
            this.listener.hashCode();
            this.listener.onTrackRecorded(TrackImpl.toTrack(createdTrack));
        }
    }

    private synchronized void notifyResumeCompleted(final int errorCode){
		if(listener != null) {
			// Unlike the other notify methods, this one receives the raw native code and converts
			// it itself.
			listener.onResumeCompleted(convertErrorCode(errorCode));
		}
    }

    private synchronized void onInitCompleted(int errorCode) {
        String error = "Native async init completed with code: " + errorCode;

        // On success for a non-background instance, startPollTimer replaces the 100 ms timer
        // started by enable in initialize with a 1000 ms one. Otherwise disable stops polling, so
        // a background instance polls only through feedPosition.
        if (0 == errorCode && instanceType != MobilityGraph.LibraryInstanceType.BACKGROUND_INSTANCE) {
            startPollTimer();
        } else {
            disable();
        }

        // On failure the route created in initialize is destroyed, and initialized stays false, so
        // a later initialize call is accepted.
        if (0 == errorCode) {
            initialized = true;
        } else {
            destroyMyRouteNative();
        }

        if(initializationListener != null) {
            // The listener gets the converted code; for example, a native 22 arrives as INVALID.
            initializationListener.onInitialized(convertErrorCode(errorCode));
        }
    }

    /**
     * Never creates a first timer: it only replaces an existing one while enabled, always with a
     * 1000 ms delay and period.
     */
    private synchronized void startPollTimer() {
        if (enabled && pollTimer != null) {
            pollTimer.cancel();

            pollTimer = new Timer("PollTimer");
            pollTimer.schedule(new PollTask(), 1000, 1000);
        }
    }

    /**
     * Always builds a new Timer; the cancel before it lets an already running task finish but
     * schedules nothing more on the old timer.
     */
    private synchronized void restartPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }

        pollTimer = new Timer("PollTimer");
        // Before initialization both delay and period are 100 ms, afterwards 1000 ms.
        pollTimer.schedule(new PollTask(), initialized ? 1000 : 100, initialized ? 1000 : 100);
    }

    /**
     * purge drops the cancelled tasks from the timer's queue; the field is not cleared, so
     * startPollTimer can still replace this timer later.
     */
    private synchronized void cancelPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
    }

    /**
     * run executes on the Timer's own thread; in worker-thread mode the native poll runs right
     * there, otherwise it is posted so that it runs on the UI thread.
     */
    public class PollTask extends TimerTask {
        public void run() {
            if (MapSettings.getThreadMode() == MapSettings.ThreadMode.EWorkerThread) {
                pollMyRoute(MobilityGraphImpl.this);
            } else {
                UIDispatcher.post(new Runnable() {
                    public void run() {
                        pollMyRoute(MobilityGraphImpl.this);
                    }
                });
            }
        }
    }

    /**
     * This and the other callback_ methods share one pattern: with main-thread callbacks, a
     * Runnable posts through the static helper and the notify method takes the lock again later on
     * the UI thread; otherwise the notify method runs at once on the calling thread, re-entering
     * the lock already held.
     */
    private synchronized void callback_onCommuteCreated(final CommuteImpl newCommute) {
        if (MapSettings.useMainThreadCallbacks()) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    postCommuteCreated(MobilityGraphImpl.this, newCommute);
                }
            });
        } else {
            notifyCommuteCreated(newCommute);
        }
    }

    private synchronized void callback_onCommuteUpdated(final CommuteImpl updatedCommute, final TrackImpl createdTrack) {
        if (MapSettings.useMainThreadCallbacks()) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    postCommuteUpdated(MobilityGraphImpl.this, updatedCommute, createdTrack);
                }
            });
        } else {
            notifyCommuteUpdated(updatedCommute, createdTrack);
        }
    }

    /**
     * The integer code is converted either inside the posted Runnable or before the direct call,
     * so the listener always sees an ErrorCode.
     */
    private synchronized void callback_onDataChangesApplied(final int errorCode) {
        if (MapSettings.useMainThreadCallbacks()) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    postDataChangesApplied(MobilityGraphImpl.this, convertErrorCode(errorCode));
                }
            });
        } else {
            notifyDataChangesApplied(convertErrorCode(errorCode));
        }
    }

    private synchronized void callback_onDataSerializationCompleted(final int errorCode) {
        if (MapSettings.useMainThreadCallbacks()) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    postDataSerializationCompleted(MobilityGraphImpl.this, convertErrorCode(errorCode));
                }
            });
        } else {
            notifyDataSerializationCompleted(convertErrorCode(errorCode));
        }
    }

    /**
     * Initialization completion uses the same routing, so with main-thread callbacks,
     * onInitCompleted and the timer changes it makes run on the UI thread.
     */
    private synchronized void callback_onInitializeCompleted(final int errorCode) {
        if (MapSettings.useMainThreadCallbacks()) {
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    postInitCompleted(MobilityGraphImpl.this, errorCode);
                }
            });
        } else {
            onInitCompleted(errorCode);
        }
    }

    private synchronized void callback_onPlaceCreated(final PlaceImpl newPlace) {
        if (true == MapSettings.useMainThreadCallbacks()) {

            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    MobilityGraphImpl.postPlaceCreated(MobilityGraphImpl.this, newPlace);
                }
            };
            UIDispatcher.post(runnable);
        }
        else
        {
            notifyPlaceCreated(newPlace);
        }
    }

    private synchronized void callback_onPlaceEntered(final PlaceImpl newPlace, final long entryTimeStamp) {
        if (true == MapSettings.useMainThreadCallbacks()) {

            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    MobilityGraphImpl.postPlaceEntered(MobilityGraphImpl.this, newPlace, entryTimeStamp);
                }
            };
            UIDispatcher.post(runnable);
        }
        else
        {
            notifyPlaceEntered(newPlace, entryTimeStamp);
        }
    }

    private synchronized void callback_onPlaceLeft(final PlaceImpl newPlace, final long entryTimeStamp, final long exitTimeStamp) {
        if (true == MapSettings.useMainThreadCallbacks()) {

            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    MobilityGraphImpl.postPlaceLeft(MobilityGraphImpl.this, newPlace, entryTimeStamp, exitTimeStamp);
                }
            };
            UIDispatcher.post(runnable);
        }
        else
        {
            notifyPlaceLeft(newPlace, entryTimeStamp, exitTimeStamp);
        }
    }

    /**
     * The raw code is forwarded as is; conversion happens in notifyResumeCompleted.
     */
    private synchronized void callback_onResumeComplete(final int errorCode) {
        if (true == MapSettings.useMainThreadCallbacks()) {
            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    postResumeCompleted(MobilityGraphImpl.this, errorCode);
                }
            };
            UIDispatcher.post(runnable);
        }
        else
        {
            notifyResumeCompleted(errorCode);
        }
    }

    private synchronized void callback_onTrackRecorded(final TrackImpl newTrack) {
        if (true == MapSettings.useMainThreadCallbacks()) {

            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    MobilityGraphImpl.postTrackRecorded(MobilityGraphImpl.this, newTrack);
                }
            };
            UIDispatcher.post(runnable);
        }
        else
        {
            notifyTrackRecorded(newTrack);
        }
    }

    public static MobilityGraph.ErrorCode convertErrorCode(final int enumVal) {
        return toErrorCode(enumVal);
    }

    /**
     * Each static post helper just forwards to the matching private method on the given instance;
     * the Runnables built in the callback_ methods call these helpers.
     */
    public static void postInitCompleted(final MobilityGraphImpl mgImpl, final int errorCode) {
        mgImpl.onInitCompleted(errorCode);
    }

    public static void postDataChangesApplied(final MobilityGraphImpl mgImpl, final MobilityGraph.ErrorCode errorCode) {
        mgImpl.notifyDataChangesApplied(errorCode);
    }

    public static void postCommuteCreated(final MobilityGraphImpl mgImpl, final CommuteImpl newCommute){
        mgImpl.notifyCommuteCreated(newCommute);
    }

    public static void postCommuteUpdated(final MobilityGraphImpl mgImpl, final CommuteImpl updatedCommute, final TrackImpl createdTrack){
        mgImpl.notifyCommuteUpdated(updatedCommute, createdTrack);
    }

    public static void postPlaceCreated(final MobilityGraphImpl mgImpl, final PlaceImpl newPlace){
        mgImpl.notifyPlaceCreated(newPlace);
    }

    public static void postPlaceEntered(final MobilityGraphImpl mgImpl, final PlaceImpl newPlace, final long entryTimeStamp){
        mgImpl.notifyPlaceEntered(newPlace, entryTimeStamp);
    }

    public static void postPlaceLeft(final MobilityGraphImpl mgImpl, final PlaceImpl newPlace, final long entryTimeStamp, final long exitTimeStamp){
        mgImpl.notifyPlaceLeft(newPlace, entryTimeStamp, exitTimeStamp);
    }

    public static void postTrackRecorded(final MobilityGraphImpl mgImpl, final TrackImpl newTrack){
        mgImpl.notifyTrackRecorded(newTrack);
    }

    public static void postResumeCompleted(final MobilityGraphImpl mgImpl, final int errorCode){
		mgImpl.notifyResumeCompleted(errorCode);
    }

    /**
     * Returns the native poll result, which PollTask ignores.
     */
    public static boolean pollMyRoute(final MobilityGraphImpl mgImpl){

        return mgImpl.pollMyRouteNative();
    }

    public static void postDataSerializationCompleted(final MobilityGraphImpl mgImpl, final MobilityGraph.ErrorCode errorCode){
        mgImpl.notifyDataSerializationCompleted(errorCode);
    }

    /**
     * Only the codes 0, 1, 4, 11, 22 and 34 have a mapping; any other value, negative ones
     * included, yields UNKNOWN, so 5 becomes UNKNOWN while 4 becomes CANCELED.
     */
    public static MobilityGraph.ErrorCode toErrorCode(final int enumVal) {
        if (1 == enumVal) {
            return MobilityGraph.ErrorCode.INVALID_PARAMETERS;
        }
        if (11 == enumVal) {
            return MobilityGraph.ErrorCode.FAILED;
        }
        if (22 == enumVal) {
            return MobilityGraph.ErrorCode.INVALID;
        }
        if (34 == enumVal) {
            return MobilityGraph.ErrorCode.DATA_CHANGED;
        }
        if (0 == enumVal) {
            return MobilityGraph.ErrorCode.NONE;
        }
        if (4 == enumVal) {
            return MobilityGraph.ErrorCode.CANCELED;
        }
        if (0 < enumVal) {
            String error = "Warning! Native error code:  " + enumVal;
        }
        return MobilityGraph.ErrorCode.UNKNOWN;
    }

    /**
     * null until the first enable; after a cancel it keeps referring to the cancelled Timer.
     */
    public Timer pollTimer;
    public boolean enabled = false;
    public boolean initialized = false;
    public MobilityGraph.Listener listener = null;
    public MobilityGraph.InitializationListener initializationListener = null;
    /**
     * Defaults to FOREGROUND_INSTANCE until initialize overwrites it from the options.
     */
    public MobilityGraph.LibraryInstanceType instanceType = MobilityGraph.LibraryInstanceType.FOREGROUND_INSTANCE;

    /**
     * Filled lazily by getDebug and kept for the rest of the object's life.
     */
    public MobilityGraphDebug debug = null;
}
