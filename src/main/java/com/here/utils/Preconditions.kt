package com.here.utils

import com.here.utils.annotations.SuppressFBWarnings

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments and state.
 */
object Preconditions {


    /** Ensures the truth of an expression involving one or more parameters to the calling method.  */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }


    /** Ensures the truth of an expression involving one or more parameters to the calling method.  */
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            // Calling toString() on a null errorMessage gives "null", so a null message still
            // produces the exception.
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling
     * method.
     *
     * @param b            expression a boolean expression
     * @param template     error message template, may contain `%s` placeholders
     * @param errorMessageArgs the arguments to be substituted into the error message template
     * @throws IllegalArgumentException if `expression` is false
     */
    @JvmStatic
    fun checkArgument(b: Boolean, template: String?, vararg errorMessageArgs: Any?) {
        if (!b) {
            // The message is formatted only when the check fails, so a passing check does no
            // string work.
            throw IllegalArgumentException(format(template, *errorMessageArgs))
        }
    }


    /** Ensures that an object reference passed as a parameter to the calling method is not null.  */
    @JvmStatic
    @SuppressFBWarnings(value = ["NP_PARAMETER_MUST_BE_NONNULL_BUT_MARKED_AS_NULLABLE"])
    fun <T : Any> checkNotNull(obj: T?): T {
        // Returns the value as non-null so the check can wrap an argument inline, for example in
        // an assignment.
        if (obj == null) {
            throw NullPointerException()
        }
        return obj
    }


    /** Ensures that an object reference passed as a parameter to the calling method is not null.  */
    @JvmStatic
    fun <T : Any> checkNotNull(obj: T?, errorMessage: Any?): T {
        if (obj == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return obj
    }


    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference     an object reference
     * @param template      error message template, may contain `%s` placeholders
     * @param errorMessageArgs the arguments to be substituted into the error message template
     * @return the non-null reference that was validated
     * @throws NullPointerException if `reference` is null
     */
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?, template: String?, vararg errorMessageArgs: Any?): T {
        if (reference == null) {
            throw NullPointerException(format(template, *errorMessageArgs))
        }
        return reference
    }


    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalStateException if `expression` is false
     */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }


    /** Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the calling method.  */
    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }


    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression       a boolean expression
     * @param errorMessageTemplate      error message template, may contain `%s` placeholders
     * @param errorMessageArgs the arguments to be substituted into the error message template
     * @throws IllegalStateException if `expression` is false
     */
    @JvmStatic
    fun checkState(expression: Boolean,
                   errorMessageTemplate: String?,
                   vararg errorMessageArgs: Any?) {
        if (!expression) {
            throw IllegalStateException(format(errorMessageTemplate, *errorMessageArgs))
        }
    }


    /**
     * Ensures that `index` specifies a valid *element* in an array, list or string
     * of size `size`. An element index may range from zero, inclusive, to `size`, exclusive.
     *
     * @param index         a user-supplied index identifying an element of an array, list or string
     * @param size          the size of that array, list or string
     * @param desc          the text to use to describe this index in an error message
     * @return the value of `index`
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     * @throws IllegalArgumentException  if `size` is negative
     */
    @JvmStatic
    @JvmOverloads
    fun checkElementIndex(index: Int, size: Int, desc: String? = "index"): Int {
        // Index 3 with size 3 fails with "index (3) must be less than size (3)".
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(badElementIndex(index, size, desc))
        }
        return index
    }


    /** Builds the error message for an invalid element index, for use in the above method.  */
    @JvmStatic
    fun badElementIndex(index: Int, size: Int, desc: String?): String {
        // A negative index is reported before size is examined. A non-negative index with a
        // negative size therefore ends in IllegalArgumentException rather than
        // IndexOutOfBoundsException.
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {
            // index >= size
            return format("%s (%s) must be less than size (%s)", desc, index, size)
        }
    }

    /**
     * Substitutes each `%s` in the template with the next argument; a null template is treated as "null".
     */
    @JvmStatic
    fun format(template: String?, vararg args: Any?): String {
        // Only the literal "%s" is recognised; any other format specifier passes through
        // unchanged.
        val templateString = template.toString()
        // Reserves about 16 characters per argument to reduce buffer growth.
        val result = StringBuilder(templateString.length + (args.size * 16))
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            // Placeholders are consumed left to right, one per argument, and surplus ones stay in
            // the text. format("%s of %s", 1) gives "1 of %s".
            val placeholderStart = templateString.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            result.append(templateString.substring(templateStart, placeholderStart))
            result.append(args[i++])
            // Skips the two characters of "%s" so the next search starts after it.
            templateStart = placeholderStart + 2
        }
        // Text after the last used placeholder is copied verbatim.
        result.append(templateString.substring(templateStart))

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            // format("%s", 1, 2, 3) gives "1 [2, 3]".
            result.append(" [")
            result.append(args[i++])
            while (i < args.size) {
                result.append(", ")
                result.append(args[i++])
            }
            result.append(']')
        }

        return result.toString()
    }
}
