/*
 * Empty package-private type that RenderBackend.getImpl returns; it declares no methods.
 */
package com.here.sdk.mapview;

interface RenderBackendInternal {
}
