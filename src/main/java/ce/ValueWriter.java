/*
 * Declares a sink that accepts characters, strings, keys and long values.
 */
package ce;

public interface ValueWriter
{
    void writeChar(final char x);

    void writeString(final String x);

    void writeKey(final String x);

    void writeLong(final long x);
}
