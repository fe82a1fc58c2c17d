/*
 * Serializable wrapper around PlaceImpl describing a place by name, coordinate, address and place
 * link. The static block registers a getter and a creator with PlaceImpl so impl-side code can
 * unwrap a Place or wrap a PlaceImpl, with a null impl giving a null Place. Getters read from the
 * impl and setters write to it and return this, so calls chain, for example new Place(name,
 * coord).setAddress(a).setPlaceLink(link). Custom serialization writes and reads only the impl
 * object.
 */
package com.here.android.mpa.nlp;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.ImplCreator;
import com.nokia.maps.ImplGetter;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.nlp.PlaceImpl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/***
 * Class to represent place/POI in NLP_SDK.
 */
@HybridPlus
public final class Place implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The wrapped implementation and the only instance state of a Place; it is what writeObject
     * stores.
     */
    private PlaceImpl m_pimpl;

    static {
      PlaceImpl.setFactories(new ImplGetter<Place, PlaceImpl>() {
          @Override
          public PlaceImpl get(Place param) { return param.m_pimpl; }
        }, new ImplCreator<Place, PlaceImpl>() {
          @Override
          public Place create(PlaceImpl param) { return param != null ? new Place(param) : null; }
        });
    }

    /**
     * Copy constructor: builds a new PlaceImpl from other's, so the two Places hold separate impl
     * objects; other must be non-null, or the field access throws NullPointerException.
     */
    public Place(Place other) {
      m_pimpl = new PlaceImpl(other.m_pimpl);
    }

    private Place(PlaceImpl impl) {
      m_pimpl = impl;
    }

    /**
     * Constructor for Place.
     *
     * @param name
     *            Name of the place.
     * @param coordinate
     *            GeoCoordinate of the place.
     */
    public Place(String name, GeoCoordinate coordinate) {
      m_pimpl = new PlaceImpl(name, coordinate);
    }

    /**
     * Replaces default field restore: the stream's next object must be a PlaceImpl, otherwise the
     * cast throws ClassCastException.
     */
    private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
      m_pimpl = (PlaceImpl)stream.readObject();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
      new StringBuilder("writeObject out ").append(out);
      // Nothing is written for this object when the impl is null.
      if (m_pimpl != null)
      {
        out.writeObject(m_pimpl);
      }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (!Place.class.isInstance(obj))
            return false;

        return m_pimpl.equals(obj);
    }

    /**
     * @see com.here.android.mpa.search.Address
     */
    public final Address getAddress() {
        return m_pimpl.getAddress();
    }

    /**
     * GeoCoordinate of the place.
     *
     * @see com.here.android.mpa.common.GeoCoordinate
     */
    public final GeoCoordinate getCoordinate() {
        return m_pimpl.getCoordinate();
    }

    /**
     * Name of the place.
     */
    public final String getName() {
        return m_pimpl.getName();
    }

    /**
     * PlaceLink associated to the place.
     *
     * @see com.here.android.mpa.search.PlaceLink
     */
    public final PlaceLink getPlaceLink() {
        return m_pimpl.getPlaceLink();
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        // Result is 31 * 17 + impl hash, so an impl hash of 3 gives 530.
        int result = 17;
        result = prime * result
                + m_pimpl.hashCode();
        return result;
    }

    /**
     * Each setter changes the impl in place and returns this, so several setters can be chained on
     * one Place.
     */
    public final Place setAddress(final Address address) {
        m_pimpl.setAddress(address);
        return this;
    }

    public final Place setCoordinate(final GeoCoordinate coordinate) {
        m_pimpl.setCoordinate(coordinate);
        return this;
    }

    public final Place setName(final String name) {
        m_pimpl.setName(name);
        return this;
    }

    public final Place setPlaceLink(final PlaceLink link) {
        m_pimpl.setPlaceLink(link);
        return this;
    }
  }
