/*
 * Root of the nearby-alerts payload: Gson fills the list from the "Alert" array and leaves it null
 * when that key is absent.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Alerts {
    @SerializedName("Alert")
    @Expose
    private List<Alert> m_alerts = null;

    public List<Alert> getAlerts() {
        return m_alerts;
    }

    public void setAlerts(final List<Alert> alerts) {
        this.m_alerts = alerts;
    }

}
