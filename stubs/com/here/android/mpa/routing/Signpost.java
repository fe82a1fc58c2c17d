/*
 * Stand-in for the map SDK's signpost of a maneuver (outside code that can't be had). Straight
 * segments pass no signs: the stand-in's maneuvers have none, so the type is only named.
 */
package com.here.android.mpa.routing;

import java.util.List;

public abstract class Signpost {
    public interface LocalizedLabel {
        String getText();
    }

    public abstract String getExitNumber();

    public abstract String getExitText();

    public abstract List<LocalizedLabel> getExitDirections();
}
