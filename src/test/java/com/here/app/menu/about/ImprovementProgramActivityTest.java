/*
 * Starts with the improvement programme setting on, opens its screen, unticks the checkbox and
 * opens the screen again. The new instance must show the box unticked, and the analytics sink flag
 * must be off. Background runnables run inline so the change is stored before the second screen
 * reads it.
 */
package com.here.app.menu.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.AnalyticSinksPersistentValueGroup;
import com.here.components.core.AppInitManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About's improvement programme: leaving it is kept when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class ImprovementProgramActivityTest {
    @After
    public void tearDown() {
        AppInitManager.setInstance(null);
        BackgroundRunnableExecutor.reset();
        GeneralPersistentValueGroup.resetInstance();
    }

    @Test
    public void leavingTheProgrammeIsKeptAndStopsTheAnalyticsSinks() {
        AppInitManager.getInstance().m_initState = AppInitManager.InitState.INITIALIZED;
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        // Stored as true first, so the box's initial checked state comes from this value.
        GeneralPersistentValueGroup.getInstance().HereImprovementProgram.set(true);
        ImprovementProgramActivity activity =
                Robolectric.buildActivity(ImprovementProgramActivity.class).setup().get();
        CheckBox programme = activity.findViewById(R.id.improvement_program_checkbox_view);
        assertEquals("Improvement programme", programme.getText().toString());
        assertTrue(programme.isChecked());

        // The click toggles the box from checked to unchecked.
        programme.performClick();

        // A second activity reads the stored value afresh, so its state shows the choice was
        // persisted and not just held by the first view.
        ImprovementProgramActivity again =
                Robolectric.buildActivity(ImprovementProgramActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.improvement_program_checkbox_view)).isChecked());
        // Leaving the programme also switches off the Amplitude flag, which lives in a separate
        // value group.
        assertFalse(AnalyticSinksPersistentValueGroup.getInstance().AmplitudeEnabled.get());
    }
}
