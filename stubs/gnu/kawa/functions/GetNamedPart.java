// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
  /** (object, name): a procedure that calls the public method of that name on object. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(final Object object, final Object name) {
      return new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          // Takes the first public method with that name and argument count; argument types are
          // not weighed, unlike Kawa's overload choice.
          for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
              try {
                return method.invoke(object, args);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new NoSuchMethodException(object.getClass().getName() + "." + name);
        }
      };
    }
  };
}
