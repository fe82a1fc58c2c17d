package com.here.automotive.dtisdk.model;

/**
 * Immutable pair of a session ID and its user; both fields feed equals and hashCode, so equal
 * instances hash alike and can serve as map keys.
 */
public class SessionInfo {
    private final String sessionId;
    private final UserInfo userInfo;

    public SessionInfo(String sessionId, UserInfo userInfo){
        this.sessionId = sessionId;
        this.userInfo = userInfo;
    }

    /**
     * Provides {@link SessionInfo} session ID
     * @return {@link SessionInfo} session ID
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Provides {@link UserInfo} belongs to a current session
     * @return {@link UserInfo} belongs to a current session
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof SessionInfo) {
            SessionInfo obj = (SessionInfo) o;
            // Both fields must be non-null here and in hashCode, or a NullPointerException is
            // thrown.
            return this.getSessionId().equals(obj.getSessionId()) &&
                    this.getUserInfo().equals(obj.getUserInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: session hash 5 and user hash 7 give 31 * 5 + 7 = 162.
        return 31 * getSessionId().hashCode() + getUserInfo().hashCode();
    }

    @Override
    public String toString() {
        return "SessionInfo{" +
                "sessionId='" + sessionId + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
