/*
 * Drives CategoryPickerPresenter with a loader that never sends a request: both request overloads
 * only keep the listener, so the test can finish the load by hand. A recording view appends each
 * call's argument to m_shown in call order, and the assertions index into that list. The test
 * checks that categories come from the loaded subscriptions' channel categories, and that
 * selecting a category shows all its matching subscriptions, or shows that subscription itself
 * when it is the only match.
 */
package com.here.experience.maplings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.collect.ImmutableList;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.maplings.MaplingsDataStore;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryPickerPresenterTest {
    /**
     * Listener captured from whichever request overload the presenter uses; stays null until the
     * presenter asks for subscriptions.
     */
    private MaplingsDataStore.SubscriptionsListener m_listener;
    /**
     * One entry per view call, in order: list copies for collections, the subscription object
     * itself, or the string "error".
     */
    private final List<Object> m_shown = new ArrayList<>();

    @Test
    public void loadedSubscriptionsShowTheirKnownCategoriesAndASingleMatchOpensDirectly() {
        SubscriptionLoader loader = new SubscriptionLoader(null) {
            @Override
            void requestSubscriptions(MaplingsDataStore.SubscriptionsListener listener) {
                m_listener = listener;
            }

            @Override
            void requestSubscriptions(GeoBoundingBox box, MaplingsDataStore.SubscriptionsListener listener) {
                m_listener = listener;
            }
        };
        // The second constructor argument is a supplier that always yields null.
        CategoryPickerPresenter presenter = new CategoryPickerPresenter(loader, () -> null);
        presenter.attachView(new MaplingsLauncherContract.View() {
            // The collections are copied so that later changes to what the presenter passed cannot
            // alter the recorded entries.
            @Override public void showSubscriptions(Collection<Subscription> s) { m_shown.add(new ArrayList<>(s)); }
            @Override public void showCategories(Collection<Category> c) { m_shown.add(new ArrayList<>(c)); }
            @Override public void showSubscription(Subscription s) { m_shown.add(s); }
            @Override public void showError() { m_shown.add("error"); }
        });
        // food carries eat_and_drink and shopping; shop carries shopping and a name that is
        // expected to map to no category.
        Subscription food = subscription("food", "eat_and_drink", "shopping");
        Subscription shop = subscription("shop", "shopping", "unknown");

        // Completing with ErrorCode.NONE must show exactly EAT_AND_DRINK and SHOPPING, in that
        // order; "unknown" adds nothing.
        m_listener.onCompleted(ErrorCode.NONE, Arrays.asList(food, shop));
        assertEquals(Arrays.asList(CategoryProvider.EAT_AND_DRINK, CategoryProvider.SHOPPING), m_shown.get(0));

        // SHOPPING matches both subscriptions, so the list of both is shown.
        presenter.select(CategoryProvider.SHOPPING);
        assertEquals(Arrays.asList(food, shop), m_shown.get(1));
        // EAT_AND_DRINK matches only food, so showSubscription receives that same object instead
        // of a one-item list.
        presenter.select(CategoryProvider.EAT_AND_DRINK);
        assertSame(food, m_shown.get(2));
    }

    /**
     * Builds a subscription whose id and name are both the given id, with the categories placed on
     * its channel.
     */
    private static Subscription subscription(String id, String... categories) {
        return Subscription.getDefaultBuilder().withId(id).withName(id)
                .withChannel(Channel.getDefaultBuilder().withCategories(ImmutableList.copyOf(categories)).build())
                .build();
    }
}
