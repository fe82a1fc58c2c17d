package com.here.app.companion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.sap.SapService;

import com.here.app.companion.GuidanceNavigationStateProvider;
import com.here.guidance.managers.GuidanceLifecycleManager;

/**
 * A profile for Gear apps (version 2).
 */
public class GearServiceProfileV2 extends SapService {
    /**
     * A unique Id for guiding app socket.
     */
    public static final int CHANNEL_ID = 8595;

    /**
     * Each time the app returns to the foreground the navigation provider is set again, or its
     * setup is deferred again.
     */
    public final SimpleApplicationLifecycleListener m_lifecycleListener =
            new SimpleApplicationLifecycleListener() {

        @Override
        public void onApplicationStarted(@NonNull Context context) {
            initializeNavigationProvider();
        }
    };

    public final GuidanceLifecycleManager.GuidanceInitializationListener m_guidanceListener =
            new GuidanceLifecycleManager.GuidanceInitializationListener() {
        @Override
        public void onCreated() {
            GuidanceLifecycleManager model = getGuidanceLifecycleManager();
            // The listener removes itself so only the first creation sets the provider.
            model.m_listeners.remove(m_guidanceListener);
            setNavigationProvider();
        }
    };

    public GearServiceProfileV2() {
        super(GearServiceProfileV2.class.getName(), CHANNEL_ID);
    }

    public GuidanceLifecycleManager getGuidanceLifecycleManager() {
        return GuidanceLifecycleManager.INSTANCE;
    }

    @Override
    public void initMessageHandler() {
        // The provider is set, or its setup queued, before the base handler setup runs.
        initializeNavigationProvider();
        super.initMessageHandler();
    }

    /**
     * Initialize the Navigation Provider.
     * If guidance lifecycle manager is not yet created, set the guidance lifecycle listener,
     * so that navigation provider is initialized when guidance lifecycle manager is created.
     */
    public void initializeNavigationProvider() {
        if (isGuidanceLifecycleManagerCreated()) {
            setNavigationProvider();
        } else {
            // Deferred case: m_guidanceListener sets the provider from onCreated.
            getGuidanceLifecycleManager().addInitializationListener(m_guidanceListener);
        }
    }

    /**
     * Set the Navigation Provider.
     */
    private void setNavigationProvider() {
        setNavigationStateProvider(
            new GuidanceNavigationStateProvider(getGuidanceLifecycleManager().getGuidanceManager()));
        // The foreground listener is added here together with the provider; onDestroy removes it.
        ApplicationLifecycleManager.getInstance().addListener(m_lifecycleListener);
    }

    /**
     * @return true if guidance lifecycle manager was already created
     */
    public boolean isGuidanceLifecycleManagerCreated() {
        return getGuidanceLifecycleManager().isCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops foreground callbacks from reaching this service after it is
        // destroyed.
        ApplicationLifecycleManager.getInstance().removeListener(m_lifecycleListener);
        getGuidanceLifecycleManager().m_listeners.remove(m_guidanceListener);
    }
}
