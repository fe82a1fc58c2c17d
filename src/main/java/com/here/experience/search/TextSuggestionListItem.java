/*
 * A one-line suggestion row that shows text formatted through the quote string resource.
 * Highlighting works in two steps: it first paints the whole text in the subtitle colour, then
 * marks the matching part in the normal text colour. Both colours come from the theme when the
 * view is inflated.
 */
package com.here.experience.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.ThemeUtils;
import com.here.components.utils.HighlightUtils;

public class TextSuggestionListItem extends LinearLayout implements SuggestionListItem {
    public int subtitleColor;
    public int textColor;
    public TextView suggestionView;

    public TextSuggestionListItem(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        suggestionView = (TextView) findViewById(R.id.suggestionText);
        // Turning font padding off keeps the line tight to its text.
        suggestionView.setIncludeFontPadding(false);
        textColor = ThemeUtils.getColor(getContext(), R.attr.colorText);
        subtitleColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);

        if (isInEditMode()) {
            // Gives the layout editor preview some sample text.
            setSuggestionText("pizza and pasta");
        }
    }

    @Override
    public void setHighlightText(@Nullable CharSequence text) {
        // Resetting to the subtitle colour on every call clears an earlier highlight. With empty
        // text, the whole row stays in the subtitle colour.
        suggestionView.setTextColor(subtitleColor);

        if (!TextUtils.isEmpty(text)) {
            HighlightUtils.highlightString(suggestionView, text, textColor);
        }
    }

    public void setSuggestionText(@NonNull CharSequence text) {
        // The text is the format argument of the quote resource.
        String quotedString = getResources().getString(R.string.quote, text);
        suggestionView.setText(quotedString);
    }
}
