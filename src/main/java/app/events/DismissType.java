/*
 * Defines the dismissal kinds as a protobuf lite enum, each tied to a fixed wire number. forNumber
 * turns a number back into a constant, and both the value map and the verifier delegate to it, so
 * all three agree on which numbers are known.
 */
package app.events;

import com.google.protobuf.Internal;

public enum DismissType implements Internal.EnumLite {
  UNKNOWN_DISMISS_TYPE(0),
  AUTO(1),
  CLICK(2),
  SWIPE(3);

  private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    @Override
    public DismissType findValueByNumber(int number) {
      return DismissType.forNumber(number);
    }
  };
  private final int value;

  private DismissType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  public static DismissType forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN_DISMISS_TYPE;
      case 1:
        return AUTO;
      case 2:
        return CLICK;
      case 3:
        return SWIPE;
      default:
        // Numbers outside 0 to 3 give null rather than throwing, e.g. forNumber(4) is null, which
        // isInRange reports as false.
        return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return DismissType.DismissTypeVerifier.INSTANCE;
  }

  private static final class DismissTypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new DismissTypeVerifier();

    private DismissTypeVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
      return DismissType.forNumber(number) != null;
    }
  }
}
