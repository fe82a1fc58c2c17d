/*
 * Names the two zoom directions as singletons whose toString gives a fixed text label.
 */
package com.here.app.wego.auto.plugin

sealed class ZoomDirection {
    object ZoomIn : ZoomDirection() {
        override fun toString(): String = "zoomIn"
    }

    object ZoomOut : ZoomDirection() {
        override fun toString(): String = "zoomOut"
    }
}
