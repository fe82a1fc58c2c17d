/*
 * Holds the parts of one route page that RouteCardFragment binds: the header model for the list
 * item, the maneuvers, and optional views shown above and below them. The model is filled only
 * through the Builder, which writes straight into the single instance it owns.
 */
package com.here.routeplanner.routeview.inpalm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.models.RouteListItemModel;
import com.here.routeplanner.ManeuverItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the in-palm route card: the route's list item header, an optional view above and
 * below the maneuvers, and the maneuvers themselves.
 */
public final class RouteCardModel {

    @Nullable
    private View m_headerView;

    @Nullable
    private View m_footerView;

    /**
     * Starts empty, so getManeuvers returns a list even if withManeuvers is never called.
     */
    @NonNull
    private List<ManeuverItemData> m_maneuvers = new ArrayList<>();

    @Nullable
    private RouteListItemModel m_headerModel;

    @NonNull
    public static Builder getBuilder() {
        return new Builder();
    }

    @Nullable
    public View getHeaderView() {
        return m_headerView;
    }

    @Nullable
    public View getFooterView() {
        return m_footerView;
    }

    @NonNull
    public List<ManeuverItemData> getManeuvers() {
        // The stored list is returned as is, so changes made to it through this reference show in
        // the model.
        return m_maneuvers;
    }

    @Nullable
    public RouteListItemModel getHeaderModel() {
        return m_headerModel;
    }

    public static final class Builder {

        @NonNull
        private final RouteCardModel m_model = new RouteCardModel();

        @NonNull
        public Builder withHeaderView(@Nullable View headerView) {
            m_model.m_headerView = headerView;
            return this;
        }

        @NonNull
        public Builder withFooterView(@Nullable View footerView) {
            m_model.m_footerView = footerView;
            return this;
        }

        @NonNull
        public Builder withManeuvers(@NonNull List<ManeuverItemData> maneuvers) {
            m_model.m_maneuvers = maneuvers;
            return this;
        }

        @NonNull
        public Builder withHeaderModel(@NonNull RouteListItemModel headerModel) {
            m_model.m_headerModel = headerModel;
            return this;
        }

        @NonNull
        public RouteCardModel build() {
            // Returns the same instance each call, so with-calls made after build still change a
            // model already handed out.
            return m_model;
        }
    }
}
