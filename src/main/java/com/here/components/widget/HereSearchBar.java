package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;


import com.here.components.utils.ThemeUtils;
/**
 * Search bar with an icon and a search view.
 */
public class HereSearchBar extends FrameLayout {

    /**
     * Both fields are set in onFinishInflate. Methods that use them without a null check must run
     * after inflation.
     */
    public ImageView searchIcon;
    public HereSearchView searchView;

    public HereSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(getContext()).inflate(R.layout.here_searchbar_contents, this);
    }

    public void setTextSize(int unit, float size) {
        searchView.setTextSize(unit, size);
    }

    /**
     * Set the selection in the SearchView
     *
     * Setting the start and end index to the same value sets the cursor position should you want
     * to edit the existing query instead of replacing.
     *
     * @param start Starting index of the new selection
     * @param end Ending index of the new selection
     */
    public void setQuerySelection(final int start, final int end) {
        // Negative indexes are ignored entirely; larger ones are clamped to the text length.
        // Example: on "abc", (2, 10) selects (2, 3).
        if (start < 0 || end < 0) {
            return;
        }

        String q = searchView.getText().toString();
        searchView.setSelection(Math.min(start, q.length()), Math.min(end, q.length()));
    }

    /**
     * Clear the query text if present.
     * Does not close the IME.
     *
     * @return true if the query was cleared, else false if there was nothing to clear
     */
    public boolean clearQuery() {
        boolean clear = false;
        // Returns false before inflation or when the text is already empty.
        if (searchView != null && searchView.getText().length() > 0) {
            clear = true;
            searchView.setText("");
        }
        return clear;
    }

    public boolean isSearchActive() {
        return searchView != null && searchView.hasActiveInput();
    }

    /**
     * Focuses the search view, shows the soft keyboard and the cursor.
     */
    public void showKeyboard() {
        if (searchView != null) {
            searchView.showKeyboard();
            searchView.setCursorVisible(true);
        }
    }

    public void hideIcon() {
        searchIcon.setVisibility(GONE);
    }

    public void resetQuery() {
        // setQuery trims the text and puts the cursor at 0. The query listener fires only if the
        // text actually changed.
        searchView.setQuery("");
        searchView.setVisibility(VISIBLE);
        this.showIcon();
        // Undoes any hidden state or fade left on the search view.
        searchView.setAlpha(1f);
    }

    /**
     * Resets the query without notifying the query and selection listeners.
     */
    public void resetWithoutListeners() {
        // The listeners are read before clearing, so the same instances come back afterwards, null
        // included.
        final HereSearchView.OnQueryEventListener listener = searchView.getOnQueryEventListener();
        final HereSearchView.OnSelectionChangeListener selectionChangeListener =
                searchView.getOnSelectionChangeListener();

        // The focus listener is not detached, so focus changes during the reset still reach it.
        this.setOnQueryTextChangeListener(null);
        this.setOnSelectionChangeListener(null);

        resetQuery();

        // reattach the listener now that it's reset
        this.setOnQueryTextChangeListener(listener);
        this.setOnSelectionChangeListener(selectionChangeListener);

    }

    public void showIcon() {
        searchIcon.setVisibility(VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.searchIcon = (ImageView) findViewById(R.id.searchBarIcon);
        // Black is only the default tint; setIconColor replaces it.
        searchIcon.setColorFilter(Color.BLACK);

        ObjectAnimator hideSearchBarAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f);
        hideSearchBarAnimator.setInterpolator(new DecelerateInterpolator());
        // When this animator ends, the whole bar becomes GONE.
        hideSearchBarAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });

        this.searchView = (HereSearchView) findViewById(R.id.searchView);
        int textColor = ThemeUtils.getColor(getContext(),
                R.attr.colorForeground3);
        int hintColor = ThemeUtils.getColor(getContext(),
                R.attr.colorTextSubtitle);
        searchView.setTextColor(textColor);
        searchView.setHintTextColor(hintColor);
    }

    public boolean getQueryHasFocus() {
        return searchView.hasFocus();
    }

    /**
     * @return endIndex of the selection if inside the field
     */
    public int getQuerySelectionEndIndex() {
        // -1 when the field has no selection.
        return searchView.getSelectionEnd();
    }

    /**
     * @return startIndex of the selection if inside the field
     */
    public int getQuerySelectionStartIndex() {
        return searchView.getSelectionStart();
    }

    public String getQueryText() {
        return searchView.getQuery();
    }

    public HereSearchView getSearchView() {
        return searchView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Skips when the state is unchanged, so the search view is only updated on a real change.
        if (enabled == isEnabled()) {
            return;
        }

        super.setEnabled(enabled);
        searchView.setEnabled(enabled);
    }

    public void setHintTextColor(int textColor) {
        searchView.setHintTextColor(textColor);
    }

    public void setIconColor(int iconColor) {
        searchIcon.setColorFilter(iconColor);
    }

    public void setOnQueryTextChangeListener(@Nullable HereSearchView.OnQueryEventListener listener) {
        getSearchView().setOnQueryEventListener(listener);
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        getSearchView().setFocusChangeListener(listener);
    }

    public void setOnSelectionChangeListener(HereSearchView.OnSelectionChangeListener listener) {
        searchView.setOnSelectionChangeListener(listener);
    }

    public void setQueryHint(int queryHint) {
        searchView.setQueryHint(queryHint);
    }

    public void setQueryHint(CharSequence queryHint) {
        searchView.setQueryHint(queryHint);
    }

    /**
     * A null query becomes an empty one.
     */
    public void setQueryText(@Nullable String query) {
        this.searchView.setQuery(query);
    }

    public void setTextColor(int textColor) {
        searchView.setTextColor(textColor);
    }

    public void setTextTypeFace(Typeface typeFace) {
        searchView.setTypeface(typeFace);
    }
}
