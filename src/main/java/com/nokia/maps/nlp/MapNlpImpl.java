/*
 * Connects a public natural-language map API to a native understanding object and a Java engine,
 * and passes engine events on to registered application listeners. The constructor creates the
 * native side from a database directory, builds the engine and the intention extractor, and binds
 * each EventHandler to one callback field. finalize releases the native side. Listeners are sorted
 * by interface into one copy-on-write list per event kind, and each callback walks its list under
 * that list's monitor, passes typed arguments and folds the listeners' replies into one Reply.
 * Search results that arrive on any thread are moved to the main thread before the engine sees
 * them.
 */
package com.nokia.maps.nlp;

import android.content.Context;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.nlp.CollectionPlace;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.nlp.MapNlp;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.Accessor;
import com.nokia.maps.BaseNativeObject;
import com.nokia.maps.EventHandler;
import com.nokia.maps.UIDispatcher;
import com.nokia.maps.annotation.InternalNative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each instance owns one native object, created in the constructor and released in finalize. All
 * public methods assume the constructor finished, because engine and intentionExtractor are
 * assigned only there and the delegating methods dereference them without null checks.
 */
@InternalNative
public class MapNlpImpl extends BaseNativeObject {

    /**
     * Shared by all instances and maps a public MapNlp to its MapNlpImpl. It stays null until set
     * is called, and get returns null while it is null.
     */
    static private Accessor<MapNlp, MapNlpImpl> accessor = null;

    /**
     * Receives each result string passed to onResult. Unlike the other handlers, the constructor
     * gives it no callback.
     */
    final EventHandler resultHandler = new EventHandler();

    /**
     * Handlers for the start of a search. The constructor binds each one to the callback field of
     * the same prefix, and that callback returns the folded Reply of its listeners.
     */
    final EventHandler searchStringHandler = new EventHandler();
    final EventHandler searchCategoryHandler = new EventHandler();
    final EventHandler searchReverseHandler = new EventHandler();
    /**
     * Search-done and route-done handlers. Their callbacks return PROCEED at once when the finder
     * or router they receive is null.
     */
    final EventHandler searchDoneHandler = new EventHandler();
    final EventHandler routeDoneHandler = new EventHandler();
    
    /**
     * Bound to startNavigationCallback. The event carries a router and a second argument that the
     * callback does not read.
     */
    final EventHandler startNavigationHandler = new EventHandler();

    /**
     * Both collection handlers feed the same collectionListeners list: one calls onAdd and the
     * other calls onRemove.
     */
    final EventHandler collectionAddHandler = new EventHandler();
    final EventHandler collectionRemoveHandler = new EventHandler();

    /**
     * Handlers for status and setting events. Each one maps to exactly one callback field below
     * and to the listener list of the same prefix.
     */
    final EventHandler elevationHandler = new EventHandler();
    final EventHandler currentAddressHandler = new EventHandler();
    final EventHandler mapSchemeHandler = new EventHandler();
    final EventHandler trafficModeHandler = new EventHandler();
    final EventHandler speedWarningHandler = new EventHandler();
    final EventHandler speedHandler = new EventHandler();
    final EventHandler speedLimitHandler = new EventHandler();
    final EventHandler travelDistanceHandler = new EventHandler();
    final EventHandler travelTimeHandler = new EventHandler();
    final EventHandler batteryLevelHandler = new EventHandler();
    final EventHandler currentTimeHandler = new EventHandler();
    final EventHandler geoEventHandler = new EventHandler();
    final EventHandler sendLocationHandler = new EventHandler();
    final EventHandler placeFocusHandler = new EventHandler();

    /**
     * Volatile so that threads other than the constructing one see the instance assigned in the
     * constructor. Every delegating method below assumes it is non-null.
     */
    private volatile Nlp2Map engine = null;
    /**
     * Created in the constructor with intentCallback as its listener. understand and understandOne
     * delegate to it.
     */
    private IntentionExtractor intentionExtractor = null;

    /**
     * One list per event kind, filled by addListener according to the listener's interface.
     * Iterators of CopyOnWriteArrayList walk a snapshot, and each callback also locks its list
     * while dispatching, so adds and removes from other threads wait until the current round ends.
     */
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> intentListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> searchStringListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> searchCategoryListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> searchReverseListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> searchDoneListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> routeDoneListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> startNavigationListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    /**
     * Shared by collectionAddCallback and collectionRemoveCallback, so a collection listener hears
     * both additions and removals.
     */
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> collectionListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> elevationListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> currentAddressListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> mapSchemeListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> trafficModeListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> speedWarningListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> speedListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> speedLimitListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> travelDistanceListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> travelTimeListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> batteryLevelListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> currentTimeListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> geoEventListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> sendLocationListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();
    private final CopyOnWriteArrayList<MapNlp.ListenerBase> placeFocusListeners = new CopyOnWriteArrayList<MapNlp.ListenerBase>();

