/*
 * Three levels of lane recommendation, from not recommended to highly recommended.
 */
package com.here.app.wego.auto.feature.navigation.data

enum class LaneRecommendationState {
    NOT_RECOMMENDED,
    RECOMMENDED,
    HIGHLY_RECOMMENDED
}
