/*
 * Checks the static signed-in state of HereAccountManager. An observer registered on
 * HereAccountObservable counts notifications in m_changes. tearDown clears the interceptor, the
 * observable, the account store and the context provider, so each test starts signed out. The
 * second test swaps in an HAService that answers a login at once, so signInAsync's callback runs
 * before the call returns.
 */
package com.here.components.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.here.components.utils.ApplicationContextProvider;
import com.here.hadroid.HAClient;
import com.here.hadroid.HAService;
import com.here.hadroid.LoginObject;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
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
    /**
     * Counts observer notifications within one test; it starts from zero for each test.
     */
    private final AtomicInteger m_changes = new AtomicInteger();

    @Before
    public void setUp() {
        ApplicationContextProvider.initApplicationContext(RuntimeEnvironment.getApplication());
        // The application context is set first, in the line above, because the account store is
        // reached through it.
        HereAccountObservable.getInstance().addObserver((observable, arg) -> m_changes.incrementAndGet());
    }

    @After
    public void tearDown() {
        HereAccountManager.setAccountSignInInterceptor(null);
        HereAccountObservable.reset();
        AccountStorePersistentValueGroup.resetInstance();
        ApplicationContextProvider.reset();
    }

    @Test
    public void loginIsCachedOnceAndSigningOutClearsIt() {
        assertFalse(HereAccountManager.isSignedIn());

        assertTrue(HereAccountManager.setLoginCache("user-1", "token-1"));
        // Storing the same id and token again returns false and does not notify: m_changes stays
        // at 1 after both calls.
        assertFalse(HereAccountManager.setLoginCache("user-1", "token-1"));

        assertTrue(HereAccountManager.isSignedIn());
        assertEquals("user-1", HereAccountManager.getAccountId());
        assertEquals("token-1", HereAccountManager.getBearerToken());
        assertEquals(1, m_changes.get());

        // Clearing notifies once more, which brings the count to 2 and sets both id and token to
        // null.
        HereAccountManager.clearLoginAndUserCache();

        assertFalse(HereAccountManager.isSignedIn());
        assertNull(HereAccountManager.getAccountId());
        assertNull(HereAccountManager.getBearerToken());
        assertEquals(2, m_changes.get());
    }

    @Test
    public void theSignInInterceptorCanRefuseAnAccountTheServerAccepted() {
        HereAccountManager manager = new HereAccountManager(RuntimeEnvironment.getApplication());
        // An HAService with a null client, whose login reports a completed response with token
        // "token-1" for account "user-1" through the listener, then returns null.
        manager.m_service = new HAService((HAClient) null) {
            @Override
            public FutureTask<HAResponseT<LoginObject>> hereAccountLogin(String userName,
                    String password, ResponseTListener listener) {
                HAResponseT<LoginObject> response = new HAResponseT<>();
                response.Status = HAResponse.HAResponseStatus.Completed;
                response.Data = new LoginObject("token-1", "user-1", null);
                listener.onResponse(response);
                return null;
            }
        };
        List<HereAccountManager.SignInResult> results = new ArrayList<>();
        // The interceptor refuses exactly the pair that the fake server returns and accepts any
        // other.
        HereAccountManager.setAccountSignInInterceptor((accountId, bearerToken) ->
                "user-1".equals(accountId) && "token-1".equals(bearerToken)
                        ? HereAccountManager.SignInResult.INVALID_DTI_ACCOUNT
                        : HereAccountManager.SignInResult.SUCCESS);

        manager.signInAsync("user@example.com", "secret", results::add);

        assertEquals(HereAccountManager.SignInResult.INVALID_DTI_ACCOUNT, results.get(0));
        // The account the interceptor refused is not left signed in, even though the server's
        // response was completed.
        assertFalse(HereAccountManager.isSignedIn());
    }
}
