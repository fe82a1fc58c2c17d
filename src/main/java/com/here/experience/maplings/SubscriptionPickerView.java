/*
 * Subscription picker that plugs subscription cell models and subscription analytics into the
 * generic paged grid of PickerView.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.HereComponentsFeatures;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.utils.PlaceIconStorage;
import com.here.live.core.data.Subscription;

/**
 * Subscriptions picker view.
 */
public class SubscriptionPickerView extends PickerView<Subscription> {
    public SubscriptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscriptionPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    PickerItemAdapter<Subscription> createItemAdapter() {
        // Each page adapter gets its own PlaceIconStorage built from the view's context.
        return new PickerItemAdapter<Subscription>(getContext(), new PlaceIconStorage
                (getContext())) {
            @Override
            PickerItemModel createViewModel(Subscription subscription) {
                return PickerItemModel.create(subscription);
            }
        };
    }

    @Override
    protected void logSwipeDirection(int position, int swipeDirection, int pageCount) {
        AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction direction;

        // Any value other than SWIPE_DIRECTION_RIGHT is logged as LEFT.
        if (swipeDirection == SWIPE_DIRECTION_RIGHT) {
            direction = AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction.RIGHT;
        } else {
            direction = AnalyticsEvent.MaplingsSubscriptionListSwipe.Direction.LEFT;
        }

        // The page is reported 1-based along with the total count. For example, swiping from the
        // first to the second of three pages logs RIGHT, 2, 3.
        Analytics.log(new AnalyticsEvent.MaplingsSubscriptionListSwipe(direction, position + 1,
                pageCount));
    }

    @Override
    protected void logShowList(int itemCount, int pageCount) {
        // The list event is logged only when the category picker feature is off.
        if (!HereComponentsFeatures.isMaplingsCategoryPickerEnabled()) {
            Analytics.log(
                    new AnalyticsEvent.MaplingsSubscriptionList(itemCount, pageCount));
        }

    }

}
