/*
 * Holds a set of situation attributes (motion, activity, place, confidence, evaluated activity,
 * surrounding and side) and serializes them both to a Pack and to a Parcel. Empty strings,
 * Place.NULL and -1 mark a field as not set. The no-argument constructor starts with these values,
 * and update uses them to decide which fields of a diff overwrite the target. The Parcel layout
 * written by writeToParcel must stay in step with the read order in DescriptorCreator. The Pack
 * layout is shared by pack and unpack through the PACKED_KEYS names.
 */
package com.here.live.core.data.situation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.here.live.core.data.Packable;

public class Descriptor implements Parcelable, Packable {

    /**
     * Key names for Pack entries; pack and unpack must use the same names for each field.
     */
    private static final class PACKED_KEYS {

        public static final String MOTION = "MOTION";
        public static final String PLACE = "PLACE";
        public static final String ACTIVITY = "ACTIVITY";
        public static final String CONFIDENCE = "CONFIDENCE";
        public static final String EVALUATED_ACTIVITY = "EVALUATED_ACTIVITY";
        public static final String SURROUNDING = "SURROUNDING";
        public static final String SIDE = "SIDE";
    }

    /**
     * Null object pattern implementation
     */
    public static final Descriptor NULL = new Descriptor();

    public static final Parcelable.Creator<Descriptor> CREATOR = new DescriptorCreator();

    private String motion;

    private String activity;
    private Place place;
    private int confidence;
    private int evaluatedActivity;
    private String surrounding;
    private String side;

    /**
     * Every field starts at its not-set value: an empty string, Place.NULL or -1. These are the
     * same values that update ignores when they appear in a diff.
     */
    public Descriptor() {
        this.motion = "";
        this.place = Place.NULL;
        this.activity = "";
        this.confidence = -1;
        this.evaluatedActivity = -1;
        this.surrounding = "";
        this.side = "";
    }

    /**
     * Stores the arguments exactly as given, without putting defaults in place of null.
     */
    public Descriptor(
            final String motion, final Place place, final String activity,
            final int confidence, final int evaluatedActivity, final String surrounding,
            final String side) {
        this.motion = motion;
        this.place = place;
        this.activity = activity;
        this.confidence = confidence;
        this.evaluatedActivity = evaluatedActivity;
        this.surrounding = surrounding;
        this.side = side;
    }

    /**
     * Merges diff into src field by field and returns the result. A non-null src is changed in
     * place and returned, so anyone holding src sees the changes; a null src gives a fresh default
     * Descriptor. A field from diff overwrites only when it is set: a non-empty string, a place
     * that is neither null nor Place.NULL, or a non-negative int. A null diff returns the target
     * unchanged.
     */
    public static Descriptor update(
            final Descriptor src,
            final Descriptor diff) {

        Descriptor updated;
        if (src == null) {
            updated = new Descriptor();
        } else {
            updated = src;
        }

        if (diff != null) {
            final String newMotion = diff.getMotion();
            if (!TextUtils.isEmpty(newMotion)) {
                updated.setMotion(newMotion);
            }

            final Place newPlace = diff.getPlace();
            if (null != newPlace && newPlace != Place.NULL) {
                updated.setPlace(newPlace);
            }

            final String newActivity = diff.getActivity();
            if (!TextUtils.isEmpty(newActivity)) {
                updated.setActivity(newActivity);
            }

            final int newConf = diff.getConfidence();
            // Zero counts as set: a diff confidence of 0 replaces a stored 40, while a diff
            // confidence of -1 leaves 40 in place.
            if (newConf >= 0) {
                updated.setConfidence(newConf);
            }

            final int newEvalActivity = diff.getEvaluatedActivity();
            if (newEvalActivity >= 0) {
                updated.setEvaluatedActivity(newEvalActivity);
            }

            final String newSide = diff.getSide();
            if (!TextUtils.isEmpty(newSide)) {
                updated.setSide(newSide);
            }

            final String newSurrounding = diff.getSurrounding();
            if (!TextUtils.isEmpty(newSurrounding)) {
                updated.setSurrounding(newSurrounding);
            }
        }

        return updated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivity() {
        return activity;
    }

    /**
     * @return the confidence
     */
    public int getConfidence() {
        return confidence;
    }

    /**
     * @return the evaluatedActivity
     */
    public int getEvaluatedActivity() {
        return evaluatedActivity;
    }

    public String getMotion() {
        return motion;
    }

    /**
     * @return the place
     */
    public Place getPlace() {
        return place;
    }

    /**
     * @return the side
     */
    public String getSide() {
        return side;
    }

    /**
     * @return the surrounding
     */
    public String getSurrounding() {
        return surrounding;
    }

    @Override
    public Pack pack() {
        final Pack packedDescriptor = new Pack();
        packedDescriptor.put(PACKED_KEYS.MOTION, motion);
        packedDescriptor.put(PACKED_KEYS.ACTIVITY, activity);
        packedDescriptor.put(PACKED_KEYS.CONFIDENCE, confidence);
        packedDescriptor.put(PACKED_KEYS.EVALUATED_ACTIVITY, evaluatedActivity);
        packedDescriptor.put(PACKED_KEYS.SURROUNDING, surrounding);
        packedDescriptor.put(PACKED_KEYS.SIDE, side);
        // Place is stored as its own nested pack under PLACE, which unpack reads back with
        // getAndUnpackPackage.
        packedDescriptor.put(PACKED_KEYS.PLACE, place.pack());
        return packedDescriptor;
    }

    public void setActivity(final String activity) {
        this.activity = activity;
    }

    /**
     * @param confidence the confidence to set
     */
    public void setConfidence(final int confidence) {
        this.confidence = confidence;
    }

    /**
     * @param evaluatedActivity the evaluatedActivity to set
     */
    public void setEvaluatedActivity(final int evaluatedActivity) {
        this.evaluatedActivity = evaluatedActivity;
    }

    public void setMotion(final String motion) {
        this.motion = motion;
    }

    /**
     * @param place the place to set
     */
    public void setPlace(final Place place) {
        this.place = place;
    }

    /**
     * @param side the side to set
     */
    public void setSide(final String side) {
        this.side = side;
    }

    /**
     * @param surrounding the surrounding to set
     */
    public void setSurrounding(final String surrounding) {
        this.surrounding = surrounding;
    }

    /**
     * Overwrites every field from the pack. The place is unpacked into a freshly created Place
     * rather than the current one, so a Place.NULL held before the call is never written into.
     */
    @Override
    public void unpack(final Pack packedDescriptor) {
        motion = (String) packedDescriptor.get(PACKED_KEYS.MOTION);
        activity = (String) packedDescriptor.get(PACKED_KEYS.ACTIVITY);
        confidence = (Integer) packedDescriptor.get(PACKED_KEYS.CONFIDENCE);
        evaluatedActivity = (Integer) packedDescriptor.get(PACKED_KEYS.EVALUATED_ACTIVITY);
        surrounding = (String) packedDescriptor.get(PACKED_KEYS.SURROUNDING);
        side = (String) packedDescriptor.get(PACKED_KEYS.SIDE);

        place = new Place();
        packedDescriptor.getAndUnpackPackage(PACKED_KEYS.PLACE, place);
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // This field order defines the Parcel layout; DescriptorCreator reads the same seven
        // values in the same order, so any change here must be mirrored there.
        out.writeString(motion);
        out.writeParcelable(place, flags);
        out.writeString(activity);
        out.writeInt(confidence);
        out.writeInt(evaluatedActivity);
        out.writeString(surrounding);
        out.writeString(side);
    }
}
