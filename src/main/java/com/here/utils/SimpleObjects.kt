package com.here.utils

import java.util.Arrays

/**
 * This is a small library that facilitates the use of Object standard methods.
 */
object SimpleObjects {

    /**
     * Determine if two objects are equal.
     *
     * Checks for reference equality to null, then defers to the first object's
     * equals method.
     *
     * @param a the first object.  May be null.
     * @param b the second object.  May be null.
     * @return true if both objects are null or a.equals(b) is true, false otherwise.
     */
    @JvmStatic
    fun isEquals(a: Any?, b: Any?): Boolean {
        // Kotlin == is null-safe. Two nulls are equal, a null and a non-null are not, and
        // otherwise a.equals(b) decides.
        return a == b
    }

    /**
     * Calculate the simple name of the given class.
     *
     * @param clazz the class for which the simple name will be returned.
     * @return the simple name.  if the class is a nested class the name is not namespaced.  Some java compilers use
     * the character '$' in the class names.
     */
    @JvmStatic
    fun simpleName(clazz: Class<*>): String {
        var className = clazz.name

        // Removes the digits of numbered segments such as "$1" while keeping the '$'.
        className = Regex("\\$[0-9]+").replace(className, "\\$")

        // Nested class names are cut after the last '$' and others after the last '.'.
        // "a.b.Outer$Inner" gives "Inner", and "a.b.Foo" gives "Foo".
        var i = className.lastIndexOf('$')
        if (i == -1) i = className.lastIndexOf('.')

        return className.substring(i + 1)
    }

    /**
     * Acquire a [ToStringHelper] for the target object.
     *
     * @param self the target object.
     * @return a ToStringHelper.
     */
    @JvmStatic
    fun toStringHelper(self: Any): ToStringHelper {
        val simpleName = simpleName(self.javaClass)
        return ToStringHelper(simpleName)
    }

    /**
     * Analog of [.hashCode] method that can be called with any number of parameters.
     * @param objects arguments for which Hash Code should be calculated
     *
     * @return Hash Code for the arguments passed as a parameter.
     */
    @JvmStatic
    fun hashCode(vararg objects: Any): Int {
        // The hash depends on argument order, and calling with no arguments gives 1.
        return Arrays.hashCode(objects)
    }
}
