/*
 * Keeps the user's recent places, search queries and categories in memory and mirrors them to a
 * remote SCBE store. Records live in one combined list plus one list per kind, all ordered newest
 * first. Adding an item runs it through the place filters, then addToRecents and addToList; these
 * move or insert the record at the front of both lists, trim the per-kind list to its size limit,
 * and save the record remotely. A sync of that kind is then scheduled 60 seconds later, unless one
 * is already pending. When a sync reports changes, retrieveRecents reloads that kind and merges it
 * into the combined list by accessed time. getRecents reads the lists under one lock and turns
 * records into place links, strings or categories; init must run after ScbeConnectionManager has
 * an instance.
 */
package com.here.components.recents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Category;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.ScbeSynchronizeResponse;
import com.nokia.scbe.droid.datamodel.GeoCoordinate;
import com.nokia.scbe.droid.datamodel.Location;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.util.SyncLimit;
import com.here.components.utils.ApplicationContextProvider;
import com.here.components.utils.HereLog;
import com.here.components.utils.Strings;
import com.here.utils.Preconditions;

import com.here.components.concurrent.NamedExecutors;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.favorites.FavoritesUtils;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Recents manager provides the functionality to maintain recent searches,
 * categories and places.
 */
public class RecentsManager {

    /**
     * @see #addPlaceFilter
     */
    public interface RecentPlaceFilter {
        /**
         * Use this function to check if given place should
         * be added to recents
         * @param place PlaceLink
         * @return true if place should be added to recents. otherwise return false
         */
        boolean canAddToRecents(@NonNull LocationPlaceLink place);
    }

    /**
     * Set once by init and returned by instance(); stays null until init has run.
     */
    @Nullable
    public static RecentsManager instance;

    /**
     * Guards allRecents and the three per-kind lists. Every method here that reads or changes
     * those lists holds it, including the retrieve callback that runs on the SCBE response thread.
     */
    @NonNull
    public final Object lock = new Object();

    @NonNull
    public final ScbeConnectionManager scbeProvider;

    /**
     * A copy-on-write list lets addPlace iterate the filters while another thread registers one,
     * without a ConcurrentModificationException.
     */
    @NonNull
    public final List<RecentPlaceFilter> placeFilters = new CopyOnWriteArrayList<>();

    /**
     * Holds records of all three kinds, most recently accessed first. It contains the same record
     * objects as the per-kind lists, so addToList and mergeIntoScbeObjects must change both sides
     * together.
     */
    @NonNull
    public final LinkedList<ScbeObject> allRecents = new LinkedList<>();

    /**
     * Place records, newest first, capped by the record class's SyncLimit value or by
     * DEFAULT_RECENT_SIZE when that is absent or not positive.
     */
    @NonNull
    public final LinkedList<recentLocation> recentLocations = new LinkedList<>();

    /**
     * Query records, newest first, with the same cap rule as recentLocations.
     */
    @NonNull
    public final LinkedList<recentSearch> recentSearches = new LinkedList<>();

    /**
     * Category records, storing only the category id, newest first, with the same cap rule.
     */
    @NonNull
    public final LinkedList<recentCategory> recentCategories = new LinkedList<>();

    /**
     * Set when a delayed place sync is scheduled and cleared in that sync's response, so any
     * further places added in between ride on the same sync.
     */
    public volatile boolean placeSyncPending;

    public volatile boolean categorySyncPending;

    public volatile boolean querySyncPending;

    /**
     * Categories are fetched through the map engine only while this is non-null. Without it,
     * category records convert to null, are left out of getRecents and never match a text filter.
     */
    @Nullable
    public Extras.RequestCreator requestCreator;

    private static final String TAG = "RecentsManager";

    /**
     * Size cap used when the record class has no positive SyncLimit annotation.
     */
    private static final int DEFAULT_RECENT_SIZE = 50;

    /**
     * Registered with the connection manager in the constructor. On a user id change it drops
     * every local list, while remote data is left untouched and the caches are kept.
     */
    @NonNull
    public final ScbeConnectionManager.EventListener userIdListener = (oldId, newId) -> {
        String message = "onUserIdChanged: oldId =>" + oldId + " and newId => " + newId;
        trace();
        clearLists();
    };

    /**
     * Maps the category id stored in a recentCategory to the fetched Category. Nothing in this
     * class removes entries, so clearLists and clearAll leave it filled.
     */
    @NonNull
    public final HashMap<String, Category> categoryCache = new HashMap<>();

    /**
     * Maps a record's clientId to its built place link, so repeated getRecents calls reuse the
     * same object. Like categoryCache, it is never emptied here.
     */
    @NonNull
    public final HashMap<String, LocationPlaceLink> placeCache = new HashMap<>();

    /**
     * Single thread that runs the delayed syncs queued by scheduleSync, one after another.
     */
    @NonNull
    public final ScheduledExecutorService scheduler = NamedExecutors.newSingleThreadScheduledExecutor("RecentsManager");

