package com.here.components.network;

import androidx.annotation.NonNull;

/**
 * Enumeration used to determine a share object's type
 */
public enum ShareIdentifierType {
    /**
     * These codes become the first path segment of the share parameter, so changing one changes
     * every shared URL of that type.
     */
    PLACE("p"),
    LOCATION("l");

    @NonNull
    public String m_shareObjectString;

    ShareIdentifierType(@NonNull String shareObjectString) {
        m_shareObjectString = shareObjectString;
    }

    /**
     * Get encoded String used to build the share URL's path parameter
     *
     * @return String encoded string of this object
     */
    @NonNull
    public String toString() {
        return m_shareObjectString;
    }
}
