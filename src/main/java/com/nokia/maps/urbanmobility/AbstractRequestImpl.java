/*
 * Runs an urban-mobility request from start() to a listener callback. start() first checks the
 * expected feature ids through a FeatureChecker, unless they are null, and then runRequest either
 * parses a payload held by the request itself or hands the request to the network task on the
 * shared executor. Both paths reach parseContent, the network one through the decodeContent
 * override, and end in handleResponse or handleError, which post to the main thread, reset the
 * subclass on failure and call the listener. Subclasses supply createParser, convertResult and
 * reset, and the two toErrorCode methods translate internal and search error codes into
 * urban-mobility ErrorCode values.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ag;
import com.here.a.a.a.a.x;
import com.here.a.a.a.e;
import com.here.a.a.a.i;
import com.here.a.a.a.k;
import com.here.a.a.a.l;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.urbanmobility.AbstractRequest;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.nokia.maps.Accessor;
import com.nokia.maps.AsyncTaskHelper;
import com.nokia.maps.ContentException;
import com.nokia.maps.Creator;
import com.nokia.maps.MapSettings;
import com.nokia.maps.MapsUtils;
import com.nokia.maps.NetworkTask;
import com.nokia.maps.UIDispatcher;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractRequestImpl<SDKType, UMType, UMReqType extends i> extends NetworkTask {

    private static final String TAG = AbstractRequestImpl.class.getSimpleName();

    protected UMReqType request;

    final RequestManager.ResponseListener<SDKType> listener;

    /**
     * Feature ids checked before the request runs; null skips the check entirely, which the int[]
     * constructor allows.
     */
    private final int ids[];

    private AtomicBoolean completed;

    private static Accessor<AbstractRequest, AbstractRequestImpl> accessor;

    private static Creator<AbstractRequest, AbstractRequestImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(com.here.android.mpa.urbanmobility.AbstractRequest.class);
    }

    protected AbstractRequestImpl(int featureId, UMReqType request, RequestManager.ResponseListener<SDKType> listener) {
        // Wraps a single feature id in a one-element array so that both constructors share the
        // same check in start().
        this(new int[]{featureId}, request, listener);
    }

    protected AbstractRequestImpl(int[] expectedIds, final UMReqType request, RequestManager.ResponseListener<SDKType> listener) {
        // The request's g() result is passed to NetworkTask here and is read again in runRequest
        // to choose the three-argument executeOnExecutor call.
        super(request.g());
        this.ids = expectedIds;
        this.request = request;
        this.listener = listener;
        this.completed = new AtomicBoolean(false);
        // The device language is read once, at construction, so a locale change made later is not
        // picked up by this request.
        request.b(Locale.getDefault().getLanguage());
    }

    protected abstract void reset();

    public final void start() {
        // With ids null the check is skipped; otherwise runRequest happens only from onAllowed,
        // and a denial resets the subclass before reporting OPERATION_NOT_ALLOWED with a null
        // message.
        if (ids != null) {
            new FeatureChecker(ids) {
                @Override
                protected final void onAllowed() {
                    runRequest();
                }

                @Override
                protected final void onDenied() {
                    AbstractRequestImpl.this.reset();
                    listener.onError(ErrorCode.OPERATION_NOT_ALLOWED, null);
                }
            }.check();
        } else {
            runRequest();
        }
    }

    @Override
    protected final Object decodeContent(byte[] content) throws ContentException {
        // On the network path the downloaded bytes are parsed the same way as a locally held
        // payload, and any ContentException propagates to the caller.
        return parseContent(content);
    }

    @Override
    protected final void deliverResult(Object result) {
        // The unchecked cast relies on the result being the object that decodeContent returned
        // from parseContent.
        handleResponse((ag<UMType>) result);
    }

    private void runRequest() {
        // When request.e() is true nothing goes over the network: the string from request.f() is
        // encoded as UTF-8 and parsed in place, and the response is handled on the current call
        // path.
        if (request.e()) {
            final ag<UMType> jsonAdapter;
            try {
                jsonAdapter = parseContent(request.f().getBytes(Charset.forName("UTF-8")));
            } catch (ContentException e) {
                // A parse failure maps to NO_CONTENT, which toErrorCode turns into
                // INVALID_RESPONSE, and any other exception becomes UNKNOWN; returning here keeps
                // handleResponse from running without a result.
                handleError(com.here.android.mpa.search.ErrorCode.NO_CONTENT);
                return;
            } catch (Exception e) {
                handleError(com.here.android.mpa.search.ErrorCode.UNKNOWN);
                return;
            }
            handleResponse(jsonAdapter);
        } else {
            // When offline, no task is started: NETWORK_REQUIRED is reported, and toErrorCode maps
            // it to NETWORK_COMMUNICATION.
            if (MapEngine.isOnlineEnabled()) {
                if (request.g()) {
                    // When request.g() is true the task also gets request.d() and a JSON content
                    // type alongside request.c(); otherwise it gets request.c() alone.
                    executeOnExecutor(AsyncTaskHelper.getExecutor(), request.c(), request.d(), "application/json");
                } else {
                    executeOnExecutor(AsyncTaskHelper.getExecutor(), request.c());
                }
            } else {
                handleError(com.here.android.mpa.search.ErrorCode.NETWORK_REQUIRED);
            }
        }
    }

    private ag<UMType> parseContent(byte[] content) throws ContentException {
        final ag<UMType> result;
        try {
            final l<UMType, UMReqType> parser = createParser();
            // The bytes are always decoded as UTF-8 before the subclass parser sees them, and a
            // fresh parser is created on each call.
            result = parser.a(new String(content, Charset.forName("UTF-8")));
        } catch (k e) {
            // Both exception types k and e become a ContentException carrying only the message,
            // while other runtime exceptions pass through unchanged.
            throw new ContentException(e.getMessage());
        } catch (e e) {
            throw new ContentException(e.getMessage());
        }
        return result;
    }

    private void handleResponse(ag<UMType> result) {
        // The outcome is decided inside the posted Runnable, so the listener fires on the UI
        // thread when dispatch is enabled and synchronously on the current thread otherwise.
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (result.a()) {
                    // error
                    reset();
                    // reset() runs before the listener so the listener sees the cleared state; the
                    // code comes from the x overload of toErrorCode and the message from the same
                    // error object.
                    listener.onError(toErrorCode(result.a.b()), result.a.b().d.b(""));
                } else if (result.b.c()) {
                    // result
                    listener.onSuccess(convertResult(result.b.b()));
                } else {
                    // no result
                    reset();
                    // A response with neither branch set is still reported as a failure,
                    // INVALID_RESPONSE, rather than as a success with nothing in it.
                    listener.onError(ErrorCode.INVALID_RESPONSE, null);
                }
            }
        });
        // completed is set only after posting, so with UI dispatch disabled the listener has
        // already been called by this point.
        completed.set(true);
    }

    @Override
    protected final void handleError(com.here.android.mpa.search.ErrorCode error) {
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Every error reported from this path carries a null message.
                reset();
                listener.onError(toErrorCode(error), null);
            }
        });
        completed.set(true);
    }

    protected abstract l<UMType, UMReqType> createParser();

    protected abstract SDKType convertResult(UMType result);


    // request attributes
    public final void setQuery(String query) {
        request.c(query);
    }

    public final void setFilter(String filter) {
        request.a(filter);
    }

    public final void setSort(String sort) {
        request.d(sort);
    }

    private static void postOnMainThread(Runnable runnable) {
        // With UI dispatch disabled the Runnable runs inline on the calling thread.
        if (MapSettings.isUiDispatchEnabled()) {
            UIDispatcher.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Maps the error.a value one-to-one for the five direct cases; any value not listed falls
     * through to UNKNOWN.
     */
    static ErrorCode toErrorCode(x error) {

        ErrorCode urbanMobilityErrorCode;

        switch (error.a) {
            case UNAUTHORIZED:
                urbanMobilityErrorCode = ErrorCode.INVALID_CREDENTIALS;
                break;
            case INVALID_PARAMETERS:
                urbanMobilityErrorCode = ErrorCode.INVALID_PARAMETERS;
                break;
            case NOT_FOUND:
                urbanMobilityErrorCode = ErrorCode.NOT_FOUND;
                break;
            case UNAVAILABLE_API:
                urbanMobilityErrorCode = ErrorCode.UNAVAILABLE_API;
                break;
            case INVALID_PERIOD:
                urbanMobilityErrorCode = ErrorCode.INVALID_PERIOD;
                break;
            case ROUTING_NOT_POSSIBLE:
                // ROUTING_NOT_POSSIBLE is refined only when error.c.c() is true; for example, a
                // DEP_ARR_TOO_CLOSE detail becomes START_DESTINATION_TOO_CLOSE, while an absent or
                // unlisted detail stays ROUTING_NOT_POSSIBLE.
                if (error.c.c()) {
                    switch (error.c.b()) {
                        case NO_COVERAGE:
                            urbanMobilityErrorCode = ErrorCode.NO_COVERAGE;
                            break;
                        case NO_STATION_NEARBY:
                            urbanMobilityErrorCode = ErrorCode.NO_STATION_NEARBY;
                            break;
                        case DEP_ARR_TOO_CLOSE:
                            urbanMobilityErrorCode = ErrorCode.START_DESTINATION_TOO_CLOSE;
                            break;
                        default:
                            urbanMobilityErrorCode = ErrorCode.ROUTING_NOT_POSSIBLE;
                    }
                }
                else {
                    urbanMobilityErrorCode = ErrorCode.ROUTING_NOT_POSSIBLE;
                }
                break;
            default:
                urbanMobilityErrorCode = ErrorCode.UNKNOWN;
        }
        return urbanMobilityErrorCode;
    }

    /**
     * Collapses the search-layer codes into fewer urban-mobility ones: the six network and HTTP
     * variants all become NETWORK_COMMUNICATION, CANCELLED and CANCEL merge, NOT_ACCEPTABLE and
     * NO_CONTENT both become INVALID_RESPONSE, and unlisted codes become UNKNOWN.
     */
    static ErrorCode toErrorCode(com.here.android.mpa.search.ErrorCode error) {

        ErrorCode urbanMobilityErrorCode;

        switch (error) {
            case NETWORK_REQUIRED:
            case HTTP:
            case NETWORK_SERVER:
            case NETWORK_UNKNOWN:
            case NETWORK_COMMUNICATION:
            case SERVER_CONNECTION:
                urbanMobilityErrorCode = ErrorCode.NETWORK_COMMUNICATION;
                break;
            case OPERATION_NOT_ALLOWED:
            case FORBIDDEN:
                urbanMobilityErrorCode = ErrorCode.OPERATION_NOT_ALLOWED;
                break;
            case OUT_OF_MEMORY:
                urbanMobilityErrorCode = ErrorCode.OUT_OF_MEMORY;
                break;
            case CANCELLED:
            case CANCEL:
                urbanMobilityErrorCode = ErrorCode.CANCELLED;
                break;
            case NOT_FOUND:
                urbanMobilityErrorCode = ErrorCode.NOT_FOUND;
                break;
            case NOT_ACCEPTABLE:
            case NO_CONTENT:
                urbanMobilityErrorCode = ErrorCode.INVALID_RESPONSE;
                break;
            case SERVICE_UNAVAILABLE:
                urbanMobilityErrorCode = ErrorCode.SERVICE_UNAVAILABLE;
                break;
            case UNAUTHORIZED:
            case INVALID_CREDENTIALS:
                urbanMobilityErrorCode = ErrorCode.INVALID_CREDENTIALS;
                break;
            case INVALID_PARAMETER:
                urbanMobilityErrorCode = ErrorCode.INVALID_PARAMETERS;
                break;
            default:
                urbanMobilityErrorCode = ErrorCode.UNKNOWN;
        }
        return urbanMobilityErrorCode;
    }

    /**
     * Stores the static accessor and creator pair, replacing any pair set earlier.
     */
    public static void setAccessor(Accessor<com.here.android.mpa.urbanmobility.AbstractRequest, AbstractRequestImpl> accessor, Creator<com.here.android.mpa.urbanmobility.AbstractRequest, AbstractRequestImpl> creator) {
        AbstractRequestImpl.accessor = accessor;
        AbstractRequestImpl.creator = creator;
    }
}
