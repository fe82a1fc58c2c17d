package com.here.live.core.data;

import com.google.common.collect.ImmutableList;
import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * A builder of {@link Channel} class. Used to correctly build the class.
 */
public class ChannelBuilder implements Builder<Channel>, Cloneable {
    /**
     * Each property has three parts: a plain value here, an optional nested builder below, and an
     * isSet flag that chooses between them in build(). The rules described on withName and build()
     * apply to every property alike. Instances are mutable and have no synchronization.
     */
    protected String name;
    protected String url;
    protected String description;
    protected String icon;
    protected String image;
    protected String color;
    protected String developer;
    protected boolean configurable;
    protected int ranking;
    protected String id;
    protected long sqliteId;
    protected String source;
    protected String sourceUrl;
    protected String sourceIcon;
    protected String termsUrl;
    protected boolean globalCoverage;
    protected boolean hasCoverage;
    protected ImmutableList<String> countryCoverage;
    protected String overlayUrl;
    protected String overlayType;
    protected long reloadInterval;
    protected int reloadCount;
    protected ImmutableList<String> capabilities;
    protected ImmutableList<String> categories;
    protected String type;
    protected String mapScheme;
    protected String mapType;
    protected Float tilt;
    protected Double radius;
    protected Geolocation center;
    protected IconSet icons;
    protected IconSet sourceIcons;
    protected long lastModified;
    protected boolean local;

    /**
     * A nested builder supplies its value lazily; build() calls it only while the matching isSet
     * flag is false, and calls it again on each build.
     */
    protected Builder<String> nameBuilder;
    protected Builder<String> urlBuilder;
    protected Builder<String> descriptionBuilder;
    protected Builder<String> iconBuilder;
    protected Builder<String> imageBuilder;
    protected Builder<String> colorBuilder;
    protected Builder<String> developerBuilder;
    protected Builder<Boolean> configurableBuilder;
    protected Builder<Integer> rankingBuilder;
    protected Builder<String> idBuilder;
    protected Builder<Long> sqliteIdBuilder;
    protected Builder<String> sourceBuilder;
    protected Builder<String> sourceUrlBuilder;
    protected Builder<String> sourceIconBuilder;
    protected Builder<String> termsUrlBuilder;
    protected Builder<Boolean> globalCoverageBuilder;
    protected Builder<Boolean> hasCoverageBuilder;
    protected Builder<ImmutableList<String>> countryCoverageBuilder;
    protected Builder<String> overlayUrlBuilder;
    protected Builder<String> overlayTypeBuilder;
    protected Builder<Long> reloadIntervalBuilder;
    protected Builder<Integer> reloadCountBuilder;
    protected Builder<ImmutableList<String>> capabilitiesBuilder;
    protected Builder<ImmutableList<String>> categoriesBuilder;
    protected Builder<String> typeBuilder;
    protected Builder<String> mapSchemeBuilder;
    protected Builder<String> mapTypeBuilder;
    protected Builder<Float> tiltBuilder;
    protected Builder<Double> radiusBuilder;
    protected Builder<Geolocation> centerBuilder;
    protected Builder<IconSet> iconsBuilder;
    protected Builder<IconSet> sourceIconsBuilder;
    protected Builder<Long> lastModifiedBuilder;
    protected Builder<Boolean> localBuilder;

    /**
     * A flag is true when the last call for that property passed a plain value. Flags start false,
     * so a property that was never set and has no nested builder builds from the field's default.
     */
    protected boolean isSetName;
    protected boolean isSetUrl;
    protected boolean isSetDescription;
    protected boolean isSetIcon;
    protected boolean isSetImage;
    protected boolean isSetColor;
    protected boolean isSetDeveloper;
    protected boolean isSetConfigurable;
    protected boolean isSetRanking;
    protected boolean isSetId;
    protected boolean isSetSqliteId;
    protected boolean isSetSource;
    protected boolean isSetSourceUrl;
    protected boolean isSetSourceIcon;
    protected boolean isSetTermsUrl;
    protected boolean isSetGlobalCoverage;
    protected boolean isSetHasCoverage;
    protected boolean isSetCountryCoverage;
    protected boolean isSetOverlayUrl;
    protected boolean isSetOverlayType;
    protected boolean isSetReloadInterval;
    protected boolean isSetReloadCount;
    protected boolean isSetCapabilities;
    protected boolean isSetCategories;
    protected boolean isSetType;
    protected boolean isSetMapScheme;
    protected boolean isSetMapType;
    protected boolean isSetTilt;
    protected boolean isSetRadius;
    protected boolean isSetCenter;
    protected boolean isSetIcons;
    protected boolean isSetSourceIcons;
    protected boolean isSetLastModified;
    protected boolean isSetLocal;

