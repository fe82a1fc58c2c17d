/*
 * Finds its five child views once inflation ends, then lets the presenter drive them through the
 * guidance, notifications and report contracts. This one layout implements all three, so both
 * contract getters return itself. setPresenter must come after inflation, since it wires listeners
 * onto the children found there. The upcoming alert card and the details card share distance
 * updates; showing and hiding otherwise only switches a view between VISIBLE and GONE.
 */
package com.here.dti.driving;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.automotive.dticlient.R;
import com.here.components.data.DtiMapObject;
import com.here.components.permissions.PermissionsHelper;
import com.here.dti.view.DtiAlertCard;
import com.here.dti.view.DtiNotificationCard;

/**
 * Guidance's DTI view over the map: the card of the upcoming alert, the card of a tapped alert's
 * details, the report button with its message, and the report screen whose causes the user
 * reports. Each of them is the guidance presenter's to show and hide.
 */
public class DtiGuidanceLayout extends FrameLayout
        implements DtiGuidanceView, DtiNotificationsContract.View, DtiReportContract.View {
    private DtiAlertCard m_alertCard;
    private DtiNotificationCard m_detailsCard;
    private DtiReportButton m_reportButton;
    private TextView m_messageView;
    private DtiReportView m_reportView;

    public DtiGuidanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The lookups below need the inflated children, which exist only once inflation has
        // finished. Until then every child field is null.
        super.onFinishInflate();
        m_alertCard = findViewById(R.id.dti_alert_card);
        m_detailsCard = findViewById(R.id.dti_details_card);
        m_reportButton = findViewById(R.id.dti_report_button);
        m_messageView = findViewById(R.id.dti_report_message);
        m_reportView = findViewById(R.id.dti_report_view);
    }

    /**
     * Hands the user's taps to the presenter; the report screen reports the cause through it.
     */
    public void setPresenter(DtiGuidancePresenter presenter) {
        // The report button and the details card's listener forward straight to the presenter. The
        // report view gets its own presenter, which wraps the guidance presenter.
        m_reportButton.setOnClickListener(v -> presenter.onReportButtonClicked());
        m_detailsCard.setListener(presenter::onAlertDismissed);
        // The cast requires the layout's context to be an Activity; any other context throws
        // ClassCastException here.
        m_reportView.setPresenter(new DtiReportViewPresenter(presenter,
                new PermissionsHelper((Activity) getContext()), new DtiVoiceParser(getResources())));
    }

    @Override
    public DtiNotificationsContract.View getDtiNotificationsView() {
        // Returning this means the notifications and report contracts act on the same cards and
        // button as the guidance view.
        return this;
    }

    @Override
    public DtiReportContract.View getDtiReportView() {
        return this;
    }

    @Override
    public void showDtiUpcomingAlert(DtiMapObject dtiMapObject) {
        // The cause name, icon and icon background come from the map object and are set before the
        // card is made visible.
        m_alertCard.setCause(dtiMapObject.getName());
        m_alertCard.setCauseIcon(dtiMapObject.getIconId());
        m_alertCard.setCauseIconBackground(dtiMapObject.getColor());
        m_alertCard.setVisibility(VISIBLE);
    }

    @Override
    public void hideUpcomingDtiAlert() {
        m_alertCard.setVisibility(GONE);
    }

    @Override
    public void showDtiAlertDetails(String cause, String confidence, String distance,
                                    String nearbyStreet, boolean isUserGenerated) {
        m_detailsCard.setCause(cause);
        m_detailsCard.setConfidence(confidence);
        m_detailsCard.setDistance(distance);
        m_detailsCard.setNearbyStreet(nearbyStreet);
        m_detailsCard.setReportedByTheUser(isUserGenerated);
        // The countdown is reset each time details are shown, including when the card is already
        // showing.
        m_detailsCard.resetCountdown();
        m_detailsCard.setVisibility(VISIBLE);
    }

    @Override
    public void hideDtiAlertDetails() {
        m_detailsCard.setVisibility(GONE);
    }

    @Override
    public void setDtiAlertDistance(String distance) {
        // Both cards get the distance, even if either one is hidden.
        m_alertCard.setDistance(distance);
        m_detailsCard.setDistance(distance);
    }

    @Override
    public void showReportScreen() {
        m_reportView.setVisibility(VISIBLE);
    }

    @Override
    public void hideReportScreen() {
        m_reportView.setVisibility(GONE);
    }

    @Override
    public void showReportButton(boolean show) {
        if (show) {
            m_reportButton.show(true);
        } else {
            m_reportButton.hide(true);
        }
    }

    @Override
    public void setReportIcon(int imageId, int backgroundId) {
        // Both image and background come as resource ids and replace what the button showed
        // before.
        m_reportButton.setImageResource(imageId);
        m_reportButton.setBackgroundResource(backgroundId);
    }

    @Override
    public void showMessage(String message) {
        // Only the text changes; the message view's visibility is left as it is.
        m_messageView.setText(message);
    }
}
