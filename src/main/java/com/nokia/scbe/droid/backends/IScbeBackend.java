/*
 * Declares the operations every storage backend offers for ScbeObject subclasses: register,
 * update, delete, fetch by id or all, add to or remove from a collection, and delete a user's
 * data. Calls that yield an object or a list return typed response wrappers, while delete and
 * deleteUserData return a plain ScbeResponse.
 */
package com.nokia.scbe.droid.backends;

import com.nokia.scbe.droid.ScbeClient;
import com.nokia.scbe.droid.ScbeListResponse;
import com.nokia.scbe.droid.ScbeMultiCreateResponse;
import com.nokia.scbe.droid.ScbeResponse;
import com.nokia.scbe.droid.ScbeResponseT;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.nokia.scbe.droid.datamodel.collection;

import java.util.List;

/**
 * The interface that every type of backend needs to implement
 */
public interface IScbeBackend
{
    public <T extends ScbeObject> ScbeResponseT<T> register(T businessObject);

    public <T extends ScbeObject> ScbeResponseT<T> update(T businessObject);

    /**
     * Batch overload of register, returning the multi-create response instead of a single-object
     * one.
     */
    public <T extends ScbeObject> ScbeMultiCreateResponse<T> register(List<T> items);

    public <T extends ScbeObject> ScbeResponse delete(T businessObject);

    /**
     * The Class argument supplies T at run time, which erased generics cannot.
     */
    public <T extends ScbeObject> ScbeResponseT<T> retrieveById(Class<T> businessObjectClass, String id);

    public <T extends ScbeObject> ScbeResponseT<T> addToCollection(collection coll, T businessObject);

    public <T extends ScbeObject> ScbeListResponse<T> retrieveAll(Class<T> businessObjectClass, ScbeClient.FilterOptions filterOptions);

    public <T extends ScbeObject> ScbeResponse deleteUserData(Class<T> businessObjectClass);

    public <T extends ScbeObject> ScbeResponseT<T> removeFromCollection(collection coll, T businessObject);
}
