package com.here.components.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.components.utils.ApplicationContextProvider;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account's signed-in state: a login is cached once and observed, signing out clears it. */
@RunWith(RobolectricTestRunner.class)
public class HereAccountSignInStateTest {
    private final AtomicInteger m_changes = new AtomicInteger();

    @Before
    public void setUp() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        HereAccountObservable.getInstance().addObserver((observable, arg) -> m_changes.incrementAndGet());
    }

    @After
    public void tearDown() {
        HereAccountObservable.reset();
        AccountStorePersistentValueGroup.resetInstance();
        ApplicationContextProvider.reset();
    }

    @Test
    public void loginIsCachedOnceAndSigningOutClearsIt() {
        assertFalse(HereAccountManager.isSignedIn());

        assertTrue(HereAccountManager.setLoginCache("user-1", "token-1"));
        assertFalse(HereAccountManager.setLoginCache("user-1", "token-1"));

        assertTrue(HereAccountManager.isSignedIn());
        assertEquals("user-1", HereAccountManager.getAccountId());
        assertEquals("token-1", HereAccountManager.getBearerToken());
        assertEquals(1, m_changes.get());

        HereAccountManager.clearLoginAndUserCache();

        assertFalse(HereAccountManager.isSignedIn());
        assertNull(HereAccountManager.getAccountId());
        assertNull(HereAccountManager.getBearerToken());
        assertEquals(2, m_changes.get());
    }
}
