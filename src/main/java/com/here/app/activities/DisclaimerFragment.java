/*
 * Shows the disclaimer acceptance text with clickable links and a Next button. Each display, on
 * resume or when unhidden, logs a page event with the first-run flag. Next logs its own click
 * event and then notifies the optional terms-of-service listener, which decides what happens
 * afterwards.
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
import com.here.app.DisclaimerTextCreator;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereTextView;

public class DisclaimerFragment extends Fragment {

    public HereTextView m_textViewAcceptanceInfo;
    @Nullable
    public TermsOfServiceListener m_tosListener;

    public interface TermsOfServiceListener {
        void onTermOfServiceAccepted();
    }

    private void initAcceptanceInfoTextView() {
        m_textViewAcceptanceInfo.setText(DisclaimerTextCreator.getAcceptanceInfoText(getResources()));
        // Setting a link movement method is what makes the link spans in the text respond to taps.
        m_textViewAcceptanceInfo.setMovementMethod(HereLinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.disclaimer_fragment, container, false);

        m_textViewAcceptanceInfo = view.findViewById(R.id.disclaimer_acceptance_info);
        initAcceptanceInfoTextView();

        // The button id comes from the ftu module's R class, not this app's R.
        final HereButton buttonNext = view.findViewById(com.here.ftu.R.id.next_button);
        buttonNext.setOnClickListener((View v) -> {
            Analytics.log(new AnalyticsEvent.DisclaimerPageNextClick(
                    AppPersistentValueGroup.getInstance().FirstRun.get()));
            // With no listener set, the click is still logged but nothing else happens.
            if (m_tosListener != null) {
                m_tosListener.onTermOfServiceAccepted();
            }
        });

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide transactions, where onResume is not called again; only becoming visible
        // is logged.
        if (!hidden) {
            Analytics.log(new AnalyticsEvent.DisclaimerPage(AppPersistentValueGroup.getInstance().
                    FirstRun.get()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.log(new AnalyticsEvent.DisclaimerPage(AppPersistentValueGroup.getInstance().
                FirstRun.get()));
    }

    public void setTosListener(@Nullable final TermsOfServiceListener tosListener) {
        m_tosListener = tosListener;
    }
}
