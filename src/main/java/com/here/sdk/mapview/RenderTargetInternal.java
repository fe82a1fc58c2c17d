package com.here.sdk.mapview;

/**
 * Empty package-private type that RenderTarget.getImpl returns; it declares no methods.
 */
interface RenderTargetInternal {
}
