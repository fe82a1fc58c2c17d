/*
 * Wraps an IntentionImpl and exposes its result as a read-only Java object: which Functions were
 * recognised, which Fields were filled and with what string values, plus text, language, domain,
 * vendor and version. The static block hands IntentionImpl a getter and a creator, so impl-side
 * code can build an Intention from an IntentionImpl and unwrap one back, while the private
 * constructor means instances come only through that creator. Each query method forwards to the
 * wrapped impl, and list and set results come back as unmodifiable views. The three nested enums
 * map each constant to a wire string and back through a lookup built once per enum.
 */
package com.here.android.mpa.nlp;

import com.nokia.maps.ImplCreator;
import com.nokia.maps.ImplGetter;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.nlp.IntentionImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@hide}
 */
@HybridPlus
public final class Intention {
    /**
     * The wrapped implementation that every public method delegates to; it is set once in the
     * constructor and never reassigned in this class.
     */
    private IntentionImpl impl = null;
    static {
        // Runs once when Intention is loaded; IntentionImpl keeps these two callbacks so it can
        // cross between wrapper and implementation without a public constructor or a public
        // accessor for impl.
        IntentionImpl.register(new ImplGetter<Intention, IntentionImpl>() {
            @Override
            public final IntentionImpl get(Intention intention) {
                return intention.impl;
            }
        }, new ImplCreator<Intention, IntentionImpl>() {
            @Override
            public final Intention create(IntentionImpl impl) {
                // A null impl yields a null Intention rather than a wrapper around nothing, so
                // callers of this creator must allow for a null result.
                return impl != null ? new Intention(impl) : null;
            }
        });
    }

    /**
     * Values a Field can hold; each constant carries the string used for it in the intention data,
     * and get maps that string back to the constant. Lookup is case-sensitive: MAP is "map" while
     * HERE is "HERE", so get("here") returns null.
     */
    @HybridPlus
    /**
     * {@hide}
     */
    public enum Value {
        NONE("none"),
        HERE("HERE"),
        MAP("map"),
        ENGLISH("eng"),
        GERMAN("ger"),
        FRENCH("fra"),
        ORIGIN("origin"),
        IT_OR_THERE("it_there"),
        EVENT_TRAFFIC("event_traffic"),
        EVENT_HEALTH("event_health"),
        EVENT_CRIME("event_crime"),

        // route characteristic values
        FASTEST("fastest"),
        SHORTEST("shortest"),
        OPTIMAL("optimal"),
        NORMAL("normal"),
        // function value
        ON("on_"),
        OFF("off_"),
        TRUE("true_"),
        FALSE("false_"),
        MORE("more"),
        LESS("less"),

        // range values
        MAXIMUM("max"),
        MINIMUM("min"),

        // measure values
        ABBREVIATED_KILOMETER("km"),
        KILOMETER("kilometer"),
        ABBREVIATED_METER("m"),
        METER("meter"),
        FEET("feet"),
        YARD("yard"),
        MILE("mile"),
        MINUTES("minutes"),
        HOURS("hours"),
        DAYS("days"),

        // transportation values
        BUS("bus"),
        CAR("car"),
        WALK("walk"),
        TAXI("taxi"),
        FERRY("ferry"),
        FLIGHT("flight"),
        TRAIN("train"),
        TRANSIT("transit"),
        TRANSPORT("transport"),

        FACEBOOK("facebook"),
        TWITTER("twitter"),

        // predefined logical places
        HOME("home"),
        WORK("work"),

        // objects
        PLACE_OBJ("obj_place"),
        ROUTE_OBJ("obj_route"),
        ALTINATIVE_ROUTE_OBJ("obj_alt_route"),
        COLLECTION_OBJ("obj_collection"),
        STOPOVER_OBJ("obj_stopover"),
        DESTINATION_OBJ("obj_destination"),
        NEXT_MANEUVER_OBJ("obj_next_maneuver"),

        // objects
        PHONE_OBJ("obj_phone"),
        ALL_OBJ("all_obj"),

        // contacts  constants
        MYSELF("myself"),

        AM("am"),
        PM("pm"),

        // Traffic
        FINE("FINE"),
        MID("MID"),

        // price values
        CHEAP("CHEAP"),

        GOOD("good"),
        BAD("bad"),

        POPULAR("popular");


