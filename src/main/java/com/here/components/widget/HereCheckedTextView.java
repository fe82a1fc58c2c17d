/*
 * Checked text view that reads the underline and typeFace attributes when constructed and
 * underlines its whole text through the setText override, in the same way as HereButton.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.here.utils.Preconditions;

/**
 * Checkbox with optional underline text rendering via "underline" attribute and optional
 * custom font of text style via "typeFace" attribute
 */
public class HereCheckedTextView extends AppCompatCheckedTextView {

    public boolean underlined;

    public HereCheckedTextView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public HereCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
            this.underlined = typedArray.getBoolean(R.styleable.TextView_underline, false);
            int typeFaceValue = typedArray.getInteger(R.styleable.TextView_typeFace,HereTypeface.REGULAR.ordinal());
            setTypeface(HereTypefaceCreator.createTypeface(typeFaceValue));
            // The superclass constructor set the XML text before underlined was read, so the text
            // is set again to pick up the underline.
            if (underlined) {
                CharSequence text = getText();
                setText(text);
            }
            typedArray.recycle();
        }
        // Subpixel text positioning is turned on even in edit mode.
        getPaint().setSubpixelText(true);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        if (!underlined) {
            super.setText(text, type);
        } else {
            // The span covers the whole text, 0 to its length, and the SPANNABLE buffer type keeps
            // it.
            final SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            super.setText(content, BufferType.SPANNABLE);
        }
    }
}