    /**
     * Every setter returns this field rather than this, so a clone has to point it at itself; see
     * clone().
     */
    protected ChannelBuilder self = this;

    /**
     * Setter of name for {@link ChannelBuilder}.
     *
     * @param name value of channel name.
     * @return self instance.
     */
    public ChannelBuilder withName(String name) {
        // Setting isSetName makes this value win over any nested builder set earlier. That builder
        // stays referenced and is used again only after another withName(Builder) call.
        this.name = name;
        isSetName = true;
        return self;
    }

    /**
     * Setter of builder for name.
     *
     * @param builder custom value of channel name.
     * @return self instance.
     */
    public ChannelBuilder withName(Builder<String> builder) {
        // Clearing isSetName lets the nested builder win at build time, even after an earlier
        // withName(String). The plain value is kept, not cleared, so withName("a") followed by
        // withName((Builder<String>) null) still builds "a". A bare null literal does not compile
        // here, because it matches both overloads; cast it to pick one.
        nameBuilder = builder;
        isSetName = false;
        return self;
    }

    /**
     * Setter of url for {@link ChannelBuilder}.
     *
     * @param url value of channel url.
     * @return self instance.
     */
    public ChannelBuilder withUrl(String url) {
        this.url = url;
        isSetUrl = true;
        return self;
    }

    /**
     * Setter of builder for url.
     *
     * @param builder custom value of channel url.
     * @return self instance.
     */
    public ChannelBuilder withUrl(Builder<String> builder) {
        urlBuilder = builder;
        isSetUrl = false;
        return self;
    }

    /**
     * Setter of description for {@link ChannelBuilder}.
     *
     * @param description of channel description.
     * @return self instance.
     */
    public ChannelBuilder withDescription(String description) {
        this.description = description;
        isSetDescription = true;
        return self;
    }

    /**
     * Setter of builder for description.
     *
     * @param builder custom value of channel description.
     * @return self instance.
     */
    public ChannelBuilder withDescription(Builder<String> builder) {
        descriptionBuilder = builder;
        isSetDescription = false;
        return self;
    }

    /**
     * Setter of icon for {@link ChannelBuilder}.
     *
     * @param icon of channel icon.
     * @return self instance.
     */
    public ChannelBuilder withIcon(String icon) {
        this.icon = icon;
        isSetIcon = true;
        return self;
    }

    /**
     * Setter of builder for icon.
     *
     * @param builder custom value of channel icon.
     * @return self instance.
     */
    public ChannelBuilder withIcon(Builder<String> builder) {
        iconBuilder = builder;
        isSetIcon = false;
        return self;
    }

    /**
     * Setter of image for {@link ChannelBuilder}.
     *
     * @param image value of channel image.
     * @return self instance.
     */
    public ChannelBuilder withImage(String image) {
        this.image = image;
        isSetImage = true;
        return self;
    }

    /**
     * Setter of builder for image.
     *
     * @param builder custom value of channel image.
     * @return self instance.
     */
    public ChannelBuilder withImage(Builder<String> builder) {
        imageBuilder = builder;
        isSetImage = false;
        return self;
    }

    /**
     * Setter of color for {@link ChannelBuilder}.
     *
     * @param color value of channel color.
     * @return self instance.
     */
    public ChannelBuilder withColor(String color) {
        this.color = color;
        isSetColor = true;
        return self;
    }

    /**
     * Setter of builder for color.
     *
     * @param builder custom value of channel color.
     * @return self instance.
     */
    public ChannelBuilder withColor(Builder<String> builder) {
        colorBuilder = builder;
        isSetColor = false;
        return self;
    }

    /**
     * Setter of developer for {@link ChannelBuilder}.
     *
     * @param developer value of channel developer.
     * @return self instance.
     */
    public ChannelBuilder withDeveloper(String developer) {
        this.developer = developer;
        isSetDeveloper = true;
        return self;
    }

