/*
 * Builds one T lazily from the argument of the first with call, using double-checked locking on
 * the volatile field; later calls return that same object and ignore their argument.
 */
package com.here.app.wego

open class SingletonHolder<out T, in A>(private val constructor: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun with(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: constructor.invoke(arg).also {
                instance = it
            }
        }
}
