/*
 * Text span that puts a fixed HereTypeface on the paint both when text is measured and when it is
 * drawn, instead of the family TypefaceSpan would apply.
 */
package com.here.components.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * A TypefaceSpan that applies a {@link HereTypefaceCreator.HereTypeface}.
 */
public class HereTypefaceSpan extends TypefaceSpan {

    public HereTypefaceSpan(@NonNull HereTypefaceCreator.HereTypeface type) {
        super(HereTypefaceCreator.FONT_FAMILY_REGULAR);
        // Created once here and reused on every measure and draw pass.
        m_typeface = HereTypefaceCreator.createTypeface(type.ordinal());
    }

    private void applyCustomTypeface(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeface(ds, m_typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeface(paint, m_typeface);
    }

    public Typeface m_typeface;
}
