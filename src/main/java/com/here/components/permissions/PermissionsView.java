/*
 * Shows the permission flow as a full-size overlay whose screens a presenter drives through the
 * contract methods, and passes every button click back to that presenter. The constructor must
 * inflate the layout before binding views, and bind views before wiring listeners and animations,
 * since those steps use the bound fields. Each show method fills in a screen's content and then
 * switches the ViewFlipper to the child whose index equals the screen's enum ordinal, while the
 * empty screen hides the whole view. The shared flag m_isWaitingForUserAction is set while a
 * screen awaits input and cleared by button clicks or by a finished request.
 */
package com.here.components.permissions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.here.components.utils.HereTextUtils;
import com.here.maps.components.R;
import com.here.utils.SysUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * User interface implementation of the permissions use cases.
 */
public abstract class PermissionsView extends FrameLayout implements PermissionsContract.View {

    /**
     * Length of each ViewFlipper fade; hiding the overlay uses twice this, 500 ms.
     */
    public static final long ALPHA_ANIMATION_DURATION_MS = 250;
    /**
     * Length of each half of the icon flip, so a full flip takes 700 ms.
     */
    public static final long FLIP_ANIMATION_STEP_DURATION_MS = 350;

    /**
     * Themed by the style passed to the constructor, and reused for the per-permission buttons so
     * they get the same theme.
     */
    @NonNull
    public final LayoutInflater m_inflater;

    public ViewFlipper m_viewFlipper;

    public ImageView m_explanationIcon;
    public TextView m_explanationTitle;
    public TextView m_explanationSubtitle;
    public LinearLayout m_explanationButtons;
    public Button m_gotIt;

    public Button m_permanentDeclinedSettings;
    public TextView m_permanentDeclinedText;

    /**
     * Receives every click from this view's buttons.
     */
    @NonNull
    public PermissionsContract.Presenter m_permissionsPresenter;
    /**
     * Starts as EMPTY_SCREEN to match the GONE visibility set in the constructor, so the first
     * request for an empty screen is a no-op.
     */
    @NonNull
    public PermissionsView.PermissionScreen m_currentScreen = PermissionScreen.EMPTY_SCREEN;
    /**
     * True from the moment a screen or request awaits the user until a button is clicked or the
     * request finishes; isShowingAnyScreen reports this flag, not the visibility.
     */
    public boolean m_isWaitingForUserAction;

    public PermissionsView(@NonNull Context context, @StyleRes int styleId,
            @NonNull PermissionsContract.Presenter presenter) {
        super(context);

        m_permissionsPresenter = presenter;
        m_inflater = getInflater(context, styleId);
        m_inflater.inflate(R.layout.permissions_view, this);
        // Hidden until a show method selects a non-empty screen.
        setVisibility(View.GONE);

        bindViews();
        bindListeners();
        setupAnimations();
    }

