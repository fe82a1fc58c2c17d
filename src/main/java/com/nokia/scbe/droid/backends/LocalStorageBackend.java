/*
 * Stores the current user's business objects as ScbeDataObject rows in a LocalStorageSQLite
 * database and serves create, read, update, delete and collection-membership requests, returning
 * response objects rather than throwing. Each call converts between business objects and data
 * objects and scopes its query by the class's simple name and, in most lookups, by the userId
 * field. A static map of weak references keyed by clientId lets update hand back the caller's
 * in-memory instance; entries are dropped per object, per type or all at once by delete,
 * deleteUserData and clearBusinessObjectInCache. Collection membership is kept as space-separated
 * formatId tokens in three strings per object: current local memberships, additions absent from
 * the object's collectionId list, and pending removals of entries that are in it. Methods
 * returning a response report database failures as an Error status with the exception and its
 * message, while several helpers log the failure and return a default.
 */
package com.nokia.scbe.droid.backends;

import android.content.Context;
import android.util.Log;

import com.nokia.scbe.droid.ScbeClient;
import com.nokia.scbe.droid.ScbeListResponse;
import com.nokia.scbe.droid.ScbeMultiCreateResponse;
import com.nokia.scbe.droid.ScbeResponse;
import com.nokia.scbe.droid.ScbeResponseBase;
import com.nokia.scbe.droid.ScbeResponseT;
import com.nokia.scbe.droid.datamodel.IScbeChildObject;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.nokia.scbe.droid.datamodel.collection;
import com.nokia.scbe.droid.util.ScbeResultNotFoundException;
import com.nokia.scbe.droid.util.Util;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements crud backend using the local SQLite database.
 * Business objects are kept in a static cache of weak references keyed by clientId.
 * To avoid inconsistent data between the cached objects and the local db, whoever
 * calls the setUserId method should call the clearBusinessObjectInCache method.
 */
public class LocalStorageBackend implements IScbeBackend{
    private static final String logTag = LocalStorageBackend.class.getSimpleName();
    //Hold the business objects for all types
    private static Map<String, WeakReference<ScbeObject>> businessObjectCache = new HashMap<String, WeakReference<ScbeObject>>();
    /**
     * The one database helper for this instance, created in the constructor; every database call
     * in the class reaches it through getDb.
     */
    private final LocalStorageSQLite sqliteDb;

    //Contains the current android client login user Id
    private String userId;

    /**
     * Filled only by backupLoginUserId and read only by restoreLoginUserId; a null or empty userId
     * is never stored here, so a later logout cannot wipe a saved backup.
     */
    private String backupUserId;

    /**
     *Constructor
     * @param context Android application context
     */
    public LocalStorageBackend(Context context){
        // Same as the two-argument constructor with reloadInMemoryDatabase set to false.
        sqliteDb = new LocalStorageSQLite(context, false);
    }

    /**
     * Optional constructor.
     * @param context Android application context
     * @param reloadInMemoryDatabase flag passed on to the LocalStorageSQLite database
     */
    public LocalStorageBackend(Context context, boolean reloadInMemoryDatabase){
        sqliteDb = new LocalStorageSQLite(context, reloadInMemoryDatabase);
    }

    //Purge any cached objects that has been collected by garbage collection
    private static void purgeGarbageCollectedCache(){
        try {
            // Every cache method locks the map itself, because HashMap is not thread-safe and the
            // map is static, shared by all instances.
            synchronized (businessObjectCache) {
                // Entries are removed through the iterator, which avoids a
                // ConcurrentModificationException from changing the map during the walk.
                Iterator<WeakReference<ScbeObject>> values = businessObjectCache.values().iterator();
                while(values.hasNext() ){
                    WeakReference<ScbeObject> value = values.next();
                    if(value == null || value.get() == null){
                        values.remove();
                    }
                }
            }
        }catch (Exception ex){
            Log.e(logTag, "cleanupBusinessObjectCacheFromGarbage ",ex);
        }
    }

    //Deletes all items in cache.
    public static void clearBusinessObjectInCache(){
        try{
            synchronized (businessObjectCache) {
                // Live entries go too, not only collected ones; later update calls put objects
                // back under their clientId.
                businessObjectCache.clear();
            }
        }catch (Exception ex){
            Log.e(logTag, "clearBusinessObjectInCache",ex);
        }
    }

    //Removes cached items of a given type
    public static <T extends ScbeObject> void clearBusinessObjectsInCacheByType(Class<T> classType){
        try{
            synchronized (businessObjectCache) {
                Iterator<WeakReference<ScbeObject>> values = businessObjectCache.values().iterator();
                while(values.hasNext() ){
                    WeakReference<ScbeObject> value = values.next();
                    // Stale and null references are dropped along the way, the same as
                    // purgeGarbageCollectedCache does.
                    if (value == null || value.get() == null) {
                        values.remove();
                        continue;
                    }
                    // The referent is read once into a local so the null check and the class check
                    // see the same object; the collector may clear it between the earlier get
                    // calls.
                    ScbeObject obj = value.get();
                    // Matches the exact runtime class with equals, so cached instances of a
                    // subclass of classType are kept.
                    if (obj != null && classType.equals(obj.getClass())) {
                        values.remove();
                    }
                }
            }
        }catch (Exception ex){
            Log.e(logTag, "clearBusinessObjectInCacheByType " + classType.getSimpleName(),ex);
        }
    }

