/*
 * Assembles Authentication instances field by field. Each field can be given either as a direct
 * string or as a nested Builder, and a per-field isSet flag records which kind was supplied.
 * build() resolves each field from that flag before calling the Authentication constructor. The
 * self reference lets setters return the right instance after cloning, and but() forks a builder
 * so variants can share a common base.
 */
package com.here.live.core.data.configuration;

import com.here.live.core.utils.Builder;

import java.lang.reflect.UndeclaredThrowableException;

@SuppressWarnings({"unchecked", "hiding"})
public class AuthenticationBuilder
        implements Builder<Authentication>, Cloneable {

    protected String value$text$java$lang$String;
    protected boolean isSet$text$java$lang$String;
    protected String value$url$java$lang$String;
    protected boolean isSet$url$java$lang$String;

    protected Builder<String> builder$text$java$lang$String;
    protected Builder<String> builder$url$java$lang$String;

    protected AuthenticationBuilder self;

    public AuthenticationBuilder() {
        this.self = this;
    }

    public AuthenticationBuilder withText
            (final String text$java$lang$String) {
        this.value$text$java$lang$String = text$java$lang$String;
        isSet$text$java$lang$String = true;
        return self;
    }

    public AuthenticationBuilder withText
            (final Builder<String> builder$text$java$lang$String) {
        this.builder$text$java$lang$String = builder$text$java$lang$String;
        // Clears the flag so build() uses this nested builder; the earlier direct value is kept
        // and is used again if the nested builder passed here is null.
        isSet$text$java$lang$String = false;
        return self;
    }

    public AuthenticationBuilder withUrl
            (final String url$java$lang$String) {
        this.value$url$java$lang$String = url$java$lang$String;
        isSet$url$java$lang$String = true;
        return self;
    }

    public AuthenticationBuilder withUrl
            (final Builder<String> builder$url$java$lang$String) {
        this.builder$url$java$lang$String = builder$url$java$lang$String;
        isSet$url$java$lang$String = false;
        return self;
    }


    @Override
    public Object clone() {
        try {
            AuthenticationBuilder copy = (AuthenticationBuilder) super.clone();
            // super.clone() copies fields shallowly, including self, which would still point at
            // the original; resetting it makes the copy's setters return the copy rather than the
            // original.
            copy.self = copy;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.getMessage());
        }
    }

    public AuthenticationBuilder but() {
        return (AuthenticationBuilder) clone();
    }

    public AuthenticationBuilder copy(final Authentication value) {
        withText(value.text);
        withUrl(value.url);
        return self;
    }

    @Override
    public Authentication build() {
        try {
            // Uses the direct value if it was set last or if no nested builder exists. For
            // example, withText(builderA) then withText("x") gives "x", while withText("x") then
            // withText(builderA) calls builderA.build(). A field that was never touched stays
            // null.
            final String text = 
            isSet$text$java$lang$String || builder$text$java$lang$String == null ?
            value$text$java$lang$String :
            builder$text$java$lang$String.build();
            final String url = 
            isSet$url$java$lang$String || builder$url$java$lang$String == null ?
            value$url$java$lang$String :
            builder$url$java$lang$String.build();


            return new Authentication(
                    text,
                    url
            );
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        throw new UndeclaredThrowableException(e);
        }
    }
}
