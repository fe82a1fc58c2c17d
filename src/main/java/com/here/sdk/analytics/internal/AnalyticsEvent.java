package com.here.sdk.analytics.internal;

import java.util.HashMap;
import java.util.Locale;

/**
 * An event handed to the analytics core: its type, its name (the root's "event" field of a track
 * event) and its property, trait and option maps, which the caller fills.
 */
public class AnalyticsEvent extends EventData {
    private final EventType m_type;
    private final HashMap<String, Variant> m_root = new HashMap<>();
    private final HashMap<String, Variant> m_properties = new HashMap<>();
    private final HashMap<String, Variant> m_traits = new HashMap<>();
    private final HashMap<String, Variant> m_options = new HashMap<>();

    public AnalyticsEvent(EventType type) {
        m_type = type;
    }

    public void setName(String name) {
        m_root.put(ROOT_FIELD_EVENT, new VariantImpl(name));
    }

    @Override
    public EventType getType() {
        return m_type;
    }

    @Override
    public String getTypeDescription() {
        return m_type.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public HashMap<String, Variant> getRoot() {
        return m_root;
    }

    @Override
    public HashMap<String, Variant> getProperties() {
        return m_properties;
    }

    @Override
    public HashMap<String, Variant> getTraits() {
        return m_traits;
    }

    @Override
    public HashMap<String, Variant> getOptions() {
        return m_options;
    }
}
