// Stand-in for the Appboy SDK's in-app message click actions (see com.appboy.Appboy here).
package com.appboy.enums.inappmessage;

public enum ClickAction {
    NEWS_FEED, URI, NONE
}
