/*
 * Calls the report presenter makes to show or hide the report button and timed event screen, set
 * its icon and background, and show a message, where null clears it.
 */
package com.here.automotive.dticlient.state.driving;

import com.here.automotive.dticlient.model.DtiEvent;
import com.here.components.mvp.view.MvpDti;

import java.util.List;

public interface DtiReportView extends MvpDti.View {
    void showReportScreen(List<DtiEvent> events, int timer, boolean voiceInputEnabled);

    void hideReportScreen(boolean alertTimeouted);

    void showReportButton(boolean show);

    void showMessage(String message);

    void setReportIcon(int icon, int background);
}
