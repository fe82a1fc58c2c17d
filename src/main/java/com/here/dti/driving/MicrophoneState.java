/*
 * Four microphone states, declared as DENIED, DENIED_PERMANENTLY, ALLOWED and HIDDEN.
 */
package com.here.dti.driving;

public enum MicrophoneState {
  DENIED,
  DENIED_PERMANENTLY,
  ALLOWED,
  HIDDEN
}
