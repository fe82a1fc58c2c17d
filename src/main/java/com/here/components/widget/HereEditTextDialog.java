package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
/**
 * Dialog view with a title, an optional message, a text field and two buttons. The positive button
 * is enabled only while the trimmed text is non-empty, unless empty input is allowed. The view
 * fields are set in onFinishInflate, so the setters that use them need the view inflated first.
 */
public class HereEditTextDialog extends HereAbstractDialog {
    public Button negativeButton;
    public TextView messageView;
    public TextView titleView;
    public EditText editText;
    public int originalGravity;
    public boolean allowEmptyInput = false;
    @NonNull
    public SelectionMode selectionMode = SelectionMode.SELECT_ALL_CURSOR_AT_END;
    @NonNull
    public Rect multiLinePadding = new Rect();
    @NonNull
    public Rect singleLinePadding = new Rect();
    public Button positiveButton;
    public int maxTextLength;
    public int lineFlags;
    public int capitalizationFlags;

    public HereEditTextDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereEditTextDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These defaults reach the field only in onFinishInflate, because editText does not exist
        // yet here.
        lineFlags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        capitalizationFlags = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static HereEditTextDialog inflate(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.here_edit_text_dialog, null);
        Preconditions.checkNotNull(root);
        return (HereEditTextDialog) root;

    }

    public static void refreshPositiveButton(HereEditTextDialog editTextDialog) {
        editTextDialog.updatePositiveButton();
    }

    /**
     * The input type is the text class ORed with two separate flag groups. setNumLines replaces
     * only lineFlags and setCapitalizeWords replaces only capitalizationFlags, and both reapply
     * the whole value so neither change undoes the other.
     */
    public final void applyInputType() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | lineFlags | capitalizationFlags);
    }

    /**
     * Whitespace-only text counts as empty, so "   " keeps the button disabled unless
     * allowEmptyInput is set.
     */
    public final void updatePositiveButton() {
        Editable editable = editText.getText();
        positiveButton.setEnabled(
                allowEmptyInput || !editable.toString().trim().isEmpty());
    }

    public final void applySelectionMode() {
        Editable editable = editText.getText();
        if (editable != null) {
            switch (selectionMode) {
                case SELECT_ALL_CURSOR_AT_END:
                    // Selecting everything lets the first keystroke replace the whole text.
                    editText.setSelection(0, editable.length());
                    break;

                case SELECT_NONE_CURSOR_AT_END:
                    editText.setSelection(editable.length());
                    break;
                // Any selection mode added later without a case here throws.
                default:
                    throw new IllegalArgumentException("unsupported selection mode "
                            + selectionMode);
            }
        }
    }

    /**
     * Gets edit text widget inside this dialog.
     *
     * @return edit text widget created during inflation
     */
    @NonNull
    public EditText getEditText() {
        Preconditions.checkNotNull(editText);
        return editText;
    }

    public void setMaxTextLength(int value) {
        maxTextLength = value;
        // A value of 0 removes every input filter on the field, not just the length filter. Any
        // other value replaces all filters with one LengthFilter.
        if (maxTextLength == 0) {
            editText.setFilters(new InputFilter[]{});
        } else {
            editText.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxTextLength)});
        }
    }

    public void setAllowEmptyInput(boolean allowEmptyInput) {
        this.allowEmptyInput = allowEmptyInput;
        updatePositiveButton();
    }

    /**
     * Sets dialog message text; an empty message hides the message view.
     *
     * @param message message text
     */
    public void setMessage(@Nullable CharSequence message) {
        // Null or empty input hides the view but keeps its previous text, so getMessage can still
        // return the old message.
        if (message != null && message.length() > 0) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(GONE);
        }
    }

    /**
     * Sets negative button click listener.
     *
     * @param negativeButtonListener negative button listener
     */
    public void setNegativeButtonListener(OnClickListener negativeButtonListener) {
        negativeButton.setOnClickListener(negativeButtonListener);
    }

    /**
     * Sets negative button text.
     *
     * @param buttonText text for negative button
     */
    public void setNegativeButtonText(CharSequence buttonText) {
        negativeButton.setText(buttonText);
    }

    /**
     * Sets number of lines in the edit text widget.
     *
     * @param numLines number of lines in the edit text widget; use one for single line
     */
    public void setNumLines(int numLines) {
        editText.setLines(numLines);
        // Values above 1 switch to multi-line input with top-left gravity and multiLinePadding. A
        // value of 1 or less restores the gravity and padding captured in onFinishInflate.
        if (numLines > 1) {
            lineFlags = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE;
            editText.setGravity(Gravity.TOP | Gravity.LEFT);
            editText.setPadding(
                    multiLinePadding.left, multiLinePadding.top,
                    multiLinePadding.right, multiLinePadding.bottom);
        } else {
            lineFlags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            editText.setGravity(originalGravity);
            editText.setPadding(
                    singleLinePadding.left, singleLinePadding.top,
                    singleLinePadding.right, singleLinePadding.bottom);
        }
        applyInputType();
        // Single-line text scrolls sideways instead of wrapping.
        editText.setHorizontallyScrolling(numLines <= 1);
    }

    /**
     * Switches between capitalizing each word and capitalizing sentences.
     * Default is capitalizing sentences.
     *
     * @param capitalizeWords Set to true if the first character of each word
     *                        should be capitalized.
     */
    public void setCapitalizeWords(final boolean capitalizeWords) {
        // Only the capitalization group changes; the current line flags stay.
        capitalizationFlags = capitalizeWords
                ? InputType.TYPE_TEXT_FLAG_CAP_WORDS
                : InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        applyInputType();
    }

    /**
     * Sets positive button click listener.
     *
     * @param positiveButtonListener positive button listener
     */
    public void setPositiveButtonListener(OnClickListener positiveButtonListener) {
        positiveButton.setOnClickListener(positiveButtonListener);
    }

    /**
     * Sets positive button text.
     *
     * @param buttonText text for positive button
     */
    public void setPositiveButtonText(CharSequence buttonText) {
        positiveButton.setText(buttonText);
    }

    /**
     * Sets selection mode on the existing and upcoming text.
     *
     * @param selectionMode edit text selection mode
     */
    public void setSelectionMode(@NonNull SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
        applySelectionMode();
    }

    /**
     * Sets dialog text.
     *
     * @param textText text to edit
     */
    public void setText(CharSequence textText) {
        editText.setText(textText);
        // Reapplies the mode so that new text gets the same selection rule.
        applySelectionMode();
    }

    /**
     * Sets dialog title text.
     *
     * @param titleText title text
     */
    public void setTitle(CharSequence titleText) {
        titleView.setText(titleText);
    }

    /**
     * Gets dialog message text.
     *
     * @return message text
     */
    public CharSequence getMessage() {
        return messageView.getText();
    }

    /**
     * Gets edited text.
     *
     * @return edited text
     */
    public CharSequence getText() {
        return editText.getText();
    }

    /**
     * Gets dialog title text.
     *
     * @return title text
     */
    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.textEditorDialogTitle);
        messageView = findViewById(R.id.textEditorDialogMessage);
        editText = findViewById(R.id.textEditorEditText);
        negativeButton = findViewById(R.id.textEditorDialogCancel);
        positiveButton = findViewById(R.id.textEditorDialogOk);
        applyInputType();
        // Gravity and padding are captured from the inflated layout before anything changes them,
        // because setNumLines restores these values when going back to one line.
        originalGravity = editText.getGravity();
        singleLinePadding = new Rect(
                editText.getPaddingLeft(), editText.getPaddingTop(),
                editText.getPaddingRight(), editText.getPaddingBottom());
        int verticalPadding = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentPaddingLargeVertical);
        int horizontalPadding = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.contentPaddingLargeHorizontal);
        multiLinePadding = new Rect(
                horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding);

        // Re-checks the positive button after every edit, including text set through setText.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(
                    CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshPositiveButton(HereEditTextDialog.this);
            }
        });

        // setMaxTextLength needs editText, so this applies a limit that was put into the field
        // directly before inflation finished.
        if (maxTextLength > 0) {
            editText.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxTextLength)});
        }

        // The Enter key and the Done action both go through performClick, so the positive listener
        // handles them the same way as a tap. Returning true consumes the event.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (positiveButton.isEnabled()) {
                        positiveButton.performClick();
                    }
                    return true;
                }
                return false;
            }
        });

        // Matches the initial enabled state to any text the layout already holds.
        updatePositiveButton();
    }

    public enum SelectionMode {
        /**
         * Select all text and keep cursor at the end.
         */
        SELECT_ALL_CURSOR_AT_END,
        /**
         * Don't select any text and keep cursor at the end.
         */
        SELECT_NONE_CURSOR_AT_END
    }
}
