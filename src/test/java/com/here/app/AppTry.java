package com.here.app;

import com.nokia.maps.ShadowGrantedFeatureCheck;
import org.robolectric.annotation.Config;

/**
 * The try behind the licence check (README): the same start as {@link AppStart}, with its steps,
 * printed screens and screenshots, where the SDK's feature check grants (test scope only).
 */
@Config(shadows = ShadowGrantedFeatureCheck.class)
public class AppTry extends AppStart {
}
