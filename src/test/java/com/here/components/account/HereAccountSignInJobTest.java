package com.here.components.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.here.app.MainActivity;
import com.here.app.MainScreen;
import com.here.app.activities.TermsOfServiceActivity;
import com.here.app.maps.R;
import com.nokia.maps.ShadowGrantedFeatureCheck;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the SDK's feature check: the side menu's sign-in opens the terms, then the sign-in screen,
 * which takes a password of six characters or more, and refuses the typed account: the app's
 * account credentials are hidden, so the client refuses the request before it opens a connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGrantedFeatureCheck.class, qualifiers = "w480dp-h800dp")
public class HereAccountSignInJobTest {

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        MainScreen.close();
    }

    @Test
    public void theSideMenuSignInRefusesTheTypedAccount() throws Exception {
        // nobody signed in (an earlier test's sign-in stays in the process's account values)
        AccountStorePersistentValueGroup.resetInstance();
        MainActivity main = MainScreen.open();
        main.findViewById(R.id.menuSignInButton).performClick();
        MainScreen.settle(main);
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        terms.termsFragment.requireView().findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(terms).getNextStartedActivity();
        // the account service binds, as on Android
        System.setProperty("robolectric.bindRealServices", "true");
        HereAccountActivity account =
                Robolectric.buildActivity(HereAccountActivity.class, signIn).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a request would go to this machine, where nothing answers
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            account.getHereAccountManager().m_service.getServiceConfiguration().serviceUrl =
                    "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }

        Button signInButton = (Button) MainScreen.shownById(account, R.id.hereAcctSignInBtnSignIn);
        MainScreen.type(MainScreen.shownById(account, R.id.hereAcctSignInEtEmail), "ann@example.org");
        MainScreen.type(MainScreen.shownById(account, R.id.hereAcctSignInEtPwd), "12345");
        assertFalse(signInButton.isEnabled());
        MainScreen.type(MainScreen.shownById(account, R.id.hereAcctSignInEtPwd), "secret99");
        assertTrue(signInButton.isEnabled());
        int dialogs = ShadowDialog.getShownDialogs().size();
        signInButton.performClick();
        for (int i = 0; i < 50 && ShadowDialog.getShownDialogs().size() == dialogs; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(MainScreen.textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .startsWith("Something went wrong. Please try again.\n"));
        assertFalse(HereAccountManager.isSignedIn());
    }
}
