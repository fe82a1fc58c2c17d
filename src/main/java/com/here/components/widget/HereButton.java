/*
 * Button that can underline its whole text and can add a highlighted drawable state that selectors
 * can style. Both flags come from XML attributes in the two-argument constructor. Underlining
 * wraps every text passed to setText in a span, and highlighting merges the custom state into the
 * state array each time drawable state is rebuilt.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.here.utils.Preconditions;

/**
 * {@link AppCompatButton} with optional underline text rendering via "underline" attribute
 * and an optional highlighted drawable state via "highlighted" attribute.
 */
public class HereButton extends AppCompatButton {

    /**
     * Single-entry state set merged into the drawable state while the button is highlighted.
     */
    public static final int[] HIGHLIGHTED_STATE_SET = {R.attr.state_highlighted};

    public boolean highlighted;

    public boolean underlined;

    public HereButton(Context context) {
        super(context);
    }

    @SuppressLint("CustomViewStyleable")
    public HereButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout editor previews skip this block, so their typeface and underline stay default;
        // the highlighted attribute below is still read.
        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
            underlined = typedArray.getBoolean(R.styleable.TextView_underline, false);
            int typeFaceValue = typedArray.getInteger(R.styleable.TextView_typeFace,HereTypeface.REGULAR.ordinal());
            setTypeface(HereTypefaceCreator.createTypeface(typeFaceValue));
            // The superclass constructor set the XML text before underlined was known, so the text
            // is set again to go through the underlining override.
            if (underlined) {
                CharSequence text = getText();
                setText(text);
            }
            typedArray.recycle();
        }

        TypedArray hereButtonTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HereButton, 0, 0);
        setHighlighted(hereButtonTypedArray.getBoolean(R.styleable.HereButton_highlighted, false));
        hereButtonTypedArray.recycle();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the highlighted state. A
        // disabled button never reports that state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (highlighted && isEnabled()) {
            Button.mergeDrawableStates(drawableState, HIGHLIGHTED_STATE_SET);
        }
        return drawableState;
    }

    public void setHighlighted(boolean highlighted) {
        // Drawable state is refreshed only on a real change.
        boolean changed = this.highlighted != highlighted;
        if (changed) {
            this.highlighted = highlighted;
            refreshDrawableState();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!underlined) {
            super.setText(text, type);
        } else {
            // The span covers the whole text, 0 to its length, and the buffer type is forced to
            // SPANNABLE so the span is kept.
            final SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            super.setText(content, BufferType.SPANNABLE);
        }
    }
}
