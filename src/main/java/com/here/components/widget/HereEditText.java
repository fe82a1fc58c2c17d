/*
 * Edit text that applies the typeFace attribute and can underline the text it was inflated with.
 * It passes two events on to optional callbacks: keys before the input method handles them, and
 * selection changes. Unlike HereButton, underlining happens only once, in the constructor, so text
 * set later is not underlined. A touch listener keeps a scrolling parent from taking over a
 * gesture that starts inside the field.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.here.utils.Preconditions;

/**
 * {@link AppCompatEditText} with optional underline text rendering via "underline" attribute
 */
public class HereEditText extends AppCompatEditText {

    @Nullable
    public KeyPreImeHandler keyPreImeHandler;

    @Nullable
    public SelectionChangedListener selectionListener;

    public HereEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"CustomViewStyleable", "ClickableViewAccessibility"})
    public HereEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
        boolean underlined = typedArray.getBoolean(R.styleable.TextView_underline, false);
        int typeFaceValue = typedArray.getInteger(R.styleable.TextView_typeFace,HereTypeface.REGULAR.ordinal());
        setTypeface(HereTypefaceCreator.createTypeface(typeFaceValue));
        if (underlined) {
            CharSequence text = getText();
            SpannableString spannableContent = new SpannableString(text);
            // The span covers the inflated text from 0 to its length.
            spannableContent.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            setText(spannableContent, BufferType.SPANNABLE);
        }
        typedArray.recycle();

        // Subpixel text positioning is turned on for the text paint.
        getPaint().setSubpixelText(true);

        // While a touch gesture is in progress the parent is kept from intercepting the events,
        // so that text selection still works inside a scrolling parent.
        setOnTouchListener((view, motionEvent) -> {
            if (getParent() != null) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Ending or cancelling the gesture lets the parent intercept again.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the normal EditText touch handling still run after the request
            // to the parent.
            return false;
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // A handler that returns true consumes the key and skips the default pre-IME handling.
        // With no handler, or when it returns false, the superclass decides.
        if (keyPreImeHandler != null && keyPreImeHandler.handleKeyPreIme(keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
        // The superclass handles the change first, and the listener is called after it.
        super.onSelectionChanged(selectionStart, selectionEnd);

        if (selectionListener != null) {
            selectionListener.handleSelectionChanged(selectionStart, selectionEnd);
        }
    }

    /**
     * Passing null removes the handler, so every key goes to the default handling.
     */
    public void setOnKeyPreImeHandler(KeyPreImeHandler keyPreImeHandler) {
        this.keyPreImeHandler = keyPreImeHandler;
    }

    public void setOnSelectionChangedListener(@Nullable SelectionChangedListener listener) {
        selectionListener = listener;
    }

    /**
     * Returns true to consume a key before the input method sees it.
     */
    public interface KeyPreImeHandler {
        boolean handleKeyPreIme(int keyCode, KeyEvent event);
    }

    /**
     * Receives the new selection start and end after each change.
     */
    public interface SelectionChangedListener {
        void handleSelectionChanged(int selStart, int selEnd);
    }
}
