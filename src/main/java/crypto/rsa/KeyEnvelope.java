package crypto.rsa;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyEnvelope extends GeneratedMessageLite<KeyEnvelope, KeyEnvelope.Builder>
    implements MessageLiteOrBuilder {
  private KeyEnvelope() {}
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public int getVersion() {
    return version_;
  }
  private void setVersion(int value) {
    
    version_ = value;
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

  public static KeyEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static KeyEnvelope defaultInstance(){
    return DEFAULT_INSTANCE;
  }

  public static void setVersion2(KeyEnvelope instance, int value) {
    instance.setVersion(value);
  }

  public static void setKeyValue2(KeyEnvelope instance, ByteString value) {
    instance.setKeyValue(value);
  }

  public static KeyEnvelope parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyEnvelope.Builder newBuilder() {
    return (KeyEnvelope.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        KeyEnvelope, KeyEnvelope.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public KeyEnvelope.Builder setVersion(int value) {
      copyOnWrite();
      KeyEnvelope.setVersion2(instance, value);
      return this;
    }

    public KeyEnvelope.Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      copyOnWrite();
      KeyEnvelope.setKeyValue2(instance, value);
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
        return new KeyEnvelope();
      }
      case NEW_BUILDER: {
        return new KeyEnvelope.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<KeyEnvelope> parser = PARSER;
        if (parser == null) {
          synchronized (KeyEnvelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<KeyEnvelope>(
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


  private static final KeyEnvelope DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new KeyEnvelope();
    GeneratedMessageLite.registerDefaultInstance(
      KeyEnvelope.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<KeyEnvelope> PARSER;


}
