/*
 * Presenter for the subscription picker. On attach it loads subscriptions through
 * SubscriptionLoader unless some are already cached. Each result is cached as an immutable copy,
 * and the view is told to show the list, or an error when the list is empty. The loader limits the
 * query to the provider's search area when the coverage feature is on. Category selection is
 * ignored here.
 */
package com.here.experience.maplings;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.HereComponentsFeatures;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.maplings.MaplingsAnalyticsEvents;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.live.core.data.Subscription;

import java.util.List;

class SubscriptionPickerPresenter extends HerePresenter<MaplingsLauncherContract.View>
        implements MaplingsLauncherContract.Presenter {
    /**
     * The latest loaded list. While it is empty, each attach starts a new load.
     */
    private List<Subscription> m_subscriptions = ImmutableList.of();
    private final SubscriptionLoader m_subscriptionLoader;
    private final MaplingsDataStore.SubscriptionsListener m_subscriptionListener =
            new MaplingsDataStore.SubscriptionsListener() {
        @Override
        public void onCompleted(ErrorCode errorCode, List<Subscription> subscriptions) {

            if (subscriptions.isEmpty()) {
                Analytics.log(MaplingsAnalyticsEvents.createNoSubscriptionsEvent());
            }

            // Cache the list before calling showItems, which checks the cached list to choose
            // between error and list.
            m_subscriptions = ImmutableList.copyOf(subscriptions);
            showItems(subscriptions);
        }
    };

    private final MaplingsLauncherState.SearchAreaProvider m_searchAreaProvider;

    SubscriptionPickerPresenter(SubscriptionLoader subscriptionLoader,
            MaplingsLauncherState.SearchAreaProvider searchAreaProvider) {
        m_subscriptionLoader = subscriptionLoader;
        m_searchAreaProvider = searchAreaProvider;
    }

    @Override
    public void attachView(MaplingsLauncherContract.View view) {
        super.attachView(view);

        if (m_subscriptions.isEmpty()) {
            requestSubscriptions();
        }

    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the pending load; showItems also checks isAttached for any result that still
        // arrives.
        m_subscriptionLoader.cancelRequestSubscriptions();
    }

    @Override
    public void retry() {
        requestSubscriptions();
    }

    @Override
    public void select(Subscription subscription) {
        Analytics.log(new AnalyticsEvent.MaplingsSubscriptionClick(subscription.name, subscription
                .id));
        getView().showSubscription(subscription);
    }

    @Override
    public void select(Category category) {
        // no op
    }

    private void requestSubscriptions() {
        if (HereComponentsFeatures.isMaplingsCoverageApiEnabled()) {
            m_subscriptionLoader.requestSubscriptions(m_searchAreaProvider.getArea(),
                    m_subscriptionListener);
        } else {
            m_subscriptionLoader.requestSubscriptions(m_subscriptionListener);
        }
    }

    private void showItems(List<Subscription> subscriptions) {
        // Shows nothing while detached or while a newer request is pending. The loader clears its
        // request before calling back, so the current result gets through.
        if (isAttached() && !m_subscriptionLoader.isRequesting()) {
            if (m_subscriptions.isEmpty()) {
                getView().showError();
            } else {
                getView().showSubscriptions(subscriptions);
            }

        }
    }

}
