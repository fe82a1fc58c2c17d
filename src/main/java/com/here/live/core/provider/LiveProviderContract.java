package com.here.live.core.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.Pair;

import com.google.common.collect.ImmutableMap;
import com.here.live.core.Authority;
import com.here.live.core.database.ChannelsTable;
import com.here.live.core.database.ItemsTable;
import com.here.live.core.database.SubscriptionsTable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contract for the live provider: call method names, URI matcher codes, MIME types, content URIs
 * and projection maps. Every name and URI here is built from Constants.AUTHORITY.
 */
public final class LiveProviderContract {

    /**
     * Name for ContentResolver.call that sets the current location. Method names carry the
     * authority as a prefix, so they are unique to this provider.
     */
    public static final String METHOD_SET_LOCATION = Constants.AUTHORITY + ".METHOD_SET_LOCATION";

    /**
     * A method that deletes expired items.
     */
    public static final String METHOD_DELETE_EXPIRED_ITEMS = Constants.AUTHORITY
            + ".METHOD_DELETE_EXPIRED_ITEMS";

    /**
     * A method that recalculates the in-range flags of the items.
     */
    public static final String METHOD_UPDATE_IN_RANGE_FLAG = Constants.AUTHORITY
            + ".METHOD_UPDATE_IN_RANGE_FLAG";

    /**
     * An extra key for the geolocation passed with
     * {@link LiveProviderContract#METHOD_SET_LOCATION}.
     */
    public static final String EXTRA_GEOLOCATION = Constants.AUTHORITY + ".EXTRA_GEOLOCATION";

    /**
     * Codes returned by URI_MATCHER.match and by each provider's getUriCode. They must stay
     * distinct, or two URI shapes would resolve to the same handler.
     */
    public static final int URI_MATCHER_CODE_ITEM = 1;

    public static final int URI_MATCHER_CODE_ITEMS = 2;

    public static final int URI_MATCHER_CODE_CHANNEL = 3;

    public static final int URI_MATCHER_CODE_CHANNELS = 4;

    public static final int URI_MATCHER_CODE_SUBSCRIPTION = 5;

    public static final int URI_MATCHER_CODE_SUBSCRIPTIONS = 6;

    public static final int URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS = 7;

    /**
     * A {@link UriMatcher} instance used to convert a URI to its code.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(
            UriMatcher.NO_MATCH);
    static {
        // Each nested class registers its own path pattern. Single-row patterns use "#", which
        // matches only digits: item/42 gives URI_MATCHER_CODE_ITEM, while item/abc and item/-5
        // give NO_MATCH.
        Items.addURI(URI_MATCHER, URI_MATCHER_CODE_ITEMS);
        Item.addURI(URI_MATCHER, URI_MATCHER_CODE_ITEM);
        Channels.addURI(URI_MATCHER, URI_MATCHER_CODE_CHANNELS);
        Channel.addURI(URI_MATCHER, URI_MATCHER_CODE_CHANNEL);
        Subscriptions.addURI(URI_MATCHER, URI_MATCHER_CODE_SUBSCRIPTIONS);
        Subscription.addURI(URI_MATCHER, URI_MATCHER_CODE_SUBSCRIPTION);
        // Registers channel/#/subscriptions. Its three segments cannot collide with the
        // two-segment channel/# pattern.
        Channel.Subscriptions.addURI(URI_MATCHER, URI_MATCHER_CODE_CHANNEL_SUBSCRIPTIONS);
    }

    /**
     * Runs METHOD_DELETE_EXPIRED_ITEMS through ContentResolver.call with no argument and no
     * extras. Any Bundle the provider returns is discarded.
     */
    public static void deleteExpiredItems(Context context) {
        ContentResolver cr = context.getContentResolver();
        cr.call(Constants.AUTHORITY_URI, METHOD_DELETE_EXPIRED_ITEMS, null, null);
    }

    public static final class Items extends ItemsTable.Columns {
        public static final String MIME_TYPE =
                "vnd.here.cursor.dir/com.here.live.core.item";

        /**
         * Path name for {@link #CONTENT_URI}.
         */
        public static final String PATH = "items";

        /**
         * Content URI for this table.
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(
                Constants.AUTHORITY_URI, PATH);

        /**
         * Constant with a map of projection columns.
         *
         * Note: be sure to update this map appropriately when changing the
         * column names for this table.
         */
        public static final Map<String, String> PROJECTION_MAP;

