// Stand-in for Google Play services' credential picker settings (outside code, not served, see
// Auth): what the picker shows (add account, cancel button, prompt).
package com.google.android.gms.auth.api.credentials;

public class CredentialPickerConfig {

  public enum Prompt { CONTINUE, SIGN_IN, SIGN_UP }

  private final boolean showAddAccountButton;
  private final boolean showCancelButton;
  private final Prompt prompt;

  CredentialPickerConfig(Builder builder) {
    showAddAccountButton = builder.showAddAccountButton;
    showCancelButton = builder.showCancelButton;
    prompt = builder.prompt;
  }

  public static class Builder {
    private boolean showAddAccountButton;
    private boolean showCancelButton = true;
    private Prompt prompt = Prompt.CONTINUE;

    public Builder setShowAddAccountButton(boolean show) {
      showAddAccountButton = show;
      return this;
    }

    public Builder setShowCancelButton(boolean show) {
      showCancelButton = show;
      return this;
    }

    public Builder setPrompt(Prompt prompt) {
      this.prompt = prompt;
      return this;
    }

    public CredentialPickerConfig build() {
      return new CredentialPickerConfig(this);
    }
  }
}
