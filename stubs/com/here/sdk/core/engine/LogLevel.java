// Stand-in for the map SDK's com.here.sdk.core.engine.LogLevel (outside code that can't be had).
package com.here.sdk.core.engine;

public enum LogLevel { LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_FATAL, LOG_LEVEL_OFF }
