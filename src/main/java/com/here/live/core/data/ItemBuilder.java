/*
 * A fluent builder for Item with ten properties. Each property is set either as a plain value or
 * as a nested Builder that is evaluated lazily in build(). For each property it keeps the value,
 * the nested builder, and an isSet flag recording which of the two the last setter chose.
 * copy(Item) loads every value from an existing item, and but() clones the builder so one
 * configured base can spawn several variants. build() resolves all ten properties and passes them
 * to the package-private Item constructor, which applies its own null checks.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class ItemBuilder implements Builder<Item>, Cloneable {

    /**
     * build() calls one of these deferred sources only when its isSet flag is false and the
     * builder is non-null.
     */
    protected Builder<Geolocation> positionBuilder;
    protected Builder<String> nameBuilder;
    protected Builder<String> typeBuilder;
    protected Builder<Long> idBuilder;
    protected Builder<Relevance> relevanceBuilder;
    protected Builder<Detailed> detailedBuilder;
    protected Builder<Marker> markerBuilder;
    protected Builder<String> hashBuilder;
    protected Builder<Boolean> inRangeBuilder;
    protected Builder<String> addressLabelBuilder;

    /**
     * A plain-value setter sets the flag and a builder setter clears it. The previous plain value
     * is kept and is used again if that builder is null.
     */
    protected boolean isSetPosition;
    protected boolean isSetName;
    protected boolean isSetType;
    protected boolean isSetId;
    protected boolean isSetRelevance;
    protected boolean isSetDetailed;
    protected boolean isSetMarker;
    protected boolean isSetHash;
    protected boolean isSetInRange;
    protected boolean isSetAddressLabel;

    protected Geolocation positionValue;
    protected String nameValue;
    protected String typeValue;
    /**
     * An id that is never set builds as 0, and an unset inRange builds as false. Unset reference
     * values stay null and reach the Item constructor's checks.
     */
    protected long idValue;
    protected Relevance relevanceValue;
    protected Detailed detailedValue;
    protected Marker markerValue;
    protected String hashValue;
    protected boolean inRangeValue;
    protected String addressLabelValue;

    /**
     * Setters return this object, and clone() repoints it at the copy.
     */
    protected ItemBuilder self = this;

    public ItemBuilder withPosition(Geolocation value) {
        positionValue = value;
        isSetPosition = true;
        return this.self;
    }

    public ItemBuilder withPosition(Builder<Geolocation> value) {
        positionBuilder = value;
        isSetPosition = false;
        return this.self;
    }

    public ItemBuilder withName(String value) {
        nameValue = value;
        isSetName = true;
        return this.self;
    }

    public ItemBuilder withName(Builder<String> value) {
        nameBuilder = value;
        isSetName = false;
        return this.self;
    }

    public ItemBuilder withType(String value) {
        typeValue = value;
        isSetType = true;
        return this.self;
    }

    public ItemBuilder withType(Builder<String> value) {
        typeBuilder = value;
        isSetType = false;
        return this.self;
    }

    public ItemBuilder withId(long value) {
        idValue = value;
        isSetId = true;
        return this.self;
    }

    public ItemBuilder withId(Builder<Long> value) {
        idBuilder = value;
        isSetId = false;
        return this.self;
    }

    public ItemBuilder withRelevance(Relevance value) {
        relevanceValue = value;
        isSetRelevance = true;
        return this.self;
    }

    public ItemBuilder withRelevance(Builder<Relevance> value) {
        relevanceBuilder = value;
        isSetRelevance = false;
        return this.self;
    }

    public ItemBuilder withDetailed(Detailed value) {
        detailedValue = value;
        isSetDetailed = true;
        return this.self;
    }

    public ItemBuilder withDetailed(Builder<Detailed> value) {
        detailedBuilder = value;
        isSetDetailed = false;
        return this.self;
    }

    public ItemBuilder withMarker(Marker value) {
        markerValue = value;
        isSetMarker = true;
        return this.self;
    }

    public ItemBuilder withMarker(Builder<Marker> value) {
        markerBuilder = value;
        isSetMarker = false;
        return this.self;
    }

    public ItemBuilder withHash(String value) {
        hashValue = value;
        isSetHash = true;
        return this.self;
    }

    public ItemBuilder withHash(Builder<String> value) {
        hashBuilder = value;
        isSetHash = false;
        return this.self;
    }

    public ItemBuilder withInRange(boolean value) {
        inRangeValue = value;
        isSetInRange = true;
        return this.self;
    }

    public ItemBuilder withInRange(Builder<Boolean> value) {
        inRangeBuilder = value;
        isSetInRange = false;
        return this.self;
    }

    public ItemBuilder withAddressLabel(String value) {
        this.addressLabelValue = value;
        isSetAddressLabel = true;
        return this.self;
    }

    public ItemBuilder withAddressLabel(Builder<String> value) {
        this.addressLabelBuilder = value;
        isSetAddressLabel = false;
        return this.self;
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy. The copy shares nested builders and value objects with the
            // original but has its own flags and fields, so later setters on one do not affect the
            // other.
            ItemBuilder copy = (ItemBuilder) super.clone();
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex.getMessage());
        }
    }

    public ItemBuilder but() {
        return (ItemBuilder) clone();
    }

    /**
     * Every setter used here takes a plain value, so all flags become true. Any nested builders
     * set earlier stay stored but are ignored by build().
     */
    public ItemBuilder copy(final Item item) {
        withPosition(item.position);
        withName(item.name);
        withType(item.type);
        withId(item.id);
        withRelevance(item.relevance);
        withDetailed(item.detailed);
        withMarker(item.marker);
        withHash(item.hash);
        withInRange(item.inRange);
        withAddressLabel(item.addressLabel);
        return self;
    }

    @Override
    public Item build() {
        // Runtime exceptions, including any from the Item constructor, are rethrown unchanged. Any
        // other exception from a nested builder surfaces as UndeclaredThrowableException.
        try {
            Geolocation positionValue;
            if (isSetPosition || positionBuilder == null)
                positionValue = this.positionValue;
            else
                positionValue = positionBuilder.build();
            String nameValue;
            if (isSetName || nameBuilder == null)
                nameValue = this.nameValue;
            else
                nameValue = nameBuilder.build();
            String typeValue;
            if (isSetType || typeBuilder == null)
                typeValue = this.typeValue;
            else
                typeValue = typeBuilder.build();
            // If a nested Long builder, or the Boolean builder for inRange, returns null, the
            // unboxing call throws NullPointerException.
            long idValue;
            if (isSetId || idBuilder == null)
                idValue = this.idValue;
            else
                idValue = idBuilder.build().longValue();
            Relevance relevanceValue;
            if (isSetRelevance || relevanceBuilder == null)
                relevanceValue = this.relevanceValue;
            else
                relevanceValue = relevanceBuilder.build();
            Detailed detailedValue;
            if (isSetDetailed || detailedBuilder == null)
                detailedValue = this.detailedValue;
            else
                detailedValue = detailedBuilder.build();
            // marker may legitimately resolve to null, because the Item constructor accepts it.
            Marker markerValue;
            if (isSetMarker || markerBuilder == null)
                markerValue = this.markerValue;
            else
                markerValue = markerBuilder.build();
            String hashValue;
            if (isSetHash || hashBuilder == null)
                hashValue = this.hashValue;
            else
                hashValue = hashBuilder.build();
            boolean inRangeValue;
            if (isSetInRange || inRangeBuilder == null)
                inRangeValue = this.inRangeValue;
            else
                inRangeValue = inRangeBuilder.build().booleanValue();
            String addressLabelValue;
            if (isSetAddressLabel || addressLabelBuilder == null)
                addressLabelValue = this.addressLabelValue;
            else
                addressLabelValue = addressLabelBuilder.build();
            // Arguments must follow the Item constructor's parameter order. name, type, hash and
            // addressLabel are all Strings, so swapping any of them would still compile but fill
            // the wrong field.
            return new Item(positionValue, nameValue, typeValue, idValue, relevanceValue, detailedValue,
                    markerValue, hashValue, inRangeValue, addressLabelValue);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UndeclaredThrowableException(ex);
        }
    }
}
