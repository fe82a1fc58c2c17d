/*
 * Drives the account sign-up form: first name, last name, email, date of birth and password.
 * Depending on Features.useTextDob, the date of birth is either typed as yyyy-MM-dd and parsed on
 * edit and when focus leaves, or chosen in a DatePickerDialog. Both ways store it in the shared
 * dateOfBirth field, which the validation and the request read. Each edit recomputes whether Done
 * is enabled. Pressing Done checks the fields in order and stops at the first failure; otherwise
 * it calls userVerifyAsync, whose result opens the confirm state, offers sign-in for an existing
 * account, or shows an error. onPause and onResume switch input on and off, and the saved-state
 * methods keep the form across recreation.
 */
package com.here.components.account;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.Analytics;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.StateIntent;
import com.here.components.widget.HereEditText;
import com.here.hadroid.HAService;
import com.here.hadroid.HAServiceConfiguration;


import com.here.components.states.StateBundle;
import com.here.components.states.ActivityState;
import platform.mobile.components.utils.Features;
import com.here.components.widget.TransitionStyle;
import com.here.components.utils.HereAccountUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HereAccountStateSignUp extends ActivityState
        implements DatePickerDialog.OnDateSetListener, TextWatcher
{
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; Locale.US keeps
     * the digits and pattern independent of the device locale.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    public static final String className = HereAccountStateSignUp.class.getName();
    /**
     * Bundle key for the serialized dateOfBirth Calendar; the text fields use the short .FN, .LN,
     * .EM and .PW keys.
     */
    public static final String dobKey = className + ".DOB";

    /**
     * Used in picker mode, so that moving focus into the field opens the picker; onCreate installs
     * one of these two listeners.
     */
    public View.OnFocusChangeListener onFocusOpensDatePicker = (v, hasFocus) -> {
        if (hasFocus) {
            showDatePicker();
        }
    };

    /**
     * Used in typed mode. When focus leaves the field the text is parsed: a failure shows an error
     * naming the expected pattern, and a success rewrites the field in canonical form, so a
     * single-digit month or day comes back zero-padded.
     */
    public View.OnFocusChangeListener onFocusValidatesDob = (v, hasFocus) -> {
        if (!hasFocus) {
            HereEditText dobEditText = (HereEditText) v;
            String input = dobEditText.getText().toString();
            // On success parseDob also stores the result in dateOfBirth.
            Date parsedDate = parseDob(input);
            if (parsedDate == null) {
                String alert = m_activity.getString(
                        R.string.hereacc_andr_signup_error_invalid_dateofbirth_android_n_pattern,
                        getString(R.string.hereacc_andr_signup_dateofbirth_android_n_pattern));

                HereAccountUtils.showError(
                        m_activity,
                        null,
                        alert,
                        null);
            } else {
                // This setText fires afterTextChanged, which parses the rewritten text again and
                // updates the Done button.
                this.dobEdit.setText(dateFormat.get().format(parsedDate));
            }
        }
    };

    @NonNull
    public final HereAccountActivity accountActivity;
    /**
     * Chosen date of birth; null until it is set by the picker, a successful parse or a restored
     * state. The Done checks read it, and it is passed to userVerifyAsync.
     */
    public Calendar dateOfBirth;
    public HereEditText firstNameEdit;
    public HereEditText lastNameEdit;
    public HereEditText emailEdit;
    public HereEditText dobEdit;
    public HereEditText passwordEdit;
    public Button doneButton;
    public View progressView;

    public final void showDatePicker() {
        // Start from the selected date of birth, or from today if none is set yet.
        final Calendar calendar;
        if (dateOfBirth == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar = dateOfBirth;
        }

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged.
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The chosen date comes back through onDateSet, because this state is passed as the
        // listener.
        DatePickerDialog dialog = new DatePickerDialog(m_activity, 3, this, year, month, day);
        dialog.show();
    }

    /** Update the text in the text field for dob from the selected date. The date is
     *  displayed as "yyyy-MM-dd" when it is typed in, otherwise in the locale's medium format.
     */
    public final void updateDobText() {
        if (dateOfBirth == null) {
            dobEdit.setText("");
        } else if (Features.useTextDob) {
            // Typed mode formats with the same pattern used for parsing, so the text reads back
            // through parseDob.
            dobEdit.setText(dateFormat.get().format(dateOfBirth.getTime()));
        } else {
            java.text.DateFormat format = DateFormat.getMediumDateFormat(m_activity);
            String date = format.format(dateOfBirth.getTime());
            dobEdit.setText(date);
        }
    }

    public final void updateDoneButtonState() {
        // In typed mode the dob text must also parse. parseDob overwrites dateOfBirth, so each
        // edit to any field stores the parsed date again.
        boolean valid = firstNameEdit.getText().length() > 0 &&
                       lastNameEdit.getText().length() > 0  &&
                            dobEdit.getText().length() > 0  &&
                          emailEdit.getText().length() > 0  &&
                          (!Features.useTextDob || parseDob(dobEdit.getText().toString()) != null) &&
                          HereAccountUtils.validatePasswordLength(passwordEdit.getText().toString()) == HereAccountUtils.ValidateNewPwdResult.VALID;

        doneButton.setEnabled(valid);
    }

    @Override
    public void onCreate() {
        m_superCalled = true;
        registerView(R.layout.here_acct_state_signup);

        firstNameEdit = (HereEditText)findViewById(R.id.hereAcctSignUpEtFirstName);
        lastNameEdit = (HereEditText)findViewById(R.id.hereAcctSignUpEtLastName);
        firstNameEdit.addTextChangedListener(this);
        lastNameEdit.addTextChangedListener(this);
        emailEdit = (HereEditText)findViewById(R.id.hereAcctSignUpEtEmail);
        emailEdit.addTextChangedListener(this);
        passwordEdit = (HereEditText)findViewById(R.id.hereAcctSignUpEtPassword);
        passwordEdit.addTextChangedListener(this);
        dobEdit = (HereEditText)findViewById(R.id.hereAcctSignUpEtDob);
        // The dob field has exactly one focus listener at a time; the Done handler puts the same
        // one back after moving focus.
        dobEdit.setOnFocusChangeListener(
                Features.useTextDob ? onFocusValidatesDob : onFocusOpensDatePicker);

        if (Features.useTextDob) {
            dobEdit.setHint(R.string.hereacc_andr_signup_dateofbirth_android_n_pattern);
            // Only typed mode listens to dob edits; in picker mode onDateSet updates the button
            // state itself.
            dobEdit.addTextChangedListener(this);
        } else {
            // A click also opens the picker, because a field that already has focus gets no new
            // focus event.
            dobEdit.setOnClickListener(v -> showDatePicker());
        }

        doneButton = (Button)findViewById(R.id.hereAcctSignUpBtnDone);
        doneButton.setOnClickListener(v -> {
            Analytics.log(new AnalyticsEvent.HereAccountSignUpPageNextClick());
            // errMs is shared by all checks, and each later check runs only while it is still
            // null, so at most one message is shown per press.
            String errMs = null;
            boolean isValid = true;
            m_activity.hideSoftKeyboard();
            final String firstName = firstNameEdit.getText().toString();
            final String lastName = lastNameEdit.getText().toString();
            final String email = emailEdit.getText().toString();
            // These values, read before any check, are the ones sent to userVerifyAsync.
            final String password = passwordEdit.getText().toString();

            // Validate the fields in order; the first invalid one shows a message and
            // takes the focus.

            // Firstname
            if (firstNameEdit.getText().toString().length() < 1){
                errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_firstname);
            }
            if (errMs != null){
                //noinspection ConstantConditions
                HereAccountUtils.showError(
                        m_activity, null,
                        errMs,
                        null);
                firstNameEdit.requestFocus();
                isValid = false;
            } else {
                // Lastname
                if (lastNameEdit.getText().toString().length() < 1) {
                    errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_lastname);
                }
                if (errMs != null) {
                    //noinspection ConstantConditions
                    HereAccountUtils.showError(
                            m_activity, null,
                            errMs,
                            null);
                    lastNameEdit.requestFocus();
                    isValid = false;
                } else {
                    // Date of birth

                    // * not set:
                    if (dateOfBirth == null) {
                        errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_dateofbirth_empty);
                    } else {
                        // * is today or later?
                        Calendar threshold = Calendar.getInstance();
                        // threshold is this moment minus one day, and a later date of birth is
                        // rejected as today or in the future. Picked dates keep the current time
                        // of day, because onDateSet sets only year, month and day.
                        threshold.add(Calendar.DAY_OF_MONTH, -1);
                        if (dateOfBirth.compareTo(threshold) > 0) {
                            errMs = getResources().getString(R.string.hereacc_andr_signup_field_error_dob_today);
                        } else {
                            // * younger than the minimum age? User is underage.
                            HAService haService = accountActivity.getHereAccountManager().m_service;
                            // The minimum age depends on the country code from the bound service,
                            // so the check cannot continue without it.
                            if (haService == null) {
                                throw new IllegalStateException("You need to bound the service before accepting terms of service.");
                            }
                            HAServiceConfiguration configuration = haService.getServiceConfiguration();
                            // Minimum age is 14 in Spain and 13 everywhere else
                            String countryCode = configuration != null ? configuration.getCountryCode() : null;
                            // A missing configuration or country code falls back to 13.
                            int age = "esp".equalsIgnoreCase(countryCode) ? 14 : 13;

                            Calendar end = Calendar.getInstance();
                            // end becomes the start of tomorrow minus the minimum age. With age
                            // 13, someone whose 13th birthday is today has a birth time before
                            // that instant and passes. Someone turning 13 tomorrow falls after it
                            // and is rejected as underage.
                            end.add(Calendar.DATE, 1); //include the end date

                            end.set(Calendar.MILLISECOND, 0);
                            end.set(Calendar.SECOND, 0);
                            end.set(Calendar.MINUTE, 0);
                            end.set(Calendar.HOUR_OF_DAY, 0);

                            end.add(Calendar.YEAR, -age);
                            if (dateOfBirth.compareTo(end) > 0) {
                                errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_dateofbirth_underage);
                            }
                        }
                    }

                    if (errMs != null) {
                        //noinspection ConstantConditions
                        HereAccountUtils.showError(
                                m_activity, null,
                                errMs,
                                null);
                        // The listener is removed around requestFocus so that this focus change
                        // neither opens the picker nor runs the typed-date check; the current
                        // mode's listener is then restored.
                        dobEdit.setOnFocusChangeListener(null);
                        dobEdit.requestFocus();
                        dobEdit.setOnFocusChangeListener(
                                Features.useTextDob ? onFocusValidatesDob : onFocusOpensDatePicker);
                        isValid = false;
                    } else {
                        // Email verification
                        if (!HereAccountUtils.validEmail(emailEdit.getText().toString()))
                            errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_email);
                        if (errMs != null) {
                            //noinspection ConstantConditions
                            HereAccountUtils.showError(
                                    m_activity, null,
                                    errMs,
                                    null);
                            emailEdit.requestFocus();
                            isValid = false;
                        }
                        else {
                            String email1 = emailEdit.getText().toString();
                            String password1 = passwordEdit.getText().toString();

                            // An empty password gets its own message before the detailed check
                            // runs.
                            if (TextUtils.isEmpty(password1)) {
                                errMs = getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_empty);
                            } else {
                                HereAccountUtils.ValidateNewPwdResult passwordValidity = HereAccountUtils.validateNewPassword(password1, email1);
                                // Maps by position in ValidateNewPwdResult. Ordinal 0 sets no
                                // message and passes; 1, 2 and 3 choose the short,
                                // invalid-character and same-as-email messages; any later value
                                // gets the generic not-allowed message.
                                switch (passwordValidity.ordinal()) {
                                    case 0:
                                        break;
                                    case 1:
                                        errMs = m_activity.getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_short);
                                        break;
                                    case 2:
                                        errMs = m_activity.getResources().getString(R.string.hereacc_andr_signup_error_invalid_characters);
                                        break;
                                    case 3:
                                        errMs = m_activity.getResources().getString(R.string.hereacc_andr_signup_error_invalid_password_sameasemail);
                                        break;
                                    default:
                                        errMs = m_activity.getResources().getString(R.string.hereacc_andr_error_password_new_not_allowed);
                                        break;
                                }
                            }

                            if (errMs != null) {
                                //noinspection ConstantConditions
                                HereAccountUtils.showError(
                                        m_activity, null,
                                        errMs,
                                        null);
                                passwordEdit.requestFocus();
                                isValid = false;
                            }
                        }
                    }
                }
            }

            if (isValid) {
                // The overlay is cleared through the helpers on the result paths, which all
                // receive progressView.
                progressView.setVisibility(View.VISIBLE);
                accountActivity.getHereAccountManager().userVerifyAsync(
                        firstName, lastName, email, password, dateOfBirth, (result, errors) -> {
                    // On success the form values are read again from the fields and passed on,
                    // with dateOfBirth added as a serialized Calendar.
                    if (result == HereAccountManager.SignUpResult.SUCCESS) {
                        final String firstName1 = firstNameEdit.getText().toString();
                        final String lastName1 = lastNameEdit.getText().toString();
                        final String username = emailEdit.getText().toString();
                        final String password1 = passwordEdit.getText().toString();
                        StateIntent intent = new StateIntent(HereAccountStateSignUpConfirm.class);

                        intent.putExtra("ExtraFirstName", firstName1);
                        intent.putExtra("ExtraLastName", lastName1);
                        intent.putExtra("ExtraEmail", username);
                        intent.putExtra("ExtraPassword", password1);
                        intent.putExtra("ExtraDob", dateOfBirth);

                        HereAccountUtils.launchNextPage(m_activity, intent, progressView);
                    }
                    else if (result == HereAccountManager.SignUpResult.ALREADY_EXISTS) {
                        //set up actions:
                        String cancelText = m_activity.getString(
                                R.string.hereacc_andr_signup_error_account_exists_cancel_button);
                        // Cancel only closes the dialog.
                        DialogInterface.OnClickListener cancelListener = (dialog, which) -> {
                            // Does nothing
                        };

                        String signInText = m_activity.getString(
                                R.string.hereacc_andr_signin_view_signin_button);

                        HereAccountUtils.showAccountAlreadyExistsError(
                                m_activity, emailEdit.getText().toString(), progressView,
                                cancelText, cancelListener,
                                signInText, (dialog, which) -> {
                                    // ExtraEmail is the key that HereAccountStateSignIn's onCreate
                                    // copies into its email field.
                                    StateIntent i = new StateIntent(HereAccountStateSignIn.class);
                                    i.putExtra("ExtraEmail", emailEdit.getText().toString());
                                    HereAccountUtils.launchNextPage(m_activity, i, progressView);
                                });
                    }
                    else {
                        String errorText;
                        // The embargo message is always shown. Other failures are dropped while
                        // the device is offline (the go-online dialog is shown instead).
                        if (result == HereAccountManager.SignUpResult.EMBARGOED_COUNTRY) {
                            errorText = AccountErrorMessages.getMessageFor(result, m_activity);
                        } else {
                            if (HereAccountUtils.showGoOnlineFromSettingsDialogIfNeeded(m_activity, progressView)){
                                return;
                            }
                            // A specific server error is preferred when one exists; only the first
                            // one in the collection's iteration order is shown.
                            errorText = errors.isEmpty() 
                                    ? AccountErrorMessages.getMessageFor(result, m_activity)
                                    : AccountErrorMessages.getMessageFor(m_activity,
                                            errors.iterator().next());
                        }
                        //noinspection ConstantConditions
                        HereAccountUtils.showError(
                                m_activity, null,
                                errorText,
                                progressView);
                    }
                });
            }
        });

        progressView = findViewById(R.id.hereAcctSignUpLayoutProgress);
    }

    @Override
    public void onPause() {
        m_superCalled = true;
        // TYPE_NULL stops the fields from taking keyboard input while paused; onResume gives each
        // field its type back.
        firstNameEdit.setInputType(InputType.TYPE_NULL);
        lastNameEdit.setInputType(InputType.TYPE_NULL);
        emailEdit.setInputType(InputType.TYPE_NULL);
        dobEdit.setInputType(InputType.TYPE_NULL);
        passwordEdit.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle savedState) {
        super.onRestoreInstanceState(savedState);
        Bundle b = savedState.getBundle();
        // The dob text is rebuilt from the restored Calendar rather than saved itself. A missing
        // key leaves dateOfBirth null and the dob field empty.
        dateOfBirth = (Calendar) b.getSerializable(dobKey);
        updateDobText();
        firstNameEdit.setText(b.getString(".FN", ""));
        lastNameEdit.setText(b.getString(".LN", ""));
        emailEdit.setText(b.getString(".EM", ""));
        // Each setText fires afterTextChanged, so the Done button state is recomputed as the
        // fields refill.
        passwordEdit.setText(b.getString(".PW", ""));
    }

    @Override
    public void onResume() {
        m_superCalled = true;
        firstNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        lastNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Typed mode uses the phone keypad, which offers the digits and the dash that the pattern
        // needs.
        dobEdit.setInputType(Features.useTextDob
                ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Keeps the password masked after its input type is set again.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle savedState) {
        super.onSaveInstanceState(savedState);
        Bundle b = savedState.getBundle();
        // The password is saved too, so all five inputs come back after recreation.
        b.putSerializable(dobKey, dateOfBirth);
        b.putString(".FN", firstNameEdit.getText().toString());
        b.putString(".LN", lastNameEdit.getText().toString());
        b.putString(".EM", emailEdit.getText().toString());
        b.putString(".PW", passwordEdit.getText().toString());
    }

    public HereAccountStateSignUp(@NonNull HereAccountActivity activity) {
        super(activity);
        accountActivity = activity;
    }

    /**
     * Attempts to parse the given date string in format {@code "yyyy-MM-dd"} and stores it
     * as the date of birth.
     *
     * @return {@link Date} if parsing succeeded; {@code null} otherwise.
     */
    @Nullable
    public final Date parseDob(String input) {
        // The format keeps its default lenient parsing, so out-of-range parts roll over; for
        // example, a month of 13 becomes January of the next year.
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.get().parse(input));
            // Success replaces dateOfBirth even when the caller only wants to validate; a failed
            // parse leaves it unchanged.
            dateOfBirth = cal;
            return dateOfBirth.getTime();
        } catch (ParseException ignored) {
            return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Every field that registered this watcher ends up here, so any edit re-checks the whole
        // form.
        updateDoneButtonState();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dateOfBirth = Calendar.getInstance();
        // set(year, month, day) keeps the current time of day from getInstance; the month stays
        // zero-based as the picker supplies it.
        dateOfBirth.set(year, monthOfYear, dayOfMonth);
        updateDobText();
        // Needed here because picker mode does not attach this watcher to the dob field.
        updateDoneButtonState();
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> inState) {
        super.onShow(host, inState);
        // Logs a page view each time the state is shown, after the base class has handled the
        // transition.
        Analytics.log(new AnalyticsEvent.HereAccountSignUpPage());
    }
}
