// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty one is needed here. */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
