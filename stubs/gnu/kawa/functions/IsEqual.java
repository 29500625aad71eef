// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  /** Scheme's equal?: the same value, not only the same object. */
  public static boolean apply(Object first, Object second) {
    // Two FStrings of equal text compare unequal here, unlike Kawa.
    return Objects.equals(first, second);
  }
}