    /**
     * Returns null when no accessor has been installed. Otherwise it returns whatever the accessor
     * maps mapNlp to.
     */
    static public MapNlpImpl get(MapNlp mapNlp) {
        return accessor != null ? accessor.get(mapNlp) : null;
    }

    /**
     * Replaces the shared accessor for every instance. Passing null makes get return null again.
     */
    static public void set(Accessor<MapNlp, MapNlpImpl> accessor) {
        MapNlpImpl.accessor = accessor;
    }

    /**
     * Field initializers, including every callback field, run before this body, so each
     * setListener call gets a non-null callback. createNative runs before Nlp2Map is given this
     * instance, so the native object already exists when the engine is built.
     */
    public MapNlpImpl(final Context context, Map map) {
        createNative(com.nokia.maps.nlp.Utils.getDbDir(context));
        engine = new Nlp2Map(context, this, map);
        // setListener returns the extractor, which is what gets stored. intentCallback, its
        // listener, ignores anything that is not an Intention.
        intentionExtractor = new IntentionExtractor(this).setListener(intentCallback);
        searchStringHandler.setListener(searchStringCallback);
        searchCategoryHandler.setListener(searchCategoryCallback);
        searchReverseHandler.setListener(searchReverseCallback);
        searchDoneHandler.setListener(searchDoneCallback);
        routeDoneHandler.setListener(routeDoneCallback);
        startNavigationHandler.setListener(startNavigationCallback);
        collectionAddHandler.setListener(collectionAddCallback);
        collectionRemoveHandler.setListener(collectionRemoveCallback);
        elevationHandler.setListener(elevationCallback);
        currentAddressHandler.setListener(currentAddressCallback);
        mapSchemeHandler.setListener(mapSchemeCallback);
        trafficModeHandler.setListener(trafficModeCallback);
        speedWarningHandler.setListener(speedWarningCallback);
        speedHandler.setListener(speedCallback);
        speedLimitHandler.setListener(speedLimitCallback);
        travelDistanceHandler.setListener(travelDistanceCallback);
        travelTimeHandler.setListener(travelTimeCallback);
        batteryLevelHandler.setListener(batteryLevelCallback);
        currentTimeHandler.setListener(currentTimeCallback);
        geoEventHandler.setListener(geoEventCallback);
        sendLocationHandler.setListener(sendLocationCallback);
        placeFocusHandler.setListener(placeFocusCallback);
    }

    @Override
    protected void finalize() {
        // Releases the native object when the garbage collector reclaims this instance. No other
        // method here calls destroyNative.
        destroyNative();
    }

    /**
     * Map and gesture changes go straight to the engine. This class keeps no reference to either.
     */
    public void setMap(Map map) {
        engine.setMap(map);
    }

    public void setMapGesture(MapGesture gesture) {
        engine.setMapGesture(gesture);
    }

    /**
     * start, stop, pause, resume and destroy are thin forwards to the engine and keep no state of
     * their own here.
     */
    public void start() {
        engine.start();
    }

    public void stop() {
        engine.stop();
    }

    public void pause() {
        engine.pause();
    }

    public void resume(Context context) {
        engine.resume(context);
    }

    /**
     * The dbAdjust flag is passed through unchanged. This call does not release the native object;
     * only finalize does that.
     */
    public void destroy(boolean dbAdjust) {
        engine.destroy(dbAdjust);
    }

    /**
     * Both Java-text entry points go through the intention extractor. The native
     * understand(String) below is a separate path that returns a String.
     */
    public boolean understand(ArrayList<String> names, Object user) {
        return intentionExtractor.understand(names, user);
    }

    public boolean understandOne(String text) {
        return intentionExtractor.understandOne(text);
    }

    /**
     * A null mapRoute selects the active multi-router; otherwise the multi-router owning mapRoute
     * is looked up. Returns null when none is found, otherwise that multi-router's map routes.
     */
    public List<MapRoute> getRoutes(MapRoute mapRoute) {
        final MultiRouter multiRouter =
            mapRoute == null ? Collection.getActiveMultiRouter() : Collection.findMultiRouter(mapRoute);
        return multiRouter == null ? null : multiRouter.getMapRoutes();
    }

