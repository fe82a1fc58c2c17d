// Stand-in for the map SDK's com.here.sdk.core.engine.CatalogVersionHint (outside code that can't be
// had): which version of a map catalog to use, the latest or a given one.
package com.here.sdk.core.engine;

public final class CatalogVersionHint {
    public final boolean latest;
    public final Long version;

    private CatalogVersionHint(boolean latest, Long version) {
        this.latest = latest;
        this.version = version;
    }

    public static CatalogVersionHint latest(boolean latest) {
        return new CatalogVersionHint(latest, null);
    }

    public static CatalogVersionHint specific(long version) {
        return new CatalogVersionHint(false, version);
    }

    @Override
    public String toString() {
        return version != null ? String.valueOf(version) : "latest";
    }
}
