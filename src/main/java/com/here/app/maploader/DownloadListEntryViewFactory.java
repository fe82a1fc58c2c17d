/*
 * Builds or recycles the rows of the download list for map and voice catalog entries, choosing the
 * layout, background, progress display, icon and texts from each entry's state. The public getView
 * picks a suggested, light or dark variant. Each variant first writes the three m_view fields, and
 * the private getView then reads them, so those fields must be set before it runs; they keep the
 * last variant's values between calls. A recycled view is reused only when it holds a
 * CatalogListItem and its SUGGESTED tag matches the variant; otherwise a fresh layout is inflated.
 */
package com.here.app.maploader;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.here.android.mpa.odml.MapLoader;
import com.here.app.maploader.widget.CatalogListItem;
import com.here.app.maps.R;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.MapCatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.HereProgressBar;
import com.here.components.widget.WidgetColorScheme;

/**
 *View factory to create download list view.
 */

public class DownloadListEntryViewFactory {
    /**
     * Tag put on rows inflated for suggested entries; rows for normal entries are tagged null,
     * which lets wasSuggestedView tell recycled rows apart.
     */
    public static final String CONVERT_VIEW_TAG_SUGGESTED = "SUGGESTED";
    /**
     * Height passed to ListView.setDividerHeight for normal rows, in pixels; suggested rows set it
     * to 0.
     */
    public static final int LIST_VIEW_DIVIDER_HEIGHT = 2;
    public static final String EMPTY_STRING = "";

    /**
     * Layout resource that the private getView inflates; each variant method overwrites it right
     * before that call.
     */
    public int m_viewLayoutId;
    /**
     * Drawable resource used as the row background while the entry has progress.
     */
    public int m_viewBackgroundId;
    /**
     * Theme attribute resolved to the row background when the entry has no progress.
     */
    public int m_viewBackgroundAttributeId;

