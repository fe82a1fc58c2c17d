/*
 * Shows a radio button that reads an underline flag and a typeface from the TextView styleable and
 * a highlighted flag from the HereButton styleable. While highlighted and enabled it adds
 * state_highlighted to its drawable state, so state-based drawables can react. setText underlines
 * the whole text when the underline flag is set, and it uses the themed compound drawable padding
 * only for non-empty text.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
public class HereRadioButton extends AppCompatRadioButton {

    public static final int[] highlightedState =
            {R.attr.state_highlighted};
    public boolean highlighted;
    public boolean underline;

    public HereRadioButton(Context context) {
        super(context);
    }

    @SuppressLint("CustomViewStyleable")
    public HereRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the typeface and underline are skipped, so the text shows plain
        // there.
        if (!isInEditMode()) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
            underline = typedArray.getBoolean(R.styleable.TextView_underline, false);
            setTypeface(HereTypefaceCreator.createTypeface(typedArray.getInteger(R.styleable.TextView_typeFace, HereTypeface.REGULAR.ordinal())));
            if (underline) {
                // The super constructor already set the XML text while underline was still false,
                // so setting it again applies the underline span.
                setText(getText());
            }
            typedArray.recycle();
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HereButton, 0, 0);
        setHighlighted(typedArray.getBoolean(R.styleable.HereButton_highlighted, false));
        typedArray.recycle();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the highlighted state, which mergeDrawableStates writes
        // into.
        final int[] parentDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (highlighted && isEnabled()) {
            mergeDrawableStates(parentDrawableState, highlightedState);
        }
        return parentDrawableState;
    }

    /**
     * Sets the button as highlighted and refreshes its drawable state.
     */
    public void setHighlighted(final boolean highlighted) {
        // Refreshing only on a real change avoids needless drawable-state rebuilds.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            refreshDrawableState();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text gets zero padding, so a button drawable alone is not offset.
        if (text != null && text.length() != 0) {
            setCompoundDrawablePadding(ThemeUtils.getDimensionPixelSize(getContext(),
                    R.attr.contentDrawablePadding));
        } else {
            setCompoundDrawablePadding(0);
        }

        if (!underline) {
            super.setText(text, type);
        } else {
            if (text != null) {
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new UnderlineSpan(), 0,
                        text.length(), 0);
                super.setText(spannable, BufferType.SPANNABLE);
            } else {
                // With underline on, null text becomes an empty string.
                super.setText("");
            }
        }
    }
}
