/*
 * A row for a plain text suggestion, shown in quotes, with a shortcut button beside it.
 * setHighlightAll and setHighlightText each store their value and then run applyTextStyle, which
 * restyles the text from both stored values, so the result does not depend on call order. Tapping
 * the shortcut sends the listener a new SearchSuggestion built from the raw text without the
 * quotes.
 */
package com.here.app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.search.SearchSuggestion;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;

public class TextSuggestionListItem extends LinearLayout implements SuggestionListItem {

    private TextView suggestionTextView;
    private CharSequence highlightText;
    /**
     * The raw text without quotes, kept for the shortcut click.
     */
    private CharSequence suggestionText;
    private SuggestionItemListener listener;
    private int textColorInverse;
    private int subtitleColor;
    private boolean highlightAll;
    private ImageView shortcutButton;

    public TextSuggestionListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets the whole text to the subtitle color first; when highlightAll is set, the whole text
     * is highlighted instead.
     */
    private void applyTextStyle() {
        // When highlightAll is true, the whole text uses colorTextInverse and no partial highlight
        // is applied. When it is false, the text falls back to the subtitle color and only the
        // matched part is drawn in colorTextInverse.
        suggestionTextView.setTextColor(highlightAll ? this.textColorInverse : this.subtitleColor);
        if (!highlightAll) {
            HighlightUtils.highlightString(suggestionTextView,
                    highlightText, textColorInverse);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        suggestionTextView =
                (TextView) findViewById(R.id.suggestionText);
        // Removes the font's extra top and bottom padding from the text's line height.
        suggestionTextView.setIncludeFontPadding(false);

        textColorInverse =
                ThemeUtils.getColor(getContext(), R.attr.colorTextInverse);

        subtitleColor = ThemeUtils.getColor(getContext(),
                R.attr.colorTextSubtitleInverse);

        shortcutButton = (ImageView)
                findViewById(R.id.shortcutButton);
        shortcutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // suggestionText is read at click time, so the shortcut always sends the text
                    // from the latest setSuggestionText call.
                    listener.onShortcutClicked(new SearchSuggestion(suggestionText));
                }
            }
        });

        if (isInEditMode()) {
            setSuggestionText("pizza and pasta");
        }
    }

    @Override
    public void setHighlightAll(boolean highlight) {
        this.highlightAll = highlight;
        applyTextStyle();
    }

    @Override
    public void setHighlightText(CharSequence text) {
        this.highlightText = text;
        applyTextStyle();
    }

    @Override
    public void setListener(SuggestionItemListener listener) {
        this.listener = listener;
    }

    public void setSuggestionText(CharSequence text) {
        this.suggestionText = text;
        // The shown text is wrapped in typographic quotes. This does not run applyTextStyle again,
        // so set the text before setting the highlight.
        suggestionTextView.setText("\u201c" + text + "\u201d");
    }
}
