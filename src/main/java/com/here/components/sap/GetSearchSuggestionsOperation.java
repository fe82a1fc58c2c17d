/*
 * Answers a search-suggestion request by parsing its parameters and passing the query, size and
 * center to SearchDataStore.suggest. The returned suggestions are converted to
 * SearchSuggestionData and sent through the callback as a GetSearchSuggestionsCommand. Invalid
 * parameters, a search error code or a serialization failure each send an error result instead.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.search.SearchDataStore;
import com.here.components.search.TextAutoSuggestionRequestProxy;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests text auto-suggestions for user's input.
 */
public class GetSearchSuggestionsOperation extends ServiceOperation {

    public static final @NonNull String LOG_TAG = GetSearchSuggestionsOperation.class.getSimpleName();

    public final @NonNull SearchDataStore m_searchDataStore;

    public GetSearchSuggestionsOperation(final @NonNull SearchDataStore searchDataStore) {
        m_searchDataStore = searchDataStore;
    }

    @Override
    public void handle(final @NonNull JSONObject operationRequest,
                       final @Nullable OnOperationCompleted onOperationCompletedCallback) {
        // Without a callback nothing is parsed or searched.
        if (onOperationCompletedCallback == null) {
            return;
        }

        final GetSearchSuggestionsParameters requestParams =
                GetSearchSuggestionsCommand.parseRequestParameters(operationRequest);
        if (requestParams == null) {
            // The error result carries no request parameters because none could be parsed.
            onOperationCompletedCallback.onCompleted(new GetSearchSuggestionsCommand().getErrorResult());
        } else {
            SearchDataStore.SuggestOptions options = new SearchDataStore.SuggestOptions();
            options.m_collectionsSize = requestParams.getSize();
            options.m_suggestCenter = requestParams.getPosition();

            // The cast gives the lambda its target type as a TextAutoSuggestionRequestProxy
            // listener.
            m_searchDataStore.suggest(requestParams.getQuery(), options,
                    (TextAutoSuggestionRequestProxy.RequestCompletedListener) (suggestions, error) -> {
                        // Any error code other than NONE sends an error result that still includes
                        // the request parameters.
                        if (error != ErrorCode.NONE) {
                            onOperationCompletedCallback.onCompleted(new GetSearchSuggestionsCommand(requestParams).getErrorResult());
                        } else {
                            final List<SearchSuggestionData> convertedSuggestions =
                                    new LinkedList<>();

                            for (AutoSuggest autoSuggest : suggestions) {
                                final SearchSuggestionData searchSuggestion =
                                        SearchSuggestionData.from(autoSuggest);
                                // Suggestions that cannot be converted are skipped, so the
                                // response may hold fewer entries than the search returned.
                                if (searchSuggestion != null) {
                                    convertedSuggestions.add(searchSuggestion);
                                }
                            }

                            final GetSearchSuggestionsCommand command = new GetSearchSuggestionsCommand(requestParams);
                            command.setResultCode(ServiceCommandResultCode.SUCCESS);
                            command.setSearchSuggestions(convertedSuggestions);

                            try {
                                final JSONObject result = command.toJson();
                                onOperationCompletedCallback.onCompleted(result);
                            } catch (JSONException e) {
                                // A serialization failure still sends an error result, so the
                                // callback is called on this path too.
                                onOperationCompletedCallback.onCompleted(new GetSearchSuggestionsCommand(requestParams).getErrorResult());
                            }
                        }
                    });
        }
    }
}
