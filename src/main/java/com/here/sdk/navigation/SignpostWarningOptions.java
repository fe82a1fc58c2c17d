/*
 * Options object with defaults of ASPECT_RATIO_3_X_4 and darkTheme false. Both fields are public
 * and mutable, and equals compares both.
 */
package com.here.sdk.navigation;

public final class SignpostWarningOptions
{

    public AspectRatio aspectRatio = AspectRatio.ASPECT_RATIO_3_X_4;

    public boolean darkTheme = false;

    public SignpostWarningOptions() {
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignpostWarningOptions)) {
            return false;
        }
        SignpostWarningOptions other = (SignpostWarningOptions) o;
        return ((java.util.Objects.equals(this.aspectRatio, other.aspectRatio)) && this.darkTheme == other.darkTheme);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.aspectRatio != null ? this.aspectRatio.hashCode() : 0);
        // True adds 79 and false adds 97, so objects that differ only in darkTheme get different
        // hashes.
        hash = 31 * hash + (this.darkTheme ? 79 : 97);
        return hash;
    }
}
