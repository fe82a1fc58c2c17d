/*
 * Builds the package loader's dialogs from integer ids: buildDialog logs a SHOW event and
 * dispatches on the id to one builder per dialog, returning null for ids it does not handle. The
 * builders attach click and cancel listeners made from three nested listener classes, whose base
 * methods log a dialog action under the name getDialogNameFrom gives the id. Each subclass calls
 * super first and then acts on the activity, for example starting or retrying downloads,
 * uninstalling, aborting or opening settings. Several handlers also call
 * activity.removeDialog(dialogId), which drops the activity-managed dialog so the next showing
 * builds it again. Two helpers log map-download analytics and do nothing without a selected entry.
 */
package com.here.components.packageloader;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.MapDownloadCancel;
import com.here.components.analytics.AnalyticsEvent.MapDownloadFailedConnection;
import com.here.components.analytics.AnalyticsEvent.PackageLoaderDialogAction;
import com.here.components.network.NetworkManager;
import com.here.components.utils.StorageMediaManager;
import com.here.components.widget.AppOfflineDialogBuilder;
import com.here.components.widget.DeviceOfflineDialogBuilder;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A helper class providing static methods to build dialog instances.
 */
public class BasePackageLoaderActivityDialogFactory {

    public static final String LOG_TAG = "BasePackageLoaderActivityDialogFactory";

