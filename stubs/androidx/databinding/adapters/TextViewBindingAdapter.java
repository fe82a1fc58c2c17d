package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data binding base adapters library (not served): sets a bound text, leaving the
 * view alone when the text is unchanged so that its spans and selection stay.
 */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.equals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