    /**
     * Returns null when no router owns mapRoute or the router reports no stopovers. Otherwise it
     * returns a new list with one PlaceLink per stopover place, in the router's order. An empty
     * stopover list gives an empty, non-null list.
     */
    public List<PlaceLink> getStopovers(MapRoute mapRoute) {
        final Router router = Collection.findRouter(mapRoute);
        if (router != null) {
            final List<Place> places = router.getStopovers();
            if (places != null) {
                List<PlaceLink> toReturn = new ArrayList<PlaceLink>();
                for (final Place place : places) {
                    toReturn.add(place.getPlaceLink());
                }
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Talk-back, repeat-after-me, volume and location-tracking settings are passed to the engine
     * without checks. Any valid range for volume is enforced, if at all, by the engine.
     */
    public void setTalkBack(boolean talkBack) {
        engine.setTalkBack(talkBack);
    }

    public void setRepeatAfterMe(boolean on) {
        engine.setRepeatAfterMe(on);
    }

    public void setTalkBackVolume(int volume) {
        engine.setTalkBackVolume(volume);
    }

    public void setLocationTracking(boolean tracking) {
        engine.setLocationTracking(tracking);
    }

    public void addListener(MapNlp.ListenerBase listener) {
        // The instanceof chain is tested top to bottom and stops at the first match, so a listener
        // implementing several interfaces lands in only one list, the earliest in this order. For
        // example, a listener implementing both OnRouteDoneListener and OnSearchDoneListener is
        // registered for route events only. A null listener, or one matching no interface, is
        // ignored.
        if (listener instanceof MapNlp.OnIntentListener)
            addListenerTo(intentListeners, listener);
        else if (listener instanceof MapNlp.OnSearchStringStartListener)
            addListenerTo(searchStringListeners, listener);
        else if (listener instanceof MapNlp.OnSearchCategoryStartListener)
            addListenerTo(searchCategoryListeners, listener);
        else if (listener instanceof MapNlp.OnSearchReverseStartListener)
            addListenerTo(searchReverseListeners, listener);
        else if (listener instanceof MapNlp.OnRouteDoneListener)
            addListenerTo(routeDoneListeners, listener);
        else if (listener instanceof MapNlp.OnSearchDoneListener)
            addListenerTo(searchDoneListeners, listener);
        else if (listener instanceof MapNlp.OnCollectionUpdateListener)
            addListenerTo(collectionListeners, listener);
        else if (listener instanceof MapNlp.OnElevationListener)
            addListenerTo(elevationListeners, listener);
        else if (listener instanceof MapNlp.OnCurrentAddressListener)
            addListenerTo(currentAddressListeners, listener);
        else if (listener instanceof MapNlp.OnMapSchemeChangedListener)
            addListenerTo(mapSchemeListeners, listener);
        else if (listener instanceof MapNlp.OnTrafficModeListener)
            addListenerTo(trafficModeListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedWarningSwitchListener)
            addListenerTo(speedWarningListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedListener)
            addListenerTo(speedListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedLimitListener)
            addListenerTo(speedLimitListeners, listener);
        else if (listener instanceof MapNlp.OnTravelDistanceListener)
            addListenerTo(travelDistanceListeners, listener);
        else if (listener instanceof MapNlp.OnTravelTimeListener)
            addListenerTo(travelTimeListeners, listener);
        else if (listener instanceof MapNlp.OnBatteryLevelListener)
            addListenerTo(batteryLevelListeners, listener);
        else if (listener instanceof MapNlp.OnCurrentTimeListener)
            addListenerTo(currentTimeListeners, listener);
        else if (listener instanceof MapNlp.OnGeoEventListener)
            addListenerTo(geoEventListeners, listener);
        else if (listener instanceof MapNlp.OnSendLocationListener)
            addListenerTo(sendLocationListeners, listener);
        else if (listener instanceof MapNlp.OnPlaceFocusChanged)
            addListenerTo(placeFocusListeners, listener);
        else if (listener instanceof MapNlp.OnStartNavigationListener)
            addListenerTo(startNavigationListeners, listener);
    }

    public void removeListener(MapNlp.ListenerBase listener) {
        // Follows the same order as addListener, so a listener is removed from the same single
        // list it was added to. Removing one that was never added changes nothing.
        if (listener instanceof MapNlp.OnIntentListener)
            removeListenerFrom(intentListeners, listener);
        else if (listener instanceof MapNlp.OnSearchStringStartListener)
            removeListenerFrom(searchStringListeners, listener);
        else if (listener instanceof MapNlp.OnSearchCategoryStartListener)
            removeListenerFrom(searchCategoryListeners, listener);
        else if (listener instanceof MapNlp.OnSearchReverseStartListener)
            removeListenerFrom(searchReverseListeners, listener);
        else if (listener instanceof MapNlp.OnRouteDoneListener)
            removeListenerFrom(routeDoneListeners, listener);
        else if (listener instanceof MapNlp.OnSearchDoneListener)
            removeListenerFrom(searchDoneListeners, listener);
        else if (listener instanceof MapNlp.OnCollectionUpdateListener)
            removeListenerFrom(collectionListeners, listener);
        else if (listener instanceof MapNlp.OnElevationListener)
            removeListenerFrom(elevationListeners, listener);
        else if (listener instanceof MapNlp.OnCurrentAddressListener)
            removeListenerFrom(currentAddressListeners, listener);
        else if (listener instanceof MapNlp.OnMapSchemeChangedListener)
            removeListenerFrom(mapSchemeListeners, listener);
        else if (listener instanceof MapNlp.OnTrafficModeListener)
            removeListenerFrom(trafficModeListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedWarningSwitchListener)
            removeListenerFrom(speedWarningListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedListener)
            removeListenerFrom(speedListeners, listener);
        else if (listener instanceof MapNlp.OnSpeedLimitListener)
            removeListenerFrom(speedLimitListeners, listener);
        else if (listener instanceof MapNlp.OnTravelDistanceListener)
            removeListenerFrom(travelDistanceListeners, listener);
        else if (listener instanceof MapNlp.OnTravelTimeListener)
            removeListenerFrom(travelTimeListeners, listener);
        else if (listener instanceof MapNlp.OnBatteryLevelListener)
            removeListenerFrom(batteryLevelListeners, listener);
        else if (listener instanceof MapNlp.OnCurrentTimeListener)
            removeListenerFrom(currentTimeListeners, listener);
        else if (listener instanceof MapNlp.OnGeoEventListener)
            removeListenerFrom(geoEventListeners, listener);
        else if (listener instanceof MapNlp.OnSendLocationListener)
            removeListenerFrom(sendLocationListeners, listener);
        else if (listener instanceof MapNlp.OnPlaceFocusChanged)
            removeListenerFrom(placeFocusListeners, listener);
        else if (listener instanceof MapNlp.OnStartNavigationListener)
            removeListenerFrom(startNavigationListeners, listener);
    }

    /**
     * Calls every intent listener in turn and keeps the last non-null reply. With no listeners, or
     * only null replies, the result is PROCEED. For example, replies null, R, null give R, and R1
     * then R2 give R2. Later listeners are still called after one returns a reply other than
     * PROCEED.
     */
    private MapNlp.Reply dispatchIntent(Intention intention) {
        MapNlp.Reply reply = MapNlp.Reply.PROCEED;
        synchronized (intentListeners) {
            Iterator<MapNlp.ListenerBase> iter = intentListeners.iterator();
            while (iter.hasNext()) {
                // The cast holds because addListener only puts OnIntentListener instances into
                // this list.
                final MapNlp.OnIntentListener listener =
                    (MapNlp.OnIntentListener) iter.next();
                final MapNlp.Reply justReply = listener.onIntent(intention);
                reply = justReply != null ? justReply : reply;
            }
        }
        return reply;
    }

    /**
     * setCollections and setCollection write through the engine, while getCollections reads the
     * Collection registry directly rather than asking the engine.
     */
    public void setCollections(java.util.Map<String, ArrayList<CollectionPlace>> collections) {
        engine.setCollections(collections);
    }

    public void setCollection(String name, List<CollectionPlace> places) {
        engine.setCollection(name, places);
    }

    public java.util.Map<String, ArrayList<CollectionPlace>> getCollections() {
        return Collection.getCollections();
    }

    /**
     * The listen address and port are stored and read back through the engine. This class keeps no
     * copy of either.
     */
    public void setListenIpAddress(String ipAddress) {
        engine.setListenIpAddress(ipAddress);
    }

    public String getListenIpAddress() {
        return engine.getListenIpAddress();
    }

    public void setListenPort(int listenPort) {
        engine.setListenPort(listenPort);
    }

    public int getListenPort() {
        return engine.getListenPort();
    }

    /**
     * The three values are passed to the engine unchanged, in ready, stop, error order.
     */
    public void setEarcons(int ready, int stop, int error) {
        engine.setEarcons(ready, stop, error);
    }

    /**
     * Native text understanding that returns its answer as a String. It is separate from the
     * extractor path used by understand(ArrayList, Object) and understandOne.
     */
    @InternalNative
    public native String understand(String text);

    /**
     * Native call taking a name, an association and an allow flag. Its boolean result comes from
     * the native side.
     */
    @InternalNative
    public native boolean learnAssociationNative(
        String name, String association, boolean allow);

    @InternalNative
    public native boolean reloadDb();

    /**
     * Called once, from the constructor, with the directory returned by Utils.getDbDir. It is
     * paired with destroyNative in finalize.
     */
    @InternalNative
    private native void createNative(String dbDir);

    @InternalNative
    private native void destroyNative();

    /**
     * Forwards a result string to resultHandler, with this instance as the event source.
     */
    @InternalNative
    void onResult(String result) {
        resultHandler.onEvent(this, result);
    }

    /**
     * Builds a Finder and hands it to the engine on the main thread. On the main looper this runs
     * inline; otherwise the work is posted through UIDispatcher and this method returns before the
     * engine sees the result. Looper.myLooper() is null on a thread without a looper, which also
     * takes the posting branch.
     */
    public void searchDone(
        final String pattern, final ArrayList<PlaceLink> links)
    {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The Finder is created inside each branch, so in the posted case it is built on the
            // main thread from the captured final arguments.
            engine.onSearchDone(new Finder(pattern, links));
        } else {
            UIDispatcher.post(new Runnable() {
                @Override public void run() {
                    engine.onSearchDone(new Finder(pattern, links));
                }
            });
        }
    }

    /**
     * Same main-thread handoff as the pattern overload, here for the results of a category search.
     */
    public void searchDone(
        final CategoryFilter filter, final ArrayList<PlaceLink> links)
    {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            engine.onSearchDone(new Finder(filter, links));
        } else {
            UIDispatcher.post(new Runnable() {
                @Override public void run() {
                    engine.onSearchDone(new Finder(filter, links));
                }
            });
        }
    }

    /**
     * Same handoff for a reverse lookup, pairing the coordinate with its resolved address in one
     * Finder.
     */
    public void searchDone(
        final GeoCoordinate coordinate, final Address address)
    {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            engine.onSearchDone(new Finder(coordinate, address));
        } else {
            UIDispatcher.post(new Runnable() {
                @Override public void run() {
                    engine.onSearchDone(new Finder(coordinate, address));
                }
            });
        }
    }

