/*
 * Drives the sync client against its on-device store with a fixed user id and forced offline mode.
 * In that mode local and automatic calls complete, and a remote-scope read does not. The tests
 * link a registered favorite and a collection, and read and update user preferences through the
 * service's callables. They also check that an older plain database beside the store neither
 * blocks reads nor gets deleted, and round-trip an itinerary's collection ids through Gson. setUp
 * gives each test a fresh client, while the preferences test works on the client its service
 * returns.
 */
package com.here.scbedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import app.scbe.tasks.GetSyncedUserPrefCallable;
import app.scbe.tasks.UpdateUserPrefCallable;
import com.google.gson.Gson;
import com.here.components.scbe.datamodel.MyDestinations;
import com.here.components.scbe.datamodel.ScbeGenericPointer;
import com.here.scbedroid.ScbeClient.FilterOptions;
import com.here.scbedroid.ScbeClient.OperationScope;
import com.here.scbedroid.ScbeResponseBase.ScbeResponseStatus;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.scbedroid.datamodel.userPreferences;
import com.nokia.scbe.droid.datamodel.Itinerary;
import java.io.File;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sync back end's client on its local store (the server is out of reach: forced offline). */
@RunWith(RobolectricTestRunner.class)
public class ScbeClientTest {
    private ScbeClient m_client;

    @Before
    public void setUp() {
        // A new client per test; the user id is set before any register or retrieve call these
        // tests make.
        m_client = new ScbeClient(RuntimeEnvironment.getApplication(), false);
        m_client.setUserId("user1");
        // Forced offline, so every call here runs without the server; the automatic-scope register
        // below must still complete.
        m_client.setForceOffline(true);
    }

    @Test
    public void favoriteIsStoredAndJoinsACollection() {
        favoritePlace place = new favoritePlace();
        place.name = "Cafe";
        // Data holds the stored favorite, which is the object later passed to addToCollection.
        ScbeResponseT<favoritePlace> registered = m_client.register(place, OperationScope.AutomaticScope);
        assertEquals(ScbeResponseStatus.Completed, registered.Status);

        collection list = new collection();
        list.name = "Coffee";
        // The stored copy in Data, not the local object, is what is passed on to addToCollection
        // and the member lookup.
        collection storedList = m_client.register(list, OperationScope.LocalScope).Data;
        assertEquals(ScbeResponseStatus.Completed,
                m_client.addToCollection(storedList, registered.Data, OperationScope.LocalScope).Status);

        List<favoritePlace> members = m_client.retrieveCollectionMembers(favoritePlace.class, storedList);
        assertEquals(1, members.size());
        assertEquals("Cafe", members.get(0).name);
        // The link is read from both sides: the members of the collection, then the collections of
        // that member.
        assertEquals("Coffee", m_client.retrieveCollections(members.get(0)).get(0).name);
    }

    @Test
    public void remoteOnlyCallsFailWhenForcedOffline() {
        ScbeListResponse<favoritePlace> remote =
                m_client.retrieveAll(favoritePlace.class, FilterOptions.None, OperationScope.RemoteScope);
        // Only asserts that the status is not Completed, leaving open which failure status a
        // forced-offline remote read gives.
        assertTrue(remote.Status != ScbeResponseStatus.Completed);
    }

    @Test
    public void userPreferencesAreRegisteredThenUpdatedAndReadBack() throws Exception {
        // The callables take the service, so the user id and offline mode are set on the client
        // that the service returns.
        ScbeService service = Robolectric.setupService(ScbeService.class);
        service.getScbeClient().setUserId("user1");
        service.getScbeClient().setForceOffline(true);
        // The same one-entry excluded list is passed to every read and update callable in this
        // test.
        List<String> excluded = Collections.singletonList("GlobalPreferences");

        // Before any update no preferences are stored, so the read yields null Data.
        assertNull(new GetSyncedUserPrefCallable<>(service, userPreferences.class, excluded, null).call().Data);

        userPreferences prefs = new userPreferences();
        prefs.myDestinations = new MyDestinations();
        prefs.myDestinations.home = new ScbeGenericPointer();
        prefs.myDestinations.home.id = "home-1";
        assertEquals(ScbeResponseStatus.Completed,
                new UpdateUserPrefCallable(service, prefs, excluded, null).call().Status);
        // The stored preferences are read back and their home id changed, so the second update
        // targets an entry that already exists.
        userPreferences stored = new GetSyncedUserPrefCallable<>(service, userPreferences.class, excluded, null).call().Data;
        stored.myDestinations.home.id = "home-2";
        assertEquals(ScbeResponseStatus.Completed,
                new UpdateUserPrefCallable(service, stored, excluded, null).call().Status);

        List<userPreferences> all = service.getScbeClient()
                .retrieveAll(userPreferences.class, FilterOptions.None, OperationScope.LocalScope).Data;
        // One entry after two updates: the second update replaced the first instead of adding
        // another.
        assertEquals(1, all.size());
        assertEquals("home-2", all.get(0).myDestinations.home.id);
    }

    @Test
    public void oldStoreIsKeptWhenItsExportFails() {
        favoritePlace place = new favoritePlace();
        place.name = "Cafe";
        // Registered before the old database is made, so the current store already holds one
        // favorite.
        m_client.register(place, OperationScope.LocalScope);
        // An older unencrypted store beside the encrypted one, whose tables the export can't make again.
        File oldStore = RuntimeEnvironment.getApplication().getDatabasePath("scbe");
        // The old database gets a two-column table and one row, and is closed before the client
        // reads.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(oldStore, null);
        old.execSQL("CREATE TABLE ScbeDataObjects (LocalId INTEGER PRIMARY KEY, Data TEXT)");
        old.execSQL("INSERT INTO ScbeDataObjects (Data) VALUES ('Bakery')");
        old.close();

        // The read must still return the favorite from the current store, and the old file must
        // remain on disk.
        assertFalse(m_client.retrieveAll(favoritePlace.class, FilterOptions.None, OperationScope.LocalScope).Data.isEmpty());
        assertTrue(oldStore.exists());
    }

    @Test
    public void itineraryKeepsItsCollectionIdsInJson() {
        Itinerary itinerary = new Itinerary();
        itinerary.collectionId = Collections.singletonList("c1");
        // A round trip through a default Gson must give back an equal list of collection ids.
        Itinerary read = new Gson().fromJson(new Gson().toJson(itinerary), Itinerary.class);
        assertEquals(itinerary.collectionId, read.collectionId);
    }
}
