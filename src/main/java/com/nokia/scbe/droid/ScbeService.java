package com.nokia.scbe.droid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.nokia.scbe.droid.ScbeClient.FilterOptions;
import com.nokia.scbe.droid.ScbeClient.OperationScope;
import com.nokia.scbe.droid.ScbeClient.ScbeEnvironment;
import com.nokia.scbe.droid.ScbeResponseBase.ScbeResponseStatus;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.nokia.scbe.droid.datamodel.accessKey;
import com.nokia.scbe.droid.datamodel.collection;
import com.nokia.scbe.droid.datamodel.notificationSubscriber;
import com.nokia.scbe.droid.datamodel.participation;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * ScbeService class
 * 
 * Representation of the Service type (android.app.Service) associated with the ScbeClient class. It 
 * enables developers to use the same instance of the ScbeClient class across different modules in 
 * the application. It provides all the functionality for the ScbeClient class. The Interfaces to get the 
 * response data from Asynchronous Operation invocations are: ResponseTListener, 
 * ResponseMCListener, ResponseListListener, ResponseSyncListener and ResponseListener. 
 * 
 */
public class ScbeService extends Service 
{
	/**
	 * Tag for logging exceptions thrown by listener callbacks.
	 */
	private static final String TAG = ScbeService.class.getSimpleName();
	
	/**
	 * Created while the service object is constructed, before Android calls onCreate, and kept for
	 * the service's whole life.
	 */
	private final ScbeClient client = new ScbeClient(this, true);
	/**
	 * One worker thread runs the queued operations one at a time, in submission order. Listener
	 * callbacks also run on this thread, not the main thread, so UI work must be posted to the
	 * main thread. A slow listener delays every later operation.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	/**
	 * Used to retrieve the response to an Asynchronous invocation.
	 * 
	 * It will be implemented by the developer to get the response data in a callback when it is received. The data 
	 * received in the response depends on the operation to be performed. 
	 * 
	 */
	public interface ResponseTListener
	{
		/**
		 * This method will be invoked by the runtime to deliver the response when received. It will be 
		 * called with the expected data as the Response. The work to be done to process the Response should be performed
		 * in an Android Thread (besides the AsyncTask). 
		 * 
		 * @param response Generic response instance provided by the operation when completed
		 */
		public <T extends ScbeObject> void onResponse(ScbeResponseT<T> response);
	} // end interface
	
	/**
	 * Used to retrieve the response to an Asynchronous invocation.
	 * 
	 * It will be implemented by the developer to get the response data in a callback when it is received.
	 * 
	 */
	public interface ResponseListener
	{
		/**
		 * This method will be invoked by the runtime to deliver the response when received. It will be 
		 * called with the expected data as the Response. The work to be done to process the Response should be performed
		 * in an Android Thread (besides the AsyncTask). 
		 * 
		 * @param response Generic Response Instance provided by the operation when completed
		 */
		public void onResponse(ScbeResponse response);
	} // end interface
	
	/**
	 * Used to retrieve the response to an Asynchronous invocation.
	 * 
	 * It will be implemented by the developer to get the response data in a callback when it is received. This Interface 
	 * is used in the Multi-Create operation. 
	 * 
	 */
	public interface ResponseMCListener
	{
		/**
		 * This method will be invoked by the runtime to deliver the response when received. It will be 
		 * called with the expected data as the Response. The work to be done to process the Response should be performed
		 * in an Android Thread (besides the AsyncTask). 
		 * 
		 * @param response MultiCreate response instance provided by the operation when completed.
		 */
		public <T extends ScbeObject> void onResponse(ScbeMultiCreateResponse<T> response);
	} // end interface
	
	/**
	 * Used to retrieve the response to an Asynchronous invocation.
	 * 
	 * It will be implemented by the developer to get the response data in a callback when it is received. This Interface 
	 * is used in Retrieve Operations that ask for List of ScbeObjects. 
	 * 
	 */
	public interface ResponseListListener
	{
		/**
		 * This method will be invoked by the runtime to deliver the response when received. It will be 
		 * called with the expected data as the Response. The work to be done to process the Response should be performed
		 * in an Android Thread (besides the AsyncTask). 
		 * 
		 * @param response List of ScbeObject
		 */
		public <T extends ScbeObject> void onResponse(ScbeListResponse<T> response);
	} // end interface
	
