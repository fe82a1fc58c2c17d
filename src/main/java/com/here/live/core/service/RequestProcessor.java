/*
 * Starts one item request against both local data and the backend and routes both answers into a
 * ResultJoiner, which reports once both have arrived. The backend path skips the network when it
 * is not available. For an explicit ID list, it first strips the IDs already held locally. Raw
 * backend text is parsed by a ParsingTask on the shared LiveConfig thread pool.
 */
package com.here.live.core.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.os.ResultReceiver;

import com.here.live.core.LiveResponseListener;
import com.here.live.core.client.LiveRequestClient;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.SensorData;
import com.here.live.core.local.LocalDataAdapter;
import com.here.live.core.local.LocalDataSingleton;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.utils.Capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

class RequestProcessor {
    private final Context mContext;
    private final LiveRequestClient mRequestClient;
    private final LocalDataAdapter mLocalDataAdapter;
    private final Capabilities mCapabilities;

    RequestProcessor(Context context) {
        this(context, new LiveRequestClient(context), LocalDataSingleton.getInstance(context),
                new Capabilities(context));
    }

    RequestProcessor(Context context, LiveRequestClient requestClient,
                     LocalDataAdapter localData, Capabilities capabilities) {
        mContext = context;
        mRequestClient = requestClient;
        mLocalDataAdapter = localData;
        mCapabilities = capabilities;
    }

    /**
     * Requests items from local data and from the server and joins both responses.
     */
    void doRequest(final SensorData sensorData, final List<String> exclude, final List<String> only,
                   RequestProcessingListener requestProcessingListener,
                   ResultReceiver resultReceiver) {

        // The joiner waits for both of its listeners, so each path must report a response for the
        // request to complete.
        final ResultJoiner responseListener = new ResultJoiner(requestProcessingListener,
                resultReceiver);
        mLocalDataAdapter.doRequest(sensorData, exclude, only,
                responseListener.getLocalListener());
        doBackendRequest(sensorData, exclude, only, responseListener.getBackendListener());
    }

    void doBackendRequest(final SensorData sensorData, final List<String> exclude,
                          final List<String> only, final LiveResponseListener responseListener) {
        // Without network capability the backend side answers at once with WITH_EXCEPTION, which
        // still counts as an arrived response for the joiner.
        if (!mCapabilities.canDoNetworkRequest()) {
            responseListener.onLiveResponse(LiveResponse.WITH_EXCEPTION);
            return;
        }
        LiveRequestClient.LiveRequestListener liveRequestListener =
                new LiveRequestClient.LiveRequestListener() {
                    @Override
                    public void requestComplete(String response) {
                        ParsingTask parsingTask =
                                new ParsingTask(mContext, responseListener);
                        parsingTask.executeOnExecutor(getExecutor(), response);
                    }
                };
        // A null only list means no ID restriction and is sent unchanged. A non-null list is
        // filtered first, on the shared executor.
        if (only != null) {
            // Only request IDs that are not already known to the local data
            new AsyncTask<Void, Void, List<String>>() {
                @Override
                protected List<String> doInBackground(Void... params) {
                    // Works on a copy so the caller's list is not modified. For example, only [a,
                    // b, c] with local subscriptions [b] requests [a, c].
                    List<String> result = new ArrayList<>(only);
                    result.removeAll(mLocalDataAdapter.getSubscriptionIds());
                    return result;
                }

                @Override
                protected void onPostExecute(List<String> newIds) {
                    // If every requested ID is already subscribed locally, no network request is
                    // made and EMPTY_RESPONSE is reported; for example, only [a] with
                    // subscriptions [a].
                    if (newIds.size() > 0) {
                        mRequestClient.requestUpdate(sensorData, exclude, newIds,
                                liveRequestListener);
                    } else {
                        responseListener.onLiveResponse(LiveResponse.EMPTY_RESPONSE);
                    }
                }
            }.executeOnExecutor(getExecutor());
        } else {
            mRequestClient.requestUpdate(sensorData, exclude, null, liveRequestListener);
        }
    }

    /**
     * Maintained centrally in the {@link LiveConfig} class
     *
     * @return the {@link ExecutorService} to use.
     */
    ExecutorService getExecutor() {
        return LiveConfig.getInstance().getThreadPool();
    }
}
