/*
 * Runs a screen where the user rates the app on a slider, can add free-text feedback and an
 * optional contact email, and then sends the rating as analytics events. Slider value, feedback
 * text, email and checkbox state are persisted on every change, so a draft survives leaving the
 * screen. Sending first resolves the device position to an address for country, state and city,
 * then logs the events and stamps the send time. That timestamp starts a 24-hour window during
 * which a waiting screen replaces the question. High ratings instead get a thank-you screen whose
 * rate and not-rate actions either open the store page or leave.
 */
package com.here.app.states;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.app.AppPersistentValueGroup;
import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.braze.HereBraze;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.location.AddressResolver;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.IntegerPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.components.states.StateBundle;
import com.here.components.states.StatefulActivity;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.Strings;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HereEditText;
import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.ScrollButtonsController;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TitleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.Locale;

public class FeedbackNpsState extends HereMapActivityState<HereMapOverlayView> implements View.OnClickListener {
    /**
     * Matches intents for this state by class and the maps category.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(FeedbackNpsState.class) {
        @Override
        public void initialize() {
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Placeholder data (title and a light drawer layout) shown while the real state layout is not
     * yet available.
     */
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getTitleResourceId() {
            return R.string.app_nps_title;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }
    };

    private final static String logTag = FeedbackNpsState.class.getSimpleName();
    /**
     * Key for the slider progress in the saved-state bundle; it is qualified with the class name
     * so it cannot clash with keys that superclasses put in the same bundle.
     */
    private final static String updateProgressKey = FeedbackNpsState.class.getName() + ".updateProgress";

    private final StatefulActivity activity;
    /**
     * Whether the animator already shows the feedback text fields; guards showTexts so the
     * slide-in animation is not replayed on every slider change.
     */
    private boolean textsShown;
    /**
     * Whether the email field is visible; showEmailField prefills the field only when this moves
     * from false to true.
     */
    private boolean emailVisible;
    private View rootView;
    private EditText feedbackEditText;
    private EditText emailEditText;
    private HereCheckBox emailCheckBox;
    private HereSlider progressSlider;
    private ViewAnimator viewAnimator;
    private FrameLayout busyOverlayLayer;
    private View rateAction;
    private View notRateAction;
    private HereButton sendButton;
    private HereButton finishButton;
    /**
     * Three pages are addressed by index: 0 the rating question, 1 the wait-until-next-feedback
     * page, 2 the thank-you page.
     */
    private ViewFlipper viewSwitcher;

    public FeedbackNpsState(MapStateActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The layout must be registered before initialize runs, because every findViewById call in
        // initialize looks inside it.
        rootView = registerView(R.layout.feedback_nps_state);
        initialize();
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns the whole hours since the last send while still inside the 24-hour window, or -1
     * when the user may send again. Because && binds tighter than ||, -1 results when no send was
     * ever stored (time 0 or less), or when elapsed time is nonzero and the stored time is now or
     * in the future, or 24 hours or more have passed. Example: a send 5.5 hours ago gives 5; one
     * 30 hours ago gives -1. Exactly zero elapsed time returns 0.
     */
    private int hoursSinceLastFeedback() {
        long lastFeedbackTime = AppPersistentValueGroup.getInstance().NpsDoneTime.get();
        long now = System.currentTimeMillis();
        float elapsedHours = (now - lastFeedbackTime) / 3600000.0f;

        if (lastFeedbackTime <= 0 || elapsedHours != 0 && (now <= lastFeedbackTime || elapsedHours >= 24))
            return -1;

        return (int)elapsedHours;
    }

    @Override
    public void onResume() {
        super.onResume();
        int hours = hoursSinceLastFeedback();
        // A non-negative result means the window is still open, so a new rating cannot be sent
        // yet.
        boolean feedbackPending = hours >= 0;
        if (isShowingSuccess()) {
            showThankYou();
        } else if (feedbackPending) {
            // Example: 5 hours since the last send shows 19 remaining hours.
            showNextFeedbackTime(24 - hours);
        } else {
            showQuestion();
        }
        // Keeps the persisted done flag in line with the window, so it clears once 24 hours have
        // passed.
        AppPersistentValueGroup.getInstance().NpsDone.set(feedbackPending);

        HereSideMenuActivityContainer container = getActivityContainer();
        if (container != null) {
            // The side menu container is disabled while this state is resumed.
            container.setEnabled(false);
        }
    }

    @Override
    public void onShow(TransitionStyle transition, Class<? extends ActivityState> fromState) {
        super.onShow(transition, fromState);
        // After the user followed the rate action to the store and comes back to the thank-you
        // page, the state closes itself instead of showing that page again.
        if (isShowingSuccess() && AppPersistentValueGroup.getInstance().FunnelingNpsWentToStore.get()) {
            popState();
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHide(TransitionStyle transition, Class<? extends ActivityState> toState) {
        super.onHide(transition, toState);
        rootView.setVisibility(View.GONE);
    }

    /**
     * findViews must run first because every later step uses the view fields. The hide calls reset
     * the visibility flags before restoreSliderValue and setUpEmailCheckBox can show the texts and
     * the email field again from persisted values.
     */
    private void initialize() {
        findViews();
        setUpRecommendAndFields();
        hideTexts();
        hideEmailField();
        setUpSendButton();
        setUpFinishButton();
        setUpEmailCheckBox();
        restoreSliderValue();
        setUpAnimation();
        focusLayout();
        setUpPrivacyText();
        setUpBusyOverlay();
        setUpScrolling();
        setUpSlider();
        setClickListeners();
    }

    private void setClickListeners() {
        notRateAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the store rating logs NO and leaves the state.
                Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(AnalyticsEvent.ShareFeedbackOnStore.Action.NO));
                activity.popState();
            }
        });

        rateAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(AnalyticsEvent.ShareFeedbackOnStore.Action.YES));
                // The flag makes onShow pop this state on return and stops shouldShowThankYou from
                // offering the store again.
                AppPersistentValueGroup.getInstance().FunnelingNpsWentToStore.set(true);
                openAppStorePage(m_activity);
            }
        });
    }

    /**
     * Tries the store app's market URI first; when no activity can handle it,
     * ActivityNotFoundException triggers the fallback to the store's web page in a browser.
     */
    private static void openAppStorePage(Context context) {
        String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void setUpScrolling() {
        // Both the question page and the completion page scroll areas drive the same
        // scroll-buttons view.
        ScrollButtonsController.newInstance(activity, R.id.nps_scroll, R.id.nps_scrollbuttons);
        ScrollButtonsController.newInstance(activity, R.id.nps_scroll_complete, R.id.nps_scrollbuttons);
    }

    private void setUpBusyOverlay() {
        busyOverlayLayer = (FrameLayout) findViewById(R.id.nps_progress_layer);
        // The overlay covers the form while feedback is being sent.
        busyOverlayLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick on release keeps the view's click behaviour consistent for
                    // accessibility even though every touch is consumed.
                    v.performClick();
                }
                return true; // Consume all touch events to prevent click-through
            }
        });
    }

    private void setUpPrivacyText() {
        String privacyPolicyLinkText =
                getString(R.string.nps_andr_text_your_information_will_be_associated);
        String linkText = getString(R.string.nps_andr_text_privacy_linktext);
        String linkUrl = "http://privacy.example/privacy/privacy-policy/";
        String linkHtml = HereTextView.buildLinkHtml(linkUrl, linkText);
        // The localized sentence carries a format placeholder that receives the link HTML, and
        // Html.fromHtml turns it into a clickable span handled by the link movement method.
        String output = String.format(privacyPolicyLinkText, linkHtml);

        HereTextView view = (HereTextView) findViewById(R.id.privacy_text_with_link);
        view.setText(Html.fromHtml(output));
        view.setMovementMethod(HereLinkMovementMethod.getInstance());
    }

    private void setUpSlider() {
        progressSlider.addListener(new HereSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Each slider change is persisted at once, so the rating survives leaving and
                // re-entering the state; the write is skipped when the stored value already
                // matches.
                IntegerPersistentValue progressPref = AppPersistentValueGroup.getInstance().NpsRating;
                if (progressPref.get() != progress) {
                    progressPref.set(progress);
                }
                // -1 is the "no rating yet" value; any real rating reveals the text fields and
                // allows sending.
                if (progress >= 0) {
                    showTexts();
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void onProgressCommitted(int progress) {
                // not used
            }
        });
    }


    private void findViews() {
        feedbackEditText = (EditText) findViewById(R.id.nps_feedback);
        emailEditText = (EditText) findViewById(R.id.nps_email);
        sendButton = (HereButton) findViewById(R.id.nps_send_button);
        finishButton = (HereButton) findViewById(R.id.nps_finish_button);
        emailCheckBox = (HereCheckBox) findViewById(R.id.email_check_box);
        viewAnimator = (ViewAnimator) findViewById(R.id.nps_viewanimator);
        progressSlider = (HereSlider) findViewById(R.id.nps_progress);
        viewSwitcher = (ViewFlipper) findViewById(R.id.nps_view_switcher);

        rateAction = findViewById(R.id.funneling_action_rate);
        notRateAction = findViewById(R.id.funneling_action_not_rate);
    }

    /**
     * Reapplies a persisted rating without animation and shows the fields that a slider change
     * would reveal; a stored -1 leaves the form in its hidden, send-disabled state.
     */
    private void restoreSliderValue() {
        int progress = AppPersistentValueGroup.getInstance().NpsRating.get();
        if (progress >= 0) {
            progressSlider.updateProgress(progress, TransitionStyle.INSTANT);
            showTexts();
            sendButton.setEnabled(true);
        }
    }

    private void setUpRecommendAndFields() {
        HereTextView recommendView = (HereTextView) findViewById(R.id.nps_recommend_view);
        // The app name is inserted into the localized question text.
        String recommendText = activity.getString(R.string.nps_andr_text_would_you_recommend,
                getString(R.string.app_name));
        recommendView.setText(recommendText);
        bindTextField(feedbackEditText, AppPersistentValueGroup.getInstance().NpsFeedback);
        bindTextField(emailEditText, AppPersistentValueGroup.getInstance().NpsEmail);
    }

    /**
     * Prefills the field from the preference with the cursor at the end, then writes every edit
     * back, so the preference always mirrors the field. A null preference leaves the field empty.
     */
    private void bindTextField(final EditText field,
                               final StringPersistentValue preference) {
        if (preference.get() != null) {
            field.setText(preference.get());
            field.setSelection(preference.get().length());
        } else {
            field.setText("");
        }

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                preference.set(field.getText().toString());
            }
        });
    }

    private void setUpSendButton() {
        sendButton.setOnClickListener(this);
        // Sending is allowed only once a rating exists, -1 meaning none.
        sendButton.setEnabled(AppPersistentValueGroup.getInstance().NpsRating.get() != -1);
    }

    private void setUpFinishButton() {
        finishButton.setOnClickListener(this);
    }

    private void setUpEmailCheckBox() {
        // Restores a persisted opt-in before the listener is attached, so this restore does not
        // write the flag back.
        if (AppPersistentValueGroup.getInstance().NpsEmailChecked.get()) {
            emailCheckBox.setChecked(true);
            showEmailField();
        }
        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showEmailField();
                } else {
                    hideEmailField();
                }
                // The checkbox state is persisted with each toggle, like the other form values.
                AppPersistentValueGroup.getInstance().NpsEmailChecked.set(isChecked);
            }
        });
    }

    private void hideTexts() {
        textsShown = false;
        // Children are looked up by view id rather than by index, so reordering them in the layout
        // does not break this.
        displayChild(R.id.nps_viewanimator_hide_textviews, viewAnimator);
    }

    private void showTexts() {
        if (!textsShown) {
            displayChild(R.id.nps_viewanimator_show_textviews, viewAnimator);
            textsShown = true;
        }
    }

    private void hideEmailField() {
        emailVisible = false;
        findViewById(R.id.nps_email).setVisibility(View.GONE);
    }

    /**
     * Prefills the field only on the hidden-to-visible transition: the persisted email if there is
     * one, otherwise the signed-in account's email. The field has the same id as emailEditText, so
     * the text set here also passes through the watcher from bindTextField into the stored email.
     */
    private void showEmailField() {
        if (!emailVisible) {
            HereEditText field = (HereEditText) findViewById(R.id.nps_email);
            if (field != null) {
                String emailPreference = AppPersistentValueGroup.getInstance().NpsEmail.get();
                if (emailPreference.isEmpty()) {
                    field.setText(HereAccountManager.getUserEmail());
                } else {
                    field.setText(emailPreference);
                }
                field.setVisibility(View.VISIBLE);
            }
            emailVisible = true;
        }
    }

    private void displayChild(int resId, ViewAnimator viewAnimator) {
        // Translates a child view id into its index in the animator, as setDisplayedChild needs an
        // index.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(findViewById(resId)));
    }

    private void setUpAnimation() {
        // Only an in-animation is set, so switching to the text fields slides in from the top
        // while the outgoing child is replaced without animation.
        viewAnimator.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.layout_slide_in_from_top));
    }

    private void focusLayout() {
        // Gives focus to the layout so no text field grabs it and opens the keyboard when the
        // screen appears.
        findViewById(R.id.nps_layout).requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nps_send_button) {
            onSendButtonClick();
        }
        if (v.getId() == R.id.nps_finish_button) {
            activity.popState();
        }
    }

    /**
     * Checks run in order: a still-open 24-hour window shows the wait page; otherwise the device
     * must be connected and online use allowed; then, if contact was opted into, the stored email
     * must match the platform email pattern. Only when all pass is the feedback sent; otherwise
     * the matching dialog id is shown.
     */
    public void onSendButtonClick() {
        int hours = hoursSinceLastFeedback();

        if (hours >= 0) {
            showNextFeedbackTime(24 - hours);
        } else if (NetworkManager.getInstance().isConnected() && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            if (emailCheckBox.isChecked()
                    && !Patterns.EMAIL_ADDRESS.matcher(AppPersistentValueGroup.getInstance().NpsEmail.get())
                    .matches()) {
                try {
                    showDialog(NO_VALID_EMAIL);
                } catch (WindowManager.BadTokenException e) {
                    // Showing a dialog after the activity window is gone raises this exception; it
                    // is logged and the dialog dropped.
                    Log.e(logTag, "onSendButtonClick(): BadTokenException. Activity is probably finished.", e);
                }
            } else {
                sendFeedback();
            }
        } else {
            try {
                showDialog(NETWORK_ERROR);
            } catch (WindowManager.BadTokenException e) {
                Log.e(logTag, "onSendButtonClick(): BadTokenException. Activity is probably finished.", e);
            }
        }
    }

    /**
     * Posts to the UI thread because it is also reached from the address lookup callback through
     * reportFeedback, which may not run on the UI thread.
     */
    public void setBusyOverlayVisible(final boolean visible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                busyOverlayLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void sendFeedback() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the overlay appears so it does not cover the busy state.
        imm.hideSoftInputFromWindow(busyOverlayLayer.getWindowToken(), 0);

        setBusyOverlayVisible(true);
        // With a valid last position the address is resolved first and reportFeedback runs in the
        // callback; without one, feedback is reported at once with no address. Either way the
        // overlay stays up until onFeedbackSent hides it.
        GeoCoordinate lastLocation = PositioningManagerAdapter.getPosition(activity);
        if (lastLocation != null && lastLocation.isValid()) {
            boolean isOnline = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
            AddressResolver placeSearch = new AddressResolver(
                    isOnline ? Extras.RequestCreator.ConnectivityMode.ONLINE
                            : Extras.RequestCreator.ConnectivityMode.OFFLINE);
            placeSearch.execute(lastLocation, new ResultListener<Location>() {
                @Override
                public void onCompleted(Location location, ErrorCode errorCode) {
                    // A null location still leads to a report, with a null address.
                    onReport(location != null ? location.getAddress() : null, errorCode);
                }

                public void onReport(Address p, ErrorCode e) {
                    reportFeedback(p, e);
                }
            });
        } else {
            reportFeedback(null, ErrorCode.NONE);
        }
    }

    /**
     * Builds the location fields for the analytics events, each defaulting to an empty string.
     * Address values win; a missing country code falls back to the mobile network's country; a
     * still-missing country name becomes "unavailable".
     */
    private void reportFeedback(Address address, ErrorCode errorCode) {
        String countryIsoCode = "";
        String countryName = "";
        String state = "";
        String city = "";
        final AppPersistentValueGroup prefs = AppPersistentValueGroup.getInstance();

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(
                Context.TELEPHONY_SERVICE);

        if (address != null) {
            countryIsoCode = Strings.nullToEmpty(address.getCountryCode());
            countryName = Strings.nullToEmpty(address.getCountryName());
            state = Strings.nullToEmpty(address.getState());
            city = Strings.nullToEmpty(address.getCity());
        }

        // fallback to operator information
        if (TextUtils.isEmpty(countryIsoCode)) {
            String networkCountryIso = tm.getNetworkCountryIso();
            if (!TextUtils.isEmpty(networkCountryIso)) {
                Locale loc = new Locale("", networkCountryIso);
                // The network gives a two-letter code, which Locale converts to the three-letter
                // form, e.g. "de" becomes "DEU", together with its display name in the default
                // locale.
                countryIsoCode = loc.getISO3Country();
                countryName = loc.getDisplayCountry();
            }
        }

        if (TextUtils.isEmpty(countryName)) {
            countryName = "unavailable";
        }

        String e = AppPersistentValueGroup.getInstance().NpsEmail.get();
        boolean emailOptIn = emailCheckBox.isChecked();
        int progress = prefs.NpsRating.get();
        String progressText = prefs.NpsFeedback.get();
        // Example: the text it's fine is logged as it"s fine.
        progressText = progressText.replace('\'', '"'); // replace single quotes with double quotes

        String providerName = tm.getNetworkOperatorName();
        String deviceName = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceId = HereBraze.getDeviceId(activity);
        String applicationVersion = "1.0";
        e = (e == null) ? "" : e; //Protect against null email addresses

        // Two NPS events are logged with the same rating, text, location and device data; only the
        // first carries the email and the contact opt-in.
        Analytics.log(new AnalyticsEvent.NPS(progress, progressText, countryIsoCode, countryName,
                providerName, deviceName, manufacturer, deviceId, applicationVersion)
                .put("sourceId", 1001).put("projectId", 10001).put("state", state).put("city", city)
                .put("email", e).put("allowContact", emailOptIn));

        Analytics.log(new AnalyticsEvent.NPS(progress, progressText, countryIsoCode, countryName,
                providerName, deviceName, manufacturer, deviceId, applicationVersion)
                .put("sourceId", 1001).put("projectId", 10001).put("state", state).put("city", city));

        // Whatever was resolved, the send always completes here, which resets the form and starts
        // the wait window.
        onFeedbackSent(progress);
    }

    /**
     * Clears the persisted draft, resets the rating to -1 and stores the send time that
     * hoursSinceLastFeedback measures the 24-hour window from.
     */
    void onFeedbackSent(int progress) {
        AppPersistentValueGroup.getInstance().NpsEmail.set("");
        AppPersistentValueGroup.getInstance().NpsEmailChecked.set(false);
        AppPersistentValueGroup.getInstance().NpsDone.set(true);
        AppPersistentValueGroup.getInstance().NpsDoneTime.set(System.currentTimeMillis());
        AppPersistentValueGroup.getInstance().NpsFeedback.set("");
        AppPersistentValueGroup.getInstance().NpsRating.set(-1);
        feedbackEditText.setText("");

        hideBusyOverlay();

        // A rating of 9 or 10 from a user who has not yet gone to the store gets the thank-you
        // page; others see that the next feedback is possible in 24 hours.
        if (shouldShowThankYou(progress)) {
            showThankYou();
        } else {
            showNextFeedbackTime(24);
        }
    }

    private void showThankYou() {
        viewSwitcher.setDisplayedChild(2);
    }

    boolean isShowingSuccess() {
        return viewSwitcher.getDisplayedChild() == 2;
    }

    private boolean shouldShowThankYou(int progress) {
        // Example: 9 with the store flag unset gives true; 8, or any rating after the store was
        // visited, gives false.
        return progress >= 9 && !AppPersistentValueGroup.getInstance().FunnelingNpsWentToStore.get();
    }

    private void hideBusyOverlay() {
        setBusyOverlayVisible(false);
    }

    /**
     * Dialog ids handled by onCreateDialog; any other id makes it throw.
     */
    private static final int LOCAL_ERROR = 32780;
    private static final int NETWORK_ERROR = 32781;
    private static final int NO_VALID_EMAIL = 32782;

    @Override
    public Dialog onCreateDialog(int dialogId, Bundle dialogState) {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(activity);
        switch (dialogId) {
            case NO_VALID_EMAIL:
                builder.setMessage(R.string.nps_andr_dialog_not_valid_email)
                        .setPositiveButton(android.R.string.cancel, null)
                        .setCancelable(false);
                break;
            case LOCAL_ERROR:
                builder.setMessage(R.string.nps_andr_dialog_send_failure).setCancelable(false);
                break;
            case NETWORK_ERROR:
                // The message depends on why sending is blocked: the device being offline offers
                // its network settings, the app being set to offline offers to turn online use
                // back on, and any other case shows a plain no-network message.
                if (!NetworkManager.getInstance().isConnected()) {
                    builder = new DeviceOfflineDialogBuilder(activity);
                    builder.setMessage(R.string.nps_andr_dialog_no_network)
                            .setPositiveButton(R.string.comp_confirmation_dialog_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DeviceOfflineDialogBuilder.startSettings(activity);
                                }
                            })
                            .setCancelable(false);
                } else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
                    AppOfflineDialogBuilder actionDialog = new AppOfflineDialogBuilder(activity);
                    builder = actionDialog;
                    actionDialog.setPositiveButton(R.string.comp_app_dialog_go_online, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The setting is written asynchronously; the user still has to press
                            // send again.
                            GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
                        }
                    }).setMessage(R.string.nps_andr_dialog_app_offline);
                } else {
                    builder.setMessage(R.string.nps_andr_dialog_no_network)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false);
                }
                break;
            default:
                throw new RuntimeException("No such dialog id: " + dialogId);
        }
        return builder.createDialog();
    }

    @Override
    public void onSaveInstanceState(StateBundle savedState) {
        super.onSaveInstanceState(savedState);
        // Only the slider progress is saved here; text fields and checkbox restore from persistent
        // values instead.
        savedState.getBundle().putInt(updateProgressKey, progressSlider.progress);
    }

    @Override
    public void onRestoreInstanceState(StateBundle savedState) {
        super.onRestoreInstanceState(savedState);
        Bundle b = savedState.getBundle();
        if (b.containsKey(updateProgressKey)) {
            int pg = b.getInt(updateProgressKey);
            // Restored only when a value was saved, so a bundle from elsewhere leaves the slider
            // alone.
            progressSlider.setProgress(pg);
        }
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new TitleTopBarController(getResources().getString(R.string.app_nps_title));
    }

    private void showQuestion() {
        viewSwitcher.setDisplayedChild(0);
    }

    /**
     * Values above 1 use the plural format with the count; 1 or less uses the fixed one-hour text.
     * Example: 23 hours elapsed gives 24 - 23 = 1, so the one-hour text is shown.
     */
    private void showNextFeedbackTime(int hours) {
        String nextFeedbackTimeFormat;
        if (hours > 1) {
            nextFeedbackTimeFormat = String.format(
                    getString(R.string.nps_andr_next_feedback_time), hours);
        } else {
            nextFeedbackTimeFormat = getString(R.string.nps_andr_next_feedback_time_1h);
        }

        TextView nextFeedbackTime = (TextView) findViewById(R.id.nps_next_feedback_time);
        nextFeedbackTime.setText(nextFeedbackTimeFormat);

        // The confirmation text on the same page is formatted with the app name.
        String feedbackSendMessageFormat = String.format(
                getString(R.string.nps_andr_dialog_send_successful_msg), getString(R.string.app_name));

        TextView nextFeedbackSent = (TextView) findViewById(R.id.nps_next_feedback);
        nextFeedbackSent.setText(feedbackSendMessageFormat);
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public boolean onBackPressed() {
        // A back press on the thank-you page counts as dismissing the store prompt for analytics.
        if (isShowingSuccess()) {
            Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(AnalyticsEvent.ShareFeedbackOnStore.Action.DISMISS));
        }
        return super.onBackPressed();
    }
}
