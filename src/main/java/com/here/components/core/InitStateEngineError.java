package com.here.components.core;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;

/**
 * Holds an init state and the corresponding map engine error if present
 */
public class InitStateEngineError {
    @NonNull
    public AppInitManager.InitState m_initState;
    /**
     * Null when no map engine error was supplied. m_initState is always non-null.
     */
    public OnEngineInitListener.Error m_mapEngineError;

    /**
     * Construct new instance and set initState and the map engine error if any.
     *
     * @param initState      Init state
     * @param mapEngineError Map engine error
     */
    public InitStateEngineError(@NonNull AppInitManager.InitState initState, OnEngineInitListener.Error mapEngineError) {
        m_initState = initState;
        m_mapEngineError = mapEngineError;
    }

    /**
     * Get the init state
     *
     * @return init state
     */
    public AppInitManager.InitState getInitState() {
        return m_initState;
    }

    /**
     * May return null. NONE, when present, means the engine initialized successfully.
     */
    public OnEngineInitListener.Error getMapEngineError() {
        return m_mapEngineError;
    }
}
