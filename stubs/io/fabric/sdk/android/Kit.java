// Stand-in for a Fabric kit (see Fabric here).
package io.fabric.sdk.android;

public abstract class Kit {
}
