package com.here.live.core.data.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.util.gson.GsonHelper;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A trackable event.
 *
 */
public class TrackableAction implements Parcelable, Serializable {

    private static final long serialVersionUID = -2428413008077206592L;

    public static final TrackableAction NULL = new TrackableAction();

    public static final Creator<TrackableAction> CREATOR = new TrackableActionCreator();

    /**
     * A null or empty new value keeps the current one. For example, fill("a", "") gives "a" and
     * fill("a", "b") gives "b".
     */
    private static String fill(final String currentValue, final String newValue) {
        return newValue != null && !newValue.isEmpty() ? newValue : currentValue;
    }

    private Geolocation position = Geolocation.NULL;

    private String event = "";
    /**
     * -1 marks an unset timestamp, and fill keeps the current value when it sees -1.
     */
    private long timestamp = -1;
    private String action = "";
    private String actionUrl = "";
    private ClientContext context = ClientContext.NULL;
    private String mode = "";
    private String object = "";
    private String objectDisplayName = "";

    private String placeId = "";
    private String placeIdDisplayName = "";
    private String target = "";
    private String targetDisplayName = "";
    private Map<String, String> additionalArguments = new HashMap<String, String>();

    /**
     * Left out of Java serialization but included in the parcel, written last.
     */
    private transient Item item;
    /**
     * Neither serialized nor parcelled. After unparcelling it stays false unless a subclass sets
     * it.
     */
    protected transient boolean pending = false;

    /**
     * Constructor.
     */
    public TrackableAction() {
        super();
        // Wall-clock milliseconds at construction. The parcel constructor does not call this one,
        // so there the timestamp comes from the parcel.
        this.timestamp = System.currentTimeMillis();
        this.additionalArguments = new HashMap<String, String>();
    }

    public TrackableAction(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes. The timestamp follows the strings and
        // does not follow the field declaration order. Subclass data comes after item.
        position = parcel.readParcelable(Geolocation.class.getClassLoader());
        event = parcel.readString();
        action = parcel.readString();
        actionUrl = parcel.readString();
        context = parcel.readParcelable(ClientContext.class.getClassLoader());
        mode = parcel.readString();
        object = parcel.readString();
        objectDisplayName = parcel.readString();
        placeId = parcel.readString();
        placeIdDisplayName = parcel.readString();
        target = parcel.readString();
        targetDisplayName = parcel.readString();
        timestamp = parcel.readLong();
        additionalArguments = GsonHelper.toMap(parcel.readBundle());
        item = parcel.readParcelable(Item.class.getClassLoader());
    }

