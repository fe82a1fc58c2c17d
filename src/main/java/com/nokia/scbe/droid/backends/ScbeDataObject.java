package com.nokia.scbe.droid.backends;

import android.content.ContentValues;
import android.database.Cursor;

import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.nokia.scbe.droid.json.ScbeJsonConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The SCBE datatype implementation for the storage backends. It encapsulates the
 * business object and retrieve the fields from its proprietary ScbeObject fields.
 */
public class ScbeDataObject
{
    // LocalId in the table is the database key
    public int localId;

    public String creatorId;

    public boolean locallyModified;

    public String id;

    public String clientId;

    public boolean deleted;

    public String type;

    /// <summary>
    /// This is the JSON serialized version of the BusinessObject.
    /// </summary>
    public String data;

    /// <summary>
    /// Collection the object belongs to locally.
    /// </summary>
    public String localCollectionId;

    public String localCollectionIdAdded;

    public String localCollectionIdRemoved;

    public ScbeDataObject() {}

    public ScbeDataObject(int localId, String creatorId, String type, boolean locallyModified,
    		String id, String clientId, boolean deleted, String data,
    		String localCollectionId, String localCollectionIdAdded, String localCollectionIdRemoved)
    {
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
     * Reads columns by position, so the query's column order must be LocalId, CreatorId, Type,
     * LocallyModified, Id, ClientId, Deleted, Data, LocalCollectionId, LocalCollectionIdAdded,
     * LocalCollectionIdRemoved.
     */
    public ScbeDataObject (Cursor cursor)
    {
        this.localId = cursor.getInt(0);
        this.creatorId = cursor.getString(1);
        this.type = cursor.getString(2);
        // Booleans are stored as 1 or 0 integers, and any non-zero value reads as true.
        this.locallyModified = cursor.getInt(3) != 0;
        this.id = cursor.getString(4);
        this.clientId = cursor.getString(5);
        this.deleted = cursor.getInt(6) != 0;
        this.data = cursor.getString(7);
        this.localCollectionId = cursor.getString(8);
        this.localCollectionIdAdded = cursor.getString(9);
        this.localCollectionIdRemoved = cursor.getString(10);
    }

    /// <summary>
    /// Creates a ScbeDataObject which is synced with a BusinessObject
    /// and stores the BusinessObject in the business object cache.
    /// </summary>
    public static <T extends ScbeObject> ScbeDataObject businessObjectToScbeDataObject(T businessObject)
    {
        // A null business object gives null, and nothing is put in the cache.
        ScbeDataObject dataObject = null;
        if (businessObject != null)
        {
            // Each time we turn a business object into a ScbeDataObject we sync it
            // too (creating a data serialization too).
            dataObject = new ScbeDataObject();
            // Must run before caching, because it may generate the clientId that is used as the
            // cache key.
            dataObject.syncWithBusinessObject(businessObject);
            // Keep this one in the cache as the latest instance
            // of this BusinessObject.
            LocalStorageBackend.putBusinessObjectInCache(dataObject.clientId, businessObject);
        }

        return dataObject;
    }

    /**
     * An empty list gives an empty list. Entries may come back as cached instances instead of
     * newly deserialized ones.
     */
    public static <T extends ScbeObject> List<T> scbeDataObjectsToBusinessObjects(List<ScbeDataObject> objects, Class<T> businessObjectClass)
    {
        List<T> result = new ArrayList<T>();
        for (ScbeDataObject obj : objects)
            result.add(obj.toBusinessObject(businessObjectClass));

        return result;
    }

    /**
     * Column names must match those the Cursor constructor reads by position.
     */
    public ContentValues createContentValues(boolean includeLocalId)
    {
        // Sized for the eleven columns written below, LocalId included.
        ContentValues cv = new ContentValues(11);

        // When set, LocalId is written as null so the database assigns the key;
        // otherwise the existing key is kept
        if (includeLocalId)
        	cv.putNull("LocalId");
        else
            cv.put("LocalId", this.localId);

        cv.put("CreatorId", this.creatorId);
        cv.put("Type", this.type);
        // Stored as 1 or 0, and read back as true for any non-zero value.
        cv.put("LocallyModified", this.locallyModified ? 1 : 0);
        cv.put("Id", this.id);
        cv.put("ClientId", this.clientId);
        cv.put("Deleted", this.deleted ? 1 : 0);
        cv.put("Data", this.data);
        cv.put("LocalCollectionId", this.localCollectionId);
        cv.put("LocalCollectionIdAdded", this.localCollectionIdAdded);
        cv.put("LocalCollectionIdRemoved", this.localCollectionIdRemoved);
        return cv;
    }

    /**
     * Reverse of syncWithBusinessObject: it copies the row-only fields onto the business object.
     * It may also set this.clientId, which persists only if the row is written again.
     */
    public <T extends ScbeObject> void syncBusinessObject(T businessObject)
    {
        // Copy the fields that are not part of the json data,
        // ie. LocalId, LocalCollectionId and ClientId, to the business object.
        businessObject.localId = this.localId;
        if ((this.clientId != null) && (this.clientId.length() != 0))
        {
            businessObject.clientId = this.clientId;
        }
        else
        {
            // Generate new ClientId if not already set.
            this.clientId = UUID.randomUUID().toString();
            businessObject.clientId = this.clientId;
        }

        businessObject.locallyModified = this.locallyModified;
        businessObject.localCollectionId = this.localCollectionId;
        businessObject.localCollectionIdAdded = this.localCollectionIdAdded;
        businessObject.localCollectionIdRemoved = this.localCollectionIdRemoved;

        Class<?> cls = businessObject.getClass();
        try {
            // getField finds only public fields, inherited ones included. A missing or non-boolean
            // field throws and is ignored, so the object's flag stays as it was.
            cls.getField("deleted").setBoolean(businessObject, this.deleted);
        }
        catch (Exception e)
        {
            ;  // There's no "deleted" field in this business object.
        }
    }


    /**
     * Fills this row from the business object. Null creatorId and local collection ids become ""
     * on the business object too, so both sides match. A null id becomes "" only here.
     */
    public <T extends ScbeObject> void syncWithBusinessObject(T businessObject)
    {
        // Store the business data in the ScbeData; null string fields
        // are stored as empty strings.
        businessObject.creatorId = businessObject.creatorId == null ? "" : businessObject.creatorId;
        this.creatorId = businessObject.creatorId;
        // The simple class name, without its package.
        this.type = businessObject.getClass().getSimpleName();
        this.id = businessObject.id == null ? "" : businessObject.id;
        this.locallyModified = businessObject.locallyModified;
        businessObject.localCollectionId = businessObject.localCollectionId == null ? "" : businessObject.localCollectionId;
        this.localCollectionId = businessObject.localCollectionId;
        businessObject.localCollectionIdAdded = businessObject.localCollectionIdAdded == null ? "" : businessObject.localCollectionIdAdded;
        this.localCollectionIdAdded = businessObject.localCollectionIdAdded;
        businessObject.localCollectionIdRemoved = businessObject.localCollectionIdRemoved == null ? "" : businessObject.localCollectionIdRemoved;
        this.localCollectionIdRemoved = businessObject.localCollectionIdRemoved;

        String businessClientId = businessObject.clientId;
        if ((businessClientId != null) && (businessClientId.length() != 0))
        {
            // Store the BusinessObject's ClientId (unique GUID for this businessObject).
            this.clientId = businessObject.clientId;
        }
        else
        {
            // When the business object does not have a ClientId set
            // we generate one.
            businessObject.clientId = UUID.randomUUID().toString();
            this.clientId = businessObject.clientId;
        }

        // Copy the 'deleted' field, when the business object has one.
        Class<?> cls = businessObject.getClass();
        try{
            // With no public boolean deleted field, this.deleted keeps its prior value, which is
            // false for a new instance.
            this.deleted = cls.getField("deleted").getBoolean(businessObject);
        }
        catch (Exception e)
        {
            ;  // There's no "deleted" field in this business object.
        }

        // Serialized last so the JSON includes the generated clientId and the values normalized
        // above.
        this.data = ScbeJsonConverter.serialize(businessObject);
    }

    /**
     * If the cache holds an instance for clientId, that instance is returned as is. Its fields may
     * differ from this.data.
     */
    public <T extends ScbeObject> T toBusinessObject(Class<T> businessObjectClass)
    {
        // We always use a cached BusinessObject if we have one, so all queries
        // asking for the same object get the same instance and no
        // deserialization is needed.
        T businessObject = (T)LocalStorageBackend.getBusinessObjectFromCache(this.clientId);
        if (businessObject == null)
        {
            businessObject = ScbeJsonConverter.deserializeSimpleObject(this.data, businessObjectClass);
            // May generate this.clientId when it is empty. The put below uses the value as it
            // stands after this call.
            syncBusinessObject(businessObject);
            // New instance will be cached by this call.
            LocalStorageBackend.putBusinessObjectInCache(this.clientId, businessObject);
        }

        return businessObject;
    }
}
