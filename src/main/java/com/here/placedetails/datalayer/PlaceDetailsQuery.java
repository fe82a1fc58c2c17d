package com.here.placedetails.datalayer;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.search.DiscoveryLink;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.ReviewMedia;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.data.PlaceIfc;
import com.here.utils.Preconditions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Query class for place details data layer. Executes {@link Request}'s and provides a {@link ResponseHandler}
 * to the {@link Request}.
 */
public class PlaceDetailsQuery {

    public static final String REQUEST_DISPATCHER_NAME_PREFIX = "placeDetailsRequestDispatcher";

    /**
     * Requests run on a pool of 5 threads named with the prefix above.
     */
    public static final int DISPATCHER_COUNT = 5;

    @Nullable
    public ExecutorService m_requestService;

    @NonNull
    public final Executor m_responsePoster;

    /**
     * Maps each in-flight request to the handlers waiting on it. Equal requests share one entry,
     * so they run once.
     */
    @NonNull
    public final Map<Request<?>, List<ResponseHandler<?>>> m_pendingRequests = new HashMap<>();

    /**
     * Group ids start at 1. Follow-up requests reuse their parent's group, so one cancellation
     * reaches the whole chain.
     */
    @NonNull
    public final AtomicLong m_groupIdGenerator = new AtomicLong();

    @NonNull
    public final Cache<ResultFetchPlaceDetails, PlaceIfc> m_placesCache;

    public volatile boolean m_started;

    /**
     * By default requests run on the pool and responses are posted to the main looper.
     */
    public PlaceDetailsQuery(@NonNull Cache<ResultFetchPlaceDetails, PlaceIfc> cache) {
        this(cache,
                NamedExecutors.newFixedThreadPool(DISPATCHER_COUNT, REQUEST_DISPATCHER_NAME_PREFIX),
                new HandlerExecutor(new android.os.Handler(Looper.getMainLooper())));
    }

    @VisibleForTesting
    public PlaceDetailsQuery(@NonNull Cache<ResultFetchPlaceDetails, PlaceIfc> cache,
                      @Nullable ExecutorService service,
                      @NonNull Executor executor) {
        m_placesCache = cache;
        m_requestService = service;
        m_responsePoster = executor;
    }

    private <T extends ResultFetch> void addToCache(@NonNull Request<?> request,
                                                    @NonNull T resultFetch) {
        // Only network results without error are stored. Cache hits are not written back.
        if (resultFetch.getSource() == ResponseSource.CACHE || resultFetch.getErrorCode() != ErrorCode.NONE) {
            return;
        }

        // Cast relies on done() passing only ResultFetchPlaceDetails here.
        ResultFetchPlaceDetails placeFetch = (ResultFetchPlaceDetails) resultFetch;
        m_placesCache.add(request, placeFetch);
    }

    private void cancelAndRemoveGroupRequests(long groupId) {
        // Iterates over a copy, because removing from the map while iterating its key set throws
        // ConcurrentModificationException.
        List<Request<?>> requestList = new ArrayList<>(m_pendingRequests.keySet());

        for (Request<?> request : requestList) {
            if (request.getGroup() == groupId) {
                request.cancel();
                m_pendingRequests.remove(request);
            }
        }
    }

    private long generateGroupId() {
        return m_groupIdGenerator.incrementAndGet();
    }

    @Nullable
    private Request<?> getDuplicateRequest(@NonNull Request<?> request) {
        // Returns the pending instance so a new handler attaches to the request already submitted.
        for (Request<?> r : m_pendingRequests.keySet()) {
            if (request.equals(r)) {
                return r;
            }
        }

        return null;
    }

