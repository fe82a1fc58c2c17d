// Stand-in for the Flutter engine's io.flutter.plugin.common.PluginRegistry: the listener the host
// activity hands its activity results to.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
