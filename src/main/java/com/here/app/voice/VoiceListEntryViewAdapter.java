/*
 * Backs a list view of voice catalog entries. setData takes the children of one catalog node and
 * keeps those the filter accepts. It then appends up to three shared placeholder entries, which
 * serve as the installed header, the tap-to-play footer and the available header, and sorts the
 * whole list with the supplied comparator, so where the placeholders land depends on that
 * comparator. getItemViewType tells placeholders from voices by reference identity. getView
 * inflates a layout chosen by type and color scheme and caches a holder in the view's tag, which
 * the binding step reads back on every call.
 */
package com.here.app.voice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.app.maps.R;
import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.components.widget.HereTextView;
import com.here.components.widget.WidgetColorScheme;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter for the list of voice catalog entries with installed/available headers and a footer hint.
 */
public class VoiceListEntryViewAdapter extends BaseAdapter {
    /**
     * These ids double as recycling slots in the list view, so each must stay below the value
     * returned by getViewTypeCount.
     */
    public static final int ITEM_TYPE_VOICE = 0;
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_FOOTER = 2;
    public static final int TYPE_COUNT_VOICES_LIST = 1;
    public static final int TYPE_COUNT_VOICES_LIST_WITH_HEADER_AND_FOOTER = 3;

    public final Context m_context;
    public final List<VoiceCatalogEntry> m_entries;
    public WidgetColorScheme m_colorScheme = WidgetColorScheme.LIGHT;
    public VoiceDownloadListItemView.Listener m_voiceItemClickListener;
    @NonNull
    public Predicate<VoiceCatalogEntry> m_filter;
    @NonNull
    public Comparator<VoiceCatalogEntry> m_sorter;
    /**
     * Created once per adapter and matched by identity in getItemViewType, so another instance
     * with the same title would render as an ordinary voice row.
     */
    @NonNull
    public final VoiceCatalogEntry m_emptyVoiceEntryInstalledHeader;
    @NonNull
    public final VoiceCatalogEntry m_emptyVoiceEntryAvailableHeader;
    @NonNull
    public final VoiceCatalogEntry m_emptyVoiceTapToPlaySampleFooter;

    public VoiceListEntryViewAdapter(
            @NonNull Context context,
            @NonNull Predicate<VoiceCatalogEntry> filter,
            @NonNull Comparator<VoiceCatalogEntry> sorter) {
        m_context = context;
        m_entries = new ArrayList<>();
        m_filter = filter;
        m_sorter = sorter;
        // The placeholder titles are Label enum names, which isInstalledVoicesHeader turns back
        // into a Label with valueOf and checkNotInstalledVoiceExist recognizes through
        // Label.isLabel.
        m_emptyVoiceEntryInstalledHeader = VoiceCatalogEntry.createEmptyEntry(
                VoiceDownloadListItemView.Label.HEADER_INSTALLED_LANGUAGES.name());
        m_emptyVoiceEntryAvailableHeader = VoiceCatalogEntry.createEmptyEntry(
                VoiceDownloadListItemView.Label.HEADER_AVAILABLE_LANGUAGES.name());
        m_emptyVoiceTapToPlaySampleFooter = VoiceCatalogEntry.createEmptyEntry(
                VoiceDownloadListItemView.Label.FOOTER_TAP_TO_PLAY_HINT.name());
    }

    @Override
    public int getViewTypeCount() {
        // Always three, even when no header or footer is present, so each row kind keeps its own
        // pool of recycled views.
        return TYPE_COUNT_VOICES_LIST_WITH_HEADER_AND_FOOTER;
    }

    @Override
    public VoiceCatalogEntry getItem(int position) {
        return m_entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Taken from the entry's hashCode, so entries with equal hash codes share an id.
        return getItem(position).hashCode();
    }

    public int getItemIndex(@NonNull VoiceCatalogEntry voiceCatalogEntry) {
        // Relies on equals, so it returns the position of the first equal entry, or -1 when there
        // is none.
        return m_entries.indexOf(voiceCatalogEntry);
    }

