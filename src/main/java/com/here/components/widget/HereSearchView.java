/*
 * Provides an edit text for search queries that sends text changes and non-blank editor-action
 * submissions to one OnQueryEventListener. It passes focus and selection changes to listeners
 * stored in fields, giving itself as the view. The wrappers are installed once on the base class
 * in the constructor, so swapping a listener only replaces the field, and a null field silences
 * that event. A back key seen before the IME clears focus, and setQuery trims the text and moves
 * the cursor to the end.
 */
package com.here.components.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

/**
 * Search edit text.
 */
public class HereSearchView extends HereEditText {

    public final InputMethodManager inputMethodManager;
    public OnSelectionChangeListener selectionChangeListener;
    public OnQueryEventListener queryListener;
    public View.OnFocusChangeListener focusChangeListener;

    public HereSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Null in the layout editor, so hasActiveInput and showKeyboard must not be called there.
        this.inputMethodManager = !isInEditMode() ? getInputManager(context) : null;

        super.setOnKeyPreImeHandler((view, keyEvent) -> {
            // Focusable-in-touch-mode is turned off around clearFocus so the view cannot take
            // focus back during the clear, then restored; returning false lets the back key go on
            // to its usual handling.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                setFocusableInTouchMode(false);
                clearFocus();
                setFocusableInTouchMode(true);
            }
            return false;
        });

        super.setOnFocusChangeListener((view, hasFocus) -> {
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(HereSearchView.this, hasFocus);
            }
        });

        super.setOnSelectionChangedListener((selectionStart, selectionEnd) -> {
            if (selectionChangeListener != null) {
                selectionChangeListener.onSelectionChanged(HereSearchView.this,
                        selectionStart, selectionEnd);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                if (queryListener != null) {
                    // Fires on every text change, including setText and setQuery, with the whole
                    // current text rather than the changed range; the listener's return value is
                    // ignored.
                    queryListener.onQueryChanged(getQuery());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        addTextChangedListener(textWatcher);

        this.setOnEditorActionListener((textView, actionId, event) -> {
            String query = getQuery();
            // Blank queries are not submitted, e.g. "   " has trimmed length 0; the action is
            // still reported as handled either way.
            if (queryListener != null && TextUtils.getTrimmedLength(query) > 0) {
                queryListener.onQuerySubmitted(query);
            }
            return true;
        });
    }

    public boolean hasActiveInput() {
        // True only when the view has focus and the input method reports it as the active target.
        return hasFocus() && inputMethodManager.isActive(this);
    }

    public void showKeyboard() {
        requestFocus();
        inputMethodManager.showSoftInput(this, 0);
    }

    public OnQueryEventListener getOnQueryEventListener() {
        return queryListener;
    }

    public OnFocusChangeListener getOnQueryFocusChangeListener() {
        return focusChangeListener;
    }

    public OnSelectionChangeListener getOnSelectionChangeListener() {
        return selectionChangeListener;
    }

    @NonNull
    public String getQuery() {
        String query = getText().toString();
        // Guards the @NonNull contract of the returned query.
        Preconditions.checkNotNull(query);
        return query;
    }

    private InputMethodManager getInputManager(Context context) {
        final Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Preconditions.checkNotNull(service);
        return (InputMethodManager) service;
    }

    public void setFocusChangeListener(final OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public void setOnQueryEventListener(OnQueryEventListener queryListener) {
        this.queryListener = queryListener;
    }

    public void setOnSelectionChangeListener(
            @Nullable OnSelectionChangeListener onSelectionChangeListener) {
        this.selectionChangeListener = onSelectionChangeListener;
    }

    public void setQuery(@Nullable CharSequence query) {
        // E.g. " cafe " becomes "cafe" and null becomes "".
        CharSequence newQuery = (query != null ? query.toString().trim() : "");

        // Equal text skips setText, so no onQueryChanged callback fires; the cursor still moves to
        // the end.
        if (!newQuery.equals(getText().toString())) {
            setText(newQuery);
        }

        setSelection(newQuery.length());
    }

    public void setQueryHint(int queryHintId) {
        setHint(queryHintId);
    }

    public void setQueryHint(@Nullable CharSequence hint) {
        setHint(hint);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(@NonNull HereSearchView view, final int selStart, final int selEnd);
    }

    public interface OnQueryEventListener {
        /**
         * Called when the query text is changed.
         *
         * @param newQueryText The new content of the query text field.
         *
         * @return true if the listener has consumed the event, false otherwise.
         */
        boolean onQueryChanged(@NonNull String newQueryText);

        /**
         * Called when the user submits a non-blank query through an editor action.
         *
         * @param query The query text that is to be submitted
         *
         * @return true if the query has been handled by the listener, false otherwise.
         */
        boolean onQuerySubmitted(@NonNull String query);
    }
}
