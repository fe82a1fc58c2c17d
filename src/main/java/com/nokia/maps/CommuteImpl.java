/*
 * Java side of a native commute record. The constructor allocates the native object and finalize
 * destroys it. Equality, hashing and ordering all use the native identifier, so two wrappers that
 * report the same identifier are equal and sort together. Public Commute objects come from the
 * factory and are mapped back through the lookup; set must install both before toPublic or toImpl
 * is used. Track queries convert the native array into public Track lists.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.mobilitygraph.Commute;
import com.here.android.mpa.mobilitygraph.Place;
import com.here.android.mpa.mobilitygraph.Track;
import com.nokia.maps.annotation.Internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Internal
public class CommuteImpl extends BaseNativeObject implements Comparable<CommuteImpl>{
    static {
        ClassRegistry.register(Commute.class);
    }

    static public ImplFactory<Commute, CommuteImpl> factory;
    static public void set(
            ImplLookup<Commute, CommuteImpl> impl_lookup,
            ImplFactory<Commute, CommuteImpl> fact) {
        lookup = impl_lookup;
        factory = fact;
    }
    static public ImplLookup<Commute, CommuteImpl> lookup;

    // Creates a CommuteImpl
    public CommuteImpl() {
        // No handle is passed in; the native call sets up the native side for this instance.
        createCommuteNative();
    }

    // Destroys the native implementation of a CommuteImpl
    @Override
    public void finalize() {
        if (nativeptr != 0) {
             destroyCommuteNative();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CommuteImpl) {
            // Compares identifiers, not handles: two separate wrappers that both report identifier
            // 7 are equal.
            return getIdentifier() == ((CommuteImpl) o).getIdentifier();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same identifier as equals, so equal commutes always hash alike.
        return getIdentifier();
    }

    public static Commute toPublic(CommuteImpl impl) {
        if (impl != null) {
            return factory.create(impl);
        }
        return null;
    }

    public static CommuteImpl toImpl(Commute commute) {
        // Relies on set having installed the lookup first.
        return lookup.get(commute);
    }

    public static List<Commute> create(List<CommuteImpl> impls) {
        List<Commute> result = new ArrayList<>();
        // The result keeps the input order, and any null element becomes a null entry because
        // toPublic returns null for it.
        for (CommuteImpl impl : impls) {
            result.add(toPublic(impl));
        }

        return result;
    }

    @Override
    public int compareTo(CommuteImpl other) {
        // Orders commutes by ascending identifier, which is consistent with equals.
        return IntCompare.compare(getIdentifier(), other.getIdentifier());
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBoxImpl.create(getBoundingBoxNative());
    }

    public Place getStart() {
        return PlaceImpl.toPlace(getStartNative());
    }

    public Place getEnd() {
        return PlaceImpl.toPlace(getEndNative());
    }

    public int getAverageTime() {
        return getAverageTimeNative();
    }

    public int getLastDriveTime() {
        return getLastDriveNative();
    }

    /**
     * commuteTime is passed through to the native query unchanged.
     */
    public int getNextDriveTime(int commuteTime) {
        return getNextDriveNative(commuteTime);
    }

    public List<Track> getTracks() {
        TrackImpl[] trackArray = getTracksNative();
        List<TrackImpl> array = null;
        // A null array from native becomes an empty list, so TrackImpl.create always receives a
        // list.
        if (trackArray != null) {
            array = Arrays.asList(trackArray);
        } else {
            array = new ArrayList<TrackImpl>();
        }
        return TrackImpl.create(array);
    }

    /**
     * modes is handed to the native query as is; apart from that, this works like the no-argument
     * variant.
     */
    public List<Track> getTracks(int modes) {
        TrackImpl[] trackArray = getTracksNative(modes);
        List<TrackImpl> array = null;
        if (trackArray != null) {
            array = Arrays.asList(trackArray);
        } else {
            array = new ArrayList<TrackImpl>();
        }
        return TrackImpl.create(array);
    }

    public int getIdentifier() {
        return getIdentifierNative();
    }

    private native void createCommuteNative();
    private native void destroyCommuteNative();
    private native GeoBoundingBoxImpl getBoundingBoxNative();
    private native PlaceImpl getStartNative();
    private native PlaceImpl getEndNative();
    private native int getAverageTimeNative();
    private native int getLastDriveNative();
    private native int getNextDriveNative(int commuteTime);
    private native TrackImpl[] getTracksNative();
    private native TrackImpl[] getTracksNative(int modes);
    private native int getIdentifierNative();
}
