// Stand-in for Google Play services' hint request (outside code, not served, see Auth): which
// identifiers (e-mail, phone number) the hint picker offers, and its picker settings.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {

  private final boolean emailAddressIdentifierSupported;
  private final boolean phoneNumberIdentifierSupported;
  private final CredentialPickerConfig credentialPickerConfig;

  HintRequest(Builder builder) {
    emailAddressIdentifierSupported = builder.emailAddressIdentifierSupported;
    phoneNumberIdentifierSupported = builder.phoneNumberIdentifierSupported;
    credentialPickerConfig = builder.credentialPickerConfig;
  }

  public static class Builder {
    private boolean emailAddressIdentifierSupported;
    private boolean phoneNumberIdentifierSupported;
    private CredentialPickerConfig credentialPickerConfig;

    public Builder setEmailAddressIdentifierSupported(boolean supported) {
      emailAddressIdentifierSupported = supported;
      return this;
    }

    public Builder setPhoneNumberIdentifierSupported(boolean supported) {
      phoneNumberIdentifierSupported = supported;
      return this;
    }

    public Builder setCredentialPickerConfig(CredentialPickerConfig config) {
      credentialPickerConfig = config;
      return this;
    }

    public HintRequest build() {
      return new HintRequest(this);
    }
  }
}
