/*
 * Picks one routing error message, icon and optional action button after a failed route
 * calculation, and renders them into a placeholder view and a button found after inflation.
 * setErrors checks its cases in a fixed order. First it checks whether any result reports an
 * options-related error, then whether the app's online setting is off, then whether the device
 * lacks a network connection. Otherwise it shows a generic or transport-specific no-route message
 * and hides the button. Button clicks are forwarded to the optional listener. The hasWaypoints
 * flag must be set before setErrors for it to affect the generic message.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.widget.HerePlaceholderView;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.routeplanner.R;
import com.here.components.routing.RoutingException;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ThemeUtils;
import com.here.routeplanner.widget.RoutingErrorActionListener;

import java.util.Collection;

/**
 * Containing an icon, text and one button to display hints and suggestions to the user after
 * starting a calculation.
 *
 * Clicking the button might trigger a change in some app settings or a retry of the calculation.
 */
public class RoutingErrorView extends RelativeLayout {

    /**
     * Every click handler checks this for null only when clicked, so a listener set after
     * setErrors is still used.
     */
    @Nullable
    public RoutingErrorActionListener listener;
    /**
     * Assigned in onFinishInflate and null before that, so setErrors and setTitleAndSubtitle
     * require the view to be inflated first.
     */
    public HerePlaceholderView placeholderView;
    public Button confirmButton;

