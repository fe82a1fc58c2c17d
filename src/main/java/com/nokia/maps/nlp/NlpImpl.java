/*
 * Java side of the NLP service. A single shared instance, created by initialize under lock, wraps
 * a native object and an NlpEngine that InitRunnable builds later on the UI thread. Most public
 * methods forward to the engine or SpeechHandler and do nothing, or return a fixed default, while
 * these are still null. Engine events flow through the EventHandler fields into the callback
 * fields. Each callback walks one CopyOnWriteArrayList that addListener fills by interface type.
 * Init results go through notifyInitialized, which calls queued pendingInitListeners and the given
 * listener on the UI thread. Searches are prepared and handed to the engine on the UI thread by
 * dispatchRequest.
 */
package com.nokia.maps.nlp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.nlp.CollectionProvider;
import com.here.android.mpa.nlp.Error;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.nlp.Nlp;
import com.here.android.mpa.nlp.Nlp.ListenerBase;
import com.here.android.mpa.nlp.Nlp.OnBatteryLevelListener;
import com.here.android.mpa.nlp.Nlp.OnClearListener;
import com.here.android.mpa.nlp.Nlp.OnCurrentAddressListener;
import com.here.android.mpa.nlp.Nlp.OnCurrentTimeListener;
import com.here.android.mpa.nlp.Nlp.OnInitializationListener;
import com.here.android.mpa.nlp.Nlp.OnIntentListener;
import com.here.android.mpa.nlp.Nlp.OnMapSchemeChangedListener;
import com.here.android.mpa.nlp.Nlp.OnNavigationListener;
import com.here.android.mpa.nlp.Nlp.OnParameterListener;
import com.here.android.mpa.nlp.Nlp.OnPlaceFocusChangedListener;
import com.here.android.mpa.nlp.Nlp.OnRemoveFromRouteListener;
import com.here.android.mpa.nlp.Nlp.OnResetListener;
import com.here.android.mpa.nlp.Nlp.OnRouteListener;
import com.here.android.mpa.nlp.Nlp.OnRouteResultsAddedListener;
import com.here.android.mpa.nlp.Nlp.OnSearchListener;
import com.here.android.mpa.nlp.Nlp.OnSendLocationListener;
import com.here.android.mpa.nlp.Nlp.OnSendSMSListener;
import com.here.android.mpa.nlp.Nlp.OnSpeedListener;
import com.here.android.mpa.nlp.Nlp.OnSpeedWarningSwitchListener;
import com.here.android.mpa.nlp.Nlp.OnTrafficModeListener;
import com.here.android.mpa.nlp.Nlp.OnTravelDistanceListener;
import com.here.android.mpa.nlp.Nlp.OnTravelTimeListener;
import com.here.android.mpa.nlp.Nlp.Reply;
import com.here.android.mpa.nlp.Place;
import com.here.android.mpa.nlp.SpeechToTextProvider;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.BaseNativeObject;
import com.nokia.maps.EventHandler;
import com.nokia.maps.UIDispatcher;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@HybridPlusNative
public class NlpImpl extends BaseNativeObject {
    /**
     * Shared singleton; volatile, so the checks made outside the lock in initialize see writes
     * made under it. It is null before the first initialize and after any failed or rejected one.
     */
    static volatile NlpImpl instance = null;
    /**
     * Set on the UI thread by InitRunnable. It stays null until then, and nearly every public
     * method tests it before doing anything.
     */
    volatile NlpEngine engine = null;

    /**
     * Created by InitRunnable right after engine. The voice and phrase-learning methods test it
     * instead of engine.
     */
    SpeechHandler routeHelper = null;

    /**
     * Progress of initialize, static and shared by all callers. It moves from ENotInitialized to
     * EInitializing in initialize, then to EInitialized in initListener, or to one of the two
     * error states on failure.
     */
    public enum InitState {
        ENotInitialized, // NlpService currently not initialized
        EInitializing, // Initialization in progress
        EInitialized, // Initialization completed
        EError, // Initialization failed
        EErrorNlpNotPermitted // Not permitted to use the library
    };

    /**
     * Written by initialize, InitRunnable and initListener, and read by getState and by the
     * branches of initialize.
     */
    static InitState state = InitState.ENotInitialized;

    /**
     * Monitor for creating instance in initialize and for both the worker step and the UI-thread
     * step of InitRunnable.
     */
    static final Object lock = new Object();

    static private com.nokia.maps.ImplFactory<Nlp, NlpImpl> nativeFactory;

    /**
     * Recomputed by each initialize call that gets past the argument checks.
     */
    private static boolean isDebuggable;

    public static void setNativeFactory(
            com.nokia.maps.ImplFactory<Nlp, NlpImpl> factory) {
        nativeFactory = factory;
    }

    /**
     * Private, so only initialize creates instances.
     */
    private NlpImpl() {
    }

