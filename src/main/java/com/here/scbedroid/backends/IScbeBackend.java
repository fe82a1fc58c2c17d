/*
 * Declares the operations a storage backend offers for ScbeObject subclasses: create one or many,
 * update, delete, fetch all with filter options or one by id, add to and remove from a collection,
 * and delete user data for a class. Single-object calls return ScbeResponseT typed by the object,
 * batch creation returns ScbeMultiCreateResponse, and listing returns ScbeListResponse.
 */
package com.here.scbedroid.backends;

import com.here.scbedroid.ScbeClient;
import com.here.scbedroid.ScbeListResponse;
import com.here.scbedroid.ScbeMultiCreateResponse;
import com.here.scbedroid.ScbeResponse;
import com.here.scbedroid.ScbeResponseT;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.collection;

import java.util.List;

public interface IScbeBackend {
    //Crud
    <T extends ScbeObject> ScbeResponseT<T> register(T obj);

    <T extends ScbeObject> ScbeMultiCreateResponse<T> register(List<T> objList);

    <T extends ScbeObject> ScbeResponse delete(T obj);

    <T extends ScbeObject> ScbeResponseT<T> update(T obj);

    <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> dataClazz, ScbeClient.FilterOptions filterOptions);

    <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> dataClazz, String id);

    //Collections
    <T extends ScbeObject> ScbeResponseT<T> addToCollection(collection coll, T object);

    <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(collection coll, T object);

    <T extends ScbeObject> ScbeResponse deleteUserData(Class<T> paramClazz);
}
