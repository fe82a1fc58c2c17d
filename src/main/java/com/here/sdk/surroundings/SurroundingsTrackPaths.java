/*
 * Plain value object holding three paths, for objects, lanes and locations, which
 * SurroundingsTrackWriter takes at construction and in startRecord. Unlike
 * SurroundingsRecordsStatistics, it stores its arguments directly, with no native step.
 */
package com.here.sdk.surroundings;

import java.util.Objects;

public final class SurroundingsTrackPaths
{

public String objectsTrackPath;

public String lanesTrackPath;

public String locationsTrackPath;

public SurroundingsTrackPaths(String objectsTrackPath, String lanesTrackPath, String locationsTrackPath)
{
    this.objectsTrackPath = objectsTrackPath;
    this.lanesTrackPath = lanesTrackPath;
    this.locationsTrackPath = locationsTrackPath;
}

@Override
public boolean equals(Object other) {
    // Objects.equals treats two null paths as equal, so partly filled instances still compare
    // field by field.
    if (this == other) return true;
    if (!(other instanceof SurroundingsTrackPaths)) return false;
    SurroundingsTrackPaths o = (SurroundingsTrackPaths)other;
    return Objects.equals(this.objectsTrackPath, o.objectsTrackPath) &&
            Objects.equals(this.lanesTrackPath, o.lanesTrackPath) &&
            Objects.equals(this.locationsTrackPath, o.locationsTrackPath);
}

@Override
public int hashCode() {
    int result = 7;
    // A null path contributes 0, in line with equals treating nulls as equal; an all-null instance
    // hashes to 7*31*31*31 = 208537.
    result = 31 * result + (this.objectsTrackPath != null ? this.objectsTrackPath.hashCode() : 0);
    result = 31 * result + (this.lanesTrackPath != null ? this.lanesTrackPath.hashCode() : 0);
    result = 31 * result + (this.locationsTrackPath != null ? this.locationsTrackPath.hashCode() : 0);
    return result;
}

}