	/**
	 * Used to retrieve the response to an Asynchronous invocation.
	 * 
	 * It will be implemented by the developer to get the response data in a callback when it is received. This Interface 
	 * is used in the Synchronize Operation. 
	 * 
	 */
	public interface ResponseSyncListener
	{
		/**
		 * This method will be invoked by the runtime to deliver the response when received. It will be 
		 * called with the expected data as the Response. The work to be done to process the Response should be performed
		 * in an Android Thread (besides the AsyncTask). 
		 * 
		 * @param response Synchronize response instance provided by the runtime when Synchronize is completed. 
		 */
		public <T extends ScbeObject> void onResponse(ScbeSynchronizeResponse<T> response);
	} // end interface

	/**
	 * Add a member to a collection asynchronously. For the operation to be successful the user invoking the operation 
	 * must be the owner of the collection. The member object must exists.
	 *
	 * @param target Collection instance associated to the new member.
	 * @param object ScbeObject instance. It will be added to the collection as new member
	 * @param listener Callback for processing the result of the operation
	 * @return A Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> addToCollection(final collection target, final T object, final ResponseTListener listener)
	{
		// On the worker thread this runs the client call in LocalScope, then the listener, and
		// then returns the result as the future's value. The other asynchronous methods follow the
		// same pattern.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>() 
		{
			// Declares no checked exception. A runtime exception from the client skips the
			// listener and is rethrown by the future's get() wrapped in an ExecutionException.
			public ScbeResponseT<T> compute()
			{
				ScbeResponseT<T> result = null;

				if(client != null)
					result = client.addToCollection(target, object, OperationScope.LocalScope);

				if(listener != null) 
				{
					// A listener failure is only logged, so the future still completes with the
					// same result the listener received.
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "addToCollection::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				// The same object the listener received, so a caller may use the listener, get(),
				// or both.
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call() 
			{
				// FutureTask runs its callable at most once, so the operation and the listener
				// each happen only once per call.
				return compute();
			} // end method
		};

		// Cancelling the returned future before the worker reaches it skips both the operation and
		// the listener.
		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		// Returns at once. The operation waits behind every earlier one on the single worker.
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Delete an existing ScbeObject.
	 * 
	 * @param obj Existing ScbeObject to be deleted. 
	 * @param listener Callback for processing the result of the operation
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponse> delete(final T obj, final ResponseListener listener) 
	{
		// Deletes in LocalScope, using the same listener and future pattern as addToCollection.
		Callable<ScbeResponse> task = new Callable<ScbeResponse>() 
		{
			public ScbeResponse compute()
			{
				ScbeResponse result = null;
				
				if(client != null)
					result = client.delete(obj, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "delete::ResponseListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponse call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponse> task2 = new FutureTask<ScbeResponse>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Deletes the user specific data from SCBE and cleans the local database just for this user.
	 * 
	 * @param type ScbeObject class type.
	 * @param listener Callback for processing the result of the operation
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponse> deleteUserData(final Class<T> type, final ResponseListener listener) 
	{
		// Passes AutomaticScope, where delete passes LocalScope.
		Callable<ScbeResponse> task = new Callable<ScbeResponse>() 
		{
			public ScbeResponse compute() 
			{
				ScbeResponse result = null;
				
				if(client != null)
					result = client.deleteUserData(type, OperationScope.AutomaticScope);
				
				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "deleteUserData::ResponseListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponse call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponse> task2 = new FutureTask<ScbeResponse>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * @return AuthorizationHeader used in all bearer requests
	 */
	public String getBearerToken() 
	{
		return (client != null) ? client.getBearerToken() : null;
	} // end method
	
	/**
	 * @return User-defined Connection Timeout in milliseconds
	 */
	public int getConnectionTimeout() 
	{
		// 10000 ms, that is 10 seconds, is returned when there is no client.
		return (client != null) ? client.getConnectionTimeout() : 10000;
	} // end method
	
	/**
	 * @return Scbe Client instance currently being used by the service
	 */
	public ScbeClient getScbeClient() 
	{
		return client;
	} // end method
	
