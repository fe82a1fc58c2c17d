/*
 * Runs a map screen where the user picks recipients, a message and a duration, then sends a
 * location-sharing invite for either the current position or a place passed in the state intent.
 * onCreate inflates the drawer and wires the listeners; the picker dialogs write into the shared
 * inviteRequest, and onSendClicked validates it, creates a ticket through the wrapper and
 * registers this state and a shared failure listener for events. eventsOccurred leaves the state
 * once the ticket or a pending client-side invite reports back, and defers the pop and any share
 * intent to onShow while the activity is stopped. cleanUp, run on hide or when the waiting dialog
 * is cancelled, stops the timeout and unregisters this state. Failure notifications are posted and
 * cancelled through static helpers that share one tag and id.
 */
package com.here.app.states.briroto;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briroto.DurationPickerDialog;
import com.briroto.GTimerView;
import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.GArray;
import com.here.app.MainActivity;
import com.here.app.glympse.BrirotoWrapper;
import com.here.app.glympse.RecipientList;
import com.here.app.glympse.model.GlympseInvite;
import com.here.app.glympse.model.GlympseLocation;
import com.here.app.glympse.model.GlympseRecipient;
import com.here.app.glympse.dialogs.RecipientPickerDialog;
import com.here.app.glympse.dialogs.RecipientPickerDialog.RecipientSelectionMapper;
import com.here.components.location.AddressUtils;
import com.here.app.glympse.util.GlympseStats;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.LocationSharedEvent;
import com.here.components.analytics.AnalyticsEvent.SharedContent;
import com.here.components.core.BaseActivity;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntent;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereEditText;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.HereTextView;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.share.BrirotoSendingIntent;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.SimpleTopBarController;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.concurrent.TimeUnit;

/**
 * Settings view when sharing a place.
 */
public class BrirotoSendingState extends HereMapActivityState<HereMapOverlayView> implements GEventListener {

    /**
     * Also used as the notification tag, so showInviteFailedNotification and
     * cancelInviteFailedNotification refer to the same notification.
     */
    private static final String logTag = BrirotoSendingState.class.getCanonicalName();
    /**
     * Default duration in minutes: set in the constructor and restored by checkDurationTime while
     * the duration label is still empty.
     */
    private static final int MAX_BRIROTO_TIME = 15;

    /**
     * State matcher.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(BrirotoSendingState.class) {
        @Override
        public final void initialize() {
            // The matcher is built from this one action and the maps category.
            addActions(new String[]{"com.here.intent.action.SEND_BRIROTO"});
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the state; it only posts and removes timeoutRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Posted by showWaitingDialog with a 10000 ms delay and removed by cleanUp. A pop is not
     * performed while the activity is stopped; it is flagged instead and carried out by onShow.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (BaseActivity.LifeCycleState.STOPPED == m_activity.getLifeCycleState()) {
                pendingPop = true;
            } else {
                popState();
            }
        }
    };
    /**
     * Cancelling the waiting dialog only cleans up: the timeout is removed and a lone pending
     * invite may be expired, but the state stays on screen.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            cleanUp();
        }
    };

    /**
     * Share intent built by an invite event that arrived while the activity was stopped; onShow
     * starts it once and then clears it.
     */
    private Intent pendingShareIntent;
    /**
     * Set when a pop had to be postponed because the activity was stopped; consumed and reset by
     * onShow.
     */
    private boolean pendingPop;

    //Views
    private InputMethodManager inputMethodManager;
    private HereEditText messageEditText;
    private TextView recipientsTextView;
    private TextView durationTextView;
    private Button sendButton;
    private LinearLayout goingToLayout;
    private View goingToDivider;
    private TextView goingToText;

    //Stats and invites
    private GlympseStats brirotoStats = new GlympseStats();
    /**
     * The invite being built: the constructor, both pickers and the message box write into it, and
     * onSendClicked validates it and passes it to createTicket.
     */
    private GlympseInvite inviteRequest = new GlympseInvite();

    /**
     * True from send until the invite event when any recipient has an app address; it decides
     * whether a ticket event pops at once and whether cleanUp may expire the ticket.
     */
    private boolean awaitingInvites;
    /**
     * Read from the intent extra; when true no destination is attached and analytics reports the
     * current position as the source.
     */
    private boolean useCurrentPosition;
    /**
     * Ticket from the last successful send; cleanUp removes this state as its listener and clears
     * it.
     */
    private GTicket brirotoTicket;

