/*
 * Presents a sequence held in native memory, identified by an int handle, as a read-only
 * java.util.List. Subclasses supply only nativeSize and elementAt, and every read operation,
 * including get, the searches, iteration, subList and the array copies, is built from those two by
 * index. The inner iterator keeps an integer cursor against its owning vector and rereads the size
 * on each hasNext. Every mutating method throws UnsupportedOperationException. Equality checks
 * identity, then the handle, then nativeEquals, and the hash is computed once and cached.
 */
package com.nokia.maps;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class NativeVector<E> extends BaseNativeObject implements List<E>{
	/**
	 * The cursor sits between elements. next reads elementAt(cursor) and then increments, and
	 * previous decrements and then reads. For example, at cursor 2, next returns element 2 and
	 * leaves the cursor at 3, and a following previous returns element 2 again.
	 */
	private class NativeVectorIterator implements ListIterator<E>
	{
		private NativeVector owner = NativeVector.this;
		/**
		 * Starts before the first element; listIterator(int) may move it before first use.
		 */
		private int cursor = 0;
		@Override
		public void add(E object) 
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean hasNext() 
		{
			// The size is read on each call, so the bound follows the native size at that moment.
			return cursor < owner.nativeSize();
		}

		@Override
		public boolean hasPrevious() 
		{
			return cursor > 0;
		}

		@Override
		public E next() 
		{
			if (!hasNext()) throw new NoSuchElementException();
			@SuppressWarnings("unchecked")
			E ret = (E) owner.elementAt(cursor++);
			return ret;
		}

		@Override
		public int nextIndex() 
		{
			return cursor;
		}

		@Override
		public E previous() 
		{
			if (!hasPrevious()) throw new NoSuchElementException();
			// Decrementing before the read is what makes previous return the same element as the
			// preceding next.
			return (E) owner.elementAt(--cursor);
		}

		@Override
		public int previousIndex() 
		{
			// At the start this gives -1.
			return cursor - 1;
		}

		@Override
		public void remove() 
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public void set(E object) {
			throw new UnsupportedOperationException();

		}
		
	}
	public NativeVector(int nativeptr) 
	{
		// The handle goes into the nativeptr field inherited from BaseNativeObject, which equals
		// compares.
		this.nativeptr = nativeptr;
	}

        

	@Override
	public void add(int location, E object) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean add(E object) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(int location, Collection<? extends E> collection) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object object) {
        	// A null argument is never found. The scan runs through this list's iterator and uses
        	// the argument's equals.
        	if (object != null) {
        		for (Iterator<E> it = iterator(); it.hasNext();) {
        			if (object.equals(it.next())) return true;
        		}
        	}
        	return false;
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
        	// A null or empty collection yields true. The scan stops at the first element not
        	// contained, and a null element makes the result false because contains(null) is
        	// false.
        	if (collection != null) {
        		for (Iterator<?> it = collection.iterator(); it.hasNext();) {
        			if (!contains(it.next())) return false;
        		}
        		return true;

        	}
        	return true;
	}

	protected abstract E elementAt(int position);
	protected abstract int nativeSize();

	@Override
	public E get(int location) {
        	// An index equal to or beyond the size throws IndexOutOfBoundsException.
        	if (location < nativeSize()) {
        		return elementAt(location);
        	}
                throw new IndexOutOfBoundsException();
	}

	@Override
	public int indexOf(Object object) {
        	// Forward scan returning the first matching index, or -1 for a null argument or no
        	// match.
        	if (object != null) {
        		int size = nativeSize();
        		for (int index = 0; index < size; ++index) {
        			if (object.equals(elementAt(index))) return index;
        		}
        	}
        	return -1;
	}

	@Override
	public boolean isEmpty() 
	{
		return nativeSize() == 0;
	}

	@Override
	public Iterator<E> iterator() 
	{
		return new NativeVectorIterator();
	}

	@Override
	public int lastIndexOf(Object object) 
	{
        	if (object != null) {
            		// Backward scan from the last index, so the highest matching index is
            		// returned.
            		for (int index = nativeSize() - 1; index >= 0; --index) {
                		if (object.equals(elementAt(index))) return index;
            		}
        	}
        	return -1;
	}

	@Override
	public ListIterator<E> listIterator() 
	{
		return new NativeVectorIterator();
	}

	@Override
	public ListIterator<E> listIterator(int location) 
	{
        	// A location equal to the size is allowed: the iterator starts with hasNext false, and
        	// previous returns the last element.
        	if (location >= 0 && location <= nativeSize()) 
        	{
        		NativeVectorIterator it = new NativeVectorIterator();
        		// start iterating at the requested position
        		it.cursor = location;
        		return it;
        	}
        	throw new IndexOutOfBoundsException();
	}

	@Override
	public E remove(int location) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object object) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(Collection<?> collection) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> collection) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public E set(int location, E object) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() 
	{
		return nativeSize();
	}

	@Override
	public List<E> subList(int start, int end) 
	{
        	// The bounds must satisfy 0 <= start <= end <= size, and any violation throws
        	// IllegalArgumentException.
        	if (start < 0 || end > nativeSize() || start > end)
                throw new IllegalArgumentException();
        	// The result is a copy, not a view. For example, subList(1, 3) copies elements 1 and
        	// 2.
        	ArrayList<E> subList = new ArrayList<E>();
        	for (; start < end;++start) subList.add(elementAt(start));
        	return subList;
	}

	@Override
	public Object[] toArray() 
	{
        	Object[] array = new Object[nativeSize()];
        	// Filled from the last index down, each element landing at its own index.
        	for (int i = nativeSize() - 1; i >= 0; i--) {
        	    array[i] = elementAt(i);
        	}
        	return array;
	}

	@Override
	public <T> T[] toArray(T[] array) 
	{
        	int resultSize = nativeSize();
        	// The caller's array is reused if it is large enough; otherwise a new array of the
        	// same component type with exactly the size is created.
        	T[] result = array.length < resultSize ? (T[]) Array.newInstance(array.getClass().getComponentType(), resultSize) : array;
        	int count = nativeSize();
        	for (int i = 0; i < count; i++) {
        	    @SuppressWarnings("unchecked")
        	    T temp = (T) elementAt(i);
        	    result[i] = temp;
        	}
        	// When the caller's array is longer, the slot right after the data is set to null. For
        	// example, size 3 with a length-5 array fills 0 to 2, nulls 3 and leaves 4 as it was.
        	if (result.length > resultSize) {
        	    result[resultSize] = null;
        	}
        	return result;
	}
    
        public final ArrayList<E> toArrayList() 
        {
        	// Presized to the native size and filled through this list's own read methods, giving
        	// a copy independent of the native data.
        	ArrayList<E> list = new ArrayList<E>(nativeSize());
        	list.addAll(this);
        	return list;
        }
	
	@Override
    public boolean equals(Object obj) 
    {
        // A list of any other class is never equal, even with the same elements; two NativeVectors
        // on the same handle are equal without calling nativeEquals.
        if (obj != null && obj instanceof NativeVector) {
            if (this == obj)
                return true;
            NativeVector o = (NativeVector) obj;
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
    
    protected abstract boolean nativeEquals(NativeVector<E> o);
    protected abstract int computeHash();

    /**
     * Null until hashCode first runs.
     */
    private Integer hashCache;
	
}
