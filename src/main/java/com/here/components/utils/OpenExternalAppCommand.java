/*
 * Builds an immutable command through a builder, then execute tries a view intent for the URL that
 * only the given package may handle. If that app can't handle it, execute falls back to a plain
 * view intent for the install link. Nothing is started when the app can't take the URL and no
 * install link was given.
 */
package com.here.components.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

/**
 * Opens a URL in an operator's app. When the app is not installed, its install link is opened
 * instead (in the store or a browser).
 */
public class OpenExternalAppCommand {

    @NonNull
    public final Context m_context;

    @NonNull
    public final String m_appPackageName;

    @NonNull
    public final String m_url;

    @Nullable
    public final String m_installLink;

    private OpenExternalAppCommand(@NonNull Builder builder) {
        // The context, package name and URL go through Preconditions.checkNotNull, while the
        // install link may stay null.
        m_context = Preconditions.checkNotNull(builder.m_context);
        m_appPackageName = Preconditions.checkNotNull(builder.m_appPackageName);
        m_url = Preconditions.checkNotNull(builder.m_url);
        m_installLink = builder.m_installLink;
    }

    @NonNull
    public static Builder getBuilder() {
        return new Builder();
    }

    public void execute() {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_url));
        // Limiting the intent to the package keeps other apps that handle the URL from opening it,
        // so resolveActivity below only finds an activity inside that app.
        appIntent.setPackage(m_appPackageName);
        // The stored context need not be an activity.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when the package is absent or has no activity for this URL.
        // Checking first avoids starting an intent that nothing can handle.
        if (appIntent.resolveActivity(m_context.getPackageManager()) != null) {
            m_context.startActivity(appIntent);
        } else if (!TextUtils.isEmpty(m_installLink)) {
            // No package is set, so any app that can view the link may take it.
            Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_installLink));
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike the app intent, this one is not resolved beforehand, so a missing handler is
            // caught here instead.
            try {
                m_context.startActivity(installIntent);
            } catch (ActivityNotFoundException e) {
                // nothing can show the install link
            }
        }
    }

    /**
     * Each setter overwrites the earlier value and returns the same builder, so the calls chain in
     * any order before build.
     */
    public static final class Builder {
        private Context m_context;
        private String m_appPackageName;
        private String m_url;
        private String m_installLink;

        private Builder() {
        }

        @NonNull
        public Builder withContext(@NonNull Context context) {
            m_context = context;
            return this;
        }

        @NonNull
        public Builder withAppPackageName(@NonNull String appPackageName) {
            m_appPackageName = appPackageName;
            return this;
        }

        @NonNull
        public Builder withUrl(@NonNull String url) {
            m_url = url;
            return this;
        }

        @NonNull
        public Builder withInstallLink(@Nullable String installLink) {
            m_installLink = installLink;
            return this;
        }

        @NonNull
        public OpenExternalAppCommand build() {
            return new OpenExternalAppCommand(this);
        }
    }
}
