/*
 * Collects a taxi passenger's name, phone number with country prefix, passenger and suitcase
 * counts and notes, then returns them as a TaxiParamsIntent result. onCreate seeds a
 * TaxiParamsStateViewModel from the incoming intent and wires each view to it: text watchers push
 * edits into the model, while LiveData observers push the prefix and counters back into the views.
 * Confirming validates the name and phone fields. It then finishes at once when the phone matches
 * the stored verified number and the user is verified. Otherwise it starts SMS verification and
 * finishes when the state is shown again after a successful result.
 */
package com.here.routeplanner.planner;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.MobilityAnalyticsEvent;
import com.here.components.mobility.MobilitySdkUtil;
import com.here.components.mobility.TaxiParamsPersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StatefulActivity;
import com.here.components.utils.OSVersionUtil;
import com.here.components.widget.BaseTextWatcher;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereTextView;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.intents.SmsVerificationIntent;
import com.here.routeplanner.intents.TaxiParamsIntent;
import com.here.routeplanner.taxi_mobility.CountryPrefixAdapter;
import com.here.routeplanner.utils.CountryPrefix;
import com.here.routeplanner.utils.PhoneHelper;
import com.here.routeplanner.utils.PhoneNumberRetrieverHelper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.List;
import java.util.Locale;

/**
 * This state is responsible for handling the taxi parameters inputs prior to a ride request.
 */
public class TaxiParamsState extends HereMapActivityState<HereMapOverlayView> {
    /**
     * Routes intents carrying the taxi params action to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(TaxiParamsState.class) {

        @Override
        public void initialize() {
            addActions(
                    "com.here.intent.action.TAXI_PARAMS");
        }
    };

    /**
     * Counter bounds; the counter observers disable the plus or minus button when a count reaches
     * its bound, and the model does not clamp on its own.
     */
    public static final int PASSENGERS_MIN = 1;

    public static final int PASSENGERS_MAX = 11;

    public static final int SUITCASES_MIN = 0;

    public static final int SUITCASES_MAX = 10;

    /**
     * Request code for SMS verification; onResult matches it to set m_isPhoneVerified.
     */
    public static final int REQUEST_CODE_VERIFY_SMS = 5782;

    // Request code used by the phone number picker
    private static final int PHONE_PICKER_REQUEST_CODE = 1001;

    public final MobilityConfigurationProvider m_mobilityConfigurationProvider;

    public TextInputLayout m_nameField;

    public TextInputLayout m_phoneField;

    public TextView m_phonePrefix;

    public PhoneNumberRetrieverHelper m_phoneNumberRetrieverHelper;

    public PhoneHelper m_phoneHelper;

    public TaxiParamsIntent m_stateIntent;

    public TaxiParamsStateViewModel m_model;

    /**
     * Set by onResult after a successful SMS verification and reset by onShow, which then returns
     * the result.
     */
    public boolean m_isPhoneVerified;

    public TaxiParamsState(MapStateActivity activity) {
        super(activity);
        m_mobilityConfigurationProvider = new MobilityConfigurationProvider(activity);
        setMapOverlayId(R.layout.map_overlay_buttons);
        // The map behind the form is shown but does not respond to input while parameters are
        // edited.
        getMapCanvasView().setInteractionEnabled(false);
    }