    /**
     * Returns true for the transitional states that have no measurable percentage: enqueued for
     * install or uninstall, installing, uninstalling and cancelling. A suggested entry gets false
     * whatever its state, and unknown states fall to false.
     */
    public static boolean isProgressIndeterminate(@NonNull CatalogEntry entry) {
        if (entry.isSuggested()) {
            return false;
        } else {
            switch (entry.getState()) {
                case NOT_INSTALLED:
                    return false;
                case ENQUEUED_FOR_INSTALLATION:
                    return true;
                case DOWNLOADING:
                    return false;
                case INSTALLING:
                    return true;
                case INSTALLED:
                    return false;
                case ENQUEUED_FOR_UNINSTALLATION:
                case UNINSTALLING:
                    return true;
                case INSTALLATION_FAILED:
                case UNINSTALLATION_FAILED:
                    return false;
                case CANCELLING:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * A suggested entry always shows the download icon. Pending or running installs and uninstalls
     * show the stop icon, installed entries the delete icon, and failures the failed icon.
     * CANCELLING and any other state return 0, meaning no resource.
     */
    public static int getRightIconImageResourceId(@NonNull CatalogEntry entry) {
        if (entry.isSuggested()) {
            return R.drawable.ml_download;
        } else {
            switch (entry.getState()) {
                case NOT_INSTALLED:
                    return R.drawable.ml_download;
                case ENQUEUED_FOR_INSTALLATION:
                case DOWNLOADING:
                case INSTALLING:
                    return R.drawable.ml_stop;
                case INSTALLED:
                    return R.drawable.ml_delete;
                case ENQUEUED_FOR_UNINSTALLATION:
                case UNINSTALLING:
                    return R.drawable.ml_stop;
                case INSTALLATION_FAILED:
                case UNINSTALLATION_FAILED:
                    return R.drawable.failed;
                default:
                    return 0;
            }
        }
    }

    /**
     * Returns 0 for any result code not listed; getStateDescription turns that 0 into empty text.
     */
    @StringRes
    public static int getFailedInstallationDescription
            (@NonNull MapLoader.ResultCode resultCode) {
        switch (resultCode) {
            case NOT_ENOUGH_DISK_SPACE:
                return R.string.comp_ml_map_download_failed_memory;
            case UNEXPECTED_ERROR:
            case SERVER_NOT_RESPONDING:
                return R.string.comp_ml_map_download_failed_server;
            default:
                return 0;
        }
    }

    @NonNull
    private String getMapCatalogSubText(@NonNull CatalogEntry entry, @NonNull Context context) {
        // Converts bytes to mebibytes; for example 5,242,880 bytes × 1/1,048,576 gives 5.0, which
        // the string resource then formats.
        double megaByteMultiplier = 1 / (1024.0 * 1024.0);

        double mapPackageSize = entry.getDiscSizeBytes() * megaByteMultiplier;

        String mapPackageSizeDescription;
        // A size of zero or below gives an empty subtext rather than a formatted zero size.
        if (entry.getDiscSizeBytes() > 0) {
            mapPackageSizeDescription =
                    context.getString(R.string.comp_ev_megabyte_details, mapPackageSize);
        } else {
            mapPackageSizeDescription = EMPTY_STRING;
        }

        return mapPackageSizeDescription;
    }

    /**
     * Picks a string resource for the entry's state and falls back to an empty string when none
     * applies. NOT_INSTALLED, INSTALLED and UNINSTALLATION_FAILED are among the states that reach
     * that fallback.
     */
    @NonNull
    public static String getStateDescription
            (@NonNull CatalogEntry entry,
             @Nullable PackageLoader.ConnectivityStatus status,
             @NonNull Context context) {
        int stringId = 0;
        switch (entry.getState()) {
            case ENQUEUED_FOR_INSTALLATION:
                stringId = R.string.app_ml_entry_state_wating;
                break;
            case DOWNLOADING:
                // A null status is not WAITING_FOR_CONNECTION, so it takes the plain downloading
                // text.
                if (status == PackageLoader.ConnectivityStatus.WAITING_FOR_CONNECTION) {
                    stringId = R.string.comp_ml_waiting_for_connection;
                } else {
                    stringId = R.string.app_ml_entry_state_downloading;
                }
                break;
            case INSTALLING:
                stringId = R.string.app_ml_entry_state_installing;
                break;
            case ENQUEUED_FOR_UNINSTALLATION:
                stringId = R.string.app_ml_entry_state_wating;
                break;
            case UNINSTALLING:
                stringId = R.string.app_ml_entry_state_uninstalling;
                break;
            case INSTALLATION_FAILED:
                MapLoader.ResultCode resultCode;
                // The cast is reached only after the type check confirms a map entry. A voice
                // entry, or a map entry with a null result code, leaves stringId at 0.
                if (entry.getPackageType() == CatalogEntry.PackageType.MAP &&
                        (resultCode = ((MapCatalogEntry) entry).getMapLoaderResultCode()) != null) {
                    stringId = getFailedInstallationDescription(resultCode);
                }
                break;
            case CANCELLING:
                stringId = R.string.app_ml_entry_state_cancelling;
            default:
                break;
        }

        // 0 means no resource was chosen; context.getString is skipped, because 0 is not a valid
        // id.
        return stringId != 0 ? context.getString(stringId) :
                EMPTY_STRING;
    }

    /**
     * Suggested entries skip the color scheme entirely; other entries use the light layout only
     * for WidgetColorScheme.LIGHT and the dark one for every other scheme.
     */
    public View getView(@NonNull CatalogEntry entry,
                        @Nullable View convertView,
                        @NonNull ViewGroup parent,
                        @NonNull Context context,
                        @NonNull WidgetColorScheme colorScheme,
                        @Nullable PackageLoader.ConnectivityStatus connectivityStatus) {
        View view;
        if (entry.isSuggested()) {
            // The divider height is set on the whole ListView on every call, so the suggested row
            // hides it and each normal row puts it back to LIST_VIEW_DIVIDER_HEIGHT.
            hideDivider(parent);
            view = getSuggestedView(entry, convertView, parent, context, connectivityStatus);
        } else {
            showDivider(parent);
            if (colorScheme == WidgetColorScheme.LIGHT) {
                view = getLightView(entry, convertView, parent, context, connectivityStatus);
            } else {
                view = getDarkView(entry, convertView, parent, context, connectivityStatus);
            }
        }

        // Asks the row to redraw, since a recycled view may still show the previous entry's
        // drawing.
        view.invalidate();

        return view;
    }

    private void hideDivider(@NonNull ViewGroup parent) {
        if (parent instanceof ListView) {
            ListView listView = (ListView) parent;
            listView.setDividerHeight(0);
        }
    }

    private void showDivider(@NonNull ViewGroup parent) {
        if (parent instanceof ListView) {
            ListView listView = (ListView) parent;
            listView.setDividerHeight(LIST_VIEW_DIVIDER_HEIGHT);
        }
    }

    /**
     * Forces inflation when the recycled view was a suggested row, so a view styled with white,
     * bold texts is not reused for a normal entry.
     */
    private View getDarkView
            (@NonNull CatalogEntry entry,
             @Nullable View convertView,
             @NonNull ViewGroup parent,
             @NonNull Context context,
             @Nullable PackageLoader.ConnectivityStatus connectivityStatus) {
        m_viewLayoutId = R.layout.download_list_item_dark;
        m_viewBackgroundId = R.drawable.catalog_item_progress_background_dark;
        m_viewBackgroundAttributeId = com.here.ftu.R.attr.listItemBackgroundInverse;
        return getView(entry, convertView, parent, context, connectivityStatus,
                null, wasSuggestedView(convertView));
    }

    private View getLightView
            (@NonNull CatalogEntry entry,
             @Nullable View convertView,
             @NonNull ViewGroup parent,
             @NonNull Context context,
             @Nullable PackageLoader.ConnectivityStatus connectivityStatus) {
        m_viewLayoutId = R.layout.download_list_item;
        m_viewBackgroundId = R.drawable.catalog_item_progress_background;
        m_viewBackgroundAttributeId = com.here.ftu.R.attr.listItemBackground;
        return getView(entry, convertView, parent, context, connectivityStatus,
                null, wasSuggestedView(convertView));
    }

    /**
     * The inverted flag inflates unless the recycled view is already a suggested row, so a
     * suggested entry never reuses a normal row.
     */
    private View getSuggestedView(@NonNull CatalogEntry entry,
                                  @Nullable View convertView,
                                  @NonNull ViewGroup parent,
                                  @NonNull Context context,
                                  @Nullable PackageLoader.ConnectivityStatus connectivityStatus) {
        m_viewLayoutId = R.layout.download_list_item;
        m_viewBackgroundId = R.drawable.catalog_item_progress_background;
        m_viewBackgroundAttributeId = com.here.ftu.R.attr.listItemBackgroundNoInsetSuggested;
        return getView(entry, convertView, parent, context, connectivityStatus,
                CONVERT_VIEW_TAG_SUGGESTED, !wasSuggestedView(convertView));
    }

    /**
     * Relies on m_viewLayoutId and the two background fields having just been set by the caller
     * variant.
     */
    private View getView(@NonNull CatalogEntry entry,
                         @Nullable View convertView,
                         @NonNull ViewGroup parent,
                         @NonNull Context context,
                         @Nullable PackageLoader.ConnectivityStatus connectivityStatus,
                         @Nullable String type, boolean forceInflate) {
        View targetView = convertView;

        // Only a fresh view gets the tag and the indeterminate drawable; a reused view keeps those
        // from when it was inflated.
        if (shouldInflateView(convertView) || forceInflate) {
            targetView = LayoutInflater.from(context).inflate(m_viewLayoutId, parent, false);
            targetView.setTag(type);
            setUpProgressBar(targetView, context);
        }

        // These three set-ups run on both new and reused views, so every per-entry value is
        // rewritten each time a row is bound.
        setUpHereProgressBar(entry, targetView, context, connectivityStatus);
        setUpBackground(entry, targetView, context);
        setUpCatalogListItem(entry, targetView, context);

        return targetView;
    }

    /**
     * Reuse needs a non-null view that contains a CatalogListItem under dli_list_item; anything
     * else is replaced by a new inflation.
     */
    private boolean shouldInflateView(@Nullable View convertView) {
        return convertView == null || !isInstanceOfCatalogListItem(convertView);
    }

    private boolean isInstanceOfCatalogListItem(@NonNull View convertView) {
        return convertView.findViewById(R.id.dli_list_item)
                instanceof CatalogListItem;
    }

    private void setUpCatalogListItem(@NonNull CatalogEntry entry, @NonNull View view,
                                      @NonNull Context context) {
        // Only VOICE and MAP entries fill the item; an entry of any other package type leaves its
        // texts and icon as they were.
        CatalogListItem catalogListItem = (CatalogListItem) view.findViewById(R.id.dli_list_item);
        if (entry.getPackageType() == CatalogEntry.PackageType.VOICE) {
            setUpVoiceCatalogListItem((VoiceCatalogEntry) entry, context, catalogListItem);
        } else if (entry.getPackageType() == CatalogEntry.PackageType.MAP) {
            setUpMapCatalogListItem(entry, context, catalogListItem);
        }
    }

    private void setUpMapCatalogListItem(@NonNull CatalogEntry entry,
                                         @NonNull Context context,
                                         @NonNull CatalogListItem catalogListItem) {
        // Suggested entries get the extra area-map text plus white, bold styling. Other entries
        // get an empty second top text, which clears any text left in a reused row.
        if (entry.isSuggested()) {
            setUpMapCatalogListItemDetails(entry, context, catalogListItem,
                    context.getString(R.string.app_odml_getthemapofyourarea));
            updateMapCatalogListItemStyle(context, catalogListItem);
        } else {
            setUpMapCatalogListItemDetails(entry, context, catalogListItem, EMPTY_STRING);
        }
    }

    private void setUpMapCatalogListItemDetails(@NonNull CatalogEntry entry,
                                                @NonNull Context context,
                                                @NonNull CatalogListItem catalogListItem,
                                                @NonNull String topText2) {
        catalogListItem.setTopText2(topText2);
        catalogListItem.setTopText(entry.getTitle());
        catalogListItem.setIconRight(getRightIconImageResourceId(entry));
        catalogListItem.setSubText(getMapCatalogSubText(entry, context));
        catalogListItem.setSubText2(EMPTY_STRING);
    }

    private void setUpVoiceCatalogListItem(@NonNull VoiceCatalogEntry entry,
                                           @NonNull Context context,
                                           @NonNull CatalogListItem catalogListItem) {
        catalogListItem.setTopText(entry.getLocalizedLanguage());
        catalogListItem.setIconRight(getRightIconImageResourceId(entry));
        catalogListItem.setSubText(entry.getLocalizedType());
        catalogListItem.setSubText2(entry.getLocalizedGender());

        // While the entry has progress, the right bottom text is not rewritten here.
        if (!entry.hasProgress()) {
            setUpVoiceCatalogRightBottomText(entry, context, catalogListItem);
        }
    }

    private void setUpVoiceCatalogRightBottomText(@NonNull VoiceCatalogEntry entry,
                                                  @NonNull Context context,
                                                  @NonNull CatalogListItem catalogListItem) {
        double megaByteMultiplier = 1 / (1024.0 * 1024.0);
        // Installed voice packages report their size on disc, others their download size; for
        // example 3,145,728 bytes becomes 3.0.
        double discSize = entry.getState() == CatalogEntry.State.INSTALLED ?
                entry.getDiscSizeBytes() : entry.getNetworkSizeBytes();
        double voicePackageSize = discSize * megaByteMultiplier;

        if (voicePackageSize > 0) {
            String voicePackageSizeString =
                    context.getString(R.string.comp_ev_megabyte_details, voicePackageSize);
            catalogListItem.setRightBottomText(voicePackageSizeString);
        } else {
            catalogListItem.setRightBottomText(EMPTY_STRING);
        }
    }

    /**
     * Nothing here undoes this styling. It stays confined to suggested rows because the light and
     * dark variants refuse to reuse views tagged SUGGESTED.
     */
    private void updateMapCatalogListItemStyle(@NonNull Context context,
                                               @NonNull CatalogListItem catalogListItem) {
        // Set all texts and the icon to white and make the top text bold
        final Integer textColor =
                ContextCompat.getColor(context, com.here.ftu.R.color.suggested_map_catalog_list_item_white);
        catalogListItem.setTopText2Color(textColor);
        catalogListItem.setTopTextColor(textColor);
        catalogListItem.setTopTextStyle(Typeface.BOLD);
        catalogListItem.setIconRightColor(textColor);
        catalogListItem.setSubTextColor(textColor);
        catalogListItem.setSubText2Color(textColor);
    }

    /**
     * Returns false for a null view or a view with no tag; otherwise it is true only when the tag
     * equals CONVERT_VIEW_TAG_SUGGESTED.
     */
    private boolean wasSuggestedView(@Nullable View view) {
        boolean result = false;
        if (view != null) {
            Object objectResult = view.getTag();
            if (objectResult != null) {
                result = objectResult.equals(CONVERT_VIEW_TAG_SUGGESTED);
            }
        }

        return result;
    }

    private void setUpProgressBar(@NonNull View view, @NonNull Context context) {
        // Same dli_progress view that setUpHereProgressBar later reads as a HereProgressBar.
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.dli_progress);
        progressBar.setIndeterminateDrawable
                (context.getDrawable(com.here.ftu.R.drawable.progressbar_indeterminate_dark));
    }

    private void setUpHereProgressBar(@NonNull CatalogEntry entry, @NonNull View view,
                                      @NonNull Context context,
                                      @Nullable PackageLoader.ConnectivityStatus status) {
        HereProgressBar progressBar = (HereProgressBar) view.findViewById(R.id.dli_progress);
        TextView progressDescription = (TextView) view.findViewById(R.id.dli_progress_desc);
        boolean hasProgress = entry.hasProgress();
        // The bar is indeterminate only when the state calls for it and the entry has progress;
        // without progress the value is reset to 0.
        progressBar.setIndeterminate(isProgressIndeterminate(entry) & hasProgress);
        progressBar.setProgress(hasProgress ? entry.getProgress() : 0);
        // GONE removes the bar and its description from the layout, so rows without progress take
        // no space for them.
        int visibility = hasProgress ? View.VISIBLE : View.GONE;
        String stateDescription =
                hasProgress ? getStateDescription(entry, status, context) : EMPTY_STRING;

        ViewUtils.updateViewVisibility(progressBar, visibility);
        progressDescription.setText(stateDescription);
        ViewUtils.updateViewVisibility(progressDescription, visibility);

        // An installation error pauses the bar and switches the description to the secondary
        // accent color; otherwise the primary accent color is used.
        boolean isPaused = entry.hasInstallationError();

        int textColorPrimary = com.here.ftu.R.attr.colorPrimaryAccent1;
        if (isPaused) {
            textColorPrimary = com.here.ftu.R.attr.colorSecondaryAccent3;
        }
        int colorId = ThemeUtils.getColor(context, textColorPrimary);

        progressBar.setPaused(isPaused);
        progressDescription.setTextColor(colorId);
    }

    private void setUpBackground(@NonNull CatalogEntry entry, @NonNull View view,
                                 @NonNull Context context) {
        // With progress the row uses the progress background drawable; otherwise the theme
        // attribute is resolved, so a reused row that had progress gets its plain background back.
        if (entry.hasProgress()) {
            view.setBackground(context.getDrawable(m_viewBackgroundId));
        } else {
            // When progressbar is hidden and it was visible earlier,
            // then only the font colors are changed and background remains same.
            // Here we are ensuring that the background always gets updated
            view.setBackground(ThemeUtils.getDrawable(context, m_viewBackgroundAttributeId));
        }
    }


}
