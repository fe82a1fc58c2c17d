/*
 * Keeps one encrypted identifier per environment constant and turns it into plain text only when
 * asked, decrypting it with a password taken from the given Android Context.
 */
package com.here.components.backends;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum  HockeyAppEnvironment {

    // encrypted app ids, decrypted with the master password
    STAGING("20EE12E69121D60ED6258B9A020BD6E68DFFB68EC9FB42F27FF932376A879BCF81E0EE48D8A0EF0E96C55E03B6FC1C1ACDE1FD3E93D0C1D6CB39946A0A33535D"),
    PRODUCTION("21F9495D1DD50D2731D509D240561A3A932340C4FD831383D03069F8F25ED1BE73F5BC1F3D46A10AD9036F0A1547A603646CDFACDF2A534A1C3086CE9F5C85DD");

    @NonNull
    public String m_encryptedAppId;

    HockeyAppEnvironment(String encryptedAppId) {
        m_encryptedAppId = encryptedAppId;
    }

    @NonNull
    public String getAppId(@NonNull Context context) {
        // Decrypts on every call; the result is not stored back on the constant.
        return SimpleCrypto.decrypt(m_encryptedAppId, SysUtils.getMasterPassword(context));
    }
}
