/*
 * Contract for recent items: a settable access time and an int context.
 */
package com.here.components.recents;

public interface IRecentObject {
    long getAccessedTime();
    int getContext();

    void setAccessedTime(long accessedTime);
    void setContext(int context);
}
