/*
 * Holds a fare's currency, name, amount and links copied from an o model, with the links converted
 * by LinkImpl.toLinks. It provides getters, value equality and a hash over all four fields. It
 * wraps into the public Fare through the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.o;
import com.here.android.mpa.urbanmobility.Fare;
import com.here.android.mpa.urbanmobility.Link;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Collection;
import java.util.Collections;

public class FareImpl {

    private String currency;
    private String name;
    private double amount;
    private Collection<Link> links;

    protected FareImpl(o modelFare) {
        currency = modelFare.a;
        name = modelFare.b;
        amount = modelFare.c;

        // toLinks returns the shared empty list when there are no links; otherwise it returns a
        // new list of wrapped links.
        links = LinkImpl.toLinks(modelFare.a());
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getName() {
        return name;
    }

    public final double getAmount() {
        return amount;
    }

    public final Collection<Link> getLinks() {
        return Collections.unmodifiableCollection(links);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FareImpl fare = (FareImpl) o;

        // Unlike ==, Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This
        // matches the hash, which is built from doubleToLongBits.
        if (Double.compare(fare.amount, amount) != 0) return false;
        if (!currency.equals(fare.currency)) return false;
        if (!name.equals(fare.name)) return false;
        return links.equals(fare.links);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = currency.hashCode();
        result = 31 * result + name.hashCode();
        temp = Double.doubleToLongBits(amount);
        // Folds the amount's 64-bit pattern into an int by XORing its upper and lower halves, the
        // same way Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + links.hashCode();
        return result;
    }

    private static Creator<Fare, FareImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Fare.class);
    }

    public static void setCreator(Creator<Fare, FareImpl> creator) {
        FareImpl.creator = creator;
    }

    static Fare wrap(FareImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
