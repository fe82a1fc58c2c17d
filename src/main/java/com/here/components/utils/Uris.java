package com.here.components.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

public class Uris {

    /**
     * Strips the scheme from the uri and returns the rest. For opaque uris the scheme and ':'
     * are removed, otherwise the scheme and the following "://".
     *
     * @param uri the uri in question
     *
     * @return modified uri minus the scheme part
     */
    @NonNull
    public static String stripScheme(@NonNull String uri) {
        Uri parsed = Uri.parse(uri);
        return parsed.getScheme() != null
                ? uri.substring(parsed.getScheme().length() + (parsed.isOpaque() ? 1 : 3))
                : uri;
    }

}
