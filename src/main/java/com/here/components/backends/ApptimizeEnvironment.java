/*
 * Maps each Apptimize environment to its key, stored as an encrypted hex string. getKey decrypts
 * the string with the master password from SysUtils.
 */
package com.here.components.backends;

import android.content.Context;

import com.here.utils.SysUtils;
import com.here.simplecrypto.SimpleCrypto;

public enum ApptimizeEnvironment {
    PRODUCTION("E30A707CBFFBDEA7684F5DBD0D6353CBBCB24E7435F705C1CF6E310DF2EE0016"
            + "336EECB60694D3731076EA9AF5959E95"),
    STAGING("D889423D942B7C5567927B2D0CDC4CFAD88924E492071D0BC7788E9BB4E2407F"
            + "7F8BFE663017C1AAE3B9175FADF19C2C");

    @SuppressWarnings({"PMD.AvoidFieldNameMatchingMethodName","PMD.SingularField"})
    private final String m_encryptedApptimizeKey;

    ApptimizeEnvironment(String encryptedApptimizeKey) {
        m_encryptedApptimizeKey = encryptedApptimizeKey;
    }

    /**
     * Nothing is cached, so decryption runs again on every call. The context is only used to get
     * the password.
     */
    public final String getKey(Context context) {
        return SimpleCrypto.decrypt(m_encryptedApptimizeKey,
                SysUtils.getMasterPassword(context));
    }
}
