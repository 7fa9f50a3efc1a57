package app.events;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValueMessage extends com.google.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {
  private int value_;
  public static final int VALUE_FIELD_NUMBER = 1;
  private static final ValueMessage DEFAULT_INSTANCE;
  private static volatile Parser PARSER;

  private ValueMessage() {}

  public static ValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ValueMessage();
      case NEW_BUILDER:
        return new ValueMessage.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"value_"};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser;
        if ((parser = PARSER) == null) {
          synchronized (ValueMessage.class) {
            if ((parser = PARSER) == null) {
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public int getValue() {
    return value_;
  }

  static {
    ValueMessage defaultInstance = new ValueMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private Builder() {
      super(ValueMessage.DEFAULT_INSTANCE);
    }
  }
}