    /**
     * Constructor.
     *
     * @param event The event.
     * @param item    The item.
     */
    public TrackableAction(final TrackableEvent event, final Item item) {
        // event.name() is called on the argument, so a null event throws NullPointerException.
        this();
        this.event = event.name();
        this.item = item;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the fields of this action with the set (non-empty) values of the given action.
     *
     * @param activity The action to take the values from.
     */
    public void fill(final TrackableAction activity) {

        // position and context count as unset only when they are the very NULL instances. An equal
        // but distinct instance still overwrites.
        this.position = activity.position == Geolocation.NULL ? this.position : activity.position;

        this.event = fill(this.event, activity.event);
        this.action = fill(this.action, activity.action);
        this.actionUrl = fill(this.actionUrl, activity.actionUrl);
        this.context = activity.context == ClientContext.NULL ? this.context : activity.context;
        this.mode = fill(this.mode, activity.mode);

        this.object = fill(this.object, activity.object);
        this.objectDisplayName = fill(this.objectDisplayName, activity.objectDisplayName);

        this.placeId = fill(this.placeId, activity.placeId);
        this.placeIdDisplayName = fill(this.placeIdDisplayName, activity.placeIdDisplayName);

        this.target = fill(this.target, activity.target);
        this.targetDisplayName = fill(this.targetDisplayName, activity.targetDisplayName);

        // fill copies neither additionalArguments, item nor pending, so those keep this action's
        // values.
        this.timestamp = activity.timestamp == -1 ? this.timestamp : activity.timestamp;
    }

    /**
     * Action getter.
     *
     * @return The action.
     */
    public String getAction() {
        return action;
    }

    /**
     * Action href (link) getter.
     *
     * @return The action href.
     */
    public String getActionHref() {
        return actionUrl;
    }

    /**
     * Additional argument getter.
     *
     * @param argument The argument's name.
     * @return The value of the argument.
     */
    public String getAdditionalArgument(final String argument) {
        // Returns null for an argument that was never set.
        return additionalArguments.get(argument);
    }

    /**
     * Context getter.
     *
     * @return The context.
     */
    public ClientContext getContext() {
        return context;
    }

    /**
     * Event getter.
     *
     * @return The event.
     */
    public String getEvent() {
        return event;
    }

    /**
     * Item getter.
     *
     * @return The item.
     */
    public Item getItem() {
        return item;
    }

    /**
     * Mode getter.
     *
     * @return The mode.
     */
    public String getMode() {
        return mode;
    }

    /**
     * Object getter.
     *
     * @return The object.
     */
    public String getObject() {
        return object;
    }

    /**
     * Object display name getter.
     *
     * @return The object display name.
     */
    public String getObjectDisplayName() {
        return objectDisplayName;
    }

    /**
     * Place ID getter.
     *
     * @return The place Id.
     */
    public String getPlaceId() {
        return placeId;
    }

    /**
     * Gets the place id display name.
     *
     * @return The place id display name.
     */
    public String getPlaceIdDisplayName() {
        return placeIdDisplayName;
    }

    /**
     * Gets the position.
     *
     * @return The position as a Geolocation object.
     */
    public Geolocation getPosition() {
        return position;
    }

    /**
     * Target getter.
     *
     * @return The target.
     */
    public String getTarget() {
        return target;
    }

    /**
     * Target display name getter.
     *
     * @return The target display name.
     */
    public String getTargetDisplayName() {
        return targetDisplayName;
    }

    /**
     * Timestamp getter.
     *
     * @return The timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Whether the trackable activity is pending.
     *
     * @return A boolean value indicating whether the activity is pending or not.
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * Action setter.
     *
     * @param action The action to set
     */
    public void setAction(final String action) {
        this.action = action;
    }

    /**
     * Action href (link) setter.
     *
     * @param actionUrl The action href.
     */
    public void setActionHref(final String actionUrl) {
        this.actionUrl = actionUrl;
    }

    /**
     * Additional argument setter.
     *
     * @param argument The argument's name.
     * @param value    The value of the argument.
     */
    public void setAdditionalArgument(final String argument, final String value) {
        // An existing value under the same name is replaced.
        this.additionalArguments.put(argument, value);
    }

    /**
     * Context setter.
     *
     * @param context The context.
     */
    public void setContext(final ClientContext context) {
        this.context = context;
    }

    /**
     * Event setter.
     *
     * @param event The event.
     */
    public void setEvent(final String event) {
        this.event = event;
    }

    /**
     * Item setter.
     *
     * @param item The item.
     */
    public void setItem(final Item item) {
        this.item = item;
    }

    /**
     * Mode setter.
     *
     * @param mode The mode.
     */
    public void setMode(final String mode) {
        this.mode = mode;
    }

    /**
     * Object setter.
     *
     * @param object The object.
     */
    public void setObject(final String object) {
        this.object = object;
    }

    /**
     * Object display name setter.
     *
     * @param objectDisplayName The object display name to set.
     */
    public void setObjectDisplayName(final String objectDisplayName) {
        this.objectDisplayName = objectDisplayName;
    }

    /**
     * Sets the Place Id
     *
     * @param placeId the place ID.
     */
    public void setPlaceId(final String placeId) {
        this.placeId = placeId;
    }

    /**
     * Sets the place id display name as a string.
     *
     * @param placeIdDisplayName the place id display name to set
     */
    public void setPlaceIdDisplayName(final String placeIdDisplayName) {
        this.placeIdDisplayName = placeIdDisplayName;
    }

    /**
     * Sets the position.
     *
     * @param position The new position.
     */
    public void setPosition(final Geolocation position) {
        this.position = position;
    }

    /**
     * Target setter.
     *
     * @param target The target.
     */
    public void setTarget(final String target) {
        this.target = target;
    }

    /**
     * Target display name setter.
     *
     * @param targetDisplayName The target display name to set.
     */
    public void setTargetDisplayName(final String targetDisplayName) {
        this.targetDisplayName = targetDisplayName;
    }

    /**
     * Timestamp setter.
     *
     * @param timestamp The timestamp.
     */
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // This order must match the parcel constructor. PendingTrackableAction appends its
        // pendingId after item.
        parcel.writeParcelable(position, flags);
        parcel.writeString(event);
        parcel.writeString(action);
        parcel.writeString(actionUrl);
        parcel.writeParcelable(context, flags);
        parcel.writeString(mode);
        parcel.writeString(object);
        parcel.writeString(objectDisplayName);
        parcel.writeString(placeId);
        parcel.writeString(placeIdDisplayName);
        parcel.writeString(target);
        parcel.writeString(targetDisplayName);
        parcel.writeLong(timestamp);
        parcel.writeBundle(GsonHelper.toBundle(additionalArguments));
        parcel.writeParcelable(item, flags);
    }
}