    /**
     * A null link, or one no finder holds, does nothing. Otherwise the finder holding that link is
     * asked to focus it.
     */
    public void setFocusToPlace(PlaceLink link) {
        if (link != null) {
            final Finder finder = Collection.findFinder(link);
            if (finder != null)
                finder.setFocus(link);
        }
    }

    /**
     * The index applies only to the active finder; with no active finder the call does nothing.
     * linkNum is not range-checked here.
     */
    public void setFocusToPlace(int linkNum) {
        final Finder finder = Collection.getActiveFinder();
        if (finder != null)
            finder.setFocusIndex(linkNum);
    }

    /**
     * Looks up the Place wrapping this link and toggles its map visibility. Null or unknown links
     * are ignored.
     */
    public void setOnMap(PlaceLink link, boolean onMap) {
        if (link != null) {
            Place place = Collection.findPlace(link);
            if (place != null)
                place.setOnMap(onMap);
        }
    }

    /**
     * Finds the router that holds this route and toggles that router as a whole. Null or unknown
     * routes are ignored.
     */
    public void setOnMap(Route route, boolean onMap) {
        if (route != null) {
            Router router = Collection.findRouterForRoute(route);
            if (router != null)
                router.setOnMap(onMap);
        }
    }

    /**
     * Skips a null list or listener. addIfAbsent compares with equals, so registering the same
     * listener twice keeps one entry and it is notified once per event. The lock is the same
     * monitor each callback holds while dispatching.
     */
    private void addListenerTo(
        CopyOnWriteArrayList<MapNlp.ListenerBase> list,
        MapNlp.ListenerBase listener)
    {
        if (list != null && listener != null)
        synchronized (list) {
            list.addIfAbsent(listener);
        }
    }

