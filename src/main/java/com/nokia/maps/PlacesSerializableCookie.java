/*
 * Makes an HttpCookie serializable by keeping it in a transient field and writing its fields by
 * hand, because HttpCookie is not Serializable.
 */
package com.nokia.maps;

import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

@Internal
public class PlacesSerializableCookie implements Serializable {

    public static final long serialVersionUID = 220073491748092559L;
    public transient HttpCookie cookie;

    public PlacesSerializableCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    public HttpCookie getCookie()
    {
        return cookie;
    }

    @InternalNative
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Fields are written in a fixed order (name, value, comment, domain, path, version,
        // secure, maxAge), and readObject must read them back in exactly this order.
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeLong(cookie.getMaxAge());
    }

    @InternalNative
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String v = (String) in.readObject();

        // Name and value go to the constructor; HttpCookie rejects an invalid name with
        // IllegalArgumentException.
        cookie = new HttpCookie(name, v);
        cookie.setComment((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        cookie.setPath((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        long maxAge = in.readLong();
        // A negative max age, such as the default -1 for a session cookie, is not set; for example
        // 3600 is restored while -1 is skipped.
        if (maxAge >= 0) {
            cookie.setMaxAge(maxAge);
        }
    }
}
