/*
 * Mutable holder for the texts, icon and section bar of one route list row. It is filled through a
 * fluent Builder that writes straight into a model instance rather than into a copy. getBuilder()
 * starts from an empty model, while getBuilder(model) edits an existing model in place, so its
 * with... calls are seen at once by anyone already holding that model. build() only returns the
 * wrapped instance and checks nothing, so any field left unset stays null and every reader must
 * handle that.
 */
package com.here.components.models;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RouteListItemModel {

    /**
     * All fields start as null and are public, so the Builder and any other code write them
     * directly; the getters only read them back.
     */
    @Nullable
    public Spannable m_details;
    @Nullable
    public Drawable m_icon;
    /**
     * The icon can be given as a Drawable or as a Uri. The two are stored separately, and setting
     * one never clears the other.
     */
    @Nullable
    public Uri m_iconUrl;
    @Nullable
    public Spannable m_primarySubtitle;
    @Nullable
    public Spannable m_primaryTitle;
    @Nullable
    public Spannable m_secondarySubtitle;
    @Nullable
    public Spannable m_secondaryTitle;
    @Nullable
    public SectionBarModel m_sectionBarModel;


    /**
     * Creates {@link RouteListItemModel} instance via {@link Builder}.
     *
     * @return a new instance of {@link Builder} for {@link RouteListItemModel}.
     */
    @NonNull
    public static Builder getBuilder() {
        // Each call wraps a fresh, empty model, so builders from separate calls share no state.
        return new Builder(new RouteListItemModel());
    }

    @Nullable
    public Spannable getDetails() {
        return m_details;
    }

    @Nullable
    public Drawable getIcon() {
        return m_icon;
    }

    @Nullable
    public Uri getIconUrl() {
        return m_iconUrl;
    }

    @Nullable
    public Spannable getPrimarySubtitle() {
        return m_primarySubtitle;
    }

    @Nullable
    public Spannable getPrimaryTitle() {
        return m_primaryTitle;
    }

    @Nullable
    public Spannable getSecondarySubtitle() {
        return m_secondarySubtitle;
    }

    @Nullable
    public Spannable getSecondaryTitle() {
        return m_secondaryTitle;
    }

    @Nullable
    public SectionBarModel getSectionBarModel() {
        return m_sectionBarModel;
    }

    /**
     * Creates a {@link Builder} that modifies the given {@link RouteListItemModel}.
     */
    @NonNull
    public static Builder getBuilder(@NonNull final RouteListItemModel model) {
        // The builder keeps a reference to the given model, not a copy, so its changes take effect
        // right away, even before build() is called.
        return new Builder(model);
    }

    public static final class Builder {
        @NonNull
        public final RouteListItemModel m_model;

        private Builder(@NonNull final RouteListItemModel routeListItemModel) {
            m_model = routeListItemModel;
        }

        @NonNull
        public RouteListItemModel build() {
            // Returns the same instance every time: calling build() twice with edits in between
            // changes the one object both callers hold.
            return m_model;
        }

        @NonNull
        public Builder withDetails(@Nullable final Spannable details) {
            m_model.m_details = details;
            return this;
        }

        @NonNull
        public Builder withIcon(@Nullable final Drawable icon) {
            m_model.m_icon = icon;
            return this;
        }

        @NonNull
        public Builder withIconUrl(@Nullable final Uri iconUrl) {
            m_model.m_iconUrl = iconUrl;
            return this;
        }

        @NonNull
        public Builder withPrimarySubtitle(@Nullable final Spannable primarySubtitle) {
            m_model.m_primarySubtitle = primarySubtitle;
            return this;
        }

        @NonNull
        public Builder withPrimaryTitle(@Nullable final Spannable primaryTitle) {
            m_model.m_primaryTitle = primaryTitle;
            return this;
        }

        @NonNull
        public Builder withSecondarySubtitle(@Nullable final Spannable secondarySubtitle) {
            m_model.m_secondarySubtitle = secondarySubtitle;
            return this;
        }

        @NonNull
        public Builder withSecondaryTitle(@Nullable final Spannable secondaryTitle) {
            m_model.m_secondaryTitle = secondaryTitle;
            return this;
        }
        /**
         * Stores the section bar by reference, so later add() or setScale() calls on it also
         * change what this model carries.
         */
        @NonNull
        public Builder withSections(@Nullable final SectionBarModel sections) {
            m_model.m_sectionBarModel = sections;
            return this;
        }
    }
}
