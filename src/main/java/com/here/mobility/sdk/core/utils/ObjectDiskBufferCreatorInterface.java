/*
 * Factory contract that builds a disk buffer for a directory, supplies the optional upload extra
 * with its coder, and checks an extra's validity by its epoch.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.serialization.ObjectCoder;

import java.io.File;

public interface ObjectDiskBufferCreatorInterface<Item, Extra> {

    @NonNull
    ObjectDiskBuffer<Item, Extra> genDiskBuffer(@NonNull File dir);

    @Nullable
    Extra genExtra(long latestEpoch);

    @Nullable
    ObjectCoder<Extra> getExtraCoder();

    boolean isExtraValid(long extraEpoch);
}
