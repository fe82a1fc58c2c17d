/*
 * Immutable, serializable holder for a list of Item values, with equality and hash code defined by
 * that list alone. Instances come from ResponseBuilder within the package, or from the private
 * empty constructor that seeds getDefaultBuilder.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Preconditions;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Response
	implements Serializable
{

	private static final long serialVersionUID = 8652327810167953567L;

	public static ResponseBuilder getDefaultBuilder()
	{
		// Seeds a new builder with an empty list, so calling build() on it with no further calls
		// yields an empty Response.
		return (new ResponseBuilder()).copy( new Response() );
	}

	public final ImmutableList<Item> items;

	Response( ImmutableList<Item> items )
	{
		this.items = Preconditions.checkNotNull( items );
	}

	/**
	 * Default constructor to create an empty response.
	 */
	private Response()
	{
		this.items = ImmutableList.of();
	}

	@Override
	public boolean equals( Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		if( (obj == null) || (getClass() != obj.getClass()) )
		{
			return false;
		}

		Response other = (Response) obj;
		boolean isEqual = (new EqualsBuilder())
			.append( this.items, other.items )
			.isEquals();

		return isEqual;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same single field that equals compares, so equal responses hash alike.
		int hashCode = (new HashCodeBuilder( 17, 37 ))
			.append( this.items )
			.toHashCode();

		return hashCode;
	}

}