    /**
     * remove drops the first equal element. Because addListenerTo never stores duplicates, that is
     * the only copy.
     */
    private void removeListenerFrom(
        CopyOnWriteArrayList<MapNlp.ListenerBase> list,
        MapNlp.ListenerBase listener)
    {
        if (list != null && listener != null)
        synchronized (list) {
            list.remove(listener);
        }
    }

    /**
     * Fires when a text search starts. title is not read; listeners get the text and the bounding
     * box. Replies fold as in dispatchIntent: the last non-null reply wins, with PROCEED as the
     * default.
     */
    private EventHandler.CallbackO2 searchStringCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object title, Object text, Object bounds)
            {
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (searchStringListeners) {
                    Iterator<MapNlp.ListenerBase> iter = searchStringListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSearchStringStartListener listener =
                            (MapNlp.OnSearchStringStartListener) iter.next();
                        // The casts expect a String and a GeoBoundingBox. A null for either is
                        // passed through, because casting null succeeds.
                        final MapNlp.Reply justReply = listener.onSearchStart(
                            (String) text, (GeoBoundingBox) bounds);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Fires when a category search starts. Listeners receive the CategoryFilter and bounds, and
     * title is not read.
     */
    private EventHandler.CallbackO2 searchCategoryCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object title, Object filter, Object bounds)
            {
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (searchCategoryListeners) {
                    Iterator<MapNlp.ListenerBase> iter = searchCategoryListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSearchCategoryStartListener listener =
                            (MapNlp.OnSearchCategoryStartListener) iter.next();
                        final MapNlp.Reply justReply = listener.onSearchStart(
                            (CategoryFilter) filter, (GeoBoundingBox) bounds);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Only coords reach the listeners; title and text are not read.
     */
    private EventHandler.CallbackO2 searchReverseCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object title, Object text, Object coords)
            {
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (searchReverseListeners) {
                    Iterator<MapNlp.ListenerBase> iter = searchReverseListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSearchReverseStartListener listener =
                            (MapNlp.OnSearchReverseStartListener) iter.next();
                        final MapNlp.Reply justReply = listener.onSearchStart(
                            (GeoCoordinate) coords);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * A null finder returns PROCEED without calling any listener. Otherwise title and text are
     * cast once, and each listener gets the finder's links and state, which are read again for
     * each listener.
     */
    private EventHandler.CallbackO2 searchDoneCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object finder, Object title, Object text)
            {
                if (finder == null) {
                    return MapNlp.Reply.PROCEED;
                }
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                final Finder __finder = (Finder) finder;
                final String __title = (String) title;
                final String __text = (String) text;
                synchronized (searchDoneListeners) {
                    Iterator<MapNlp.ListenerBase> iter = searchDoneListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSearchDoneListener listener =
                            (MapNlp.OnSearchDoneListener) iter.next();
                        final MapNlp.Reply justReply = listener.onSearchDone(
                            __finder.getLinks(), __title, __text, __finder.getState());
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Returns PROCEED at once for a null router. Route results, destination and stopover links are
     * read once before the loop, so every listener sees the same objects.
     */
    private EventHandler.CallbackO routeDoneCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(
                Object router, Object times)
            {
                if (router == null) {
                    return MapNlp.Reply.PROCEED;
                }
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                final Router __router = (Router) router;
                List<RouteResult> routeResults = __router.getRouteResults();
                Place place = __router.getDestination();
                ArrayList<PlaceLink> links = __router.getStopoverLinks();
                // times must be a non-null Boolean, because unboxing null throws
                // NullPointerException before any listener runs.
                final boolean allTimes = (Boolean) times;
                synchronized (routeDoneListeners) {
                    Iterator<MapNlp.ListenerBase> iter = routeDoneListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnRouteDoneListener listener =
                            (MapNlp.OnRouteDoneListener) iter.next();
                        // getLink is called on the destination for each listener, so the router
                        // must have a destination when this event fires.
                        final MapNlp.Reply justReply = listener.onRouteDone(
                            routeResults, place.getLink(), links, allTimes);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Prepares its data the same way as routeDoneCallback, but without the times flag. The bubble
     * argument is not read.
     */
    private EventHandler.CallbackO startNavigationCallback =
            new EventHandler.CallbackO() {
                @Override public Object callback(
                    Object router, Object bubble)
                {
                    if (router == null) {
                        return MapNlp.Reply.PROCEED;
                    }
                    MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                    final Router __router = (Router) router;
                    List<RouteResult> routeResults = __router.getRouteResults();
                    Place place = __router.getDestination();
                    ArrayList<PlaceLink> links = __router.getStopoverLinks();
                    synchronized (startNavigationListeners) {
                        Iterator<MapNlp.ListenerBase> iter = startNavigationListeners.iterator();
                        while (iter.hasNext()) {
                            final MapNlp.OnStartNavigationListener listener =
                                (MapNlp.OnStartNavigationListener) iter.next();
                            final MapNlp.Reply justReply = listener.onStartNavigation(
                                routeResults, place.getLink(), links);
                            reply = justReply != null ? justReply : reply;
                        }
                    }
                    return reply;
                }
            };

    /**
     * Returns false on every path. When user or obj is null, or obj is not an Intention, it
     * returns at once and nothing else happens.
     */
    private EventHandler.UICallback2 intentCallback =
        new EventHandler.UICallback2() {
            @Override public boolean callback(
                Object user, Object obj, Object info)
            {
                if (user == null ||
                    obj == null ||
                    (obj instanceof Intention) == false)
                {
                    return false;
                }
                Intention intention = (Intention) obj;
                String vendor = null;
                // Takes a snapshot of the volatile engine for the socket answer. The later steps
                // read the field again.
                Nlp2Map __engine = engine;
                // intentions that came in over a socket connection are answered in the background
                if (info != null &&
                    (info instanceof SttBase) == false &&
                    (info instanceof SocketServer.ClientConnection) == true)
                {
                    // Info that is an SttBase never takes this branch. The answer runs on a thread
                    // started by BackgroundTask, and this method carries on, so the intention is
                    // still checked for a vendor and dispatched below.
                    Nlp2Map.SocketAnswer socketAnswer =
                        new Nlp2Map.SocketAnswer(
                            __engine,
                            (SocketServer.ClientConnection) info,
                            intention);
                    BackgroundTask.startThread(socketAnswer);
                }
                // Only a missing vendor field assigns vendor, so from here on vendor is either
                // null or Messages.NO_VENDOR.
                if (!intention.has(Intention.Field.vendor)) {
                    vendor = Messages.NO_VENDOR;
                }
                // With no vendor, the NO_VENDOR message is spoken and neither the listeners nor
                // the engine see the intention. Otherwise intent listeners run first, and the
                // engine handles the intention only when their folded reply is PROCEED, which
                // includes the case of no listeners.
                if (vendor != null) {
                    engine.getSpeaker().say(vendor);
                } else if (dispatchIntent(intention) == MapNlp.Reply.PROCEED) {
                    engine.handleIntention(intention);
                }
                return false;
            }
        };

    /**
     * elevation must be a non-null Integer because it is unboxed before the loop. obj is not read.
     */
    private EventHandler.CallbackO elevationCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object elevation)
            {
                final int __elevation = (Integer) elevation;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (elevationListeners) {
                    Iterator<MapNlp.ListenerBase> iter = elevationListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnElevationListener listener =
                            (MapNlp.OnElevationListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onElevation(__elevation);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * name and place are cast before the loop, so a value of the wrong type fails before any
     * listener is called.
     */
    private EventHandler.CallbackO2 collectionAddCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object obj, Object name, Object place)
            {
                final String __name = (String) name;
                final CollectionPlace __place = (CollectionPlace)place;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (collectionListeners) {
                    Iterator<MapNlp.ListenerBase> iter = collectionListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnCollectionUpdateListener listener =
                            (MapNlp.OnCollectionUpdateListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onAdd(__name, __place);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Reports a removal by collection name and id string. These listeners are the same ones that
     * receive onAdd.
     */
    private EventHandler.CallbackO2 collectionRemoveCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object obj, Object name, Object id)
            {
                final String __name = (String) name;
                final String __id = (String) id;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (collectionListeners) {
                    Iterator<MapNlp.ListenerBase> iter = collectionListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnCollectionUpdateListener listener =
                            (MapNlp.OnCollectionUpdateListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onRemove(__name, __id);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * The address is cast once and the same object goes to every current-address listener.
     */
    private EventHandler.CallbackO currentAddressCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object address)
            {
                final Address __address = (Address) address;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (currentAddressListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        currentAddressListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnCurrentAddressListener listener =
                            (MapNlp.OnCurrentAddressListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onCurrentAddress(__address);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * The scheme is passed on as a String to onMapShcemeChanged on each listener.
     */
    private EventHandler.CallbackO mapSchemeCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object scheme)
            {
                final String _scheme = (String) scheme;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (mapSchemeListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        mapSchemeListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnMapSchemeChangedListener listener =
                            (MapNlp.OnMapSchemeChangedListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onMapShcemeChanged(_scheme);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * avoid must be a non-null Boolean because it is unboxed. fast is passed on as a String.
     */
    private EventHandler.CallbackO2 trafficModeCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(Object obj, Object avoid, Object fast)
            {
                final boolean _avoid = (Boolean) avoid;
                final String _fast = (String) fast;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (trafficModeListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        trafficModeListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnTrafficModeListener listener =
                            (MapNlp.OnTrafficModeListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onTrafficMode(_avoid, _fast);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * onOff is unboxed once before the loop, so a null value throws before any listener runs.
     */
    private EventHandler.CallbackO speedWarningCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object onOff)
            {
                final boolean _onOff = (Boolean) onOff;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (speedWarningListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        speedWarningListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSpeedWarningSwitchListener listener =
                            (MapNlp.OnSpeedWarningSwitchListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onSpeedWarningSwitch(_onOff);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * kmh and onOff must be non-null boxed values; both are unboxed before the loop.
     */
    private EventHandler.CallbackO2 speedCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(Object obj, Object kmh, Object onOff)
            {
                final int _kmh = (Integer) kmh;
                final boolean _onOff = (Boolean) onOff;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (speedListeners) {
                    Iterator<MapNlp.ListenerBase> iter = speedListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSpeedListener listener =
                            (MapNlp.OnSpeedListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onSpeed(_kmh, _onOff);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * The limit arrives as an Integer and is unboxed once, so every listener receives the same
     * int.
     */
    private EventHandler.CallbackO speedLimitCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object kmh)
            {
                final int _kmh = (Integer) kmh;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (speedLimitListeners) {
                    Iterator<MapNlp.ListenerBase> iter = speedLimitListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSpeedLimitListener listener =
                            (MapNlp.OnSpeedLimitListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onSpeedLimit(_kmh);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * A for-each loop over a CopyOnWriteArrayList walks a snapshot, just like the explicit
     * iterators in the other callbacks.
     */
    private EventHandler.CallbackO travelDistanceCallback =
        new EventHandler.CallbackO()
        {
            @Override public Object callback(Object obj, Object msg)
            {
                Nlp2Map.TravelDistanceMsg distanceMsg = (Nlp2Map.TravelDistanceMsg) msg;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (travelDistanceListeners) {
                    for (MapNlp.ListenerBase listeners : travelDistanceListeners) {
                        final MapNlp.OnTravelDistanceListener listener = (MapNlp.OnTravelDistanceListener)listeners;
                        // Either endpoint may be null and is then mapped to a null PlaceLink
                        // instead of being dereferenced. Both links are recomputed for each
                        // listener.
                        PlaceLink placeLinkFrom = null ==  distanceMsg.from ? null : distanceMsg.from.getPlaceLink();
                        PlaceLink placeLinkTo = null ==  distanceMsg.to ? null : distanceMsg.to.getPlaceLink();
                        final MapNlp.Reply justReply = listener.onTravelDistance( placeLinkFrom,  placeLinkTo,  distanceMsg.distance);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Same shape as travelDistanceCallback, passing the message's time instead of a distance.
     */
    private EventHandler.CallbackO travelTimeCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(
                Object obj, Object msg)
            {
                Nlp2Map.TravelTimeMsg travelTimeMsg = (Nlp2Map.TravelTimeMsg) msg;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (travelTimeListeners) {
                    for (MapNlp.ListenerBase listeners : travelTimeListeners) {
                        final MapNlp.OnTravelTimeListener listener = (MapNlp.OnTravelTimeListener)listeners;
                        // Null endpoints become null PlaceLinks here as well, recomputed for each
                        // listener.
                        PlaceLink placeLinkFrom = null ==  travelTimeMsg.from ? null : travelTimeMsg.from.getPlaceLink();
                        PlaceLink placeLinkTo = null ==  travelTimeMsg.to ? null : travelTimeMsg.to.getPlaceLink();
                        final MapNlp.Reply justReply = listener.onTravelTime(placeLinkFrom,  placeLinkTo,  travelTimeMsg.time);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };
    /**
     * level is unboxed once, so a null value throws before any battery listener is called.
     */
    private EventHandler.CallbackO batteryLevelCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object level)
            {
                final int _level = (Integer) level;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (batteryLevelListeners) {
                    Iterator<MapNlp.ListenerBase> iter = batteryLevelListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnBatteryLevelListener listener =
                            (MapNlp.OnBatteryLevelListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onBatteryLevel(_level);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * time is passed on as a String; obj is not read.
     */
    private EventHandler.CallbackO currentTimeCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object time)
            {
                final String _time = (String) time;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (currentTimeListeners) {
                    Iterator<MapNlp.ListenerBase> iter = currentTimeListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnCurrentTimeListener listener =
                            (MapNlp.OnCurrentTimeListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onCurrentTime(_time);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * Listeners receive null as their first argument. obj is not forwarded; only name and details
     * are.
     */
    private EventHandler.CallbackO2 geoEventCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(
                Object obj, Object name, Object details)
            {
                final String _name = (String) name;
                final String _details = (String) details;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (geoEventListeners) {
                    Iterator<MapNlp.ListenerBase> iter = geoEventListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnGeoEventListener listener =
                            (MapNlp.OnGeoEventListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onGeoEvent(null, _name, _details);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * The coordinates and the link id string are cast once and shared by all listeners.
     */
    private EventHandler.CallbackO2 sendLocationCallback =
        new EventHandler.CallbackO2() {
            @Override public Object callback(Object obj, Object coords, Object linkId)
            {
                final GeoCoordinate _coords = (GeoCoordinate) coords;
                final String _linkId = (String) linkId;
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (sendLocationListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        sendLocationListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnSendLocationListener listener =
                            (MapNlp.OnSendLocationListener) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onSendLocation(_coords, _linkId);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };

    /**
     * link is cast inside the loop, so a value that is not a PlaceLink throws at the first
     * listener. With no listeners it is never cast and PROCEED is returned.
     */
    private EventHandler.CallbackO placeFocusCallback =
        new EventHandler.CallbackO() {
            @Override public Object callback(Object obj, Object link)
            {
                MapNlp.Reply reply = MapNlp.Reply.PROCEED;
                synchronized (placeFocusListeners) {
                    Iterator<MapNlp.ListenerBase> iter =
                        placeFocusListeners.iterator();
                    while (iter.hasNext()) {
                        final MapNlp.OnPlaceFocusChanged listener =
                            (MapNlp.OnPlaceFocusChanged) iter.next();
                        final MapNlp.Reply justReply =
                            listener.onPlaceFocusChanged((PlaceLink) link);
                        reply = justReply != null ? justReply : reply;
                    }
                }
                return reply;
            }
        };
}
