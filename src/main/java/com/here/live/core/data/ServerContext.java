/*
 * Immutable option holder with one nullable Integer limit, compared and hashed by value through
 * commons-lang builders and serializable under a fixed version id.
 */
package com.here.live.core.data;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Options sent to the server.
 */
public class ServerContext
    implements Serializable
{
    private static final long serialVersionUID = -2137378191962804155L;

    public static ServerContextBuilder getDefaultBuilder()
    {
        // Copying an empty instance marks limit as set to null in the builder, so build gives a
        // null limit unless it is replaced.
        return new ServerContextBuilder().copy(new ServerContext());
    }

    public final Integer limit;

    public ServerContext()
    {
        this(null);
    }

    public ServerContext(Integer limit)
    {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The exact class check keeps a subclass instance from ever equalling a plain
        // ServerContext.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        ServerContext that = (ServerContext) obj;

        return new EqualsBuilder().append(limit, that.limit).isEquals();
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder(17, 37).append(limit).toHashCode();
    }
}
