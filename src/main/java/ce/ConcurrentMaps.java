/*
 * Creates thread-safe maps backed by ConcurrentHashMap, sized by the caller's initial capacity.
 */
package ce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMaps
{
    public static final <K, V> Map<K, V> newMap(final int initialCapacity)
    {
        return new ConcurrentHashMap<K, V>(initialCapacity);
    }
}
