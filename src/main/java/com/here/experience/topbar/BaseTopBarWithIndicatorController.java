/*
 * Adds a circle indicator to the top bar that mirrors the persistent
 * ShouldDisplayMapRequiresUpdateIndicator value, when the configuration enables map updates.
 * performInit applies the current value once and then registers a listener that reapplies it on
 * every change; performCleanup unregisters that same listener.
 */
package com.here.experience.topbar;

import androidx.annotation.NonNull;

import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.widget.TopBarView;
import com.here.components.preferences.PersistentValueChangeListener;

/**
 * Basic TopBar controller that shows the circle indicator
 * related to {@link GeneralPersistentValueGroup#ShouldDisplayMapRequiresUpdateIndicator} (if map update is enabled in config).
 */
public abstract class BaseTopBarWithIndicatorController<T extends TopBarView> extends BaseTopBarController<T> {

    public PersistentValueChangeListener<Boolean> m_listener;

    private void setIndicator() {
        // With map updates disabled the indicator is left untouched, neither shown nor hidden.
        if (HereComponentsModuleConfigurationProvider.getConfiguration().isMapUpdateEnabled()) {
            getTopBarView().setShouldCircleIndicatorBeDisplayed(
                    GeneralPersistentValueGroup.getInstance().ShouldDisplayMapRequiresUpdateIndicator.get());
        }
    }

    @Override
    public void performCleanup() {
        super.performCleanup();
        GeneralPersistentValueGroup.getInstance()
                .ShouldDisplayMapRequiresUpdateIndicator.removeListener(m_listener);
    }

    @Override
    public void performInit(@NonNull T topBarView) {
        // super must run first so that getTopBarView() is set before setIndicator uses it.
        super.performInit(topBarView);
        setIndicator();
        m_listener = bValue -> setIndicator();
        GeneralPersistentValueGroup.getInstance()
                .ShouldDisplayMapRequiresUpdateIndicator.addListener(m_listener);
    }
}
