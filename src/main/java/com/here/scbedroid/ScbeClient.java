package com.here.scbedroid;

import android.content.Context;
import android.util.Log;

import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.here.scbedroid.backends.LocalStorageBackend;
import com.here.scbedroid.backends.ScbeWebServiceBackend;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.accessKey;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.scbedroid.datamodel.favoritesUser;
import com.here.scbedroid.datamodel.notificationSubscriber;
import com.here.scbedroid.datamodel.participation;
import com.here.scbedroid.json.ScbeJsonConverter;
import com.here.scbedroid.util.Util;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A facade over a local storage backend and a web service backend. Each operation takes an
 * OperationScope. The local step runs first, and a local failure returns before the server is
 * contacted.
 */
public class ScbeClient {

	/**
	 * This specifies the mode of operation
	 */
	public enum OperationScope
	{
		/**
		 * Bit flags: AutomaticScope 0x3 is 0x1 | 0x2, so it counts as both local and remote.
		 */
		LocalScope(0x1),
		RemoteScope(0x2),
		AutomaticScope(0x3); /* If forced offline, scope will be 'LocalScope', else it is both local and remote */

		public int flags;
		private OperationScope(int scopeMode) {
			flags = scopeMode;
		}

		/**
		 * Only AutomaticScope is narrowed. An explicit RemoteScope stays remote, so callers reject
		 * it with the forced-offline error.
		 */
		public static OperationScope forcedOfflineAutomaticToLocalScope(OperationScope scope) {
			if (scope == OperationScope.AutomaticScope) {
				scope = OperationScope.LocalScope;
			}

			return scope;
		}

		public boolean isLocalOperation() {

			// Example: AutomaticScope 0x3 & 0x1 = 0x1 gives true, while RemoteScope 0x2 & 0x1 = 0
			// gives false.
			return (flags & LocalScope.flags) == LocalScope.flags;
		}

		public boolean isRemoteOperation() {

			return (flags & RemoteScope.flags) == RemoteScope.flags;
		}
	}

	public enum ScbeEnvironment
	{
		ExternalTestingEnvironment,
		QAEnvironment,
		ExternalStagingEnvironment,
		ExternalProductionEnvironment,
		ConnectedCarEnvironment,
		ConfigurableEnvironment
	}

	public enum FilterOptions
	{
		None,
		Deleted,
		ChildOfParent,
		UseAccessKey,
		IgnoreCreatorId,
		ExcludeCreatorId,
		ParticipationByUserId,
		ParticipationByGroupId,
		ObjByGroupId,
	}

	public enum CountAllOrSinceLastSync
	{
		All,
		SinceLastSync,
	}

	/**
	 * Empty means no user. setUserId maps null to "", and countRemoteObjects and synchronize
	 * refuse to run without a user.
	 */
	public String userId = "";
	public ScbeEnvironment scbeEnvironment = ScbeEnvironment.ExternalTestingEnvironment;
	public boolean forcedOffline = false; /* setForceOffline(...) method will be used to toggle this flag. */
	/**
	 * Cached copies. The getters refresh them from webBackend, and the setters skip the backend
	 * call when the new value equals the cached one.
	 */
	public int connectionTimeout;
	public int socketTimeout;

	final public LocalStorageBackend localBackend;
	final public ScbeWebServiceBackend webBackend;

	/**
	 * These static filter values are set just before a web call with the matching FilterOptions,
	 * and they keep their value after the call. Being static, they are shared by every ScbeClient
	 * instance.
	 */
	public static String parentFilterId;
	public static String parentFilterType;
	public static String accessKeyFilterId;
	public static String groupFilterId;
	/**
	 * In retrieveParticipations a parameter of the same name hides this field, so it is assigned
	 * there through "this".
	 */
	public static String groupIdForParticipationRetrieve;

	/* List of local only fields that are not copied from one object to another */
	final public List<String> localOnlyFields = Arrays.asList("localId", "locallyModified", "localCollectionId", "localCollectionIdAdded", "localCollectionIdRemoved");

