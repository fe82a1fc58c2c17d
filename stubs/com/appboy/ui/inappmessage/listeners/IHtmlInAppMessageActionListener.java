// Stand-in for the Appboy SDK's HTML in-app message action listener (see com.appboy.Appboy here).
package com.appboy.ui.inappmessage.listeners;

import android.os.Bundle;

import com.appboy.models.IInAppMessage;

public interface IHtmlInAppMessageActionListener {
    void onCloseClicked(IInAppMessage inAppMessage, String url, Bundle queryBundle);

    boolean onNewsfeedClicked(IInAppMessage inAppMessage, String url, Bundle queryBundle);

    boolean onCustomEventFired(IInAppMessage inAppMessage, String url, Bundle queryBundle);

    boolean onOtherUrlAction(IInAppMessage inAppMessage, String url, Bundle queryBundle);
}
