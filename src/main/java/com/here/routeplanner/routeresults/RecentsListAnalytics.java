/*
 * Static helpers that build analytics events for waypoint entry, suggestions and recent
 * destinations, and log each one through Analytics.log. Three shared helpers fill the common event
 * fields. getConnectionAllowed reads the persisted online-connection setting, getField maps the
 * waypoint index to start or destination, and getType classifies a search suggestion. The logging
 * methods combine these with positions, list sizes and query length.
 */
package com.here.routeplanner.routeresults;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.search.SearchSuggestion;
import com.here.experience.topbar.TopBarWaypointChooserController;

public class RecentsListAnalytics {

    @NonNull
    public static AnalyticsEvent.ConnectionAllowed getConnectionAllowed() {
        GeneralPersistentValueGroup generalPersistentValueGroup = GeneralPersistentValueGroup.getInstance();
        // Reports ONLINE whenever the user setting allows online connection, whatever the device's
        // actual network state.
        return generalPersistentValueGroup.AllowOnlineConnection.get() ?
                AnalyticsEvent.ConnectionAllowed.ONLINE : AnalyticsEvent.ConnectionAllowed.OFFLINE;
    }

    /**
     * Any index other than 0 is reported as DESTINATION, including waypoints between start and
     * end.
     */
    @NonNull
    public static AnalyticsEvent.WaypointField
    getField(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // Index 0 is the start waypoint.
        return queryAccessor.getIndex() == 0 ?
                AnalyticsEvent.WaypointField.START :
                AnalyticsEvent.WaypointField.DESTINATION;
    }

    /**
     * The checks run in order. An auto-suggested place comes first, then auto-suggested search
     * text. After that, a suggestion with no place link counts as a text suggestion, and one with
     * a category counts as a category. Everything else is a favorite or a recent place, depending
     * on the link's favorite flag. For example, a non-auto suggestion with both a place link and a
     * category is logged as CATEGORY, even when its link is a favorite.
     */
    @NonNull
    public static AnalyticsEvent.WaypointSuggestionClick.SuggestionType getType(
            @NonNull final SearchSuggestion suggestion) {
        if (suggestion.getType() == SearchSuggestion.AutoSuggestType.PLACE) {
            return AnalyticsEvent.WaypointSuggestionClick.SuggestionType.AUTOPLACE;
        }

        if (suggestion.getType() == SearchSuggestion.AutoSuggestType.SEARCH) {
            return AnalyticsEvent.WaypointSuggestionClick.SuggestionType.AUTOTEXTSUGGESTION;
        }

        if (suggestion.getPlaceLink() == null) {
            return AnalyticsEvent.WaypointSuggestionClick.SuggestionType.TEXTSUGGESTION;
        }

        if (suggestion.getCategory() != null) {
            return AnalyticsEvent.WaypointSuggestionClick.SuggestionType.CATEGORY;
        }

        return suggestion.getPlaceLink().getLink().isFavorite() ?
                AnalyticsEvent.WaypointSuggestionClick.SuggestionType.FAVORITE :
                AnalyticsEvent.WaypointSuggestionClick.SuggestionType.RECENTPLACE;
    }

    public static void recentDestinationClicked(final int pos, final int size, final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // Positions are logged 1-based, so item 0 of a 5-item list is logged as position 1 of 5.
        Analytics.log(new AnalyticsEvent.RecentDestinationClick(getConnectionAllowed(), pos + 1, size, getField(queryAccessor)));
    }

    public static void recentDestinationsScreenShown() {
        Analytics.log(new AnalyticsEvent.RecentDestinationsScreenLoaded());
    }

    public static void recentDestinationsShown(int numberOfRecents) {
        // An empty recents list logs nothing.
        if (numberOfRecents > 0) {
            Analytics.log(new AnalyticsEvent.RecentDestinationsShown(getConnectionAllowed(), numberOfRecents));
        }
    }

    public static void waypointDetailsButtonClicked() {
        Analytics.log(new AnalyticsEvent.WaypointDetailsClick());
    }

    public static void waypointFocusGained(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        Analytics.log(new AnalyticsEvent.WaypointFocusGained(getField(queryAccessor)));
    }

    public static void waypointSearchTriggered(
            @NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor,
            final int numberOfResults) {
        // Only the length of the query is logged, never its text.
        Analytics.log(new AnalyticsEvent.WaypointSearchTriggered(getConnectionAllowed(), numberOfResults, queryAccessor.getQuery().length(), getField(queryAccessor)));

    }

    public static void waypointSuggestionClicked(@NonNull final SearchSuggestion suggestion,
                                          int pos,
                                          int size, @NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        // Uses the same 1-based position as the other click events, plus the suggestion type from
        // getType.
        Analytics.log(new AnalyticsEvent.WaypointSuggestionClick(getConnectionAllowed(), getType(suggestion), pos + 1, size, queryAccessor.getQuery().length(), getField(queryAccessor)));

    }

    public static void waypointSuggestionShortcutClicked(int pos, int size, @NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor) {
        Analytics.log(new AnalyticsEvent.WaypointSuggestionShortcutClick(pos + 1, size, queryAccessor.getQuery().length(), getField(queryAccessor)));
    }

    public static void waypointSuggestionsShown(@NonNull final TopBarWaypointChooserController.QueryAccessor queryAccessor, int numberOfSuggestions) {
        // Nothing is logged when no suggestions are shown.
        if (numberOfSuggestions > 0) {
            Analytics.log(new AnalyticsEvent.WaypointSuggestionsShown(getConnectionAllowed(), numberOfSuggestions, queryAccessor.getQuery().length(), getField(queryAccessor)));
        }
    }

}
