/*
 * Reports whether the terms of service were accepted by reading TosAccepted from the app's
 * persistent value group on every call.
 */
package com.here.app.companion;

import com.here.app.AppPersistentValueGroup;
import com.here.components.sap.TosAcceptanceStatusProvider;

public class HereTosAcceptanceStatusProvider implements TosAcceptanceStatusProvider {

    public HereTosAcceptanceStatusProvider() {
    }

    @Override
    public boolean getTosAccepted() {
        return AppPersistentValueGroup.getInstance().TosAccepted.get();
    }
}
