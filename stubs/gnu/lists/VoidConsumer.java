// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.lists;

/** Drops what it gets. */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}
