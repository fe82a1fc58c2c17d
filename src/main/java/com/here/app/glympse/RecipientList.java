package com.here.app.glympse;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of share recipients, tickets or their models, with a map into another such list.
 */
public class RecipientList<T> extends ArrayList<T> {

    /**
     * Maps one item of a list to the item of the new list.
     */
    public interface Mapper<A, B> {
        B apply(A item);
    }

    public RecipientList() {
    }

    public RecipientList(Collection<? extends T> items) {
        super(items);
    }

    /**
     * Returns a new list with the mapper's result for each item, in order.
     */
    public <B> RecipientList<B> map(Mapper<? super T, ? extends B> mapper) {
        RecipientList<B> mapped = new RecipientList<>();
        for (T item : this) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
