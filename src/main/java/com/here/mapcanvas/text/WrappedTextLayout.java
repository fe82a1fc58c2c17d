package com.here.mapcanvas.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text block wrapped to a fixed width, with the paint's normal line spacing.
 */
public class WrappedTextLayout extends StaticLayout {
    public WrappedTextLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment) {
        super(text, paint, width, alignment, 1f, 0f, false);
    }
}
