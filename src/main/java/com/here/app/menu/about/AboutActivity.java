/*
 * Builds the About screen inside the side-menu container: it shows the app and map versions, wires
 * long-press listeners on the version text, the map version and the logo, and turns the remaining
 * rows into links to sub-screens or a support page. The long-press message is assembled once in
 * doOnCreate from the app revision, selected library revisions and two boolean manifest metadata
 * flags, so it reflects values at creation time only. onCreateDialog supplies the support hint
 * dialog for one dialog id and defers every other id to the base activity.
 */
package com.here.app.menu.about;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.here.app.HereSideMenuController;
import com.here.app.components.widget.UiStubData;
import com.here.app.maps.R;
import com.here.app.menu.SideMenuMainContentView;
import com.here.app.states.AboutState;
import com.here.app.wego.BuildConfig;
import com.here.components.core.BaseActivity;
import com.here.components.utils.TimeSource;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.utils.VersionUtils;
import com.here.components.utils.SysUtils;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereSideMenuActivityContainer;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/**
 * Activity to display about information.
 */
public class AboutActivity extends BaseActivity {
    /**
     * The side menu's About entry, as the about state shows it.
     */
    public static final UiStubData UI_STUB = AboutState.UI_STUB;

    /**
     * Keys handed to VersionUtils.readLibRevisions to choose which configuration entries appear in
     * the long-press message.
     */
    private static final String[] optInKeys = {
        "MPA",
        "NMA",
        "ANALYTICS",
        "NOA",
        "SCBE"
    };

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

        setContentView(R.layout.about);

        // The side menu controller needs both the container's content view and its menu; the
        // container lives in the about layout, so setContentView must run first or findViewById
        // returns null.
        HereSideMenuActivityContainer sideMenuContainer =
                (HereSideMenuActivityContainer) findViewById(R.id.about_activity);
        HereSideMenuController menuController =
                new HereSideMenuController(this, SideMenuMainContentView.MenuItem.ABOUT);
        menuController.setContentView(sideMenuContainer.getContentView());
        menuController.setSideMenu(sideMenuContainer.getMenu());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new TimeSource().getCurrentTime());

        TextView versionTextView = (TextView) findViewById(R.id.about_app_version);
        versionTextView.setText(VersionUtils.getAppVersion(this));

        Bundle applicationMetaData = SysUtils.getApplicationMetaData(this);

        // A TreeSet sorts the entries and drops duplicates, so a library revision equal to the app
        // revision appears once; the joined text ends with a newline before the reporting lines
        // are appended.
        Set<String> configurationEntries = new TreeSet<String>();
        configurationEntries.add(VersionUtils.readAppRevision(this));
        configurationEntries.addAll(VersionUtils.readLibRevisions(optInKeys));

        String message = TextUtils.join("\n", configurationEntries) + "\n";

        message += "\nCrash reporting is ";

        // Missing application metadata counts as disabled, just like an absent or false flag; e.g.
        // a null bundle yields "Crash reporting is disabled.".
        if (applicationMetaData != null) {
            message +=
                applicationMetaData.getBoolean("net.hockeyapp.report.crashes", false) ?
                "enabled." : "disabled.";
        } else {
            message += "disabled.";
        }

        message += "\nUpdate reporting is ";

        if (applicationMetaData != null) {
            message +=
                applicationMetaData.getBoolean("net.hockeyapp.report.updates", false) ?
                "enabled." : "disabled.";
        } else {
            message += "disabled.";
        }

        versionTextView = (TextView) findViewById(R.id.about_app_version);
        versionTextView.setLongClickable(true);
        // The listener gets the message built above, so the text it shows is fixed when the
        // activity is created.
        versionTextView.setOnLongClickListener(new CrashInfoLongClickListener(
                this,
                message));

        // The map-version long press is only wired in builds with developer options enabled; the
        // version text below is set in every build.
        if (BuildConfig.DEVELOPER_OPTIONS_FEATURE_ENABLED) {
            TextView mapVersionTextView = (TextView) findViewById(R.id.about_map_version);
            mapVersionTextView.setLongClickable(true);
            mapVersionTextView.setOnLongClickListener(new MapVersionLongClickListener(this));
        }

        // the map loader's installed map version
        ((TextView) findViewById(R.id.about_map_version)).setText(
                PackageLoaderPersistentValueGroup.getInstance().CurrentMapVersion.get());

        // Each link row opens the given activity when clicked.
        addLinkHandler(R.id.about_improvement_program, ImprovementProgramActivity.class);

        addLinkHandler(R.id.about_notices_view, NoticesActivity.class);

        addLinkHandler(R.id.about_privacy, TermsPrivacyActivity.class);

        addLinkHandler(R.id.report_place, ReportPlaceActivity.class);

        // The extra terms row gets a click handler only when this resource flag is true.
        if (getResources().getBoolean(R.bool.feature_show_briroto)) {
            addLinkHandler(R.id.about_briroto, BrirotoTermsPrivacyActivity.class);
        }

        // The support row takes a URL string instead of an activity class.
        addLinkHandler(R.id.about_support, "http://support.example/android/mapsapp");


        View logoView = findViewById(R.id.about_logo);
        logoView.setOnLongClickListener(new LogoLongClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.Dialog);
        HereAlertDialogBuilder dialogBuilder = new HereAlertDialogBuilder(contextThemeWrapper);
        Dialog dialog;
        // Only id 32777 is built here, as a non-cancelable hint whose single OK button just
        // dismisses it; any other id is left to the base class.
        switch (id) {
            case 32777: {
                dialog = dialogBuilder
                        .setMessage(R.string.app_about_support_url_hint)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(false)
                        .createDialog();
                break;
            }

            default: {
                dialog = super.onCreateDialog(id);
            }
        }

        return dialog;
    }
}
