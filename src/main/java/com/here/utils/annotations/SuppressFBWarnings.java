package com.here.utils.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells FindBugs to suppress the named warnings on the annotated element.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SuppressFBWarnings {
    /** The FindBugs bug patterns to suppress. */
    String[] value() default {};

    /** Why the warnings are suppressed. */
    String justification() default "";
}
