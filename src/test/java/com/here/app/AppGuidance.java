package com.here.app;

import com.here.components.navigation.ShadowGlobalNavigationLicense;
import org.robolectric.annotation.Config;

/**
 * The try of guidance (README): the try behind the licence check ({@link AppTry}), where the
 * navigation licence is global as well (test scope only), screenshots in target/guidance.
 */
@Config(shadows = ShadowGlobalNavigationLicense.class)
public class AppGuidance extends AppTry {
}
