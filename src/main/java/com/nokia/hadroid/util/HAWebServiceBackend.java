/*
 * Builds JSON HTTP requests against the configured service URL and turns each HTTP outcome into an
 * HAResponse. request() resolves the URL from the object's endpoint tip, serialises the object as
 * the body for POST and PUT, and adds the one-time Authorization header and realm header.
 * executeRequest then opens a fresh AndroidHttpClient kept in the httpClient field;
 * applyHttpResponse maps the status code and reads error bodies, and parseResponseBody decodes
 * successful bodies. The oneTimeAuthorization field is shared state: setBearerTokenForOneRequest
 * must be called before the request it is meant for, and request() clears it. delete() follows the
 * same execute-and-apply path without parsing a body.
 */
package com.nokia.hadroid.util;

import android.content.Context;
import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.util.Log;

import com.nokia.hadroid.HAService;
import com.nokia.hadroid.HAServiceConfiguration;
import com.nokia.hadroid.dataobject.HAObject;
import com.nokia.hadroid.dataobject.Transport;
import com.nokia.hadroid.response.FieldsInErrorHelper;
import com.nokia.hadroid.response.HAErrorCodes;
import com.nokia.hadroid.response.HAResponse;
import com.nokia.hadroid.response.HAResponseT;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;

public class HAWebServiceBackend {

    private final HAServiceConfiguration configuration;

    /**
     * Replaced with a new client on every executeRequest call, so it only ever refers to the
     * client of the latest request; callers close it once the response has been consumed.
     */
    private AndroidHttpClient httpClient;

    /**
     * Default only; the constructor always overwrites it with the device-specific value.
     */
    private String userAgent = "hadroid";

    // Authorization header value used for the next request only
    private String oneTimeAuthorization;

    // Initializing HAWebServiceBackend
    public HAWebServiceBackend(Context context, HAService.HAEnvironment environment) {
        // The environment selects the configuration, which supplies serviceUrl, realm and both
        // timeouts used below.
        this.configuration = new HAServiceConfiguration(context, environment);

        String deviceName, androidVersion;

        // Fallbacks used when the corresponding Build field is null.
        String Make = "NoMake";
        String Model = "NoModel";
        String Android = "NoVersion";

        if (Build.MANUFACTURER != null) {
            Make = Build.MANUFACTURER;
            if (Make.contains(" ")) {
                // Whitespace is removed so the value stays a single user-agent token, e.g. "Foo
                // Bar" becomes "FooBar".
                Make = Make.replaceAll("\\s+", "");
            }
        }

        if (Build.MODEL != null) {
            Model = Build.MODEL;
            if (Model.contains(" ")) {
                Model = Model.replaceAll("\\s+", "");
            }
        }

        if (Build.VERSION.RELEASE != null) {
            // The release string is used as is, without whitespace stripping.
            Android = Build.VERSION.RELEASE;
        }

        deviceName = Make + "/" + Model;
        androidVersion = "Android/" + Android;

        String userAgent = "HADroid/0.9.2.5 " + deviceName + " " + androidVersion;
        setUserAgent(userAgent);
    }

    /**
     * Reads the stream as text in the platform default charset, appending "\n" after every line,
     * so any non-empty result ends in a newline. On an IOException the text read so far is
     * returned. The stream is closed in every case.
     */
    private static String readStream(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private <T extends HttpRequestBase> HttpResponse executeRequest(T httpRequest, HAResponse response) {
        HttpResponse httpresponse = null;
        // A new client is created per call with the current user agent; the caller must close
        // httpClient afterwards.
        httpClient = AndroidHttpClient.newInstance(userAgent);
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), getConfiguration().getConnectionTimeout());
        HttpConnectionParams.setSoTimeout(httpClient.getParams(), getConfiguration().getSocketTimeout());

        try {
            // Returns null whenever execution fails, after recording the failure on the response;
            // runtime exceptions are not caught and propagate to the caller.
            httpresponse = httpClient.execute(httpRequest);
        } catch (SocketTimeoutException e) {
            // Timeout
            response.Status = HAResponse.HAResponseStatus.TimedOut;
            // Both timeout types are IOException subclasses, so they must be caught before the
            // generic IOException handler or they would be reported as plain errors instead of
            // TimedOut.
            response.ErrorMessage = e.getMessage();
        } catch (ConnectTimeoutException e) {
            // Timeout
            response.Status = HAResponse.HAResponseStatus.TimedOut;
            response.ErrorMessage = e.getMessage();
        } catch (IOException e) {
            // Generic error
            response.Status = HAResponse.HAResponseStatus.Error;
            response.setError(HAErrorCodes.Client.IO_EXCEPTION,
                              e.getMessage());
        }

