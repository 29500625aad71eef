// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}
