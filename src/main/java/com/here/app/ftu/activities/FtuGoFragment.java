/*
 * Last first-run page, which shows a tagline, a button and the full disclaimer text. The tagline
 * and button text are string resource ids that create stores in the arguments bundle. Tapping the
 * button opens the disclosure activity. Completion is detected on resume: once TosAccepted reads
 * true, this fragment calls handleCompleted, which finishes the first-run activity with RESULT_OK.
 */
package com.here.app.ftu.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.here.app.AppPersistentValueGroup;
import com.here.app.DisclaimerTextCreator;
import com.here.app.activities.StaticInfoActivity;
import com.here.app.maps.R;

public class FtuGoFragment extends BaseFtuGoFragment {
    public static final String ARG_TAG_LINE_TEXT = "tagLineText";
    public static final String ARG_BUTTON_TEXT = "buttonText";

    /**
     * Values travel in the arguments rather than through constructor parameters. The framework
     * recreates the fragment with its no-arg constructor, and the arguments come back with it.
     */
    public static @NonNull Fragment create(@StringRes int tagLineText, @StringRes int buttonText) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAG_LINE_TEXT, tagLineText);
        bundle.putInt(ARG_BUTTON_TEXT, buttonText);
        PageFragment fragment = new FtuGoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public FtuGoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.ftu_go_fragment, container, false);
        TextView tagLineTextView = view.findViewById(R.id.ftu_go_tagline);
        Button ctaButton = view.findViewById(R.id.ftu_cta_button);
        TextView disclaimerTextView = view.findViewById(R.id.ftu_disclaimer_text);

        // getInt yields resource ids, which setText resolves to the localized strings.
        tagLineTextView.setText(args.getInt(ARG_TAG_LINE_TEXT));
        ctaButton.setText(args.getInt(ARG_BUTTON_TEXT));
        disclaimerTextView.setText(DisclaimerTextCreator.getFullDisclaimerText(getContext()));
        disclaimerTextView.setVisibility(View.VISIBLE);

        ctaButton.setOnClickListener(v -> {
            // Uses the single-argument start, so back stays enabled on the disclosure screen.
            StaticInfoActivity.start(getContext());
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including the first, so if the terms are already accepted the
        // flow ends as soon as this page resumes.
        if (AppPersistentValueGroup.getInstance().TosAccepted.get()) {
            handleCompleted(getActivity());
        }
    }
}