        /**
         * The wire string for this constant, fixed by the constructor and returned by getName.
         */
        private String m_name = null;

        /**
         * Lookup from wire string to constant, filled once in the static block below and read-only
         * afterwards.
         */
        private static final Map<String, Intention.Value> valuesByName;
        static {
            // Enum constants are created before this block runs, so values() already holds every
            // constant here; were two constants to share a string, put would keep the later one.
            final Map<String, Intention.Value> tmp = new ConcurrentHashMap<String, Intention.Value>();
            for(Intention.Value item : Intention.Value.values()) {
                tmp.put(item.getName(), item);
            }
            // The unmodifiable wrapper makes put or remove on this map throw, so the lookup can't
            // be changed after class initialisation.
            valuesByName = Collections.unmodifiableMap(tmp);
        }

        Value(String str) {
            m_name = str;
        }

        public final String getName() {
            return m_name;
        }

        /**
         * Returns null for a string no constant uses; the null check covers a call made while the
         * static block has not yet assigned the map. A null name throws NullPointerException,
         * because the backing ConcurrentHashMap rejects null keys.
         */
        public static Intention.Value get(String name) {
            return valuesByName != null ? valuesByName.get(name) : null;
        }
    }

    /**
     * Keys of an intention, taken by getFieldValues, has and hasOnly. Lookup by wire string
     * follows the same rules as Value, for example get("where_s") returns STOPOVER_WHERE and
     * get("where") returns WHERE.
     */
    @HybridPlus
    /**
     * {@hide}
     */
    public enum Field {
        // intention general fields
        VENDOR("vendor"),
        VERSION("version"),
        LANGUAGE("language"),
        DOMAIN("domain"),

        // duration/time field
        DURATION("duration"),
        // function field
        FUNCTION("func"),
        // text field
        TEXT("text"),
        // optimization field
        OPTIMIZE("optimize"),
        // reroute field
        REROUTE("reroute"),

        // arrival time field
        ARRIVAL_TIME("arrival_time"),
        ARRIVAL_TIME_VALUE("arrival_time_value"),
        TIME_SUFFIX("time_suffix"),

        // reply field
        REPLY("reply"),

        // number of search results
        SEARCH_COUNT("search_count"),
        // radius field
        RADIUS("radius"),

        // type field
        TYPE("type"),
        // route type field
        ROUTE_TYPE("route_type"),

        RATING("rating"),
        MEASURE("measure"),

        // error fields
        ERROR("error"),
        EXCEPTION("exception"),

        // distance fields
        WHERE("where"),
        NEAR("near"),

        // stopover fields
        STOPOVER_WHERE("where_s"),
        STOPOVER_NEAR("near_s"),

        // departure fields
        DEPARTURE_WHERE("where_f"),
        DEPARTURE_NEAR("near_f"),

        FROM("from"),
        TARGET("target"),

        STOPOVER("stopover"),

        BY_NUMBER("by_number"),
        MESSAGE("message"),
        TOGGLE("toggle"),

        // by person/contact, by stars/rating and etc.
        BY("by"),

        COLLECTION_NAME("col_name"),
        COLLECTION_ITEM("col_item"),

        // name of a person
        CONTACT("contact"),

        CATEGORY("category"),

        // time range
        WHEN("when"),

        CONVERSATION("conversation"),

        // use last intent
        USE_LAST_INTENT("use_last_intent"),
        // send deduction to backend, so that it can deduce it
        ONLINE_DEDUCTION("use_backend"),

        // query field
        WAKEUP_WORDS("wakeup_words"),

        // field to track previous distance measure - if measure is not spoken in semi-follow-up intent
        DISTANCE_MEASURE("distance_measure"),

        // let user know that he is in show route only mode
        SHOW_ROUTE_ONLY("show_route_only"),

        // field to show that map should be used for simulation
        SIMULATE("simulate"),

        // alternative route fields
        ALTERNATIVE_ROUTE("alt"),

        // math problem fields
        FIRST_OPERAND("arg1"),
        SECOND_OPERAND("arg2"),
        OPERATOR("op");

        private String m_name = null;

        private static final Map<String, Intention.Field> fieldsByName;
        static {
            final Map<String, Intention.Field> tmp = new ConcurrentHashMap<String, Intention.Field>();
            for(Intention.Field item : Intention.Field.values()) {
                tmp.put(item.getName(), item);
            }
            fieldsByName = Collections.unmodifiableMap(tmp);
        }

