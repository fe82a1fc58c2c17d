package com.here.components.utils;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.text.Normalizer;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Various string utility functions
 */
public class Strings {
    // This pattern matches to diacritical marks in latin characters. See notes below.
    public static final Pattern ACCENT_REMOVER = Pattern.compile(
            "\\p{InCombiningDiacriticalMarks}+");

    /**
     * Keeps only ASCII letters and digits, so accented or non-Latin letters and spaces are
     * dropped; null or empty input is returned unchanged.
     */
    public static String removeNonAlphaNumeric(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return inputString;
        }
        return inputString.trim().replaceAll("[^A-Za-z0-9]", "");
    }

    /**
     * Leading whitespace counts as the first character and is trimmed before upper-casing; input
     * that already starts upper case is returned untrimmed.
     */
    public static String toFirstCharacterUpperCase(String input) {
        if (!TextUtils.isEmpty(input) && !Character.isUpperCase(input.charAt(0))) {
            input = input.trim();
            if (input.isEmpty()) {
                return input;
            }
            return Character.toUpperCase(input.charAt(0)) + input.substring(1);
        }
        return input;
    }

    /**
     * Remove duplicate spaces from string.
     */
    @NonNull
    public static String removeDoubleSpaces(@Nullable String input) {
        // Any whitespace run, including tabs and newlines, becomes one space; leading and trailing
        // runs are kept as a single space, not trimmed.
        String result = input == null ? null : input.replaceAll("\\s+", " ");
        return nullToEmpty(result);
    }

    /**
     * Strip HTML tags.
     *
     * @param html HTML string
     * @return stripped version of the input
     */
    @NonNull
    public static String stripHtmlTags(@NonNull String html) {
        // Html.fromHtml also decodes entities, e.g. "&amp;" becomes "&".
        CharSequence stripped = Html.fromHtml(html);
        return Preconditions.checkNotNull(stripped.toString());
    }

    /**
     * Trim string.
     *
     * @param string string
     * @return trimmed string or empty if given string is null
     */
    public static String trimmed(@Nullable String string) {
        if (string == null) {
            return "";
        }
        return string.trim();
    }

    /**
     * Replace null with an empty string.
     */
    @NonNull
    public static CharSequence nullToEmpty(@Nullable CharSequence input) {
        return (input == null) ? "" : input;
    }

    /**
     * Replace null with an empty string.
     */
    @NonNull
    public static String nullToEmpty(@Nullable String input) {
        return (input == null) ? "" : input;
    }

    /**
     * Replace null with an empty string.
     */
    @NonNull
    public static String nullToEmptyString(@Nullable CharSequence input) {
        return Preconditions.checkNotNull(nullToEmpty(input).toString());
    }

    /**
     * Build string from collection of strings
     * @param equalsFormated Input collection.
     * @param delimiter strings delimiter
     * @return String from collection items with given delimiter.
     */
    @NonNull
    public static String collectionToString(@Nullable Collection<String> equalsFormated,
                                            @NonNull String delimiter) {
        if (equalsFormated == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // A null element is appended as the text "null".
        for (String container : equalsFormated) {
            builder.append(container).append(delimiter);
        }

        // Drops the trailing delimiter: ["a", "b"] with "," builds "a,b," and yields "a,b". An
        // empty collection yields "".
        String params = builder.length() > 0 ?
                builder.substring(0, builder.length() - delimiter.length()) :
                "";

        return Preconditions.checkNotNull(params);
    }

    /**
     * Removes the accent marks from a string.
     *
     * Does not work if string contains non-latin or non-normalized characters
     * (reals unicode in one char defined by two); the input is then returned unchanged.
     *
     * @param charSequence the char sequence to normalize
     * @return the string without accent marks
     */
    @NonNull
    public static String normalizeAndRemoveAccents(@Nullable CharSequence charSequence) {
        CharSequence text = nullToEmpty(charSequence);

        // change the string to decomposed normalization form unicode
        CharSequence decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);

        // remove accents
        String finalText = ACCENT_REMOVER.matcher(decomposed).replaceAll("");

        // The length is kept only when each accented char was one precomposed code point: "é"
        // becomes "e" + U+0301, then "e". Otherwise the whole input is returned unchanged, not
        // just the affected characters.
        if (finalText.length() != text.length()) {
            // If the string has non-latin or non-normalized characters,
            // check the localization of this method or replace this condition with warning
            finalText = text.toString();
        }

        return Preconditions.checkNotNull(finalText);
    }
}
