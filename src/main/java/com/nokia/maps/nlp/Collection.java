package com.nokia.maps.nlp;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.nlp.CollectionPlace;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.EventHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collection class stores in-memory collections of places.
 * It also stores recently searched places (as finders) and recently fetched routes (as routers).
 */
public class Collection {

    /**
     * ResultCode enumerates possible return codes from transferPlaces method
     */
    enum ResultCode {
        /**
         * ARG_ERROR: Arguments are not valid for transferring places from one collection to another 
         */
        ARG_ERROR,
        /** 
         * ABSENT: The place name is not present in the source collection
         */
        ABSENT,
        /** 
         * SRC_EMPTY: Source collection is empty
         */
        SRC_EMPTY,
        /** 
         * DST_EMPTY: destination collection is empty
         */
        DST_EMPTY,
        /** 
         * EMPTY: both source and destination collections are empty
         */
        EMPTY,
        /** 
         * NOT_EMPTY: destination collection is not empty where Rename is invoked
         */
        NOT_EMPTY,
        /**
         * OK: the transfer succeeded
         */
        OK,
    }

    /**
     * TransferMode enumerates possible transfer modes
     */
    enum TransferMode {
        /** 
         * COPY: copy items from source locale collection to destination locale collection
         */
        COPY,
        /** 
         * MOVE: move is same as COPY but after the transfer, items removed from source locale collection
         */
        MOVE,
        /** 
         * RENAME: the source collection is stored under the target name.
         */
        RENAME
    }

    /**
     * EventHandler.Callback for the handler functions
     */
    private static final EventHandler placeRemovedHandler = new EventHandler();// to notify listeners upon removing a place
    private static final EventHandler routerRemovedHandler = new EventHandler();// to notify listeners upon removing a router
    private static final EventHandler contactsHandler = new EventHandler();// to notify listeners upon updating contact information

    /**
     * Place records stored in collection.txt
     */
    static final private Map<String, ArrayList<Place>> collections = new HashMap<>();

    /**
     * Currently searched places
     */
    static final private ArrayList<Finder> finders = new ArrayList<>();

    /**
     * Currently fetched or generated routes
     */
    static final private ArrayList<MultiRouter> routers = new ArrayList<>();

    /**
     * Phone contacts
     */
    static private ArrayList<Contacts.Profile> contactProfiles = null;

    /**
     * Android application context reference
     */
    static private Context context = null;

    /**
     * Contact loader thread
     */
    static final private Runnable contactsLoader = new Runnable() {
        // Runs on the thread started by refreshContacts. It uses the context last stored by
        // loadCollections, saveCollections or setCollection(s). The whole list is replaced at once
        // and then sent to the listener. The list can be null when the contacts table has no rows.
        public final void run() {
            contactProfiles = Contacts.queryProfiles(context);
            contactsHandler.onEvent(this, contactProfiles);
        }
    };

    /**
     * Stores the context for later saves and for contact loading. A missing, unreadable or empty
     * file leaves the in-memory collections untouched. They are cleared and rebuilt only when the
     * file has content.
     */
    static void loadCollections(Context context) {
        Collection.context = context;
        String storagePath = getStoragePath(context);
        String response = readFile(storagePath, context);
        if (response != null && !response.isEmpty()) {
            // Gson throws on malformed JSON before the clear below, so a bad file leaves the
            // current collections in place.
            Map<String, ArrayList<PlaceRecord>> ph = new GsonBuilder().create().fromJson(response,
                    collectionMapType);
            collections.clear();
            // One icon is loaded once and shared by every restored place.
            Image icon = Utils.loadDefaultIcon(context);
            for (Map.Entry<String, ArrayList<PlaceRecord>> entry : ph.entrySet()) {
                ArrayList<Place> arr = new ArrayList<>();
                // The key is added before its records are checked, so a collection whose records
                // are all invalid is restored as an empty collection.
                collections.put(entry.getKey(), arr);
                for (PlaceRecord rec : entry.getValue()) {
                    StringBuilder info = new StringBuilder("\nPlace name:").append(rec.name)
                            .append("\n address:").append(rec.address).append("\n title:")
                            .append(rec.title).append("\n latitude:").append(rec.latitude)
                            .append("\n longitude:").append(rec.longitude).append("\n altitude:")
                            .append(rec.altitude);
                    // A record missing any one of latitude, longitude or altitude is dropped
                    // silently.
                    boolean valid = (rec.latitude != null && rec.longitude != null && rec.altitude != null);
                    if (valid) {
                        Place placeToInsert = new Place(rec);
                        placeToInsert.setImage(icon, true);
                        arr.add(placeToInsert);
                    }
                }
            }
        }
    }