    // Initializes the nlp service
    public static NlpImpl initialize(Context context, Map map,
            MapGesture gesture, CollectionProvider collectionProvider,
            SpeechToTextProvider speechToTextProvider,
            OnInitializationListener listener) {

        // Invalid arguments never create an instance. Only a not-yet-initialized state is moved to
        // EError. A bad call after a successful init keeps and returns the running instance, while
        // its listener still receives FAILED.
        if (map == null || context == null) {
            if (state == InitState.ENotInitialized) {
                state = InitState.EError;
                instance = null;
            }
            notifyInitialized(Error.create(Error.FAILED,
                    Strings.s_initErrorInvalidParameters), listener);
            return instance;
        }

        // Check whether the application is debuggable.
        final Context appContext = context.getApplicationContext();
        // Reads FLAG_DEBUGGABLE of the host application. A package the manager cannot find counts
        // as not debuggable.
        final PackageManager manager = appContext.getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(appContext.getPackageName(), 0);
            isDebuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (final PackageManager.NameNotFoundException e) {
            isDebuggable = false;
        }

        // Double-checked creation. The outer test skips the lock when an instance exists, and the
        // inner test catches a caller that won the race while this one waited.
        if (instance == null) {
            synchronized (lock) {
                if (instance != null) {
                    // Another caller created the instance first; this call is handled as a repeat.
                    return initialize(context, map, gesture, collectionProvider,
                            speechToTextProvider, listener);
                }
                // instance is set before the permission check because hasNlpPermissionNative is an
                // instance method. It is reset to null on every failure branch.
                instance = new NlpImpl();
                if (map == null || context == null) {
                    state = InitState.EError;
                    instance = null;
                    notifyInitialized(Error.create(Error.FAILED,
                            Strings.s_initErrorInvalidParameters), listener);
                } else if (!instance.hasNlpPermissionNative()) {
                    state = InitState.EErrorNlpNotPermitted;
                    instance = null;
                    notifyInitialized(Error.create(Error.FAILED,
                            Strings.s_errorAccessDenied), listener);
                } else {
                    // Work continues on a new thread. This call returns the new instance while
                    // state is still EInitializing and engine is still null, and the listener
                    // hears the outcome later.
                    state = InitState.EInitializing;
                    NlpImpl nlp = instance;
                    Thread t = new Thread(new InitRunnable(nlp,context, listener, map, gesture, collectionProvider, speechToTextProvider));
                    t.start();
                }
            }
        }
        else if(instance!=null && state == InitState.EInitialized) {
            notifyInitialized(Error.NONE, listener);
        }
        else if(instance!=null && state == InitState.EInitializing) {
            if(listener!=null){
                pendingInitListeners.add(listener);
            }
        }
        else {
            // Any other state is rejected with failed status
            notifyInitialized(Error.create(Error.FAILED,
                    Strings.s_initErrorFailed), listener);
            // Reached when an instance exists in any other state. The listener gets FAILED and
            // instance is dropped, so the next call takes the creation path again and resets state
            // to EInitializing.
            instance = null;
        }
        // null after every failure handled above; otherwise the shared instance, whose engine may
        // still be null.
        return instance;
    }

    /**
     * Returns the value from the most recent initialize call with valid arguments, or false before
     * any such call.
     */
    static boolean isDebuggable() {
        return isDebuggable;
    }

    public static InitState getState() {
        return state;
    }

    /**
     * destroyNative runs only when nativeptr is nonzero, so an instance whose native side was
     * never created skips it.
     */
    @Override
    protected void finalize() {
        if (this.nativeptr != 0) {
            destroyNative();
        }
    }

    /**
     * Two kinds of empty answer exist: an empty list before the engine exists, and null for a null
     * route, a route the registry does not know, or a route with no stops list.
     */
    public final List<Place> getPlaces(Route route) {
        if (engine == null)
            return new ArrayList<>();
        if (route == null)
            return null;
        RouteData r = NlpRegistry.findRouteData(route);
        if (r == null)
            return null;
        ArrayList<PlaceData> placesData = r.getStops();
        return placesData == null ? null : NlpUtils.toPlaces(placesData);
    }

    /**
     * pause and resume forward to the engine and do nothing before init.
     */
    public final void pause() {
        if (engine == null)
            return;
        engine.pause();
    }

    public final void resume() {
        if (engine == null)
            return;
        engine.resume();
    }

