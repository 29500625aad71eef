// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Symbols are shared by name once resolved, so they can be compared by identity. */
public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** Returns the one shared symbol of this name. */
  public Object readResolve() {
    return table.computeIfAbsent(name, key -> this);
  }
}
