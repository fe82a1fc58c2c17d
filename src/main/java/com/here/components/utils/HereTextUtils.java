package com.here.components.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Text helpers for labels built from string resources.
 */
public final class HereTextUtils {

    private HereTextUtils() {
    }

    /**
     * @return the string resource with its first character in upper case.
     */
    @NonNull
    public static String getCapitalizedString(@NonNull Context context, @StringRes int resId) {
        return Strings.toFirstCharacterUpperCase(context.getString(resId));
    }

    /**
     * @return the text with the first occurrence of boldPart in bold (the text as it is when
     * boldPart isn't in it).
     */
    @NonNull
    public static Spannable createBoldSpannable(@NonNull String text, @NonNull String boldPart) {
        final SpannableString spannable = new SpannableString(text);
        final int start = text.indexOf(boldPart);
        if (start >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
