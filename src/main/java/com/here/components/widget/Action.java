package com.here.components.widget;

import androidx.annotation.NonNull;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.routing.Route;

/**
 * An action can either start another activity or send an e-mail, etc.<br> <Br> This is a base class
 * for all kinds of actions.
 */
public abstract class Action {

    /**
     * Runs the action. Note: It is expected that the actual action is taken as a result of this
     * call.
     */
    public abstract void execute();

    /**
     * Invoked to visit this action.
     */
    public abstract void accept(@NonNull Visitor visitor);

    /**
     * Visitor for {@link Action}.
     */
    public interface Visitor {
        /**
         * Invoked by {@link Action} subclass if its type is Guidance.
         */
        void visitGuidance(@NonNull Route route);

        /**
         * Invoked by {@link Action} subclass if its type is Phone Call.
         */
        void visitPhoneCall();

        /**
         * Invoked by {@link Action} subclass if its type is External App.
         */
        void visitExternalApp();

        /**
         * Invoked by {@link Action} subclass if its type is Web Link.
         */
        void visitWebLink();

        /**
         * Invoked by {@link Action} subclass if its type is Place Link.
         */
        void visitPlaceLink(@NonNull PlaceLinkIfc placeLink);

        /**
         * Invoked by {@link Action} subclass if its type is Send to Gear.
         */
        void visitSendToGear();
    }

    /**
     * A simple visitor, stubs all methods in {@link Visitor}.
     */
    public static class SimpleVisitor implements Visitor {
        /**
         * Every visit method is empty, so a subclass overrides only the action types it handles
         * and the rest are ignored.
         */
        @Override
        public void visitGuidance(@NonNull final Route route) {
        }

        @Override
        public void visitPhoneCall() {
        }

        @Override
        public void visitExternalApp() {
        }

        @Override
        public void visitWebLink() {
        }

        /**
         * The place link is ignored here; it is passed so overriding visitors can use it.
         */
        @Override
        public void visitPlaceLink(@NonNull final PlaceLinkIfc placeLink) {
        }

        @Override
        public void visitSendToGear() {
        }
    }
}
