/*
 * Fills the event detail view for one message, identified by the action id taken from the view's
 * link at bind time. On bind it registers a storage listener and renders the details. Each storage
 * change whose old message carries that action id re-renders them. updateDetails dismisses the
 * view when the message is no longer in storage or cannot be converted to a link. Unbind removes
 * the listener and deselects the marker.
 */
package com.here.automotive.dticlient.state.details;

import android.content.res.Resources;
import android.graphics.PointF;

import com.here.automotive.dticlient.DenmConverter;
import com.here.automotive.dticlient.DtiUtils;
import com.here.automotive.dticlient.R;
import com.here.automotive.dtisdk.DTIClient;
import com.here.automotive.dtisdk.base.MessageStorage;
import com.here.automotive.dtisdk.base.StorageListener;
import com.here.automotive.dtisdk.model.its.ActionId;
import com.here.automotive.dtisdk.model.its.DENM;
import com.here.components.data.DtiLink;
import com.here.components.mvp.presenter.MvpPresenter;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.layer.AnimatableMapLayer;

public class DtiEventDetailPresenter extends MvpPresenter<DtiEventView> {
    private final MessageStorage m_storage;
    private final DistanceFormatter m_distanceFormatter;
    /**
     * Set in bindView from the bound link. While it is null, updateDetails does nothing.
     */
    private ActionId m_actionId;

    private final StorageListener m_storageListener = new StorageListener() {
        @Override
        public void onStorageChanged(final DENM oldDenm, final DENM newDenm) {
            // Only the old message's id is compared. An insertion that has no old message never
            // triggers a refresh. A removal triggers updateDetails, which then finds no message
            // and dismisses the view.
            ActionId oldActionId = DtiUtils.getActionId(oldDenm);
            if (oldActionId != null && oldActionId.equals(m_actionId)) {
                updateDetails();
            }
        }

        @Override
        public void onMessageExpired(final DENM denm) {
        }
    };

    DtiEventDetailPresenter(MessageStorage messageStorage,
                            DistanceFormatter distanceFormatter, Resources resources) {
        super(resources);
        m_storage = messageStorage;
        m_distanceFormatter = distanceFormatter;
    }

    public DtiEventDetailPresenter(DistanceFormatter distanceFormatter, Resources resources) {
        this(DTIClient.getSession().getMessageStorage(), distanceFormatter, resources);
    }

    @Override
    public void bindView(DtiEventView view) {
        super.bindView(view);
        m_storage.addStorageListener(m_storageListener);
        // Captured before updateDetails, which looks the message up by this id.
        m_actionId = getActionId(view.getDtiLink());
        updateDetails();
    }

    @Override
    public void unbindView(DtiEventView view) {
        m_storage.removeStorageListener(m_storageListener);
        // Deselects the marker of the link the view was showing, before the base unbind runs.
        view.deselectMarker(view.getDtiLink());
        super.unbindView(view);
    }

    public boolean onTapEvent(PointF point) {
        DtiEventView view = getView();
        if (view != null) {
            view.dismiss();
        }
        // The tap is always reported as handled, even when no view is bound.
        return true;
    }

    private void updateDetails() {
        DtiEventView view = getView();
        if (view == null) {
            return;
        }
        if (m_actionId == null) {
            return;
        }

        // Re-read from storage by action id, so the details show the latest version of the
        // message.
        DENM denm = m_storage.getMessageByActionId(m_actionId);
        if (denm == null) {
            view.dismiss();
            return;
        }
        DtiLink m_dtiLink = getDtiLink(denm);
        if (m_dtiLink == null) {
            view.dismiss();
            return;
        }
        String distance = DtiUtils.getEventDistance(m_distanceFormatter, m_dtiLink.getPosition());
        // The formatted distance is placed into the future-time units template.
        distance = getResources().getString(R.string.units_template_time_future, distance);
        // A link made from storage has no address; the bound link's resolved one holds while the
        // event has not moved.
        DtiLink addressLink = m_dtiLink.getPosition().equals(view.getDtiLink().getPosition())
                ? view.getDtiLink() : m_dtiLink;
        String address = DtiUtils.getFormattedAddress(getResources(), addressLink);
        view.setDtiEventInfo(m_dtiLink.getName(),
                getResources().getString(m_dtiLink.getConfidenceLevel().getLabelId()),
                distance, address, m_dtiLink.getIconId());
        // The drawer is set to collapsed. The marker is then highlighted with the viewport-keeping
        // transition.
        view.setupDrawer(DrawerState.COLLAPSED, false);
        view.selectMarker(m_dtiLink, new AnimatableMapLayer.TransitionOptions(
                AnimatableMapLayer.TransitionStrategy.KEEP_VIEWPORT));
    }

    /**
     * These conversion steps are package-private methods rather than inline calls, so tests can
     * override them.
     */
    ActionId getActionId(DtiLink dtiLink) {
        return DenmConverter.toActionId(dtiLink);
    }

    DtiLink getDtiLink(DENM denm) {
        return DenmConverter.toDtiLink(getResources(), denm);
    }
}
