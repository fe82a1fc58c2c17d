/*
 * Checks under Robolectric that preference rows are drawn from their data items. An adapter built
 * from a group and an action picks each row's layout by the item's class. A container drops a row
 * whose enabler reports HIDDEN once it is told its data changed. String and long rows show their
 * values and titles. Each test builds its own items and views from the application context, and
 * the last two tests use a value store backed by SharedPreferences under the test's class name.
 */
package com.here.components.preferences.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.here.app.maps.R;
import com.here.components.preferences.data.BaseUIPreferenceItem;
import com.here.components.preferences.data.DataViewBinder;
import com.here.components.preferences.data.PersistentActionPreference;
import com.here.components.preferences.data.PreferenceGroup;
import com.here.components.preferences.data.PreferenceStatus;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.preferences.StringPersistentValue;
import com.here.components.preferences.ValueStore;
import com.here.components.preferences.ValueStoreFactory;
import com.here.components.preferences.data.LongPreference;
import com.here.components.preferences.data.StringPreference;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings list shows a group and an action as rows with their titles; a disabled action is greyed out. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceRowsTest {

    @Test
    public void groupAndActionRowsShowTheirTitles() {
        Context context = RuntimeEnvironment.getApplication();
        // The group is keyed by an intent category string, and its title resource reads back as
        // "YES" in the first assertion.
        PreferenceGroup group = new PreferenceGroup("com.here.intent.preferences.category.MAIN_PREFERENCES");
        group.setTitle(R.string.comp_YES);
        PersistentActionPreference action = new PersistentActionPreference();
        // The enabler returns DISABLED on every call, so the action row is expected to show its
        // title disabled, which the last assertion checks.
        action.setPreferenceEnabler(() -> PreferenceStatus.DISABLED);
        action.setTitle(R.string.comp_NO);
        // One binder maps each item class to the layout its row is inflated from, and the same
        // instance is passed for both binder parameters of the adapter.
        DataViewBinder rows = new DataViewBinder();
        rows.add(new DataViewBinder.DataView(PreferenceGroup.class, R.layout.preferences_group_item));
        rows.add(new DataViewBinder.DataView(PersistentActionPreference.class,
                R.layout.preferences_group_action_item));
        // List order sets the group positions used below: the group is at 0 and the action at 1.
        PreferencesExpandableListAdapter adapter = new PreferencesExpandableListAdapter(context,
                Arrays.<BaseUIPreferenceItem>asList(group, action), rows, rows);

        FrameLayout parent = new FrameLayout(context);
        // Passing null as the convert view leaves nothing to reuse, so a new view is built. The
        // casts fail with ClassCastException, not an assertion error, if a layout inflates to
        // another view class.
        PreferenceGroupItemView groupRow =
                (PreferenceGroupItemView) adapter.getGroupView(0, false, null, parent);
        ActionPreferenceGroupItemView actionRow =
                (ActionPreferenceGroupItemView) adapter.getGroupView(1, false, null, parent);

        // The row views' fields are read directly because the test shares their package.
        assertEquals("YES", groupRow.checkedTextView.getText().toString());
        assertEquals("NO", actionRow.titleView.getText().toString());
        assertFalse(actionRow.titleView.isEnabled());
    }

    @Test
    public void aRowShownInPlaceOfAHiddenOneReplacesItInTheList() {
        Context context = RuntimeEnvironment.getApplication();
        ValueStore store = ValueStoreFactory.createSimpleValueStore(
                context.getSharedPreferences("PreferenceRowsTest", Context.MODE_PRIVATE));
        // A one-element array lets the lambdas below read a flag the test flips later, since a
        // captured plain local would have to stay effectively final.
        boolean[] swapped = {false};
        BaseUIPreferenceItem first = new StringPreference(
                new StringPersistentValue("FIRST", "PreferenceRowsTest", "a", store));
        // The second and third items have opposite enablers. Before the swap, second is ENABLED
        // and third is HIDDEN; after it, second is HIDDEN and third is ENABLED.
        BaseUIPreferenceItem second = new StringPreference(
                new StringPersistentValue("SECOND", "PreferenceRowsTest", "b", store))
                .setPreferenceEnabler(() -> swapped[0] ? PreferenceStatus.HIDDEN : PreferenceStatus.ENABLED);
        BaseUIPreferenceItem third = new StringPreference(
                new StringPersistentValue("THIRD", "PreferenceRowsTest", "c", store))
                .setPreferenceEnabler(() -> swapped[0] ? PreferenceStatus.ENABLED : PreferenceStatus.HIDDEN);
        // The container is inflated into a throwaway parent without being attached, then found by
        // its id inside the inflated layout.
        PreferencesContainerView container = LayoutInflater.from(context)
                .inflate(R.layout.preferences_dialog_container, new FrameLayout(context), false)
                .findViewById(R.id.settings_container);
        container.setItemViews(PreferencesViews.getDefaultViews());
        container.setPreferences(context, Arrays.asList(first, second, third));

        // Flipping the flag only changes what the enablers return. onDataChanged makes the
        // container ask them again, so second drops out and third comes in.
        swapped[0] = true;
        container.onDataChanged();

        // The comparison uses list equality, so order counts: [first, third], with third taking
        // the place second held.
        assertEquals(Arrays.asList(first, third), container.adapter.m_data);
    }

    @Test
    public void textRowsShowTheirStoredValues() {
        Context context = RuntimeEnvironment.getApplication();
        ValueStore store = ValueStoreFactory.createSimpleValueStore(
                context.getSharedPreferences("PreferenceRowsTest", Context.MODE_PRIVATE));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both rows are inflated with attachToRoot false, so each can be cast straight to its row
        // class and filled by setData.
        StringPreferenceItemView row = (StringPreferenceItemView) inflater
                .inflate(R.layout.preferences_string_pref_item, new FrameLayout(context), false);
        LongPreferenceItemView longRow = (LongPreferenceItemView) inflater
                .inflate(R.layout.preferences_integer_pref_item, new FrameLayout(context), false);

        // The values given to the persistent values ("home" and 42L) are what the content views
        // are expected to show.
        row.setData(new StringPreference(new StringPersistentValue("NAME", "PreferenceRowsTest",
                "home", store)).setTitle(R.string.comp_YES));
        longRow.setData(new LongPreference(new LongPersistentValue("COUNT", "PreferenceRowsTest",
                42L, store)).setTitle(R.string.comp_NO));

        assertEquals("home", row.contentView.getText().toString());
        assertEquals("YES", row.titleView.getText().toString());
        // The long value is shown as its decimal text, "42".
        assertEquals("42", longRow.contentView.getText().toString());
        assertEquals("NO", longRow.titleView.getText().toString());
    }
}
