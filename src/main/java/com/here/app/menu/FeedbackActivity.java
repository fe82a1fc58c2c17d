package com.here.app.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.app.AppSettings;
import com.here.app.HereSideMenuController;
import com.here.app.components.widget.SideMenuContainer;
import com.here.app.components.widget.DrawerUi;
import com.here.app.info.ClientInfo;
import com.here.app.maps.R;
import com.here.components.account.AccountInfo;
import com.here.components.analytics.AnalyticsEvents;
import com.here.components.analytics.AnalyticsKeys;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralSettings;
import com.here.components.data.LocationPlaceLink;
import com.here.components.geocoding.ReverseGeocodeRequest;
import com.here.components.location.LocationUtils;
import com.here.components.network.NetworkMonitor;
import com.here.components.preferences.data.StringPreference;
import com.here.components.utils.StringUtils;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.ConfirmationDialogBuilder;
import com.here.components.widget.DialogBuilder;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HereEditText;
import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;
import com.here.components.widget.ScrollButtonsHelper;

import java.util.Locale;

/**
 * Feedback screen. It takes a slider rating, optional text and an optional contact email. It logs
 * them as analytics events together with location and device details. After a send it shows a
 * completed screen for 24 hours.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private static final String logTag = FeedbackActivity.class.getSimpleName();
    /**
     * Prefixed with the class name to keep the key unique within the saved state Bundle.
     */
    private static final String UPDATE_PROGRESS_KEY = FeedbackActivity.class.getName() + ".updateProgress";

    private SideMenuContainer menuContainer;
    private EditText feedbackText;
    private EditText emailText;
    HereButton sendButton;
    private HereButton finishButton;
    private HereCheckBox emailCheckBox;
    private ViewAnimator viewAnimator;
    private HereSlider progressSlider;
    private boolean textViewsShown;
    private boolean emailPrefilled;
    private ViewSwitcher viewSwitcher;
    FrameLayout progressLayer;

    public final static DrawerUi UI_STUB = new FeedbackDrawerUi();

    /** Returns hours since last feedback or -1 if no feedback has been sent and saved recently */
    private static int hoursSinceLastFeedback() {
        final long prevFeedbackTs = AppSettings.getInstance().npsLastFeedbackTime.get();
        final long currentTs = System.currentTimeMillis();
        final float hoursElapsed = (currentTs - prevFeedbackTs) / (float) DateUtils.HOUR_IN_MILLIS;
        // A saved time of zero or less means nothing is recorded. Rejecting a current time earlier
        // than the saved one keeps a clock moved backwards from opening the window. Example: saved
        // 10:00, now 15:30 gives 5.5f, which returns 5. At 24.0 hours or more this returns -1.
        if (prevFeedbackTs > 0 && (hoursElapsed == 0 || (currentTs > prevFeedbackTs && hoursElapsed < 24)))
            return (int) hoursElapsed;
        return -1;
    }

    private void displayChildForId(final int viewId, final ViewAnimator viewAnimator2) {
        viewAnimator2.setDisplayedChild(viewAnimator2.indexOfChild(findViewById(viewId)));
    }

    private void bindTextToPreference(final EditText editText, final StringPreference textPreference) {
        if (textPreference.get() != null) {
            editText.setText(textPreference.get());
            // Puts the cursor at the end of the restored text.
            editText.setSelection(textPreference.get().length());
        } else {
            editText.setText("");
        }
        // The watcher is attached after the initial setText, so restoring the saved text does not
        // reach it.
        editText.addTextChangedListener(new FeedbackTextWatcher(this, textPreference, editText));
    }

    private void sendFeedback(final LocationPlaceLink reversePlaceLinkResult) {
        final AppSettings cs = AppSettings.getInstance();
        final TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Get location data from the LocationPlaceLink provided
        String lpCountryName = "";
        String lpCountryCode = "";
        String lpDistrictName = "";
        String lpStreetName = "";

        final Address address = reversePlaceLinkResult != null ? reversePlaceLinkResult.address : null;
        if (address != null) {
            lpCountryName = StringUtils.nullToEmpty(address.getCountryName());
            lpCountryCode = StringUtils.nullToEmpty(address.getCountryCode());
            lpDistrictName = StringUtils.nullToEmpty(address.getDistrict());
            lpStreetName = StringUtils.nullToEmpty(address.getStreet());
        }

        // If there is still no country code, fall back to the country of the mobile network.
        if (StringUtils.isEmpty(lpCountryCode)) {
            final String networkCountryIso = telephonyManager.getNetworkCountryIso();

            // Only replace the country code with the network country code if the latter is not empty
            if (!StringUtils.isEmpty(networkCountryIso)) {
                // An empty language with the network country, such as "de", makes getISO3Country
                // return "DEU". getDisplayCountry uses the default locale. getISO3Country throws
                // MissingResourceException for a code with no three-letter form.
                final Locale networkLocale = new Locale("", networkCountryIso);
                lpCountryCode = networkLocale.getISO3Country();
                lpCountryName = networkLocale.getDisplayCountry();
            }
        }

        // Use 'unavailable' as country name if still empty.
        if (StringUtils.isEmpty(lpCountryName)) {
            lpCountryName = "unavailable";
        }

        final String email = AppSettings.getInstance().npsEmail.get();
        final boolean subscribe = emailCheckBox.isChecked();

        // Both events carry the same rating, text and location. This one also adds the email (null
        // becomes "") and the subscribe choice. Single quotes in the text are turned into double
        // quotes in both.
        AnalyticsKeys.log(new AnalyticsEvents.FeedbackWithContactEvent(cs.npsRating.get(),
                        cs.npsFeedbackText.get().replace('\'', '"'), lpCountryCode, lpCountryName,
                        lpDistrictName, lpStreetName,
                        telephonyManager.getNetworkOperatorName(),
                        Build.MODEL, Build.MANUFACTURER,
                        email == null ? "" : email, subscribe, ClientInfo.getClientId(this), "1.0"));

        AnalyticsKeys.log(new AnalyticsEvents.FeedbackEvent(cs.npsRating.get(),
                        cs.npsFeedbackText.get().replace('\'', '"'), lpCountryCode, lpCountryName,
                        lpDistrictName, lpStreetName,
                        telephonyManager.getNetworkOperatorName(),
                        Build.MODEL, Build.MANUFACTURER, ClientInfo.getClientId(this), "1.0"));

        // Reset preferences
        AppSettings.getInstance().npsEmail.update("");
        AppSettings.getInstance().npsEmailOptIn.update(false);
        AppSettings.getInstance().npsFeedbackSent.set(true);
        // Starts the 24-hour window checked by hoursSinceLastFeedback.
        AppSettings.getInstance().npsLastFeedbackTime.set(System.currentTimeMillis());
        AppSettings.getInstance().npsFeedbackText.set("");
        // -1 means no rating, which keeps the send button disabled on the next create.
        AppSettings.getInstance().npsRating.set(-1);
        feedbackText.setText("");
        setBusyOverlayVisible(false);

        showCompletedScreen(24);
    }

    final void showTextViews() {
        // Runs the reveal animation at most once per create.
        if (!textViewsShown) {
            displayChildForId(R.id.nps_viewanimator_show_textviews, viewAnimator);
            textViewsShown = true;
        }
    }

    final void hideEmailField() {
        // Clearing the flag makes the next showEmailField fill the field again.
        emailPrefilled = false;
        findViewById(R.id.nps_email).setVisibility(View.GONE);
    }

    final void showEmailField() {
        if (!emailPrefilled) {
            final HereEditText emailText = (HereEditText) findViewById(R.id.nps_email);
            if (emailText != null) {
                final String email = AppSettings.getInstance().npsEmail.get();
                // With no saved email, the field falls back to the account email.
                if (email.isEmpty()) {
                    emailText.setText(AccountInfo.getEmail());

                } else {
                    emailText.setText(email);
                }
                emailText.setVisibility(View.VISIBLE);
            }
            emailPrefilled = true;
        }
    }

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.nps);

        menuContainer = (SideMenuContainer) findViewById(R.id.nps_layout);
        menuContainer.setMenuController(
                new HereSideMenuController(this, SideMenuMainContentView.MenuItem.FEEDBACK));

        getAllViews();

        final HereTextView recommendView = (HereTextView) findViewById(R.id.nps_recommend_view);
        recommendView.setText(
                getString(R.string.nps_andr_text_would_you_recommend, getString(R.string.app_name)));

        bindTextToPreference(feedbackText, AppSettings.getInstance().npsFeedbackText);
        bindTextToPreference(emailText, AppSettings.getInstance().npsEmail);
        // The screen starts with text fields hidden. A saved rating below reveals them.
        textViewsShown = false;

        displayChildForId(R.id.nps_viewanimator_hide_textviews, viewAnimator);

        hideEmailField();
        sendButton.setOnClickListener(this);
        // Sending needs a rating, and -1 stands for none.
        sendButton.setEnabled(AppSettings.getInstance().npsRating.get() != -1);
        finishButton.setOnClickListener(this);

        // The saved opt-in is applied before the listener is attached, so setChecked does not fire
        // it.
        if (AppSettings.getInstance().npsEmailOptIn.get()) {
            emailCheckBox.setChecked(true);
            showEmailField();
        }

        emailCheckBox.setOnCheckedChangeListener(new EmailCheckedChangeListener(this));

        final int savedRatingValue = AppSettings.getInstance().npsRating.get();
        // A saved rating restores the slider without animation and re-enables sending.
        if (savedRatingValue >= 0) {
            progressSlider.setProgressValue(savedRatingValue, false);
            showTextViews();
            sendButton.setEnabled(true);
        }

        viewAnimator.setInAnimation(
                AnimationUtils.loadAnimation(this, R.anim.layout_slide_in_from_top));

        // Gives initial focus to the container instead of an edit field.
        findViewById(R.id.nps_layout).requestFocus();

        final String
                text =
                String.format(getString(R.string.nps_andr_text_your_information_will_be_associated),
                        HereTextView.createHtmlLink("http://company.example/privacy/privacy-policy/",
                                getString(R.string.nps_andr_text_privacy_linktext)));

        final HereTextView privacyWithLinkView =
                (HereTextView) findViewById(R.id.privacy_text_with_link);
        privacyWithLinkView.setText(Html.fromHtml(text));
        privacyWithLinkView.setMovementMethod(HereLinkMovementMethod.getInstance());

        progressLayer = (FrameLayout) findViewById(R.id.nps_progress_layer);
        progressLayer.setOnTouchListener(new ProgressLayerTouchListener(this));

        // Both scroll views share the same scroll-button set.
        ScrollButtonsHelper
                .attachScrollButtons(this,
                        R.id.nps_scroll,
                        R.id.nps_scrollbuttons);
        ScrollButtonsHelper
                .attachScrollButtons(this,
                        R.id.nps_scroll_complete,
                        R.id.nps_scrollbuttons);

        progressSlider.setOnValueChangeListener(new RatingChangeListener(this));
    }

    public void getAllViews() {
        feedbackText = (EditText) findViewById(R.id.nps_feedback);
        emailText = (EditText) findViewById(R.id.nps_email);
        sendButton = (HereButton) findViewById(R.id.nps_send_button);
        finishButton = (HereButton) findViewById(R.id.nps_finish_button);
        emailCheckBox = (HereCheckBox) findViewById(R.id.email_check_box);
        viewAnimator = (ViewAnimator) findViewById(R.id.nps_viewanimator);
        progressSlider = (HereSlider) findViewById(R.id.nps_progress);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.nps_view_switcher);
    }

    @Override
    public void onClick(final View v) {
        // These are separate checks, not else-if. Each id matches only one button.
        if (v.getId() == R.id.nps_send_button) {
            onSendButtonClick();
        }
        if (v.getId() == R.id.nps_finish_button) {
            finish();
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        DialogBuilder builder = new DialogBuilder(this);
        switch (id) {
            case 32782:
                builder.setMessage(R.string.nps_andr_dialog_not_valid_email)
                        .setPositiveButton(android.R.string.cancel, null)
                        .setCancelable(false);
                break;
            // One id covers two cases. With no connectivity, the dialog offers network settings.
            // With the app set offline, it offers going online.
            case 32781:
                if (!NetworkMonitor.getInstance().isConnected()) {
                    builder = new ConfirmationDialogBuilder(this);
                    builder.setMessage(R.string.nps_andr_dialog_no_network)
                            .setPositiveButton(
                                    R.string.comp_confirmation_dialog_settings,
                                    new NetworkSettingsClickListener(this))
                            .setCancelable(false);
                } else if (!GeneralSettings.getInstance().appOnline.get()) {
                    builder = new AppOfflineDialogBuilder(this);
                    builder.setPositiveButton(
                            R.string.comp_app_dialog_go_online,
                            new GoOnlineClickListener(this))
                            .setMessage(R.string.nps_andr_dialog_app_offline);
                } else {
                    builder.setMessage(R.string.nps_andr_dialog_no_network)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false);
                }
                break;
            case 32780:
                builder.setMessage(R.string.nps_andr_dialog_send_failure)
                        .setCancelable(false);
                break;
            default:
                // Any other id is a programming error and fails at once.
                throw new RuntimeException("No such dialog id: " + id);
        }
        return builder.create();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is present only when onSaveInstanceState stored it.
        if (savedInstanceState.containsKey(UPDATE_PROGRESS_KEY)) {
            final int progressValue = savedInstanceState.getInt(UPDATE_PROGRESS_KEY);
            progressSlider.setProgress(progressValue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final int hours = hoursSinceLastFeedback();
        final boolean feedbackSent = hours >= 0;
        if (feedbackSent) {
            // Counts down the rest of the 24-hour window. With 5 hours elapsed, 19 are shown. With
            // 23, the value is 1 and the single-hour text is used.
            showCompletedScreen(24 - hours);
        } else {
            showFeedbackScreen();
        }

        // Keeps the sent flag in step with the window, so it clears once 24 hours have passed.
        AppSettings.getInstance().npsFeedbackSent.set(feedbackSent);
    }

    @Override
    public synchronized void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(UPDATE_PROGRESS_KEY, progressSlider.getProgress());
    }

    public void onSendButtonClick() {
        // Inside the 24-hour window nothing is sent, and the completed screen is shown again.
        if (hoursSinceLastFeedback() >= 0) {
            showCompletedScreen(24);
        } else if (!NetworkMonitor.getInstance().isConnected() || !GeneralSettings.getInstance().appOnline.get()) {
            try {
                showDialog(32781);
            } catch (WindowManager.BadTokenException e) {
                Log.e(logTag,
                        "onSendButtonClick(): BadTokenException. Activity is probably finished.");
                e.printStackTrace();
            }
        } else if (emailCheckBox.isChecked()
                && !Patterns.EMAIL_ADDRESS.matcher(AppSettings.getInstance().npsEmail.get()).matches()) {
            try {
                showDialog(32782);
            } catch (WindowManager.BadTokenException e) {
                Log.e(logTag,
                        "onSendButtonClick(): BadTokenException. Activity is probably finished.");
                e.printStackTrace();
            }
        } else {
            final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is closed before the busy overlay covers the screen.
            imm.hideSoftInputFromWindow(progressLayer.getWindowToken(), 0);
            setBusyOverlayVisible(true);

            // Current position first, then the last known one.
            GeoCoordinate location = LocationUtils.getCurrentCoordinate(this);
            if (location == null) {
                location = LocationUtils.getLastKnownCoordinate(this);
            }
            if (location == null) {
                final ErrorCode errorCode = ErrorCode.NONE;
                // Without any position the feedback goes out with no address, so the country comes
                // from the mobile network or becomes "unavailable".
                sendFeedback(null);
            } else {
                final ReverseGeocodeRequest locationSearch = new ReverseGeocodeRequest(this, location);
                // Reverse geocoding follows the app's online setting.
                locationSearch.setOnline(GeneralSettings.getInstance().appOnline.get());
                locationSearch.start(new ReverseGeocodeListener(this));
            }
        }
    }

    public void setBusyOverlayVisible(final boolean visible) {
        // Posted through runOnUiThread so it can be called from any thread.
        runOnUiThread(new BusyOverlayRunnable(this, visible));
    }

    protected void showCompletedScreen(final int hoursUntilNext) {
        // Only values above 1 use the formatted text. 1, 0 or a negative value all show the
        // one-hour text.
        String nextFeedbackText = (hoursUntilNext > 1)
            ? String.format(
                    getString(R.string.nps_andr_next_feedback_time), hoursUntilNext)
                    : getString(R.string.nps_andr_next_feedback_time_1h);
        TextView nextFeedbackTextView = (TextView) findViewById(R.id.nps_next_feedback_time);
        nextFeedbackTextView.setText(nextFeedbackText);

        String nextFeedbackTimeMsg =
                String.format(
                        getString(R.string.nps_andr_dialog_send_successful_msg),
                        getString(R.string.app_name));
        TextView nextFeedbackView = (TextView) findViewById(R.id.nps_next_feedback);
        nextFeedbackView.setText(nextFeedbackTimeMsg);

        // Child 1 is the completed screen, and child 0 is the feedback form.
        viewSwitcher.setDisplayedChild(1);
    }

    protected void showFeedbackScreen() {
        viewSwitcher.setDisplayedChild(0);
    }
}
