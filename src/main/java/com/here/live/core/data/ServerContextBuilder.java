package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * Builder for {@link com.here.live.core.data.ServerContext}.
 * 
 */
public class ServerContextBuilder
    implements Builder<ServerContext>, Cloneable
{

    /**
     * Setters return self. clone() points it at the copy, so chained calls on a copy stay on the
     * copy.
     */
    protected ServerContextBuilder self = this;
    protected Integer value$limit$java$lang$Integer;
    /**
     * This is true after withLimit(Integer) and false after withLimit(Builder). The last call
     * decides which source build() uses.
     */
    protected boolean isSet$limit$java$lang$Integer;
    protected Builder<Integer> builder$limit$java$lang$Integer;

    /**
     * Set the value to be used for field limit
     * @see com.here.live.core.data.ServerContext#limit
     * 
     */
    public ServerContextBuilder withLimit(Integer limit) {
        value$limit$java$lang$Integer = limit;
        isSet$limit$java$lang$Integer = true;
        return self;
    }

    /**
     * Set a builder for field limit
     * @see com.here.live.core.data.ServerContext#limit
     * 
     */
    public ServerContextBuilder withLimit(Builder<Integer> limit) {
        builder$limit$java$lang$Integer = limit;
        // The earlier value is kept. With a null builder, build() falls back to it.
        isSet$limit$java$lang$Integer = false;
        return self;
    }

    @Override
    public Object clone() {
        try {
            // This is a shallow copy, so a limit sub-builder is shared with the original.
            ServerContextBuilder copy = ((ServerContextBuilder) super.clone());
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable.
            throw new InternalError(e.getMessage());
        }
    }

    /**
     * Create a new builder, which is initialized to the same values as this builder
     * 
     * @return
     *     a new builder having copied values of this builder
     */
    public ServerContextBuilder but() {
        return ((ServerContextBuilder) clone());
    }

    /**
     * Set all values of this builder to the values contained in the specified instance
     * 
     * @param _aServerContext
     *     an instance that has the same type as the type this builder is building
     * @return
     *     this builder, initialized with the values of the instance
     */
    public ServerContextBuilder copy(ServerContext _aServerContext) {
        // A null argument throws NullPointerException. A null limit is stored as a set value.
        this.withLimit(_aServerContext.limit);
        return self;
    }

    /**
     * Return an instance that has been initialized with the values set to this builder
     * 
     * @return
     *     a new built instance initialized with the values of the current state of this builder
     */
    @Override
    public ServerContext build() {
        try {
            Integer limit;
            // The sub-builder is called only when no value is flagged and a sub-builder is
            // present. It runs again on every build().
            if (this.isSet$limit$java$lang$Integer||(this.builder$limit$java$lang$Integer == null)) {
                limit = this.value$limit$java$lang$Integer;
            } else {
                limit = this.builder$limit$java$lang$Integer.build();
            }
            return new ServerContext(limit);
        } catch (java.lang.RuntimeException _e) {
            // Unchecked exceptions pass through unwrapped. Checked ones are wrapped, since build()
            // declares none.
            throw _e;
        } catch (Exception _e) {
            throw new java.lang.reflect.UndeclaredThrowableException(_e);
        }
    }

}
