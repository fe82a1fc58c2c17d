package com.here.components.restclient.executor;

/**
 * ApiMethod variant that carries a typed input value for subclasses to read when they build their
 * call.
 */
public abstract class ApiMethodWithInput<T, S> extends ApiMethod<T> {

    public S m_input;

    public S getInput() {
        return m_input;
    }

    public void setInput(S input) {
        m_input = input;
    }
}
