/*
 * Data of the map SDK's search stand-in: the small list of places that its requests search,
 * explore and reverse geocode (there is no search server). One place a line:
 * id|name|category|latitude|longitude|house number|street|postal code|city|country code|country|phone
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StandInPlaces {
    private static final String[] DATA = {
        "p1|Central Station|transport|52.5251|13.3694|1|Europaplatz|10557|Berlin|DEU|Germany|+49 30 0000001",
        "p2|Brandenburg Gate|sights-museums|52.5163|13.3777|1|Pariser Platz|10117|Berlin|DEU|Germany|",
        "p3|Museum Island Cafe|eat-drink|52.5194|13.3989|5|Bodestrasse|10178|Berlin|DEU|Germany|+49 30 0000003",
        "p4|Alexanderplatz Mall|shopping|52.5219|13.4132|9|Alexanderplatz|10178|Berlin|DEU|Germany|",
        "p5|Spree Hotel|accommodation|52.5200|13.4050|12|Spandauer Strasse|10178|Berlin|DEU|Germany|+49 30 0000005",
        "p6|Tiergarten Park|leisure-outdoor|52.5145|13.3501|1|Strasse des 17. Juni|10785|Berlin|DEU|Germany|",
        "p7|Hauptbahnhof Munich|transport|48.1402|11.5600|1|Bahnhofplatz|80335|Munich|DEU|Germany|",
        "p8|Marienplatz Bistro|eat-drink|48.1374|11.5755|8|Marienplatz|80331|Munich|DEU|Germany|+49 89 0000008",
        "p9|Gare du Nord|transport|48.8809|2.3553|18|Rue de Dunkerque|75010|Paris|FRA|France|",
        "p10|Louvre Museum|sights-museums|48.8606|2.3376|99|Rue de Rivoli|75001|Paris|FRA|France|",
        "p11|Cafe de la Seine|eat-drink|48.8566|2.3522|2|Quai de Gesvres|75004|Paris|FRA|France|+33 1 00000011",
        "p12|King's Cross Station|transport|51.5308|-0.1238|1|Euston Road|N1 9AL|London|GBR|United Kingdom|",
        "p13|Hyde Park|leisure-outdoor|51.5073|-0.1657|1|Serpentine Road|W2 2UH|London|GBR|United Kingdom|",
        "p14|Union Square Market|shopping|37.7880|-122.4075|333|Post Street|94108|San Francisco|USA|United States|",
        "p15|Golden Gate Park|leisure-outdoor|37.7694|-122.4862|501|Stanyan Street|94117|San Francisco|USA|United States|",
        "p16|Ferry Building Diner|eat-drink|37.7955|-122.3937|1|Ferry Building|94111|San Francisco|USA|United States|+1 415 0000016",
    };

    final String id;
    final String name;
    final String categoryId;
    final GeoCoordinate coordinate;
    final String houseNumber;
    final String street;
    final String postalCode;
    final String city;
    final String countryCode;
    final String countryName;
    final String phone;

    private StandInPlaces(String line) {
        String[] f = line.split("\\|", -1);
        id = f[0];
        name = f[1];
        categoryId = f[2];
        coordinate = new GeoCoordinate(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
        houseNumber = f[5];
        street = f[6];
        postalCode = f[7];
        city = f[8];
        countryCode = f[9];
        countryName = f[10];
        phone = f[11];
    }

    static List<StandInPlaces> all() {
        List<StandInPlaces> places = new ArrayList<>();
        for (String line : DATA) {
            places.add(new StandInPlaces(line));
        }
        return places;
    }

    static StandInPlaces byId(String id) {
        for (StandInPlaces place : all()) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    /** The place nearest to the coordinate. */
    static StandInPlaces nearest(GeoCoordinate coordinate) {
        StandInPlaces nearest = null;
        for (StandInPlaces place : all()) {
            if (nearest == null || place.coordinate.distanceTo(coordinate) < nearest.coordinate.distanceTo(coordinate)) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** Whether every word of the query occurs in the name, category, street or city. */
    boolean matches(String query) {
        String text = (name + " " + categoryId + " " + street + " " + city).toLowerCase(Locale.ROOT);
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return words.length > 0 && !words[0].isEmpty();
    }

    String vicinity() {
        return street + " " + houseNumber + ", " + city;
    }

    Address address() {
        return new Address().setHouseNumber(houseNumber).setStreet(street).setPostalCode(postalCode).setCity(city)
                .setCountryCode(countryCode).setCountryName(countryName)
                .setText(street + " " + houseNumber + "\n" + postalCode + " " + city + "\n" + countryName);
    }
}
