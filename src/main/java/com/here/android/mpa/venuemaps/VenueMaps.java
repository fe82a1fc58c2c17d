package com.here.android.mpa.venuemaps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.os.Build;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.MapEngine;
import com.nokia.maps.ApplicationContext;
import com.nokia.maps.UIDispatcher;
import com.nokia.maps.VenueMaps2DImpl;
import com.nokia.maps.annotation.HybridPlus;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Access to the VenueMaps data set.
 * <p>
 * The coverage (the bounding boxes of all venues) and the data of single
 * venues are downloaded from the backend and stored in a local database.
 * Venues can then be looked up by location and loaded from the database.
 * The results of the asynchronous operations are reported through a
 * {@link Listener}.
 * </p>
 */
@Deprecated
@HybridPlus
public final class VenueMaps {
    /**
     * Local database holding the venue coverage and the venue data
     */
    private VenueStorage storage = null;

    /**
     * Venue cache, used so that we don't contact the database each time
     * someone tries to get a venue
     */
    private HashMap<String, Venue> venueCache = new HashMap<String, Venue>();

    /**
     * List of venues that are currently being parsed. This is used as a quick
     * way of determining whether we can reject results from the database
     */
    private List<String> parsingVenueNames = new ArrayList<String>();

    /**
     * Indicates whether the coverage for venues has been downloaded
     */
    private boolean coverageDownloaded = false;

    /**
     * Number of current users of the database; it is open while this is
     * above zero.
     */
    private AtomicInteger openCount = new AtomicInteger(0);


    /** The one and only instance */
    private static volatile VenueMaps instance = null;

    /** Instance lock object */
    private static Object instanceLock = new Object();

    /** Callback for the permission check of this feature. */
    private final ApplicationContext.ContextCallback accessDeniedListener = new ApplicationContext.ContextCallback() {
        // Throws instead of returning so that the denied operation does not go on.
        @Override
        public void onAccessDenied() {
            // permission denied
            throw new AccessControlException("Access to this operation is denied. Contact your HERE representative for more information.");
        }

        @Override
        public void onAccessGranted() {
            // permission granted
        }
    };

    /**
     * If the feature check reports denial, accessDeniedListener throws AccessControlException and
     * no instance is created.
     */
    private VenueMaps(Context ctx) {
        ApplicationContext.getInstance().check(20, accessDeniedListener);
        storage = new VenueStorage(ctx);
        // The database is opened only for this lookup and closed again by the release. The flag
        // reflects coverage stored by an earlier session.
        acquireStorage();
        coverageDownloaded = storage.venuesExist();
        releaseStorage();
    }

    /**
     * Increases the open count and opens the database when this is the
     * first user.
     * <p />
     * This function is SYNCHRONIZED, so that the database is never opened
     * twice.
     */
    private synchronized void acquireStorage() {
        // Every acquireStorage call must be paired with exactly one releaseStorage call. Only the
        // caller that takes the count from 0 to 1 opens the database, and the method lock keeps
        // that check and the open together.
        if (openCount.incrementAndGet() == 1) {
            this.storage.open();
        }
    }