	/**
	 * @return User-defined Scbe Environment
	 */
	public ScbeEnvironment getScbeEnvironment() 
	{
		// Returned only when there is no client. Otherwise the client's current setting is
		// returned.
		ScbeEnvironment environment = ScbeEnvironment.ExternalTestingEnvironment;
		
		return (client != null) ? client.getScbeEnvironment() : environment;
	} // end method

	/**
	 * @return Scbe Data Sync library Socket Timeout in milliseconds
	 */
	public int getSocketTimeout() 
	{
		// 20000 ms, that is 20 seconds, or twice the connection timeout fallback, is returned when
		// there is no client.
		return (client != null) ? client.getSocketTimeout() : 20000;
	} // end method
	
	/**
	 *  DEPRECATED: User defined country code needed for accessing the Scbe Public Subscription.
	 */
	@Deprecated
	public String getUserCountry() 
	{
		return (client != null) ? client.getUserCountry() : null;
	} // end method

	/**
	 * @return User defined user ID.
	 */
	public String getUserId() 
	{
		return (client != null) ? client.getUserId() : null;
	} // end method
	

	/**
	 * @return True if updated is forced offline otherwise it is false.
	 */
	public boolean isForcedOffline() 
	{
		return (client != null) ? client.isForcedOffline() : false;
	} // end method
	
	/**
	 * Retrieve an existing ScbeObject instance using its identifier. Local data is used when retrieving the information.
	 * 
	 * @param type ScbeObject class type.
	 * @param localId Local Identifier associated to the ScbeObject instance.
	 * @return ScbeResponseT instance when operation is completed.
	 */
	public <T extends ScbeObject> ScbeResponseT<T> localScbeObject(Class<T> type, int localId) 
	{
		// Runs on the caller's thread and bypasses the worker queue. It is therefore not ordered
		// after pending asynchronous operations, such as a register that is still queued.
		return (client != null) ? client.localScbeObject(type, localId) : null;
	} // end method
	
	/**
	 * Returns the IBinder object associated with the current service. The returned ScbeService 
	 * instance can be used as a reference in the initialization process of the ScbeClient class.
	 */
	@Override
	public IBinder onBind(Intent intent) 
	{ 
		// Each bind returns a new binder that holds this service only weakly. Bound components get
		// the instance back through getService().
		return new LocalBinder<ScbeService>(this);
	} // end method
    
    @Override
    public void onDestroy() 
    {
    	// Lets the client release its resources when Android destroys the service.
    	executor.shutdown();
    	if(client != null) 
    		client.cleanUp();
    } // end method
    
