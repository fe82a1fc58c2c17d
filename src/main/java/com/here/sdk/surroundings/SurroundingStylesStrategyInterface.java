package com.here.sdk.surroundings;

import java.util.Map;

/**
 * @brief SurroundingStylesStrategyInterface defines set target style strategy.
 */
public interface SurroundingStylesStrategyInterface {
    /**
     * @brief Applies style based on the object disposition.
     * @param disposition Target object disposition.
     * @return The style for the object disposition.
     */
    SurroundingObjectStyle applyStyle(SurroundingObjectDisposition disposition);

    /**
     * @brief Sets action styles.
     * @param styles Map of action styles where key is an action and value is a style.
     */
    void setActionStyles(Map<String, SurroundingObjectStyle> styles);

    /**
     * @brief Sets default styles based on SurroundingObjectType.
     * @param defaultStyles Map of default styles where key is object type and value is a style.
     */
    void setDefaultStyles(Map<SurroundingObjectType, SurroundingObjectStyle> defaultStyles);
}
