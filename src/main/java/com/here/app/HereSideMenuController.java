/*
 * Drives the app's side menu: it routes menu item taps to actions, animates the drawer open and
 * closed, and switches screens by first inserting a "fake drawer" view built from UiStubData and
 * then starting the target activity once the drawer finishes closing. Callers construct it with
 * the activity and the item to highlight, then call setContentView and setSideMenu before the menu
 * is used. A tap that switches screens sets m_aboutToAnimateToActivity and
 * m_pendingIntentForActivity, the menu listener then hides the drawer, and that HIDDEN transition
 * runs m_closeAndStartActivityAnimator, whose end launches the pending intent. On resume the fake
 * drawer is removed and the sign-in and sign-out items are refreshed, while the offline item
 * toggles the stored online-connection setting.
 */
package com.here.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.app.components.widget.SignOutDialogBuilder;
import com.here.app.components.widget.UiStubData;
import com.here.app.maploader.MapLoaderActivity;
import com.here.app.maps.R;
import com.here.app.menu.SideMenuMainContentView;
import com.here.app.menu.SideMenuMainContentView.MenuItem;
import com.here.app.menu.preferences.SettingsActivity;
import com.here.app.states.AboutState;
import com.here.app.states.FeedbackState;
import com.here.app.states.MappingState;
import com.here.app.states.collections.HereSimpleCollectionsBrowseState;
import com.here.app.states.guidance.HereTrackingState;
import com.here.app.voice.VoiceSkinSelectionActivity;
import com.here.components.account.AccountStorePersistentValueGroup;
import com.here.components.account.HereAccountAnalyticsUtils;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.AnimationUtils;
import com.here.components.core.BaseActivity;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleActivityLifecycleListener;
import com.here.components.packageloader.PackageLoader;
import com.here.components.preferences.data.PreferencesIntent;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntent;
import com.here.components.utils.CheckConnectionUtils;
import com.here.components.widget.DrawerState;
import com.here.components.widget.FragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereSideMenu;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.widget.TopBarView;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.EnumSet;

public class HereSideMenuController {

    /**
     * Active items in this set get intents from createIntent without the extra state flag; for any
     * other active item, flag 1024 is added.
     */
    public static final EnumSet<MenuItem> CORE_SERVICES = EnumSet.of(
            MenuItem.COLLECTIONS, MenuItem.CAR_MODE, MenuItem.MAPS);

    /**
     * Fragment tag under which showOfflineDialog shows the no-installed-maps dialog.
     */
    public static final String DIALOG_TAG_OFFLINE = "DIALOG_TAG_OFFLINE";

    public static final boolean ANIMATE_FAKE_DRAWER_FROM_COLLAPSED = false;

    @NonNull
    public final BaseActivity m_activity;

    public HereSideMenu m_sideMenu;

    public ViewGroup m_contentView;

    /**
     * The open and plain close animators are handed to HereDrawerStateTransition.applyAndStart by
     * m_listener; the open one hides the soft keyboard as it starts.
     */
    public final ValueAnimator m_openAnimator = ValueAnimator.ofFloat(0f);
    public final ValueAnimator m_closeAnimator = ValueAnimator.ofFloat(0f);
    /**
     * Run instead of m_closeAnimator when the drawer hides on the way to another activity; its end
     * launches m_pendingIntentForActivity.
     */
    public final ValueAnimator m_closeAndStartActivityAnimator = ValueAnimator.ofFloat(0f);

    /**
     * View inflated by showFakeDrawer and inserted into m_contentView; null when none is shown,
     * which makes animateFakeDrawer call its listener at once with no animator.
     */
    public View m_fakeDrawerView;
    /**
     * Intent waiting for the close animation to end; reset to null after launch so a later close
     * cannot start it again.
     */
    public Intent m_pendingIntentForActivity;

    // Set when the menu is closing in order to switch to another activity;
    // the next transition to HIDDEN then starts the pending activity.
    public boolean m_aboutToAnimateToActivity;
    /**
     * Last sign-out dialog shown, kept so cancelSignOutDialog can cancel it; the field is not
     * cleared when the dialog closes.
     */
    public Dialog m_signOutDialog;

