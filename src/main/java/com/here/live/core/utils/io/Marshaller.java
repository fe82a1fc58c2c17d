package com.here.live.core.utils.io;

/**
 * Interface for objects which know how to transform an object to one byte array, and back.
 *
 * @param <T> type of DTO argument.
 */
interface Marshaller<T> {
    /**
     * Transform object to byte array.
     */
    byte[] marshall(T object);

    /**
     * Transform byte array back to initial object.
     */
    T unmarshall(byte[] bytes);
}