	/**
	 * Copies public fields, inherited ones included, from "from" into "to" by name. Fields are
	 * skipped if they are local-only or if their types differ. A null argument makes this a no-op.
	 */
	public final <T extends ScbeObject> void copyFields(T to, T from) {

		if (to == null || from == null) {
			return;
		}

		Class<?> fromObjType = from.getClass();
		Field[] fromObjFields = fromObjType.getFields();
		Field[] toObjFields = to.getClass().getFields();

		if (fromObjFields == null || toObjFields == null) return;

		/* Copy only the fields that are present in "to" object and ignore others */
		for (Field toObjField : toObjFields) {
			try {
				// The lookup uses the target field's name on the source type. A field the source
				// lacks throws NoSuchFieldException, which is caught, and that field is left
				// unchanged.
				Field fromObjField = fromObjType.getField(toObjField.getName());

				/* Ignore local only fields */
				if (localOnlyFields.contains(fromObjField.getName())) {
					continue;
				}

				/* Copy the field only if it is same in both objects */
				if (fromObjField.getType().equals(toObjField.getType())) {
					/* Blindly copy source's 'Fields' to target 'Field' */
					toObjField.set(to, fromObjField.get(from));
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Default Constructor: Refer {@link ScbeEnvironment#ExternalTestingEnvironment}. Batch mode is off
	 * (See {@link #ScbeClient(Context, ScbeEnvironment, boolean)}).
	 * @param context Android context.
	 */
	public ScbeClient(Context context) {
		this(context, ScbeEnvironment.ExternalTestingEnvironment, false);
	}

	/**
	 * General use constructor: Batch mode is off (See {@link #ScbeClient(Context, ScbeEnvironment, boolean)}).
	 * @param context Android context.
	 * @param environment Refer {@link ScbeClient.ScbeEnvironment}
	 */
	public ScbeClient(Context context, ScbeEnvironment environment) {
		this(context, environment, false);
	}

	/**
	 * This is the more flexible version of constructors. This provides 3 parameters
	 * @param context Android context.
	 * @param environment Refer {@link ScbeClient.ScbeEnvironment}
	 * @param useBatchModeToAccessServer Passed on to the {@link LocalStorageBackend}.
	 */
	public ScbeClient(Context context, ScbeEnvironment environment, boolean useBatchModeToAccessServer) {
		localBackend = new LocalStorageBackend(context, useBatchModeToAccessServer);
		webBackend = new ScbeWebServiceBackend(context, environment);
		scbeEnvironment = environment;
	}

	/**
	 * Constructor for {@link ScbeEnvironment#ExternalTestingEnvironment}.
	 * @param context Android context.
	 * @param useBatchModeToAccessServer Passed on to the {@link LocalStorageBackend}.
	 */
	public ScbeClient(Context context, boolean useBatchModeToAccessServer) {
		this(context, ScbeEnvironment.ExternalTestingEnvironment, useBatchModeToAccessServer);
	}

	/**
	 * Do Garbage Collection for the caches maintained by this object
	 */
	public void cleanUp()
	{
		localBackend.cleanUp();
	}

	/**
	 * Returns the access token currently configured
	 */
	public String getBearerToken()
	{
		return webBackend.getBearerToken();
	}

	/**
	 * Current Connection Timeout Value
	 */
	public int getConnectionTimeout() {
		connectionTimeout = webBackend.getConnectionTimeout();
		return connectionTimeout;
	}

	/**
	 * returns the current SCBE environment which is being used.
	 * @return ScbeEnvironment reference 
	 */
	public ScbeEnvironment getScbeEnvironment()
	{
		return scbeEnvironment;
	}

	/**
	 * Current Socket Timeout Value
	 */
	public int getSocketTimeout() {
		socketTimeout = webBackend.getSocketTimeout();
		return socketTimeout;
	}

	public String getUserId()
	{
		return userId;
	}

	public boolean isForcedOffline() {
		return forcedOffline;
	}

	/**
	 * State-less Utility Method: Returns the counts of specified datamodel data in Local Storage
	 * @param dataModel Specify the model type such as cars.class, garage.class, favoritePlace.class, etc
	 * @param optionalFilter This filter further fine tunes the counting operation : Default Value "None"
	 * @return Zero or greater value.
	 */
	public <T extends ScbeObject> int count(Class<T> dataModel, FilterOptions optionalFilter) {

		return localBackend.count(dataModel, optionalFilter);
	}

	/**
	 * State-less Utility Method: Returns the count of specified data model that is not synced with server yet.
	 * @param dataModel Any datamodel extending {@link ScbeObject} 
	 * @return Count of unsynced objects
	 */
	public <T extends ScbeObject> int countLocallyModified(Class<T> dataModel) {

		return localBackend.countLocallyModified(dataModel);
	}

	/**
	 * State-less Utility Method: Returns the count of specified datamodel that are available or shared to the specified user on the SCBE server.
	 * @param dataModel Any datamodel extending {@link ScbeObject} 
	 * @return Zero or greater value.
	 */
	public <T extends ScbeObject> int countRemoteObjects(Class<T> dataModel, CountAllOrSinceLastSync allOrSyncTimeRestricted, FilterOptions optionalFilter) {

		/* Parameter Validations */
		if (isForcedOffline()) return 0;
		// Only direct subclasses of ScbeObject pass, because getSuperclass is compared for
		// equality. A deeper subclass is rejected.
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			// These early zeros look the same as a genuine count of zero.
			return 0;
		}

		if (userId == null || userId.length() == 0) {
			return 0;
		}

		// Zero means count everything. SinceLastSync uses the stored per-model sync time.
		long sinceTime = 0;
		if (allOrSyncTimeRestricted == CountAllOrSinceLastSync.SinceLastSync) {

			sinceTime = localBackend.retrieveLastSyncTime(dataModel).longValue();
		}

		// We need to set below flag to ensure we enumerate all
		boolean ignoreSyncLimit = webBackend.IgnoreSyncLimit;
		// The earlier value is put back after the call, so other requests keep their sync limit.
		webBackend.IgnoreSyncLimit = true;

		ScbeListResponse<T> objectsFromServer = webBackend.retrieveAllSince(dataModel, optionalFilter, sinceTime);
		int count = 0;

		// The count comes from the server's Total, not from the size of Data. Any non-Completed
		// status gives 0.
		if (objectsFromServer.Status == ScbeResponseStatus.Completed)
			count = objectsFromServer.Total;

		webBackend.IgnoreSyncLimit = ignoreSyncLimit;

		return count;
	}

	/**
	 * Automatically determines whether to call {@link #softDelete(ScbeObject, OperationScope)} or {@link #hardDelete(ScbeObject, OperationScope)}. 
	 * <p>If the object is soft deletable and has an id then {@link #softDelete(ScbeObject, OperationScope)} method will be called 
	 * else {@link #hardDelete(ScbeObject, OperationScope)} method will be called.</p>
	 * @param scbeObject Any Scbe Object which will be deleted from server as well as local storage based on scope.
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeResponse} object with Status.
	 */
	public <T extends ScbeObject> ScbeResponse delete(T scbeObject,
			OperationScope scope) {

		// When forced offline, AutomaticScope becomes LocalScope and anything still remote is
		// refused. Every scoped method below follows the same pattern.
		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (scbeObject == null) {
			return Util.nullPointerResponseT("Attempting to delete null object");
		}

		ScbeResponse response;
		// Soft delete needs a server id. An object never sent to the server is hard-deleted even
		// when it is soft-deletable.
		if ((scbeObject.isSoftDeletable() && scbeObject.id != null && !scbeObject.id.isEmpty()) == true) {
			response = softDelete(scbeObject, scope);
		} else {
			response = hardDelete(scbeObject, scope);
		}

		return response;
	}

	/**
	 * Deletes all data of the specified datamodel for the current user.
	 * @param dataModel Any datamodel extending {@link ScbeObject}
	 * @param scope Local, Remote or Both
	 */
	public <T extends ScbeObject> ScbeResponse deleteUserData(Class<T> dataModel, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		}

		ScbeResponse response = null;
		if (scope.isLocalOperation()) {

			/* We have to forget about what we had synched previously as we are deleting anything associated with the user */
			localBackend.updateLastSyncTime(BigInteger.valueOf(0), dataModel);

			response = localBackend.deleteUserData(dataModel);
			// A failed local delete returns without touching the server.
			if (response.Status != ScbeResponseStatus.Completed) {

				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			response = webBackend.deleteUserData(dataModel);
		}

		return response;
	}

	/**
	 * General delete method used as part of {@link #delete(ScbeObject, OperationScope)}
	 */
	public <T extends ScbeObject> ScbeResponse hardDelete(T scbeObject,
			OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to hard delete null object");
		}

		ScbeResponse response = null;
		if (scope.isLocalOperation()) {

			response = localBackend.delete(scbeObject);
			if (response.Status != ScbeResponseStatus.Completed) {
				
				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			response = webBackend.delete(scbeObject);
		}

		return response;
	}

	/**
	 * This method provides the managed local instance of a ScbeObject.
	 * @param dataModel Refer ScbeObject documentation
	 * @param localScbeId Localized ScbeClient Id. This is different from ScbeId, this is 
	 * like a proxy Id for CRUD operations on an object.
	 * @return Returns {@link ScbeResponseT} object with Status.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> dataModel, int localScbeId) {

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		}

		if (localScbeId == 0) {
			
			return Util.illegalArgumentResponseT("Attempting to retrieve non-registered object");
		}

		return localBackend.localScbeObject(dataModel,  localScbeId);
	}

	/**
	 * Use this method to register a list of objects.
	 * Returned objects could be different from the objects sent as the backend assigned members are encapsulated into them
	 * @param scbeObjects Refer ScbeObject documentation
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeMultiCreateResponse} object with Status and the list of newly created ScbeObjects.
	 */
	public <T extends ScbeObject> ScbeMultiCreateResponse<T> register(List<T> scbeObjects,
			OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrMultiCreateResponse();
			}
		}

		/* Parameter Validations */
		if (scbeObjects == null) {
			return Util.nullPointerMultiCreateResponse("Attempting to register null List object");
		}

		if (scbeObjects.size() == 0) {
			
			return Util.illegalArgumentMultiCreateResponse("Attempting to register empty list object");
		}

		// Only the first element's class is checked. The whole list is taken to be of one data
		// model.
		if (ScbeObject.isAChild(scbeObjects.get(0).getClass())) {

			return Util.unsupportedOperationMultiCreateResponse("Register List not allowed for child datamodel");
		}

		ScbeMultiCreateResponse response = null;
		if (scope.isLocalOperation()) {

			/* Mark all objects as locally modified */
			for (ScbeObject object: scbeObjects) {
				object.locallyModified = true;
			}

			response = localBackend.register(scbeObjects);
			if (response.Status != ScbeResponseStatus.Completed) {

				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			response = webBackend.register(scbeObjects);
			if (response.Status == ScbeResponseStatus.Completed) {

				List<ScbeObject> objListFromServer = response.Data;
				List<ScbeObject> objListFixed = new ArrayList<ScbeObject>();
				if (objListFromServer != null) {
					ScbeObject serverObj;
					ScbeObject objFixed;
					for (ScbeObject obj: objListFromServer) {
						serverObj = obj;
						serverObj.instanceId = null; /* so as not to copy this field to the intended object */

						objFixed = null;
						for (ScbeObject tobj: scbeObjects) {
							// Server results are matched to the sent objects by clientId, not by
							// position.
							if (tobj.clientId.equals(serverObj.clientId) == true) {

								objFixed = tobj;
								break;
							}
						}

						if (objFixed != null) {

							copyFields(objFixed, serverObj);
							if (scope.isLocalOperation()) {

								// The flag is cleared only after the server accepted the object.
								// The result of the local update is not checked.
								objFixed.locallyModified = false;
								localBackend.update(objFixed);
							}

							objListFixed.add(objFixed);

						} else {
							// No matching object sent: use the server object as it is
							objListFixed.add(serverObj);
						}
					}

					// Data is replaced only when the server returned a list. Otherwise the server
					// response is passed on unchanged.
					response.Data = objListFixed;
				}
			}
		}

		return response;
	}

	/**
	 * Use this method to register, a covering instance will be returned in the response.
	 * Returned object could most likely be different from the object sent as the backend assigned members are encapsulated into it
	 * @param scbeObject Refer ScbeObject documentation
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeResponseT} object with Status and a newly created ScbeObject.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> register(T scbeObject,
			OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to register null object");
		}

		ScbeResponseT response = null;
		if (scope.isLocalOperation()) {

			scbeObject.locallyModified = true;
			response = localBackend.register(scbeObject);
			if (response.Status != ScbeResponseStatus.Completed) {
				
				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			response = webBackend.register(scbeObject);
			if (response.Status == ScbeResponseStatus.Completed) {

				ScbeObject objFromServer = (ScbeObject)response.Data;
				// Server-assigned fields such as the id are copied into the caller's instance, so
				// that instance stays the one in use.
				copyFields(scbeObject, objFromServer);

				if (scope.isLocalOperation()) {

					scbeObject.locallyModified = false;
					// With both scopes, the caller gets the response of this local update, not the
					// server's.
					response = localBackend.update(scbeObject);
				} else {
					response.Data = scbeObject;
				}
			}
		}

		return response;
	}

	/**
	 * Adds the object to the collection.
	 * @param collection Collection to add to
	 * @param scbeObject Object to be added
	 * @param scope Local, Remote or Both
	 */
	public <T extends ScbeObject> ScbeResponseT<T> addToCollection(collection collection, T scbeObject, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (collection == null || scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to use null object(s)");
		}

		if (scbeObject.isCollectionMember() == false) {

			return Util.unsupportedOperationResponseT("Object can not be added to Collection");
		}

		ScbeResponseT response = null;
		if (scope.isLocalOperation()) {

			response = localBackend.addToCollection(collection, scbeObject);
			if (response.Status != ScbeResponseStatus.Completed) {
				
				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			// The remote step needs a server id. Without one, the local result stands if the scope
			// was local, and otherwise an error is returned.
			if (scbeObject.id != null && scbeObject.id.length() != 0) {
				response = webBackend.addToCollection(collection, scbeObject);
				ScbeObject serverObject = (ScbeObject) response.Data;
				if (response.Status == ScbeResponseStatus.Completed && serverObject != null) {
					// A positive localId means the object is stored locally, so its local row and
					// the collection-added list are updated.
					if (scope.isLocalOperation() && scbeObject.localId > 0) {
						/* update local object with server object and its added ids list */
						copyFields(scbeObject, serverObject);
						localBackend.updateLocalCollectionAddedId(scbeObject, LocalStorageBackend.formatId(collection.localId));
						response = localBackend.update(scbeObject);
					} else {
						copyFields(scbeObject, serverObject);
						response.Data = scbeObject;
					}
				}
			} else if (scope.isLocalOperation() && scbeObject.localId > 0) {

				// A failed remote call replaces the successful local response. The local
				// membership change stays in place.
				response.Status = ScbeResponseStatus.Completed;
				response.Data = scbeObject;
			} else {

				return Util.illegalArgumentResponseT("Trying to add an object to collection that was not registered");
			}
		}

		return response;
	}

	/**
	 * Removes the object from the collection.
	 * @param collection Collection to remove from
	 * @param scbeObject Object to be removed
	 * @param scope Local, Remote or Both
	 */
	public <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(collection collection, T scbeObject, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (collection == null || scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to use null object(s)");
		}

		if (scbeObject.isCollectionMember() == false) {

			return Util.unsupportedOperationResponseT("Object can not be added to Collection");
		}

		ScbeResponseT response = null;
		if (scope.isLocalOperation()) {

			response = localBackend.removeFromCollection(collection, scbeObject);
			if (response.Status != ScbeResponseStatus.Completed) {
				
				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			if (scbeObject.id != null && scbeObject.id.length() != 0) {
				response = webBackend.removeFromCollection(collection, scbeObject);
				ScbeObject serverObject = (ScbeObject) response.Data;
				if (response.Status == ScbeResponseStatus.Completed && serverObject != null) {
					if (scope.isLocalOperation() && scbeObject.localId > 0) {
						/* update local object with server object and its removed ids list */
						copyFields(scbeObject, serverObject);
						localBackend.updateLocalCollectionRemovedId(scbeObject, LocalStorageBackend.formatId(collection.localId));
						response = localBackend.update(scbeObject);
					} else {
						copyFields(scbeObject, serverObject);
						response.Data = scbeObject;
					}
				}
			} else if (scope.isLocalOperation() && scbeObject.localId > 0) {

				response.Status = ScbeResponseStatus.Completed;
				response.Data = scbeObject;
			} else {

				return Util.illegalArgumentResponseT("Trying to add an object to collection that was not registered");
			}
		}

		return response;
	}

	/**
	 * This method retrieves the objects associated to the specified collection from local storage
	 */
	public <T extends ScbeObject> List<T> retrieveCollectionMembers (Class<T> dataModel, collection collection) {
		
		return localBackend.retrieveCollectionMembers(dataModel, collection);
	}

	/**
	 * retrieves collections list for specified favorite object
	 */
	public <T extends ScbeObject> List<collection> retrieveCollections (T scbeObject) {
		
		return localBackend.retrieveCollections(scbeObject);
	}

	/**
	 * Persists new information on to ScbeObject, meaning which is already registered.
	 * <p> Use this to save after modification.</p>
	 * @param scbeObject Refer ScbeObject documentation
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeResponseT} object with Status and the newly updated ScbeObject.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> update(T scbeObject,
			OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to update null object");
		}

		ScbeResponseT response = null;
		if (scope.isLocalOperation()) {

			// The flag stays set until the server accepts the update, so a failed or skipped
			// remote step is retried by synchronize.
			scbeObject.locallyModified = true;

			response = localBackend.update(scbeObject);
			if (response.Status != ScbeResponseStatus.Completed) {

				return response;
			}
		}

		if (scope.isRemoteOperation()) {

			if (scbeObject.id != null && scbeObject.id.length() != 0) {
				response = webBackend.update(scbeObject);

				ScbeObject objFromServer = (ScbeObject)response.Data;
				if (response.Status == ScbeResponseStatus.Completed && objFromServer != null) {

					copyFields(scbeObject, objFromServer);
					response.Data = scbeObject;
					if (scope.isLocalOperation() && scbeObject.localId > 0) {

						scbeObject.locallyModified = false;
						response = localBackend.update(scbeObject);
					}
				}
			} else if (!scope.isLocalOperation()) {

				return Util.illegalArgumentResponseT("Attempting to update non-registered object");
			}
		}

		return response;
	}

	/**
	 * Retrieves specified datamodel data from Local Storage and/or the SCBE server
	 * @param dataModel Specify the model type such as cars.class, garage.class, favoritePlace.class, etc
	 * @param optionalFilter API server filter type
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeListResponse} object with Status and the list of ScbeObjects (datamodel data types extending {@link ScbeObject}).
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> dataModel, FilterOptions optionalFilter, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrListResponse();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		ScbeListResponse listResponse = null;
		if (scope.isLocalOperation()) {

			listResponse = localBackend.retrieveAll(dataModel, optionalFilter);
		}

		if (scope.isRemoteOperation()) {

			// A remote retrieveAll needs an ISynchronizable model, or else the ChildOfParent
			// filter.
			if (ISynchronizable.class.isAssignableFrom(dataModel) == false &&
					optionalFilter != FilterOptions.ChildOfParent) {

				return Util.unsupportedOperationListResponse("Datamodel not Synchronizable & cannot be used with RetrieveAll");
			}

			listResponse = webBackend.retrieveAll(dataModel, optionalFilter);
			// The server list is merged into local storage. An object is matched first by server
			// id, then by clientId (stored locally before its id was known), and is otherwise
			// registered as new.
			if (scope.isLocalOperation() && listResponse.Status == ScbeResponseStatus.Completed) {
				List<ScbeObject> objList = listResponse.Data;
				List<ScbeObject> objListFixed = new ArrayList<ScbeObject>();

				ScbeResponseT response;
				ScbeObject localObj;
				for (ScbeObject obj: objList) {
					localObj = localBackend.retrieveById(obj.getClass(), obj.id).Data;
					if (localObj == null) {
						localObj = localBackend.localScbeObject(obj.getClass(), obj.clientId).Data;
						if (localObj == null) {
							response = localBackend.register(obj);
							if (response.Status == ScbeResponseStatus.Completed) {

								objListFixed.add((ScbeObject) response.Data);
							}

							continue;
						} else {

							// Unlike the id match below, a clientId match leaves locallyModified
							// as it was.
							copyFields(localObj, obj);
							localBackend.update(localObj); // swallow response
						}
					} else {

						copyFields(localObj, obj);
						localObj.locallyModified = false;

						response = localBackend.update(localObj);
						// Objects whose local store fails are left out of the returned list.
						if (response.Status != ScbeResponseStatus.Completed) {

							continue;
						}
					}

					objListFixed.add(localObj);
				}

				listResponse.Data = objListFixed;
			}
		}

		return listResponse;
	}

	/**
	 * Retrieves specified datamodel data changed since the specified time from the Server.
	 * @param dataModel Specify the model type such as cars.class, garage.class, favoritePlace.class, etc
	 * @param optionalFilter API server filter type
	 * @param sinceTime Start time; all data changed after it will be queried.
	 * @param scope Only the remote part of the scope is used
	 * @return Returns {@link ScbeListResponse} object with Status and the list of ScbeObjects (datamodel data types extending {@link ScbeObject}).
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveAllSince(Class<T> dataModel, FilterOptions optionalFilter, long sinceTime, OperationScope scope) {

		if (isForcedOffline()) {
			
			return Util.forcedOfflineErrListResponse();
		}

		if (ISynchronizable.class.isAssignableFrom(dataModel) == false) {

			return Util.unsupportedOperationListResponse("Datamodel not Synchronizable & cannot be used with RetrieveAll");
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		ScbeListResponse listResponse = null;
		if (scope.isRemoteOperation()) {

			listResponse = webBackend.retrieveAllSince(dataModel, optionalFilter, sinceTime);
		}

		return listResponse;
	}

	/**
	 * Allows filtering of data based on GroupId assigned.
	 * <p>Note: Only RemoteScope is supported.</p>
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveByGroupId(Class<T> dataModel, String groupId, OperationScope scope) {
		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrListResponse();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		if (groupId == null || groupId.isEmpty()) {

			return Util.illegalArgumentListResponse("GroupId can not be Null or empty.");
		}

		ScbeListResponse listResponse = null;
		// AutomaticScope includes the local flag, so only an explicit RemoteScope passes this
		// check.
		if (scope.isLocalOperation()) {

			return Util.unsupportedOperationListResponse("LocalScope is NOT Supported. Use RemoteScope.");
		}

		if (scope.isRemoteOperation()) {

			groupFilterId = groupId;
			listResponse = webBackend.retrieveAll(dataModel, FilterOptions.ObjByGroupId);
		}

		return listResponse;
	}

	/**
	 * Retrieves specified unique datamodel data to ScbeObject
	 * @param dataModel Specify the model type such as cars.class, garage.class, favoritePlace.class, etc
	 * @param scbeId Unique ScbeId
	 * @param scope Local, Remote or Both
	 * @return
	 * Returns {@link ScbeResponseT} object with Status and the datamodel data in the form of ScbeObject.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> dataModel, String scbeId, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		}

		if (scbeId == null || scbeId.length() == 0) {

			if (scbeId == null) {
				
				return Util.nullPointerResponseT("Attempting to query for null Scbe Id");
			} else if (scbeId.isEmpty()) {
				
				return Util.illegalArgumentResponseT("Attempting to query for empty Scbe Id");
			}
		}

		ScbeResponseT responseT = null;
		if (scope.isLocalOperation()) {

			responseT = localBackend.retrieveById(dataModel, scbeId);
		}

		if (scope.isRemoteOperation()) {

			responseT = webBackend.retrieveById(dataModel, scbeId, null);

			// With both scopes, the server copy is stored locally. A local copy is overwritten and
			// its locallyModified flag cleared, so unsynced local edits give way to the server.
			if (scope.isLocalOperation() && responseT.Status == ScbeResponseStatus.Completed) {

				ScbeObject scbeObject = (ScbeObject) responseT.Data;

				ScbeObject localObj = localBackend.retrieveById(dataModel, scbeObject.id).Data;
				if (localObj == null) {

					responseT = localBackend.register(scbeObject);
				} else {

					copyFields(localObj, scbeObject);
					localObj.locallyModified = false;
					responseT = localBackend.update(localObj);
				}
			}
		}

		return responseT;
	}

	/**
	 * Retrieves the children of the specified parent. Note: This method is available only for child data models.
	 * @param dataModel The derived datamodel class type, extending {@link ScbeObject}
	 * @param parentDataModel Parent class type
	 * @param parentId Parent Scbe Id
	 * @param scope Local, Remote or Both
	 * @return
	 * Returns {@link ScbeListResponse} object with Status and list of datamodel data in the form of ScbeObject.
	 */
	public <C extends ScbeObject, P extends ScbeObject> ScbeListResponse<C> retrieveChildren
	(Class<C> dataModel, Class<P> parentDataModel, String parentId, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrListResponse();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		if (parentDataModel == null || parentDataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		if (parentId == null || parentId.isEmpty()) {
			
			return Util.illegalArgumentListResponse(parentId == null ? "Attempting to query for null parentId" :
				"Attempting to query for empty parentId");
		}

		// Only child data models have parents. The static filter set below is read with
		// ChildOfParent, which also lets retrieveAll skip its ISynchronizable check.
		if (ScbeObject.isAChild(dataModel) == false) {

			return Util.illegalArgumentListResponse("Attempting to RetrieveChildren of non-Child type");
		}

		parentFilterId = parentId;
		parentFilterType = parentDataModel.getSimpleName();

		return retrieveAll(dataModel, FilterOptions.ChildOfParent, scope);
	}

	/**
	 * Retrieves the participations by user id or by group id.
	 * <p>Note: Only RemoteScope is supported.</p>
	 * <p>Note: ScbeClient would indicate success or failure in the {@link ScbeResponse} object returned.</p>
	 * @param filterOption ParticipationByUserId or ParticipationByGroupId
	 * @param groupIdForParticipationRetrieve groupId string, required for ParticipationByGroupId
	 * @param scope RemoteScope
	 * @return {@link ScbeListResponse} object, containing a list of {@link participation}.
	 */
	public ScbeListResponse<participation> retrieveParticipations (FilterOptions filterOption, String groupIdForParticipationRetrieve, OperationScope scope) {
		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {

				return Util.forcedOfflineErrListResponse();
			}
		}

		switch (filterOption) {
			case ParticipationByUserId:
			case ParticipationByGroupId:
				//Do Nothing if one of these options is set.
				break;
			default:
				return Util.unsupportedOperationListResponse("Specified FilterOptions: " +
						filterOption.toString() + " is not supported. Supported options" +
						" are ParticipationByGroupId or ParticipationByUserId");
		}

		if (filterOption == FilterOptions.ParticipationByGroupId &&
				(groupIdForParticipationRetrieve == null ||
				groupIdForParticipationRetrieve.isEmpty())) {
			return Util.illegalArgumentListResponse("GroupId can not be Null or empty," +
					" when using ParticipationByGroupId.");
		}

		ScbeListResponse response = null;
		if (scope.isLocalOperation()) {

			return Util.unsupportedOperationListResponse("LocalScope is NOT Supported. Use RemoteScope.");
		}

		if (scope.isRemoteOperation()) {

			// The static field is written only for group queries. A user-id query leaves the
			// earlier group id in place.
			if (filterOption == FilterOptions.ParticipationByGroupId &&
					(groupIdForParticipationRetrieve != null &&
					!groupIdForParticipationRetrieve.isEmpty())) {
				this.groupIdForParticipationRetrieve = groupIdForParticipationRetrieve;
			}
			response = webBackend.retrieveAll(participation.class, filterOption);
		}

		return response;
	}

	/**
	 * Retrieves all dataModel instances that are shared, using the locally stored access keys.
	 * @param dataModel The derived datamodel class type, extending {@link ScbeObject}
	 * @return Returns {@link ScbeListResponse} object with Status and the list of datamodel data.
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveShared(Class<T> dataModel) {

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		ScbeListResponse response = localBackend.retrieveAll(accessKey.class, FilterOptions.ExcludeCreatorId);

		// Asking for accessKey itself returns the key list unfiltered.
		if (dataModel == accessKey.class) {
			return response;
		}

		if (response.Status != ScbeResponseStatus.Completed ||
				response.Data == null || response.Data.size() == 0) {
			// A failure or an empty key list is passed on as a list response carrying the same
			// status.
			response = new ScbeListResponse(response);
			return response;
		}

		/* response.Data has the list of accessKeys. */

		List<T> objList = new ArrayList<T>(); 

		Iterator<accessKey> accessKeyIterator = response.Data.iterator(); 
		accessKey obj;
		Parent parentObj;
		ScbeResponseT responseParent;
		// Local storage is scoped by user id, so each shared object is read under its key
		// creator's id. The login user id is restored after the loop.
		localBackend.backupLoginUserId();
		
		while (accessKeyIterator.hasNext()) {
			obj = accessKeyIterator.next();
			parentObj = obj.getParent();
			// Only keys whose parent type equals the model's simple name are used. A parent that
			// cannot be read is skipped.
			if (parentObj != null && parentObj.type != null && parentObj.type.equals(dataModel.getSimpleName()) == true) {

				localBackend.setUserId(obj.creatorId);
				responseParent = localBackend.retrieveById(dataModel, parentObj.id);
				if (responseParent.Status == ScbeResponseStatus.Completed) {
					objList.add((T) responseParent.Data);
				}
			}
		}
		
		localBackend.restoreLoginUserId();

		// The result is always Completed, even when some shared objects were not found.
		response = new ScbeListResponse();
		response.Status = ScbeResponseStatus.Completed;
		response.Data = objList;

		return response;
	}

	/**
	 * Retrieves Shared datamodel data to asset specified by accessKeyId
	 * @param dataModel Specify the model type such as cars.class, garage.class, favoritePlace.class, etc
	 * @param accessKeyId Unique accessKeyId
	 * @param scope Local, Remote or Both
	 * @return Returns {@link ScbeResponseT} object with Status and the datamodel data in the form of ScbeObject.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> retrieveUsingAccessKey
	(Class<T> dataModel, String accessKeyId, OperationScope scope) {

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		}

		if (accessKeyId == null || accessKeyId.length() == 0) {

			return Util.illegalArgumentResponseT(accessKeyId == null ? "Attempting to query for null accessKeyId" : 
				"Attempting to query for empty accessKeyId");
		}

		ScbeResponseT response = null;
		if (scope.isLocalOperation()) {

			ScbeResponseT<accessKey> responseAccessKey = localBackend.retrieveById(accessKey.class, accessKeyId, FilterOptions.IgnoreCreatorId);
			if (responseAccessKey.Status == ScbeResponseStatus.Completed) {
				
				localBackend.backupLoginUserId();

				/* We should access dataModel with creatorId of the accessKey */ 
				localBackend.setUserId(responseAccessKey.Data.creatorId); 
				response = localBackend.retrieveById(dataModel, responseAccessKey.Data.parent.id);
				
				localBackend.restoreLoginUserId();
			} else {
				response = new ScbeResponseT<T>(responseAccessKey);
			}
		}

		if (scope.isRemoteOperation()) {

			FilterOptions filterOption = FilterOptions.UseAccessKey;
			
			// In remote access-key mode the key id is passed where a Scbe id would go.
			response = webBackend.retrieveById(dataModel, accessKeyId, filterOption);

			if (scope.isLocalOperation() && response.Status == ScbeResponseStatus.Completed) {

				ScbeObject scbeObject = (ScbeObject) response.Data;

				localBackend.backupLoginUserId();
				
				/* If it is a fresh login, user may not have both data model object and accessKey */
				localBackend.setUserId(scbeObject.creatorId);
				
				ScbeObject localObj = localBackend.retrieveById(dataModel, scbeObject.id).Data;
				if (localObj == null) {
					/* Create both, accessKey and the data model object */
					accessKey accessObj = new accessKey();
					accessObj.id = accessKeyId;
					accessObj.parent = new Parent();
					accessObj.parent.id = scbeObject.id;
					accessObj.parent.type = dataModel.getSimpleName();
					accessObj.creatorId = scbeObject.creatorId;
					localBackend.register(accessObj); // Best effort

					response = localBackend.register(scbeObject);
				} else {

					copyFields(localObj, scbeObject);
					localObj.locallyModified = false;
					response = localBackend.update(localObj);
				}
				
				localBackend.restoreLoginUserId();
			}
		}

		return response;
	}

	/**
	 * Retrieve the collection matching the specified access key id, and the members of that collection.
	 * @param dataModel Datamodel of the collection members
	 * @param accessKeyId Access key id of the collection
	 * @param scope Local, Remote or Both
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveCollectionMembersUsingAccessKey (Class<T> dataModel, String accessKeyId, OperationScope scope) {
		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrListResponse();
			}
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {
			
			return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}

		if (accessKeyId == null || accessKeyId.length() == 0) {

			return Util.illegalArgumentListResponse(accessKeyId == null ? "Attempting to query for null accessKeyId" : 
				"Attempting to query for empty accessKeyId");
		}

		ScbeListResponse response = null;
		if (scope.isLocalOperation()) {

			ScbeResponseT<collection> collectionResponse = retrieveUsingAccessKey(collection.class, accessKeyId, OperationScope.LocalScope);
			response = new ScbeListResponse();
			if (collectionResponse.Status == ScbeResponseStatus.Completed) {

				response.Data = retrieveCollectionMembers(dataModel, collectionResponse.Data);
				response.Status = ScbeResponseStatus.Completed;
			} else {

				response = new ScbeListResponse(collectionResponse);
			}
		}

		if (scope.isRemoteOperation()) {

			FilterOptions filterOption = FilterOptions.UseAccessKey;
			accessKeyFilterId = accessKeyId;
			
			response = webBackend.retrieveAll(dataModel, filterOption);

			if (response.Status == ScbeResponseStatus.Completed) {
				List<ScbeObject> objList = response.Data;

				// With no members, the collection is fetched too. An invalid key then shows up as
				// an error instead of an empty success.
				if (objList == null || objList.size() == 0) {
					/* No members: check that the collection itself can be retrieved */
					ScbeResponseT<collection> collectionResponse = retrieveUsingAccessKey(collection.class, accessKeyId, OperationScope.RemoteScope);
					if (collectionResponse.Status != ScbeResponseStatus.Completed) {
						return new ScbeListResponse<T>(collectionResponse);
					}

					return response;
				}
			}

			if (scope.isLocalOperation() && response.Status == ScbeResponseStatus.Completed) {

				List<ScbeObject> objList = response.Data;
				List<ScbeObject> objListFixed = new ArrayList<ScbeObject>();

				ScbeResponseT response2;
				ScbeObject localObj;
				
				// AutomaticScope fetches the collection remotely and stores it locally. Its
				// creator id is needed to scope the member writes.
				ScbeResponseT<collection> responseCol = retrieveUsingAccessKey(collection.class, accessKeyId, OperationScope.AutomaticScope);

				if (responseCol.Status == ScbeResponseStatus.Completed) {

					localBackend.backupLoginUserId();

					/* Access the members with the user id of the collection's creator. */
					localBackend.setUserId(responseCol.Data.creatorId);

					for (ScbeObject obj: objList) {
						localObj = localBackend.retrieveById(obj.getClass(), obj.id).Data;
						if (localObj == null) {
							localObj = localBackend.localScbeObject(obj.getClass(), obj.clientId).Data;
							if (localObj == null) {
								response2 = localBackend.register(obj);
								if (response2.Status == ScbeResponseStatus.Completed) {

									objListFixed.add((ScbeObject) response2.Data);
									// Newly stored members are also linked to the collection
									// locally.
									localBackend.addToCollection(responseCol.Data, (T) response2.Data);
								}

								continue;
							} else {

								copyFields(localObj, obj);
								localBackend.updateLocalCollectionId(localObj);
								localBackend.update(localObj); // swallow response
							}
						} else {

							copyFields(localObj, obj);
							localObj.locallyModified = false;
							localBackend.updateLocalCollectionId(localObj);

							response2 = localBackend.update(localObj);
							if (response2.Status != ScbeResponseStatus.Completed) {

								continue;
							}
						}

						objListFixed.add(localObj);
					}

					response.Data = objListFixed;

					localBackend.restoreLoginUserId();
				}
			}
		}