    /**
     * Initializes the Recents Manager.
     * This should be called before accessing the instance of the Recents manager.
     */
    public static synchronized void init() {
        // Runs once; later calls keep the first instance. ScbeConnectionManager.instance() must already be
        // set, or the check fails.
        if (instance == null) {
            // Preconditions fails here if the connection manager was not initialised first; a
            // later init call skips this block and keeps the first instance.
            ScbeConnectionManager sScbeProvider = ScbeConnectionManager.instance();
            Preconditions.checkNotNull(sScbeProvider);
            final ScbeConnectionManager scbeProvider = sScbeProvider;
            instance = new RecentsManager(scbeProvider);
        }
    }

    /**
     * Gets the instance of Recents Manager.
     */
    @Nullable
    public static RecentsManager instance() {
        return instance;
    }

    /**
     * use this function to add a place filter
     * @param filter PlaceFilter
     */
    public void addPlaceFilter(@NonNull final RecentPlaceFilter filter) {
        // Adding a filter that is already registered has no effect, so it is never asked twice for
        // the same place.
        if (!placeFilters.contains(filter)) {
            placeFilters.add(filter);
        }
    }

    /**
     * Add the recent location to the recents manager.
     * @param place PlaceLink
     * @param context RecentsContext
     */
    public void addPlace(@NonNull final LocationPlaceLink place,
                         @NonNull final RecentsContext context) {
         // A single rejecting filter is enough to skip the place; with no filters registered,
         // every place is added.
         boolean shouldAdd = true;
         for (RecentPlaceFilter filter : placeFilters) {
             if (!filter.canAddToRecents(place)) {
                 shouldAdd =  false;
                 break;
             }
         }
         // addToRecents returns true only when the record is new, was moved to the front, or
         // gained a context bit. Re-adding the newest place in an already known context therefore
         // schedules nothing.
         if (shouldAdd && addToRecents(RecentsObjectType.PLACE, place, context)) {
             // Checking and setting the flag here means one sync, run 60 seconds later, covers
             // every place added in that window.
             if (!placeSyncPending) {
                 placeSyncPending = true;
                 scheduleSync(recentLocation.class, RecentsObjectType.PLACE);
             }
         }
    }

    /**
     * Adds the given category to the recents manager.
     * @param category Category
     * @param context RecentsContext
     */
    public void addCategory(@NonNull final Category category,
                            @NonNull final RecentsContext context) {
        // Unlike addPlace, categories pass through no filter; only the change result of
        // addToRecents decides whether a sync is scheduled.
        String message = "category = " + category;
        trace();
        if (addToRecents(RecentsObjectType.CATEGORY, category, context)) {
            if (!categorySyncPending) {
                categorySyncPending = true;
                scheduleSync(recentCategory.class, RecentsObjectType.CATEGORY);
            }
        }
    }

