// Stand-in for the Appboy SDK's in-app message button (see com.appboy.Appboy here).
package com.appboy.models;

import android.net.Uri;

import com.appboy.enums.inappmessage.ClickAction;

public class MessageButton {
    private final int id;
    private final ClickAction clickAction;
    private final Uri uri;

    public MessageButton(int id, ClickAction clickAction, Uri uri) {
        this.id = id;
        this.clickAction = clickAction;
        this.uri = uri;
    }

    public int getId() {
        return id;
    }

    public ClickAction getClickAction() {
        return clickAction;
    }

    public Uri getUri() {
        return uri;
    }
}
