/*
 * Runs one synchronization round for a preference type on the calling thread. It syncs the type
 * with the server while the excluded class names are kept out of remote serialization, then reads
 * the stored copies back from the device and builds one typed response. The response takes the
 * sync's status when the sync did not complete, else the local read's status. The same response
 * goes to the optional listener and back to the caller.
 */
package app.scbe.tasks;

import android.util.Log;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeService;
import com.nokia.scbe.droid.datamodel.ScbeObject;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Synchronizes the user preferences with the server (the excluded preference groups are not sent),
 * then answers the stored preferences, or no data when there are none.
 */
public class GetSyncedUserPrefCallable<T extends ScbeObject> implements Callable<ScbeResponseT<T>> {
    private static final String TAG = "GetSyncedUserPref";

    private final ScbeService m_service;
    private final Class<T> m_clazz;
    private final List<String> m_excludedClasses;
    private final ScbeService.ResponseTListener m_listener;

    public GetSyncedUserPrefCallable(ScbeService service, Class<T> clazz, List<String> excludedClasses,
                                     ScbeService.ResponseTListener listener) {
        m_service = service;
        m_clazz = clazz;
        m_excludedClasses = excludedClasses;
        m_listener = listener;
    }

    @Override
    public ScbeResponseT<T> call() {
        // Empty default, returned when there is no client; the listener still receives it.
        ScbeResponseT<T> response = new ScbeResponseT<>();
        ScbeClient client = m_service.getScbeClient();
        if (client != null) {
            ScbeResponse syncResponse;
            // The exclusion list sits on the client's shared web backend, so it is cleared in the
            // finally below; without that it would stay set for later operations on the same
            // client, even after synchronize throws.
            client.webBackend.classesToExcludeOnSerializeRemote = m_excludedClasses;
            try {
                syncResponse = client.synchronize(m_clazz);
            } finally {
                client.webBackend.classesToExcludeOnSerializeRemote = null;
            }
            // LocalScope reads what is stored on the device, after the synchronize step above.
            ScbeListResponse<T> stored = client.retrieveAll(m_clazz, ScbeClient.FilterOptions.None,
                    ScbeClient.OperationScope.LocalScope);
            // For example, a sync that did not complete plus a completed read gives the sync's
            // status, yet Data can still be filled from the read below.
            response = new ScbeResponseT<>(syncResponse.Status != ScbeResponseStatus.Completed ? syncResponse : stored);
            // Only the first stored object is used; an empty list leaves Data unset.
            if (stored.Status == ScbeResponseStatus.Completed && !stored.Data.isEmpty()) {
                response.Data = stored.Data.get(0);
            }
        }
        if (m_listener != null) {
            // A throwing listener is logged and swallowed, so the caller still gets the response.
            try {
                m_listener.onResponse(response);
            } catch (Exception e) {
                Log.e(TAG, "getSyncedUserPref::ResponseTListener::onResponse", e);
            }
        }
        return response;
    }
}
