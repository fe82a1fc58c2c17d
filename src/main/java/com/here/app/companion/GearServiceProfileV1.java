package com.here.app.companion;

import com.here.components.sap.SapService;

/**
 * A profile for Gear apps (version 1).
 */
public class GearServiceProfileV1 extends SapService {
    /**
     * A unique Id for guiding app socket.
     */
    public static final int CHANNEL_ID = 5343;

    public GearServiceProfileV1() {
        // The profile is registered under this class's fully qualified name, so moving or renaming
        // the class changes it.
        super(GearServiceProfileV1.class.getName(), CHANNEL_ID);
    }

    public int getChannelId() {
        return CHANNEL_ID;
    }
}
