/*
 * Holds a request to create a challenge as a protobuf-lite message: an app id, a locale, and at
 * most one login string, either an email or a phone number. The accessors share the pair
 * loginTypeCase_ and loginType_, where the case number (0, 3 or 4) says which login string is
 * held. Messages are built through the nested Builder, which copies before each change and calls
 * the private setters. The static parse methods and dynamicMethod turn wire bytes into new
 * instances, starting from the immutable DEFAULT_INSTANCE. writeTo and getSerializedSize test the
 * same conditions, so the computed size matches the bytes written.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

public final class CreateChallengeRequest extends GeneratedMessageLite<CreateChallengeRequest, CreateChallengeRequest.Builder> implements CreateChallengeRequestOrBuilder {
   /**
    * Empty, immutable prototype made in the static block; the parsers, newBuilder and the clear
    * methods all start from it.
    */
   public static final CreateChallengeRequest DEFAULT_INSTANCE;
   public static final int APP_ID_FIELD_NUMBER = 1;
   /**
    * The empty string is the unset value; writeTo and getSerializedSize leave the field out while
    * it is empty.
    */
   public String appId_ = "";
   public static final int LOCALE_FIELD_NUMBER = 2;
   public String locale_ = "";
   public static final int EMAIL_FIELD_NUMBER = 3;
   public static final int PHONE_NUMBER_FIELD_NUMBER = 4;
   /**
    * Says which login string loginType_ holds: 3 for email, 4 for phone number, 0 for none; these
    * numbers equal the members' field numbers.
    */
   public int loginTypeCase_ = 0;
   /**
    * Holds a String while loginTypeCase_ is 3 or 4, and null after a clear.
    */
   public Object loginType_;
   /**
    * Built lazily in dynamicMethod case 7; it is volatile so the double-checked lock there
    * publishes a fully built parser.
    */
   public static volatile Parser<CreateChallengeRequest> PARSER;

   public String getAppId() {
      return this.appId_;
   }

   public ByteString getAppIdBytes() {
      // Encodes a new UTF-8 ByteString on each call rather than caching one.
      return ByteString.copyFromUtf8(this.appId_);
   }

   /**
    * Private, so it is reached only through the Builder after copyOnWrite. Null throws
    * NullPointerException; the empty string is accepted and means the field is left out on write.
    */
   private void setAppId(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.appId_ = value;
      }
   }

   private void clearAppId() {
      // Resets to the default instance's value, which is the empty string.
      this.appId_ = getDefaultInstance().getAppId();
   }

   private void setAppIdBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         // Throws before the assignment when the bytes are not valid UTF-8, so appId_ keeps its
         // old value on failure.
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.appId_ = value.toStringUtf8();
      }
   }

   public String getLocale() {
      return this.locale_;
   }

   public ByteString getLocaleBytes() {
      return ByteString.copyFromUtf8(this.locale_);
   }

   private void setLocale(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.locale_ = value;
      }
   }

   private void clearLocale() {
      this.locale_ = getDefaultInstance().getLocale();
   }

   private void setLocaleBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.locale_ = value.toStringUtf8();
      }
   }

   public String getEmail() {
      // Returns "" both when no login is set and when a phone number is set, so an empty result
      // does not tell these apart; getLoginTypeCase does.
      return this.loginTypeCase_ == 3 ? (String)this.loginType_ : "";
   }

   public ByteString getEmailBytes() {
      return ByteString.copyFromUtf8(this.loginTypeCase_ == 3 ? (String)this.loginType_ : "");
   }

   /**
    * Replaces any phone number, because both members share loginType_. For example, after
    * setPhoneNumber("1") then setEmail("a"), the case is 3 and getPhoneNumber returns "".
    */
   private void setEmail(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.loginTypeCase_ = 3;
         this.loginType_ = value;
      }
   }

   private void clearEmail() {
      // Clears only when email is the active case; a phone number that is set is left in place.
      if (this.loginTypeCase_ == 3) {
         this.loginTypeCase_ = 0;
         this.loginType_ = null;
      }

   }

   private void setEmailBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.loginTypeCase_ = 3;
         this.loginType_ = value.toStringUtf8();
      }
   }

   public String getPhoneNumber() {
      return this.loginTypeCase_ == 4 ? (String)this.loginType_ : "";
   }

   public ByteString getPhoneNumberBytes() {
      return ByteString.copyFromUtf8(this.loginTypeCase_ == 4 ? (String)this.loginType_ : "");
   }

   private void setPhoneNumber(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.loginTypeCase_ = 4;
         this.loginType_ = value;
      }
   }

   private void clearPhoneNumber() {
      if (this.loginTypeCase_ == 4) {
         this.loginTypeCase_ = 0;
         this.loginType_ = null;
      }

   }

   private void setPhoneNumberBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.loginTypeCase_ = 4;
         this.loginType_ = value.toStringUtf8();
      }
   }

   public LoginTypeCase getLoginTypeCase() {
      // Maps the stored number to the enum; the code in this class stores only 0, 3 or 4 there.
      return LoginTypeCase.forNumber(this.loginTypeCase_);
   }

   private void clearLoginType() {
      this.loginTypeCase_ = 0;
      this.loginType_ = null;
   }

   /**
    * Writes fields in field-number order. The login member is written whenever its case is set,
    * even if its string is empty, unlike appId and locale.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.appId_.isEmpty()) {
         output.writeString(1, this.getAppId());
      }

      if (!this.locale_.isEmpty()) {
         output.writeString(2, this.getLocale());
      }

      if (this.loginTypeCase_ == 3) {
         output.writeString(3, this.getEmail());
      }

      if (this.loginTypeCase_ == 4) {
         output.writeString(4, this.getPhoneNumber());
      }

   }

   public int getSerializedSize() {
      // A value of -1 means not yet computed; the first call caches its result. Example: with only
      // locale "en" set, computeStringSize(2, "en") = 1 tag byte + 1 length byte + 2 data bytes =
      // 4.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.appId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.getAppId());
         }

         if (!this.locale_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getLocale());
         }

         // These checks mirror writeTo; if one changes and the other does not, the length prefix
         // and the written bytes disagree.
         if (this.loginTypeCase_ == 3) {
            size += CodedOutputStream.computeStringSize(3, this.getEmail());
         }

         if (this.loginTypeCase_ == 4) {
            size += CodedOutputStream.computeStringSize(4, this.getPhoneNumber());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Each parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to
    * GeneratedMessageLite as the prototype for the new message; malformed input ends in
    * InvalidProtocolBufferException.
    */
   public static CreateChallengeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreateChallengeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreateChallengeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreateChallengeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreateChallengeRequest parseFrom(InputStream input) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreateChallengeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then exactly that many bytes as one message, so several
    * messages can follow each other in one stream.
    */
   public static CreateChallengeRequest parseDelimitedFrom(InputStream input) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CreateChallengeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreateChallengeRequest parseFrom(CodedInputStream input) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreateChallengeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreateChallengeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype in, so the prototype's set fields are
    * copied over the defaults.
    */
   public static Builder newBuilder(CreateChallengeRequest prototype) {
      return (Builder)((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
   }

   public static CreateChallengeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<CreateChallengeRequest> parser() {
      // Goes through the base class into dynamicMethod case 7, so all callers share the single
      // lazily made parser.
      return DEFAULT_INSTANCE.getParserForType();
   }

   // Dispatches on the ordinal of the requested method.
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
         case 0:
            // Case 0 returns a non-null value without checking any field; the message declares no
            // required fields.
            return DEFAULT_INSTANCE;
         case 1:
            // Case 1 applies a visitor field by field against other. Each visitString call is told
            // whether each side is non-empty, which is how an empty string counts as unset.
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            CreateChallengeRequest other = (CreateChallengeRequest)arg1;
            this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
            this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
            // Dispatches on other's case rather than this one's, and the visitor is told whether
            // this instance holds the same member.
            switch(other.getLoginTypeCase()) {
            case EMAIL:
               this.loginType_ = visitor.visitOneofString(this.loginTypeCase_ == 3, this.loginType_, other.loginType_);
               break;
            case PHONE_NUMBER:
               this.loginType_ = visitor.visitOneofString(this.loginTypeCase_ == 4, this.loginType_, other.loginType_);
               break;
            case LOGINTYPE_NOT_SET:
               visitor.visitOneofNotSet(this.loginTypeCase_ != 0);
            }

            // visitOneofString returns only the value, so under the merge visitor the case number
            // is copied separately. It is copied only when other has a login set, so merging in a
            // message without one keeps this login.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               int otherCase = other.loginTypeCase_;
               if (otherCase != 0) {
                  this.loginTypeCase_ = otherCase;
               }
            }

            return this;
         case 2:
            // Case 2 fills this instance in place, reading tags until tag 0 (end of input) or an
            // end-group tag; a field that appears again overwrites its earlier value.
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // tag = (field number << 3) | wire type
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // 10 = (1 << 3) | 2: field 1, length-delimited.
                  case 10:
                     this.appId_ = input.readStringRequireUtf8();
                     break;
                  case 18:
                     this.locale_ = input.readStringRequireUtf8();
                     break;
                  // 26 = (3 << 3) | 2. Reading an email sets case 3 and drops any phone number
                  // read before it, so the last login field in the bytes wins.
                  case 26:
                     String email = input.readStringRequireUtf8();
                     this.loginTypeCase_ = 3;
                     this.loginType_ = email;
                     break;
                  case 34:
                     String phoneNumber = input.readStringRequireUtf8();
                     this.loginTypeCase_ = 4;
                     this.loginType_ = phoneNumber;
                     break;
                  default:
                     // Skips unknown tags and discards their data; skipField returns false on an
                     // end-group tag, which ends the loop.
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
                  // a RuntimeException. Other I/O errors are first turned into an
                  // InvalidProtocolBufferException carrying the same message.
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())));
               }
            }
            break;
         case 3:
            // Case 3 changes nothing and returns null; every field is a String.
            return null;
         case 4:
            return new CreateChallengeRequest();
         case 5:
            return new Builder();
         case 6:
            // Case 6 breaks out to the final return of DEFAULT_INSTANCE, as case 2 does once
            // parsing ends.
            break;
         case 7:
            // The lock is taken only while PARSER is still null, and the second check inside it
            // stops two threads from each making a parser.
            if (PARSER == null) {
               synchronized(CreateChallengeRequest.class) {
                  if (PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   static {
      // Set in the static initializer, so parsers, builders and the clear methods find a ready
      // prototype; makeImmutable freezes it because it is shared.
      DEFAULT_INSTANCE = new CreateChallengeRequest();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Reads go straight to the wrapped instance. Every change first calls copyOnWrite, so a message
    * already returned by build is not altered, and returns this so calls can chain.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<CreateChallengeRequest, Builder> implements CreateChallengeRequestOrBuilder {
      private Builder() {
         // The base class uses DEFAULT_INSTANCE as the prototype for its working instance.
         super(CreateChallengeRequest.DEFAULT_INSTANCE);
      }

      public String getAppId() {
         return ((CreateChallengeRequest)this.instance).getAppId();
      }

      public ByteString getAppIdBytes() {
         return ((CreateChallengeRequest)this.instance).getAppIdBytes();
      }

      public Builder setAppId(String value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setAppId(value);
         return this;
      }

      public Builder clearAppId() {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).clearAppId();
         return this;
      }

      public Builder setAppIdBytes(ByteString value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setAppIdBytes(value);
         return this;
      }

      public String getLocale() {
         return ((CreateChallengeRequest)this.instance).getLocale();
      }

      public ByteString getLocaleBytes() {
         return ((CreateChallengeRequest)this.instance).getLocaleBytes();
      }

      public Builder setLocale(String value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setLocale(value);
         return this;
      }

      public Builder clearLocale() {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).clearLocale();
         return this;
      }

      public Builder setLocaleBytes(ByteString value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setLocaleBytes(value);
         return this;
      }

      public String getEmail() {
         return ((CreateChallengeRequest)this.instance).getEmail();
      }

      public ByteString getEmailBytes() {
         return ((CreateChallengeRequest)this.instance).getEmailBytes();
      }

      /**
       * Replaces a phone number if one is set, as the message's own setEmail does.
       */
      public Builder setEmail(String value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setEmail(value);
         return this;
      }

      public Builder clearEmail() {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).clearEmail();
         return this;
      }

      public Builder setEmailBytes(ByteString value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setEmailBytes(value);
         return this;
      }

      public String getPhoneNumber() {
         return ((CreateChallengeRequest)this.instance).getPhoneNumber();
      }

      public ByteString getPhoneNumberBytes() {
         return ((CreateChallengeRequest)this.instance).getPhoneNumberBytes();
      }

      public Builder setPhoneNumber(String value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setPhoneNumber(value);
         return this;
      }

      public Builder clearPhoneNumber() {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).clearPhoneNumber();
         return this;
      }

      public Builder setPhoneNumberBytes(ByteString value) {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).setPhoneNumberBytes(value);
         return this;
      }

      public LoginTypeCase getLoginTypeCase() {
         return ((CreateChallengeRequest)this.instance).getLoginTypeCase();
      }

      /**
       * Clears whichever login string is set, email or phone number.
       */
      public Builder clearLoginType() {
         this.copyOnWrite();
         ((CreateChallengeRequest)this.instance).clearLoginType();
         return this;
      }
   }

   /**
    * Names the value stored in loginTypeCase_; each constant's value is the field number of its
    * member, and 0 means none.
    */
   public static enum LoginTypeCase implements Internal.EnumLite {
      EMAIL(3),
      PHONE_NUMBER(4),
      LOGINTYPE_NOT_SET(0);

      public final int value;

      private LoginTypeCase(int value) {
         this.value = value;
      }

      @Deprecated
      public static LoginTypeCase valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Returns null for any number other than 0, 3 or 4.
       */
      public static LoginTypeCase forNumber(int value) {
         switch(value) {
         case 0:
            return LOGINTYPE_NOT_SET;
         case 3:
            return EMAIL;
         case 4:
            return PHONE_NUMBER;
         default:
            return null;
         }
      }

      public int getNumber() {
         return this.value;
      }
   }
}
