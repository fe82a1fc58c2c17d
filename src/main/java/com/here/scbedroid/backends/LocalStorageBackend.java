/*
 * Stores ScbeObject business objects on the device by turning each into a ScbeDataObject row and
 * handing storage to a LocalStorageSQLite instance; most queries are scoped by the current userId.
 * Each operation checks its arguments, calls the database and reports the result through an
 * ScbeResponse variant with Status, Data and error fields, catching exceptions instead of letting
 * them reach the caller. A static map of weak references keyed by clientId is shared by all
 * instances. Updates put objects into it, while deletes, failed registrations and type-wide
 * deletes remove them. Collection membership is kept per object in three strings made of formatId
 * tokens: the current local collections, pending additions and pending removals, both pending
 * strings measured against the server-side collectionId list.
 */
package com.here.scbedroid.backends;

import android.content.Context;
import android.util.Log;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.here.scbedroid.ScbeResponseT;
import com.nokia.scbe.droid.datamodel.IScbeChildObject;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.util.ScbeResultNotFoundException;
import com.here.scbedroid.util.Util;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocalStorageBackend implements IScbeBackend {
    /**
     * Every storage call reaches this database through getDb(). It is fixed at construction.
     */
    public final LocalStorageSQLite db;
    /**
     * Passed to most database queries and stamped as creatorId on registration, so rows are read
     * and written per user. It stays null until setUserId is called.
     */
    public String userId;
    /**
     * Holds the last non-empty userId captured by backupLoginUserId, so restoreLoginUserId can
     * bring it back.
     */
    public String savedUserId;

    /**
     * Same as the two-argument constructor with enableBackup set to false.
     */
    public LocalStorageBackend(Context context) {
        this.db = new LocalStorageSQLite(context, false);
    }

    public LocalStorageBackend(Context context, boolean enableBackup) {
        this.db = new LocalStorageSQLite(context, enableBackup);
    }

    // business objects by client id; entries whose object was garbage collected are purged lazily
    public static Map<String, WeakReference<ScbeObject>> objectCache = new HashMap<>();

    /**
     * Sweeps the whole cache and drops entries whose referent has been collected.
     * putBusinessObjectInCache runs this before every insert, so each put costs one pass over the
     * map. Errors are logged and swallowed.
     */
    public static void cleanupCollectedCache() {
        try {
            // Every cache method here locks on the map itself. Iteration must hold that lock
            // because HashMap is not thread-safe, and a concurrent change would make the iterator
            // fail.
            synchronized (objectCache) {
                for (Iterator<WeakReference<ScbeObject>> iterator = objectCache.values().iterator(); iterator.hasNext();) {
                    WeakReference<ScbeObject> objectRef = iterator.next();
                    if (objectRef == null || objectRef.get() == null) {
                        // Removing through the iterator, not through the map, avoids
                        // ConcurrentModificationException during the sweep.
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "cleanupBusinessObjectCacheFromGarbage ", e);
        }
    }

    /**
     * Empties the cache for all types. Stored rows are not touched.
     */
    public static void clearBusinessObjectInCache() {
        try {
            synchronized (objectCache) {
                objectCache.clear();
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "clearBusinessObjectInCache", e);
        }
    }

    /**
     * Evicts cached objects whose runtime class equals classType exactly, so instances of
     * subclasses stay cached. Dead or null entries met along the way are purged too.
     */
    public static <T extends ScbeObject> void clearBusinessObjectsInCacheByType(Class<T> classType) {
        try {
            synchronized (objectCache) {
                for (Iterator<WeakReference<ScbeObject>> iterator = objectCache.values().iterator(); iterator.hasNext();) {
                    WeakReference<ScbeObject> objectRef = iterator.next();
                    boolean needRemove = objectRef == null;

                    if (!needRemove && (objectRef.get() == null)) {
                        needRemove = true;
                    } else if (!needRemove) {
                        // The referent is read a second time, so it is checked for null again in
                        // case the collector cleared it after the check above.
                        ScbeObject obj = objectRef.get();
                        if (obj != null && classType.equals(obj.getClass())) {
                            needRemove = true;
                        }
                    }

                    if (needRemove) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "clearBusinessObjectInCacheByType "
                    + classType.getSimpleName(), e);
        }
    }

    // region IScbeBackend implementation

    @Override
    public <T extends ScbeObject> ScbeResponse delete(T member) {

        // Deletes one registered object. It is first looked up by localId within its class name
        // and the current user, and only a found row is deleted and evicted from the cache. A miss
        // is reported with ScbeResultNotFoundException, and any other failure with the caught
        // exception.
        ScbeResponse deleteResponse = new ScbeResponse();

        if (member == null) {
            return Util.nullPointerResponseT("Attempting to delete null object");
        }

        // localId 0 marks an object that was never registered, because register copies localId
        // from the inserted row.
        if (member.localId == 0) {
            return Util.illegalArgumentResponseT("Attempting to delete non-registered object");
        }

        // Only the simple class name is passed to queries, so classes in different packages that
        // share a simple name are looked up under the same key.
        String classType = member.getClass().getSimpleName();
        try {

            // The lookup confirms that the row belongs to this class and user, because the delete
            // call itself takes only the localId.
            ScbeDataObject originalObj = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);

            if (originalObj != null) {
                //do actual delete
                getDb().delete(member.localId);

                // The cache key comes from the stored row, not from the passed object.
                removeBusinessObjectFromCache(originalObj.clientId);

                deleteResponse.Status = ScbeResponseStatus.Completed;
            } else {
                deleteResponse.Status = ScbeResponseStatus.Error;
                deleteResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                deleteResponse.ErrorMessage = "Cached Object not found";
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "delete classType: " + classType, e);

            deleteResponse.Status = ScbeResponseStatus.Error;
            deleteResponse.ErrorException = e;
            deleteResponse.ErrorMessage = e.getMessage();
        }

        return deleteResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeResponse deleteUserData(Class<T> classType) {
        // Removes every stored row of one type for the current user, then evicts that type from
        // the cache.
        ScbeResponse deleteResponse = new ScbeResponse();
        // Only direct subclasses of ScbeObject pass this check. A class two levels below
        // ScbeObject is rejected like any other.
        if (classType == null || classType.getSuperclass() != ScbeObject.class) {

            return Util.illegalArgumentResponse("Attempting to use class that's not extending ScbeObject class");
        }
        String name = classType.getSimpleName();
        try {
            getDb().deleteUserData(name, userId);

            // The cache is cleared only after the database call succeeds, so a failed delete
            // leaves cached objects in place.
            clearBusinessObjectsInCacheByType(classType);

            deleteResponse.Status = ScbeResponseStatus.Completed;
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "deleteUserData classType: " + name, e);

            deleteResponse.Status = ScbeResponseStatus.Error;
            deleteResponse.ErrorException = e;
            deleteResponse.ErrorMessage = e.getMessage();
        }

        return deleteResponse;
    }


    @Override
    public <T extends ScbeObject> ScbeResponseT<T> addToCollection(collection inCollection, T member) {

        // Records in the member's stored row that it now belongs to inCollection, and copies each
        // changed string onto the member, which is returned as Data. The collection's own row is
        // not written; membership is kept only on the member side.
        ScbeResponseT<T> addToCollectionResponse = new ScbeResponseT<>();
        if (inCollection == null || member == null) {
            return Util.nullPointerResponseT("Attempting to use null object(s)");
        }

        String classType = member.getClass().getSimpleName();
        try {
            // Both lookups are scoped by class name and user, so a collection or member owned by
            // another userId is treated as unregistered.
            ScbeDataObject origCollection = getDb().retrieveDataObjectByLocalId(inCollection.localId, collection.class.getSimpleName(), userId);
            if (origCollection == null) {
                return Util.illegalArgumentResponseT("Attempting to add to Collection that has not been registered");
            }

            ScbeDataObject doObj = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);
            if (doObj == null) {
                return Util.illegalArgumentResponseT("Attempting to add an object to Collection, but object has not been registered");
            }

            // The duplicate check reads the in-memory member, while the writes below use the
            // stored row. Tokens are quoted, so collection 5 gives "\"5\" ", which does not match
            // inside "\"15\" ", whereas a bare "5 " would.
            if ((member.localCollectionId != null) && (member.localCollectionId.contains(LocalStorageBackend.formatId(inCollection.localId)))) {
                return Util.illegalArgumentResponseT("Attempting to add an object to Collection that already contains this object");
            }

            // Appending builds a space-separated token list: joining collection 3 and then
            // collection 12 yields "\"3\" \"12\" ".
            if (doObj.localCollectionId == null) {
                doObj.localCollectionId = LocalStorageBackend.formatId(inCollection.localId);
            } else {
                if (!doObj.localCollectionId.contains(LocalStorageBackend.formatId(inCollection.localId)))
                    doObj.localCollectionId += LocalStorageBackend.formatId(inCollection.localId);
            }
            member.localCollectionId = doObj.localCollectionId;

            // A pending addition is recorded only when the server-side collectionId list does not
            // already name this collection's server id. If the server already lists the
            // collection, nothing is marked for upload.
            if (member.collectionId == null || (member.collectionId != null && (!member.collectionId.contains(inCollection.id)))) {
                if (doObj.localCollectionIdAdded == null) {
                    doObj.localCollectionIdAdded = LocalStorageBackend.formatId(inCollection.localId);
                    member.localCollectionIdAdded = doObj.localCollectionIdAdded;
                } else {
                    if (!doObj.localCollectionIdAdded.contains(LocalStorageBackend.formatId(inCollection.localId))) {
                        doObj.localCollectionIdAdded += LocalStorageBackend.formatId(inCollection.localId);
                        member.localCollectionIdAdded = doObj.localCollectionIdAdded;
                    }
                }
            }


            // Re-adding a collection that was pending removal cancels that removal, so the same
            // collection does not sit in both the added and the removed string.
            if (doObj.localCollectionIdRemoved != null && doObj.localCollectionIdRemoved.contains(LocalStorageBackend.formatId(inCollection.localId))) {
                doObj.localCollectionIdRemoved = doObj.localCollectionIdRemoved.replace(LocalStorageBackend.formatId(inCollection.localId), "");
                member.localCollectionIdRemoved = doObj.localCollectionIdRemoved;
            }

            //do actual add
            getDb().update(doObj);

            // All three strings were written together by the single update above. Data is the
            // caller's own instance, changed in place, not a fresh copy read from the row.
            addToCollectionResponse.Status = ScbeResponseStatus.Completed;
            addToCollectionResponse.Data = member;

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "addToCollection member classType: " + classType, e);

            addToCollectionResponse.Status = ScbeResponseStatus.Error;
            addToCollectionResponse.ErrorException = e;
            addToCollectionResponse.ErrorMessage = e.getMessage();
        }


        return addToCollectionResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(collection fromCollection, T member) {
        // Mirror of addToCollection. It drops the collection token from the member's stored
        // membership and cancels any pending addition. It records a pending removal when the
        // server already lists the membership, and writes everything in one update.
        ScbeResponseT<T> removeFromCollectionResponse = new ScbeResponseT<>();
        if (fromCollection == null || member == null) {
            return Util.nullPointerResponseT("Attempting to use null object(s)");
        }

        String classType = member.getClass().getSimpleName();
        try {

            ScbeDataObject originalCollection = getDb().retrieveDataObjectByLocalId(fromCollection.localId, collection.class.getSimpleName(), userId);
            if (originalCollection == null) {
                return Util.illegalArgumentResponseT("Attempting to remove from Collection that has not been registered");
            }

            ScbeDataObject originalMember = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);
            if (originalMember == null) {
                return Util.illegalArgumentResponseT("Attempting to remove an object from Collection, but object has not been registered");
            }

            // Membership is checked on the passed object, so a member whose in-memory string lacks
            // the token is rejected even if its stored row lists the collection.
            if (member.localCollectionId == null || (member.localCollectionId != null && (!member.localCollectionId.contains(LocalStorageBackend.formatId(fromCollection.localId))))) {
                return Util.illegalArgumentResponseT("Attempting to remove an object from Collection that does not contain this object");
            }
            if (originalMember.localCollectionId != null && originalMember.localCollectionId.contains(LocalStorageBackend.formatId(fromCollection.localId))) {
                // String.replace removes every occurrence of the token together with its trailing
                // space, so taking collection 3 out of "\"3\" \"12\" " leaves "\"12\" ".
                originalMember.localCollectionId = originalMember.localCollectionId.replace(LocalStorageBackend.formatId(fromCollection.localId), "");
                member.localCollectionId = originalMember.localCollectionId;
            }
            if (originalMember.localCollectionIdAdded != null && originalMember.localCollectionIdAdded.contains(LocalStorageBackend.formatId(fromCollection.localId))) {
                originalMember.localCollectionIdAdded = originalMember.localCollectionIdAdded.replace(LocalStorageBackend.formatId(fromCollection.localId), "");
                member.localCollectionIdAdded = originalMember.localCollectionIdAdded;
            }

            // A removal is queued only when the server-side list contains the collection's id. A
            // membership that was only added locally is fully undone by clearing the pending
            // addition above.
            if (member.collectionId != null && member.collectionId.contains(fromCollection.id)) {
                if (originalMember.localCollectionIdRemoved == null) {
                    originalMember.localCollectionIdRemoved = LocalStorageBackend.formatId(fromCollection.localId);
                    member.localCollectionIdRemoved = originalMember.localCollectionIdRemoved;
                } else {
                    if (!originalMember.localCollectionIdRemoved.contains(LocalStorageBackend.formatId(fromCollection.localId))) {
                        originalMember.localCollectionIdRemoved += LocalStorageBackend.formatId(fromCollection.localId);
                        member.localCollectionIdRemoved = originalMember.localCollectionIdRemoved;
                    }
                }
            }

            //do actual remove
            getDb().update(originalMember);

            removeFromCollectionResponse.Status = ScbeResponseStatus.Completed;
            removeFromCollectionResponse.Data = member;


        } catch (Exception e) {
            Log.e("LocalStorageBackend", "removeFromCollection member classType: " + classType, e);

            removeFromCollectionResponse.Status = ScbeResponseStatus.Error;
            removeFromCollectionResponse.ErrorException = e;
            removeFromCollectionResponse.ErrorMessage = e.getMessage();
        }

        return removeFromCollectionResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeMultiCreateResponse<T> register(List<T> members) {
        // Registers several unregistered objects in one insertList call. All members are checked
        // before anything is written, so a single already-registered member rejects the whole
        // batch.
        ScbeMultiCreateResponse<T> registerResponse = new ScbeMultiCreateResponse<>();

        for (T m : members) {
            if (m.localId > 0) {
                return Util.illegalArgumentMultiCreateResponse("Attempting to register already registered object");
            }
        }
        try {
            List<ScbeDataObject> objects = new ArrayList<>();
            for (T m : members) {
                // creatorId is stamped before conversion so the stored row carries the current
                // user.
                m.creatorId = userId;
                ScbeDataObject doInstance = ScbeDataObject.businessObjectToScbeDataObject(m);
                objects.add(doInstance);
            }

            getDb().insertList(objects);

            registerResponse.Status = ScbeResponseStatus.Completed;

            // Data is filled, in insertion order, from the cache entry for each inserted row's
            // clientId, with localId copied from the row. This expects the cache to hold every
            // member by the time insertList returns.
            for (ScbeDataObject doInstance : objects) {

                T regObj = getBusinessObjectFromCache(doInstance.clientId);
                regObj.localId = doInstance.localId;

                registerResponse.Data.add(regObj);
            }

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "registerMC", e);

            // On failure, every member's cache entry is dropped so no object from an incomplete
            // batch stays reachable through the cache.
            for (T m : members) {
                removeBusinessObjectFromCache(m.clientId);
            }

            registerResponse.Status = ScbeResponseStatus.Error;
            registerResponse.ErrorException = e;
            registerResponse.ErrorMessage = e.getMessage();
        }

        return registerResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T> register(T member) {
        // Registers one object: it validates the object, stamps creatorId, converts and inserts
        // it, then copies the new localId back onto the caller's instance.
        ScbeResponseT<T> registerResponse = new ScbeResponseT<>();
        try {

            if (member == null) {
                return Util.nullPointerResponseT("Attempting to register null object");
            }

            // Any positive localId means the object already has a row.
            if (member.localId > 0) {
                return Util.illegalArgumentResponseT("Attempting to register already registered object");
            }

            // Types that require a server id before registration must carry a non-empty id before
            // they can be stored.
            if (member.isIdSetBeforeRegister()) {
                if (member.id == null || member.id.isEmpty()) {
                    return Util.illegalArgumentResponseT("Attempting to register an object for which id property must be set");
                }
            }
            member.creatorId = userId;

            ScbeDataObject doInstance = ScbeDataObject.businessObjectToScbeDataObject(member);

            getDb().insertOne(doInstance);

            registerResponse.Status = ScbeResponseStatus.Completed;
            member.localId = doInstance.localId;
            registerResponse.Data = member;


        } catch (Exception e) {
            Log.e("LocalStorageBackend", "register", e);
            // member is non-null here, since the null case returned earlier. Evicting its clientId
            // means a failed registration leaves no cache entry under that key.
            removeBusinessObjectFromCache(member.clientId);

            registerResponse.ErrorException = e;
            registerResponse.Status = ScbeResponseStatus.Error;
            registerResponse.ErrorMessage = e.getMessage();
        }

        return registerResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> classType, ScbeClient.FilterOptions filterOptions) {
        // Loads every row of one type for the current user under the given filter and converts the
        // rows to classType.
        ScbeListResponse<T> lcResponse = new ScbeListResponse<>();
        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
        }
        String name = classType.getSimpleName();

        try {
            List<ScbeDataObject> siLocal = getDb().retrieveAll(filterOptions, name, userId);
            lcResponse.Data = ScbeDataObject.scbeDataObjectsToBusinessObjects(siLocal, classType);


            // For child types, the parent match is done here in memory. A row is kept only when
            // its parent exists and both the parent's id and type equal the static
            // ScbeClient.parentFilterId and parentFilterType.
            if ((filterOptions == ScbeClient.FilterOptions.ChildOfParent) && (ScbeObject.isAChild(classType))) {
                List<T> filteredList = new ArrayList<>();
                for (T regObj : lcResponse.Data) {
                    ScbeObject scbeObject = regObj;
                    IScbeChildObject childObject = (IScbeChildObject) scbeObject;

                    Parent p = childObject.getParent();
                    if (p != null && p.id.equals(ScbeClient.parentFilterId) && p.type.equals(ScbeClient.parentFilterType)) {
                        filteredList.add(regObj);
                    }
                }

                lcResponse.Data = filteredList;
            }

            lcResponse.Status = ScbeResponseStatus.Completed;
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "retrieveAll classType: " + name, e);

            lcResponse.Status = ScbeResponseStatus.Error;
            lcResponse.ErrorException = e;
            lcResponse.ErrorMessage = e.getMessage();
        }
        return lcResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> classType, String objectId) {
        // Delegates with FilterOptions.None, so no filter narrows the lookup.
        return retrieveById(classType, objectId, ScbeClient.FilterOptions.None);
    }

    /**
     * Looks up one object by its server id within the type and the current user. A miss gives
     * Status Error, a ScbeResultNotFoundException and null Data.
     */
    public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> classType, String objectId, ScbeClient.FilterOptions filterOptions) {
        ScbeResponseT<T> retrieveResponse = new ScbeResponseT<>();

        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
        }

        // Null and empty ids get different error kinds: a null-pointer response for null, an
        // illegal-argument response for "".
        if (objectId == null || objectId.length() == 0) {
            if (objectId == null) {
                return Util.nullPointerResponseT("Attempting to query for null Scbe Id");
            } else if (objectId.isEmpty()) {
                return Util.illegalArgumentResponseT("Attempting to query for empty Scbe Id");
            }
        }

        String name = classType.getSimpleName();

        try {
            ScbeDataObject doInstance = getDb().retrieveDataObjectByScbeId(filterOptions, objectId, name, userId);

            if (doInstance != null) {
                // The row is converted to the requested class, not to the stored type name.
                retrieveResponse.Data = doInstance.toBusinessObject(classType); //convert doInstance to instance classType
                retrieveResponse.Status = ScbeResponseStatus.Completed;
            } else {
                retrieveResponse.Data = null;
                retrieveResponse.Status = ScbeResponseStatus.Error;
                retrieveResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                retrieveResponse.ErrorMessage = "Cached Object not found";
            }

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "retrieveById classType: " + name + " id: " + objectId, e);

            retrieveResponse.Status = ScbeResponseStatus.Error;
            retrieveResponse.ErrorException = e;
            retrieveResponse.ErrorMessage = e.getMessage();
        }

        return retrieveResponse;
    }

    /**
     * Fetches a stored object by localId. retrieveCollectionByFormatId relies on Data being null
     * when nothing is found.
     */
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> classType, int localId) {

        ScbeResponseT<T> retrieveResponse = new ScbeResponseT<>();

        String name = classType.getSimpleName();

        try {
            ScbeDataObject doInstance = getDb().retrieveDataObjectByLocalId(localId, name, userId);

            if (doInstance != null) {
                retrieveResponse.Data = doInstance.toBusinessObject(classType); //convert doInstance to instance T
                retrieveResponse.Status = ScbeResponseStatus.Completed;
            } else {
                retrieveResponse.Data = null;
                retrieveResponse.Status = ScbeResponseStatus.Error;
                retrieveResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                retrieveResponse.ErrorMessage = "Cached Object not found";
            }

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "localScbeObject by id: " + localId + "classType: " + name, e);

            retrieveResponse.Status = ScbeResponseStatus.Error;
            retrieveResponse.ErrorException = e;
            retrieveResponse.ErrorMessage = e.getMessage();
        }

        return retrieveResponse;
    }

    /**
     * Same as the localId form, but keyed by clientId, the key the cache also uses.
     */
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> classType, String clientId) {

        ScbeResponseT<T> retrieveResponse = new ScbeResponseT<>();

        String name = classType.getSimpleName();

        try {
            ScbeDataObject doInstance = getDb().retrieveDataObjectByClientId(clientId, name, userId);

            if (doInstance != null) {
                retrieveResponse.Data = doInstance.toBusinessObject(classType); //convert doInstance to instance T
                retrieveResponse.Status = ScbeResponseStatus.Completed;
            } else {
                retrieveResponse.Data = null;
                retrieveResponse.Status = ScbeResponseStatus.Error;
                retrieveResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                retrieveResponse.ErrorMessage = "Cached Object not found";
            }

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "localScbeObject by clientId: " + clientId + "classType: " + name, e);

            retrieveResponse.Status = ScbeResponseStatus.Error;
            retrieveResponse.ErrorException = e;
            retrieveResponse.ErrorMessage = e.getMessage();
        }

        return retrieveResponse;
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T> update(T member) {

        // Merges the member's fields into its stored row with syncWithBusinessObject, writes the
        // row, and caches the member under the row's clientId.
        ScbeResponseT<T> updateResponse = new ScbeResponseT<>();

        if (member == null) {
            return Util.nullPointerResponseT("Attempting to update null object");
        }

        if (member.localId == 0) {
            return Util.illegalArgumentResponseT("Attempting to update non-registered object");
        }

        String classType = member.getClass().getSimpleName();

        try {
            ScbeDataObject originalObj = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);

            // A row not visible to this user and class is reported as not found; no new row is
            // created.
            if (originalObj != null) {
                originalObj.syncWithBusinessObject(member);

                getDb().update(originalObj);

                // Caching happens only after the write succeeds, so a failed write leaves any
                // earlier cache entry unchanged.
                putBusinessObjectInCache(originalObj.clientId, member);

                updateResponse.Status = ScbeResponseStatus.Completed;
                updateResponse.Data = member;
            } else {
                updateResponse.Data = null;
                updateResponse.Status = ScbeResponseStatus.Error;
                updateResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                updateResponse.ErrorMessage = "Cached Object not found";
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "update classType: " + classType, e);

            updateResponse.Status = ScbeResponseStatus.Error;
            updateResponse.ErrorException = e;
            updateResponse.ErrorMessage = e.getMessage();
        }

        return updateResponse;
    }

    public <T extends ScbeObject> ScbeResponse update(List<T> members) {
        // Batch update reported as ScbeMultiCreateResponse. Every row is loaded and merged first,
        // then all are written in one updateList call, so a single missing row aborts the batch
        // before anything is written.
        ScbeMultiCreateResponse<T> updateResponse = new ScbeMultiCreateResponse<>();

        if (members == null || members.size() == 0) {
            if (members == null) {
                return Util.nullPointerMultiCreateResponse("Attempting to update null List object");
            } else {
                return Util.illegalArgumentMultiCreateResponse("Attempting to update empty list object");
            }
        }

        for (T m : members) {
            if (m.localId == 0) {
                return Util.illegalArgumentMultiCreateResponse("Attempting to update non-registered object");
            }
        }

        // All lookups use the first member's class name, so members of other types are looked up
        // under that name too.
        String classType = members.get(0).getClass().getSimpleName();

        try {
            List<ScbeDataObject> objects = new ArrayList<>();
            for (T m : members) {
                ScbeDataObject originalObj = getDb().retrieveDataObjectByLocalId(m.localId, classType, userId);
                if (originalObj != null) {
                    originalObj.syncWithBusinessObject(m);
                    objects.add(originalObj);
                } else {
                    updateResponse.Data = null;
                    updateResponse.Status = ScbeResponseStatus.Error;
                    updateResponse.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                    updateResponse.ErrorMessage = "Cached Object not found";

                    return updateResponse;
                }
            }

            getDb().updateList(objects);

            updateResponse.Status = ScbeResponseStatus.Completed;
            // Data is the passed list itself, not copies of its members.
            updateResponse.Data = members;

            for (T m : members) {
                putBusinessObjectInCache(m.clientId, m);
            }

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "updateMulti classType: " + classType, e);

            // On failure each member is evicted, including those whose cache entries existed
            // before this call.
            for (T m : members) {
                removeBusinessObjectFromCache(m.clientId);
            }

            updateResponse.Status = ScbeResponseStatus.Error;
            updateResponse.ErrorException = e;
            updateResponse.ErrorMessage = e.getMessage();
        }

        return updateResponse;
    }

    // endregion IScbeBackend implementation

    // region Cache

    public static String formatId(int id) {
        // Locale.US keeps the digits ASCII whatever the device locale, so tokens compare reliably.
        // For example, 42 becomes "\"42\" ": quoted, with a trailing space that callers split on.
        return String.format(Locale.US, "\"%d\" ", id);
    }

    /**
     * Returns the live cached object for clientId, or null. A dead or missing entry is removed
     * along the way. The cast to T is unchecked, so requesting the wrong type surfaces as a
     * ClassCastException at the caller's assignment, not in this try block.
     */
    public static <T extends ScbeObject> T getBusinessObjectFromCache(String clientId) {
        try {
            synchronized (objectCache) {
                WeakReference<ScbeObject> objRef = objectCache.get(clientId);

                if (objRef == null || objRef.get() == null) {
                    objectCache.remove(clientId);
                    return null;
                }

                return (T) objectCache.get(clientId).get();
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "getBusinessObjectFromCache " + clientId, e);
        }
        return null;
    }

    /**
     * Stores a weak reference, so the cache itself never keeps an object alive. Any existing entry
     * under the same clientId is replaced.
     */
    public static <T extends ScbeObject> void putBusinessObjectInCache(String clientId, T object) {
        try {
            // The sweep runs before this method takes the lock, and it takes the same lock itself.
            LocalStorageBackend.cleanupCollectedCache();
            synchronized (objectCache) {
                objectCache.put(clientId, new WeakReference<>((ScbeObject) object));
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "putBusinessObjectInCache " + clientId, e);
        }
    }

    /**
     * Removing a key that is absent does nothing.
     */
    public static void removeBusinessObjectFromCache(String clientId) {
        try {
            synchronized (objectCache) {
                objectCache.remove(clientId);
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "removeBusinessObjectFromCache " + clientId, e);
        }
    }

    // endregion Cache

    // region Auxiliary and Helper Methods exposed for convenience usage

    /* Auxiliary methods and helper */

    public <T extends ScbeObject> int countLocallyModified(Class<T> classType) {

        // Returns 0 both when nothing is modified and when the query fails; a failure is only
        // logged.
        String name = classType.getSimpleName();
        int count = 0;
        try {
            count = getDb().countLocallyModified(name, userId);
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "countLocallyModified classType: " + name, e);
        }

        return count;
    }

    public <T extends ScbeObject> ScbeListResponse<T> retrieveLocallyModified(Class<T> classType) {
        // List form of countLocallyModified. Unlike the count, failures are reported in the
        // response.
        ScbeListResponse<T> response = new ScbeListResponse<>();
        String name = classType.getSimpleName();
        try {
            List<ScbeDataObject> modified = getDb().retrieveLocallyModified(name, userId);
            response.Data = ScbeDataObject.scbeDataObjectsToBusinessObjects(modified, classType);
            response.Status = ScbeResponseStatus.Completed;
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "retrieveLocallyModified classType: " + name, e);
            response.Status = ScbeResponseStatus.Error;
            response.ErrorException = e;
            response.ErrorMessage = e.getMessage();
        }
        return response;
    }

    public <T extends ScbeObject> List<T> retrieveLocalFavsWithCollectionChanges(Class<T> classType) {
        // Returns an empty list for an invalid type or when the query fails. Unlike most queries
        // here, this database call takes no userId.
        List<T> favorites = new ArrayList<>();

        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            return favorites;
        }
        String name = classType.getSimpleName();
        try {
            List<ScbeDataObject> siLocal = getDb().retrieveLocalWithCollectionChanges(name);
            favorites = ScbeDataObject.scbeDataObjectsToBusinessObjects(siLocal, classType);

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "retrieveLocalFavsWithCollectionChanges classType: " + name, e);
        }
        return favorites;
    }

    /**
     * Resolves the member's localCollectionId tokens to collection objects, skipping tokens that
     * resolve to nothing and collections flagged deleted. Only the passed object's string is read,
     * not its stored row.
     */
    public <T extends ScbeObject> List<collection> retrieveCollections(T member) {
        List<collection> collectionsJoined = new ArrayList<>();
        if (member.localCollectionId == null || member.localCollectionId.length() == 0) {
            return collectionsJoined;
        }
        // Splitting "\"3\" \"12\" " on spaces gives "\"3\"" and "\"12\"", and each is resolved by
        // retrieveCollectionByFormatId. The blank check skips empty pieces that doubled spaces
        // would produce.
        String[] localCollectionIds = member.localCollectionId.split(" ");
        for (String id : localCollectionIds) {
            if (!id.trim().isEmpty()) {
                collection retCol = retrieveCollectionByFormatId(id);
                if (retCol != null && !retCol.deleted) {
                    collectionsJoined.add(retCol);
                }
            }
        }

        return collectionsJoined;
    }

    /**
     * Chooses the pending-addition or the pending-removal string by isAdded and resolves its
     * tokens the same way. Only collections whose server id is set are kept.
     */
    public <T extends ScbeObject> List<collection> retrieveCollectionsChangesForFavorite(T member, boolean isAdded) {
        List<collection> collectionsWithMovesForFavorite = new ArrayList<>();
        String idsStr = isAdded ? member.localCollectionIdAdded : member.localCollectionIdRemoved;
        if (idsStr == null || idsStr.length() == 0)
            return collectionsWithMovesForFavorite;

        String[] localCollectionIds = idsStr.split(" ");
        for (String id : localCollectionIds) {
            if (id.trim().length() > 0) {
                collection retCol = retrieveCollectionByFormatId(id);
                if (retCol != null && retCol.id != null)
                    collectionsWithMovesForFavorite.add(retCol);
            }
        }
        return collectionsWithMovesForFavorite;
    }

    /**
     * Queries members of one type by the collection's formatted token. The query takes no userId,
     * and an invalid type or a failure yields an empty list.
     */
    public <T extends ScbeObject> List<T> retrieveCollectionMembers(Class<T> classType, collection collectionInstance) {

        List<T> retColMembers = new ArrayList<>();
        if (collectionInstance == null) {
            return retColMembers;
        }
        if (classType != null && classType.getSuperclass() == ScbeObject.class) {
            String name = classType.getSimpleName();
            try {
                List<ScbeDataObject> siLocal = getDb().retrieveCollectionMembers(LocalStorageBackend.formatId(collectionInstance.localId), name);
                retColMembers = ScbeDataObject.scbeDataObjectsToBusinessObjects(siLocal, classType);

            } catch (Exception e) {
                Log.e("LocalStorageBackend", "retrieveCollectionMembers classType: " + name, e);
            }
        }
        return retColMembers;
    }

    public collection retrieveCollectionByFormatId(String id) {
        // Strips the quotes and parses the rest, so "\"12\"" loads collection 12. A token with any
        // other characters throws NumberFormatException to the caller.
        return localScbeObject(collection.class, Integer.parseInt(id.replace("\"", ""))).Data;
    }


    /**
     * Stores the sync time for this type and user. The class check only logs, and execution
     * continues after it.
     */
    public <T extends ScbeObject> void updateLastSyncTime(BigInteger newSyncTime, Class<T> classType) {
        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            Log.e("LocalStorageBackend", "updateLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }

        String name = classType.getSimpleName();

        try {
            getDb().updateLastSyncTime(newSyncTime, name, userId);
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "updateLastSyncTime classType: " + name, e);
        }
    }

    /**
     * Inserts a new sync-time record instead of updating one; the caller chooses which of the two
     * methods applies.
     */
    public <T extends ScbeObject> void insertLastSyncTime(BigInteger newSyncTime, Class<T> classType) {
        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            Log.e("LocalStorageBackend", "insertLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }

        String name = classType.getSimpleName();

        try {
            getDb().insertLastSyncTime(newSyncTime, name, userId);
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "insertLastSyncTime classType: " + name, e);
        }
    }

    /**
     * Starts from zero, so zero is returned when the query throws.
     */
    public <T extends ScbeObject> BigInteger retrieveLastSyncTime(Class<T> classType) {
        if (classType == null || classType.getSuperclass() != ScbeObject.class) {
            Log.e("LocalStorageBackend", "retrieveLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }
        BigInteger lastSyncTime = BigInteger.ZERO;
        String name = classType.getSimpleName();

        try {
            lastSyncTime = getDb().retrieveLastSyncTime(name, userId);

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "retrieveLastSyncTime classType: " + name, e);
        }

        return lastSyncTime;
    }

    /**
     * Removes the given token from the stored pending-removal string and copies the result onto
     * member; id is expected to be a formatId token. The row is written only when the token was
     * present, but Completed is returned whenever the row exists.
     */
    public <T extends ScbeObject> ScbeResponseT<T> updateLocalCollectionRemovedId(T member, String id) {
        ScbeResponseT<T> result = new ScbeResponseT<>();

        String classType = member.getClass().getSimpleName();
        try {
            ScbeDataObject element = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);
            if (element != null) {
                if (element.localCollectionIdRemoved != null) {
                    if (element.localCollectionIdRemoved.contains(id)) {
                        element.localCollectionIdRemoved = element.localCollectionIdRemoved.replace(id, "");
                        member.localCollectionIdRemoved = element.localCollectionIdRemoved;
                        getDb().update(element);
                    }
                }

                result.Status = ScbeResponseStatus.Completed;
                result.Data = member;
            } else {
                result.Data = null;
                result.Status = ScbeResponseStatus.Error;
                result.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                result.ErrorMessage = "Cached Object not found";
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "updateLocalCollectionRemovedId classType: " + classType, e);

            result.Status = ScbeResponseStatus.Error;
            result.ErrorException = e;
            result.ErrorMessage = e.getMessage();
        }

        return result;
    }

    /**
     * Counterpart for the pending-addition string, following the same rules: the row is written
     * only on a change, and Completed is returned whenever the row exists.
     */
    public <T extends ScbeObject> ScbeResponseT<T> updateLocalCollectionAddedId(T member, String id) {
        ScbeResponseT<T> result = new ScbeResponseT<>();

        String classType = member.getClass().getSimpleName();
        try {
            ScbeDataObject element = getDb().retrieveDataObjectByLocalId(member.localId, classType, userId);
            if (element != null) {
                if (element.localCollectionIdAdded != null) {
                    if (element.localCollectionIdAdded.contains(id)) {
                        element.localCollectionIdAdded = element.localCollectionIdAdded.replace(id, "");
                        member.localCollectionIdAdded = element.localCollectionIdAdded;

                        getDb().update(element);
                    }
                }

                result.Status = ScbeResponseStatus.Completed;
                result.Data = member;
            } else {
                result.Data = null;
                result.Status = ScbeResponseStatus.Error;
                result.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                result.ErrorMessage = "Cached Object not found";
            }
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "updateLocalCollectionAddedId classType: " + classType, e);

            result.Status = ScbeResponseStatus.Error;
            result.ErrorException = e;
            result.ErrorMessage = e.getMessage();
        }

        return result;
    }

    /**
     * Rebuilds localCollectionId from the server-side collectionId list. Each server id is mapped
     * to its local collection row, pending removals are left out and pending additions are
     * appended. Example: server ids mapping to local 3 and 7, with removed "\"7\" " and added
     * "\"9\" ", give "\"3\" \"9\" ". Returns true only when the result differs; the member changes
     * in memory only.
     */
    public <T extends ScbeObject> boolean updateLocalCollectionId(T member) {
        // With both sources empty there is nothing to rebuild, so localCollectionId is left as it
        // is.
        if ((member.localCollectionId == null || member.localCollectionId.length() == 0) &&
                (member.collectionId == null || member.collectionId.size() == 0)) {
            return false;
        }

        String colIds = "";
        if (member.collectionId != null) {
            Iterator it = member.collectionId.iterator();
            while (it.hasNext()) {
                String collId = (String) it.next();
                ScbeDataObject colObj = getDb().retrieveDataObjectByScbeId(ScbeClient.FilterOptions.None, collId, collection.class.getSimpleName(), userId);
                // Server ids with no local collection row are skipped.
                if (colObj != null) {
                    if (member.localCollectionIdRemoved != null) {
                        if (member.localCollectionIdRemoved.contains(formatId(colObj.localId))) {

                            continue;
                        }
                    }
                    colIds += formatId(colObj.localId);
                }
            }
        }

        if (member.localCollectionIdAdded != null) {
            colIds += member.localCollectionIdAdded;
        }

        // An empty result compared with a null localCollectionId counts as a change, so the field
        // becomes "" and true is returned.
        if (!colIds.equals(member.localCollectionId)) {

            member.localCollectionId = colIds;
            return true;
        }

        return false;
    }

    /**
     * Switches the user scope for every later call. The cache is not cleared here.
     */
    public void setUserId(String inputUserId) {
        userId = inputUserId;
    }

    /**
     * Null or empty ids are not saved, so an empty current id never overwrites the saved one.
     */
    public void backupLoginUserId() {
        if (userId != null && !userId.isEmpty()) {
            savedUserId = userId;
        }
    }

    /**
     * Leaves userId unchanged when nothing has been saved.
     */
    public void restoreLoginUserId() {
        if (savedUserId != null && !savedUserId.isEmpty()) {
            userId = savedUserId;
        }
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Recomputes localCollectionId for every stored object of the type and writes back only the
     * ones that changed, through update(List), which also caches them. That update's response is
     * not read; when nothing changed, update rejects the empty list and nothing is written.
     */
    public <T extends ScbeObject> void syncServerCollectionInfoToDevice(Class<T> classType) {

        String name = classType.getSimpleName();

        try {
            List<ScbeDataObject> siLocal = getDb().retrieveAll(ScbeClient.FilterOptions.None, name, userId);
            List<T> members = ScbeDataObject.scbeDataObjectsToBusinessObjects(siLocal, classType);

            List<T> localIdUpdates = new ArrayList<>();
            for (T member : members) {
                if (updateLocalCollectionId(member)) {

                    localIdUpdates.add(member);
                }
            }
            update(localIdUpdates);
        } catch (Exception e) {
            Log.e("LocalStorageBackend", "syncServerCollectionInfoToDevice classType: " + name, e);
        }
    }

    /**
     * Counts rows in the main objects table only. FilterOptions.Deleted passes true as the deleted
     * flag, and every other option passes false.
     */
    public <T extends ScbeObject> int count(Class<T> classType, ScbeClient.FilterOptions filterOptions) {
        String name = classType.getSimpleName();

        int count = 0;
        try {
            boolean isDeleted = filterOptions == ScbeClient.FilterOptions.Deleted;

            count = getDb().count(isDeleted, name, userId, LocalStorageSQLite.ScbeSQLiteTables.ScbeDataObjects);

        } catch (Exception e) {
            Log.e("LocalStorageBackend", "count classType: " + name, e);
        }

        return count;
    }

    /**
     * Delegates to the database's cleanUp. The static cache is left as it is.
     */
    public void cleanUp() {
        getDb().cleanUp();
    }

    /**
     * The single accessor through which every method here reaches the database.
     */
    public LocalStorageSQLite getDb() {
        return db;
    }

    // endregion
}
