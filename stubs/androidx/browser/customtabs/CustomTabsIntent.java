package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.browser's Custom Tabs intent (the library is not served): the members
 * the app calls. It builds the view intent with the Custom Tabs extras a browser reads (toolbar
 * colour, title visibility) and starts it.
 */
public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final String EXTRA_TITLE_VISIBILITY_STATE =
            "android.support.customtabs.extra.TITLE_VISIBILITY";
    public static final int NO_TITLE = 0;
    public static final int SHOW_PAGE_TITLE = 1;

    @NonNull
    public final Intent intent;

    CustomTabsIntent(@NonNull Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(@NonNull Context context, @NonNull Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent m_intent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
            // a Custom Tabs intent always carries the session extra, null without a session
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            m_intent.putExtras(extras);
        }

        @NonNull
        public Builder setToolbarColor(@ColorInt int color) {
            m_intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        @NonNull
        public Builder setShowTitle(boolean showTitle) {
            m_intent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, showTitle ? SHOW_PAGE_TITLE : NO_TITLE);
            return this;
        }

        @NonNull
        public CustomTabsIntent build() {
            return new CustomTabsIntent(m_intent);
        }
    }
}
