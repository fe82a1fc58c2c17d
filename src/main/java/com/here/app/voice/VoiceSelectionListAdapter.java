/*
 * Shows a list of voices in which the one matching a stored id is marked selected. setItems copies
 * the entries and orders them by localized language name, with the 'None' entry pinned first.
 * setSelectedId records the chosen id, and both methods trigger a redraw in which getView compares
 * each row's id with the stored one.
 */
package com.here.app.voice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.here.components.packageloader.VoiceCatalogEntry;
import com.here.utils.Preconditions;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Maintains the data and list item views for a list of voices.
 */
public class VoiceSelectionListAdapter extends BaseAdapter {
    public final ArrayList<VoiceCatalogEntry> m_voices = new ArrayList<>();
    public final LayoutInflater m_inflater;
    public final int m_voiceItemLayoutId;
    public String m_selectedId;

    public VoiceSelectionListAdapter(LayoutInflater inflater, int voiceItemLayoutId) {
        Preconditions.checkNotNull(inflater);
        m_inflater = inflater;
        m_voiceItemLayoutId = voiceItemLayoutId;
    }

    @Override public int getCount() {
        return m_voices.size();
    }

    @Override public VoiceCatalogEntry getItem(int position) {
        return m_voices.get(position);
    }

    /**
     * The position serves as the id, so ids change whenever setItems reorders the list.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        final VoiceSelectionItemView voiceItemView;
        // A recycled view is reused only when it already is a voice item view; otherwise the
        // configured layout is inflated, and its root must be a VoiceSelectionItemView.
        if (convertView instanceof VoiceSelectionItemView) {
            voiceItemView = (VoiceSelectionItemView) convertView;
        } else {
            voiceItemView = (VoiceSelectionItemView) m_inflater.inflate(m_voiceItemLayoutId, parent, false);
        }
        final VoiceCatalogEntry item = getItem(position);
        voiceItemView.setEnabled(true);
        voiceItemView.setVoice(item);
        // While no id is selected, equals against null is false and no row shows as selected.
        voiceItemView.setVoiceSelected(item.getId().equals(m_selectedId));
        return voiceItemView;
    }

    /**
     * Replaces the stored voice items with provided items
     */
    public void setItems(final Collection<VoiceCatalogEntry> entries) {
        m_voices.clear();
        m_voices.addAll(entries);

        // Collator for ordering by language name
        final Collator collator = Collator.getInstance();
        // Primary strength compares base letters only, so case and accent differences do not
        // affect the order.
        collator.setStrength(Collator.PRIMARY);

        VoiceCatalogEntry none = null;
        // Remove the model for 'None'.
        for (VoiceCatalogEntry voiceCatalogEntry : entries) {
            // Only the first entry with the 'None' id is taken out; remove drops the first equal
            // element from the copy.
            if (voiceCatalogEntry.isIdNone()) {
                none = voiceCatalogEntry;
                m_voices.remove(none);
                break;
            }
        }
        // Sort the list as per displayed value.
        Collections.sort(m_voices, (lhs, rhs) -> {
            final String leftLanagageName = lhs.getLocalizedLanguage();
            final String rightLanguageName = rhs.getLocalizedLanguage();
            // Entries without a localized language sort before named ones, so a null name compared
            // with a named entry yields -1.
            if (leftLanagageName == null && rightLanguageName == null) {
                return 0;
            } else if (leftLanagageName != null && rightLanguageName == null) {
                return 1;
            } else if (leftLanagageName == null) {
                return -1;
            } else {
                return collator.compare(leftLanagageName, rightLanguageName);
            }
        });
        // Reinserted at index 0 after sorting so it stays first whatever its language name.
        if (none != null) {
            // Add the model for 'None' back at the top.
            m_voices.add(0, none);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the Id of Voice package  which would be selected in the List
     */
    public void setSelectedId(final String id) {
        m_selectedId = id;
        notifyDataSetChanged();
    }
}
