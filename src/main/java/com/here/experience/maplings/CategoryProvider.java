/*
 * Fixed registry of nine categories, built once in the static initializer and looked up by id
 * string. Each category carries an id, drawable, label string, color and an order from 0 to 8.
 * COMPARATOR sorts by that order, so the picker lists categories in the order they are declared
 * here. get returns null for ids the registry does not hold, and callers use that to drop unknown
 * categories.
 */
package com.here.experience.maplings;

import com.google.common.primitives.Ints;
import com.here.experience.R;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

final class CategoryProvider {

    /**
     * Filled only in the static block and not changed afterwards; keys are the ids each Category
     * reports.
     */
    private static final Map<String, Category> CATEGORIES = new HashMap<>();

    static final Category EAT_AND_DRINK;
    static final Category SHOPPING;
    static final Category ACCOMMODATION;
    static final Category SIGHTS_AND_ATTRACTIONS;
    static final Category GETTING_AROUND;
    static final Category FUEL_PARKING;
    static final Category EVENTS_AND_ENTERTAINMENT;
    static final Category BANKS_AND_ATMS;
    static final Category HEALTH;

    /**
     * Compares by order alone, so in a TreeSet two categories that share an order count as equal
     * and one is lost; each order value must stay unique. Example: SHOPPING (1) sorts before
     * HEALTH (8).
     */
    static final Comparator<Category> COMPARATOR = new Comparator<Category>() {
        @Override
        public final int compare(Category category1, Category category2) {
            return Ints.compare(category1.getOrder(), category2.getOrder());
        }
    };

    static {
        // The first argument must match the category ids in subscription channels for get to find
        // the category; the last argument sets its place in the sorted list.
        EAT_AND_DRINK = new Category("eat_and_drink", R.drawable.maplings_category_eat_and_drink,
                R.string.experience_maplings_cat_eatdrink, 0xffec610e, 0);

        SHOPPING = new Category("shopping", R.drawable.maplings_category_shopping,
                R.string.experience_maplings_cat_shopping, 0xfffab800, 1);

        ACCOMMODATION = new Category("accommodation", R.drawable.maplings_category_accommodation,
                R.string.experience_maplings_cat_accomodation, 0xff673a93, 2);

        SIGHTS_AND_ATTRACTIONS = new Category("sights_and_attractions",
                R.drawable.maplings_category_sights_and_attractions,
                R.string.experience_maplings_cat_sightsattractions, 0xff52a3db, 3);

        GETTING_AROUND = new Category("getting_around", R.drawable.maplings_category_getting_around,
                R.string.experience_maplings_cat_gettingaround, 0xff00afaa, 4);

        FUEL_PARKING = new Category("fuel_and_parking", R.drawable.maplings_category_fuel_and_parking,
                R.string.experience_maplings_cat_fuelparking, 0xff3f59a7, 5);
        EVENTS_AND_ENTERTAINMENT = new Category("events_and_entertainment",
                R.drawable.maplings_category_events_and_entertainment,
                R.string.experience_maplings_cat_eventsentertainment, 0xffc53580, 6);

        BANKS_AND_ATMS = new Category("banks_and_atms", R.drawable.maplings_category_banks_and_atms,
                R.string.experience_maplings_cat_banksatms, 0xff06b87c, 7);

        HEALTH = new Category("health", R.drawable.maplings_category_health,
                R.string.experience_maplings_cat_health, 0xffc41c33, 8);

        // Keyed by getId() so the map keys always match the ids stored in each Category.
        CATEGORIES.put(EAT_AND_DRINK.getId(), EAT_AND_DRINK);
        CATEGORIES.put(SHOPPING.getId(), SHOPPING);
        CATEGORIES.put(ACCOMMODATION.getId(), ACCOMMODATION);
        CATEGORIES.put(SIGHTS_AND_ATTRACTIONS.getId(), SIGHTS_AND_ATTRACTIONS);
        CATEGORIES.put(GETTING_AROUND.getId(), GETTING_AROUND);
        CATEGORIES.put(FUEL_PARKING.getId(), FUEL_PARKING);
        CATEGORIES.put(EVENTS_AND_ENTERTAINMENT.getId(), EVENTS_AND_ENTERTAINMENT);
        CATEGORIES.put(BANKS_AND_ATMS.getId(), BANKS_AND_ATMS);
        CATEGORIES.put(HEALTH.getId(), HEALTH);
    }

    public static Category get(String id) {
        // Returns null for any id that is not registered, a null id included, because no null key
        // is ever stored.
        return CATEGORIES.containsKey(id) ? CATEGORIES.get(id) : null;
    }
}
