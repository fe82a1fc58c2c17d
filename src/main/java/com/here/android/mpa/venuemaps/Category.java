/*
 * Models a category identified by an id and a category system, with localized names and an
 * optional numeric type. A static map interns instances under the key id + "|" + system. As a
 * result, getCategory returns the same object for a repeated pair, and allCategories exposes every
 * instance created through it. Equality compares id, system and names, while the hash comes from
 * the toString text.
 */
package com.here.android.mpa.venuemaps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class Category {
    /**
     * Shared by all callers for the life of the class; entries are only ever added, never removed.
     */
    static private Map<String, Category> categoriesByKey = new HashMap<String, Category>();
    private String categoryId;
    private LocalizedText names = new LocalizedText();
    private String categorySystem;

    /**
     * Stays null until setType is called.
     */
    private Integer type = null;

    /**
     * Returns the map's values view, which reflects categories interned later.
     */
    public static Collection<Category> allCategories() {
        return categoriesByKey.values();
    }

    public static Category getCategory(String id, String system) {
        // Throws only when the id is empty and the system is non-null; an empty id with a null
        // system is accepted.
        if (id.isEmpty() && system != null)
            throw new RuntimeException("getCategory cannot accept empty strings");

        // For example, id "7" with system null gives the key "7|null".
        String key = id + "|" + system;
        Category category = categoriesByKey.get(key);
        if (category == null) {
            category = new Category(id, system);
            categoriesByKey.put(key, category);
        }
        return category;
    }

    public Category(String id, String system) {
        categoryId = id;
        categorySystem = system;
    }

    @Override
    final public boolean equals(Object other) {
        return other != null
                && (other == this || other instanceof Category
                && (categoryId == ((Category) other).categoryId || categoryId != null && categoryId
                .equals(((Category) other).categoryId))
                && (categorySystem == ((Category) other).categorySystem || categorySystem != null && categorySystem
                .equals(((Category) other).categorySystem))
                && (names == ((Category) other).names || names == null || names
                .equals(((Category) other).names)));
    }

    public String getCategorySystem() {
        return categorySystem;
    }

    public String getDisplayName(String lang) {
        return names.get(lang);
    }

    public LocalizedText getNames() {
        return names;
    }

    public Integer getType() {
        return type;
    }

    @Override
    final public int hashCode() {
        // The hash depends on the system, the id and the ENG name in the toString text, so it
        // changes if that name is added later.
        return toString().hashCode();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    final public String toString() {
        // For system "s", id "7" and ENG name "Cafe", this yields (s)7"Cafe".
        return "(" + categorySystem +")" + categoryId + "\"" + names.get("ENG") + "\"";
    }
}
