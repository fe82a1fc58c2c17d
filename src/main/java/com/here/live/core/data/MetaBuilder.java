/*
 * Assembles Meta instances field by field. Each field has three slots: a direct value, an isSet
 * flag and a nested Builder. The value setter raises the flag and the builder setter lowers it.
 * build takes the direct value when the flag is up or no nested builder exists, and otherwise
 * calls the nested builder. Setters return self so calls chain, and clone or but duplicate a
 * builder so a shared template can be varied.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class MetaBuilder
    implements Builder<Meta>, Cloneable
{

    protected int value$code$int;
    protected boolean isSet$code$int;
    protected Builder<Integer> builder$code$int;
    protected int value$notify$int;
    protected boolean isSet$notify$int;
    protected Builder<Integer> builder$notify$int;
    protected String value$driver$java$lang$String;
    protected boolean isSet$driver$java$lang$String;
    protected Builder<String> builder$driver$java$lang$String;
    protected Geolocation value$position$com$here$live$core$data$Geolocation;
    protected boolean isSet$position$com$here$live$core$data$Geolocation;
    protected Builder<Geolocation> builder$position$com$here$live$core$data$Geolocation;
    /**
     * Setters return this field rather than this, so clone must point it at the copy or the copy's
     * setters would hand back the original.
     */
    protected MetaBuilder self = ((MetaBuilder) this);

    public MetaBuilder withCode(int code) {
        value$code$int = code;
        isSet$code$int = true;
        return self;
    }

    /**
     * Lowering the flag does not erase an earlier direct value. withCode(5) followed by
     * withCode((Builder) null) still builds with code 5, because build falls back to the value
     * when the nested builder is null.
     */
    public MetaBuilder withCode(Builder<Integer> code) {
        builder$code$int = code;
        isSet$code$int = false;
        return self;
    }

    public MetaBuilder withNotify(int notify) {
        value$notify$int = notify;
        isSet$notify$int = true;
        return self;
    }

    public MetaBuilder withNotify(Builder<Integer> notify) {
        builder$notify$int = notify;
        isSet$notify$int = false;
        return self;
    }

    public MetaBuilder withDriver(String driver) {
        value$driver$java$lang$String = driver;
        isSet$driver$java$lang$String = true;
        return self;
    }

    public MetaBuilder withDriver(Builder<String> driver) {
        builder$driver$java$lang$String = driver;
        isSet$driver$java$lang$String = false;
        return self;
    }

    /**
     * A null position still raises the flag, so build yields a null position even if a nested
     * builder was set earlier.
     */
    public MetaBuilder withPosition(Geolocation position) {
        value$position$com$here$live$core$data$Geolocation = position;
        isSet$position$com$here$live$core$data$Geolocation = true;
        return self;
    }

    public MetaBuilder withPosition(Builder<Geolocation> position) {
        builder$position$com$here$live$core$data$Geolocation = position;
        isSet$position$com$here$live$core$data$Geolocation = false;
        return self;
    }

    /**
     * super.clone copies the fields shallowly, so nested builders are shared between the original
     * and the copy.
     */
    @Override
    public Object clone() {
        try {
            MetaBuilder copy = ((MetaBuilder) super.clone());
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException ex) {
            // MetaBuilder implements Cloneable, so Object.clone does not throw here and this
            // branch does not run.
            throw new InternalError(ex.getMessage());
        }
    }

    /**
     * For example, base.but().withCode(1) leaves base's code untouched, because only the clone is
     * changed.
     */
    public MetaBuilder but() {
        return ((MetaBuilder) clone());
    }

    /**
     * Loads all four fields as direct values, which overrides any nested builders set before.
     */
    public MetaBuilder copy(Meta value) {
        withCode(value.code);
        withNotify(value.notify);
        withDriver(value.driver);
        withPosition(value.position);
        return self;
    }

    /**
     * Arguments are evaluated code, notify, driver, position. A nested builder whose flag is down
     * runs again on every build call. A field never set and without a builder yields 0 or null.
     * Runtime exceptions pass through unchanged, and any other exception is wrapped in
     * UndeclaredThrowableException.
     */
    @Override
    public Meta build() {
        try {
            return new Meta(((isSet$code$int || (builder$code$int == null))?value$code$int:builder$code$int.build()), ((isSet$notify$int || (builder$notify$int == null))?value$notify$int:builder$notify$int.build()), ((isSet$driver$java$lang$String || (builder$driver$java$lang$String == null))?value$driver$java$lang$String:builder$driver$java$lang$String.build()), ((isSet$position$com$here$live$core$data$Geolocation || (builder$position$com$here$live$core$data$Geolocation == null))?value$position$com$here$live$core$data$Geolocation:builder$position$com$here$live$core$data$Geolocation.build()));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new UndeclaredThrowableException(e);
        }
    }

}
