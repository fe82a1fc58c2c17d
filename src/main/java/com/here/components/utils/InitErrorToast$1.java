/*
 * Builds two static lookup tables indexed by enum ordinal, one for AppInitManager.InitState and
 * one for OnEngineInitListener.Error. Each constant listed below gets a distinct nonzero value,
 * and every other slot stays 0. Both tables are filled once, in the static initializer, when the
 * class loads.
 */
package com.here.components.utils;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.core.AppInitManager;

/**
 * Ordinal lookup tables for the init state and init error enums.
 */
public class InitErrorToast$1 {
    /**
     * Sized from values().length so every ordinal has a slot, including constants that are never
     * assigned below.
     */
    public static final int[] $SwitchMap$com$here$components$core$AppInitManager$InitState =
            new int[AppInitManager.InitState.values().length];
    public static final int[] $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error;

    static {
        // Each assignment has its own try, so if a constant is absent from the enum at runtime,
        // NoSuchFieldError leaves only that slot at 0 and the remaining slots are still filled.
        try {
            $SwitchMap$com$here$components$core$AppInitManager$InitState[AppInitManager.InitState.FAILED_BAD_REMOVE_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$components$core$AppInitManager$InitState[AppInitManager.InitState.FAILED_SHARED_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Allocated here rather than at its declaration, but still before any assignment indexes
        // into it.
        $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error = new int[OnEngineInitListener.Error.values().length];
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.BUSY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.DEVICE_NOT_SUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.MODEL_NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.USAGE_EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.FILE_RW_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$here$android$mpa$common$OnEngineInitListener$Error[OnEngineInitListener.Error.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
