/*
 * Feeds the same ManeuverNotificationData fields to two builders. The watch builder's result is
 * read through getManeuver(). The trailing part of the icon identifier becomes the icon id, a
 * distance of Integer.MAX_VALUE is sent as 0, and the rerouting flag gives the REROUTING type with
 * the recalculating text. The phone builder makes an Android Notification whose title is the
 * instruction and whose text joins the formatted distance and the road name with a space.
 */
package com.here.guidance.companion;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import com.here.components.sap.ManeuverData;
import com.here.components.sap.ManeuverType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch's maneuver command: icon name, distance and the rerouting text. */
@RunWith(RobolectricTestRunner.class)
public class NavigationManeuverNotificationBuilderTest {
    @Test
    public void reroutingManeuverIsSentWithItsTextAndNoUnknownDistance() {
        ManeuverNotificationData data = new ManeuverNotificationData();
        data.m_maneuverIconIdentifier = "maneuver_icon_12";
        // The test treats Integer.MAX_VALUE as an unknown distance. The assertion below expects 0
        // to be sent in its place.
        data.m_nextManeuverDistance = Integer.MAX_VALUE;
        data.m_isRerouting = true;

        ManeuverData maneuver = new NavigationManeuverNotificationBuilder(
                RuntimeEnvironment.getApplication()).build(data).getManeuver();

        // "maneuver_icon_12" must reach the watch as just "12".
        assertEquals("12", maneuver.getIconId());
        assertEquals(0, maneuver.getNextManeuverDistance());
        assertEquals(ManeuverType.REROUTING, maneuver.getType());
        assertEquals("Recalculating route…", maneuver.getPrimaryText());
    }

    @Test
    public void phoneNotificationTitlesTheInstructionAboveTheDistanceAndRoad() {
        ManeuverNotificationData data = new ManeuverNotificationData();
        data.m_maneuverIconIdentifier = "maneuver_icon_12";
        data.m_nextManeuverDistanceFormatted = "200 m";
        data.m_nextRoadName = "Main St";
        data.m_nextManeuverInstruction = "Turn left";

        Notification shown = new AndroidManeuverNotificationBuilder(
                RuntimeEnvironment.getApplication()).build(data);

        assertEquals("Turn left", String.valueOf(shown.extras.get(Notification.EXTRA_TITLE)));
        // The formatted distance "200 m" and the road "Main St" are joined with a single space
        // into "200 m Main St".
        assertEquals("200 m Main St", String.valueOf(shown.extras.get(Notification.EXTRA_TEXT)));
    }
}
