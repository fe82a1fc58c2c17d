package com.nokia.scbe.droid;

import android.content.Context;
import android.util.Log;

import com.nokia.scbe.droid.ScbeResponseBase.ScbeResponseStatus;
import com.nokia.scbe.droid.backends.LocalStorageBackend;
import com.nokia.scbe.droid.backends.ScbeWebServiceBackend;
import com.nokia.scbe.droid.datamodel.ISynchronizable;
import com.nokia.scbe.droid.datamodel.Parent;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.nokia.scbe.droid.datamodel.accessKey;
import com.nokia.scbe.droid.datamodel.collection;
import com.nokia.scbe.droid.datamodel.favoritePlace;
import com.nokia.scbe.droid.datamodel.favoritesUser;
import com.nokia.scbe.droid.datamodel.notificationSubscriber;
import com.nokia.scbe.droid.datamodel.participation;
import com.nokia.scbe.droid.json.ScbeJsonConverter;
import com.nokia.scbe.droid.util.Util;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This ScbeClient class is a top level class for all access operations performed via ScbeClient library.
 * 
 */
public class ScbeClient {

	private static final String logTag = ScbeClient.class.getSimpleName();

	/**
	 * Query parameters are handed to the web backend through these static fields, set just before
	 * the retrieve call. They are shared by every ScbeClient instance and thread, and they keep
	 * their last value.
	 */
	public static String accessKeyFilterId;
	public static String parentFilterId;
	public static String parentFilterType;
	public static String groupFilterId;
	public static String groupIdForParticipationRetrieve;

	/**
	 * Stays empty until setUserId is called. synchronize and countRemoteObjects refuse to run with
	 * an empty id.
	 */
	private String userId = "";
	private String userCountry;

	private ScbeEnvironment environment = ScbeEnvironment.ExternalTestingEnvironment;
	private int connectionTimeout;
	private int socketTimeout;	
	private boolean forcedOffline = false;
	
	/**
	 * Local storage bookkeeping. Server copies must never overwrite these, or the link to the
	 * local row and the pending state would be lost.
	 */
	private final List<String> ignoredCopyFields = Arrays.asList("localId", "locallyModified",
			"localCollectionId", "localCollectionIdAdded", "localCollectionIdRemoved");

	private final LocalStorageBackend localBackend;
	private final ScbeWebServiceBackend webBackend;

	/**
	 * Enumeration of scbe objects count filter options
	 */
	public static enum CountAllOrSinceLastSync {
		All,
		SinceLastSync
	}

	/**
	 * Enumeration of query filter options
	 */
	public static enum FilterOptions {
		None,
		Deleted,
		ChildOfParent,
		UseAccessKey,
		IgnoreCreatorId,
		ExcludeCreatorId,
		ParticipationByUserId,
		ParticipationByGroupId,
		ObjByGroupId
	}

	/**
	 * During any operation that requires both local and remote updates. This flags of OperationScope can be used to either do both or perform local
	 * operation only or remote operation only
	 */
	public static enum OperationScope {
		/** Local Scope Flag */
		LocalScope(0x01),
		/** Remote Scope Flag */
		RemoteScope(0x02),
		/** Automatic Scope Change */
		AutomaticScope(0x03);

		/**
		 * Bit mask: 0x01 means local and 0x02 remote. AutomaticScope is 0x03, so it runs both, and
		 * every operation does the local part first.
		 */
		private int flags;

		OperationScope(int f) {
			flags = f;
		}

		/**
		 * Switches AutomaticScope to LocalScope when the client is forced offline
		 *
		 * @param scope Scope of the operation at orig
		 * @return Changed OperationScope
		 */
		public static OperationScope forcedOfflineAutomaticToLocalScope(OperationScope scope) {
			// Only AutomaticScope is narrowed. An explicit RemoteScope stays remote, so callers
			// return the forced offline error for it.
			if (scope == OperationScope.AutomaticScope) {
				return OperationScope.LocalScope;
			}
			return scope;
		}

		/**
		 * Returns whether this is a LocalScope or AutomaticScope
		 *  
		 * @return True if Local Scope
		 */
		public boolean isLocalOperation() {
			// True for LocalScope and AutomaticScope, since 0x03 & 0x01 == 0x01.
			return (this.flags & OperationScope.LocalScope.flags) == OperationScope.LocalScope.flags;
		}

		/**
		 * Returns whether this is a RemoteScope or AutomaticScope
		 *  
		 * @return True if Remote Scope
		 */
		public boolean isRemoteOperation() {
			return (this.flags & OperationScope.RemoteScope.flags) == OperationScope.RemoteScope.flags;
		}
	}

	/**
	 * Scbe Environment enumeration
	 *
	 */
	public static enum ScbeEnvironment {
		@Deprecated
		InternalTestingEnvironment,
		ExternalTestingEnvironment,
		QAEnvironment,
		ExternalStagingEnvironment,
		ExternalProductionEnvironment
	};

	/**
	 * Initialize a new ScbeClient Instance with the default environment.
	 *
	 * @param context
	 *            The context to use to open or create the local storage database.
	 */
	public ScbeClient(Context context) {
		this(context, ScbeEnvironment.ExternalTestingEnvironment, false);
	}

	/**
	 * Initialize a new ScbeClient Instance with the provided environment.
	 *
	 * @param context
	 *            The context to use to open or create the local storage database.
	 * @param env
	 * 			Scbe Environment
	 */
	public ScbeClient(Context context, ScbeEnvironment env) {
		this(context, env, false);
	}

	/**
	 * Initialize a new ScbeClient Instance with the provided environment.
	 *
	 * @param context
	 *            The context to use to open or create the local storage database.
	 * @param env
	 * 			Scbe Environment
	 * @param createUnifiedTableForAllTypes
	 *            Boolean to create a common unified table for all types
	 */
	public ScbeClient(Context context, ScbeEnvironment env, boolean createUnifiedTableForAllTypes) {
		this.localBackend = new LocalStorageBackend(context, createUnifiedTableForAllTypes);
		this.webBackend = new ScbeWebServiceBackend(context, env);
		this.environment = env;
	}

	/**
	 * Initialize a new ScbeClient Instance with the default environment
	 *
	 * @param context
	 *            The context to use to open or create the local storage database.
	 * @param createUnifiedTableForAllTypes
	 *            Boolean to create a common unified table for all types
	 */
	public ScbeClient(Context context, boolean createUnifiedTableForAllTypes) {
		this(context, ScbeEnvironment.ExternalTestingEnvironment, createUnifiedTableForAllTypes);
	}