    /**
     * Method which is called when a {@link Request} is done.
     * @param request done request.
     * @param result {@link ResultFetch}.
     * @param <T> type which extends {@link ResultFetch}.
     */
    @SuppressWarnings("unchecked")
    public <T extends ResultFetch> void done(@NonNull Request<?> request, @Nullable T result) {
        // Must run on the main thread, where m_responsePoster delivers results.
        Preconditions.checkState(Looper.getMainLooper().getThread().equals(Thread.currentThread()));
        List<ResponseHandler<?>> responseHandlers;

        synchronized (m_pendingRequests) {
            // The entry is removed before handlers run, so an equal request issued during
            // completion is submitted anew instead of joining this one.
            responseHandlers = m_pendingRequests.remove(request);
            if (request.isCancelled()) {
                // Cancelling one request cancels and drops every pending request in its group.
                cancelAndRemoveGroupRequests(request.getGroup());
            }
        }

        // A cancelled request or a null result completes no handlers.
        if (request.isCancelled() || result == null) {
            return;
        }

        for (ResponseHandler responseHandler : responseHandlers) {
            responseHandler.complete(request, result);
        }

        // Results carrying station info are not cached.
        if (result instanceof ResultFetchPlaceDetails
                && ((ResultFetchPlaceDetails) result).getStationInfo() == null) {
            addToCache(request, result);
        }
    }

    /**
     * Gets the status of the dispatcher (whether or not it is running).
     * @return true if data layer has been started otherwise false.
     */
    public boolean isStarted() {
        return m_started;
    }

    /**
     * Starts the data layer retrieval by
     * creating the executor service for
     * data layer.
     */
    public synchronized void start() {
        // start() is idempotent. An injected or already created service is reused.
        if (m_started) {
            return;
        }

        if (m_requestService == null) {
            m_requestService = NamedExecutors.newFixedThreadPool(DISPATCHER_COUNT,
                    REQUEST_DISPATCHER_NAME_PREFIX);
        }
        m_started = true;
    }

    /**
     * Stops the data layer.
     */
    public synchronized void stop() {
        if (!m_started) {
            return;
        }

        // shutdown() lets queued tasks finish. The service is dropped, so the next start() builds
        // a new pool.
        Preconditions.checkNotNull(m_requestService).shutdown();
        m_requestService = null;
        m_started = false;
    }

    /**
     * The runner checks the cache on a pool thread and submits a network runner on a miss.
     */
    private void submitCachedRequest(@NonNull Request<ResultFetchPlaceDetails> request) {
        Preconditions.checkNotNull(m_requestService).submit
                (new PlaceDetailsCachedRequestRunner(request,
                        m_placesCache,
                        m_responsePoster,
                        m_requestService));
    }

    private void submitRequest(@NonNull Request<?> request) {
        Preconditions.checkNotNull(m_requestService).submit(
                new PlaceDetailsRequestRunner(request, m_responsePoster));
    }

    public static class PlaceDetailsRequestRunner implements Runnable {

        @NonNull
        public final Request<?> m_request;

        @NonNull
        public final Executor m_responsePoster;

        public PlaceDetailsRequestRunner(@NonNull Request<?> request,
                                          @NonNull Executor poster) {
            m_request = request;
            m_responsePoster = poster;
        }

        @Override
        public void run() {
            // Skips execution for a request cancelled while queued.
            if (m_request.isCancelled()) {
                return;
            }

            final Response response = m_request.execute();

            m_responsePoster.execute(() -> {
                // Checked again on the main thread, since cancellation can happen while execute()
                // runs.
                if (m_request.isCancelled()) {
                    return;
                }

                // Set the request and complete handlers
                m_request.done(response);
            });
        }
    }

    public static class PlaceDetailsCachedRequestRunner implements Runnable {

        @NonNull
        public final Request<ResultFetchPlaceDetails> m_request;

        @NonNull
        public final Cache<ResultFetchPlaceDetails, PlaceIfc> m_cache;

        @NonNull
        public final Executor m_responsePoster;

        @NonNull
        public final ExecutorService m_requestService;

        public PlaceDetailsCachedRequestRunner(@NonNull Request<ResultFetchPlaceDetails> request,
                                                @NonNull Cache<ResultFetchPlaceDetails, PlaceIfc> cache,
                                                @NonNull Executor poster,
                                                @NonNull ExecutorService service) {
            m_request = request;
            m_cache = cache;
            m_responsePoster = poster;
            m_requestService = service;
        }

        public static void throwNoResponseException(Throwable cause) {
            throw new NoResponseConstructedException
                    ("Error creating response using the provided constructor", cause);
        }

