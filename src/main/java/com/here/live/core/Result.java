/*
 * Carries a status code, a typed payload and an etag string in final fields.
 */
package com.here.live.core;

public class Result<T> {
  public final int statusCode;
  public final T result;
  public final String etag;

  public Result(int statusCode, T result, String etag) {
    this.statusCode = statusCode;
    this.result = result;
    this.etag = etag;
  }
}
