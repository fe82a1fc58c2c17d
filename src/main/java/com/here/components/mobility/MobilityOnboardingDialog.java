package com.here.components.mobility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.maps.components.R;

/**
 * Onboarding dialog offering to start a booking or to postpone it.
 */
public class MobilityOnboardingDialog extends DialogFragment {

    /**
     * Interface implementing click actions for the buttons in the dialog
     */
    public interface OnboardingClickListener {

        /**
         * Callback when the start booking button is clicked
         */
        void onBookClick();
    }

    private OnboardingClickListener m_listener;

    /**
     * Shows the dialog if it is not already showing and the app is in the foreground, and
     * clears the onboarding preference.
     */
    public static void show(@NonNull FragmentManager fm, OnboardingClickListener listener) {
        MobilityOnboardingDialog dialog = new MobilityOnboardingDialog();
        dialog.m_listener = listener;

        // The tag lookup prevents a second copy. The preference is cleared only when the dialog is
        // actually shown, so a call made in the background or while one is already showing leaves
        // onboarding pending.
        if (fm.findFragmentByTag(MobilityOnboardingDialog.class.getName()) == null
                && ApplicationLifecycleManager.getInstance().isInForeground()) {
            GeneralPersistentValueGroup.getInstance().ShowMobilityOnboarding.set(false);
            dialog.show(fm, MobilityOnboardingDialog.class.getName());
            Analytics.log(new AnalyticsEvent.TaxiOnboarding());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme while removing the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobility_onboarding_dialog, container, false);
        view.findViewById(R.id.btnStartBooking).setOnClickListener(v -> {
            // m_listener is kept in neither arguments nor saved state, so it is null on an
            // instance the framework recreates. The click is then ignored.
            if (m_listener != null) {
                m_listener.onBookClick();
                Analytics.log(new AnalyticsEvent.TaxiOnboardingStartBooking());
                dismiss();
            }
        });
        view.findViewById(R.id.btnLater).setOnClickListener(v -> {
            dismiss();
            Analytics.log(new AnalyticsEvent.TaxiOnboardingLater());
        });
        return view;
    }
}
