/*
 * Assembles Detailed instances field by field. There are twelve fields: the place id, ten lists
 * and the subscription string. Each field holds either a value given directly or a nested Builder
 * that is called only when build() runs. Setters mutate this builder and return it for chaining.
 * copy(Detailed) seeds every field from an existing instance, and but() clones the current state
 * so variants can be made without disturbing the original. build() resolves each field in turn,
 * passes all twelve to the Detailed constructor, and wraps checked exceptions in
 * UndeclaredThrowableException.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.data.details.Action;
import com.here.live.core.data.details.CommonImage;
import com.here.live.core.data.details.Gallery;
import com.here.live.core.data.details.Status;
import com.here.live.core.data.details.Table;
import com.here.live.core.data.details.Text;
import com.here.live.core.data.details.ThirdPartyId;
import com.here.live.core.data.details.Timetable;
import com.here.live.core.data.details.Waypoint;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class DetailedBuilder implements Builder<Detailed>, Cloneable {

    /**
     * Returned by every setter instead of this, so that a clone can repoint it at itself.
     */
    protected DetailedBuilder self = this;

    /**
     * Each field uses the same triple. isSet says the plain value was assigned last, the value
     * field holds that value, and the builder is a deferred source that build() uses only while
     * isSet is false and the builder is non-null.
     */
    protected boolean isSetPlaceId;
    protected String valuePlaceId;
    protected Builder<String> builderPlaceId;

    /**
     * Marks the plain value as current. Any delegate builder stays stored but is ignored by
     * build() until the builder overload is called again. A null value is stored as is and reaches
     * Detailed as null.
     */
    public DetailedBuilder withPlaceId(String value) {
        this.valuePlaceId = value;
        this.isSetPlaceId = true;
        return self;
    }

    /**
     * Clears isSet without clearing valuePlaceId, so the last overload called wins. withPlaceId(b)
     * then withPlaceId("x") builds "x", while withPlaceId("x") then withPlaceId(b) builds
     * b.build(). Passing a null builder makes build() fall back to the stored value, which is null
     * if none was set.
     */
    public DetailedBuilder withPlaceId(Builder<String> builder) {
        this.builderPlaceId = builder;
        this.isSetPlaceId = false;
        return self;
    }

    protected boolean isSetTexts;
    protected ImmutableList<Text> valueTexts;
    protected Builder<ImmutableList<Text>> builderTexts;

    /**
     * The list setters follow the same rules as withPlaceId; the list is stored by reference, and
     * being an ImmutableList it cannot change afterwards.
     */
    public DetailedBuilder withTexts(ImmutableList<Text> value) {
        this.valueTexts = value;
        this.isSetTexts = true;
        return self;
    }

    public DetailedBuilder withTexts(Builder<ImmutableList<Text>> builder) {
        this.builderTexts = builder;
        this.isSetTexts = false;
        return self;
    }

    protected boolean isSetImages;
    protected ImmutableList<CommonImage> valueImages;
    protected Builder<ImmutableList<CommonImage>> builderImages;

    public DetailedBuilder withImages(ImmutableList<CommonImage> value) {
        this.valueImages = value;
        this.isSetImages = true;
        return self;
    }

    public DetailedBuilder withImages(Builder<ImmutableList<CommonImage>> builder) {
        this.builderImages = builder;
        this.isSetImages = false;
        return self;
    }

    protected boolean isSetTimetables;
    protected ImmutableList<Timetable> valueTimetables;
    protected Builder<ImmutableList<Timetable>> builderTimetables;

    public DetailedBuilder withTimetables(ImmutableList<Timetable> value) {
        this.valueTimetables = value;
        this.isSetTimetables = true;
        return self;
    }

    public DetailedBuilder withTimetables(Builder<ImmutableList<Timetable>> builder) {
        this.builderTimetables = builder;
        this.isSetTimetables = false;
        return self;
    }

    protected boolean isSetActions;
    protected ImmutableList<Action> valueActions;
    protected Builder<ImmutableList<Action>> builderActions;

    public DetailedBuilder withActions(ImmutableList<Action> value) {
        this.valueActions = value;
        this.isSetActions = true;
        return self;
    }

    public DetailedBuilder withActions(Builder<ImmutableList<Action>> builder) {
        this.builderActions = builder;
        this.isSetActions = false;
        return self;
    }

    protected boolean isSetGalleries;
    protected ImmutableList<Gallery> valueGalleries;
    protected Builder<ImmutableList<Gallery>> builderGalleries;

    public DetailedBuilder withGalleries(ImmutableList<Gallery> value) {
        this.valueGalleries = value;
        this.isSetGalleries = true;
        return self;
    }

    public DetailedBuilder withGalleries(Builder<ImmutableList<Gallery>> builder) {
        this.builderGalleries = builder;
        this.isSetGalleries = false;
        return self;
    }

    protected boolean isSetWaypoints;
    protected ImmutableList<Waypoint> valueWaypoints;
    protected Builder<ImmutableList<Waypoint>> builderWaypoints;

    public DetailedBuilder withWaypoints(ImmutableList<Waypoint> value) {
        this.valueWaypoints = value;
        this.isSetWaypoints = true;
        return self;
    }

    public DetailedBuilder withWaypoints(Builder<ImmutableList<Waypoint>> builder) {
        this.builderWaypoints = builder;
        this.isSetWaypoints = false;
        return self;
    }

    protected boolean isSetTables;
    protected ImmutableList<Table> valueTables;
    protected Builder<ImmutableList<Table>> builderTables;

    public DetailedBuilder withTables(ImmutableList<Table> value) {
        this.valueTables = value;
        this.isSetTables = true;
        return self;
    }

    public DetailedBuilder withTables(Builder<ImmutableList<Table>> builder) {
        this.builderTables = builder;
        this.isSetTables = false;
        return self;
    }

    protected boolean isSetThirdPartyIds;
    protected ImmutableList<ThirdPartyId> valueThirdPartyIds;
    protected Builder<ImmutableList<ThirdPartyId>> builderThirdPartyIds;

    public DetailedBuilder withThirdPartyIds(ImmutableList<ThirdPartyId> value) {
        this.valueThirdPartyIds = value;
        this.isSetThirdPartyIds = true;
        return self;
    }

    public DetailedBuilder withThirdPartyIds(Builder<ImmutableList<ThirdPartyId>> builder) {
        this.builderThirdPartyIds = builder;
        this.isSetThirdPartyIds = false;
        return self;
    }

    protected boolean isSetChannels;
    protected ImmutableList<String> valueChannels;
    protected Builder<ImmutableList<String>> builderChannels;

    public DetailedBuilder withChannels(ImmutableList<String> value) {
        this.valueChannels = value;
        this.isSetChannels = true;
        return self;
    }

    public DetailedBuilder withChannels(Builder<ImmutableList<String>> builder) {
        this.builderChannels = builder;
        this.isSetChannels = false;
        return self;
    }

    protected boolean isSetStatuses;
    protected ImmutableList<Status> valueStatuses;
    protected Builder<ImmutableList<Status>> builderStatuses;

    public DetailedBuilder withStatuses(ImmutableList<Status> value) {
        this.valueStatuses = value;
        this.isSetStatuses = true;
        return self;
    }

    public DetailedBuilder withStatuses(Builder<ImmutableList<Status>> builder) {
        this.builderStatuses = builder;
        this.isSetStatuses = false;
        return self;
    }

    protected boolean isSetSubscription;
    protected String valueSubscription;
    protected Builder<String> builderSubscription;

    public DetailedBuilder withSubscription(String value) {
        this.valueSubscription = value;
        this.isSetSubscription = true;
        return self;
    }

    public DetailedBuilder withSubscription(Builder<String> builder) {
        this.builderSubscription = builder;
        this.isSetSubscription = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the stored lists and
            // delegate builders with this builder; a shared delegate is called by whichever
            // builder runs build().
            DetailedBuilder copy = (DetailedBuilder) super.clone();
            // Without this line, self would still point at the original. Setters called on the
            // copy would then update the copy's fields but return the original, so later chained
            // calls would go to the wrong builder.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this is not expected to run; the checked
            // exception becomes an Error so clone() needs no throws clause.
            throw new InternalError(e.getMessage());
        }
    }


    /**
     * Snapshot for deriving variants: base.but().withSubscription(s).build() leaves base
     * unchanged, though a delegate builder shared by both is still the same object.
     */
    public DetailedBuilder but() {
        return (DetailedBuilder) clone();
    }

    /**
     * Reads every field from value, so a null value throws NullPointerException at the first read.
     * Each field is set through the plain-value overload, which makes all twelve isSet flags true
     * and stops any earlier delegate builders from being used.
     */
    public DetailedBuilder copy(Detailed value) {
        this.withPlaceId(value.placeId);
        this.withTexts(value.texts);
        this.withImages(value.images);
        this.withTimetables(value.timetables);
        this.withActions(value.actions);
        this.withGalleries(value.galleries);
        this.withWaypoints(value.waypoints);
        this.withTables(value.tables);
        this.withThirdPartyIds(value.thirdPartyIds);
        this.withChannels(value.channels);
        this.withStatuses(value.statuses);
        this.withSubscription(value.subscription);
        return self;
    }

    @Override
    public Detailed build() {
        // Fields are resolved in declaration order, so if one delegate throws, the delegates for
        // later fields are not called and no Detailed is created.
        try {
                String placeId;
                // The delegate is used only when it was set more recently than a plain value.
                // Otherwise the plain value is used, which is null if neither overload was ever
                // called.
                if (!isSetPlaceId && builderPlaceId != null) {
                    placeId = builderPlaceId.build();
                } else {
                    placeId = valuePlaceId;
                }

                ImmutableList<Text> texts;
                if (!isSetTexts && builderTexts != null) {
                    texts = builderTexts.build();
                } else {
                    texts = valueTexts;
                }

                ImmutableList<CommonImage> images;
                if (!isSetImages && builderImages != null) {
                    images = builderImages.build();
                } else {
                    images = valueImages;
                }

                ImmutableList<Timetable> timetables;
                if (!isSetTimetables && builderTimetables != null) {
                    timetables = builderTimetables.build();
                } else {
                    timetables = valueTimetables;
                }

                ImmutableList<Action> actions;
                if (!isSetActions && builderActions != null) {
                    actions = builderActions.build();
                } else {
                    actions = valueActions;
                }

                ImmutableList<Gallery> galleries;
                if (!isSetGalleries && builderGalleries != null) {
                    galleries = builderGalleries.build();
                } else {
                    galleries = valueGalleries;
                }

                ImmutableList<Waypoint> waypoints;
                if (!isSetWaypoints && builderWaypoints != null) {
                    waypoints = builderWaypoints.build();
                } else {
                    waypoints = valueWaypoints;
                }

                ImmutableList<Table> tables;
                if (!isSetTables && builderTables != null) {
                    tables = builderTables.build();
                } else {
                    tables = valueTables;
                }

                ImmutableList<ThirdPartyId> thirdPartyIds;
                if (!isSetThirdPartyIds && builderThirdPartyIds != null) {
                    thirdPartyIds = builderThirdPartyIds.build();
                } else {
                    thirdPartyIds = valueThirdPartyIds;
                }

                ImmutableList<String> channels;
                if (!isSetChannels && builderChannels != null) {
                    channels = builderChannels.build();
                } else {
                    channels = valueChannels;
                }

                ImmutableList<Status> statuses;
                if (!isSetStatuses && builderStatuses != null) {
                    statuses = builderStatuses.build();
                } else {
                    statuses = valueStatuses;
                }

                String subscription;
                if (!isSetSubscription && builderSubscription != null) {
                    subscription = builderSubscription.build();
                } else {
                    subscription = valueSubscription;
                }

                // A new Detailed is created on every call, so one configured builder can produce
                // many instances.
                return new Detailed(
                  placeId,
                  texts,
                  images,
                  timetables,
                  actions,
                  galleries,
                  waypoints,
                  tables,
                  thirdPartyIds,
                  channels,
                  statuses,
                  subscription
                );
        } catch (RuntimeException e) {
            // Unchecked exceptions, including those from delegate builders, propagate unchanged
            // rather than being wrapped.
            throw e;
        } catch (Exception e) {
            // Any other exception is wrapped in the unchecked UndeclaredThrowableException, whose
            // getCause() returns the original, so this build() needs no throws clause.
            throw new UndeclaredThrowableException(e);
        }
    }

}
