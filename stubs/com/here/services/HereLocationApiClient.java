// Stand-in for the positioning services library's com.here.services.HereLocationApiClient (outside
// code that can't be had): the connection to the device's positioning services and the APIs it
// is built with. No positioning services run here.
package com.here.services;

import java.util.ArrayList;
import java.util.List;

public class HereLocationApiClient {
    /** An API of the positioning services that a client can be built with. */
    public static final class Api {
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }
    }
}