        return httpresponse;
    }

    /**
     * Fills the status code and reason phrase, then derives Completed or Error. On Error it reads
     * the body for server-side details and sets the convenience error fields.
     */
    private void applyHttpResponse(HttpResponse httpResponse,
            HAResponse haResponse, HAObject dataObject) {
        StatusLine sl = httpResponse.getStatusLine();

        haResponse.HttpStatusCode = sl.getStatusCode();
        haResponse.HttpStatusDescription = sl.getReasonPhrase();

        // Apply the response status based solely on the HttpStatusCode
        if (haResponse.HttpStatusCode < 300) {
            // Any code below 300 counts as success, e.g. 200, 201 or 204.
            haResponse.Status = HAResponse.HAResponseStatus.Completed;
        } else {
            haResponse.Status = HAResponse.HAResponseStatus.Error;
        }

        // A Facebook login answered with status 201 is treated as an error
        if (dataObject != null && ((Transport)dataObject).loginType == HAService.LoginType.FaceBook) {
            if (haResponse.HttpStatusCode == 201) {
                // A 201 answer for the FaceBook login type becomes Error, which also triggers the
                // body reading below.
                haResponse.Status = HAResponse.HAResponseStatus.Error;
            }
        }

        // In case of errors we need to read the content of the response
        // because the service includes some information about
        // the error in the response body
        if (haResponse.Status == HAResponse.HAResponseStatus.Error) {
            // The body is buffered fully into a byte array so it can be read twice: once as JSON,
            // and again as raw text if the JSON lacks a message.
            HttpEntity httpEntity = httpResponse.getEntity();
            InputStream is = null;
            byte[] entityContents = null;

            // Only want to parse the entity if it exists !
            if (httpEntity != null) {
                try {
                    is = httpEntity.getContent();
                    ByteArrayOutputStream bas = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];

                    int len;
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buffer)) >= 0) {
                        bas.write(buffer, 0, len);
                    }

                    entityContents = bas.toByteArray(); // The content of entity
                    is.close();
                    bas.close();

                    // Make a new stream from the data that was already read
                    // because it might or might not be used
                    is = new ByteArrayInputStream(entityContents);
                } catch (IOException e) {
                    haResponse.Status = HAResponse.HAResponseStatus.Error;
                    haResponse.setError(HAErrorCodes.Client.IO_EXCEPTION,
                                        e.getMessage());
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    is = null;
                    entityContents = null;
                }
            }

            // is is null when there was no entity or the buffering failed, and then no server
            // message is set.
            if (is != null) {

                // First try if the content contains detailed error information
                // as JSON
                try {
                    // Three outcomes: a non-empty errorMessage is taken directly, otherwise valid
                    // JSON without one falls back to the whole raw body text, and a null parse
                    // result leaves ServerErrorMessage unset.
                    HAErrorStructure errStructure = JsonConverter.parse(is, HAErrorStructure.class);
                    if (errStructure != null) {
                        // JSON was parseable
                        if (errStructure.errorMessage != null && !errStructure.errorMessage.isEmpty()) {
                            // It included detailed error information
                            haResponse.ServerErrorMessage = errStructure.errorMessage;
                        } else {
                            // It was perfectly valid JSON but it did not include
                            // the detailed error message
                            // Let's make a new copy of the original input stream for
                            // reading
                            is = new ByteArrayInputStream(entityContents);
                            // and read the raw response
                            // Add it as the error message
                            haResponse.ServerErrorMessage = readStream(is);
                        }
                    }
                } catch (IOException e) {
                    // The content could not be parsed
                    haResponse.Status = HAResponse.HAResponseStatus.Error;
                    haResponse.setError(HAErrorCodes.Client.IO_EXCEPTION,
                                        e.getMessage());
                } finally {
                    try {
                        is.close();
                        // The stream and the shared client are closed here once the error body has
                        // been consumed.
                        httpClient.close();
                    } catch (IOException e) {
                        haResponse.Status = HAResponse.HAResponseStatus.Error;
                        haResponse.setError(
                            HAErrorCodes.Client.IO_EXCEPTION,
                            e.getMessage());
                    }
                }

            }
            if (haResponse.HttpStatusCode == 404) {
                // Set for every 404, whether or not the body held details.
                haResponse.ErrorMessage = "Remote Object not found";
            }

        }

        // If we applied an error status also apply the convenience fields
        if (haResponse.Status == HAResponse.HAResponseStatus.Error) {
            // Runs for any Error status, including one caused by an IOException while reading the
            // body.
            FieldsInErrorHelper.setConvenienceErrorFields(haResponse);
        }

    }

    /**
     * Only acts on Completed responses and leaves Data null otherwise. It stores the parsed object
     * in Data, or records an IO error.
     */
    private <T extends HAObject> void parseResponseBody(
        HttpResponse httpResponse, HAResponseT<T> haResponse, Class<T> type,
        HAObject dataObject) {
        if (haResponse.Status == HAResponse.HAResponseStatus.Completed) {
            // On successful return there is a possible case of
            // HTTP 204 No Content in which case we should not attempt
            // to read a body
            if (haResponse.HttpStatusCode == 204) {
                // 204 carries no body, so Data stays null while Status remains Completed.
                return;
            }

            HttpEntity httpEntity = httpResponse.getEntity();
            InputStream is = null;

            if (httpEntity != null) {
                try {
                    is = AndroidHttpClient.getUngzippedContent(httpEntity);
                } catch (IOException e) {
                    haResponse.Status = HAResponse.HAResponseStatus.Error;
                    haResponse.setError(HAErrorCodes.Client.IO_EXCEPTION,
                                        e.getMessage());
                    // Returning here leaves Data null with an Error status.
                    return;
                }
            }
            if (is != null) {
                try {
                    // Parses into the runtime class of the request object, as supplied by
                    // request().
                    T data = JsonConverter.parse(is, type);
                    if (data != null) {
                        ((Transport)data).loginType = ((Transport)dataObject).loginType; // necessary for LoginType
                    }
                    haResponse.Data = data;
                } catch (IOException e) {
                    haResponse.Status = HAResponse.HAResponseStatus.Error;
                    haResponse.setError(HAErrorCodes.Client.IO_EXCEPTION,
                                        e.getMessage());
                } finally {
                    try {
                        is.close();
                        httpClient.close();
                    } catch (IOException e) {
                        haResponse.Status = HAResponse.HAResponseStatus.Error;
                        haResponse.setError(
                            HAErrorCodes.Client.IO_EXCEPTION,
                            e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Sends X-HA-Realm with the enum constant's name, except when the realm is null or None.
     */
    private void addRealmHeader(HttpRequestBase httpRequest) {
        if (getConfiguration().realm != null && !(getConfiguration().realm.name().isEmpty())) {

            if (getConfiguration().realm != HAServiceConfiguration.realmEnum.None) {
                Log.d("HADROID", "realmHeader: " + getConfiguration().realm.name());
                httpRequest.setHeader("X-HA-Realm", getConfiguration().realm.name());
            }
        }
    }

    private <T extends HttpRequestBase> void setJsonHeaders(T request) {
        // Set on every request type, including DELETE, even when no body is attached.
        request.setHeader("Content-Type", "application/json");
        request.setHeader("Accept", "application/json");
    }

    void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Deletes the current user via serviceUrl + "user/me" with the given bearer token;
     * oneTimeAuthorization is neither used nor cleared here.
     */
    public HAResponse delete(String bearerToken) {
        Uri uri = Uri.parse(getConfiguration().serviceUrl + "user/me")
                .buildUpon().build();
        String apiUrl = null;
        if (uri != null)
        {
            apiUrl = uri.toString();
        }

        HttpDelete deleteRequest;
        deleteRequest = new HttpDelete(apiUrl);

        if (apiUrl == null || apiUrl.isEmpty()) {
            Log.d("HADROID", "Delete Url: " + "NULL or Empty" );
        } else {
            Log.d("HADROID", "Delete Url: " + apiUrl );
        }
        deleteRequest.setHeader("Authorization", "Bearer " + bearerToken);
        addRealmHeader(deleteRequest);

        HAResponse response = new HAResponse();
        HttpResponse httpResponse = executeRequest(deleteRequest, response);
        if (httpResponse != null) {
            // A null dataObject skips the login-type check, and no body is parsed into the result.
            applyHttpResponse(httpResponse, response, null);
            Log.d("HADROID", "Delete HttpStatusCode: " + Integer.toString(response.HttpStatusCode));
        }
        // httpClient was assigned by executeRequest before execution, so it is non-null here even
        // after a failed request.
        httpClient.close();

        return response;
    }

    /**
     * JSON shape expected in error bodies; only errorMessage is read by applyHttpResponse.
     */
    public static class HAErrorStructure {

        @SuppressWarnings("unused")
        public String errorCode;
        public String errorMessage;

        public HAErrorStructure() {
        }

    }

    public HAServiceConfiguration getConfiguration() {
        return configuration;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Sends dataObject with the given HTTP method and returns the outcome. A null object yields an
     * internal error without any network call.
     */
    public <T extends HAObject> HAResponseT<T> request(T dataObject,
            HttpRequestBase httpRequest) {
        HAResponseT<T> haResponse = null;
        if (dataObject == null) {
            haResponse = new HAResponseT<T>();
            haResponse.setInternalError("Attempting to register null object");
        } else {
            // The endpoint comes from the Transport cast, so dataObject must be a Transport.
            Uri.Builder uriBuilder = Uri.parse(getConfiguration().serviceUrl + ((Transport)dataObject).endPointTip()).buildUpon();
            String apiUrl = null;
            haResponse = new HAResponseT<T>();

            try {
                Uri uri = uriBuilder.build();
                if (uri != null) {
                    apiUrl = uri.toString();
                }
                // A malformed URL throws URISyntaxException, caught below.
                httpRequest.setURI(new URI(apiUrl));
                setJsonHeaders(httpRequest);

                // Serialised for every method, but attached only to POST and PUT.
                String json = JsonConverter.toJson(dataObject);

                // Exact class comparison, so a subclass of HttpPost or HttpPut would get no body.
                if (httpRequest.getClass() == HttpPost.class
                        || httpRequest.getClass() == HttpPut.class) {

                    StringEntity entity = new StringEntity(json, "UTF-8");
                    entity.setContentType("application/json");

                    if (httpRequest.getClass() == HttpPost.class) {
                        ((HttpPost) httpRequest).setEntity(entity);
                    } else {
                        ((HttpPut) httpRequest).setEntity(entity);
                    }
                }
            } catch (Exception e) {
                haResponse.Status = HAResponse.HAResponseStatus.Error;
                haResponse.ErrorMessage = e.getMessage();
                return haResponse;
            }

            if (apiUrl == null || apiUrl.isEmpty()) {
                Log.d("HADROID", "Request Url: " + "NULL or Empty" );
            } else {
                Log.d("HADROID", "Request Url: " + apiUrl );
            }

            // Add the authorization header before making the request
            if (oneTimeAuthorization != null	&& !oneTimeAuthorization.isEmpty()) {
                httpRequest.setHeader("Authorization", oneTimeAuthorization);
                // Use the header for one request only
                oneTimeAuthorization = null;
            }

            addRealmHeader(httpRequest);

            HttpResponse httpResponse = executeRequest(httpRequest, haResponse);
            // Cleared again whatever the outcome, so the header never carries over to a later
            // request.
            oneTimeAuthorization = null;

            // Unchecked cast; the response decodes into the same class as the request object.
            Class<T> type = (Class<T>) dataObject.getClass();
            if (httpResponse != null) {
                applyHttpResponse(httpResponse, haResponse,	dataObject);
                Log.d("HADROID", "Request HttpStatusCode: " + Integer.toString(haResponse.HttpStatusCode));
                // Runs after applyHttpResponse because it only parses when the status is still
                // Completed.
                parseResponseBody(httpResponse, haResponse, type, dataObject);
            }
            httpClient.close();
        }
        return haResponse;
    }

    /**
     * A token containing "Basic" anywhere is used verbatim, e.g. "Basic xyz". Any other token is
     * prefixed, e.g. "abc" becomes "Bearer abc". Null or empty clears any pending value.
     */
    public void setBearerTokenForOneRequest(String bearerToken) {
        if (bearerToken != null && bearerToken.length() > 0) {

            //If the input token has "Basic" in it:
            if ( bearerToken.contains("Basic") ) {
                oneTimeAuthorization = bearerToken;
            } else {
                oneTimeAuthorization = "Bearer " + bearerToken;
            }
        }
        else {
            oneTimeAuthorization = null;
        }
    }
}
