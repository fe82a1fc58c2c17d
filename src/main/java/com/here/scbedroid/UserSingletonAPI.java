package com.here.scbedroid;

import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;

/**
 * User Singleton
 *
 * Bridges the gap between local &<br/>
 * remote backend.
 *
 * @param <T>  Type of singleton
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class UserSingletonAPI<T extends ScbeObject> {
    public boolean userLoggedIn = false;
    public boolean remoteEnabled = false;
    public ScbeClient client;
    public ScbeResponseT<T> remoteResult, localResult;

    public Class<T> objectClass;
    public List<String> excludedClassNames;

    public static long getTimestamp(){
       return System.currentTimeMillis();
    }

    /**
     * Get the local and remote singleton objects (if available) for the class specified
     * in the constructor (calls retrieveSingleton)<br/>
     *
     * Local result is accessible in localResult, and remote result is accessible in remoteResult.
     *
     */
    public void getLocalAndRemote() {
        localResult = retrieveSingleton(objectClass);
        remoteResult = null;

        if (remoteEnabled) {
            // The remote singleton is keyed by the user id, while the local one uses
            // "SINGLETON_ID".
            remoteResult = client.retrieveById(objectClass, client.getUserId(), ScbeClient.OperationScope.RemoteScope);
        }
    }

    /**
     * Retrieve a singleton
     *
     * @param c  Singleton's class
     * @return ScbeResponse instance..query the "Data" field for information, or null
     * if the retrieval did not complete.
     */
     public final ScbeResponseT retrieveSingleton(Class c) {
        ScbeResponseT resp= client.localBackend.retrieveById(c, "SINGLETON_ID", ScbeClient.FilterOptions.IgnoreCreatorId);
        // Any status other than Completed gives null, so a null localResult means either missing
        // or failed.
        if (resp.Status != ScbeResponseStatus.Completed)
            return null;
        else
            return resp;
    }

    /**
     * Initializes the SingletonAPI
     *
     * @param dType Class of data type
     * @param excludedClassNamesForRemote Class names to exclude when serialized to remote server
     * @param c Scbe client
     */
    public UserSingletonAPI(Class<T> dType, List<String> excludedClassNamesForRemote, ScbeClient c) {
        // The client must be assigned first because isUserLoggedIn reads it.
        client = c;
        userLoggedIn = isUserLoggedIn();
        // Fixed at construction, so a later login or offline switch does not change this instance.
        remoteEnabled = userLoggedIn && !client.isForcedOffline();
        this.objectClass = dType;
        this.excludedClassNames = excludedClassNamesForRemote;
    }

    /**
     * Check if a singleton operation was successful<br/>
     * Returns true if the result was "Completed", false otherwise
     *
     * @param p Result of a singleton operation
     * @return boolean
     */
    public boolean isCompleted(ScbeResponseT<T> p) {
        return (p != null) &&
                (p.Status == ScbeResponseStatus.Completed);
    }

    /**
     * Get the return value
     *
     * @return ScbeResponse.
     */
    public ScbeResponse getReturnValue() {
        ScbeResponse returnValue;
        returnValue = new ScbeResponse();
        returnValue.Status = ScbeResponseStatus.Completed;

        if (localResult != null)
            if (localResult.Status != returnValue.Status) {
                returnValue = localResult;
            }

        // Checked after local, so a remote failure takes precedence over a local failure.
        if (remoteResult != null)
            if (remoteResult.Status != ScbeResponseStatus.Completed) {
                returnValue = remoteResult;
            }

        return returnValue;
    }


    /**
     * Returns the return value in ScbeResponseT format.
     *
     * @return ScbeResponseT
     */
    public ScbeResponseT<T> getReturnValueForT()
    {
        ScbeResponseT<T> returnValue;
        returnValue = new ScbeResponseT<>();
        returnValue.Status = ScbeResponseStatus.Completed;
        if (localResult != null) {
            returnValue.Status = localResult.Status;
            if (localResult.Status == ScbeResponseStatus.Completed)
                returnValue.Data = localResult.Data;
            else
                returnValue.ErrorMessage = localResult.ErrorMessage;
        }

        if (remoteResult != null){
            if (remoteResult.Status == ScbeResponseStatus.Completed) {
                returnValue.Data = remoteResult.Data;
                returnValue.Status = remoteResult.Status;
            }
            else if (remoteResult.HttpStatusCode != 404) {
                returnValue.Status = remoteResult.Status;
                returnValue.ErrorMessage = remoteResult.ErrorMessage;
                returnValue.HttpStatusCode = remoteResult.HttpStatusCode;
            }
        }

        return returnValue;
    }

    public boolean isUserLoggedIn() {
        return (client != null) && (client.getUserId() != null) && !client.getUserId().isEmpty();
    }

    /**
     * Reconcile between local and remote singleton data.<br/>
     * This should be called to check whether we need to update the local or remote.
     */
    public void reconcileLocalAndRemote() {

        try {
            // Reset in finally so the exclusion list does not affect other remote serializations,
            // even on early return or exception.
            client.webBackend.classesToExcludeOnSerializeRemote = excludedClassNames;

            T dataSingleton;

            if (isCompleted(localResult) && isCompleted(remoteResult)) {
                // Strict comparison: on equal timestamps the remote copy wins and is written
                // locally. The local copy takes the remote ids so the update targets the existing
                // remote object.
                if (remoteResult.Data.updatedTime < localResult.Data.updatedTime) {
                    localResult.Data.creatorId = remoteResult.Data.creatorId;
                    localResult.Data.id = remoteResult.Data.id;
                    remoteResult = client.update(localResult.Data, ScbeClient.OperationScope.RemoteScope);
                    return;
                }

                dataSingleton = remoteResult.Data;
            } else if (isCompleted(localResult) && remoteEnabled) {
                // Only a local copy exists, so it is registered remotely with the user id as both
                // id and creatorId.
                localResult.Data.creatorId = client.getUserId();
                localResult.Data.id = client.getUserId();
                remoteResult = client.register(localResult.Data, ScbeClient.OperationScope.RemoteScope);
                return;
            } else if (isCompleted(remoteResult)) {
                dataSingleton = remoteResult.Data;
            } else
                return;

            updateOrRegisterLocalObject(dataSingleton);
        } finally {
            client.webBackend.classesToExcludeOnSerializeRemote = null;
        }
    }

    /**
     * updateOrRegisterLocalObject(T dataSingleton)<br/>
     *
     * Updates the local singleton with the value of the "dataSingleton"<br/>
     * If the singleton did not exist, the local will be created.
     *
     * @param dataSingleton param dataSingleton
     */
    public void updateOrRegisterLocalObject(T dataSingleton) {
        // The argument is changed in place; when it is the remote copy, its remote ids are put
        // back after the local write. The local copy always uses the fixed id and an empty
        // creatorId, matching the lookup in retrieveSingleton, which ignores creator id.
        boolean isRemoteCopy = isCompleted(remoteResult) && remoteResult.Data == dataSingleton;
        String remoteId = dataSingleton.id;
        String remoteCreatorId = dataSingleton.creatorId;
        dataSingleton.id = "SINGLETON_ID";
        dataSingleton.creatorId = "";

        if (isCompleted(localResult)) {
            // Reusing the existing localId makes the update overwrite the stored row instead of
            // adding another.
            dataSingleton.localId = localResult.Data.localId;
            localResult = client.update(dataSingleton, ScbeClient.OperationScope.LocalScope);
        } else
            localResult = client.register(dataSingleton, ScbeClient.OperationScope.LocalScope);

        if (isRemoteCopy) {
            dataSingleton.id = remoteId;
            dataSingleton.creatorId = remoteCreatorId;
        }
    }

    /**
     * Updates or registers the provided object in the remote backend
     *
     * @param singleton Data to be synchronized
     */
    public void updateRemoteObject(T singleton) {
        if (remoteEnabled) {
            try {
                client.webBackend.classesToExcludeOnSerializeRemote = excludedClassNames;

                if (isCompleted(remoteResult)) {
                    singleton.id = remoteResult.Data.id;
                    singleton.creatorId = remoteResult.Data.creatorId;
                    remoteResult = client.update(singleton, ScbeClient.OperationScope.RemoteScope);
                } else {
                    // Only id is set here; creatorId keeps whatever value the caller's object had.
                    singleton.id = client.getUserId();
                    remoteResult = client.register(singleton, ScbeClient.OperationScope.RemoteScope);
                }
            } finally {
                client.webBackend.classesToExcludeOnSerializeRemote = null;
            }
        }
    }
}
