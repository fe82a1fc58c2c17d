package com.here.android.mpa.venuemaps;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class reads an indoor map in Here JSON into memory and builds the Venue which
 * represents the map data contained in memory.
 * 
 * Construction is not needed because all methods and variables in the class are static.
 */

class BuildingModelJSONReaderWriter {
    /**
     * All members are static, and each reader removes a key from the input JSON once it is
     * consumed, so the caller's JSON objects are changed.
     */
    private final static String TAG = BuildingModelJSONReaderWriter.class.getSimpleName();

    /**
     * Returns null for null input. Missing placeId, website, phoneNumber and email become empty
     * strings, not null.
     */
    private static Content buildContent(JSONObject contentJSON, PlaceArea placeArea)
            throws JSONException {
        if (contentJSON == null)
            return null;

        Content content = new Content();

        // placeId should be optional. If present, kept as a string. Remove from extras.
        content.setPlaceId(contentJSON.optString("placeId", ""));
        contentJSON.remove("placeId");

        // Names are a LocalizedText.
        JSONObject nameJSON = contentJSON.optJSONObject("names");
        // When defaultName is present, only its single language and name pair is kept, and an
        // empty language or name adds nothing. Otherwise names is read as a map from language to
        // text.
        if (nameJSON != null) {
            JSONObject defaultName = nameJSON.optJSONObject("defaultName");
            if (defaultName != null) {
                String language = defaultName.optString("language", "");
                if (language != null && !language.isEmpty()) {
                    String name = defaultName.optString("name");
                    if (name != null && !name.isEmpty())
                        content.getLocalizedName().add(language, name);
                }
            }
            else {
                readLocalizedText(contentJSON.getJSONObject("names"), content.getLocalizedName());
            }
            contentJSON.remove("names");
        }

        // Category
        if (contentJSON.has("category")) {
            // If category is present it must be an object, or getJSONObject throws. A missing id
            // or nt becomes an empty string.
            JSONObject categoryJSON = contentJSON.getJSONObject("category");
            String id = categoryJSON.optString("id", "");
            String nt = categoryJSON.optString("nt", "");
            content.setCategory(id, nt);
            contentJSON.remove("id");
            contentJSON.remove("nt");
            contentJSON.remove("category");
        }

        // Addresses
        if (contentJSON.has("addresses")) {
            JSONObject addressesJSON = contentJSON.getJSONObject("addresses");
            // Each key is a language code whose object holds optional address parts, and parts
            // that are absent are simply not added.
            Iterator<String> langIter = addressesJSON.keys();
            while (langIter.hasNext()) {
                String lang = langIter.next();
                JSONObject langAddressJSON = addressesJSON.getJSONObject(lang);
                if (langAddressJSON.has("country")) {
                    content.getCountryNames().add(lang, langAddressJSON.getString("country"));
                }
                if (langAddressJSON.has("countryCode")) {
                    content.getCountryCodes().add(lang, langAddressJSON.getString("countryCode"));
                }
                if (langAddressJSON.has("state")) {
                    content.getStateNames().add(lang, langAddressJSON.getString("state"));
                }
                if (langAddressJSON.has("county")) {
                    content.getCountyNames().add(lang, langAddressJSON.getString("county"));
                }
                if (langAddressJSON.has("city")) {
                    content.getCityNames().add(lang, langAddressJSON.getString("city"));
                }
                if (langAddressJSON.has("district")) {
                    content.getDistrictNames().add(lang, langAddressJSON.getString("district"));
                }
                if (langAddressJSON.has("houseNumber")) {
                    content.getHouseNumbers().add(lang, langAddressJSON.getString("houseNumber"));
                }
                if (langAddressJSON.has("postalCode")) {
                    content.getPostalCodes().add(lang, langAddressJSON.getString("postalCode"));
                }
                if (langAddressJSON.has("streetName")) {
                    content.getStreetNames().add(lang, langAddressJSON.getString("streetName"));
                }
            }
            contentJSON.remove("addresses");
        }

        // accessorRefs (optional)
        if (contentJSON.has("accessorRefs")) {
            // for now, don't do anything
        }

        // mediaRef (optional)
        if (contentJSON.has("mediaRef")) {
            // for now, don't do anything
        }

        // spaces (optional)
        if (contentJSON.has("spaces")) {
            // for now, don't do anything
        }

        // website (string)
        content.setWebsite(contentJSON.optString("website", ""));
        contentJSON.remove("website");

        // phoneNumber (string)
        content.setPhoneNumber(null, null, contentJSON.optString("phoneNumber", ""));
        // Only the bare number is stored; country and area codes stay null, so getPhoneNumber
        // returns just this string.
        contentJSON.remove("phoneNumber");

        // email (string)
        content.setEmail(contentJSON.optString("email", ""));
        contentJSON.remove("email");

        // searchTags
        if (contentJSON.has("searchTags")) {
            // for now, don't do anything
        }

        // openingTimes
        if (contentJSON.has("openingTimes")) {
            // for now, don't do anything
        }

        // type
        if (contentJSON.has("type")) {
            // for now, don't do anything
        }

        // polygon
        if (contentJSON.has("polygon")) {
            // for now, don't do anything
        }

        // Every Content has one or more PlaceAreas associated with it.
        content.addPlaceArea(placeArea, false);

        // We are done. (We have removed fields we read out of Content JSON.)

        return content;
    }

