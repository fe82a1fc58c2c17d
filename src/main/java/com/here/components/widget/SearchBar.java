/*
 * Wraps a HereSearchView with a search icon inside a FrameLayout inflated from a layout resource.
 * The icon, search view, query text field, theme colours and a translationY animator are set up in
 * onFinishInflate. Every later method delegates to those views: it moves focus, clamps the
 * selection, clears or sets the query, swaps listeners, and changes the hint, colours, text size
 * and typeface. Most methods assume onFinishInflate has already run.
 */
package com.here.components.widget;

import com.here.components.utils.ThemeUtils;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.components.animation.Animators;
import com.here.components.utils.ColorUtils;
import com.here.resources.common.R;

public class SearchBar extends FrameLayout {
    private ObjectAnimator translationAnimator;
    private static final String TAG = SearchBar.class.getSimpleName();
    private int textColor;
    boolean focusRequested;
    private ImageView searchIcon;
    private EditText queryTextView;
    private HereSearchView searchView;

    public SearchBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Child fields are assigned only in onFinishInflate, so methods that use them without a
        // null check fail if called earlier.
        LayoutInflater.from(getContext()).inflate(R.layout.search_bar, this);
    }

    public final void focusSearch() {
        // Only this method, isSearchViewActive and clearQueryText guard against the views not
        // being found yet.
        if (searchView != null) {
            searchView.requestSearchFocus();
            queryTextView.setCursorVisible(true);
        }
    }

    public final void setSelectionRange(final int start, final int end) {
        // A negative position leaves the selection untouched, and larger ones are clamped to the
        // text length. For text abc, start 1 and end 10 select 1 to 3.
        if (start >= 0 && end >= 0) {
            final String search = queryTextView.getText().toString();

            queryTextView.setSelection(Math.min(start, search.length()),
                    Math.min(end, search.length()));
        }
    }

    public final void setOnlineHint(final boolean hasOnlineAndOfflineSearch) {
        searchView.setQueryHintFromOnlineStatus(hasOnlineAndOfflineSearch);
    }

    public final boolean isSearchViewActive() {
        return searchView != null ? searchView.isActive() : false;
    }

    public final boolean clearQueryText() {
        boolean cleared = false;
        // Reports true only when there was text to clear. An empty field returns false without
        // calling setText.
        if (queryTextView != null && queryTextView.getText().length() > 0) {
            cleared = true;
            queryTextView.setText("");
        }
        return cleared;
    }

    public final void resetSearchView() {
        final HereSearchView.OnQueryEventListener onQueryEventListener = searchView.getOnQueryEventListener();
        final HereSearchView.OnSelectionChangeListener onSelectionChangeListener =
                searchView.getOnSelectionChangeListener();

        // Listeners are detached so that clearing the query fires no query or selection event. The
        // saved listeners, possibly null, are restored afterwards.
        setOnQueryTextChangeListener(null);
        setOnSelectionChangeListener(null);

        searchView.setQuery("");
        searchView.setVisibility(VISIBLE);
        showIcon();
        searchView.setAlpha(1.0f);

        setOnQueryTextChangeListener(onQueryEventListener);
        setOnSelectionChangeListener(onSelectionChangeListener);
    }

    public final void showIcon() {
        searchIcon.setVisibility(View.VISIBLE);
    }

    public final void hideIcon() {
        searchIcon.setVisibility(View.GONE);
    }

    public boolean getQueryHasFocus() {
        return searchView.hasFocus();
    }

    public int getQuerySelectionEndIndex() {
        return queryTextView.getSelectionEnd();
    }

    public int getQuerySelectionStartIndex() {
        return queryTextView.getSelectionStart();
    }

    public String getQueryText() {
        return searchView.getQuery().toString();
    }

    public HereSearchView getSearchView() {
        return searchView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        searchIcon = (ImageView) findViewById(R.id.searchBarIcon);
        searchIcon.setColorFilter(Color.BLACK);

        // Built once per inflation. SearchBarAnimatorListener receives this bar.
        translationAnimator = Animators.createAnimator(this, "translationY");
        translationAnimator.setInterpolator(Animators.getDefaultInterpolator());
        translationAnimator.addListener(new SearchBarAnimatorListener(this));

        searchView = ((HereSearchView) findViewById(R.id.searchBarSearchField));

        // Colours come from the theme attributes of the current context. The protected setters
        // below can override them later.
        textColor = ThemeUtils.getColor(getContext(), R.attr.colorForeground3);
        final int hintTextColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);

        final HereSearchView searchView = this.searchView;
        queryTextView = this.searchView.getQueryTextView();

        queryTextView.setTextColor(textColor);
        queryTextView.setHintTextColor(hintTextColor);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Forwards only a real change. super runs first so isEnabled already reports the new
        // state.
        if (enabled != isEnabled()) {
            super.setEnabled(enabled);
            searchView.setEnabled(enabled);
        }
    }

    protected void setHintTextColor(final int hintTextColor) {
        queryTextView.setHintTextColor(hintTextColor);
    }

    protected void setIconColor(final int color) {
        searchIcon.setColorFilter(color);
    }

    public void setOnQueryTextChangeListener(final HereSearchView.OnQueryEventListener listener) {
        getSearchView().setOnQueryEventListener(listener);
    }

    public void setOnQueryTextFocusChangeListener(final View.OnFocusChangeListener onFocusChangeListener)
    {
        getSearchView().setFocusChangeListener(onFocusChangeListener);
    }

    public void setOnSelectionChangeListener(final HereSearchView.OnSelectionChangeListener onSelectionChangeListener) {
        searchView.setOnSelectionChangeListener(onSelectionChangeListener);
    }

    public void setQueryHint(final CharSequence hintText) {
        searchView.setQueryHint(hintText);
    }

    public void setQueryText(final String text) {
        searchView.setQuery(text);
    }

    protected void setTextColor(final int textColor) {
        queryTextView.setTextColor(textColor);
    }

    protected final void setTextSize(final float textSizePixels) {
        // Takes raw pixels, so the value is not scaled by the user's font size.
        queryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
    }

    protected void setTextTypeFace(final int style) {
        queryTextView.setTypeface(HereTypefaceCreator.createTypeface(style));
    }
}