    /**
     * engine.updateContext always runs on the main thread. It is called directly when already
     * there, otherwise posted through UIDispatcher. The posted runnable reads engine again at the
     * moment it runs.
     */
    public final void updateContext(final Context context) {
        if (engine == null)
            return;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            engine.updateContext(context);
        } else {
            final NlpImpl self = this;
            UIDispatcher.post(new Runnable() {
                public void run() {
                    self.engine.updateContext(context);
                }
            });
        }
    }

    /**
     * Acts on the registry's current request and ignores the call when there is no engine or no
     * current request. The index is passed on without a range check here.
     */
    public final void setRouteIndex(int index) {
        if (engine == null)
            return;
        NlpRequest  r = NlpRegistry.getCurrentRequest();
        if( r == null )
            return;
        r.selectRoute(index);
    }

    /**
     * Adds the place to the request the registry links to it. A null place or a place with no
     * request is ignored.
     */
    public final void addPlaceToRoute(PlaceLink newPlace) {
        if (engine == null)
            return;
        if(newPlace == null)
            return;
        NlpRequest r = NlpRegistry.findRequestForPlace(newPlace);
        if( r == null )
            return;
        r.addPlace(newPlace);
    }

    /**
     * A place already registered with this label and coordinate is only selected. Otherwise a new
     * request with the TARGET field is built from it and added to the registry.
     */
    public final void setTarget(String label, GeoCoordinate coordinate) {
        if (engine == null)
            return;
        if( label == null || coordinate == null)
            return;
        PlaceData d = NlpRegistry.findPlace( label, coordinate );
        if(d!=null){
            NlpRegistry.selectPlace(d);
            return;
        }
        NlpRequest r = NlpRequest.fromPlace( new PlaceData(label, coordinate) );
        r.setField(Intention.Field.TARGET);
        NlpRegistry.addRequest(r);
    }

    public final void setTracking(boolean val) {
        if (engine == null)
            return;
        engine.setTracking(val);
    }

    /**
     * Reports true before the engine exists, whereas isRouting and isListening report false in
     * that case.
     */
    public final boolean isActive() {
        return engine == null ? true : engine.isActive();
    }

    public final void setMap(Map m) {
        if (engine == null)
            return;
        engine.setMap(m);
    }

    public final void setGesture(MapGesture g) {
        if (engine == null)
            return;
        engine.setGesture(g);
    }

    /**
     * Stored as the engine's DISTANCE_MEASURE parameter: true gives KILOMETER, false gives MILE.
     */
    public final void setKilometers(boolean value) {
        if (engine == null)
            return;
        engine.setParameter(Intention.Field.DISTANCE_MEASURE, value ? Intention.Value.KILOMETER : Intention.Value.MILE);
    }

    /**
     * Defaults to true before init. Afterwards it reads back the DISTANCE_MEASURE parameter that
     * setKilometers writes.
     */
    public final boolean isKilometers() {
        if (engine == null)
            return true;
        String m = engine.getParameter(Intention.Field.DISTANCE_MEASURE);
        return m == Intention.Value.KILOMETER;
    }

    public final void setVoiceEnabled(boolean f) {
        if (routeHelper == null)
            return;
        routeHelper.setVoiceEnabled(f);
    }

    /**
     * Defaults to true when routeHelper has not been created yet.
     */
    public final boolean isVoiceEnabled() {
        return routeHelper == null ? true : routeHelper.isVoiceEnabled();
    }

    /**
     * setRoute, setAutoReroute and setRouteOptions pass their arguments to the engine unchanged
     * and are ignored before init.
     */
    public final void setRoute(com.here.android.mpa.routing.Route r) {
        if (engine == null)
            return;
        engine.setRoute(r);
    }

    public final void setAutoReroute(boolean value) {
        if (engine == null)
            return;
        engine.setAutoReroute(value);
    }

    public final boolean isRouting() {
        return engine == null ? false : engine.isRouting();
    }

    public final void setRouteOptions(com.here.android.mpa.routing.Route r,
            List<Pair<String, String>> op) {
        if (engine == null)
            return;
        engine.setRouteOptions(r, op);
    }

    /**
     * Each search builds an NlpRequest from its arguments and passes it to dispatchRequest, which
     * drops it while the engine is null.
     */
    public final void searchCategory(CategoryFilter categories,
            ArrayList<PlaceLink> result) {
        NlpRequest r = new NlpRequest(categories, result);
        dispatchRequest(r);
    }

    public final void searchAddress(GeoCoordinate coord, Address addr) {
        NlpRequest r = new NlpRequest(coord, addr);
        dispatchRequest(r);
    }

    public final void searchText(String text, ArrayList<PlaceLink> result) {
        NlpRequest r = new NlpRequest(text, result);
        dispatchRequest(r);
    }

    public final void setSoundEnabled(boolean f) {
        if (engine != null)
            engine.setSoundEnabled(f);
    }

    public final boolean isListening() {
        return engine == null ? false : engine.isListening();
    }

    public final void setInputMode(int mode) {
        if (engine == null)
            return;
        engine.setInputMode(mode);
    }

    /**
     * Returns 0 before init.
     */
    public final int getVolume() {
        return engine == null ? 0 : engine.getVolume();
    }

    /**
     * Speaks through the engine's speech output and is silently skipped before init.
     */
    public final void speak(String tts) {
        if (engine == null)
            return;
        engine.getSpeechOutput().speak(tts);
    }

    /**
     * startListening and stopListening do nothing until the engine exists.
     */
    public final void startListening() {
        if (engine != null)
            engine.startListening();
    }

    public final void stopListening() {
        if (engine != null)
            engine.stopListening();
    }

    /**
     * Returns false before routeHelper exists; otherwise returns the SpeechHandler's own result.
     */
    public final boolean learnPhrase(ArrayList<String> pieces, Object obj) {
        if (routeHelper == null)
            return false;
        return routeHelper.learn(pieces, obj);
    }

    /**
     * Called by InitRunnable on the UI thread with the deployed resource path, before the engine
     * is built.
     */
    @HybridPlusNative
    final native void createNative(String binaryPath);

    @HybridPlusNative
    private native void destroyNative();

    /**
     * Called once by initialize, under lock, on the newly created instance.
     */
    @HybridPlusNative
    private native boolean hasNlpPermissionNative();

    @HybridPlusNative
    public native boolean reloadDbNative();

    @HybridPlusNative
    public native boolean learnAssociationNative(String input, String output,
            boolean append);

    @HybridPlusNative
    public native String understandNative(String text);

    /**
     * A listener implementing several interfaces is added to each matching list. addIfAbsent stops
     * a repeated add of the same object from creating a second entry. OnInitializationListener has
     * no list here, so an object implementing only that is ignored.
     */
    public final void addListener(ListenerBase listener) {
        if (listener instanceof OnIntentListener)
            addToList(this.intentListeners, listener);

        if (listener instanceof OnRouteListener)
            addToList(this.routeListeners, listener);

        if (listener instanceof OnRouteResultsAddedListener)
            addToList(this.routeResultsAddedListeners, listener);

        if (listener instanceof OnSearchListener)
            addToList(this.searchListeners, listener);

        if (listener instanceof OnCurrentAddressListener)
            addToList(this.currentAddressListeners, listener);

        if (listener instanceof OnMapSchemeChangedListener)
            addToList(this.mapSchemeListeners, listener);

        if (listener instanceof OnTrafficModeListener)
            addToList(this.trafficModeListeners, listener);

        if (listener instanceof OnSpeedWarningSwitchListener)
            addToList(this.speedWarningListeners, listener);

        if (listener instanceof OnSpeedListener)
            addToList(this.speedListeners, listener);

        if (listener instanceof OnTravelDistanceListener)
            addToList(this.travelDistanceListeners, listener);

        if (listener instanceof OnTravelTimeListener)
            addToList(this.travelTimeListeners, listener);

        if (listener instanceof OnBatteryLevelListener)
            addToList(this.batteryLevelListeners, listener);

        if (listener instanceof OnClearListener)
            addToList(this.clearListeners, listener);

        if (listener instanceof OnCurrentTimeListener)
            addToList(this.currentTimeListeners, listener);

        // Only code inside NlpImpl can implement the private InitCompleteListener; in this class
        // that is initListener.
        if (listener instanceof InitCompleteListener)
            addToList(this.initCompleteListeners, listener);

        if (listener instanceof OnNavigationListener)
            addToList(this.navigationListeners, listener);

        if (listener instanceof OnSendLocationListener)
            addToList(this.sendLocationListeners, listener);

        if (listener instanceof OnSendSMSListener)
            addToList(this.sendSMSListeners, listener);

        if (listener instanceof OnPlaceFocusChangedListener) {
            addToList(this.placeFocusListeners, listener);
        }
        if (listener instanceof OnRemoveFromRouteListener) {
            addToList(this.removeFromRouteListeners, listener);
        }
        if (listener instanceof OnParameterListener) {
            addToList(this.parameterListeners, listener);
        }
        if (listener instanceof OnResetListener) {
            addToList(this.resetListeners, listener);
        }
        if (listener instanceof AuxListener)
            addToList(this.auxListeners, listener);
    }

    /**
     * Mirror of addListener: the listener leaves every list whose interface it implements.
     * Removing one that is not present changes nothing.
     */
    public final void removeListener(ListenerBase listener) {
        if (listener instanceof OnIntentListener)
            removeFromList(this.intentListeners, listener);

        if (listener instanceof OnRouteListener)
            removeFromList(this.routeListeners, listener);

        if (listener instanceof OnRouteResultsAddedListener)
            removeFromList(this.routeResultsAddedListeners, listener);

        if (listener instanceof OnSearchListener)
            removeFromList(this.searchListeners, listener);

        if (listener instanceof OnCurrentAddressListener)
            removeFromList(this.currentAddressListeners, listener);

        if (listener instanceof OnMapSchemeChangedListener)
            removeFromList(this.mapSchemeListeners, listener);

        if (listener instanceof OnTrafficModeListener)
            removeFromList(this.trafficModeListeners, listener);

        if (listener instanceof OnSpeedWarningSwitchListener)
            removeFromList(this.speedWarningListeners, listener);

        if (listener instanceof OnSpeedListener)
            removeFromList(this.speedListeners, listener);

        if (listener instanceof OnTravelDistanceListener)
            removeFromList(this.travelDistanceListeners, listener);

        if (listener instanceof OnTravelTimeListener)
            removeFromList(this.travelTimeListeners, listener);

        if (listener instanceof OnBatteryLevelListener)
            removeFromList(this.batteryLevelListeners, listener);

        if (listener instanceof OnClearListener)
            removeFromList(this.clearListeners, listener);

        if (listener instanceof OnCurrentTimeListener)
            removeFromList(this.currentTimeListeners, listener);

        if (listener instanceof InitCompleteListener)
            removeFromList(this.initCompleteListeners, listener);

        if (listener instanceof OnNavigationListener)
            removeFromList(this.navigationListeners, listener);

        if (listener instanceof OnSendLocationListener)
            removeFromList(this.sendLocationListeners, listener);

        if (listener instanceof OnSendSMSListener)
            removeFromList(this.sendSMSListeners, listener);

        if (listener instanceof OnPlaceFocusChangedListener) {
            removeFromList(this.placeFocusListeners, listener);
        }
        if (listener instanceof OnRemoveFromRouteListener) {
            removeFromList(this.removeFromRouteListeners, listener);
        }
        if (listener instanceof OnParameterListener) {
            removeFromList(this.parameterListeners, listener);
        }
        if (listener instanceof OnResetListener) {
            removeFromList(this.resetListeners, listener);
        }
        if (listener instanceof AuxListener)
            removeFromList(this.auxListeners, listener);
    }

    /**
     * Hook used during startup. initCompleteCallback calls onInitComplete on every registered
     * implementor.
     */
    private interface InitCompleteListener extends ListenerBase {
        public void onInitComplete();
    }

    /**
     * Has no methods, so the only effect of adding one is membership in auxListeners.
     */
    public interface AuxListener extends ListenerBase {
    }

    /**
     * Every intent listener is asked in order, and the last non-null reply wins. Replies A, null,
     * B give B. No listeners, or only null replies, give PROCEED.
     */
    private Reply dispatchIntent(Intention intent) {
        Reply ret = Reply.PROCEED;
        synchronized (this.intentListeners) {
            Iterator<ListenerBase> iterator = this.intentListeners.iterator();
            while (iterator.hasNext()) {
                ListenerBase listener = iterator.next();
                Reply reply = ((OnIntentListener) listener).onIntent(intent);
                if (reply != null)
                    ret = reply;
            }
        }

        return ret;
    }

    /**
     * Invoked from native code. It forwards the result string as resultEvent's argument, with this
     * NlpImpl as the sender.
     */
    @HybridPlusNative
    void onResult(String result) {
        this.resultEvent.onEvent(this, result);
    }

    /**
     * A null list or null listener is ignored. The callbacks hold the same list monitor while
     * iterating, so an add from another thread waits until a dispatch in progress ends.
     */
    private void addToList(
            CopyOnWriteArrayList<ListenerBase> listeners,
            ListenerBase listener) {
        if ((listeners == null) || (listener == null))
            return;
        synchronized (listeners) {
            listeners.addIfAbsent(listener);
        }
    }

    private void removeFromList(
            CopyOnWriteArrayList<ListenerBase> listeners,
            ListenerBase listener) {
        if ((listeners == null) || (listener == null))
            return;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners waiting for an initialization still in progress. The list is static like instance
     * and shared by every call, and notifyInitialized empties it each time it delivers a result.
     */
    static CopyOnWriteArrayList<OnInitializationListener> pendingInitListeners = new CopyOnWriteArrayList<OnInitializationListener>();

    /**
     * Delivers e to every queued listener, clears the queue, then calls the given listener last.
     * It runs inline on the main thread and is otherwise posted through UIDispatcher, so callbacks
     * run on the UI thread. It returns at once when there is neither a listener nor anything
     * queued.
     */
    static void notifyInitialized( final Error e,
            final OnInitializationListener listener )
    {
        if (listener == null && pendingInitListeners.isEmpty())
            return;

        if (Looper.getMainLooper() == Looper.myLooper()) {
            Iterator<OnInitializationListener> iterator = pendingInitListeners.iterator();
            while( iterator.hasNext() ){
                OnInitializationListener l = iterator.next();
                l.onComplete(e);
            }
            // The queue is cleared after the walk, so a later result is not delivered again to
            // listeners that were already told.
            pendingInitListeners.clear();
            if ( listener != null )
                listener.onComplete(e);
        } else {
            // e and listener are captured for the runnable, but the queue itself is read when the
            // runnable runs, not when it was posted.
            UIDispatcher.post(new Runnable() {
                @Override
                public final void run() {
                    Iterator<OnInitializationListener> iterator = pendingInitListeners.iterator();
                    while( iterator.hasNext() ){
                        OnInitializationListener l = iterator.next();
                        l.onComplete(e);
                    }
                    pendingInitListeners.clear();
                    if (listener != null)
                        listener.onComplete(e);
                }
            });
        }
    }

    /**
     * Requests are dropped while there is no engine. A non-null request gets the TARGET field and
     * is prepared on the calling thread, then handleRequest runs on the main thread. A null
     * request skips preparation but is still passed on.
     */
    private void dispatchRequest(NlpRequest r) {
        if (engine == null)
            return;

        if (r != null) {
    		r.setField(Intention.Field.TARGET);
    		r.prepare();
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
    		engine.handleRequest(r);
        } else {
            final NlpImpl self = this;
            final NlpRequest f = r;
            UIDispatcher.post(new Runnable() {
                public void run() {
                    self.engine.handleRequest(f);
                }
            });
        }
    }

    /**
     * Event sources that InitRunnable subscribes the callbacks below to. They are package-private
     * so InitRunnable can reach them.
     */
    final EventHandler batteryLevelEvent = new EventHandler();
    final EventHandler clearEvent = new EventHandler();
    final EventHandler currentAddressEvent = new EventHandler();
    final EventHandler currentTimeEvent = new EventHandler();
    final EventHandler initCompleteEvent = new EventHandler();
    final EventHandler mapSchemeEvent = new EventHandler();
    final EventHandler resultEvent = new EventHandler();
    final EventHandler parameterEvent = new EventHandler();
    final EventHandler placeFocusEvent = new EventHandler();
    final EventHandler removeFromRouteEvent = new EventHandler();
    final EventHandler resetEvent = new EventHandler();
    final EventHandler routeStartEvent = new EventHandler();
    final EventHandler routeCompleteEvent = new EventHandler();
    final EventHandler routeResultsAddedEvent = new EventHandler();
    final EventHandler searchCompleteEvent = new EventHandler();
    final EventHandler searchStartCoordEvent = new EventHandler();
    final EventHandler searchStartEvent = new EventHandler();
    final EventHandler searchStartTextEvent = new EventHandler();
    final EventHandler sendLocationEvent = new EventHandler();
    final EventHandler sendSMSEvent = new EventHandler();
    final EventHandler speedEvent = new EventHandler();
    final EventHandler speedWarningEvent = new EventHandler();
    final EventHandler navigationStartEvent = new EventHandler();
    final EventHandler navigationStopEvent = new EventHandler();
    final EventHandler auxEvent = new EventHandler();
    final EventHandler trafficModeEvent = new EventHandler();
    final EventHandler travelDistanceEvent = new EventHandler();
    final EventHandler travelTimeEvent = new EventHandler();
    private EventHandler intentEvent = new EventHandler();
    private EventHandler spareEventA = new EventHandler();
    private EventHandler spareEventB = new EventHandler();
    private EventHandler spareEventC = new EventHandler();

    /**
     * Fired through initCompleteCallback. It marks state EInitialized, unregisters itself so a
     * later init-complete event does nothing more, and flushes pendingInitListeners with NONE.
     * synchronized(this) locks this listener object, not NlpImpl or lock.
     */
    InitCompleteListener initListener = new InitCompleteListener() {
        public final void onInitComplete() {
            synchronized (this) {
                NlpImpl.state = InitState.EInitialized;
                // Removal while initCompleteCallback iterates is allowed: the list monitor is
                // reentrant on the same thread, and the CopyOnWriteArrayList iterator keeps its
                // snapshot.
                NlpImpl.this.removeListener(NlpImpl.this.initListener);
                notifyInitialized(Error.NONE, null);
            }
        }
    };

    /**
     * One list per listener kind, filled by addListener. Each list is also the monitor its
     * callback holds while iterating.
     */
    private final CopyOnWriteArrayList<ListenerBase> batteryLevelListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> clearListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> currentAddressListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> currentTimeListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> initCompleteListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> intentListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> mapSchemeListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> navigationListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> parameterListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> placeFocusListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> resetListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> removeFromRouteListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> routeListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> routeResultsAddedListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> searchListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> sendLocationListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> sendSMSListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> extraListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> speedListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> speedWarningListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> auxListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> trafficModeListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> travelDistanceListeners = new CopyOnWriteArrayList<ListenerBase>();
    private final CopyOnWriteArrayList<ListenerBase> travelTimeListeners = new CopyOnWriteArrayList<ListenerBase>();

    /**
     * Each callback below follows one shape: cast the event arguments, then call every listener of
     * one list while holding that list's monitor. Here arg1 is the Error and arg2 the level,
     * unboxed to int.
     */
    EventHandler.CallbackO2 batteryLevelCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            Error e = (Error) arg1;
            int lvl = (int) arg2;
            synchronized (NlpImpl.this.batteryLevelListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.batteryLevelListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnBatteryLevelListener) listener).onBatteryLevel(e, lvl);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * The runtime type of arg1 picks the overload. A Route gives onClear(Route), any ArrayList
     * gives onClear(list) through an unchecked cast to PlaceLink elements, and anything else,
     * including null, gives onClear().
     */
    EventHandler.CallbackO clearCallback = new EventHandler.CallbackO() {
        public Object callback(Object sender, Object arg1) {
            synchronized (NlpImpl.this.clearListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.clearListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    if (arg1 instanceof com.here.android.mpa.routing.Route) {
                        ((OnClearListener) listener)
                                .onClear((Route) arg1);
                    } else if (arg1 instanceof ArrayList<?>){
						final ArrayList<PlaceLink> l = (ArrayList<PlaceLink>)arg1;
						((OnClearListener) listener)
								.onClear(l);
                    } else {
                        ((OnClearListener) listener).onClear();
                    }
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * arg1 is the Error and arg2 the Address, passed to each listener in that order.
     */
    EventHandler.CallbackO2 currentAddressCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            Error e = (Error) arg1;
            Address addr = (Address) arg2;
            synchronized (NlpImpl.this.currentAddressListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.currentAddressListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnCurrentAddressListener) listener).onCurrentAddress(e,
                            addr);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * arg1 is the Error and arg2 the time as a String.
     */
    EventHandler.CallbackO2 currentTimeCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            Error e = (Error) arg1;
            String time = (String) arg2;
            synchronized (NlpImpl.this.currentTimeListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.currentTimeListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnCurrentTimeListener) listener).onCurrentTime(e, time);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * Every InitCompleteListener is called whatever boolean arrives in arg1. The callback returns
     * false, where the CallbackO variants return Reply.PROCEED.
     */
    EventHandler.Callback initCompleteCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            boolean success = (boolean) arg1;
            synchronized (NlpImpl.this.initCompleteListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.initCompleteListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((InitCompleteListener) listener).onInitComplete();
                }
            }
            return false;
        }
    };

    // Handle UI alerts - if nothing else handled intent, pass it
    // back to the engine.
    EventHandler.UICallback2 uiCallback = new EventHandler.UICallback2() {
        public boolean callback(Object sender, Object arg2, Object arg3) {

            // Nothing happens unless sender is non-null and arg2 is an IntentionData.
            if ((sender == null) || (arg2 == null)
                    || !(arg2 instanceof IntentionData))
                return false;

            // Pass a socket server response on to a background task.
            if ((arg3 != null) && !(arg3 instanceof SpeechToTextProvider)) {
                if (arg3 instanceof NlpSocketServer.Response) {
                    final NlpSocketServer.Response rsp = (NlpSocketServer.Response) arg3;
                    // engine is read once here, so the background task holds the engine as it is
                    // at this moment.
                    final NlpEngine e = engine;
                    final IntentionData intent = (IntentionData) arg2;

                    TaskRunner.execute(new NlpEngine.ServerResponseTask(e, rsp, intent),
                            "nlp_socket_server_response", 1);
                }
            }

            // UI text

            String uiText = null;

            // An ERROR field speaks the sorry text with all its values joined by ", "; values a
            // and b fill the format with "a, b". Without ERROR, a missing VENDOR field speaks the
            // no-database text; otherwise nothing is spoken.
            if (((IntentionData) arg2).hasField(Intention.Field.ERROR)) {
                uiText = String
                        .format(Strings.s_sorryCantUnderstand,
                                TextUtils.join(", ",
                                        ((IntentionData) arg2).getValues(Intention.Field.ERROR)));
            } else if (!(((IntentionData) arg2).hasField(Intention.Field.VENDOR))) {
                uiText = Strings.s_itSeemsThereIsNoDbInstalled;
            }

            if( uiText!= null)
                engine.getSpeechOutput().speak(uiText);

            // Listeners get an Intention converted from a new IntentionData built from arg2. The
            // engine handles the original arg2, and only when the combined reply is PROCEED.
            Reply reply = NlpImpl.this.dispatchIntent(
                    IntentionData.toIntention(new IntentionData((IntentionData) arg2)));

            if ( reply == Reply.PROCEED )
                engine.handleIntention((IntentionData) arg2);

            // Returns false whatever the listeners replied.
            return false;
        }
    };

    /**
     * arg1 is the new scheme name, cast to String and passed to every map-scheme listener.
     */
    EventHandler.CallbackO mapSchemeCallback = new EventHandler.CallbackO() {
        public Object callback(Object sender, Object arg1) {
            String scheme = (String) arg1;
            synchronized (NlpImpl.this.mapSchemeListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.mapSchemeListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnMapSchemeChangedListener) listener)
                            .onMapSchemeChanged(scheme);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * arg1 must be a NlpEngine.ParameterChange. Its parameter, old value and new value are passed
     * on unchanged.
     */
    EventHandler.Callback parameterCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            NlpEngine.ParameterChange desc = (NlpEngine.ParameterChange)arg1;
            synchronized (NlpImpl.this.parameterListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.parameterListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnParameterListener)l).onParameterChanged(desc.parameter, desc.oldValue, desc.newValue);
                }
            }
            return false;
        }
    };

	/**
	 * arg1 is cast to PlaceLink, so a null arg1 reaches listeners as a null place.
	 */
	EventHandler.CallbackO placeFocusCallback = new EventHandler.CallbackO() {
		public Object callback( Object sender, Object arg1) {
			synchronized (NlpImpl.this.placeFocusListeners) {
				Iterator<ListenerBase> iterator = NlpImpl.this.placeFocusListeners.iterator();
				while (iterator.hasNext()) {
					ListenerBase listener = iterator.next();
					((OnPlaceFocusChangedListener) listener)
							.onPlaceFocusChanged((PlaceLink) arg1);
				}
			}
			return Reply.PROCEED;
		}
	};

	/**
	 * A null arg1 means failure: listeners get FAILED with a null place, otherwise NONE with arg1
	 * as the removed PlaceLink.
	 */
	EventHandler.CallbackO removeFromRouteCallback = new EventHandler.CallbackO() {
		public Object callback( Object sender, Object arg1) {
			Error e = (null==arg1)?Error.FAILED:Error.NONE;
			synchronized( NlpImpl.this.removeFromRouteListeners ){
				Iterator<ListenerBase> iterator = NlpImpl.this.removeFromRouteListeners.iterator();
				while (iterator.hasNext()) {
					ListenerBase listener = iterator.next();
					((OnRemoveFromRouteListener) listener)
							.onRemovedFromRoute(e, (PlaceLink)arg1);
				}
			}
			return Reply.PROCEED;
		}
	};

	/**
	 * Calls onComplete on each reset listener with no arguments.
	 */
	EventHandler.CallbackO resetCallback = new EventHandler.CallbackO() {
		public Object callback( Object sender, Object arg1) {
			synchronized (NlpImpl.this.resetListeners) {
				Iterator<ListenerBase> iterator = NlpImpl.this.resetListeners.iterator();
				while (iterator.hasNext()) {
					((OnResetListener)iterator.next()).onComplete();
				}
			}
			return Reply.PROCEED;
		}
	};

	/**
	 * Calls onStart with no arguments on each route listener. routeCompleteCallback uses the same
	 * list.
	 */
	EventHandler.Callback routeStartCallback = new EventHandler.Callback() {
        public boolean callback( Object sender, Object arg1 ) {
            synchronized (NlpImpl.this.routeListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.routeListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnRouteListener) listener).onStart();
                }
            }
            return false;
        }
    };

	EventHandler.CallbackO routeCompleteCallback = new EventHandler.CallbackO() {
		public Object callback( Object sender, Object arg1 ) {

			// sender is the RouteData whose routing finished. Without it nothing is reported.
			if (sender == null) return Reply.PROCEED;

			RouteData rd = (RouteData) sender;

			Route defaultRoute = rd.getRoute();
			// Routes come from the request the registry links to this RouteData. A null list turns
			// into FAILED, while the default route, stops and origin address are still passed on.
			List<Route> routes = NlpRegistry.findRequestForRoute(rd).getRoutes();

			PlaceData origin = rd.getOrigin();
			List<Place> allStops = NlpUtils.toPlaces(rd.getStops());

			Error e = (routes == null) ? Error.FAILED : Error.NONE;

			synchronized (NlpImpl.this.routeListeners) {
				Iterator<ListenerBase> iterator = NlpImpl.this.routeListeners
						.iterator();
				while (iterator.hasNext()) {
					ListenerBase listener = iterator.next();
					((OnRouteListener) listener).onComplete(e, defaultRoute,
							allStops, origin.getAddress(), routes);
				}
			}

			return Reply.PROCEED;
        }
    };

	/**
	 * Same rule as removal from a route: a null arg1 gives FAILED with a null route, otherwise
	 * NONE with arg1 as the added Route.
	 */
	EventHandler.CallbackO routeResultsAddedCallback = new EventHandler.CallbackO() {
		public Object callback( Object sender, Object arg1 ) {
			Error e = (null==arg1)?Error.FAILED:Error.NONE;
			synchronized( NlpImpl.this.routeResultsAddedListeners){
				Iterator<ListenerBase> iterator = NlpImpl.this.routeResultsAddedListeners.iterator();
				while( iterator.hasNext() ){
					ListenerBase listener = iterator.next();
					((OnRouteResultsAddedListener)listener).onRouteResultsAdded(e, (Route)arg1);
				}
			}
			return Reply.PROCEED;
		}
	};

    /**
     * arg1 is the category filter and arg2 the bounding box, forwarded to onStart(CategoryFilter,
     * GeoBoundingBox).
     */
    EventHandler.CallbackO2 searchStartCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            synchronized (NlpImpl.this.searchListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.searchListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnSearchListener) listener).onStart(
                            (CategoryFilter) arg1, (GeoBoundingBox) arg2);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * sender is the NlpRequest. With a request, its own error, text and place links are reported.
     * Without one, listeners get FAILED, empty text and null links. query and addr come from arg1
     * and arg2 in both cases.
     */
    EventHandler.CallbackO2 searchCompleteCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {

			String query = (String) arg1;
			String addr = (String)arg2;

			NlpRequest r = (NlpRequest)sender;

            // Only the FAILED case survives: when r is present, e is replaced by r.getError()
            // below.
            Error e = (r == null) ? Error.FAILED : Error.NONE;

			List<PlaceLink> links = null;
			String text = "";

			if( r!=null ){
            	links = r.getPlaceLinks();
				text = r.getText();
				e = r.getError();
			}

            synchronized (NlpImpl.this.searchListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.searchListeners
                        .iterator();
				while (iterator.hasNext()) {
					ListenerBase listener = iterator.next();
					((OnSearchListener) listener).onComplete(e,
							text, query, addr, links);
				}
			}
          	return Reply.PROCEED;
        }
    };

    /**
     * Listeners receive arg2 as the coordinate; arg1 is not passed on.
     */
    EventHandler.CallbackO2 searchStartCoordCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            synchronized (NlpImpl.this.searchListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.searchListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnSearchListener) listener)
                            .onStart((GeoCoordinate) arg2);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * arg1 is the query text and arg2 the area, forwarded to onStart(String, GeoBoundingBox).
     */
    EventHandler.CallbackO2 searchStartTextCallback = new EventHandler.CallbackO2() {
        public Object callback(Object sender, Object arg1, Object arg2) {
            synchronized (NlpImpl.this.searchListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.searchListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnSearchListener) listener).onStart((String) arg1,
                            (GeoBoundingBox) arg2);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * arg1 is a SendLocationRequest whose error, recipient and location go to each listener.
     */
    com.nokia.maps.EventHandler.Callback sendLocationCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            NlpEngine.SendLocationRequest desc = (NlpEngine.SendLocationRequest)arg1;
            synchronized(NlpImpl.this.sendLocationListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.sendLocationListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnSendLocationListener)l).onSendLocation(desc.error, desc.recipient, desc.location);
                }
            }
            return false;
        }
    };

    /**
     * arg1 is a SendSmsRequest whose error, recipient and message go to each listener.
     */
    com.nokia.maps.EventHandler.Callback sendSMSCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            NlpEngine.SendSmsRequest desc = (NlpEngine.SendSmsRequest)arg1;
            synchronized(NlpImpl.this.sendSMSListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.sendSMSListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnSendSMSListener)l).onSendSMS(desc.error, desc.recipient, desc.message);
                }
            }
            return false;
        }
    };

    /**
     * A negative limit marks failure: -1 gives FAILED and 50 gives NONE. The raw value is passed
     * on either way.
     */
    EventHandler.Callback speedCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            int limit = (int) arg1;
            Error e = (limit < 0) ? Error.FAILED : Error.NONE;
            synchronized (NlpImpl.this.speedListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.speedListeners.iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnSpeedListener) listener).onSpeed(e, limit);
                }
            }
            return false;
        }
    };

    /**
     * arg1 is the on/off value and arg2 the Error. They reach onSpeedWarningSwitch in the opposite
     * order, as (e, value).
     */
    EventHandler.Callback2 speedWarningCallback = new EventHandler.Callback2() {
        public boolean callback(Object sender, Object arg1, Object arg2) {
            boolean value = (boolean) arg1;
            Error e = (Error) arg2;
            synchronized (NlpImpl.this.speedWarningListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.speedWarningListeners.iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnSpeedWarningSwitchListener) listener)
                            .onSpeedWarningSwitch(e, value);
                }
            }
            return false;
        }
    };

    /**
     * sender may be null; routes, origin address and stops are then null, and only the Error from
     * arg1 is reported. The origin address also stays null when the RouteData has no origin.
     */
    EventHandler.CallbackO navigationStartCallback = new EventHandler.CallbackO() {
        public Object callback( Object sender, Object arg1 ) {

			Error e = (Error)arg1;

			RouteData rd = (RouteData)sender;
			List<Route> routes = null;
			String originAddress = null;
			List<Place> allStops = null;

			if( rd != null ) {
				routes = rd.getRoutes();
				allStops = NlpUtils.toPlaces(rd.getStops());
				PlaceData o = rd.getOrigin();
				if( o != null ) {
					originAddress = o.getAddress();
				}
			}

            synchronized (NlpImpl.this.navigationListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.navigationListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnNavigationListener) listener).onStart(e, routes,
                            originAddress, allStops);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * Shares navigationListeners with navigationStartCallback and calls onStop with no arguments.
     */
    EventHandler.CallbackO navigationStopCallback = new EventHandler.CallbackO() {
        public Object callback(Object sender, Object arg1) {
            synchronized (NlpImpl.this.navigationListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.navigationListeners
                        .iterator();
                while (iterator.hasNext()) {
                    ListenerBase listener = iterator.next();
                    ((OnNavigationListener) listener).onStop();
                }
            }
            return Reply.PROCEED;
        }
    };

    // Aux listeners are walked but not notified.
    EventHandler.Callback auxCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            synchronized (NlpImpl.this.auxListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.auxListeners
                        .iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            return false;
        }
    };

    /**
     * arg1 is a TrafficModeChange whose error, enabled flag and mode are passed on unchanged.
     */
    EventHandler.CallbackO trafficModeCallback = new EventHandler.CallbackO() {
        public Object callback(Object sender, Object arg1) {
            NlpEngine.TrafficModeChange desc = (NlpEngine.TrafficModeChange)arg1;
            synchronized (NlpImpl.this.trafficModeListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.trafficModeListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnTrafficModeListener)l).onTrafficMode(desc.error, desc.enabled, desc.mode);
                }
            }
            return Reply.PROCEED;
        }
    };

    /**
     * Endpoints are converted to Place when present. Failure means a missing destination or a
     * negative distance: a destination with distance 1200 gives NONE, while a null destination or
     * distance -1 gives FAILED. A missing origin alone does not fail.
     */
    EventHandler.Callback travelDistanceCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            NlpEngine.TravelDistanceResult desc = (NlpEngine.TravelDistanceResult)arg1;

			PlaceData fmd = desc.from;
			PlaceData tmd = desc.to;
			int distance = desc.distance;

			final Place from = (null==fmd)?null:fmd.toPlace();
			final Place to = (null==tmd)?null:tmd.toPlace();
			final Error e = ( (to==null || distance<0) ? Error.FAILED : Error.NONE);

            synchronized(NlpImpl.this.travelDistanceListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.travelDistanceListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnTravelDistanceListener)l).onTravelDistance(e, from, to, distance);
                }
            }
            return false;
        }
    };

    /**
     * Same rule as travel distance, applied to time: a null destination or a negative time reports
     * FAILED, and the raw time is still passed to listeners.
     */
    EventHandler.Callback travelTimeCallback = new EventHandler.Callback() {
        public boolean callback(Object sender, Object arg1) {
            NlpEngine.TravelTimeResult desc = (NlpEngine.TravelTimeResult)arg1;

			PlaceData fmd = desc.from;
			PlaceData tmd = desc.to;
			int time = desc.time;

			final Place from = (null==fmd)?null:fmd.toPlace();
			final Place to = (null==tmd)?null:tmd.toPlace();
			final Error e = ( (to==null || time<0) ? Error.FAILED : Error.NONE);

            synchronized(NlpImpl.this.travelTimeListeners) {
                Iterator<ListenerBase> iterator = NlpImpl.this.travelTimeListeners.iterator();
                while(iterator.hasNext()) {
                    ListenerBase l = iterator.next();
                    ((OnTravelTimeListener)l).onTravelTime(e, from, to, time);
                }
            }
            return false;
        }
    };
}
