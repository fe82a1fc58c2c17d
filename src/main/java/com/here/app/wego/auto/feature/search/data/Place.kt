/*
 * Holds a place's details and builds them from an untyped map sent from the platform side.
 * Address, name, coordinates and placeId are required strings, and the other fields may be null.
 */
package com.here.app.wego.auto.feature.search.data

/**
 * The defaults apply only to direct construction. from() passes null for any absent optional key,
 * so a map without "rating" gives rating null, not 0.0.
 */
data class Place(
    val address: String = "",
    val name: String = "",
    val coordinates: String = "",
    val placeId: String = "",
    val rating: Double? = 0.0,
    val numberOfReviews: Int? = 0,
    val openHours: String? = "",
    val isOpen: Boolean? = false,
    val phoneNumber: String? = "",
    val categories: String? = "",
    val categoryIconId: String? = "",
    val imageUrl: String? = "",
    val aliasPlace: String? = "",
) {
    companion object {
        /**
         * The four required fields and categoryIconId are read with getValue, which throws
         * NoSuchElementException for a missing key. categoryIconId must exist as a key even though
         * its cast allows null. A value of the wrong type makes its cast throw ClassCastException.
         */
        fun from(map: Map<String, Any>): Place {
            return Place(
                address = (map.getValue("address") as String),
                name = (map.getValue("name") as String),
                coordinates = (map.getValue("coordinates") as String),
                placeId = (map.getValue("placeId") as String),
                rating = (map["rating"] as Double?),
                numberOfReviews = (map["numberOfReviews"] as Int?),
                openHours = (map["openHours"] as String?),
                isOpen = (map["isOpen"] as Boolean?),
                phoneNumber = (map["phoneNumber"] as String?),
                categories = (map["categories"] as String?),
                categoryIconId = (map.getValue("categoryIconId") as String?),
                imageUrl = (map["imageUrl"] as String?),
                aliasPlace = (map["aliasPlace"] as String?),
            )
        }
    }
}
