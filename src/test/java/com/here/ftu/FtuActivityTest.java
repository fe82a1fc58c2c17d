package com.here.ftu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.here.ftu.communication.FtuModule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FtuActivityTest {
    private static final List<String> sCalls = new ArrayList<>();

    @BeforeClass
    public static void setUpModule() {
        FtuModule.Companion.setInstance(new FtuModule() {
            @Override
            public Analytics getAnalytics() {
                return new Analytics() {
                    @Override
                    public void onFtuStarted() {
                        sCalls.add("started");
                    }

                    @Override
                    public void onFtuFinished() {
                        sCalls.add("finished");
                    }
                };
            }

            @Override
            public boolean allowLandscapeMode() {
                return false;
            }

            @Override
            public void onConsentsChanged(boolean location, boolean traffic) {
                sCalls.add("consents " + location + " " + traffic);
            }

            @Override
            public void onFtuCompleted(Activity activity) {
                sCalls.add("completed");
            }

            @Override
            public void onFtuAborted(Activity activity) {
                sCalls.add("aborted");
            }
        });
    }

    private static void click(FtuActivity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem())
                .requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void consentsGivenOnThePagesReachTheModuleWhenTheFlowEnds() {
        sCalls.clear();
        FtuActivity activity = Robolectric.buildActivity(FtuActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        activity.getViewModel().onClickToNext();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        TextView agreement = activity.findViewById(R.id.ftu_agreement_text);
        assertTrue(agreement.getText().toString().contains("Service Terms"));

        click(activity, R.id.next_button);
        assertEquals(2, pager.getCurrentItem());
        click(activity, R.id.yes_button);
        assertEquals(3, pager.getCurrentItem());
        click(activity, R.id.no_button);

        assertEquals(List.of("started", "finished", "consents false true", "completed"), sCalls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstPageAbortsAndRecreationDoesNotStartTwice() {
        sCalls.clear();
        ActivityController<FtuActivity> controller =
                Robolectric.buildActivity(FtuActivity.class).setup();
        controller.recreate();
        controller.get().onBackPressed();

        assertEquals(List.of("started", "aborted"), sCalls);
        assertTrue(controller.get().isFinishing());
    }
}