		return response;
	}

	/**
	 * Synchronizes the specified datamodel: server changes since the last sync are applied to local storage,
	 * then local modifications and collection changes are sent to the server.
	 * @param dataModel Any synchronizable datamodel extending {@link ScbeObject}
	 * @return Returns {@link ScbeSynchronizeResponse} object with Status and the new, updated and deleted objects.
	 */
	public <T extends ScbeObject> ScbeSynchronizeResponse<T> synchronize(Class<T> dataModel) {

		if (isForcedOffline()) {

			return Util.forcedOfflineErrSynchronizeResponse();
		}

		/* Parameter Validations */
		if (dataModel == null || dataModel.getSuperclass() != ScbeObject.class) {

			return Util.illegalArgumentSynchronizeResponse("Attempting to use class that's not extending ScbeObject class");
		}

		if (ISynchronizable.class.isAssignableFrom(dataModel) == false) {

			return Util.unsupportedOperationSynchronizeResponse("Datamodel not Synchronizable");
		}

		if (userId == null || userId.length() == 0) {

			return Util.illegalArgumentSynchronizeResponse("UserId not specified before synchronizing");
		}

		long lastSyncTime = localBackend.retrieveLastSyncTime(dataModel).longValue();
		// A model counts as on its first sync when local storage holds none of its objects. Every
		// server object is then registered as new, with no per-object matching.
		boolean firstSync = localBackend.count(dataModel, FilterOptions.None) == 0;

		boolean hasDeletedField = false;
		try {
			dataModel.getField("deleted");
			hasDeletedField = true;
		} catch (Exception e) {
			/* datamodel has no "deleted" field */
		}

		// The Deleted filter is sent only on a first sync of a model that has a public "deleted"
		// field. Every other sync uses None.
		FilterOptions filterOption = (firstSync && hasDeletedField) ? FilterOptions.Deleted : FilterOptions.None;
		ScbeListResponse serverResponse = webBackend.retrieveAllSince(dataModel, filterOption, lastSyncTime);
		ScbeSynchronizeResponse syncResponse = new ScbeSynchronizeResponse<T>(serverResponse);
		if (serverResponse.Status != ScbeResponseStatus.Completed) {

			syncResponse.ErrorMessage = "Failed to synchronize";
			return syncResponse;
		}

		/* Server changes to local storage */
		List<ScbeObject> newObjects = new ArrayList<ScbeObject>();
		if (firstSync) {

			newObjects = serverResponse.Data;
		} else {

			List<ScbeObject> serverObjects = serverResponse.Data;
			for (ScbeObject serverObj: serverObjects) {

				boolean deleted;
				boolean hasDeleted = false;
				try {
					// Models without a public boolean "deleted" field throw here, and their
					// objects are treated as not deleted.
					deleted = serverObj.getClass().getField("deleted").getBoolean(serverObj);
					hasDeleted = true;
				} catch (Exception e) {
					deleted = false;
				}

				ScbeObject localObj = localBackend.retrieveById(dataModel, serverObj.id).Data;
				ScbeResponseBase updateResponse;
				String failureMessage;
				if (localObj != null) {

					// An object deleted on the server is not removed locally. Its local copy takes
					// the server fields, including deleted, and is reported in Deleted.
					if (hasDeleted && deleted) {

						copyFields(localObj, serverObj);
						updateResponse = localBackend.update(localObj);
						if (updateResponse.Status == ScbeResponseStatus.Completed) {

							syncResponse.Deleted.add(localObj);
							continue;
						}

						failureMessage = "Sync: deleted object local update failed: ";
					} else {

						/* Pending local modifications are kept */
						if (localObj.locallyModified) {

							continue;
						}

						copyFields(localObj, serverObj);
						updateResponse = localBackend.update(localObj);
						if (updateResponse.Status == ScbeResponseStatus.Completed) {

							syncResponse.Updated.add(localObj);
							continue;
						}

						failureMessage = "Sync: updated object local update failed: ";
					}
				} else {

					/* Object that was registered locally but whose id was not stored yet */
					ScbeObject interruptedObj = localBackend.localScbeObject(serverObj.getClass(), serverObj.clientId).Data;
					// A server object unknown both by id and by clientId becomes new only if it is
					// not deleted. Deleted objects never seen locally are skipped.
					if (interruptedObj == null && serverObj.id != null && !deleted) {

						newObjects.add(serverObj);
						continue;
					}

					if (interruptedObj == null) {

						continue;
					}

					copyFields(interruptedObj, serverObj);
					updateResponse = localBackend.update(interruptedObj);
					if (updateResponse.Status == ScbeResponseStatus.Completed) {

						syncResponse.Updated.add(interruptedObj);
						continue;
					}

					failureMessage = "Sync: interruptedObject local update failed: ";
				}

				// A failed local update is only logged, and the loop goes on with the next server
				// object.
				Log.e("ScbeClient", failureMessage + updateResponse.ErrorMessage);
			}
		}

		ScbeMultiCreateResponse registerResponse = localBackend.register(newObjects);
		if (registerResponse.Status == ScbeResponseStatus.Completed) {

			syncResponse.New.addAll(registerResponse.Data);
		} else {

			Log.e("ScbeClient", "Sync: Failed to multi register locally: " + registerResponse.ErrorMessage);
			try {
				Log.e("ScbeClient", "Sync: Multi Register Errors Object: " + ScbeJsonConverter.serializeRemote(registerResponse.Errors));
			} catch (Exception e) {
				Log.e("ScbeClient", "Sync: Failed to serialize multi register Errors", e);
			}
		}

		localBackend.syncServerCollectionInfoToDevice(dataModel);

		BigInteger syncTime = BigInteger.valueOf(syncResponse.Timestamp);
		// The last sync time moves forward only on a positive timestamp. Without one, the next
		// sync asks for the same window again.
		if (syncTime.longValue() > 0L) {

			localBackend.updateLastSyncTime(syncTime, dataModel);
		}

		// Only favoritePlace syncs keep a favoritesUser record, keyed by userId, whose
		// lastSyncTime mirrors this sync on both sides. Models are compared by simple name.
		if (dataModel.getSimpleName().equals(favoritePlace.class.getSimpleName())) {

			favoritesUser user = (favoritesUser) localBackend.retrieveById(favoritesUser.class, userId).Data;
			if (user == null) {

				user = new favoritesUser();
				user.id = userId;
				localBackend.register(user);
			}

			boolean registeredOnServer;
			if (!user.defaultCollectionsCreated) {

				favoritesUser serverUser = (favoritesUser) webBackend.retrieveById(favoritesUser.class, userId).Data;
				// A user missing on the server is registered there below rather than updated.
				registeredOnServer = serverUser != null;
				if (serverUser != null && serverUser.defaultCollectionsCreated) {

					user.defaultCollectionsCreated = true;
				}
			} else {

				// Once defaultCollectionsCreated is set locally, the user is assumed to exist on
				// the server, and no server lookup is made.
				registeredOnServer = true;
			}

			user.lastSyncTime = syncTime.longValue();
			localBackend.update(user);

			ScbeResponseT serverUserResponse;
			if (registeredOnServer) {

				serverUserResponse = webBackend.update(user);
			} else {

				serverUserResponse = webBackend.register(user);
			}

			if (serverUserResponse.Status == ScbeResponseStatus.Completed) {

				copyFields(user, serverUserResponse.Data);
				user.locallyModified = false;
				localBackend.update(user);
			}
		}

		/* Local modifications to server */
		ScbeListResponse modifiedResponse = localBackend.retrieveLocallyModified(dataModel);
		if (modifiedResponse.Status != ScbeResponseStatus.Completed) {

			// This replaces syncResponse, so the New, Updated and Deleted lists built above are
			// dropped. The collection step below still runs.
			syncResponse = new ScbeSynchronizeResponse<T>(modifiedResponse);
			syncResponse.ErrorMessage = "Failed to retrieve locally modified objects";
		} else {

			List<ScbeObject> unregisteredObjects = new ArrayList<ScbeObject>();
			List<ScbeObject> modifiedObjects = modifiedResponse.Data;
			for (ScbeObject obj: modifiedObjects) {

				if (obj.id != null) {

					// With RemoteScope, update copies the server fields into obj. Clearing the
					// flag and storing it locally finishes the round trip.
					ScbeResponseT updateResponse = update(obj, OperationScope.RemoteScope);
					if (updateResponse.Status == ScbeResponseStatus.Completed) {

						ScbeObject updatedObj = (ScbeObject) updateResponse.Data;
						updatedObj.locallyModified = false;
						localBackend.update(updatedObj);
						continue;
					}

					// A failed update does not stop the loop. Its status is copied into the
					// result, so the last failure is the one reported.
					syncResponse.copyResponseProps(updateResponse);
					Log.e("ScbeClient", "Sync: Remote object update failed: " + updateResponse.ServerErrorMessage);
					continue;
				}

				unregisteredObjects.add(obj);
			}

			if (unregisteredObjects.size() > 0) {

				// The returned objects are the caller's instances with server fields copied in.
				// copyFields skips localId, so the local update hits the existing row.
				ScbeMultiCreateResponse multiResponse = register(unregisteredObjects, OperationScope.RemoteScope);
				if (multiResponse.Status == ScbeResponseStatus.Completed) {

					List<ScbeObject> registeredObjects = multiResponse.Data;
					for (ScbeObject obj: registeredObjects) {

						obj.locallyModified = false;
						ScbeResponseBase updateResponse = localBackend.update(obj);
						if (updateResponse.Status != ScbeResponseStatus.Completed) {

							Log.e("ScbeClient", "Sync: Local object update failed: " + updateResponse.ErrorMessage);
						}
					}

					// A partial batch failure marks the whole sync as Error, even though the
					// registered objects were stored.
					if (multiResponse.Errors.size() > 0) {

						syncResponse.Status = ScbeResponseStatus.Error;
						syncResponse.ErrorMessage = ScbeJsonConverter.serializeRemote(multiResponse.Errors);
						Log.e("ScbeClient", "Sync: Multi Register Errors Object: " + syncResponse.ErrorMessage);
					}
				} else {

					syncResponse.copyResponseProps(multiResponse);
					Log.e("ScbeClient", "Sync: Remote object multi register failed: " + multiResponse.ServerErrorMessage);
				}
			}
		}

		/* Local collection changes to server */
		for (ScbeObject favorite: localBackend.retrieveLocalFavsWithCollectionChanges(dataModel)) {

			// Pending collection adds and removes are replayed remote-only. After each success,
			// the matching added or removed id list is updated.
			List<collection> addedCollections = localBackend.retrieveCollectionsChangesForFavorite(favorite, true);
			List<collection> removedCollections = localBackend.retrieveCollectionsChangesForFavorite(favorite, false);

			for (collection favCollection: addedCollections) {

				ScbeResponseT collectionResponse = addToCollection(favCollection, favorite, OperationScope.RemoteScope);
				if (collectionResponse.Status == ScbeResponseStatus.Completed) {

					localBackend.updateLocalCollectionAddedId(collectionResponse.Data, LocalStorageBackend.formatId(favCollection.localId));
				}
			}

			for (collection favCollection: removedCollections) {

				ScbeResponseT collectionResponse = removeFromCollection(favCollection, favorite, OperationScope.RemoteScope);
				if (collectionResponse.Status == ScbeResponseStatus.Completed) {

					localBackend.updateLocalCollectionRemovedId(collectionResponse.Data, LocalStorageBackend.formatId(favCollection.localId));
				}
			}
		}

		return syncResponse;
	}

	/**
	 * Subscribes to notifications: the subscriber is stored locally, then updated on the server,
	 * or registered there if the update fails.
	 * @param subscriber Subscriber with userId and channelName set
	 */
	public ScbeResponseT<notificationSubscriber> subscribeToNotifications(notificationSubscriber subscriber) {

		// The id is built from user and channel. For example, userId "u1" and channel "news" give
		// "u1,news".
		subscriber.id = subscriber.userId + "," + subscriber.channelName;
		ScbeResponseT<notificationSubscriber> localResponse = retrieveById(notificationSubscriber.class, subscriber.id, OperationScope.LocalScope);
		if (localResponse.Status == ScbeResponseStatus.Completed) {

			ScbeObject localObj = localResponse.Data;
			// Taking over localId and clientId makes the local update hit the existing row instead
			// of adding one.
			subscriber.localId = localObj.localId;
			subscriber.clientId = localObj.clientId;
			update(subscriber, OperationScope.LocalScope);
		} else {

			register(subscriber, OperationScope.LocalScope);
		}

		/* The remote update is sent without userId and channelName */
		String channelName = subscriber.channelName;
		// The remote update is sent without these two fields. If it succeeds, the subscriber is
		// returned with both still null.
		subscriber.userId = null;
		subscriber.channelName = null;
		ScbeResponseT<notificationSubscriber> response = update(subscriber, OperationScope.RemoteScope);
		if (response.Status != ScbeResponseStatus.Completed) {

			// On failure the subscriber is registered instead, with no id. userId is refilled from
			// this client, not from the subscriber's earlier value.
			subscriber.id = null;
			subscriber.userId = userId;
			subscriber.channelName = channelName;
			response = register(subscriber, OperationScope.RemoteScope);
		}

		return response;
	}

	/**
	 * <p>Call this method to assign the access token.</p>
	 * <p>Whenever the access token expires, this method needs to be called to set the new access token</p>
	* @param accessToken The new access token
	*/
	public void setBearerToken(String accessToken) {

		/* Only set the token when it changed */
		if (webBackend.getBearerToken() == null || webBackend.getBearerToken().equals(accessToken) == false) {

			// The token is set when none is held yet or when it differs from the current one.
			webBackend.setBearerToken(accessToken);
		}
	}

	/**
	 * Method for solely setting Connection Timeout. This method should be called before any Rest API call. 
	 */
	public void setConnectionTimeout(int connectionTimeoutInSeconds) {

		// The comparison uses the cached field, which starts at 0 and is refreshed only by the
		// getter.
		if (connectionTimeout != connectionTimeoutInSeconds) {

			connectionTimeout = connectionTimeoutInSeconds;
			webBackend.setConnectionTimeout(connectionTimeoutInSeconds);
		}
	}

	/**
	 * API to force SCBE object operations to be done on local storage.
	 * @param offline Force SCBE Operation to be done locally, i.e., in offline.
	 */
	public void setForceOffline(boolean offline)
	{
		// While set, AutomaticScope runs locally, RemoteScope is refused, and retrieveAllSince and
		// synchronize are refused outright.
		forcedOffline = offline;
	}

	/**
	 * Method for setting the SCBE environment. By default, it's {@link ScbeEnvironment#ExternalTestingEnvironment}. This method should be called before any Rest API call.
	 */
	public void setScbeEnvironment(ScbeEnvironment environment)
	{
		if (scbeEnvironment != environment) {

			scbeEnvironment = environment;
			webBackend.setScbeEnvironment(environment);
		}
	}

	/**
	 * Method for solely setting Socket Read Timeout. This method should be called before any Rest API call. 
	 */
	public void setSocketTimeout(int socketTimeoutInSeconds) {

		if (socketTimeout != socketTimeoutInSeconds) {

			socketTimeout = socketTimeoutInSeconds;
			webBackend.setSocketTimeout(socketTimeoutInSeconds);
		}
	}

	/**
	 * Explicitly sets the userId associated with this ScbeClient object.
	 * Further method calls which access data store or cache will be scoped to this userId
	 * 
	 * @param userId userId which maps to the currently logged in user for transactional purposes
	 */
	public void setUserId (String userId)
	{
		// Null is stored as "", so the empty-user checks elsewhere cover both.
		if (userId == null) userId = "";

		// Both backends get the new id only on a change. Shared-data retrieval switches the local
		// backend's id for a moment and restores it afterwards.
		if (this.userId == null || this.userId.equals(userId) == false) {

			this.userId = userId;
			webBackend.setUserId(userId);
			localBackend.setUserId(userId);
		}
	}

	/**
	 * General soft delete method used as part of {@link #delete(ScbeObject, OperationScope)}
	 */
	public <T extends ScbeObject> ScbeResponse softDelete(T scbeObject,
			OperationScope scope) {

		ScbeResponse response;
		response = new ScbeResponse();

		if (isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				
				return Util.forcedOfflineErrResponseT();
			}
		}

		/* Parameter Validations */
		if (scbeObject == null) {
			
			return Util.nullPointerResponseT("Attempting to soft delete null object");
		}

		Class<?> scbeObjectType = scbeObject.getClass();

		try {
			
			// Requires a public boolean field named "deleted". Without it, an error response
			// carrying the exception is returned.
			Field field = scbeObjectType.getField("deleted");
			field.setBoolean(scbeObject, true);
		} catch (Exception e) {
			
			response.Status = ScbeResponseStatus.Error;
			response.ErrorException = e;
			response.ErrorMessage = e.getMessage();
			return response;
		}

		// A soft delete is an update with deleted set. The local row stays, and synchronize sends
		// the change if the remote step does not run.
		return update(scbeObject, scope);
	}

	public <T extends ScbeObject> void syncServerCollectionInfoToDevice(Class<T> dataModel) {
		localBackend.syncServerCollectionInfoToDevice(dataModel);
	}

}
