/*
 * A settings row that shows a StringPreference's title and value and edits the value in a dialog.
 * setData copies the texts only where they differ and then registers the view as the preference's
 * listener. onFinishInflate must run first because it assigns the text views. Tapping the value
 * opens a dialog whose OK button calls setValue, and model changes return through
 * onPreferenceValueChanged.
 */
package com.here.components.preferences.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.preferences.data.PreferenceChangeListener;
import com.here.components.preferences.data.StringPreference;
import com.here.components.widget.HereEditTextDialogBuilder;
import com.here.maps.components.R;

/**
 * {@link PreferenceItemView} implementation
 * for {@link StringPreference}.
 */
public class StringPreferenceItemView extends RelativeLayout implements
        DataAssignableView<StringPreference>, PreferenceChangeListener<String> {

    public StringPreference data;
    public TextView contentView;
    public TextView titleView;
    public boolean updating;

    public StringPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(@NonNull StringPreference data) {
        this.data = data;
        this.data = data;

        // The text is reset only when it differs, so an unchanged value leaves the view as it is.
        if (!contentView.getText().toString().equals(data.getValue())) {
            contentView.setText(data.getValue());
        }

        String titleText = titleView.getText().toString();
        String newTitleText = data.getTitle(getContext());
        if (!titleText.equals(newTitleText)) {
            titleView.setText(newTitleText);
        }

        // The view listens to the preference only after the texts are filled.
        this.data.setListener(this);
    }

    @Override
    public void onPreferenceConfigChanged() {
    }

    @Override
    public void onPreferenceValueChanged(String newValue) {
        String oldValue = contentView.getText().toString();
        // No update happens while the field has focus, while an update is already running, or when
        // the text is equal. The updating flag blocks re-entry if setText leads back here.
        if (!updating && !contentView.hasFocus() && !oldValue.equals(newValue)) {
            updating = true;
            contentView.setText(newValue);
            updating = false;
        }
    }

    public StringPreference getData() {
        return data;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.appsettings_menuitem_title);
        contentView = findViewById(R.id.appsettings_menuitem_content);

        contentView.setOnClickListener(view -> {
            // The context is cast to Activity, so the view must be inflated with an Activity
            // context.
            HereEditTextDialogBuilder dialog = new HereEditTextDialogBuilder(
                    (Activity) getContext());

            // A title id of 0 gives the dialog an empty title.
            int titleResId = data.m_title;
            dialog.setTitle(titleResId == 0 ? "" : getContext().getString(titleResId));
            dialog.setText(data.getValue());

            // OK writes the entered text to the preference, which may then report the change back
            // through onPreferenceValueChanged.
            dialog.setPositiveButton(R.string.comp_app_preferences_dialogs_ok,
                    text -> data.setValue(text.toString()));

            dialog.build().show();
        });
    }
}