    //Helper method to return collection id as string
    public static String formatId(int collectionSqliteId) {
        // Builds one membership token: 7 becomes a double quote, 7, a double quote and a trailing
        // space. The quotes stop a contains check for 7 from matching inside 17, and the trailing
        // space lets tokens be appended to each other and later split apart on spaces. Locale.US
        // keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "\"%d\" ", collectionSqliteId);
    }

    /**
     * Returns the live cached instance for clientID, or null when the key is absent or its
     * referent has been collected; in that case the key is removed so the map does not keep a dead
     * entry. The cast to T is unchecked, so a wrong type only shows up as a ClassCastException at
     * the caller's assignment.
     */
    public static <T extends ScbeObject> T getBusinessObjectFromCache(String clientID){
        T toReturn = null;
        try{
            synchronized (businessObjectCache) {
                WeakReference<ScbeObject> wr = businessObjectCache.get(clientID);
                if (wr != null && wr.get() != null) {
                    toReturn = (T) wr.get();
                } else {
                    businessObjectCache.remove(clientID);
                }
            }
        }catch (Exception ex){
            Log.e(logTag, "getBusinessObjectFromCache " + clientID, ex);
            toReturn = null;
        }
        return toReturn;
    }

    /**
     * Purges collected entries before each insert so dead references do not pile up, then stores a
     * new weak reference, replacing any earlier entry for clientID. The cache alone never keeps an
     * object from being collected.
     */
    public static <T extends ScbeObject> void putBusinessObjectInCache(String clientID, T businessObject ){
        try{
            purgeGarbageCollectedCache();
            synchronized (businessObjectCache){
                WeakReference<ScbeObject> ref = new WeakReference<ScbeObject>(businessObject);
                businessObjectCache.put(clientID, ref);
            }
        }catch (Exception ex){
            Log.e(logTag, "putBusinessObjectInCache " + clientID,ex);
        }
    }

    //Removes object by clientId from business object cache
    public static void removeBusinessObjectFromCache(String clientID){
        // Removing a key that is not present leaves the map unchanged.
        try{
            synchronized (businessObjectCache) {
                businessObjectCache.remove(clientID);
            }
        }catch (Exception ex){
            Log.e(logTag, "removeBusinessObjectFromCache " + clientID, ex);
        }
    }

    /**
     * Records business as a member of collection in the local database and returns the same
     * business instance with its three collection strings set to match the stored row. A null
     * argument gives a null-pointer response; an unregistered collection or object, or an object
     * already holding the token, gives an illegal-argument response, and nothing is written in
     * those cases.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> addToCollection(collection collection, T business){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        if(collection == null || business == null){
            toReturn = Util.nullPointerResponseT("Attempting to use null object(s)");
            return toReturn;
        }
        //get class name
        String classType = business.getClass().getSimpleName();
        try{
            //check if the collection is already registered
            ScbeDataObject dbCollection = getDb().retrieveDataObjectByLocalId(collection.localId, collection.class.getSimpleName(), userId);
            if (dbCollection == null) {
                toReturn = Util.illegalArgumentResponseT("Attempting to add to Collection that has not been registered");
                return toReturn;
            }
            //Check if the object is registered
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(business.localId, classType, userId);
            if (dbObject == null) {
                toReturn = Util.illegalArgumentResponseT("Attempting to add an object to Collection, but object has not been registered");
                return toReturn;
            }
            //Check if the object is already added to collection
            if (business.localCollectionId != null && business.localCollectionId.contains(formatId(collection.localId))) {
                toReturn = Util.illegalArgumentResponseT("Attempting to add an object to Collection that already contains this object");
                return toReturn;
            }
            //Update the localCollectionId
            if (dbObject.localCollectionId == null) {
                dbObject.localCollectionId = formatId(collection.localId);
            } else {
                if (!dbObject.localCollectionId.contains(formatId(collection.localId))) {
                    dbObject.localCollectionId +=  formatId(collection.localId);
                }
            }
            // Copies the row's string back so the returned object matches what gets written.
            business.localCollectionId = dbObject.localCollectionId;
            //Update the newly added local collection
            if (business.collectionId == null || !business.collectionId.contains(collection.id)) {
                if (dbObject.localCollectionIdAdded == null) {
                    dbObject.localCollectionIdAdded = formatId(collection.localId);
                    business.localCollectionIdAdded = dbObject.localCollectionIdAdded;
                } else {
                    if (!dbObject.localCollectionIdAdded.contains(formatId(collection.localId))) {
                        dbObject.localCollectionIdAdded += formatId(collection.localId);
                        business.localCollectionIdAdded = dbObject.localCollectionIdAdded;
                    }
                }
            }
            //Update the removed local collectionId
            if (dbObject.localCollectionIdRemoved != null && dbObject.localCollectionIdRemoved.contains(formatId(collection.localId))) {
                dbObject.localCollectionIdRemoved = dbObject.localCollectionIdRemoved.replace(formatId(collection.localId), "");
                business.localCollectionIdRemoved = dbObject.localCollectionIdRemoved;
            }
            // All three strings are written together in this single row update.
            getDb().update(dbObject);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            toReturn.Data = business;
        }catch (Exception ex){
            Log.e(logTag,"addToCollection member classType: " + classType ,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Saves userId for a later restoreLoginUserId; when no user is set the call does nothing, so
     * an earlier backup survives.
     */
    public void backupLoginUserId(){
        if(userId != null && !userId.isEmpty()){
            backupUserId = userId;
        }
    }

