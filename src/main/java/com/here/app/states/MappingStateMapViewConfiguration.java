/*
 * Map view configuration that, when constructed, installs the maplings configuration supplied by
 * MaplingsConfigProvider.
 */
package com.here.app.states;

import com.here.components.maplings.MaplingsConfigProvider;
import com.here.mapcanvas.ActivityStateMapViewConfiguration;

public class MappingStateMapViewConfiguration extends ActivityStateMapViewConfiguration {

    public MappingStateMapViewConfiguration() {
        setMaplingsConfiguration(MaplingsConfigProvider.getConfiguration());
    }
}
