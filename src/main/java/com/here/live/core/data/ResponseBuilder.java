/*
 * Chained builder for Response. Its one items field is supplied either as a fixed list or as a
 * nested Builder run at build() time, and the flag keeps whichever kind was given last. clone()
 * and but() fork a builder and reset self, so later chained calls return the fork.
 */
package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class ResponseBuilder
	implements Builder<Response>, Cloneable
{

	protected ResponseBuilder self = this;

	protected boolean isItemsSet;
	protected ImmutableList<Item> itemsValue;
	protected Builder<ImmutableList<Item>> itemsBuilder;

	public ResponseBuilder withItems( ImmutableList<Item> items )
	{
		this.itemsValue = items;
		isItemsSet = true;
		return this.self;
	}

	public ResponseBuilder withItems( Builder<ImmutableList<Item>> builder )
	{
		this.itemsBuilder = builder;
		isItemsSet = false;
		return this.self;
	}

	@Override
	public Object clone()
	{
		ResponseBuilder copy = null;
		try
		{
			// Shallow copy: the list and any nested builder are shared with the original.
			copy = (ResponseBuilder) super.clone();
		}
		catch( CloneNotSupportedException exception )
		{
			throw new InternalError( exception.getMessage() );
		}

		copy.self = copy;
		return copy;
	}

	public ResponseBuilder but()
	{
		return (ResponseBuilder) clone();
	}

	public ResponseBuilder copy( Response value )
	{
		withItems( value.items );

		return this.self;
	}

	@Override
	public Response build()
	{
		try
		{
			// With neither a value nor a builder set, items is null and goes to the Response
			// constructor, which passes it to Preconditions.checkNotNull.
			ImmutableList<Item> items = !isItemsSet && (itemsBuilder != null)
				? itemsBuilder.build()
				: itemsValue;

			Response response = new Response( items );

			return response;
		}
		catch( RuntimeException exception )
		{
			throw exception;
		}
		catch( Exception exception )
		{
			throw new UndeclaredThrowableException( exception );
		}
	}

}
