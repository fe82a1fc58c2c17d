/*
 * Runs a GET request on a background thread, appending app credentials to the URL. It returns the
 * closed Response, or null when the request cannot be built or run. doPostExecute does nothing, so
 * the result is not handled further.
 */
package com.here.app.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.concurrent.AsyncTaskResult;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.network.OkHttpHelper;

import com.google.common.base.Strings;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class SearchReportTask extends HereAsyncTask<String, Void, Response> {

    public static final String LOG_TAG = SearchReportTask.class.getSimpleName();
    /**
     * For a URL U, app id A and code C, this gives "U?app_id=A&app_code=C". The values are
     * inserted exactly as given.
     */
    public static final String REQUEST_FORMAT = "%s?app_id=%s&app_code=%s";

    @NonNull
    public OkHttpClient m_okHttpClient;
    @Nullable
    public String m_appId;
    @Nullable
    public String m_appCode;

    public SearchReportTask() {
        super(SearchReportTask.class.getSimpleName());
        m_okHttpClient = OkHttpHelper.getDefaultClient();
    }

    @Override
    public Response executeInBackground(String... urls) {
        // Only the first URL is used; any others are ignored. Calling with no URLs throws instead
        // of returning null.
        if (urls.length > 0) {
            return reportToApi(urls[0]);
        } else {
            throw new RuntimeException("Url must be passed to SearchReportTask.execute()");
        }
    }

    @Override
    public void doPostExecute(@NonNull AsyncTaskResult<Response> asyncResult) {
    }

    /**
     * Must be called before execute; otherwise formatUrl throws and the task yields null.
     */
    public void setCredentials(@NonNull String appId, @NonNull String appCode) {
        m_appId = appId;
        m_appCode = appCode;
    }

    private Response reportToApi(String url) {
        Call call;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(formatUrl(url));
            builder.get();
            // An IllegalStateException here or an IOException below yields a null result.
            call = m_okHttpClient.newCall(builder.build());
        } catch (IllegalStateException ie) {
            return null;
        }

        Response responseBody;
        try {
            responseBody = call.execute();
        } catch (IOException ioe) {
            return null;
        } catch (IllegalStateException ie) {
            return null;
        }
        // The response is closed before it is returned. Callers can still read its status and
        // headers, but not its body.
        if (responseBody != null)  {
            responseBody.close();
        }
        return responseBody;
    }

    @NonNull
    private String formatUrl(@NonNull String url) {
        // Throws unless setCredentials supplied values that are neither null nor empty; reportToApi
        // catches this and returns null.
        if (Strings.isNullOrEmpty(m_appId) || Strings.isNullOrEmpty(m_appCode)) {
            throw new IllegalStateException("Credentials are not set");
        }

        return String.format(REQUEST_FORMAT, url, m_appId, m_appCode);
    }
}