        Field(String str) {
            m_name = str;
        }

        public final String getName() {
            return m_name;
        }

        /**
         * Same rules as Value.get: an unknown string gives null and a null string throws
         * NullPointerException.
         */
        public static Intention.Field get(String name) {
            return fieldsByName != null ? fieldsByName.get(name) : null;
        }
    }

    /**
     * Actions an intention can ask for, as listed by getFunctions. Each wire string equals the
     * constant's own name, so get("POI") returns POI while get("poi") returns null.
     */
    @HybridPlus
    /**
     * {@hide}
     */
    public enum Function {
        NO_ACTION("NO_ACTION"),
        NOTHING("NOTHING"),

        USE_LANGUAGE("USE_LANGUAGE"),

        VOLUME("VOLUME"),

        // driving speed warning
        SPEED_WARNING("SPEED_WARNING"),
        // check speed limits
        CHECK_SPEED("CHECK_SPEED"),

        // change map view to new center
        CHANGE_MAP_CENTER("CHANGE_MAP_CENTER"),

        // places
        POI("POI"),
        //Web search
        WEB_SEARCH("WEB_SEARCH"),

        // weather forecast
        WEATHER("WEATHER"),

        // POI.level1 mode commands
        TIME_FROM_TO("TIME_FROM_TO"),
        DISTANCE_FROM_TO("DISTANCE_FROM_TO"),
        ROUTE_FROM_TO("ROUTE_FROM_TO"),

        // stopover, waypoint of the current route
        ADD_STOPOVER("ADD_STOPOVER"),


        // information about a place
        PLACE_INFO("PLACE_INFO"),

        // collection related functions
        CREATE_COLLECTION("CREATE_COLLECTION"),
        COLLECT_LOCATION("COLLECT_LOCATION"),
        COPY_COLLECTION("COPY_COLLECTION"),
        RENAME_COLLECTION("RENAME_COLLECTION"),
        LIST_COLLECTION("LIST_COLLECTION"),
        CHECK_COLLECTION("CHECK_COLLECTION"),

        //list detailed current route (also refers to list columns, etc)
        LIST_ROUTE("LIST_ROUTE"),
        // list search results
        LIST_SEARCH_RESULTS("LIST_SEARCH_RESULTS"),

        // event
        TRAFFIC("TRAFFIC"),

        // map key (C key) options
        ADDRESS("ADDRESS"),
        GPS_LOCATION("GPS_LOCATION"),
        ELEVATION("ELEVATION"),

        SEARCH_RESULT_LIMIT("SEARCH_RESULT_LIMIT"),

        // get system state
        SYS_TIME("SYS_TIME"),
        SYS_BATTERY("SYS_BATTERY"),

        //  Talk commands
        START_TALKING("START_TALKING"),
        STOP_TALKING("STOP_TALKING"),
        REPEAT_AFTER_ME("REPEAT_AFTER_ME"),
        REPEAT("REPEAT"),

        // keep the map zoom constant
        ZOOM("ZOOM"),

        // for offline map download
        DOWNLOAD("DOWNLOAD"),

        // the mode(s) for the map
        DAY_MODE("DAY_MODE"),
        NIGHT_MODE("NIGHT_MODE"),
        SAT_MODE("SAT_MODE"),

        TALK_SPEED("TALK_SPEED"),

        // general back and forwards movement functions
        USE_FIRST("USE_FIRST"),
        USE_LAST("USE_LAST"),
        USE_PREV("USE_PREV"),
        USE_NEXT("USE_NEXT"),
        MORE("MORE"),
        LESS("LESS"),

        // general interaction functions
        PAUSE("PAUSE"),
        RESUME("RESUME"),
        STOP("STOP"),

        // general
        RESET("RESET"),

        DELAY_NAVIGATION_START("DELAY_NAVIGATION_START"),

        // call/text related commands
        ACCOUNT_NAME("ACCOUNT_NAME"),
        CALL_NUMBER("CALL_NUMBER"),
        SAVE_PHONE_NUMBER("SAVE_PHONE_NUMBER"),
        SEND_LOCATION("SEND_LOCATION"),
        SEND_MESSAGE("SEND_MESSAGE"),

        // GPS tracking commands
        COMPASS_MODE("COMPASS_MODE"),
        TRACK_GPS("TRACK_GPS"),