        @Override
        public void run() {
            if (m_request.isCancelled()) {
                return;
            }
            try {
                // The response type needs a public (ResponseSource, ErrorCode) constructor.
                // Otherwise NoResponseConstructedException is thrown from this pool task.
                Constructor<? extends ResultFetchPlaceDetails> constructor =
                        m_request.getResponseType().getConstructor(ResponseSource.class,
                                ErrorCode.class);
                ResultFetchPlaceDetails resultFetch = Preconditions.checkNotNull(
                        constructor.newInstance(ResponseSource.CACHE, ErrorCode.NONE));

                // Try to load from cache
                if (m_cache.apply(m_request, resultFetch)) {
                    // Send to main thread
                    m_responsePoster.execute(() -> m_request.done(resultFetch));
                } else {
                    // Execute the request
                    m_requestService.submit(new PlaceDetailsRequestRunner(m_request,
                            m_responsePoster));
                }
            } catch (Exception e) {
                throwNoResponseException(e);
            }
        }
    }

    public static class StationInfoResponseHandler extends ResponseHandler<ResultFetchStationBoard>
            implements ResponseHandler.Handler<ResultSet> {

        public StationInfoResponseHandler(@NonNull Request<?> request) {
            super(request);
        }

        @Override
        public void handle(@NonNull Request<?> request,
                           @NonNull ResultSet result) {
            ResultFetchStationBoard fetchStationBoard =
                    new ResultFetchStationBoard(ResponseSource.NETWORK, result.getErrorCode());
            fetchStationBoard.setStationInfo(result.getStationInfo());
            // Completes with the handler's own request, so listeners see the PlaceDetailsRequest
            // and not the incoming one.
            complete(this.m_request, fetchStationBoard);
        }
    }

    public static class ReviewsHandler extends ResponseHandler<ResultFetchReviewsPages>
            implements ResponseHandler.Handler<ResultFetchReviews> {

        @NonNull
        public final List<MediaCollectionPage<ReviewMedia>> m_pages = new ArrayList<>();

        @NonNull
        public final ResultFetchReviewsPages m_response =
                new ResultFetchReviewsPages(ResponseSource.NETWORK, ErrorCode.NONE);

        public PlaceDetailsQuery m_placeQuery;

        public ReviewsHandler(@NonNull Request<?> request,
                               @NonNull PlaceDetailsQuery placeQuery) {
            super(request);
            m_placeQuery = placeQuery;
        }

        @Override
        public void handle(@NonNull Request<?> request,
                           @NonNull ResultFetchReviews result) {
            // Check if theres an error return
            if (result.getErrorCode() != ErrorCode.NONE) {
                // An error after at least one page was collected is reported as NONE, keeping the
                // partial pages.
                m_response.setErrorCode(m_pages.size() == 0 ?
                        result.getErrorCode() : ErrorCode.NONE);
            }

            // Check if there is a page
            final MediaCollectionPage<ReviewMedia> page = result.getMediaCollectionPage();
            // Ends on a missing page or one without a next-page request. A final page that is
            // present is added to m_pages before completing.
            if (page == null || page.getNextPageRequest() == null) {
                if (page != null) {
                    m_pages.add(page);
                }
                m_response.setMediaCollectionPages(m_pages);
                complete(m_request, m_response);
                return;
            }

            // Add the page and request the next one
            m_pages.add(page);
            // Each next page goes through the same duplicate check as other pending requests.
            ResponseHandler<ResultFetchReviews> responseHandler =
                    m_placeQuery.fetchSingle(new ReviewsRequest(page));
            responseHandler.onComplete(this);
        }
    }

    public static class HandlerExecutor implements Executor {
        public final android.os.Handler m_handler;

        public HandlerExecutor(@NonNull android.os.Handler handler) {
            m_handler = handler;
        }

        @Override
        public void execute(@Nullable Runnable command) {
            m_handler.post(command);
        }
    }

