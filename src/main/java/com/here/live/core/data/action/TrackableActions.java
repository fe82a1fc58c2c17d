/*
 * Holds a batch of TrackableAction records together with a token string; the constructor and
 * setters keep the given list reference, so later changes to that list show through getActivity.
 */
package com.here.live.core.data.action;

import java.util.List;

public class TrackableActions {
    private List<TrackableAction> activity;
    private String token;

    public TrackableActions(List<TrackableAction> activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    public List<TrackableAction> getActivity() {
        return activity;
    }

    public String getToken() {
        return token;
    }

    public void setActivity(List<TrackableAction> activity) {
        this.activity = activity;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