        REPORT_GEO_EVENT("REPORT_GEO_EVENT"),

        // removal action
        REMOVE("REMOVE"),

        REMOVE_FROM_MAP("REMOVE_FROM_MAP"),
        REMOVE_FROM_COLLECTION("REMOVE_FROM_COLLECTION"),
        REMOVE_FROM_ROUTE("REMOVE_FROM_ROUTE"),
        REMOVE_FROM_CONTACTS("REMOVE_FROM_CONTACTS"),

        RELOAD("RELOAD"),

        NUMBER_OF("NUMBER_OF"),

        Q_A("Q_A"),

        Q_YES("Q_YES"),
        Q_NO("Q_NO"),

        SET_PARAM("SET_PARAM"),

        MATH("MATH"),

        TEACHING("TEACHING"),

        NEG_FEEDBACK("NEG_FEEDBACK");

        private String m_name = null;

        private static final Map<String, Intention.Function> functionsByName;
        static {
            final Map<String, Intention.Function> tmp = new ConcurrentHashMap<String, Intention.Function>();
            for(Intention.Function item : Intention.Function.values()) {
                tmp.put(item.getName(), item);
            }
            functionsByName = Collections.unmodifiableMap(tmp);
        }

        Function(String str) {
            m_name = str;
        }

        public final String getName() {
            return m_name;
        }

        /**
         * Same rules as Value.get: an unknown string gives null and a null string throws
         * NullPointerException.
         */
        public static Intention.Function get(String name) {
            return functionsByName != null ? functionsByName.get(name) : null;
        }
    }

    /**
     * Private, so the only way to obtain an Intention is the creator registered in the static
     * block.
     */
    private Intention(IntentionImpl impl) {
        this.impl = impl;
    }

    /**
     * Delegates to the impl; how the value string is matched is decided there.
     */
    public final boolean containsFieldValue(final Intention.Field field, final String value) {
        return impl.containsFieldValue(field, value);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // isInstance is false for null, so equals(null) returns false without touching impl.
        if (!Intention.class.isInstance(obj))
            return false;
        // Two distinct wrappers are equal exactly when their impls are equal, which keeps equals
        // consistent with hashCode below.
        return impl.equals(((Intention) obj).impl);
    }

    public final String getDeducedText() {
        return impl.getDeducedText();
    }

    public final String getDomain() {
        return impl.getDomain();
    }

    public final int getFieldCount() {
        return impl.getFieldCount();
    }

    /**
     * Returns a read-only view over the impl's list, so callers can't add or remove field values
     * through it; if the impl returned null, Collections.unmodifiableList would throw
     * NullPointerException.
     */
    public final List<String> getFieldValues(final Intention.Field field) {
        return Collections.unmodifiableList(impl.getFieldValues(field));
    }

    /**
     * Read-only view of the fields present; add or remove on it throws
     * UnsupportedOperationException.
     */
    public final Set<Intention.Field> getFields() {
        return Collections.unmodifiableSet(impl.getFields());
    }

    /**
     * Read-only view of the recognised functions, with the same rules as getFields.
     */
    public final List<Intention.Function> getFunctions() {
        return Collections.unmodifiableList(impl.getFunctions());
    }

    public final String getLanguage() {
        return impl.getLanguage();
    }

    public final String getOriginalText() {
        return impl.getOriginalText();
    }

    public final String getVendor() {
        return impl.getVendor();
    }

    public final String getVersion() {
        return impl.getVersion();
    }

    /**
     * Tests for the field alone; the two overloads below also test for a value, given either as a
     * Value constant or as a raw string.
     */
    public final boolean has(final Intention.Field field) {
        return impl.has(field);
    }

    public final boolean has(final Intention.Field field, final Intention.Value value) {
        return impl.has(field, value);
    }

    public final boolean has(final Intention.Field field, final String value) {
        return impl.has(field, value);
    }

    public final boolean has(final Intention.Function function) {
        return impl.has(function);
    }

    public final boolean hasOnly(final Intention.Field field) {
        return impl.hasOnly(field);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash depends only on impl, as equals does: 31 * 1 + impl.hashCode(), so an impl hash
        // of 5 gives 36, and a null impl would give 31.
        result = prime * result + ((impl == null) ? 0 : impl.hashCode());
        return result;
    }
}
