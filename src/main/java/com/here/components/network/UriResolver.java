/*
 * Resolves a URI by sending one GET request with redirects turned off and reporting where the
 * server redirects it. resolveUrl refuses to start while a task is pending, then records the input
 * and runs a ResolveUriTask in the background. The task maps the HTTP status to a
 * UriProcessingError. Its doPostExecute stores the output URI and error under the resolver's lock,
 * then calls onCurrentTaskFinished.
 */
package com.here.components.network;


import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A class which is used to resolve URL addresses.
 */
public class UriResolver extends UriProcessor {
    public static final String LOG_TAG = "UriResolver";

    public UriResolver() {
    }

    public UriResolver(final int timeoutMillis) {
        super(timeoutMillis);
    }

    @NonNull
    public URL createUrl(final Uri uri) throws MalformedURLException {
        // new URL throws MalformedURLException for strings it cannot parse, such as those without
        // a known protocol; the task reports that as URI_NOT_FOUND.
        return new URL(uri.toString());
    }

    /**
     * Resolves the URL of a normal destination provided via the @uri parameter. The result of the
     * operation is stored as the output URI and the operation error.
     *
     * @param uri URI input value.
     * @return True if processing started or false if another processing operation is in progress.
     */
    @SuppressLint("StaticFieldLeak")
    public synchronized boolean resolveUrl(@NonNull final Uri uri) {
        // A non-null current task means an earlier resolution has not yet finished, so this call
        // leaves that task's input and result alone.
        if (m_currentTask != null) {
            return false;
        }

        reset();
        this.m_inputUri = uri;

        executeTask(new ResolveUriTask(uri) {
            @Override
            public void doPostExecute(@NonNull AsyncTaskResult<Pair<Uri, UriProcessingError>>
                                                 result) {
                // Uses the same monitor as resolveUrl, so a new request cannot start while the
                // result fields are only half written.
                synchronized (UriResolver.this) {
                    final Pair<Uri, UriProcessingError> processingResult = result.result;
                    m_outputUri = processingResult.first;
                    m_error = processingResult.second;
                }

                // Called outside the synchronized block, after both result fields are set.
                onCurrentTaskFinished();
            }
        });

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class ResolveUriTask extends HereAsyncTask<Void, Void, Pair<Uri, UriProcessingError>> {
        @NonNull
        public final Uri m_uri;
        /**
         * Kept as a field rather than a local so that onCancelled can also close the response
         * through disconnect.
         */
        public Response m_response;

        public ResolveUriTask(@NonNull final Uri uri) {
            super(ResolveUriTask.class.getSimpleName());
            m_uri = uri;
        }

        @Override
        public Pair<Uri, UriProcessingError> executeInBackground(final Void... params) {
            Uri outputUri = null;
            UriProcessingError operationError;

            try {
                // Redirects must stay off: otherwise the client would return the final page's
                // response, and the 301/302 carrying the Location header would never be seen.
                final OkHttpClient client = new OkHttpHelper.Builder().withFollowRedirects(false).build();
                final URL endpointURL = createUrl(m_uri);

                final Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.get();
                requestBuilder.url(endpointURL);

                final Call call = client.newCall(requestBuilder.build());

                m_response = call.execute();

                switch (m_response.code()) {
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    case HttpURLConnection.HTTP_BAD_GATEWAY:
                    case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        operationError = UriProcessingError.UNKNOWN_SERVER_ERROR;
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        operationError = UriProcessingError.URI_NOT_FOUND;
                        break;
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                        final String redirectUrl = m_response.header("Location");
                        if (redirectUrl != null) {
                            // Uri.parse keeps a relative Location as written; it is not resolved
                            // against the request URL.
                            outputUri = Uri.parse(redirectUrl);
                            operationError = UriProcessingError.NONE;
                        } else {
                            operationError = UriProcessingError.UNKNOWN_SERVER_ERROR;
                        }
                        break;
                    default:
                        operationError = UriProcessingError.URI_ACCESS_NOT_SUPPORTED;
                        break;
                }
            } catch (final MalformedURLException uriException) {
                operationError = UriProcessingError.URI_NOT_FOUND;
            } catch (final IOException ioException) {
                operationError = UriProcessingError.TIMED_OUT;
            } finally {
                // Runs on every path; m_response is still null if execute threw, and disconnect
                // handles that case.
                disconnect();
            }

            return new Pair<>(outputUri, operationError);
        }

        @Override
        public void onCancelled(final AsyncTaskResult<Pair<Uri, UriProcessingError>> result) {
            super.onCancelled(result);
            // Cancellation can skip doPostExecute, so the response is closed here as well.
            disconnect();
        }

        private void disconnect() {
            if (m_response != null) {
                m_response.close();
            }
        }
    }
}
