/*
 * Splits a place's editorials by supplier into HERE editorials and guide editorials. setResultSet
 * skips a ResultSet equal to the last one. Otherwise it stores the result with its place and place
 * link and clears both lists. It refills them only when hasContent, through hasGuides, finds an
 * editorial from a supplier other than here. hasEditorials is the matching test for supplier here.
 */
package com.here.placedetails.modules;

import androidx.annotation.Nullable;

import com.here.android.mpa.search.EditorialMedia;
import com.here.android.mpa.search.MediaCollectionPage;
import com.here.android.mpa.search.SupplierLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceImpl;
import com.here.components.data.PlaceIfc;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class GuidesModuleData extends AbsModuleData {

    public final List<EditorialMedia> hereEditorials = new ArrayList<>();
    public final List<EditorialMedia> guideEditorials = new ArrayList<>();
    public LocationPlaceLink placeLink;
    public PlaceIfc place;
    public ResultSet resultSet;

    @Override
    public void setResultSet(@Nullable ResultSet resultSet) {
        if (resultSet == null) {
            // On null only the stored result is reset; the place, the place link and both lists
            // keep their previous values.
            this.resultSet = null;
            notifyDataSetInvalidated();
            return;
        }

        // An equal result returns without any notification, so observers keep the state from the
        // earlier call.
        if (resultSet.equals(this.resultSet)) {
            return;
        }

        final PlaceIfc place = resultSet.getPlace();

        // State is replaced before the content check, so after an invalidation the place and
        // placeLink describe the new result and both lists are empty.
        this.resultSet = resultSet;
        this.placeLink = resultSet.getPlaceLink();
        this.place = place;
        guideEditorials.clear();
        hereEditorials.clear();

        if (!hasContent(resultSet)) {
            notifyDataSetInvalidated();
            return;
        }

        // Split HERE editorials from guide editorials
        MediaCollectionPage<EditorialMedia> page = ((PlaceImpl) this.place).getEditorials();
        if (page == null) {
            // no content
        } else {
            List<EditorialMedia> editorials = page.getItems();
            if (editorials == null) {
                // no content
            } else {
                for (EditorialMedia editorial : editorials) {
                    // Editorials without a supplier or a supplier id go into neither list.
                    if (editorial.getSupplier() == null || editorial.getSupplier().getId() == null) {
                        // no supplier to sort by
                    } else {
                        // For items from suppliers here, another supplier and none, hereEditorials
                        // gets one, guideEditorials gets one, and the third is dropped.
                        if (editorial.getSupplier().getId().equals("here")) {
                            hereEditorials.add(editorial);
                        } else {
                            guideEditorials.add(editorial);
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public static boolean hasContent(final @Nullable ResultSet resultSet) {
        return hasGuides(resultSet);
    }

    /**
     * True when at least one editorial has supplier id here. Like the other checks, it casts the
     * place to PlaceImpl.
     */
    public static boolean hasEditorials(final @Nullable ResultSet resultSet) {
        if (resultSet == null) {
            return false;
        }
        if (resultSet.getPlace() == null) {
            return false;
        }
        if (((PlaceImpl) resultSet.getPlace()).getEditorials() == null) {
            return false;
        }

        List<EditorialMedia> editorials = ((PlaceImpl) resultSet.getPlace()).getEditorials().getItems();
        if (editorials == null || editorials.size() <= 0) {
            return false;
        }

        for (EditorialMedia editorial : editorials) {
            SupplierLink supplierLink = editorial.getSupplier();
            if (supplierLink == null) {
                continue;
            }
            if ("here".equals(supplierLink.getId())) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasGuides(final @Nullable ResultSet resultSet) {

        if (resultSet == null) {
            return false;
        }

        if (resultSet.getPlace() == null) {
            return false;
        }

        if (((PlaceImpl) resultSet.getPlace()).getEditorials() == null) {
            return false;
        }

        List<EditorialMedia> editorials = ((PlaceImpl) resultSet.getPlace()).getEditorials().getItems();
        if (editorials == null || editorials.size() <= 0) {
            return false;
        }

        for (EditorialMedia editorial : editorials) {
            SupplierLink supplierLink = editorial.getSupplier();
            if (supplierLink == null) {
                continue;
            }
            // Ids are compared case-sensitively, so an id of HERE counts as a guide.
            if (supplierLink.getId() != null && !supplierLink.getId().equals("here")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the live list that setResultSet clears and refills, not a copy.
     */
    public List<EditorialMedia> getGuideEditorials() {
        return guideEditorials;
    }

    public PlaceIfc getPlace() {
        return place;
    }

    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }
}
