/*
 * Tests that an ExpirationChecker with no expiry file in the map disk cache starts out unexpired,
 * then turns expired once check runs and stores a positive expiration time.
 */
package com.here.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.here.android.mpa.internal.Extras;
import com.here.components.concurrent.BackgroundRunnableExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExpirationCheckerTest {
    @Before
    @After
    public void deleteExpiryFile() {
        // the map cache folder may outlive a test run
        new File(Extras.MapSettings.getDiskCachePath(), ExpirationChecker.NDCONFIG_FILE).delete();
        BackgroundRunnableExecutor.reset();
    }

    @Test
    public void aBuildThatNamesNoExpiryDateCountsAsExpiredAndRecordsIt() {
        // Background work runs inline on the calling thread, so check has finished before the
        // asserts. The Before/After method deletes the file and resets the executor around each
        // test.
        BackgroundRunnableExecutor.setExecutor(Runnable::run);
        ExpirationChecker checker = new ExpirationChecker(RuntimeEnvironment.getApplication());
        assertFalse(checker.isExpired());

        checker.check();

        assertTrue(checker.isExpired());
        assertTrue(AppPersistentValueGroup.getInstance().ExpirationTime.get() > 0);
    }
}
