/*
 * Saves one preferences object through the client on the calling thread, with AutomaticScope:
 * register when its local id is 0, update otherwise. The excluded class names are set on the
 * client's web backend only for that one call. The result is passed to the optional listener and
 * returned; it is null when there is no client.
 */
package app.scbe.tasks;

import android.util.Log;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.datamodel.userPreferences;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores the user preferences locally and on the server, without the excluded preference groups:
 * registers them when they were never stored, else updates them.
 */
public class UpdateUserPrefCallable implements Callable<ScbeResponse> {
    private static final String TAG = "UpdateUserPref";

    private final ScbeService m_service;
    private final userPreferences m_preferences;
    private final List<String> m_excludedClasses;
    private final ScbeService.ResponseListener m_listener;

    public UpdateUserPrefCallable(ScbeService service, userPreferences preferences,
                                  List<String> excludedClasses, ScbeService.ResponseListener listener) {
        m_service = service;
        m_preferences = preferences;
        m_excludedClasses = excludedClasses;
        m_listener = listener;
    }

    @Override
    public ScbeResponse call() {
        // Stays null when there is no client, and the listener then receives null.
        ScbeResponse response = null;
        ScbeClient client = m_service.getScbeClient();
        if (client != null) {
            // Cleared in the finally below, so the exclusion does not outlast this call, even if
            // register or update throws.
            client.webBackend.classesToExcludeOnSerializeRemote = m_excludedClasses;
            try {
                // A local id of 0 marks an object not yet stored, so it is registered; any other
                // id updates the stored record.
                response = m_preferences.localId == 0
                        ? client.register(m_preferences, ScbeClient.OperationScope.AutomaticScope)
                        : client.update(m_preferences, ScbeClient.OperationScope.AutomaticScope);
            } finally {
                client.webBackend.classesToExcludeOnSerializeRemote = null;
            }
        }
        if (m_listener != null) {
            // A throwing listener is logged, not propagated, so the response is still returned.
            try {
                m_listener.onResponse(response);
            } catch (Exception e) {
                Log.e(TAG, "updateUserPref::ResponseListener::onResponse", e);
            }
        }
        return response;
    }
}
