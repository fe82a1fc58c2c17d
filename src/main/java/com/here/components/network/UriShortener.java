package com.here.components.network;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.utils.FileUtils;


import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UriShortener extends UriProcessor {
    public static final String LOG_TAG = "UriShortener";
    @NonNull
    public static final String CREATE_API_PATH = "v3/shorten";

    public UriShortener() {
    }

    public UriShortener(final int timeoutMillis) {
        super(timeoutMillis);
    }

    /**
     * Used from unit tests only.
     */
    @NonNull
    @VisibleForTesting
    public URL createUrl(final Uri uri) throws MalformedURLException {
        return new URL(uri.toString());
    }

    /**
     * Starts creating a short URI in a background task, with a threshold on processing time.
     *
     * <p><strong>see full documentation under
     * {@link #createShortUri(Uri, Uri, String) createShortUri}</strong>
     *
     * @param shortenerUri Shortener address to connect to.
     * @param inputUri URI input value.
     * @param clientSecret Client secret.
     * @param timeoutMillis Processing time limit in milliseconds.
     * See {@link UriProcessor#setTimeoutDelayMilliseconds(int)}.
     * @return True if processing started or false if another processing operation is in progress.
     */
    public boolean createShortUriWithTimeout(
            @NonNull final Uri shortenerUri, @NonNull final Uri inputUri,
            @NonNull final String clientSecret, final int timeoutMillis) {

        // The timeout is set before the in-progress check, so it changes even when createShortUri
        // returns false.
        setTimeoutDelayMilliseconds(timeoutMillis);
        return createShortUri(shortenerUri, inputUri, clientSecret);
    }

    /**
     * Starts creating a short URI from the @inputUri parameter in a background task. The result of
     * the operation is stored as the output URI and the operation error.
     *
     * @param shortenerUri Shortener address to connect to.
     * @param inputUri URI input value.
     * @param clientSecret Client secret.
     * @return True if processing started or false if another processing operation is in progress.
     */
    @SuppressLint("StaticFieldLeak")
    public synchronized boolean createShortUri(
            @NonNull final Uri shortenerUri, @NonNull final Uri inputUri,
            @NonNull final String clientSecret) {

        if (m_currentTask != null) {
            return false;
        }

        reset();
        m_inputUri = inputUri;

        executeTask(new CreateShortUriTask(shortenerUri, inputUri, clientSecret) {
            @Override
            public void doPostExecute(@NonNull AsyncTaskResult<Pair<Uri, UriProcessingError>>
                                                 result) {
                synchronized (UriShortener.this) {
                    final Pair<Uri, UriProcessingError> processingResult = result.result;
                    m_outputUri = processingResult.first;
                    m_error = processingResult.second;
                }

                onCurrentTaskFinished();
            }
        });

        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class CreateShortUriTask
            extends HereAsyncTask<Void, Void, Pair<Uri, UriProcessingError>> {
        @NonNull
        public final Uri m_createApiUri;
        @NonNull
        public final Uri m_inputUri;
        @NonNull
        public final String m_clientSecret;

        public CreateShortUriTask(
                @NonNull final Uri shortenerUri, @NonNull final Uri inputUri,
                @NonNull final String clientSecret) {

            super(CreateShortUriTask.class.getSimpleName());
            // CREATE_API_PATH is appended as an encoded path, so its slash stays a path separator.
            m_createApiUri = Uri.withAppendedPath(shortenerUri, CREATE_API_PATH);
            m_inputUri = inputUri;
            m_clientSecret = clientSecret;
        }

        @Override
        public Pair<Uri, UriProcessingError> executeInBackground(final Void... params) {
            Uri shortUri = null;
            UriProcessingError operationError;
            final OkHttpClient httpClient = OkHttpHelper.getDefaultClient();
            Response response = null;
            InputStream responseStream = null;

            try {
                final Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(createUrl(m_createApiUri));
                requestBuilder.post(getRequestBody());

                final Call call = httpClient.newCall(requestBuilder.build());

                response = call.execute();

                // 400 and any unlisted status both map to UNKNOWN_SERVER_ERROR. Only 403 is
                // reported as NOT_AUTHORIZED.
                switch (response.code()) {
                    case 200:
                        responseStream = response.body().byteStream();
                        // The whole body is taken as the short URI text, trimmed of surrounding
                        // whitespace such as a trailing newline.
                        final String shortUriString = new String(readAllBytes(responseStream),
                                StandardCharsets.UTF_8).trim();
                        // The stream is closed here on success. The finally block closes it again
                        // through safeCloseIfOpen to cover failures while reading.
                        responseStream.close();
                        shortUri = Uri.parse(shortUriString);
                        operationError = UriProcessingError.NONE;
                        break;
                    case 400:
                        operationError = UriProcessingError.UNKNOWN_SERVER_ERROR;
                        break;
                    case 403:
                        operationError = UriProcessingError.NOT_AUTHORIZED;
                        break;
                    default:
                        operationError = UriProcessingError.UNKNOWN_SERVER_ERROR;
                        break;
                }
            } catch (final MalformedURLException uriException) {
                Log.getStackTraceString(uriException);
                operationError = UriProcessingError.UNKNOWN_SERVER_ERROR;
            } catch (final IOException ioException) {
                // Any I/O failure, including one while reading the body, is reported as TIMED_OUT.
                Log.getStackTraceString(ioException);
                operationError = UriProcessingError.TIMED_OUT;
            } finally {
                // The response stays null if building the request or the call failed before a
                // response arrived.
                if (response != null) {
                    response.close();
                }

                FileUtils.safeCloseIfOpen(responseStream);
            }

            return new Pair<>(shortUri, operationError);
        }

        /**
         * This method contains body for HTTP 'create short URI' request. The body contains
         * API (client) secret and input URI.
         */
        @NonNull
        private RequestBody getRequestBody() {
            final FormBody.Builder fb = new FormBody.Builder();
            fb.add("access_token", m_clientSecret);
            fb.add("longUrl", m_inputUri.toString());
            fb.add("format", "txt");
            return fb.build();
        }
    }
}
