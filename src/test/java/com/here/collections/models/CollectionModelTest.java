/*
 * Checks CollectionModel against a CollectionManager that runs on a Robolectric-built SCBE
 * service. The manager's list is filled directly and marked as loaded, so sync compares the new
 * name with it without loading. The callback stores its status and message id in one-element
 * arrays that the test reads after the call.
 */
package com.here.collections.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.here.components.collections.CollectionManager;
import com.here.components.collections.R;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;
import com.here.components.scbe.SdkScbeDelegate;
import com.here.scbedroid.ScbeService;
import com.here.scbedroid.datamodel.collection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creating a collection: a name already taken (by case and spacing) is refused before any request;
 * a new one is restored from its parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionModelTest {
    @After
    public void tearDown() {
        // The proxy delegate set in a test is static, so it is reset to keep it from reaching the
        // next test.
        ScbeProxy.reset();
    }

    @Test
    public void newCollectionWithTakenNameFailsWithNameMessage() {
        ScbeProxy.INSTANCE.setDelegate(
                new SdkScbeDelegate(Robolectric.setupService(ScbeService.class)));
        CollectionManager manager =
                new CollectionManager(RuntimeEnvironment.getApplication(), new ScbeConnectionManager());
        collection existing = new collection();
        existing.localId = 5;
        existing.name = "My Trip";
        // These two fields are written directly, so the manager holds "My Trip" as loaded data.
        manager.m_collections.add(existing);
        manager.m_dataLoaded = true;

        // One-element arrays, because the lambda can only capture effectively final locals.
        int[] message = {0};
        CollectionManager.ResponseStatus[] status = {null};
        // "  my   trip " differs from "My Trip" only in case and spacing, yet sync reports FAILED
        // with the name-unavailable message.
        CollectionModel.create("  my   trip ").sync(manager, (c, result, messageId) -> {
            status[0] = result;
            message[0] = messageId;
        });

        assertEquals(CollectionManager.ResponseStatus.FAILED, status[0]);
        assertEquals(R.string.col_unavailable_name_error_message, message[0]);
    }

    @Test
    public void aNewCollectionIsRestoredFromItsParcel() {
        Parcel parcel = Parcel.obtain();
        CollectionModel.create("Coffee").writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);

        assertEquals("Coffee", CollectionModel.CREATOR.createFromParcel(parcel).draft.name);
    }
}
