/*
 * Pairs a link-shortening create endpoint with an encrypted client secret for each environment.
 * The URL is parsed into a Uri once, when the constant is built. The secret is kept encrypted and
 * only decrypted on request, using the master password obtained from a Context. Both constants
 * share the same endpoint and differ only in their secret.
 */
package com.here.components.backends;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.simplecrypto.SimpleCrypto;
import com.here.utils.SysUtils;

public enum UriShortenerEnvironment {
    PRODUCTION("https://api-ssl.bitly.com:443",
            "94A4602CE9778A1F22AFB31D3C797F97264906F967EF486721A306627DD205982D297DC5B18C8DD0A335E"
                    + "23DC2F46F6CBC9F78D9F562AA639E092F20F6E936B6"),
    STAGING("https://api-ssl.bitly.com:443",
            "6852EFAEF99FF36190E1F09FAD2B8A074CD04B99DFFF54795B6F90BD9A3F278A5F21FECDCA9030CC03CF81"
                    + "8C22D2A65C2BFF19CBEE56EE5257A4A41AD4AE230C");

    @NonNull
    public final String m_encryptedClientSecret;
    /**
     * Parsed once per constant in the constructor, so getCreateApiUri returns the same Uri object
     * every time.
     */
    public final Uri m_createApiUri;

    UriShortenerEnvironment(@NonNull final String createApiUrl,
            @NonNull final String encryptedClientSecret) {
        m_createApiUri = Uri.parse(createApiUrl);
        m_encryptedClientSecret = encryptedClientSecret;
    }

    @NonNull
    public Uri getCreateApiUri() {
        return m_createApiUri;
    }

    @NonNull
    public String getClientSecret(@NonNull final Context context) {
        // Decrypts on every call and caches nothing, so the plain secret is never kept in a field.
        return SimpleCrypto.decrypt(m_encryptedClientSecret, SysUtils.getMasterPassword(context));
    }
}