    public class PlaceDetailsResponseHandlerInternal extends PlaceDetailsResponseHandler
            implements ResponseHandler.Handler<ResultFetchPlaceDetails> {
        @NonNull
        public final Request<?> m_request;

        public PlaceDetailsResponseHandlerInternal(@NonNull PlaceDetailsRequest request) {
            super(request);
            m_request = request;
        }

        @Override
        public void handle(@NonNull Request<?> request, @NonNull ResultFetchPlaceDetails result) {
            // Cancelling either the incoming request or this handler's request stops the chain.
            if (request.isCancelled() || m_request.isCancelled()) {
                return;
            }
            // The place result is delivered before any stops lookup starts.
            completePlaceReceived(request, result);
            PlaceIfc place = result.getPlace();
            if (place == null) {
                completeRequest();
                return;
            }

            // A "stops" related link starts a DiscoveryRequest in the same group, so cancelling
            // the place details group also cancels it.
            DiscoveryLink stopsLink = place.getRelated().get("stops");
            if (stopsLink == null) {
                completeRequest();
                return;
            }

            // Fetch the stop information
            DiscoveryRequest stopsRequest = new DiscoveryRequest(stopsLink);
            stopsRequest.setGroup(m_request.getGroup());
            stopsRequest.setQuery(PlaceDetailsQuery.this);
            ResponseHandler<ResultFetchTransitStops> responseHandler =
                    m_request.getQuery().fetch(stopsRequest);
            responseHandler.onComplete(new StopsHandler(this));
        }
    }

    @VisibleForTesting
    public boolean hasPendingRequests() {
        return !m_pendingRequests.isEmpty();
    }

    /**
     * Fetches the place details for a given location, followed by its transit stops.
     *
     * @param request {@link Request} for place details information.
     * @return {@link PlaceDetailsResponseHandler} which will respond to events from the
     * {@link PlaceDetailsRequest}.
     */
    @NonNull
    public synchronized PlaceDetailsResponseHandler fetch(@NonNull PlaceDetailsRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        final PlaceDetailsResponseHandlerInternal result =
                new PlaceDetailsResponseHandlerInternal(request);

        // Each top-level fetch gets a fresh group. The PlaceRequest below is submitted under it.
        request.setGroup(generateGroupId());
        request.setQuery(this);

        // Insert into pending requests
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        // The handler is registered before the PlaceRequest is submitted, so a cancellation in the
        // group can find it.
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(result);
        PlaceRequest placeRequest = new PlaceRequest(request.getPlaceLink());
        placeRequest.setUseCache(request.isCacheUsed());
        placeRequest.setQuery(this);

        // Add the initial place request to the response
        fetch(placeRequest, request.getGroup()).onComplete(result);
        return result;
    }

    /**
     * Fetches the station information of a place as a station board.
     *
     * @param request {@link PlaceDetailsRequest} for the place.
     * @return {@link ResponseHandler} which responds to the callbacks from this request.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchStationBoard>
    fetchTimeTable(@NonNull PlaceDetailsRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        StationInfoResponseHandler responseHandler = new StationInfoResponseHandler(request);
        // The place details result is fed into StationInfoResponseHandler, which republishes it as
        // a station board.
        fetch(request).onComplete(responseHandler);
        request.setQuery(this);
        return responseHandler;
    }


    /**
     * Fetches the timetable for the provided information.
     *
     * @param request {@link StationBoardRequest} for the station board.
     * @return {@link ResponseHandler} which responds to the callbacks from this request.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchStationBoard>
    fetchTimeTable(@NonNull StationBoardRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        ResponseHandler<ResultFetchStationBoard> responseHandler =
                new ResponseHandler<>(request);
        // Check if the request is the same
        Request<?> duplicateRequest = getDuplicateRequest(request);
        // A duplicate is not submitted again. The new handler completes when the existing request
        // does.
        if (duplicateRequest != null) {
            List<ResponseHandler<?>> responseHandlers =
                    m_pendingRequests.get(duplicateRequest);
            responseHandlers.add(responseHandler);
            return responseHandler;
        }

        /*
            Add the request to the pending list.
            This has to be added with the new handler.
            Add to the requests list.
         */
        request.setQuery(this);
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(responseHandler);

        submitRequest(request);