    /**
     * Null entries are skipped, so a level's position in the result can be lower than its index in
     * the JSON array. Every level needs an outerAreas array, or getJSONArray throws.
     */
    private static List<Level> buildLevels(JSONArray levelsJSON, Venue venue) throws JSONException {
        ArrayList<Level> levels = new ArrayList<Level>();
        for (int li = 0; li < levelsJSON.length(); li++) {
            if (levelsJSON.isNull(li))
                continue;
            JSONObject levelJSON = levelsJSON.getJSONObject(li);
            Level level = new Level(); 
            level.setVenue(venue); 
            // tiles (optional)
            if (levelJSON.has("tiles")) {
                JSONArray tiles = levelJSON.getJSONArray("tiles");
                // Tile pairs go into a set with content equality, so a repeated [x, y] pair is
                // kept once.
                Set<List<Integer>> tileIndexes = readIntPairSet(tiles);
                level.setTileIndexes(tileIndexes);
                levelJSON.remove("tiles");
            }
            // backgroundImage (not used)
            if (levelJSON.has("backgroundImage"))
                levelJSON.remove("backgroundImage");
            // outerAreas (needed)
            JSONArray outerAreasJSON = levelJSON.getJSONArray("outerAreas");
            buildOuterAreas(outerAreasJSON, level);
            levelJSON.remove("outerAreas");
            // Level done
            levels.add(level);
        } 
        return levels;
    }
    
    /**
     * Callers remove every known key first, so this collects only the leftover keys as plain
     * string attributes.
     */
    private static Map<String, String> readStringMap(JSONObject jsonAccessor) throws JSONException {
        Map<String, String> accessorProperties = new HashMap<String, String>(jsonAccessor.length());
        Iterator<String> keysIter = jsonAccessor.keys();
        while(keysIter.hasNext()) {
            String key = keysIter.next();
            String value = jsonAccessor.getString(key);
            accessorProperties.put(key, value);
        }
        return accessorProperties;
    }

    /**
     * Each entry must be an array of at least two ints. Extra elements are ignored, and a null or
     * shorter entry throws JSONException.
     */
    private static Set<List<Integer>> readIntPairSet(JSONArray tilesJSON) throws JSONException {
        Set<List<Integer>> indexes = new HashSet<List<Integer>>();
        for (int ti = 0; ti < tilesJSON.length(); ti++) {
            List<Integer> tile = new ArrayList<Integer>();

            // get two values for each tile
            JSONArray tilePairJSON = tilesJSON.getJSONArray(ti);
            tile.add(Integer.valueOf(tilePairJSON.getInt(0)));
            tile.add(Integer.valueOf(tilePairJSON.getInt(1)));
            indexes.add(tile);
        }
        return indexes;
    }

