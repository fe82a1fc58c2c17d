// Stand-in for the Appboy SDK's in-app message (see com.appboy.Appboy here: none ever arrives).
package com.appboy.models;

import java.util.Map;

public interface IInAppMessage {
    Map<String, String> getExtras();
}
