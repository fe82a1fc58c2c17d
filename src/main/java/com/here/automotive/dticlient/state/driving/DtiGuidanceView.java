/*
 * Guidance view contract that exposes the notifications and report subviews.
 */
package com.here.automotive.dticlient.state.driving;

import com.here.components.mvp.view.MvpDti;

public interface DtiGuidanceView extends MvpDti.View {

    DtiNotificationsView getDtiNotificationsView();

    DtiReportView getDtiReportView();


}
