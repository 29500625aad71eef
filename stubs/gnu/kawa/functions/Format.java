// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.functions;

public class Format {
  /** Fills each ~A of format with the next argument, as display would print it. */
  public static String formatToString(int column, Object format, Object... args) {
    String text = format.toString();
    StringBuilder out = new StringBuilder();
    int next = 0;
    int at;
    // Only ~A is filled here; Kawa also handles ~S, ~% and more.
    for (int i = 0; (at = text.indexOf("~A", next)) >= 0; i++) {
      out.append(text, next, at).append(args[i]);
      next = at + 2;
    }
    return out.append(text.substring(next)).toString();
  }
}
