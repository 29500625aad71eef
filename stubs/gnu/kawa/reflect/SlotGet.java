// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
  /** (object, name): the value of object's public field of that name. */
  public static final Procedure field = new Procedure() {
    @Override
    public Object apply2(Object object, Object name) throws Throwable {
      // No getter method is tried, unlike Kawa.
      return object.getClass().getField(name.toString()).get(object);
    }
  };
}