    // file path to be stored under storage path
    private static String getStoragePath(Context context) {
        // The file name is appended directly, with no separator added here.
        return (Utils.getCacheDir(context) + "collection.txt");
    }

    /**
     * A TypeToken is needed because generic types are erased at runtime. Without it Gson could not
     * produce PlaceRecord lists.
     */
    private static final Type collectionMapType = new TypeToken<Map<String, ArrayList<PlaceRecord>>>() {
    }.getType(); // Type Converter to map used by gson API

    /**
     * Serializes all collections and writes them to the storage file
     *
     * @param context
     */
    static void saveCollections(Context context) {
        Collection.context = context; // to read contacts
        Map<String, ArrayList<PlaceRecord>> ph = new HashMap<>();
        String storagePath = getStoragePath(context);
        // Each Place is converted to a PlaceRecord. Empty collections are kept as empty arrays, so
        // their names survive a reload.
        for (Map.Entry<String, ArrayList<Place>> entry : collections.entrySet()) {
            ArrayList<PlaceRecord> tmp = new ArrayList<>();
            ph.put(entry.getKey(), tmp);
            for (Place p : entry.getValue()) {
                tmp.add(new PlaceRecord(p));
            }
        }

        String json = new GsonBuilder().create().toJson(ph).toString();
        // The result of writeFile is not checked. With a null context nothing is written and no
        // error reaches the caller.
        writeFile(storagePath, json, context);
    }

    /**
     * Set a Listener for removed places
     *
     * @param l Callback to handle removed Places
     */
    static void setPlaceRemovedListener(EventHandler.Callback l) {
        placeRemovedHandler.setListener(l);
    }

    /**
     * Set a Listener for removed routers
     *
     * @param l Callback to handle removed routers
     */
    static void setRouterRemovedListener(EventHandler.Callback l) {
        routerRemovedHandler.setListener(l);
    }

    /**
     * Set listener for response when contacts read from the phone
     *
     * @param l Callback to handle availability of contacts profiles
     */
    public static void setContactsListener(EventHandler.Callback l) {
        contactsHandler.setListener(l);
    }

    /**
     * Adds a new place to the given collection.
     *
     * @param collectionName to add
     * @param place          to add
     * @return true if it is a new place, and false if place is updated or invalid
     */
    static synchronized boolean addPlace(String collectionName, final Place place) {
        // A null or invalid place returns false without creating the collection.
        if (place != null && place.isValid()) {
            collectionName = resolveCollectionName(collectionName);
            if (!collections.containsKey(collectionName)) {
                collections.put(collectionName, new ArrayList<Place>());
            }
            ArrayList<Place> tmp = collections.get(collectionName);
            // The first place with a matching title is replaced and moves to the end of the list.
            // Returning right after the remove keeps the iterator from being used on the modified
            // list.
            for (Place p : tmp) {
                if (p.matchesTitle(place.getTitle())) {
                    tmp.remove(p);
                    tmp.add(place);
                    return false;
                }
            }
            // Unlike removePlace, adding does not write the storage file.
            tmp.add(place);
            return true;
        }
        return false;
    }

