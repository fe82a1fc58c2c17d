package com.here.live.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.extended.CommonImage;

/**
 * Base class for extended data holding a type, text lines, an image and a channel.
 * The fields are exposed to subclasses via protected members.
 */
public class Extended implements Parcelable, Packable {

    private static final class PACKED_KEYS {

        private static final String PACKED_CHANNEL_KEY = "PACKED_CHANNEL_KEY";
        private static final String PACKED_IMAGE_KEY = "PACKED_IMAGE_KEY";
        private static final String PACKED_TEXT_KEY = "PACKED_TEXT_KEY";
        private static final String PACKED_TYPE_KEY = "PACKED_TYPE_KEY";
    }

    /**
     * Adds common fields (that belong to the Extended data class).
     * The type written first to the parcel is read and skipped.
     * This method does not perform any null checks.
     *
     * @param parcel   The parcelable to read from.
     * @param extended The extended class to add common fields to.
     */
    public static void addCommonFields(final Parcel parcel, final Extended extended) {
        // The type string comes first in the parcel, so it is read here only to move past it, and
        // the target keeps its own forType. The remaining reads must follow the order used by
        // writeToParcel.
        parcel.readString();
        final String[] texts = parcel.createStringArray();
        final CommonImage commonImage = parcel.readParcelable(CommonImage.class.getClassLoader());
        final String channel = parcel.readString();
        extended.setText(texts);
        extended.setImage(commonImage);
        extended.setChannel(channel);
    }
    public static final Creator<Extended> CREATOR = new ExtendedCreator();
    public static final Extended NULL = new Extended();
    protected String forType = "";
    protected String[] text = new String[0];
    protected CommonImage image = CommonImage.NULL;
    protected String channel = "";

    /**
     * Constructor.
     */
    public Extended() {
        // Replaces the empty field default with "unknown", so NULL and every no-argument instance
        // report that type.
        forType = "unknown";
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: type, text array, image,
     * channel.
     */
    private Extended(final Parcel parcel) {
        forType = parcel.readString();
        text = parcel.createStringArray();
        image = parcel.readParcelable(CommonImage.class.getClassLoader());
        channel = parcel.readString();
    }

    /**
     * Constructor.
     *
     * @param forType The type of the extended object.
     */
    public Extended(final String forType) {
        this.forType = forType;
    }

    /**
     * Constructor.
     *
     * @param forType The type of the extended object.
     * @param text    The text message.
     * @param image   The image.
     * @param channel The channel.
     */
    public Extended(final String forType, final String[] text, final CommonImage image, final String channel) {
        this.forType = forType;
        this.text = text;
        this.image = image;
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Type getter.
     *
     * @return The type of this extended object.
     */
    public String forType() {
        return forType;
    }

    /**
     * Channel getter.
     *
     * @return The channel.
     */
    public String getChannel() {
        return channel;
    }

    /**
     * Image getter.
     *
     * @return The image.
     */
    public CommonImage getImage() {
        return image;
    }

    /**
     * Text getter.
     *
     * @return The text message.
     */
    public String[] getText() {
        return text;
    }

    @Override
    public Pack pack() {
        final Pack pack = new Pack();
        pack.put(PACKED_KEYS.PACKED_TYPE_KEY, forType());
        pack.put(PACKED_KEYS.PACKED_TEXT_KEY, text);
        // The image is stored as its own nested Pack, so unpack has to read it back through
        // getAndUnpackPackage.
        pack.put(PACKED_KEYS.PACKED_IMAGE_KEY, image.pack());
        pack.put(PACKED_KEYS.PACKED_CHANNEL_KEY, channel);
        return pack;
    }

    /**
     * Channel setter.
     *
     * @param channel Set the channel.
     */
    public void setChannel(final String channel) {
        this.channel = channel;
    }

    /**
     * Image setter.
     *
     * @param image Set the image.
     */
    public void setImage(final CommonImage image) {
        this.image = image;
    }

    /**
     * Text setter.
     *
     * @param text Set the text.
     */
    public void setText(final String[] text) {
        this.text = text;
    }

    @Override
    public void unpack(final Pack pack) {
        // A key holding another type makes the cast throw ClassCastException. A missing key yields
        // null.
        this.forType = (String) pack.get(PACKED_KEYS.PACKED_TYPE_KEY);
        this.text = (String[]) pack.get(PACKED_KEYS.PACKED_TEXT_KEY);
        // A fresh image receives the nested pack. If that key holds no Pack, getAndUnpackPackage
        // only logs, and the image stays this new default instance instead of the previous value.
        this.image = new CommonImage();
        pack.getAndUnpackPackage(PACKED_KEYS.PACKED_IMAGE_KEY, this.image);
        this.channel = (String) pack.get(PACKED_KEYS.PACKED_CHANNEL_KEY);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // This order defines the parcel layout that the private constructor and addCommonFields
        // also rely on. Change all three together, or later fields are read from the wrong
        // position.
        parcel.writeString(forType);
        parcel.writeStringArray(text);
        parcel.writeParcelable(image, flags);
        parcel.writeString(channel);
    }
}
