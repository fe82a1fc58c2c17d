/*
 * Checks that updateAll fills the header's name and type labels from a saved collection's model.
 */
package com.here.collections.widget;

import static org.junit.Assert.assertEquals;

import com.here.collections.models.CollectionModel;
import com.here.scbedroid.datamodel.collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collection details header shows the collection's name and marks it private. */
@RunWith(RobolectricTestRunner.class)
public class CollectedPlacesListHeaderViewTest {
    @Test
    public void showsNameAndPrivateLabel() {
        collection saved = new collection();
        saved.localId = 4;
        saved.createdTime = 1000;
        // Three spaces between the words, while the label is expected to show one.
        saved.name = "Weekend   trip";
        CollectedPlacesListHeaderView header =
                new CollectedPlacesListHeaderView(RuntimeEnvironment.getApplication(), null);

        header.updateAll(new CollectionModel(saved));

        assertEquals("Weekend trip", header.m_collectionNameLabel.getText().toString());
        assertEquals("Private collection", header.m_collectionTypeLabel.getText().toString());
    }
}