        static {
            // Maps each bare column name to its table-qualified form, such as "name" to
            // "items.name", so a column name that exists in more than one table resolves to this
            // one. ImmutableMap.Builder.build throws on a duplicate key, so each column may be
            // added only once.
            ImmutableMap.Builder<String, String> builder =
                    ImmutableMap.builder();
            Utils.addMapping(builder, "items", "_id");
            Utils.addMapping(builder, "items", "original_id");
            Utils.addMapping(builder, "items", "name");
            Utils.addMapping(builder, "items", "type");
            Utils.addMapping(builder, "items", "detailed");
            Utils.addMapping(builder, "items", "marker");
            Utils.addMapping(builder, "items", "latitude");
            Utils.addMapping(builder, "items", "longitude");
            Utils.addMapping(builder, "items", "radius");
            Utils.addMapping(builder, "items", "expires");
            Utils.addMapping(builder, "items", "score");
            Utils.addMapping(builder, "items", "hash");
            Utils.addMapping(builder, "items", "subscription");
            Utils.addMapping(builder, "items", "in_range");
            Utils.addMapping(builder, "items", "quad_key");
            Utils.addMapping(builder, "items", "address_label");
            PROJECTION_MAP = builder.build();
        }

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, PATH, code);
        }
    }

    public static final class Item {
        public static final String MIME_TYPE =
                "vnd.here.cursor.item/com.here.live.core.item";

        public static final String PATH = "item";

        public static Uri getContentUri(long id) {
            return Uri.withAppendedPath(Constants.AUTHORITY_URI, "item/" + id);
        }

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, "item/#", code);
        }
    }

    public static final class Subscriptions extends SubscriptionsTable.Columns {
        public static final String MIME_TYPE =
                "vnd.here.cursor.dir/com.here.live.core.subscription";

        /**
         * Path name for {@link #CONTENT_URI}.
         */
        public static final String PATH = "subscriptions";

        /**
         * Content URI for this table
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(
                Constants.AUTHORITY_URI, PATH);

        /**
         * Constant with a map of projection columns.
         *
         * Note: be sure to update this map appropriately when changing the
         * column names for this table.
         */
        public static final Map<String, String> PROJECTION_MAP;

        static {
            ImmutableMap.Builder<String, String> builder =
                    ImmutableMap.builder();
            String tn = "subscriptions";
            Utils.addMapping(builder, tn, "_id");
            Utils.addMapping(builder, tn, "channel_id");
            Utils.addMapping(builder, tn, "subscription_id");
            Utils.addMapping(builder, tn, "subscription_name");
            Utils.addMapping(builder, tn, "color");
            Utils.addMapping(builder, tn, "last_modified");
            Utils.addMapping(builder, tn, "last_used");
            Utils.addMapping(builder, tn, "map_scheme");
            Utils.addMapping(builder, tn, "map_type");
            Utils.addMapping(builder, tn, "latitude");
            Utils.addMapping(builder, tn, "longitude");
            Utils.addMapping(builder, tn, "radius");
            Utils.addMapping(builder, tn, "tilt");
            Utils.addMapping(builder, tn, "user_sort_order");
            Utils.addMapping(builder, tn, "subscription_sort_order");
            // Left unqualified, unlike the columns above, so the name passes through unchanged in
            // projections and mapped selections.
            builder.put("in_range_item_count", "in_range_item_count");
            PROJECTION_MAP = builder.build();
        }

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, PATH, code);
        }
    }

    public static final class Subscription extends SubscriptionsTable.Columns {
        public static final String MIME_TYPE =
                "vnd.here.cursor.item/com.here.live.core.subscription";

        public static final String PATH = "subscription";

        public static Uri getContentUri(long id) {
            return Uri.withAppendedPath(Constants.AUTHORITY_URI, "subscription/" + id);
        }

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, "subscription/#", code);
        }
    }

    public static final class Channels extends ChannelsTable.Columns {
        public static final String MIME_TYPE =
                "vnd.here.cursor.dir/com.here.live.core.channel";

        /**
         * Path name for {@link #CONTENT_URI}.
         */
        public static final String PATH = "channels";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(
                Constants.AUTHORITY_URI, PATH);

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, PATH, code);
        }
    }

    public static final class Channel extends ChannelsTable.Columns {
        public static final String MIME_TYPE =
                "vnd.here.cursor.item/com.here.live.core.channel";

        public static final String PATH = "channel";

        public static Uri getContentUri(long id) {
            return Uri.withAppendedPath(Constants.AUTHORITY_URI, "channel/" + id);
        }

        /**
         * Add the URIs handled by this contract
         *
         * @param uriMatcher is the UriMatcher to which the URIs should be added
         * @param code the int uri code used by the UriMatcher
         * to match the URI
         */
        public static void addURI(UriMatcher uriMatcher, int code) {
            uriMatcher.addURI(Constants.AUTHORITY, "channel/#", code);
        }

        public static final class Subscriptions extends SubscriptionsTable.Columns {
            public static final String MIME_TYPE =
                    "vnd.here.cursor.dir/com.here.live.core.subscription";

            public static final String PATH = "subscriptions";

            /**
             * For example, channelId 7 gives .../channel/7/subscriptions.
             */
            public static Uri getContentUri(long channelId) {
                return Uri.withAppendedPath(Channel.getContentUri(channelId), PATH);
            }

            public static void addURI(UriMatcher uriMatcher, int code) {
                uriMatcher.addURI(Constants.AUTHORITY, Channel.PATH + "/#/" + PATH, code);
            }
        }

    }

    public static class Constants {
        public static final String SCHEME = "content://";

        public static final String AUTHORITY = Authority.LIVE_PROVIDER_PROVIDER_AUTHORITY;

        /**
         * Authority URI.
         */
        public static final Uri AUTHORITY_URI = Uri.parse(SCHEME
                + AUTHORITY);
    }

    public static class Utils {

        /**
         * Cache of mapped selections, keyed by the column map and the raw selection. Pair compares
         * both with equals, so equal maps share entries. Entries are only ever added, so the map
         * grows with each distinct selection string.
         */
        private static final Map<Pair<Map<String, String>, String>, String> MAPPED_SELECTION_MAP =
                new ConcurrentHashMap<Pair<Map<String, String>, String>, String>();

        /**
         * Rewrites bare column names in a selection to the qualified names in columnMap. With
         * Items.PROJECTION_MAP, "name = ?" becomes "items.name = ?". A null selection returns null
         * and is not cached.
         */
        public static String mapColumns(Map<String, String> columnMap, String selection) {
            if (selection == null) {
                return null;
            }
            Pair<Map<String, String>, String> pair =
                    Pair.create(columnMap, selection);
            String mapped = MAPPED_SELECTION_MAP.get(pair);
            if (mapped != null) {
                return mapped;
            }
            // The four patterns cover a name in the middle, at the start, at the end, or as the
            // whole selection. The class [^.A-Za-z0-9_] stops "_id" from matching inside
            // "original_id". It also stops an already qualified "items.name" from being prefixed
            // again.
            for (Map.Entry<String, String> entry : columnMap.entrySet()) {
                selection = selection.replaceAll(
                        columnRegex(entry.getKey()),
                        "$1" + entry.getValue() + "$2");
                selection = selection.replaceAll(
                        beginColumnRegex(entry.getKey()),
                        entry.getValue() + "$1");
                selection = selection.replaceAll(endColumnRegex(entry.getKey()),
                        "$1" + entry.getValue());
                selection = selection
                        .replaceAll(beginEndColumnRegex(entry.getKey()),
                                entry.getValue());
            }
            // Stored even when no replacement happened, so a repeated call returns without running
            // the regexes.
            MAPPED_SELECTION_MAP.put(pair, selection);
            return selection;
        }

        private static String columnRegex(String column) {
            return "([^\\.A-Za-z0-9_]+)" + column + "([^\\.A-Za-z0-9_]+)";
        }

        private static String beginColumnRegex(String column) {
            return "^" + column + "([^\\.A-Za-z0-9_]+)";
        }

        private static String endColumnRegex(String column) {
            return "([^\\.A-Za-z0-9_]+)" + column + "$";
        }

        private static String beginEndColumnRegex(String column) {
            return "^" + column + "$";
        }

        /**
         * Puts column -> "table.column". For example, ("subscriptions", "color") gives
         * "subscriptions.color".
         */
        private static void addMapping(ImmutableMap.Builder<String, String> builder,
                                       String table, String column) {
            builder.put(column, table + "." + column);
        }
    }
}
