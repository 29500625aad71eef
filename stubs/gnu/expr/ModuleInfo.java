// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  /** Records instance as the running instance of its module class. */
  public static void register(Object instance) {
    instances.put(instance.getClass(), instance);
  }
}
