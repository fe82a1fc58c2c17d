package com.here.components.transit;

import com.here.android.mpa.common.Identifier;
import com.here.android.mpa.mapping.TransitDatabase;

/**
 * Transit line data from the offline map: the answer comes through the listener, the returned
 * database is the one to cancel.
 */
public interface OfflineTransitStationProvider {

    TransitDatabase getOfflineTransitLineInfo(Identifier lineId,
                                              TransitDatabase.OnGetTransitInfoListener listener);
}