    private static void buildOuterAreas(JSONArray outerAreasJSON, Level level) throws JSONException {
        for (int oi = 0; oi < outerAreasJSON.length(); oi++) {
            if (outerAreasJSON.isNull(oi))
                continue;
            JSONObject outerAreaJSON = outerAreasJSON.getJSONObject(oi);
            OuterArea outerArea = new OuterArea();
            // gml:id -- the Label
            outerArea.setLabel(outerAreaJSON.optString("gml:id", null));
            outerAreaJSON.remove("gml:id");
            // polygon series of String pairs (lat, lon) --> JSONArray of double arrays
            // [[5.33895e1, 9.76359e0], [5.33898e1, 9.76345e0], [5.33895e1, 9.76333e0],
            // [5.33893e1, 9.76343e0]]
            outerArea.setCoordinates(readPolygon(outerAreaJSON.getJSONArray("polygon")));
            outerAreaJSON.remove("polygon");
            // names (optional) -- "names" -> JSONObject with keys language and values String
            // { "ENG": "Terminal 1", "GER": "Terminal 1"}
            readLocalizedText(outerAreaJSON.optJSONObject("names"), outerArea.getLocalizedName());
            outerAreaJSON.remove("names");
            // accessorRefs (optional) -- ignored
            outerAreaJSON.remove("accessorRefs");
            // mediaRefs (optional) -- MAY CONTAIN MULTIPLE IMAGES
            outerArea.setImages(buildImageReferences(outerAreaJSON.optJSONArray("mediaRefs")));
            outerAreaJSON.remove("mediaRefs");
            // Spaces contained in this OuterAreas (optional)
            if (outerAreaJSON.has("spaces")) {
                JSONArray spacesJSON = outerAreaJSON.getJSONArray("spaces");
                ArrayList<Space> spaces = new ArrayList<Space>();
                for (int si = 0; si < spacesJSON.length(); si++) {
                    if (spacesJSON.isNull(si))
                        continue;
                    JSONObject spaceJSON = spacesJSON.getJSONObject(si);
                    Space space = new Space(level);
                    // gml:id (optional) -- the Label
                    space.setName(spaceJSON.optString("gml:id", null));
                    spaceJSON.remove("gml:id");
                    // names (optional)
                    readLocalizedText(spaceJSON.optJSONObject("names"), space.getLocalizedName());
                    spaceJSON.remove("names");
                    // polygon series of String pairs (lat, lon) --> JSONArray of double arrays
                    space.setCoordinates(readPolygon(spaceJSON.getJSONArray("polygon")));
                    spaceJSON.remove("polygon");
                    // accessorRefs (optional) -- ignored
                    spaceJSON.remove("accessorRefs");
                    // mediaRefs (optional) -- MAY CONTAIN MULTIPLE IMAGES
                    space.setImages(buildImageReferences(spaceJSON.optJSONArray("mediaRefs")));
                    spaceJSON.remove("mediaRefs");
                    // isClosed (optional)
                    space.setVisible(!spaceJSON.optBoolean("isClosed"));
                    spaceJSON.remove("isClosed");
                    // content (optional) -- VERY complex structure -- see details in class Content
                    space.setContent(buildContent(spaceJSON.optJSONObject("content"), space));
                    spaceJSON.remove("content");
                    
                    // Must stay after all the removes above; otherwise consumed keys such as
                    // polygon or content would also show up as attributes.
                    space.attributes = readStringMap(spaceJSON);
                    spaces.add(space);
                } 
                outerArea.setSpaces(spaces);
                // Done with spaces
                outerAreaJSON.remove("spaces");
            } 
            // Done with OuterAreas
            level.addOuterArea(outerArea);
        } 
    }

    /**
     * A null object adds nothing, so optional names need no check at the call site.
     */
    private static void readLocalizedText(JSONObject json, LocalizedText localizedText)
            throws JSONException {
        // if keys are present, the associated values become attribute values
        // { "ENG": "Terminal 1", "GER": "Terminal 1"}
        if (json != null) {
            Iterator<String> langIter = json.keys();
            while (langIter.hasNext()) {
                String lang = langIter.next();
                String text = json.getString(lang);
                localizedText.add(lang, text);
            }
        }
    }