        return responseHandler;
    }

    /**
     * Fetches place information for a given location.
     *
     * @param request {@link Request} of place information.
     * @return {@link ResponseHandler} which responds to the callbacks from this request.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchPlaceDetails> fetch(@NonNull PlaceRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        return fetch(request, generateGroupId());
    }

    /**
     * Reverse geocodes a position.
     *
     * @param request {@link Request} to reverse geocode a position.
     * @return {@link ResponseHandler} which responds to the callbacks from this request.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchReverseGeocode> fetch(@NonNull ReverseGeocodeRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        return fetch(request, generateGroupId());
    }


    /**
     * Fetches the transit stops for a place.
     *
     * @param request {@link Request} for the information of the stop.
     * @return {@link ResponseHandler} which responds to the callbacks from this request.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchTransitStops> fetch(@NonNull DiscoveryRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        ResponseHandler<ResultFetchTransitStops> responseHandler =
                new ResponseHandler<>(request);
        // Check if the request is the same
        Request<?> duplicateRequest = getDuplicateRequest(request);
        // A duplicate is not submitted again. The new handler completes when the existing request
        // does.
        if (duplicateRequest != null) {
            List<ResponseHandler<?>> responseHandlers =
                    m_pendingRequests.get(duplicateRequest);
            responseHandlers.add(responseHandler);
            return responseHandler;
        }

        /*
            Add the request to the pending list.
            This has to be added with the new handler.
            Add to the requests list.
         */
        request.setQuery(this);
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(responseHandler);

        submitRequest(request);

        return responseHandler;
    }


    /**
     * Fetches all review pages, following the next page requests.
     *
     * @param request {@link ReviewsRequest} for the first page.
     * @return {@link ResponseHandler} which responds once all pages are received.
     */
    @NonNull
    public synchronized ResponseHandler<ResultFetchReviewsPages> fetch(@NonNull ReviewsRequest request) {
        Preconditions.checkState(m_started, "Cannot perform fetch while dispatchers are stopped.");
        ReviewsHandler responseHandler = new ReviewsHandler(request, this);
        fetchSingle(request).onComplete(responseHandler);
        return responseHandler;
    }

    /**
     * Unlike the public fetch methods, this does not check m_started.
     */
    private ResponseHandler<ResultFetchReviews> fetchSingle(@NonNull ReviewsRequest request) {
        ResponseHandler<ResultFetchReviews> responseHandler =
                new ResponseHandler<>(request);

        // Check if this request has already been created
        Request<?> duplicateRequest = getDuplicateRequest(request);
        if (duplicateRequest != null) {
            List<ResponseHandler<?>> responseHandlers =
                    m_pendingRequests.get(duplicateRequest);
            responseHandlers.add(responseHandler);
            return responseHandler;
        }

        /*
            Add the request to the pending list.
            This has to be added with the new handler.
            Add to the requests list.
         */
        request.setQuery(this);
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(responseHandler);
        submitRequest(request);
        return responseHandler;
    }

    private ResponseHandler<ResultFetchPlaceDetails> fetch(@NonNull PlaceRequest request,
                                                           long groupId) {
        ResponseHandler<ResultFetchPlaceDetails> responseHandler =
                new ResponseHandler<>(request);

        // Check if the request is the same
        Request<?> duplicateRequest = getDuplicateRequest(request);
        if (duplicateRequest != null) {
            List<ResponseHandler<?>> responseHandlers =
                    m_pendingRequests.get(duplicateRequest);
            responseHandlers.add(responseHandler);
            return responseHandler;
        }

        /*
            Add the request to the pending list.
            This has to be added with the new handler.
            Add to the requests list.
         */
        request.setGroup(groupId);
        request.setQuery(this);
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(responseHandler);

        // With caching on, the cache is tried first and the network only on a miss.
        if (request.isCacheUsed()) {
            submitCachedRequest(request);
        } else {
            submitRequest(request);
        }

        return responseHandler;
    }

    private ResponseHandler<ResultFetchReverseGeocode> fetch(@NonNull ReverseGeocodeRequest
                                                                     request,
                                                             long groupId) {
        ResponseHandler<ResultFetchReverseGeocode> responseHandler = new
                ResponseHandler<>(request);
        Request<?> duplicateRequest = getDuplicateRequest(request);
        if (duplicateRequest != null) {
            List<ResponseHandler<?>> responseHandlers = m_pendingRequests.get(duplicateRequest);
            responseHandlers.add(responseHandler);
            return responseHandler;
        }

        /*
            Add request to pending list
            This has to be added with the new handler
            Add to the request list
         */
        request.setGroup(groupId);
        request.setQuery(this);
        List<ResponseHandler<?>> responseHandlers = new ArrayList<>();
        m_pendingRequests.put(request, responseHandlers);
        m_pendingRequests.get(request).add(responseHandler);
        submitRequest(request);

        return responseHandler;
    }

}
