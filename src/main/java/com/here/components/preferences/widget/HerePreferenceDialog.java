/*
 * Combines a PreferencesContainerView with a title and OK/Cancel buttons so a set of preferences
 * can serve as the body of a dialog. The static create method inflates one of two container
 * layouts. It gives the inner container its item and group view sets, hands it the composite
 * preference, and stores it on the dialog. The title and button fields are only looked up in
 * onFinishInflate, so the title and button setters need an instance inflated from a layout with
 * those ids; an instance built with the one-argument constructor in code leaves them null.
 */
package com.here.components.preferences.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.preferences.data.CompositePreference;
/**
 * This class binds a PreferencesContainerView with standard
 * dialog components like: OK & Cancel buttons and dialog title.
 * <p>You can use it for displaying preferences directly in the {@link android.app.Dialog}.</p>
 */

public class HerePreferenceDialog extends LinearLayout {

    /**
     * Stays null until setPreferencesView is called; create calls it after filling the container,
     * and getCompositePreference dereferences it directly.
     */
    public PreferencesContainerView preferencesView;
    public TextView titleView;
    /**
     * Bound in onFinishInflate; a button whose setter is never called keeps the visibility its
     * layout gives it.
     */
    public Button cancelButton;
    public Button okButton;

    public HerePreferenceDialog(Context context) {
        super(context);
    }

    public HerePreferenceDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HerePreferenceDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The root is inflated with a null parent, which is what the lint suppression covers, so its
     * XML layout params are not applied and the returned view has no parent yet.
     */
    @SuppressLint("InflateParams")
    public static HerePreferenceDialog create(@NonNull Context context,
                                              @NonNull CompositePreference compositePreference,
                                              boolean isDriveLayout) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        final HerePreferenceDialog dialog;
        final PreferencesContainerView preferenceView;

        // The flag chooses both the container layout and the view set; item views and group views
        // always come from the same PreferencesViews set.
        if (isDriveLayout) {
            dialog = (HerePreferenceDialog) inflater
                    .inflate(R.layout.preferences_drive_dialog_container, null);
            // Assumes the chosen layout holds a PreferencesContainerView with id
            // settings_container; if it does not, the next call fails.
            preferenceView = dialog.findViewById(R.id.settings_container);
            preferenceView.setItemViews(PreferencesViews.getDriveViews());
            preferenceView.setGroupViews(PreferencesViews.getDriveViews());
        } else {
            dialog = (HerePreferenceDialog) inflater
                    .inflate(R.layout.preferences_dialog_container, null);
            preferenceView = dialog.findViewById(R.id.settings_container);
            preferenceView.setItemViews(PreferencesViews.getDefaultViews());
            preferenceView.setGroupViews(PreferencesViews.getDefaultViews());
        }

        // The view sets are assigned first, so they are already in place when setPreferences
        // receives the preference.
        preferenceView.setPreferences(context, compositePreference);
        // After this, getCompositePreference and getPreferencesContainerView both read from the
        // stored container.
        dialog.setPreferencesView(preferenceView);
        return dialog;
    }

    /**
     * Makes the button visible and replaces any earlier listener and text; a second call simply
     * overwrites the first.
     */
    public void setCancelButton(CharSequence buttonTitle, View.OnClickListener listener) {
        cancelButton.setVisibility(VISIBLE);
        cancelButton.setText(buttonTitle);
        cancelButton.setOnClickListener(listener);
    }

    public void setOkButton(CharSequence buttonTitle, View.OnClickListener listener) {
        okButton.setVisibility(VISIBLE);
        okButton.setText(buttonTitle);
        okButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Throws NullPointerException instead of returning null when the container holds no composite
     * preference, and also fails if no container was ever set.
     */
    @NonNull
    public CompositePreference getCompositePreference() {
        CompositePreference composite = preferencesView.getCompositePreference();
        if (composite == null) {
            throw new NullPointerException("Dialog can operate ONLY on composite preference!");
        }
        return composite;
    }

    /**
     * Marked nullable because the field is empty until setPreferencesView runs.
     */
    @Nullable
    public PreferencesContainerView getPreferencesContainerView() {
        return preferencesView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist by the time onFinishInflate runs, so the lookups here find them; a
        // missing id leaves the matching field null.
        titleView = findViewById(R.id.dialogTitle);
        cancelButton = findViewById(R.id.dialogCancel);
        okButton = findViewById(R.id.dialogOk);
    }

    public void setPreferencesView(PreferencesContainerView preferencesView) {
        this.preferencesView = preferencesView;
    }
}
