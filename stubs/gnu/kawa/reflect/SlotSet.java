// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
  /** (object, name, value): sets object's public field of that name. */
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object apply3(Object object, Object name, Object value) throws Throwable {
      // No setter method is tried, unlike Kawa.
      object.getClass().getField(name.toString()).set(object, value);
      return null;
    }
  };
}
