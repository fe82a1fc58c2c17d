/*
 * Sends JSON requests over HttpURLConnection to a service whose base URL is chosen per
 * environment, and turns the replies into Scbe response objects. request opens the connection and
 * keeps it in the shared connection field. It also sets the timeouts, user agent, user id and
 * authorization headers, and writes a serialized body for POST and PUT. executeRequest then sets
 * the status through setScbeResponseCompletedOrHandleError and parses the body through
 * handleScbeResponseCompleted, both reading that same stored connection. The list and multi-create
 * handlers parse bodies from a connection the caller passes in, and each new request replaces the
 * connection that executeRequest's handlers read.
 */
package com.here.scbedroid.backends;

import com.google.gson.annotations.Expose;
import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.nokia.scbe.droid.ScbeListStructure;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeMultiCreateResponseStructure;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseBase;
import com.here.scbedroid.ScbeResponseT;
import com.here.scbedroid.ScbeSearchListStructure;
import com.here.scbedroid.ScbeSearchStructure;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.json.ScbeJsonConverter;
import com.here.scbedroid.util.ScbeResultNotFoundException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpUrlConnectionWrapper {

    /**
     * Raw token as last passed to setBearerToken; authenticationHeader holds the header value
     * derived from it.
     */
    public String bearerToken;
    public String authenticationHeader;
    /**
     * Connect timeout in milliseconds, applied by request to each new connection; socketTimeout
     * becomes that connection's read timeout.
     */
    public int connectionTimeout = 10000; //milliseconds
    public int socketTimeout = 20000; //milliseconds
    public List<String> classesToExcludeOnSerializeRemote;
    /**
     * Connection from the latest request call; executeRequest reads it back through
     * getUrlConnection, so it is overwritten on every request.
     */
    public HttpURLConnection connection;
    public ServiceConfiguration configuration;
    /**
     * Sent as the X-SCBE-User-ID header only when non-null and non-empty.
     */
    public String UserId;
    public static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * Resolves the environment's configuration, which throws UnsupportedOperationException for an
     * unhandled environment, then takes the header from the configuration as it stands, replacing
     * the value setBearerToken derived inside serviceConfigurationForEnvironment.
     */
    public HttpUrlConnectionWrapper(ScbeClient.ScbeEnvironment environment) {
        this.configuration = serviceConfigurationForEnvironment(environment);
        this.authenticationHeader = this.configuration.AuthenticationHeader;
    }

    /**
     * Shape of a JSON error body; setScbeResponseCompletedOrHandleError copies each field into the
     * response only when it is non-empty.
     */
    public static class ScbeErrorStructure {
        @Expose
        public String errorCode;
        @Expose
        public String errorMessage;
    }

    /**
     * Besides building the configuration, this sets bearerToken and authenticationHeader from its
     * AuthenticationHeader as a side effect.
     */
    public ServiceConfiguration serviceConfigurationForEnvironment(ScbeClient.ScbeEnvironment env) {
        ServiceConfiguration configuration = HttpUrlConnectionWrapper.buildServiceConfiguration(env);
        setBearerToken(configuration.AuthenticationHeader);

        return configuration;
    }

    /**
     * Maps each supported environment to its base URL; the testing and staging environments share
     * one URL. The configurable environment takes the static ConfigurableServiceURL, which must be
     * set and non-empty beforehand, and any other environment throws.
     */
    public static ServiceConfiguration buildServiceConfiguration(ScbeClient.ScbeEnvironment env) {
        ServiceConfiguration configuration = new ServiceConfiguration();
        if (env == ScbeClient.ScbeEnvironment.ExternalTestingEnvironment || env == ScbeClient.ScbeEnvironment.ExternalStagingEnvironment) {
            configuration.ServiceUrl = "https://sit.service.example/scbe/v20";
        } else if (env == ScbeClient.ScbeEnvironment.QAEnvironment) {
            configuration.ServiceUrl = "https://stt.service.example/scbe/v20";
        } else if (env == ScbeClient.ScbeEnvironment.ExternalProductionEnvironment) {
            configuration.ServiceUrl = "https://service.example/scbe/v20";
        } else if (env == ScbeClient.ScbeEnvironment.ConnectedCarEnvironment) {
            configuration.ServiceUrl = "https://cc.service.example/scbe/v20";
        } else if (env == ScbeClient.ScbeEnvironment.ConfigurableEnvironment) {
            if (ServiceConfiguration.ConfigurableServiceURL == null || ServiceConfiguration.ConfigurableServiceURL.isEmpty()) {
                throw new UnsupportedOperationException("Configurable Url cannot be null or empty");
            }
            configuration.ServiceUrl = ServiceConfiguration.ConfigurableServiceURL;
        } else {
            throw new UnsupportedOperationException("The server environment specified has not yet been implemented");
        }
        return configuration;
    }

    /**
     * Tokens that are null, empty or contain Basic become the header unchanged; anything else gets
     * a Bearer prefix, so abc becomes Bearer abc while Basic xyz stays Basic xyz.
     */
    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
        if (bearerToken == null || bearerToken.length() <= 0 || bearerToken.contains("Basic")) {
            authenticationHeader = bearerToken;
        } else {
            authenticationHeader = "Bearer " + bearerToken;
        }
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setUserAgent(String userAgent) {
        // The user agent lives in a static field of ScbeWebServiceBackend, so setting it here
        // changes the User-Agent header for every wrapper.
        ScbeWebServiceBackend.UserAgent = userAgent;
    }

    public String getUserAgent() {
        return ScbeWebServiceBackend.UserAgent;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Replacing the configuration also re-derives the authorization header from it, so switching
     * environment drops any token set before.
     */
    public void setScbeEnvironment(ScbeClient.ScbeEnvironment environment) {
        this.configuration = serviceConfigurationForEnvironment(environment);
        this.setBearerToken(this.configuration.AuthenticationHeader);
    }

    public HttpURLConnection getUrlConnection() {
        return connection;
    }

    /**
     * With no return class, executeRequest parses the reply into the runtime class of paramObj, so
     * a POSTed object is read back as its own class.
     */
    public <T extends ScbeObject> ScbeResponseT<T> requestT(Object paramObj, String requestURL, RequestMethod requestMethod) {
        return executeRequest(paramObj, requestURL, requestMethod, null);
    }

    /**
     * No body object is sent, so the reply is parsed into returnClazz.
     */
    public <T extends ScbeObject> ScbeResponseT<T> requestT(String requestURL, RequestMethod requestMethod, Class<T> returnClazz) {
        return executeRequest(null, requestURL, requestMethod, returnClazz);
    }

    /**
     * Works in two stages, setup with body writing and then connect with status reading. A failure
     * in either stage marks the response Error with the exception message and returns early,
     * leaving HttpStatusCode unset; body parsing is left to the handlers.
     */
    public ScbeResponse request(Object paramObj, String requestURL, RequestMethod requestMethod) {
        ScbeResponse toReturn = new ScbeResponse();

        try {
            URL url = new URL(requestURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(getConnectionTimeout());
            connection.setReadTimeout(getSocketTimeout());
            connection.setRequestMethod(requestMethod.name());
            connection.setRequestProperty("Content-Type", JSON_CONTENT_TYPE);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("User-Agent", getUserAgent());
            if (UserId != null && UserId.length() != 0)
                connection.addRequestProperty("X-SCBE-User-ID", UserId);

            if (authenticationHeader != null && authenticationHeader.length() != 0)
                connection.addRequestProperty("Authorization", authenticationHeader);

            // setDoOutput must precede getOutputStream, and getOutputStream already opens the
            // connection, so the later connect call then has no further effect.
            if (requestMethod == RequestMethod.POST || requestMethod == RequestMethod.PUT) {
                String serializedJson = ScbeJsonConverter.serializeRemote(paramObj, this);
                connection.setDoOutput(true);
                connection.getOutputStream().write(serializedJson.getBytes());
            }

        } catch (Exception e) {
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorMessage = e.getMessage();
            return toReturn;
        }

        try {
            connection.connect();
            // getResponseCode waits for the status line, bounded by the read timeout.
            toReturn.HttpStatusCode = connection.getResponseCode();
            toReturn.HttpStatusDescription = connection.getResponseMessage();
        } catch (IOException e) {
            toReturn.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            toReturn.ErrorMessage = e.getMessage();
            return toReturn;
        }

        return toReturn;
    }

    /**
     * Order matters: the status handler runs first because it sets Completed or Error, and
     * handleScbeResponseCompleted parses only Completed responses. If request failed before
     * opening a connection, the Error status keeps both handlers from reading a stale or null
     * connection.
     */
    public final <T extends ScbeObject> ScbeResponseT<T> executeRequest(Object paramObj, String requestURL, RequestMethod requestMethod,
                                                                   Class<T> returnClazz) {
        ScbeResponse rawResponse = request(paramObj, requestURL, requestMethod);
        ScbeResponseT<T> returnObject = new ScbeResponseT<>(rawResponse);

        setScbeResponseCompletedOrHandleError(this.getUrlConnection(), returnObject);

        // returnClazz is used when given or when there is no paramObj; otherwise the reply is
        // parsed as paramObj's class.
        Class<T> toHandle = (paramObj == null || returnClazz != null) ? returnClazz : (Class<T>) paramObj.getClass();
        handleScbeResponseCompleted(this.getUrlConnection(), returnObject, toHandle);

        return returnObject;
    }

    /**
     * Status below 300 becomes Completed. Anything from 300 up, redirects included, becomes Error,
     * and its body is read fully into memory. A response that request already marked Error is left
     * as it is.
     */
    public void setScbeResponseCompletedOrHandleError(HttpURLConnection connection, ScbeResponse scbeResponse) {
        if (scbeResponse.Status == ScbeResponseBase.ScbeResponseStatus.Error) {
            return;
        }
        // Taken from the Date header; HttpURLConnection returns 0 when that header is absent.
        scbeResponse.Timestamp = connection.getDate();

        if (scbeResponse.HttpStatusCode < 300) {
            scbeResponse.Status = ScbeResponseBase.ScbeResponseStatus.Completed;
        } else if (scbeResponse.HttpStatusCode >= 300) {
            scbeResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
            ByteArrayInputStream resp = null;
            //Recupero l'errore
            InputStream errorStream;
            // Kept so the body can be read twice: once as JSON, and again as plain text when the
            // JSON has no errorMessage.
            byte[] rawBytes = null;
            try {
                if (scbeResponse.HttpStatusCode == HttpURLConnection.HTTP_CREATED) {
                    errorStream = connection.getInputStream();
                } else {
                    errorStream = connection.getErrorStream();
                }

                // The error stream is null when the server sent no error body
                if (errorStream != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    int read = 0;
                    byte[] bytes = new byte[1024];

                    try {
                        while ((read = errorStream.read(bytes)) != -1) {
                            bos.write(bytes, 0, read);
                        }
                    } finally {
                        errorStream.close();
                    }

                    rawBytes = bos.toByteArray();

                    bos.close();
                    resp = new ByteArrayInputStream(rawBytes);
                }

            } catch (IOException e) {
                scbeResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                scbeResponse.ErrorException = e;
                scbeResponse.ErrorMessage = e.getMessage();
            }

            if (resp != null) {

                try {
                    // Example: a body of {"errorCode":"E1"} has no errorMessage, so
                    // ServerErrorMessage becomes the raw body text with a trailing newline and
                    // ServerErrorCode becomes E1.
                    ScbeErrorStructure errorObject = ScbeJsonConverter.deserializeSimpleObject(resp, ScbeErrorStructure.class);
                    // A null parse result leaves both server fields unset.
                    if (errorObject != null) {
                        if (errorObject.errorMessage != null && !errorObject.errorMessage.isEmpty()) {
                            scbeResponse.ServerErrorMessage = errorObject.errorMessage;
                        } else {
                            resp = new ByteArrayInputStream(rawBytes);
                            scbeResponse.ServerErrorMessage = readStream(resp);

                        }
                        if (errorObject.errorCode != null && !errorObject.errorCode.isEmpty()) {
                            scbeResponse.ServerErrorCode = errorObject.errorCode;
                        }
                    }
                } catch (IOException e) {
                    scbeResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                    scbeResponse.ErrorException = e;
                    scbeResponse.ErrorMessage = e.getMessage();
                } finally {
                    try {
                        resp.close();
                    } catch (IOException e) {
                        scbeResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                        scbeResponse.ErrorException = e;
                        scbeResponse.ErrorMessage = e.getMessage();
                    }
                }
            }

            // A 404 always ends with a ScbeResultNotFoundException and a fixed message, replacing
            // any exception or message left by a failed body read above.
            if (scbeResponse.HttpStatusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                scbeResponse.ErrorException = new ScbeResultNotFoundException("Remote Object not found");
                scbeResponse.ErrorMessage = "Remote Object not found";
            }
        }
    }

    /**
     * Parses the body into returnClazz only for Completed responses other than 204 No Content. A
     * stream or parse failure turns the response into Error with the exception but, unlike the
     * list handlers, leaves ErrorMessage unset.
     */
    public <T extends ScbeObject> void handleScbeResponseCompleted(HttpURLConnection httpUrlConnection, ScbeResponseT<T> rawResponse,
                                                                      Class<T> returnClazz) {
        if (rawResponse.Status == ScbeResponseBase.ScbeResponseStatus.Completed && rawResponse.HttpStatusCode != HttpURLConnection.HTTP_NO_CONTENT) {

            //Recupero l'output
            InputStream is;
            try {
                is = httpUrlConnection.getInputStream();
                if (is == null)
                    return;
            } catch (IOException e) {
                rawResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                rawResponse.ErrorException = e;
                return;
            }

            //Provo a deserializzare il contenuto della response
            try {
                rawResponse.Data = ScbeJsonConverter.deserializeSimpleObject(is, returnClazz);
            } catch (IOException e) {
                rawResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                rawResponse.ErrorException = e;
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    rawResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                    rawResponse.ErrorException = e;
                }
            }

        }
    }

    /**
     * Unlike handleScbeResponseCompleted, this does not skip a 204. The body is read as
     * ScbeMultiCreateResponseStructure typed by dataclazz, its data and per-item errors are copied
     * over, and any exception, not only IOException, marks the response Error.
     */
    public <T extends ScbeObject> void handleScbeMultiPostListResponseCompleted(HttpURLConnection urlConnection,
                                                                                   ScbeMultiCreateResponse<T> multiCreateResponse, Class<T> dataclazz) {
        if (multiCreateResponse.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
            //Recupero l'output
            InputStream is;
            try {
                is = urlConnection.getInputStream();
                if (is == null)
                    return;
            } catch (IOException e) {
                multiCreateResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                multiCreateResponse.ErrorException = e;
                multiCreateResponse.ErrorMessage = e.getMessage();
                return;
            }

            //Provo a deserializzare il contenuto della response
            try {
                ScbeMultiCreateResponseStructure r = ScbeJsonConverter.deserializeParamObject(is, ScbeMultiCreateResponseStructure.class, dataclazz);
                multiCreateResponse.Data = r.data;
                multiCreateResponse.Errors = r.errors;
            } catch (IOException e) {
                multiCreateResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                multiCreateResponse.ErrorException = e;
                multiCreateResponse.ErrorMessage = e.getMessage();
            } catch (Exception e) {
                multiCreateResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                multiCreateResponse.ErrorException = e;
                multiCreateResponse.ErrorMessage = e.getMessage();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    multiCreateResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                    multiCreateResponse.ErrorException = e;
                    multiCreateResponse.ErrorMessage = e.getMessage();
                }
            }

        }

    }

    /**
     * isSearch picks the body shape: search results come wrapped with a total and a searchId,
     * while plain lists carry a pageToken. Items are appended to the existing Data list, so that
     * list must already be non-null, and earlier items stay.
     */
    public <T extends ScbeObject> void handleScbeListResponseCompleted(HttpURLConnection urlConnection, ScbeListResponse<T> ScbeListResponse,
                                                                          Class<T> dataclazz, boolean isSearch) {
        if (ScbeListResponse.Status == ScbeResponseBase.ScbeResponseStatus.Completed) {
            //Recupero l'output
            InputStream is;
            try {
                is = urlConnection.getInputStream();
                if (is == null)
                    return;
            } catch (IOException e) {
                ScbeListResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                ScbeListResponse.ErrorException = e;
                ScbeListResponse.ErrorMessage = e.getMessage();
                return;
            }

            //Provo a deserializzare il contenuto della response
            try {

                if (isSearch) {
                    ScbeSearchListStructure<T> r = ScbeJsonConverter.deserializeParamObject(is, ScbeSearchListStructure.class, dataclazz);
                    ScbeListResponse.Total = r.total;
                    // Each search hit is unwrapped to its object, so Data holds the same element
                    // type in both branches.
                    for (ScbeSearchStructure<T> srs : r.data) {
                        ScbeListResponse.Data.add(srs.object);
                    }
                    ScbeListResponse.searchId = r.searchId;
                } else {
                    ScbeListStructure<T> r = ScbeJsonConverter.deserializeParamObject(is, ScbeListStructure.class, dataclazz);
                    ScbeListResponse.pageToken = r.pageToken;
                    ScbeListResponse.Data.addAll(r.data);
                }

            } catch (IOException e) {
                ScbeListResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                ScbeListResponse.ErrorException = e;
                ScbeListResponse.ErrorMessage = e.getMessage();
            } catch (Exception e) {
                ScbeListResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                ScbeListResponse.ErrorException = e;
                ScbeListResponse.ErrorMessage = e.getMessage();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    ScbeListResponse.Status = ScbeResponseBase.ScbeResponseStatus.Error;
                    ScbeListResponse.ErrorException = e;
                    ScbeListResponse.ErrorMessage = e.getMessage();
                }
            }

        }

    }

    /**
     * Reads line by line and ends each line with a newline, so a CRLF-separated a and b become a,
     * newline, b, newline. Read and close failures are printed and swallowed, returning whatever
     * was read, and closing the reader also closes in.
     */
    public static String readStream(InputStream in) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each name is passed through name() as the HTTP method; request writes a body only for POST
     * and PUT.
     */
    public enum RequestMethod {
        POST,
        GET,
        PUT,
        DELETE
    }
}
