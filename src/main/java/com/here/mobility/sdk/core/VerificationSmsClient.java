/*
 * Sends a phone verification SMS request as a JSON POST to an HTTP endpoint, on a one-off
 * background thread. sendVerificationSms hands the blocking work to sendVerificationSmsBlocking,
 * which builds the body, follows 307 redirects up to a configured limit, and on a final failure
 * turns the error response into a VerificationSmsResponseException. The base URL and API key are
 * fixed at construction, while the URL path and redirect limit are read from their config params
 * on every send.
 */
package com.here.mobility.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.here.mobility.sdk.core.auth.VerificationSmsResponseException;
import com.here.mobility.sdk.core.auth.VerificationSmsResponseException.Code;
import com.here.mobility.sdk.core.configuration.ConfigParam;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Responsible for sending a phone number verification SMS.
 *
 * <p>It uses a Auth0 end point to do so.
 */
final class VerificationSmsClient {

  private static final Logs.Tagged LOG = Logs.tagged(VerificationSmsClient.class);
  @VisibleForTesting
  static final String CLIENT_ID_KEY = "client_id";
  @VisibleForTesting
  static final String LOCATION_HEADER_NAME = "Location";
  @VisibleForTesting
  static final String CONNECTION_KEY = "connection";
  @VisibleForTesting
  static final String CONNECTION_VALUE_SMS = "sms";
  @VisibleForTesting
  static final String PHONE_NUMBER_KEY = "phone_number";
  @VisibleForTesting
  static final String SEND_KEY = "send";
  @VisibleForTesting
  static final String SEND_CODE_VALUE = "code";
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private final OkHttpClient okHttpClient = new OkHttpClient();
  private final String baseUrl;
  private final String apiKey;
  /**
   * Read on each send and appended to baseUrl, so a config change applies to the next request.
   */
  private final ConfigParam<String> sendSmsUrlPath;

  /**
   * Caps how many non-successful responses the redirect loop examines before giving up.
   */
  @VisibleForTesting private final ConfigParam<Integer> maxRedirectsAttempts;

  @VisibleForTesting
  VerificationSmsClient(
      @NonNull String baseUrl,
      @NonNull String apiKey,
      @NonNull ConfigParam<String> sendSmsUrlPath,
      @NonNull ConfigParam<Integer> maxRedirectsAttempts) {
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.sendSmsUrlPath = sendSmsUrlPath;
    this.maxRedirectsAttempts = maxRedirectsAttempts;
  }

  @NonNull
  static VerificationSmsClient newInstance() {
    ConfigurationManager configManager = SdkInternal.getInstance().getConfigurationManager();
    String auth0EndPoint = EndPointsCore.getAuth0EndPoint(configManager);
    return new VerificationSmsClient(
        auth0EndPoint,
        SdkInternal.getInstance().getApiKey(),
        configManager.getParam(CoreConfig.VERIFICATION_SMS_CLIENT_SEND_SMS_URL_PATH),
        configManager.getParam(CoreConfig.VERIFICATION_SMS_CLIENT_MAX_REDIRECTS_ATTEMPTS));
  }

  @NonNull
  final ResponseFuture<Void> sendVerificationSms(@NonNull final String phoneNumber) {
    // A new single-thread executor is made per call, so each send runs on its own thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // Wrap the executor so that submitted tasks return listenable futures
    ListeningExecutorService listeningExecutor =
        executor instanceof ListeningExecutorService
            ? (ListeningExecutorService) executor
            : executor instanceof ScheduledExecutorService
                ? MoreExecutors.listeningDecorator((ScheduledExecutorService) executor)
                : MoreExecutors.listeningDecorator(executor);
    ListenableFuture<Void> sendVerificationSmsFuture =
        listeningExecutor.submit(
            () -> {
              sendVerificationSmsBlocking(phoneNumber);
              return null;
            });
    // shutdown() still lets the already submitted task run; it only refuses further tasks, so the
    // thread can end once the send finishes.
    executor.shutdown();

    // The callbacks only log; directExecutor runs them on whichever thread completes the future.
    Futures.addCallback(
        sendVerificationSmsFuture,
        new FutureCallback<Void>() {
          @Override
          public void onSuccess(Void result) {
            LOG.i("Verification SMS Will be sent to " + phoneNumber);
          }

          @Override
          public void onFailure(@NonNull Throwable thr) {
            LOG.w("Error sending verification SMS: " + thr);
          }
        }, MoreExecutors.directExecutor());

    // Callers get the future back at once; an exception from the blocking call surfaces as its
    // failure.
    return new ResponseFutureUtils.ImmediateResponseFuture<>(sendVerificationSmsFuture);
  }

