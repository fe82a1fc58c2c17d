/*
 * Shows the data-collection disclosure screen, with two opt-in preference rows, two link texts and
 * a continue button that onCreateView binds and wires. Each preference row starts in the state of
 * its feature switch. On click, the row pushes the toggled value into that switch and then
 * re-reads the switch, so the row shows what the switch actually holds. The continue button
 * records acceptance of the terms and analytics consent, clears the first-run flag and finishes
 * the host activity. The setup methods dereference the view fields, so onCreateView looks them all
 * up before calling them.
 */
package com.here.app.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.here.app.AppPersistentValueGroup;
import com.here.app.ftu.activities.FtuUtils;
import com.here.app.maps.R;
import com.here.components.core.GeneralImprovementFeatureSwitches;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckRelativeLayout;
import com.here.components.widget.HereTextView;

public class FtuStaticInfoFragment extends Fragment {

    public HereCheckRelativeLayout m_improvementProgramPreference;

    public HereCheckRelativeLayout m_trafficPreference;

    public HereTextView m_learnMoreOnCrowdsourcing;

    public HereTextView m_learnMoreOnAnalytics;

    public HereButton m_ftuContinueButton;

    /**
     * Gives each link view its target address through setHtmlText; the analytics link and the
     * crowdsourcing link point to separate pages.
     */
    private void setupLinks() {
        m_learnMoreOnAnalytics.setHtmlText("http://www.vendor.example/privacy/improvementprogram/");
        m_learnMoreOnCrowdsourcing.setHtmlText("https://legal.vendor.example/en-gb/privacy/app-privacy-supplement-updated");
    }

    private void setupSettings() {
        boolean isEnabledHereImprovementProgram = GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled();
        boolean isEnabledTraffic = GeneralImprovementFeatureSwitches.TRAFFIC.isEnabled();

        m_improvementProgramPreference.setChecked(isEnabledHereImprovementProgram);
        // The row is toggled locally first, then the switch is changed and read back. If the
        // switch does not take the new value, the checkbox returns to the switch's value instead
        // of staying toggled.
        m_improvementProgramPreference.setOnClickListener(view -> {
            m_improvementProgramPreference.toggle();
            boolean isChecked = m_improvementProgramPreference.isChecked();
            GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.changeEnableState(isChecked);
            m_improvementProgramPreference.setChecked(GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled());
        });

        m_trafficPreference.setChecked(isEnabledTraffic);
        // Same toggle, write and read-back sequence as the improvement-program row, applied to the
        // traffic switch.
        m_trafficPreference.setOnClickListener(view -> {
            m_trafficPreference.toggle();
            GeneralImprovementFeatureSwitches.TRAFFIC.changeEnableState(m_trafficPreference.isChecked());
            m_trafficPreference.setChecked(GeneralImprovementFeatureSwitches.TRAFFIC.isEnabled());
        });
    }

    private void setupButton() {
        // Terms acceptance is handled before the analytics flush, and the first-run flag write is
        // only requested (setAsync) before the activity is finished.
        m_ftuContinueButton.setOnClickListener(v -> {
            FtuUtils.handleUserAcceptingTos();
            FtuUtils.handleUserAcceptingAnalytics();
            AppPersistentValueGroup.getInstance().FirstRun.setAsync(false);
            // getActivity() returns null when the fragment is not attached, and in that case
            // finishing is skipped.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ftu_disclaimer_content_data_collection, container,
                false);

        m_learnMoreOnAnalytics = view.findViewById(R.id.link_improvement_program);
        m_learnMoreOnCrowdsourcing = view.findViewById(R.id.link_crowdsourcing_program);
        m_improvementProgramPreference = view.findViewById(R.id.ftu_analytics_preference);
        m_trafficPreference = view.findViewById(R.id.ftu_traffic_preference);
        m_ftuContinueButton = view.findViewById(R.id.ftu_continue_button);

        // Runs only after every findViewById above, because each setup method dereferences those
        // fields.
        setupSettings();
        setupLinks();
        setupButton();

        return view;
    }
}
