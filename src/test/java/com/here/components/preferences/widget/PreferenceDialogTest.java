package com.here.components.preferences.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.here.app.maps.R;
import com.here.components.concurrent.BackgroundRunnableExecutor;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.Theme;
import com.here.components.preferences.data.CompositePreference;
import com.here.components.preferences.data.EnumPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A preference dialog lists an enum preference's choices; tapping one stores it. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDialogTest {

    @Before
    public void setUp() {
        BackgroundRunnableExecutor.setExecutor(runnable -> {
            String name = Thread.currentThread().getName();
            runnable.run();
            Thread.currentThread().setName(name);
        });
        GeneralPersistentValueGroup.resetInstance();
    }

    @After
    public void tearDown() {
        BackgroundRunnableExecutor.reset();
    }

    @Test
    public void tappingAChoiceStoresIt() {
        Context context = RuntimeEnvironment.getApplication();
        EnumPreference<Theme, Void> theme =
                new EnumPreference<Theme, Void>(GeneralPersistentValueGroup.getInstance().AppTheme)
                        .addConfigItem(Theme.DEFAULT, R.string.comp_NO)
                        .addConfigItem(Theme.DEVELOPER, R.string.comp_YES);
        CompositePreference composite = new CompositePreference();
        composite.add(theme);

        PreferencesContainerView container =
                HerePreferenceDialog.create(context, composite, false).getPreferencesContainerView();
        EnumPreferenceItemView<?, ?> row = (EnumPreferenceItemView<?, ?>) container.adapter
                .getGroupView(0, false, null, container.listView);
        View choice = row.m_adapter.getView(1, null, row.m_list);
        row.m_list.performItemClick(choice, 1, 1);

        assertEquals(2, row.m_list.getCount());
        assertEquals(Theme.DEVELOPER, GeneralPersistentValueGroup.getInstance().AppTheme.get());
    }
}
