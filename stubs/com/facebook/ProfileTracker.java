// Stand-in for the Facebook SDK's profile tracker (see Profile here: the profile never changes).
package com.facebook;

public abstract class ProfileTracker {
    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
    }

    public void stopTracking() {
    }
}