    /**
     * Removes a place from user's collection
     *
     * @param collectionName to remove
     * @param placeName      to remove. If placeName = all_objs, it will remove all the places in collection
     * @return true if given collectionName and placeName removed from the collections
     */
    static synchronized boolean removePlace(String collectionName, String placeName) {
        boolean valid = false;
        // A null or empty place name means "remove the whole collection".
        if (placeName == null || placeName.isEmpty())
            placeName = Intention.Value.all_obj.name();
        collectionName = resolveCollectionName(collectionName);
        ArrayList<Place> tmp = collections.get(collectionName);
        if (tmp != null) {
            if (placeName.compareTo(Intention.Value.all_obj.name()) != 0) {
                for (Place p : tmp) {
                    if (p.matchesTitle(placeName)) {
                        // The listener is told about the place before it leaves the list.
                        placeRemovedHandler.onEvent(null, p);
                        valid = tmp.remove(p);
                        // Returning right after the save ends the loop before the modified list is
                        // iterated again. When no title matches, the method returns false and
                        // nothing is saved.
                        saveCollections(context);
                        return valid;
                    }
                }
            } else {
                // The collection key itself is removed, not just emptied. This returns true even
                // if the collection had no places.
                collections.remove(collectionName);
                saveCollections(context);
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Finds a place by matching its name in the saved collections.
     *
     * @param name to find
     * @return place
     */
    private static synchronized Place findPlace(final String name) {
        if (name != null && !name.isEmpty()) {
            // HashMap order is undefined, so when two collections hold matching places, either one
            // may be returned.
            for (Map.Entry<String, ArrayList<Place>> col : collections.entrySet()) {
                for (Place p : col.getValue()) {
                    if (p.matchesText(name)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds collection name by matching with text passed to the function.
     * It checks every place stored in the collections and if matched, returns the name of its collection.
     *
     * @param text to find
     * @return collection name
     */
    static synchronized String findCollectionName(final String text) {
        if (text != null && !text.isEmpty()) {
            // As in findPlace, the first match in HashMap order wins. The collection is not chosen
            // by any priority.
            for (Map.Entry<String, ArrayList<Place>> col : collections.entrySet()) {
                for (Place p : col.getValue()) {
                    if (p.matchesText(text)) {
                        return col.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds a place by matching its name, in the given collection
     *
     * @param collectionName to be matched
     * @param text           to be matched
     * @return matched place in the given collection
     */
    static synchronized Place findPlaceInCollection(final String collectionName, final String text) {
        // The collection name is used as given and is not resolved to the default as getPlaces
        // does.
        if (text != null && !text.isEmpty() && collectionName != null) {
            ArrayList<Place> tmp = collections.get(collectionName);
            if (tmp == null) {
                return null;
            }
            for (Place p : tmp) {
                if (p.matchesText(text)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Gets a place from the given collection, given place index
     * *NOTE*: This function uses index(Starts from zero) location of the place in the collection, not title.
     *
     * @param collectionName to which index belongs
     * @param i              index of the place in the collection
     * @return place stored at given index
     */
    static synchronized Place getPlace(final String collectionName, int i) {
        if (collectionName != null && i >= 0) {
            ArrayList<Place> tmp = collections.get(collectionName);
            // Indexes outside 0 to size-1, or an unknown collection, give null.
            if (tmp != null && i < tmp.size()) {
                return tmp.get(i);
            }
        }
        return null;
    }

    /**
     * Gets place size for the given collection
     *
     * @param collectionName to count
     * @return place size for the given collection
     */
    static synchronized int getPlaceCount(final String collectionName) {
        if (collectionName == null) {
            return 0;
        }
        ArrayList<Place> tmp = collections.get(collectionName);
        return tmp != null ? tmp.size() : 0;
    }

    /**
     * Gets a finder for the saved place matching the given name
     *
     * @param name to be found
     * @return finder for the given place name
     */
    static synchronized Finder getFinder(String name) {
        // p is null when no saved place matches, and that null is passed on to Finder.forPlace.
        Place p = findPlace(name);
        return Finder.forPlace(p);
    }

    /**
     * Check if the place name is present in the list of known places
     *
     * @param name of place
     * @return - true if place exists, else returns false.
     */
    static synchronized boolean hasPlace(final String name) {
        return findPlace(name) != null;
    }

    /**
     * Get all saved places of given collection
     *
     * @param collectionName
     * @return places which are in given collection
     */
    static final synchronized ArrayList<Place> getPlaces(String collectionName) {
        // This returns the stored list itself, so changes by the caller change the collection. It
        // is null when the collection does not exist.
        collectionName = resolveCollectionName(collectionName);
        return collections.get(collectionName);
    }

    /**
     * Get all saved places
     *
     * @return collections a map of collectionName(string) to Places(ArrayList)
     */
    static final synchronized Map<String, ArrayList<Place>> getAllPlaces() {
        // This is the live map, not a copy.
        return collections;
    }

    /**
     * Gets all recently searched places as Finder objects in an array list.
     *
     * @return finders
     */
    static synchronized ArrayList<Finder> getFinders() {
        return finders;
    }

    /**
     * Adds a Finder to the list of past finders
     *
     * @param f - finder to be added.
     */
    static synchronized void addFinder(Finder f) {
        // Finders with no places are ignored. The list is kept newest-first. A finder already
        // present is moved to index 0, and that move fires no removal events. When the list is
        // full, the last (oldest) entry is evicted through removeFinder, which does notify. The
        // size therefore never exceeds MAX_FINDERS.
        if (f.hasPlaces()) {
            synchronized (finders) {
                if (finders.contains(f)) {
                    finders.remove(f);
                } else if (finders.size() == AppConstants.MAX_FINDERS) {
                    removeFinder(finders.get(AppConstants.MAX_FINDERS - 1));
                }
                StringBuilder msg = new StringBuilder("Collection:");
                msg.append("Store finder:").append(f.getSearchText()).append(" id:").append(f.getFinderId()).append(" Size:").append(f.getPlaceCount());
                finders.add(0, f);
            }
        }
    }

    /**
     * Move the finder containing the named place to front.
     *
     * @param name - place to look for and activate.
     * @return isActivated - true if a finder containing the place was found, else false;
     */
    synchronized static boolean activateFinder(String name) {
        // removeFinder fires place-removed events for this finder's places even though the finder
        // is re-added at the front right away.
        Finder f = findFinderByPlaceName(name);
        boolean isActivated = (f != null);
        if (isActivated) {
            if (getCurrentFinder() != f) {
                removeFinder(f);
                addFinder(f);
            }
        }
        return isActivated;
    }

    /**
     * Gets the index of a past search array by searching in all Finders
     *
     * @param p - place to look for
     * @return index - of the finder where place is found, or -1 if not available
     */
    private static synchronized int findFinderIndex(Place p) {
        // The index follows the newest-first order, so 0 means the most recent search. An invalid
        // place always gives -1.
        if (p != null && p.isValid()) {
            int index = 0;
            synchronized (finders) {
                for (Finder f : finders) {
                    if (f.getPlaces().contains(p)) {
                        return index;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    /**
     * Finds the first Place near the coordinate given in all Finders
     *
     * @param geo - a geo coordinate.
     * @return place - first valid place found.
     */
    static synchronized Place findPlaceNear(GeoCoordinate geo) {
        // The scan returns the first place within NEAR_DISTANCE, newest finder first. This is not
        // necessarily the closest place.
        if (geo != null && geo.isValid()) {
            synchronized (finders) {
                for (Finder f : finders) {
                    for (Place p : f.getPlaces()) {
                        GeoCoordinate g = p.getCoordinate();
                        if (g != null) {
                            boolean isNear = (g.isValid()) && (g.distanceTo(geo) < AppConstants.NEAR_DISTANCE);
                            if (isNear) {
                                return p;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds a place from Finders matching PlaceLink
     *
     * @param link - place link to find
     * @return place - matching place or null if not found.
     */
    static synchronized Place findPlaceByLink(final PlaceLink link) {
        if (link != null) {
            synchronized (finders) {
                for (Finder f : finders) {
                    for (Place p : f.getPlaces()) {
                        // Finders are scanned newest first, so the most recent finder holding the
                        // link wins.
                        if (p.getPlaceLink().equals(link)) {
                            return p;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds the most recent place by searching all Finders
     *
     * @param list - a place list that needs to be evaluated. If empty, returns null
     * @return the most recent place found in the list or none.
     */
    static synchronized Place findMostRecentPlace(final List<Place> list) {
        // Among the places that appear in some finder, this keeps the one with the lowest finder
        // index. On equal indexes, the later place in the list wins. Places found in no finder
        // never become the result. An empty list, or no finders, gives null. Example with three
        // finders: places A, B, C, D at indexes 2, -1, 0, 0 give D.
        Place place = null;
        synchronized (finders) {
            int min = finders.size() - 1;
            for (Place p : list) {
                int index = findFinderIndex(p);
                if (index == -1 || index > min) {
                    index = min;
                    p = place;
                }
                min = index;
                place = p;
            }
            return place;
        }
    }

    /**
     * Gets all recently calculated routes saved as MultiRouter objects in an array list.
     *
     * @return routers objects
     */
    static synchronized ArrayList<MultiRouter> getRouters() {
        return routers;
    }

    /**
     * Adds a router to the list of past routers
     *
     * @param r - router object to add
     */
    static synchronized void addRouter(MultiRouter r) {
        // Routers are not checked for duplicates, so the same MultiRouter can be stored twice.
        // When the list is full, the oldest entry is evicted through removeRouter, which notifies
        // listeners.
        if (r != null && r.hasRouters()) {
            if (routers.size() == AppConstants.MAX_ROUTERS) {
                removeRouter(routers.get(AppConstants.MAX_ROUTERS - 1));
            }
            routers.add(0, r);
        }
    }

    /**
     * Gets the last routers if available
     *
     * @return last available router objects
     */
    static synchronized MultiRouter getLatestRouter() {
        return routers.isEmpty() ? null : routers.get(0);
    }

    /**
     * Search for a valid Router corresponding to availble routes from recently fetched or created routes
     *
     * @return a valid router if available, else return null.
     */
    static synchronized Router findValidRouter() {
        // Returns the first router, newest MultiRouter first, that has a route and has sorting
        // enabled.
        ArrayList<MultiRouter> pastRouters = getRouters();
        for (MultiRouter mrt : pastRouters) {
            for (Router rt : mrt.getRouters()) {
                if (rt != null && rt.hasRoute() && rt.isSortingEnabled()) {
                    return rt;
                }
            }
        }
        return null;
    }

    /**
     * Search for a valid Multi Router corresponding to recenty fetched routes
     *
     * @return a valid router if available, else return null.
     */
    static synchronized MultiRouter findValidMultiRouter() {
        // Uses the same test as findValidRouter but returns the owning MultiRouter.
        ArrayList<MultiRouter> pastRouters = getRouters();
        MultiRouter srt = null;
        for (MultiRouter mrt : pastRouters) {
            for (Router rt : mrt.getRouters()) {
                if (rt != null && rt.hasRoute() && rt.isSortingEnabled()) {
                    srt = mrt;
                    break;
                }
            }
            if (srt != null) {
                break;
            }
        }
        return srt;
    }

    /**
     * Search for a multi router in the list that contains a valid route for this mapRoute
     *
     * @param mr a valid coordinate to be searched as available in router route
     * @return sorted Router if currently available, else return null
     */
    static synchronized MultiRouter findMultiRouterForMapRoute(MapRoute mr) {
        // The newest MultiRouter holding a router that matches the map route wins.
        MultiRouter found = null;
        ArrayList<MultiRouter> pastRouters = getRouters();
        for (MultiRouter mrt : pastRouters) {
            boolean valid = false;
            for (Router rt : mrt.getRouters()) {
                if (rt.matchesRoute(mr)) {
                    found = mrt;
                    valid = true;
                    break;
                }
            }
            if (valid) {
                break;
            }
        }
        return found;
    }

    /**
     * Search for a router in the list that contains a valid route for this mapRoute
     *
     * @param mr a valid coordinate to be searched as available in router route
     * @return sorted Router if currently available, else return null
     */
    static Router findRouterForMapRoute(MapRoute mr) {
        // Not synchronized itself; the lock is taken by findRouterForRoute.
        return findRouterForRoute(mr.getRoute());
    }

    /**
     * Search for a router in the list that contains a valid route for this route
     *
     * @param rt a valid route to search for
     * @return sorted Router if currently available, else return null
     */
    static synchronized Router findRouterForRoute(Route rt) {
        Router found = null;
        ArrayList<MultiRouter> pastRouters = getRouters();
        for (MultiRouter mrt : pastRouters) {
            boolean valid = false;
            for (Router rtr : mrt.getRouters()) {
                if (rtr.matchesRoute(rt)) {
                    found = rtr;
                    valid = true;
                    break;
                }
            }
            if (valid) {
                break;
            }
        }
        return found;
    }

    /**
     * Gets the currently active Finder or returns the first finder
     *
     * @return the most recent finder
     */
    static synchronized Finder getCurrentFinder() {
        // There is no separate active marker. The current finder is always the newest one at index
        // 0.
        return getFirstFinder();
    }

    /**
     * Gets the first finder in the list of past searches
     *
     * @return the most recent finder
     */
    private static synchronized Finder getFirstFinder() {
        return !getFinders().isEmpty() ? getFinders().get(0) : null;
    }

    /**
     * Searches for a place matching the name given in all past Finders.
     *
     * @param name - to search for
     * @return finder - containing the reference place or null if not found.
     */
    static synchronized Finder findFinderByPlaceName(String name) {
        // The name is passed to matchesText unchanged. The newest finder holding a match wins.
        Finder finder = null;
        synchronized (finders) {
            for (Finder f : finders) {
                boolean found = false;
                for (Place p : f.getPlaces()) {
                    if (p.matchesText(name)) {
                        found = true;
                        finder = f;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }
        return finder;
    }

    /**
     * Search for a finder containing place with given link
     *
     * @param link - to search for
     * @return finder - containing the link or null if not found.
     */
    static synchronized Finder findFinderByLink(final PlaceLink link) {
        Finder finder = null;
        if (link != null) {
            synchronized (finders) {
                for (Finder f : finders) {
                    if (f.hasPlaces()) {
                        boolean found = false;
                        // Only finders with places are scanned for links.
                        for (PlaceLink l : f.getPlaceLinks()) {
                            if (l.equals(link)) {
                                found = true;
                                finder = f;
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                }
            }
        }
        return finder;
    }

    /**
     * Deletes the finder - notifies the listener of the removed places
     *
     * @param f - finder to remove
     * @return removed - true if finder was found and deleted, false otherwise
     */
    static synchronized boolean removeFinder(Finder f) {
        boolean removed = false;
        if (f != null) {
            // Events fire for every place even when f is not in the list and remove returns false.
            for (Place p : f.getPlaces()) {
                placeRemovedHandler.onEvent(null, p);
            }
            removed = finders.remove(f);
        }
        return removed;
    }

    /**
     * Deletes a router from the list of saved routes
     *
     * @param r - router reference to remove
     * @return whether object was removed or not.
     */
    static synchronized boolean removeRouter(MultiRouter r) {
        boolean removed = false;
        if (r != null) {
            MultiRouter range = r;
            // As in removeFinder, events fire for each router whether or not r is stored.
            for (Router rt : range.getRouters()) {
                routerRemovedHandler.onEvent(null, rt);
            }
            removed = routers.remove(r);
        }
        return removed;
    }

    /**
     * Clears all recently searched places and routes
     *
     * @return whether objects were cleared or not.
     */
    static synchronized boolean clearAll() {
        // Returns true if anything was present. No removal listeners are notified, and saved
        // collections are not touched.
        boolean cleared = !(finders.isEmpty() && routers.isEmpty());
        finders.clear();
        routers.clear();
        return cleared;
    }

    /**
     * Writes ph to a file
     *
     * @param filePath storage path passed as an attribute to writeFile function
     * @param ph       JSON text to be stored in the file
     * @return return type false in case of any issue with file path storage
     */
    private static synchronized boolean writeFile(String filePath, String ph, Context context) {
        boolean created = false;
        // A null context returns false without touching the file.
        if (context == null) {
            return false;
        }
        try {
            File f = new File(filePath);
            if (f.exists() || f.createNewFile()) {
                // FileOutputStream without append overwrites the existing content. UTF-8 matches
                // readFile. RuntimeExceptions propagate; checked I/O errors are printed and give
                // false.
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f.getAbsoluteFile()), "utf-8"));
                out.write(ph);
                out.close();
                created = true;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return created;
    }

    /**
     * Reads from a file.
     *
     * @param filePath storage path passed as an attribute to readFile function
     * @return the content read from file
     */
    private static synchronized String readFile(String filePath, Context context) {
        // A null context, or a missing or unreadable file, gives null, which loadCollections
        // treats as "no data".
        if (context == null) {
            return null;
        }
        String response = null;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets '\n' appended, so the text always ends with a newline and line
                // breaks become '\n'.
                stringBuffer.append(line + '\n');
            }
            reader.close();
            response = stringBuffer.toString();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            StringBuilder info = new StringBuilder(filePath);
            info.append(" cannot be opened");
        }
        return response;
    }

    /**
     * Set specific collection with the places specified
     *
     * @param collectionName the collection we want to create or update
     * @param data           places to store in the collection
     * @param context        Android Context
     */
    public static synchronized void setCollection(String collectionName, List<CollectionPlace> data, Context context) {
        // The collection is replaced as a whole under the exact name given; the name is not
        // resolved. Every place gets the default icon.
        Collection.context = context; // to read contacts
        // Remove the specific collection first
        collections.remove(collectionName);
        final ArrayList<Place> coll = new ArrayList<>();
        collections.put(collectionName, coll);
        final Image icon = Utils.loadDefaultIcon(context);
        for (CollectionPlace s : data) {
            final Place place = new Place(s);
            place.setImage(icon, true);
            coll.add(place);
        }
        saveCollections(context);
    }

    /**
     * Set collections with Map Data
     *
     * @param data      map of collection names to their places
     * @param context   Android Context
     */
    public static synchronized void setCollections(final Map<String, ArrayList<CollectionPlace>> data, Context context) {
        // All collections are replaced. Unlike setCollection and loadCollections, no default icon
        // is set on these places.
        Collection.context = context; // to read contacts
        collections.clear();
        for (Map.Entry<String, ArrayList<CollectionPlace>> source : data.entrySet()) {
            final ArrayList<Place> coll = new ArrayList<>();
            collections.put(source.getKey(), coll);
            for (CollectionPlace place : source.getValue()) {
                coll.add(new Place(place));
            }
        }
        saveCollections(context);
    }

    /**
     * get all Collections data
     *
     * @return return all collections data with name and list of collection place.
     */
    public static synchronized Map<String, ArrayList<CollectionPlace>> exportCollections() {
        // Fresh map and lists are built, so the caller's changes do not affect the stored
        // collections. Only title, address text and coordinate are exported.
        final Map<String, ArrayList<CollectionPlace>> data = new HashMap<>();
        for (Map.Entry<String, ArrayList<Place>> c : collections.entrySet()) {
            final ArrayList<CollectionPlace> gps = new ArrayList<>();
            data.put(c.getKey(), gps);
            for (Place p : c.getValue()) {
                gps.add(new CollectionPlace().setName(p.getTitle()).setAddress(p.getAddressText()).setCoordinate(p.getCoordinate()));
            }
        }
        return data;
    }

    /**
     * get all Collections name
     *
     * @return name of all collections
     */
    public static synchronized ArrayList<String> getCollectionNames() {
        // The order follows HashMap iteration and is not defined.
        final ArrayList<String> names = new ArrayList<>();
        for (Map.Entry<String, ArrayList<Place>> c : collections.entrySet()) {
            names.add(c.getKey());
        }
        return names;
    }

    /**
     * Transfer places from one collection to another collection based on the mode,
     * mode lists possible values from locale collections to locale collections transfers.
     *
     * @param mode         values are: COPY, MOVE and RENAME
     * @param placeName    is the name of the place to transfer, or null to transfer all places
     * @param srcLocale    is a locale name which refers to a source collection
     * @param targetLocale is a name which refers to a target locale collection
     * @return Returns result code as enum
     */
    public static ResultCode transferPlaces(TransferMode mode, final String placeName,
                                            final String srcLocale, final String targetLocale) {
        // check arguments are not NULL
        if (srcLocale == null || targetLocale == null) {
            // Both names are required; placeName may be null.
            return ResultCode.ARG_ERROR;
        }
        // source collection
        final ArrayList<Place> src = collections.get(srcLocale);
        if (src == null) {
            // SRC_EMPTY means the source collection is absent. An existing but empty source
            // continues.
            return ResultCode.SRC_EMPTY;
        } else if (mode == TransferMode.RENAME) {
            // target collection
            final ArrayList<Place> targetCollection = collections.get(targetLocale);
            // Target collection must be absent or empty
            if (targetCollection != null) {
                if (!targetCollection.isEmpty()) {
                    // Target collection is not empty can't rename collection
                    return ResultCode.NOT_EMPTY;
                }
                // An empty target is discarded so the source list can take its name. In RENAME,
                // placeName is ignored.
                collections.remove(targetLocale);
            }
            // The source list object itself is stored under the new name, not a copy.
            collections.put(targetLocale, src);
            if (!srcLocale.equals(targetLocale)) {
                collections.remove(srcLocale);
            }
            saveCollections(context);
            return ResultCode.OK;
        }
        // target collection
        ArrayList<Place> target = collections.get(targetLocale);
        // The target is created before the place lookup, so an ABSENT result still leaves a new
        // empty target collection.
        if (target == null) {
            target = new ArrayList<>();
            collections.put(targetLocale, target);
        }
        if (placeName == null) { // transfer whole collection into a new collection
            if (mode == TransferMode.MOVE && target == src) {
                return ResultCode.OK;
            }
            // Place objects are shared, not copied, so after COPY both collections hold the same
            // instances. No duplicate check is made, so repeating a copy adds the places again.
            target.addAll(src);
            // Moving everything clears the source but keeps its key, unlike a single-place move.
            if (mode == TransferMode.MOVE) {
                // clear source collection
                src.clear();
            }
            saveCollections(context);
            return ResultCode.OK;
        }
        // transfer a single place from srcLocale to targetLocale.
        final Place place = findPlaceInCollection(srcLocale, placeName);
        // Place to be transferred isn't found in the source
        if (place == null) {
            return ResultCode.ABSENT;
        }
        target.add(place);
        if (mode == TransferMode.MOVE) {
            // An emptied source is removed after a single-place move unless its name is
            // default_collection.
            src.remove(place);
            // check if source is empty then remove from collections
            if (src.isEmpty() &&
                    // default locale should not be removed from collections
                    (srcLocale != null && !srcLocale.isEmpty() &&
                            srcLocale.compareTo(Intention.Value.default_collection.name()) != 0)) {
                collections.remove(srcLocale);
            }
        }
        saveCollections(context);
        return ResultCode.OK;
    }

    /**
     * Create a list under given locale
     *
     * @param locale to create a collection
     * @return true if created, false otherwise
     */
    public static boolean createCollection(final String locale) {
        boolean created = false;
        // An existing name returns false even if that collection is empty. The name is not
        // resolved.
        if (locale != null && collections.get(locale) == null) {
            collections.put(locale, new ArrayList<Place>());
            saveCollections(context);
            created = true;
        }
        return created;
    }

    /**
     * Resolves the collection name - return default if name is null or empty
     *
     * @param name name of collection
     * @return default collection name if null
     */
    public static String resolveCollectionName(String name) {
        // Null, empty or the literal default_collection name map to DEFAULT_COLLECTION. If that
        // collection is absent but others exist, the first key in HashMap order is returned
        // instead. With no collections at all, DEFAULT_COLLECTION is returned, so addPlace creates
        // it.
        if (name == null || name.isEmpty() || name.compareTo(Intention.Value.default_collection.name()) == 0) {
            name = AppConstants.DEFAULT_COLLECTION;
            if (collections.get(name) == null && !collections.isEmpty()) {
                // Return any collection because no default name found
                return collections.entrySet().iterator().next().getKey();
            }
        }
        return name;
    }

    /**
     * Reset and save the empty collections
     *
     * @param context Android Context
     */
    public static void clearCollections(final Context context) {
        collections.clear();
        // Gson writes an empty map as "{}", so a later load also ends with no collections.
        saveCollections(context);
    }

    /**
     * Start query for new contacts for a client
     */
    public static void refreshContacts() {
        // Runs asynchronously. Until the loader finishes, lookups use the previous
        // contactProfiles, and the result arrives through the contacts listener.
        BackgroundTask.startThread(contactsLoader);
    }

    /**
     * Look up a contact profile by contact name
     *
     * @param name contact name to find or its part
     * @return contact profile of found name or null
     */
    public static Contacts.Profile findContactByName(String name) {
        Contacts.Profile contact = null;
        // Returns null until profiles have been loaded.
        if (contactProfiles != null) { // loop through the profiles
            for (Contacts.Profile profile : contactProfiles) {
                boolean match = false;
                for (String n : profile.names) {
                    int dist = Utils.editDistance(n, name);
                    // A distance of 0 or 1 counts as a match. The first matching profile in list
                    // order wins, not the closest one. Stored names are lowercase, but the query
                    // name is not lowercased here.
                    if (dist < 2) {
                        match = true;
                        break;
                    }
                }
                if (match) {
                    contact = profile;
                    break;
                }
            }
        }
        return contact;
    }

    /**
     * Look up a contact profile by contact phone number
     *
     * @param number contact phone number to find or its part
     * @return contact profile of found phone number or null
     */
    public static Contacts.Profile findContactByPhone(String number) {
        Contacts.Profile contact = null;
        if (contactProfiles != null) { // loop through the profiles
            // '+' and '-' are removed from both sides, then the numbers must be equal. For
            // example, "+44-20" and "4420" compare equal.
            number = number.replaceAll(AppConstants.PHONE_SEPARATOR_REGEX, "").replace("+", "").replace("-", "");
            for (Contacts.Profile profile : contactProfiles) {
                boolean match = false;
                for (String phone : profile.phoneNumbers) {
                    if (number.compareTo(phone.replaceAll(AppConstants.PHONE_SEPARATOR_REGEX, "").replace("+", "").replace("-", "")) == 0) {
                        match = true;
                        break;
                    }
                }
                if (match) {
                    contact = profile;
                    break;
                }
            }
        }
        return contact;
    }
}
