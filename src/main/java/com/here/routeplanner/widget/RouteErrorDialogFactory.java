/*
 * Picks and shows the error dialog for a failed route calculation. Each show method creates a
 * dialog fragment of a given size, adds it to the activity and returns it, so the caller can
 * attach a listener or remove it later. showInCarRoutingErrorDialog ranks the possible causes. A
 * violated route option comes first. When online connection is allowed, a missing network or a
 * retryable online error comes next; otherwise an offline error that going online might fix is
 * checked. If none of these applies, it falls back to a restrictive-options, timeout or generic
 * failure dialog. The shared s_networkManager is read during that ranking; it can be swapped, and
 * reset puts the default back.
 */
package com.here.routeplanner.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.here.android.mpa.routing.RoutingError;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.widget.HereAlertDialogBuilder;

import java.util.Arrays;

/**
 * A factory object which allows to setup different types of error dialogs.
 * While creating a dialog all states are checked (such as network connection availability, state of the settings)
 * and prioritized accordingly.
 */
public class RouteErrorDialogFactory {
    /**
     * Dialog kinds that show can open without an error code; each one maps to a single
     * STANDARD-size dialog.
     */
    public enum Type {
        ROUTING_FAILED_FROM_EXTERNAL_INTENT,
        OPTIONS_VIOLATED
    }

    /**
     * Connectivity source read by showInCarRoutingErrorDialog; it is public and non-final so it
     * can be replaced, and reset restores the NetworkManager singleton.
     */
    public static NetworkManager s_networkManager = NetworkManager.getInstance();

    /**
     * True only for the six listed errors, where an offline calculation could not place or connect
     * the points and an online attempt may succeed; null and every other value give false.
     */
    public static boolean isRetryOnlineUsefulForOfflineError(RoutingError error) {
        return Arrays.asList(RoutingError.NO_START_POINT, RoutingError.NO_END_POINT,
                        RoutingError.NO_END_POINT_CHECK_OPTIONS,
                        RoutingError.GRAPH_DISCONNECTED, RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS,
                        RoutingError.UNKNOWN)
                .contains(error);
    }

    /**
     * True for the four online errors that a plain retry may clear, such as UNKNOWN or
     * OUT_OF_MEMORY; any other value gives false.
     */
    public static boolean isRetryRoutingUsefulForOnlineError(RoutingError error) {
        return Arrays.asList(RoutingError.UNKNOWN,
                        RoutingError.INVALID_OPERATION, RoutingError.ROUTE_CORRUPTED, RoutingError.OUT_OF_MEMORY)
                .contains(error);

    }

    /**
     * Both conditions must hold: the error is one of the two CHECK_OPTIONS variants, and the
     * stored drive routing options are not empty. With no options set there is nothing to relax,
     * so the answer is false.
     */
    public static boolean isRetryRoutingWithChangedOptionsUsefulFor(RoutingError error) {
        return (Arrays.asList(RoutingError.NO_END_POINT_CHECK_OPTIONS,
                        RoutingError.GRAPH_DISCONNECTED_CHECK_OPTIONS)
                .contains(error)) &&
                !RoutePersistentValueGroup.getInstance()
                        .getRoutingOptionsForDrive()
                        .isEmpty();
    }

    /**
     * Puts s_networkManager back to the singleton after it has been replaced.
     */
    public static void reset() {
        s_networkManager = NetworkManager.getInstance();
    }

    /**
     * Entry point for the two error-free dialog kinds; each opens a STANDARD-size dialog, and the
     * created fragment is not returned to the caller.
     */
    public static void show(@NonNull final Type type, final FragmentActivity fragmentActivity) {
        switch (type) {
            case ROUTING_FAILED_FROM_EXTERNAL_INTENT:
                showExternalRoutingErrorDialog(fragmentActivity);
                break;
            case OPTIONS_VIOLATED:
                showInPalmOptionsViolatedDialog(fragmentActivity);
                break;
            default:
                throw new UnrecognizedCaseException(type);
        }
    }

