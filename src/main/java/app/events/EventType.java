/*
 * Defines the event kinds as a protobuf lite enum with fixed wire numbers 0 to 2. The value map
 * and verifier both call forNumber, so a new constant also needs a matching case there to be
 * recognized.
 */
package app.events;

import com.google.protobuf.Internal;

public enum EventType implements Internal.EnumLite {
  UNKNOWN_EVENT_TYPE(0),
  IMPRESSION_EVENT_TYPE(1),
  CLICK_EVENT_TYPE(2);

  private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    @Override
    public EventType findValueByNumber(int number) {
      return EventType.forNumber(number);
    }
  };
  private final int value;

  EventType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  public static EventType forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_EVENT_TYPE;
      case 1:
        return IMPRESSION_EVENT_TYPE;
      case 2:
        return CLICK_EVENT_TYPE;
      default:
        // Unknown numbers yield null, e.g. forNumber(3), and isInRange turns that null into false.
        return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return EventTypeVerifier.INSTANCE;
  }

  private static final class EventTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

    private EventTypeVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
      return EventType.forNumber(number) != null;
    }
  }
}
