/*
 * Turns event data into user-facing strings by filling Android string resource templates. The
 * constructor keeps the context's Resources and a DistanceFormatter, so each method needs only its
 * own arguments. Confidence levels fall into three bands: 7 and above, 3 to 6, and below 3.
 */
package com.here.dti;

import android.content.Context;
import android.content.res.Resources;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.automotive.dticlient.R;
import com.here.components.units.DistanceFormatter;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;

public class DtiFormatter {
    private final Resources m_resources;
    private final DistanceFormatter m_distanceFormatter;

    public DtiFormatter(Context context) {
        m_resources = context.getResources();
        m_distanceFormatter = new DistanceFormatter(context);
    }

    /**
     * A null street name is replaced by the "address unknown" resource before it is placed into
     * the nearby template.
     */
    public String getFormattedAddress(final String streetName) {
        String street = streetName;
        if (street == null) {
            street = m_resources.getString(R.string.dtimod_event_address_unknown);
        }

        return m_resources.getString(R.string.dtimod_nearby, street);
    }

    /**
     * Example: level 5 fails the first test (5 < 7) but passes the second (5 >= 3), so the
     * moderate label is returned. Negative levels fall through to low.
     */
    public String getFormattedConfidence(int level) {
        int confidenceResId;
        if (level >= 7) {
            confidenceResId = R.string.dti_event_confidence_high;
        } else if (level >= 3) {
            confidenceResId = R.string.dti_event_confidence_moderate;
        } else {
            confidenceResId = R.string.dti_event_confidence_low;
        }

        return m_resources.getString(confidenceResId);
    }

    /**
     * Only latitude and longitude are copied into the GeoCoordinate; the location's speed, bearing
     * and time play no part.
     */
    public String getFormattedDistance(DtiLocation userLocation) {
        return getFormattedDistance(new GeoCoordinate(userLocation.latitude(), userLocation.longitude()));
    }

    public String getFormattedDistance(GeoCoordinate position) {
        final String format = DtiUtils.getEventDistance(m_distanceFormatter, position);
        return m_resources.getString(R.string.units_template_time_future, format);
    }

    /**
     * Builds the text in two nested steps. The ahead or off-route phrase is formatted into the
     * cause resource, and that result goes into the outer template together with a confidence
     * phrase. Below level 3 the confidence phrase stays empty, because there is no low phrase.
     */
    public String getFormattedAudioMessage(ReceivedMessage message, int causeRes, boolean onRoute) {
        String confidenceText = "";
        if (message.confidenceLevel() >= 7) {
            confidenceText = m_resources.getString(R.string.dtimod_event_voice_confidence_high);
        } else if (message.confidenceLevel() >= 3) {
            confidenceText = m_resources.getString(R.string.dtimod_event_voice_confidence_moderate);
        }

        final int res = onRoute
                ? R.string.dtimod_event_voice_ahead
                : R.string.dtimod_event_voice_off_route;

        final String cause = m_resources.getString(causeRes, m_resources.getString(res));

        return m_resources.getString(R.string.dtimod_event_voice_message, confidenceText, cause);
    }
}
