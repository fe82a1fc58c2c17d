package com.here.dti.driving;

import android.content.Context;
import android.content.res.Resources;

import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.mvp.view.MvpDti;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.dti.DtiManager;
import com.here.dti.ProximityGestureDetector;
import com.here.iot.dtisdk2.DtiCause;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Presenter responsible for displaying DTI messages and alerts while on DTI driving.
 */
public class DtiGuidancePresenter extends MvpPresenter<DtiGuidanceView>
        implements DtiReportViewContract.Presenter.ReportListener {

    private final DtiNotificationsContract.Presenter m_notificationPresenter;
    private final DtiReportContract.Presenter m_reportPresenter;
    private final ProximityGestureDetector m_proximityGestureDetector;

    /**
     * A wave opens the report with acquireFocus true, steering talkback focus there; the report
     * button passes false.
     */
    private final ProximityGestureDetector.Listener m_proximityGestureListener =
            new ProximityGestureDetector.Listener() {
        @Override
        public void onWaveDetected() {
            m_notificationPresenter.onOpenReportView(true);
            m_reportPresenter.onOpenReportView(true);
        }
    };

    /**
     * Private so instances come from newInstance, which creates the child presenters and uses the
     * detector shared by DtiManager.
     */
    private DtiGuidancePresenter(Resources resources,
                                 DtiNotificationsContract.Presenter notificationPresenter,
                                 DtiReportContract.Presenter reportPresenter,
                                 ProximityGestureDetector proximityGestureDetector) {
        super(resources);
        m_notificationPresenter = notificationPresenter;
        m_reportPresenter = reportPresenter;
        m_proximityGestureDetector = proximityGestureDetector;
    }

    /**
     * Create the DTI guidance presenter.
     */
    public static DtiGuidancePresenter newInstance(Context context) {
        final Resources resources = context.getResources();
        return new DtiGuidancePresenter(resources, new DtiNotificationsPresenter(context),
                new DtiReportPresenter(resources), DtiManager.getInstance()
                .getProximityGestureDetector());
    }

    @Override
    public void bindView(DtiGuidanceView view) {
        super.bindView(view);
        bindChild(m_notificationPresenter, view.getDtiNotificationsView());
        bindChild(m_reportPresenter, view.getDtiReportView());
        // Registered only while a view is bound, so waves are ignored when nothing can show the
        // report.
        m_proximityGestureDetector.addListener(m_proximityGestureListener);
    }

    @Override
    public void unbindView(DtiGuidanceView view) {
        super.unbindView(view);
        unbindChild(m_notificationPresenter, view.getDtiNotificationsView());
        unbindChild(m_reportPresenter, view.getDtiReportView());
        m_proximityGestureDetector.removeListener(m_proximityGestureListener);
    }

    /**
     * A null child view is skipped, letting a guidance view leave out either part; unbindChild
     * skips the same way as long as the getter returns the same value at unbind.
     */
    private <T extends MvpDti.Presenter<V>, V extends MvpDti.View> void bindChild(T presenter, V view) {
        if (view != null) {
            presenter.bindView(view);
        }
    }

    private <T extends MvpDti.Presenter<V>, V extends MvpDti.View> void unbindChild(T presenter, V view) {
        if (view != null) {
            presenter.unbindView(view);
        }
    }

    /**
     * Forwards the selected map objects to the notifications presenter.
     */
    public boolean onMapObjectsSelected(List<MapObjectView<?>> mapObjects) {
        return m_notificationPresenter.onMapObjectsSelected(mapObjects);
    }

    /**
     * Use with an overlay view in the report page to capture touches which should only close it.
     * This view should reside directly under the page.
     */
    public void onReportScreenClicked() {
        m_reportPresenter.onReportScreenClicked();
        m_notificationPresenter.onReportScreenClicked();
    }

    /**
     * Notifies the guidance presenter that system Back button has been pressed.
     * Both child presenters are always notified.
     *
     * @return true if the button press was consumed
     */
    public boolean onBackPressed() {
        // Called first and stored so the notifications presenter is always notified; putting it
        // inside the || would skip it whenever the first call consumed the press.
        final boolean reportConsumed = m_reportPresenter.onBackPressed();
        return m_notificationPresenter.onBackPressed() || reportConsumed;
    }

    /**
     * Open report view.
     */
    public void onReportButtonClicked() {
        m_notificationPresenter.onOpenReportView(false);
        m_reportPresenter.onOpenReportView(false);
    }

    /**
     * Drawer state changed.
     */
    public boolean onDrawerStateChanged(HereDrawerStateTransition transition) {
        // Only the report presenter reacts to drawer changes.
        return m_reportPresenter.onDrawerStateChanged(transition);
    }

    /**
     * DTI upcoming alert was hidden from the user.
     */
    public void onAlertDismissed() {
        m_notificationPresenter.onAlertDismissed();
    }

    // From DtiReportViewContract.Presenter.ReportListener
    @Override
    public void onCauseReported(DtiCause dtiCause, boolean sendReport) {
        m_reportPresenter.onReportEvent(dtiCause,sendReport);
    }
}