    /**
     * Recipients selected callback.
     */
    protected RecipientPickerDialog.RecipientsChosenListener m_recipientsChosenListener =
            new RecipientPickerDialog.RecipientsChosenListener() {
        @Override
        public void onRecipientsChosen(RecipientList<GlympseRecipient> recipients) {
            // Stored first so validation, analytics and the next opening of the picker all see the
            // new list.
            inviteRequest.recipients = recipients;

            //Show each recipient by name, or by address if it has no name
            String recipientsText = TextUtils.join(", ",
                    recipients.map(new RecipientList.Mapper() {
                        @Override
                        public Object apply(Object item) {
                            GlympseRecipient recipient = (GlympseRecipient) item;
                            // A recipient with an empty name is shown by its address; the results
                            // are joined with ", ", for example two recipients give "name1,
                            // address2".
                            return TextUtils.isEmpty(recipient.name) ? recipient.address
                                    : recipient.name;
                        }
                    }));
            updateRecipientsText(recipientsText);
            // Re-checked after each recipient change, so Send is enabled only while every address
            // is valid and the duration is positive.
            updateSendButtonState();
        }
    };

    /**
     * Duration selected callback.
     */
    protected DurationPickerDialog.DurationChosenListener m_durationChosenListener =
            new DurationPickerDialog.DurationChosenListener() {
        @Override
        public void onDurationChosen(DurationPickerDialog dialog) {
            // toMinutes truncates, so 90,000 ms gives 1 minute and 59,999 ms gives 0, which makes
            // the invite invalid.
            inviteRequest.durationMinutes =
                    (int) TimeUnit.MILLISECONDS.toMinutes(dialog.durationMillis);

            String durationText;
            // Without a timer view the label becomes empty, and checkDurationTime then replaces
            // the picked minutes with the default at send time.
            if (dialog.timerView != null) {
                GTimerView timerView = dialog.timerView;
                GTimerView.DurationLabel parts =
                        new GTimerView.DurationLabel(timerView.getDuration());
                String hoursText = "";
                String minutesText = "";
                // For 1 hour 30 minutes the label is "1 <hour> 30 <minutes>"; for 0 hours 45
                // minutes it is "45 <minutes>". Singular units are used only for exactly 1.
                if (parts.hours > 0) {
                    int unitId = 1 == parts.hours ? R.string.live_briroto_timer_hour
                            : R.string.live_briroto_timer_hours;
                    hoursText = parts.hours + " " + timerView.getResources().getString(unitId);
                }
                if (parts.minutes > 0) {
                    int unitId = 1 == parts.minutes ? R.string.live_briroto_timer_minute
                            : R.string.live_briroto_timer_minutes;
                    minutesText = parts.minutes + " " + timerView.getResources().getString(unitId);
                    if (parts.hours > 0) {
                        // The separating space is added only when an hour part precedes the
                        // minutes.
                        minutesText = " ".concat(minutesText);
                    }
                }
                // With zero hours and zero minutes both parts stay empty, so the empty label makes
                // the send fall back to the default duration.
                durationText = hoursText.concat(minutesText);
            } else {
                durationText = "";
            }
            updateDurationText(durationText);
        }
    };

