/*
 * Loads subscriptions through the loader, builds the set of known categories from the result and
 * hands it to the attached view. Attaching requests data only while the cache is empty, detaching
 * cancels a pending request, and retry asks again. The loader reports back through
 * m_subscriptionListener, which caches an immutable copy of the result and then builds a category
 * set sorted by CategoryProvider.COMPARATOR. Selecting a category filters the cached subscriptions
 * by category id; selecting a subscription logs an analytics click and asks the view to show it.
 */
package com.here.experience.maplings;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.HereComponentsFeatures;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.maplings.MaplingsAnalyticsEvents;
import com.here.components.maplings.MaplingsDataStore;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.live.core.data.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/*
 * MVP Presenter: loads subscriptions and extracts unique categories from the result. On selection,
 * picks subscriptions from the selected category and asks the view to show them. If there is only
 * one subscription, shows it directly.
 */
class CategoryPickerPresenter extends HerePresenter<MaplingsLauncherContract.View>
        implements MaplingsLauncherContract.Presenter {

    private final SubscriptionLoader m_subscriptionLoader;
    private final MaplingsLauncherState.SearchAreaProvider m_searchAreaProvider;

    /**
     * Starts empty so the first attachView issues a request; each completed load replaces it with
     * an immutable copy.
     */
    private List<Subscription> m_subscriptions = ImmutableList.of();

    CategoryPickerPresenter(
            SubscriptionLoader subscriptionLoader,
            MaplingsLauncherState.SearchAreaProvider searchAreaProvider) {
        m_subscriptionLoader = subscriptionLoader;
        m_searchAreaProvider = searchAreaProvider;
    }

    @Override
    public void attachView(@NonNull MaplingsLauncherContract.View view) {
        super.attachView(view);
        // A non-empty cache from an earlier load is reused when the view is attached again; an
        // empty result leaves the cache empty, so the next attach requests again.
        if (m_subscriptions.isEmpty()) {
            requestSubscriptions();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Any result that still arrives after this is dropped by the isAttached check in
        // showCategories.
        m_subscriptionLoader.cancelRequestSubscriptions();
    }

    @Override
    public void retry() {
        requestSubscriptions();
    }

    @Override
    public void select(Category category) {
        // Keeps, in cache order, the subscriptions whose channel lists this category's id.
        List<Subscription> filtered = new ArrayList<>();
        for (Subscription subscription: m_subscriptions) {
            if (subscription.channel.categories.contains(category.getId())) {
                filtered.add(subscription);
            }
        }

        // With exactly one match, the list is skipped and that subscription opens through
        // select(Subscription), which also logs the click; zero matches still reach
        // showSubscriptions as an empty list.
        if (filtered.size() == 1) {
            select(filtered.get(0));
        } else {
            getView().showSubscriptions(filtered);
        }
    }

    @Override
    public void select(Subscription subscription) {
        Analytics.log(new AnalyticsEvent.MaplingsSubscriptionClick(subscription.name, subscription.id));
        getView().showSubscription(subscription);
    }

    private void requestSubscriptions() {
        // With the coverage feature on, the request is limited to the area from the search area
        // provider; otherwise the loader's request without an area is used.
        if (HereComponentsFeatures.isMaplingsCoverageApiEnabled()) {
            m_subscriptionLoader.requestSubscriptions(m_searchAreaProvider.getArea(), m_subscriptionListener);
        } else {
            m_subscriptionLoader.requestSubscriptions(m_subscriptionListener);
        }
    }

    private final MaplingsDataStore.SubscriptionsListener m_subscriptionListener =
            new MaplingsDataStore.SubscriptionsListener() {
        @Override
        public void onCompleted(@NonNull ErrorCode errorCode, @NonNull List<Subscription> result) {
            // An empty result is logged here; showCategories then finds no categories and shows
            // the error.
            if (result.isEmpty()) {
                Analytics.log(MaplingsAnalyticsEvents.createNoSubscriptionsEvent());
            }
            m_subscriptions = ImmutableList.copyOf(result);
            showCategories(result);
        }
    };

    private void showCategories(List<Subscription> data) {
        // Rendering is skipped when no view is attached or another request is still running, for
        // example a retry issued before this result arrived; the cache has already been updated by
        // the caller.
        if (!isAttached() || m_subscriptionLoader.isRequesting()) {
            return;
        }

        // Ordered by Category order, and contains() uses the comparator, so categories with equal
        // order count as one. Ids unknown to CategoryProvider give null and are dropped. Example:
        // subscriptions tagged [shopping, health] and [shopping] yield shopping (1) then health
        // (8).
        SortedSet<Category> categories = new TreeSet<>(CategoryProvider.COMPARATOR);
        for (Subscription subscription: data) {
            for (String id: subscription.channel.categories) {
                final Category category = CategoryProvider.get(id);
                if (category != null && !categories.contains(category)) {
                    categories.add(category);
                }
            }
        }

        if (categories.isEmpty()) {
            // Server returned no results or all categories were unknown
            getView().showError();
        } else {
            getView().showCategories(categories);
        }
    }

}
