/*
 * Shows the about screen inside the map activity. On every show it fills in the app and map
 * version fields, wires up the link rows and the try-now button, and builds a hidden info text.
 * That text lists the app version, the matching library versions from the build config and the
 * crash-reporting setting, and a long press on the app version shows it as a toast. The view is
 * registered once in onCreate, and onShow and onHide only switch it between visible and gone.
 * tryNow is static, so it needs nothing but an Activity.
 */
package com.here.app.states;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.app.menu.about.ImprovementProgramActivity;
import com.here.app.menu.about.NoticesActivity;
import com.here.app.menu.about.TermsPrivacyActivity;
import com.here.experience.HereMapActivityState;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.crashmanager.HereCrashManager;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.states.ActivityState;
import com.here.components.utils.VersionUtils;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;

import com.here.app.components.widget.UiStubData;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateIntentMatcher;
import com.here.experience.topbar.BaseTopBarController;
import com.here.experience.topbar.TitleTopBarController;
import com.here.maps.components.BuildConfig;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * An about box; e.g. included with versioning information.
 */
public final class AboutState extends HereMapActivityState<HereMapOverlayView> {

    /**
     * Lets the state framework choose this state for intents that carry the maps category added in
     * initialize.
     */
    public static final StateIntentMatcher MATCHER = new SimpleStateIntentMatcher(AboutState.class) {
        @Override
        public void initialize() {
            addCategories("com.here.intent.category.MAPS");
        }
    };

    /**
     * Substrings searched for, case-insensitively, in the part of each LIB_ build-config value
     * after its first colon; a library appears in the info text only if one of these occurs in it.
     */
    public static final String[] libraryKeywords = {
            "HERE-SDK",
            "ANALYTICS",
            "HADROID",
            "SCBE",
            "DEMAND"
    };

    /**
     * Supplies a layout id and the same header title resource that createTopBarController uses.
     */
    @NonNull
    public static final UiStubData UI_STUB = new UiStubData() {
        @Override
        public int getLayoutId() {
            return R.layout.fake_light_drawer;
        }

        @Override
        public int getTitleResourceId() {
            return R.string.experience_about_header_title;
        }
    };

    /**
     * Set in onCreate; onShow and onHide dereference it, so they rely on onCreate having run
     * first.
     */
    public View aboutView;

    public AboutState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @Nullable
    public BaseTopBarController<TopBarView> createTopBarController(){
        final String title = getResources().getString(R.string.experience_about_header_title);
        return new TitleTopBarController(title);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The overlay id is set before the state's own view is registered, and the registered view
        // is kept so show and hide can toggle it.
        setMapOverlayId(R.layout.map_overlay_buttons);
        aboutView = registerView(R.layout.about_state);
    }

