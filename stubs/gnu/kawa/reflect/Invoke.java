// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;

public class Invoke {
  /** (class-name, argument): a new instance made by the public constructor that takes argument. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object className, Object argument) throws Throwable {
      Class<?> type = Class.forName(className.toString());
      for (Constructor<?> constructor : type.getConstructors()) {
        Class<?>[] parameters = constructor.getParameterTypes();
        // Only single-parameter constructors match, never primitive ones; Kawa's make converts
        // arguments and takes any count.
        if (parameters.length == 1 && parameters[0].isInstance(argument)) {
          return constructor.newInstance(argument);
        }
      }
      throw new NoSuchMethodException(type.getName() + " has no constructor for " + argument);
    }
  };
}
