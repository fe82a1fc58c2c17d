/*
 * Builds analytics events that carry an extra "sad" attribute with ESearch logging JSON, alongside
 * plain wrappers for search request, service and zoom events. The search request event asks the
 * SearchApi logging service for a request/response object and attaches its JSON. The response
 * events attach the response JSON of an object passed in. Most other events attach createItemJson
 * output with type "requestitem" and role "user.pdc", and they substitute "UNDEFINED_PAYLOAD" for
 * a null payload. Those item events share one lazily fetched service reference in searchService.
 */
package com.here.search;

import android.os.Parcel;
import android.util.Log;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.search.ESearchEvent;
import com.here.components.search.api.ESearchLoggingRequestResponse;
import com.here.components.search.api.ESearchLoggingScope;
import com.here.components.search.api.ESearchLoggingService;
import com.here.components.search.api.SearchApi;
import com.here.components.search.api.interfaces.ESearchLoggingRoles;
import com.here.components.search.api.interfaces.ESearchLoggingTypes;

import org.json.JSONObject;

/**
 * Analytics events extended with the "sad" field, which carries the ESearch logging data.
 */
public class ESearchAnalyticsEvent {

    public static final String TAG = ESearchAnalyticsEvent.class.getSimpleName();

    /**
     * Filled from SearchApi.getInstance().loggingService by the first item event that needs it and
     * reused afterwards. createRequestResponse calls read the service from SearchApi each time
     * instead.
     */
    private static ESearchLoggingService searchService;

    /**
     * Parceled as the ordinal followed by the string; toString returns the lowercase value, so
     * REQUESTITEM gives "requestitem".
     */
    private static enum LoggingTypes implements ESearchLoggingTypes {

        UNDEFINED("undefined"),
        REQUEST("request"),
        RESPONSE("response"),
        REQUESTITEM("requestitem");

        private final String value;

        LoggingTypes(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
            dest.writeString(this.value);
        }
    }

    /**
     * Uses the same parcel layout as LoggingTypes: the ordinal, then the value.
     */
    private static enum LoggingRoles implements ESearchLoggingRoles {

        UNDEFINED("undefined"),
        USER_SEARCH("user.search"),
        USER_SUGGESTION("user.suggestion"),
        USER_PDC("user.pdc");

        private final String value;

        LoggingRoles(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
            dest.writeString(value);
        }
    }

    /**
     * getValue returns the label handed to the analytics event; for example, SEARCH gives
     * "SearchForResults".
     */
    public enum SearchOrigin {
        UNDEFINED("Undefined"),
        SEARCH("SearchForResults"),
        SEARCH_TYPEAHEAD("SearchTypeAhead"),
        LOCATION_TYPEAHEAD("LocationTypeAhead");

        private final String value;