    @Override
    public void onHide(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> lastState) {
        super.onHide(host, lastState);
        aboutView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disables the side menu while this screen is resumed; the call is skipped when no
        // container is set.
        if (sideMenuContainer != null) {
            sideMenuContainer.setEnabled(false);
        }
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> lastState) {
        super.onShow(host, lastState);
        aboutView.setVisibility(View.VISIBLE);

        final TextView appVersionView = (TextView) findViewById(R.id.about_app_version);
        appVersionView.setText(VersionUtils.getAppVersion(m_mapActivity));

        final StringBuilder infoTextBuilder = new StringBuilder();

        // A TreeSet keeps the lines sorted and drops duplicates, so the APP line sorts among the
        // library lines, for example after an ANALYTICS line, rather than always coming first.
        final Set<String> libraryInfos = new TreeSet<String>();
        libraryInfos.add("APP " + VersionUtils.getAppVersion(m_mapActivity).toUpperCase(Locale.US) + " (24f1c85)");

        final String[] keywords = libraryKeywords;

        final Set<String> hereLibraryInfos = new TreeSet<String>();

        try {
            // The instance is only passed to Field.get; for static fields the argument is ignored.
            BuildConfig libraryVersions = new BuildConfig();

            // Every declared field is checked by reflection, but only fields whose names start
            // with LIB_ are read as version strings.
            for (Field f : BuildConfig.class.getDeclaredFields()) {
                final String name = f.getName();
                if (name.startsWith("LIB_")) {
                    final String info = (String) f.get(libraryVersions);

                    // Everything up to and including the first colon is dropped. With no colon,
                    // indexOf gives -1, so the whole value is kept.
                    String infoNorm = info.substring(info.indexOf(":") + 1)
                            .toUpperCase(Locale.US);

                    // The first matching keyword decides; the break stops a library from being
                    // added once per keyword.
                    for (String keyword : keywords) {
                        if (infoNorm.contains(keyword.toUpperCase(Locale.US))) {

                            // Libraries whose field name contains the HERE SDK marker are listed
                            // only if the name also contains "release"; otherwise the keyword loop
                            // moves on.
                            if (name.contains(VersionUtils.HERE_SDK_LIB)
                                    && !name.contains("release".toLowerCase(Locale.US))) {
                                continue;
                            }

                            // A trailing all-hex token goes into parentheses. For example,
                            // HERE-SDK-3.4-A1B2 splits into [HERE, SDK, 3.4, A1B2], A1B2 matches,
                            // and the result is HERE-SDK-3.4 (A1B2). A last token such as RELEASE
                            // does not match and stays as it is.
                            final String[] infoSplit = infoNorm.split("-");
                            String lastToken = infoSplit[infoSplit.length - 1];
                            if (lastToken.matches("[\\dA-F]+")) {
                                infoNorm = infoNorm.substring(0 , infoNorm.length() - lastToken.length() - 1)
                                        + " (" + lastToken + ")";
                            }

                            hereLibraryInfos.add(infoNorm.replaceAll(":", " "));
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
        }

        // Lines collected before an IllegalAccessException are still merged, since the merge runs
        // after the try.
        libraryInfos.addAll(hereLibraryInfos);

        // One library per line, then a blank line, then the crash-reporting sentence built from
        // the current crash manager setting.
        infoTextBuilder.append(TextUtils.join("\n", libraryInfos));
        infoTextBuilder.append("\n");
        infoTextBuilder.append("\nCrash reporting is ");
        infoTextBuilder.append(HereCrashManager.getInstance().isReportCrashesAllowed()
                ? "enabled." : "disabled.");
        final String appInfoText = infoTextBuilder.toString();
        appVersionView.setLongClickable(true);
        // The text is fixed when the screen is shown, so a long press shows the values from that
        // moment. Returning true consumes the press.
        appVersionView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Toast toast = Toast.makeText(m_mapActivity, appInfoText, Toast.LENGTH_LONG);
                toast.show();
                return true;
            }
        });

        // The map version comes from the persisted package-loader value, not from the build.
        final String mapVersion =
                PackageLoaderPersistentValueGroup.getInstance().CurrentMapVersion.get();
        final TextView mapVersionView = (TextView) findViewById(R.id.about_map_version);
        mapVersionView.setText(mapVersion);

        // Link handlers and listeners are attached again on every show.
        m_mapActivity.addLinkHandler(R.id.about_improvement_program,
                ImprovementProgramActivity.class);

        m_mapActivity.addLinkHandler(R.id.about_notices_view,
                NoticesActivity.class);

        m_mapActivity.addLinkHandler(R.id.about_privacy,
                TermsPrivacyActivity.class);

        m_mapActivity.addLinkHandler(R.id.about_support,
                "https://support.example/en/support/home");

        final View tryNow = findViewById(R.id.try_now_button);
        tryNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryNow(m_mapActivity);
            }
        });
    }

    /**
     * Opens the SDK's page, as "Try the SDK now" and the side menu's "Try the SDK" do.
     */
    public static void tryNow(@NonNull Activity activity) {
        // The click is logged before the external view intent is launched.
        Analytics.log(new AnalyticsEvent.TryNowClick());
        Intent launchIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://developer.example/products/sdk"));
        activity.startActivity(launchIntent);
    }
}
