/*
 * Builds the first-time-use closing screen for white label builds: it inflates the layout, fills
 * the tagline and disclaimer texts, and wires the call-to-action button to finish the flow through
 * the base fragment.
 */
package com.here.app.ftu.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.here.app.DisclaimerTextCreator;
import com.here.app.maps.R;

/**
 * Fragment responsible to display the FTU go screen for white label applications.
 */
public class WhiteLabelFtuGoFragment extends BaseFtuGoFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.white_label_ftu_go_fragment, container,
                false);

        Button ctaButton = (Button) fragmentView.findViewById(R.id.ctaButton);
        TextView disclaimerText = (TextView) fragmentView.findViewById(R.id.disclaimerText);
        TextView taglineText = (TextView) fragmentView.findViewById(R.id.taglineText);

        // Tapping the button passes the hosting activity, read at click time, to the base class's
        // handleCompleted.
        ctaButton.setOnClickListener(view -> handleCompleted(getActivity()));
        disclaimerText.setText(DisclaimerTextCreator.getFullDisclaimerText(getContext()));
        // The app name string is substituted into the placeholder of the tagline format string.
        taglineText.setText(getString(R.string.app_whitelabel_ftumsg, getString(R.string.app_name)));

        return fragmentView;
    }
}
