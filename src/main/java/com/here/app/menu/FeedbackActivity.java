/*
 * Runs a feedback screen where the user picks a rating on a slider, writes feedback text and may
 * add an email address for contact. The rating, text, email and checkbox state live in
 * AppPersistentValueGroup, so a draft survives leaving the screen and every edit is saved as it
 * happens. Pressing send checks the cooldown, connectivity and email format, then resolves the
 * current position to an address and logs analytics events with the rating, text and location
 * details. Sending clears the stored draft and records the send time, which keeps the completed
 * screen shown for the following 24 hours.
 */
package com.here.app.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.internal.Extras;
import com.here.app.AppPersistentValueGroup;
import com.here.app.HereSideMenuController;
import com.here.app.components.widget.UiStubData;
import com.here.app.states.FeedbackState;
import com.here.app.maps.R;
import com.here.components.account.HereAccountManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.braze.HereBraze;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.location.AddressResolver;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.StringPersistentValue;
import com.here.components.utils.Strings;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.BaseTextWatcher;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HereEditText;
import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;
import com.here.components.widget.ScrollButtonsController;
import com.here.components.widget.TransitionStyle;

import java.util.Locale;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private static final String logTag = FeedbackActivity.class.getSimpleName();
    /**
     * Bundle key for the slider value, prefixed with the class name so it cannot clash with keys
     * the base class writes into the same Bundle.
     */
    private static final String UPDATE_PROGRESS_KEY = FeedbackActivity.class.getName() + ".updateProgress";

    private HereSideMenuActivityContainer menuContainer;
    private EditText feedbackText;
    private EditText emailText;
    HereButton sendButton;
    private HereButton finishButton;
    private HereCheckBox emailCheckBox;
    private ViewAnimator viewAnimator;
    private HereSlider progressSlider;
    /**
     * Keeps the slide-in reveal of the text fields to a single run per creation of the activity.
     */
    private boolean textViewsShown;
    /**
     * True while the email field holds its prefilled value; hideEmailField clears it so the next
     * time the box is checked the field is filled again.
     */
    private boolean emailPrefilled;
    private ViewSwitcher viewSwitcher;
    FrameLayout progressLayer;

    public final static UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_feedback_menu_title;
        }
    };

    /** Returns hours since last feedback or -1 if no feedback has been sent and saved recently */
    private static int hoursSinceLastFeedback() {
        // Zero means no send has been stored, which fails the check below and yields -1.
        final long prevFeedbackTs = AppPersistentValueGroup.getInstance().NpsDoneTime.get();
        final long currentTs = System.currentTimeMillis();
        // Fractional hours, e.g. 3.5 hours ago gives 3.5, which the cast below truncates to 3.
        final float hoursElapsed = (currentTs - prevFeedbackTs) / (float) DateUtils.HOUR_IN_MILLIS;
        // The exact-zero case covers a send at this very millisecond; a timestamp in the future
        // gives a negative value and falls through to -1, as does any gap of 24 hours or more.
        if (prevFeedbackTs > 0 && (hoursElapsed == 0 || (currentTs > prevFeedbackTs && hoursElapsed < 24)))
            return (int) hoursElapsed;
        return -1;
    }

    private void displayChildForId(final int viewId, final ViewAnimator viewAnimator2) {
        // Looks the view up by id and shows the child at its index in the animator.
        viewAnimator2.setDisplayedChild(viewAnimator2.indexOfChild(findViewById(viewId)));
    }

    /**
     * Restores a stored draft into the field and then keeps the preference in step with every
     * later edit.
     */
    private void bindTextToPreference(final EditText editText, final StringPersistentValue textPreference) {
        if (textPreference.get() != null) {
            editText.setText(textPreference.get());
            // Places the cursor after the restored text instead of at the start.
            editText.setSelection(textPreference.get().length());
        } else {
            editText.setText("");
        }
        // Added only after the initial setText, so restoring the value does not write it back;
        // every later setText, including the clearing in sendFeedback, does write through.
        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textPreference.set(editText.getText().toString());
            }
        });
    }

    /**
     * Builds and logs the feedback events from the stored draft and an address that may be null,
     * then clears the draft and switches to the completed screen. It is called both directly and
     * from the address lookup callback.
     */
    private void sendFeedback(final Address address) {
        final AppPersistentValueGroup cs = AppPersistentValueGroup.getInstance();
        final TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Get location data from the LocationPlaceLink provided
        String lpCountryName = "";
        String lpCountryCode = "";
        String lpDistrictName = "";
        String lpStreetName = "";

        if (address != null) {
            // Each field may be null on the address, so all are turned into empty strings to keep
            // the later fallbacks and event values non-null.
            lpCountryName = Strings.nullToEmpty(address.getCountryName());
            lpCountryCode = Strings.nullToEmpty(address.getCountryCode());
            lpDistrictName = Strings.nullToEmpty(address.getDistrict());
            lpStreetName = Strings.nullToEmpty(address.getStreet());
        }

        // If there is still no country code, fall back to the country of the mobile network.
        if (TextUtils.isEmpty(lpCountryCode)) {
            final String networkCountryIso = telephonyManager.getNetworkCountryIso();

            // Only replace the country code with the network country code if the latter is not empty
            if (!TextUtils.isEmpty(networkCountryIso)) {
                // A Locale with only a country turns the two-letter network code into names, e.g.
                // "de" gives the ISO3 code "DEU" and a display name such as "Germany" in the
                // device language.
                final Locale networkLocale = new Locale("", networkCountryIso);
                lpCountryCode = networkLocale.getISO3Country();
                lpCountryName = networkLocale.getDisplayCountry();
            }
        }

        // Use 'unavailable' as country name if still empty.
        if (TextUtils.isEmpty(lpCountryName)) {
            lpCountryName = "unavailable";
        }

        final String email = AppPersistentValueGroup.getInstance().NpsEmail.get();
        final boolean subscribe = emailCheckBox.isChecked();

        // The first event carries the email and the contact flag; single quotes in the feedback
        // text are swapped for double quotes in both events.
        Analytics.log(new AnalyticsEvent.NPS(cs.NpsRating.get(),
                        cs.NpsFeedback.get().replace('\'', '"'), lpCountryCode, lpCountryName,
                        telephonyManager.getNetworkOperatorName(),
                        Build.MODEL, Build.MANUFACTURER, HereBraze.getDeviceId(this), "1.0")
                .put("district", lpDistrictName).put("street", lpStreetName)
                .put("email", email == null ? "" : email).put("allowContact", subscribe));

        // Same fields as above but without the email and contact flag.
        Analytics.log(new AnalyticsEvent.NPS(cs.NpsRating.get(),
                        cs.NpsFeedback.get().replace('\'', '"'), lpCountryCode, lpCountryName,
                        telephonyManager.getNetworkOperatorName(),
                        Build.MODEL, Build.MANUFACTURER, HereBraze.getDeviceId(this), "1.0")
                .put("district", lpDistrictName).put("street", lpStreetName));

        // Reset preferences
        AppPersistentValueGroup.getInstance().NpsEmail.set("");
        AppPersistentValueGroup.getInstance().NpsEmailChecked.set(false);
        AppPersistentValueGroup.getInstance().NpsDone.set(true);
        // Storing the send time is what makes hoursSinceLastFeedback return a value of 0 or more,
        // so later resumes and send presses show the completed screen.
        AppPersistentValueGroup.getInstance().NpsDoneTime.set(System.currentTimeMillis());
        AppPersistentValueGroup.getInstance().NpsFeedback.set("");
        // -1 is the no-rating value that keeps the send button disabled on the next creation.
        AppPersistentValueGroup.getInstance().NpsRating.set(-1);
        // Clearing the field goes through the text watcher and writes an empty string into
        // NpsFeedback again.
        feedbackText.setText("");
        // Uses runOnUiThread, so hiding the overlay works even when this method runs from the
        // lookup callback.
        setBusyOverlayVisible(false);

        // A fresh send always starts a full 24-hour wait.
        showCompletedScreen(24);
    }

    final void showTextViews() {
        // Only the first call switches the animator, so repeated slider moves do not replay the
        // reveal.
        if (!textViewsShown) {
            displayChildForId(R.id.nps_viewanimator_show_textviews, viewAnimator);
            textViewsShown = true;
        }
    }

    final void hideEmailField() {
        // Reset so a later showEmailField refills the field with the current stored or account
        // email.
        emailPrefilled = false;
        findViewById(R.id.nps_email).setVisibility(View.GONE);
    }

    final void showEmailField() {
        if (!emailPrefilled) {
            final HereEditText emailText = (HereEditText) findViewById(R.id.nps_email);
            if (emailText != null) {
                final String email = AppPersistentValueGroup.getInstance().NpsEmail.get();
                // A stored address wins over the account email; the account email is used only
                // when nothing was typed before.
                if (email.isEmpty()) {
                    // Setting the text goes through the watcher from bindTextToPreference, so the
                    // account email is also saved as NpsEmail.
                    emailText.setText(HereAccountManager.getUserEmail());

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

        // The container supplies both the side menu and the content view that the menu controller
        // wires together.
        menuContainer = (HereSideMenuActivityContainer) findViewById(R.id.nps_layout);
        final HereSideMenuController menuController =
                new HereSideMenuController(this, SideMenuMainContentView.MenuItem.FEEDBACK);
        menuController.setSideMenu(menuContainer.getMenu());
        menuController.setContentView(menuContainer.getContentView());

        // Must run before the binding and listener calls below, which use the fields it fills.
        getAllViews();

        final HereTextView recommendView = (HereTextView) findViewById(R.id.nps_recommend_view);
        recommendView.setText(
                getString(R.string.nps_andr_text_would_you_recommend, getString(R.string.app_name)));

        bindTextToPreference(feedbackText, AppPersistentValueGroup.getInstance().NpsFeedback);
        bindTextToPreference(emailText, AppPersistentValueGroup.getInstance().NpsEmail);
        textViewsShown = false;

        // Starts with the text fields hidden; they appear once a rating exists.
        displayChildForId(R.id.nps_viewanimator_hide_textviews, viewAnimator);

        hideEmailField();
        sendButton.setOnClickListener(this);
        // A rating of -1 means none has been picked, so sending stays disabled until the slider is
        // moved.
        sendButton.setEnabled(AppPersistentValueGroup.getInstance().NpsRating.get() != -1);
        finishButton.setOnClickListener(this);

        // The saved checkbox state is restored before the listener is attached, so restoring it
        // does not write the preference back; the field is shown directly instead.
        if (AppPersistentValueGroup.getInstance().NpsEmailChecked.get()) {
            emailCheckBox.setChecked(true);
            showEmailField();
        }

        // Persists every toggle so the choice survives leaving the screen.
        emailCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showEmailField();
            } else {
                hideEmailField();
            }
            AppPersistentValueGroup.getInstance().NpsEmailChecked.set(isChecked);
        });

        final int savedRatingValue = AppPersistentValueGroup.getInstance().NpsRating.get();
        // A saved rating puts the slider back without animation and reveals the text fields as if
        // the user had just rated.
        if (savedRatingValue >= 0) {
            progressSlider.updateProgress(savedRatingValue, TransitionStyle.INSTANT);
            showTextViews();
            sendButton.setEnabled(true);
        }

        // Set after the instant restore above, so only later reveals slide in from the top.
        viewAnimator.setInAnimation(
                AnimationUtils.loadAnimation(this, R.anim.layout_slide_in_from_top));

        findViewById(R.id.nps_layout).requestFocus();

        final String
                text =
                String.format(getString(R.string.nps_andr_text_your_information_will_be_associated),
                        HereTextView.buildLinkHtml("http://company.example/privacy/privacy-policy/",
                                getString(R.string.nps_andr_text_privacy_linktext)));

        final HereTextView privacyWithLinkView =
                (HereTextView) findViewById(R.id.privacy_text_with_link);
        privacyWithLinkView.setText(Html.fromHtml(text));
        privacyWithLinkView.setMovementMethod(HereLinkMovementMethod.getInstance());

        progressLayer = (FrameLayout) findViewById(R.id.nps_progress_layer);
        // The overlay takes the touches while sending, passing them to FeedbackState's release
        // handler.
        progressLayer.setOnTouchListener(FeedbackState::performClickOnRelease);

        // Two controllers share one buttons view, one for the scroll area of each screen.
        ScrollButtonsController
                .newInstance(this,
                        R.id.nps_scroll,
                        R.id.nps_scrollbuttons);
        ScrollButtonsController
                .newInstance(this,
                        R.id.nps_scroll_complete,
                        R.id.nps_scrollbuttons);

        progressSlider.addListener(new HereSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Each move is saved, and any score of 0 or more reveals the texts and allows
                // sending.
                AppPersistentValueGroup.getInstance().NpsRating.set(progress);
                // Every progress is stored even when negative, but only a value of 0 or more
                // reveals the text fields and enables sending.
                if (progress >= 0) {
                    showTextViews();
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void onProgressCommitted(int progress) {
            }
        });
    }

    /**
     * Caches the views used across the activity; must be called after setContentView.
     */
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
        // Both ids are tested separately, so a view with neither id does nothing.
        if (v.getId() == R.id.nps_send_button) {
            onSendButtonClick();
        }
        if (v.getId() == R.id.nps_finish_button) {
            finish();
        }
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(this);
        // Each id builds its own message: 32782 an invalid email notice, 32781 the offline
        // choices, 32780 a send failure notice; any other id throws.
        switch (id) {
            case 32782:
                builder.setMessage(R.string.nps_andr_dialog_not_valid_email)
                        .setPositiveButton(android.R.string.cancel, null)
                        .setCancelable(false);
                break;
            case 32781:
                // The device having no network is checked before the app's own offline setting, so
                // with both true the settings shortcut is offered.
                if (!NetworkManager.getInstance().isConnected()) {
                    builder = new DeviceOfflineDialogBuilder(this);
                    builder.setMessage(R.string.nps_andr_dialog_no_network)
                            .setPositiveButton(
                                    R.string.comp_confirmation_dialog_settings,
                                    (dialog, which) -> DeviceOfflineDialogBuilder.startSettings(this))
                            .setCancelable(false);
                } else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
                    builder = new AppOfflineDialogBuilder(this);
                    builder.setPositiveButton(
                            R.string.comp_app_dialog_go_online,
                            (dialog, which) -> GeneralPersistentValueGroup.getInstance()
                                    .AllowOnlineConnection.setAsync(true))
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
                throw new RuntimeException("No such dialog id: " + id);
        }
        return builder.createDialog();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only present if onSaveInstanceState ran, so a restore without it leaves the slider as
        // set in doOnCreate.
        if (savedInstanceState.containsKey(UPDATE_PROGRESS_KEY)) {
            final int progressValue = savedInstanceState.getInt(UPDATE_PROGRESS_KEY);
            progressSlider.setProgress(progressValue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a cooldown that ends while the activity is paused shows the
        // feedback screen on return.
        final int hours = hoursSinceLastFeedback();
        final boolean feedbackSent = hours >= 0;
        if (feedbackSent) {
            // Shows the remaining wait, e.g. a send 3 hours ago gives 24 - 3 = 21; at 23 hours the
            // value is 1 and the one-hour text is used.
            showCompletedScreen(24 - hours);
        } else {
            showFeedbackScreen();
        }

        // Keeps NpsDone in step with the 24-hour window, clearing it once the window has passed.
        AppPersistentValueGroup.getInstance().NpsDone.set(feedbackSent);
    }

    @Override
    public synchronized void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the slider's current value for onRestoreInstanceState to put back.
        outState.putInt(UPDATE_PROGRESS_KEY, progressSlider.progress);
    }

    public void onSendButtonClick() {
        // The cooldown is checked first, so within 24 hours of a send no other check runs and
        // nothing is sent.
        if (hoursSinceLastFeedback() >= 0) {
            showCompletedScreen(24);
        } else if (!NetworkManager.getInstance().isConnected() || !GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            try {
                showDialog(32781);
            } catch (WindowManager.BadTokenException e) {
                Log.e(logTag,
                        "onSendButtonClick(): BadTokenException. Activity is probably finished.");
                e.printStackTrace();
            }
        } else if (emailCheckBox.isChecked()
                && !Patterns.EMAIL_ADDRESS.matcher(AppPersistentValueGroup.getInstance().NpsEmail.get()).matches()) {
            try {
                showDialog(32782);
            } catch (WindowManager.BadTokenException e) {
                Log.e(logTag,
                        "onSendButtonClick(): BadTokenException. Activity is probably finished.");
                e.printStackTrace();
            }
        } else {
            final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard using the overlay's window token before the overlay covers the
            // screen.
            imm.hideSoftInputFromWindow(progressLayer.getWindowToken(), 0);
            setBusyOverlayVisible(true);

            GeoCoordinate location = PositioningManagerAdapter.getPosition(this);
            // Without a position fix the feedback is sent at once with no address, and the country
            // falls back to the mobile network.
            if (location == null) {
                final ErrorCode errorCode = ErrorCode.NONE;
                sendFeedback(null);
            } else {
                final AddressResolver locationSearch = new AddressResolver(
                        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                                ? Extras.RequestCreator.ConnectivityMode.ONLINE
                                : Extras.RequestCreator.ConnectivityMode.OFFLINE);
                locationSearch.execute(location, new ResultListener<Location>() {
                    @Override
                    public void onCompleted(Location result, ErrorCode error) {
                        // A failed lookup gives a null result, which is passed on as a null
                        // address so sending still goes ahead.
                        sendFeedback(result != null ? result.getAddress() : null);
                    }
                });
            }
        }
    }

    public void setBusyOverlayVisible(final boolean visible) {
        // Posted to the UI thread so callers on any thread can toggle the overlay.
        runOnUiThread(() -> progressLayer.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    protected void showCompletedScreen(final int hoursUntilNext) {
        // Values above 1 use the formatted hours text; 1 or less, e.g. 24 - 23 = 1, uses the fixed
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

        // Child 1 of the switcher holds the completed screen and child 0 the feedback form.
        viewSwitcher.setDisplayedChild(1);
    }

    protected void showFeedbackScreen() {
        viewSwitcher.setDisplayedChild(0);
    }
}
