/*
 * Value holder for one string, svgImageContent, with content-based equality, so instances holding
 * equal strings are equal and hash the same.
 */
package com.here.sdk.navigation;

public final class Signpost
{

    public String svgImageContent;

    public Signpost(String svgImageContent) {
        this.svgImageContent = svgImageContent;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Signpost)) {
            return false;
        }
        Signpost other = (Signpost) o;
        return (java.util.Objects.equals(this.svgImageContent, other.svgImageContent));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // A null string contributes 0, giving 217, which matches equals treating two nulls as
        // equal.
        hash = 31 * hash + (this.svgImageContent != null ? this.svgImageContent.hashCode() : 0);
        return hash;
    }
}
