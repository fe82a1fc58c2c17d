package com.here.mobility.sdk.core.log.v1;

import d.g.e.W;
import d.g.e.m;

/**
 * Implemented by both TagLevelConfig and its Builder, so read-only code can accept either.
 */
public interface TagLevelConfigOrBuilder extends
        W {

    int getLevelValue();

    Level getLevel();

    java.lang.String getTag();

    m
    getTagBytes();
}