	/**
	 * Copies every public field, inherited ones included, from src to dest when both have a field
	 * of that name with the same type. Values are copied as they are, so a null in src overwrites
	 * dest. The local bookkeeping fields in ignoredCopyFields are never copied.
	 */
	private <T extends ScbeObject> void copyMatchingFields(T dest, T src) {
		if (dest == null || src == null) {
			return;
		}
		final Class<?> srcClass = src.getClass();
		Field[] srcFields = srcClass.getFields();
		final Class<?> destClass = dest.getClass();
		Field[] destFields = destClass.getFields();
		if (srcFields == null || destFields == null) {
			return;
		}

		for (Field destField : destFields) {
			try {
				// The field is looked up by name on src's class. A field that dest has but src
				// lacks throws NoSuchFieldException, which is only printed, and the loop moves on.
				final Field srcField = srcClass.getField(destField.getName());
				if (ignoredCopyFields.contains(srcField.getName())) {
					continue;
				}
				final Class<?> srcType = srcField.getType();
				final Class<?> destType = destField.getType();
				// Fields whose declared types differ are skipped silently.
				if (destType.equals(srcType))
					destField.set(dest, srcField.get(src));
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
	 * Upserts the subscriber locally by its id. Reusing the stored localId and clientId makes the
	 * update hit the existing row instead of adding another.
	 */
	private void saveSubscriber(notificationSubscriber notifSubscriber) {
		ScbeResponseT<notificationSubscriber> notifQuery = this.retrieveById(
				notificationSubscriber.class, notifSubscriber.id,
				OperationScope.LocalScope);
		if (notifQuery.Status == ScbeResponseStatus.Completed) {
			//already locally registered, update existing
			notifSubscriber.localId = ((notificationSubscriber)notifQuery.Data).localId;
			notifSubscriber.clientId = ((notificationSubscriber)notifQuery.Data).clientId;
			this.update(notifSubscriber, OperationScope.LocalScope);
		}else {
				this.register(notifSubscriber, OperationScope.LocalScope);
		}
	}

	/**
	 * Pushes pending collection adds and removes of locally changed favorites. The local marker is
	 * updated only after a completed server call, so failures stay pending for the next sync.
	 */
	private <T extends ScbeObject> void pushLocalCollectionChanges(Class<T> clazz) {
		final List<T> localFavsWithChanges = this.localBackend.retrieveLocalFavsWithCollectionChanges(clazz);
		for (final T localFav : localFavsWithChanges) {
			final List<collection> addedColls = this.localBackend.retrieveCollectionsChangesForFavorite(localFav, true);
			final List<collection> removedColls = this.localBackend.retrieveCollectionsChangesForFavorite(localFav, false);
			for (final collection addedColl : addedColls) {
				final ScbeResponseT<T> addResp = this.addToCollection(addedColl, localFav, OperationScope.RemoteScope);
				if (addResp.Status == ScbeResponseStatus.Completed) {
					this.localBackend.updateLocalCollectionAddedId(addResp.Data, LocalStorageBackend.formatId(addedColl.localId));
				}
			}
			for (final collection delColl : removedColls) {
				final ScbeResponseT<T> delResp = this.removeFromCollection(delColl, localFav, OperationScope.RemoteScope);
				if (delResp.Status == ScbeResponseStatus.Completed) {
					this.localBackend.updateLocalCollectionRemovedId(delResp.Data, LocalStorageBackend.formatId(delColl.localId));
				}
			}
		}
	}

	/**
	 * Stores the pull timestamp. For favoritePlace only, it also keeps the user's favoritesUser
	 * record in step locally and on the server.
	 */
	private <T extends ScbeObject> void updateSyncState(BigInteger newTimeStamp, Class<T> clazz) {
		// A zero or negative timestamp leaves the stored last sync time unchanged.
		if (newTimeStamp.longValue() > 0) {
			this.localBackend.updateLastSyncTime(newTimeStamp, clazz);
		}
		// Compared by simple name, so any class named favoritePlace matches.
		if (clazz.getSimpleName().equals(favoritePlace.class.getSimpleName())) {
			final ScbeResponseT<favoritesUser> localUserSyncResp = this.localBackend
					.retrieveById(favoritesUser.class, this.userId);
			favoritesUser favUser = localUserSyncResp.Data;
			// Creates the local user record on first use, so the update below has a row to write.
			if (favUser == null) {
				favUser = new favoritesUser();
				favUser.id = this.userId;
				this.localBackend.register(favUser);
			}

			// Stays true when defaultCollectionsCreated is already set locally. The server record
			// is then only updated, never registered.
			boolean userFoundRemotely = true;
			if (!favUser.defaultCollectionsCreated) {
				final ScbeResponseT<favoritesUser> remoteUserSyncResp = this.webBackend
						.retrieveById(favoritesUser.class, this.userId);
				userFoundRemotely = (remoteUserSyncResp.Data != null);
				// Only a true server value is taken over; a false one leaves the local flag as it
				// is.
				if (remoteUserSyncResp.Data != null && remoteUserSyncResp.Data.defaultCollectionsCreated) {
					favUser.defaultCollectionsCreated = remoteUserSyncResp.Data.defaultCollectionsCreated;
				}
			}
			// Written even when the timestamp is zero or negative, unlike the per class last sync
			// time above.
			favUser.lastSyncTime = newTimeStamp.longValue();
			this.localBackend.update(favUser);

			ScbeResponseT<favoritesUser> remoteUpsert;
			if (userFoundRemotely) {
				remoteUpsert = this.webBackend.update(favUser);
			} else {
				remoteUpsert = this.webBackend.register(favUser);
			}
			// Only a completed upsert merges the server fields and clears the pending flag
			// locally.
			if (remoteUpsert.Status == ScbeResponseStatus.Completed) {
				this.copyMatchingFields(favUser, remoteUpsert.Data);
				favUser.locallyModified = false;
				this.localBackend.update(favUser);
			}
		}
	}

	/**
	 * Adds the input object to specified collection. Both collection and input object, should already be registered.
	 * 
	 * @param coll Collection where the object is to be added to
	 * @param obj Object to be added to the collection
	 * @return ScbeResponseT containing the updated input data object (can be null in case of LocalScope)
	 */
	public <T extends ScbeObject> ScbeResponseT<T> addToCollection(final collection coll, final T obj,
			OperationScope scope) {
		ScbeResponseT<T> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (coll == null || obj == null) {
			rsp = Util.nullPointerResponseT("Attempting to use null object(s)");
		} else if (!obj.isCollectionMember()) {
			rsp = Util.unsupportedOperationResponseT("Object can not be added to Collection");
		} else {
			// The local change is recorded first. A local failure returns before anything is sent
			// to the server.
			if (scope.isLocalOperation()) {
				rsp = this.localBackend.addToCollection(coll, obj);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}

			if (scope.isRemoteOperation()) {
				// Without a server id the object cannot be sent. In AutomaticScope with a local
				// row, the recorded local change counts as success and stays pending for
				// pushLocalCollectionChanges; rsp is the local response here because the local
				// branch ran. With RemoteScope alone this is an argument error.
				if (obj.id == null || obj.id.length() == 0) {
					if (scope.isLocalOperation() && obj.localId > 0) {
						rsp.Status = ScbeResponseStatus.Completed;
						rsp.Data = obj;
					} else {
						rsp = Util.illegalArgumentResponseT("Trying to add an object to collection that was not registered");
					}
				} else {
					rsp = this.webBackend.addToCollection(coll, obj);
					final ScbeObject addedObject = (ScbeObject) rsp.Data;
					if (rsp.Status == ScbeResponseStatus.Completed && addedObject != null) {
						// With a local row, the server fields are merged, the add is marked as
						// synced for this collection, and the row is written. The response then
						// comes from the local update.
						if (scope.isLocalOperation() && obj.localId > 0) {
							this.copyMatchingFields(obj, addedObject);
							this.localBackend.updateLocalCollectionAddedId(obj,
									LocalStorageBackend.formatId(coll.localId));
							rsp = this.localBackend.update(obj);
						} else {
							// Without a local row, the caller's object is returned carrying the
							// server fields.
							this.copyMatchingFields(obj, addedObject);
							rsp.Data = obj;
						}
					}
				}
			}
		}
		return rsp;
	}

	/**
	 * Clean up the local data base. This method should be called if user want to clean the local data base.
	 * 
	 */
	public void cleanUp() {
		this.localBackend.cleanUp();
	}

	/**
	 * Counts all the stored local objects in the local data base.
	 * 
	 * @param clazz
	 *            Data model class
	 * @param filter
	 *            FilterOption
	 * @return Count of the objects in the Local Storage data base
	 */
	public <T extends ScbeObject> int count(final Class<T> clazz, FilterOptions filter) {
		return this.localBackend.count(clazz, filter);
	}

	/**
	 * Returns the number of locally modified objects, i.e. the number of pending changes.
	 * 
	 * @param clazz
	 *            Data model class
	 * @return Number of modified objects
	 */
	public <T extends ScbeObject> int countLocallyModified(Class<T> clazz) {
		return this.localBackend.countLocallyModified(clazz);
	}

	/**
	 * Counts all stored remote objects in the SCBE service.
	 * 
	 * @param clazz
	 *            Data model class
	 * @param countOption
	 *            Whether to count all objects or only those changed since the last sync
	 * @param filter
	 *            FilterOption
	 * @return Number of stored objects in the SCBE service
	 */
	public <T extends ScbeObject> int countRemoteObjects(Class<T> clazz, CountAllOrSinceLastSync countOption, FilterOptions filter){
		// Returns 0 when forced offline, for an unsupported class, with no user id, or on a failed
		// request. A 0 therefore does not prove the server is empty.
		int retVal = 0;
		if (isForcedOffline()) {
			return retVal;
		}

		// Only direct subclasses of ScbeObject pass this check, here and in the other methods.
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
		}else if (userId == null || userId.length() == 0) {
		}else{

			// CountAllOrSinceLastSync.All counts from time 0, so every object is included.
			long timestamp = (countOption == CountAllOrSinceLastSync.SinceLastSync) ? this.localBackend.retrieveLastSyncTime(clazz).longValue() : 0;
			final int oldcount = this.webBackend.RequestPageSize;
			// A page size of 1 limits the transfer to one object, and the count is read from
			// Total. The previous page size is put back afterwards.
			this.webBackend.RequestPageSize = 1;
			final ScbeListResponse<T> remoteSyncResp = this.webBackend.retrieveAllSince(
					clazz, filter, timestamp);
			if (remoteSyncResp.Status == ScbeResponseStatus.Completed) {
				retVal = remoteSyncResp.Total;
			}
			this.webBackend.RequestPageSize = oldcount;
		}
		return retVal;
	}

	/**
	 * Deletes the provided object. Soft deletable objects that already have an id are soft deleted,
	 * all other objects are hard deleted.
	 * 
	 * @param object
	 *            Object to be deleted
	 * @return ScbeResponse containing error message for the failed delete
	 */
	public <T extends ScbeObject> ScbeResponse delete(T object, OperationScope scope) {
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (object == null) {
			return Util.nullPointerResponseT("Attempting to delete null object");
		}
		// Soft delete needs a server id because it is sent as an update. Unregistered or non soft
		// deletable objects are removed outright.
		if (object.isSoftDeletable() && object.id != null && !object.id.isEmpty()) {
			return this.softDelete(object, scope);
		} else {
			return this.hardDelete(object, scope);
		}
	}

	/**
	 * Deletes Entire data collection for the object of Input class type. Caution, This can be a dangerous action
	 * 
	 * @param clazz
	 *            Data typeof whose entire collection has to be deleted
	 * @return ScbeResponse
	 */
	public <T extends ScbeObject> ScbeResponse deleteUserData(final Class<T> clazz, OperationScope scope) {
		ScbeResponse rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (clazz == null || clazz.getSuperclass() != ScbeObject.class) {
			rsp = Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		} else {
			if (scope.isLocalOperation()) {
				// Resetting the last sync time makes the next synchronize pull the full server set
				// again.
				this.localBackend.updateLastSyncTime(BigInteger.ZERO, clazz);
				rsp = this.localBackend.deleteUserData(clazz);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}
			// In AutomaticScope the remote delete runs only after the local one completed.
			if (scope.isRemoteOperation()) {
				rsp = this.webBackend.deleteUserData(clazz);
			}
		}
		return rsp;
	}
	
	/**
	 * Returns the Bearer token currently set to web backend
	 *  
	 * @return Bearer token
	 */
	public String getBearerToken() {
		return this.webBackend.getBearerToken();
	}

	/**
	 * Returns connection timeout value in milliseconds
	 * 
	 * @return connection timeout value in milliseconds
	 */
	public int getConnectionTimeout() {
		this.connectionTimeout = this.webBackend.getConnectionTimeout(); // sanity check, should be the same
		return this.connectionTimeout;
	}

	/**
	 * Returns current SCBE environment
	 *
	 * @return Current SCBE environment
	 */
	public ScbeEnvironment getScbeEnvironment() {
		return this.environment;
	}

	/**
	 * Returns the socket timeout value in milliseconds
	 * 
	 * @return socket timeout value in milliseconds
	 */
	public int getSocketTimeout() {
		this.socketTimeout = this.webBackend.getSocketTimeout(); // sanity check, should be the same
		return this.socketTimeout;
	}

	/**
	 * Returns stored user country
	 * 
	 * @return User country
	 */
	@Deprecated
	public String getUserCountry() {
		return this.userCountry;
	}

	/**
	 * Returns stored user id
	 * 
	 * @return User uid
	 */
	public String getUserId() {
		return this.userId;
	}

	/**
	 * Physically deletes a data object from SCBE and the local storage.
	 * 
	 * @param object
	 *            Object to be deleted
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponse containing error message for the failed delete
	 */
	public <T extends ScbeObject> ScbeResponse hardDelete(T object, OperationScope scope) {
		ScbeResponse rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (object == null) {
			rsp = Util.nullPointerResponseT("Attempting to hard delete null object");
		} else {
			// Local delete first; a local failure stops the remote delete.
			if (scope.isLocalOperation()) {
				rsp = this.localBackend.delete(object);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}
			if (scope.isRemoteOperation()) {
				rsp = this.webBackend.delete(object);
			}
		}
		return rsp;
	}
	
	/**
	 * Returns indication of whether the ScbeClient is forced offline or not
	 * 
	 * @return Return value: true when forced offline; otherwise false
	 */
	
	public boolean isForcedOffline() {
		return this.forcedOffline;
	}

	/**
	 * On successful register of a data object, this API may be used to retrieve the locally available Scbe Object.
	 *
	 * @param clazz
	 *            Data model class
	 * @param clientId
	 * 			  Client generated unique Id. This Id will be available at the time of Object register.
	 * @return ScbeResponse containing the ScbeClient object or error message
	 */
	public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(final Class<T> clazz, final int clientId) {
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			return Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		} else if (clientId == 0) {
			return Util.illegalArgumentResponseT("Attempting to retrieve non-registered object");
		}
		return this.localBackend.localScbeObject(clazz, clientId);
	}

	/**
	 * Create multiple new data object instances. Supports only top level (without 'parent') data models.
	 * Objects registered locally as well as remotely.
	 * 
	 * @param objectList
	 *            List of objects to be registered
	 * @param scope
	 *            Operation Scope
	 * @return ScbeMultiCreateResponse containing the list of ScbeClient objects or error messages for each failed object
	 */
	public <T extends ScbeObject> ScbeMultiCreateResponse<T> register(final List<T> objectList, OperationScope scope) {
		ScbeMultiCreateResponse<T> rsp = null;

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrMultiCreateResponse();
			}
		}