  @WorkerThread
  private void sendVerificationSmsBlocking(@NonNull String phoneNumber) throws IOException {
    String body = createRequestBody(phoneNumber);
    String url = baseUrl + sendSmsUrlPath.get();
    // The builder is kept rather than a built request so the redirect loop can reuse it with a new
    // URL and the same POST body.
    Request.Builder arequest = new Request.Builder().url(url).method("POST", RequestBody.create(JSON, body));

    LOG.v("Sending request to: " + url);
    Response response = okHttpClient.newCall(arequest.build()).execute();
    // Example with a limit of 3: a 307 with a Location header leads to a second call, and if that
    // returns 200 the loop stops after one attempt. A failure that is not a 307, or a 307 without
    // Location, makes no new call but still uses up an attempt.
    int redirectAttemptsLeft = maxRedirectsAttempts.get();

    while (redirectAttemptsLeft > 0 && !response.isSuccessful()) {
      int statusCode = response.code();
      if (statusCode == 307) {
        String redirectLocation = response.header(LOCATION_HEADER_NAME, null);
        if (redirectLocation != null) {
          LOG.v("Sending request to: " + redirectLocation);
          response.close();
          // A 307 keeps the method and body, which is why the same POST request is sent again to
          // the new location.
          response =
              okHttpClient.newCall(arequest.url(redirectLocation).build()).execute();
        }
      }

      redirectAttemptsLeft--;
    }

    // The response can still be a failure here, either because the attempts ran out or because the
    // limit was 0 or less.
    if (!response.isSuccessful()) {
      throwResponseAsException(response);
    }
    response.close();
  }

  /**
   * Always throws. With no body the code is INTERNAL_ERROR; if the body cannot be read, is not a
   * JSON object, or lacks an error field, the catch below also yields INTERNAL_ERROR.
   */
  private void throwResponseAsException(@NonNull Response response)
      throws VerificationSmsResponseException {
    ResponseBody responseBody = response.body();
    if (responseBody == null) {
      throw new VerificationSmsResponseException(
          Code.INTERNAL_ERROR, response.toString());
    }

    JsonObject errorJson;
    Code code;
    try {
      String responseBodyString = responseBody.string();
      LOG.v("Auth0 error response:" + responseBodyString);
      errorJson = new JsonParser().parse(responseBodyString).getAsJsonObject();
      code = getErrorCode(errorJson);
    } catch (Exception e) {
      throw new VerificationSmsResponseException(Code.INTERNAL_ERROR,
          "Error message is not json: " + response, e);
    }

    // The message is the server's error_description when present, otherwise the response's string
    // form.
    throw new VerificationSmsResponseException(
        code,
        errorJson.has(Errors.DESCRIPTION_JSON_KEY)
            ? errorJson.get(Errors.DESCRIPTION_JSON_KEY).getAsString()
            : response.toString());
  }

  @NonNull
  private Code getErrorCode(@NonNull JsonObject jsonObject) {
    // JsonObject.get returns null when the error key is absent, and the resulting exception is
    // caught in throwResponseAsException.
    String error = jsonObject.get(Errors.ERROR_JSON_KEY).getAsString();

    if (Errors.BAD_PHONE_NUMBER_ERROR.equals(error)) {
      return Code.INVALID_PHONE_NUMBER;
    } else if (Errors.SMS_PROVIDER_ERROR.equals(error)) {
      return Code.SMS_PROVIDER_ERROR;
    }

    return Code.INTERNAL_ERROR;
  }

  @NonNull
  private String createRequestBody(@NonNull String phoneNumber) {
    // The API key is sent as client_id, with fixed values asking for a code to be delivered over
    // the sms connection.
    JsonObject body = new JsonObject();
    body.addProperty(CLIENT_ID_KEY, apiKey);
    body.addProperty(CONNECTION_KEY, CONNECTION_VALUE_SMS);
    body.addProperty(PHONE_NUMBER_KEY, phoneNumber);
    body.addProperty(SEND_KEY, SEND_CODE_VALUE);
    String bodyStr = body.toString();
    LOG.v("Auth0 request:" + bodyStr);
    return bodyStr;
  }

  @VisibleForTesting
  static final class Errors {
    static final String BAD_PHONE_NUMBER_ERROR = "bad.phone_number";
    static final String SMS_PROVIDER_ERROR = "sms_provider_error";
    static final String ERROR_JSON_KEY = "error";
    static final String DESCRIPTION_JSON_KEY = "error_description";
  }
}
