/*
 * Feeds a list view with the children of one catalog entry. setData takes a non-leaf parent, sorts
 * its children by title or, for two voice packages, by localized language, puts the parent itself
 * first unless it is the root, and drops the listed Chinese ids from map listings. getView builds
 * each row through the view factory and then adjusts it. Enabled state comes either from the
 * parent map's install state or from the id set given to setEnabled. getView and isEnabled read
 * m_parentEntry, so setData must run before the list asks for rows.
 */
package com.here.app.maploader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.here.app.maploader.widget.CatalogListItem;
import com.here.app.maps.R;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.widget.WidgetColorScheme;
import com.here.utils.Preconditions;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatalogBrowseAdapter extends BaseAdapter {
    public final List<CatalogEntry> m_entries;
    public final Set<String> m_enabledIds;
    public CatalogEntry m_parentEntry;
    @NonNull
    public final Context  m_context;
    public final DownloadListEntryViewFactory m_entryViewFactory = new DownloadListEntryViewFactory();
    @NonNull
    public WidgetColorScheme m_colorScheme = WidgetColorScheme.LIGHT;
    public PackageLoader.ConnectivityStatus m_connectivityStatus;

    /**
     * Excludes entries identified by the given ids from the given list of
     * entries.
     */
    public static void excludeEntries(@NonNull List<CatalogEntry> entries,
                                       @NonNull List<String> idsToExclude) {
        // Matches are collected first and removed afterwards, because removing from the list while
        // the for-each loop walks it would throw ConcurrentModificationException.
        List<CatalogEntry> entriesToRemove = new ArrayList<>(entries.size());
        for (CatalogEntry entry : entries) {
            if (idsToExclude.contains(entry.getId())) {
                entriesToRemove.add(entry);
            }
        }
        entries.removeAll(entriesToRemove);
    }

    public static final Comparator<? super CatalogEntry> CHILD_COMPARATOR =
            (CatalogEntry entry1, CatalogEntry entry2) -> {
                // Show the list of Maps ignoring case
                Collator collator = Collator.getInstance();
                // At PRIMARY strength, "austria" and "Austria" compare as equal, and so do letters
                // that differ only by accent.
                collator.setStrength(Collator.PRIMARY); // ignore case, ignore surface form

                // Check if we need to compare languages instead of titles
                // (true for voice packages)
                if ((entry1.getPackageType() == CatalogEntry.PackageType.VOICE) &&
                    (entry2.getPackageType() == CatalogEntry.PackageType.VOICE)) {
                    // These casts hold only because both entries were just checked to be VOICE. A
                    // voice entry paired with a map entry falls through to the title comparison
                    // instead.
                    VoiceCatalogEntry voiceCatalogEntry1 = (VoiceCatalogEntry) entry1;
                    VoiceCatalogEntry voiceCatalogEntry2 = (VoiceCatalogEntry) entry2;

                    return collator.compare(voiceCatalogEntry1.getLocalizedLanguage(),
                            voiceCatalogEntry2.getLocalizedLanguage());
                } else {
                    return collator.compare(entry1.getTitle(), entry2.getTitle());
                }
            };

    /**
     * getView uses this to make a row focusable only while an operation on its entry is being
     * cancelled.
     */
    private boolean isBeingCancelled(int position) {
        final CatalogEntry item = getItem(position);
        return item.isOperationBeingCancelled();
    }

    public static final boolean EXCLUDE_CHINA = true;
    // Ids of the Chinese map packages that are left out of map listings
    public static final List<String> CHINA_IDS = Arrays.asList("1414", "1403");


    public CatalogBrowseAdapter(@NonNull final Context context) {
        m_context = context;
        m_entries = new ArrayList<>();
        m_enabledIds = new HashSet<>();
        m_parentEntry = null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns true only when no id filter is set and the parent is not a non-root map that is
        // installing or uninstalling, since that is the one case where isEnabled can disable rows.
        return m_enabledIds.isEmpty() && (m_parentEntry == null || m_parentEntry.isRoot()
                || m_parentEntry.getPackageType() != CatalogEntry.PackageType.MAP
                || (!m_parentEntry.isUninstalling() && !m_parentEntry.isInstalling()));
    }

    @Override
    public int getCount() {
        return m_entries.size();
    }

    @Override
    public CatalogEntry getItem(int position) {
        return m_entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so ids are not stable across setData calls.
        return position;
    }

    /**
     * Returns the entry whose children are displayed.
     *
     * @return parent
     */
    public CatalogEntry getParent() {
        return m_parentEntry;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CatalogEntry entry = Preconditions.checkNotNull(m_entries.get(position));
        convertView = m_entryViewFactory.getView(entry, convertView, parent, m_context,
                m_colorScheme, m_connectivityStatus);

        CatalogListItem item = (CatalogListItem) convertView.findViewById(R.id.dli_list_item);

        // Non-leaf entries other than the parent show no right icon, progress or right text.
        if (!entry.isLeaf() && !entry.getId().equals(m_parentEntry.getId())) {
            // A non-leaf row other than the parent leads to a deeper level, so its right icon,
            // progress bar and right text are cleared. This also wipes any state left over from a
            // recycled view.
            item.setIconRight(0);

            ProgressBar progressBar =
                    convertView.findViewById(R.id.dli_progress);
            progressBar.setVisibility(View.GONE);
            item.clearRightText();
        }

        // Set the subtext
        if (entry.getId().equals(m_parentEntry.getId())
                && entry.getPackageType() == CatalogEntry.PackageType.MAP) {
            // The factor is 1/1048576, which turns bytes into binary megabytes. For example,
            // 5242880 bytes becomes 5.0.
            double mb = entry.getDiscSizeBytes() * 0.00000095367431640625;
            String subtext = m_context.getString(R.string.comp_ev_megabyte_details, mb);
            String wholeArea = m_context.getString(R.string.app_ml_whole_area, subtext);
            item.setSubText(wholeArea);
        }

        item.setEnabled(isEnabled(position));
        // Example: a row whose download cancel is still in progress becomes focusable.
        item.setFocusable(isBeingCancelled(position));

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        boolean enabled;
        final String childId = m_entries.get(position).getId();
        // Dereferences the parent, so this throws if setData has never been called.
        final boolean hasParent = !m_parentEntry.isRoot();
        if (hasParent && m_parentEntry.getPackageType() == CatalogEntry.PackageType.MAP) {
            // Under a non-root map parent, only the parent row stays enabled while the parent is
            // installing or uninstalling. Once neither is in progress, every row is enabled and
            // the id filter is ignored.
            enabled = childId.equals(m_parentEntry.getId()) ||
                    (!m_parentEntry.isUninstalling() && !m_parentEntry.isInstalling());
        } else {
            // An empty set means no filter. For example, with ids {"7"} only the row whose id is
            // "7" is enabled.
            enabled = m_enabledIds.isEmpty() || m_enabledIds.contains(childId);
        }
        return enabled;
    }

    public void setColorScheme(@NonNull WidgetColorScheme colorScheme) {
        m_colorScheme = colorScheme;
    }

    public void setConnectivityStatus(final PackageLoader.ConnectivityStatus connectivityStatus) {
        m_connectivityStatus = connectivityStatus;
    }

    /**
     * Sets the given entry as root node and display data based on its descendants.
     *
     * @param parent parent
     */
    public void setData(@NonNull CatalogEntry parent) {
        // A leaf has no children to list, so the call returns early and the current contents stay
        // as they were.
        Preconditions.checkNotNull(parent);

        if (parent.isLeaf()) {
            return;
        }

        // Copy children to a new, mutable ArrayList before sorting.
        List<CatalogEntry> entries = new ArrayList<>();
        entries.addAll(parent.getChildren());
        // Only the children are sorted, and the parent is added ahead of them afterwards, so it
        // always stays at the top.
        Collections.sort(entries, CHILD_COMPARATOR);

        m_entries.clear();
        if (!parent.isRoot()) {
            m_entries.add(parent);
        }

        // Exclude Chinese maps
        if (EXCLUDE_CHINA && (parent.getPackageType() == CatalogEntry.PackageType.MAP)) {
            excludeEntries(entries, CHINA_IDS);
        }

        // Unlike setEnabled, this method does not call notifyDataSetChanged, so the list only
        // redraws when that is triggered elsewhere.
        m_entries.addAll(entries);
        m_parentEntry = parent;
    }

    /**
     * Sets the enabled list entries.
     *
     * @param ids ids of the enabled entries, or null to enable all
     */
    public void setEnabled(String[] ids) {
        m_enabledIds.clear();
        if (ids != null) {
            // A null array clears the filter, so every row is enabled. Duplicate ids collapse into
            // one entry in the set.
            Collections.addAll(m_enabledIds, ids);
        }
        notifyDataSetChanged();
    }
}
