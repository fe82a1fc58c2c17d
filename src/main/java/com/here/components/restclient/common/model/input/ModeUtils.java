package com.here.components.restclient.common.model.input;

import androidx.annotation.Nullable;

import android.text.TextUtils;

import java.util.List;

public final class ModeUtils {

    private ModeUtils() {
    }

    /**
     * The modes as the "modes" request value: their request codes joined by commas, a disabled
     * one with a leading minus, e.g. "bus,-subway". Null for a null list.
     */
    @Nullable
    public static String flattenModes(@Nullable List<Mode> modes) {
        return modes == null ? null : TextUtils.join(",", modes);
    }
}
