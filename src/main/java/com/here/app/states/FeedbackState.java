/*
 * Runs the feedback screen. It shows a score slider, a free-text field, an optional e-mail field
 * and a send button, plus rate and not-rate actions and two list items that open support and map
 * feedback pages in the in-app browser. onCreate inflates the layout and wires every view and
 * handler. onResume attaches the state's FeedbackListener to the presenter, reloads saved answers
 * from AppPersistentValueGroup and picks the page to show. onPause detaches the listener again,
 * and the presenter drives the UI only through that listener. npsViewSwitcher child 0 is the form,
 * child 1 the completed page and child 2 the sent page.
 */
package com.here.app.states;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.app.AppPersistentValueGroup;
import com.here.app.maps.R;
import com.here.app.states.browser.InAppBrowserState;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.ActionButtonGroup;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereCheckBox;
import com.here.components.widget.HereLinkMovementMethod;
import com.here.components.widget.HereSimpleListItem;
import com.here.components.widget.HereSlider;
import com.here.components.widget.HereTextView;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

import com.here.app.components.widget.UiStubData;
import com.here.components.account.HereAccountManager;
import com.here.components.backends.ServerConfig;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.ActionButtonGroupModelFactory;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TitleTopBarController;

import java.util.Locale;

/**
 * Shows NPS (net promoter score) feedback screen.
 */