    /**
     * Item for the screen that owns this controller: highlighted in the menu by setSideMenu and
     * checked against CORE_SERVICES in createIntent.
     */
    @NonNull
    public final MenuItem m_activeMenuItem;

    /**
     * Back action put on the fake drawer's top bar when the stub asks for a back button.
     */
    @NonNull
    public final TopBarView.BackAction m_fakeBackAction = new TopBarView.BackAction();

    public final CompositeDisposable m_compositeDisposable = new CompositeDisposable();

    /**
     * Forwards pause and resume of the owning activity to this controller; registered in the
     * constructor.
     */
    @NonNull
    public final BaseActivity.ActivityLifecycleListener m_activityListener
            = new SimpleActivityLifecycleListener() {
        @Override
        public void onActivityPaused(@NonNull BaseActivity activity) {
            HereSideMenuController.this.onActivityPaused(activity);
        }

        @Override
        public void onActivityResumed(@NonNull BaseActivity activity) {
            HereSideMenuController.this.onActivityResumed(activity);
        }
    };

    /**
     * Registers for the activity's lifecycle and wires the animators that need listeners;
     * setSideMenu and setContentView must follow before the menu or the fake drawer is used.
     */
    public HereSideMenuController(@NonNull final BaseActivity activity,
                                 @NonNull final MenuItem activeMenuItem) {
        m_activity = activity;
        m_activity.addLifecycleListener(m_activityListener);

        m_activeMenuItem = activeMenuItem;

        m_openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideKeyboard();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        // Once the drawer has closed, the fake-drawer step runs, then the pending intent is
        // launched with the stay_in_front and stay_in_back transitions; the null check skips the
        // launch when nothing is pending.
        m_closeAndStartActivityAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateFakeDrawer(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (m_pendingIntentForActivity != null) {
                            m_activity.startActivity(m_pendingIntentForActivity);
                            m_activity.overridePendingTransition(R.anim.stay_in_front,
                                    R.anim.stay_in_back);
                            m_pendingIntentForActivity = null;
                        }
                    }
                });
            }
        });
    }

    /**
     * Attaches m_listener for animations, routes item taps through createMenuListener and
     * highlights m_activeMenuItem; the content view is cast to SideMenuMainContentView, so any
     * other type throws ClassCastException.
     */
    public void setSideMenu(@NonNull HereSideMenu sideMenu) {
        m_sideMenu = sideMenu;
        m_sideMenu.addDrawerListener(m_listener);

        SideMenuMainContentView contentView =
                (SideMenuMainContentView) m_sideMenu.getContentView();
        contentView.setMenuListener(createMenuListener());

        // The offline indicator is told the drawer is shown only when a transition targets
        // FULLSCREEN; any other target, HIDDEN included, reports it as not shown. Skipped when the
        // application supplies no behavior.
        OfflineIndicatorBehavior offlineIndicatorBehavior =
                ((HereApplication) m_activity.getApplication()).getOfflineIndicatorBehavior();
        if (offlineIndicatorBehavior != null) {
            m_sideMenu.addDrawerListener(new SimpleHereDrawerListener() {
                @Override
                public void onDrawerStateChanged(
                        @NonNull final HereDrawer drawer,
                        @NonNull final HereDrawerStateTransition transition
                ) {
                    DrawerState targetState = transition.getTargetState();
                    offlineIndicatorBehavior.setDrawerShown(
                            targetState == DrawerState.FULLSCREEN
                    );
                }
            });
        }

        contentView.selectItem(m_activeMenuItem);
    }

    public void setContentView(@NonNull final ViewGroup contentView) {
        m_contentView = contentView;
    }

    /**
     * Starts the matching animator whenever the drawer changes to HIDDEN or FULLSCREEN.
     */
    @NonNull
    public final HereDrawerListener m_listener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(
                @NonNull final HereDrawer drawer,
                @NonNull final HereDrawerStateTransition transition) {
            DrawerState targetState = transition.getTargetState();

            // The flag is cleared before starting so only this one close launches an activity;
            // later closes use m_closeAnimator. Target states other than HIDDEN and FULLSCREEN
            // start no animator.
            if (targetState == DrawerState.HIDDEN && m_aboutToAnimateToActivity) {
                m_aboutToAnimateToActivity = false;
                transition.applyAndStart(m_closeAndStartActivityAnimator);
            } else {
                if (targetState == DrawerState.HIDDEN) {
                    transition.applyAndStart(m_closeAnimator);
                } else if (targetState == DrawerState.FULLSCREEN) {
                    transition.applyAndStart(m_openAnimator);
                }
            }
        }
    };

    /**
     * Each item's action runs first and then the drawer is hidden, and that hiding is what
     * triggers m_closeAndStartActivityAnimator for items that called animateToActivity. OFFLINE
     * returns early so the drawer stays open after the toggle. For example, tapping MAPS stores
     * the MappingState intent and shows its fake drawer, then the HIDDEN transition launches it.
     */
    @NonNull
    public SideMenuMainContentView.MenuListener createMenuListener() {
        return menuItem -> {
            switch (menuItem) {
                case SIGNIN:
                case SIGNOUT:
                    startSignInOrOut();
                    break;
                case SETTINGS:
                    startSettings();
                    break;
                case MAPS:
                    startMaps();
                    break;
                case DOWNLOAD_MAPS:
                    startMapLoader();
                    break;
                case FEEDBACK:
                    startFeedbackMenuState();
                    break;
                case ABOUT:
                    startAbout();
                    break;
                case COLLECTIONS:
                    startCollections();
                    break;
                case CAR_MODE:
                    startCarMode();
                    break;
                case TRY_SDK:
                    AboutState.tryNow(m_activity);
                    break;
                case OFFLINE:
                    toggleOfflineMode();
                    return;
                default:
                    break;
            }

            getMenu().setState(DrawerState.HIDDEN);
        };
    }

    public void onActivityPaused(@NonNull final BaseActivity activity) {
        m_compositeDisposable.clear();
    }

    /**
     * Coming back to this activity drops any fake drawer left from leaving it and re-syncs the
     * sign-in and sign-out items with the stored login state.
     */
    public void onActivityResumed(@NonNull final BaseActivity activity) {
        removeFakeDrawer();
        updateSignInOutState();
    }

    public void startCollections() {
        animateToActivity(
                createIntent(HereSimpleCollectionsBrowseState.class),
                HereSimpleCollectionsBrowseState.UI_STUB
        );
    }

    public void startCarMode() {
        animateToActivity(createIntent(HereTrackingState.class), HereTrackingState.UI_STUB);
    }

    public void startMaps() {
        animateToActivity(createIntent(MappingState.class), MappingState.UI_STUB);
    }

    /**
     * Start offline maps downloading activity - unless already downloading offline maps.
     */
    public void startMapLoader() {
        // Skipped when the current activity is already the map loader; the menu still hides, but
        // with the plain close animation because nothing is pending.
        if (m_activity.getClass() != MapLoaderActivity.class) {
            Intent mapLoaderIntent = new Intent(m_activity, MapLoaderActivity.class);
            mapLoaderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            animateToActivity(mapLoaderIntent, MapLoaderActivity.UI_STUB);
        }
    }

    public void startFeedbackMenuState() {
        Analytics.log(new AnalyticsEvent.FeedbackClick());
        animateToFeedbackMenuState();
    }

    public void startAbout() {
        animateToActivity(createIntent(AboutState.class), AboutState.UI_STUB);
    }

    public void startSettings() {
        // Skipped from the settings and voice-skin screens themselves; this intent is identified
        // by the added category instead of being built by createIntent.
        if (m_activity.getClass() != SettingsActivity.class
                && m_activity.getClass() != VoiceSkinSelectionActivity.class) {
            final PreferencesIntent preferencesIntent = new PreferencesIntent();
            preferencesIntent.addCategory("com.here.intent.preferences.category.APP_PREFERENCES");
            animateToActivity(preferencesIntent, SettingsActivity.UI_STUB);
        }
    }

    /**
     * Signed out: the login UI opens only after the connection check passes. Signed in: a
     * confirmation dialog is shown, and its positive button logs out, logs the sign-out and
     * refreshes the menu items.
     */
    public void startSignInOrOut() {
        if (!HereAccountManager.isSignedIn()) {
            CheckConnectionUtils.checkConnectionBeforeExecute(m_activity,
                    () -> HereAccountManager.showLoginUI(m_activity));
        } else {
            showSignOutDialog();
        }
    }

    /**
     * Does nothing when no sign-out dialog has been shown yet.
     */
    public void cancelSignOutDialog() {
        if (m_signOutDialog != null) {
            m_signOutDialog.cancel();
        }
    }

    private void showSignOutDialog() {
        m_signOutDialog = new SignOutDialogBuilder(m_activity)
                .setPositiveButtonListener((dialogInterface, i) -> {
                    HereAccountManager.logout(m_activity);
                    HereAccountAnalyticsUtils.logSignOut();
                    updateSignInOutState();
                }).show();
    }

    /**
     * Shows exactly one of the sign-in and sign-out items, chosen from the stored LoggedIn value;
     * both views are looked up in the activity, so the menu must already be part of its layout.
     */
    private void updateSignInOutState() {
        final TextView signInButton = (TextView) m_activity.findViewById(MenuItem.SIGNIN.resourceId);
        final TextView signOutButton =
                (TextView) m_activity.findViewById(MenuItem.SIGNOUT.resourceId);

        if (AccountStorePersistentValueGroup.getInstance().LoggedIn.get()) {
            signInButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
        }
    }

    public HereSideMenu getMenu() {
        return m_sideMenu;
    }

    /**
     * Uses the side menu's window token, so setSideMenu must have run before the drawer opens.
     */
    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) m_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getMenu().getWindowToken(), 0);
    }

    /**
     * Hands a zero-duration slide animator for the fake drawer to the listener,
     * or null if there is no fake drawer.
     *
     * @param listener animation listener
     */
    public void animateFakeDrawer(@NonNull Animator.AnimatorListener listener) {
        // The field is read once into a local so the null check and the slide animator use the
        // same view. With no fake drawer the listener is called directly with a null animator, so
        // listeners passed here must accept null.
        View fakeDrawerView = m_fakeDrawerView;
        if (fakeDrawerView == null) {
            listener.onAnimationEnd(null);
            return;
        }
        ValueAnimator slideAnimator
                = AnimationUtils.slideAnimator(fakeDrawerView, "translationY");
        slideAnimator.setDuration(0);
        listener.onAnimationEnd(slideAnimator);
    }

    /**
     * Only records the flag and intent that m_listener and m_closeAndStartActivityAnimator read on
     * the next HIDDEN transition; the activity starts when the drawer finishes closing, not here.
     */
    public final void animateToActivity(@NonNull Intent intent, @NonNull final UiStubData uiStubData) {
        m_aboutToAnimateToActivity = true;
        m_pendingIntentForActivity = intent;
        showFakeDrawer(uiStubData);
    }

    /** Switches to the feedback state through the fake drawer. */
    @VisibleForTesting
    public void animateToFeedbackMenuState() {
        animateToActivity(createIntent(FeedbackState.class), FeedbackState.UI_STUB);
    }

    @NonNull
    private StateIntent createIntent(@NonNull Class<? extends ActivityState> stateClass) {
        // Every state intent targets MainActivity and carries the state class; e.g. opening MAPS
        // from the ABOUT screen adds flag 1024, while opening it from COLLECTIONS does not.
        StateIntent intent = new StateIntent(m_activity, MainActivity.class);
        if (!CORE_SERVICES.contains(m_activeMenuItem)) {
            intent.addStateFlags(1024);
        }
        intent.setTargetState(stateClass);
        return intent;
    }

    public void showFakeDrawer(@NonNull final UiStubData uiStubData) {
        LayoutInflater layoutInflater = m_activity.getLayoutInflater();

        // Remove existing fake drawer, if any
        if (m_fakeDrawerView != null) {
            m_contentView.removeView(m_fakeDrawerView);
        }

        final boolean showBackButton = uiStubData.isShowingBackButton();

        // Inflated with m_contentView as parent for its layout params but not attached; it is
        // inserted by index below.
        m_fakeDrawerView = layoutInflater.inflate(
                uiStubData.getLayoutId(),
                m_contentView,
                false
        );

        // Title and back button are applied only when the stub names a title and its layout
        // contains a topBarView; a zero id leaves the top bar untouched.
        int titleResourceId = uiStubData.getTitleResourceId();
        if (titleResourceId != 0) {
            String title = m_activity.getResources().getString(titleResourceId);
            final TopBarView topBar = (TopBarView) m_fakeDrawerView.findViewById(
                    R.id.topBarView
            );

            if (topBar != null) {
                topBar.setTitleText(title);

                if (showBackButton) {
                    topBar.setAction(m_fakeBackAction);
                }
            }
        }

        // Placing the drawer at second-to-last z-order
        m_contentView.addView(m_fakeDrawerView, m_contentView.getChildCount() - 1);
    }

    /**
     * Animator that closes the drawer and then switches to the pending activity.
     * @return animator
     */
    @NonNull
    @VisibleForTesting
    public ValueAnimator getAnimator() {
        return m_closeAndStartActivityAnimator;
    }

    /**
     * Detaching the view and nulling the field makes a later animateFakeDrawer finish without a
     * slide animator.
     */
    private void removeFakeDrawer() {
        if (m_fakeDrawerView != null) {
            m_contentView.removeView(m_fakeDrawerView);
            m_fakeDrawerView = null;
        }
    }

    /**
     * The current stored value becomes goOffline below: online allowed means this tap asks to go
     * offline, otherwise it asks to go online.
     */
    public void toggleOfflineMode() {
        BooleanPersistentValue booleanPersistentValue =
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection;
        boolean networkIsOn = booleanPersistentValue.get();

        Analytics.log(new AnalyticsEvent.OfflineSwitchClick());

        checkAndPreventGoOffline(networkIsOn, booleanPersistentValue);
    }

    /**
     * Going offline needs at least one installed map catalog entry; without one the stored value
     * is left unchanged, the checkbox is unticked and a dialog explains why. Going online is never
     * blocked. Each accepted change is logged with its target mode.
     */
    private void checkAndPreventGoOffline(boolean goOffline,
                                          BooleanPersistentValue value) {
        if (goOffline) {
            if (hasInstalledMapCatalogEntries()) {
                value.setAsync(false);
                Analytics.log(new AnalyticsEvent.OfflineModeChange(
                        AnalyticsEvent.OfflineModeChange.TargetMode.OFFLINE
                ));
            } else {
                preventGoOffline();
            }
        } else {
            value.setAsync(true);
            Analytics.log(new AnalyticsEvent.OfflineModeChange(
                    AnalyticsEvent.OfflineModeChange.TargetMode.ONLINE
            ));
        }
    }

    private boolean hasInstalledMapCatalogEntries() {
        // True when the package loader reports at least one installed map catalog entry; the store
        // lookup is passed through checkNotNull first.
        PackageLoader packageLoader = Preconditions.checkNotNull(
                DataStoreProvider.getStore(PackageLoader.class)
        );
        return !packageLoader.getInstalledMapCatalogEntries().isEmpty();
    }

    private void preventGoOffline() {
        uncheckOfflineCheckBox();
        showOfflineDialog();
    }

    // reflect that Offline mode can't be turned on without changing state to offline
    // only real UI state is changed while backed persistent property value remains the same
    private void uncheckOfflineCheckBox() {
        SideMenuMainContentView contentView = (SideMenuMainContentView) m_sideMenu.getContentView();
        contentView.setOfflineChecked(false);
    }

    /**
     * Non-cancelable dialog with positive and negative buttons, shown through showFragmentSafely
     * under DIALOG_TAG_OFFLINE; the dialog-shown event is logged right after it is requested.
     */
    private void showOfflineDialog() {
        HereDialogFragment offlineFragment = new HereAlertDialogBuilder(m_activity)
                .setTitle(R.string.experience_offline_dialog_no_maps_title)
                .setMessage(R.string.experience_offline_dialog_no_maps_text)
                .setPositiveButtonText(R.string.experience_offline_dialog_no_maps_button_ok)
                .setNegativeButtonVisible(true)
                .setNegativeButtonText(R.string.experience_offline_dialog_no_maps_button_no)
                .setCancelable(false)
                .buildFragment(new FragmentListenerResolver());

        m_activity.showFragmentSafely(offlineFragment, DIALOG_TAG_OFFLINE);
        Analytics.log(new AnalyticsEvent.MapDownloadRequiredDialogShown());
    }
}
