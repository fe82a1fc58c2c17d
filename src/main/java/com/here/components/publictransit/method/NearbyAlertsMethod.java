/*
 * Creates the nearby alerts request. NearbyAlertsInterface comes from the shared ServiceCache, and
 * alerts receives center, lines, max, modes, validOn and filter from the input, giving an
 * unexecuted Retrofit Call.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.NearbyAlertsInput;
import com.here.components.publictransit.interfaces.NearbyAlertsInterface;
import com.here.components.publictransit.model.response.NearbyAlertsResponse;

import retrofit2.Call;

public class NearbyAlertsMethod
        extends ApiMethodWithInput<NearbyAlertsResponse, NearbyAlertsInput>  {

    @Override
    protected Call<NearbyAlertsResponse> createCall(ServiceCache cache) {
        NearbyAlertsInterface alertsService = cache
                .getService(NearbyAlertsInterface.class);
        // The six values are positional and must stay in the order of alerts' parameters; the
        // Call's type matches the first generic argument of the class.
        return alertsService
                .alerts(
                        getInput().getCenter(),
                        getInput().getLines(),
                        getInput().getMax(),
                        getInput().getModes(),
                        getInput().getValidOn(),
                        getInput().getFilter()
                );
    }
}