    /**
	 * Register a new ScbeObject instance in the cloud. If the operation is successful, it will add all the 
	 * properties to this instance and set the Locally Generated identifier. It uses the generic ScbeResponseT<T>
	 * instance to get the result of the operation, and provides an interface for the AccessKey class. 
	 * 
	 * @param object ScbeObject instance.
	 * @param listener Callback for processing the result of the operation
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> register(final T object, final ResponseTListener listener)
	{
		// One listener call covers the whole remote-then-local sequence below.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>() 
		{
			public ScbeResponseT<T> compute()
			{
				ScbeResponseT<T> result = null;

				if(client != null) 
				{
					// access keys are registered remotely first; the local registration follows only on success
					if(object instanceof accessKey)
						result = client.register(object, OperationScope.RemoteScope);
					
					// For objects that are not access keys, result is still null here, so they go
					// straight to LocalScope. An access key whose remote call did not reach
					// Completed is returned as it is, with no local registration. On success, the
					// remote result is replaced by the local one.
					if(result == null || result.Status == ScbeResponseStatus.Completed)
						result = client.register(object, OperationScope.LocalScope);
				}

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "register::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Register an ScbeObject list in Scbe in a single operation.
	 * 
	 * @param objectList List of ScbeObject to be created in the cloud
	 * @return Instance of ScbeMultiCreateResponse provided by the runtime when the operation completes. It contains 
	 * the list of created ScbeObject returned by the cloud, including data and errors.
	 */
	public <T extends ScbeObject> FutureTask<ScbeMultiCreateResponse<T>> register(final List<T> objectList, final ResponseMCListener listener)
	{
		// The whole list goes to the client in one LocalScope call. Failures for single objects
		// arrive in the response's Errors list, not as separate callbacks.
		Callable<ScbeMultiCreateResponse<T>> task = new Callable<ScbeMultiCreateResponse<T>>() 
		{
			public ScbeMultiCreateResponse<T> compute()
			{
				ScbeMultiCreateResponse<T> result = null;

				if(client != null) 
					result = client.register(objectList, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "register::ResponseMCListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeMultiCreateResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeMultiCreateResponse<T>> task2 = new FutureTask<ScbeMultiCreateResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Remove the member from this collection. For the operation to be successful the user invoking the operation 
	 * must be the owner of the collection. The member object must exists.
	 * 
	 * @param target Collection object to remove the member.
	 * @param object ScbeObject instance. It must be a current member of the collection, and it will be removed.
	 * @return Instance of ScbeResponseT<T> provided by the operation when completed. It contains the updated 
	 * Collection in the Data property. 
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> removeFromCollection(final collection target, final T object, final ResponseTListener listener)
	{
		// The counterpart of addToCollection. It also runs in LocalScope.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>() 
		{
			public ScbeResponseT<T> compute()
			{
				ScbeResponseT<T> result = null;
				
				if(client != null)
					result = client.removeFromCollection(target, object, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "removeFromCollection::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call()
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve an instance of ScbeListResponse<T> for all objects using a filter and pagination option. 
	 * 
	 * @param type ScbeObject class type.
	 * @param options Options used when retrieving the information. 
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveAll(final Class<T> type, final FilterOptions options, final ResponseListListener listener) 
	{
		// Runs in LocalScope. The options are passed on unchanged, including null.
		Callable<ScbeListResponse<T>> task = new Callable<ScbeListResponse<T>>() 
		{
			public ScbeListResponse<T> compute()
			{
				ScbeListResponse<T> result = null;
				
				if(client != null)
					result = client.retrieveAll(type, options, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveAll::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<T>> task2 = new FutureTask<ScbeListResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieves all ScbeObject instances that belong to a specific groupId. For instance, when user trying to get 
	 * notificationEntries, the groupId should be notificationId in the retrieveByGroupId method. 
	 * 
	 * @param type ScbeObject class type.
	 * @param groupId Name of the groupId.
	 * @return Instance of ScbeListResponse<T> provided by the operation when completed.
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveByGroupId(final Class<T> type, final String groupId, final ResponseListListener listener) 
	{
		// Passes RemoteScope, where retrieveAll and retrieveById pass LocalScope.
		Callable<ScbeListResponse<T>> task = new Callable<ScbeListResponse<T>>() 
		{
			public ScbeListResponse<T> compute()
			{
				ScbeListResponse<T> result = null;
				
				if(client != null)
					result = client.retrieveByGroupId(type, groupId, OperationScope.RemoteScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveByGroupId::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<T>> task2 = new FutureTask<ScbeListResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve a single instance of an ScbeObject using the cloud identifier. 
	 * 
	 * @param type Class type implementation for an ScbeObject.
	 * @param id Cloud Identifier.
	 * @return Instance of ScbeResponseT<T> provided by the runtime when the operation completes. It contains an object of type T 
	 * 		   (provided as parameter) in the Data property.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveById(final Class<T> type, final String id, final ResponseTListener listener) 
	{
		// id is the cloud identifier, not the int local id that localScbeObject takes.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>() 
		{
			public ScbeResponseT<T> compute()
			{
				ScbeResponseT<T> result = null;
				
				if(client != null) 
					result = client.retrieveById(type, id, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveById::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve all children for a parent object. The parent identifier must be already included.
	 * 
	 * @param childType Child Class type.
	 * @param parentType Parent Class type
	 * @param parentId Identifier that belongs to the parent object.
	 * @param listener Callback for processing the result of the operation
	 */
	public <C extends ScbeObject, P extends ScbeObject> FutureTask<ScbeListResponse<C>> retrieveChildren(final Class<C> childType, final Class<P> parentType, final String parentId, final ResponseListListener listener) 
	{
		// C types the returned list. P only tells the client the parent's class. Runs in
		// AutomaticScope.
		Callable<ScbeListResponse<C>> task = new Callable<ScbeListResponse<C>>() 
		{
			public ScbeListResponse<C> compute()
			{
				ScbeListResponse<C> result = null;
				
				if(client != null)
					result = client.retrieveChildren(childType, parentType, parentId, OperationScope.AutomaticScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveChildren::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<C> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<C>> task2 = new FutureTask<ScbeListResponse<C>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve all members that belong to this collection. The list of members is available in the data property for 
	 * this class of objects.
	 * 
	 * @param type ScbeObject class type to retrieve.
	 * @param coll Collection instance used to filter the result set.
	 * @return List of ScbeObject that belong to the collection with type T.
	 */
	public <T extends ScbeObject> List<T> retrieveCollectionMembers(Class<T> type, collection coll) 
	{
		// Runs on the caller's thread outside the worker queue. It returns a bare list with no
		// status fields.
		return (client != null) ? client.retrieveCollectionMembers(type, coll) : null;
	} // end method
	
	/** 
	 * Retrieve collection members using an Access Key. For the operation to be successful, at least one of the following permissions 
	 * must be granted: ReadCollection, WriteCollection, Read, Write or All. The Access Key must be of type Collection, it must not be 
	 * revoked or expired. 
	 *
	 * ** IMPORTANT **
	 * 
     * This operation requires connection with the cloud.
     *
     * The result of the operation is returned asynchronously in the instance of
     * ScbeListResponse provided by the operation when completed.
     * <p/>
	 *
	 * @param type ScbeObject class type.
	 * @param accessKey AccessKey associated with the collection to retrieve.
	 * @param listener ResponseListListener instance to process the response
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveCollectionMembersUsingAccessKey(final Class<T> type, final String accessKey, final ResponseListListener listener) 
	{
		// Runs in AutomaticScope. The accessKey string is passed on unchanged.
		Callable<ScbeListResponse<T>> task = new Callable<ScbeListResponse<T>>() 
		{
			public ScbeListResponse<T> compute()
			{
				ScbeListResponse<T> result = null;
				
				if(client != null)
					result = client.retrieveCollectionMembersUsingAccessKey(type, accessKey, OperationScope.AutomaticScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveCollectionMembersUsingAccessKey::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<T>> task2 = new FutureTask<ScbeListResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve all collections from the cloud that contain the ScbeObject passed as parameter. 
	 * 
	 * @param object ScbeObject instance to be used as filter.
	 */
	public <T extends ScbeObject> List<collection> retrieveCollections(T object) 
	{
		// Unlike the future-based methods, this blocks the caller's thread until the client
		// returns.
		return (client != null) ? client.retrieveCollections(object) : null;
	} // end method
	
	/**
	 * Retrieve participations associated to the current user in the cloud. The user must be logged in. A participation 
	 * represents a user's association with an OAuth application and should not be confused with the information of the 
	 * external OAuth service. This method will get the Participation list associated with the current user.
	 * 
	 * @param options Filter/Paging Options for the operation
	 * @param appId Application identifier used by the operation
	 * @return Future object that will execute the operation asynchronously.
	 */
	public FutureTask<ScbeListResponse<participation>> retrieveParticipations(final FilterOptions options, final String appId, final ResponseListListener listener) 
	{
		// Runs in RemoteScope. The element type is fixed to participation, so the listener's T is
		// always participation here.
		Callable<ScbeListResponse<participation>> task = new Callable<ScbeListResponse<participation>>() 
		{
			public ScbeListResponse<participation> compute()
			{
				ScbeListResponse<participation> result = null;
				
				if(client != null)
					result = client.retrieveParticipations(options, appId, OperationScope.RemoteScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveParticipations::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<participation> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<participation>> task2 = new FutureTask<ScbeListResponse<participation>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve all Shared data that match with the class type parameter between the contacts of the user and contacts of his contact. 
	 *
	 * ** IMPORTANT **
	 * 
     * This operation requires connection with the cloud.
     *
     * The result of the operation is returned asynchronously in the ScbeResponse
     * provided by the operation when completed.
	 *
	 * @param type ScbeObject class type.
	 * @param listener ResponseListListener instance.
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeListResponse<T>> retrieveShared(final Class<T> type, final ResponseListListener listener) 
	{
		// Passes no scope argument to the client, unlike most operations here.
		Callable<ScbeListResponse<T>> task = new Callable<ScbeListResponse<T>>()
		{
			public ScbeListResponse<T> compute() 
			{
				ScbeListResponse<T> result = null;
				
				if(client != null)
					result = client.retrieveShared(type);
				
				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveShared::ResponseListListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeListResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeListResponse<T>> task2 = new FutureTask<ScbeListResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Retrieve the ScbeObject instance associated with the accessKey passed as parameter. The request will be 
	 * sent to the server without checking the local data storage first. If the Access Key is valid 
	 * for the current user, the operation will be completed successfully and will return the data associated to the 
	 * requested object. The granted permissions might determine the result of the operation and/or the properties in the 
	 * response object. Here is a list of permissions that can be granted and its interpretation:
	 * <ul>
	 * <li> None: The operation invoked by the actor is completed successfully.</li>
	 * <li> ReadObject: The default action is executed. The DefaultPolicy property of this user defined class determines the properties to be returned. </li>
	 * <li> Read: This permission is allowed in non user defined classes. The operation is invoked by the object owner, so only the properties to be returned depends on this permission. </li>
	 * <li> All: This permission gives access to get all information from the object, including administrative info. </li>
	 * </ul>
	 *  
     * ** IMPORTANT **
	 * 
     * This operation requires connection with the cloud.
     *
     * The result of the operation is returned asynchronously in the ScbeResponseT
     * provided by the operation when completed.
     *
	 * @param accessKey Access Key that allows the user to get access to an object belonging to other user.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> retrieveUsingAccessKey(final Class<T> type, final String accessKey, final ResponseTListener listener) 
	{
		// Runs in AutomaticScope, with the same listener pattern as retrieveById.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>()
		{
			public ScbeResponseT<T> compute() 
			{
				ScbeResponseT<T> result = null;
				
				if(client != null) 
					result = client.retrieveUsingAccessKey(type, accessKey, OperationScope.AutomaticScope);
				
				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "retrieveUsingAccessKey::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Set the AuthorizationHeader to be used in all requests.
	 * 
	 * @param bearerToken Bearer Header
	 */
	public void setBearerToken(String bearerToken) 
	{
		// Applied on the caller's thread at once, not through the worker queue, so operations
		// already queued may run with the new token.
		if(client != null) 
			client.setBearerToken(bearerToken);
	} // end method
	
	/**
	 * Set the time in milliseconds to be waited to indicate a timeout.
	 * 
	 * @param timeout Connection timeout in milliseconds
	 */
	public void setConnectionTimeout(int timeout) 
	{
		// Takes effect immediately, outside the worker queue, like the other setters.
		if(client != null) 
			client.setConnectionTimeout(timeout);
	} // end method

	/**
	 * Called by the user to set the client in a forced offline mode. When forced offline mode is set to true, all server side operations will simply fail.
	 * 
	 * @param isOffline True disables the use of server side operations. False enables it (default value is false)
	 */
	public void setForceOffline(boolean isOffline) 
	{
		if(client != null)
			client.setForceOffline(isOffline);
	} // end method
	
	/**
	 * Set the Scbe Environment where the client is logged in. Different environments can be used to provide backwards compatibility.
	 * 
	 * @param environment Scbe Environment the client will use.
	 */
	public void setScbeEnvironment(ScbeEnvironment environment) 
	{
		if(client != null) 
			client.setScbeEnvironment(environment);
	} // end method
	
	/**
	 * Set the time in milliseconds to be waited to indicate a socket timeout for the Data Sync library. Must be set to a positive integer larger than zero.  
	 * 
	 * @param socketTimeout Socket timeout in milliseconds
	 */
	public void setSocketTimeout(int socketTimeout) 
	{
		// Callers must pass a value above zero. No check is made here.
		if(client != null) 
			client.setSocketTimeout(socketTimeout);
	} // end method
	
	/**
	 * DEPRECATED: Sets the country code needed for accessing the Scbe Public Subscription.
	 *
	 * @param userCountry Country code for the region/country where the user is logged in.
	 */
	@Deprecated
	public void setUserCountry(String userCountry) 
	{
		if(client != null)
			client.setUserCountry(userCountry);
	} // end method
	
	/**
	 * Enable the User Id field to be used by the client when authenticating.
	 * 
	 * AN UNEXPECTED BEHAVIOR MIGHT OCCUR IF THE USER'S ID USED HERE IS DIFFERENT 
	 * THAN THE USER'S ID USED IN THE OAUTH HANDSHAKE.
	 * 
	 * @param userId Identifier provided by the client in the Authorization Bearer Header.
	 */
	public void setUserId(String userId)
	{
		if(client != null) 
			client.setUserId(userId);
	} // end method
	
	/**
	 * Subscribes a user to the notificationSubscriber instance passed as parameter. For the operation to be successful a notificationSubscriber 
	 * instance must have the following property set: subject, including the topic plus all the required scopes. The subscriber Id must exists. 
	 * 
	 * @param subscriber notificationSubscriber instance. The set of Scbe resources and operations can be filtered by setting the Scope 
	 * property. The subscription id must exists, and the subject must be set. See the implementation of the class for details.
	 * 
	 * @return notificationSubscriber instance if operation is completed.
	 */
	public FutureTask<ScbeResponseT<notificationSubscriber>> subscribeToNotifications(final notificationSubscriber subscriber, final ResponseTListener listener)
	{
		// Passes no scope argument. T is fixed to notificationSubscriber.
		Callable<ScbeResponseT<notificationSubscriber>> task = new Callable<ScbeResponseT<notificationSubscriber>>() 
		{
			public ScbeResponseT<notificationSubscriber> compute()
			{
				ScbeResponseT<notificationSubscriber> result = null;
				
				if(client != null)
					result = client.subscribeToNotifications(subscriber);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "subscribeToNotifications::ResponseTListener::onResponse", e);
					} // end try
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<notificationSubscriber> call()
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<notificationSubscriber>> task2 = new FutureTask<ScbeResponseT<notificationSubscriber>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Synchronize local data with Scbe Data. First, data is sent to the cloud to be merged, then is received from the cloud and 
	 * processed locally. The result of the Synchronization is reflected in the number of changes in the local database. When the 
	 * operation is completed successfully, the field setting ScbeClient.LastSyncTimestamp holds the timestamp from the last operation. 
	 * Objects associated with the current user are sent to the cloud; public objects are not sent to the cloud. 
	 * 
	 * @param type ScbeObject class type.
	 * @return Instance of the Synchronize operation with details such as the following: the number of Inserted/Updated/Deleted/Folded objects.
	 */
	public <T extends ScbeObject> FutureTask<ScbeSynchronizeResponse<T>> synchronize(final Class<T> type, final ResponseSyncListener listener) 
	{
		// Queued behind earlier operations, so register, update and delete calls submitted before
		// it finish before it starts. Passes no scope argument.
		Callable<ScbeSynchronizeResponse<T>> task = new Callable<ScbeSynchronizeResponse<T>>() 
		{
			public ScbeSynchronizeResponse<T> compute() 
			{
				ScbeSynchronizeResponse<T> result = null;
				
				if(client != null)
					result = client.synchronize(type);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "synchronize::ResponseSyncListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeSynchronizeResponse<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeSynchronizeResponse<T>> task2 = new FutureTask<ScbeSynchronizeResponse<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
	
	/**
	 * Update the properties associated with an ScbeObject instance in the cloud. It will send the entire object to Scbe. 
	 *  
	 * @param object Updated ScbeObject instance.
	 * @param listener Callback for processing the result of the operation
	 * @return Future object that will execute the operation asynchronously.
	 */
	public <T extends ScbeObject> FutureTask<ScbeResponseT<T>> update(final T object, final ResponseTListener listener)
	{
		// Runs in LocalScope and passes the whole object, as register does.
		Callable<ScbeResponseT<T>> task = new Callable<ScbeResponseT<T>>() 
		{
			public ScbeResponseT<T> compute()
			{
				ScbeResponseT<T> result = null;
				
				if(client != null)
					result = client.update(object, OperationScope.LocalScope);

				if(listener != null) 
				{
					try { listener.onResponse(result); } 
					
					catch(Exception e) 
					{
						Log.e(TAG, "update::ResponseTListener::onResponse", e);
					} // end try 
				}
				
				return result;
			} // end method

			@Override
			public ScbeResponseT<T> call() 
			{
				return compute();
			} // end method
		};

		FutureTask<ScbeResponseT<T>> task2 = new FutureTask<ScbeResponseT<T>>(task);
		executor.execute(task2);
		return task2;
	} // end method
} // end class