    /**
     * Setter of builder for developer.
     *
     * @param builder custom value of channel developer.
     * @return self instance.
     */
    public ChannelBuilder withDeveloper(Builder<String> builder) {
        developerBuilder = builder;
        isSetDeveloper = false;
        return self;
    }

    /**
     * Setter of configurable for {@link ChannelBuilder}.
     *
     * @param configurable value of channel configurable.
     * @return self instance.
     */
    public ChannelBuilder withConfigurable(boolean configurable) {
        // A null literal here resolves to the Builder overload. A Boolean variable holding null,
        // though, picks this overload through unboxing and throws NullPointerException.
        // withGlobalCoverage, withHasCoverage and withLocal behave the same way.
        this.configurable = configurable;
        isSetConfigurable = true;
        return self;
    }

    /**
     * Setter of builder for configurable.
     *
     * @param builder custom value of channel configurable.
     * @return self instance.
     */
    public ChannelBuilder withConfigurable(Builder<Boolean> builder) {
        configurableBuilder = builder;
        isSetConfigurable = false;
        return self;
    }

    /**
     * Setter of ranking for {@link ChannelBuilder}.
     *
     * @param ranking value of channel ranking.
     * @return self instance.
     */
    public ChannelBuilder withRanking(int ranking) {
        this.ranking = ranking;
        isSetRanking = true;
        return self;
    }

    /**
     * Setter of builder for ranking.
     *
     * @param builder custom value of channel ranking.
     * @return self instance.
     */
    public ChannelBuilder withRanking(Builder<Integer> builder) {
        rankingBuilder = builder;
        isSetRanking = false;
        return self;
    }

    /**
     * Setter of id for {@link ChannelBuilder}.
     *
     * @param id value of channel id.
     * @return self instance.
     */
    public ChannelBuilder withId(String id) {
        this.id = id;
        isSetId = true;
        return self;
    }

    /**
     * Setter of builder for id.
     *
     * @param builder custom value of channel id.
     * @return self instance.
     */
    public ChannelBuilder withId(Builder<String> builder) {
        idBuilder = builder;
        isSetId = false;
        return self;
    }

    /**
     * Setter of sqliteId for {@link ChannelBuilder}.
     *
     * @param sqliteId value of channel sqliteId.
     * @return self instance.
     */
    public ChannelBuilder withSqliteId(long sqliteId) {
        this.sqliteId = sqliteId;
        isSetSqliteId = true;
        return self;
    }

    /**
     * Setter of builder for sqliteId.
     *
     * @param builder custom value of channel sqliteId.
     * @return self instance.
     */
    public ChannelBuilder withSqliteId(Builder<Long> builder) {
        sqliteIdBuilder = builder;
        isSetSqliteId = false;
        return self;
    }

    /**
     * Setter of source for {@link ChannelBuilder}.
     *
     * @param source value of channel source.
     * @return self instance.
     */
    public ChannelBuilder withSource(String source) {
        this.source = source;
        isSetSource = true;
        return self;
    }

    /**
     * Setter of builder for source.
     *
     * @param builder custom value of channel source.
     * @return self instance.
     */
    public ChannelBuilder withSource(Builder<String> builder) {
        sourceBuilder = builder;
        isSetSource = false;
        return self;
    }

