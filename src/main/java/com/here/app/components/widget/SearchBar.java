/*
 * Search bar that inflates R.layout.search_bar into itself and, once inflation finishes, wires up
 * a HereSearchView together with its inner query EditText and close button. onFinishInflate looks
 * up the child views, resolves theme colors, and attaches the click, close, focus and search-click
 * listeners plus a translationY animator. Most other methods use those fields without null checks,
 * so they need onFinishInflate to have run outside edit mode. Query text is read and written
 * through the search view, while selection and text color go straight to the EditText. The bar
 * consumes touches that reach its own onTouchEvent.
 */
package com.here.app.components.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.actionbarsherlock.widget.SearchView;
import com.here.app.maps.R;
import com.here.components.animation.AnimatorFactory;
import com.here.components.utils.ColorUtils;
import com.here.components.widget.HereSearchView;

public class SearchBar extends FrameLayout {

    private static final String TAG = SearchBar.class.getSimpleName();
    private ImageView closeButton;
    private EditText searchEditText;
    private ImageView iconView;
    boolean expanded;
    private HereSearchView searchView;
    private int defaultTextColor;
    private int accentColor;

    private ObjectAnimator translationAnimator;
    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.search_bar, this);
    }

    /**
     * A negative index makes this a no-op. Otherwise each index is clamped to the text length, so
     * (2, 50) on "hello" selects 2 to 5.
     */
    public final void setQuerySelection(final int startIndex, final int endIndex) {
        if (startIndex >= 0 && endIndex >= 0) {
            final String text = searchEditText.getText().toString();
            searchEditText.setSelection(Math.min(startIndex, text.length()), Math.min(endIndex, text.length()));
        }
    }

    /**
     * Passes the iconified state on to the search view.
     */
    public final void setSearchIconified(final boolean open) {
        searchView.setSearchIconified(open);
    }

    /**
     * Cleanup queryText
     * @return true if queryText had content to clean
     */
    public final boolean clearQueryText() {
        // Before onFinishInflate, or in edit mode, searchEditText is null, so this returns false
        // without touching anything.
        boolean hasQueryText = false;

        if (searchEditText != null && searchEditText.getText().length() > 0) {
            hasQueryText = true;
            searchEditText.setText("");
        }

        return hasQueryText;
    }

    /**
     * Returns the bar to its idle look and clears the query. The search view's visibility and
     * alpha are set explicitly, so a view that was hidden or faded shows again.
     */
    public final void reset() {
        setClearButtonVisible(true);
        setAccentOn(false);
        searchView.setQuery$609c24db("");
        searchView.setVisibility(View.VISIBLE);
        searchView.setAlpha(1.0f);
    }


    public boolean getQueryHasFocus() {
        return searchView.hasFocus();
    }

    public int getQuerySelectionEndIndex() {
        return searchEditText.getSelectionEnd();
    }
    public int getQuerySelectionStartIndex() {
        return searchEditText.getSelectionStart();
    }

    public String getQueryText() {
        return searchView.getQuery().toString();
    }

    protected HereSearchView getSearchView() {
        return searchView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode all setup is skipped, so every view, color and animator field keeps its
        // default.
        if(isInEditMode()) {
            return;
        }

        iconView = (ImageView) findViewById(R.id.searchBarIcon);
        iconView.setColorFilter(Color.BLACK);

        // vertical translation animator of the bar
        translationAnimator = AnimatorFactory.createObjectAnimator(this, "translationY");
        translationAnimator.setInterpolator(AnimatorFactory.getDefaultInterpolator());
        translationAnimator.addListener(new SearchBarAnimatorListener(this));

        searchView = (HereSearchView) findViewById(R.id.searchBarSearchField);

        // Colors are resolved once from theme attributes and reused later by setAccentOn to switch
        // the query text color.
        accentColor =
                ColorUtils.resolveColor(getContext(), R.attr.colorPrimaryAccent1);

        defaultTextColor =
                ColorUtils.resolveColor(getContext(), R.attr.colorForeground2);

        final int hintColor = ColorUtils
                .resolveColor(getContext(), R.attr.colorTextSubtitle);
        searchView.setOnClickListener(new SearchBarClickListener(this));
        searchView.setOnCloseListener(new SearchBarCloseListener(this, searchView));

        searchView.setOnFocusChangeListener(new SearchBarFocusListener(this));

        searchView.setOnSearchClickListener(new SearchBarSearchClickListener(this));

        // These are ActionBarSherlock search view ids, found through this bar's view tree.
        searchEditText =  (EditText) findViewById(R.id.abs__search_src_text);
        closeButton =  (ImageView) findViewById(R.id.abs__search_close_btn);
        closeButton.setColorFilter(Color.BLACK);
        searchEditText.setTextColor(defaultTextColor);
        searchEditText.setHintTextColor(hintColor);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning true keeps touches on the bar from being passed on to its parent.
        return true; // consume event
    }

    public void setAccentOn(boolean isAccentOn) {
        if (isAccentOn) {
            searchEditText.setTextColor(accentColor);
        } else {
            searchEditText.setTextColor(defaultTextColor);
        }
    }
    public void setClearButtonVisible(boolean clearVisible) {
        searchView.setCloseButtonVisible(clearVisible);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Acts only when the state really changes, then mirrors it onto the search view so the two
        // stay in step.
        if (isEnabled != isEnabled()) {
            super.setEnabled(isEnabled);
            searchView.setEnabled(isEnabled);
        }
    }

    public void setOnCloseListener(SearchView.OnCloseListener listener) {
        getSearchView().setOnCloseListener(listener);
    }
    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        getSearchView().setOnQueryTextFocusChangeListener(listener);
    }

    /**
     * Forwarded as the search view's selection-change listener.
     */
    public void setOnQueryTextSelectionChangeListener(
            SearchView.d listener) {
        getSearchView().setOnSelectionChangeListener(listener);
    }

    /**
     * Uses the same setQuery$609c24db call that reset uses with an empty string.
     */
    public void setQueryText(String query) {
        searchView.setQuery$609c24db(query);
    }
}
