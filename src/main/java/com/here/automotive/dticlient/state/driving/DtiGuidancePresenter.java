/*
 * Runs the driving-state DTI screen through two child presenters: one for notification cards and
 * one for reporting. newInstance builds both children around one shared DtiAlertsCoordinator and
 * one Resources. Binding the guidance view binds each child to the subview it exposes, and a null
 * subview leaves that child unbound. Each user event is forwarded to one child or to both, in a
 * fixed order.
 */
package com.here.automotive.dticlient.state.driving;

import android.content.Context;
import android.content.res.Resources;

import com.here.android.mpa.common.PositioningManager;
import com.here.automotive.dticlient.DtiAlertsCoordinator;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dticlient.model.DtiEvent;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.mvp.view.MvpDti;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.mapcanvas.mapobjects.DtiMarker;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

public class DtiGuidancePresenter extends MvpPresenter<DtiGuidanceView> {

    private final DtiNotificationsPresenter m_notificationPresenter;
    private final DtiReportPresenter m_reportPresenter;

    /**
     * Private so callers go through newInstance, which wires both children.
     */
    private DtiGuidancePresenter(DtiNotificationsPresenter notificationPresenter,
                                 DtiReportPresenter reportPresenter,
                                 Resources resources) {
        super(resources);
        m_notificationPresenter = notificationPresenter;
        m_reportPresenter = reportPresenter;
    }

    /**
     * Both children get the same coordinator and Resources. The notifications child also gets the
     * PositioningManager singleton and a DistanceFormatter for the given Context, and builds its
     * own timers.
     */
    public static DtiGuidancePresenter newInstance(Context context, DtiAlertsCoordinator coordinator) {
        Resources resources = context.getResources();
        DistanceFormatter distanceFormatter = new DistanceFormatter(context);
        PositioningManager positioningManager = PositioningManager.getInstance();
        DtiNotificationsPresenter notificationsPresenter =
                new DtiNotificationsPresenter(distanceFormatter, positioningManager, coordinator,
                        resources);
        DtiReportPresenter reportPresenter = new DtiReportPresenter(resources, coordinator);
        return new DtiGuidancePresenter(notificationsPresenter, reportPresenter, resources);
    }

    @Override
    public void bindView(DtiGuidanceView view) {
        super.bindView(view);
        // Children are bound after the parent view.
        bindChild(m_notificationPresenter, view.getDtiNotificationsView());
        bindChild(m_reportPresenter, view.getDtiReportView());
    }

    @Override
    public void unbindView(DtiGuidanceView view) {
        super.unbindView(view);
        unbindChild(m_notificationPresenter, view.getDtiNotificationsView());
        unbindChild(m_reportPresenter, view.getDtiReportView());
    }

    private <T extends MvpPresenter<V>, V extends MvpDti.View> void bindChild(T presenter, V view) {
        if (view != null) {
            presenter.bindView(view);
        }
    }

    private <T extends MvpPresenter<V>, V extends MvpDti.View> void unbindChild(T presenter, V view) {
        if (view != null) {
            presenter.unbindView(view);
        }
    }

    /**
     * Returns true only when DtiUtils returns a DtiMarker from the list. That marker opens the
     * details card, and any other selected objects are ignored here.
     */
    public boolean onMapObjectsSelected(List<MapObjectView<?>> mapObjects) {
        boolean selected = false;
        DtiMarker marker = DtiUtils.getFirstDtiMarker(mapObjects);
        if (marker != null) {
            m_notificationPresenter.onDtiMarkerSelected(marker);
            selected = true;
        }
        return selected;
    }

    /**
     * The report child reacts first. Then the notifications child shows the coordinator's current
     * alert again, if there is one.
     */
    public void onReportScreenClicked() {
        m_reportPresenter.onReportScreenClicked();
        m_notificationPresenter.onReportScreenClicked();
    }

    public boolean onBackPressed() {
        // The report result is read before the || so both children always see the back press. For
        // example, report true and notifications false still returns true.
        boolean back = m_reportPresenter.onBackPressed();
        return m_notificationPresenter.onBackPressed() || back;
    }

    public void onReportButtonClicked() {
        // The upcoming-alert card is hidden, without being marked shown, before the report child
        // handles the click.
        m_notificationPresenter.onReportButtonClicked();
        m_reportPresenter.onReportButtonClicked();
    }

    public void onReportEvent(DtiEvent event) {
        m_reportPresenter.onReportEvent(event);
    }

    public boolean onDrawerStateChanged(HereDrawerStateTransition transition) {
        return m_reportPresenter.onDrawerStateChanged(transition);
    }

}