    /**
     * Determines whether the given venue is in the list of currently parsing venues
     *
     * @param name The name of the venue to locate in the list
     * @return Whether the venue is being parsed or not
     */
    private boolean isVenueParsing(String name) {
        // The list itself is the lock, shared with getVenue and VenueReturn.
        synchronized (parsingVenueNames) {
            for (String venueName : parsingVenueNames) {
                // compareTo returning 0 means the names are equal. A null name throws as soon as
                // the list is not empty.
                if (venueName.compareTo(name) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Releases the database and decreases the open count. If the reference
     * returns to 0, then we also close the database connection.
     * <p />
     * This function is SYNCHRONIZED, so it is never closed twice.
     */
    private synchronized void releaseStorage() {
        // A release with the count already at zero throws instead of decrementing. Otherwise the
        // count would go to -1, and the next acquire would reach 0 rather than 1 and never open
        // the database.
        if (openCount.get() == 0) {
            throw new RuntimeException(
                    "Released the VenueMaps database without acquiring it in the first place");
        }

        // Only the last user closes the database. A later acquire then reopens it.
        if (openCount.decrementAndGet() == 0) {
            this.storage.close();
        }
    }

    /**
     * Indicates where the result of {@link #getVenue(VenueInfo, Listener)}
     * is retrieved from
     */
    @HybridPlus
    public enum RetrievalResult {
        /**
         * BUSY_PARSING_THIS_VENUE and REQUIRES_DOWNLOAD do not call the listener.
         */
        AVAILABLE_CACHE, AVAILABLE_DB, BUSY_PARSING_THIS_VENUE, REQUIRES_DOWNLOAD;
    }

    /**
     * Get a singleton instance of a VenueMaps. If one has not been previously
     * created, then this method implicitly creates a default instance. Within
     * a single application, this method always returns the same instance.
     *
     * @param ctx An Android context (typically {@code MainActivity.getApplicationContext()})
     * @return a VenueMaps engine instance
     */
    public static VenueMaps getInstance(Context ctx) {

        // Double-checked locking relies on the volatile field. ctx is used only by the call that
        // creates the instance; later calls ignore it.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new VenueMaps(ctx);
                }
            }
        }

        return (instance);
    }


    /**
     * Provides access to venues that are currently available, as well as to the
     * state of the authentication for all.
     */
    @HybridPlus
    public interface Listener {
        /**
         * Retrieves the venue description once it is available. It does not
         * state whether it is from a cached result or from the database.
         *
         * @param venue The venue in question
         */
        public void onVenueGet(Venue venue);

        /**
         * Returns a response to the service authorization call
         *
         * @param errCode An error code describing the result. If the error code
         *                is ErrorCode.NONE, then the service is authorized
         */
        public void onVenueServiceAuthorized(ErrorCode errCode);


        /**
         * Indicates that the bounding boxes of the venues have been
         * downloaded
         *
         * @param errCode An error code describing the result. If the error code
         *                is {@link ErrorCode#NONE}, then the coordinate information has been successfully
         *                loaded from the backend
         */
        public void onCoverageDownloaded(ErrorCode errCode);

        /**
         * Indicates that a venue has been downloaded
         *
         * @param venue   The specific venue being downloaded
         * @param errCode An error code describing the result. If the error code
         *                is {@link ErrorCode#NONE}, then the specific venue data has been completely
         *                downloaded and saved in the database
         */
        public void onVenueDataDownloaded(VenueInfo venue, ErrorCode errCode);

        /**
         * Error codes that may be associated with the callbacks from VenueMaps
         *
         */
        @HybridPlus
        enum ErrorCode {
            /**
             * Everything was successfully
             */
            NONE,
            /**
             * An unknown error occurred
             */
            UNKNOWN_ERROR,
            /**
             * Authentication issue
             */
            NOT_AUTHORIZED,
            /**
             * Unable to reach the server to download the information for the
             * venue
             */
            NETWORK_COMMUNICATION
        };

        /**
         * Adapter with empty implementations of all callbacks.
         *
         */
        @HybridPlus
        public static abstract class ListenerAdapter implements Listener {
            @Override
            public void onVenueGet(Venue venue) {
            }

            @Override
            public void onVenueServiceAuthorized(ErrorCode errCode) {
            }

            @Override
            public void onCoverageDownloaded(ErrorCode errCode) {
            }

            @Override
            public void onVenueDataDownloaded(VenueInfo venue, ErrorCode errCode) {
            }
        }
    }

    /**
     * Requests the data for a venue.
     * <p/>
     * This may result in a database access, which is done in the background.
     * The results are handled through the given listener.
     *
     * @param venue    The venue in question
     * @param listener Used to determine if the venue has been successfully
     *                 received. Note that it may never be called if the parsing
     *                 fails or if it is busy indefinitely.
     * @return An enum indicating where the result is retrieved from
     */
    public final RetrievalResult getVenue(VenueInfo venue, Listener listener) {
        // if this venue is being parsed, do nothing
        if (isVenueParsing(venue.getName())) {
            // The listener is not called for this result.
            return RetrievalResult.BUSY_PARSING_THIS_VENUE;
        }

        // make a quick check on whether we've cached this venue before
        final Venue cachedVenue = venueCache.get(venue.getName());
        // The Runnable below needs a final reference to the listener.
        final Listener callback = listener;

        if (cachedVenue != null) {
            // Cache hits are handed to UIDispatcher instead of calling the listener directly.
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVenueGet(cachedVenue);
                    }
                }
            });
            return RetrievalResult.AVAILABLE_CACHE;
        }

        // otherwise, open the db for getting the venue
        acquireStorage();
        // A true result means the venue is in the database and will arrive through VenueReturn.
        // Its name goes on the parsing list so that repeated calls return BUSY_PARSING_THIS_VENUE
        // until onVenueReady takes it off again.
        RetrievalResult rval = storage.getVenue(venue.getName(), new VenueReturn(
                listener)) ? RetrievalResult.AVAILABLE_DB
                : RetrievalResult.REQUIRES_DOWNLOAD;

        if (rval == RetrievalResult.AVAILABLE_DB) {
            synchronized (parsingVenueNames) {
                parsingVenueNames.add(venue.getName());
            }
        }

        releaseStorage();

        return rval;
    }


    /**
     * Returns the VenueInfo that is best guess for the given input coordinate.
     * This may be <code>null</code> if the coordinate does not lie within any
     * known VenueInfo bounds.
     *
     * @param coord The coordinate being tested
     * @return The venue that came closest
     */
    public final VenueInfo getVenueAt(GeoCoordinate coord) {
        VenueInfo ret = null;
        List<VenueInfo> venues = getVenuesAt(coord);

        if (venues != null) {
            // A single match is returned even without a bounding box. With several matches, only
            // those with a box are compared, and an empty list gives null.
            if (venues.size() == 1) {
                ret = venues.get(0);
            } else {
                // Starting at Double.MAX_VALUE lets the first venue with a bounding box always
                // win. On equal distances the earlier venue is kept.
                double curDist = Double.MAX_VALUE;

                for (VenueInfo venue : venues) {
                    // if we have a bounding box, then use the center to compute
                    // the distance
                    GeoBoundingBox bounds = venue.getBoundingBox();
                    if (bounds != null) {
                        double dist = coord.distanceTo(bounds.getCenter());
                        if (dist < curDist) {
                            ret = venue;
                            curDist = dist;
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Requests the authorization of the venue maps service.
     *
     * @param listener Receives the result through onVenueServiceAuthorized
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public final void getVenueAuthorization(Listener listener) {

        ApplicationContext.getInstance().check(20, accessDeniedListener);

        // When offline, no request is made; NETWORK_COMMUNICATION is posted to the listener
        // instead.
        if (!MapEngine.isOnlineEnabled()) {

            final Listener callback = listener;
            UIDispatcher.post(new Runnable() {
                @Override
                public void run() {
                    callback.onVenueServiceAuthorized(Listener.ErrorCode.NETWORK_COMMUNICATION);
                }
            });

        } else {
            String curResult = String
                    .format("https://signature.venue.maps.api.here.com/venues/signature/v1?app_id=%s&app_code=%s",
                            ApplicationContext.getInstance()
                                    .getAppId(),
                            ApplicationContext.getInstance()
                                    .getAppToken());

            // The tokenizer stores the signed policy, and its finish method reports the result.
            VenueAuthorizationTask task = new VenueAuthorizationTask(new AuthorizationTokenizer(),
                    curResult, listener);
            // From Honeycomb on, AsyncTask.execute() queues tasks on one shared thread, so the
            // thread pool lets downloads run in parallel. Older versions lack executeOnExecutor,
            // and the SuppressLint annotation covers this guarded call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    /**
     * Returns whether the venue maps service is authorized
     *
     * @return Whether the venue maps service has been validated
     */
    public final boolean isAuthorized() {
        return VenueMaps2DImpl.getInstance().isPolicyValid();
    }

    /**
     * Return a list of venues that contain the given coordinate
     *
     * @param coord The coordinate to check
     * @return The list of venue bounding boxes that contain the coordinate
     */
    public final List<VenueInfo> getVenuesAt(GeoCoordinate coord) {
        List<VenueInfo> ret = null;
        // Before coverage exists, an empty list is returned, never null, and the database is not
        // opened.
        if (coverageDownloaded) {
            acquireStorage();
            ret = storage.getVenuesAt(coord.getLatitude(), coord.getLongitude());
            releaseStorage();
        } else {
            ret = new ArrayList<VenueInfo>();
        }
        return ret;
    }


    /**
     * Return a list of venues that are located within the bounding box
     *
     * @param box The bounding box to check
     * @return The list of venue bounding boxes that are contained in the
     * bounding box
     */
    public final List<VenueInfo> getVenuesIn(GeoBoundingBox box) {
        List<VenueInfo> ret = null;
        if (coverageDownloaded) {
            acquireStorage();
            // The arguments are top-left latitude and longitude, then bottom-right latitude and
            // longitude.
            ret = storage.getVenuesInside(box.getTopLeft().getLatitude(), box.getTopLeft()
                    .getLongitude(), box.getBottomRight().getLatitude(), box.getBottomRight()
                    .getLongitude());
            releaseStorage();
        } else {
            ret = new ArrayList<VenueInfo>();
        }
        return ret;
    }

    /**
     * Indicates whether the coverage information for VenueMaps has been
     * fetched. VenueMaps requires that this information is available in order to
     * do anything interesting.
     *
     * @return Whether the coverage information has been retrieved.
     */
    public final boolean isCoverageInformationDownloaded() {
        return coverageDownloaded;
    }


    /**
     * Receives a venue loaded from the database, caches it and passes it on
     * to the listener.
     */
    private class VenueReturn implements VenueStorage.Listener {
        private VenueMaps outer = VenueMaps.this;
        private Listener callback = null;

        public VenueReturn(Listener callback) {
            this.callback = callback;
        }

        @Override
        public void onVenueReady(Venue venue, String name) {
            // Without a callback the venue is neither cached nor delivered, but its name is still
            // removed from the parsing list below.
            if (callback != null) {
                outer.venueCache.put(venue.getTitle(), venue);
                callback.onVenueGet(venue);
            }

            // remove from the parsing list
            synchronized (parsingVenueNames) {
                // Removal goes through the iterator so the list is not changed during a for-each
                // loop. Every entry with this name is removed, including duplicates.
                for (Iterator<String> it = parsingVenueNames.iterator(); it.hasNext(); ) {
                    String venueName = it.next();
                    if (venueName.compareTo(name) == 0) {
                        // remove from the list
                        it.remove();
                    }
                }
            }
        }

    }


    /**
     * Interface for handling incoming data from the backend. Once the data is
     * completely downloaded, {@link #finish(Listener)} should be called to
     * finish any associated work
     *
     */
    private interface Tokenizer {

        /**
         * Called whenever a segment of data is ready to be parsed
         *
         * @param data The data to parse
         */
        public void parse(byte[] data);

        /**
         * Called whenever the download and parsing is complete. This should
         * include any finalization work.
         */
        public void finish(Listener listener);
    }


    /**
     * Parses the list of venues and stores their bounding boxes in the
     * database.
     *
     * @see VenueMaps#refreshVenues(Listener)
     */
    private class VenueListTokenizer implements Tokenizer {
        private VenueMaps outer = VenueMaps.this;
        /**
         * Starts as UNKNOWN_ERROR because parse is skipped entirely on a non-200 status, a missing
         * entity or a download exception. finish still runs after those and reports this value.
         */
        private Listener.ErrorCode errorCode = Listener.ErrorCode.UNKNOWN_ERROR;

        /**
         * Parses the given JSON array of venue information. This will fill out
         * the database to be queried later
         *
         * @param token The tokenizer to use for the parsing
         * @return the result of the parsing
         */
        private Listener.ErrorCode parseVenueList(JSONTokener token) {
            JSONArray venuesArray = null;

            try {
                venuesArray = new JSONArray(token);
            } catch (Exception e) {
                // the data could not be read as a JSON array
                return Listener.ErrorCode.UNKNOWN_ERROR;
            }

            // otherwise, we should be good to go
            boolean atLeastOneInserted = false;

            Listener.ErrorCode rc = Listener.ErrorCode.UNKNOWN_ERROR;

            // for each one, we need the contents
            acquireStorage();

            try {
                // endTransaction runs in the finally block, so the transaction is always ended.
                // setTransactionSuccessful is reached only when every element was read without an
                // exception.
                outer.storage.beginTransaction();

                for (int i = 0; i < venuesArray.length(); i++) {
                    // Null array elements are skipped.
                    if (!venuesArray.isNull(i)) {
                        JSONObject jo = venuesArray.getJSONObject(i);

                        String gmlid = jo.getString("gml:id");
                        JSONArray bbox = jo.getJSONArray("bb");
                        // Only boxes with exactly two points are stored; other entries are skipped
                        // silently. Index 0 is passed as the top-left corner and index 1 as the
                        // bottom-right corner.
                        if (bbox.length() == 2) {
                            // a bbox is just the top_left, bottom_right
                            JSONArray topLeft = bbox.getJSONArray(0);
                            JSONArray bottomRight = bbox.getJSONArray(1);

                            long rval = outer.storage.insertVenue(gmlid,
                                    topLeft.getDouble(0), topLeft.getDouble(1),
                                    bottomRight.getDouble(0), bottomRight.getDouble(1));

                            // A return value of -1 means the row was not inserted.
                            if (rval != -1) {
                                atLeastOneInserted = true;
                            }
                        }
                    }
                }

                outer.storage.setTransactionSuccessful();
                rc = Listener.ErrorCode.NONE;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                outer.storage.endTransaction();
            }

            releaseStorage();

            // Coverage counts as downloaded only if the whole array was processed and at least one
            // insertVenue call returned something other than -1. An empty array leaves the flag
            // unchanged, so getVenuesAt and getVenuesIn keep returning empty lists.
            if (rc == Listener.ErrorCode.NONE && atLeastOneInserted) {
                // only set the true coverage downloaded if it on success AND
                // if at least one was inserted
                coverageDownloaded = true;
            }

            return rc;
        }


        @Override
        public void parse(byte[] data) {
            try {
                // An unsupported charset name would throw here and be caught below.
                String jsonString = new String(data, "UTF8");

                // check for the error object
                if (jsonString.substring(0, Math.min(100, jsonString.length())).contains("AccessDenied")) {
                    errorCode = Listener.ErrorCode.NOT_AUTHORIZED;
                } else {
                    errorCode = parseVenueList(new JSONTokener(jsonString));
                }
            } catch (Exception e) {
                // Exceptions are dropped here, and errorCode keeps whatever value it had before.
                e.getLocalizedMessage();
            }
        }


        @Override
        public void finish(Listener listener) {
            if (listener != null) {
                listener.onCoverageDownloaded(errorCode);
            }
        }
    }


    /**
     * Tokenizes and converts an individual venue json list
     *
     */
    private class VenueTokenizer implements Tokenizer {
        private VenueMaps outer = VenueMaps.this;
        private VenueInfo venueInfo = null;
        private Listener.ErrorCode errorCode = Listener.ErrorCode.UNKNOWN_ERROR;

        public VenueTokenizer(VenueInfo info) {
            this.venueInfo = info;
        }

        @Override
        public void parse(byte[] data) {
            try {
                // we want the string representation
                String response = new String(data, "UTF8");

                // acquire the database for use
                acquireStorage();

                // see if the string contains AccessDenied
                if (response.substring(0, Math.min(100, response.length())).contains("AccessDenied")) {
                    errorCode = Listener.ErrorCode.NOT_AUTHORIZED;
                } else {
                    // NONE is set only when setJSON returns true; any other outcome leaves
                    // UNKNOWN_ERROR.
                    if (storage.setJSON(venueInfo.getName(), response)) {
                        errorCode = Listener.ErrorCode.NONE;
                    }
                }

            } catch (Exception e) {
                // Exceptions are dropped; errorCode keeps its value, and finish reports it.
                e.getLocalizedMessage();
            } finally {
                // must make sure this gets done regardless
                releaseStorage();
            }
        }

        @Override
        public void finish(Listener listener) {
            if (listener != null) {
                listener.onVenueDataDownloaded(venueInfo, errorCode);
            }
        }

    }


    /**
     * Tokenizes a json authorization result
     *
     */
    private class AuthorizationTokenizer implements Tokenizer {
        private VenueMaps outer = VenueMaps.this;

        /**
         * Parses the signature and passes it on as the policy
         */
        @Override
        public void parse(byte[] data) {
            try {
                String responseText = new String(data, "UTF8");

                JSONTokener jsonTokener = new JSONTokener(responseText);

                JSONObject jo = new JSONObject(jsonTokener);
                String signedQS = jo.getString("SignedQueryString");
                JSONObject st = jo.getJSONObject("SignatureTokens");

                String signedQuery = signedQS.toString();
                String appId = st.getString("app_id");
                String appCode = st.getString("app_code");
                String keyPairId = st.getString("Key-Pair-Id");
                String policy = st.getString("Policy");
                String signature = st.getString("Signature");
                String expiresStr = jo.getString("Expires");

                // the trailing 'Z' marks the time as UTC
                SimpleDateFormat expiresFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                expiresFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date expires = expiresFormat.parse(expiresStr);

                // Every key read above must be present. A missing key or an unparsable Expires
                // value ends in the catch blocks, and no new policy is set.
                VenueMaps2DImpl.getInstance().setPolicy(signedQuery, policy, signature, keyPairId,
                        appId, appCode, expires);

            } catch (ParseException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }


        @Override
        public void finish(Listener listener) {

            // The result comes from isAuthorized(), not from whether this response parsed, so an
            // earlier valid policy still reports NONE.
            if (listener != null) {
                listener.onVenueServiceAuthorized(
                        outer.isAuthorized() ? Listener.ErrorCode.NONE
                                : Listener.ErrorCode.UNKNOWN_ERROR);
            }
        }
    }

    /**
     * Do an asynchronous download of one of the buildings off the backend.
     * <p/>
     * This is encapsulated within an AsyncTask. The amount of data downloaded
     * is largely dependent upon the venue.
     */
    private static class BuildingDownloadTask extends AsyncTask<Void, Void, Void> {

        /**
         * The method of parsing and inserting the data into the proper storage
         * area. The tokenizer is passed in from the outer class.
         */
        private Tokenizer tokenizer = null;

        /**
         * The url to download the data from
         */
        private String url = null;

        /**
         * Listens to the results of the asynchronous parse
         */
        private Listener listener = null;

        public BuildingDownloadTask(Tokenizer tokenizer, String url, Listener listener) {
            this.tokenizer = tokenizer;

            // append the resource path to the url
            this.url = url;
            // The resource path from VenueMaps2DImpl is appended as is to every download URL.
            this.url += VenueMaps2DImpl.getInstance().getResourcePath();

            this.listener = listener;
        }

        /**
         * Performs an http get request for a url, then processes the result
         * in the background.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // The client is closed in the finally block on every path.
            AndroidHttpClient client = AndroidHttpClient.newInstance("Android-NLP");

            HttpGet get = new HttpGet(url);

            try {
                // send the GET request and grab the resulting entity/data
                HttpResponse response = client.execute(get);

                // Any status other than 200 skips parsing without an exception.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();

                    if (entity != null) {
                        InputStream is = entity.getContent();
                        // The body is always read as gzip. If it is not gzip, the IOException is
                        // caught below and the request is aborted without calling the tokenizer.
                        GZIPInputStream gzipInput = new GZIPInputStream(
                                new BufferedInputStream(is));

                        // read from the stream
                        ByteArrayOutputStream out = null;
                        byte[] data = null;

                        try {
                            out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[2048];
                            int count = 0;

                            // The whole decompressed body is buffered first, so parse is called
                            // once with the complete response.
                            while ((count = gzipInput.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }

                            // grab the data
                            data = out.toByteArray();
                        } finally {
                            // These closes run even if reading failed. In that case the exception
                            // skips the parse call below.
                            gzipInput.close();
                            entity.consumeContent();

                            if (is != null) {
                                is.close();
                            }

                            if (out != null) {
                                out.close();
                            }
                        }

                        // parse the contents
                        tokenizer.parse(data);
                    }
                }
            } catch (RuntimeException r) {
                // Rethrown rather than swallowed, so doInBackground ends with the exception and
                // onPostExecute is not run; the listener then gets no callback for this download.
                throw r;
            } catch (Exception e) {
                // if we got another exception, we should simply abort
                get.abort();
            } finally {
                if (client != null) {
                    client.close();
                }
            }

            return null;
        }

        /**
         * Executes at the end, after the parsing has been done.
         */
        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, so the Listener callbacks from downloads arrive
            // there.
            tokenizer.finish(listener);
        }
    }

    /**
     * Used to perform authorization against the backend
     * service
     *
     */
    private static class VenueAuthorizationTask extends AsyncTask<Void, Void, Void> {

        /**
         * The method of parsing and inserting the data into the proper storage
         * area. The tokenizer is passed in from the outer class.
         */
        private Tokenizer tokenizer = null;

        /**
         * The url to download the data from
         */
        private String url = null;

        /**
         * Listens to the results of the asynchronous parse
         */
        private Listener listener = null;

        /**
         * Simple constructor that sets all of the important information
         */
        public VenueAuthorizationTask(Tokenizer tokenizer, String url, Listener listener) {
            this.tokenizer = tokenizer;
            this.url = url;
            this.listener = listener;
        }


        /**
         * Performs an http get request for a url, then processes the result
         * in the background.
         */
        @Override
        protected Void doInBackground(Void... params) {
            AndroidHttpClient client = AndroidHttpClient.newInstance("Android-NLP");

            HttpGet get = new HttpGet(url);

            BufferedInputStream is = null;

            try {
                // send the GET request and grab the resulting entity/data
                HttpResponse response = client.execute(get);

                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();

                    if (entity != null) {
                        is = new BufferedInputStream(entity.getContent());

                        // read from the stream
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // This is only the chunk size for copying; the response may be of any
                        // length.
                        byte[] buffer = new byte[8196];
                        int count = 0;

                        while ((count = is.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }

                        // parse the contents
                        tokenizer.parse(out.toByteArray());

                    }
                }
            } catch (Exception e) {
                // if we got another exception, we should simply abort
                get.abort();
            } finally {
                if (client != null) {
                    client.close();
                }

                if (is != null) {
                    // close the input stream
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }

            return null;
        }


        /**
         * Executes at the end, after the parsing has been done.
         */
        @Override
        protected void onPostExecute(Void result) {
            tokenizer.finish(listener);
        }
    }

    /**
     * Downloads all of the currently available venues.
     * <p/>
     * This will invalidate all previous data and replace it with the new values
     * at the back-end. If no errors have occurred, then
     * onCoverageDownloaded(Listener.ErrorCode) is called as the last result.
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public final Listener.ErrorCode refreshVenues(Listener listener) {
        // Both checks come before anything is cleared, so a refused refresh keeps the stored
        // coverage.
        if (!this.isAuthorized()) {
            // if we're currently not authorized, then we don't do anything
            return Listener.ErrorCode.NOT_AUTHORIZED;
        }
        if (!MapEngine.isOnlineEnabled()) {
            return Listener.ErrorCode.NETWORK_COMMUNICATION;
        }
        // prepare the database to drop everything
        acquireStorage();
        // Stored venues and cached venues are dropped before the download starts, so they are gone
        // even if the download fails.
        storage.clearAllVenues();
        releaseStorage();

        // also clear all of the venues from the cache --
        venueCache.clear();

        // select a random subdomain
        int subdomain = new Random().nextInt(3) + 1;

        // pull all venues from the backend
        String curURL = String
                .format("https://static-%d.venue.maps.api.here.com/1/models-full/index_bb.json.gz",
                        subdomain);

        // create the task to parse all of the venues
        BuildingDownloadTask task = new BuildingDownloadTask(new VenueListTokenizer(), curURL,
                listener);
        // The host number in the URL is random in the range 1 to 3, because nextInt(3) gives 0 to
        // 2 and one is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

        // NONE only means the download was started; the real result comes through
        // onCoverageDownloaded.
        return Listener.ErrorCode.NONE;
    }


    /**
     * Downloads the data for an individual venue
     * <p/>
     * Download the individual data for a venue. Once this is done, the contents
     * should be stored within the VenueMaps internal database. Any response is
     * provided using onVenueDataDownloaded(VenueInfo, Listener.ErrorCode).
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public final Listener.ErrorCode downloadVenue(VenueInfo venue, Listener listener) {
        // if not authorized, then we really can't do anything
        if (!this.isAuthorized()) {
            return Listener.ErrorCode.NOT_AUTHORIZED;
        }

        // filter out network problems
        if (!MapEngine.isOnlineEnabled()) {
            return Listener.ErrorCode.NETWORK_COMMUNICATION;
        }

        // select a random subdomain
        int subdomain = new Random().nextInt(3) + 1;

        // build the url of the venue data
        String curURL = String.format("https://static-%d.venue.maps.api.here.com/1/models-full/%s.json.gz",
                subdomain, venue.getName());

        // The venue name is placed into the URL path as is, on a random host numbered 1 to 3.
        BuildingDownloadTask task = new BuildingDownloadTask(new VenueTokenizer(venue), curURL,
                listener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

        // NONE only means the download was started; the real result comes through
        // onVenueDataDownloaded.
        return Listener.ErrorCode.NONE;
    }



}