    /**
     * Marks ids of dialogs controlled by this helper.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogId { }

    /**
     * SHOW is logged before the switch, so an unknown id is still logged, under an empty name, and
     * then null is returned. Each argument matters only for some ids: selectedEntry for 259, 261,
     * 262 and 270, downloadFlags for 263, and packageType for 264.
     */
    @Deprecated
    @Nullable
    public static Dialog buildDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @Nullable final CatalogEntry selectedEntry,
            final int downloadFlags,
            @NonNull final CatalogEntry.PackageType packageType) {
        Analytics.log(new PackageLoaderDialogAction(activity.getClass().getSimpleName(),
                getDialogNameFrom(dialogId), PackageLoaderDialogAction.DialogAction.SHOW));
        // The themed builder is created for every id, but only the alert-style cases receive it.
        // The no-connection, offline and progress dialogs construct their own.
        ContextThemeWrapper themedContext =
                new ContextThemeWrapper(activity, R.style.Dialog);
        HereAlertDialogBuilder hereAlertDialogBuilder =
                new HereAlertDialogBuilder(themedContext);

        switch (dialogId) {
            case 259: // NO_CONNECTION_DIALOG_ID
                return buildNoConnectionDialog(dialogId, activity, selectedEntry);
            case 263: // APPLICATION_OFFLINE_DIALOG_ID
                return buildApplicationOfflineDialog(dialogId, activity, downloadFlags);
            case 257: // NO_WIFI_DIALOG_ID
                return buildNoWiFiDialog(dialogId, activity, hereAlertDialogBuilder);
            case 258: // ROAMING_DIALOG_ID
                return buildRoamingDialog(dialogId, activity, hereAlertDialogBuilder);
            case 261: // CONFIRM_DELETE_ID
                return buildConfirmDeleteDialog(dialogId, activity, hereAlertDialogBuilder,
                        selectedEntry);
            case 267: // CONFIRM_DELETE_SELECTED_VOICE_ID
                return buildConfirmDeleteSelectedVoiceDialog(dialogId, activity,
                        hereAlertDialogBuilder);
            case 266: // PROGRESS_DIALOG_ID
                return buildProgressDialog(dialogId, activity);
            // Both abort ids share one builder, which picks the message wording from the id.
            case 262: // CONFIRM_ABORT_INSTALLATION_ID
            case 270: // CONFIRM_ABORT_DOWNLOAD_ID
                return buildConfirmAbortDialog(dialogId, activity, hereAlertDialogBuilder,
                        selectedEntry);
            case 264: // RETRY_DIALOG_ID
                return buildRetryDialog(dialogId, activity, hereAlertDialogBuilder, packageType);
            default:
                return null;
        }
    }

    @NonNull
    public static Dialog buildNoConnectionDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @Nullable final CatalogEntry selectedEntry) {
        // The positive button opens device settings and then logs a failed-connection SETTINGS
        // event, and the negative button logs CANCEL. Cancelling with back or an outside touch
        // logs only the generic dialog action, not a failed-connection event.
        return new DeviceOfflineDialogBuilder(activity)
                .setMessage(R.string.comp_ev_no_connection_dialog)
                .setPositiveButtonListener(new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        DeviceOfflineDialogBuilder.startSettings(activity);
                        analyticsLogFailedConnection(activity, selectedEntry,
                                MapDownloadFailedConnection.Action.SETTINGS);
                    }
                })
                .setNegativeButton(R.string.comp_cancel, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        analyticsLogFailedConnection(activity, selectedEntry,
                                MapDownloadFailedConnection.Action.CANCEL);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildApplicationOfflineDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity, final int downloadFlags) {
        // The offline builder supplies its own message. Only the positive action and cancel
        // logging are set here.
        return new AppOfflineDialogBuilder(activity)
                .setPositiveButtonListener(new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // The flags used are the ones captured when buildDialog ran. Removing the
                        // dialog first means a later showing is rebuilt with the flags passed at
                        // that time.
                        activity.removeDialog(dialogId);
                        activity.startDownloadAsync(downloadFlags);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildNoWiFiDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder) {
        // The label is fetched once and used both as the button text and as a format argument of
        // the message, so the message names the same word as the button.
        final String continueText = activity.getString(R.string.comp_CONTINUE);
        return hereAlertDialogBuilder
                .setMessage(activity.getString(R.string.comp_ev_no_wifi_dialog, continueText))
                .setPositiveButton(R.string.comp_CONTINUE, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // Continuing starts the download through startDownloadAsyncGsm() and does
                        // not remove the dialog.
                        activity.startDownloadAsyncGsm();
                    }
                })
                .setNegativeButton(R.string.comp_ev_settings, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // Settings.ACTION_WIFI_SETTINGS is the standard intent action for the
                        // system Wi-Fi screen. No download is started from this button.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        activity.startActivity(intent);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildRoamingDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder) {
        // Only the positive button acts, calling startDownloadAsyncGsmRoaming(). The negative
        // button and cancel only log their dialog action.
        return hereAlertDialogBuilder
                .setMessage(R.string.comp_ev_roaming_dialog)
                .setPositiveButton(android.R.string.yes, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        activity.startDownloadAsyncGsmRoaming();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildConfirmDeleteDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder,
            @Nullable final CatalogEntry selectedEntry) {
        // The entry title is formatted into the message, and a null entry inserts an empty string.
        // Because the text is fixed at build time, the removeDialog calls below let the next
        // showing pick up a different entry.
        return hereAlertDialogBuilder
                .setMessage(activity.getString(R.string.comp_ml_remove_dialog, getTitle(selectedEntry)))
                .setPositiveButton(R.string.comp_DELETE, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // uninstallSelectedPackage() takes no argument, so the activity's own
                        // selection decides what is removed; selectedEntry here only feeds the
                        // message.
                        activity.uninstallSelectedPackage();
                        activity.removeDialog(dialogId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    // Cancel removes the dialog just as the positive button does. The negative
                    // button only logs and leaves it in place.
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                        activity.removeDialog(dialogId);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildConfirmDeleteSelectedVoiceDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder) {
        // This dialog shows a fixed message and needs no entry. Otherwise it behaves like the
        // delete dialog above: delete uninstalls the selected package and removes the dialog, and
        // cancel also removes it.
        return hereAlertDialogBuilder
                .setMessage(R.string.comp_voicecatalog_dialog_delete_currently_selected_voice)
                .setPositiveButton(R.string.comp_DELETE, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        activity.uninstallSelectedPackage();
                        activity.removeDialog(dialogId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                        activity.removeDialog(dialogId);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildProgressDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity) {
        // The progress dialog is created directly with the same theme, not through the shared
        // builder. setCancelable(true) lets back cancel it, which fires the listener below.
        ProgressDialog progressDialog = new ProgressDialog(
                new ContextThemeWrapper(activity, R.style.Dialog));
        progressDialog.setCancelable(true);
        progressDialog.setMessage(activity.getString(R.string.comp_ml_getting_catalog));
        // Cancelling only logs the CANCEL action; no loader or activity method is called.
        progressDialog.setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                super.onCancel(dialogInterface);
            }
        });
        return progressDialog;
    }

    /**
     * Any id other than 270 gets the installation wording. Both wordings include
     * getTitle(selectedEntry), so a null entry leaves the title empty.
     */
    @NonNull
    public static Dialog buildConfirmAbortDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder,
            @Nullable final CatalogEntry selectedEntry) {
        // 270 is the id of the confirm-abort-download dialog
        String message = dialogId == 270
                ? activity.getString(R.string.comp_ml_abort_download_dialog, getTitle(selectedEntry))
                : activity.getString(R.string.comp_ml_abort_dialog, getTitle(selectedEntry));
        return hereAlertDialogBuilder
                .setMessage(message)
                .setPositiveButton(R.string.comp_ml_abort_dialog_btn_yes_text, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // The positive button aborts first, then removes the dialog, then logs
                        // MapDownloadCancel YES. The log is skipped inside the helper when no
                        // entry was selected.
                        activity.abortInstallation();
                        activity.removeDialog(dialogId);
                        analyticsLogCancelDownload(activity, selectedEntry,
                                MapDownloadCancel.Action.YES);
                    }
                })
                .setNegativeButton(R.string.comp_ml_abort_dialog_btn_no_text, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    // Cancel does not abort; it removes the dialog and logs MapDownloadCancel NO.
                    // The negative button logs only the generic dialog action.
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                        activity.removeDialog(dialogId);
                        analyticsLogCancelDownload(activity, selectedEntry,
                                MapDownloadCancel.Action.NO);
                    }
                })
                .build();
    }

    @NonNull
    public static Dialog buildRetryDialog(@DialogId final int dialogId,
            @NonNull final BasePackageLoaderActivity activity,
            @NonNull final HereAlertDialogBuilder hereAlertDialogBuilder,
            @NonNull final CatalogEntry.PackageType packageType) {
        // This value is computed once when the dialog is built and captured by both the message
        // choice and the cancel handler. It is true when the loader still needs its first catalog
        // for this package type.
        final boolean downloadingCatalogFailed =
                activity.getPackageLoader().needsInitialCatalogDownload(packageType);
        final String message;
        if (downloadingCatalogFailed) {
            message = activity.getString(R.string.comp_ml_dialog_download_catalog_failed_message);
        } else {
            message = activity.getString(R.string.comp_ml_retry_dialog);
        }
        return hereAlertDialogBuilder
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new OnPositiveClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                        // retry() runs before the dialog is removed. The negative button neither
                        // retries nor removes it.
                        activity.retry();
                        activity.removeDialog(dialogId);
                    }
                })
                .setNegativeButton(android.R.string.no, new OnNegativeClickListener(dialogId, activity) {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        super.onClick(dialog, which);
                    }
                })
                .setOnCancelListener(new OnCancelClickListener(dialogId, activity) {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        super.onCancel(dialog);
                        // Cancel always aborts and removes the dialog. It finishes the activity
                        // only when the catalog download had failed; otherwise the activity stays
                        // open.
                        activity.abortInstallation();
                        activity.removeDialog(dialogId);
                        if (downloadingCatalogFailed) {
                            activity.finish();
                        }
                    }
                })
                .build();
    }

    public static void analyticsLogCancelDownload(
            @NonNull BasePackageLoaderActivity activity,
            @Nullable CatalogEntry selectedEntry, @NonNull MapDownloadCancel.Action stayedOrGone) {
        // Title and id come from the entry, so without one no event is logged.
        if (selectedEntry == null) {
            return;
        }
        // The available cache space is passed through Math.min with Integer.MAX_VALUE before the
        // int cast. A value above that bound, such as 3,000,000,000, becomes 2,147,483,647 instead
        // of wrapping to a negative number.
        Analytics.log(new MapDownloadCancel(
                stayedOrGone,
                selectedEntry.getTitle(),
                activity.getDiscSizeKiloBytes(),
                selectedEntry.getId(),
                activity.getPackageLoader().getMapVersion(),
                activity.getDownloadedSizeKiloBytes(),
                activity.getDownloadDuration(),
                NetworkManager.getInstance().getWifiLinkSpeed(),
                NetworkManager.getInstance().getWifiSignalStrength(),
                (int) Math.min(StorageMediaManager.getInstance(activity).getMemoryInfoForDiskCache()
                        .getAvailableSpace(), Integer.MAX_VALUE),
                PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get()));
    }

    public static void analyticsLogFailedConnection(
            @NonNull BasePackageLoaderActivity activity,
            @Nullable CatalogEntry selectedEntry,
            @NonNull MapDownloadFailedConnection.Action action) {
        // The same null guard applies, because the event needs the entry's title and id.
        if (selectedEntry == null) {
            return;
        }
        Analytics.log(new MapDownloadFailedConnection(
                action,
                selectedEntry.getTitle(),
                activity.getDiscSizeKiloBytes(),
                selectedEntry.getId(),
                activity.getPackageLoader().getMapVersion(),
                activity.getDownloadedSizeKiloBytes(),
                activity.getDownloadDuration(),
                -1,
                -1,
                -1,
                "HAC_EVENT_NOT_IMPLEMENTED_YET"));
    }

    /**
     * This base class holds the id and the activity and logs POSITIVECLICK under the activity's
     * simple class name and the dialog's name. Subclasses keep that logging only if they call
     * super.onClick, which every override here does first.
     */
    public static class OnPositiveClickListener implements DialogInterface.OnClickListener {
        public final int m_dialogId;
        public final Activity m_activity;

        public OnPositiveClickListener(@DialogId final int dialogId,
                @NonNull final Activity activity) {
            m_dialogId = dialogId;
            m_activity = activity;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            Analytics.log(new PackageLoaderDialogAction(m_activity.getClass().getSimpleName(),
                    getDialogNameFrom(m_dialogId), PackageLoaderDialogAction.DialogAction.POSITIVECLICK));
        }
    }

    /**
     * This class mirrors the positive listener but logs NEGATIVECLICK.
     */
    public static class OnNegativeClickListener implements DialogInterface.OnClickListener {
        public final int m_dialogId;
        public final Activity m_activity;

        public OnNegativeClickListener(@DialogId final int dialogId,
                @NonNull final Activity activity) {
            m_dialogId = dialogId;
            m_activity = activity;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            Analytics.log(new PackageLoaderDialogAction(m_activity.getClass().getSimpleName(),
                    getDialogNameFrom(m_dialogId), PackageLoaderDialogAction.DialogAction.NEGATIVECLICK));
        }
    }

    /**
     * This listener logs CANCEL. Android calls it when the dialog is cancelled, for example with
     * back or an outside touch, and not when a button dismisses it.
     */
    public static class OnCancelClickListener implements DialogInterface.OnCancelListener {
        public final int m_dialogId;
        public final Activity m_activity;

        public OnCancelClickListener(@DialogId final int dialogId,
                @NonNull final Activity activity) {
            m_dialogId = dialogId;
            m_activity = activity;
        }

        @Override
        public void onCancel(final DialogInterface dialog) {
            Analytics.log(new PackageLoaderDialogAction(m_activity.getClass().getSimpleName(),
                    getDialogNameFrom(m_dialogId), PackageLoaderDialogAction.DialogAction.CANCEL));
        }
    }

    /**
     * A null entry yields an empty string. For VOICE entries the cast relies on every entry of
     * that type being a VoiceCatalogEntry, and the localized language is used as the title.
     */
    public static String getTitle(@Nullable final CatalogEntry catalogEntry) {
        if (catalogEntry == null) {
            return "";
        }
        String title;
        if (catalogEntry.getPackageType() == CatalogEntry.PackageType.VOICE) {
            title = ((VoiceCatalogEntry) catalogEntry).getLocalizedLanguage();
        } else {
            title = catalogEntry.getTitle();
        }
        return title;
    }

    /**
     * This covers all ten ids that buildDialog handles. An id added there also needs a case here,
     * or its analytics events carry the empty name from the default branch.
     */
    public static String getDialogNameFrom(@DialogId int dialogId) {
        String ret;
        switch(dialogId) {
            case 257:
                ret = "NO_WIFI_DIALOG_ID";
                break;
            case 258:
                ret = "ROAMING_DIALOG_ID";
                break;
            case 259:
                ret = "NO_CONNECTION_DIALOG_ID";
                break;
            case 261:
                ret = "CONFIRM_DELETE_ID";
                break;
            case 266:
                ret = "PROGRESS_DIALOG_ID";
                break;
            case 262:
                ret = "CONFIRM_ABORT_INSTALLATION_ID";
                break;
            case 270:
                ret = "CONFIRM_ABORT_DOWNLOAD_ID";
                break;
            case 263:
                ret = "APPLICATION_OFFLINE_DIALOG_ID";
                break;
            case 264:
                ret = "RETRY_DIALOG_ID";
                break;
            case 267:
                ret = "CONFIRM_DELETE_SELECTED_VOICE_ID";
                break;
            default:
                return "";
        }
        return ret;
    }
}
