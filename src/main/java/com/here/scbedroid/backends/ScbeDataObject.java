/*
 * ScbeDataObject is the row form of a business object in the ScbeDataObjects table, and it
 * converts between that row, its ContentValues and the ScbeObject it stores. A row is read from a
 * cursor or filled from a business object, written out through createContentValues, and turned
 * back into a business object by toBusinessObject. Conversions go through the LocalStorageBackend
 * cache keyed by clientId, so a row and its business object share one key. Filling a row from an
 * object also writes empty-string defaults and a random UUID clientId back into that object.
 */
package com.here.scbedroid.backends;

import android.content.ContentValues;
import android.database.Cursor;

import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.json.ScbeJsonConverter;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ScbeDataObject
{
    public int localId;
    public String creatorId;
    public String type;
    public boolean locallyModified;
    public String id;
    public String clientId;
    public boolean deleted;
    public String data;
    public String localCollectionId;
    public String localCollectionIdAdded;
    public String localCollectionIdRemoved;

    public ScbeDataObject() { }
	
	public ScbeDataObject(
			int localId, 
			String creatorId, 
			String type, 
			boolean locallyModified, 
			String id, 
			String clientId, 
			boolean deleted, 
			String data, 
			String localCollectionId,
			String localCollectionIdAdded,
			String localCollectionIdRemoved) 
	{
		super();
		this.localId = localId;
		this.creatorId = creatorId;
		this.type = type;
		this.locallyModified = locallyModified;
		this.id = id;
		this.clientId = clientId;
		this.deleted = deleted;
		this.data = data;
		this.localCollectionId = localCollectionId;
		this.localCollectionIdAdded = localCollectionIdAdded;
		this.localCollectionIdRemoved = localCollectionIdRemoved;
	}

	/**
	 * Columns are read by position 0 to 10, so the query must return them in the table's declared
	 * order (LocalId, CreatorId, Type, LocallyModified, Id, ClientId, Deleted, Data,
	 * LocalCollectionId, LocalCollectionIdAdded, LocalCollectionIdRemoved), for example SELECT *.
	 */
	public ScbeDataObject(Cursor c)
	{
		localId = c.getInt(0);
		creatorId = c.getString(1);
		type = c.getString(2);
		// Flags are stored as INTEGER, and any nonzero value reads as true.
		locallyModified = c.getInt(3) != 0;
		id = c.getString(4);
		clientId = c.getString(5);
		deleted = c.getInt(6) != 0;
		data = c.getString(7);
		localCollectionId = c.getString(8);
		localCollectionIdAdded = c.getString(9);
		localCollectionIdRemoved = c.getString(10);
	}
	
	// When omitLocalId is set, LocalId is left null so the database assigns it
	public ContentValues createContentValues(boolean omitLocalId)
	{
		ContentValues cv = new ContentValues(11);
		if (omitLocalId) cv.putNull("LocalId");
		else cv.put("LocalId", localId);
		cv.put("CreatorId", creatorId);
		cv.put("Type", type);
		cv.put("LocallyModified", locallyModified ? 1 : 0);
		cv.put("Id", id);
		cv.put("ClientId", clientId);
		cv.put("Deleted", deleted ? 1 : 0);
		cv.put("Data", data);
		cv.put("LocalCollectionId", localCollectionId);
		cv.put("LocalCollectionIdAdded", localCollectionIdAdded);
		cv.put("LocalCollectionIdRemoved", localCollectionIdRemoved);
		
		return cv;
	}
	
	public <T extends ScbeObject> void syncBusinessObject(T businessObject)
	{
		businessObject.localId = localId;
		// A missing clientId is generated here and kept on this row too, so the row and the object
		// agree, but the database is unchanged until the row is written again.
		if (clientId == null || clientId.length() == 0) clientId = UUID.randomUUID().toString();
		businessObject.clientId = clientId;
		businessObject.locallyModified = locallyModified;
		businessObject.localCollectionIdAdded = localCollectionIdAdded;
		businessObject.localCollectionIdRemoved = localCollectionIdRemoved;
		businessObject.localCollectionId = localCollectionId;
		Class<?> c = businessObject.getClass();
		try {
			// deleted is looked up by reflection as a public boolean field; if the class lacks it,
			// the exception is swallowed and the flag is not copied.
			Field deletedField = c.getField("deleted");
			deletedField.setBoolean(businessObject, deleted);
		} catch (Exception e1) { }
	}
	
	public <T extends ScbeObject> void syncWithBusinessObject(T businessObject) throws IOException
	{
		// Null fields are replaced with "" on the business object itself, not just on the row, so
		// the caller's object changes.
		if (businessObject.creatorId == null) businessObject.creatorId = "";
		creatorId = businessObject.creatorId;
		// Type is the simple class name, so com.example.Note is stored as "Note".
		type = businessObject.getClass().getSimpleName();
		// A null id becomes "" only on the row; the business object keeps null.
		id = businessObject.id == null ? "" : businessObject.id;
		locallyModified = businessObject.locallyModified;
		if (businessObject.localCollectionId == null) businessObject.localCollectionId = "";
		localCollectionId = businessObject.localCollectionId;
		if (businessObject.localCollectionIdAdded == null) businessObject.localCollectionIdAdded = "";
		localCollectionIdAdded = businessObject.localCollectionIdAdded;
		if (businessObject.localCollectionIdRemoved == null) businessObject.localCollectionIdRemoved = "";
		localCollectionIdRemoved = businessObject.localCollectionIdRemoved;
		if (businessObject.clientId == null || businessObject.clientId.length() == 0) businessObject.clientId = UUID.randomUUID().toString();
		clientId = businessObject.clientId;
		Class<?> c = businessObject.getClass();
		try {
			Field deletedField = c.getField("deleted");
			deleted = deletedField.getBoolean(businessObject);
		} catch (Exception e1) { }
		// Serialization runs after the defaults above are written into the object, so it sees the
		// filled-in values.
		data = ScbeJsonConverter.serializeLocal(businessObject);
	}
	
	public <T extends ScbeObject> T toBusinessObject(Class<T> cls) throws StreamCorruptedException, IOException, ClassNotFoundException
	{
		// On a cache hit the cached instance is returned as is, without copying this row's fields
		// onto it and without checking it against cls.
		ScbeObject businessObject = LocalStorageBackend.getBusinessObjectFromCache(clientId);
		if (businessObject == null)
		{
			businessObject = ScbeJsonConverter.deserializeSimpleObject(data, cls);
			// If clientId was empty, syncBusinessObject generates it first, so the cache key below
			// is the new UUID.
			syncBusinessObject(businessObject);
			LocalStorageBackend.putBusinessObjectInCache(clientId, businessObject);
		}
		return (T) businessObject;
	}
	
	public static <T extends ScbeObject> ScbeDataObject businessObjectToScbeDataObject(T businessObject) throws IOException
	{
		// A null input gives a null result.
		if (businessObject == null) return null;
		ScbeDataObject scbeDataObject = new ScbeDataObject();
		scbeDataObject.syncWithBusinessObject(businessObject);
		// The object is cached under the possibly just-generated clientId, so a later
		// toBusinessObject for this row returns this same instance.
		LocalStorageBackend.putBusinessObjectInCache(scbeDataObject.clientId, businessObject);
		return scbeDataObject;
	}

	/**
	 * Input order is kept; the first object that fails to deserialize throws and no list is
	 * returned.
	 */
	public static <T extends ScbeObject> List<T> scbeDataObjectsToBusinessObjects(List<ScbeDataObject> dataObjects, Class<T> cls) throws StreamCorruptedException, IOException, ClassNotFoundException
	{
		List<T> ret = new ArrayList<T>();
		for(ScbeDataObject dataObject : dataObjects)
		{
			ret.add(dataObject.toBusinessObject(cls));
		}
		return ret;
	}
}
