/*
 * Copies one city record from the transit client into plain fields and wraps its nested
 * missing-coverage, operator and provider data in public objects. Optional numeric values that are
 * absent become -1, optional strings that are absent become "", and an absent missing coverage
 * becomes null. Equals and hashCode cover every field. The static creator, installed through
 * setCreator, turns an instance into the public City.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.CityData;
import com.here.transit.client.api.model.OperatorData;
import com.here.transit.client.api.model.ProviderData;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.City;
import com.here.android.mpa.urbanmobility.MissingCoverage;
import com.here.android.mpa.urbanmobility.Operator;
import com.here.android.mpa.urbanmobility.Provider;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CityImpl {

	private String name;
	private String countryCode;
	private Date startDate;
	private Date endDate;
	private GeoCoordinate center;
	private String region;
	private int rank;
	private double score;
	private String description;
	private int priority;
	private int count;
	private float scale;
	private int level;
	private MissingCoverage missingCoverage;
	private List<Operator> operators;
	private List<Provider> providers;

	static {
		MapsUtils.ensureClassLoaded(City.class);
	}

	private static Creator<City, CityImpl> creator;

	public CityImpl(CityData data) {
		this.name = data.name;
		this.countryCode = data.countryCode;
		this.startDate = data.startDate;
		this.endDate = data.endDate;
		// The data center is converted to a GeoCoordinate once here; getCenter returns that same
		// object each time.
		this.center = GeoCoordinateUtils.toGeoCoordinate(data.center);
		this.region = data.region.orElse("");
		// -1 stands for an absent value in rank, score, priority, count, scale and level, so a
		// real value of -1 cannot be told apart from a missing one.
		this.rank = data.rank.orElse(-1);
		this.score = data.score.orElse(-1.0);
		this.description = data.description.orElse("");
		this.priority = data.priority.orElse(-1);
		this.count = data.count.orElse(-1);
		this.scale = data.scale.orElse(-1f);
		this.level = data.level.orElse(-1);
		// Only present missing-coverage data is wrapped; otherwise the field stays null, and
		// equals and hashCode handle that null.
		this.missingCoverage = data.missingCoverage.isPresent() ?
				MissingCoverageImpl.wrap(
						new MissingCoverageImpl(data.missingCoverage.get())) : null;

		Collection<OperatorData> operatorList = data.operators();

		// list of operators, optional (can be empty)
		if (!operatorList.isEmpty()) {
			// Operators and providers keep response order. An empty input shares the immutable
			// empty list, so neither field is ever null.
			operators = new ArrayList<Operator>(operatorList.size());
			for (OperatorData ope : operatorList) {
				operators.add(OperatorImpl.wrap(new OperatorImpl(ope)));
			}
		} else {
			operators = Collections.emptyList();
		}

		Collection<ProviderData> providerList = data.providers();

		// list of providers, optional (can be empty)
		if (!providerList.isEmpty()) {
			providers = new ArrayList<Provider>(providerList.size());
			for (ProviderData p : providerList) {
				providers.add(ProviderImpl.wrap(new ProviderImpl(p)));
			}
		} else {
			providers = Collections.emptyList();
		}
	}

	public final String getName() {
		return this.name;
	}

	public final String getCountryCode() {
		return this.countryCode;
	}

	/**
	 * Returns a copy so callers cannot change the stored date. startDate must be non-null, and the
	 * same holds for endDate in getEndDate.
	 */
	public final Date getStartDate() {
		return new Date(this.startDate.getTime());
	}

	public final Date getEndDate() {
		return new Date(this.endDate.getTime());
	}

	public final GeoCoordinate getCenter() {
		return this.center;
	}

	public final String getRegion() {
		return this.region;
	}

	public final int getRank() {
		return this.rank;
	}

	public final double getScore() {
		return this.score;
	}

	public final String getDescription() {
		return this.description;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final int getCount() {
		return this.count;
	}

	public final float getScale() {
		return this.scale;
	}

	public final int getLevel() {
		return this.level;
	}

	public final MissingCoverage getMissingCoverage() {
		return this.missingCoverage;
	}

	public final Collection<Operator> getOperators() {
		return Collections.unmodifiableCollection(operators);
	}

	public final Collection<Provider> getProviders() {
		return Collections.unmodifiableCollection(providers);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CityImpl that = (CityImpl) obj;
		// Primitive fields are compared first because they are the cheapest checks, and the
		// comparison stops at the first difference.
		if (this.rank != that.rank) {
			return false;
		}
		// Double.compare treats two NaN scores as equal and tells 0.0 from -0.0, which matches the
		// bit-based hash of score below.
		if (Double.compare(that.score, this.score) != 0) {
			return false;
		}
		if (this.count != that.count) {
			return false;
		}
		if (Float.compare(that.scale, this.scale) != 0) {
			return false;
		}
		if (level != that.level) {
			return false;
		}
		// name, countryCode, the dates, center, region and description are dereferenced directly,
		// so equals and hashCode require them to be non-null.
		if (!this.name.equals(that.name)) {
			return false;
		}
		if (!this.countryCode.equals(that.countryCode)) {
			return false;
		}
		if (!this.startDate.equals(that.startDate)) {
			return false;
		}
		if (!this.endDate.equals(that.endDate)) {
			return false;
		}
		if (!this.center.equals(that.center)) {
			return false;
		}
		if (!this.region.equals(that.region)) {
			return false;
		}
		if (!this.description.equals(that.description)) {
			return false;
		}
		if (this.priority != that.priority) {
			return false;
		}
		if (this.missingCoverage != null ? !this.missingCoverage.equals(that.missingCoverage)
				: that.missingCoverage != null) {
			return false;
		}
		if (!this.operators.equals(that.operators)) {
			return false;
		}
		return this.providers.equals(that.providers);
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + countryCode.hashCode();
		result = 31 * result + startDate.hashCode();
		result = 31 * result + endDate.hashCode();
		result = 31 * result + center.hashCode();
		result = 31 * result + region.hashCode();
		result = 31 * result + rank;
		// A double is folded to an int by XOR-ing its upper and lower 32 bits.
		long temp = Double.doubleToLongBits(score);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + description.hashCode();
		result = 31 * result + priority;
		result = 31 * result + count;
		// The float's int bits are sign-extended into the long and folded the same way. For
		// example, scale -1f gives bits 0xBF800000, stored as 0xFFFFFFFFBF800000; the XOR with its
		// upper half yields 0x407FFFFF.
		temp = Float.floatToIntBits(scale);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + level;
		result = 31 * result +
				(missingCoverage != null ? missingCoverage.hashCode() : 0);
		result = 31 * result + operators.hashCode();
		result = 31 * result + providers.hashCode();
		return result;
	}

	/**
	 * @hide
	 */
	public static void setCreator(Creator<City, CityImpl> creator) {
		CityImpl.creator = creator;
	}

	static City toCity(CityImpl impl) {
		// A non-null impl needs setCreator to have installed a creator first.
		return impl != null ? creator.create(impl) : null;
	}
}
