/*
 * Constants for a Mode's extra data: the "operators" key and fixed lists of taxi and car-share
 * operator ids.
 */
package com.here.components.restclient.common.model.input;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ModeAdditionalData {

    public static class Keys {
        public static final String OPERATORS = "operators";
    }

    /**
     * The list is wrapped as unmodifiable, so add, remove or set on it throws
     * UnsupportedOperationException.
     */
    public final static List<String> TAXI_OPERATORS = Collections.unmodifiableList(
            Arrays.asList("local_taxi", "taxi_eu", "lyft", "gett", "ecab", "addisonlee", "cabify", "blablacar"));

    public final static List<String> CAR_SHARE_OPERATORS = Collections.unmodifiableList(
            Arrays.asList("car2go", "zipcar", "avancar", "easycar"));

}
