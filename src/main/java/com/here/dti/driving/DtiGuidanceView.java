/*
 * Supplies the guidance presenter's two child views, notifications and report sheet; the presenter
 * skips any that is null.
 */
package com.here.dti.driving;

import com.here.components.mvp.view.MvpDti;

public interface DtiGuidanceView extends MvpDti.View {

    /**
     * Notifications view.
     */
    DtiNotificationsContract.View getDtiNotificationsView();

    /**
     * Report bottom sheet view.
     */
    DtiReportContract.View getDtiReportView();
}
