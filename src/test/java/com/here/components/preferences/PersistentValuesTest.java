/*
 * Tests persistent values backed by SharedPreferences. A change to an analytics sink switch
 * survives rebuilding its group. A local Group, reading a file seeded with an unknown enum name
 * and a non-JSON list, falls back to the default and to an empty array. Values it then writes are
 * read back by a second Group on the same file. tearDown runs both before and after each test, so
 * every test starts and ends without a shared group or application context.
 */
package com.here.components.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.core.AnalyticSinksPersistentValueGroup;
import com.here.components.core.AnalyticSinksSwitches;
import com.here.components.utils.ApplicationContextProvider;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Persistent values written and read back through their group's file. */
@RunWith(RobolectricTestRunner.class)
public class PersistentValuesTest {

    enum Mode { CAR, WALK }

    static class Group extends AbstractPersistentValueGroup {
        /**
         * Stored under "MODE" with CAR as the default returned when no valid name is stored.
         */
        final EnumPersistentValue<Mode> mode = createEnumPersistentValue("MODE", Mode.CAR);
        final StringArrayPersistentValue names = createStringArrayPersistentValue("NAMES");

        Group(Context context) {
            // The file name must match the one seeded in the test, or the stored strings would
            // never be read.
            super(context, "PersistentValuesTest");
        }
    }

    @Before
    @After
    public void tearDown() {
        // an earlier test may have left the group on its own application's file
        AnalyticSinksPersistentValueGroup.resetInstance();
        ApplicationContextProvider.reset();
    }

    @Test
    public void sinkSwitchIsKeptInItsGroupsFile() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        AnalyticSinksSwitches.SinkSwitch sink =
                AnalyticSinksSwitches.getSinkSwitch(BaseAnalyticsEvent.Target.APPSFLYER);
        // On a fresh application the AppsFlyer sink starts disabled.
        assertFalse(sink.isEnabled());

        sink.changeEnableState(true);

        assertTrue(sink.isEnabled());
        // Rebuilding the group forces a read from the file, so the check proves the value was
        // persisted and not merely cached.
        AnalyticSinksPersistentValueGroup.resetInstance();
        assertTrue(AnalyticSinksPersistentValueGroup.getInstance().AppsFlyerEnabled.get());
    }

    @Test
    public void storedValuesThatDontParseFallBack() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both strings are in the file before the Group reads
        // them.
        context.getSharedPreferences("PersistentValuesTest", Context.MODE_PRIVATE).edit()
                .putString("MODE", "BIKE").putString("NAMES", "not json").commit();

        Group group = new Group(context);
        // an enum name the app no longer has reads as the default; a broken list as empty
        assertEquals(Mode.CAR, group.mode.get());
        assertArrayEquals(new String[0], group.names.get());

        group.mode.set(Mode.WALK);
        // The second element holds a comma; reading back two elements, not three, shows that the
        // stored form keeps elements apart.
        group.names.set(new String[] {"a", "b,c"});
        // A second group on the same file reads only what was stored, not the first group's
        // memory.
        Group reread = new Group(context);
        assertEquals(Mode.WALK, reread.mode.get());
        assertArrayEquals(new String[] {"a", "b,c"}, reread.names.get());
    }
}