    @Override
    public int getCount() {
        return m_entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        VoiceCatalogEntry item = getItem(position);
        // Identity checks rather than equals: only these exact instances count as headers or the
        // footer.
        if (item == m_emptyVoiceEntryAvailableHeader || item == m_emptyVoiceEntryInstalledHeader) {
            return ITEM_TYPE_HEADER;
        }
        else if (item == m_emptyVoiceTapToPlaySampleFooter) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_VOICE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        VoiceCatalogEntry item = getItem(position);

        // Inflation happens only without a recycled view; since recycling is per view type, a
        // non-null convertView already carries the holder for this type.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(m_context);

            if (type == ITEM_TYPE_VOICE) {
                // DARK picks the in-car style layouts and every other scheme the in-palm ones; a
                // recycled view keeps the layout it was inflated with, so a scheme change reaches
                // the layout only on newly inflated rows.
                if (m_colorScheme == WidgetColorScheme.DARK) {
                    convertView = inflater.inflate(R.layout.voice_download_list_item, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.voice_download_list_item_in_palm, parent, false);
                }
                ItemViewHolder itemHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemHolder);
            } else if (type == ITEM_TYPE_HEADER) {
                if (m_colorScheme == WidgetColorScheme.DARK) {
                    convertView = inflater.inflate(R.layout.voice_download_list_item_header_in_car, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.voice_download_list_item_header_in_palm, parent, false);
                }
                HeaderViewHolder headerHolder = new HeaderViewHolder(convertView);
                convertView.setTag(headerHolder);
            }
            else if (type == ITEM_TYPE_FOOTER) {
                if (m_colorScheme == WidgetColorScheme.DARK) {
                    convertView = inflater.inflate(R.layout.voice_download_list_item_footer_in_car, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.voice_download_list_item_footer_in_palm, parent, false);
                }
                FooterViewHolder footerHolder = new FooterViewHolder(convertView);
                convertView.setTag(footerHolder);
            }
        }

        // Binding runs for new and recycled views alike; footer rows get no per-position binding
        // here.
        if (type == ITEM_TYPE_VOICE) {
            ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
            final VoiceDownloadListItemView itemContent = holder.getItemContent();
            // Scheme, model and listener are set on every bind so a recycled row never keeps the
            // previous entry's data or listener.
            itemContent.setColorScheme(m_colorScheme);
            itemContent.setModel(item);
            itemContent.setListener(m_voiceItemClickListener);
            holder.getItemDivider().setVisibility(View.VISIBLE);
        }
        else if (type == ITEM_TYPE_HEADER) {
            HeaderViewHolder holder = (HeaderViewHolder) convertView.getTag();
            // Reached only for the two header placeholders, whose titles are Label names, so
            // valueOf finds a constant.
            if (isInstalledVoicesHeader(item)) {
                holder.getItemContent().setText(
                        m_context.getString(R.string.app_voicesettings_subtitle_languages));
            }
            else {
                holder.getItemContent().setText(
                        m_context.getString(R.string.app_voicesettings_subtitle_languages_available));
                holder.getItemContent().setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void setColorScheme(@NonNull WidgetColorScheme colorScheme) {
        m_colorScheme = colorScheme;
    }

    public void setData(VoiceCatalogEntry entry) {
        // Cleared first, so a null or leaf entry leaves an empty list and observers are still
        // notified.
        m_entries.clear();
        if (entry != null && !entry.isLeaf()) {
            m_entries.addAll(filterVoiceEntries(entry));
            // Placeholders are added before sorting and the comparator must place them. Example:
            // three filtered voices, two installed with one native TTS among them, and one not
            // installed give six entries: the three voices, the installed header, the footer and
            // the available header.
            addLabels();
            sortVoices(m_entries);
        }
        notifyDataSetChanged();
    }

    public void setVoiceItemClickListener(@Nullable VoiceDownloadListItemView.Listener listener) {
        m_voiceItemClickListener = listener;
    }

    /**
     * Each check scans m_entries as it stands at that moment, so later checks also see
     * placeholders already added; the not-installed check skips entries titled with a Label name,
     * so the installed header and footer are not counted as available voices.
     */
    private void addLabels() {
        if (checkInstalledVoiceExist()) {
            m_entries.add(m_emptyVoiceEntryInstalledHeader);
        }
        if (checkNativeTtsInstalledVoiceExist()) {
            m_entries.add(m_emptyVoiceTapToPlaySampleFooter);
        }
        if (checkNotInstalledVoiceExist()) {
            m_entries.add(m_emptyVoiceEntryAvailableHeader);
        }
    }

    @VisibleForTesting
    public boolean checkInstalledVoiceExist() {
        for (VoiceCatalogEntry entry : m_entries) {
            if (entry.isInstalled()) {
                return true;
            }
        }
        return false;
    }

    @VisibleForTesting
    public boolean checkNativeTtsInstalledVoiceExist() {
        for (VoiceCatalogEntry entry : m_entries) {
            // Native TTS here means installed, TTS and not Nuance; only such a voice adds the
            // tap-to-play footer.
            if (entry.isInstalled() && entry.isTts() && !entry.isNuance()) {
                return true;
            }
        }
        return false;
    }

    @VisibleForTesting
    public boolean checkNotInstalledVoiceExist() {
        for (VoiceCatalogEntry entry : m_entries) {
            if (!entry.isInstalled() && !VoiceDownloadListItemView.Label.isLabel(entry.getTitle())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private List<VoiceCatalogEntry> filterVoiceEntries(@NonNull VoiceCatalogEntry entry) {
        // Applies m_filter to each child in order; the parent entry itself is never added.
        List<VoiceCatalogEntry> filteredEntries = new ArrayList<>(entry.getChildren().size());

        for (VoiceCatalogEntry voiceCatalogEntry : (List<VoiceCatalogEntry>) (List) entry.getChildren()) {
            if (m_filter.apply(voiceCatalogEntry)) {
                filteredEntries.add(voiceCatalogEntry);
            }
        }
        return filteredEntries;
    }

    private boolean isInstalledVoicesHeader(VoiceCatalogEntry header){
        return VoiceDownloadListItemView.Label.valueOf(header.getTitle()) ==
                VoiceDownloadListItemView.Label.HEADER_INSTALLED_LANGUAGES;
    }

    private void sortVoices(@NonNull List<VoiceCatalogEntry> entries) {
        // Sorts m_entries in place, placeholders included; the sort is stable, so entries the
        // comparator ties keep their order, with placeholders after the voices.
        Collections.sort(entries, m_sorter);
    }

    public static class HeaderViewHolder {
        @NonNull
        public final HereTextView m_itemContent;

        public HeaderViewHolder(@NonNull View itemView) {
            // Each header layout must hold a HereTextView with id headerLabel.
            m_itemContent = (HereTextView) itemView.findViewById(R.id.headerLabel);
        }

        @NonNull
        public HereTextView getItemContent() {
            return m_itemContent;
        }
    }

    public static class FooterViewHolder {
        @NonNull
        public final HereTextView m_itemContent;

        public FooterViewHolder(@NonNull View itemView) {
            m_itemContent = (HereTextView) itemView.findViewById(R.id.footerLabel);
        }

        @NonNull
        public HereTextView getItemContent() {
            return m_itemContent;
        }
    }

    public static class ItemViewHolder {
        @NonNull
        public final VoiceDownloadListItemView m_itemContent;
        @NonNull
        public final View m_itemDivider;

        public ItemViewHolder(@NonNull View itemView) {
            // Voice layouts for both schemes must hold a VoiceDownloadListItemView with id
            // itemContent and a view with id itemDivider.
            m_itemContent = (VoiceDownloadListItemView) itemView.findViewById(R.id.itemContent);
            m_itemDivider = itemView.findViewById(R.id.itemDivider);
        }

        @NonNull
        public VoiceDownloadListItemView getItemContent() {
            return m_itemContent;
        }

        @NonNull
        public View getItemDivider() {
            return m_itemDivider;
        }
    }
}
