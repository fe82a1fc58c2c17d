package com.here.components.backends;

import android.content.Context;

import com.here.utils.SysUtils;
import com.here.simplecrypto.SimpleCrypto;

/**
 * Represents VCDN environments supported by this application.
 * The app id and token are stored encrypted and decrypted with the master password.
 */
public enum VcdnEnvironment{

    /** Production environment. */
    PRODUCTION("https",
        "image-scaler.vcdn.example",
        "3673EDE08111963D148FF09F38B4D09A8E46"
                + "012C914CF1E5F6AE1CFFACA646CE7BF2DCADC6B31C13E7DB8626F5DC649C",
        "7A795E05EDB182F678B54280C802A8D60C25B391"
                + "0F138A464DD36339EF00BED2F1056E9C89AFDC458DE6DE52F412EEE9"),

    /** Staging environment. */
    STAGING("https",
        "image-scaler.cit.vcdn.example",
        "325EB516884583CD988AD2BC572397112CF7AA72A1D8DC8553AF516"
                + "1EBCC5B11FB0228C79895B28EDD5A548670337465",
        "85A33291DC38CAAF2C19557FDA54187FC73EB8FAC3B94C075AFDD512BF0D947"
                + "A775553A449744A55408B1F851EBF873D");

    /**
     * Schema and server are stored plainly; the app id and token are stored encrypted.
     */
    private final String m_schema;
    private final String m_server;
    private final String m_appIdEncrypted;
    private final String m_appTokenEncrypted;

    /**
     * Arguments are schema, server, encrypted app id and encrypted token. Each encrypted value in
     * the constants is split over two concatenated literals.
     */
    VcdnEnvironment(
            final String schema,
            final String server,
            final String appIdEncrypted,
            final String appTokenEncrypted) {
        m_schema = schema;
        m_server = server;
        m_appIdEncrypted = appIdEncrypted;
        m_appTokenEncrypted = appTokenEncrypted;
    }

    public final String getSchema() {
        return m_schema;
    }

    public final String getServer() {
        return m_server;
    }

    /**
     * VCDN APP ID.
     *
     * @param context Android context (needed to extract the master password for decryption).
     * @return The VCDN APP ID.
     */
    public final String getAppId(final Context context){
        // Nothing is cached. Every call fetches the master password and decrypts again.
        return SimpleCrypto.decrypt(m_appIdEncrypted, SysUtils.getMasterPassword(context));
    }

    /**
     * VCDN APP TOKEN.
     *
     * @param context Android context (needed to extract the master password for decryption).
     * @return The VCDN APP TOKEN
     */
    public final String getAppToken(final Context context){
        return SimpleCrypto.decrypt(m_appTokenEncrypted, SysUtils.getMasterPassword(context));
    }

}
