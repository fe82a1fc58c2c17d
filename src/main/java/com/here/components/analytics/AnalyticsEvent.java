package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.config.HereComponentsModuleConfigurationProvider;

import java.util.EnumSet;

@SuppressWarnings("checkstyle:abbreviationaswordinname")
public class AnalyticsEvent {

    /**
     * Diagnostic event. Unlike the rest it puts no hereKind property. When a throwable is given,
     * only its message is put, never its class name or stack trace.
     */
    public static class ProbeGeneration extends BaseAnalyticsEvent {
        public ProbeGeneration(@NonNull String tag, @NonNull String message, @Nullable Throwable throwable) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ProbeGeneration");
            put("tag", tag);
            put("message", message);
            // Throwable.getMessage() can return null even when the throwable itself is not null,
            // so this guard does not ensure a non-null value under the throwable key.
            if (throwable != null) {
                put("throwable", throwable.getMessage());
            }
        }
    }

    /**
     * This enum has a single constant, so WaypointEditSuccess and WaypointAddSuccess always put
     * waypointType as Other.
     */
    public enum WaypointType {
        OTHER("Other");
        /**
         * The value is the string passed to put; the constant name is only the Java identifier.
         * The same pattern repeats in every enum below. The constructors read getValue() and never
         * ordinal() or name(), so constants can be reordered or renamed without changing the data.
         * Editing the string does change the data.
         */
        public final String value;
        WaypointType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * This constructor takes no arguments, so every instance carries the same single property.
     */
    public static class WaypointSwapClick extends BaseAnalyticsEvent {
        public WaypointSwapClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSwapClick");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * ConnectionAllowed is the top-level Online/Offline enum. results and keywordLength are put as
     * given, and nothing here bounds them or relates one to the other.
     */
    public static class WaypointSuggestionsShown extends BaseAnalyticsEvent {
        public WaypointSuggestionsShown(ConnectionAllowed connectionAllowed, int results, int keywordLength,
                WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSuggestionsShown");
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("keywordLength", keywordLength);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Same shape as WaypointSuggestionsShown, except that rank replaces connectionAllowed. rank
     * and results are adjacent ints, so swapping them at a call site still compiles.
     */
    public static class WaypointSuggestionShortcutClick extends BaseAnalyticsEvent {
        public WaypointSuggestionShortcutClick(int rank, int results, int keywordLength, WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSuggestionShortcutClick");
            put("rank", rank);
            put("results", results);
            put("keywordLength", keywordLength);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Inside this class the simple name SuggestionType resolves to the nested
     * WaypointSuggestionClick.SuggestionType, because a member type shadows any type of the same
     * name further out. This enum has Category where SuggestionClick.SuggestionType has
     * CurrentLocation, and a constant of one type cannot be passed as the other.
     */
    public static class WaypointSuggestionClick extends BaseAnalyticsEvent {
        public WaypointSuggestionClick(ConnectionAllowed connectionAllowed, SuggestionType suggestionType, int rank,
                int results, int keywordLength, WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSuggestionClick");
            put("connectionAllowed", connectionAllowed.getValue());
            put("suggestionType", suggestionType.getValue());
            put("rank", rank);
            put("results", results);
            put("keywordLength", keywordLength);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }

        /**
         * This is a separate type from SuggestionClick.SuggestionType, even though five of the
         * strings match. Converting between the two needs an explicit mapping.
         */
        public enum SuggestionType {
            FAVORITE("Favorite"), RECENTPLACE("RecentPlace"), TEXTSUGGESTION("TextSuggestion"), CATEGORY("Category"),
            AUTOTEXTSUGGESTION("AutoTextSuggestion"), AUTOPLACE("AutoPlace");
            public final String value;
            SuggestionType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * The payload matches WaypointSuggestionsShown and WaypointSearchResultsShown key for key;
     * only the event name tells them apart.
     */
    public static class WaypointSearchTriggered extends BaseAnalyticsEvent {
        public WaypointSearchTriggered(ConnectionAllowed connectionAllowed, int results, int keywordLength,
                WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSearchTriggered");
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("keywordLength", keywordLength);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * The keys and their order are the same as in WaypointSearchTriggered. The difference is the
     * event name and the moment the caller builds it.
     */
    public static class WaypointSearchResultsShown extends BaseAnalyticsEvent {
        public WaypointSearchResultsShown(ConnectionAllowed connectionAllowed, int results, int keywordLength,
                WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSearchResultsShown");
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("keywordLength", keywordLength);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Carries only which waypoint field the results screen serves.
     */
    public static class WaypointSearchResultsScreenLoaded extends BaseAnalyticsEvent {
        public WaypointSearchResultsScreenLoaded(WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSearchResultsScreenLoaded");
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * rank and results are adjacent ints, so their order at the call site is the only thing that
     * keeps them apart. This event puts no keywordLength, unlike the suggestion events.
     */
    public static class WaypointSearchResultClick extends BaseAnalyticsEvent {
        public WaypointSearchResultClick(ConnectionAllowed connectionAllowed, int rank, int results,
                WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointSearchResultClick");
            put("connectionAllowed", connectionAllowed.getValue());
            put("rank", rank);
            put("results", results);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointReorder extends BaseAnalyticsEvent {
        public WaypointReorder() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointReorder");
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointFocusGained extends BaseAnalyticsEvent {
        public WaypointFocusGained(WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointFocusGained");
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Shared by the waypoint events, LocationPickerClick, ClearWaypointClick and
     * RecentDestinationClick. With only Start and Destination, an intermediate waypoint has no
     * value of its own in this enum.
     */
    public enum WaypointField {
        START("Start"), DESTINATION("Destination");
        public final String value;
        WaypointField(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * placeCategory is a free string, while waypointType is constrained to the WaypointType enum.
     * WaypointAddSuccess puts the same two properties under the same keys.
     */
    public static class WaypointEditSuccess extends BaseAnalyticsEvent {
        public WaypointEditSuccess(String placeCategory, WaypointType waypointType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointEditSuccess");
            put("placeCategory", placeCategory);
            put("waypointType", waypointType.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointEditClick extends BaseAnalyticsEvent {
        public WaypointEditClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointEditClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointDetailsClick extends BaseAnalyticsEvent {
        public WaypointDetailsClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointDetailsClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointDelete extends BaseAnalyticsEvent {
        public WaypointDelete() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointDelete");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Same payload as WaypointEditSuccess, so waypointType is always Other here as well.
     */
    public static class WaypointAddSuccess extends BaseAnalyticsEvent {
        public WaypointAddSuccess(String placeCategory, WaypointType waypointType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointAddSuccess");
            put("placeCategory", placeCategory);
            put("waypointType", waypointType.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class WaypointAddClick extends BaseAnalyticsEvent {
        public WaypointAddClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WaypointAddClick");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Inside this class, EntryPoint means WalkGuidanceStarted.EntryPoint, whose single constant
     * makes entryPoint always WalkRoute.
     */
    public static class WalkGuidanceStarted extends BaseAnalyticsEvent {
        public WalkGuidanceStarted(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WalkGuidanceStarted");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            WALKROUTE("WalkRoute");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Six of the eight arguments are ints in calculated/actual pairs, followed by the two waypoint
     * counts. Swapping a distance with a time, or calculated with actual, still compiles. Nothing
     * here converts units or checks that reachedWaypoints stays within numWaypoints. Perspective
     * and ScreenRotation are the top-level enums.
     */
    public static class WalkGuidanceCancelled extends BaseAnalyticsEvent {
        public WalkGuidanceCancelled(int calculatedDistance, int actualDistance, int calculatedTime, int actualTime,
                int numWaypoints, int reachedWaypoints, Perspective perspective, ScreenRotation screenRotation) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WalkGuidanceCancelled");
            put("calculatedDistance", calculatedDistance);
            put("actualDistance", actualDistance);
            put("calculatedTime", calculatedTime);
            put("actualTime", actualTime);
            put("numWaypoints", numWaypoints);
            put("reachedWaypoints", reachedWaypoints);
            put("perspective", perspective.getValue());
            put("screenRotation", screenRotation.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Same argument list and keys as WalkGuidanceCancelled. The drive counterparts add
     * allowBluetooth, allowHFP and powerCablePlugged.
     */
    public static class WalkDestinationReached extends BaseAnalyticsEvent {
        public WalkDestinationReached(int calculatedDistance, int actualDistance, int calculatedTime, int actualTime,
                int numWaypoints, int reachedWaypoints, Perspective perspective, ScreenRotation screenRotation) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "WalkDestinationReached");
            put("calculatedDistance", calculatedDistance);
            put("actualDistance", actualDistance);
            put("calculatedTime", calculatedTime);
            put("actualTime", actualTime);
            put("numWaypoints", numWaypoints);
            put("reachedWaypoints", reachedWaypoints);
            put("perspective", perspective.getValue());
            put("screenRotation", screenRotation.getValue());
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Twelve positional arguments, several of them adjacent ints. Inside this class, ResultCode
     * resolves to VoicePackageDownload.ResultCode (Success, NoDiskSpace, Unknown), not to the
     * top-level Success/Failure enum. ConnectionType is the top-level enum. packageId is put under
     * the key packageID with a capital ID, matching the map package events.
     */
    public static class VoicePackageDownload extends BaseAnalyticsEvent {
        public VoicePackageDownload(String packageName, String packageId, int packageSize, String packageVersion,
                DownloadReason downloadReason, int downloadTime, VoiceType voiceType, ResultCode resultCode,
                ConnectionType connectionType, boolean defaultVoice, int catalogDownloadTimeSinceStart,
                int catalogDownloadTimeSinceFinishing) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoicePackageDownload");
            put("packageName", packageName);
            put("packageID", packageId);
            put("packageSize", packageSize);
            put("packageVersion", packageVersion);
            put("downloadReason", downloadReason.getValue());
            put("downloadTime", downloadTime);
            put("voiceType", voiceType.getValue());
            put("resultCode", resultCode.getValue());
            put("connectionType", connectionType.getValue());
            put("defaultVoice", defaultVoice);
            put("catalogDownloadTimeSinceStart", catalogDownloadTimeSinceStart);
            put("catalogDownloadTimeSinceFinishing", catalogDownloadTimeSinceFinishing);
            put("hereKind", "AppUsage");
        }

        /**
         * The first three strings equal those of DriveGuidanceStarted.VoicePackageType. That enum
         * is a separate type, though, and it also has None and Unknown, which this one lacks.
         */
        public enum VoiceType {
            PRERECORDED("PreRecorded"), NATIVETTS("NativeTTS"), NUANCETTS("NuanceTTS");
            public final String value;
            VoiceType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Shadows the top-level ResultCode everywhere inside VoicePackageDownload.
         */
        public enum ResultCode {
            SUCCESS("Success"), NODISKSPACE("NoDiskSpace"), UNKNOWN("Unknown");
            public final String value;
            ResultCode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * These are the only three reasons a voice download can be put with.
         */
        public enum DownloadReason {
            FIRSTDOWNLOAD("FirstDownload"), UPDATENOTIFICATION("UpdateNotification"),
            UPDATEVOICEMANAGER("UpdateVoiceManager");
            public final String value;
            DownloadReason(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * venueId is put under the key venueID, with a capital ID.
     */
    public static class VenueView extends BaseAnalyticsEvent {
        public VenueView(String venueId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VenueView");
            put("venueID", venueId);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Inside this class, EntryPoint resolves to VenueTap.EntryPoint, whose single constant makes
     * entryPoint always NormalVenue.
     */
    public static class VenueTap extends BaseAnalyticsEvent {
        public VenueTap(EntryPoint entryPoint, String venueId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VenueTap");
            put("entryPoint", entryPoint.getValue());
            put("venueID", venueId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            NORMALVENUE("NormalVenue");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Same key, venueID, as VenueView and VenueTap.
     */
    public static class VenueSearchBarClick extends BaseAnalyticsEvent {
        public VenueSearchBarClick(String venueId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VenueSearchBarClick");
            put("venueID", venueId);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Shared by SetHomeFinished and HomeShortcutTap, which put it under the same key,
     * userLocationStatus.
     */
    public enum UserLocationStatus {
        DISABLED("Disabled"), LOST("Lost"), AVAILABLE("Available");
        public final String value;
        UserLocationStatus(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class UseLocationDialog extends BaseAnalyticsEvent {
        /**
         * The qualifier UseLocationDialog.Action names the same nested type that the bare name
         * Action would.
         */
        public UseLocationDialog(UseLocationDialog.Action action, boolean isFTU) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "UseLocationDialog");
            put("action", action.getValue());
            put("isFTU", isFTU);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            TURNONLOCATION("TurnOnLocation"), CANCEL("Cancel");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * This enum has a single constant, so every event that takes a Ui puts ui as InPalm.
     */
    public enum Ui {
        INPALM("InPalm");
        public final String value;
        Ui(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Top-level Trigger, used by StartRouteCalculation, ShowRoutePreview, RoutesCalculated and
     * RefreshRouteSwipe. TransitSegmentView, SearchResultsReturned and CarModeSessionStart each
     * declare their own Trigger, and inside those classes the bare name means the nested enum
     * rather than this one.
     */
    public enum Trigger {
        CARMODE("CarMode"), INCAR("InCar"), INPALMCOMBINED("InPalmCombined"), INPALMDRIVE("InPalmDrive"),
        INPALMTRANSIT("InPalmTransit"), INPALMWALK("InPalmWalk"), INPALMBIKE("InPalmBike"), INPALMTAXI("InPalmTaxi"),
        INPALMCARSHARING("InPalmCarSharing");
        public final String value;
        Trigger(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Top-level TransportMode, with six modes. DeepLink uses its own RoutePlannerTransportMode,
     * which adds Combined and None, so those two have no counterpart here.
     */
    public enum TransportMode {
        DRIVE("Drive"), TRANSIT("Transit"), WALK("Walk"), BIKE("Bike"), TAXI("Taxi"), CARSHARING("CarSharing");
        public final String value;
        TransportMode(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * transitType is a free string here, not an enum.
     */
    public static class TransitStopTapped extends BaseAnalyticsEvent {
        public TransitStopTapped(String transitType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TransitStopTapped");
            put("transitType", transitType);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Trigger in this signature is TransitSegmentView.Trigger (Tap, Swipe), because the member
     * type shadows the top-level Trigger. The top-level enum could only be passed here if the
     * parameter were written as AnalyticsEvent.Trigger. SnapPoint and SegmentType are likewise the
     * nested enums.
     */
    public static class TransitSegmentView extends BaseAnalyticsEvent {
        public TransitSegmentView(SegmentType segmentType, Trigger trigger, SnapPoint snapPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TransitSegmentView");
            put("segmentType", segmentType.getValue());
            put("trigger", trigger.getValue());
            put("snapPoint", snapPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Trigger {
            TAP("Tap"), SWIPE("Swipe");
            public final String value;
            Trigger(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Same strings as RoutePreviewSnapPointChanged.NewSnapPoint, but a distinct type.
         */
        public enum SnapPoint {
            FULLSCREEN("Fullscreen"), COLLAPSED("Collapsed");
            public final String value;
            SnapPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum SegmentType {
            TRANSIT("Transit"), WALK("Walk"), TRANSFER("Transfer");
            public final String value;
            SegmentType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * timeOpen is a long and is put as given; the unit is whatever the caller measured. Inside
     * this class, CloseType is TrafficSettingsPromptClosed.CloseType.
     */
    public static class TrafficSettingsPromptClosed extends BaseAnalyticsEvent {
        public TrafficSettingsPromptClosed(CloseType closeType, long timeOpen) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TrafficSettingsPromptClosed");
            put("closeType", closeType.getValue());
            put("timeOpen", timeOpen);
            put("hereKind", "AppUsage");
        }

        public enum CloseType {
            MAPCLOSED("MapClosed"), MAPTOUCHED("MapTouched"), FINDOUTMORECLICKED("FindOutMoreClicked"),
            DOITNOWCLICKED("DoItNowClicked");
            public final String value;
            CloseType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * InitialSetting and FinalSetting hold identical strings but are separate types. A setting
     * read before and after therefore has to be mapped into each one explicitly; a FinalSetting
     * constant cannot be passed as the initial value. Inside this class, CloseType means the
     * activity's own enum (BackNavigation, CancelClicked, OkClicked), not the prompt's.
     */
    public static class TrafficSettingsActivityClosed extends BaseAnalyticsEvent {
        public TrafficSettingsActivityClosed(CloseType closeType, InitialSetting initialSetting,
                FinalSetting finalSetting, long timeOpen) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TrafficSettingsActivityClosed");
            put("closeType", closeType.getValue());
            put("initialSetting", initialSetting.getValue());
            put("finalSetting", finalSetting.getValue());
            put("timeOpen", timeOpen);
            put("hereKind", "AppUsage");
        }

        /**
         * Kept in step with FinalSetting by hand. A string added to one and not the other breaks
         * the symmetry of the two properties.
         */
        public enum InitialSetting {
            TRAFFICOFF("TrafficOff"), ALLOWFOREGROUND("AllowForeground"), ALLOWBACKGROUND("AllowBackground");
            public final String value;
            InitialSetting(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum FinalSetting {
            TRAFFICOFF("TrafficOff"), ALLOWFOREGROUND("AllowForeground"), ALLOWBACKGROUND("AllowBackground");
            public final String value;
            FinalSetting(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum CloseType {
            BACKNAVIGATION("BackNavigation"), CANCELCLICKED("CancelClicked"), OKCLICKED("OkClicked");
            public final String value;
            CloseType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Three adjacent booleans. Only their position tells traffic, analytics and search apart, so a
     * reordered call still compiles.
     */
    public static class TrackingConsent extends BaseAnalyticsEvent {
        public TrackingConsent(boolean traffic, boolean analytics, boolean search) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TrackingConsent");
            put("traffic", traffic);
            put("analytics", analytics);
            put("search", search);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Result is the top-level enum shared with TTSInitError. enginePackage is a free string.
     */
    public static class TTSVoiceTap extends BaseAnalyticsEvent {
        public TTSVoiceTap(Result result, String enginePackage) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TTSVoiceTap");
            put("result", result.getValue());
            put("enginePackage", enginePackage);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Same keys and argument types as TTSVoiceTap; only the event name differs.
     */
    public static class TTSInitError extends BaseAnalyticsEvent {
        public TTSInitError(Result result, String enginePackage) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TTSInitError");
            put("result", result.getValue());
            put("enginePackage", enginePackage);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * ui is always InPalm, because Ui has one constant. Inside this class, SuggestionType is
     * SuggestionClick.SuggestionType, which has CurrentLocation where the waypoint variant has
     * Category. rank, results and keywordLength are three adjacent ints.
     */
    public static class SuggestionClick extends BaseAnalyticsEvent {
        public SuggestionClick(Ui ui, ConnectionAllowed connectionAllowed, SuggestionType suggestionType, int rank,
                int results, int keywordLength) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SuggestionClick");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("suggestionType", suggestionType.getValue());
            put("rank", rank);
            put("results", results);
            put("keywordLength", keywordLength);
            put("hereKind", "AppUsage");
        }

        /**
         * A separate type from WaypointSuggestionClick.SuggestionType. Favorite, RecentPlace,
         * TextSuggestion, AutoTextSuggestion and AutoPlace are spelled the same in both.
         */
        public enum SuggestionType {
            FAVORITE("Favorite"), RECENTPLACE("RecentPlace"), TEXTSUGGESTION("TextSuggestion"),
            CURRENTLOCATION("CurrentLocation"), AUTOTEXTSUGGESTION("AutoTextSuggestion"), AUTOPLACE("AutoPlace");
            public final String value;
            SuggestionType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class StateChanged extends BaseAnalyticsEvent {
        public StateChanged() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "StateChanged");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * After trigger come nine booleans. Only their order tells driveCalculating apart from
     * deviceConnectionAllowed, so inserting or moving one shifts every later meaning without a
     * compile error. Trigger here is the top-level enum.
     */
    public static class StartRouteCalculation extends BaseAnalyticsEvent {
        public StartRouteCalculation(Trigger trigger, boolean driveCalculating, boolean transitCalculating,
                boolean walkCalculating, boolean bikeCalculating, boolean taxiCalculating,
                boolean carsharingCalculating, boolean connectionAvailable, boolean appConnectionAllowed,
                boolean deviceConnectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "StartRouteCalculation");
            put("trigger", trigger.getValue());
            put("driveCalculating", driveCalculating);
            put("transitCalculating", transitCalculating);
            put("walkCalculating", walkCalculating);
            put("bikeCalculating", bikeCalculating);
            put("taxiCalculating", taxiCalculating);
            put("carsharingCalculating", carsharingCalculating);
            put("connectionAvailable", connectionAvailable);
            put("appConnectionAllowed", appConnectionAllowed);
            put("deviceConnectionAllowed", deviceConnectionAllowed);
            put("hereKind", "AppUsage");
        }
    }

    public static class SignOut extends BaseAnalyticsEvent {
        public SignOut() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SignOut");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * reason is put as free text exactly as received.
     */
    public static class SignInError extends BaseAnalyticsEvent {
        public SignInError(String reason) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SignInError");
            put("reason", reason);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Inside this class, SignInMode has a single constant, so signInMode is always Manual.
     */
    public static class SignIn extends BaseAnalyticsEvent {
        public SignIn(SignInMode signInMode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SignIn");
            put("signInMode", signInMode.getValue());
            put("hereKind", "AppUsage");
        }

        public enum SignInMode {
            MANUAL("Manual");
            public final String value;
            SignInMode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * device is a free string, as in the other events whose names end in GD.
     */
    public static class ShowRoutesGD extends BaseAnalyticsEvent {
        public ShowRoutesGD(String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ShowRoutesGD");
            put("device", device);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Trigger is the top-level enum here. provider is a free string, and routesDisplayed is put
     * without bounds.
     */
    public static class ShowRoutePreview extends BaseAnalyticsEvent {
        public ShowRoutePreview(TransportMode transportMode, int routesDisplayed, Trigger trigger, String provider) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ShowRoutePreview");
            put("transportMode", transportMode.getValue());
            put("routesDisplayed", routesDisplayed);
            put("trigger", trigger.getValue());
            put("provider", provider);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * channel is a free string. withManeuvers is put as a boolean.
     */
    public static class ShareRouteClick extends BaseAnalyticsEvent {
        public ShareRouteClick(TransportMode transportMode, String channel, boolean withManeuvers) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ShareRouteClick");
            put("transportMode", transportMode.getValue());
            put("channel", channel);
            put("withManeuvers", withManeuvers);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Inside this class, Action is ShareFeedbackOnStore.Action.
     */
    public static class ShareFeedbackOnStore extends BaseAnalyticsEvent {
        public ShareFeedbackOnStore(Action action) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ShareFeedbackOnStore");
            put("action", action.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Action {
            /**
             * These strings are lowercase, unlike most values in this file. They are passed to put
             * exactly as written, so changing their case changes the data.
             */
            YES("yes"), NO("no"), DISMISS("dismiss");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SettingsClick extends BaseAnalyticsEvent {
        public SettingsClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SettingsClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class SetHomeStarted extends BaseAnalyticsEvent {
        /**
         * EntryPoint is qualified as SetHomeStarted.EntryPoint. Several classes here declare an
         * EntryPoint, and each has different constants.
         */
        public SetHomeStarted(boolean newAddress, SetHomeStarted.EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SetHomeStarted");
            put("newAddress", newAddress);
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            LANDINGSCREENBUTTONINPALM("LandingScreenButtonInPalm"),
            LANDINGSCREENCONTEXTUALMENUINPALM("LandingScreenContextualMenuInPalm"), SETHOMEPROMPT("SetHomePrompt");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SetHomePrompt extends BaseAnalyticsEvent {
        /**
         * rule is a free string put next to the enum-constrained action.
         */
        public SetHomePrompt(SetHomePrompt.Action action, String rule) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SetHomePrompt");
            put("action", action.getValue());
            put("rule", rule);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            SETHOMEVIAHOMEBUTTON("SetHomeViaHomeButton"), SETHOMEVIAPOSITIVEBUTTON("SetHomeViaPositiveButton"),
            EXPLICITDISMISSVIANEGATIVEBUTTON("ExplicitDismissViaNegativeButton"),
            CANCELLEDSHOWINGBYUSERINTERACTION("CancelledShowingByUserInteraction"),
            IMPLICITDISMISSBYUSERINTERACTION("ImplicitDismissByUserInteraction");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SetHomeFinished extends BaseAnalyticsEvent {
        /**
         * Uses the top-level UserLocationStatus.
         */
        public SetHomeFinished(UserLocationStatus userLocationStatus) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SetHomeFinished");
            put("userLocationStatus", userLocationStatus.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class SetHomeCanceled extends BaseAnalyticsEvent {
        /**
         * HighestScreen is the nested enum, qualified explicitly.
         */
        public SetHomeCanceled(SetHomeCanceled.HighestScreen highestScreen) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SetHomeCanceled");
            put("highestScreen", highestScreen.getValue());
            put("hereKind", "AppUsage");
        }

        public enum HighestScreen {
            SEARCHSTATE("SearchState"), SUGGESTIONSTATE("SuggestionState"), SEARCHRESULTSSTATE("SearchResultsState"),
            SETUPSCREEN("SetupScreen");
            public final String value;
            HighestScreen(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SessionStart extends BaseAnalyticsEvent {
        /**
         * Connection is the top-level Online/Offline enum. It is a separate type from
         * ConnectionAllowed, even though the two hold the same strings.
         */
        public SessionStart(Connection connection) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SessionStart");
            put("connection", connection.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class SessionForeground extends BaseAnalyticsEvent {
        public SessionForeground() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SessionForeground");
            put("hereKind", "AppUsage");
        }
    }

    public static class SessionBackground extends BaseAnalyticsEvent {
        /**
         * Fourteen positional arguments. The first five are ints (three times, then download and
         * upload), followed by a mix of booleans and enums. Reordering the ints or the booleans
         * still compiles. MapTexture, MapLayer, Units and Storage are nested here, while
         * ConnectionType and Connection are top-level.
         */
        public SessionBackground(int foregroundTime, int backgroundTime, int offlineTime, int dataDownload, int dataUpload, ConnectionType connectionType, boolean roaming, boolean signedIn, SessionBackground.MapTexture mapTexture, SessionBackground.MapLayer mapLayer, Connection connection, SessionBackground.Units units, boolean locationToAdServerEnabled, SessionBackground.Storage storage) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SessionBackground");
            put("foregroundTime", foregroundTime);
            put("backgroundTime", backgroundTime);
            put("offlineTime", offlineTime);
            put("dataDownload", dataDownload);
            put("dataUpload", dataUpload);
            put("connectionType", connectionType.getValue());
            put("roaming", roaming);
            put("signedIn", signedIn);
            put("mapTexture", mapTexture.getValue());
            put("mapLayer", mapLayer.getValue());
            put("connection", connection.getValue());
            put("units", units.getValue());
            put("locationToAdServerEnabled", locationToAdServerEnabled);
            put("storage", storage.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Units {
            METRIC("Metric"), IMPERIALUK("ImperialUK"), IMPERIALUS("ImperialUS");
            public final String value;
            Units(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum Storage {
            /**
             * EXTSDCARD puts the mixed-case string extSDcard. Only this exact spelling matches
             * earlier data.
             */
            EXTSDCARD("extSDcard"), MEMORY("Memory");
            public final String value;
            Storage(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum MapTexture {
            DEFAULT("Default"), SATELLITE("Satellite");
            public final String value;
            MapTexture(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * None is a real value here, put as the string None rather than as a missing property.
         */
        public enum MapLayer {
            TRANSIT("Transit"), TRAFFIC("Traffic"), NONE("None");
            public final String value;
            MapLayer(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class ServiceTermsAccepted extends BaseAnalyticsEvent {
        /**
         * The same fact is put under firstTimeUsage here, and under isFTU in SafetyPage and the
         * dialog events.
         */
        public ServiceTermsAccepted(boolean firstTimeUsage) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ServiceTermsAccepted");
            put("firstTimeUsage", firstTimeUsage);
            put("hereKind", "AppUsage");
        }
    }

    public static class SendRouteGD extends BaseAnalyticsEvent {
        /**
         * Reason resolves to SendRouteGD.Reason, whose single constant makes reason always Normal,
         * whatever success is. RouteType is the nested enum.
         */
        public SendRouteGD(TransportMode transportMode, SendRouteGD.RouteType routeType, boolean success, SendRouteGD.Reason reason, String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SendRouteGD");
            put("transportMode", transportMode.getValue());
            put("routeType", routeType.getValue());
            put("success", success);
            put("reason", reason.getValue());
            put("device", device);
            put("hereKind", "AppUsage");
        }

        public enum RouteType {
            FASTEST("Fastest"), SHORTEST("Shortest"), ECONOMIC("Economic");
            public final String value;
            RouteType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum Reason {
            NORMAL("Normal");
            public final String value;
            Reason(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SendQuestionClick extends BaseAnalyticsEvent {
        public SendQuestionClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SendQuestionClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchTriggered extends BaseAnalyticsEvent {
        /**
         * ui is always InPalm. results and keywordLength are adjacent ints.
         */
        public SearchTriggered(Ui ui, ConnectionAllowed connectionAllowed, int results, int keywordLength) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchTriggered");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("keywordLength", keywordLength);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchSuggestionsShown extends BaseAnalyticsEvent {
        /**
         * Same keys and order as SearchTriggered; only the event name differs.
         */
        public SearchSuggestionsShown(Ui ui, ConnectionAllowed connectionAllowed, int results, int keywordLength) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchSuggestionsShown");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("keywordLength", keywordLength);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchScreenLoaded extends BaseAnalyticsEvent {
        public SearchScreenLoaded(Ui ui, ConnectionAllowed connectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchScreenLoaded");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchResultsSwitchToMap extends BaseAnalyticsEvent {
        public SearchResultsSwitchToMap() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchResultsSwitchToMap");
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchResultsSwitchToList extends BaseAnalyticsEvent {
        public SearchResultsSwitchToList() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchResultsSwitchToList");
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchResultsShown extends BaseAnalyticsEvent {
        /**
         * category is a free string placed between two enums and two ints.
         */
        public SearchResultsShown(Ui ui, ConnectionAllowed connectionAllowed, String category, int results,
                int keywordLength) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchResultsShown");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("category", category);
            put("results", results);
            put("keywordLength", keywordLength);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchResultsScrolled extends BaseAnalyticsEvent {
        /**
         * rowTop and rowBottom are put as given, and nothing here requires rowTop to be at most
         * rowBottom. Direction is the top-level Up/Down enum.
         */
        public SearchResultsScrolled(Direction direction, int rowTop, int rowBottom) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchResultsScrolled");
            put("direction", direction.getValue());
            put("rowTop", rowTop);
            put("rowBottom", rowBottom);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchResultsReturned extends BaseAnalyticsEvent {
        /**
         * Inside this class, Trigger is SearchResultsReturned.Trigger (CarMode, User). Its CarMode
         * is a different constant from the top-level Trigger.CARMODE, even though both put the
         * same string. timeToComplete is an int here, whereas in RoutesCalculated it is a long.
         */
        public SearchResultsReturned(int results, int timeToComplete, boolean modified, Trigger trigger) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchResultsReturned");
            put("results", results);
            put("timeToComplete", timeToComplete);
            put("modified", modified);
            put("trigger", trigger.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Trigger {
            CARMODE("CarMode"), USER("User");
            public final String value;
            Trigger(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class SearchRecentsShown extends BaseAnalyticsEvent {
        /**
         * Unlike the other search events, this one puts no keywordLength.
         */
        public SearchRecentsShown(Ui ui, ConnectionAllowed connectionAllowed, int results) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchRecentsShown");
            put("ui", ui.getValue());
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchGD extends BaseAnalyticsEvent {
        public SearchGD(String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchGD");
            put("device", device);
            put("hereKind", "AppUsage");
        }
    }

    public static class SearchBarClick extends BaseAnalyticsEvent {
        public SearchBarClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SearchBarClick");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Where a search's center came from (read by SearchResultIntent).
     */
    public enum SearchSource {
        CUSTOMMANUAL("CustomManual");
        public final String value;
        SearchSource(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Shared by the walk and drive guidance events.
     */
    public enum ScreenRotation {
        LANDSCAPE("Landscape"), PORTRAIT("Portrait");
        public final String value;
        ScreenRotation(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class SafetyPage extends BaseAnalyticsEvent {
        /**
         * isFTU is put as a plain boolean under that key.
         */
        public SafetyPage(boolean isFTU) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SafetyPage");
            put("isFTU", isFTU);
            put("hereKind", "AppUsage");
        }
    }

    public static class SDCardConflictingPaths extends BaseAnalyticsEvent {
        /**
         * Both paths are put as full strings.
         */
        public SDCardConflictingPaths(String standardPath, String alternativePath) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SDCardConflictingPaths");
            put("standardPath", standardPath);
            put("alternativePath", alternativePath);
            put("hereKind", "AppUsage");
        }
    }

    public static class RoutesCalculated extends BaseAnalyticsEvent {
        /**
         * Twenty-nine positional arguments. These include runs of up to six adjacent ints and up
         * to twelve adjacent booleans, so only their order at the call site gives each its
         * meaning, and a shifted argument still compiles. timeToComplete is a long. Trigger is the
         * top-level enum. DepartureType has the single constant Other, so departureType is always
         * Other.
         */
        public RoutesCalculated(RoutesCalculated.DepartureType departureType, RoutesCalculated.DestinationType destinationType, int numWaypoints, int driveRoutesCalculated, int transitRoutesCalculated, RoutesCalculated.TransitRoutesSource transitRoutesSource, int walkRoutesCalculated, int bikeRoutesCalculated, int taxiRoutesCalculated, int carsharingRoutesCalculated, int averageDistance, long timeToComplete, boolean connectionAvailable, boolean appConnectionAllowed, boolean deviceConnectionAllowed, Trigger trigger, RoutesCalculated.TimeFilter timeFilter, boolean driveRoutesEnabled, boolean driveAllowTollRoads, boolean driveAllowUnpavedRoads, boolean driveAllowFerries, boolean driveAllowTunnels, boolean driveAllowMotorways, boolean driveAllowMotorailTrain, boolean transitRoutesEnabled, boolean walkRoutesEnabled, boolean bikeRoutesEnabled, boolean taxiRoutesEnabled, boolean carsharingRoutesEnabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RoutesCalculated");
            put("departureType", departureType.getValue());
            put("destinationType", destinationType.getValue());
            put("numWaypoints", numWaypoints);
            put("driveRoutesCalculated", driveRoutesCalculated);
            put("transitRoutesCalculated", transitRoutesCalculated);
            put("transitRoutesSource", transitRoutesSource.getValue());
            put("walkRoutesCalculated", walkRoutesCalculated);
            put("bikeRoutesCalculated", bikeRoutesCalculated);
            put("taxiRoutesCalculated", taxiRoutesCalculated);
            put("carsharingRoutesCalculated", carsharingRoutesCalculated);
            put("averageDistance", averageDistance);
            put("timeToComplete", timeToComplete);
            put("connectionAvailable", connectionAvailable);
            put("appConnectionAllowed", appConnectionAllowed);
            put("deviceConnectionAllowed", deviceConnectionAllowed);
            put("trigger", trigger.getValue());
            put("timeFilter", timeFilter.getValue());
            put("driveRoutesEnabled", driveRoutesEnabled);
            put("driveAllowTollRoads", driveAllowTollRoads);
            put("driveAllowUnpavedRoads", driveAllowUnpavedRoads);
            put("driveAllowFerries", driveAllowFerries);
            put("driveAllowTunnels", driveAllowTunnels);
            put("driveAllowMotorways", driveAllowMotorways);
            put("driveAllowMotorailTrain", driveAllowMotorailTrain);
            put("transitRoutesEnabled", transitRoutesEnabled);
            put("walkRoutesEnabled", walkRoutesEnabled);
            put("bikeRoutesEnabled", bikeRoutesEnabled);
            put("taxiRoutesEnabled", taxiRoutesEnabled);
            put("carsharingRoutesEnabled", carsharingRoutesEnabled);
            put("hereKind", "AppUsage");
        }

        public enum TransitRoutesSource {
            ONLINE("Online"), OFFLINE("Offline");
            public final String value;
            TransitRoutesSource(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Covers both departure and arrival times, each with Now and Custom, making four
         * combinations.
         */
        public enum TimeFilter {
            DEPARTURENOW("DepartureNow"), DEPARTURECUSTOM("DepartureCustom"), ARRIVALNOW("ArrivalNow"), ARRIVALCUSTOM("ArrivalCustom");
            public final String value;
            TimeFilter(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum DestinationType {
            CURRENTLOCATION("CurrentLocation"), FAVORITE("Favorite"), SEARCHADDRESS("SearchAddress"), SEARCHPLACE("SearchPlace"), GEOCOORDINATES("Geocoordinates"), HOMESHORTCUT("HomeShortcut"), OTHER("Other");
            public final String value;
            DestinationType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum DepartureType {
            OTHER("Other");
            public final String value;
            DepartureType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class RouteResultsScreenLoaded extends BaseAnalyticsEvent {
        public RouteResultsScreenLoaded() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteResultsScreenLoaded");
            put("hereKind", "AppUsage");
        }
    }

    public static class RoutePreviewSnapPointChanged extends BaseAnalyticsEvent {
        /**
         * NewSnapPoint is the nested enum. It holds the same two strings as
         * TransitSegmentView.SnapPoint, but it is a different type.
         */
        public RoutePreviewSnapPointChanged(RoutePreviewSnapPointChanged.NewSnapPoint newSnapPoint, TransportMode transportMode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RoutePreviewSnapPointChanged");
            put("newSnapPoint", newSnapPoint.getValue());
            put("transportMode", transportMode.getValue());
            put("hereKind", "AppUsage");
        }

        public enum NewSnapPoint {
            FULLSCREEN("Fullscreen"), COLLAPSED("Collapsed");
            public final String value;
            NewSnapPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class RoutePreviewScrolled extends BaseAnalyticsEvent {
        public RoutePreviewScrolled(TransportMode transportMode, Direction direction) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RoutePreviewScrolled");
            put("transportMode", transportMode.getValue());
            put("direction", direction.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class RoutePlannerTabChange extends BaseAnalyticsEvent {
        /**
         * OldTab and NewTab hold identical strings but are separate types, so the tab before and
         * the tab after each need their own mapping.
         */
        public RoutePlannerTabChange(OldTab oldTab, NewTab newTab) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RoutePlannerTabChange");
            put("oldTab", oldTab.getValue());
            put("newTab", newTab.getValue());
            put("hereKind", "AppUsage");
        }

        /**
         * Same strings as the InPalm constants of the top-level Trigger, but not interchangeable
         * with that enum.
         */
        public enum OldTab {
            INPALMCOMBINED("InPalmCombined"), INPALMDRIVE("InPalmDrive"), INPALMTRANSIT("InPalmTransit"),
            INPALMWALK("InPalmWalk"), INPALMBIKE("InPalmBike"), INPALMTAXI("InPalmTaxi"),
            INPALMCARSHARING("InPalmCarSharing");
            public final String value;
            OldTab(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum NewTab {
            INPALMCOMBINED("InPalmCombined"), INPALMDRIVE("InPalmDrive"), INPALMTRANSIT("InPalmTransit"),
            INPALMWALK("InPalmWalk"), INPALMBIKE("InPalmBike"), INPALMTAXI("InPalmTaxi"),
            INPALMCARSHARING("InPalmCarSharing");
            public final String value;
            NewTab(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class RoutePlannerClick extends BaseAnalyticsEvent {
        public RoutePlannerClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RoutePlannerClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class RouteInvert extends BaseAnalyticsEvent {
        /**
         * numWaypoints is put as given.
         */
        public RouteInvert(int numWaypoints) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteInvert");
            put("numWaypoints", numWaypoints);
            put("hereKind", "AppUsage");
        }
    }

    public static class RouteHintViewClicked extends BaseAnalyticsEvent {
        public RouteHintViewClicked(RouteHintViewClicked.HintType hintType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteHintViewClicked");
            put("hintType", hintType.getValue());
            put("hereKind", "AppUsage");
        }

        /**
         * Inside this class, HintType is the only hint enum, with seven fixed strings.
         */
        public enum HintType {
            ESTIMATEDROUTING("EstimatedRouting"), WAYPOINTSROUTING("WaypointsRouting"), APPOFFLINEROUTING("AppOfflineRouting"), DEVICEOFFLINEROUTING("DeviceOfflineRouting"), NOCONNECTIVITY("NoConnectivity"), OPTIONSVIOLATED("OptionsViolated"), BICYCLEDISCLAIMER("BicycleDisclaimer");
            public final String value;
            HintType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class RouteEditClick extends BaseAnalyticsEvent {
        public RouteEditClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteEditClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class RouteCalculationError extends BaseAnalyticsEvent {
        /**
         * errorCode and subErrorCode are strings, not numbers, and are put unchanged. They are
         * followed by an int, an enum and three adjacent booleans.
         */
        public RouteCalculationError(String errorCode, String subErrorCode, String errorMessage, int numWaypoints, TransportMode transportMode, boolean connectionAvailable, boolean appConnectionAllowed, boolean deviceConnectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteCalculationError");
            put("errorCode", errorCode);
            put("subErrorCode", subErrorCode);
            put("errorMessage", errorMessage);
            put("numWaypoints", numWaypoints);
            put("transportMode", transportMode.getValue());
            put("connectionAvailable", connectionAvailable);
            put("appConnectionAllowed", appConnectionAllowed);
            put("deviceConnectionAllowed", deviceConnectionAllowed);
            put("hereKind", "AppUsage");
        }
    }

    public static class RouteCalculationCancelled extends BaseAnalyticsEvent {
        /**
         * Shares its trailing three connection booleans, in the same order, with
         * StartRouteCalculation and RouteCalculationError.
         */
        public RouteCalculationCancelled(TransportMode transportMode, boolean connectionAvailable,
                boolean appConnectionAllowed, boolean deviceConnectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RouteCalculationCancelled");
            put("transportMode", transportMode.getValue());
            put("connectionAvailable", connectionAvailable);
            put("appConnectionAllowed", appConnectionAllowed);
            put("deviceConnectionAllowed", deviceConnectionAllowed);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Top-level ResultCode (Success, Failure), used by CollectionCreate and AccountCreated.
     * VoicePackageDownload, MapDataUpdate and MapDataDownload declare their own ResultCode, which
     * shadows this one inside those classes.
     */
    public enum ResultCode {
        SUCCESS("Success"), FAILURE("Failure");
        public final String value;
        ResultCode(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Top-level Result, shared by TTSVoiceTap and TTSInitError.
     */
    public enum Result {
        INITIALIZATIONSUCCESS("InitializationSuccess"), ANDROIDTTSOPTIONS("AndroidTTSOptions"), CANCEL("Cancel");
        public final String value;
        Result(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class ReserveCarButtonClicked extends BaseAnalyticsEvent {
        /**
         * MethodType is the top-level enum shared with CallTaxiButtonClicked. provider is a free
         * string.
         */
        public ReserveCarButtonClicked(MethodType methodType, String provider) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ReserveCarButtonClicked");
            put("methodType", methodType.getValue());
            put("provider", provider);
            put("hereKind", "AppUsage");
        }
    }

    public static class RequestPassword extends BaseAnalyticsEvent {
        public RequestPassword() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RequestPassword");
            put("hereKind", "AppUsage");
        }
    }

    public static class RemoveHome extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint has a single constant, so entryPoint is always
         * LandingScreenContextualMenuInPalm.
         */
        public RemoveHome(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RemoveHome");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            LANDINGSCREENCONTEXTUALMENUINPALM("LandingScreenContextualMenuInPalm");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class RefreshRouteSwipe extends BaseAnalyticsEvent {
        /**
         * Trigger is the top-level enum. Connection, rather than ConnectionAllowed, supplies the
         * connection property.
         */
        public RefreshRouteSwipe(boolean positionChanged, Connection connection, Trigger trigger) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RefreshRouteSwipe");
            put("positionChanged", positionChanged);
            put("connection", connection.getValue());
            put("trigger", trigger.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class RecentDestinationsShown extends BaseAnalyticsEvent {
        /**
         * Puts connectionAllowed and a count, with no keyword data.
         */
        public RecentDestinationsShown(ConnectionAllowed connectionAllowed, int results) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RecentDestinationsShown");
            put("connectionAllowed", connectionAllowed.getValue());
            put("results", results);
            put("hereKind", "AppUsage");
        }
    }

    public static class RecentDestinationsScreenLoaded extends BaseAnalyticsEvent {
        public RecentDestinationsScreenLoaded() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RecentDestinationsScreenLoaded");
            put("hereKind", "AppUsage");
        }
    }

    public static class RecentDestinationClick extends BaseAnalyticsEvent {
        /**
         * rank and results are adjacent ints. waypointField is the top-level Start/Destination
         * enum.
         */
        public RecentDestinationClick(ConnectionAllowed connectionAllowed, int rank, int results, WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RecentDestinationClick");
            put("connectionAllowed", connectionAllowed.getValue());
            put("rank", rank);
            put("results", results);
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PlaceView extends BaseAnalyticsEvent {
        /**
         * snapPoint is a free string here, while TransitSegmentView constrains its snap point with
         * an enum. searchRank is put without bounds. placeId is put under the key placeID.
         */
        public PlaceView(PlaceView.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String snapPoint, int searchRank, PlaceView.SearchContext searchContext, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceView");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("snapPoint", snapPoint);
            put("searchRank", searchRank);
            put("searchContext", searchContext.getValue());
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        /**
         * NotApplicable is an actual string put under searchContext, not an absent property.
         */
        public enum SearchContext {
            LISTVIEW("ListView"), MAPVIEW("MapView"), NOTAPPLICABLE("NotApplicable");
            public final String value;
            SearchContext(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Each Place event declares its own EntryPoint with the single constant Others. A
         * PlaceView.EntryPoint cannot be passed where PlaceShare.EntryPoint is expected, even
         * though both put Others.
         */
        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceUncollect extends BaseAnalyticsEvent {
        /**
         * EntryPoint is qualified to PlaceUncollect.EntryPoint. placeId goes under placeID.
         */
        public PlaceUncollect(PlaceUncollect.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceUncollect");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceSnapPointChanged extends BaseAnalyticsEvent {
        /**
         * newSnapPoint is a free string, unlike RoutePreviewSnapPointChanged, which takes an enum.
         */
        public PlaceSnapPointChanged(String newSnapPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceSnapPointChanged");
            put("newSnapPoint", newSnapPoint);
            put("hereKind", "AppUsage");
        }
    }

    public static class PlaceShare extends BaseAnalyticsEvent {
        /**
         * channel is the only argument here that the other Place events lack.
         */
        public PlaceShare(String channel, PlaceShare.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceShare");
            put("channel", channel);
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceReviewOpened extends BaseAnalyticsEvent {
        public PlaceReviewOpened(PlaceReviewOpened.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceReviewOpened");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceOpenWebsite extends BaseAnalyticsEvent {
        public PlaceOpenWebsite(PlaceOpenWebsite.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceOpenWebsite");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceMoreDeparturesView extends BaseAnalyticsEvent {
        /**
         * Puts only placeID, with no entryPoint or placeClass.
         */
        public PlaceMoreDeparturesView(String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceMoreDeparturesView");
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }
    }

    public static class PlaceGuidesOpened extends BaseAnalyticsEvent {
        public PlaceGuidesOpened(PlaceGuidesOpened.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceGuidesOpened");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceGetDirections extends BaseAnalyticsEvent {
        public PlaceGetDirections(PlaceGetDirections.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceGetDirections");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceGalleryOpened extends BaseAnalyticsEvent {
        public PlaceGalleryOpened(PlaceGalleryOpened.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceGalleryOpened");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceDeparturesFilterByLine extends BaseAnalyticsEvent {
        /**
         * transitLine is a free string.
         */
        public PlaceDeparturesFilterByLine(String placeId, String transitLine) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceDeparturesFilterByLine");
            put("placeID", placeId);
            put("transitLine", transitLine);
            put("hereKind", "AppUsage");
        }
    }

    public static class PlaceContextualMenu extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint has a single constant, so entryPoint always puts that one
         * string.
         */
        public PlaceContextualMenu(PlaceContextualMenu.EntryPoint entryPoint, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceContextualMenu");
            put("entryPoint", entryPoint.getValue());
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            NOTIMPLEMENTED("NotImplemented");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PlaceCollect extends BaseAnalyticsEvent {
        /**
         * CollectionType records whether the collection was New or Existing. EntryPoint is this
         * class's own single-constant enum.
         */
        public PlaceCollect(PlaceCollect.CollectionType collectionType, PlaceCollect.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceCollect");
            put("collectionType", collectionType.getValue());
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum CollectionType {
            NEW("New"), EXISTING("Existing");
            public final String value;
            CollectionType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * This enum has a single constant, so every Place event puts placeClass as Generic.
     */
    public enum PlaceClass {
        GENERIC("Generic");
        public final String value;
        PlaceClass(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class PlaceCall extends BaseAnalyticsEvent {
        public PlaceCall(PlaceCall.EntryPoint entryPoint, PlaceClass placeClass, String placeCategory, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PlaceCall");
            put("entryPoint", entryPoint.getValue());
            put("placeClass", placeClass.getValue());
            put("placeCategory", placeCategory);
            put("placeID", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            OTHERS("Others");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public enum Perspective {
        /**
         * The leading underscores are needed because a Java identifier cannot start with a digit.
         * The strings 3D, 2DNorthUp and 2DDirectionUp are what gets put.
         */
        _3D("3D"), _2DNORTHUP("2DNorthUp"), _2DDIRECTIONUP("2DDirectionUp");
        public final String value;
        Perspective(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Shared by every Permission event that takes a permission type.
     */
    public enum PermissionType {
        LOCATION("Location"), RECORDAUDIO("RecordAudio"), PHONE("Phone");
        public final String value;
        PermissionType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class InitialStateShown extends BaseAnalyticsEvent {
        public InitialStateShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "InitialStateShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class InitialStateCompleted extends BaseAnalyticsEvent {
        public InitialStateCompleted() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "InitialStateCompleted");
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionStart extends BaseAnalyticsEvent {
        /**
         * Two adjacent booleans, so their order alone distinguishes location from storage.
         */
        public PermissionStart(boolean locationEnabled, boolean storageEnabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionStart");
            put("locationEnabled", locationEnabled);
            put("storageEnabled", storageEnabled);
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionPermanentlyDeniedShow extends BaseAnalyticsEvent {
        public PermissionPermanentlyDeniedShow(PermissionType permissionType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionPermanentlyDeniedShow");
            put("permissionType", permissionType.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionPermanentlyDeniedGoToSettingsClick extends BaseAnalyticsEvent {
        public PermissionPermanentlyDeniedGoToSettingsClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionPermanentlyDeniedGoToSettingsClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionGranted extends BaseAnalyticsEvent {
        public PermissionGranted() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionGranted");
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionExplanationSummaryShow extends BaseAnalyticsEvent {
        public PermissionExplanationSummaryShow() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionExplanationSummaryShow");
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionExplanationSummaryAllowClick extends BaseAnalyticsEvent {
        /**
         * The parameter is named permission, but it is put under permissionType, the same key the
         * other permission events use.
         */
        public PermissionExplanationSummaryAllowClick(PermissionType permission) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionExplanationSummaryAllowClick");
            put("permissionType", permission.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionExplanationShow extends BaseAnalyticsEvent {
        public PermissionExplanationShow(PermissionType permissionType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionExplanationShow");
            put("permissionType", permissionType.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionExplanationAllowClick extends BaseAnalyticsEvent {
        /**
         * Same key mapping as PermissionExplanationSummaryAllowClick.
         */
        public PermissionExplanationAllowClick(PermissionType permission) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionExplanationAllowClick");
            put("permissionType", permission.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionDialogShow extends BaseAnalyticsEvent {
        public PermissionDialogShow(PermissionType permissionType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionDialogShow");
            put("permissionType", permissionType.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class PermissionDialogClick extends BaseAnalyticsEvent {
        /**
         * PermissionAction is nested here, while PermissionType is top-level.
         */
        public PermissionDialogClick(PermissionAction permissionAction, PermissionType permissionType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PermissionDialogClick");
            put("permissionAction", permissionAction.getValue());
            put("permissionType", permissionType.getValue());
            put("hereKind", "AppUsage");
        }

        public enum PermissionAction {
            ALLOW("Allow"), DENY("Deny");
            public final String value;
            PermissionAction(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class PackageLoaderDialogAction extends BaseAnalyticsEvent {
        /**
         * className and dialogName are free strings. DialogAction covers Show, PositiveClick,
         * NegativeClick and Cancel.
         */
        public PackageLoaderDialogAction(String className, String dialogName, DialogAction dialogAction) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "PackageLoaderDialogAction");
            put("className", className);
            put("dialogName", dialogName);
            put("dialogAction", dialogAction.getValue());
            put("hereKind", "AppUsage");
        }

        public enum DialogAction {
            SHOW("Show"), POSITIVECLICK("PositiveClick"), NEGATIVECLICK("NegativeClick"), CANCEL("Cancel");
            public final String value;
            DialogAction(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class OnTheGoUpdatedRouteReceived extends BaseAnalyticsEvent {
        /**
         * routeDistance is an int, and routeDuration is a long. OnTheGoStarted uses the same keys
         * and types.
         */
        public OnTheGoUpdatedRouteReceived(TransportMode transportMode, int routeDistance, long routeDuration) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OnTheGoUpdatedRouteReceived");
            put("transportMode", transportMode.getValue());
            put("routeDistance", routeDistance);
            put("routeDuration", routeDuration);
            put("hereKind", "AppUsage");
        }
    }

    public static class OnTheGoUpdateRequested extends BaseAnalyticsEvent {
        /**
         * timeSinceLastUpdate is a long and is put as given.
         */
        public OnTheGoUpdateRequested(TransportMode transportMode, long timeSinceLastUpdate) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OnTheGoUpdateRequested");
            put("transportMode", transportMode.getValue());
            put("timeSinceLastUpdate", timeSinceLastUpdate);
            put("hereKind", "AppUsage");
        }
    }

    public static class OnTheGoStopped extends BaseAnalyticsEvent {
        public OnTheGoStopped(TransportMode transportMode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OnTheGoStopped");
            put("transportMode", transportMode.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class OnTheGoStarted extends BaseAnalyticsEvent {
        /**
         * Same payload as OnTheGoUpdatedRouteReceived.
         */
        public OnTheGoStarted(TransportMode transportMode, int routeDistance, long routeDuration) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OnTheGoStarted");
            put("transportMode", transportMode.getValue());
            put("routeDistance", routeDistance);
            put("routeDuration", routeDuration);
            put("hereKind", "AppUsage");
        }
    }

    public static class OfflineSwitchClick extends BaseAnalyticsEvent {
        public OfflineSwitchClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OfflineSwitchClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class OfflineModeChange extends BaseAnalyticsEvent {
        /**
         * TargetMode is the nested enum. It holds the same strings as the top-level Connection,
         * but it is a different type.
         */
        public OfflineModeChange(OfflineModeChange.TargetMode targetMode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "OfflineModeChange");
            put("targetMode", targetMode.getValue());
            put("hereKind", "AppUsage");
        }

        public enum TargetMode {
            ONLINE("Online"), OFFLINE("Offline");
            public final String value;
            TargetMode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class NearbyDrawerRowClick extends BaseAnalyticsEvent {
        public NearbyDrawerRowClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerRowClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerNoCoverageShown extends BaseAnalyticsEvent {
        public NearbyDrawerNoCoverageShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerNoCoverageShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerFullscreen extends BaseAnalyticsEvent {
        public NearbyDrawerFullscreen() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerFullscreen");
            put("hereKind", "AppUsage");
        }
    }

    public static class DrawerFullscreenEnter extends BaseAnalyticsEvent {
        public DrawerFullscreenEnter() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DrawerFullscreenEnter");
            put("hereKind", "AppUsage");
        }
    }

    public static class DrawerFullscreenExit extends BaseAnalyticsEvent {
        public DrawerFullscreenExit() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DrawerFullscreenExit");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerExpanded extends BaseAnalyticsEvent {
        public NearbyDrawerExpanded() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerExpanded");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerDeviceOfflineShown extends BaseAnalyticsEvent {
        public NearbyDrawerDeviceOfflineShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerDeviceOfflineShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerContentShown extends BaseAnalyticsEvent {
        public NearbyDrawerContentShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerContentShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerCollapsed extends BaseAnalyticsEvent {
        public NearbyDrawerCollapsed() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerCollapsed");
            put("hereKind", "AppUsage");
        }
    }

    public static class NearbyDrawerCachedDeparturesShown extends BaseAnalyticsEvent {
        /**
         * Inside this class, Reason is NearbyDrawerCachedDeparturesShown.Reason.
         */
        public NearbyDrawerCachedDeparturesShown(Reason reason) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerCachedDeparturesShown");
            put("reason", reason.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Reason {
            /**
             * These strings start with a lowercase letter (appOffline, deviceOffline) and are put
             * exactly as written.
             */
            APPOFFLINE("appOffline"), DEVICEOFFLINE("deviceOffline");
            public final String value;
            Reason(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class NearbyDrawerAppOfflineShown extends BaseAnalyticsEvent {
        public NearbyDrawerAppOfflineShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NearbyDrawerAppOfflineShown");
            put("hereKind", "AppUsage");
        }
    }

    /**
     * A net promoter score event: SegmentIoSink sends it without Amplitude.
     */
    public static class NPS extends BaseAnalyticsEvent {
        /**
         * A sent feedback: the score, its text, where the user is and the device it came from.
         * The keys are those of the analytics back end's NPS object.
         */
        public NPS(int score, String feedback, String countryCode, String country, String state,
                String city, String provider, String device, String manufacturer, String deviceId,
                String version) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.SEGMENTIO), "NPS");
            put("score", score);
            put("feedback", feedback);
            put("countryCode", countryCode);
            put("country", country);
            put("state", state);
            put("city", city);
            put("provider", provider);
            put("device", device);
            put("manufacturer", manufacturer);
            put("deviceId", deviceId);
            put("version", version);
            put("hereKind", "NPS");
        }
    }

    /**
     * Differs from every other event here. It targets NPS_AMPLITUDE instead of AMPLITUDE, its
     * event name contains spaces, and it puts no hereKind. feedback and email are put exactly as
     * given.
     */
    public static class NPSAmplitude extends BaseAnalyticsEvent {
        public NPSAmplitude(int score, String feedback, String email, boolean allowContact) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.NPS_AMPLITUDE), "NPS Feedback Submitted");
            // The project id is read from the module configuration when this constructor runs, so
            // the configuration has to be set up before the event is created.
            put("projectId",
                    HereComponentsModuleConfigurationProvider.getConfiguration().getNpsAmplitudeProjectId());
            put("score", score);
            put("feedback", feedback);
            put("email", email);
            put("allowContact", allowContact);
        }
    }

    /**
     * Top-level MethodType, shared by ReserveCarButtonClicked and CallTaxiButtonClicked.
     */
    public enum MethodType {
        CALL("Call"), DEEPLINK("Deeplink"), WEBLINK("Weblink");
        public final String value;
        MethodType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * CurrentUI is the top-level InPalm/InCar enum shared with DriveClick.
     */
    public static class MapsClick extends BaseAnalyticsEvent {
        public MapsClick(CurrentUI currentUI) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapsClick");
            put("currentUI", currentUI.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class MapZoomOutFirstTime extends BaseAnalyticsEvent {
        public MapZoomOutFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapZoomOutFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapZoomInFirstTime extends BaseAnalyticsEvent {
        public MapZoomInFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapZoomInFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapTiltFirstTime extends BaseAnalyticsEvent {
        public MapTiltFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapTiltFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapShownFirstTime extends BaseAnalyticsEvent {
        public MapShownFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapShownFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapRotateFirstTime extends BaseAnalyticsEvent {
        public MapRotateFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapRotateFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapPanFirstTime extends BaseAnalyticsEvent {
        public MapPanFirstTime() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapPanFirstTime");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapPackageSuggestionNotFound extends BaseAnalyticsEvent {
        /**
         * Nothing here rounds the coordinates. They are put exactly as passed, so any rounding has
         * to happen before this constructor is called.
         */
        public MapPackageSuggestionNotFound(double roundedLatitude, double roundedLongitude) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapPackageSuggestionNotFound");
            put("roundedLatitude", roundedLatitude);
            put("roundedLongitude", roundedLongitude);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapPackageSuggestionFound extends BaseAnalyticsEvent {
        /**
         * packageId is put under packageID. packageSize is an int.
         */
        public MapPackageSuggestionFound(String packageName, String packageId, int packageSize) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapPackageSuggestionFound");
            put("packageName", packageName);
            put("packageID", packageId);
            put("packageSize", packageSize);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapPackageSuggestionAccept extends BaseAnalyticsEvent {
        /**
         * SuggestionScreen is the nested enum naming which screen the suggestion was accepted
         * from.
         */
        public MapPackageSuggestionAccept(String packageName, String packageId, int packageSize,
                SuggestionScreen suggestionScreen) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapPackageSuggestionAccept");
            put("packageName", packageName);
            put("packageID", packageId);
            put("packageSize", packageSize);
            put("suggestionScreen", suggestionScreen.getValue());
            put("hereKind", "AppUsage");
        }

        public enum SuggestionScreen {
            MAPLOADER("MapLoader"), CATALOGBROWSER("CatalogBrowser");
            public final String value;
            SuggestionScreen(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapLoaderPageUpdateClick extends BaseAnalyticsEvent {
        /**
         * Carries only the connection state at the moment of the click.
         */
        public MapLoaderPageUpdateClick(ConnectionAllowed connectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageUpdateClick");
            put("connectionAllowed", connectionAllowed.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageItemsShown extends BaseAnalyticsEvent {
        /**
         * itemCount is put without bounds.
         */
        public MapLoaderPageItemsShown(int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageItemsShown");
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageItemRetryClick extends BaseAnalyticsEvent {
        /**
         * The four MapLoaderPageItem events share these arguments, keys and order. rank and
         * itemCount are adjacent ints, and nothing here requires rank to be below itemCount.
         */
        public MapLoaderPageItemRetryClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageItemRetryClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageItemRemoveClick extends BaseAnalyticsEvent {
        public MapLoaderPageItemRemoveClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageItemRemoveClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageItemCancelRemoveClick extends BaseAnalyticsEvent {
        public MapLoaderPageItemCancelRemoveClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageItemCancelRemoveClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageItemCancelDownloadClick extends BaseAnalyticsEvent {
        public MapLoaderPageItemCancelDownloadClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageItemCancelDownloadClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPageDownloadClick extends BaseAnalyticsEvent {
        public MapLoaderPageDownloadClick(ConnectionAllowed connectionAllowed) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPageDownloadClick");
            put("connectionAllowed", connectionAllowed.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLoaderPage extends BaseAnalyticsEvent {
        public MapLoaderPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLoaderPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapLayerClick extends BaseAnalyticsEvent {
        public MapLayerClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapLayerClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class NpsFeedback extends BaseAnalyticsEvent {
        public NpsFeedback() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NpsFeedback");
            put("hereKind", "AppUsage");
        }
    }

    public static class SupportFeedback extends BaseAnalyticsEvent {
        public SupportFeedback() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "SupportFeedback");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapFeedback extends BaseAnalyticsEvent {
        /**
         * coordinates is a boolean flag. entryPoint is a free string here, not one of the
         * EntryPoint enums.
         */
        public MapFeedback(boolean coordinates, String entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapFeedback");
            put("coordinates", coordinates);
            put("entryPoint", entryPoint);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapDownloadTimeout extends BaseAnalyticsEvent {
        /**
         * Eleven positional arguments, with several adjacent ints. MapDownloadFailedConnection and
         * MapDownloadCancel take the same list and use the same keys. In each of the three
         * classes, Action resolves to that class's own nested enum: here Abort or Continue.
         */
        public MapDownloadTimeout(Action action, String packageName, int packageSize, String packageId,
                String packageVersion, int downloadedSize, int elapsedTime, int wiFiLinkSpeed, int wiFiSignalStrength,
                int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadTimeout");
            put("action", action.getValue());
            put("packageName", packageName);
            put("packageSize", packageSize);
            put("packageID", packageId);
            put("packageVersion", packageVersion);
            put("downloadedSize", downloadedSize);
            put("elapsedTime", elapsedTime);
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            ABORT("Abort"), CONTINUE("Continue");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapDownloadRequiredDialogShown extends BaseAnalyticsEvent {
        public MapDownloadRequiredDialogShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadRequiredDialogShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapDownloadRequiredConfirmClick extends BaseAnalyticsEvent {
        public MapDownloadRequiredConfirmClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadRequiredConfirmClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapDownloadRequiredCancelClick extends BaseAnalyticsEvent {
        public MapDownloadRequiredCancelClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadRequiredCancelClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class MapDownloadFailedConnection extends BaseAnalyticsEvent {
        /**
         * Here Action is MapDownloadFailedConnection.Action (Cancel, Settings).
         */
        public MapDownloadFailedConnection(Action action, String packageName, int packageSize, String packageId,
                String packageVersion, int downloadedSize, int elapsedTime, int wiFiLinkSpeed, int wiFiSignalStrength,
                int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadFailedConnection");
            put("action", action.getValue());
            put("packageName", packageName);
            put("packageSize", packageSize);
            put("packageID", packageId);
            put("packageVersion", packageVersion);
            put("downloadedSize", downloadedSize);
            put("elapsedTime", elapsedTime);
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            CANCEL("Cancel"), SETTINGS("Settings");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapDownloadCancel extends BaseAnalyticsEvent {
        /**
         * Here Action is MapDownloadCancel.Action (Yes, No).
         */
        public MapDownloadCancel(Action action, String packageName, int packageSize, String packageId,
                String packageVersion, int downloadedSize, int elapsedTime, int wiFiLinkSpeed, int wiFiSignalStrength,
                int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDownloadCancel");
            put("action", action.getValue());
            put("packageName", packageName);
            put("packageSize", packageSize);
            put("packageID", packageId);
            put("packageVersion", packageVersion);
            put("downloadedSize", downloadedSize);
            put("elapsedTime", elapsedTime);
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            YES("Yes"), NO("No");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapDataUpdate extends BaseAnalyticsEvent {
        /**
         * ResultCode and UpdateReason are qualified to this class's nested enums. oldDataVersion
         * and newDataVersion are both strings, so swapping them still compiles.
         */
        public MapDataUpdate(String oldDataVersion, String newDataVersion, int downloadSize, MapDataUpdate.ResultCode resultCode, ConnectionType connectionType, int downloadTime, MapDataUpdate.UpdateReason updateReason, int wiFiLinkSpeed, int wiFiSignalStrength, int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDataUpdate");
            put("oldDataVersion", oldDataVersion);
            put("newDataVersion", newDataVersion);
            put("downloadSize", downloadSize);
            put("resultCode", resultCode.getValue());
            put("connectionType", connectionType.getValue());
            put("downloadTime", downloadTime);
            put("updateReason", updateReason.getValue());
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }

        public enum UpdateReason {
            UPDATENOTIFCATION("UpdateNotifcation"), UPDATEODML("UpdateODML");
            public final String value;
            UpdateReason(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Same strings as MapDataDownload.ResultCode, but a distinct type. A constant from one
         * cannot be passed to the other.
         */
        public enum ResultCode {
            SUCCESS("Success"), CANCELLED("Cancelled"), SERVERNOTRESPONDING("ServerNotResponding"), NODISKSPACE("NoDiskSpace"), INVALIDPARAMETERS("InvalidParameters"), UNKNOWN("Unknown");
            public final String value;
            ResultCode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapDataDownloadStart extends BaseAnalyticsEvent {
        /**
         * Puts no result or download time, because those are only put later, in MapDataDownload.
         */
        public MapDataDownloadStart(String packageName, int packageSize, String packageId, String packageVersion,
                int wiFiLinkSpeed, int wiFiSignalStrength, int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDataDownloadStart");
            put("packageName", packageName);
            put("packageSize", packageSize);
            put("packageID", packageId);
            put("packageVersion", packageVersion);
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapDataDownload extends BaseAnalyticsEvent {
        /**
         * ResultCode is qualified to MapDataDownload.ResultCode.
         */
        public MapDataDownload(String packageName, int packageSize, String packageId, String packageVersion, int downloadTime, MapDataDownload.ResultCode resultCode, ConnectionType connectionType, int wiFiLinkSpeed, int wiFiSignalStrength, int spaceOnDisk, String downloadFolder) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapDataDownload");
            put("packageName", packageName);
            put("packageSize", packageSize);
            put("packageID", packageId);
            put("packageVersion", packageVersion);
            put("downloadTime", downloadTime);
            put("resultCode", resultCode.getValue());
            put("connectionType", connectionType.getValue());
            put("wiFiLinkSpeed", wiFiLinkSpeed);
            put("wiFiSignalStrength", wiFiSignalStrength);
            put("spaceOnDisk", spaceOnDisk);
            put("downloadFolder", downloadFolder);
            put("hereKind", "AppUsage");
        }

        public enum ResultCode {
            SUCCESS("Success"), CANCELLED("Cancelled"), SERVERNOTRESPONDING("ServerNotResponding"), NODISKSPACE("NoDiskSpace"), INVALIDPARAMETERS("InvalidParameters"), UNKNOWN("Unknown");
            public final String value;
            ResultCode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MapCatalogItemRetryClick extends BaseAnalyticsEvent {
        /**
         * The MapCatalogItem events share the arguments, keys and order of the MapLoaderPageItem
         * events; only the event names differ.
         */
        public MapCatalogItemRetryClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapCatalogItemRetryClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapCatalogItemRemoveClick extends BaseAnalyticsEvent {
        public MapCatalogItemRemoveClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapCatalogItemRemoveClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapCatalogItemOpenClick extends BaseAnalyticsEvent {
        public MapCatalogItemOpenClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapCatalogItemOpenClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapCatalogItemDownloadClick extends BaseAnalyticsEvent {
        public MapCatalogItemDownloadClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapCatalogItemDownloadClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MapCatalogItemCancelDownloadClick extends BaseAnalyticsEvent {
        public MapCatalogItemCancelDownloadClick(String packageName, String packageId, int rank, int itemCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MapCatalogItemCancelDownloadClick");
            put("packageName", packageName);
            put("packageID", packageId);
            put("rank", rank);
            put("itemCount", itemCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class LocationSettingsOffDialog extends BaseAnalyticsEvent {
        /**
         * Action is qualified to LocationSettingsOffDialog.Action (GoToSettings, Cancel).
         */
        public LocationSettingsOffDialog(LocationSettingsOffDialog.Action action, boolean isFTU) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationSettingsOffDialog");
            put("action", action.getValue());
            put("isFTU", isFTU);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            GOTOSETTINGS("GoToSettings"), CANCEL("Cancel");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class LocationPickerClick extends BaseAnalyticsEvent {
        public LocationPickerClick(WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationPickerClick");
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class LocationEnabled extends BaseAnalyticsEvent {
        /**
         * Puts the state as a single boolean.
         */
        public LocationEnabled(boolean enabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationEnabled");
            put("enabled", enabled);
            put("hereKind", "AppUsage");
        }
    }

    public static class LocationAcquired extends BaseAnalyticsEvent {
        /**
         * timeToFix is an int. country and city are free strings put unchanged. LocationType and
         * LocationSource are nested here.
         */
        public LocationAcquired(LocationType locationType, LocationSource locationSource, int timeToFix,
                String country, String city) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationAcquired");
            put("locationType", locationType.getValue());
            put("locationSource", locationSource.getValue());
            put("timeToFix", timeToFix);
            put("country", country);
            put("city", city);
            put("hereKind", "AppUsage");
        }

        public enum LocationType {
            NETWORK("Network"), GPS("GPS"), MIXED("Mixed"), NONE("None");
            public final String value;
            LocationType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum LocationSource {
            UNKNONWN("Unknonwn"), PLATFORM("Platform"), HERE("Here"), AUTOMOTIVE("Automotive");
            public final String value;
            LocationSource(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * The app was started from outside: by what source, from which app and with which URI.
     */
    public static class LaunchEvent extends BaseAnalyticsEvent {
        public LaunchEvent(Source source, String app, String uri) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "Launch");
            put("source", source.value);
            put("app", app);
            put("uri", uri);
        }

        public enum Source {
            BRIROTO("LocationSharing");
            public final String value;
            Source(String value) {
                this.value = value;
            }
        }
    }

    public static class LaunchStats extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint is LaunchStats.EntryPoint (MenuGrid, External, Unknown).
         * startUpTime is an int.
         */
        public LaunchStats(int startUpTime, EntryPoint entryPoint, boolean firstStart) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LaunchStats");
            put("startUpTime", startUpTime);
            put("entryPoint", entryPoint.getValue());
            put("firstStart", firstStart);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            MENUGRID("MenuGrid"), EXTERNAL("External"), UNKNOWN("Unknown");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class HomeShortcutTap extends BaseAnalyticsEvent {
        /**
         * EntryPoint is this class's own enum. UserLocationStatus is the top-level one shared with
         * SetHomeFinished.
         */
        public HomeShortcutTap(EntryPoint entryPoint, UserLocationStatus userLocationStatus) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HomeShortcutTap");
            put("entryPoint", entryPoint.getValue());
            put("userLocationStatus", userLocationStatus.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            LANDINGSCREENBUTTONINPALM("LandingScreenButtonInPalm"), DEVICEHOMESCREEN("DeviceHomeScreen");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class HomeShortcutLauncherCreated extends BaseAnalyticsEvent {
        /**
         * HomeShortcutLauncherCreated.EntryPoint has different constants from
         * HomeShortcutTap.EntryPoint, although both include LandingScreen variants.
         */
        public HomeShortcutLauncherCreated(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HomeShortcutLauncherCreated");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            LANDINGSCREENCONTEXTUALMENUINPALM("LandingScreenContextualMenuInPalm"), SETUPSCREEN("SetupScreen");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class HereAccountSignUpPageNextClick extends BaseAnalyticsEvent {
        public HereAccountSignUpPageNextClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpPageNextClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignUpPage extends BaseAnalyticsEvent {
        public HereAccountSignUpPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignUpOptionsPageEmailClick extends BaseAnalyticsEvent {
        public HereAccountSignUpOptionsPageEmailClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpOptionsPageEmailClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignUpOptionsPage extends BaseAnalyticsEvent {
        public HereAccountSignUpOptionsPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpOptionsPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignUpConfirmationPageOkClick extends BaseAnalyticsEvent {
        public HereAccountSignUpConfirmationPageOkClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpConfirmationPageOkClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignUpConfirmationPage extends BaseAnalyticsEvent {
        public HereAccountSignUpConfirmationPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignUpConfirmationPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignInPageSignInClick extends BaseAnalyticsEvent {
        public HereAccountSignInPageSignInClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignInPageSignInClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignInPageRegisterClick extends BaseAnalyticsEvent {
        public HereAccountSignInPageRegisterClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignInPageRegisterClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignInPageForgotPasswordClick extends BaseAnalyticsEvent {
        public HereAccountSignInPageForgotPasswordClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignInPageForgotPasswordClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountSignInPage extends BaseAnalyticsEvent {
        public HereAccountSignInPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountSignInPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountForgotPwdPageNextClick extends BaseAnalyticsEvent {
        public HereAccountForgotPwdPageNextClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountForgotPwdPageNextClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class HereAccountForgotPwdPage extends BaseAnalyticsEvent {
        public HereAccountForgotPwdPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HereAccountForgotPwdPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class HamburgerMenuOpen extends BaseAnalyticsEvent {
        public HamburgerMenuOpen() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "HamburgerMenuOpen");
            put("hereKind", "AppUsage");
        }
    }

    public static class GuidanceStartGD extends BaseAnalyticsEvent {
        /**
         * TransportMode is the top-level enum. device is free text.
         */
        public GuidanceStartGD(TransportMode transportMode, String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "GuidanceStartGD");
            put("transportMode", transportMode.getValue());
            put("device", device);
            put("hereKind", "AppUsage");
        }
    }

    public static class GuidanceEndGD extends BaseAnalyticsEvent {
        /**
         * Inside this class, Reason is GuidanceEndGD.Reason (Cancel, DestinationReached).
         */
        public GuidanceEndGD(TransportMode transportMode, Reason reason, String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "GuidanceEndGD");
            put("transportMode", transportMode.getValue());
            put("reason", reason.getValue());
            put("device", device);
            put("hereKind", "AppUsage");
        }

        public enum Reason {
            CANCEL("Cancel"), DESTINATIONREACHED("DestinationReached");
            public final String value;
            Reason(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class FirstSession extends BaseAnalyticsEvent {
        public FirstSession() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FirstSession");
            put("hereKind", "AppUsage");
        }
    }

    public static class FeedbackClick extends BaseAnalyticsEvent {
        public FeedbackClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FeedbackClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTUStarted extends BaseAnalyticsEvent {
        public FTUStarted() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUStarted");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTURequestLocationPage extends BaseAnalyticsEvent {
        public FTURequestLocationPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTURequestLocationPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTUDone extends BaseAnalyticsEvent {
        public FTUDone() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUDone");
            put("hereKind", "AppUsage");
        }
    }

    public static class DriveGuidanceStarted extends BaseAnalyticsEvent {
        /**
         * voicePackageId is put under voicePackageID. VoicePackageType and VoicePackageGender are
         * nested, and both include None.
         */
        public DriveGuidanceStarted(String voicePackageName, String voicePackageId, VoicePackageType voicePackageType,
                VoicePackageGender voicePackageGender) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DriveGuidanceStarted");
            put("voicePackageName", voicePackageName);
            put("voicePackageID", voicePackageId);
            put("voicePackageType", voicePackageType.getValue());
            put("voicePackageGender", voicePackageGender.getValue());
            put("hereKind", "AppUsage");
        }

        public enum VoicePackageType {
            PRERECORDED("PreRecorded"), NATIVETTS("NativeTTS"), NUANCETTS("NuanceTTS"), NONE("None"),
            UNKNOWN("Unknown");
            public final String value;
            VoicePackageType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum VoicePackageGender {
            MALE("Male"), FEMALE("Female"), NONE("None");
            public final String value;
            VoicePackageGender(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class DriveGuidanceCancelled extends BaseAnalyticsEvent {
        /**
         * Same leading eight arguments as WalkGuidanceCancelled, plus three adjacent booleans.
         * allowHfp is put under the key allowHFP, with capital letters.
         */
        public DriveGuidanceCancelled(int calculatedDistance, int actualDistance, int calculatedTime, int actualTime,
                int numWaypoints, int reachedWaypoints, Perspective perspective, ScreenRotation screenRotation,
                boolean allowBluetooth, boolean allowHfp, boolean powerCablePlugged) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DriveGuidanceCancelled");
            put("calculatedDistance", calculatedDistance);
            put("actualDistance", actualDistance);
            put("calculatedTime", calculatedTime);
            put("actualTime", actualTime);
            put("numWaypoints", numWaypoints);
            put("reachedWaypoints", reachedWaypoints);
            put("perspective", perspective.getValue());
            put("screenRotation", screenRotation.getValue());
            put("allowBluetooth", allowBluetooth);
            put("allowHFP", allowHfp);
            put("powerCablePlugged", powerCablePlugged);
            put("hereKind", "AppUsage");
        }
    }

    public static class DriveDestinationReached extends BaseAnalyticsEvent {
        /**
         * Same arguments and keys as DriveGuidanceCancelled, including allowHFP.
         */
        public DriveDestinationReached(int calculatedDistance, int actualDistance, int calculatedTime, int actualTime,
                int numWaypoints, int reachedWaypoints, Perspective perspective, ScreenRotation screenRotation,
                boolean allowBluetooth, boolean allowHfp, boolean powerCablePlugged) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DriveDestinationReached");
            put("calculatedDistance", calculatedDistance);
            put("actualDistance", actualDistance);
            put("calculatedTime", calculatedTime);
            put("actualTime", actualTime);
            put("numWaypoints", numWaypoints);
            put("reachedWaypoints", reachedWaypoints);
            put("perspective", perspective.getValue());
            put("screenRotation", screenRotation.getValue());
            put("allowBluetooth", allowBluetooth);
            put("allowHFP", allowHfp);
            put("powerCablePlugged", powerCablePlugged);
            put("hereKind", "AppUsage");
        }
    }

    public static class DriveClick extends BaseAnalyticsEvent {
        public DriveClick(CurrentUI currentUI) {
            // Shares CurrentUI with MapsClick.
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DriveClick");
            put("currentUI", currentUI.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class DriveAssistanceStarted extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint is DriveAssistanceStarted.EntryPoint.
         */
        public DriveAssistanceStarted(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DriveAssistanceStarted");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            SIDEMENU("SideMenu"), CURRENTLOCATIONCONTEXTUALMENU("CurrentLocationContextualMenu"),
            GUIDANCEDESTINATIONREACHED("GuidanceDestinationReached"), GUIDANCECANCELLED("GuidanceCancelled"),
            DEEPLINK("DeepLink"), NOTIMPLEMENTED("NotImplemented");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class TryNowClick extends BaseAnalyticsEvent {
        public TryNowClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TryNowClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class DownloadMapsClick extends BaseAnalyticsEvent {
        public DownloadMapsClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DownloadMapsClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class DisconnectGD extends BaseAnalyticsEvent {
        /**
         * duration is an int, put as given.
         */
        public DisconnectGD(int duration, String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DisconnectGD");
            put("duration", duration);
            put("device", device);
            put("hereKind", "AppUsage");
        }
    }

    public static class DisclaimerPageNextClick extends BaseAnalyticsEvent {
        /**
         * DisclaimerPage and DisclaimerPageNextClick both put isFTU.
         */
        public DisclaimerPageNextClick(boolean isFTU) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DisclaimerPageNextClick");
            put("isFTU", isFTU);
            put("hereKind", "AppUsage");
        }
    }

    public static class DisclaimerPage extends BaseAnalyticsEvent {
        public DisclaimerPage(boolean isFTU) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DisclaimerPage");
            put("isFTU", isFTU);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * Shared by SearchResultsScrolled and RoutePreviewScrolled.
     */
    public enum Direction {
        UP("Up"), DOWN("Down");
        public final String value;
        Direction(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class DeepLink extends BaseAnalyticsEvent {
        /**
         * result is a free string here, not the top-level Result enum. url and referrer are put
         * exactly as received. externalPlaceId is put under externalPlaceID. TargetUseCase,
         * IntentType and RoutePlannerTransportMode are nested.
         */
        public DeepLink(TargetUseCase targetUseCase, String url, String result, IntentType intentType,
                        String referrer, RoutePlannerTransportMode routePlannerTransportMode, boolean externalPlaceId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DeepLink");
            put("targetUseCase", targetUseCase.getValue());
            put("url", url);
            put("result", result);
            put("intentType", intentType.getValue());
            put("referrer", referrer);
            put("routePlannerTransportMode", routePlannerTransportMode.getValue());
            put("externalPlaceID", externalPlaceId);
            put("hereKind", "AppUsage");
        }

        public enum TargetUseCase {
            LANDINGPAGE("LandingPage"), SHOWPLACEONMAP("ShowPlaceOnMap"), SEARCH("Search"), ROUTEPLANNERINPALM("RoutePlannerInPalm");
            public final String value;
            TargetUseCase(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        /**
         * Adds Combined and None to the six TransportMode strings. It is still a separate type
         * from TransportMode.
         */
        public enum RoutePlannerTransportMode {
            DRIVE("Drive"), TRANSIT("Transit"), WALK("Walk"), BIKE("Bike"), TAXI("Taxi"), CARSHARING("CarSharing"),
            COMBINED("Combined"), NONE("None");
            public final String value;
            RoutePlannerTransportMode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum IntentType {
            URI("URI"), GOOGLE("Google"), HERE("HERE"), UNKNOWN("Unknown");
            public final String value;
            IntentType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Top-level CurrentUI, used by MapsClick and DriveClick.
     */
    public enum CurrentUI {
        INPALM("InPalm"), INCAR("InCar");
        public final String value;
        CurrentUI(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class CurrentLocationButtonTap extends BaseAnalyticsEvent {
        /**
         * EndState is the nested enum (Tracking, CompassOn).
         */
        public CurrentLocationButtonTap(EndState endState) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CurrentLocationButtonTap");
            put("endState", endState.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EndState {
            TRACKING("Tracking"), COMPASSON("CompassOn");
            public final String value;
            EndState(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class ContextualMenuOpen extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint is ContextualMenuOpen.EntryPoint. It holds the same
         * strings as ContextualMenuAction.EntryPoint, but the two are separate types.
         */
        public ContextualMenuOpen(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ContextualMenuOpen");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            CURRENTLOCATION("CurrentLocation"), TAPPABLEPOI("TappablePOI"), OTHER("Other");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class ContextualMenuAction extends BaseAnalyticsEvent {
        /**
         * After the two enums come four adjacent booleans, whose order alone distinguishes share,
         * collect, drive and getDirections.
         */
        public ContextualMenuAction(Action action, EntryPoint entryPoint, boolean shareEnabled, boolean collectEnabled,
                boolean driveEnabled, boolean getDirectionsEnabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ContextualMenuAction");
            put("action", action.getValue());
            put("entryPoint", entryPoint.getValue());
            put("shareEnabled", shareEnabled);
            put("collectEnabled", collectEnabled);
            put("driveEnabled", driveEnabled);
            put("getDirectionsEnabled", getDirectionsEnabled);
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            CURRENTLOCATION("CurrentLocation"), TAPPABLEPOI("TappablePOI"), OTHER("Other");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum Action {
            SHARE("Share"), COLLECT("Collect"), DRIVE("Drive"), GETDIRECTIONS("GetDirections"), PIN("Pin"),
            DISMISS("Dismiss");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public enum ConnectionType {
        /**
         * _3G and _2G need the underscore because an identifier cannot start with a digit. The
         * strings put are 3G and 2G.
         */
        WIFI("WiFi"), LTE("LTE"), _3G("3G"), _2G("2G"), OFFLINE("Offline");
        public final String value;
        ConnectionType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Same strings as Connection, but a separate type. Search and waypoint events take
     * ConnectionAllowed, while session and refresh events take Connection.
     */
    public enum ConnectionAllowed {
        ONLINE("Online"), OFFLINE("Offline");
        public final String value;
        ConnectionAllowed(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public enum Connection {
        ONLINE("Online"), OFFLINE("Offline");
        public final String value;
        Connection(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class ConnectGD extends BaseAnalyticsEvent {
        public ConnectGD(String device) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ConnectGD");
            put("device", device);
            put("hereKind", "AppUsage");
        }
    }

    public static class CompassSummary extends BaseAnalyticsEvent {
        /**
         * Nine arguments. Seven are ints, three of them adjacent calibrate times, so their order
         * alone distinguishes High, Medium and Low. RotationalModeExit is qualified to the nested
         * enum.
         */
        public CompassSummary(int rotationalModeDuration, CompassSummary.RotationalModeExit rotationalModeExit, int calibrateTimeHigh, int calibrateTimeMedium, int calibrateTimeLow, int indoorsTime, int calibrateSucceedCounter, int calibrateFailCounter, int mostUsedTilt) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CompassSummary");
            put("rotationalModeDuration", rotationalModeDuration);
            put("rotationalModeExit", rotationalModeExit.getValue());
            put("calibrateTimeHigh", calibrateTimeHigh);
            put("calibrateTimeMedium", calibrateTimeMedium);
            put("calibrateTimeLow", calibrateTimeLow);
            put("indoorsTime", indoorsTime);
            put("calibrateSucceedCounter", calibrateSucceedCounter);
            put("calibrateFailCounter", calibrateFailCounter);
            put("mostUsedTilt", mostUsedTilt);
            put("hereKind", "AppUsage");
        }

        public enum RotationalModeExit {
            COMPASSICON("CompassIcon"), MAPPANNING("MapPanning"), CONTEXTSWITCH("ContextSwitch"), APPCLOSE("AppClose");
            public final String value;
            RotationalModeExit(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CompassCalibrated extends BaseAnalyticsEvent {
        /**
         * timeToCalibration is an int, put as given.
         */
        public CompassCalibrated(int timeToCalibration) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CompassCalibrated");
            put("timeToCalibration", timeToCalibration);
            put("hereKind", "AppUsage");
        }
    }

    public static class CollectionsClick extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint has a single constant, so entryPoint is always
         * HamburgerMenu.
         */
        public CollectionsClick(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionsClick");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            HAMBURGERMENU("HamburgerMenu");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CollectionView extends BaseAnalyticsEvent {
        /**
         * DisplayMode has the same strings as the first two PlaceView.SearchContext constants, but
         * it is a separate type.
         */
        public CollectionView(DisplayMode displayMode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionView");
            put("displayMode", displayMode.getValue());
            put("hereKind", "AppUsage");
        }

        public enum DisplayMode {
            LISTVIEW("ListView"), MAPVIEW("MapView");
            public final String value;
            DisplayMode(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CollectionSwitchToMap extends BaseAnalyticsEvent {
        public CollectionSwitchToMap() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionSwitchToMap");
            put("hereKind", "AppUsage");
        }
    }

    public static class CollectionSwitchToList extends BaseAnalyticsEvent {
        public CollectionSwitchToList() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionSwitchToList");
            put("hereKind", "AppUsage");
        }
    }

    public static class CollectionModified extends BaseAnalyticsEvent {
        /**
         * UpdateType has a combined TitleAndDescription value, so a change to both puts one event,
         * not two.
         */
        public CollectionModified(UpdateType updateType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionModified");
            put("updateType", updateType.getValue());
            put("hereKind", "AppUsage");
        }

        public enum UpdateType {
            TITLE("Title"), DESCRIPTION("Description"), TITLEANDDESCRIPTION("TitleAndDescription");
            public final String value;
            UpdateType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CollectionListView extends BaseAnalyticsEvent {
        /**
         * Inside this class, EntryPoint is CollectionListView.EntryPoint, holding PDC or
         * NotImplemented.
         */
        public CollectionListView(EntryPoint entryPoint) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionListView");
            put("entryPoint", entryPoint.getValue());
            put("hereKind", "AppUsage");
        }

        public enum EntryPoint {
            PDC("PDC"), NOTIMPLEMENTED("NotImplemented");
            public final String value;
            EntryPoint(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CollectionListScroll extends BaseAnalyticsEvent {
        public CollectionListScroll() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionListScroll");
            put("hereKind", "AppUsage");
        }
    }

    public static class CollectionDelete extends BaseAnalyticsEvent {
        public CollectionDelete() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionDelete");
            put("hereKind", "AppUsage");
        }
    }

    public static class CollectionCreate extends BaseAnalyticsEvent {
        /**
         * ResultCode here is the top-level Success/Failure enum, because this class declares none
         * of its own.
         */
        public CollectionCreate(ResultCode resultCode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CollectionCreate");
            put("resultCode", resultCode.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class ClickOnRouteOptions extends BaseAnalyticsEvent {
        public ClickOnRouteOptions() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ClickOnRouteOptions");
            put("hereKind", "AppUsage");
        }
    }

    public static class ClearWaypointClick extends BaseAnalyticsEvent {
        /**
         * Shares the top-level WaypointField with the waypoint events.
         */
        public ClearWaypointClick(WaypointField waypointField) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ClearWaypointClick");
            put("waypointField", waypointField.getValue());
            put("hereKind", "AppUsage");
        }
    }

    public static class CatalogBrowsePage extends BaseAnalyticsEvent {
        public CatalogBrowsePage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CatalogBrowsePage");
            put("hereKind", "AppUsage");
        }
    }

    public static class CartoPOITapped extends BaseAnalyticsEvent {
        /**
         * category is a free string.
         */
        public CartoPOITapped(String category) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CartoPOITapped");
            put("category", category);
            put("hereKind", "AppUsage");
        }
    }

    public static class CarModeVolumeChange extends BaseAnalyticsEvent {
        /**
         * Change is qualified to the nested enum. AutoUnmute is kept separate from the user's
         * Unmute.
         */
        public CarModeVolumeChange(CarModeVolumeChange.Change change) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CarModeVolumeChange");
            put("change", change.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Change {
            MUTE("Mute"), UNMUTE("Unmute"), AUTOUNMUTE("AutoUnmute");
            public final String value;
            Change(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CarModeSessionStop extends BaseAnalyticsEvent {
        public CarModeSessionStop() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CarModeSessionStop");
            put("hereKind", "AppUsage");
        }
    }

    public static class CarModeSessionStart extends BaseAnalyticsEvent {
        /**
         * Inside this class, Trigger is CarModeSessionStart.Trigger (Search, GetDirections,
         * Assistance), not the top-level Trigger, whose CarMode value this signature cannot
         * accept.
         */
        public CarModeSessionStart(Trigger trigger, boolean hasTitle) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CarModeSessionStart");
            put("trigger", trigger.getValue());
            put("hasTitle", hasTitle);
            put("hereKind", "AppUsage");
        }

        public enum Trigger {
            SEARCH("Search"), GETDIRECTIONS("GetDirections"), ASSISTANCE("Assistance");
            public final String value;
            Trigger(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CarModeNavigationStop extends BaseAnalyticsEvent {
        /**
         * inGuidance is put as a plain boolean.
         */
        public CarModeNavigationStop(boolean inGuidance) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CarModeNavigationStop");
            put("inGuidance", inGuidance);
            put("hereKind", "AppUsage");
        }
    }

    public static class CarModeInvalidUri extends BaseAnalyticsEvent {
        public CarModeInvalidUri() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CarModeInvalidUri");
            put("hereKind", "AppUsage");
        }
    }

    public static class CallTaxiButtonClicked extends BaseAnalyticsEvent {
        /**
         * Same keys and argument types as ReserveCarButtonClicked.
         */
        public CallTaxiButtonClicked(MethodType methodType, String provider) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CallTaxiButtonClicked");
            put("methodType", methodType.getValue());
            put("provider", provider);
            put("hereKind", "AppUsage");
        }
    }

    public static class AccountCreated extends BaseAnalyticsEvent {
        /**
         * AccountType is nested. ResultCode is the top-level Success/Failure enum.
         */
        public AccountCreated(AccountType accountType, ResultCode resultCode) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "AccountCreated");
            put("accountType", accountType.getValue());
            put("resultCode", resultCode.getValue());
            put("hereKind", "AppUsage");
        }

        public enum AccountType {
            FACEBOOK("Facebook"), HERE("HERE");
            public final String value;
            AccountType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class AboutClick extends BaseAnalyticsEvent {
        public AboutClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "AboutClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class BackNavigation extends BaseAnalyticsEvent {
        public BackNavigation() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "BackNavigation");
            put("hereKind", "AppUsage");
        }
    }

    public static class TopBarCancelClick extends BaseAnalyticsEvent {
        public TopBarCancelClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TopBarCancelClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class TopBarBackClick extends BaseAnalyticsEvent {
        public TopBarBackClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TopBarBackClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class TopBarCreateCollectionActionClick extends BaseAnalyticsEvent {
        public TopBarCreateCollectionActionClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TopBarCreateCollectionActionClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class TopBarSearchBarActionClick extends BaseAnalyticsEvent {
        public TopBarSearchBarActionClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TopBarSearchBarActionClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class TopBarInCarTitleActionClick extends BaseAnalyticsEvent {
        public TopBarInCarTitleActionClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TopBarInCarTitleActionClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class BookRideError extends BaseAnalyticsEvent {
        public BookRideError() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "BookRideError");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTUGoPage extends BaseAnalyticsEvent {
        public FTUGoPage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUGoPage");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTUGoPageNextClick extends BaseAnalyticsEvent {
        public FTUGoPageNextClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUGoPageNextClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class FTUMessagePage extends BaseAnalyticsEvent {
        public FTUMessagePage() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUMessagePage");
            put("hereKind", "AppUsage");
        }
    }

    public static class TaxiButtonClick extends BaseAnalyticsEvent {
        public TaxiButtonClick() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TaxiButtonClick");
            put("hereKind", "AppUsage");
        }
    }

    public static class TaxiOnboarding extends BaseAnalyticsEvent {
        public TaxiOnboarding() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TaxiOnboarding");
            put("hereKind", "AppUsage");
        }
    }

    public static class TaxiOnboardingLater extends BaseAnalyticsEvent {
        public TaxiOnboardingLater() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TaxiOnboardingLater");
            put("hereKind", "AppUsage");
        }
    }

    public static class TaxiOnboardingStartBooking extends BaseAnalyticsEvent {
        public TaxiOnboardingStartBooking() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "TaxiOnboardingStartBooking");
            put("hereKind", "AppUsage");
        }
    }

    public static class VoiceSearchCloseTapped extends BaseAnalyticsEvent {
        public VoiceSearchCloseTapped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchCloseTapped");
            put("hereKind", "AppUsage");
        }
    }

    public static class VoiceSearchRecordingStarted extends BaseAnalyticsEvent {
        public VoiceSearchRecordingStarted() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchRecordingStarted");
            put("hereKind", "AppUsage");
        }
    }

    public static class VoiceSearchRecordingStopped extends BaseAnalyticsEvent {
        public VoiceSearchRecordingStopped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchRecordingStopped");
            put("hereKind", "AppUsage");
        }
    }

    public static class VoiceSearchRetryTapped extends BaseAnalyticsEvent {
        public VoiceSearchRetryTapped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchRetryTapped");
            put("hereKind", "AppUsage");
        }
    }

    public static class VoiceSearchSuccessfulResponse extends BaseAnalyticsEvent {
        public VoiceSearchSuccessfulResponse() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchSuccessfulResponse");
            put("hereKind", "AppUsage");
        }
    }

    public static class AdClick extends BaseAnalyticsEvent {
        public AdClick(String placementName, String adPlacementId, String adUnitId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "AdClick");
            put("placementName", placementName);
            put("adPlacementId", adPlacementId);
            put("adUnitId", adUnitId);
            put("hereKind", "AppUsage");
        }
    }

    public static class AdError extends BaseAnalyticsEvent {
        public AdError(String placementName, String adPlacementId, String adUnitId, String errorName) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "AdError");
            put("placementName", placementName);
            put("adPlacementId", adPlacementId);
            put("adUnitId", adUnitId);
            put("errorName", errorName);
            put("hereKind", "AppUsage");
        }
    }

    public static class AdLoad extends BaseAnalyticsEvent {
        public AdLoad(String placementName, String adPlacementId, String adUnitId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "AdLoad");
            put("placementName", placementName);
            put("adPlacementId", adPlacementId);
            put("adUnitId", adUnitId);
            put("hereKind", "AppUsage");
        }
    }

    public static class BookedRidesView extends BaseAnalyticsEvent {
        public BookedRidesView(int rides) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "BookedRidesView");
            put("rides", rides);
            put("hereKind", "AppUsage");
        }
    }

    public static class CampaignMessageClick extends BaseAnalyticsEvent {
        public CampaignMessageClick(String campaignId, NotificationType notificationType, int messageId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CampaignMessageClick");
            put("campaignId", campaignId);
            put("notificationType", notificationType.getValue());
            put("messageId", messageId);
            put("hereKind", "AppUsage");
        }

        public enum NotificationType {
            INAPP("InApp"), PUSH("Push");
            public final String value;
            NotificationType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class CampaignMessageReceived extends BaseAnalyticsEvent {
        public CampaignMessageReceived(String campaignId, NotificationType notificationType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "CampaignMessageReceived");
            put("campaignId", campaignId);
            put("notificationType", notificationType.getValue());
            put("hereKind", "AppUsage");
        }

        public enum NotificationType {
            INAPP("InApp"), PUSH("Push");
            public final String value;
            NotificationType(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class DTIAlertNotification extends BaseAnalyticsEvent {
        public DTIAlertNotification(Boolean enabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTIAlertNotification");
            put("enabled", enabled);
            put("hereKind", "AppUsage");
        }
    }

    public static class DTICrowdNotification extends BaseAnalyticsEvent {
        public DTICrowdNotification(Boolean enabled) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTICrowdNotification");
            put("enabled", enabled);
            put("hereKind", "AppUsage");
        }
    }

    public static class DTIAlertClosed extends BaseAnalyticsEvent {
        public DTIAlertClosed(Method method, int seconds) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTIAlertClosed");
            put("method", method.getValue());
            put("seconds", seconds);
            put("hereKind", "AppUsage");
        }

        public enum Method {
            AUTOMATIC("Automatic"), MANUAL("Manual"), REPLACE("Replace");
            public final String value;
            Method(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class DTICloseReportScreen extends BaseAnalyticsEvent {
        public DTICloseReportScreen(Action action, Boolean fromVoice, int seconds) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTICloseReportScreen");
            put("action", action.getValue());
            put("fromVoice", fromVoice);
            put("seconds", seconds);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            DISMISS("Dismiss"), REPORT("Report"), TIMEOUT("Timeout"), VOICE("Voice");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class FTUTimeout extends BaseAnalyticsEvent {
        public FTUTimeout(int pageIdx) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "FTUTimeout");
            put("pageIdx", pageIdx);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsCategoryClick extends BaseAnalyticsEvent {
        public MaplingsCategoryClick(String categoryId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsCategoryClick");
            put("categoryId", categoryId);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsError extends BaseAnalyticsEvent {
        public MaplingsError(int status, String backendVersion, String message, String url, String description, String zoom, String position, String area) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsError");
            put("status", status);
            put("backendVersion", backendVersion);
            put("message", message);
            put("url", url);
            put("description", description);
            put("zoom", zoom);
            put("position", position);
            put("area", area);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsItemAction extends BaseAnalyticsEvent {
        public MaplingsItemAction(String thirdPartyId, String subscription, Action action, String value, String placeId, boolean isPrimary) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsItemAction");
            put("thirdPartyId", thirdPartyId);
            put("subscription", subscription);
            put("action", action.getValue());
            put("value", value);
            put("placeId", placeId);
            put("isPrimary", isPrimary);
            put("hereKind", "AppUsage");
        }

        public enum Action {
            CALL("Call"), GETDIRECTIONS("GetDirections"), OTHER("Other"), SNAPPOINTTOCOLLAPSED("SnapPointToCollapsed"), SNAPPOINTTOEXPANDED("SnapPointToExpanded"), SNAPPOINTTOFULLSCREEN("SnapPointToFullscreen"), VIEWEXTERNALLINK("ViewExternalLink"), VIEWPROVIDERWEBSITE("ViewProviderWebsite");
            public final String value;
            Action(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MaplingsItemView extends BaseAnalyticsEvent {
        public MaplingsItemView(EntryAction entryAction, String screenState, String thirdPartyId, String subscription, String placeId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsItemView");
            put("entryAction", entryAction.getValue());
            put("screenState", screenState);
            put("thirdPartyId", thirdPartyId);
            put("subscription", subscription);
            put("placeId", placeId);
            put("hereKind", "AppUsage");
        }

        public enum EntryAction {
            CLICKONLIST("ClickOnList"), CLICKONMAP("ClickOnMap"), SWIPE("Swipe");
            public final String value;
            EntryAction(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MaplingsItemsLoaded extends BaseAnalyticsEvent {
        public MaplingsItemsLoaded(String subscriptionId, int itemsCount, String zoom) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsItemsLoaded");
            put("subscriptionId", subscriptionId);
            put("itemsCount", itemsCount);
            put("zoom", zoom);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsSubscriptionClick extends BaseAnalyticsEvent {
        public MaplingsSubscriptionClick(String subscriptionName, String subscriptionId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsSubscriptionClick");
            put("subscriptionName", subscriptionName);
            put("subscriptionId", subscriptionId);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsSubscriptionList extends BaseAnalyticsEvent {
        public MaplingsSubscriptionList(int itemCount, int pageCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsSubscriptionList");
            put("itemCount", itemCount);
            put("pageCount", pageCount);
            put("hereKind", "AppUsage");
        }
    }

    public static class MaplingsSubscriptionListSwipe extends BaseAnalyticsEvent {
        public MaplingsSubscriptionListSwipe(Direction direction, int page, int pageCount) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MaplingsSubscriptionListSwipe");
            put("direction", direction.getValue());
            put("page", page);
            put("pageCount", pageCount);
            put("hereKind", "AppUsage");
        }

        public enum Direction {
            LEFT("Left"), RIGHT("Right");
            public final String value;
            Direction(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class MobilityNearbyRequestStarted extends BaseAnalyticsEvent {
        public MobilityNearbyRequestStarted(String trigger, double latitude, double longitude, int radius) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "MobilityNearbyRequestStarted");
            put("trigger", trigger);
            put("latitude", latitude);
            put("longitude", longitude);
            put("radius", radius);
            put("hereKind", "AppUsage");
        }
    }

    public static class RealTime extends BaseAnalyticsEvent {
        public RealTime(RTScreenName screenName, int numberOfUpdates, int numberOfUpdatesIgnored, int numberOfRetries, int percentageNotIgnored) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "RealTime");
            put("screenName", screenName.getValue());
            put("numberOfUpdates", numberOfUpdates);
            put("numberOfUpdatesIgnored", numberOfUpdatesIgnored);
            put("numberOfRetries", numberOfRetries);
            put("percentageNotIgnored", percentageNotIgnored);
            put("hereKind", "AppUsage");
        }

        public enum RTScreenName {
            CONSOLIDATEDTAB("ConsolidatedTab"), DEPARTURES("Departures"), LINEDEPARTURES("LineDepartures"), MOREDEPARTURES("MoreDepartures"), PTROUTEDETAILS("PTRouteDetails"), PTROUTEPREVIEW("PTRoutePreview"), PTSEGMENTDETAILS("PTSegmentDetails"), PTSEGMENTVIEW("PTSegmentView"), PTTAB("PTTab");
            public final String value;
            RTScreenName(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    /**
     * What a location share shows its recipients.
     */
    public enum SharedContent {
        POSITION("Position"), POSITIONANDDESTINATION("PositionAndDestination");
        public final String value;
        SharedContent(String value) {
            this.value = value;
        }
    }

    public static class LocationSharedEvent extends BaseAnalyticsEvent {
        public LocationSharedEvent(SharedContent content, LocationSource source, int recipients,
                int durationMinutes, int contactCount, int appCount, int otherCount,
                ShareType shareType, DestinationType destinationType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationShared");
            put("content", content.value);
            put("source", source.name());
            put("recipients", recipients);
            put("duration", durationMinutes);
            put("contacts", contactCount);
            put("apps", appCount);
            put("others", otherCount);
            put("shareType", shareType.name());
            put("destinationType", destinationType.name());
        }

        public enum LocationSource { CURRENTPOSITION, PDC }

        public enum ShareType { CUSTOM }

        public enum DestinationType { SEARCH, NODESTINATION }
    }

    public static class GlympseEvent extends BaseAnalyticsEvent {
        public GlympseEvent(SharedContent content, Reason reason) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "LocationSharingStopped");
            put("content", content.value);
            put("reason", reason.value);
            put("hereKind", "AppUsage");
        }

        public enum Reason {
            SENDERSTOPPED("SenderStopped");
            public final String value;
            Reason(String value) {
                this.value = value;
            }
        }
    }

    public static class ShareMethodClick extends BaseAnalyticsEvent {
        public ShareMethodClick(Content content, Method method) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "ShareMethodClick");
            put("content", content.getValue());
            put("method", method.getValue());
            put("hereKind", "AppUsage");
        }

        public enum Content {
            PLACE("Place"), ROUTE("Route");
            public final String value;
            Content(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }

        public enum Method {
            NATIVE("Native");
            public final String value;
            Method(String value) {
                this.value = value;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class VoiceSearchFailedResponse extends BaseAnalyticsEvent {
        public VoiceSearchFailedResponse(String message) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "VoiceSearchFailedResponse");
            put("message", message);
            put("hereKind", "AppUsage");
        }
    }

    /**
     * The cause of a DTI traffic message, one per DTI cause category, in the order of the
     * categories' cause codes; DtiUtils maps a cause's category to it.
     */
    public enum CauseCode {
        RESERVED("Reserved"),
        TRAFFICCONDITION("TrafficCondition"),
        ACCIDENT("Accident"),
        ROADWORKS("Roadworks"),
        ADVERSEWEATHERCONDITIONADHESION("AdverseWeatherConditionAdhesion"),
        HAZARDOUSLOCATIONSURFACECONDITION("HazardousLocationSurfaceCondition"),
        HAZARDOUSLOCATIONOBSTACLEONTHEROAD("HazardousLocationObstacleOnTheRoad"),
        HAZARDOUSLOCATIONANIMALONTHEROAD("HazardousLocationAnimalOnTheRoad"),
        HUMANPRESENCEONTHEROAD("HumanPresenceOnTheRoad"),
        WRONGWAYDRIVING("WrongWayDriving"),
        RESCUEANDRECOVERYWORKINPROGRESS("RescueAndRecoveryWorkInProgress"),
        ADVERSEWEATHERCONDITIONEXTREMEWEATHERCONDITION("AdverseWeatherConditionExtremeWeatherCondition"),
        ADVERSEWEATHERCONDITIONVISIBILITY("AdverseWeatherConditionVisibility"),
        ADVERSEWEATHERCONDITIONPRECIPITATION("AdverseWeatherConditionPrecipitation"),
        SLOWVEHICLE("SlowVehicle"),
        DANGEROUSENDOFQUEUE("DangerousEndOfQueue"),
        VEHICLEBREAKDOWN("VehicleBreakdown"),
        POSTCRASH("PostCrash"),
        HUMANPROBLEM("HumanProblem"),
        STATIONARYVEHICLE("StationaryVehicle"),
        EMERGENCYVEHICLEAPPROACHING("EmergencyVehicleApproaching"),
        HAZARDOUSLOCATIONDANGEROUSCURVE("HazardousLocationDangerousCurve"),
        COLLISIONRISK("CollisionRisk"),
        SIGNALVIOLATION("SignalViolation"),
        DANGEROUSSITUATION("DangerousSituation");
        public final String value;
        CauseCode(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }

    public static class DTIReceivedMessage extends BaseAnalyticsEvent {
        public DTIReceivedMessage(CauseCode causeCode, long timestamp, double latitude, double longitude,
                String streetName, String source) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTIReceivedMessage");
            put("causeCode", causeCode.getValue());
            put("timestamp", timestamp);
            put("latitude", latitude);
            put("longitude", longitude);
            put("streetName", streetName);
            put("source", source);
            put("hereKind", "AppUsage");
        }
    }

    public static class DTIReportMessage extends BaseAnalyticsEvent {
        public DTIReportMessage(CauseCode causeCode, long sentTime, double latitude, double longitude,
                String roadType) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "DTIReportMessage");
            put("causeCode", causeCode.getValue());
            put("sentTime", sentTime);
            put("latitude", latitude);
            put("longitude", longitude);
            put("roadType", roadType);
            put("hereKind", "AppUsage");
        }
    }

    public static class KeyFeaturesShown extends BaseAnalyticsEvent {
        public KeyFeaturesShown() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "KeyFeaturesShown");
            put("hereKind", "AppUsage");
        }
    }

    public static class KeyFeaturesOkTapped extends BaseAnalyticsEvent {
        public KeyFeaturesOkTapped(int seconds) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "KeyFeaturesOkTapped");
            put("seconds", seconds);
            put("hereKind", "AppUsage");
        }
    }

    public static class KeyFeaturesTransitTapped extends BaseAnalyticsEvent {
        public KeyFeaturesTransitTapped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "KeyFeaturesTransitTapped");
            put("hereKind", "AppUsage");
        }
    }

    public static class KeyFeaturesDriveTapped extends BaseAnalyticsEvent {
        public KeyFeaturesDriveTapped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "KeyFeaturesDriveTapped");
            put("hereKind", "AppUsage");
        }
    }

    public static class KeyFeaturesOfflineTapped extends BaseAnalyticsEvent {
        public KeyFeaturesOfflineTapped() {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "KeyFeaturesOfflineTapped");
            put("hereKind", "AppUsage");
        }
    }

    public static class NotificationAccepted extends BaseAnalyticsEvent {
        public NotificationAccepted(NotificationType notificationType, String campaignId, String messageId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NotificationAccepted");
            put("notificationType", notificationType.getValue());
            put("campaignId", campaignId);
            put("messageId", messageId);
            put("hereKind", "AppUsage");
        }
    }

    public static class NotificationDeclined extends BaseAnalyticsEvent {
        public NotificationDeclined(NotificationType notificationType, String campaignId, String messageId) {
            super(EnumSet.of(BaseAnalyticsEvent.Target.AMPLITUDE), "NotificationDeclined");
            put("notificationType", notificationType.getValue());
            put("campaignId", campaignId);
            put("messageId", messageId);
            put("hereKind", "AppUsage");
        }
    }

    public enum NotificationType {
        OFFLINEMAPAVAILABLE("OfflineMapAvailable");
        public final String value;
        NotificationType(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }
    }
}
