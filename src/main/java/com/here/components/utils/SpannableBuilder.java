package com.here.components.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.here.components.widget.DrawableSpan;

/**
 * Builder that allows to create Spannables either with simple CharacterStyles or
 * add custom Drawables as block characters
 */
public final class SpannableBuilder {
    public static final String DRAWABLE_SPAN_PLACEHOLDER = " ";
    @NonNull
    public final Context m_context;
    @NonNull
    public final SpannableStringBuilder m_builder;

    public SpannableBuilder(@NonNull final Context context) {
        m_context = context;
        m_builder = new SpannableStringBuilder();
    }

    /**
     * @return SpannableBuilder instance
     */
    @NonNull
    public static SpannableBuilder create(final @NonNull Context context) {
        return new SpannableBuilder(context);
    }

    /**
     * Appends a drawable object as a single placeholder character, returns SpannableBuilder
     */
    @NonNull
    public SpannableBuilder append(@NonNull final DrawableSpan span) {
        // The drawable needs one character to attach to. The span covers exactly that placeholder
        // character. EXCLUSIVE_EXCLUSIVE keeps later appends from extending it.
        m_builder.append(DRAWABLE_SPAN_PLACEHOLDER);
        m_builder.setSpan(span, m_builder.length() - DRAWABLE_SPAN_PLACEHOLDER.length(), m_builder
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * @return constructed spannable
     */
    @NonNull
    public Spannable build() {
        // Returns the live builder, not a copy, so appends after build() also change the returned
        // Spannable.
        return m_builder;
    }

    public boolean isEmpty() {
        return m_builder.length() == 0;
    }

    /**
     * @param resId String resource id
     */
    @NonNull
    public SpannableBuilder append(@StringRes int resId) {
        m_builder.append(m_context.getString(resId));
        return this;
    }

    /**
     * @param text text to append as is
     */
    @NonNull
    public SpannableBuilder append(@NonNull final String text) {
        m_builder.append(text);
        return this;
    }

    /**
     * @param text   string to append
     * @param styles varargs of CharacterStyle objects
     */
    @NonNull
    public SpannableBuilder append(final @NonNull String text,
                                   final @NonNull CharacterStyle... styles) {
        m_builder.append(text);
        for (CharacterStyle characterStyle : styles) {
            // Every style covers exactly the text just appended. Empty text gives zero-length
            // spans.
            m_builder.setSpan(characterStyle, m_builder.length() - text.length(), m_builder
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * @param spannable object
     */
    @NonNull
    public SpannableBuilder append(@NonNull final Spannable spannable) {
        m_builder.append(spannable);
        return this;
    }
}
