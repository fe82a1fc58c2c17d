/*
 * Presents a map that lives in native memory, identified by an int handle, as a read-only
 * java.util.Map. Subclasses supply the size, a key lookup, value retrieval and a begin/end cursor
 * pair. The read methods walk the cursor from begin until isAtEnd(end) is true and copy keys,
 * values or entries into new Java collections, so changing a result does not touch the native map.
 * The mutating methods put, putAll, remove and clear throw UnsupportedOperationException. Equality
 * checks identity, then the handle, then nativeEquals, and the hash is computed once and cached.
 */
package com.nokia.maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class NativeMap<K,V> extends BaseNativeObject implements Map<K,V> {
	
	/**
	 * Snapshot entry whose key and value are read from the cursor when it is built, so later
	 * cursor movement does not change it; setValue is refused.
	 */
	private class NativeMapEntry implements Map.Entry<K,V> {
		private final K key;
		private final V value;
		private NativeMap owner = NativeMap.this;
		public NativeMapEntry(Iterator<K, V> it) {
			this(it.key(), it.value());
		}
		
		private NativeMapEntry(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public V setValue(V value) {
			throw new UnsupportedOperationException();
		}
		
	}
	/**
	 * Cursor contract used by every traversal here: get a begin and an end cursor, read key and
	 * value, then call advance until isAtEnd(end) returns true.
	 */
	protected interface Iterator<K,V> {
		public K key();
		public V value();
		public void advance();
		public boolean isAtEnd(Iterator<K, V> end);
	};
	
	
	public NativeMap(int nativeptr) 
	{
		// The handle goes into the nativeptr field inherited from BaseNativeObject, which equals
		// compares.
		this.nativeptr = nativeptr;
	}
	
	@Override
	public void clear() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsKey(Object key) {
        	// A null key is reported absent without calling keyIndex.
        	if (key != null) {
			@SuppressWarnings("unchecked")
			K theKey = (K) key;
			// A key counts as present only when keyIndex returns a positive value; zero or a
			// negative value means not found.
			return keyIndex(theKey) > 0;
		}
		return false;
	}

	@Override
	public boolean containsValue(Object object) {
        	if (object != null) {
			Iterator<K, V> it = beginIterator();
			Iterator<K, V> end = endIterator();
        		// Linear scan that stops at the first stored value whose equals accepts the
        		// argument.
        		for (; !it.isAtEnd(end); it.advance()) {
        			if (it.value().equals(object)) return true;
        		}
        	}
        	return false;
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		
		// NativeMapEntry does not override equals or hashCode, so the set gets one element per
		// cursor step.
		HashSet<java.util.Map.Entry<K, V>> set = new HashSet<java.util.Map.Entry<K, V>>(nativeSize());
		Iterator<K, V> it = beginIterator();
		Iterator<K, V> end = endIterator();
		for (; !it.isAtEnd(end); it.advance()) {
			set.add(new NativeMapEntry(it));
		}
		return set;
	}

	@Override
	public V get(Object key) {
		@SuppressWarnings("unchecked")
		K theKey = (K)key;
		// Same positive keyIndex test as containsKey; valueFor is only asked for keys that pass
		// it, and anything else yields null.
		return keyIndex(theKey) > 0 ? valueFor(theKey) : null;
	}

	@Override
	public boolean isEmpty() {
		return nativeSize() == 0;
	}

	@Override
	public Set<K> keySet() {
        	HashSet<K> set = new HashSet<K>(nativeSize());
        	Iterator<K, V> it = beginIterator();
        	Iterator<K, V> end = endIterator();
		for (; !it.isAtEnd(end); it.advance()) {
			set.add(it.key());
		}
		return set;
	}

	@Override
	public V put(K key, V value) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public V remove(Object key) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() 
	{
		return nativeSize();
	}

	@Override
	public Collection<V> values() {
                // An ArrayList keeps duplicate values and the cursor order, which a set would not.
                ArrayList<V> valList = new ArrayList<V>(nativeSize());
                Iterator<K, V> it = beginIterator();
                Iterator<K, V> end = endIterator();
                for (; !it.isAtEnd(end); it.advance()) {
                    valList.add(it.value());
                }
                return valList;
	}
        
        protected abstract V valueFor(K key);
        protected abstract int nativeSize();
        protected abstract Iterator<K, V> endIterator();
        protected abstract Iterator<K, V> beginIterator();
        protected abstract int keyIndex(K key);
        
        public final HashMap<K, V> toHashMap() 
        {
        	// The map is presized to the native size and filled through this map's own read
        	// methods, giving a copy independent of the native data.
        	HashMap<K, V> map = new HashMap<K, V>(nativeSize());
        	map.putAll(this);
        	return map;
        }
    
	@Override
    public boolean equals(Object obj) 
    {
        // A map of any other class is never equal, even with the same contents; two NativeMaps on
        // the same handle are equal without calling nativeEquals.
        if (obj != null && obj instanceof NativeMap) 
        {
            if (this == obj)
                return true;
            NativeMap o = (NativeMap) obj;
            if (o.nativeptr == nativeptr)
                return true;
            return nativeEquals(o);
        }
        return false;
    }
    
    @Override
    public int hashCode() 
    {
    	// The hash is computed on the first call and reused on every later call.
    	if (hashCache == null) {
    		hashCache = computeHash();
    	}
        return hashCache;
    }
    
    protected abstract boolean nativeEquals(NativeMap<K,V> o);
    protected abstract int computeHash();

    /**
     * Null until hashCode first runs.
     */
    private Integer hashCache;

}
