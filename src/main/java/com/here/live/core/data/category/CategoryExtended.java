/*
 * Describes a category as extended item data: an id, a display name, an integer weight and a Nifty
 * title/subtitle pair. pack and unpack add these to the base class's pack, with the Nifty nested
 * as its own pack. writeToParcel and CREATOR write and read them after the base class's common
 * fields in one fixed order: id, name, weight, then nifty.
 */
package com.here.live.core.data.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

public class CategoryExtended extends Extended {

    /**
     * Shared default instance with an empty id and name, weight 0 and Nifty.NULL.
     */
    public static CategoryExtended NULL = new CategoryExtended();

    String id     = "";
    String name   = "";
    int    weight = 0;
    /**
     * Defaults to the shared empty Nifty, so pack can call nifty.pack() on a freshly built
     * instance without a null check.
     */
    Nifty  nifty  = Nifty.NULL;

    /**
     * Keys under which pack stores each field and unpack reads it back; both methods must use the
     * same names.
     */
    private static final class PACKED_KEYS {

        public static final String ID     = "ID";
        public static final String NAME   = "NAME";
        public static final String WEIGHT = "WEIGHT";
        public static final String NIFTY  = "NIFTY";
    }

    public CategoryExtended() {
        super("category");
    }

    public CategoryExtended(String id, String name, int weight, Nifty nifty) {
        super("category");
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.nifty = nifty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Nifty getNifty() {
        return nifty;
    }

    public int getWeight() {
        return weight;
    }

    public Packable.Pack pack() {
        Packable.Pack pack = super.pack();
        pack.put(PACKED_KEYS.ID, id);
        pack.put(PACKED_KEYS.NAME, name);
        pack.put(PACKED_KEYS.WEIGHT, weight);
        // The Nifty is stored as a nested pack built by its own pack method, not as the Nifty
        // object itself.
        pack.put(PACKED_KEYS.NIFTY, nifty.pack());
        return pack;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNifty(Nifty nifty) {
        this.nifty = nifty;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void unpack(Packable.Pack pack) {
        super.unpack(pack);
        id = (String) pack.get(PACKED_KEYS.ID);
        name = (String) pack.get(PACKED_KEYS.NAME);
        // The cast expects the Integer that pack stored under WEIGHT, which is then unboxed to
        // int.
        weight = (Integer) pack.get(PACKED_KEYS.WEIGHT);
        // A new Nifty receives the nested pack, so the shared Nifty.NULL default held before is
        // not the object being filled in.
        nifty = new Nifty();
        pack.getAndUnpackPackage(PACKED_KEYS.NIFTY, nifty);
    }

    public static final Parcelable.Creator<CategoryExtended> CREATOR = new Parcelable.Creator<CategoryExtended>() {
                                                              public CategoryExtended createFromParcel(
                                                                      Parcel parcel) {
                                                                  CategoryExtended extended = new CategoryExtended();
                                                                  // Reads follow the exact order in which
                                                                  // writeToParcel wrote: base common fields, id, name,
                                                                  // weight, then the nested Nifty.
                                                                  addCommonFields(parcel, extended);
                                                                  String id = parcel
                                                                          .readString();
                                                                  String name = parcel
                                                                          .readString();
                                                                  int weight = parcel.readInt();

                                                                  // Nifty's class loader is passed so the Parcel can
                                                                  // resolve the Nifty class that writeParcelable named
                                                                  // in the stream.
                                                                  Nifty nifty = (Nifty) parcel
                                                                          .readParcelable(Nifty.class
                                                                                  .getClassLoader());

                                                                  extended.id = id;
                                                                  extended.name = name;
                                                                  extended.weight = weight;
                                                                  extended.nifty = nifty;

                                                                  return extended;
                                                              }

                                                              public CategoryExtended[] newArray(
                                                                      int size) {
                                                                  return new CategoryExtended[size];
                                                              }
                                                          };

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(id);
        out.writeString(name);
        out.writeInt(weight);
        // writeParcelable records Nifty's class name ahead of its title and subtitle, which
        // readParcelable in CREATOR relies on.
        out.writeParcelable(nifty, flags);
    }
}
