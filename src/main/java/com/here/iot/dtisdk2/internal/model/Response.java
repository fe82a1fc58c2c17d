package com.here.iot.dtisdk2.internal.model;

import java.util.concurrent.Future;

/**
 * Represents the response of a {@link Request}. It extends the {@link Future Future<V>} interface
 * and adds functionality, such as setting and getting a tag and setting callbacks of type
 * {@link RequestCallback<V>}.
 *
 */
public interface Response<V> extends Future<V> {
  /**
   * Add optional data to a response, which can later be retrieved by {@link #getTag()}
   */
  void setTag(Object object);

  /**
   * Fetch optional data from a response, which was previously added via {@link #setTag(Object)}
   */
  Object getTag();
  /**
   * Register {@link RequestCallback<V>} that this {@link Response<V>} will update about its status.
   * Multiple {@link RequestCallback<V>} can be registered.
   */
  void addCallback(RequestCallback<V> requestCallback);

  /**
   * Remove a {@link RequestCallback<V>} from the list of registered callbacks.
   */
  void removeCallback(RequestCallback<V> requestCallback);
}
