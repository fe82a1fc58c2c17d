/*
 * Answers a GetPlaces service command by reading its "params" object, waiting for app
 * initialization, then running one of four lookups: free text search, reverse geocoding, place
 * lookup by id, or public transport station search. Each lookup's result is turned into PlaceData
 * entries, the shared PlaceDataCache is refilled with the matching LocationPlaceLink objects, and
 * the serialized GetPlacesCommand JSON goes to the caller's callback. After parameter parsing,
 * failures go through returnError, which reports COMMUNICATION_OFFLINE instead of ERROR when the
 * network is down. With a null callback, results are built but nothing is delivered.
 */
package com.here.components.sap;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ExtendedAttribute;
import com.here.android.mpa.search.ImageMedia;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.PlaceRequest;
import com.here.components.core.AppInitManager;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.Category;
import com.here.components.data.ContactDetailIfc;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.data.PlaceForeignId;
import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceImpl;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.network.NetworkManager;
import com.here.components.sap.GetPlacesCommand.GetPlacesCommandParameters;
import com.here.components.search.SearchDataStore;
import com.here.components.search.SearchResultSet;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitDataProvider;
import com.here.utils.annotations.SuppressFBWarnings;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlacesOperation extends ServiceOperation {

    @NonNull
    public final Context m_context;
    /**
     * Cleared and refilled by each add*ToPlaceData call, so it holds only the links of the latest
     * answer; each sent PlaceData carries the hashCode of the link stored here.
     */
    @NonNull
    public final PlaceDataCache m_cache;

    public static final String LOG_TAG = "GetPlacesOperation";

    public GetPlacesOperation(@NonNull Context context, @NonNull PlaceDataCache cache) {
        m_context = context;
        m_cache = cache;
    }

    @Override
    public void handle(@NonNull JSONObject commandObject, @Nullable OnOperationCompleted callback) {
        // Parsed before initialization so a command without usable params fails at once, without
        // waiting for the app to start; the same object is used for both the error and the success
        // path.
        final GetPlacesCommandParameters paramsForError =
                parseGetPlacesCommandParameters(commandObject);

        if (paramsForError == null) {
            // Uses getErrorResult without params, since there are none to echo back.
            JSONObject jsonObject = new GetPlacesCommand(ServiceCommandResultCode.ERROR).getErrorResult();
            if (callback != null) {
                callback.onCompleted(jsonObject);
            }
            return;
        }

        // Any state other than INITIALIZED answers with an error, which still checks connectivity.
        initializeApplication(m_context, status -> {
            if (status == AppInitManager.InitState.INITIALIZED) {
                handleSearchRequest(paramsForError, callback);
            } else {
                returnError(paramsForError, callback);
            }
        });
    }

    private void handleSearchRequest(@NonNull final GetPlacesCommandParameters params,
                                     @Nullable final OnOperationCompleted callback) {
        Location pos = params.getLocation();
        String query = params.getQuery();
        PlacesSearchMode mode = params.getMode();
        String source = params.getSource();
        GeoCoordinate geoCoordinate;

        // UNKNOWN is the first request: both query and position are required, and a query that
        // parses as a coordinate pair switches to reverse geocoding instead of text search.
        if (mode == PlacesSearchMode.UNKNOWN) {
            // first attempt: free text search
            if (query == null || pos == null) {
                returnError(params, callback);
                return;
            }

            geoCoordinate = parseGeoCoordinate(query);
            if (geoCoordinate == null) {
                performSearch(params, callback, pos, query);
            } else {
                performReverseGeocoding(params, callback, geoCoordinate);
            }
        } else {
            // repetition explicitly with search mode
            switch (mode) {
                case PLACE_LOOKUP:
                    performPlaceLookup(params, callback, source, query);
                    break;
                case SEARCH:
                    performSearch(params, callback, pos, query);
                    break;
                case REVERSE_GEOCODING:
                    geoCoordinate = new GeoCoordinate(pos.getLatitude(),
                            pos.getLongitude());
                    performReverseGeocoding(params, callback, geoCoordinate);
                    break;
                case PT_STATION_SEARCH:
                    performPTStationSearch(params, callback, new GeoCoordinate(
                            pos.getLatitude(), pos.getLongitude()));
                    break;
                default:
                    returnError(params, callback);
                    break;
            }

        }

    }

    private void returnError(@NonNull GetPlacesCommandParameters params,
                             @Nullable OnOperationCompleted callback) {
        // Defaults to ERROR and only reports COMMUNICATION_OFFLINE when NetworkManager says there
        // is no connection, so a client can tell network loss from other failures.
        ServiceCommandResultCode resultCode = ServiceCommandResultCode.ERROR;

        if (!NetworkManager.getInstance().isConnected()) {
            resultCode = ServiceCommandResultCode.COMMUNICATION_OFFLINE;
        }

        returnError(params, callback, resultCode);
    }

    /**
     * Returns null unless the input splits on commas into exactly 2 or 4 parts that parse as a
     * valid coordinate. For example, "12.5,13.25" gives parts "12.5" and "13.25", while
     * "12,5,13,25" is rejoined as "12.5" and "13.25"; three parts, or a single number, yield null.
     */
    @Nullable
    private GeoCoordinate parseGeoCoordinate(@NonNull String input) {
        String latVal = null;
        String lonVal = null;

        double lat;
        double lon;

        String[] coordinate;

        GeoCoordinate coordinateResult = null;

        coordinate = input.split(",");
        if (coordinate.length == 2) {
            // Standard search query in the format x,y // i.e. 12.34567,23.45678
            // or 12.34567, 23.45678
            latVal = coordinate[0];
            lonVal = coordinate[1];
        } else if (coordinate.length == 4) {
            // Coordinates with comma as decimal separator in the format x,y,x,y // e.g. 12,34567,23,45678
            latVal = coordinate[0] + "." + coordinate[1];
            lonVal = coordinate[2] + "." + coordinate[3];
        }

        // Double.parseDouble ignores surrounding whitespace, so "12.5, 13.25" with a space after
        // the comma still parses.
        if (latVal != null && lonVal != null) {
            try {
                lat = Double.parseDouble(latVal);
                lon = Double.parseDouble(lonVal);

                coordinateResult = new GeoCoordinate(lat, lon);
                // Numbers that parse but fall outside the range GeoCoordinate accepts are
                // discarded, so such a query falls back to a text search.
                if (!coordinateResult.isValid()) {
                    coordinateResult = null;
                }

            } catch (NumberFormatException e) {
            }
        }

        // Null here covers both wrong part counts and non-numeric parts, because the
        // NumberFormatException is swallowed.
        return coordinateResult;
    }

    /**
     * Performs a text search around the given position
     */
    private void performSearch(@NonNull GetPlacesCommandParameters params,
                               @Nullable OnOperationCompleted callback,
                               @NonNull Location pos, @NonNull String query) {
        // The store may not be registered; that case answers with an error instead of searching.
        SearchDataStore searchDataStore
                = DataStoreProvider.getStore(SearchDataStore.STORE);

        if (searchDataStore != null) {
            SearchDataStore.SearchOptions options = new SearchDataStore.SearchOptions();
            options.m_searchCenter = new GeoCoordinate(pos.getLatitude(), pos.getLongitude());

            // Runs asynchronously; any error code other than NONE becomes an error answer,
            // otherwise every returned link is converted.
            searchDataStore.search(query, options, (resultSet, errorCode) -> {
                if (!errorCode.equals(ErrorCode.NONE)) {
                    returnError(params, callback);
                    return;
                }
                addSearchResultsToPlaceData(resultSet, params, callback);
            });
        } else {
            returnError(params, callback);
        }
    }

    private void performReverseGeocoding(@NonNull GetPlacesCommandParameters params,
                                         @Nullable OnOperationCompleted callback,
                                         @NonNull GeoCoordinate pos) {
        // The resolver's connectivity mode follows the user setting read at this moment.
        LocationPlaceLinkResolver resolver = getLocationPlaceLinkResolver();

        resolver.execute(pos, (place, errorCode) -> {
            if (!errorCode.equals(ErrorCode.NONE)) {
                returnError(params, callback);
            } else {
                SearchResultSet searchResultSet;
                // A successful lookup with no place gives an empty result set, so the client
                // receives success with an empty place list rather than an error.
                if (place != null) {
                    searchResultSet = new SearchResultSet(place);
                } else {
                    searchResultSet = new SearchResultSet();
                }
                addSearchResultsToPlaceData(searchResultSet, params, callback);
            }
        });
    }

    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private void performPlaceLookup(@NonNull GetPlacesCommandParameters params,
                                    @Nullable OnOperationCompleted callback,
                                    @Nullable String source,
                                    @NonNull String placeID) {

        // An empty id cannot be looked up and is rejected before any request is made.
        if (placeID.isEmpty()) {
            returnError(params, callback);
            return;
        }
        if (source == null) {
            // Without a source the id is treated as a "pvid" id.
            source = "pvid";
        }

        // The request uses the source and id fields of the PlaceForeignId, not the raw arguments.
        PlaceForeignId foreignId = PlaceForeignId.create(placeID, source);

        String objectSource = foreignId.source;
        String objectId = foreignId.foreignId;

        final PlaceRequest request = getPlaceRequest(objectSource, objectId);
        // Asks for images at the same size in both dimensions.
        request.addImageDimensions(PlaceDetailImageData.GEAR_S3_IMAGE_SIZE, PlaceDetailImageData.GEAR_S3_IMAGE_SIZE);

        request.execute((place, errorCode) -> {
            if (errorCode.equals(ErrorCode.NONE)) {
                addPlaceLookupResultsToPlaceData(new PlaceImpl(place), params, callback);
            } else {
                returnError(params, callback);
            }
        });
    }

    private void performPTStationSearch(@NonNull GetPlacesCommandParameters params,
                                        @Nullable OnOperationCompleted callback,
                                        @NonNull GeoCoordinate location) {

        // Unlike the other lookups this runs synchronously on the calling thread, through a fresh
        // GetPtStationDeparturesOperation.
        TransitDataProvider transitDataProvider = new TransitDataProvider();
        GetPtStationDeparturesOperation getPtStationDeparturesOperation =
                getPtStationDeparturesOperation(m_context, transitDataProvider);

        // Only the location identifies the station here; the first two arguments are left null and
        // empty.
        StationInfo stationInfo = getPtStationDeparturesOperation.getStationInfo(null, "", location);

        if (stationInfo == null) {
            returnError(params, callback);
            return;
        }

        // A station without an id is rejected, since that id becomes the place id sent to the
        // client.
        if (TextUtils.isEmpty(stationInfo.id)) {
            returnError(params, callback);
            return;
        }

        addPtStationResultToPlaceData(stationInfo, params, callback);
    }

    private void addSearchResultsToPlaceData(@NonNull SearchResultSet resultSet,
                                             @NonNull GetPlacesCommandParameters params,
                                             @Nullable OnOperationCompleted callback) {
        List<PlaceData> placeDataList = new LinkedList<PlaceData>();

        PlaceDataCache cache = m_cache;
        // Cleared even when the result set is empty, so stale links never survive a new answer.
        cache.clear();
        for (LocationPlaceLink place : resultSet.links) {
            // Null links are skipped, so the list may be shorter than the result set.
            if (place != null) {
                PlaceData placeData = getPlaceData(place);
                cache.add(place);
                placeData.setHashcode(place.hashCode());
                placeDataList.add(placeData);
            }
        }

        GetPlacesCommand cmd = new GetPlacesCommand(params);
        cmd.setPlaceData(placeDataList);

        // With a null callback, or when serialization throws, control falls through to
        // returnError; with a null callback that call delivers nothing either.
        if (callback != null) {
            try {
                callback.onCompleted(cmd.toJson());
                return;
            } catch (JSONException e) {
            }
        }

        returnError(params, callback);
    }


    private void addPlaceLookupResultsToPlaceData(@NonNull PlaceIfc place,
                                                  @NonNull GetPlacesCommandParameters params,
                                                  @Nullable OnOperationCompleted callback) {

        List<PlaceData> placeDataList = new LinkedList<PlaceData>();

        PlaceDataCache cache = m_cache;
        cache.clear();
        // Unlike search results, a lookup also gets a PlaceDetailData with contacts, opening hours
        // and images.
        if (place != null) {
            LocationPlaceLink converted = getLocationPlaceLinkFromPlace(place);
            if (converted != null) {
                PlaceData placeData = getPlaceData(converted);
                cache.add(converted);
                placeData.setHashcode(converted.hashCode());
                PlaceDetailData detailData = getPlaceDataDetail(place);
                placeData.setPlaceDetails(detailData);
                placeDataList.add(placeData);
            }
        }

        GetPlacesCommand cmd = new GetPlacesCommand(params);
        cmd.setPlaceData(placeDataList);

        if (callback != null) {
            try {
                callback.onCompleted(cmd.toJson());
                return;
            } catch (JSONException e) {
            }
        }

        returnError(params, callback);
    }


    private void addPtStationResultToPlaceData(@NonNull StationInfo station,
                                               @NonNull GetPlacesCommandParameters params,
                                               @Nullable OnOperationCompleted callback) {

        List<PlaceData> placeDataList = new LinkedList<PlaceData>();

        PlaceDataCache cache = m_cache;
        cache.clear();
        if (station != null) {
            LocationPlaceLink converted = getLocationPlaceLinkFromPtStation(station);
            if (converted != null) {
                // The link is built only from coordinates, name and address, so the station id is
                // set afterwards and replaces any id getPlaceData copied.
                PlaceData placeData = getPlaceData(converted);
                placeData.setPlaceId(station.id);
                cache.add(converted);
                placeData.setHashcode(converted.hashCode());
                placeDataList.add(placeData);
            }
        }

        GetPlacesCommand cmd = new GetPlacesCommand(params);
        cmd.setPlaceData(placeDataList);

        if (callback != null) {
            try {
                callback.onCompleted(cmd.toJson());
                return;
            } catch (JSONException e) {
            }
        }

        returnError(params, callback);
    }


    /**
     * Copies only fields that are present; the position is always set, and stays at the Location
     * defaults when the link has no coordinate.
     */
    @NonNull
    private PlaceData getPlaceData(@NonNull LocationPlaceLink place) {
        PlaceData placeData = new PlaceData();

        String name = place.getName();
        if (name != null) {
            placeData.setTitle(name);
        }

        Location geoPosition = new Location("");
        GeoCoordinate coordinate = place.getPosition();
        if (coordinate != null) {
            geoPosition.setLatitude(coordinate.getLatitude());
            geoPosition.setLongitude(coordinate.getLongitude());
            geoPosition.setAltitude(coordinate.getAltitude());
        }
        placeData.setPosition(geoPosition);

        String id = place.getId();
        if (id != null) {
            placeData.setPlaceId(id);
        }

        String categoryId = place.getCategoryId();
        if (categoryId != null) {
            placeData.setCategoryId(categoryId);
        }

        String address = place.addressText;
        if (address != null) {
            placeData.setAddressText(address);
        }

        return placeData;
    }


    /**
     * Contacts are sorted by type, compared ignoring case: "email", "phone", and "www" or
     * "website"; other types are dropped, and a website value that URI.create rejects is skipped.
     * Each list is set only when it has entries.
     */
    @NonNull
    private PlaceDetailData getPlaceDataDetail(@NonNull PlaceIfc place) {
        PlaceDetailData placeData = new PlaceDetailData();

        if (!place.getContacts().isEmpty()) {
            List<String> phoneNumbers = new ArrayList<>();
            List<String> emails = new ArrayList<>();
            List<URI> websites = new ArrayList<>();

            for (ContactDetailIfc contact : place.getContacts()) {
                String type = contact.getType();

                if (type.equalsIgnoreCase("email")) {
                    emails.add(contact.getValue());
                } else if (type.equalsIgnoreCase("phone")) {
                    phoneNumbers.add(contact.getValue());
                } else if (type.equalsIgnoreCase("www")
                        || type.equalsIgnoreCase("website")) {
                    try {
                        websites.add(URI.create(contact.getValue()));
                    } catch (IllegalArgumentException e) {
                    }
                }

            }
            // add collected contacts in data , if any
            if (!phoneNumbers.isEmpty()) {
                placeData.setPhoneNumbers(phoneNumbers);
            }
            if (!emails.isEmpty()) {
                placeData.setEmails(emails);
            }
            if (!websites.isEmpty()) {
                placeData.setWebsites(websites);
            }
        }

        List<ExtendedAttribute> extendedAttributeList = place.getExtendedAttributes();
        if (extendedAttributeList != null) {
            for (ExtendedAttribute extendedAttribute : extendedAttributeList) {
                // Only the "openingHours" attribute is read; if several are non-empty, the last
                // one wins.
                if (extendedAttribute.getId().equals("openingHours")) {
                    String openingHours = extendedAttribute.getText();
                    if (!TextUtils.isEmpty(openingHours)) {
                        placeData.setOpeningHours(openingHours);
                    }
                }
            }
        }

        MediaCollectionPage<ImageMedia> images = place.getImages();
        if (images != null) {
            // Records the total count the server reports, which can exceed the items in this page.
            placeData.setAvailableImages(images.getAvailable());

            String nextImagePage = getActualMediaCollectionPageUrl(images);
            if (!TextUtils.isEmpty(nextImagePage)) {
                placeData.setNextImagePageUrl(nextImagePage);
            }

            List<ImageMedia> imageMediaList = new ArrayList<>();
            // Copied into a list so only a non-empty list is set on the detail data.
            for (ImageMedia item : images.getItems()) {
                imageMediaList.add(item);
            }
            if (!imageMediaList.isEmpty()) {
                placeData.setImages(imageMediaList);
            }
        }

        return placeData;
    }


    private void returnError(@NonNull final GetPlacesCommandParameters params,
                             @Nullable final OnOperationCompleted callback,
                             @NonNull final ServiceCommandResultCode resultCode
    ) {
        // Echoes the original params with the given result code, so the client can tell which
        // request failed.
        JSONObject serviceResult = new GetPlacesCommand(params).getResult(resultCode);
        if (callback != null) {
            callback.onCompleted(serviceResult);
        }
    }

    @Nullable
    private GetPlacesCommandParameters parseGetPlacesCommandParameters(
            @NonNull JSONObject commandObject) {
        GetPlacesCommandParameters params = null;

        // A command without a "params" object, or one fromJson cannot read, returns null and is
        // answered at once with an error.
        JSONObject paramsObject = commandObject.optJSONObject("params");
        if (paramsObject != null) {
            params = GetPlacesCommandParameters.fromJson(paramsObject);
        }

        return params;
    }

    @NonNull
    public String getActualMediaCollectionPageUrl(@NonNull MediaCollectionPage<ImageMedia> page) {
        // The URL comes from the page through Extras rather than from a public MediaCollectionPage
        // getter.
        Extras.MediaCollectionPage extras = new Extras.MediaCollectionPage();
        return extras.getCreateUrl(page);
    }

    @NonNull
    public LocationPlaceLink getLocationPlaceLinkFromPlace(@NonNull PlaceIfc place) {
        return new LocationPlaceLinkFactory(m_context).fromPlace(place);
    }

    @NonNull
    public LocationPlaceLink getLocationPlaceLinkFromPtStation(@NonNull StationInfo station) {

        // Altitude is fixed at 0 since StationInfo has none; the name becomes the title and the
        // address is set separately.
        LocationPlaceLink link = new LocationPlaceLink.Builder(m_context)
                .setCoordinate(new GeoCoordinate(station.latitude, station.longitude, 0))
                .setTitle(station.name)
                .build();
        link.setAddressText(station.address);

        Category category = Category.fromPlaceCategoryId("transport");

        // The "transport" category is applied only if Category knows that id.
        if (category != null) {
            link.category = category;
        }

        return link;
    }

    @NonNull
    public LocationPlaceLinkResolver getLocationPlaceLinkResolver() {
        // Reads AllowOnlineConnection on every call, so a changed setting affects the next
        // request.
        return new LocationPlaceLinkResolver(m_context,
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                        ? Extras.RequestCreator.ConnectivityMode.ONLINE
                        : Extras.RequestCreator.ConnectivityMode.OFFLINE
        );
    }

    @NonNull
    public PlaceRequest getPlaceRequest(String objectSource, String objectId) {
        return new PlaceRequest(objectSource, objectId);
    }

    @NonNull
    public GetPtStationDeparturesOperation getPtStationDeparturesOperation(@NonNull Context context,
                                                                           @NonNull TransitDataProvider
                                                                                   dataProvider) {

        return new GetPtStationDeparturesOperation(context, dataProvider);
    }
}
