package com.here.scbedroid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.here.scbedroid.backends.LocalStorageBackend;
import com.here.scbedroid.backends.ScbeWebServiceBackend;
import com.here.scbedroid.backends.ServiceConfiguration;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.accessKey;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.notificationSubscriber;
import com.here.scbedroid.datamodel.participation;
import com.here.scbedroid.datamodel.userPreferences;
import com.here.scbedroid.util.Util;

import app.scbe.tasks.GetSyncedUserPrefCallable;
import app.scbe.tasks.UpdateUserPrefCallable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Entry point for accessing ScbeClient functionality.
 * Also ensures operations take place in separate threads from the originating thread.
 */
@SuppressWarnings("unused")
public class ScbeService extends Service {

	public static final String CONFIG_URL_MSG = "Configurable Url cannot be null or empty";
	public static final String TAG = ScbeService.class.getSimpleName();
	/**
	 * True only while a synchronize task is running. setForceOffline refuses to change the offline
	 * flag while it is set. It is written on the worker thread and read from whatever thread calls
	 * isInSync or setForceOffline.
	 */
	public boolean syncing = false;

	public final ScbeClient scbeClient;
    /**
     * Single worker thread: queued requests run one at a time, in the order they were submitted.
     * This is what makes the note below about requests being queued hold. Listeners are called on
     * this worker thread, not on the caller's thread, so a listener that updates Android views
     * must post that work to the main thread itself.
     */
    public final ExecutorService executor;