        private SearchOrigin(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    public static final class SearchRequestEvent extends AnalyticsEvent.SearchRequest {

        public SearchRequestEvent(AnalyticsEvent.SearchCategory category, SearchOrigin searchTrigger,
                String displayedRequestEntry, int minimalZoom,
                int maximumZoom, AnalyticsEvent.SearchRequest.SearchKind searchKind) {
            // The origin is passed on as its label string, so a null searchTrigger throws here.
            super(category, searchTrigger.getValue(), displayedRequestEntry, minimalZoom, maximumZoom, searchKind);
        }
    }

    public static final class SadInPalmSearchRequestEvent extends ESearchEvent {

        private static final LoggingTypes REQUEST_TYPE = LoggingTypes.REQUEST;
        private final static ESearchLoggingScope DEFAULT_SCOPE = ESearchLoggingScope.SEARCH;

        /**
         * Derived from the trigger in the constructor.
         */
        private LoggingRoles role;
        private final ESearchLoggingRequestResponse requestResponse;

        public enum SearchCopySource {
            HISTORY("history"),
            SUGGESTION("suggestion"),
            CATEGORY("category");

            private final String value;

            private SearchCopySource(String value) {
                this.value = value;
            }

            public final String getValue() {
                return value;
            }
        }

        public SadInPalmSearchRequestEvent(SearchOrigin searchTrigger, String requestId, SearchCopySource searchCopySource,
                String debugTag) {
            super("SadInPalmSearchRequest");
            // The "copied" attribute is added only when a copy source is given.
            if (searchCopySource != null) {
                super.addAttribute("copied", searchCopySource.getValue());
            }
            super.addAttribute("source", debugTag);
            super.addAttribute("hereKind", "Search");
            // Both typeahead origins map to the suggestion role; UNDEFINED or a null trigger falls
            // through to the UNDEFINED role.
            if (searchTrigger == SearchOrigin.SEARCH) {
                role = LoggingRoles.USER_SEARCH;
            } else if (searchTrigger == SearchOrigin.SEARCH_TYPEAHEAD) {
                role = LoggingRoles.USER_SUGGESTION;
            } else if (searchTrigger == SearchOrigin.LOCATION_TYPEAHEAD) {
                role = LoggingRoles.USER_SUGGESTION;
            } else {
                role = LoggingRoles.UNDEFINED;
            }
            // Without a request id, the overload without an id is used; otherwise the given id is
            // passed to the service.
            if (requestId == null) {
                requestResponse = SearchApi.getInstance().loggingService.createRequestResponse(REQUEST_TYPE, role, DEFAULT_SCOPE);
            } else {
                requestResponse = SearchApi.getInstance().loggingService.createRequestResponse(REQUEST_TYPE, role, DEFAULT_SCOPE, requestId);
            }
            // The request JSON is attached to the event, and the object itself is kept for
            // getRequestResponse.
            super.addAttribute("sad", requestResponse.toJson());
        }

        public final ESearchLoggingRequestResponse getRequestResponse() {
            return requestResponse;
        }


    }

    public static final class SadInPalmSearchResponseEvent extends ESearchEvent {

        protected final ESearchLoggingRequestResponse loggingData;

        public SadInPalmSearchResponseEvent(ESearchLoggingRequestResponse loggingData) {
            super("SadInPalmSearchResponse");

            this.loggingData = loggingData;

            // A null argument is still stored; an error is logged, and the event then has no "sad"
            // attribute.
            if (loggingData == null) {
                Log.e(TAG, "SearchResultReturned event created with empty logging data!!");
            } else {
                // Uses the response form of the JSON, whereas the request event uses toJson.
                super.addAttribute("sad", loggingData.toResponseJson());
            }

        }

    }

    public static final class SadInPalmActionEvent extends AnalyticsEvent.ActionEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmActionEvent(AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(category, event, label);
            // Uses the cached service and fetches it once if it is unset; a null jsonSad becomes
            // "UNDEFINED_PAYLOAD".
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmInteractionEvent extends AnalyticsEvent.InteractionEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmInteractionEvent(AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(category, event, label);
            // Same "sad" construction as SadInPalmActionEvent.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmSelectionEvent extends AnalyticsEvent.SelectionEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmSelectionEvent(AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(category, event, label);
            // Same "sad" construction as SadInPalmActionEvent.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmLabeledEvent extends AnalyticsEvent.LabeledEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmLabeledEvent(AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(category, event, label);
            // Same "sad" construction as SadInPalmActionEvent.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmTriggeredEvent extends AnalyticsEvent.TriggeredEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmTriggeredEvent(AnalyticsEvent.TriggeredEvent.Trigger trigger, AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(trigger, category, event, label);
            // Same "sad" construction as SadInPalmActionEvent, on top of the trigger passed to the
            // superclass.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmPlaceDetailViewEvent extends ESearchEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public static enum PlaceDetailSource {
            DRAWER("drawer"),
            MAP("map"),
            SWIPE("swipe"),
            UNKNOWN("unknown");

            private final String value;

            private PlaceDetailSource(String value) {
                this.value = value;
            }

            public final String getValue() {
                return value;
            }
        }

        public SadInPalmPlaceDetailViewEvent(PlaceDetailSource source, String jsonSad) {
            super("SadInPalmPlaceDetailView");
            // The item JSON is built first; source must not be null, because getValue is called on
            // it.
            JSONObject json = (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE);
            super.addAttribute("source", source.getValue());
            super.addAttribute("sad", json);
        }
    }

    public static final class SadInPalmPlaceDetailRequestEvent extends ESearchEvent {

        private final ESearchLoggingRequestResponse requestResponse;
        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;
        private final static ESearchLoggingScope DEFAULT_SCOPE = ESearchLoggingScope.SEARCH;

        public SadInPalmPlaceDetailRequestEvent(String requestId) {
            super("SadInPalmPlaceDetailRequest");

            // This request/response object is used only by getRequestResponse. The "sad" attribute
            // is item JSON built from the request id, not from this object.
            requestResponse = SearchApi.getInstance().loggingService.createRequestResponse(DEFAULT_TYPE, DEFAULT_ROLE, DEFAULT_SCOPE);
            // A null id is replaced before the item JSON is built.
            requestId = requestId == null ? "UNDEFINED_PAYLOAD" : requestId;
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).
                    createItemJson(requestId, DEFAULT_TYPE, DEFAULT_ROLE));
        }

