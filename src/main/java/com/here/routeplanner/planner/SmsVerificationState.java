/*
 * Drives the SMS phone-verification screen: the first time it resumes, it asks the mobility store
 * to send a code to the phone number from the state intent. It then verifies the four-digit code
 * the user types and, on success, returns RESULT_OK and pops itself. Both network calls are added
 * to one CompositeDisposable and toggle a progress view through showLoading. The flags
 * m_isCodeRequested and m_isVerificationStarted carry progress across pause and resume, because
 * onPause disposes any call in flight. A countdown timer, rebuilt on each resume and started only
 * by the resend button, keeps that button disabled for about fifteen seconds.
 */
package com.here.routeplanner.planner;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.core.BaseActivity;
import com.here.components.mobility.MobilitySdkStoreProvider;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.mobility.TaxiParamsPersistentValueGroup;
import com.here.components.mobility.net.MobilitySdkStore;
import com.here.components.routeplanner.R;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CodeInputView;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.intents.SmsVerificationIntent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class SmsVerificationState extends HereMapActivityState<HereMapOverlayView> {
    public static final long TICK_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * The extra 200 ms makes the first tick, near 15200 ms remaining, truncate to 15 seconds in
     * the label rather than 14.
     */
    public static final long RESEND_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15) + 200;

    /**
     * Routes intents carrying the SMS verification action, the one SmsVerificationIntent uses, to
     * this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(SmsVerificationState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.SMS_VERIFICATION");
        }
    };

    public CodeInputView m_codeInputView;
    public View m_container;
    public View m_progress;
    public TextView m_textWaitingMessage;
    public TextView m_resentCode;
    public CountDownTimer m_countDownTimer;
    public MobilitySdkStore m_mobilitySdkStore;

    /**
     * Set only after a code was sent successfully; while false, each resume sends a new request.
     */
    public boolean m_isCodeRequested;
    /**
     * True from the start of a verification call until a verification error clears it; onResume
     * uses it to decide whether to check the verification result.
     */
    public boolean m_isVerificationStarted;
    public String m_phoneNumber;
    public final CompositeDisposable m_compositeDisposable;

    private void bindViews() {
        View verificationView = registerView(R.layout.sms_verification_view);
        m_codeInputView = verificationView.findViewById(R.id.codeInputView);
        m_container = verificationView.findViewById(R.id.containerCodeInput);
        m_progress = verificationView.findViewById(R.id.progress);
        m_textWaitingMessage = verificationView.findViewById(R.id.textMobilityWaitingMessage);
        m_resentCode = verificationView.findViewById(R.id.buttonResendCode);
        // Starting the timer before the request disables the button right away; this relies on the
        // timer created in onResume.
        m_resentCode.setOnClickListener(v -> {
            m_countDownTimer.start();
            Analytics.log(MobilityAnalyticsEvent.eventPhoneVerifyCodeResend());
            requestSmsCode();
        });
    }

    private void closeWithSuccess() {
        setResult(Activity.RESULT_OK, new Intent());
        popState();
    }

    private void hideKeyboard() {
        ((BaseActivity) getActivity()).hideSoftKeyboard();
    }

    private void requestSmsCode() {
        // Loading is hidden both when the call ends and when it is disposed, so pausing
        // mid-request also restores the input view. On error m_isCodeRequested stays false, so the
        // next resume sends the request again.
        m_compositeDisposable.add(
            m_mobilitySdkStore.sendSmsVerification(m_phoneNumber)
                .doOnSubscribe(disposable -> {
                    Analytics.log(MobilityAnalyticsEvent.eventPhoneVerifyCodeRequest());

                    hideKeyboard();
                    m_textWaitingMessage.setText(R.string.rp_mobility_sending_code_in_progress);
                    showLoading(true);
                })
                .doOnTerminate(() -> showLoading(false))
                .doOnDispose(() -> showLoading(false))
            .subscribe(
                () -> {
                    m_isCodeRequested = true;

                    showKeyboard();
                },
                error -> {
                    showSendMessageSmsErrorDialog();
                }
            )
        );
    }

    private void setResendCodeDisabled(long millisUntilFinished) {
        m_resentCode.setEnabled(false);
        // Seconds are truncated, so 9800 ms left reads as 9.
        String disabledText = getResources().getString(
            R.string.rp_mobility_phone_verification_resend_code_locked,
            String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
        );
        m_resentCode.setText(disabledText);
        m_resentCode.setTextColor(ContextCompat.getColor(getContext(), R.color.resend_inactive_color));
    }

    private void setResendCodeEnabled() {
        m_resentCode.setEnabled(true);
        m_resentCode.setText(getResources().getString(R.string.rp_mobility_phone_verification_resend_code));
        m_resentCode.setTextColor(ContextCompat.getColor(getContext(), R.color.call_driver_button_text_color));
    }

    private void showErrorCode() {
        m_isVerificationStarted = false;
        // Clearing the code lets the user type four fresh digits, which fires the change listener
        // again.
        m_codeInputView.setCode("");
        m_codeInputView.setError(true);
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = ((InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(m_activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showLoading(boolean isLoading) {
        // Progress and input container are never visible at the same time.
        m_container.setVisibility(isLoading ? View.GONE: View.VISIBLE);
        m_progress.setVisibility(isLoading ? View.VISIBLE: View.GONE);
    }

    private void showSendMessageSmsErrorDialog() {
        new HereAlertDialogBuilder(getContext())
                .setPositiveButton(R.string.rp_mobility_phone_verification_dialog_action, null)
                .setNegativeButtonVisible(false)
                .setTitle(R.string.rp_mobility_sms_dialog_error_title)
                .setMessage(R.string.rp_mobility_sms_dialog_error_message)
                .show();
    }

    private void verifyCode(String code) {
        // There is no doOnTerminate here: the error branch hides loading itself, and on success
        // the state is popped.
        m_compositeDisposable.add(
            m_mobilitySdkStore.verifyPhoneNumber(m_phoneNumber, code)
                .doOnSubscribe(disposable -> {
                    m_textWaitingMessage.setText(R.string.rp_mobility_phone_verification_in_progress);
                    m_isVerificationStarted = true;
                    showLoading(true);
                })
                .doOnDispose(() -> showLoading(false))
                .subscribe(
                    () -> {
                        Analytics.log(MobilityAnalyticsEvent.eventPhoneVerifySuccess());
                        closeWithSuccess();
                    },
                    error -> {
                        showLoading(false);
                        Analytics.log(MobilityAnalyticsEvent.eventPhoneVerifyError());
                        showErrorCode();
                    }
                )
        );
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new SimpleTopBarController(m_activity, getString(R.string.rp_mobility_sms_verification_title));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        bindViews();

        // reset the stored phone value
        TaxiParamsPersistentValueGroup.getInstance().Phone.set("");

        m_codeInputView.setOnCodeChangedListener(code -> {
            m_codeInputView.setError(false);
            // The error mark is cleared on any edit, but verification starts only once exactly
            // four characters are entered.
            if (code != null && code.length() == 4) {
                hideKeyboard();
                verifyCode(code);
            }
        });

        m_mobilitySdkStore = MobilitySdkStoreProvider.createStore(getContext());

        // The cast requires that this state was started with an SmsVerificationIntent.
        SmsVerificationIntent smsVerificationIntent = (SmsVerificationIntent) getStateIntent();
        m_phoneNumber = smsVerificationIntent.getPhoneNumber();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear disposes any pending send or verify call, whose doOnDispose hides the progress,
        // and keeps the container usable for new calls after resume.
        m_compositeDisposable.clear();
        m_countDownTimer.cancel();
        // Pausing mid-countdown re-enables resend, and the timer rebuilt on resume is not started,
        // so the button stays enabled.
        setResendCodeEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh timer is built on each resume but not started here; only the resend button
        // starts it.
        m_countDownTimer = new CountDownTimer(RESEND_TIMEOUT_MS, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setResendCodeDisabled(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setResendCodeEnabled();
            }
        };

        // If a code was sent but no verification has begun, nothing happens here and the user
        // keeps typing.
        if (!m_isCodeRequested) {
            // first activation.
            requestSmsCode();
        } else if (m_isVerificationStarted) {
            // we are returning to activity after verification code was typed,
            // so we need to check verification result
            if (MobilitySdkUtil.userVerified()) {
                closeWithSuccess();
            } else {
                showErrorCode();
            }
        }
    }

    public SmsVerificationState(MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        m_compositeDisposable = new CompositeDisposable();
        setMapOverlayId(R.layout.map_overlay_buttons);
        // The map behind the overlay ignores touches while this state is shown.
        getMapCanvasView().setInteractionEnabled(false);
        m_isCodeRequested = false;
    }
}
