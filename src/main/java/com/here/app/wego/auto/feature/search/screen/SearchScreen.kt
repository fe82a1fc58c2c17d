/*
 * Shows a car search template that lists recent searches while the box is empty and autosuggest
 * results while text is typed. Recents are fetched once at construction and cached, so clearing
 * the text restores them without another request. Each text change either rebuilds the list from
 * that cache or asks the repository for suggestions. Every state change ends in invalidate, so
 * onGetTemplate rebuilds the template from itemList and isLoading. Submitting text, tapping a
 * recent or tapping a suggestion wraps the choice in a SearchEvent and passes it to the navigator.
 */
package com.here.app.wego.auto.feature.search.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import com.here.app.wego.R
import com.here.app.wego.auto.common.AmplitudeEvent
import com.here.app.wego.auto.common.AutoGestureHandler
import com.here.app.wego.auto.common.GestureListener
import com.here.app.wego.auto.common.NavigationManagerHandler
import com.here.app.wego.auto.common.setDebounceOnClickListener
import com.here.app.wego.auto.feature.preferences.repository.PreferencesRepository
import com.here.app.wego.auto.feature.recents.data.RecentSearch
import com.here.app.wego.auto.feature.recents.repository.RecentsRepository
import com.here.app.wego.auto.feature.route.repository.RouteRepository
import com.here.app.wego.auto.feature.search.data.AutosuggestSearchResult
import com.here.app.wego.auto.feature.search.data.Suggestion
import com.here.app.wego.auto.feature.search.data.SuggestionType
import com.here.app.wego.auto.feature.search.repository.SearchRepository
import com.here.app.wego.auto.feature.settings.repository.MapSettingsRepository
import com.here.app.wego.auto.plugin.AnalyticsPlugin
import com.here.app.wego.auto.plugin.AutoPlugin

/**
 * A screen that shows a search box and a list of search results.
 *
 * @param carContext Car Context provided by base Screen.
 */
