/*
 * Presenter that connects package-loader notification events to a notification view. attachView
 * registers a listener with the use case; the listener derives a notification id from the entry
 * id, builds the notification for each action with the creator, and forwards it as foreground,
 * plain, timed or cancelled. detachView unregisters from the use case, so events stop reaching the
 * view.
 */
package com.here.components.packageloader;

import android.app.Notification;

import androidx.annotation.NonNull;

import com.here.components.utils.UnrecognizedCaseException;
import com.here.maps.components.R;

import java.util.concurrent.TimeUnit;

public class PackageLoaderNotificationBehavior implements PackageLoaderNotificationContract.Presenter {

    //region Members

    @NonNull
    public final PackageLoaderNotificationUseCase m_packageLoaderNotificationUseCase;
    public final MapLoaderNotificationCreator m_notificationCreator;

    //endregion Members

    //region Constructors

    public PackageLoaderNotificationBehavior(
            @NonNull PackageLoaderNotificationUseCase useCase,
            @NonNull MapLoaderNotificationCreator notificationCreator) {
        m_packageLoaderNotificationUseCase = useCase;
        m_notificationCreator = notificationCreator;
    }

    //endregion Constructors

    // region MVP contract

    @Override
    public void detachView() {
        // Drops the use-case registration; the view attached earlier receives no further events.
        m_packageLoaderNotificationUseCase.unregister();
    }

    @Override
    public void attachView(@NonNull PackageLoaderNotificationContract.View view) {
        // A new listener is built per attach, binding this view and the shared creator.
        PackageLoaderNotificationUseCaseListener listener =
                new PackageLoaderNotificationUseCaseListener(view, m_notificationCreator);
        m_packageLoaderNotificationUseCase.register(listener);
    }

    //endregion MVP contract


    public static class PackageLoaderNotificationUseCaseListener implements PackageLoaderNotificationUseCase.Listener {

        @NonNull
        public final PackageLoaderNotificationContract.View m_notificationView;
        @NonNull
        public final MapLoaderNotificationCreator m_creator;

        /**
         * Private, so within the code here listeners are built by attachView in the enclosing
         * presenter.
         */
        private PackageLoaderNotificationUseCaseListener(
                @NonNull PackageLoaderNotificationContract.View notificationView,
                @NonNull MapLoaderNotificationCreator creator
        ) {
            m_notificationView = notificationView;
            m_creator = creator;
        }

        @Override
        public void onNotificationChanged(@NonNull PackageLoaderNotification packageLoaderNotification) {
            // One id per catalog entry, so each action for the same package replaces or cancels
            // the same notification.
            int notificationId = getNotificationID(packageLoaderNotification.entry);
            Notification notification;
            switch (packageLoaderNotification.action) {
                // Progress-style actions go through notifyForeground, keeping the foreground
                // service running while they are shown.
                case UPDATE_MAP_PACKAGE:
                    notification = m_creator.createSimpleNotification(R.string.comp_ml_notification_updating_maps);
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case UPDATE_VOICE_PACKAGE:
                    notification = m_creator.createSimpleNotification(R.string.comp_ml_notification_updating_voices);
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_VOICE:
                    notification = m_creator.createSimpleNotification(
                            R.string.comp_ml_downloading_notification_loading, packageLoaderNotification.entry.getTitle());
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_VOICE_SETUP:
                    notification = m_creator.createSimpleNotification(
                            R.string.comp_ml_downloading_notification_unzipping, packageLoaderNotification.entry.getTitle());
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_MAP:
                    notification = m_creator.createMapDownloadProgress(packageLoaderNotification.entry);
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_MAP_CANCELING:
                    notification = m_creator.createCancellingMap(packageLoaderNotification.entry);
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_MAP_WAITING_FOR_CONNECTION:
                    notification = m_creator.createMapWaitingForConnection(packageLoaderNotification.entry);
                    m_notificationView.notifyForeground(notificationId, notification);
                    break;
                case INSTALL_MAP_ERROR:
                    // Requires a map entry: any other CatalogEntry subtype fails this cast with
                    // ClassCastException.
                    notification = m_creator.createMapDownloadFailure(
                            (MapCatalogEntry) packageLoaderNotification.entry);
                    // A plain notify on an id that was foreground takes it out of the foreground
                    // set, so a failed install no longer holds the service.
                    m_notificationView.notify(notificationId, notification);
                    break;
                case INSTALL_MAP_SUCCESS:
                    notification = m_creator.createMapDownloadCompletion(packageLoaderNotification.entry);
                    // Shown for INSTALLED_PACKAGE_NOTIFICATION_DURATION_HOURS, 12 hours or
                    // 43,200,000 ms, then cancelled by the view.
                    m_notificationView
                            .notify(notificationId, notification, TimeUnit.HOURS.toMillis(INSTALLED_PACKAGE_NOTIFICATION_DURATION_HOURS));
                    break;
                case CANCEL:
                    m_notificationView.cancel(notificationId);
                    break;
                default:
                    // Reached only for an action with no case above.
                    throw new UnrecognizedCaseException(packageLoaderNotification.action);
            }
        }

        private int getNotificationID(@NonNull CatalogEntry entry) {
            // Catalog ids must be decimal integers; a non-numeric or out-of-range id throws
            // NumberFormatException.
            return Integer.parseInt(entry.getId());
        }

        public static final long INSTALLED_PACKAGE_NOTIFICATION_DURATION_HOURS = 12;
    }
}
