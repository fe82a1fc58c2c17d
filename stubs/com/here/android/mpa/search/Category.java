/*
 * Stand-in for the map SDK's place category (outside code that can't be had): the top-level
 * categories of the search stand-in.
 */
package com.here.android.mpa.search;

public class Category {
    public enum Global {
        EAT_DRINK("eat-drink"), GOING_OUT("going-out"), SIGHTS_MUSEUMS("sights-museums"), TRANSPORT("transport"),
        ACCOMMODATION("accommodation"), SHOPPING("shopping"), LEISURE_OUTDOOR("leisure-outdoor"),
        ADMINISTRATIVE_AREAS_BUILDINGS("administrative-areas-buildings"),
        NATURAL_GEOGRAPHICAL("natural-geographical"), BUSINESS_SERVICES("business-services"),
        FACILITIES("facilities");

        private final String m_id;

        Global(String id) {
            m_id = id;
        }

        @Override
        public String toString() {
            return m_id;
        }
    }

    private final String m_id;
    private final String m_name;

    Category(String id, String name) {
        m_id = id;
        m_name = name;
    }

    /** The category of the given id, null if there is none. */
    public static Category find(String id) {
        for (Global global : Global.values()) {
            if (global.m_id.equals(id)) {
                StringBuilder name = new StringBuilder();
                for (String word : id.split("-")) {
                    name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0)))
                            .append(word.substring(1));
                }
                return new Category(id, name.toString());
            }
        }
        return null;
    }

    public static Category globalCategory(Global global) {
        return find(global.toString());
    }

    public String getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    /** No category icons in the stand-in. */
    public String getIconUrl() {
        return "";
    }

    /** The stand-in's categories are all top-level ones. */
    public Category getParent() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Category && m_id.equals(((Category) o).m_id);
    }

    @Override
    public int hashCode() {
        return m_id.hashCode();
    }
}