	public ScbeService() {
		super();
        this.scbeClient = new ScbeClient(this, true);
		this.executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * Interfaces and implementations
	 */

	/**
	 * Returning Base Type Listener class for accessing ScbeEntity Objects
	 */
	public interface ResponseTListener {
		/**
		 * Returns a ScbeResponseT instance.  Should be used with AddToCollection, RemoveFromCollection, Register and RetrieveById operations.
		 *
		 * @param response An instance of ScbeResponseT containing the status and relevant records
		 */
		<T extends ScbeObject> void onResponse(final ScbeResponseT<T> response);
	}

	/**
	 * Returning Base List Type Listener for Accessing Arrays Types or Lists of ScbeEntity Objects
	 */
	public interface ResponseListListener {
		/**
		 * Returns a ScbeListResponse instance
		 *
		 * @param response An instance of ScbeListResponse containing the status and relevant records
		 */
		<T extends ScbeObject> void onResponse(final ScbeListResponse<T> response);
	}

	/**
	 * Returning Base Listener for Operations
	 */
	public interface ResponseListener {
		/**
		 * Returns a ScbeResponse instance
		 *
		 * @param response An instance of ScbeResponse containing the status and relevant records
		 */
		void onResponse(final ScbeResponse response);
	}

	/**
	 * Returning Multi-Create Listeners
	 */
	public interface ResponseMCListener {
		/**
		 * Returns a ScbeMultiCreateResponse instance
		 */
		<T extends ScbeObject> void onResponse(final ScbeMultiCreateResponse<T> response);
	}

	/**
	 * Allows access to Synchronize Locally Changed Objects and Retrieve Remotely Changed Objects
	 */
	public interface ResponseSyncListener {
		/**
		 * Returns a ScbeSynchronizeResponse instance
		 */
		<T extends ScbeObject> void onResponse(final ScbeSynchronizeResponse<T> response);
	}


	/**
	 * Overridden methods for android.app.Service
	 */

	@Override
	public IBinder onBind(Intent intent) {
		// A new binder wrapping this service is created for every bind.
		return new LocalBinder<>(this);
	}

	@Override
	public void onDestroy() {
		this.executor.shutdown();
		if (this.scbeClient != null) {
			// Releases the client's resources when Android destroys the service. Tasks still
			// queued on the executor are not waited for here.
			this.scbeClient.cleanUp();
		}
	}

	/**
	 * ScbeService Methods
	 * The following ScbeService methods allow for the asynchronous execution of requests
	 * made from calling classes.  The calling classes may choose to implement an optional
	 * listener in order to facilitate access to the results of a service call.
	 *
	 * If executing a ScbeService request prior to having returned the results of the
	 * preceding request, the request is queued until the current request has completed.
	 *
	 * You may execute multiple ScbeService requests in a thread-safe asynchronous manner.  Requests will be executed in sequence if
	 * previous requests have not been completed.
	 *
	 * Note: Executing consecutive ScbeService requests on the main User Interface thread may cause the system to
	 * behave irregularly due to the asynchronous nature of the underlying implementation.
	 *
	 * Consecutive requests to be executed on the main thread should not be dependent on the results of the preceding request.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> addToCollection(final collection targetCollection,
	                                                                           final T member,
	                                                                           final ResponseTListener responseTListener) {
		// Pattern shared by the asynchronous methods: the callable runs on the worker thread,
		// calls the client, then hands the result to the optional listener. An exception thrown by
		// the listener is logged and swallowed, so the FutureTask still completes with the
		// response. Because the listener runs inside call(), get() on the returned task returns
		// only after the listener has finished.
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(new Callable<ScbeResponseT<T>>() {
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> responseT = null;
				if (scbeClient != null) {
					// LocalScope: this request is made against the local store. Each method picks
					// its own scope, so check the scope before assuming where a request is served
					// from.
					responseT = scbeClient.addToCollection(targetCollection, member, ScbeClient.OperationScope.LocalScope);
				}
				if (responseTListener != null) {
					try {
						responseTListener.onResponse(responseT);
					} catch (Exception e) {
						Log.e(TAG, "addToCollection::ResponseTListener::onResponse", e);
					}
				}
				return responseT;
			}
		});
        // execute returns at once. The returned task lets the caller wait with get(), or cancel
        // the request while it is still queued behind earlier ones.
        this.executor.execute(task);
        return task;
	}

	/**
	 * Retrieves the synced {@link userPreferences} object.
	 *
	 * @param userPreferences     a list of strings passed to the retrieval.
	 *
	 * @param responseTListener   a ResponseTListener interface instance or null for reporting results asynchronously.
	 *
	 * @return a FutureTask instance that can be used to determine the completion of the operation
	 */
	public FutureTask<ScbeResponseT<userPreferences>> getSyncedUserPref(
			final List<String> userPreferences,
			final ResponseTListener responseTListener)
	{
		// The work is delegated to GetSyncedUserPrefCallable, which receives this service. It is
		// queued on the same executor, so it stays ordered with every other request.
		FutureTask<ScbeResponseT<userPreferences>> task =
				new FutureTask<>(new GetSyncedUserPrefCallable(this,
						userPreferences.class,
						userPreferences,
						responseTListener));
		executor.execute(task);
		return task;
	}

	/**
	 * Updates the given {@link userPreferences} object
	 *
	 * @param preferences       an instance of userPreferences
	 * @param userPreferences   a list of strings passed to the update
	 * @param responseListener ResponseListener responseListener
	 * @return FutureTask upon completion of the updateUserPref ScbeService request
	 */
	public  FutureTask<ScbeResponse> updateUserPref(
			final userPreferences preferences,
			final List<String> userPreferences,
			final ResponseListener responseListener)
	{
		// Queued behind any pending request, so an update issued after a getSyncedUserPref runs
		// only once that retrieval has finished.
		FutureTask<ScbeResponse> task =
				new FutureTask<>(new UpdateUserPrefCallable(this,
						preferences,
						userPreferences,
						responseListener));
		executor.execute(task);
		return task;
	}

	public <T extends ScbeObject> FutureTask<ScbeResponse> clearLocalUserPref(final ResponseListener responseListener) {
		FutureTask<ScbeResponse> task = new FutureTask<>(new Callable<ScbeResponse>() {
			@Override
			public ScbeResponse call() throws Exception {
				// Starts as Completed and is overwritten only by a failed retrieval. Finding no
				// stored preferences therefore still reports success.
				ScbeResponse response = new ScbeResponse();
				response.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
				if (scbeClient != null) {
					ScbeListResponse<userPreferences> r = scbeClient.retrieveAll(
					userPreferences.class,
							ScbeClient.FilterOptions.IgnoreCreatorId,
							ScbeClient.OperationScope.LocalScope);
					// Only a completed retrieval with at least one record enters the delete loop.
					// A completed but empty result falls through to the else branch and leaves the
					// status unchanged.
					if (r.Status == ScbeResponseBase.ScbeResponseStatus.Completed && r.Data.size() > 0) {
						Iterator<userPreferences> uPI = r.Data.iterator();
						while(uPI.hasNext()) {
							userPreferences u = uPI.next();
							// Each record is removed from the database by its localId and from the
							// business object cache by its clientId, so that neither store still
							// holds it afterwards.
							scbeClient.localBackend.getDb().delete(u.localId);
							LocalStorageBackend.removeBusinessObjectFromCache(u.clientId);
						}
					}
					else {
						// On a failed retrieval, its status and message are copied over so the
						// caller can see why nothing was deleted.
						if (r.Status != ScbeResponseBase.ScbeResponseStatus.Completed) {
							response.Status = r.Status;
							response.ErrorMessage = r.ErrorMessage;
						}
					}
				}
				if (responseListener != null) {
					try {
						responseListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "clearLocalUserPref::ResponseListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Delete specified scbe entity using the local scope.
	 *
	 * @param object           the entity to be deleted.
	 * @param responseListener responseListener that contains the reference to the currently executing ScbeService in the implementing
	 *                         calling class.
	 * @return FutureTask upon completion of the delete ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponse> delete(final T object, final ResponseListener responseListener) {
		FutureTask<ScbeResponse> task = new FutureTask<>(new Callable<ScbeResponse>() {
			@Override
			public ScbeResponse call() throws Exception {
				ScbeResponse response = null;
				if (scbeClient != null) {
					response = scbeClient.delete(object, ScbeClient.OperationScope.LocalScope);
				}
				if (responseListener != null) {
					try {
						responseListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "delete::ResponseListener::onResponse", e);
					}
				}
				return response;
			}
		});
        this.executor.execute(task);
        return task;
	}

	public <T extends ScbeObject> FutureTask<ScbeResponse> deleteUserData(final Class<T> clazz,
	                                                                      final ResponseListener responseListener) {
		FutureTask<ScbeResponse> task = new FutureTask<>(new Callable<ScbeResponse>() {
			@Override
			public ScbeResponse call() throws Exception {
				ScbeResponse response = null;
				if (scbeClient != null) {
					// AutomaticScope, unlike delete, which is fixed to LocalScope.
					response = scbeClient.deleteUserData(clazz, ScbeClient.OperationScope.AutomaticScope);
				}
				if (responseListener != null) {
					try {
						responseListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "deleteUserData::ResponseListener::onResponse", e);
					}
				}
				return response;
			}
		});
        this.executor.execute(task);
        return task;
	}

	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> doFind(final Class<T> clazz,
	                                                                     final String query,
	                                                                     final String name,
	                                                                     final int pageSize,
	                                                                     ResponseListListener responseListListener) {
		// The class's simple name serves as the path, so searching collection.class queries the
		// path "collection".
		return retrieveBasicList(clazz, clazz.getSimpleName(), query, name, pageSize, responseListListener);
	}

	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> doPublicSearch(final Class<T> clazz, final String query,
	                                           											  final String name, final int pageSize,
	                                           											  ResponseListListener responseListListener) {
		// These fixed options are sent with every public search, joined to the caller's query.
		final String optionsSearch = "&publicBoost=1&privateBoost=0";
		// Unlike doFind, this uses the search endpoint as the path. The filter starts with
		// "type:", and the class and the caller's name are appended to it.
		return retrieveBasicList(clazz,
				ScbeWebServiceBackend.SEARCH_END_POINT,
				optionsSearch + query,
				"type:" + clazz.getSimpleName() + (name != null && !name.isEmpty() ? " " + name : ""),
				pageSize,
				responseListListener);
	}

	/**
	 * Get Local Bearer Token. May be null.
	 */
	public String getBearerToken() {
		String bearerToken = null;
		if (scbeClient != null) {
			bearerToken = scbeClient.getBearerToken();
		}
		return bearerToken;
	}

	/**
	 * Get Local Application Connection Timeout.
	 */
	public int getConnectionTimeout() {
		// Fallback of 10 * 1000 = 10000, used only without a client. Otherwise the client's own
		// value is returned.
		int timeout = (10 * 1000);
		if (scbeClient != null) {
			timeout = scbeClient.getConnectionTimeout();
		}
		return timeout;
	}

	public ScbeClient getScbeClient() {
		return scbeClient;
	}

	public ScbeClient.ScbeEnvironment getScbeEnvironment() {
		// ExternalTestingEnvironment is returned only when there is no client to ask.
		ScbeClient.ScbeEnvironment scbeEnvironment = ScbeClient.ScbeEnvironment.ExternalTestingEnvironment;
		if (scbeClient != null) {
			scbeEnvironment = scbeClient.getScbeEnvironment();
		}
		return scbeEnvironment;
	}

	/**
	 * Get Local Application Socket Timeout.
	 */
	public int getSocketTimeout() {
		// Fallback of 20 * 1000 = 20000, used only without a client.
		int timeout = (20 * 1000);
		if (scbeClient != null) {
			timeout = scbeClient.getSocketTimeout();
		}
		return timeout;
	}

	public String getUserId_2() {
		String userId = null;
		if (scbeClient != null) {
			userId = scbeClient.getUserId();
		}
		return userId;
	}

	/**
	 * Get the local Force Offline Value
	 */
	public boolean isForcedOffline() {
		boolean offline = false;
		if (scbeClient != null) {
			offline = scbeClient.isForcedOffline();
		}
		return offline;
	}

	public boolean isInSync() {
		return syncing;
	}

	/** Returns a locally stored entity using a local item id.
	 * @param clazz
	 * @param itemId
	 * @param <T>
	 * @return ScbeResponseT
	 */
	public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(final Class<T> clazz, final int itemId) {
		// Runs synchronously on the caller's thread, not through the executor. It is therefore not
		// ordered with queued requests: a register submitted just before may not have run yet when
		// this reads.
		ScbeResponseT<T> responseT = null;
		if (scbeClient != null) {
			responseT = scbeClient.localScbeObject(clazz, itemId);
		}
		return responseT;
	}


	/** Registers a new or modified business object to the datastore.
	 *
	 * @param object
	 * @param responseTListener
	 * @param <T> class that extends ScbeObject
	 * @return FutureTask upon completion of the register ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> register(final T object,
	                                                                    final ResponseTListener responseTListener) {
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(new Callable<ScbeResponseT<T>>() {
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> response = null;
				if (scbeClient != null) {
					// access keys are registered remotely first
					if (object instanceof accessKey) {
						response = scbeClient.register(object, ScbeClient.OperationScope.RemoteScope);
					}
					// For an accessKey, the local register runs only if the remote register
					// completed. If the remote call returns any other status, that response is
					// returned and nothing is stored locally. For every other type, response is
					// still null here, so only the local register runs.
					if (response == null || response.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
						response = scbeClient.register(object, ScbeClient.OperationScope.LocalScope);
					}
				}
				if (responseTListener != null) {
					try {
						responseTListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "register::ResponseTListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/** * Multi-Register Objects to a container.
	 * @param objects
	 * @param responseMCListener
	 * @param <T> class that extends ScbeObject
	 * @return FutureTask upon completion of the multi-register ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeMultiCreateResponse<T>> register(final List<T> objects,
	                                                                              final ResponseMCListener responseMCListener) {
		FutureTask<ScbeMultiCreateResponse<T>> task = new FutureTask<>(new Callable<ScbeMultiCreateResponse<T>>() {
			@Override
			public ScbeMultiCreateResponse<T> call() throws Exception {
				ScbeMultiCreateResponse<T> response = null;
				if (scbeClient != null) {
					// The whole list goes to the client in one LocalScope call. Unlike the
					// single-object register, access keys in the list are not registered remotely
					// first.
					response =scbeClient.register(objects, ScbeClient.OperationScope.LocalScope);
				}
				if (responseMCListener != null) {
					try {
						responseMCListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "register::ResponseMCListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Remove another businessObject from a collection
	 * @param targetCollection
	 * @param member
	 * @param responseTListener
	 * @param <T>
	 * @return FutureTask upon completion of the remove from collection ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> removeFromCollection(final collection targetCollection,
	                                                                                final T member,
	                                                                                final ResponseTListener responseTListener) {
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(new Callable<ScbeResponseT<T>>() {
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> response = null;
				if (scbeClient != null) {
					response = scbeClient.removeFromCollection(targetCollection, member, ScbeClient.OperationScope.LocalScope);
				}
				if (responseTListener != null) {
					try {
						responseTListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "removeFromCollection::ResponseTListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/** Returns all objects of a specified class from the local scope.
	 *
	 * @param clazz
	 * @param filter
	 * @param responseListListener
	 * @param <T>
	 * @return FutureTask upon completion of the retrieveAll ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveAll(final Class<T> clazz,
	                                                                          final ScbeClient.FilterOptions filter,
	                                                                          final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<T>> task = new FutureTask<>(new Callable<ScbeListResponse<T>>() {
			@Override
			public ScbeListResponse<T> call() throws Exception {
				ScbeListResponse<T> response = null;
				if (scbeClient != null) {
					// Reads the local store only. A remote retrieval goes through
					// retrieveBasicList, retrieveByGroupId or retrieveParticipations.
					response = scbeClient.retrieveAll(clazz, filter, ScbeClient.OperationScope.LocalScope);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveAll::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}


	/**
	 * Retrieves the objects of a specified type by group id.
	 * @param clazz the type of {@link ScbeObject} to retrieve.
	 * @param groupId the group id.
	 * @param responseListListener the returning listener for asynchronous processing
	 * @param <T> the extended type of {@link ScbeObject}
	 * @return FutureTask upon completion of the retrieveByGroupId ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>>  retrieveByGroupId(final Class<T> clazz,
	                                                                                 final String groupId,
	                                                                                 final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<T>> task = new FutureTask<>(new Callable<ScbeListResponse<T>>() {
			@Override
			public ScbeListResponse<T> call() throws Exception {
				ScbeListResponse<T> response = null;
				if (scbeClient != null) {
					// RemoteScope: this always asks the server, unlike retrieveAll and
					// retrieveById, which read locally.
					response = scbeClient.retrieveByGroupId(clazz, groupId, ScbeClient.OperationScope.RemoteScope);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveByGroupId::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}


    public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveBasicList(final Class<T> clazz,
                                                                                    final String path,
                                                                                    final String query,
                                                                                    final String filter,
                                                                                    final int pageSize,
                                                                                    final ResponseListListener responseListListener) {
        FutureTask<ScbeListResponse<T>> task = new FutureTask<>(new Callable<ScbeListResponse<T>>() {
            @Override
            public ScbeListResponse<T> call() throws Exception {
				ScbeListResponse<T> response = null;
				// In forced offline mode the web backend is never touched: an error list response
				// is returned and the listener is not called.
				if (isForcedOffline()) {
					response = Util.forcedOfflineErrListResponse();
				}
				else {
					if (scbeClient != null) {
						// Only classes whose direct superclass is ScbeObject pass this check. A
						// class two levels below ScbeObject matches the generic bound but is
						// rejected here with an illegal-argument response, returned before the
						// listener runs.
						if (clazz != null && clazz.getSuperclass() == ScbeObject.class) {
							// Reads straight from the web backend, bypassing the local store, so
							// results come from the server only.
							response = scbeClient.webBackend.retrieveAllBasic(clazz, path, query, filter, pageSize);
						}
						else {
							return Util.illegalArgumentListResponse("Attempting to use class that's not extending ScbeObject class");
						}
					}
					if (responseListListener != null) {
						responseListListener.onResponse(response);
					}
				}
				return response;
            }
        });
        executor.execute(task);
        return task;
    }

	/**
	 * Retrieves the shared objects of a specified type.
	 * @param clazz the type of {@link ScbeObject} to retrieve.
	 * @param responseListListener the returning listener for asynchronous processing.
	 * @param <T> the extended type of {@link ScbeObject}
	 * @return FutureTask upon completion of the retrieveShared ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveShared(final Class<T> clazz,
	                                                                             final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<T>> task = new FutureTask<>(new Callable<ScbeListResponse<T>>() {
			@Override
			public ScbeListResponse<T> call() throws Exception {
				ScbeListResponse<T> response = null;
				if (scbeClient != null) {
					// No scope is passed here; the client decides where shared objects come from.
					response = scbeClient.retrieveShared(clazz);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveShared::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Retrieves a registered ScbeObject via it's guid.
	 * @param clazz the {@link ScbeObject} type to retrieve.
	 * @param guid   the objects guid.
	 * @param responseTListener a ResponseTListener interface instance or null for reporting results asynchronously.
	 * @return FutureTask upon completion of the retrieveById ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveById(final Class<T> clazz,
	                                                                        final String guid,
	                                                                        final ResponseTListener responseTListener) {
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(new Callable<ScbeResponseT<T>>() {
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> response = null;
				if (scbeClient != null) {
					response = scbeClient.retrieveById(clazz, guid, ScbeClient.OperationScope.LocalScope);
				}
				if (responseTListener != null) {
					try {
						responseTListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveById::ResponseTListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Retrieves the children of a defined ScbeObject.
	 * @param childClass child class
	 * @param parentClass parent class
	 * @param parentId parent ID
	 * @param responseListListener
	 * @return FutureTask upon completion of the retrieve children ScbeService request
	 * @param <C> Child class
	 * @param <P> Parent class
	 */
	public <C extends ScbeObject, P extends ScbeObject> FutureTask<ScbeListResponse<C>> retrieveChildren(final Class<C> childClass,
	                                                                                                     final Class<P> parentClass,
	                                                                                                     final String parentId,
	                                                                                                     final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<C>> task = new FutureTask<>(new Callable<ScbeListResponse<C>>() {
			@Override
			public ScbeListResponse<C> call() throws Exception {
				ScbeListResponse<C> response = null;
				if (scbeClient != null) {
					// AutomaticScope, so the client decides whether the children come from the
					// local store or the server.
					response = scbeClient.retrieveChildren(childClass, parentClass, parentId, ScbeClient.OperationScope.AutomaticScope);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveChildren::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/** Retrieves all of the businessObjects belonging to a particular collection
	 *
	 * @param clazz
	 * @param collection
	 * @param <T>
	 * @return List<T>
	 */
	public <T extends ScbeObject> List<T> retrieveCollectionMembers(final Class<T> clazz,
	                                                                                       final collection collection) {
		// Synchronous, like localScbeObject. Its result does not wait for pending queued changes
		// to the collection.
		List<T> response = null;
		if (scbeClient != null) {
			response = scbeClient.retrieveCollectionMembers(clazz, collection);
		}
		return response;
	}

	/**
	 * Returns all of the collections grouping a defined business object.
	 * @param item
	 * @param <T>
	 * @return List<collection>
	 */
	public <T extends ScbeObject> List<collection> retrieveCollections(final T item) {
		// Synchronous as well, and unordered with respect to queued addToCollection and
		// removeFromCollection requests.
		List<collection> response = null;
		if (scbeClient != null) {
			response = scbeClient.retrieveCollections(item);
		}
		return response;
	}

	/**
	 * Retrieves the participations matching the given filter
	 * @param filterOption the filtering criteria
	 * @param guid the guid passed to the retrieval
	 * @param responseListListener
	 * @return FutureTask upon completion of the retrieveParticipation ScbeService request
	 */
	public FutureTask<ScbeListResponse<participation>> retrieveParticipations(final ScbeClient.FilterOptions filterOption,
	                                                                          final String guid,
	                                                                          final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<participation>> task = new FutureTask<>(new Callable<ScbeListResponse<participation>>() {
			@Override
			public ScbeListResponse<participation> call() throws Exception {
				ScbeListResponse<participation> response = null;
				if (scbeClient != null) {
					// RemoteScope: participations are always requested from the server.
					response = scbeClient.retrieveParticipations(filterOption, guid, ScbeClient.OperationScope.RemoteScope);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveParticipations::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}


	/**
	 * Retrieve a business object by passing an access key.
	 * @param clazz business object
	 * @param passcode the access key
	 * @param responseTListener
	 * @return FutureTask upon completion of the retrieveUsingAccessKey ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveUsingAccessKey(final Class<T> clazz,
	                                                                                  final String passcode,
	                                                                                  final ResponseTListener responseTListener) {
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(new Callable<ScbeResponseT<T>>() {
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> response = null;
				if (scbeClient != null) {
					// AutomaticScope, the same as the collection lookup by access key below.
					response = scbeClient.retrieveUsingAccessKey(clazz, passcode, ScbeClient.OperationScope.AutomaticScope);
				}
				if (responseTListener != null) {
					try {
						responseTListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveUsingAccessKey::ResponseTListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Retrieves the members of a collection by an access key.
	 * @param clazz
	 * @param key
	 * @param responseListListener
	 * @param <T>
	 * @return FutureTask upon completion of the retrieveCollectionMembersUsingAccessKey ScbeService request
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveCollectionMembersUsingAccessKey(final Class<T> clazz,
	                                                                                           final String key,
	                                                                                           final ResponseListListener responseListListener) {
		FutureTask<ScbeListResponse<T>> task = new FutureTask<>(new Callable<ScbeListResponse<T>>() {
			@Override
			public ScbeListResponse<T> call() throws Exception {
				ScbeListResponse<T> response = null;
				if (scbeClient != null) {
					response = scbeClient.retrieveCollectionMembersUsingAccessKey(clazz, key, ScbeClient.OperationScope.AutomaticScope);
				}
				if (responseListListener != null) {
					try {
						responseListListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "retrieveCollectionMembersUsingAccessKey::ResponseListListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/**
	 * Set Local Application Bearer Token.
	 * @param bearerToken
	 */
	public void setBearerToken(String bearerToken) {
		if (scbeClient != null) {
            scbeClient.setBearerToken(bearerToken);
		}
	}

	/**
	 * Set Local Application Configurable Url.
	 */
	public void setConfigurableScbeEnvironment(String configurableUrl) throws UnsupportedOperationException {
		if (scbeClient != null) {
			// The URL is validated only when a client exists. A null or empty URL throws
			// UnsupportedOperationException before anything is changed.
			if (configurableUrl == null || configurableUrl.isEmpty()) {
				throw new UnsupportedOperationException(CONFIG_URL_MSG);
			}
			// This is a static field, so the URL is shared by every ScbeService in the process. It
			// is stored before the environment switches, so it is already in place when
			// ConfigurableEnvironment is selected.
			ServiceConfiguration.ConfigurableServiceURL = configurableUrl;
			scbeClient.setScbeEnvironment(ScbeClient.ScbeEnvironment.ConfigurableEnvironment);
		}
	}

	/**
	 * Set Local Application Connection Timeout.
	 * @param timeout
	 */
	public void setConnectionTimeout(int timeout) {
		if (scbeClient != null) {
			scbeClient.setConnectionTimeout(timeout);
		}
	}

	/**
	 * Sets the local Force Offline Value
	 * @param offline
	 */
	public void setForceOffline(boolean offline) throws UnsupportedOperationException {
		if (scbeClient != null) {
			// Refused while a synchronize task is running, so the offline mode cannot change under
			// an in-flight sync. The caller gets UnsupportedOperationException and the flag keeps
			// its old value.
			if (syncing) {
				throw new UnsupportedOperationException("Cannot Force Offline while In Sync");
			}
			else {
				scbeClient.setForceOffline(offline);
			}
		}
	}

	/**
	 * Set Local Application Environment.
	 * @param env
	 */
	public void setScbeEnvironment(ScbeClient.ScbeEnvironment env) {
		if (scbeClient != null) {
            scbeClient.setScbeEnvironment(env);
		}
	}


	/**
	 * Set Local Application Socket Timeout.
	 * @param timeout
	 */
	public void setSocketTimeout(int timeout) {
		if (scbeClient != null) {
			scbeClient.setSocketTimeout(timeout);
		}
	}

	/**
	 * Set Local Application User Id.
	 * @param userId
	 */
	public void setUserId(String userId) {
		if (scbeClient != null) {
            scbeClient.setUserId(userId);
		}
	}

	public FutureTask<ScbeResponseT<notificationSubscriber>> subscribeToNotifications(
			final notificationSubscriber subscriber,
			final ResponseTListener responseTListener
	) {
		FutureTask<ScbeResponseT<notificationSubscriber>> task =
				new FutureTask<>(new Callable<ScbeResponseT<notificationSubscriber>>() {
					@Override
					public ScbeResponseT<notificationSubscriber> call() throws Exception {
						ScbeResponseT<notificationSubscriber> responseT = null;
						if (scbeClient != null) {
							// No scope is passed; the subscription goes through the client's own
							// method.
							responseT = scbeClient.subscribeToNotifications(subscriber);
						}
						if (responseTListener != null) {
							try {
								responseTListener.onResponse(responseT);
							} catch (Exception e) {
								Log.e(TAG, "subscribeToNotifications::ResponseTListener::onResponse", e);
							}
						}
						return responseT;
					}
				});
		this.executor.execute(task);
		return task;
	}

	public <T extends ScbeObject> FutureTask<ScbeSynchronizeResponse<T>> synchronize(final Class<T> clazz,
	                                                                                 final ResponseSyncListener responseSyncListener) {
		FutureTask<ScbeSynchronizeResponse<T>> task = new FutureTask<>(new Callable<ScbeSynchronizeResponse<T>>() {
			@Override
			public ScbeSynchronizeResponse<T> call() throws Exception {
				ScbeSynchronizeResponse<T> response = null;
				// Raised before the client call so that setForceOffline cannot switch the offline
				// mode partway through a synchronization.
				syncing = true;
				try {
					if (scbeClient != null) {
						response = scbeClient.synchronize(clazz);
					}
					if (responseSyncListener != null) {
						try {
							// Cleared before the listener runs so the listener itself may call
							// setForceOffline without getting the exception. The finally block
							// clears it again when there is no listener or when the client call
							// throws.
							syncing = false;
							responseSyncListener.onResponse(response);
						} catch (Exception e) {
							Log.e(TAG, "synchronize::ResponseSyncListener::onResponse", e);
						}
					}
				} finally {
					// Always runs, so a failed synchronize never leaves the service refusing
					// setForceOffline.
					syncing = false;
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}

	/** * Updates a defined businessObject.
	 * @param item
	 * @param responseResultListener
	 * @param <T>
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> update(
			final T item,
			final ResponseTListener responseResultListener)
	{
		FutureTask<ScbeResponseT<T>> task = new FutureTask<>(
				new Callable<ScbeResponseT<T>>()
		{
			@Override
			public ScbeResponseT<T> call() throws Exception {
				ScbeResponseT<T> response = null;
				if (scbeClient != null) {
					// Local update only. Making it reach the server relies on a later synchronize.
					response = scbeClient.update(item, ScbeClient.OperationScope.LocalScope);
				}
				if (responseResultListener != null) {
					try {
						responseResultListener.onResponse(response);
					} catch (Exception e) {
						Log.e(TAG, "update::ResponseTListener::onResponse", e);
					}
				}
				return response;
			}
		});
		executor.execute(task);
		return task;
	}
} // com.here.scbedroid.ScbeService
