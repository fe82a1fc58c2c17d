/*
 * Holds a task's computed value or the RuntimeException that stopped it.
 */
package com.here.components.concurrent;

public class AsyncTaskResult<T> {

    public T result;

    public RuntimeException exception;

    public AsyncTaskResult() {
    }

    public AsyncTaskResult(T result) {
        this.result = result;
    }
}
