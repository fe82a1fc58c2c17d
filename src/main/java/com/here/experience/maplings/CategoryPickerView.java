/*
 * Picker grid of categories: its item adapter turns each Category into a cell model with
 * PickerItemModel.create. Swipes log nothing.
 */
package com.here.experience.maplings;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.utils.PlaceIconStorage;

public class CategoryPickerView extends PickerView<Category> {

    public CategoryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    PickerItemAdapter<Category> createItemAdapter() {
        return new PickerItemAdapter<Category>(getContext(), new PlaceIconStorage(getContext())) {
            @Override
            PickerItemModel createViewModel(Category data) {
                return PickerItemModel.create(data);
            }
        };
    }

    @Override
    protected void logSwipeDirection(int direction, int column, int row) {
    }

    @Override
    protected void logShowList(int columns, int rows) {
        // Opening the list logs a subscription-list event carrying the grid's column and row
        // counts.
        Analytics.log(new AnalyticsEvent.MaplingsSubscriptionList(columns, rows));
    }

}
