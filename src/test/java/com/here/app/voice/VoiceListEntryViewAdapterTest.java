/*
 * Builds a VoiceListEntryViewAdapter over a root catalog entry whose children are the given
 * voices, with a filter that drops id "2" and HeaderedInstallationStateComparator for the order.
 * It then checks the row layout: header rows, voice rows and a footer row for the sample hint.
 * Since positions mix these kinds, getItem is asserted only at voice-row positions.
 */
package com.here.app.voice;

import static org.junit.Assert.assertEquals;

import com.here.app.voice.sort.HeaderedInstallationStateComparator;
import com.here.components.packageloader.CatalogEntry;
import com.here.components.packageloader.VoiceCatalogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceListEntryViewAdapterTest {

    private static VoiceCatalogEntry voice(long id, VoiceCatalogEntry.VoiceType type,
            CatalogEntry.State state) {
        // Id and name "voice" plus the id; the null sits in the gender slot, and the ids are later
        // compared in their string form.
        VoiceCatalogEntry entry = new VoiceCatalogEntry(id, "voice" + id, "", state, null, "", "", "");
        entry.setVoiceType(type);
        return entry;
    }

    private static VoiceListEntryViewAdapter adapterFor(VoiceCatalogEntry... voices) {
        // The root (id 0) only holds the voices as children; the adapter is given the root, not
        // the list.
        VoiceCatalogEntry root = voice(0, VoiceCatalogEntry.VoiceType.UNKNOWN, CatalogEntry.State.INSTALLED);
        for (VoiceCatalogEntry voice : voices) {
            root.addChild(voice);
        }
        VoiceListEntryViewAdapter adapter = new VoiceListEntryViewAdapter(
                RuntimeEnvironment.getApplication(), entry -> !"2".equals(entry.getId()),
                new HeaderedInstallationStateComparator());
        adapter.setData(root);
        return adapter;
    }

    @Test
    public void headersAndTheSampleHintFollowTheListedVoices() {
        // voice 2 is filtered out; installed voices and the sample hint come under the first
        // header, available ones under the second
        VoiceListEntryViewAdapter adapter = adapterFor(
                voice(3, VoiceCatalogEntry.VoiceType.PRE_RECORDED, CatalogEntry.State.NOT_INSTALLED),
                voice(2, VoiceCatalogEntry.VoiceType.PRE_RECORDED, CatalogEntry.State.INSTALLED),
                voice(1, VoiceCatalogEntry.VoiceType.NATIVE, CatalogEntry.State.INSTALLED));
        // Five rows: installed header, voice 1, the sample-hint footer, the available header and
        // voice 3.
        assertEquals(5, adapter.getCount());
        assertEquals(VoiceListEntryViewAdapter.ITEM_TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals("1", adapter.getItem(1).getId());
        assertEquals(VoiceListEntryViewAdapter.ITEM_TYPE_FOOTER, adapter.getItemViewType(2));
        assertEquals(VoiceListEntryViewAdapter.ITEM_TYPE_HEADER, adapter.getItemViewType(3));
        assertEquals("3", adapter.getItem(4).getId());

        // only installed recorded voices: the installed header and no hint, no available header
        adapter = adapterFor(voice(4, VoiceCatalogEntry.VoiceType.PRE_RECORDED, CatalogEntry.State.INSTALLED));
        // Two rows: the installed header and voice 4.
        assertEquals(2, adapter.getCount());
        assertEquals(VoiceListEntryViewAdapter.ITEM_TYPE_HEADER, adapter.getItemViewType(0));
    }
}