    /**
     * Constructs new object from passed in args.
     */
    public BrirotoSendingState(final MapStateActivity activity) {
        super(activity);
        // Lets the duration picker open at the default and lets a send without picking still carry
        // a positive duration.
        inviteRequest.durationMinutes = MAX_BRIROTO_TIME;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Used only by the focus listener to show or hide the soft keyboard.
        inputMethodManager = (InputMethodManager)getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The drawer is fixed to a non-scrolling layout that starts expanded.
        CardDrawer drawer = (CardDrawer) registerView(R.layout.briroto_settings_drawer);
        drawer.setScrollable(false);
        drawer.setState(DrawerState.EXPANDED);
        goingToText = (HereTextView)findViewById(R.id.briroto_settings_goingto_value);

        // The behavior listens to this state's transitions and lands the drawer in fullscreen.
        DrawerStateBehavior presenter = new DrawerStateBehavior(m_mapActivity, this);
        presenter.startListeningState();
        presenter.setDrawerLandingState(DrawerState.FULLSCREEN);
        presenter.setDrawer(drawer);

        messageEditText = (HereEditText)findViewById(R.id.briroto_settings_saying_value);
        recipientsTextView = (HereTextView)findViewById(R.id.briroto_settings_with_value);
        durationTextView = (HereTextView)findViewById(R.id.briroto_settings_for_value);
        sendButton = (HereButton)findViewById(R.id.briroto_settings_send);
        goingToDivider = findViewById(R.id.briroto_settings_goingto_divider);
        goingToLayout = (LinearLayout) findViewById(R.id.briroto_settings_goingto_layout);

        HerePlaceholderView placeholderView = (HerePlaceholderView)findViewById(R.id.briroto_ftu);
        toggleFtu(placeholderView);
        // Must run after the view lookups above, since the listeners use messageEditText and
        // goingToLayout directly.
        setListeners();
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {

        // The title is captured by the anonymous top bar and title action below.
        String title = getResources().getString(R.string.live_briroto_settings_state_title);
        return new SimpleTopBarController(m_activity, title) {

            @Override
            public void initView(@NonNull TopBarView topBarView) {
                super.initView(topBarView);

                TopBarView.TitleAction titleInfo = new TopBarView.TitleAction(title) {
                    @Override
                    public boolean isClickable() {
                        return true;
                    }

                    @Override
                    public void onClick() {
                        // Clearing focus also hides the keyboard through the focus listener set in
                        // setListeners.
                        if (messageEditText != null) {
                            messageEditText.clearFocus();
                        }
                    }
                };
                topBarView.setAction(titleInfo);
            }
        };
    }

    /**
     * Builds an HTML anchor, for example ("Terms", "u") gives <a href="u">Terms</a>, later parsed
     * by Html.fromHtml in toggleFtu.
     */
    private static String buildLink(final String string, final String link) {
        return String.format("<a href=\"%s\">%s</a>", link, string);
    }


    /**
     * Populate this place holder view with proper text..
     */
    protected void toggleFtu(HerePlaceholderView view) {
        GeneralPersistentValueGroup herePreferences = GeneralPersistentValueGroup.getInstance();
        // The persistent flag makes the intro placeholder visible only on the first creation of
        // this state.
        if (herePreferences.BrirotoFtuShown.get()) {
            view.setVisibility(View.GONE);
        } else {

            String subtitleText = getString(R.string.live_briroto_ftu_subtitle);
            final String appName = getString(R.string.briroto_name);

            final String appLink = getString(R.string.briroto_url);

            final String termsLabel = getString(R.string.live_briroto_ftu_subtitle_briroto_terms);
            final String termsLink = getString(R.string.briroto_terms_url);

            final String policyLabel =
                    getString(R.string.live_briroto_ftu_subtitle_briroto_privacy_policy);
            final String policyLink = getString(R.string.briroto_privacy_policy_url);

            // String.format fills the format specifiers of subtitleText in order with the app
            // link, the terms link and the policy link.
            String subtitle = String.format(subtitleText,
                    buildLink(appName, appLink),
                    buildLink(termsLabel, termsLink),
                    buildLink(policyLabel, policyLink));
            view.setSubtitleText(Html.fromHtml(subtitle));
            // The flag is set as soon as the text is shown, not when the user dismisses it, so
            // every later creation hides the placeholder.
            herePreferences.BrirotoFtuShown.set(true);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up listeners.
     */
    protected void setListeners() {
        findViewById(R.id.briroto_settings_with_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap while typing only drops focus and the keyboard; a second tap opens
                        // the picker.
                        if (messageEditText.hasFocus()) {
                            messageEditText.clearFocus();
                        } else {
                            RecipientPickerDialog dialog = new RecipientPickerDialog();
                            // The current recipients are mapped with a mapper bound to the dialog
                            // and handed to it, so inviteRequest.recipients must not be null here.
                            dialog.selectionMapper = inviteRequest.recipients.map(
                                    new RecipientSelectionMapper(dialog));
                            dialog.recipientsChosenListener = m_recipientsChosenListener;
                            // findOpenPicker looks the dialog up by this tag, so both places must
                            // use the same string.
                            dialog.show(getFragmentManager(), "recipient_picker");
                        }
                    }
                });
        findViewById(R.id.briroto_settings_for_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (messageEditText.hasFocus()) {
                            messageEditText.clearFocus();
                        } else {
                            DurationPickerDialog dialog = new DurationPickerDialog();
                            // Minutes are converted back to milliseconds, for example 15 gives
                            // 900,000 ms, so the picker opens at the current duration.
                            dialog.setDurationMs((int) TimeUnit.MINUTES.toMillis
                                    (inviteRequest.durationMinutes));
                            dialog.hoursEnabled = true;
                            dialog.updateDisplay();
                            dialog.listener = m_durationChosenListener;
                            dialog.updateDisplay();
                            // This tag is the second one findOpenPicker searches for.
                            dialog.show(getFragmentManager(), "time_picker");
                        }
                    }
                });
        findViewById(R.id.briroto_settings_send)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSendClicked();
                    }
                });
        findViewById(R.id.briroto_settings_saying_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageEditText.requestFocus();
                    }
                });

        // Shared by the non-input rows so that tapping them ends editing and hides the keyboard.
        View.OnClickListener clearFocusListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageEditText.clearFocus();
            }
        };

        goingToLayout.setOnClickListener(clearFocusListener);
        findViewById(R.id.briroto_settings_title).setOnClickListener(clearFocusListener);
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // This listener is the only place the keyboard is shown or hidden, so every
                // clearFocus call elsewhere also hides it.
                if (hasFocus) {
                    inputMethodManager.showSoftInput(messageEditText,
                            InputMethodManager.SHOW_IMPLICIT);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    @Override
    public void onShow(final TransitionStyle view, final Class<? extends ActivityState> previousState) {
        super.onShow(view, previousState);

        //Update text for selected address and check for current location
        StateIntent intent = getStateIntent();
        // Without a state intent the destination and useCurrentPosition keep the values they
        // already had.
        if (null != intent) {
            String name = intent.getExtras().getString(BrirotoSendingIntent.EXTRA_NAME);
            // Missing coordinates default to NaN and are stored into the location as they are.
            double lat = intent.getDoubleExtra(BrirotoSendingIntent.EXTRA_LATITUDE, Double.NaN);
            double lon = intent.getDoubleExtra(BrirotoSendingIntent.EXTRA_LONGITUDE, Double.NaN);
            useCurrentPosition = intent.getBooleanExtra(BrirotoSendingIntent
                    .EXTRA_PLACE_IS_CURRENT_LOCATION, false);
            // When sharing the current position, inviteRequest.location is left untouched here.
            if (!useCurrentPosition) {
                GlympseLocation location = new GlympseLocation();
                location.name = name;
                location.latitude = lat;
                location.longitude = lon;
                inviteRequest.location = location;
            }

            // The name is set even when the row is hidden below.
            goingToText.setText(name);

            int layoutVisibility = useCurrentPosition ? View.GONE : View.VISIBLE;
            goingToLayout.setVisibility(layoutVisibility);
            goingToDivider.setVisibility(layoutVisibility);
        }

        //Exit the state if an invite event or the timeout came while the activity was stopped
        if(pendingPop){
            // Reset before popping so a later onShow does not pop a second time.
            pendingPop = false;

            //Start send intent then pop state
            if(pendingShareIntent != null) {
                // The share intent is started before popState so the chosen app opens as this
                // state is left.
                getContext().startActivity(pendingShareIntent);
                pendingShareIntent = null;
            }

            popState();
        }
    }

    @Override
    public void onHide(final TransitionStyle view, final Class<? extends ActivityState> nextStateClass) {
        //Clean up resources
        cleanUp();

        // This also closes the waiting progress dialog shown by showWaitingDialog.
        m_activity.getDialogManager().dismissDialogs();

        // Picker fragments are dismissed separately so none outlives the state.
        DialogFragment dialog = findOpenPicker();
        if (null != dialog){
            dialog.dismiss();
        }

        super.onHide(view, nextStateClass);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open picker; the state handles back only when no picker is open.
        DialogFragment dialog = findOpenPicker();
        boolean handledBack;
        if (null != dialog) {
            dialog.dismiss();
            handledBack = true;
        } else {
            handledBack = super.onBackPressed();
        }
        return handledBack;

    }

    /**
     * Checks the recipient picker before the time picker and returns the first found; the tags
     * must match those used in setListeners.
     */
    private DialogFragment findOpenPicker() {
        FragmentManager manager = getFragmentManager();
        Fragment dialog = manager.findFragmentByTag("recipient_picker");
        if (null != dialog) {
            return (DialogFragment) dialog;
        }

        dialog = manager.findFragmentByTag("time_picker");
        if (null != dialog) {
            return (DialogFragment) dialog;
        }

        return null;
    }

    /**
     * Send invite clicked, send invites.
     */
    protected void onSendClicked() {
        //Update with message text and if duration text is empty, set the duration
        inviteRequest.message = getMessageText();
        checkDurationTime();

        //Check if invite is valid
        if (isInviteValid(inviteRequest)) {
            // Reset before the loop so a flag left over from an earlier send does not carry into
            // this one.
            awaitingInvites = false;

            //Check if any recipient is reached through another app and must wait for its invite
            for (GlympseRecipient recipient : inviteRequest.recipients) {
                // The |= keeps the flag true once any recipient matches, for example an email
                // recipient plus an app recipient gives true.
                awaitingInvites |= AddressUtils.isAppAddress(recipient.address);
            }

            //Register to listen to briroto events
            getBrirotoWrapper().briroto.addListener(this);

            //Create ticket
            if (awaitingInvites) {
                // This state is passed to createTicket only when an app invite is pending;
                // otherwise null is passed.
                brirotoTicket = getBrirotoWrapper().createTicket(inviteRequest, this);
            } else {
                brirotoTicket = getBrirotoWrapper().createTicket(inviteRequest, null);
            }

            if (null != brirotoTicket) {
                // A single failure listener is created lazily and then shared by every later
                // ticket.
                if (InviteFailureListener.instance == null) {
                    InviteFailureListener.instance = new InviteFailureListener(m_activity);
                }
                brirotoTicket.addListener(InviteFailureListener.instance);
                // Analytics are logged as soon as the ticket exists, before any delivery event.
                logBrirotoSent();

                //Show waiting dialog while app invites are pending
                if (awaitingInvites) {
                    showWaitingDialog();
                }
            } else {
                android.util.Log.w(logTag, "BrirotoSendState started in an invalid state, " +
                        "created ticket is null.");
            }
        }
    }

    /**
     * Shows a waiting dialog. Starts a timer to time out and go back to the last state if Briroto
     * doesn't come back in time. Cancelling the dialog cleans up.
     */
    protected void showWaitingDialog() {
        Context mContext = m_activity;
        // Cancelling this dialog runs cleanUp through cancelListener, while the posted timeout
        // pops the state if no invite event arrives first.
        m_activity.getDialogManager().showProgressDialog(mContext
                .getString(R.string.live_briroto_settings_sending_dialog_message), cancelListener);

        //Start timer timeout
        handler.postDelayed(timeoutRunnable, 10000L);
    }

    /**
     * Log briroto sharing.
     */
    protected void logBrirotoSent() {
        //Log briroto sent
        LocationSharedEvent.LocationSource source = useCurrentPosition
                ? LocationSharedEvent.LocationSource.CURRENTPOSITION
                : LocationSharedEvent.LocationSource.PDC;
        GlympseInvite invite = inviteRequest;
        LocationSharedEvent.ShareType shareType = LocationSharedEvent.ShareType.CUSTOM;
        RecipientList<GlympseRecipient> recipients = invite.recipients;

        //Count recipients by address kind
        GlympseStats.RecipientCounts counts = new GlympseStats.RecipientCounts(null);
        // Each recipient is counted once: an address that is neither a phone number nor an email
        // counts as app, otherwise as contact. Phone, email and app addresses give total 3,
        // contacts 2, apps 1; otherCount is not changed by this loop.
        for (GlympseRecipient recipient : recipients) {
            counts.total++;
            String address = recipient.address;
            if (!AddressUtils.isPhoneNumber(address) && !AddressUtils.isEmailAddress(address)) {
                counts.appCount++;
                continue;
            }
            counts.contactCount++;
        }

        // A destination exists only when onShow stored a place, that is when the current position
        // is not being shared.
        boolean hasDestination = invite.location != null;
        SharedContent content = hasDestination ? SharedContent.POSITIONANDDESTINATION
                : SharedContent.POSITION;
        LocationSharedEvent.DestinationType destinationType = hasDestination
                ? LocationSharedEvent.DestinationType.SEARCH
                : LocationSharedEvent.DestinationType.NODESTINATION;
        Analytics.log(new LocationSharedEvent(content, source, counts.total,
                invite.durationMinutes, counts.contactCount, counts.appCount, counts.otherCount,
                shareType, destinationType));
    }

    protected BrirotoWrapper getBrirotoWrapper() {
        // The wrapper is looked up through the activity on every call.
        return BrirotoWrapper.getInstance(m_activity);
    }

    /**
     * A valid Invite has at least one recipient, only valid addresses and a duration.
     */
    private static boolean isInviteValid(final GlympseInvite request) {
        // A null request is invalid.
        boolean valid = false;
        if (request != null) {
            RecipientList<GlympseRecipient> recipients = request.recipients;
            // A null or empty recipient list is invalid without checking addresses.
            boolean goodRecipients = recipients != null && !recipients.isEmpty();
            if (goodRecipients) {
                for (GlympseRecipient recipient : recipients) {
                    // Each address must be an email, a phone number or an app address; the first
                    // one that fails ends the loop.
                    boolean goodAddress = AddressUtils.isEmailAddress(recipient.address)
                            || AddressUtils.isPhoneNumber(recipient.address)
                            || AddressUtils.isAppAddress(recipient.address);
                    if (!goodAddress) {
                        goodRecipients = false;
                        break;
                    }
                }
            }
            // The duration must be positive, so a picked 0 minutes makes the invite invalid.
            valid = goodRecipients && request.durationMinutes > 0;
        }
        return valid;
    }

    protected String getMessageText() {
        // The text is sent as typed, including an empty message.
        return messageEditText.getText().toString();
    }

    /**
     * If this text is empty, then unselected, so use the default duration.
     */
    protected void checkDurationTime() {
        CharSequence time = durationTextView.getText();
        // An empty label means no usable duration was picked: the picker never returned, had no
        // timer view, or gave zero hours and minutes.
        boolean stillUnTouched = TextUtils.isEmpty(time);
        if (stillUnTouched) {
            inviteRequest.durationMinutes = MAX_BRIROTO_TIME;
        }
    }

    protected void updateSendButtonState() {
        // Only recipient changes call this here; the duration is checked again in onSendClicked.
        sendButton.setEnabled(isInviteValid(inviteRequest));
    }

    protected void updateRecipientsText(final String text) {
        recipientsTextView.setText(text);
    }

    protected void updateDurationText(final CharSequence text) {
        durationTextView.setText(text);
    }

    /**
     * Returns an invite that has not been completely sent yet, or null if there is none or if
     * ticket is null.
     */
    protected static GInvite getIncompleteInvite(final GTicket ticket) {
        // A null ticket or a null invite array gives null.
        GInvite returnInvite = null;
        if (ticket != null) {
            GArray<GInvite> invites = ticket.getInvites();
            if (invites != null) {
                for (GInvite invite : invites) {
                    //State 3 marks an invite that still has to be sent
                    if (3 == invite.getState()) {
                        // The first matching invite is returned.
                        returnInvite = invite;
                        break;
                    }
                }
            }
        }
        return returnInvite;
    }

    /**
     * Registered on the wrapper's briroto object in onSendClicked, and passed to createTicket when
     * app invites are pending. Each branch tests its own bit in detail; the two branches are
     * independent, so one call can run both.
     */
    @Override
    public void eventsOccurred(final GEventSink object, final int eventType, final int detail,
            final Object extra) {

        //Ticket event
        if (eventType == 1 && (0x20000 & detail) != 0) {
            //Unregister from briroto events
            getBrirotoWrapper().briroto.removeListener(this);

            //Show sending toast
            showSendingToast();

            //Pop if nothing else is being sent
            if (!awaitingInvites) {
                // With an app invite pending, leaving waits for the invite branch or the timeout.
                popState();
            }
        }

        //Invite event
        if (eventType == 4 && (detail & 0x1000) != 0) {
            GTicket ticket = (GTicket) extra;
            // Cleared before popping so cleanUp during the state change does not expire the
            // ticket.
            awaitingInvites = false;
            Intent sendIntent = null;

            t: {
            }
            GInvite invite = getIncompleteInvite(ticket);
            //Complete the invite on the client side and create its share intent
            if (invite != null) {
                // The invite is completed on the client side before its share intent is built.
                invite.completeClientSideSend(true);
                sendIntent = createShareIntent(invite);
            }

            // While the activity is stopped, neither the share activity nor the pop runs; both are
            // saved for onShow.
            if (BaseActivity.LifeCycleState.STOPPED == m_activity.getLifeCycleState()) {
                pendingShareIntent = sendIntent;
                pendingPop = true;
            } else {
                //Start intent
                if (sendIntent != null) {
                    getContext().startActivity(sendIntent);
                }

                popState();
            }
        }
    }

    protected void showSendingToast() {
        // Shown after a ticket event, whether or not the state pops afterwards.
        Toast.makeText(getContext(), R.string.live_briroto_sent_message, Toast.LENGTH_SHORT).show();
    }

    protected static Intent createShareIntent(final GInvite invite) {
        // A plain-text send intent that carries the invite's share text and starts in a new task.
        Intent shareIntent = new StateIntent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_TEXT, invite.getShareText());

        //If the invite's address names an app then use that app's package name
        String appId = invite.getAddress();
        String packageName = null;
        // "app::" is five characters, so "app::com.example.chat" gives the package
        // "com.example.chat"; any other address leaves the package null, and setPackage(null) sets
        // no package.
        if (!TextUtils.isEmpty(appId) && appId.startsWith("app::")) {
            packageName = appId.substring(5);
        }

        shareIntent.setPackage(packageName);
        return shareIntent;
    }

    /**
     * Clean up resources from timer and outstanding invites.
     */
    protected void cleanUp() {
        //Cancel timeout
        handler.removeCallbacks(timeoutRunnable);

        //Cancel any outstanding invites
        if (awaitingInvites) {
            //Set flag
            awaitingInvites = false;

            // The ticket is expired and deleted only when it holds exactly one invite and
            // findInviteByType(6) finds one; otherwise it is left as is.
            if (brirotoTicket != null
                    && brirotoTicket.getInvites().length() == 1
                    && brirotoTicket.findInviteByType(6) != null) {
                brirotoTicket.expire();
                brirotoTicket.delete();
            }
        }

        //Unregister from listening to briroto events
        getBrirotoWrapper().briroto.removeListener(this);
        // Only this state is removed from the ticket; the shared failure listener stays attached.
        if (brirotoTicket != null) {
            // The ticket listener is removed here as well as the listener on the briroto object.
            brirotoTicket.removeListener(this);
            brirotoTicket = null;
        }
    }

    /**
     * Displays a notification about a failed invite that leads to the
     * {@link BrirotoHistoryState}.
     */
    public static void showInviteFailedNotification(final Context context,
            final NotificationCompat.Builder builder, final NotificationManager notificationManager) {

        // Static so the failure listener can post it without a state instance.
        builder.setSmallIcon(R.drawable.notification_warning);
        builder.setContentTitle(context.getString(
                R.string.live_briroto_invite_failed_system_notification_title));
        builder.setContentText(context.getString(
                R.string.live_briroto_invite_failed_system_notification_text));
        builder.setAutoCancel(true);

        //Set up pending intent
        StateIntent intent = new StateIntent(context, MainActivity.class);
        // Tapping the notification opens the main activity aimed at the history state, with extra
        // state flag 1024 added.
        intent.setTargetState(BrirotoHistoryState.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addStateFlags(1024);

        // Request code 0 with FLAG_UPDATE_CURRENT means repeated failures reuse one PendingIntent
        // and update its extras.
        builder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT));

        //Build notification and display
        Notification notification = builder.getNotification();
        // A fixed tag and id mean a new failure replaces the previous notification instead of
        // adding another.
        notificationManager.notify(logTag, 280882, notification);
    }

    /**
     * Cancel the notification about failed invites.
     */
    public static void cancelInviteFailedNotification(final NotificationManager notificationManager) {
        // Uses the same tag and id as showInviteFailedNotification, so it removes that
        // notification.
        notificationManager.cancel(logTag, 280882);
    }

    /**
     * Shows a notification when an invite fails.
     */
    protected static final class InviteFailureListener implements GEventListener {

        /**
         * Shared by every ticket created in onSendClicked; it is never reset here, so its first
         * context is kept.
         */
        static InviteFailureListener instance;

        private final Context appContext;
        private final NotificationManager notificationManager;

        /*
         * Constructs a new object from passed in args.
         */
        InviteFailureListener(final Context appContext) {
            // Only the application context is kept, so the static instance does not hold the
            // activity.
            this.appContext = appContext.getApplicationContext();
            notificationManager = (NotificationManager)this.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @Override
        public void eventsOccurred(final GEventSink object, final int eventType, final int detail,
                final Object extra) {
            // Each event with this bit posts the notification through a fresh builder; other
            // events are ignored.
            if (eventType == 4 && (0x10000 & detail) != 0) {
                showInviteFailedNotification(appContext,
                        new NotificationCompat.Builder(appContext), notificationManager);
            }
        }
    }
}
