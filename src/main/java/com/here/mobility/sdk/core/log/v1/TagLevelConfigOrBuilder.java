/*
 * Read accessors shared by TagLevelConfig and its Builder: the level as an enum or a raw int, the
 * tag as a String or UTF-8 bytes.
 */
package com.here.mobility.sdk.core.log.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface TagLevelConfigOrBuilder extends
        MessageLiteOrBuilder {

    int getLevelValue();

    Level getLevel();

    java.lang.String getTag();

    ByteString
    getTagBytes();
}
