/*
 * A suggestion row that shows a search text in quotation marks, has a shortcut button, and either
 * highlights only the typed part or colours the whole text. highlightAll and highlightText are
 * kept in fields, and updateView redraws from both whenever either setter runs, so the setters can
 * be called in any order. The listener, text and source fields are package-visible, and the
 * shortcut click handler is constructed with this view. Views and colours are set in
 * onFinishInflate, so the setters need an inflated view.
 */
package com.here.search.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.search.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.HighlightUtils;
import com.here.search.SuggestionListener;
import com.here.search.SuggestionSource;

public class TextSuggestionListItem extends LinearLayout implements SuggestionItem {

    SuggestionListener listener;
    /**
     * Holds the text without the quotation marks added for display.
     */
    CharSequence suggestionText;
    SuggestionSource suggestionSource;
    private TextView suggestionView;
    private ImageView shortcutButton;
    private int normalTextColor;
    private int subtitleTextColor;
    private boolean highlightAll;
    private CharSequence highlightText;

    public TextSuggestionListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateView() {
        // All text is first reset to the subtitle colour. The matching part is then highlighted in
        // the normal colour, unless highlightAll is set, in which case the whole text takes the
        // normal colour.
        suggestionView.setTextColor(highlightAll ? normalTextColor : subtitleTextColor);
        if (!highlightAll) {
            HighlightUtils.highlight(suggestionView, highlightText, normalTextColor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        suggestionView = (TextView) findViewById(R.id.suggestionText);
        suggestionView.setIncludeFontPadding(false);

        normalTextColor = ColorUtils.getThemeColor(getContext(), R.attr.colorTextInverse);
        subtitleTextColor = ColorUtils.getThemeColor(getContext(), R.attr.colorTextSubtitle);

        shortcutButton = (ImageView) findViewById(R.id.shortcutButton);
        // The handler is given this row itself rather than the listener.
        shortcutButton.setOnClickListener(new ShortcutClickHandler(this));

        if (isInEditMode()) {
            // The sample text is shown only in the layout editor.
            setSuggestionText("pizza and pasta");
        }
    }

    @Override
    public void setHighlightAll(boolean highlightAll) {
        this.highlightAll = highlightAll;
        updateView();
    }

    @Override
    public void setHighlightText(CharSequence highlightText) {
        this.highlightText = highlightText;
        updateView();
    }

    @Override
    public void setListener(SuggestionListener listener) {
        this.listener = listener;
    }

    public void setSuggestionSource(SuggestionSource source) {
        this.suggestionSource = source;
    }

    public void setSuggestionText(CharSequence suggestionText) {
        this.suggestionText = suggestionText;
        // Only the displayed text gets curly quotation marks; suggestionText keeps the raw value.
        // This does not call updateView, so highlighting is applied to the new text only when a
        // highlight setter runs afterwards.
        suggestionView.setText("\u201c" + suggestionText + "\u201d");
    }
}
