/*
 * Forwards each analytics event to the A/B testing library by its id alone, dropping its
 * properties.
 */
package com.here.components.analytics;

import com.here.components.apptimize.HereApptimize;

public class ApptimizeSink extends SimpleAnalyticsSink {

    @Override
    public BaseAnalyticsEvent.Target getId() {
        return BaseAnalyticsEvent.Target.APPTIMIZE;
    }

    @Override
    public void log(BaseAnalyticsEvent event) {
        HereApptimize.trackEvent(event.getId());
    }
}
