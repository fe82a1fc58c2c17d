package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.UUID;

/// <summary>
/// Defines an object that are managed by the SCBE backend.
/// </summary>
public abstract class ScbeObject
{
    /// <summary>
    /// Used in synchronizes for retrieving a locally saved business object. The LocalId is unique for an object
    /// and is assigned automatically from the LocalStorage.
    /// </summary>
    public int localId;

    /// <summary>
    /// Used in synchronizes for retrieving a locally saved business object. The ClientId is unique for an object
    /// and is assigned automatically when the object is created.
    /// </summary>
    @Expose
    public String clientId;

    /// <summary>
    /// Represent an identifier that is used to indentify 2 instances from the personal and public collection.
    /// </summary>
    @Expose
    public String instanceId;

    /// <summary>
    /// The current ID of an object.
    /// </summary>
    @Expose
    public String id;

    /// <summary>
    /// The identifier for the current creator.
    /// </summary>
    @Expose
    public String creatorId;

    /// <summary>
    /// The time when an object was created (in milliseconds) since the Unix epoch.
    /// </summary>
    @Expose
    public long createdTime;

    /// <summary>
    /// The time when an object was updated (in milliseconds) since the Unix epoch.
    /// </summary>
    @Expose
    public long updatedTime;

    /// <summary>
    /// The collection ids of which the current object is member.
    /// An object can be a member of multiple collections.
    /// </summary>
    @Expose
    public List<String> collectionId;

    /// <summary>
    /// Local collection id.
    /// </summary>
    public String localCollectionId;

    /// <summary>
    /// Local collection id added. Used to look for items that should be added to a collection.
    /// </summary>
    public String localCollectionIdAdded;

    /// <summary>
    /// Local collection id removed. Used to look for items that should be removed from a collection.
    /// </summary>
    public String localCollectionIdRemoved;

    /// <summary>
    /// Marks the object as modified locally, used when synchronizing.
    /// </summary>
    public boolean locallyModified;


    /// <summary>
    /// Instantiates and assigns a new ClientId.
    /// </summary>
    public ScbeObject()
    {
        // Each new instance gets a random id. A clientId read later from JSON overwrites it.
        clientId = UUID.randomUUID().toString();
    }
    

    /**
     * True when type implements IScbeChildObject directly or through a supertype, and also for the
     * interface itself.
     */
    public static <T> boolean isAChild(Class<T> type)
    {
    	return IScbeChildObject.class.isAssignableFrom(type);
    }
    

	/// <summary>
    /// Indicates whether the business object is a collection member.
    /// </summary>
    public abstract boolean isCollectionMember();

    /// <summary>
    /// Indicates whether the business object is soft deletable.
    /// </summary>
    public abstract boolean isSoftDeletable();

    /// <summary>
    /// Gets a value indicating whether the Id is set before the object is registered on the server.
    /// </summary>
    public abstract boolean isIdSetBeforeRegister();

}
