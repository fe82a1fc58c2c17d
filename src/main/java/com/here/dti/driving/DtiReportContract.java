/*
 * Defines the view and presenter contract for the incident report button and the report screen.
 * The presenter turns user actions, such as opening the screen, reporting a cause, back presses
 * and drawer changes, into view calls.
 */
package com.here.dti.driving;

import com.here.components.mvp.view.MvpDti;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.iot.dtisdk2.DtiCause;

public interface DtiReportContract {
    interface View extends MvpDti.View {
        void showReportScreen();

        void hideReportScreen();

        void showReportButton(boolean show);

        void setReportIcon(int imageId, int backgroundId);

        void showMessage(String message);
    }

    interface Presenter extends MvpDti.Presenter<View> {
        void onOpenReportView(boolean isFromVoice);

        void onReportEvent(final DtiCause cause, boolean isFromVoice);

        boolean onBackPressed();

        void onReportScreenClicked();

        /**
         * Returns true while the presenter wants the drawer change handled on its behalf;
         * DtiReportPresenter returns whether the report screen is showing.
         */
        boolean onDrawerStateChanged(final HereDrawerStateTransition state);
    }
}