		if (objectList == null) {
			rsp = Util.nullPointerMultiCreateResponse("Attempting to register null List object");
		} else if (objectList.size() == 0) {
			rsp = Util.illegalArgumentMultiCreateResponse("Attempting to register empty list object");
		} else if (ScbeObject.isAChild(objectList.get(0).getClass())){
			rsp = Util.unsupportedOperationMultiCreateResponse("Register List not allowed for child datamodel");
		} else {
			if(scope.isLocalOperation()) {
				// Marked pending before storing, so if the remote step fails or is skipped,
				// synchronize pushes them later.
				for (T obj : objectList) {
					obj.locallyModified = true;
				}
				rsp = this.localBackend.register(objectList);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}

			if(scope.isRemoteOperation()){
				rsp = this.webBackend.register(objectList);
				if (rsp.Status == ScbeResponseStatus.Completed) {
					final List<T> remoteObjs = (List<T>)rsp.Data;
					final List<T> possiblyUpdatedList = new ArrayList<T>();
					if (remoteObjs != null) {
						for (T remoteObj : remoteObjs) {
							// The server's instanceId is cleared before the object is merged or
							// returned.
							remoteObj.instanceId = null;
							T possiblyUpdated = null;
							for (T localObj : objectList) {
								// Server results are matched to the inputs by clientId. An
								// unmatched server object is returned as received.
								if (localObj.clientId.equals(remoteObj.clientId)) {
									possiblyUpdated = localObj;
									break;
								}
							}
							if (possiblyUpdated != null) {
								this.copyMatchingFields(possiblyUpdated, remoteObj);
								if(scope.isLocalOperation()) {
									possiblyUpdated.locallyModified = false;
									this.localBackend.update(possiblyUpdated);
								}
								possiblyUpdatedList.add(possiblyUpdated);
							} else {
								possiblyUpdatedList.add(remoteObj);
							}
						}
						// The response then holds the caller's objects with server fields merged,
						// in the order the server returned them.
						rsp.Data = possiblyUpdatedList;
					}
				}
			}	
		}
		return rsp;
	}

	/**
	 * Create a new data object instance.
	 * 
	 * @param obj
	 *            Object to be registered
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponse containing the ScbeClient object or error message for the failed registration
	 */
	public <T extends ScbeObject> ScbeResponseT<T> register(T obj, OperationScope scope) {
		ScbeResponseT<T> rsp = null;

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}

		if (obj == null) {
			rsp = Util.nullPointerResponseT("Attempting to register null object");
		} else {
			if(scope.isLocalOperation()) {
				// Stored as pending, so a failed remote register is retried by synchronize.
				obj.locallyModified = true;
				rsp = this.localBackend.register(obj);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}
	
			if(scope.isRemoteOperation()){
				rsp = this.webBackend.register(obj);
				final T possiblyUpdated = rsp.Data;
				if (rsp.Status == ScbeResponseStatus.Completed) {
					// Server fields are merged into the caller's object. In AutomaticScope the row
					// is rewritten as synced and that local result is returned.
					this.copyMatchingFields(obj, possiblyUpdated);
					if(scope.isLocalOperation()) {
						obj.locallyModified = false;
						rsp = this.localBackend.update(obj);
					}else {
						rsp.Data = obj;
					}
				}
			}
		}
		return rsp;
	}

	/**
	 * Removes the input object from specified collection. Both collection and input object, should already be registered.
	 * 
	 * @param coll
	 *            Collection from where the object is to be removed from
	 * @param obj
	 *            Object to be removed from the collection
	 * @return ScbeResponseT containing the updated input data object (can be null in case of LocalScope)
	 */
	public <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(final collection coll, final T obj, OperationScope scope) {
		ScbeResponseT<T> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (coll == null || obj == null) {
			rsp = Util.nullPointerResponseT("Attempting to use null object(s)");
		} else if (!obj.isCollectionMember()) {
			rsp = Util.unsupportedOperationResponseT("Object can not be added to Collection");
		} else {
			if (scope.isLocalOperation()) {
				rsp = this.localBackend.removeFromCollection(coll, obj);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}

			if(scope.isRemoteOperation()) {
				// Same rules as addToCollection. In AutomaticScope, an unsynced object's removal
				// stays pending locally and is reported as completed.
				if (obj.id == null || obj.id.length() == 0) {
					if (scope.isLocalOperation() && obj.localId > 0) {
						rsp.Status = ScbeResponseStatus.Completed;
						rsp.Data = obj;
					} else {
						rsp = Util.illegalArgumentResponseT("Trying to add an object to collection that was not registered");
					}
				} else {
					rsp = this.webBackend.removeFromCollection(coll, obj);
					final ScbeObject removedObject = (ScbeObject) rsp.Data;
					if (rsp.Status == ScbeResponseStatus.Completed && removedObject != null) {
						// With a local row, the removal is marked as synced for this collection
						// and the local update's response is returned.
						if (scope.isLocalOperation() && obj.localId > 0) {
							this.copyMatchingFields(obj, removedObject);
							this.localBackend.updateLocalCollectionRemovedId(obj,
									LocalStorageBackend.formatId(coll.localId));
							rsp = this.localBackend.update(obj);
						} else {
							this.copyMatchingFields(obj, removedObject);
							rsp.Data = obj;
						}
					}
				}
			}
		}
		return rsp;
	}

	/**
	 * Queries SCBE Service for object of provided type.
	 * 
	 * @param clazz
	 *            Data model class
	 * @param filter
	 *            FilterOption
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient objects or error message for the failed retrieval
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> clazz,
	                                                              FilterOptions filter, 
	                                                              OperationScope scope) {
		ScbeListResponse<T> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrListResponse();
			}
		}
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else if ((ISynchronizable.class.isAssignableFrom(clazz) == false)
				&& (filter != FilterOptions.ChildOfParent) ) {
			rsp = Util.unsupportedOperationListResponse("Datamodel not Synchronizable & cannot be used with RetrieveAll");
		} else {
			if (scope.isLocalOperation()) {
				rsp = this.localBackend.retrieveAll(clazz, filter);
			}

			// In AutomaticScope the local result is discarded. It is replaced by the server result
			// after that result is mirrored locally.
			if(scope.isRemoteOperation()) {
				rsp = this.webBackend.retrieveAll(clazz, filter);
				if (scope.isLocalOperation() && rsp.Status == ScbeResponseStatus.Completed) {
					final List<T> retunedData = rsp.Data;
					final List<T> updatedData = new ArrayList<T>();
					for (T remoteObj : retunedData) {
						final ScbeResponseT<T> localObjResponse = this.localBackend.retrieveById((Class<T>) remoteObj.getClass(),
								remoteObj.id);
						final T localObj = localObjResponse.Data;
						// Not found by server id: the object is matched by clientId for rows
						// stored before their server id was saved; otherwise the server object is
						// registered.
						if (localObj == null) {
							final ScbeResponseT<T> localObjClientIdResponse = this.localBackend.localScbeObject(
									(Class<T>) remoteObj.getClass(), remoteObj.clientId);
							T alreadyStoredLocalObj = localObjClientIdResponse.Data;
							if (alreadyStoredLocalObj != null) {
								this.copyMatchingFields(alreadyStoredLocalObj, remoteObj);
								this.localBackend.update(alreadyStoredLocalObj);
								updatedData.add(alreadyStoredLocalObj);
							} else {
								final ScbeResponseT<T> tmpRsp = this.localBackend.register(remoteObj);
								// Objects whose local write fails are left out of the returned
								// list.
								if (tmpRsp.Status == ScbeResponseStatus.Completed) {
									updatedData.add((T) tmpRsp.Data);
								}
							}
						} else {
							this.copyMatchingFields(localObj, remoteObj);
							localObj.locallyModified = false;
							final ScbeResponseT<T> tmpResp = this.localBackend.update(localObj);
							if (tmpResp.Status == ScbeResponseStatus.Completed) {
								updatedData.add(localObj);
							}
						}
					}
					rsp.Data = updatedData;
				}
			}
		}
		return rsp;
	}

	/**
	 * Queries SCBE Service for updated object of provided type.
	 *
	 * @param clazz
	 *            Data model class
	 * @param filter
	 *            FilterOption
	 * @param lastSyncDate
	 *            Last sync date from application
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient objects or error message for the failed retrieval
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveAllSince(final Class<T> clazz,
			FilterOptions filter, long lastSyncDate, OperationScope scope) {
		ScbeListResponse<T> rsp = null;
		// Forced offline always fails here, even for LocalScope. LocalScope alone has no local
		// path and returns null.
		if (this.isForcedOffline()) {
			rsp = Util.forcedOfflineErrListResponse();
		}else if (clazz != null && ISynchronizable.class.isAssignableFrom(clazz) == false) {
			rsp = Util.unsupportedOperationListResponse("Datamodel not Synchronizable & cannot be used with RetrieveAll");
		} else if (clazz == null || clazz.getSuperclass() != ScbeObject.class) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else {
			if(scope.isRemoteOperation()) {
				rsp = this.webBackend.retrieveAllSince(clazz, filter, lastSyncDate);
			}
		}
		return rsp;
	}

	/**
	 * Queries SCBE Service for list of objects matching the input group Id.
	 * 
	 * @param clazz
	 *            Data model class
	 * @param groupFilterId
	 *            GroupId which filter the query
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient objects or error message for the failed retrieval
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveByGroupId(final Class<T> clazz,
														final String groupFilterId, OperationScope scope) {
		ScbeListResponse<T> rsp = null;

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrListResponse();
			}
		}
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		}else if (groupFilterId == null || groupFilterId.isEmpty()) {
			rsp = Util.illegalArgumentListResponse("GroupId can not be Null or empty.");
		}else{
			// AutomaticScope also has the local bit and is rejected; only RemoteScope reaches the
			// server.
			if(scope.isLocalOperation()) {
				rsp = Util.unsupportedOperationListResponse("LocalScope is NOT Supported. Use RemoteScope.");
			}else if(scope.isRemoteOperation()) {
				ScbeClient.groupFilterId = groupFilterId;
				rsp = this.webBackend.retrieveAll(clazz, ScbeClient.FilterOptions.ObjByGroupId);
			}
		}
		return rsp;
	}

	/**
	 * Retrieves the object instance using Id, from the local storage and/or the SCBE service depending on the scope.
	 *
	 * @param clazz
	 *            Data model class
	 * @param id
	 *            Id of the object to retrieve
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponseT containing the ScbeClient object or error message for the failed retrieval
	 */
	public <C extends ScbeObject> ScbeResponseT<C> retrieveById(final Class<C> clazz, final String id, OperationScope scope) {
		ScbeResponseT<C> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		} else if (id == null || id.length() == 0) {
			if (id == null) {
				rsp = Util.nullPointerResponseT("Attempting to query for null Scbe Id");
			} else if (id.isEmpty()) {
				rsp = Util.illegalArgumentResponseT("Attempting to query for empty Scbe Id");
			}
		} else {
			if(scope.isLocalOperation()) {
				rsp = this.localBackend.retrieveById(clazz, id);
			}

			if(scope.isRemoteOperation()) {
				rsp = this.webBackend.retrieveById(clazz, id, null);

				// In AutomaticScope the local result is replaced by the server object. That object
				// is then registered or merged locally, and the local write's response is
				// returned.
				if (scope.isLocalOperation() && rsp.Status == ScbeResponseStatus.Completed) {
					final C retunedData = rsp.Data;
					C localObj = this.localBackend.retrieveById(clazz, retunedData.id).Data;
					if (localObj == null) {
						// Object is not available locally, register the object
						rsp = this.localBackend.register(retunedData);
					} else {
						// Object is available locally, update the local object
						this.copyMatchingFields(localObj, retunedData);
						localObj.locallyModified = false;
						rsp = this.localBackend.update(localObj);
					}
				}
			}
		}

		return rsp;
	}

	/**
	 * Queries SCBE Service for list of objects matching the input parent id.
	 * 
	 * @param childClass
	 *            Child Class type whose list has to be retrieved
	 * @param parentClass
	 *            Parent Class type of the child
	 * @param parentFilterId
	 *            ParentId which filter the query
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient child objects or error message for the failed retrieval
	 */
	public <C extends ScbeObject, P extends ScbeObject> ScbeListResponse<C> retrieveChildren(final Class<C> childClass, final Class<P> parentClass,
			final String parentFilterId, OperationScope scope) {
		ScbeListResponse<C> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrListResponse();
			}
		}
		if ((childClass == null) || (childClass.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else if ((parentClass == null) || (parentClass.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else if (parentFilterId == null || parentFilterId.isEmpty()) {
			if (parentFilterId == null) {
				rsp = Util.illegalArgumentListResponse("Attempting to query for null parentId");
			} else if (parentFilterId.isEmpty()) {
				rsp = Util.illegalArgumentListResponse("Attempting to query for empty parentId");
			}
		} else if (ScbeObject.isAChild(childClass) == false) {
			rsp = Util.illegalArgumentListResponse("Attempting to RetrieveChildren of non-Child type");
		}else {
			// Parent id and type reach the web backend through the static fields. retrieveAll with
			// ChildOfParent also admits child models that are not synchronizable.
			ScbeClient.parentFilterId = parentFilterId;
			ScbeClient.parentFilterType = parentClass.getSimpleName();
			rsp = this.retrieveAll(childClass, ScbeClient.FilterOptions.ChildOfParent, scope);
		}
		return rsp;
	}

	/**
	 * Retrieves all the objects associated with the input collection
	 * 
	 * @param clazz
	 *            Object type to be returned
	 * @param coll
	 *          	Collection from which objects have to be returned
	 * @return List containing  ScbeClient objects in the collection
	 */
	public <T extends ScbeObject> List<T> retrieveCollectionMembers(final Class<T> clazz, final collection coll) {
		return this.localBackend.retrieveCollectionMembers(clazz, coll);
	}

	/**
	 * Queries SCBE Service for list of objects shared to the current user using input access key.
	 * The target collection type must be provided here.
	 * 
	 * @param clazz
	 *            Data model class of which the Collection objects has to be retrieved.
	 * @param accessKeyFilterId
	 *            AccessKeyId which filter the query
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient objects in the collection or error message for the failed query.
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveCollectionMembersUsingAccessKey(final Class<T> clazz,
	                                                             final String accessKeyFilterId, OperationScope scope) {
		ScbeListResponse<T> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrListResponse();
			}
		}
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else if (accessKeyFilterId == null || accessKeyFilterId.length() == 0) {
			if (accessKeyFilterId == null) {
				rsp = Util.illegalArgumentListResponse("Attempting to query for null accessKeyId");
			} else if (accessKeyFilterId.isEmpty()) {
				rsp = Util.illegalArgumentListResponse("Attempting to query for empty accessKeyId");
			}
		} else {
			if (scope.isLocalOperation()) {
				// Locally, the key is resolved to its collection, and the members are read from
				// local storage.
				final ScbeResponseT<collection> collResp = this.retrieveUsingAccessKey(collection.class, accessKeyFilterId, OperationScope.LocalScope);
				rsp = new ScbeListResponse<T>();
				if (collResp.Status == ScbeResponseStatus.Completed) {
					final List<T> collMembers = this.retrieveCollectionMembers(clazz, collResp.Data);
					rsp.Data = collMembers;
					rsp.Status = ScbeResponseStatus.Completed;
				} else {
					rsp = new ScbeListResponse<T>(collResp);
				}
			}

			if (scope.isRemoteOperation()) {
				final FilterOptions filter = ScbeClient.FilterOptions.UseAccessKey;
				ScbeClient.accessKeyFilterId = accessKeyFilterId;
				rsp = this.webBackend.retrieveAll(clazz, filter);
				// An empty result may mean an invalid key. Checking the key on the server turns
				// that case into its error, while a valid key keeps the empty list.
				if (rsp.Status == ScbeResponseStatus.Completed && (rsp.Data == null || rsp.Data.size() == 0)) {
					final ScbeResponseT<collection> collResp = this.retrieveUsingAccessKey(collection.class,
							accessKeyFilterId, OperationScope.RemoteScope);
					if (collResp.Status != ScbeResponseStatus.Completed) {
						rsp = new ScbeListResponse<T>(collResp);
					}
				} else if (scope.isLocalOperation() && rsp.Status == ScbeResponseStatus.Completed) {
					final List<T> retunedData = rsp.Data;
					final List<T> updatedData = new ArrayList<T>();
					// AutomaticScope also stores the key and its collection locally.
					final ScbeResponseT<collection> accessKeyResponse = this.retrieveUsingAccessKey(collection.class,
							accessKeyFilterId, OperationScope.AutomaticScope);
					if (accessKeyResponse.Status == ScbeResponseStatus.Completed) {
						// Rows are written under the collection creator's user id, so they sit
						// with the owner's data. The login user id is restored afterwards.
						this.localBackend.backupLoginUserId();
						this.localBackend.setUserId(accessKeyResponse.Data.creatorId);
						for (T remoteObj : retunedData) {
							final ScbeResponseT<T> localObjResponse = this.localBackend.retrieveById(
									(Class<T>) remoteObj.getClass(), remoteObj.id);
							final T localObj = localObjResponse.Data;
							if (localObj == null) {
								final ScbeResponseT<T> localObjClientIdResponse = this.localBackend.localScbeObject(
										(Class<T>) remoteObj.getClass(), remoteObj.clientId);
								T alreadyStoredLocalObj = localObjClientIdResponse.Data;
								if (alreadyStoredLocalObj != null) {
									this.copyMatchingFields(alreadyStoredLocalObj, remoteObj);
									this.localBackend.updateLocalCollectionId(alreadyStoredLocalObj);
									this.localBackend.update(alreadyStoredLocalObj);
									updatedData.add(alreadyStoredLocalObj);
								} else {
									final ScbeResponseT<T> tmpRsp = this.localBackend.register(remoteObj);
									if (tmpRsp.Status == ScbeResponseStatus.Completed) {
										updatedData.add(tmpRsp.Data);
										// New rows are linked to the shared collection locally.
										this.localBackend.addToCollection(accessKeyResponse.Data, tmpRsp.Data);
									}
								}
							} else {
								this.copyMatchingFields(localObj, remoteObj);
								localObj.locallyModified = false;
								this.localBackend.updateLocalCollectionId(localObj);
								final ScbeResponseT<T> tmpResp = this.localBackend.update(localObj);
								if (tmpResp.Status == ScbeResponseStatus.Completed) {
									updatedData.add(localObj);
								}
							}
						}
						rsp.Data = updatedData;
						this.localBackend.restoreLoginUserId();
					}
				}
			}
		}
		return rsp;
	}

	/**
	 * Retrieves all the collection in which the data object is a member
	 * 
	 * @param obj
	 *            Object for which the collections have to be returned
	 * @return List containing collection, in which the object is a member
	 */
	public <T extends ScbeObject> List<collection> retrieveCollections(final T obj) {
		return this.localBackend.retrieveCollections(obj);
	}

	/**
	 * Queries SCBE Service for list of participations matching the input filter option.
	 *
	 * @param filter
	 *            FilterOption, Supported filters are ParticipationByUserId and ParticipationByGroupId
	 * @param groupIdForParticipationRetrieve
	 *            Id, when using ParticipationByGroupId. Else this value is ignored.
	 * @param scope
	 *            Operation Scope
	 * @return ScbeListResponse containing list of the ScbeClient participation objects or error message for the failed retrieval
	 */
	public ScbeListResponse<participation> retrieveParticipations(FilterOptions filter, String
			groupIdForParticipationRetrieve, OperationScope scope) {
		ScbeListResponse<participation> rsp = null;

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrListResponse();
			}
		}

		// A null filter throws NullPointerException here, because a Java switch on an enum
		// dereferences it.
		switch (filter){
			case ParticipationByGroupId:
			case ParticipationByUserId:
				if (filter == FilterOptions.ParticipationByGroupId &&
						(groupIdForParticipationRetrieve == null || groupIdForParticipationRetrieve.isEmpty())) {
					rsp = Util.illegalArgumentListResponse("GroupId can not be Null or empty, when using " +
							"ParticipationByGroupId.");
				}else {
					// AutomaticScope has the local bit and is rejected.
					if(scope.isLocalOperation()) {
						rsp = Util.unsupportedOperationListResponse("LocalScope is NOT Supported. Use " +
								"RemoteScope.");
					}else if(scope.isRemoteOperation()) {
						if (filter == FilterOptions.ParticipationByGroupId &&
								groupIdForParticipationRetrieve != null && !groupIdForParticipationRetrieve.isEmpty()) {
							// For ParticipationByUserId the static group id is left as it was.
							ScbeClient.groupIdForParticipationRetrieve = groupIdForParticipationRetrieve;
						}
						rsp = this.webBackend.retrieveAll(participation.class,
								filter);
					}
				}
				break;
			case ExcludeCreatorId:
			case IgnoreCreatorId:
			case UseAccessKey:
			case ObjByGroupId:
			case None:
			case Deleted:
			case ChildOfParent:
			default:
				rsp = Util.unsupportedOperationListResponse("Specified FilterOptions: " +
						filter.toString() + " is not supported. Supported options are ParticipationByGroupId or ParticipationByUserId");
				break;
		}
		return rsp;
	}

	/**
	 * Retrieves from the local storage the list of data objects which are of the input class and are shared with current user.
	 * 
	 * @param clazz
	 *            Object class Type. This should be a top level data object(without 'parent') who's objects are shared with current user
	 * @return ScbeListResponse containing list of the ScbeClient objects or error message for the failed retrieval
	 */
	public <T extends ScbeObject> ScbeListResponse<T> retrieveShared(Class<T> clazz) {
		ScbeListResponse rsp = null;
		if ((clazz == null) || (clazz.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
		} else {
			// Local only. Reads the access keys filtered with ExcludeCreatorId; when accessKey
			// itself is asked for, that list is the result.
			rsp = this.localBackend.retrieveAll(accessKey.class, ScbeClient.FilterOptions.ExcludeCreatorId);
			if (clazz != accessKey.class) {
				if (rsp.Status == ScbeResponseStatus.Completed && rsp.Data != null && rsp.Data.size() != 0) {
					final List<T> sharedObjs = new ArrayList<T>();
					Iterator<accessKey> list = rsp.Data.iterator();
					this.localBackend.backupLoginUserId();
					while (list.hasNext()) {
						final accessKey tmp = list.next();
						final Parent parentObject = tmp.getParent();
						// Keys are matched to the class by the parent's simple type name.
						if (parentObject != null && parentObject.type != null && parentObject.type.equals(clazz.getSimpleName())) {
							// Each parent is looked up under its key creator's user id. The login
							// user id is restored after the loop.
							this.localBackend.setUserId(tmp.creatorId);
							final ScbeResponseT<T> sharedObjRsp = this.localBackend.retrieveById(clazz, parentObject.id);
							if (sharedObjRsp.Status == ScbeResponseStatus.Completed) {
								sharedObjs.add(sharedObjRsp.Data);
							}
						}
					}
					this.localBackend.restoreLoginUserId();
					rsp = new ScbeListResponse<T>();
					rsp.Status = ScbeResponseStatus.Completed;
					rsp.Data = sharedObjs;
				} else {
					rsp = new ScbeListResponse<T>(rsp);
				}
			}
		}
		return rsp;
	}

	/**
	 * Retrieves an instance of obj type whose access rights is defined by the access key with the input Id.
	 * @param obj
	 *            Type of the object which is locked.
	 * @param accessKey
	 *            AccessKey to retrieve the accessible object
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponse containing the object instance or appropriate error message for the failed retrieval.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> retrieveUsingAccessKey(final Class<T> obj, final String accessKey,
			OperationScope scope) {
		ScbeResponseT<T> rsp = null;
		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if ((obj == null) || (obj.getSuperclass() != ScbeObject.class)) {
			rsp = Util.illegalArgumentResponseT("Attempting to use class that's not extending ScbeObject class");
		} else if (accessKey == null || accessKey.length() == 0) {
			if (accessKey == null) {
				rsp = Util.illegalArgumentResponseT("Attempting to query for null accessKeyId");
			} else if (accessKey.isEmpty()) {
				rsp = Util.illegalArgumentResponseT("Attempting to query for empty accessKeyId");
			}
		} else {
			if (scope.isLocalOperation()) {
				// The key is found regardless of creator, then the object it guards is read under
				// the creator's user id.
				final ScbeResponseT<com.nokia.scbe.droid.datamodel.accessKey> localAccessKeyResponse = this.localBackend.retrieveById(accessKey.class, accessKey,
						ScbeClient.FilterOptions.IgnoreCreatorId);
				if (localAccessKeyResponse.Status == ScbeResponseStatus.Completed) {
					this.localBackend.backupLoginUserId();
					this.localBackend.setUserId(localAccessKeyResponse.Data.creatorId);
					rsp = this.localBackend.retrieveById(obj, localAccessKeyResponse.Data.parent.id);
					this.localBackend.restoreLoginUserId();
				} else {
					rsp = new ScbeResponseT<T>(localAccessKeyResponse);
				}
			}
			
			if(scope.isRemoteOperation()){
				final FilterOptions filter = ScbeClient.FilterOptions.UseAccessKey;
				rsp = this.webBackend.retrieveById(obj, accessKey, filter);
				if (scope.isLocalOperation() && rsp.Status == ScbeResponseStatus.Completed) {
					final T retrunedData = rsp.Data;
					this.localBackend.backupLoginUserId();
					// In AutomaticScope the server object is stored under its creator's user id.
					this.localBackend.setUserId(retrunedData.creatorId);
					T localObj = this.localBackend.retrieveById(obj, retrunedData.id).Data;
					if (localObj == null) {
						// A local accessKey record linking the key to the object is created, so
						// later LocalScope lookups find it.
						com.nokia.scbe.droid.datamodel.accessKey localAccessKey = new com.nokia.scbe.droid.datamodel.accessKey();
						localAccessKey.id = accessKey;
						localAccessKey.parent = new Parent();
						localAccessKey.parent.id = retrunedData.id;
						localAccessKey.parent.type = obj.getSimpleName();
						localAccessKey.creatorId = retrunedData.creatorId;
						this.localBackend.register(localAccessKey);
						final ScbeResponseT<T> tmpRsp = this.localBackend.register(retrunedData);
						this.localBackend.restoreLoginUserId();
						// Returns early, after restoring the login user id.
						return tmpRsp;
					} else {
						this.copyMatchingFields(localObj, retrunedData);
						localObj.locallyModified = false;
						rsp = this.localBackend.update(localObj);
						this.localBackend.restoreLoginUserId();
						return rsp;
					}
				}
			}
		}	
		return rsp;
	}

	/**
	 * Sets bearer token to web backend for authentication
	 * 
	 * @param oauth2BearerToken
	 *            OAuth2Bearer Token
	 */
	public void setBearerToken(final String oauth2BearerToken) {
		if (this.webBackend.getBearerToken() == null || !this.webBackend.getBearerToken().equals(oauth2BearerToken)) {
			this.webBackend.setBearerToken(oauth2BearerToken);
		}
	}

	/**
	 * Sets connection timeout value in milliseconds. Default value is already defined.
	 * 
	 * @param timeout
	 *            Connection Timeout value in milliseconds
	 */
	public void setConnectionTimeout(final int timeout) {
		if (this.connectionTimeout != timeout) {
			this.connectionTimeout = timeout;
			this.webBackend.setConnectionTimeout(timeout);
		}
	}
	
	/**
	 * Allows application to force ScbeClient backend to offline mode. When forced offline operations are completed using the local storage backed.
	 * 
	 * @param offline
	 *            Sets forced offline if true; otherwise takes online if offline.
	 */

	public void setForceOffline(boolean offline) {
		if (this.forcedOffline != offline) {
			this.forcedOffline = offline;
		}
	}

	/**
	 * Sets SCBE environment
	 *
	 * @param environment
	 *            Type of environment to set
	 */
	public void setScbeEnvironment(final ScbeEnvironment environment) {
		if (this.environment != environment) {
			this.environment = environment;
			this.webBackend.setScbeEnvironment(environment);
		}
	}

	/**
	 * Sets socket timeout value in milliseconds. Default value is already defined.
	 * 
	 * @param timeout
	 *            Socket Timeout value in milliseconds
	 */
	public void setSocketTimeout(final int timeout) {
		if (this.socketTimeout != timeout) {
			this.socketTimeout = timeout;
			this.webBackend.setSocketTimeout(timeout);
		}
	}

	/**
	 * Sets the user country
	 * 
	 * @param country
	 *            User country
	 */
	@Deprecated
	public void setUserCountry(final String country) {
		if (this.userCountry == null || !this.userCountry.equals(country)) {
			this.userCountry = country;
			this.webBackend.setUserCountry(country);
		}
	}

	/**
	 * Sets user UID obtained from authentication process. Setting this to null is handled as an empty user id.
	 * 
	 * @param uid
	 *            User Id obtained from authentication
	 */
	public void setUserId(final String uid) {
		// Null becomes empty. The id is pushed to both backends only when it changes.
		final String newValue = (uid != null) ? uid : "";
		if (this.userId == null || !this.userId.equals(newValue)) {
			this.userId = newValue;
			this.webBackend.setUserId(newValue);
			this.localBackend.setUserId(newValue);
		}
	}

	/**
	 * Marks a data object as deleted by setting its deleted flag and updates it.
	 * 
	 * @param object
	 *            Object to be soft deleted
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponse containing error message for the failed soft delete
	 */
	public <T extends ScbeObject> ScbeResponse softDelete(T object, OperationScope scope) {
		ScbeResponse rsp = new ScbeResponse();

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (object == null) {
			rsp = Util.nullPointerResponseT("Attempting to soft delete null object");
		} else {
			// set deleted flag
			final Class<?> classType = object.getClass();
			try {
				// Sets the public deleted field by reflection. A model without it, or with a non
				// boolean one, gets an Error response carrying the exception.
				final Field field = classType.getField("deleted");
				field.setBoolean(object, true);
			} catch (final Exception e) {
				rsp.Status = ScbeResponseStatus.Error;
				rsp.ErrorException = e;
				rsp.ErrorMessage = e.getMessage();
				return rsp;
			}

			// The deletion is stored as a normal update in the same scope, so it is synced like
			// any other change.
			rsp = this.update(object, scope);
		}
		return rsp;
	}

	/**
	 * Subscribe to record notifications or collection's notifications with provided parameters using SCBE notification system.
	 *
	 * @param notifSubscriber
	 *            notificationSubscriber notificationSubscriber object
	 * @return ScbeResponseT containing the subscribed notifications object or error message for the failed operation
	 */
	public ScbeResponseT<notificationSubscriber> subscribeToNotifications(
			notificationSubscriber notifSubscriber) {

		// The id is userId, two underscores, then channelName: user "u1" and channel "news" give
		// "u1__news". A null subscriber throws here.
		notifSubscriber.id = notifSubscriber.userId + "__"
				+ notifSubscriber.channelName;

		saveSubscriber(notifSubscriber);

		//try to update one that exists
		String channelName = notifSubscriber.channelName;
		// An update is tried first. These fields are cleared so they are not sent, and they stay
		// null when the update succeeds.
		notifSubscriber.userId = null; //do not send userId
		notifSubscriber.channelName = null; //do not send channelName
		ScbeResponseT<notificationSubscriber> updateRsp
				= this.update(notifSubscriber, OperationScope.RemoteScope);
		if (updateRsp.Status != ScbeResponseStatus.Completed) {
			//one does not exist... register a new one!
			notifSubscriber.id = null;
			// Registration uses the client's user id, not the one the subscriber came with, and
			// leaves the id for the server to assign.
			notifSubscriber.userId = this.userId;
			notifSubscriber.channelName = channelName;
			updateRsp = this.register(notifSubscriber, OperationScope.RemoteScope);
		}
		return updateRsp;
	}

	/**
	 * Syncs the collection info received from the server to the local storage.
	 *
	 * @param clazz
	 *            Data model class
	 */
	protected <T extends ScbeObject> void syncServerCollectionInfoToDevice(final Class<T> clazz) {
		this.localBackend.syncServerCollectionInfoToDevice(clazz);
	}
	
	/**
	 * Synchronizes all local changes with SCBE Service. Creating new objects and updating existing objects locally as well as remotely.
	 * Pull, push and delete operation.
	 * 
	 * @param clazz
	 *            Data model class
	 * @return ScbeSynchronizeResponse containing the list of newly created, updated and error objects
	 */
	public <T extends ScbeObject> ScbeSynchronizeResponse<T> synchronize(Class<T> clazz) {
		ScbeSynchronizeResponse<T> rsp;
		if (this.isForcedOffline()) {
			rsp = Util.forcedOfflineErrSynchronizeResponse();
		} else if (clazz == null || clazz.getSuperclass() != ScbeObject.class) {
			rsp = Util.illegalArgumentSynchronizeResponse("Attempting to use class that's not extending ScbeObject class");
		} else if (ISynchronizable.class.isAssignableFrom(clazz) == false) {
			rsp = Util.unsupportedOperationSynchronizeResponse("Datamodel not Synchronizable");
		} else if (userId == null || userId.length() == 0) {
			rsp = Util.illegalArgumentSynchronizeResponse("UserId not specified before synchronizing");
		} else {
			final long timestamp = this.localBackend.retrieveLastSyncTime(clazz).longValue();
			// The first sync is detected by an empty local table, not by the timestamp. In that
			// case every returned object is stored as new, without matching.
			final boolean firstTime = (this.localBackend.count(clazz, FilterOptions.None) == 0) ? true : false;
			boolean deletedFieldPresent = false;
			try {
				clazz.getField("deleted");
				deletedFieldPresent = true;
			} catch (final Exception e) {
			}
			// On the first sync of a model that has a public "deleted" field, the Deleted filter
			// is used. Later syncs use None and handle deleted objects one by one below.
			final FilterOptions options = ((firstTime && deletedFieldPresent) ? FilterOptions.Deleted : FilterOptions.None);
			//Step 1 : Query server and get delta since last sync
			final ScbeListResponse<T> remoteSyncResp = this.webBackend.retrieveAllSince(clazz, options, timestamp);

			//Step 2 : Collate objects as deleted or updated or new
			rsp = new ScbeSynchronizeResponse<T>(remoteSyncResp);
			if (remoteSyncResp.Status != ScbeResponseStatus.Completed) {
				rsp.ErrorMessage = "Failed to synchronize";
			} else {
				List<T> interruptedObjects = new ArrayList<T>();
				if (firstTime) {
					// No local rows exist yet, so the whole delta goes straight to the multi
					// register in step 4.
					interruptedObjects = remoteSyncResp.Data;
				} else {
					//Step 3 : Collate into objects updated locally and objects created remotely
					for (final T remoteObject : remoteSyncResp.Data) {
						final Class<?> classType = remoteObject.getClass();
						boolean deleteFlag = false;
						boolean foundDeletedField = false;
						// A model without a public "deleted" field, or one that cannot be read as
						// a boolean, is treated as not deleted.
						try {
							final Field field = classType.getField("deleted");
							deleteFlag = field.getBoolean(remoteObject);
							foundDeletedField = true;
						} catch (final Exception e) {
						}
						final ScbeResponseT<T> localObjResponse = this.localBackend.retrieveById(clazz, remoteObject.id);
						final T localObj = localObjResponse.Data;
						if (localObj == null) {
							// Not found by server id. The object may have been stored locally
							// under its clientId before its server id was saved.
							final ScbeResponseT<T> localObjClientIdResponse = this.localBackend.localScbeObject(
									(Class<T>) remoteObject.getClass(), remoteObject.clientId);
							T alreadyStoredLocalObj = localObjClientIdResponse.Data;
							// Objects without a server id, or already marked deleted, are never
							// inserted as new local rows.
							if (alreadyStoredLocalObj != null || remoteObject.id == null || deleteFlag) {
								if (alreadyStoredLocalObj != null) {
									//Object exists locally (with clientId) with no Id object has not been register
									this.copyMatchingFields(alreadyStoredLocalObj, remoteObject);
									final ScbeResponseT<T> rspUpdated = this.localBackend.update(alreadyStoredLocalObj);
									if (rspUpdated.Status == ScbeResponseStatus.Completed) {
										rsp.Updated.add(alreadyStoredLocalObj);
									} else {
										Log.e(ScbeClient.logTag, "Sync: interruptedObject local update failed: " + rspUpdated.ErrorMessage);
									}
								}
							} else {
								// On later syncs this list collects server objects with no local
								// counterpart; they are registered in step 4.
								interruptedObjects.add(remoteObject);
							}
						} else if (foundDeletedField && deleteFlag) {
							//objects has been deleted and exists locally
							this.copyMatchingFields(localObj, remoteObject);
							final ScbeResponseT<T> rspDeleted = this.localBackend.update(localObj);
							if (rspDeleted.Status == ScbeResponseStatus.Completed) {
								rsp.Deleted.add(localObj);
							} else {
								Log.e(ScbeClient.logTag, "Sync: deleted object local update failed: " + rspDeleted.ErrorMessage);
							}
						} else if (!localObj.locallyModified) {
							this.copyMatchingFields(localObj, remoteObject);
							final ScbeResponseT<T> rspUpdated = this.localBackend.update(localObj);
							if (rspUpdated.Status == ScbeResponseStatus.Completed) {
								rsp.Updated.add(localObj);
							} else {
								Log.e(ScbeClient.logTag, "Sync: updated object local update failed: " + rspUpdated.ErrorMessage);
							}
						}
					}
				}
				//Step 4 : Update newly add objects to device
				final ScbeMultiCreateResponse<T> registerResp = this.localBackend.register(interruptedObjects);
				if (registerResp.Status == ScbeResponseStatus.Completed) {
					rsp.New.addAll(registerResp.Data);
				} else {
					Log.e(ScbeClient.logTag, "Sync: Failed to multi register locally: " + registerResp.ErrorMessage);
					try {
						final String errorSerialized = ScbeJsonConverter.serialize(registerResp.Errors);
						Log.e(ScbeClient.logTag, "Sync: Multi Register Errors Object: " + errorSerialized);
					} catch (final Exception e) {
						Log.e(ScbeClient.logTag, "Sync: Failed to serialize multi register Errors", e);
					}
				}

				//Step 5 : Update collection ids to local store
				this.localBackend.syncServerCollectionInfoToDevice(clazz);

				//Step 6 : Update timestamp
				this.updateSyncState(BigInteger.valueOf(rsp.Timestamp), clazz);

				//Step 7 : Push local modifications back to server
				final ScbeListResponse<T> localModifications = this.localBackend.retrieveLocallyModified(clazz);
				if (localModifications.Status != ScbeResponseStatus.Completed) {
					// Replacing the response drops the New, Updated and Deleted lists gathered
					// above.
					rsp = new ScbeSynchronizeResponse<T>(localModifications);
					rsp.ErrorMessage = "Failed to retrieve locally modified objects";
				} else {
					final List<T> objectsToLocallyRegister = new ArrayList<T>(); // no ids found in db
					for (final T localModification : localModifications.Data) {
						// Objects with a server id are updated remotely one by one. Those without
						// one are registered remotely in a single batch.
						if (localModification.id != null) {
							final ScbeResponseT<T> updateRsp = this.update(localModification, OperationScope.RemoteScope);
							if (updateRsp.Status == ScbeResponseStatus.Completed) {
								final T updatedObject = updateRsp.Data;
								// The returned object is the caller's instance with server fields
								// merged. Clearing the flag and writing it locally marks it as
								// synced.
								updatedObject.locallyModified = false;
								this.localBackend.update(updatedObject);
							} else {
								rsp.copyResponseProps(updateRsp);
								Log.e(ScbeClient.logTag, "Sync: Remote object update failed: " + updateRsp.ServerErrorMessage);
							}
						} else {
							objectsToLocallyRegister.add(localModification);
						}
					}
					if (objectsToLocallyRegister.size() > 0) {
						final ScbeMultiCreateResponse<T> registerRemoteResponse = this.register(
								objectsToLocallyRegister, OperationScope.RemoteScope);
						if (registerRemoteResponse.Status == ScbeResponseStatus.Completed) {
							for (final T registeredObject : registerRemoteResponse.Data) {
								registeredObject.locallyModified = false;
								final ScbeResponseT<T> updateRsp = this.localBackend.update(registeredObject);
								if (updateRsp.Status != ScbeResponseStatus.Completed) {
									Log.e(ScbeClient.logTag, "Sync: Local object update failed: " + updateRsp.ErrorMessage);
								}
							}
							// Partial success: the registered objects are stored, but any per
							// object error turns the whole result into Error.
							if (registerRemoteResponse.Errors.size() > 0) {
								rsp.Status = ScbeResponseStatus.Error;
								rsp.ErrorMessage = ScbeJsonConverter.serialize(registerRemoteResponse.Errors);
								Log.e(ScbeClient.logTag, "Sync: Multi Register Errors Object: " + rsp.ErrorMessage);
							}
						} else {
							rsp.copyResponseProps(registerRemoteResponse);
							Log.e(ScbeClient.logTag, "Sync: Remote object multi register failed: " + registerRemoteResponse.ServerErrorMessage);
						}
					}
				}
				// Step 8 : Push local collection changes to server
				this.pushLocalCollectionChanges(clazz);
			}
		}
		return rsp;
	}

	/**
	 *  Updates a data object in SCBE service.
	 *  
	 * @param object
	 *            Object to be updated
	 * @param scope
	 *            Operation Scope
	 * @return ScbeResponseT containing the ScbeClient object that was updated or error message for the failed update. In case of LocalScope this value can be null
	 */

	public <T extends ScbeObject> ScbeResponseT<T> update(T object, OperationScope scope) {
		ScbeResponseT<T> rsp = null;

		if (this.isForcedOffline()) {
			scope = OperationScope.forcedOfflineAutomaticToLocalScope(scope);
			if (scope.isRemoteOperation()) {
				return Util.forcedOfflineErrResponseT();
			}
		}
		if (object == null) {
			rsp = Util.nullPointerResponseT("Attempting to update null object");
		} else {
			if(scope.isLocalOperation()) {
				// Marked pending before the remote call, so a failed or skipped remote update is
				// pushed by synchronize.
				object.locallyModified = true;
				rsp = this.localBackend.update(object);
				if (rsp.Status != ScbeResponseStatus.Completed) {
					return rsp;
				}
			}

			if(scope.isRemoteOperation()) {
				if (object.id == null || object.id.length() == 0) {
					// In AutomaticScope an unregistered object is only updated locally, with no
					// error.
					if (!scope.isLocalOperation()) {
						rsp = Util.illegalArgumentResponseT("Attempting to update non-registered object");
					}
				} else {
					rsp = this.webBackend.update(object);
					final T updatedObject = rsp.Data;
					if (rsp.Status == ScbeResponseStatus.Completed && updatedObject != null) {
						this.copyMatchingFields(object, updatedObject);
						rsp.Data = object;
						// Only an object with a local row is written back as synced. Otherwise the
						// caller's object, now carrying the server fields, is returned.
						if (scope.isLocalOperation() && object.localId > 0) {
							object.locallyModified = false;
							rsp = this.localBackend.update(object);
						}
					}
				}
			}

		}

		return rsp;
	}
}