    /**
     * Builds a single-choice list of country prefixes sorted by name, with the model's current
     * country checked. Picking an entry stores its country code in the model; the prefix observer
     * from setUpPhonePrefix then rewrites the prefix label, the stored phone and its validation.
     */
    private Dialog createCountryPrefixDialog() {
        final List<CountryPrefix> prefixes =
                m_phoneHelper.getCountryNamePrefixListSortedByName(getContext());
        final String checkedItemCountryCode = m_model.getPhonePrefixCountryCode().getValue();

        return new HereAlertDialogBuilder(getActivity())
                .setTitle(R.string.rp_mobility_country_code_selector_dialog_title)
                .setSingleChoiceItems(new CountryPrefixAdapter(prefixes, checkedItemCountryCode),
                        (dialog, position) -> {
                            m_model.setPhonePrefixCountryCode(
                                    prefixes.get(position).getCountryCode());
                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.col_sign_in_cancel_button_text, null)
                .setPositiveButtonVisible(false).build();
    }

    /**
     * Copies every model value into a fresh TaxiParamsIntent, hands it back as RESULT_OK and pops
     * the state, detaching the observers first as the back path also does.
     */
    private void finishAndSendResult() {
        TaxiParamsIntent result = new TaxiParamsIntent();
        result.setName(m_model.getName().getValue());
        result.setPhone(m_model.getPhone().getValue());
        result.setPhonePrefixCountryCode(m_model.getPhonePrefixCountryCode().getValue());
        result.setPassengersCount(m_model.getPassengers().getValue());
        result.setSuitcasesCount(m_model.getSuitcases().getValue());
        result.setNotes(maybeEvaluateNote(m_model.getNotes().getValue()));
        // The analytics event reports the lengths of the name and phone from the incoming intent,
        // not the edited values.
        Analytics.log(MobilityAnalyticsEvent
                .eventPassengerEditDone(m_stateIntent.getName().length(),
                        m_stateIntent.getPhone().length()));
        setResult(Activity.RESULT_OK, result);
        removeModelObservers();
        popState();
    }

    /**
     * Detaches the model's observers so they no longer write the phone or validate once the user
     * leaves.
     */
    private void removeModelObservers() {
        m_model.getPhonePrefixCountryCode().removeObservers(getActivity());
        m_model.getPassengers().removeObservers(getActivity());
        m_model.getSuitcases().removeObservers(getActivity());
    }

    /**
     * Fills the phone field from a picked credential id. The id is parsed into a number; its
     * national part goes into the field as plain digits, and its country calling code is turned by
     * the helper into a country code for the prefix. For example, calling code 44 with national
     * number 2071234567 puts 2071234567 in the field and the country the helper maps 44 to in the
     * model. Setting the text fires the field's watcher, which stores prefix plus digits. An
     * unparsable id leaves field and model unchanged.
     */
    private void formatUserNumber(@Nullable String credentialId) {
        try {
            PhoneNumber parsedPhoneNumber = m_phoneHelper.parseNumber(credentialId);
            if (m_phoneField.getEditText() != null) {
                m_phoneField.getEditText().setText(String.format(Locale.getDefault(), "%d",
                        parsedPhoneNumber.getNationalNumber()));
                m_model.setPhonePrefixCountryCode(
                        m_phoneHelper.getCountryNameFromCountryCode(parsedPhoneNumber.getCountryCode()));
            }
        } catch (NumberParseException e) {
            // fail silently
        }
    }

    /**
     * The phone compared here is the full prefixed string from the model, so changing only the
     * prefix also forces verification.
     */
    private void handleConfirmAction(View view) {
        if (validFields()) {
            String verifiedPhoneNumber = TaxiParamsPersistentValueGroup.getInstance().Phone.get();
            String selectedPhoneNumber = m_model.getPhone().getValue();

            if (selectedPhoneNumber != null && selectedPhoneNumber.equals(verifiedPhoneNumber)
                    && MobilitySdkUtil.userVerified()) {
                finishAndSendResult();
            } else {
                // The verification dialog starts the SMS flow when dismissed; its result arrives
                // in onResult.
                showPhoneVerificationDialog();
            }
        } else {
            showAllFieldsValidationError(view);
        }
    }

    /**
     * Reports whether any SIM looks usable, which gates phone number retrieval. On Android O and
     * later each slot is checked for SIM_STATE_READY, stopping at the first match; older versions
     * treat a non-empty SIM operator as available. Without a TelephonyManager the answer is false.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private boolean isSimCardAvailable() {
        TelephonyManager telephonyManager = (TelephonyManager)
                getContext().getSystemService(Context.TELEPHONY_SERVICE);
        boolean isSimCardAvailable = false;

        if (telephonyManager != null) {
            if (OSVersionUtil.isAtLeastAndroidO()) {
                int slotCount = telephonyManager.getPhoneCount();

                // Go through each slot and check sim state
                for (int i = 0; i < slotCount; i++) {
                    if (telephonyManager.getSimState(i) == TelephonyManager.SIM_STATE_READY) {
                        isSimCardAvailable = true;
                        break;
                    }
                }
            } else {
                isSimCardAvailable = !TextUtils.isEmpty(telephonyManager.getSimOperator());
            }
        }

        return isSimCardAvailable;
    }

    /**
     * Returns the notes unchanged.
     */
    private String maybeEvaluateNote(String notes) {
        return notes;
    }

    private void openPrefixesList() {
        Dialog countryPrefixDialog = createCountryPrefixDialog();
        countryPrefixDialog.show();
    }

    /**
     * Makes a tap anywhere on the input layout act like a tap on its EditText: focus it, put the
     * cursor at the end so typing appends, and ask for the soft keyboard.
     */
    private void passClickToEditText(TextInputLayout textInputLayout) {
        final TextInputLayout inputLayout = textInputLayout;
        textInputLayout.setOnClickListener(v -> {
            EditText editText = inputLayout.getEditText();
            if (editText != null) {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                InputMethodManager imm =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void setUpConfirmButton(@NonNull View view) {
        HereTextView confirmButton = view.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(this::handleConfirmAction);
    }

    /**
     * A prefilled name is validated at once so an empty saved name shows its error immediately;
     * afterwards the name is revalidated on each edit and when focus leaves.
     */
    private void setUpNameField(@NonNull View view) {
        m_nameField = view.findViewById(R.id.rp_taxi_name_input_layout);
        passClickToEditText(m_nameField);
        if (m_nameField.getEditText() != null) {
            if (m_model.getName().getValue() != null) {
                m_nameField.getEditText().setText(m_model.getName().getValue());
                validateName(m_nameField);
            }
            m_nameField.getEditText().addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    validateName(m_nameField);
                    m_model.setName(s.toString());
                }
            });
            m_nameField.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    validateName(m_nameField);
                }
            });
        }
    }

    /**
     * Notes need no validation; edits are only mirrored into the model.
     */
    private void setUpNotes(@NonNull View view) {
        EditText notes = view.findViewById(R.id.rp_taxi_notes);
        if (m_model.getNotes().getValue() != null) {
            notes.setText(m_model.getNotes().getValue());
        }
        notes.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                m_model.setNotes(s.toString());
            }
        });
    }

    /**
     * Observers render each count and toggle its buttons: at the maximum plus is disabled, at the
     * minimum minus is disabled, and any value strictly between re-enables both. For example,
     * passengers going from 11 to 10 enable plus again. Taps only call the model's increment or
     * decrement methods.
     */
    private void setUpPassengersAndSuitcases(@NonNull View view) {
        TextView passengersValueTextView = view.findViewById(R.id.rp_taxi_passengers_count);
        View passengersPlusTextView = view.findViewById(R.id.rp_taxi_params_passengers_plus);
        View passengersMinusTextView = view.findViewById(R.id.rp_taxi_params_passengers_minus);

        TextView suitcasesValueTextView = view.findViewById(R.id.rp_taxi_suitcases_count);
        View suitcasesPlusTextView = view.findViewById(R.id.rp_taxi_params_suitcases_plus);
        View suitcasesMinusTextView = view.findViewById(R.id.rp_taxi_params_suitcases_minus);

        m_model.getPassengers().observe(getActivity(), passengers -> {
            passengersValueTextView.setText(String.valueOf(passengers));
            if (passengers == PASSENGERS_MAX) {
                passengersPlusTextView.setEnabled(false);
            } else if (passengers == PASSENGERS_MIN) {
                passengersMinusTextView.setEnabled(false);
            } else {
                passengersPlusTextView.setEnabled(true);
                passengersMinusTextView.setEnabled(true);
            }
        });
        m_model.getSuitcases().observe(getActivity(), suitcases -> {
            suitcasesValueTextView.setText(String.valueOf(suitcases));
            if (suitcases == SUITCASES_MAX) {
                suitcasesPlusTextView.setEnabled(false);
            } else if (suitcases == SUITCASES_MIN) {
                suitcasesMinusTextView.setEnabled(false);
            } else {
                suitcasesPlusTextView.setEnabled(true);
                suitcasesMinusTextView.setEnabled(true);
            }
        });

        passengersPlusTextView.setOnClickListener(v -> m_model.incrementPassengers());
        passengersMinusTextView.setOnClickListener(v -> m_model.decrementPassengers());

        suitcasesPlusTextView.setOnClickListener(v -> m_model.incrementSuitcases());
        suitcasesMinusTextView.setOnClickListener(v -> m_model.decrementSuitcases());
    }

    /**
     * Restores the saved phone and keeps the model's phone equal to the prefix label followed by
     * the typed digits.
     */
    private void setUpPhoneField(@NonNull View view) {
        m_phoneField = view.findViewById(R.id.rp_taxi_phone_input_layout);
        passClickToEditText(m_phoneField);
        String savedUserPhone = m_model.getPhone().getValue();
        String savedCountryCode = m_model.getPhonePrefixCountryCode().getValue();
        // Stays empty when no country code is saved, in which case the saved phone is shown whole.
        String savedUserPrefix = "";
        if (!TextUtils.isEmpty(savedCountryCode)) {
            savedUserPrefix = m_phoneHelper.getPrefixNumberFormattedFrom(savedCountryCode);
        }
        if (m_phoneField.getEditText() != null) {
            if (!TextUtils.isEmpty(savedUserPhone)) {
                if (!TextUtils.isEmpty(savedUserPrefix)) {
                    // The saved phone holds the formatted prefix followed by the local digits, so
                    // skipping the prefix's length leaves the local part; with a prefix of length
                    // 3, a saved phone of length 10 shows its last 7 characters.
                    m_phoneField.getEditText().setText(
                            savedUserPhone.substring(savedUserPrefix.length()));
                } else {
                    m_phoneField.getEditText().setText(savedUserPhone);
                }
            }
            // Validated even when empty so a missing phone shows its error from the start.
            validatePhoneNumber(m_phoneField);
            m_phoneField.getEditText().addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The prefix label is read on every edit, so the stored phone follows
                    // whichever prefix is current.
                    m_model.setPhone(m_phonePrefix.getText() + s.toString());
                    validatePhoneNumber(m_phoneField);
                }
            });

            m_phoneField.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                // Number retrieval is offered only when the field gains focus while empty and a
                // SIM is available.
                if (hasFocus && TextUtils.isEmpty(m_phoneField.getEditText().getText())
                        && isSimCardAvailable()) {
                    m_phoneNumberRetrieverHelper.start();
                } else if (!hasFocus) {
                    validatePhoneNumber(m_phoneField);
                }
            });
        }
    }

    /**
     * Must run before setUpPhoneField, which reads m_phonePrefix when building the stored phone.
     */
    private void setUpPhonePrefix(View view) {
        m_phonePrefix = view.findViewById(R.id.rp_taxi_phone_prefix_spinner);
        // The device locale's country is the fallback when the model has no country code; for
        // example, an empty model on a device with a French locale starts with FR.
        String currentDeviceCountry = Locale.getDefault().getCountry();
        String currentUserCountryCode = m_model.getPhonePrefixCountryCode().getValue();
        if (!TextUtils.isEmpty(currentUserCountryCode)) {
            currentDeviceCountry = currentUserCountryCode;
        }
        m_model.setPhonePrefixCountryCode(currentDeviceCountry);
        // Each country change rewrites the prefix label, rebuilds the stored phone from it and
        // revalidates. The phone field may not exist yet when this first fires, hence the null
        // checks here and in validatePhoneNumber.
        m_model.getPhonePrefixCountryCode().observe(getActivity(), countryCode -> {
            String countryPhonePrefix = m_phoneHelper.getPrefixNumberFormattedFrom(countryCode);
            m_phonePrefix.setText(countryPhonePrefix);
            if (m_phoneField != null && m_phoneField.getEditText() != null) {
                m_model.setPhone(m_phonePrefix.getText() + m_phoneField.getEditText().getText().toString());
            }
            validatePhoneNumber(m_phoneField);
        });
        m_phonePrefix.setOnClickListener(v -> openPrefixesList());
    }

    private void showAllFieldsValidationError(View view) {
        Snackbar.make(view, R.string.rp_mobility_taxi_params_invalid_fields, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * The positive button has no handler of its own; dismissing the dialog by any means starts SMS
     * verification for the model's current phone.
     */
    private void showPhoneVerificationDialog() {
        new HereAlertDialogBuilder(getContext())
                .setPositiveButton(R.string.rp_mobility_phone_verification_dialog_action, null)
                .setNegativeButtonVisible(false)
                .setTitle(R.string.rp_mobility_phone_verification_dialog_title)
                .setMessage(R.string.rp_mobility_phone_verification_dialog_message)
                .setOnDismissListener(dialog -> ((StatefulActivity) getActivity())
                        .startForResult(
                                new SmsVerificationIntent(m_model.getPhone().getValue()),
                                REQUEST_CODE_VERIFY_SMS)
                )
                .show();
    }

    /**
     * Runs both validators first so their error labels are current, then treats the form as valid
     * only when neither layout shows an error.
     */
    private boolean validFields() {
        validateName(m_nameField);
        validatePhoneNumber(m_phoneField);

        return m_nameField.getError() == null
                && m_phoneField.getError() == null;
    }

    /**
     * Whitespace-only names count as empty. The layout must have an EditText.
     */
    private void validateName(@NonNull TextInputLayout nameTextInputLayout) {
        String name = nameTextInputLayout.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            nameTextInputLayout.setErrorEnabled(true);
            nameTextInputLayout.setError(getString(R.string.rp_mobility_taxi_name_error_empty));
        } else {
            nameTextInputLayout.setError(null);
            nameTextInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * An empty field gets the empty-phone error. Otherwise the prefix plus digits go to the
     * helper, and its returned message becomes the error; an empty or null message clears it and
     * turns the error display off.
     */
    private void validatePhoneNumber(@Nullable TextInputLayout phoneTextInputLayout) {
        if (phoneTextInputLayout != null && phoneTextInputLayout.getEditText() != null) {
            Editable validatedPhone = phoneTextInputLayout.getEditText().getText();
            String prefixedPhoneNumber = m_phonePrefix.getText() + validatedPhone.toString();
            if (TextUtils.isEmpty(validatedPhone)) {
                phoneTextInputLayout.setErrorEnabled(true);
                phoneTextInputLayout.setError(getString(R.string.rp_mobility_taxi_phone_error_empty));
            } else {
                String error = m_phoneHelper.validateNumber(prefixedPhoneNumber, getResources());
                phoneTextInputLayout.setErrorEnabled(!TextUtils.isEmpty(error));
                phoneTextInputLayout.setError(error);
            }
        }

    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        return new SimpleTopBarController(
                m_activity, getString(R.string.rp_mobility_taxi_params_title));
    }

    /**
     * Observers are detached here as well, since leaving by back skips finishAndSendResult.
     */
    @Override
    public boolean onBackPressed() {
        removeModelObservers();
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_phoneNumberRetrieverHelper = new PhoneNumberRetrieverHelper(m_activity);
        m_phoneHelper = new PhoneHelper(getContext());
        // Order matters: the helpers and model must exist before the views are set up, and the
        // prefix is set up before the phone field that reads it.
        m_stateIntent = (TaxiParamsIntent) getStateIntent();
        m_model = TaxiParamsStateViewModel.from(m_stateIntent);
        View taxiParams = registerView(R.layout.taxi_params_view);
        setUpNameField(taxiParams);
        setUpPhonePrefix(taxiParams);
        setUpPhoneField(taxiParams);
        setUpPassengersAndSuitcases(taxiParams);
        setUpNotes(taxiParams);
        setUpConfirmButton(taxiParams);
        Analytics.log(MobilityAnalyticsEvent
                .eventPassengerEditView(m_stateIntent.getName().length(),
                        m_stateIntent.getPhone().length()));
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        // Phone picker results: on success with a credential, its id fills the phone field and the
        // result is consumed; on any other result code, the soft keyboard is toggled after 100 ms.
        if (requestCode == PHONE_PICKER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    if (credential != null && m_phoneField.getEditText() != null) {
                        formatUserNumber(credential.getId());
                        return true;
                    }
                }
            } else {
                new Handler().postDelayed(() -> {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }, 100);
            }
        } else if (requestCode == REQUEST_CODE_VERIFY_SMS) {
            // A successful verification only sets a flag; onShow returns the result once the state
            // is visible again. Anything unhandled falls through to the parent.
            if (resultCode == Activity.RESULT_OK) {
                m_isPhoneVerified = true;
                return true;
            }
        }
        return super.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onShow(@NonNull TransitionStyle transitionStyle,
            @Nullable Class<? extends ActivityState> previousStateClass) {
        super.onShow(transitionStyle, previousStateClass);
        // Clears the flag before finishing so the result is sent only once.
        if (m_isPhoneVerified) {
            m_isPhoneVerified = false;
            finishAndSendResult();
        }
    }

    @Override
    public void onStop() {
        // Stops any retrieval started from the phone field's focus listener.
        m_phoneNumberRetrieverHelper.stop();
        super.onStop();
    }
}