    /**
     * Delegates to the database helper; the static object cache is not cleared here.
     */
    public void cleanUp(){
        getDb().cleanUp();
    }

    /**
     * Counts this user's rows of the class's type in the ScbeDataObjects table. Only
     * FilterOptions.Deleted sets the deleted flag; any other option, null included, counts with it
     * false. A failed query returns 0, the same as an empty result.
     */
    public <T extends ScbeObject> int count(Class<T> theClass, ScbeClient.FilterOptions flag){
        int toReturn = 0;
        String classType = theClass.getSimpleName();
        try{
            boolean deletedFlag = flag == ScbeClient.FilterOptions.Deleted;
            toReturn = getDb().count(deletedFlag, classType, userId, LocalStorageSQLite.ScbeSQLiteTables.ScbeDataObjects);
        }catch (Exception ex){
            Log.e(logTag,"count classType: " + classType,ex);
        }
        return toReturn;
    }

    public <T extends ScbeObject> int countLocallyModified(Class<T> theClass){
        int toReturn = 0;
        String classType = theClass.getSimpleName();
        try{
            // A failure is logged and 0 returned, which callers cannot tell apart from having no
            // locally modified rows.
            toReturn = getDb().countLocallyModified(classType, userId);
        }catch (Exception ex){
            Log.e(logTag,"countLocallyModified classType: " + classType,ex);
        }
        return toReturn;
    }