    private void animatePermissionIcon(@NonNull final Permission permission) {
        // Turns the icon edge-on over 350 ms so the image swap is not seen, then turns it back
        // over another 350 ms.
        m_explanationIcon.animate()
                .rotationY(-90)
                .setDuration(FLIP_ANIMATION_STEP_DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Detaches this one-shot listener from the finished animator before the
                        // second turn starts.
                        animation.removeListener(this);
                        m_explanationIcon.setImageResource(getPermissionIcon(permission));
                        // The animator keeps its listener: without clearing it, the end of
                        // this turn would start the flip again, endlessly.
                        m_explanationIcon.animate()
                                .rotationY(0)
                                .setDuration(FLIP_ANIMATION_STEP_DURATION_MS)
                                .setListener(null)
                                .start();
                    }
                }).start();
    }

    private void bindListeners() {
        m_permanentDeclinedSettings.setOnClickListener(v -> {
            m_isWaitingForUserAction = false;
            m_permissionsPresenter.onSettingsClicked();
        });
    }

    private void bindViews() {
        m_viewFlipper = findViewById(R.id.permissionViewFlipper);

        final ViewGroup detailedExplanationLayout =
                findViewById(R.id.permissionDetailedExplanationLayout);

        m_explanationIcon = detailedExplanationLayout.findViewById(R.id.permissionIcon);
        m_explanationTitle = detailedExplanationLayout.findViewById(R.id.permissionTitle);
        m_explanationSubtitle = detailedExplanationLayout.findViewById(R.id.permissionSubTitle);
        m_gotIt = detailedExplanationLayout.findViewById(R.id.permissionGotIt);

        m_explanationButtons = findViewById(R.id.permissionExplanationButtons);

        m_permanentDeclinedSettings = findViewById(R.id.permissionPermanentDeclinedSettings);
        m_permanentDeclinedText = findViewById(R.id.permissionPermanentDeclinedSubtitle);
    }

    private View createPermissionEntry(@NonNull final Permission permission) {
        // Inflated with the container as parent only for layout parameters; showExplanation adds
        // the returned view itself.
        final TextView entryButton = (TextView) m_inflater
                .inflate(R.layout.permissions_view_button, m_explanationButtons, false);
        entryButton.setText(getPermissionButtonTitle(permission));

        entryButton.setOnClickListener(
                (View v) -> {
                    // A click asks about this single permission only, wrapped in a one-element
                    // list.
                    ArrayList<Permission> permissions = new ArrayList<>();
                    permissions.add(permission);

                    m_permissionsPresenter.onPermissionExplanationClicked(permissions);
                }
        );
        return entryButton;
    }

    /**
     * Joins display names with the separator between them, e.g. LOCATION and RECORD_AUDIO with ",
     * " give "<location name>, <microphone name>"; an empty list gives "".
     */
    @NonNull
    private String createPermissionsString(@NonNull List<Permission> permissions,
                                           @NonNull String separator) {
        Stream<Permission> permissionStream = Stream.of(permissions);
        Function<Permission, String> toName = this::getPermissionName;
        Iterator<? extends String> permissionNames = permissionStream.map(toName).iterator();

        StringBuilder result = new StringBuilder();
        while (permissionNames.hasNext()) {
            CharSequence elementName = permissionNames.next();
            // The separator is added only once something has been written, so none leads the
            // result.
            if (result.length() > 0) {
                result.append(separator);
            } else {
                result.append("");
            }
            result.append(elementName);
        }
        return result.length() == 0 ? "" : result.append("").toString();
    }

    @NonNull
    private LayoutInflater getInflater(@NonNull Context context, @StyleRes int styleId) {
        LayoutInflater inflater;
        // A non-zero style wraps the application context in that theme; zero keeps the caller's
        // context and its theme.
        if (styleId != 0) {
            ContextThemeWrapper contextWrapper =
                    new ContextThemeWrapper(context.getApplicationContext(), styleId);
            inflater = (LayoutInflater) contextWrapper
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } else {
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    private String getPermissionButtonTitle(@NonNull final Permission permission) {
        String title;
        // Java still matches the explicit cases even though default is listed first; default
        // covers any other enum constant.
        switch (permission) {
            default:
                title = "Permission";
                break;
            case LOCATION:
                title = getResources().getString(R.string.comp_permissions_explainlocation_button);
                break;
            case RECORD_AUDIO:
                title = getResources().
                        getString(R.string.comp_permissions_explainmicrophone_button);
                break;
            case PHONE:
                title = "Phone";
                break;
        }
        return title;
    }

    @NonNull
    private String getPermissionExplanationSubTitle(@NonNull final Permission permission) {
        String subTitle;
        switch (permission) {
            default:
                subTitle = "HERE WeGo needs this permission to run smoothly.";
                break;
            case LOCATION:
                subTitle = getResources().getString(R.string.comp_permissions_explainlocation_text);
                break;
            case RECORD_AUDIO:
                subTitle =
                        getResources().getString(R.string.comp_permissions_explainmicrophone_text);
                break;
            case PHONE:
                subTitle = "[DEVELOPMENT] Phone permission required for debugging purposes.";
                break;
        }
        return subTitle;
    }

    @NonNull
    private String getPermissionExplanationTitle(@NonNull final Permission permission) {
        String title;
        switch (permission) {
            default:
                title = Arrays.toString(permission.getSystemPermissions());
                break;
            case LOCATION:
                title = getResources().getString(R.string.comp_permissions_explainlocation_title);
                break;
            case RECORD_AUDIO:
                title = getResources().
                        getString(R.string.comp_permissions_explainmicrophone_title);
                break;
            case PHONE:
                title = "HERE WeGo needs phone permission";
                break;
        }
        return title;
    }

    @DrawableRes
    private int getPermissionIcon(@NonNull final Permission permission) {
        @DrawableRes int icon;
        switch (permission) {
            // PHONE falls through to share the default icon.
            default:
            case PHONE:
                icon = R.drawable.maneuver_icon_46;
                break;
            case LOCATION:
                icon = R.drawable.ic_location;
                break;
            case RECORD_AUDIO:
                icon = R.drawable.topbar_speech_to_text_search_microphone;
                break;
        }
        return icon;
    }

    @NonNull
    private String getPermissionName(@NonNull final Permission permission) {
        switch (permission) {
            default:
                return "Permission";
            case LOCATION:
                return getResources().getString(R.string.comp_permissions_explainsettings_text_location);
            case RECORD_AUDIO:
                return getResources().getString(R.string.comp_permissions_explainsettings_text_microphone);
            case PHONE:
                return "Phone";
        }
    }

    @NonNull
    private Spannable getPermissionPermanentDeniedText(@NonNull List<Permission> permissions) {
        Resources res = getResources();
        String permissionNames;
        // When LOCATION is among the permissions, only the location name is shown and the other
        // names are left out.
        if (permissions.contains(Permission.LOCATION)) {
            permissionNames = res.getString(R.string.comp_permissions_explainsettings_text_location);
        } else {
            permissionNames = createPermissionsString(permissions, ", ");
        }
        // The names are inserted into the formatted message and the same names are made bold
        // within it.
        return HereTextUtils.createBoldSpannable(
                res.getString(R.string.comp_permissions_explainsettings_text, permissionNames),
                permissionNames);
    }

    private void setCurrentScreen(@NonNull PermissionScreen screen) {
        // Repeating the current screen skips both the flip and the hide transition.
        if (m_currentScreen == screen) {
            return;
        }

        if (screen == PermissionScreen.EMPTY_SCREEN) {
            // The transition animates the change to GONE over 500 ms instead of hiding at once.
            TransitionManager.beginDelayedTransition(this,
                    new AutoTransition().setDuration(ALPHA_ANIMATION_DURATION_MS * 2));
            setVisibility(View.GONE);
        } else {
            // The enum ordinal is the flipper child index, e.g. EXPLANATION_SCREEN has ordinal 2
            // and shows child 2, so the enum order must follow the child order in the layout;
            // EMPTY_SCREEN, ordinal 0, is never used as an index.
            int viewID = screen.ordinal();
            m_viewFlipper.setDisplayedChild(viewID);
            m_viewFlipper.getChildAt(viewID).setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
        }
        m_currentScreen = screen;
    }

    private void setDetailedExplanationPermissionData(@NonNull final Permission permission) {
        // Replaced on every call so the button reports the permission most recently shown.
        m_gotIt.setOnClickListener(v -> {
            m_isWaitingForUserAction = false;
            m_permissionsPresenter.onPermissionDetailedExplanationClicked(permission);
        });

        setCurrentScreen(PermissionScreen.DETAILED_EXPLANATION_SCREEN);
        // The icon flips to the new image even when this screen was already showing.
        animatePermissionIcon(permission);
        m_isWaitingForUserAction = true;
    }

    private void setupAnimations() {
        // The flipper plays these fades whenever its displayed child changes.
        Animation fadeIn = new AlphaAnimation(0, 1);
        Animation fadeOut = new AlphaAnimation(1, 0);

        fadeIn.setDuration(ALPHA_ANIMATION_DURATION_MS);
        fadeOut.setDuration(ALPHA_ANIMATION_DURATION_MS);

        m_viewFlipper.setInAnimation(fadeIn);
        m_viewFlipper.setOutAnimation(fadeOut);
    }

    @Override
    public boolean isShowingAnyScreen() {
        return m_isWaitingForUserAction;
    }

    @Override
    public void notifyPermissionsRequestFinished() {
        // Clears only the flag; the current screen stays visible until a show method changes it.
        m_isWaitingForUserAction = false;
    }

    @Override
    public void showDetailedExplanation(@NonNull Permission permission) {
        m_explanationTitle.setText(getPermissionExplanationTitle(permission));
        m_explanationSubtitle.setText(getPermissionExplanationSubTitle(permission));
        m_gotIt.setText(getPermissionButtonTitle(permission));
        m_explanationSubtitle.setVisibility(VISIBLE);
        setDetailedExplanationPermissionData(permission);
    }

    @Override
    public void showExplanation(@NonNull List<Permission> permissions) {
        // Cleared first so repeated calls do not pile up buttons; one button is added for each
        // list entry, duplicates included.
        m_explanationButtons.removeAllViews();
        for (Permission permission : permissions) {
            m_explanationButtons.addView(createPermissionEntry(permission));
        }
        setCurrentScreen(PermissionScreen.EXPLANATION_SCREEN);
        m_isWaitingForUserAction = true;
    }

    @Override
    public void showPermanentDeclined(@NonNull List<Permission> permissions) {
        m_permanentDeclinedText.setText(getPermissionPermanentDeniedText(permissions));
        setCurrentScreen(PermissionScreen.PERMANENT_DECLINED_SCREEN);
        m_isWaitingForUserAction = true;
    }

    @Override
    @CallSuper
    public void showPermissionsGranted() {
        // Hides the overlay without clearing the waiting flag.
        setCurrentScreen(PermissionScreen.EMPTY_SCREEN);
    }

    @Override
    @CallSuper
    public void showPermissionsRequest(@NonNull List<Permission> permissions) {
        // Changes no screen, only marks that the user must respond; overriders must call this to
        // keep the flag in step.
        m_isWaitingForUserAction = true;
    }

    @Override
    public void showSettings() {
        SysUtils.openAppSystemSettings(getContext());
    }

    /**
     * The order of these constants sets the ViewFlipper child index used by setCurrentScreen.
     */
    public enum PermissionScreen {
        EMPTY_SCREEN,
        DETAILED_EXPLANATION_SCREEN,
        EXPLANATION_SCREEN,
        PERMANENT_DECLINED_SCREEN
    }
}
