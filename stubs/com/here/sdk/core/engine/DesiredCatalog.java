// Stand-in for the map SDK's com.here.sdk.core.engine.DesiredCatalog (outside code that can't be
// had): a map catalog by its HRN and the version wanted.
package com.here.sdk.core.engine;

public final class DesiredCatalog {
    public static final class Id {
        public final String hrn;
        public final CatalogVersionHint version;

        Id(String hrn, CatalogVersionHint version) {
            this.hrn = hrn;
            this.version = version;
        }
    }

    public final Id id;

    public DesiredCatalog(String hrn, CatalogVersionHint version) {
        this.id = new Id(hrn, version);
    }
}