    /**
     * Deletes the row for business.localId after confirming it exists for this class and the
     * current userId, then drops the cache entry. A localId of 0 marks an object that was never
     * registered and is rejected before any query.
     */
    @Override
    public <T extends ScbeObject> ScbeResponse delete(T business){
        ScbeResponse toReturn = new ScbeResponse();
        if(business == null){
            toReturn = Util.nullPointerResponseT("Attempting to delete null object");
            return toReturn;
        }
        //Checks if the object is registered
        if(business.localId == 0){
            toReturn = Util.illegalArgumentResponseT("Attempting to delete non-registered object");
            return toReturn;
        }
        String classType = business.getClass().getSimpleName();
        try{
            //Checks the local db for the object
            ScbeDataObject record = getDb().retrieveDataObjectByLocalId(business.localId, classType, userId);
            if(record != null){
                getDb().delete(business.localId);
                // Uses the clientId read from the stored row, so the cache entry removed is the
                // one for the deleted row.
                removeBusinessObjectFromCache(record.clientId);
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            }else{
                //Object not found
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag, "delete classType: " + classType ,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Accepts only classes whose direct superclass is ScbeObject; a null class or a deeper
     * subclass gets the same illegal-argument response.
     */
    @Override
    public <T extends ScbeObject> ScbeResponse deleteUserData(Class<T> userClass){
        ScbeResponse toReturn = new ScbeResponse();
        if(userClass == null || userClass.getSuperclass() != ScbeObject.class){
            toReturn = Util.illegalArgumentResponse("Attempting to use class that's not extending ScbeObject class");
            return toReturn;
        }
        String classType = userClass.getSimpleName();
        try{
            // Rows go first and the cache second, so cached instances of this exact class are
            // dropped only after the database delete returns; if it throws, the cache is left as
            // it was.
            getDb().deleteUserData(classType, userId);
            clearBusinessObjectsInCacheByType(userClass);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
        }catch (Exception ex){
            Log.e(logTag,"deleteUserData classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    public LocalStorageSQLite getDb(){
        return sqliteDb;
    }

    public String getUserId(){
        return userId;
    }

    /**
     * This method inserts the last sync time for the given class type
     *
     * @param syncTime  sync time
     * @param classType class type
     * @param <T>       class type
     */
    public <T extends ScbeObject> void insertLastSyncTime(BigInteger syncTime, Class<T> classType) {
        if(classType == null || classType.getSuperclass() != ScbeObject.class){
            Log.e(logTag,"insertLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }
        // The class's simple name is the key for the sync time, paired with the current userId;
        // retrieveLastSyncTime and updateLastSyncTime use the same pair.
        String sciTableId = classType.getSimpleName();
        try {
            getDb().insertLastSyncTime(syncTime, sciTableId, userId);
        } catch (Exception e) {
            Log.e(logTag,"insertLastSyncTime classType: " + sciTableId,e);
        }
    }

    /**
     * Gets the business object from the local sqlite by internal id
     * @param businessObjectClass ScbeObject class type
     * @param id ScbeObject internal id
     * @param <T> extends ScbeObject
     * @return ScbeResponseT
     */
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> businessObjectClass, int id) {
        // Looks the row up by its local id within the class and current userId, then converts it
        // with toBusinessObject; a miss gives Error with ScbeResultNotFoundException and null
        // Data, not a Completed response.
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        String classType = businessObjectClass.getSimpleName();
        try{
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(id, classType, userId);
            if(dbObject != null){
                toReturn.Data = (T)dbObject.toBusinessObject(businessObjectClass);
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"localScbeObject by id: " + id + "classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Gets the business object from the local sqlite by client id
     * @param businessObjectClass ScbeObject class type
     * @param clientID ScbeObject client id
     * @param <T> extends ScbeObject
     * @return ScbeResponseT
     */
    public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> businessObjectClass, String clientID) {
        // Same flow as the local-id lookup, but keyed by clientId.
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        String classType = businessObjectClass.getSimpleName();
        try{
            ScbeDataObject dbObject = getDb().retrieveDataObjectByClientId(clientID, classType, userId);
            if(dbObject != null){
                toReturn.Data = (T)dbObject.toBusinessObject(businessObjectClass);
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"localScbeObject by clientId: " + clientID + "classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Registers the whole list with one insertList call. The list is scanned first, and any
     * element with a positive localId rejects the call before anything is converted or inserted.
     */
    @Override
    public <T extends ScbeObject> ScbeMultiCreateResponse<T> register(List<T> listToRegister){
        ScbeMultiCreateResponse<T> toReturn = new ScbeMultiCreateResponse<T>();
        //Make sure that the items of the list doesn't contain already registered objects
        for(T business: listToRegister){
            if(business.localId > 0){
                toReturn = Util.illegalArgumentMultiCreateResponse("Attempting to register already registered object");
                return toReturn;
            }
        }
        try{
            //set the creator of objects
            List<ScbeDataObject> dbList = new ArrayList<ScbeDataObject>();
            for(T business: listToRegister){
                // Each object is stamped with the current userId as creator before conversion, so
                // the stored row carries it.
                business.creatorId = userId;
                ScbeDataObject dbObject = ScbeDataObject.businessObjectToScbeDataObject(business);
                dbList.add(dbObject);
            }
            //insert the list to db
            getDb().insertList(dbList);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            //Update the cached objects with localId
            for(ScbeDataObject dbObject : dbList){
                // Data is filled from the cache by clientId, not from listToRegister, so the
                // returned instances are whatever the cache holds for those clientIds. The localId
                // read from each data object after insertList is copied onto that instance.
                T business = getBusinessObjectFromCache( dbObject.clientId);
                business.localId = dbObject.localId;
                toReturn.Data.add(business);
            }
        }catch (Exception ex){
            Log.e(logTag,"registerMC",ex);
            // After a failure every clientId from the input list is evicted, so no object from a
            // failed batch stays cached.
            for(T business: listToRegister){
                removeBusinessObjectFromCache(business.clientId);
            }
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Inserts one unregistered object and copies the localId the row gets from insertOne back onto
     * it. The object is rejected when it is null, already has a positive localId, or reports
     * isIdSetBeforeRegister true while its id is null or empty.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> register(T businessObject){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        try{
            if(businessObject == null){
                toReturn = Util.nullPointerResponseT("Attempting to register null object");
                return toReturn;
            }
            if(businessObject.localId > 0){
                //already registered object
                toReturn = Util.illegalArgumentResponseT("Attempting to register already registered object");
                return toReturn;
            }
            if(businessObject.isIdSetBeforeRegister() && (businessObject.id == null || businessObject.id.isEmpty())){
                //Attempting to register with id set manually before register
                toReturn = Util.illegalArgumentResponseT("Attempting to register an object for which id property must be set");
                return toReturn;
            }
            //Set the creator and convert to Data Object to insert
            businessObject.creatorId = userId;
            ScbeDataObject dbObject = ScbeDataObject.businessObjectToScbeDataObject(businessObject);
            getDb().insertOne(dbObject);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            businessObject.localId = dbObject.localId;
            toReturn.Data = businessObject;
        }catch (Exception ex){
            Log.e(logTag, "register", ex);
            // Evicts the object's clientId, so a failed register leaves no cache entry under it.
            removeBusinessObjectFromCache(businessObject.clientId);
            toReturn.ErrorException = ex;
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Mirror of addToCollection. Both objects must be registered and the caller's
     * localCollectionId must hold the collection's token. The token then leaves the current and
     * added strings, and when the object's collectionId list names the collection it is queued in
     * the removed string.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(collection collection, T business){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        if(collection == null || business == null){
            toReturn = Util.nullPointerResponseT("Attempting to use null object(s)");
            return toReturn;
        }
        //Get class type
        String classType = business.getClass().getSimpleName();
        try{
            //Checks that the collection is registered
            ScbeDataObject dbCollection = getDb().retrieveDataObjectByLocalId(collection.localId, collection.class.getSimpleName(), userId);
            if (dbCollection == null) {
                toReturn = Util.illegalArgumentResponseT("Attempting to remove from Collection that has not been registered");
                return toReturn;
            }
            //Checks that the object is registered
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(business.localId, classType, userId);
            if (dbObject == null) {
                toReturn = Util.illegalArgumentResponseT("Attempting to remove an object from Collection, but object has not been registered");
                return toReturn;
            }
            //Check that the object is currently added to collection
            if (business.localCollectionId == null || !business.localCollectionId.contains(formatId(collection.localId))) {
                toReturn = Util.illegalArgumentResponseT("Attempting to remove an object from Collection that does not contain this object");
                return toReturn;
            }
            //Update removed collection
            if (dbObject.localCollectionId != null && dbObject.localCollectionId.contains(formatId(collection.localId))) {
                dbObject.localCollectionId = dbObject.localCollectionId.replace(formatId(collection.localId), "");
                business.localCollectionId = dbObject.localCollectionId;
            }
            //Updated local added collection id
            if (dbObject.localCollectionIdAdded != null && dbObject.localCollectionIdAdded.contains(formatId(collection.localId))) {
                dbObject.localCollectionIdAdded = dbObject.localCollectionIdAdded.replace(formatId(collection.localId), "");
                business.localCollectionIdAdded = dbObject.localCollectionIdAdded;
            }
            //Update local removed collection id
            if (business.collectionId != null && business.collectionId.contains(collection.id)) {
                if (dbObject.localCollectionIdRemoved == null) {
                    dbObject.localCollectionIdRemoved = formatId(collection.localId);
                    business.localCollectionIdRemoved = dbObject.localCollectionIdRemoved;
                } else {
                    if (!dbObject.localCollectionIdRemoved.contains(formatId(collection.localId))) {
                        dbObject.localCollectionIdRemoved += formatId(collection.localId);
                        business.localCollectionIdRemoved = dbObject.localCollectionIdRemoved;
                    }
                }
            }
            getDb().update(dbObject);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            toReturn.Data = business;
        }catch (Exception ex){
            Log.e(logTag,"removeFromCollection member classType: " + classType ,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Restores the saved user only when a backup exists; otherwise userId keeps its current value,
     * which may be null.
     */
    public void restoreLoginUserId(){
        if(backupUserId != null && !backupUserId.isEmpty()){
            userId = backupUserId;
        }
    }

    @Override
    public <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> theClass, ScbeClient.FilterOptions flag){
        ScbeListResponse<T> toReturn = new ScbeListResponse<T>();
        // Like deleteUserData, only classes whose direct superclass is ScbeObject are accepted.
        if(theClass == null || theClass.getSuperclass() != ScbeObject.class){
            toReturn = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
            return toReturn;
        }
        String classType = theClass.getSimpleName();
        try{
            List<ScbeDataObject> dbObjects = getDb().retrieveAll(flag, classType, userId);
            toReturn.Data = ScbeDataObject.scbeDataObjectsToBusinessObjects(dbObjects, theClass);
            //Filter by parent if its set
            if(flag == ScbeClient.FilterOptions.ChildOfParent && ScbeObject.isAChild(theClass)){
                List<T> updatedList = new ArrayList<T>();
                for(ScbeObject object : toReturn.Data){
                    T castedObject = (T)object;
                    // The cast to IScbeChildObject depends on isAChild having confirmed the class
                    // above.
                    Parent objParent = ((IScbeChildObject)castedObject).getParent();
                    if(objParent != null && (objParent.id.equals(ScbeClient.parentFilterId) &&
                            objParent.type.equals(ScbeClient.parentFilterType))){
                        updatedList.add(castedObject);
                    }
                }
                toReturn.Data = updatedList;
            }
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
        }catch (Exception ex){
            Log.e(logTag,"retrieveAll classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    @Override
    public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> theClass, String Id){
        // Uses FilterOptions.None for the lookup.
        return retrieveById(theClass, Id, ScbeClient.FilterOptions.None);
    }

    public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> theClass, String id, ScbeClient.FilterOptions flag){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        if(theClass == null || theClass.getSuperclass() != ScbeObject.class){
            toReturn = Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
            return toReturn;
        }

        // A null id gives a null-pointer response and an empty one an illegal-argument response;
        // the inner branches split the combined check into those two cases.
        if(id == null || id.length() == 0){
            if(id == null){
                toReturn = Util.nullPointerResponseT("Attempting to query for null Scbe Id");
            }else if(id.isEmpty()){
                toReturn = Util.illegalArgumentResponseT("Attempting to query for empty Scbe Id");
            }
            return toReturn;
        }

        String classType = theClass.getSimpleName();
        try{
            // Lookup is by the server-side id string, not localId, within the class and current
            // userId, with flag passed to the database.
            ScbeDataObject dbObject = getDb().retrieveDataObjectByScbeId(flag, id, classType, userId);
            if(dbObject != null){
                toReturn.Data = (T) dbObject.toBusinessObject(theClass);
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"retrieveById classType: " + classType + " id: " + id,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Reverses formatId for one token: the quotes are stripped and the digits parsed, so the
     * quoted 12 gives localId 12. The token must not keep its trailing space, since
     * Integer.parseInt rejects it, which is why callers split on spaces first; a non-numeric token
     * throws NumberFormatException to the caller. Data is null when no collection row exists for
     * the current user.
     */
    public collection retrieveCollectionByFormatId(String formatLocalId){
        String id = formatLocalId.replace("\"", "");
        return (collection) localScbeObject(collection.class, Integer.parseInt(id)).Data;
    }

    /**
     * Returns the members of passed Collection from the local DB
     * @param classOfMembers The class of the collection members to retrieve
     * @param c  The collection which members are retrieved from local cache DB
     * @param <T> Extends ScbeObject.
     * @return List of <T></T>
     */
    public <T extends ScbeObject> List<T> retrieveCollectionMembers(Class<T> classOfMembers, collection c){
        // Returns an empty list, never null, for a null collection, a class failing the ScbeObject
        // check, or a failed query.
        List<T> toReturn = new ArrayList<T>();
        if(c == null || classOfMembers == null || classOfMembers.getSuperclass() != ScbeObject.class){
            return toReturn;
        }
        String classType = classOfMembers.getSimpleName();
        try{
            // Members are found by the collection's formatId token together with the member class
            // name.
            List<ScbeDataObject> members =  getDb().retrieveCollectionMembers(formatId(c.localId), classType);
            toReturn = ScbeDataObject.scbeDataObjectsToBusinessObjects(members, classOfMembers);
        }catch (Exception ex){
            Log.e(logTag, "retrieveCollectionMembers classType: " + classType, ex);
        }
        return toReturn;
    }

    //Get the collections of an object
    //Return list of collection
    public <T extends ScbeObject> List<collection> retrieveCollections(T business){
        // An object with a null or empty localCollectionId yields an empty list without any query.
        List<collection> toReturn = new ArrayList<collection>();
        //Processing collections only if business object has a localCollectionId
        if(business.localCollectionId != null && business.localCollectionId.length() != 0){
            //Split them by space into array of strings
            String[] identifiers = business.localCollectionId.split(" ");
            //Loop through them retrieving the collections from the local DB
            for(String s: identifiers) {
                // Splitting on single spaces leaves the quoted tokens; blank pieces are skipped.
                // Collections that are missing or flagged deleted are left out, so the list can be
                // shorter than the token count.
                if (!s.trim().isEmpty()) {
                    collection theCollection = retrieveCollectionByFormatId(s);
                    if (theCollection != null && !theCollection.deleted)
                        toReturn.add(theCollection);
                }
            }
        }
        return toReturn;
    }

    //Returns the added or removed collection changes
    //
    // business the object that contains the collection changes
    // ScbeIsAdded specify if the method returns added collections or removed collections
    // Returns list of changed collections retrieved from the local DB.
    public <T extends ScbeObject> List<collection> retrieveCollectionsChangesForFavorite(T business, boolean ScbeIsAdded){
        ArrayList<collection> toReturn = new ArrayList<collection>();
        // ScbeIsAdded true selects the pending additions, false the pending removals.
        String changeList = ScbeIsAdded ? business.localCollectionIdAdded : business.localCollectionIdRemoved;
        if(changeList != null && changeList.length() != 0){
            String [] identifiers = changeList.split(" ");
            for(String s: identifiers){
                if (s.trim().length() > 0){
                    collection c = retrieveCollectionByFormatId(s);
                    // Only collections with a non-null server id are returned; deleted collections
                    // are not filtered here, unlike retrieveCollections.
                    if(c != null && c.id != null ){
                        toReturn.add(c);
                    }
                }
            }
        }
        return toReturn;
    }

    /**
     * This method retrieves the last sync time for the given class type
     * @param classType class type
     * @param <T> class type
     */
    public <T extends ScbeObject> BigInteger retrieveLastSyncTime(Class<T> classType){
        if(classType == null || classType.getSuperclass() != ScbeObject.class){
            Log.e(logTag,"retrieveLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }
        // Starts at BigInteger.ZERO, so a failed query returns zero.
        BigInteger toReturn = BigInteger.ZERO;
        String sciTableId = classType.getSimpleName();
        try {
            toReturn = getDb().retrieveLastSyncTime(sciTableId, userId);
        } catch (Exception e) {
            Log.e(logTag,"retrieveLastSyncTime classType: " + sciTableId,e );
        }
        return toReturn;
    }

    /**
     * Returns a list of favorites from the local cache with collection change
     * @param classObj   The class of the returned favorites; if it is null or does not
     *                   extend ScbeObject an empty list is returned.
     */
    public <T extends ScbeObject> List<T> retrieveLocalFavsWithCollectionChanges(Class<T> classObj){
        List<T> toReturn = new ArrayList<T>();
        // A null class or one whose direct superclass is not ScbeObject gives an empty list with
        // no query.
        if(classObj == null || classObj.getSuperclass() != ScbeObject.class){
            return toReturn;
        }
        String classType = classObj.getSimpleName();
        try{
            // Rows are selected by class name alone; a failed query leaves the empty list in
            // place.
            List<ScbeDataObject> objects = getDb().retrieveLocalWithCollectionChanges(classType);
            toReturn = ScbeDataObject.scbeDataObjectsToBusinessObjects(objects, classObj);
        }catch (Exception ex){
            Log.e(logTag, "retrieveLocalFavsWithCollectionChanges classType: " + classType,ex);
        }
        return toReturn;
    }

    public <T extends ScbeObject> ScbeListResponse<T> retrieveLocallyModified(Class<T> theClass){
        ScbeListResponse<T> toReturn = new ScbeListResponse<T>();
        // Converts whatever rows the database helper reports as locally modified for this class
        // and the current userId.
        String classType = theClass.getSimpleName();
        try{
            List<ScbeDataObject> dbObjects = getDb().retrieveLocallyModified(classType, userId);
            toReturn.Data = ScbeDataObject.scbeDataObjectsToBusinessObjects(dbObjects, theClass);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
        }catch (Exception ex){
            Log.e(logTag,"retrieveLocallyModified classType: " + classType ,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    //Sets the current login user id
    public void setUserId(String loginId){
        // Changes which user's rows every later query reads and writes; the cache is left
        // untouched here.
        userId = loginId;
    }

    //Recomputes the local collection ids of all objects of the given type
    //and stores the changed objects in the local DB
    public <T extends ScbeObject> void syncServerCollectionInfoToDevice(Class<T> theClass){
        // Recomputes localCollectionId for every object of the class with updateLocalCollectionId
        // and writes back only those whose value changed, through the list update. When nothing
        // changed, update receives an empty list and returns an illegal-argument response that is
        // ignored here, so nothing is written.
        String classType = theClass.getSimpleName();
        try{
            List<ScbeDataObject> dbObjects = getDb().retrieveAll(ScbeClient.FilterOptions.None, classType, userId);
            List<T> businessObjects = ScbeDataObject.scbeDataObjectsToBusinessObjects(dbObjects, theClass);
            List<T> updatedList = new ArrayList<T>();
            //Getting the local collection identifiers
            for(T object : businessObjects){
                if(updateLocalCollectionId(object)){
                    updatedList.add(object);
                }
            }
            update(updatedList);
        }catch (Exception ex){
            Log.e(logTag,"syncServerCollectionInfoToDevice classType: " + classType, ex);
        }
    }

    /**
     * Validates the whole list before any write: null or empty is rejected, and any element with
     * localId 0 fails the call. Every element is looked up under the class name of the first
     * element, so all elements are treated as that one type.
     */
    public <T extends ScbeObject> ScbeResponse update(List<T> listBusinessObject){
        ScbeMultiCreateResponse<T> toReturn = new ScbeMultiCreateResponse<T>();
        //Check the list is valid
        if(listBusinessObject == null || listBusinessObject.size() == 0){
            if(listBusinessObject == null){
                toReturn = Util.nullPointerMultiCreateResponse("Attempting to update null List object");
            }else{
                toReturn = Util.illegalArgumentMultiCreateResponse("Attempting to update empty list object");
            }
            return toReturn;
        }

        //Make sure that the items of the list doesn't contain non-registered objects
        for(T business: listBusinessObject){
            if(business.localId == 0){
                //Object is not registered
                toReturn = Util.illegalArgumentMultiCreateResponse("Attempting to update non-registered object");
                return toReturn;
            }
        }

        //get class name
        String classType = listBusinessObject.get(0).getClass().getSimpleName();
        try{
            //Update all objects locally
            List<ScbeDataObject> dbList = new ArrayList<ScbeDataObject>();
            // Each row is loaded and merged with syncWithBusinessObject; the first missing row
            // ends the call with a not-found Error before updateList runs, so no row from the list
            // is written.
            for(T business: listBusinessObject){
                ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(business.localId, classType, userId);
                if(dbObject != null){
                    dbObject.syncWithBusinessObject(business);
                    dbList.add(dbObject);
                }else{
                    //Object not found
                    toReturn.Data = null;
                    toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                    toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                    toReturn.ErrorMessage = "Cached Object not found";
                    return toReturn;
                }
            }
            // Cache entries are refreshed only after updateList returns; on failure every clientId
            // in the list is evicted instead, so the cache never holds an object from a failed
            // batch.
            getDb().updateList(dbList);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
            toReturn.Data = listBusinessObject;
            //Add the objects to cache
            for (T business : listBusinessObject) {
                putBusinessObjectInCache(business.clientId, business);
            }
        }catch (Exception ex){
            Log.e(logTag, "updateMulti classType: " + classType, ex);
            for(T business: listBusinessObject){
                removeBusinessObjectFromCache(business.clientId);
            }
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Loads the row by localId, merges the business fields into it with syncWithBusinessObject,
     * writes it, then caches businessObject under the row's clientId so getBusinessObjectFromCache
     * returns this instance afterwards. An unregistered object, localId 0, is rejected before any
     * query.
     */
    @Override
    public <T extends ScbeObject> ScbeResponseT<T> update(T businessObject){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        if(businessObject == null){
            toReturn = Util.nullPointerResponseT("Attempting to update null object");
            return toReturn;
        }
        //Checks that the object is registered
        if(businessObject.localId == 0){
            toReturn = Util.illegalArgumentResponseT("Attempting to update non-registered object");
            return toReturn;
        }
        //get class name
        String classType = businessObject.getClass().getSimpleName();
        try{
            //update record locally
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(businessObject.localId, classType, userId);
            if(dbObject != null){
                //Sets all the db object remote properties from business object
                dbObject.syncWithBusinessObject(businessObject);
                getDb().update(dbObject);
                putBusinessObjectInCache(dbObject.clientId , businessObject);
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
                toReturn.Data = businessObject;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"update classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    /**
     * Updates the last sync time for the given class type
     * @param syncTime sync time
     * @param classType class type
     * @param <T> class type
     */
    public <T extends ScbeObject> void updateLastSyncTime(BigInteger syncTime, Class<T> classType) {
        if(classType == null || classType.getSuperclass() != ScbeObject.class){
            Log.e(logTag, "updateLastSyncTime: Attempting to use class that's not extending ScbeObject class");
        }
        // Same class-name and userId key as insertLastSyncTime; a failure is only logged.
        String sciTableId = classType.getSimpleName();
        try {
            getDb().updateLastSyncTime(syncTime, sciTableId, userId);
        } catch (Exception e) {
            Log.e(logTag, "updateLastSyncTime classType: " + sciTableId, e);
        }
    }

    /**
     * Removes collectionIdToRemove from the stored added string and mirrors the result onto
     * businessObject. The argument is matched and replaced as a plain substring, and entries are
     * written in formatId form, so the token formatId builds removes that entry cleanly. When the
     * string does not hold it nothing is written, but the status is still Completed.
     */
    public <T extends ScbeObject>  ScbeResponseT<T> updateLocalCollectionAddedId(T businessObject, String collectionIdToRemove){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        String classType = businessObject.getClass().getSimpleName();
        try{
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(businessObject.localId, classType, userId);
            if(dbObject != null){
                if(dbObject.localCollectionIdAdded != null &&
                        dbObject.localCollectionIdAdded.contains(collectionIdToRemove)){
                    dbObject.localCollectionIdAdded = dbObject.localCollectionIdAdded.replace(collectionIdToRemove, "");
                    businessObject.localCollectionIdAdded = dbObject.localCollectionIdAdded;
                    getDb().update(dbObject);
                }
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
                toReturn.Data = businessObject;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"updateLocalCollectionAddedId classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }

    //Recomputes the local collection identifier, returns true if it changed
    public <T extends ScbeObject> boolean updateLocalCollectionId(T item){
        boolean toReturn = false;
        //Checks that the item has local or remote collection ids
        if((item.localCollectionId != null && item.localCollectionId.length() != 0)
                || (item.collectionId != null && item.collectionId.size() != 0)){
            // The string is rebuilt from scratch: each server id is mapped to its local collection
            // row, ids pending removal are skipped and pending additions are appended. Example:
            // collectionId a and b mapping to local ids 3 and 5, with the token for 5 in the
            // removed string and the token for 9 in the added one, gives the tokens for 3 and then
            // 9.
            String updatedLocalCollectionId = "";
            //Gets the collection the local identifiers from remote collection ids
            if(item.collectionId != null) {
                for (String id : item.collectionId) {
                    // A server id with no local collection row for the current user contributes no
                    // token.
                    ScbeDataObject dbCollection = getDb().retrieveDataObjectByScbeId(ScbeClient.FilterOptions.None, id, collection.class.getSimpleName(), userId);
                    if(dbCollection != null){
                        if(item.localCollectionIdRemoved == null || !item.localCollectionIdRemoved.contains(formatId(dbCollection.localId))){
                            updatedLocalCollectionId += formatId(dbCollection.localId);
                        }
                    }
                }
            }
            //updates the newly added local collection id
            if(item.localCollectionIdAdded != null){
                updatedLocalCollectionId += item.localCollectionIdAdded;
            }
            //Checks that collection identifiers is updated
            if(!updatedLocalCollectionId.equals(item.localCollectionId)){
                toReturn = true;
                item.localCollectionId = updatedLocalCollectionId;
            }
        }
        return toReturn;
    }

    /**
     * Same steps as updateLocalCollectionAddedId, applied to the removed string: a plain substring
     * replace, no write when the token is absent, and Completed either way.
     */
    public <T extends ScbeObject> ScbeResponseT<T> updateLocalCollectionRemovedId(T businessObject, String collectionIdToRemove){
        ScbeResponseT<T> toReturn = new ScbeResponseT<T>();
        String classType = businessObject.getClass().getSimpleName();
        try{
            ScbeDataObject dbObject = getDb().retrieveDataObjectByLocalId(businessObject.localId, classType, userId);
            if(dbObject != null){
                if(dbObject.localCollectionIdRemoved != null && dbObject.localCollectionIdRemoved.contains(collectionIdToRemove)){
                    dbObject.localCollectionIdRemoved = dbObject.localCollectionIdRemoved.replace(collectionIdToRemove, "");
                    businessObject.localCollectionIdRemoved = dbObject.localCollectionIdRemoved;
                    getDb().update(dbObject);
                }
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
                toReturn.Data = businessObject;
            }else{
                //Object not found
                toReturn.Data = null;
                toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                toReturn.ErrorException = new ScbeResultNotFoundException("Cached Object not found");
                toReturn.ErrorMessage = "Cached Object not found";
            }
        }catch (Exception ex){
            Log.e(logTag,"updateLocalCollectionRemovedId classType: " + classType,ex);
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorException = ex;
            toReturn.ErrorMessage = ex.getMessage();
        }
        return toReturn;
    }
}
