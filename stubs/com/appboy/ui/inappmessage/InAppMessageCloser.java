// Stand-in for the Appboy SDK's in-app message closer (see com.appboy.Appboy here).
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
    public void close(boolean animate) {
    }
}
