package com.here.components.sap;

/**
 * Interface for providing the tos status upon a Version command.
 */
public interface TosAcceptanceStatusProvider {

    /**
     * Interface for determining if the terms of services for now have beend accepted.
     */
    boolean getTosAccepted();
}