    /**
     * Creates the external-intent error dialog at the given size and commits it to the activity;
     * the returned fragment lets the caller set a listener or remove it.
     */
    public static ExternalRoutingErrorDialogFragment showExternalRoutingErrorDialog(
            FragmentActivity fragmentActivity,
            HereAlertDialogBuilder.DialogSize dialogSize) {
        final ExternalRoutingErrorDialogFragment fragment =
                ExternalRoutingErrorDialogFragment.newInstance(dialogSize);

        fragment.show(fragmentActivity);

        return fragment;
    }

    /**
     * Shows exactly one LARGE dialog for a routing failure and returns it. Example: online use is
     * allowed, the network is connected and the error is GRAPH_DISCONNECTED_CHECK_OPTIONS. No
     * online branch matches, so the fallback checks the drive options: it shows the change-options
     * dialog if any are set, otherwise the generic failure dialog.
     */
    public static RoutingErrorFragment showInCarRoutingErrorDialog(final FragmentActivity fragmentActivity,
                                                                   RoutingError error, final boolean routeOptionViolated) {
        final HereAlertDialogBuilder.DialogSize size = HereAlertDialogBuilder.DialogSize.LARGE;
        RoutingErrorFragment fragment = null;

        // NONE is accepted only together with routeOptionViolated, because then the options dialog
        // is shown whatever the error is; ROUTING_CANCELLED is always rejected.
        if ((error == RoutingError.NONE && !routeOptionViolated) || error == RoutingError.ROUTING_CANCELLED) {
            throw new IllegalArgumentException("error can't be NONE or ROUTING_CANCELLED");
        }

        // A violated route option outranks every error code.
        if (routeOptionViolated) {
            fragment = showRouteOptionsViolatedDialog(fragmentActivity, size);
        } else if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            if (!s_networkManager.isConnected()) {
                fragment = showNoConnectionDialog(fragmentActivity, size);
            } else if (isRetryRoutingUsefulForOnlineError(error)) {
                fragment = showRetryRoutingDialog(fragmentActivity, size);
            }
        } else if (isRetryOnlineUsefulForOfflineError(error)) {
            fragment = showOfflineRoutingDialog(fragmentActivity, size);
        }

