package com.here.routeplanner;

/**
 * Only these two states exist, so a switch over them covers every case.
 */
public enum SimulationMode {
        /** Simulation is running */
        SIMULATION_ON,
        /** Simulation is not running */
        SIMULATION_OFF,
    }
