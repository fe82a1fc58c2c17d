package com.here.components.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * String manipulations using RegExes
 */
public final class HighlightUtils {
    /**
     * Highlights given text
     *
     * @param textView    view where to draw text
     * @param searchTerm  text for search
     * @param highlightColor the color which should be set for highlighted text
     */
    public static void highlightString(@NonNull TextView textView, CharSequence searchTerm, int highlightColor) {
        // The text is flattened to a String, so spans already on the view are dropped before the
        // new highlight is applied.
        CharSequence highlightedText = highlightText(textView.getText().toString(),
                searchTerm, highlightColor);
        textView.setText(highlightedText, TextView.BufferType.SPANNABLE);

    }

    /**
     * Highlight the first occurrence of pattern in the input string.
     *
     * @param inputString 'haystack', where to search pattern
     * @param pattern passed by user
     * @return colored match and return the result of input string
     */
    public static CharSequence highlightText(final CharSequence inputString, final CharSequence pattern, int color) {
        // A null or empty term or input is returned unchanged.
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(inputString)) {
            return inputString;
        }

        try {
            // LITERAL makes regex metacharacters in the term match as plain text, so "a.b" matches
            // only "a.b". Term and input pass through the same normalizeAndRemoveAccents call so
            // they are compared in the same form.
            final Pattern regexPattern = Pattern.compile(
                    Strings.normalizeAndRemoveAccents(pattern.toString().trim()),
                    Pattern.LITERAL | Pattern.CASE_INSENSITIVE);

            final Matcher matcher = regexPattern.matcher(
                    Strings.normalizeAndRemoveAccents(inputString));
            // Only the first match is highlighted.
            if (matcher.find()) {
                // The offsets come from the normalized text but are applied to the original input.
                // The bounds check below keeps spans in range when the two lengths differ.
                final int matchStart = matcher.start();
                final int matchEnd = matcher.end();
                // Matcher could return incorrect values
                // we have to return to caller unformatted string
                if (matchStart < 0 || matchEnd > inputString.length()) {
                    return inputString;
                }
                final ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                final StyleSpan bss = new StyleSpan(Typeface.BOLD);
                final Spannable spannable = Spannable.Factory.getInstance().newSpannable(inputString);
                spannable.setSpan(fcs, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(bss, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannable;
            }
        } catch (PatternSyntaxException e) {
            //we must returns unformatted text if there was an exception
            return inputString;
        }
        return inputString;
    }
}
