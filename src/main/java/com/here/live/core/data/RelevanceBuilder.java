/*
 * Assembles Relevance objects from three fields, score, radius and expires, each given either as a
 * fixed value or as a nested Builder that is run only when build() is called. Each with* call
 * returns self, so calls chain. For each field the flag records whether a value (true) or a
 * builder (false) was given last, and that later call decides the source. but() and clone() fork a
 * builder so that variants can be derived from a shared base.
 */
package com.here.live.core.data;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

public class RelevanceBuilder
	implements Builder<Relevance>, Cloneable
{

	/**
	 * Points at the instance that with* calls return; clone() repoints it to the copy so that
	 * chains on a copy never return the original.
	 */
	protected RelevanceBuilder self = this;

	protected boolean isScoreSet;
	protected Double scoreValue;
	protected Builder<Double> scoreBuilder;

	public RelevanceBuilder withScore( Double score )
	{
		this.scoreValue = score;
		isScoreSet = true;
		return this.self;
	}

	public RelevanceBuilder withScore( Builder<Double> builder )
	{
		this.scoreBuilder = builder;
		isScoreSet = false;
		return this.self;
	}

	protected boolean isRadiusSet;
	protected Integer radiusValue;
	protected Builder<Integer> radiusBuilder;

	public RelevanceBuilder withRadius( Integer radius )
	{
		this.radiusValue = radius;
		isRadiusSet = true;
		return this.self;
	}

	public RelevanceBuilder withRadius( Builder<Integer> builder )
	{
		this.radiusBuilder = builder;
		isRadiusSet = false;
		return this.self;
	}

	protected boolean isExpiresSet;
	protected long expiresValue;
	protected Builder<Long> expiresBuilder;

	public RelevanceBuilder withExpires( long expires )
	{
		this.expiresValue = expires;
		isExpiresSet = true;
		return this.self;
	}

	public RelevanceBuilder withExpires( Builder<Long> builder )
	{
		this.expiresBuilder = builder;
		isExpiresSet = false;
		return this.self;
	}

	@Override
	public Object clone()
	{
		RelevanceBuilder copy = null;
		try
		{
			// Object.clone makes a shallow copy, so nested builders are shared between the
			// original and the copy.
			copy = (RelevanceBuilder) super.clone();
		}
		catch( CloneNotSupportedException exception )
		{
			throw new InternalError( exception.getMessage() );
		}

		copy.self = copy;
		return copy;
	}

	public RelevanceBuilder but()
	{
		return (RelevanceBuilder) clone();
	}

	/**
	 * Takes all three fields of an existing Relevance as fixed values, so build() ignores any
	 * builders set earlier.
	 */
	public RelevanceBuilder copy( Relevance value )
	{
		withScore( value.score );
		withRadius( value.radius );
		withExpires( value.expires );

		return this.self;
	}

	@Override
	public Relevance build()
	{
		try
		{
			// A field uses its builder only when the last call gave a builder and that builder is
			// non-null. Otherwise the stored value is used, which is null for score and radius and
			// 0 for expires if nothing was set.
			Double score = !isScoreSet && (scoreBuilder != null)
				? scoreBuilder.build()
				: scoreValue;
			Integer radius = !isRadiusSet && (radiusBuilder != null)
				? radiusBuilder.build()
				: radiusValue;
			// The builder's Long is unboxed here, so a null result raises NullPointerException,
			// which the RuntimeException clause rethrows unchanged.
			long expires = !isExpiresSet && (expiresBuilder != null)
				? expiresBuilder.build()
				: expiresValue;

			Relevance relevance = new Relevance( score, radius, expires );

			return relevance;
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