    public RoutingErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutingErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows an error message according to the routing results received.
     *
     * @param transportModes    The set of transport modes searched for.
     */
    public void setErrors(
            @NonNull Collection<RoutingException> routingResults,
            @NonNull Collection<TransportMode> transportModes
    ) {
        // Made visible on every call, including the generic no-route case where only the button is
        // hidden.
        setVisibility(VISIBLE);
        boolean areOptionsViolated = false;

        // Stops at the first options-related error; an empty collection leaves the flag false and
        // lets the connectivity checks decide.
        for (RoutingException result : routingResults) {
            RoutingError routingError = result.getError();
            if (
                    routingError == RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS
                            || routingError == RoutingError.NO_END_POINT_CHECK_OPTIONS
                    ) {
                areOptionsViolated = true;
                break;
            }
        }
        int buttonText;
        OnClickListener buttonOnClickListener;
        if (areOptionsViolated) {
            // A zero subtitle id yields an empty subtitle, see setTitleAndSubtitle.
            setTitleAndSubtitle(
                    R.string.rp_consolidatedroutes_noroute_settingschanged,
                    0,
                    R.drawable.empty_room_icon_settings
            );

            buttonText = R.string.rp_consolidatedroutes_nodriveroute_settingschanged_changeprompt;
            buttonOnClickListener = view -> {
                if (listener != null) {
                    listener.onEditRouteSettingsRequested();
                }
            };
        } else if (!GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            // Reached only when no options error was found and the app's online setting is off;
            // this case wins over the device connectivity check.
            setTitleAndSubtitle(
                    R.string.rp_error_no_results_offline_title,
                    R.string.rp_error_no_routes_offline_text,
                    R.drawable.empty_room_icon_offline
            );
            buttonText = R.string.rp_go_online_button;
            buttonOnClickListener = view -> {
                // Turning the setting on, logging the mode change and requesting a retry all
                // happen only when a listener is set; without one the click does nothing.
                if (listener != null) {
                    GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.setAsync(true);
                    Analytics.log(new AnalyticsEvent.OfflineModeChange(
                            AnalyticsEvent.OfflineModeChange.TargetMode.ONLINE));
                    listener.onRetryOnlineRequested();
                }
            };
        } else if (!getNetworkManager().isConnected()) {
            // The app setting allows online use but the network manager reports no connection, so
            // the button only asks the listener to retry.
            setTitleAndSubtitle(
                    R.string.comp_device_offline_dialog_title,
                    R.string.comp_device_offline_dialog_message,
                    R.drawable.empty_room_icon_offline
            );
            buttonText = R.string.rp_routeresults_retry_button;
            buttonOnClickListener = view -> {
                if (listener != null) {
                    listener.onRetryRequested();
                }
            };
        } else {
            // With nothing to offer, the button is hidden, and returning here skips setButton,
            // which would make it visible again.
            setMessage(transportModes);
            confirmButton.setVisibility(View.GONE);
            return;
        }
        // Restores the button's visibility, undoing a hide left by an earlier generic call.
        setButton(buttonText, buttonOnClickListener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        placeholderView = (HerePlaceholderView) findViewById(R.id.routingErrorMessageAndTitle);
        placeholderView.setTitleMaxLines(3);
        confirmButton = (Button) findViewById(R.id.routingErrorConfirmButton);
        // In the layout editor a sample offline message is filled in with no click handler so the
        // preview looks complete.
        if (isInEditMode()) {
            setTitleAndSubtitle(
                    R.string.rp_error_no_results_offline_title,
                    R.string.rp_error_no_routes_offline_text,
                    R.drawable.empty_room_icon_offline
            );
            setButton(R.string.rp_go_online_button, null);
        }
    }

    private void setIcon(int drawableId) {
        // Zero clears any previous icon; otherwise the drawable is tinted with the theme's
        // colorForeground6 attribute.
        if (drawableId != 0) {
            Drawable icon = ContextCompat.getDrawable(getContext(), drawableId);
            int color = ThemeUtils.getColor(getContext(), R.attr.colorForeground6);
            placeholderView.setIconWithTint(icon, color);
        } else {
            placeholderView.setIcon(null);
        }
    }

    private void setMessage(@NonNull Collection<TransportMode> transportModes) {
        int titleId = R.string.rp_error_couldnt_find_route_title;
        int textId = R.string.rp_error_couldnt_find_route_text;

        // Waypoints win over the transport-specific texts and change only the body, keeping the
        // generic title.
        if (hasWaypoints) {
            textId = R.string.rp_error_couldnt_find_route_with_waypoints_text;
        } else if (transportModes.size() == 1) {
            // Chooses by the enum constant's declaration position; an ordinal above 5 matches no
            // case and keeps the generic texts.
            switch (transportModes.iterator().next().ordinal()) {
                case 0: // drive
                    titleId = R.string.rp_error_drive_noroute_title;
                    textId = R.string.rp_error_drive_noroute_body;
                    break;
                case 1: // walk
                    titleId = R.string.rp_error_walk_noroute_title;
                    textId = R.string.rp_error_walk_noroute_body;
                    break;
                case 2: // public transport
                    titleId = R.string.rp_error_pt_noroute_title;
                    textId = R.string.rp_error_pt_noroute_body;
                    break;
                case 3: // bicycle
                    titleId = R.string.rp_error_cycle_noroute_title;
                    textId = R.string.rp_error_cycle_noroute_body;
                    break;
                case 4: // car share
                    titleId = R.string.rp_error_carshare_noroute_title;
                    textId = R.string.rp_error_carshare_noroute_body;
                    break;
                case 5: // taxi
                    titleId = R.string.rp_error_taxi_noroute_title;
                    textId = R.string.rp_error_taxi_noroute_body;
                    break;
            }
        }
        setTitleAndSubtitle(titleId, textId, R.drawable.empty_room_icon_no_searchresult);
    }

    public void setTitleAndSubtitle(int titleId, int textId, int drawableId) {
        // A zero id sets an empty string instead of leaving old text, so each call fully replaces
        // title, subtitle and icon.
        if (titleId != 0) {
            placeholderView.setTitleText(titleId);
        } else {
            placeholderView.setTitleText("");
        }
        if (textId != 0) {
            placeholderView.setSubtitleText(textId);
        } else {
            placeholderView.setSubtitleText("");
        }
        setIcon(drawableId);
    }

    public void setButton(int buttonTextId, OnClickListener listener) {
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(buttonTextId);
        confirmButton.setOnClickListener(listener);
    }

    private NetworkManager getNetworkManager() {
        return NetworkManager.getInstance();
    }

    public void setListener(@Nullable RoutingErrorActionListener listener) {
        this.listener = listener;
    }

    /**
     * Read only by setMessage, where true makes the waypoint body text take precedence over any
     * single-mode text.
     */
    public boolean hasWaypoints;
}
