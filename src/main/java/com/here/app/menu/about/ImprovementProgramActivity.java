/*
 * Screen for the improvement program, showing a privacy link and a checkbox that turns the program
 * on or off. The checkbox starts from the current state of the feature switch. Each toggle writes
 * both the switch and the cookie setting, so the two stay in step. startActivity is overridden so
 * every launch from here applies a custom enter animation.
 */
package com.here.app.menu.about;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.here.android.mpa.search.CookieSupport;
import com.here.app.maps.R;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;


import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralImprovementFeatureSwitches;

public class ImprovementProgramActivity extends BaseActivity {
    @Override
    public void startActivity(final Intent intent) {
        // A negative request code means no result is returned, so this behaves like a plain launch
        // while allowing the transition override after it.
        startActivityForResult(intent, -1, null);
        overridePendingTransition(R.anim.bring_activity_to_front, R.anim.stay_in_back);
    }

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.improvement_program_activity);

        TopBarView topBarView = (TopBarView)findViewById(R.id.topBarView);
        // The back action is attached only when the layout contains a top bar.
        if (null != topBarView) {
            topBarView.setAction(new TopBarView.BackAction() {
                @Override
                public void onClick() {
                    onBackPressed();
                }
            });
        }

        final HereTextView yourPrivacyLink =
            (HereTextView) findViewById(R.id.improvement_program_link_yourprivacy_view);
        yourPrivacyLink.setHtmlText("https://legal.mapvendor.example/en-gb/privacy/"
                                    +"application-privacy-"
                                    +"supplement-updated");

        final CheckBox checkBox =
                (HereCheckBox) findViewById(R.id.improvement_program_checkbox_view);
        // The initial state is set before the listener is attached, so restoring it does not write
        // the switch or cookie setting again.
        checkBox.setChecked(GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.isEnabled());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GeneralImprovementFeatureSwitches.HERE_IMPROVEMENT_PROGRAM.changeEnableState(isChecked);
            // Checked maps to ALLOWED and unchecked to DO_NOT_TRACK.
            CookieSupport.setCookieSupport(isChecked
                                           ? CookieSupport.Setting.ALLOWED
                                           : CookieSupport.Setting.DO_NOT_TRACK);
        });
    }
}