internal class SearchScreen(
    carContext: CarContext,
    autoPlugin: AutoPlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val searchRepository: SearchRepository,
    private val recentsRepository: RecentsRepository,
    routeRepository: RouteRepository,
    preferencesRepository: PreferencesRepository,
    gestureListener: GestureListener,
    mapSettingsRepository: MapSettingsRepository,
    autoGestureHandler: AutoGestureHandler,
    navigationManagerHandler: NavigationManagerHandler
) : Screen(carContext), SearchTemplate.SearchCallback {
    /**
     * Null until the first recents or autosuggest list arrives, so the template is built without a
     * list before then.
     */
    private var itemList: ItemList? = null
    /**
     * Stays true until the recents fetch answers, keeping the template in its loading state.
     */
    private var isLoading = true
    /**
     * Cached copy of the fetched recents, reused by showRecents whenever the search text becomes
     * empty.
     */
    private var recentsList = listOf<RecentSearch>()
    /**
     * The most recent text from the search box, used to drop responses for older text.
     */
    private var latestSearchText = ""
    /**
     * Receives every SearchEvent from this screen and is given this screen's screenManager.
     */
    private val searchScreenNavigator = SearchScreenNavigator(
        carContext,
        screenManager,
        analyticsPlugin,
        recentsRepository,
        searchRepository,
        routeRepository,
        autoPlugin,
        preferencesRepository,
        gestureListener,
        mapSettingsRepository,
        autoGestureHandler,
        navigationManagerHandler
    )

    init {
        // The callback sets the cache, the list and the loading flag together before invalidate,
        // so the next template shows recents and no loading state.
        recentsRepository.fetchRecents { recentsList ->
            this.recentsList = recentsList
            itemList = convertRecentsToItemList(recentsList)
            isLoading = false
            invalidate()
        }
    }


    /**
     * An empty result gives a list with no rows and, unlike the recents list, no no-items message.
     */
    private fun convertAutosuggestListToItemList(searchList: List<AutosuggestSearchResult>): ItemList {
        val itemList = ItemList.Builder()
        searchList.forEach { item ->
            val searchItem = Row.Builder()
            searchItem.setTitle(item.suggestion.title)
            val row = searchItem.setDebounceOnClickListener {
                onSuggestionClicked(item.suggestion)
            }.build()
            itemList.addItem(row)
        }

        return itemList.build()
    }

    private fun buildRecentListItem(recentSearch: RecentSearch): Row = Row.Builder()
        .setTitle(setRecentsItemTitle(recentSearch))
        .setDebounceOnClickListener {
            onRecentClicked(recentSearch)
        }.build()

    private fun convertRecentsToItemList(recentsList: List<RecentSearch>): ItemList {
        val itemList = ItemList.Builder()
        itemList.setNoItemsMessage(carContext.getString(R.string.recents_noresults))
        recentsList.forEach { item ->
            itemList.addItem(buildRecentListItem(item))
        }
        return itemList.build()
    }

    private fun onRecentClicked(recentSearch: RecentSearch) {
        searchScreenNavigator.handleSearchResult(SearchEvent.RecentsSearchType(recentSearch))

    }

    private fun onSearchButtonClicked(searchText: String) {
        searchScreenNavigator.handleSearchResult(SearchEvent.StringSearchType(searchText))
    }

    private fun onSuggestionClicked(suggestion: Suggestion) {
        when (suggestion.suggestionType) {
            // The choice is saved as the latest recent before navigating: a place stores its place
            // object, while categories and chains store their title and href.
            SuggestionType.PLACE -> recentsRepository.updateLatestRecent(suggestion.place)
            SuggestionType.CATEGORY,
            SuggestionType.CHAIN -> {
                recentsRepository.updateLatestRecent(suggestion.title, suggestion.href)
            }
        }

        searchScreenNavigator.handleSearchResult(SearchEvent.SuggestionSearchType(suggestion))
    }

    private fun setRecentsItemTitle(recentSearch: RecentSearch): CharSequence =
        when (recentSearch.resultType) {
            // Each result type relies on its matching field being non-null; any other type shows
            // the ERROR constant's name.
            RecentSearch.ResultType.FREE_TEXT -> recentSearch.searchPhrase!!
            RecentSearch.ResultType.CATEGORY -> recentSearch.category!!.name
            RecentSearch.ResultType.PLACE -> recentSearch.recentPlace!!.name
            else -> RecentSearch.ResultType.ERROR.toString()
        }

    private fun showAutosuggest(searchText: String) {
        // Each text change issues a request, and the list is replaced only when the response
        // matches the current search text.
        searchRepository.autosuggest(searchText) {
            // For example, typing "ca" then "caf" sends two requests; if the "ca" reply comes
            // last, "ca" no longer equals latestSearchText and that reply is dropped.
            if (searchText == latestSearchText) {
                itemList = convertAutosuggestListToItemList(it)
                invalidate()
            }
        }
    }

    private fun showRecents() {
        itemList = convertRecentsToItemList(recentsList)
        invalidate()
    }

    override fun onGetTemplate(): Template {
        val builder = SearchTemplate.Builder(this)
        builder
            .setHeaderAction(Action.BACK)
            .setLoading(isLoading)
            .setShowKeyboardByDefault(true)
        if (itemList != null) {
            builder.setItemList(itemList!!)
        }
        return builder.build()
    }

    override fun onSearchSubmitted(searchText: String) {
        // The analytics event is logged before the navigator handles the raw submitted text.
        analyticsPlugin.logAnalyticsEvent(AmplitudeEvent.TEXT_SEARCHED)
        onSearchButtonClicked(searchText)

    }

    override fun onSearchTextChanged(searchText: String) {
        // Set before any request so pending replies compare against it; after clearing "a" to
        // empty, a late reply for "a" is ignored while recents show.
        latestSearchText = searchText
        if (searchText.isNotEmpty()) {
            showAutosuggest(searchText)
        } else {
            // Empty text makes no request and rebuilds the list from the cached recents.
            showRecents()
        }
    }
}
