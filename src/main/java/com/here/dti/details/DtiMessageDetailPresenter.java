/*
 * Builds and refreshes the details page state for one DTI message. The link given to setDtiMapLink
 * names the message, and updateViewModel looks it up through the manager's client and formats its
 * fields into a DtiMessageViewModel. Only when that model differs from the last one does it select
 * or unselect the map point and notify the view. The client listener is registered on attach and
 * removed on detach, and it re-runs the refresh whenever the linked message is updated or removed.
 * A tap, or a message the client no longer returns, yields the empty model that marks the page for
 * closing.
 */
package com.here.dti.details;

import com.here.components.data.DtiMapLink;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.utils.Preconditions;
import com.here.dti.DtiFormatter;
import com.here.dti.DtiManager;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.mapcanvas.mapobjects.DtiMapMarker;

/**
 * Presenter responsible for displaying information about an existing DTI message.
 */
public class DtiMessageDetailPresenter
        extends HerePresenter<DtiMessageDetailContract.View>
        implements DtiMessageDetailContract.Presenter {

    /**
     * The manager supplies the client, used for lookups and listener registration, and the DTI map
     * whose point gets selected.
     */
    private final DtiManager m_manager;
    private final DtiFormatter m_dtiFormatter;
    /**
     * Null until setDtiMapLink is called. While it is null, updateViewModel does nothing and the
     * listener ignores every message.
     */
    private DtiMapLink<ReceivedMessage.Id> m_link;
    /**
     * Holds the last model pushed to the view, and each new model is compared against it. It is
     * null before the first refresh and again after detach.
     */
    private DtiMessageViewModel m_viewModel;
    /**
     * Set only by onTapEvent and never cleared in this class, so every later refresh builds the
     * empty model.
     */
    private boolean m_dismissed;

    // Any message change should be listened in order to update the page content.
    private final DtiClient.ReceivedMessageListener m_listener = new DtiClient.ReceivedMessageListener() {
        @Override
        public void onNewMessage(ReceivedMessage message) {
            // New messages do not affect the displayed one.
        }

        @Override
        public void onMessageUpdated(ReceivedMessage previousMessage, ReceivedMessage message) {
            // Messages are filtered by id, so changes to other messages never rebuild this page.
            if (isSameDisplayedMessage(message)) {
                updateViewModel();
            }
        }

        @Override
        public void onMessageRemoved(ReceivedMessage message, boolean isExpired) {
            // A removal runs the same refresh as an update. The page closes only if the client
            // then returns no message for this id.
            if (isSameDisplayedMessage(message)) {
                updateViewModel();
            }
        }
    };

    public DtiMessageDetailPresenter(DtiManager manager, DtiFormatter dtiFormatter) {
        m_manager = manager;
        m_dtiFormatter = dtiFormatter;
    }

    @Override
    public void attachView(DtiMessageDetailContract.View view) {
        super.attachView(view);
        // The refresh runs after super.attachView because it requires isAttached(). It runs before
        // the listener is added, so the view has its first model before any callback arrives.
        updateViewModel();
        m_manager.getClient().addReceivedMessageListener(m_listener);
    }

    @Override
    public void detachView() {
        // The listener is removed before teardown, so no callback can refresh a detaching view.
        m_manager.getClient().removeReceivedMessageListener(m_listener);
        if (m_link != null) {
            // Unselect the DTI map point.
            m_manager.getDtiMap().select(m_link, false);
        }
        // After this, getViewModel fails until the next refresh. On the next attach, the first
        // model always counts as changed and notifies the view.
        m_viewModel = null;
        super.detachView();
    }

    @Override
    public void setDtiMapLink(DtiMapLink<ReceivedMessage.Id> link) {
        m_link = link;
        // Without an attached view this only stores the link, and the refresh happens later in
        // attachView.
        updateViewModel();
    }

    @Override
    public boolean onTapEvent() {
        // The tap is always reported as handled. The flag makes the refresh build the empty model,
        // which unselects the map point and notifies the view.
        m_dismissed = true;
        updateViewModel();
        return true;
    }

    @Override
    public DtiMessageViewModel getViewModel() {
        // Throws while no model exists, for example before a link is set with a view attached, or
        // after detach.
        return Preconditions.checkNotNull(m_viewModel);
    }

    /**
     * Returns true only when the marker's data equals the current link, meaning the marker shows
     * the message already on the page.
     */
    @Override
    public boolean onDtiMarkerSelected(DtiMapMarker dtiMapMarker) {
        // Keep page opened with the map marker with same data item (same message displayed)
        return dtiMapMarker.getData().equals(m_link);
    }

    private void updateViewModel() {
        if (isAttached() && m_link != null) {
            DtiMessageViewModel viewModel;
            ReceivedMessage message = m_manager.getClient().getReceivedMessage(m_link.getId());
            // A missing message and a dismissed page share one path.
            if (message == null || m_dismissed) {
                // DTI event not available, return view model with empty details.
                viewModel = new DtiMessageViewModel(null);
                // Empty models compare equal, so repeated refreshes after closing unselect the
                // point and notify the view only once.
                if (!viewModel.equals(m_viewModel)) {
                    // Page must be closed
                    m_viewModel = viewModel;
                    // Unselect the map point.
                    m_manager.getDtiMap().select(m_link, false);
                    // Notify the view about the update.
                    getView().onViewModelChanged();
                }
                return;
            }
            final String objectName = m_link.getObject().getName();
            final String formattedConfidence = m_dtiFormatter
                    .getFormattedConfidence(message.confidenceLevel());
            final String formattedDistance = m_dtiFormatter
                    .getFormattedDistance(message.eventLocation());
            final String streetName = m_dtiFormatter.getFormattedAddress(m_link.getStreetName());
            // Only ReportSource.USER gives true; every other source gives false.
            final boolean userReported = m_link.getReportSource() == DtiMapLink.ReportSource.USER;
            DtiMessageViewModel.Details details = new DtiMessageViewModel.Details(objectName,
                    formattedConfidence, formattedDistance, streetName, userReported);
            viewModel = new DtiMessageViewModel(details);
            // If an update leaves all five displayed values unchanged, the new model equals the
            // old one, and neither the map selection nor the view is touched.
            if (!viewModel.equals(m_viewModel)) {
                m_viewModel = viewModel;
                // Select the DTI details map point.
                m_manager.getDtiMap().select(m_link, true);
                // Notify the view about the update.
                getView().onViewModelChanged();
            }
        }
    }

    private boolean isSameDisplayedMessage(ReceivedMessage message) {
        // When no link is set, every message counts as different.
        return m_link != null && message.id().equals(m_link.getId());
    }
}
