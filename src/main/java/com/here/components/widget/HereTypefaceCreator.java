/*
 * Maps each HereTypeface constant to a font family and style and creates the matching Typeface.
 * The enum overload passes the constant's ordinal to the int overload, which looks the constant up
 * by position, so an int id means whatever constant sits at that position.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

/**
 * Class that provides the application's typefaces.
 * New types can be declared in the enumeration.
 */
public class HereTypefaceCreator {

    /**
     * Declaration order sets each ordinal that int ids rely on, so inserting a constant shifts the
     * ids of those after it.
     */
    public enum HereTypeface{
        LIGHT  (FONT_FAMILY_LIGHT,   Typeface.NORMAL),
        REGULAR(FONT_FAMILY_REGULAR, Typeface.NORMAL),
        BOLD   (FONT_FAMILY_REGULAR, Typeface.BOLD);

        private HereTypeface(@NonNull String fontFamily, int fontStyle) {
            m_fontFamily = fontFamily;
            m_fontStyle = fontStyle;
        }

        @NonNull
        private String getFontFamily() {
            return m_fontFamily;
        }

        private int getFontStyle() {
            return m_fontStyle;
        }

        @NonNull
        public final String m_fontFamily;
        public final int m_fontStyle;
    }

    public static final String FONT_FAMILY_LIGHT = "sans-serif-light";
    public static final String FONT_FAMILY_REGULAR = "sans-serif";

    public static Typeface createTypeface(@NonNull HereTypeface type) {
        return createTypeface(type.ordinal());
    }

    public static Typeface createTypeface(int id) {
        try {
            // For example id 2 selects BOLD, giving sans-serif in bold; id 3 or a negative id
            // throws an index exception, caught below.
            HereTypeface hereTypeface = HereTypeface.values()[id];
            return Typeface.create(hereTypeface.getFontFamily(), hereTypeface.getFontStyle());
        } catch (IndexOutOfBoundsException exception) {
            throw new IllegalStateException("TypeFace not supported.");
        }
    }
}
