package com.here.components.data;

/**
 * The map perspective that the perspective toggle shows: flat (2D) or tilted (3D).
 */
public enum PerspectiveMode {
    IS_2D,
    IS_3D
}
