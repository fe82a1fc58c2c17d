/*
 * Shows two blocks of DTI debug text, read once at creation from the shared DtiManager singleton.
 * One block holds the current session's user and station details. The other lists the messages the
 * DTI client has received, each resolved to a map link on the DTI map. doOnCreate inflates the
 * layout, wires the back button, then fills both text views.
 */
package com.here.app.menu.about;

import android.os.Bundle;
import android.widget.TextView;

import com.here.app.helper.TopBarHelper;
import com.here.app.maps.R;
import com.here.components.core.BaseActivity;
import com.here.components.data.DtiMapLink;
import com.here.components.widget.TopBarView;
import com.here.dti.DtiManager;
import com.here.iot.dtisdk2.DtiClient;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.UserInfo;

import java.util.List;

public class DtiAboutActivity extends BaseActivity {

    @Override
    public void doOnCreate(final Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);
        setContentView(R.layout.dti_about_activity);

        TopBarView topBar = (TopBarView) findViewById(R.id.topBarView);
        // The layout may lack a top bar; in that case back-button wiring is skipped instead of
        // failing.
        if (topBar != null) {
            TopBarHelper.setupBackButton(topBar, this);
        }

        // Both text views are filled here only, so the screen shows the state at the moment it was
        // opened.
        TextView stationInfoView = findViewById(R.id.dti_about_station_text);
        stationInfoView.setText(getSessionInfo());
        TextView eventListView = findViewById(R.id.dti_about_event_list_text);
        eventListView.setText(getEventsList());
    }

    private String getEventsList() {
        // Unless the client reports CONNECTED, an empty string comes back and the events view
        // stays blank.
        if (DtiManager.getInstance().getClient().getState() != DtiClient.ConnectionState.CONNECTED) {
            return "";
        }
        List<ReceivedMessage> messages = DtiManager.getInstance().getClient().getReceivedMessages();
        StringBuilder message = new StringBuilder();
        // The header count is the raw list size, so it also counts messages shown below as
        // invalid; with 3 messages and one unresolvable link, the header says 3 but only two full
        // entries follow.
        message.append("Reported Events nearby (").append(messages.size()).append(")\n");
        for (ReceivedMessage msg : messages) {
            // A null link means the DTI map has no entry for this message id; only its cause is
            // printed and the loop moves on.
            DtiMapLink link = DtiManager.getInstance().getDtiMap().getDtiMapLink(msg.id());
            if (link == null) {
                message.append("\nInvalid message (").append(msg.cause().toString()).append(")\n");
                continue;
            }
            // The cast expects the link's id to be a ReceivedMessage.Id; a different id type would
            // throw ClassCastException.
            ReceivedMessage.Id id = (ReceivedMessage.Id) link.getId();
            message.append("\n").append(link.getName())
                    .append("\nOrigin ID: ").append(id.stationId())
                    .append("\nSequence ID: ").append(id.sequenceNumber())
                    .append("\nPosition: ").append(link.getPosition().toString()).append("\n\n");
        }
        return message.toString();
    }

    private String getSessionInfo() {
        UserInfo userInfo = DtiManager.getInstance().getUserInfo();
        // Null user info is treated as no connection, and the client's session id is then not
        // queried at all.
        if (userInfo == null) {
            return "Not connected to DTI systems";
        }

        return "Station ID: " + userInfo.getStationId() + "\n" +
                "Tapps ID: " + userInfo.getTappsId() + "\n" +
                "Bucket: " + userInfo.getBucket() + "\n" +
                "Directory: " + userInfo.getDirectory() + "\n" +
                "Region: " + userInfo.getRegion() + "\n" +
                "Session ID: " + DtiManager.getInstance().getClient().getSessionId();
    }
}
