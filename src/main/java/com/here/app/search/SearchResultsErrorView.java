/*
 * Shows an empty-results placeholder whose icon, title and subtitle are chosen from the ordinal of
 * a DisplayableError. The icon is loaded once at construction and reused by every state except the
 * blank one.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.widget.HerePlaceholderView;

import com.here.components.data.DisplayableError;

/**
 *  A placeholder view that shows why there are no search results.
 */
public class SearchResultsErrorView extends HerePlaceholderView {

    public final Drawable emptyIcon;

    public SearchResultsErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultsErrorView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        emptyIcon = getContext().getDrawable(R.drawable.empty_room_icon_no_searchresult);
    }

    /**
     * Updates the icon, title and message based on the passed state
     * @param errorType error type
     */
    public void showErrorState(@NonNull DisplayableError errorType) {
        // Matching on the ordinal ties each case to the declaration order of the DisplayableError
        // constants, so reordering that enum changes which texts appear.
        switch (errorType.ordinal()) {
            // Ordinal 0 clears icon, title and subtitle, leaving the placeholder blank.
            case 0:
                setIcon(null);
                setTitleText(null);
                setSubtitleText(null);
                break;
            case 1:
                setIcon(emptyIcon);
                setTitleText(R.string.app_noresultstitle);
                setSubtitleText(R.string.app_noresults_suggestionkeywords);
                break;
            // Ordinals 2 and 3 share the offline title and differ only in their subtitle.
            case 2:
                setIcon(emptyIcon);
                setTitleText(R.string.app_noresultsofflinetitle);
                setSubtitleText(R.string.app_noresults_nextPageFetchDeviceOfflineFailure);
                break;
            case 3:
                setIcon(emptyIcon);
                setTitleText(R.string.app_noresultsofflinetitle);
                setSubtitleText(R.string.app_noresults_nextPageFetchInternetFailure);
                break;
            case 4:
                setIcon(emptyIcon);
                setTitleText(R.string.app_noresultstitle);
                setSubtitleText(R.string.app_noresults_suggestionmovemap);
                break;
            // Any ordinal above 4 lands here: the icon and a try-again subtitle, with no title.
            default:
                setIcon(emptyIcon);
                setTitleText(null);
                setSubtitleText(R.string.app_noresults_nextPageFetchTryAgain);
                break;
        }
    }
}
