package com.here.mobility.sdk.common.util;

public class Functions {

  public interface Supplier<Output> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    Output get();
  }

  public interface Function<Input, Output> {

    Output apply(Input t);
  }

  public interface Consumer<Input> {

    void accept(Input t);
  }

  /**
   * Represents a function that accepts two arguments and produces a result.
   */
  public interface BiFunction<Input1, Input2, Output> {

    /**
     * Applies this function to the given arguments.
     *
     * @param in1 the first function argument
     * @param in2 the second function argument
     * @return the function result
     */
    Output apply(Input1 in1, Input2 in2);
  }

  /**
   * Like Function, but apply may throw the checked exception E, and callers such as
   * mapWithException pass it on.
   */
  public interface FunctionThrows<Input, Output, E extends Exception> {

    Output apply(Input t) throws E;
  }

}
