/*
 * Turns full transit route sections into simple ones, keeping their order. It then merges the
 * CHANGE sections that sit directly next to the first DRIVE_SHARED_CAR section into that section,
 * so the route bar shows the drive and the change as a single bar. The merge edits the new list in
 * place before the list is returned.
 */
package com.here.components.utils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.here.components.routing.SimpleTransitRouteSection;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransitRouteSectionsFactory {
    public static List<SimpleTransitRouteSection> createSimpleTransitRouteSections(
            List<TransitRouteSection> sections) {
        List<SimpleTransitRouteSection> simpleSections =
                new ArrayList<>(sections.size());
        for (TransitRouteSection section : sections) {
            simpleSections.add(new SimpleTransitRouteSection(
                    section.getLine(),
                    section.getDuration(),
                    section.getTransitAction()));
        }
        mergeChangeAndDriveSharedCarSections(simpleSections);
        return simpleSections;
    }

    private static void mergeChangeAndDriveSharedCarSections(List<SimpleTransitRouteSection> sections) {
        // Merge section for Drive to car sharing station and Change to car sharing into one bar.

        Iterator<SimpleTransitRouteSection> iterator = sections.iterator();
        // indexOf returns the position of the first matching section, or -1 if there is none; any
        // later DRIVE_SHARED_CAR sections are never merged.
        int index = Iterators.indexOf(
                iterator,
                new Predicate<SimpleTransitRouteSection>() {
                    @Override
                    public boolean apply(SimpleTransitRouteSection input) {
                        return input != null && input.getTransitManeuverAction() == TransitManeuverAction.DRIVE_SHARED_CAR;
                    }
                });
        if (index != -1) {
            // The neighbours are collected before anything is removed, so that index - 1 and index
            // + 1 still point at the original neighbours.
            List<SimpleTransitRouteSection> considered = new ArrayList<>();
            if (index - 1 >= 0) {
                considered.add(sections.get(index - 1));
            }
            if (index + 1 < sections.size()) {
                considered.add(sections.get(index + 1));
            }
            SimpleTransitRouteSection driveSection = sections.get(index);
            long changeDuration = 0;
            for (SimpleTransitRouteSection neighbour : considered) {
                if (neighbour.getTransitManeuverAction() == TransitManeuverAction.CHANGE) {
                    changeDuration += neighbour.getDuration();
                    // remove(Object) uses Object equality, because the class does not override
                    // equals, so exactly this neighbour instance is removed.
                    sections.remove(neighbour);
                }
            }

            // For [CHANGE 60, DRIVE_SHARED_CAR 300, CHANGE 120] the result is [DRIVE_SHARED_CAR
            // 480]. With no CHANGE neighbour the list is left unchanged.
            if (0 < changeDuration) {
                SimpleTransitRouteSection mergedSection =
                        new SimpleTransitRouteSection(
                                driveSection.getTransitLine(),
                                driveSection.getDuration() + changeDuration,
                                driveSection.getTransitManeuverAction()
                        );
                // The drive section's position is looked up again because removing a preceding
                // CHANGE section moves it one place to the left.
                sections.set(
                        sections.indexOf(driveSection),
                        mergedSection
                );
            }
        }
    }
}
