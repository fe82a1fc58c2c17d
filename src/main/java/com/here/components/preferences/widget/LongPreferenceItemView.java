/*
 * Displays a long preference as a title and a numeric text, and edits it through a text dialog
 * opened by tapping the value. setData stores the preference, refreshes both texts and registers
 * the view as the preference's listener. A confirmed dialog parses the entered text and writes it
 * with setValue. Value change callbacks then rewrite the text unless the field has focus or
 * already shows that number. onFinishInflate repeats the refresh when data is already present.
 */
package com.here.components.preferences.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.LongPreference;
import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.widget.HereEditTextDialogBuilder;
/**
 * Shows a long preference and lets the user edit its value in a text dialog.
 */
public class LongPreferenceItemView extends RelativeLayout implements
        DataAssignableView<LongPreference>, PreferenceChangeListener<Long> {

    public static final String TAG = LongPreferenceItemView.class.getSimpleName();
    public LongPreference data;
    public TextView titleView;
    public TextView contentView;
    /**
     * True only while onPreferenceValueChanged writes the text, so a nested callback during that
     * write is skipped.
     */
    public boolean updating;

    public LongPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(@NonNull LongPreference data) {
        // The views are brought up to date before the listener is registered, so the first
        // callback meets a consistent text.
        this.data = data;
        updateViews(data);
        this.data.setListener(this);
    }

    public LongPreference getData() {
        return data;
    }

    /**
     * Example: text "42" gives 42, while "abc" or an empty text gives 0.
     */
    private long getValueFromText() {
        long value;
        try {
            value = Long.parseLong(contentView.getText().toString());
        } catch (NumberFormatException e) {
            // Text that is not a number counts as 0
            value = 0;
        }
        return value;
    }

    /**
     * The preference changes only on a successful parse. "12" sets 12, but " 12" with a leading
     * space fails to parse, is logged, and leaves the value unchanged.
     */
    private void setValueFromText(@NonNull CharSequence text) {
        try {
            final Long value = Long.valueOf(text.toString());
            data.setValue(value);
        } catch (NumberFormatException e) {
            // The entered text is not guaranteed to be a parsable number, e.g. ",,,"
            Log.e(TAG, "Cannot be parsed as a number: '" + text + "'", e);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.appsettings_menuitem_title);
        contentView = findViewById(R.id.appsettings_menuitem_content);
        contentView.setOnClickListener(view -> {
            // The cast requires the view's context to be an Activity, and data must already be set
            // before the first tap.
            final HereEditTextDialogBuilder builder = new HereEditTextDialogBuilder((Activity) getContext());
            builder.setTitle(data.getTitle(getContext()));
            builder.setMessage(data.getDescription(getContext()));
            builder.setText(String.valueOf(data.getValue()));
            builder.setPositiveButton(R.string.comp_app_preferences_dialogs_ok, s -> setValueFromText(s));
            builder.build().show();
        });

        if (data != null) {
            updateViews(data);
        }
    }

    public final void updateViews(@NonNull LongPreference data) {
        this.data = data;
        // The text is set only when it differs; content "5" with value 5 leaves the view
        // untouched.
        if (!contentView.getText().toString().equals(String.valueOf(data.getValue()))) {
            contentView.setText(String.valueOf(data.getValue()));
        }
        final String title = titleView.getText().toString();
        final String dataTitle = data.getTitle(getContext());
        if (!title.equals(dataTitle)) {
            titleView.setText(dataTitle);
        }

    }

    @Override
    public void onPreferenceValueChanged(Long newValue) {
        // Because the text is parsed with the 0 fallback, a field showing "abc" counts as equal to
        // a new value of 0 and is not rewritten.
        final Long currentValue = getValueFromText();
        // Skipping while the field has focus keeps text the user is working on from being
        // overwritten.
        if (!updating && !contentView.hasFocus() && !currentValue.equals(newValue)) {
            updating = true;
            contentView.setText(String.valueOf(newValue));
            updating = false;
        }
    }

    @Override
    public void onPreferenceConfigChanged() {
    }
}