    /**
     * Never returns null; absent or all-null mediaRefs give an empty list. Every entry needs
     * center with lat and lon as numeric strings, or parsing throws.
     */
    private static List<ImageReference> buildImageReferences(JSONArray refsJSON)
            throws JSONException {
        ArrayList<ImageReference> result = new ArrayList<ImageReference>();
        if (refsJSON != null) {
            for (int ri = 0; ri < refsJSON.length(); ri++) {
                if (refsJSON.isNull(ri))
                    continue;
                JSONObject refJSON = refsJSON.getJSONObject(ri);
                ImageReference ref = new ImageReference();
                ref.id = refJSON.optString("id", null);
                JSONObject centerJSON = refJSON.getJSONObject("center");
                double lat = Double.parseDouble(centerJSON.getString("lat"));
                double lon = Double.parseDouble(centerJSON.getString("lon"));
                ref.center = new GeoCoordinate(lat, lon);
                JSONArray iconArrayJSON = refJSON.optJSONArray("iconArray");
                if (iconArrayJSON == null) {
                    // Image is valid for all zoom levels from minZoomLevel to maxZoomLevel
                    // (17 and 20 if not given).
                    String imageSrc = refJSON.getString("imageSrc");
                    // For example, with minZoomLevel 18 and the default 20, urls are stored at 18
                    // and 20, and a lookup at 19 returns the url stored at 18.
                    int minZoomLevel = refJSON.optInt("minZoomLevel", 17);
                    int maxZoomLevel = refJSON.optInt("maxZoomLevel", 20);
                    // The url at minZoomLevel also serves every zoom level up to maxZoomLevel,
                    // since lookups take the most detailed url at or below the requested level.
                    if (minZoomLevel <= maxZoomLevel) {
                        // If minZoomLevel is greater than maxZoomLevel, nothing is stored, the max
                        // zoom level stays Integer.MIN_VALUE, and defaultIconUrl below ends up
                        // null.
                        ref.setUrlForZoomLevel(minZoomLevel, imageSrc);
                        ref.setUrlForZoomLevel(maxZoomLevel, imageSrc);
                    }
                }
                else {
                    // Image is valid for a set of specified zoom levels, and not for others.
                    ref.setIconUrls(readIconArray(iconArrayJSON));
                }
                // The default icon is the url at the highest zoom level that has one.
                ref.defaultIconUrl = ref.getUrlAtZoomLevel(ref.getMaxZoomLevel());
                result.add(ref);
            }
        }
        return result;
    }

    /**
     * Returns null, not an empty set, when connectors are absent or empty. Each destination id
     * must already be in the venue's node map, or the Connector constructor throws
     * NullPointerException.
     */
    private static Set<Connector> buildConnectors(JSONArray connectorsJSON, Venue venue)
            throws JSONException {
        if (connectorsJSON == null || connectorsJSON.length() == 0)
            return null;
        Map<String, Connector.Node> nodes = venue.getNodes();
        // Connector equality ignores endpoint order, so A to B and B to A with the same class are
        // kept once.
        Set<Connector> connectors = new HashSet<Connector>(connectorsJSON.length());
        for (int ci = 0; ci < connectorsJSON.length(); ci++) {
            if (connectorsJSON.isNull(ci))
                continue;
            JSONObject connectorJSON = connectorsJSON.getJSONObject(ci);
            String connectorClass = connectorJSON.getString("connectorClass");
            String destination1 = connectorJSON.getString("destination1");
            String destination2 = connectorJSON.getString("destination2");
            Connector.Node node1 = nodes.get(destination1);
            Connector.Node node2 = nodes.get(destination2);
            Connector connector = new Connector(connectorClass, node1, node2);
            connectors.add(connector);
        }
        return connectors;
    }