        // Reached when no state branch matched. This covers online errors a retry will not help
        // and offline errors outside the retry-online list.
        if (fragment == null) {
            // no state was selected: consider settings as last cause of failure
            if (isRetryRoutingWithChangedOptionsUsefulFor(error)) {
                fragment = showRoutingFailedChangeOptionsDialog(fragmentActivity, size);
            } else if (error == RoutingError.NETWORK_COMMUNICATION) {
                fragment = showRoutingTimeoutDialog(fragmentActivity, size);
            } else {
                fragment = showRoutingFailedDialog(fragmentActivity, size);
            }
        }
        return fragment;
    }

    /**
     * Same options-violated dialog as the in-car path, but at STANDARD size.
     */
    public static RoutingErrorFragment showInPalmOptionsViolatedDialog(FragmentActivity fragmentActivity) {
        return showRouteOptionsViolatedDialog(fragmentActivity,
                HereAlertDialogBuilder.DialogSize.STANDARD);
    }

    public static NoNetworkConnectionDialogFragment showNoConnectionDialog(FragmentActivity fragmentActivity,
                                                                           HereAlertDialogBuilder.DialogSize dialogSize) {
        final NoNetworkConnectionDialogFragment fragment =
                NoNetworkConnectionDialogFragment.newInstance(dialogSize);

        fragment.show(fragmentActivity);

        return fragment;
    }

    public static OfflineRoutingDialogFragment showOfflineRoutingDialog(FragmentActivity fragmentActivity,
                                                                        HereAlertDialogBuilder.DialogSize dialogSize) {
        final OfflineRoutingDialogFragment fragment =
                OfflineRoutingDialogFragment.newInstance(dialogSize);

        fragment.show(fragmentActivity);

        return fragment;
    }

    /**
     * Builds the dialog directly with HereAlertDialogBuilder rather than through a
     * RoutingErrorFragment, so nothing is returned and no routing listener is attached.
     */
    public static void showRegionCheckFailedDialog(FragmentActivity fragmentActivity,
                                                   HereAlertDialogBuilder.DialogSize dialogSize) {
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

        // The tag lookup keeps a second copy from being shown while the fragment manager still
        // holds one under this tag.
        if (fragmentManager.findFragmentByTag("REGION_CHECK_FAILED_DIALOG_TAG") == null) {
            final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(fragmentActivity);
            builder.setMessage(R.string.rp_error_dialog_cannot_start_navigation);
            builder.setDialogSize(dialogSize);
            builder.setPositiveButtonText(android.R.string.ok);
            builder.buildFragment(new StateFragmentListenerResolver())
                    .show(fragmentManager, "REGION_CHECK_FAILED_DIALOG_TAG");
        }
    }

    /**
     * Same pattern as the region-check dialog, but with a title and its own tag, so both dialogs
     * can be present at once.
     */
    public static void showRegionNotSupportedDialog(FragmentActivity fragmentActivity,
                                                    HereAlertDialogBuilder.DialogSize dialogSize) {
        final FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

        if (fragmentManager.findFragmentByTag("REGION_NOT_SUPPORTED_DIALOG_TAG") == null) {
            final HereAlertDialogBuilder builder = new HereAlertDialogBuilder(fragmentActivity);
            builder.setTitle(R.string.rp_error_incar_navigation_not_available_title);
            builder.setMessage(R.string.rp_error_incar_navigation_not_available_027);
            builder.setDialogSize(dialogSize);
            builder.setPositiveButtonText(android.R.string.ok);
            builder.buildFragment(new StateFragmentListenerResolver())
                    .show(fragmentManager, "REGION_NOT_SUPPORTED_DIALOG_TAG");
        }
    }

    public static RetryRoutingDialogFragment showRetryRoutingDialog(FragmentActivity fragmentActivity,
                                                                    HereAlertDialogBuilder.DialogSize dialogSize) {
        final RetryRoutingDialogFragment fragment =
                RetryRoutingDialogFragment.newInstance(dialogSize);

        fragment.show(fragmentActivity);

        return fragment;
    }

    public static OptionsViolatedDialogFragment showRouteOptionsViolatedDialog(FragmentActivity fragmentActivity,
                                                                               HereAlertDialogBuilder.DialogSize dialogSize) {
        final OptionsViolatedDialogFragment fragment = OptionsViolatedDialogFragment
                .newInstance(dialogSize);

        fragment.show(fragmentActivity);

        return fragment;
    }

    /**
     * Returned as the base type even though the concrete class is
     * RoutingFailedRestrictiveOptionsDialogFragment.
     */
    public static RoutingErrorFragment showRoutingFailedChangeOptionsDialog(FragmentActivity fragmentActivity,
                                                                            HereAlertDialogBuilder.DialogSize dialogSize) {
        final RoutingErrorFragment fragment =
                RoutingFailedRestrictiveOptionsDialogFragment.newInstance(dialogSize);
        fragment.show(fragmentActivity);

        return fragment;
    }

    public static RoutingFailedDialogFragment showRoutingFailedDialog(FragmentActivity fragmentActivity,
                                                                      HereAlertDialogBuilder.DialogSize dialogSize) {
        final RoutingFailedDialogFragment fragment = RoutingFailedDialogFragment.newInstance(dialogSize);
        fragment.show(fragmentActivity);

        return fragment;
    }

    public static RoutingTimeoutDialogFragment showRoutingTimeoutDialog(FragmentActivity fragmentActivity,
                                                                        HereAlertDialogBuilder.DialogSize dialogSize) {
        final RoutingTimeoutDialogFragment fragment = RoutingTimeoutDialogFragment.newInstance(dialogSize);
        fragment.show(fragmentActivity);
        return fragment;
    }

    /**
     * STANDARD-size overload that show uses; its return type is widened to RoutingErrorFragment.
     */
    public static RoutingErrorFragment showExternalRoutingErrorDialog(FragmentActivity fragmentActivity) {
        return showExternalRoutingErrorDialog(fragmentActivity, HereAlertDialogBuilder.DialogSize.STANDARD);
    }
}
