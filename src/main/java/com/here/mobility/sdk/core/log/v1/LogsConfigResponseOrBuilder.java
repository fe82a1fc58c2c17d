/*
 * Read-only accessors shared by LogsConfigResponse and its Builder, so callers can read the global
 * level and tag entries from either.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LogsConfigResponseOrBuilder extends MessageLiteOrBuilder {
    Level getGlobalLevelConfig();

    int getGlobalLevelConfigValue();

    TagLevelConfig getTagsLevelsConfig(int i);

    int getTagsLevelsConfigCount();

    List<TagLevelConfig> getTagsLevelsConfigList();
}