    /*
     * Parse iconArray JSON into iconZoomToUrl map
     */
    public static HashMap<Integer, String> readIconArray(JSONArray iconArrayJSON)
            throws JSONException {
        // A repeated zoomLevel overwrites the earlier url.
        HashMap<Integer, String> result = new HashMap<Integer, String>();
        for (int imi = 0; imi < iconArrayJSON.length(); imi++) {
            if (iconArrayJSON.isNull(imi))
                continue;
            JSONObject iconJSON = iconArrayJSON.getJSONObject(imi);
            int zoomLevel = iconJSON.getInt("zoomLevel");
            String url = iconJSON.getString("url");
            result.put(zoomLevel, url);
        }
        return result;
    }

    /*
     * Convert JSONArray of coordinates into polygon coordinate List
     */
    public static List<GeoCoordinate> readPolygon(JSONArray polygonJSON) throws JSONException {
        // Each point is read as [lat, lon], and elements after the second are ignored. An empty
        // array gives an empty list, and no check is made that the ring is closed.
        ArrayList<GeoCoordinate> result = new ArrayList<GeoCoordinate>();
        for (int gi = 0; gi < polygonJSON.length(); gi++) {
            JSONArray coordJSON = polygonJSON.getJSONArray(gi);
            GeoCoordinate coord = new GeoCoordinate(coordJSON.getDouble(0), coordJSON.getDouble(1));
            result.add(coord);
        }
        return result;
    }
    
    /**
     * An empty string throws RuntimeException rather than JSONException.
     */
    public static Venue readVenue(String content) throws JSONException {
    	if(content.isEmpty())
    		throw new RuntimeException("No data.");

        JSONObject dataJSON = new JSONObject(content);
        
        return readVenue(dataJSON);
    }

    public static Venue readVenue(JSONObject dataJSON) throws JSONException {
        Venue venue = new Venue();
        // Taken from the full input before any key is removed, so moving this line below the
        // removes would change the stored version.
        String version = dataJSON.toString();
        venue.setVersion(version);
        
        // title
        String title = dataJSON.optString("gml:id", null);
        venue.setTitle(title);
        dataJSON.remove("gml:id");
        
        // content
        JSONObject contentJSON = dataJSON.optJSONObject("content");
        // The venue itself is the PlaceArea that owns the top-level content.
        Content content = buildContent(contentJSON, venue); 
        venue.setContent(content);
        dataJSON.remove("content");
        
        // accessors
        JSONArray accessorsJSON = dataJSON.optJSONArray("accessors");
        Map<String, Accessor> accessors = new HashMap<String, Accessor>();
        if(accessorsJSON!=null) {
	        for(int i=0; i<accessorsJSON.length(); ++i) {
	        	if(accessorsJSON.isNull(i))
	        		continue;
	        	JSONObject accessorJSON = accessorsJSON.getJSONObject(i);
	        	// Every accessor needs gml:id, or getString throws. With duplicate ids, the last
	        	// one wins.
	        	String ref = accessorJSON.getString("gml:id");
	        	Accessor accessor = new Accessor(ref);
	        	accessors.put(ref, accessor);
	        }
        }
        venue.setAccessors(accessors);
        dataJSON.remove("accessors");
        
        // Build all levels
        List<Level> levels = buildLevels(dataJSON.getJSONArray("levels"), venue);
        venue.setLevels(levels);
        dataJSON.remove("levels");

        // Build all connectors (optional)
        Set<Connector> connectors = buildConnectors(dataJSON.optJSONArray("connectors"), venue);
        // Levels are built before this call, so connectors are built against a venue that already
        // has its levels.
        venue.setConnectors(connectors);
        dataJSON.remove("connectors");

        // Set groundLevel
        venue.setGroundLevel(dataJSON.getInt("groundLevel"));
        // groundLevel is required; getInt above throws JSONException when it is missing.
        dataJSON.remove("groundLevel");

        String ownerId = dataJSON.optString("ownerID", null);
        venue.setOwnerId(ownerId);
        dataJSON.remove("ownerID");

        // We now have a complete Venue. Return it.
        return venue;
    }
}