public class FeedbackState extends HereMapActivityState<HereMapOverlayView> implements
        View.OnClickListener {

    /**
     * Matches intents that carry the maps category to this state.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(FeedbackState.class) {
        @Override
        public void initialize() {
            addCategories("com.here.intent.category.MAPS");
        }
    };
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.app_feedback_menu_title;
        }
    };

    /**
     * Bundle key for the slider progress. It is prefixed with the class name so it stays apart
     * from keys other states put in the same bundle.
     */
    public static final String UPDATE_PROGRESS_KEY = FeedbackState.class.getName()
            + ".updateProgress";

    /**
     * Bundle key for the index of the child shown in npsViewSwitcher.
     */
    public static final String DISPLAYED_CHILD_KEY = FeedbackState.class.getName()
            + ".displayedChild";

    /**
     * Typed as the empty FeedbackPresenter interface, but every use in this class casts it to
     * FeedbackPresenterImpl, so it must always hold that implementation.
     */
    public FeedbackPresenter presenter;
    public EditText feedbackEditText;
    public EditText emailEditText;
    public HereCheckBox emailCheckBox;
    public View rootView;
    public ActionButtonGroup actionButtons;
    public ViewFlipper npsViewSwitcher;
    public TextView npsTitleView;
    public ViewAnimator npsViewAnimator;
    public ViewFlipper npsActionsSwitcher;
    public View rateButton;
    public View notRateButton;
    public HereButton finishButton;
    public HereSlider progressSlider;
    public FrameLayout progressLayer;

    /**
     * Copied from FunnelingNpsWentToStore in onResume. When the sent page is showing, a true value
     * makes onShow pop the state.
     */
    public boolean pendingClose;
    /**
     * Lets showActions switch the animator to the text views only once. onCreate resets it to
     * false.
     */
    public boolean textViewsShown;
    /**
     * Tracks whether the e-mail field is visible, so the reveal and show helpers skip work when it
     * already is.
     */
    public boolean emailVisible;

    /**
     * The same activity passed to super. It is used for dialogs, strings, UI-thread posting and
     * popState.
     */
    public final StatefulActivity statefulActivity;

    /**
     * @param mapStateActivity the activity that hosts this state
     */
    public FeedbackState(@NonNull MapStateActivity mapStateActivity) {
        super(mapStateActivity);
        statefulActivity = mapStateActivity;
        // The presenter gets a new client here, but it has no listener until onResume attaches
        // one.
        presenter = new FeedbackPresenterImpl(new FeedbackClient());
    }

    @Override
    public void onClick(View v) {
        // Used by the finish button. A click while paused does nothing, because onPause clears the
        // listener.
        FeedbackPresenterImpl presenterImpl = (FeedbackPresenterImpl)presenter;
        if (presenterImpl.listener != null) {
            presenterImpl.listener.close();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflates the layout; each findViewById below depends on this call coming first.
        this.rootView = registerView(R.layout.feedback_state);

        this.npsTitleView = (TextView)findViewById(R.id.npsFeedbackListItem);
        this.feedbackEditText = (EditText)findViewById(R.id.npsFeedback);
        this.emailEditText = (EditText)findViewById(R.id.npsEmail);

        this.actionButtons = (ActionButtonGroup)findViewById(R.id.actionButtonGroup);
        this.finishButton = (HereButton)findViewById(R.id.feedbackNpsCompleteFinishButton);
        this.emailCheckBox = (HereCheckBox)findViewById(R.id.emailCheckBox);

        this.npsViewAnimator = (ViewAnimator)findViewById(R.id.npsViewanimator);
        this.progressSlider = (HereSlider)findViewById(R.id.npsProgress);
        this.npsViewSwitcher = (ViewFlipper)findViewById(R.id.npsViewSwitcher);
        this.notRateButton = findViewById(R.id.funneling_action_not_rate);
        this.rateButton = findViewById(R.id.funneling_action_rate);

        this.npsActionsSwitcher = (ViewFlipper)findViewById(R.id.npsActionsSwitcher);

        HereTextView recommendTextView = (HereTextView)findViewById(R.id.npsRecommendView);
        recommendTextView.setText(statefulActivity
                .getString(R.string.nps_andr_text_would_you_recommend));

        this.feedbackEditText.addTextChangedListener(new FeedbackTextWatcher(this));
        this.emailEditText.addTextChangedListener(new EmailTextWatcher(this));

        // The animator starts on the hidden-text-views child. showActions later moves it to the
        // visible one.
        this.textViewsShown = false;
        showViewAnimatorChild(R.id.npsViewanimatorHideTextviews, npsViewAnimator);
        // Starts with the e-mail field hidden. onResume reveals it again if the checkbox state was
        // saved as checked.
        resetEmailField();
        // The slide-in animation is set after the first child was chosen, so that first switch
        // happens without animation.
        npsViewAnimator.setInAnimation(AnimationUtils.loadAnimation(statefulActivity,
                R.anim.layout_slide_in_from_top));
        // Gives the initial focus to the root layout rather than to either input field.
        findViewById(R.id.feedbackRootLayout).requestFocus();

        String privacyUrl = "https://legal.mapvendor.example/privacy/app-privacy-supplement";
        String privacyLinkText = getString(R.string.nps_andr_text_privacy_linktext);
        // The base string is a format string. Its placeholder receives the link HTML, and
        // Html.fromHtml turns that into a clickable span that HereLinkMovementMethod handles.
        String privacyTextBase = getString(R.string.nps_andr_text_your_information_will_be_associated);
        String privacyTextLink = HereTextView.buildLinkHtml(privacyUrl, privacyLinkText);
        String privacyText = String.format(privacyTextBase, privacyTextLink);
        HereTextView privacyTextView =
                (HereTextView)findViewById(R.id.privacyTextWithLink);
        privacyTextView.setText(Html.fromHtml(privacyText));
        privacyTextView.setMovementMethod(HereLinkMovementMethod.getInstance());

        this.progressLayer = (FrameLayout)findViewById(R.id.npsProgressLayer);
        // The handler consumes every touch, so while the layer is visible touches do not reach the
        // views beneath it.
        this.progressLayer.setOnTouchListener(FeedbackState::performClickOnRelease);

        progressSlider.addListener(new ScoreSliderListener(this));
        finishButton.setOnClickListener(this);
        // The send button is built with a SendButtonListener bound to this state.
        actionButtons.setButtons(ActionButtonGroupModelFactory.create(this.m_activity,
                new SendButtonListener(this),
                R.string.nps_andr_button_send,
                R.drawable.ic_send_18)
        );

        // Not-rate only reports to the presenter. Rate reports to the presenter first and then
        // opens the store page.
        notRateButton.setOnClickListener(v -> ((FeedbackPresenterImpl)presenter).onNotRateClicked());

        rateButton.setOnClickListener(v -> {
            ((FeedbackPresenterImpl) presenter).onRateClicked();
            openAppStorePage(m_activity);
        });

        // Each list item icon is tinted with the theme foreground colour.
        setListItemIcon(R.id.npsFeedbackListItem, R.drawable.icon_feedback_nps);
        setListItemIcon(R.id.supportFeedbackListItem, R.drawable.icon_feedback_support);
        setListItemIcon(R.id.mapFeedbackListItem, R.drawable.icon_feedback_map);

        // This handler is for the support item, despite the variable name. It opens the support
        // page and logs the event only while a listener is attached.
        View mapFeedback = m_mapActivity.findViewById(R.id.supportFeedbackListItem);
        mapFeedback.setOnClickListener(view -> {
            FeedbackPresenter presenter = this.presenter;
            FeedbackPresenterImpl presenterImpl = (FeedbackPresenterImpl)presenter;
            if (presenterImpl.listener != null) {
                Uri url = Uri.parse("https://help.mapvendor.example/support/home");
                openInBrowser(FeedbackState.this, url);
                Analytics.log(new AnalyticsEvent.SupportFeedback());
            }
        });

        mapFeedback = m_mapActivity.findViewById(R.id.mapFeedbackListItem);
        mapFeedback.setOnClickListener(view -> {
            FeedbackPresenter presenter = this.presenter;
            // The map centre and zoom are read before the listener check. The zoom is rounded to a
            // whole number, so for example 14.6 becomes "15".
            GeoCoordinate mapCenter = mapCanvasView.getMap().getCenter();
            String zoomLevel = String.valueOf(
                    Math.round(mapCanvasView.getMap().getZoomLevel()));
            FeedbackPresenterImpl presenterImpl = (FeedbackPresenterImpl)presenter;
            if (presenterImpl.listener != null) {
                String mapCenterCoord = "";
                // The coordinate stays empty when the centre is null or invalid. An empty value
                // also sets the analytics flag to false.
                if (mapCenter != null && mapCenter.isValid()) {
                    // Locale.US keeps '.' as the decimal mark, and %f prints six decimals, so
                    // 52.5, 13.4 becomes "52.500000,13.400000".
                    mapCenterCoord = String.format(Locale.US, "%f,%f",
                            mapCenter.getLatitude(), mapCenter.getLongitude());
                }
                // Any server config other than PRODUCTION adds the "stg." host prefix.
                String urlInfix =
                        Servers.INSTANCE.m_serverConfig == ServerConfig.PRODUCTION ? "" : "stg.";
                // appendQueryParameter encodes each value. The locale parameter is Locale.toString
                // output such as "en_US".
                Uri url = Uri.parse("https://" + urlInfix
                        + "mapfeedback.mapvendor.example/index.html?")
                        .buildUpon()
                        .appendQueryParameter("appId", "YOUR_APP_ID")
                        .appendQueryParameter("coord", mapCenterCoord)
                        .appendQueryParameter("zoomLevel", zoomLevel)
                        .appendQueryParameter("inputDevice", "touch")
                        .appendQueryParameter("locale", Locale.getDefault().toString())
                        .build();
                openInBrowser(FeedbackState.this, url);
                Analytics.log(new AnalyticsEvent.MapFeedback(!TextUtils.isEmpty(mapCenterCoord), "Feedback"));
            }
        });

        // The success message is formatted with the app name and used on both the completed page
        // and the next-feedback page.
        String sendSuccessful = String.format(getString(R.string
                        .nps_andr_dialog_send_successful_msg),
                getString(R.string.app_name));

        ((TextView)findViewById(R.id.feedbackNpsCompleteNext)).setText(sendSuccessful);
        ((TextView)findViewById(R.id.npsNextFeedback)).setText(sendSuccessful);

        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        HereAlertDialogBuilder builder;

        switch (id) {
            case 32773:
                builder = new HereAlertDialogBuilder(statefulActivity);
                builder.setMessage(R.string.nps_andr_dialog_not_valid_email);
                builder.setPositiveButton(android.R.string.cancel, null);
                builder.setCancelable(false);
                break;
            case 32772:
                // The network dialog depends on the cause. If the device is offline, the button
                // opens settings. If the app's online setting is off, the button turns
                // AllowOnlineConnection on asynchronously. Otherwise a no-network message shows
                // with buttons that only dismiss it.
                if (!NetworkManager.getInstance().isConnected()) {
                    builder = new DeviceOfflineDialogBuilder(statefulActivity);
                    builder.setMessage(R.string.nps_andr_dialog_no_network);
                    builder.setPositiveButton(R.string.comp_confirmation_dialog_settings,
                            (DialogInterface.OnClickListener)(dialog, which) ->
                                    DeviceOfflineDialogBuilder.startSettings(statefulActivity));
                    builder.setCancelable(false);
                } else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
                    builder = new AppOfflineDialogBuilder(statefulActivity);
                    builder.setPositiveButton(R.string.comp_app_dialog_go_online,
                            (DialogInterface.OnClickListener)(dialog, which) ->
                                    GeneralPersistentValueGroup.getInstance()
                                            .AllowOnlineConnection.setAsync(true));
                    builder.setMessage(R.string.nps_andr_dialog_app_offline);
                } else {
                    builder = new HereAlertDialogBuilder(statefulActivity);

                    builder.setMessage(R.string.nps_andr_dialog_no_network);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setCancelable(false);
                }
                break;

            default:
                throw new IllegalStateException("No such dialog id: " + id);
        }

        return builder.createDialog();
    }

    @Override
    public void onHide(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> visibleChild) {
        super.onHide(host, visibleChild);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        FeedbackPresenterImpl presenterImpl = (FeedbackPresenterImpl)presenter;
        presenterImpl.listener = null;
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle inState) {
        super.onRestoreInstanceState(inState);

        Bundle bundle = inState.getBundle();

        if (bundle.containsKey(UPDATE_PROGRESS_KEY)) {
            int progress = bundle.getInt(UPDATE_PROGRESS_KEY);
            this.progressSlider.setProgress(progress);
        }

        if (bundle.containsKey(DISPLAYED_CHILD_KEY)) {
            int displayedChild = bundle.getInt(DISPLAYED_CHILD_KEY);
            this.npsViewSwitcher.setDisplayedChild(displayedChild);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FeedbackPresenter presenter = this.presenter;
        // This is the listener field declared further down, already set when the object was built.
        FeedbackListener listener = this.listener;
        // Read before this method changes any switcher, so it reflects the page shown on entry.
        boolean sentFeedbackShown = isSentFeedbackShown();

        FeedbackPresenterImpl presenterImpl = (FeedbackPresenterImpl)presenter;

        presenterImpl.listener = listener;
        // A rating of -1 means no score was saved. animateProgressTo then ignores it, and the
        // action buttons stay hidden.
        int sliderProgress = AppPersistentValueGroup.getInstance().NpsRating.get();
        String foundEmail = AppPersistentValueGroup.getInstance().NpsEmail.get();
        if (foundEmail == null || foundEmail.isEmpty()) {
            // fall back to the e-mail of the account when none was stored
            foundEmail = HereAccountManager.getUserEmail();
        }
        boolean isPendingClose = AppPersistentValueGroup.getInstance().FunnelingNpsWentToStore.get();
        boolean emailCheckBoxChecked = AppPersistentValueGroup.getInstance().NpsEmailChecked.get();
        String editText = AppPersistentValueGroup.getInstance().NpsFeedback.get();

        animateProgressTo(FeedbackState.this, sliderProgress);
        if (emailCheckBoxChecked) {
            emailCheckBox.setChecked(true);
            revealEmailField();
        }
        // This listener is attached after the saved checked state was applied, so that restore
        // does not run it. It shows or hides the field only while a listener is attached, but it
        // always saves the new value.
        emailCheckBox.setOnCheckedChangeListener((button, checked) -> {
            FeedbackListener currentListener = ((FeedbackPresenterImpl)this.presenter).listener;
            if (currentListener != null) {
                if (checked) {
                    showEmailField(FeedbackState.this);
                } else {
                    hideEmailField(FeedbackState.this);
                }
            }
            AppPersistentValueGroup.getInstance().NpsEmailChecked.setAsync(checked);
        });

        getActionButtons(FeedbackState.this)
                .setVisibility(sliderProgress != -1 ? View.VISIBLE : View.GONE);
        pendingClose = isPendingClose;
        setTextOrClear(getEmailEditText(FeedbackState.this), foundEmail);
        setTextOrClear(getFeedbackEditText(FeedbackState.this), editText);
        // A result of zero or more selects the next-feedback branch; for example 5 hours gives 24
        // - 5 = 19. A negative result resets the title and both switchers to child 0.
        int lastNpsFeedbackTime = presenterImpl.getHoursSinceLastFeedback();
        boolean npsEnabled = lastNpsFeedbackTime >= 0;
        if (sentFeedbackShown) {
            // If the user went to the store, the state closes. Otherwise the sent page is shown
            // again.
            if (isPendingClose) {
                listener.close();
            } else {
                listener.showFeedbackSent();
            }
        } else {
            if (npsEnabled) {
                listener.showNextFeedbackTime(24 - lastNpsFeedbackTime);
            } else {
                npsTitleView.setText(R.string.app_nps_title);
                npsViewSwitcher.setDisplayedChild(0);
                npsActionsSwitcher.setDisplayedChild(0);
            }
        }

        // Saves the result of the hours check as the NpsDone flag.
        AppPersistentValueGroup.getInstance().NpsDone.setAsync(npsEnabled);

        // A saved score also shows the actions and text views through the listener.
        if (sliderProgress != -1) {
            listener.showActions();
        }

        // Turns off the side menu container, if there is one, while this state is resumed.
        if (sideMenuContainer != null) {
            sideMenuContainer.setEnabled(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle outState) {
        super.onSaveInstanceState(outState);

        Bundle bundle = outState.getBundle();

        bundle.putInt(UPDATE_PROGRESS_KEY, progressSlider.getProgress());
        bundle.putInt(DISPLAYED_CHILD_KEY, npsViewSwitcher.getDisplayedChild());
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> visibleChild) {
        super.onShow(host, visibleChild);
        if (isSentFeedbackShown() && pendingClose) {
            m_activity.popState();
        } else {
            this.rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the in-app browser state for the URI through the map activity.
     */
    public static void openInBrowser(FeedbackState mpState, Uri uri) {
        mpState.m_mapActivity.start(InAppBrowserState.getLaunchingIntent(
                mpState.m_mapActivity, uri));
    }

    /**
     * Callers in this file pass hour counts. A value above 1 uses the formatted string, so 19
     * gives the text for 19; a value of 1 or less uses the fixed one-hour string.
     */
    public final void setNextFeedbackTimeText(int mDays, int npsNextFeedbackId) {
        TextView nextFeedbackTimeTextView = (TextView)findViewById(npsNextFeedbackId);

        String npsNextFeedbackTimeText = mDays > 1 ? String.format(
                getString(R.string.nps_andr_next_feedback_time), mDays) :
                getString(R.string.nps_andr_next_feedback_time_1h);
        nextFeedbackTimeTextView.setText(npsNextFeedbackTimeText);
    }

    public final void setListItemIcon(int viewId, int drawableId) {
        StatefulActivity mainActivity = m_mapActivity;
        HereSimpleListItem mapListItem =
                (HereSimpleListItem)mainActivity.findViewById(viewId);

        // mutate() keeps the tint from changing other users of the same drawable. SRC_IN replaces
        // the icon's colours with the theme colour and keeps its alpha.
        Drawable drawable = m_activity.getDrawable(drawableId)
                .mutate();
        drawable.setColorFilter(ThemeUtils.getColor(m_activity, R.attr.colorForeground5),
                PorterDuff.Mode.SRC_IN);

        mapListItem.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
    }

    /**
     * Returns true for every event, so all touches are consumed. Only ACTION_UP turns into a
     * click.
     */
    public static boolean performClickOnRelease(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }

    public static ActionButtonGroup getActionButtons(FeedbackState mpState) {
        return mpState.actionButtons;
    }

    public static void animateProgressTo(FeedbackState mpState, int progress) {
        mpState.animateProgressTo(progress);
    }

    public static void setTextOrClear(FeedbackState mpState, EditText editText, String text) {
        mpState.setTextOrClear(editText, text);
    }

    public static EditText getEmailEditText(FeedbackState mpState) {
        return mpState.emailEditText;
    }

    public static EditText getFeedbackEditText(FeedbackState mpState) {
        return mpState.feedbackEditText;
    }

    public static StatefulActivity getStateActivity(FeedbackState mpState) {
        return mpState.m_activity;
    }

    /**
     * Fills in the next-time text on the completed page and then switches to it (child 1).
     */
    public static void showNpsCompleteNextTime(FeedbackState mpState, int days) {
        mpState.setNextFeedbackTimeText(days, R.id.feedbackNpsCompleteNextTime);
        mpState.npsViewSwitcher.setDisplayedChild(1);
    }

    /**
     * Posts the change to the UI thread, so it can be called from other threads.
     */
    public static void setProgressLayerVisibleOnUi(FeedbackState mpState,
            boolean isVisible) {
        mpState.statefulActivity.runOnUiThread(() -> mpState.setProgressLayerVisible(isVisible));
    }

    /**
     * @param index score value to animate to, only valid values are handled
     */
    public final void animateProgressTo(int index) {
        // Negative values, such as the -1 "no score" rating, are ignored. Valid values jump to the
        // position with no animation.
        if (index >= 0) {
            this.progressSlider.updateProgress(index, TransitionStyle.INSTANT);
        }
    }

    /**
     * Converts a child's view id to its index. If the id is not a child, indexOfChild gives -1,
     * which ViewAnimator shows as the last child.
     */
    public final void showViewAnimatorChild(int childId, ViewAnimator viewAnimator) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(findViewById(
                childId)));
    }

    /**
     * Static form of revealEmailField for callers that hold the state.
     */
    public static void showEmailField(FeedbackState mFeedbackState) {
        if (!mFeedbackState.emailVisible) {
            mFeedbackState.emailEditText.setVisibility(View.VISIBLE);
            mFeedbackState.emailVisible = true;
        }
    }

    /**
     * Static form of resetEmailField.
     */
    public static void hideEmailField(FeedbackState mFeedbackState) {
        mFeedbackState.emailVisible = false;
        mFeedbackState.emailEditText.setVisibility(View.GONE);
    }

    /**
     * Tries the store app's market URI first. If no activity handles it, the web store page is
     * opened instead.
     */
    public final void openAppStorePage(@NonNull Context context) {
        String appPackageName = context.getPackageName();
        try {
            Intent anIntent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse(
                    "market://details?id=" + appPackageName));
            context.startActivity(anIntent);
        } catch (ActivityNotFoundException e) {
            Intent anIntent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(anIntent);
        }
    }

    /**
     * A non-null value is set with the cursor at its end; null clears the field.
     */
    public final void setTextOrClear(EditText editText, String foundEmail) {
        if (foundEmail != null) {
            editText.setText(foundEmail);
            editText.setSelection(foundEmail.length());
        } else {
            editText.setText("");
        }
    }

    public void setProgressLayerVisible(boolean isVisible) {
        this.progressLayer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController() {
        // The top bar shows the feedback menu title.
        String name = getString(R.string.app_feedback_menu_title);
        return new TitleTopBarController(name);
    }

    /**
     * Callbacks through which the presenter updates this screen.
     */
    public interface FeedbackListener {
        void close();

        void showActions();

        void showFeedbackSent();

        void showNextFeedbackTime(int hours);

        void showDialog(@NonNull FeedbackPresenterImpl.DialogType dialogType);

        void showFeedbackCompleted(int hours);
    }

    public FeedbackListener listener = new FeedbackListener() {
        @Override
        public void close() {
            statefulActivity.popState();
        }

        @Override
        public void showActions() {
            // The action buttons are shown on every call, but the text views are revealed only the
            // first time.
            getActionButtons(FeedbackState.this).setVisibility(View.VISIBLE);
            if (!textViewsShown) {
                npsViewAnimator.setVisibility(View.VISIBLE);
                showViewAnimatorChild(
                        R.id.npsViewanimatorShowTextviews, npsViewAnimator);
                textViewsShown = true;
            }
        }

        @Override
        public void showFeedbackSent() {
            // Child 2 is the sent page; isSentFeedbackShown checks for this index.
            npsViewSwitcher.setDisplayedChild(2);
        }

        @Override
        public void showNextFeedbackTime(int foundEmail) {
            npsTitleView.setText(R.string.app_nps_menu_item);
            setNextFeedbackTimeText(
                    foundEmail, R.id.npsNextFeedbackTime);
            if (isSentFeedbackShown()) {
                npsViewSwitcher.setDisplayedChild(0);
                actionButtons.setVisibility(View.GONE);
            }
            npsActionsSwitcher.setDisplayedChild(1);
        }

        @Override
        public void showDialog(@NonNull FeedbackPresenterImpl.DialogType verificationPending) {
            switch (verificationPending) {
                case DIALOG_NETWORK:
                    m_activity.showDialog(32772);
                    break;
                case DIALOG_INVALID_EMAIL:
                    m_activity.showDialog(32773);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void showFeedbackCompleted(int editText) {
            // Shows the completed page with the given hours.
            showNpsCompleteNextTime(FeedbackState.this, editText);
        }
    };

    /**
     * Empty type; the only implementation used here is FeedbackPresenterImpl.
     */
    public interface FeedbackPresenter {
    }

    @VisibleForTesting
    public boolean isSentFeedbackShown() {
        return this.npsViewSwitcher.getDisplayedChild() == 2;
    }

    /**
     * Shows the e-mail field once; it does nothing if the field is already visible.
     */
    public final void revealEmailField() {
        if (!emailVisible) {
            this.emailEditText.setVisibility(View.VISIBLE);
            emailVisible = true;
        }
    }

    /**
     * Hides the e-mail input field.
     */
    public final void resetEmailField() {
        emailVisible = false;
        this.emailEditText.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        FeedbackPresenter presenter = this.presenter;
        boolean sentFeedbackShown = isSentFeedbackShown();

        ((FeedbackPresenterImpl)presenter).onBackPressed(sentFeedbackShown);
        return false;
    }
}
