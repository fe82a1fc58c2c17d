/*
 * Text view that swaps every plain URL span in its text for a span drawn without underline and
 * with a dimmed background while pressed, and applies a typeface chosen by a styled integer
 * attribute. A text watcher added in the constructor reruns the span swap after each text change,
 * and turns on link movement once links exist. With the underline attribute set, setText wraps all
 * text in a single underline span. Static helpers build an HTML link or set text only when it
 * differs.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import com.here.components.utils.ColorUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
/**
 * Works like a usual {@link TextView} except that all links in text get {@link URLSpanNoUnderline} spans and the
 * text is rendered using {@link Typeface} specified by {@link FontStyle} enum.
 */
public class HereTextView extends AppCompatTextView {
    /**
     * Read once in the constructor; when true, setText underlines the whole text rather than links
     * alone.
     */
    public boolean underlineLinks = false;
    public boolean hasLinks;
    public Typeface typeface;
    public ColorStateList linkColor = null;

    /**
     * Guards updateLinkSpans against re-entry, because its own setText call fires the text
     * watcher, which calls it again.
     */
    public boolean updatingSpans;

    public static class URLSpanNoUnderline extends URLSpan {
        public boolean pressed;
        public final int dimmedColor;

        public URLSpanNoUnderline(final Context context, final String url) {
            super(url);
            // Background shown while pressed: the theme's colorForeground7 at 20% alpha.
            dimmedColor = ColorUtils.getColorWithAlpha(.2f, ThemeUtils.getColor(context, R.attr.colorForeground7));
        }

        /**
         * Stores the state and redraws only when the view holds Spannable text; the view's own
         * pressed state is set either way.
         */
        public void setPressedState(@NonNull final TextView view, final boolean pressed) {
            if (view.getText() instanceof Spannable) {
                this.pressed = pressed;
                view.invalidate();
            }
            view.setPressed(pressed);
        }

        @Override
        public void updateDrawState(final TextPaint drawState) {
            super.updateDrawState(drawState);
            drawState.setUnderlineText(false);
            // Background 0 when not pressed draws no highlight.
            drawState.bgColor = pressed ? dimmedColor : 0;
        }
    }

    /**
     * @param context Android context
     */
    public HereTextView(final Context context) {
        this(context, null);
    }

    /**
     * @param context Android context
     * @param attrs   Android attributes
     */
    public HereTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  Android context
     * @param attrs    Android attributes
     * @param defStyle Default style
     */
    public HereTextView(final Context context, final AttributeSet attrs,
                        final int defStyle) {
        super(context, attrs, defStyle);
        // The parent constructor has already set any text from attributes, so that text has not
        // passed through the underline or link handling yet.
        if (!isInEditMode() && attrs != null) {
            final TypedArray a = obtainAttributes(attrs);

            underlineLinks = a.getBoolean(R.styleable.TextView_underline, false);

            // Re-sets the current text so the setText override can add the underline span now that
            // the flag is known.
            if (underlineLinks) {
                setText(getText());
            }

            // Only the default color of the list is applied as the link text color; the full list
            // stays available through getLinkColor.
            linkColor = a.getColorStateList(R.styleable.TextView_linkColor);
            if (linkColor != null) {
                final int defaultColor = linkColor.getDefaultColor();
                setLinkTextColor(defaultColor);
            }

            // The attribute is an ordinal of HereTypeface, defaulting to REGULAR; the result is
            // kept so setTextAppearance can restore it.
            typeface = HereTypefaceCreator.createTypeface(a.getInteger(R.styleable.TextView_typeFace, HereTypeface.REGULAR.ordinal()));
            setTypeface(typeface);
            a.recycle();
        }

        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                refreshLinks(HereTextView.this);
                if (hasLinks) {
                    HereTextView.this.setMovementMethod(HereLinkMovementMethod.getInstance());
                }
            }
        });

        // The watcher did not exist when the constructor text was set, so its links are converted
        // here once.
        updateLinkSpans();

        getPaint().setSubpixelText(true);
    }

    @SuppressLint("CustomViewStyleable")
    public TypedArray obtainAttributes(final AttributeSet attrs) {
        return getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
    }

    public final void updateLinkSpans() {
        if (updatingSpans) {
            return;
        }

        updatingSpans = true;
        if (getText() instanceof Spannable) {
            final Spannable spannable = (Spannable) getText();
            final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            // Counts every URL span, including ones already converted, so text that only holds
            // converted spans still counts as having links.
            hasLinks = spans.length > 0;
            for (final URLSpan span : spans) {
                // Each replacement keeps the old span's range and URL and starts with the view's
                // current pressed state.
                if (!(span instanceof URLSpanNoUnderline)) {
                    final int start = spannable.getSpanStart(span);
                    final int end = spannable.getSpanEnd(span);
                    spannable.removeSpan(span);
                    final URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(
                            getContext(), span.getURL());
                    noUnderline.setPressedState(this, isPressed());
                    spannable.setSpan(noUnderline, start, end, 0);
                }
            }
            // Auto-linking is turned off around the re-set so it does not rescan the text and add
            // fresh plain URL spans over the converted ones; the mask is restored after.
            final int autoLinks = getAutoLinkMask();
            setAutoLinkMask(0);
            super.setText(spannable);
            setAutoLinkMask(autoLinks);
        } else {
            hasLinks = false;
        }

        updatingSpans = false;
    }

    /**
     * Convert the current text into an HTML link and place it in this view.
     *
     * @param url link URL
     */
    public void setHtmlText(@NonNull final String url) {
        // The current text becomes the link label, e.g. url "x" and text "Map" give "<a
        // href='x'>Map</a>".
        final String text = getText().toString();
        @SuppressWarnings("deprecation")
        final Spanned html = Html.fromHtml(buildLinkHtml(url, text));
        setText(html);
    }

    public static String buildLinkHtml(final String url, final String text) {
        return String.format("<a href='%1$s'>%2$s</a>", url, text);
    }

    public ColorStateList getLinkColor() {
        return linkColor;
    }

    public static void setTextResource(final TextView textView, final int resId) {
        if (textView != null) {
            final String text = textView.getResources().getString(resId);
            setTextIfChanged(textView, text);
        }
    }

    public static void setTextIfChanged(final TextView textView, @Nullable final String text) {
        // Compares content with null allowed, so an equal string causes no setText and no watcher
        // calls; textView itself must not be null.
        if (!TextUtils.equals(text, textView.getText())) {
            textView.setText(text);
        }
    }

    public static void refreshLinks(final HereTextView textView) {
        textView.updateLinkSpans();
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        if (!underlineLinks) {
            super.setText(text, type);
        } else {
            // Null text becomes empty, and the underline covers the full length, so the buffer is
            // forced to SPANNABLE.
            final SpannableString spannableText = new SpannableString(text == null ? "" : text);
            spannableText.setSpan(new UnderlineSpan(), 0, spannableText.length(), 0);
            super.setText(spannableText, BufferType.SPANNABLE);
        }
    }

    @Override
    public void setTextAppearance(final Context context, final int resid) {
        super.setTextAppearance(context, resid);
        // A text appearance can replace the typeface, so the one read from attributes is applied
        // again when present.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
