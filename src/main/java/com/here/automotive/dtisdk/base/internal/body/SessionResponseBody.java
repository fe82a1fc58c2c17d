/*
 * Immutable holder for a session id, set once in the constructor and only read afterwards.
 */
package com.here.automotive.dtisdk.base.internal.body;

public class SessionResponseBody {

  private final String sessionId;

  public SessionResponseBody(final String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }

}
