// Stand-in for the Appboy SDK's endpoint provider (see Appboy here).
package com.appboy;

import android.net.Uri;

public interface IAppboyEndpointProvider {
    Uri getApiEndpoint(Uri apiEndpoint);
}