    /**
     * Add query value (search)to the recents manager.
     * @param query Query value
     * @param context RecentsContext
     */
    public void addQuery(@NonNull final String query,
                         @NonNull final RecentsContext context) {
        // Null or empty queries are never stored.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (addToRecents(RecentsObjectType.QUERY, query, context)) {
            if (!querySyncPending) {
                querySyncPending = true;
               scheduleSync(recentSearch.class, RecentsObjectType.QUERY);
            }
        }
    }

    /**
     * Loads the recent queries, places and categories from scbe.
     * NOTE: The data from this function is asynchronous and it should be accessed using the
     * #getRecents() interface which is the recommended way of accessing the data from the recents
     * manager.
     *
     * **/
    public void load() {
        // The three retrievals are asynchronous and independent. Each per-kind list and its part
        // of the combined list are replaced whenever its response arrives, in any order.
        trace();
        ScbeDelegate scbeService = scbeProvider.getService();
        retrieveRecents(recentSearch.class, scbeService, RecentsObjectType.QUERY);
        retrieveRecents(recentLocation.class, scbeService, RecentsObjectType.PLACE);
        retrieveRecents(recentCategory.class, scbeService, RecentsObjectType.CATEGORY);
    }

    /**
    * initiates sync with the scbe
     */
    public void sync() {
        // Syncs all three kinds right away, without the 60 second delay. The pending flags are not
        // set here, but each response still clears its own flag.
        syncType(recentLocation.class, RecentsObjectType.PLACE);
        syncType(recentSearch.class, RecentsObjectType.QUERY);
        syncType(recentCategory.class, RecentsObjectType.CATEGORY);
    }

    /**
     * Sets the request creator; categories are only fetched when it is set.
     * @param requestCreator RequestCreator
     */
    public void load(@Nullable final Extras.RequestCreator requestCreator) {
        // This overload loads nothing; it only stores the creator that toDisplayObject checks
        // before fetching categories.
        this.requestCreator = requestCreator;
    }

    /**
     * Gets the recents.
     * @param maxResultsCount Optional param. Defaults to 20 if null. Return no recents if
     *                        the value is 0 or less.
     * @param containingString Optional param.
     * @param objectTypes Optional param. Return all the types if null;
     *                     Return no recents if the list is empty.
     * @param recentsContext Optional param.
     * @return The recents as Object. They consist of PlaceLink, String and Category type objects.
     */
    @NonNull
    public List<Object> getRecents(@Nullable final Integer maxResultsCount,
                                   @Nullable final String containingString,
                                   @Nullable final List<RecentsObjectType> objectTypes,
                                   @Nullable final RecentsContext recentsContext) {
        List<Object> result = new ArrayList<>();
        // A null count becomes 20. For example, 0 or -3 skips the whole block below and returns an
        // empty list, while null returns up to 20 items.
        int numberOfRecents = maxResultsCount != null ? maxResultsCount : 20;
       if (maxResultsCount == null || numberOfRecents > 0) {
            final Context context = ApplicationContextProvider.getApplicationContext();
            if (objectTypes != null) {
                if (objectTypes.isEmpty()) {
                    return result;
                } else if (objectTypes.size() != 1) {
                    // With two or more types, the combined list is scanned and filtered by type,
                    // so the result keeps one newest-first order across kinds. A list such as
                    // PLACE, PLACE also takes this path and still works.
                    result = filterRecents(context, numberOfRecents, containingString, recentsContext,
                            objectTypes, allRecents);
                } else {
                    // With exactly one type, that kind's own list is read, so no type check is
                    // needed.
                    switch (objectTypes.get(0)) {
                        case PLACE:
                            result = filterRecents(context, numberOfRecents,
                                    containingString, recentsContext, recentLocations);
                            break;
                        case QUERY:
                            result = filterRecents(context, numberOfRecents,
                                    containingString, recentsContext, recentSearches);
                            break;
                        case CATEGORY:
                            result = filterRecents(context, numberOfRecents,
                                    containingString, recentsContext, recentCategories);
                            break;
                    }
                }
            } else {
                // Null types means every kind: the combined list goes through the overload that
                // does no type check.
                result = filterRecents(context, numberOfRecents, containingString, recentsContext, allRecents);
            }


            // Returned place links are registered for collection updates on every call, including
            // ones served from placeCache.
            for (Object object : result) {
                // Place links are registered for collection updates on each call; other result
                // types are returned as they are.
                if (object instanceof LocationPlaceLink) {
                    FavoritesUtils.registerForCollectionUpdates((LocationPlaceLink) object);
                }
            }
        }
        return result;
    }

    /**
     * clear out the lists and delete from remote (scbe) as well
     */
    public void clearAll() {
        // Local lists are cleared first, so getRecents is empty at once. The remote deletes run
        // asynchronously with a listener that ignores their result, and the caches and pending
        // flags are not reset.
        clearLists();
        ScbeService.ResponseListener responseHandler = response -> { };
        ScbeDelegate scbeService = scbeProvider.getService();
        scbeService.deleteUserData(recentSearch.class, responseHandler);
        scbeService.deleteUserData(recentCategory.class, responseHandler);
        scbeService.deleteUserData(recentLocation.class, responseHandler);
    }

    /**
     * addIfAbsent keeps this instance's listener from being registered twice with the same
     * connection manager.
     */
    public RecentsManager(@NonNull final ScbeConnectionManager scbeProvider) {
        this.scbeProvider = scbeProvider;
        this.scbeProvider.m_eventListeners.addIfAbsent(userIdListener);
    }

    /**
     * Walks the records in list order and stops once maxResultsCount display objects are
     * collected. Records that convert to null, such as a place without a position or a category
     * that cannot be fetched, are skipped and do not count toward the limit.
     */
    @NonNull
    public final List<Object> filterRecents(@NonNull final Context context,
                                       final int maxResultsCount,
                                       @Nullable final String containingString,
                                       @Nullable final RecentsContext recentsContext,
                                       @NonNull final List<RecentsObjectType> objectTypes,
                                       @NonNull final LinkedList<ScbeObject> allRecords) {
        // A null pattern, from an empty or null filter string, makes matchesPattern accept every
        // record.
        final Pattern pattern = buildPattern(containingString);
        final List<Object> result = new ArrayList<>();

        // The lock is held while converting records, which can build place links or fetch a
        // category through the map engine.
        synchronized (lock) {
            final Iterator<ScbeObject> iterator = allRecords.iterator();
            while (result.size() < maxResultsCount && iterator.hasNext()) {
                final ScbeObject obj = iterator.next();

                // Without a context, only the type and the text pattern decide.
                if (recentsContext == null) {
                    if (matchesTypes(obj, objectTypes) && matchesPattern(obj, pattern)) {
                        final Object retval = toDisplayObject(context, obj);
                        if (retval != null) {
                            result.add(retval);
                        }
                    }
                } else if ((getContextFlags(obj) & recentsContext.getRecentContextValue()) != 0) {
                    if (matchesTypes(obj, objectTypes) && matchesPattern(obj, pattern)) {
                        final Object retval = toDisplayObject(context, obj);
                        if (retval != null) {
                            result.add(retval);
                        }
                    }
                }
            }
        }

        return result;

    }

    /**
     * Same walk as the overload above, but without a type check. Callers pass a per-kind list, or
     * the combined list when every kind is wanted.
     */
    @NonNull
    public final List<Object> filterRecents(@NonNull Context context,
                                            final int maxResultsCount,
                                            @Nullable final String containingString,
                                            @Nullable final RecentsContext recentsContext,
                                            @NonNull final LinkedList<? extends ScbeObject> records) {
        final Pattern pattern = buildPattern(containingString);
        final List<Object> result = new ArrayList<>();


            synchronized (lock) {
                final Iterator<? extends ScbeObject> iterator = records.iterator();
                while (result.size() < maxResultsCount && iterator.hasNext()) {
                    final ScbeObject obj = iterator.next();

                    if (recentsContext == null) {
                        if (matchesPattern(obj, pattern)) {
                            final Object retval = toDisplayObject(context, obj);
                            if (retval != null) {
                                result.add(retval);
                            }
                        }
                    } else if ((getContextFlags(obj) & recentsContext.getRecentContextValue()) != 0) {
                        if (matchesPattern(obj, pattern)) {
                            final Object retval = toDisplayObject(context, obj);
                            // A null display object is skipped and the loop moves to the next
                            // record.
                            if (retval == null) {
                                continue;
                            }

                            result.add(retval);
                        }
                    }
                }
            }

        return result;

    }

    /**
     * Reads the bit mask of RecentsContext values under which a record was added. Any record that
     * does not implement IRecentObject throws IllegalArgumentException.
     */
    public final int getContextFlags(@Nullable final ScbeObject obj) {
        if (obj instanceof IRecentObject) {
            final IRecentObject oo = (IRecentObject) obj;
            return oo.getContext();
        }

        throw new IllegalArgumentException("not a recent object");

    }

    /**
     * Only the in-memory lists are emptied; the caches, the pending flags and the remote data stay
     * as they are.
     */
    public final void clearLists() {
        synchronized (lock) {
            allRecents.clear();
            recentSearches.clear();
            recentCategories.clear();
            recentLocations.clear();
        }
    }

    /**
     * Returns null for a null or empty filter, which means match everything.
     */
    @Nullable
    public final Pattern buildPattern(@Nullable final String match) {
        if (TextUtils.isEmpty(match)) {
            return null;
        }

        // The same normalisation is applied to record names in matchesPattern, so query and name
        // are compared in the same form.
        String str = Strings.normalizeAndRemoveAccents(match);
        StringBuilder buffer = new StringBuilder();
        // The quoted text must start at the beginning, after a word boundary, or after whitespace.
        // For example, "main" is found in "Main Street" and in "Old Main", but "ain" is not found
        // in "Main Street". Pattern.quote makes characters such as "." match only themselves.
        String patternString = buffer.append("(^|\\b|\\s)").append(Pattern.quote(str)).toString();
        int flags = Pattern.CASE_INSENSITIVE;
        return Pattern.compile(patternString, flags);
    }

    @SuppressLint("DefaultLocale")
    public final boolean matchesPattern(@Nullable final ScbeObject obj, @Nullable final Pattern pattern) {
        // A null pattern means no text filter, so every record matches.
        if (pattern == null) {
            return true;
        }

        String name = null;
        // A category name is only known after conversion, which may fetch the category and fill
        // categoryCache.
        if (obj instanceof recentCategory) {
            Category category =
                    (Category) toDisplayObject(ApplicationContextProvider.getApplicationContext(), (recentCategory) obj);
            if (category != null) {
                name = category.getName();
            }
        } else if (obj instanceof recentLocation) {
            name = ((recentLocation) obj).getName();
        } else if (obj instanceof recentSearch) {
            name = ((recentSearch) obj).getText();
        }

        // A record with no name or text never matches a non-empty filter.
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        name = Strings.normalizeAndRemoveAccents(name);
        return pattern.matcher(name).find();
    }

    /**
     * Converts a place record to a LocationPlaceLink, possibly a TransitStopPlaceLink, a query
     * record to its text, and a category record to a Category. Any other record, or null, yields
     * null.
     */
    @Nullable
    public final Object toDisplayObject(@NonNull Context context, @Nullable final ScbeObject obj) {
        StringBuilder buffer = new StringBuilder();
        CharSequence logParam = buffer.append("obj = " ).append(obj).toString();
        trace();
        if (obj instanceof recentLocation) {
            final recentLocation recentPlace = (recentLocation) obj;
            LocationPlaceLink place = null;
            // The cache is used only when the record has a clientId; records without one are
            // rebuilt on every call.
            if (!TextUtils.isEmpty(recentPlace.clientId)) {
                place = placeCache.get(recentPlace.clientId);
            }

            if (place == null) {
                LocationPlaceLinkFactory placeLinkBuilder = new LocationPlaceLinkFactory(context);
                Location location = recentPlace.location;
                // A record without a location or position is logged and leaves place null, and
                // filterRecents then skips it.
                if (location == null) {
                    Log.e("g.h.c.n.o", "Invalid scbefavorite; location is null.");
                } else {
                    GeoCoordinate position = location.position;
                    if (position != null) {
                        com.here.android.mpa.common.GeoCoordinate coordinate =
                                placeLinkBuilder.fromScbeGeoCoordinate(position);
                        // The Pair carries the parsed Address first and the address text second;
                        // only a non-null text overrides the link's address text.
                        Pair addressInfo = placeLinkBuilder.fromScbeAddress(recentPlace.location.address);
                        Address address = (Address) addressInfo.first;
                        String addressText = (String) addressInfo.second;
                        place = placeLinkBuilder.createLocationPlaceLink(coordinate, address, null);
                        // The name may be null or empty here; the description fallback below
                        // covers that case.
                        place.setName(recentPlace.name);
                        place.setHref(recentPlace.href);
                        String placeId = recentPlace.placeId;
                        if (placeId != null) {
                            place.setIdWithContext(placeId);
                        }
                        if (addressText != null) {
                            place.setAddressText(addressText);
                        }
                        List<com.nokia.scbe.droid.datamodel.Category> categories = recentPlace.categories;
                        if (categories != null && !categories.isEmpty()) {
                            // Only the first stored category id is applied to the place link.
                            placeLinkBuilder.fromScbeCategories(place, recentPlace.categories.get(0).categoryId);
                        }
                        // Fall back to the description when the recent has no name
                        if (TextUtils.isEmpty(recentPlace.name) && !TextUtils.isEmpty(recentPlace.description)) {
                            place.setName(recentPlace.description);
                        }
                        GeoBoundingBox box = placeLinkBuilder.getBoundingBoxFromScbeLocation(location);
                        if (box != null) {
                            place.placeData.setBoundingBox(box);
                        }
                        if (!TextUtils.isEmpty(recentPlace.transitStopId)) {
                            // A transit stop id wraps the built place in a transit stop link, and
                            // that wrapped link is what gets returned and cached.
                            place = TransitStopPlaceLink.create(place, recentPlace.transitStopId);
                        }
                    } else {
                        Log.e("g.h.c.n.o", "Invalid scbefavorite; position (lat/lon) is null.");
                    }
                }
                // A null place is cached too, but the lookup above treats a null entry as a miss,
                // so an invalid record is rebuilt and logged on each call.
                if (!TextUtils.isEmpty(recentPlace.clientId)) {
                    placeCache.put(recentPlace.clientId, place);
                }
            }

            return place;
        } else if (obj instanceof recentSearch) {
            return ((recentSearch) obj).getText();
        } else if (obj instanceof recentCategory) {
            final recentCategory category =
                    (recentCategory) obj;
            try {
                // A cache miss triggers a fetch only when requestCreator is set; the fetched value
                // is cached under the stored id.
                Category value = categoryCache.get(category.getCategory());

                if (value == null && requestCreator != null) {
                    value = Extras.RequestCreator.fetchCategory(
                            ((recentCategory) obj).getCategory());
                    categoryCache.put(category.getCategory(), value);
                }
                return value;
            }
            catch (final UnintializedMapEngineException unintializedMapEngineException) {
                // If the map engine is not initialised, the category is reported as null, so it is
                // skipped in results and matches no filter.
                HereLog.e(TAG, "Engine issue in class 6 recents");
                return null;
            }
        }

        return null;
    }

    /**
     * Runs syncType on the scheduler thread 60 seconds from now. The caller sets the matching
     * pending flag, and the sync response clears it again.
     */
    public final <T extends ScbeObject> void scheduleSync(@NonNull final Class<T> type,
                                                          @NonNull final RecentsObjectType objectType) {
        StringBuilder buffer = new StringBuilder();
        CharSequence logParam = buffer.append("scheduling a sync task => " ).append(objectType).toString();
        trace();
        scheduler.schedule(()-> {
            // The record class and kind are captured here, so the delayed task syncs the same kind
            // that was scheduled.
            syncType(type, objectType);
        } , 60, TimeUnit.SECONDS);

    }


    /**
     * Starts an asynchronous synchronize for one record class. Its response clears that kind's
     * pending flag and, when the server reports changes, reloads the kind through retrieveRecents.
     */
    public final <T extends ScbeObject> void syncType(@NonNull final Class<T> objectType,
                                                      @NonNull final RecentsObjectType recentType) {
        trace();
        final ScbeDelegate scbeService = scbeProvider.getService();
        StringBuilder buffer = new StringBuilder();
        CharSequence logParam = buffer.append("type =>" ).append(recentType).toString();
        trace();
        // The trace section ends in the response callback, which may run on another thread.
        startTrace(TAG + ".sync");
        scbeService.synchronize(objectType, new ScbeService.ResponseSyncListener() {

            @Override
            public <U extends ScbeObject> void onResponse(ScbeSynchronizeResponse<U> response) {
                // The flag is cleared whatever the status, so after a failed sync the next add
                // schedules a fresh one.
                switch (recentType) {
                    case PLACE:
                        placeSyncPending = false;
                        break;
                    case CATEGORY:
                        categorySyncPending = false;
                        break;
                    case QUERY:
                        querySyncPending = false;
                        break;
                    default:
                        break;
                }
                StringBuilder buffer = new StringBuilder();
                CharSequence logParam = buffer.append("Sync completed for => " ).append(response.HttpStatusCode).toString();
                trace();
                //Check if new updates have come in with sync, if yes load again
                boolean completed = response.Status == ScbeResponseBase.ScbeResponseStatus.Completed;
                // A reload is needed only when the sync completed and at least one of New, Updated
                // or Deleted is non-empty. A completed sync with no changes keeps the local lists
                // as they are.
                boolean moreUpdates = completed &&
                        ((response.New != null && !response.New.isEmpty()) ||
                                (response.Updated != null && !response.Updated.isEmpty()) ||
                                (response.Deleted != null && !response.Deleted.isEmpty()));

                if (moreUpdates) {
                    StringBuilder buffer1 = new StringBuilder();
                    CharSequence logParam1 = buffer1.append("new updates, calling retrieve: update => " ).append(response.Updated).append(" new => " ).append(response.New).append(" deleted => " ).append(response.Deleted).toString();
                    trace();
                    // Reuses the service instance this sync was started with.
                    retrieveRecents(objectType, scbeService, recentType);
                } else if (!completed) {
                    StringBuilder buffer1 = new StringBuilder();
                    CharSequence logParam1 = buffer1.append("Server error message => " ).append(response.ServerErrorMessage).toString();
                    trace();
                }
                endTrace(TAG + ".sync");
            }
        });
    }

    /**
     * Maps a record's class to its kind and checks that kind against the requested list. Records
     * of any other class never match.
     */
    public final boolean matchesTypes(@Nullable final ScbeObject obj,
                                      @NonNull final List<RecentsObjectType> recentsObjectTypes) {
        RecentsObjectType objectType = null;

        if (obj instanceof recentSearch) {
            objectType = RecentsObjectType.QUERY;
        } else if (obj instanceof recentCategory) {
            objectType = RecentsObjectType.CATEGORY;
        } else if (obj instanceof recentLocation) {
            objectType = RecentsObjectType.PLACE;
        }

        return objectType != null ? recentsObjectTypes.contains(objectType) : false;

    }

    /**
     * Downloads every record of one class and keeps the newest distinct ones, up to the size
     * limit. It merges them into the combined list and replaces that kind's own list. A null
     * response or null data is only logged, and the local lists stay as they are.
     */
    public final <T extends ScbeObject> void retrieveRecents(@NonNull final Class<T> objectType,
                                                             @NonNull final ScbeDelegate service,
                                                             @NonNull final RecentsObjectType recentsObjectType) {
        startTrace(TAG + ".retrieve");
        service.retrieveAll(objectType, ScbeClient.FilterOptions.None, new ScbeService.ResponseListListener() {

            @Override
            public <V extends ScbeObject> void onResponse(ScbeListResponse<V> response) {
                List<? extends ScbeObject> results = null;
                if (response != null) {
                    results = response.Data;
                }


                if (results != null) {
                    // The server order is not relied on. Sorting newest first makes the
                    // de-duplication below keep the most recent copy and cut off the oldest.
                    sortByAccessedTime(results);
                    LinkedList uniqueRecords = new LinkedList<>();
                    int recentSize = DEFAULT_RECENT_SIZE;
                    final SyncLimit annot = objectType.getAnnotation(SyncLimit.class);

                    if (annot != null && annot.value() > 0) {
                        recentSize = annot.value();
                    }

                    for (final ScbeObject recentObj : results) {
                        // Duplicates are judged by equals, through indexOf. For example, with a
                        // limit of 50 and 70 results that include 5 repeats, the first 50 distinct
                        // records in accessed-time order are kept.
                        if (uniqueRecords.indexOf(recentObj) != -1) {
                            continue;
                        }
                        uniqueRecords.add(recentObj);
                        if (uniqueRecords.size() >= recentSize) {
                            break;
                        }
                    }

                    // mergeIntoScbeObjects expects uniqueRecords sorted newest first, which the
                    // sort above guarantees.
                    mergeIntoScbeObjects(objectType, uniqueRecords);

                    synchronized (lock) {
                        // The per-kind list is replaced wholesale, dropping any local record the
                        // server did not return.
                        switch (recentsObjectType) {
                            case PLACE:
                            recentLocations.clear();
                            recentLocations.addAll(uniqueRecords);
                            break;
                            case QUERY:
                            recentSearches.clear();
                            recentSearches.addAll(uniqueRecords);
                            break;
                            case CATEGORY:
                            recentCategories.clear();
                            recentCategories.addAll(uniqueRecords);
                            break;
                        }
                    }
                }   else {
                    StringBuilder buffer = new StringBuilder();
                    CharSequence logParam = buffer.append("onResponse failed " ).append(response == null ? "null" : response.ErrorMessage).toString();
                    trace();
                }
                endTrace(TAG + ".retrieve");
            }
        });
    }

    /**
     * Saves a record asynchronously and only logs each response. A positive localId selects
     * update; otherwise the record is registered, and a failed register is retried once as an
     * update.
     */
    public final void saveToScbe(@Nullable ScbeObject obj) {
        if (obj == null) {
            return;
        }

        ScbeDelegate scbeService = scbeProvider.getService();
        StringBuilder buffer = new StringBuilder();
        CharSequence logParam = buffer.append("obj = " ).append(obj).toString();
        trace();
        buffer = new StringBuilder();
        logParam = buffer.append("clientId = " ).append(obj.clientId).append("; localId = " ).append(obj.localId).append("; id = " ).append(obj.id).toString();
        trace();
        // localId above zero marks a record already known to the store, such as one reused by
        // addToList from its lists.
        if (obj.localId > 0) {
            scbeService.update(obj, new ScbeService.ResponseTListener() {

                @Override
                public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response) {
                    StringBuilder buffer = new StringBuilder();
                    CharSequence logParam = (response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) ?
                            buffer.append("recent: client id = " ).append(response.Data.clientId).append("; localId = " ).append(response.Data.localId).append("; updated = " ).append(response.Data.updatedTime).toString()
                            : buffer.append("response status = " ).append(response.Status).append(" and error = " ).append(response.ErrorMessage).toString();
                    trace();
                }
            });
        } else {
            scbeService.register(obj, new ScbeService.ResponseTListener() {

                @Override
                public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response) {
                    if (response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
                        StringBuilder buffer = new StringBuilder();
                        CharSequence logParam = buffer.append("recent: client id = " ).append(response.Data.clientId).append("; localId = " ).append(response.Data.localId).append("; updated = " ).append(response.Data.updatedTime).toString();
                        trace();
                        StringBuilder buffer1 = new StringBuilder();
                        CharSequence logParam1 = buffer1.append("clientId = " ).append(obj.clientId).append("; localId = " ).append(obj.localId).toString();
                        trace();
                    } else {
                        StringBuilder buffer1 = new StringBuilder();
                        CharSequence logParam1 = buffer1.append("response status = " ).append(response.Status).append(" and error = " ).append(response.ErrorMessage).toString();
                        trace();
                        // Adding failed, fall back to an update
                        scbeService.update(obj, new ScbeService.ResponseTListener() {

                            @Override
                            public <U extends ScbeObject> void onResponse(ScbeResponseT<U> response) {
                                StringBuilder buffer = new StringBuilder();
                                CharSequence logParam = (response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) ?
                                        buffer.append("recent: client id = " ).append(response.Data.clientId).append("; localId = " ).append(response.Data.localId).append("; updated = " ).append(response.Data.updatedTime).toString()
                                        : buffer.append("response status = " ).append(response.Status).append(" and error = " ).append(response.ErrorMessage).toString();
                                trace();
                            }
                        });
                    }
                }

            });
        }
    }

    /**
     * The allRecents parameter is the per-kind list and hides the field, so this.allRecents is the
     * combined list. Returns true when the record was inserted, moved to the front, or gained a
     * context bit; each of these also saves it remotely.
     */
    public final <T extends ScbeObject> boolean addToList(@NonNull final LinkedList<T> allRecents,
                                                          T recentObj,
                                                          @NonNull final RecentsContext context) {
        synchronized (lock) {
            ScbeObject item;
            boolean syncNeeded = false;
            boolean contextNeeded = false;
            // Lookup by equals: an equal stored record is reused in place of the new one, keeping
            // its ids, so saveToScbe updates it rather than registering a duplicate.
            int index = allRecents.indexOf(recentObj);

            if (index > -1) {
                item = allRecents.get(index);
                // The record is moved unless it already heads both lists. For example, a place at
                // index 0 of its own list but at index 1 of the combined list, behind a newer
                // query, is still moved and counts as a change.
                if (index != 0 || this.allRecents.indexOf(recentObj) != 0) {
                    allRecents.remove(index);
                    syncNeeded = true;
                    this.allRecents.remove(item);
                }

                // New context bits are OR-ed in. For example, flags 0b01 re-added under context
                // value 0b10 become 0b11; a bit that is already set changes nothing.
                if ((getContextFlags(item) & context.getRecentContextValue()) == 0) {
                    int flags = getContextFlags(item);
                    flags |= context.getRecentContextValue();
                    if (!(item instanceof IRecentObject)) {
                        throw new IllegalArgumentException();
                    }
                    ((IRecentObject) item).setContext(flags);
                    contextNeeded = true;
                }
            } else {
                item = (ScbeObject) recentObj;
                syncNeeded = true;
                // A new record starts with only the current context bit.
                int flags = context.getRecentContextValue();
                if (!(item instanceof IRecentObject)) {
                    throw new IllegalArgumentException();
                }
                ((IRecentObject) item).setContext(flags);

                /* Get the size limit from the annotation and check it is greater
                   than zero. Otherwise use the default value.
                 */
                int recentSize = DEFAULT_RECENT_SIZE;
                final SyncLimit annot = recentObj.getClass().getAnnotation(SyncLimit.class);

                if (annot != null && annot.value() > 0) {
                    recentSize = annot.value();
                }
                // Eviction runs only for new records: at a limit of 50 with 50 stored, the oldest
                // is removed, and adding the new record brings the count back to 50. Because the
                // limit is always positive, the loop stops.
                while (allRecents.size() >= recentSize) {
                    ScbeObject obj = allRecents.pollLast();
                    this.allRecents.remove(obj);
                    if (obj == null) {
                        continue;
                    }

                    // delete from scbe
                    ScbeDelegate scbeService = scbeProvider.getService();
                    // The remote delete is not awaited; the record is already gone locally, and
                    // the response is only logged.
                    scbeService.delete(obj, (ScbeService.ResponseListener) response -> {
                        StringBuilder buffer = new StringBuilder();
                        CharSequence logParam
                                = buffer.append("delete from scbe respose code: " ).append(response.Status).toString();
                        trace();
                    });
                }
            }

            if (syncNeeded) {
                // Moved or new records get the current time as both updated and accessed time,
                // which keeps them first when lists are later sorted or merged.
                item.updatedTime = System.currentTimeMillis();
                if (!(item instanceof IRecentObject)) {
                    throw new IllegalArgumentException();
                }
                ((IRecentObject) item).setAccessedTime(item.updatedTime);
                // The cast holds because item is either recentObj or an element taken from this
                // T-typed list.
                allRecents.addFirst((T) item);
                this.allRecents.addFirst(item);
            }

            if (syncNeeded || contextNeeded) {
                // Called while holding the lock, but saveToScbe only starts asynchronous requests.
                saveToScbe(item);
            }

            return syncNeeded || contextNeeded;

        }
    }

    /**
     * Converts a public object into its record type. The object's class must match
     * recentsObjectType, or the cast throws ClassCastException. A category is stored only by id
     * and a query only by its text.
     */
    @SuppressWarnings("unchecked")
    public final boolean addToRecents(@NonNull final RecentsObjectType recentsObjectType,
                                      @NonNull final Object object,
                                      @NonNull final RecentsContext context) {
        switch (recentsObjectType) {
            case PLACE:
                return addToList(recentLocations,
                        ((LocationPlaceLink) object).toRecentLocation(),
                        context);
            case CATEGORY:
                Category category = (Category) object;
                recentCategory recentcategory = new recentCategory();
                recentcategory.setCategory(category.getId());
                return addToList(recentCategories, recentcategory, context);
            case QUERY:
                String text = (String) object;
                final recentSearch search = new recentSearch();
                search.setText(text);
                return addToList(recentSearches, search, context);
        }

        // Any type not handled above adds nothing.
        return false;
    }

    /**
     * Sorts newest first by accessed time: times 300, 100 and 200 become 300, 200, 100. Each
     * element must implement IRecentObject, or the comparator throws ClassCastException.
     */
    public final void sortByAccessedTime(@NonNull final List<?> objs) {
        Collections.sort(objs, (o1, o2) -> {
            if (((IRecentObject) o2).getAccessedTime() >
                    ((IRecentObject) o1).getAccessedTime())
                return 1;
            if (((IRecentObject) o2).getAccessedTime() ==
                    ((IRecentObject) o1).getAccessedTime())
                return 0;
            return -1;
        });
    }

    /**
     * Removes every record of cls from the combined list and interleaves objs back in by accessed
     * time, so both inputs must already be newest first. For example, others A:500 and B:300 with
     * objs x:400, y:350 and z:100 give A, x, y, B, z.
     */
    public final <T extends ScbeObject> void mergeIntoScbeObjects(@NonNull final Class<T> cls,
                                                                  @NonNull final LinkedList<T> objs) {
        synchronized (lock) {
            if (allRecents.size() > 0) {
                ListIterator<ScbeObject> iterator = allRecents.listIterator();
                while (iterator.hasNext()) {
                    ScbeObject obj = iterator.next();
                    if (cls.isInstance(obj)) {
                        iterator.remove();
                    }
                }
            }

            if (objs.size() > 0) {
                // With no records of other kinds left, objs simply become the whole combined list.
                if (allRecents.size() == 0) {
                    allRecents.addAll(objs);
                } else {
                    ListIterator<ScbeObject> iterator = allRecents.listIterator();
                    int index = 0;
                    while (index < objs.size()) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        IRecentObject obj = (IRecentObject) iterator.next();
                        boolean addBefore = true;

                        // Insert the newer objects before the current one
                        while (index < objs.size() && obj.getAccessedTime() < ((IRecentObject) objs.get(index)).getAccessedTime()) {
                            if (addBefore) {
                                // Stepping back once places the cursor before the current record;
                                // later add calls keep inserting in order ahead of it, so one step
                                // is enough.
                                iterator.previous();
                                addBefore = false;
                            }
                            iterator.add(objs.get(index));
                            index++;
                        }
                    }

                    // New records older than every remaining record of other kinds are appended at
                    // the end.
                    while (index < objs.size()) {
                        iterator.add(objs.get(index));
                        index++;
                    }
                }
            }
        }
    }

    public void startTrace(@NonNull final String name) {
        // The section ends in a response callback on another thread, hence an async section.
        Trace.beginAsyncSection(name, 0);
    }

    public void endTrace(@NonNull final String name) {
        Trace.endAsyncSection(name, 0);
    }

    public final void trace() {}
}
