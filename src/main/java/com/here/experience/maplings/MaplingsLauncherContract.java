package com.here.experience.maplings;

import com.here.components.mvp.view.HereContract;
import com.here.live.core.data.Subscription;

import java.util.Collection;

/**
 * Denotes contract between MVP layers of the {@link MaplingsLauncherState}.
 */
class MaplingsLauncherContract {

    /**
     * The launcher state calls select(Subscription) from subscription picker clicks and
     * select(Category) from category picker clicks.
     */
    interface Presenter extends HereContract.Presenter<View> {
        /**
         * Requests maplings content again.
         * Results will be delivered to the view.
         */
        void retry();

        /**
         * Submits {@link Subscription} selection.
         */
        void select(Subscription subscription);

        /**
         * Submits {@link Category} selection.
         */
        void select(Category category);
    }

    /**
     * The launcher state defers showSubscriptions and showCategories until its drawer is expanded
     * and idle; showSubscription and showError act at once.
     */
    interface View extends HereContract.View {
        /**
         * Displays subscriptions in the view.
         */
        void showSubscriptions(Collection<Subscription> subscriptions);

        /**
         * Displays categories in the view.
         */
        void showCategories(Collection<Category> categories);


        /**
         * Notifies that subscription is selected.
         *
         * @param subscription selected subscription
         */
        void showSubscription(Subscription subscription);

        /**
         * Displays an error.
         */
        void showError();
    }
}
