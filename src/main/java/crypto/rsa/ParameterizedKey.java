package crypto.rsa;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ParameterizedKey extends GeneratedMessageLite<ParameterizedKey, ParameterizedKey.Builder>
    implements MessageLiteOrBuilder {
  private ParameterizedKey() {}
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString keyValue_ = ByteString.EMPTY;
  public ByteString getKeyValue() {
    return keyValue_;
  }
  private void setKeyValue(ByteString value) {
    value.getClass();
    keyValue_ = value;
  }

  public static final int PARAMS_FIELD_NUMBER = 3;
  private KeyParams params_;
  public static ParameterizedKey defaultInstance(){
    return DEFAULT_INSTANCE;
  }
  public KeyParams getParams() {
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }
  private void setParams(KeyParams value) {
    value.getClass();
    params_ = value;
    bitField0_ |= 0x00000001;
    }

  private int bitField0_;

  public static ParameterizedKey.Builder newBuilder() {
    return (ParameterizedKey.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ParameterizedKey parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void setKeyValue3(ParameterizedKey instance, ByteString value) {
    instance.setKeyValue(value);
  }

  public static void setParams2(ParameterizedKey instance, KeyParams value) {
    instance.setParams(value);
  }

  public static Parser<ParameterizedKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
  }


  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ParameterizedKey, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setKeyValue(ByteString value) {
      copyOnWrite();
      setKeyValue3(instance, value);
      return this;
    }

    public Builder setParams(KeyParams value) {
      copyOnWrite();
      setParams2(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ParameterizedKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "keyValue_",
            "params_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b"+
              "\u0002\n\u0003\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ParameterizedKey> parser = PARSER;
        if (parser == null) {
          synchronized (ParameterizedKey.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ParameterizedKey>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ParameterizedKey DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ParameterizedKey();
    GeneratedMessageLite.registerDefaultInstance(
      ParameterizedKey.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<ParameterizedKey> PARSER;

}
