// Stand-in for the Appboy SDK's in-app message display decisions (see com.appboy.Appboy here).
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW, DISPLAY_LATER, DISCARD
}