    /**
     * Setter of sourceUrl for {@link ChannelBuilder}.
     *
     * @param sourceUrl value of channel sourceUrl.
     * @return self instance.
     */
    public ChannelBuilder withSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
        isSetSourceUrl = true;
        return self;
    }

    /**
     * Setter of builder for sourceUrl.
     *
     * @param builder custom value of channel sourceUrl.
     * @return self instance.
     */
    public ChannelBuilder withSourceUrl(Builder<String> builder) {
        sourceUrlBuilder = builder;
        isSetSourceUrl = false;
        return self;
    }

    /**
     * Setter of sourceIcon for {@link ChannelBuilder}.
     *
     * @param sourceIcon value of channel sourceIcon.
     * @return self instance.
     */
    public ChannelBuilder withSourceIcon(String sourceIcon) {
        this.sourceIcon = sourceIcon;
        isSetSourceIcon = true;
        return self;
    }

    /**
     * Setter of builder for sourceIcon.
     *
     * @param builder custom value of channel sourceIcon.
     * @return self instance.
     */
    public ChannelBuilder withSourceIcon(Builder<String> builder) {
        sourceIconBuilder = builder;
        isSetSourceIcon = false;
        return self;
    }

    /**
     * Setter of termsUrl for {@link ChannelBuilder}.
     *
     * @param termsUrl value of channel termsUrl.
     * @return self instance.
     */
    public ChannelBuilder withTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
        isSetTermsUrl = true;
        return self;
    }

    /**
     * Setter of builder for termsUrl.
     *
     * @param builder custom value of channel termsUrl.
     * @return self instance.
     */
    public ChannelBuilder withTermsUrl(Builder<String> builder) {
        termsUrlBuilder = builder;
        isSetTermsUrl = false;
        return self;
    }

    /**
     * Setter of globalCoverage for {@link ChannelBuilder}.
     *
     * @param globalCoverage value of channel globalCoverage.
     * @return self instance.
     */
    public ChannelBuilder withGlobalCoverage(boolean globalCoverage) {
        this.globalCoverage = globalCoverage;
        isSetGlobalCoverage = true;
        return self;
    }

    /**
     * Setter of builder for globalCoverage.
     *
     * @param builder custom value of channel globalCoverage.
     * @return self instance.
     */
    public ChannelBuilder withGlobalCoverage(Builder<Boolean> builder) {
        globalCoverageBuilder = builder;
        isSetGlobalCoverage = false;
        return self;
    }

    /**
     * Setter of hasCoverage for {@link ChannelBuilder}.
     *
     * @param hasCoverage value of channel hasCoverage.
     * @return self instance.
     */
    public ChannelBuilder withHasCoverage(boolean hasCoverage) {
        this.hasCoverage = hasCoverage;
        isSetHasCoverage = true;
        return self;
    }

    /**
     * Setter of builder for hasCoverage.
     *
     * @param builder custom value of channel hasCoverage.
     * @return self instance.
     */
    public ChannelBuilder withHasCoverage(Builder<Boolean> builder) {
        hasCoverageBuilder = builder;
        isSetHasCoverage = false;
        return self;
    }

    /**
     * Setter of countryCoverage for {@link ChannelBuilder}.
     *
     * @param countryCoverage value of channel countryCoverage.
     * @return self instance.
     */
    public ChannelBuilder withCountryCoverage(ImmutableList<String> countryCoverage) {
        this.countryCoverage = countryCoverage;
        isSetCountryCoverage = true;
        return self;
    }

    /**
     * Setter of builder for countryCoverage.
     *
     * @param builder custom value of channel countryCoverage.
     * @return self instance.
     */
    public ChannelBuilder withCountryCoverage(Builder<ImmutableList<String>> builder) {
        countryCoverageBuilder = builder;
        isSetCountryCoverage = false;
        return self;
    }

    /**
     * Setter of overlayUrl for {@link ChannelBuilder}.
     *
     * @param overlayUrl value of channel overlayUrl.
     * @return self instance.
     */
    public ChannelBuilder withOverlayUrl(String overlayUrl) {
        this.overlayUrl = overlayUrl;
        isSetOverlayUrl = true;
        return self;
    }

    /**
     * Setter of builder for overlayUrl.
     *
     * @param builder custom value of channel overlayUrl.
     * @return self instance.
     */
    public ChannelBuilder withOverlayUrl(Builder<String> builder) {
        overlayUrlBuilder = builder;
        isSetOverlayUrl = false;
        return self;
    }

    /**
     * Setter of overlayType for {@link ChannelBuilder}.
     *
     * @param overlayType value of channel overlayType.
     * @return self instance.
     */
    public ChannelBuilder withOverlayType(String overlayType) {
        this.overlayType = overlayType;
        isSetOverlayType = true;
        return self;
    }

    /**
     * Setter of builder for overlayType.
     *
     * @param builder custom value of channel overlayType.
     * @return self instance.
     */
    public ChannelBuilder withOverlayType(Builder<String> builder) {
        overlayTypeBuilder = builder;
        isSetOverlayType = false;
        return self;
    }

    /**
     * Setter of reloadInterval for {@link ChannelBuilder}.
     *
     * @param reloadInterval value of channel reloadInterval.
     * @return self instance.
     */
    public ChannelBuilder withReloadInterval(long reloadInterval) {
        this.reloadInterval = reloadInterval;
        isSetReloadInterval = true;
        return self;
    }

    /**
     * Setter of builder for reloadInterval.
     *
     * @param builder custom value of channel reloadInterval.
     * @return self instance.
     */
    public ChannelBuilder withReloadInterval(Builder<Long> builder) {
        reloadIntervalBuilder = builder;
        isSetReloadInterval = false;
        return self;
    }

    /**
     * Setter of reloadCount for {@link ChannelBuilder}.
     *
     * @param reloadCount value of channel reloadCount.
     * @return self instance.
     */
    public ChannelBuilder withReloadCount(int reloadCount) {
        this.reloadCount = reloadCount;
        isSetReloadCount = true;
        return self;
    }

    /**
     * Setter of builder for reloadCount.
     *
     * @param builder custom value of channel reloadCount.
     * @return self instance.
     */
    public ChannelBuilder withReloadCount(Builder<Integer> builder) {
        reloadCountBuilder = builder;
        isSetReloadCount = false;
        return self;
    }

    /**
     * Setter of capabilities for {@link ChannelBuilder}.
     *
     * @param capabilities value of channel capabilities.
     * @return self instance.
     */
    public ChannelBuilder withCapabilities(ImmutableList<String> capabilities) {
        this.capabilities = capabilities;
        isSetCapabilities = true;
        return self;
    }

    /**
     * Setter of builder for capabilities.
     *
     * @param builder custom value of channel capabilities.
     * @return self instance.
     */
    public ChannelBuilder withCapabilities(Builder<ImmutableList<String>> builder) {
        capabilitiesBuilder = builder;
        isSetCapabilities = false;
        return self;
    }

    /**
     * Setter of categories for {@link ChannelBuilder}.
     *
     * @param categories value of channel categories.
     * @return self instance.
     */
    public ChannelBuilder withCategories(ImmutableList<String> categories) {
        this.categories = categories;
        isSetCategories = true;
        return self;
    }

    /**
     * Setter of builder for categories.
     *
     * @param builder custom value of channel categories.
     * @return self instance.
     */
    public ChannelBuilder withCategories(Builder<ImmutableList<String>> builder) {
        categoriesBuilder = builder;
        isSetCategories = false;
        return self;
    }

    /**
     * Setter of type for {@link ChannelBuilder}.
     *
     * @param type value of channel type.
     * @return self instance.
     */
    public ChannelBuilder withType(String type) {
        this.type = type;
        isSetType = true;
        return self;
    }

    /**
     * Setter of builder for type.
     *
     * @param builder custom value of channel type.
     * @return self instance.
     */
    public ChannelBuilder withType(Builder<String> builder) {
        typeBuilder = builder;
        isSetType = false;
        return self;
    }

    /**
     * Setter of mapScheme for {@link ChannelBuilder}.
     *
     * @param mapScheme value of channel mapScheme.
     * @return self instance.
     */
    public ChannelBuilder withMapScheme(String mapScheme) {
        this.mapScheme = mapScheme;
        isSetMapScheme = true;
        return self;
    }

    /**
     * Setter of builder for mapScheme.
     *
     * @param builder custom value of channel mapScheme.
     * @return self instance.
     */
    public ChannelBuilder withMapScheme(Builder<String> builder) {
        mapSchemeBuilder = builder;
        isSetMapScheme = false;
        return self;
    }

    /**
     * Setter of mapType for {@link ChannelBuilder}.
     *
     * @param mapType value of channel mapType.
     * @return self instance.
     */
    public ChannelBuilder withMapType(String mapType) {
        this.mapType = mapType;
        isSetMapType = true;
        return self;
    }

    /**
     * Setter of builder for mapType.
     *
     * @param builder custom value of channel mapType.
     * @return self instance.
     */
    public ChannelBuilder withMapType(Builder<String> builder) {
        mapTypeBuilder = builder;
        isSetMapType = false;
        return self;
    }

    /**
     * Setter of tilt for {@link ChannelBuilder}.
     *
     * @param tilt value of channel tilt.
     * @return self instance.
     */
    public ChannelBuilder withTilt(Float tilt) {
        // Unlike the primitive properties, tilt is a boxed Float, so null is a valid value here
        // and reaches Channel as null. withRadius works the same way with Double.
        this.tilt = tilt;
        isSetTilt = true;
        return self;
    }

    /**
     * Setter of builder for tilt.
     *
     * @param builder custom value of channel tilt.
     * @return self instance.
     */
    public ChannelBuilder withTilt(Builder<Float> builder) {
        tiltBuilder = builder;
        isSetTilt = false;
        return self;
    }

    /**
     * Setter of radius for {@link ChannelBuilder}.
     *
     * @param radius value of channel radius.
     * @return self instance.
     */
    public ChannelBuilder withRadius(Double radius) {
        this.radius = radius;
        isSetRadius = true;
        return self;
    }

    /**
     * Setter of builder for radius.
     *
     * @param builder custom value of channel radius.
     * @return self instance.
     */
    public ChannelBuilder withRadius(Builder<Double> builder) {
        radiusBuilder = builder;
        isSetRadius = false;
        return self;
    }

    /**
     * Setter of center for {@link ChannelBuilder}.
     *
     * @param center value of channel center.
     * @return self instance.
     */
    public ChannelBuilder withCenter(Geolocation center) {
        this.center = center;
        isSetCenter = true;
        return self;
    }

    /**
     * Setter of builder for center.
     *
     * @param builder custom value of channel center.
     * @return self instance.
     */
    public ChannelBuilder withCenter(Builder<Geolocation> builder) {
        centerBuilder = builder;
        isSetCenter = false;
        return self;
    }

    /**
     * Setter of icons for {@link ChannelBuilder}.
     *
     * @param icons value of channel icons.
     * @return self instance.
     */
    public ChannelBuilder withIcons(IconSet icons) {
        this.icons = icons;
        isSetIcons = true;
        return self;
    }

    /**
     * Setter of builder for icons.
     *
     * @param builder custom value of channel icons.
     * @return self instance.
     */
    public ChannelBuilder withIcons(Builder<IconSet> builder) {
        iconsBuilder = builder;
        isSetIcons = false;
        return self;
    }

    /**
     * Setter of sourceIcons for {@link ChannelBuilder}.
     *
     * @param sourceIcons value of channel sourceIcons.
     * @return self instance.
     */
    public ChannelBuilder withSourceIcons(IconSet sourceIcons) {
        this.sourceIcons = sourceIcons;
        isSetSourceIcons = true;
        return self;
    }

    /**
     * Setter of builder for sourceIcons.
     *
     * @param builder custom value of channel sourceIcons.
     * @return self instance.
     */
    public ChannelBuilder withSourceIcons(Builder<IconSet> builder) {
        sourceIconsBuilder = builder;
        isSetSourceIcons = false;
        return self;
    }

    /**
     * Setter of lastModified for {@link ChannelBuilder}.
     *
     * @param lastModified value of channel lastModified.
     * @return self instance.
     */
    public ChannelBuilder withLastModified(long lastModified) {
        this.lastModified = lastModified;
        isSetLastModified = true;
        return self;
    }

    /**
     * Setter of builder for lastModified.
     *
     * @param builder custom value of channel lastModified.
     * @return self instance.
     */
    public ChannelBuilder withLastModified(Builder<Long> builder) {
        lastModifiedBuilder = builder;
        isSetLastModified = false;
        return self;
    }

    /**
     * Setter of local for {@link ChannelBuilder}.
     *
     * @param local value of channel local.
     * @return self instance.
     */
    public ChannelBuilder withLocal(boolean local) {
        this.local = local;
        isSetLocal = true;
        return self;
    }

    /**
     * Setter of builder for local.
     *
     * @param builder custom value of channel local.
     * @return self instance.
     */
    public ChannelBuilder withLocal(Builder<Boolean> builder) {
        localBuilder = builder;
        isSetLocal = false;
        return self;
    }

    /**
     * Creates a shallow copy of this builder.
     *
     * @return new, clone object.
     */
    @Override
    public Object clone() {
        try {
            // The copy is shallow. Lists, IconSet and Geolocation values and nested builders are
            // shared with the original, so changing the state of a shared nested builder affects
            // builds from both. Reassigning a field through a setter on either side affects only
            // that side.
            ChannelBuilder copy = (ChannelBuilder) super.clone();
            // super.clone() copies the self field unchanged, so without this line the copy's
            // setters would return the original builder. A chain such as
            // base.but().withName("x").build() would then change base and build from it.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException ex) {
            // This cannot be reached while the class implements Cloneable; the error keeps clone()
            // free of a checked exception.
            throw new InternalError(ex.getMessage());
        }
    }

    /**
     * Creates a new builder as a clone of this one.
     *
     * @return new builder.
     */
    public ChannelBuilder but() {
        // This lets callers derive variants from a common base without changing it. For example,
        // base.but().withRanking(2).build() leaves the ranking held by base as it was. Nested
        // builders remain shared, as described in clone().
        return (ChannelBuilder) clone();
    }

    /**
     * Sets all values of this builder from the given channel.
     *
     * @param channel channel for copying.
     * @return self instance.
     */
    public ChannelBuilder copy(Channel channel) {
        // Every call here uses the plain-value overload, so afterwards all isSet flags are true.
        // Any nested builders set earlier are ignored until a withX(Builder) call replaces them.
        // Fields are read directly from channel, and references such as lists, IconSet and
        // Geolocation are shared, not copied. A null channel throws NullPointerException on the
        // first line.
        withName(channel.name);
        withUrl(channel.url);
        withDescription(channel.description);
        withIcon(channel.icon);
        withImage(channel.image);
        withColor(channel.color);
        withDeveloper(channel.developer);
        withConfigurable(channel.configurable);
        withRanking(channel.ranking);
        withId(channel.id);
        withSqliteId(channel.sqliteId);
        withSource(channel.source);
        withSourceUrl(channel.sourceUrl);
        withSourceIcon(channel.sourceIcon);
        withTermsUrl(channel.termsUrl);
        withGlobalCoverage(channel.globalCoverage);
        withHasCoverage(channel.hasCoverage);
        withCountryCoverage(channel.countryCoverage);
        withOverlayUrl(channel.overlayUrl);
        withOverlayType(channel.overlayType);
        withReloadInterval(channel.reloadInterval);
        withReloadCount(channel.reloadCount);
        withCapabilities(channel.capabilities);
        withCategories(channel.categories);
        withType(channel.type);
        withMapScheme(channel.mapScheme);
        withMapType(channel.mapType);
        withTilt(channel.tilt);
        withRadius(channel.radius);
        withCenter(channel.center);
        withIcons(channel.icons);
        withSourceIcons(channel.sourceIcons);
        withLastModified(channel.lastModified);
        withLocal(channel.local);
        // Returning self lets copy be chained with further withX calls that override single
        // properties of the copied channel.
        return self;
    }

    /**
     * Method that creates a {@link Channel} instance.
     *
     * @return new {@link Channel} instance.
     */
    @Override
    public Channel build() {
        try {
            // Every property resolves the same way. A plain value from the last withX call wins.
            // Otherwise a nested builder, if one is present, is built now. Otherwise the plain
            // field is used, which holds the last plain value or the Java default (null, false or
            // 0). Nested builders run on every call, so two builds from one builder can differ,
            // and an exception from any of them aborts the whole build.
            String name = !isSetName && nameBuilder != null ? nameBuilder.build() : this.name;
            String url = !isSetUrl && urlBuilder != null ? urlBuilder.build() : this.url;
            String description = !isSetDescription && descriptionBuilder != null ? descriptionBuilder.build()
                    : this.description;
            String icon = !isSetIcon && iconBuilder != null ? iconBuilder.build() : this.icon;
            String image = !isSetImage && imageBuilder != null ? imageBuilder.build() : this.image;
            String color = !isSetColor && colorBuilder != null ? colorBuilder.build() : this.color;
            String developer = !isSetDeveloper && developerBuilder != null ? developerBuilder.build() : this.developer;
            // The primitive locals unbox whatever a nested builder returns. A nested
            // Builder<Boolean>, Builder<Integer> or Builder<Long> that returns null therefore
            // makes build() throw NullPointerException. Only tilt and radius are boxed and accept
            // null.
            boolean configurable = !isSetConfigurable && configurableBuilder != null ? configurableBuilder.build()
                    : this.configurable;
            int ranking = !isSetRanking && rankingBuilder != null ? rankingBuilder.build() : this.ranking;
            String id = !isSetId && idBuilder != null ? idBuilder.build() : this.id;
            long sqliteId = !isSetSqliteId && sqliteIdBuilder != null ? sqliteIdBuilder.build() : this.sqliteId;
            String source = !isSetSource && sourceBuilder != null ? sourceBuilder.build() : this.source;
            String sourceUrl = !isSetSourceUrl && sourceUrlBuilder != null ? sourceUrlBuilder.build() : this.sourceUrl;
            String sourceIcon = !isSetSourceIcon && sourceIconBuilder != null ? sourceIconBuilder.build()
                    : this.sourceIcon;
            String termsUrl = !isSetTermsUrl && termsUrlBuilder != null ? termsUrlBuilder.build() : this.termsUrl;
            boolean globalCoverage = !isSetGlobalCoverage && globalCoverageBuilder != null
                    ? globalCoverageBuilder.build() : this.globalCoverage;
            boolean hasCoverage = !isSetHasCoverage && hasCoverageBuilder != null ? hasCoverageBuilder.build()
                    : this.hasCoverage;
            ImmutableList<String> countryCoverage = !isSetCountryCoverage && countryCoverageBuilder != null
                    ? countryCoverageBuilder.build() : this.countryCoverage;
            String overlayUrl = !isSetOverlayUrl && overlayUrlBuilder != null ? overlayUrlBuilder.build()
                    : this.overlayUrl;
            String overlayType = !isSetOverlayType && overlayTypeBuilder != null ? overlayTypeBuilder.build()
                    : this.overlayType;
            long reloadInterval = !isSetReloadInterval && reloadIntervalBuilder != null
                    ? reloadIntervalBuilder.build() : this.reloadInterval;
            int reloadCount = !isSetReloadCount && reloadCountBuilder != null ? reloadCountBuilder.build()
                    : this.reloadCount;
            ImmutableList<String> capabilities = !isSetCapabilities && capabilitiesBuilder != null
                    ? capabilitiesBuilder.build() : this.capabilities;
            ImmutableList<String> categories = !isSetCategories && categoriesBuilder != null
                    ? categoriesBuilder.build() : this.categories;
            String type = !isSetType && typeBuilder != null ? typeBuilder.build() : this.type;
            String mapScheme = !isSetMapScheme && mapSchemeBuilder != null ? mapSchemeBuilder.build() : this.mapScheme;
            String mapType = !isSetMapType && mapTypeBuilder != null ? mapTypeBuilder.build() : this.mapType;
            Float tilt = !isSetTilt && tiltBuilder != null ? tiltBuilder.build() : this.tilt;
            Double radius = !isSetRadius && radiusBuilder != null ? radiusBuilder.build() : this.radius;
            Geolocation center = !isSetCenter && centerBuilder != null ? centerBuilder.build() : this.center;
            IconSet icons = !isSetIcons && iconsBuilder != null ? iconsBuilder.build() : this.icons;
            IconSet sourceIcons = !isSetSourceIcons && sourceIconsBuilder != null ? sourceIconsBuilder.build()
                    : this.sourceIcons;
            long lastModified = !isSetLastModified && lastModifiedBuilder != null ? lastModifiedBuilder.build()
                    : this.lastModified;
            // Adding a property means adding a field, a nested builder, an isSet flag, both
            // setters, a line in copy(), a line here and a constructor argument. If the copy()
            // line is left out, everything still compiles, and that property keeps whatever the
            // builder held before.
            boolean local = !isSetLocal && localBuilder != null ? localBuilder.build() : this.local;
            // The argument order must match the Channel constructor's parameter order. Many
            // neighbouring arguments share a type (String, boolean, long), so a swap would still
            // compile and silently put values in the wrong properties.
            return new Channel(name, url, description, icon, image, color, developer, configurable, ranking, id,
                               sqliteId, source, sourceUrl, sourceIcon, termsUrl, globalCoverage, hasCoverage,
                               countryCoverage, overlayUrl, overlayType, reloadInterval, reloadCount, capabilities,
                               categories, type, mapScheme, mapType, tilt, radius, center, icons, sourceIcons,
                               lastModified, local);
        } catch (RuntimeException ex) {
            // Unchecked exceptions, including a NullPointerException from unboxing, pass through
            // unchanged. This catch has to stay ahead of the catch of Exception; in the reverse
            // order it would be unreachable and the class would not compile.
            throw ex;
        } catch (Exception ex) {
            // Any other exception is wrapped in UndeclaredThrowableException, so build() declares
            // no checked exception. Callers can reach the original through getCause().
            throw new UndeclaredThrowableException(ex);
        }
    }

}
