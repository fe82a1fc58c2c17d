/*
 * Adds one mutable input object of type S that a subclass can read when it builds its call.
 */
package com.here.components.publictransit.executor;

public abstract class ApiMethodWithInput<T, S> extends ApiMethod<T> {

    private S m_input;

    public void setInput(S input) {
        m_input = input;
    }

    public S getInput() {
        return m_input;
    }
}
