/*
 * Hands a URL to a native browser and then removes itself from the state stack. On the first
 * resume it marks itself opened. It then tries the native in-app browser when that is the default
 * handler, and otherwise the plain native browser. On any later resume it pops itself. If no
 * native browser can handle the URL, a flag makes onShow pop the state instead. The opened flag is
 * kept in the saved instance state, so a recreated state pops rather than opening the URL a second
 * time.
 */
package com.here.app.states.browser;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.MainActivity;
import com.here.app.maps.R;
import com.here.components.states.StateIntent;
import com.here.components.widget.TopBarView;
import com.here.mapcanvas.states.MapActivityState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.widget.TransitionStyle;

/**
 * Intent based state that points to the in-application browser to choose a browser app for online
 * Uri.
 */
public class InAppBrowserState extends MapActivityState {

    /**
     * Matches the action and category that getLaunchingIntent sets.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(InAppBrowserState.class) {

        @Override
        public void initialize() {
            addActions("com.here.intent.action.IN_APP_BROWSER");
            addCategories("com.here.intent.category.IN_APP_BROWSER");
        }
    };

    public TopBarView topBarView;
    public InAppBrowserBehavior browserLauncher;
    public View browserView;
    /**
     * Set on the first resume. A resume with it already set pops the state.
     */
    public boolean opened = false;
    /**
     * Set by tryLaunch when the URL cannot be handled natively, and read in onShow.
     */
    public boolean shouldPopOnShow;

    public InAppBrowserState(@NonNull MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        this.browserLauncher =
                new InAppBrowserBehavior(mapStateActivity);
    }

    /**
     * Opens the URL in the native browser when the launcher can handle it. Otherwise it opens
     * nothing and only flags the state to pop when shown.
     */
    public final void tryLaunch(@NonNull String url) {
        if (!this.browserLauncher.canHandleInNativeBrowser(url)) {
            this.shouldPopOnShow = true;
            return;
        }
        this.browserLauncher.openInNativeBrowser(url);
    }

    /**
     * Builds an intent aimed at the main activity. The URL travels as a string in EXTRA_URL, which
     * onResume reads.
     */
    public static StateIntent getLaunchingIntent(@NonNull Context context, @NonNull Uri uri) {
        StateIntent intent = new StateIntent(InAppBrowserState.class);
        intent.setComponent(new ComponentName(context, MainActivity.class));
        intent.addCategory("com.here.intent.category.IN_APP_BROWSER");
        intent.setAction("com.here.intent.action.IN_APP_BROWSER");
        intent.putExtra("EXTRA_URL", uri.toString());
        return intent;
    }

    @Override public void onCreate() {
        super.onCreate();
        this.browserView = registerView(R.layout.inapp_browser_state);
        this.topBarView = (TopBarView)this.browserView.findViewById(R.id.topBarView);
    }

    @Override public void onResume() {
        super.onResume();
        this.topBarView.removeMenuAction();
        if (this.opened) {
            this.m_activity.popState();
            return;
        }
        this.opened = true;
        String stringExtra = getIntent().getStringExtra("EXTRA_URL");
        // An empty or missing URL falls back to a fixed default address.
        if (TextUtils.isEmpty(stringExtra)) {
            stringExtra = "https://maps.example/en";
        }
        // Chrome counts only when it is installed and the default handler of http URLs.
        boolean chromeInstalled = this.browserLauncher.isNativeInAppBrowserDefault();

        if (chromeInstalled) {
            // If the native in-app browser cannot be started, the exception is swallowed and the
            // plain native browser path below is tried.
            try {
                this.browserLauncher.openNativeInAppBrowser(stringExtra);
                return;
            } catch (ActivityNotFoundException unused) {
            }
        }
        tryLaunch(stringExtra);
    }

    @Override public void onShow(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> cls) {
        super.onShow(stateHost, cls);
        if (this.shouldPopOnShow) {
            this.m_activity.popState();
        }
    }

    @Override public void onHide(@NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> cls) {
        super.onHide(stateHost, cls);
        this.browserView.setVisibility(View.GONE);
    }

    /**
     * Reading the flag before the superclass restore mirrors the save, which writes it before the
     * superclass save.
     */
    @Override public void onRestoreInstanceState(@NonNull StateBundle savedInstanceState) {
        // The flag is read only from a bundle that holds it; otherwise opened keeps its current
        // value.
        if (savedInstanceState.getBundle().containsKey("EXTRA_OPENED")) {
            this.opened = savedInstanceState.getBundle().getBoolean("EXTRA_OPENED");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override public void onSaveInstanceState(@NonNull StateBundle outState) {
        outState.getBundle().putBoolean("EXTRA_OPENED", this.opened);
        super.onSaveInstanceState(outState);
    }
}