        public final ESearchLoggingRequestResponse getRequestResponse() {
            return requestResponse;
        }
    }

    public static final class SadInPalmPlaceDetailResponseEvent extends ESearchEvent {

        protected final ESearchLoggingRequestResponse loggingData;

        public SadInPalmPlaceDetailResponseEvent(ESearchLoggingRequestResponse loggingData) {
            super("SadInPalmPlaceDetailResponse");

            this.loggingData = loggingData;

            // A null argument is still stored; an error is logged, and the event then has no "sad"
            // attribute.
            if (this.loggingData == null) {
                Log.e(TAG, "SadInPalmPlaceDetailResponse event created with empty logging data!!");
            } else {
                super.addAttribute("sad", this.loggingData.toResponseJson());
            }
        }

    }

    public static final class SadInPalmPlaceSelectEvent extends ESearchEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmPlaceSelectEvent(String requestId) {
            super("SadInPalmPlaceSelect");
            // The request id itself is the item payload here, with "UNDEFINED_PAYLOAD" used when
            // it is null.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((requestId == null ? "UNDEFINED_PAYLOAD" : requestId), DEFAULT_TYPE, DEFAULT_ROLE));
        }

    }

    public static final class SadInPalmEventWithItem extends AnalyticsEvent.ItemEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmEventWithItem(AnalyticsEvent.EventCategory category, String event, String item, String jsonSad) {
            super(category, event, item);
            // Same "sad" construction as SadInPalmActionEvent, with the item passed to the
            // superclass.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }

    }

    public static final class SadInPalmEventWithName extends AnalyticsEvent.NamedEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmEventWithName(String eventName, AnalyticsEvent.EventCategory category, String event, String label, String jsonSad) {
            super(eventName, category, event, label);
            // Same "sad" construction as SadInPalmActionEvent, with the event name passed to the
            // superclass.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    public static final class SadInPalmEventWithSource extends AnalyticsEvent.SourceEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        public SadInPalmEventWithSource(AnalyticsEvent.SourceEvent.Kind kind, String label, String item, String jsonSad) {
            super(kind, label, item);
            // Same "sad" construction as SadInPalmActionEvent, with the source kind passed to the
            // superclass.
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    /**
     * Plain pass-through to AnalyticsEvent.ServiceEvent with no "sad" attribute.
     */
    public static final class ServiceEvent extends AnalyticsEvent.ServiceEvent {
        /**
         * Constructs event for logging purposes.
         *
         * @param category The parent analytics event category.
         * @param event The event name or position
         * @param label The label of the event
         * @param eventValue The value to be assigned to the event.
         * @param trigger What caused the event to occur.
         * @param role What role is the user playing or purpose of the event.
         */
        public ServiceEvent(AnalyticsEvent.EventCategory category, String event, String label, int eventValue, AnalyticsEvent.ServiceEvent.Trigger trigger, String role) {
            super(category, event, label, eventValue, trigger, role);
        }
    }

    public static final class PlaceDetailEvent extends AnalyticsEvent.PlaceDetailEvent {

        private static final LoggingTypes DEFAULT_TYPE = LoggingTypes.REQUESTITEM;
        private static final LoggingRoles DEFAULT_ROLE = LoggingRoles.USER_PDC;

        /**
         * Constructs event for logging purposes.
         *
         * @param category The parent analytics event category.
         * @param event The event name or position
         * @param jsonSad payload for the "sad" field; "UNDEFINED_PAYLOAD" is used if null
         */
        public PlaceDetailEvent(AnalyticsEvent.EventCategory category, String event, String jsonSad) {
            super(category, event);
            super.addAttribute("sad", (searchService != null ? searchService :
                    (searchService = SearchApi.getInstance().loggingService)).createItemJson((jsonSad == null ? "UNDEFINED_PAYLOAD" : jsonSad), DEFAULT_TYPE, DEFAULT_ROLE));
        }
    }

    /**
     * Plain pass-through to AnalyticsEvent.ZoomEvent with no "sad" attribute.
     */
    public static final class ZoomEvent extends AnalyticsEvent.ZoomEvent {
        public ZoomEvent(int fromZoom, int toZoom, AnalyticsEvent.ZoomEvent.Trigger trigger) {
            super(fromZoom, toZoom, trigger);
        }
    }

}
