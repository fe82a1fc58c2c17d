package com.here.components.animation;

public class InterpolationUtils {
    public static double accelerateDecelerate(final double input) {
        // cos((x + 1) * PI) / 2 + 0.5 gives an "s" style curve from 0 to 1.
        // / 2 as cos has an amplitude of 2 (from -1 to 1)
        // + 0.5 as the graph of cos is around 0 and not 0.5
        return Math.cos((1 + input) * Math.PI) / 2d + 0.5d;
    }

    /**
     * Quadratic ease-out with slope 2 at 0 and slope 0 at 1; an input of 0.5 maps to 0.75.
     */
    public static double decelerate(final double input) {
        final double reversedInput = 1.0 - input;

        return 1.0 - (reversedInput * reversedInput);
    }
}
