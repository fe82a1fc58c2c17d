package com.here.live.core.enabler.rule;

/**
 * A value handed to {@link Rule#matches(com.here.live.core.data.Item, RuleArgument[])}, such as the
 * items already shown that NoDuplicatesRule compares against.
 */
public class RuleArgument<T> {
    public final T value;

    public RuleArgument(T value) {
        this.value = value;
    }
}
