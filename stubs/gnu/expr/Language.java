// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.expr;

public class Language {
  private static Language defaults;

  /** Makes lang the language of this program. */
  public static void setDefaults(Language lang) {
    defaults = lang;
  }
}
