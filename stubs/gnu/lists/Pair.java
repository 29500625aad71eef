// Stand-in for the Kawa Scheme runtime: only what the Error screen calls.
package gnu.lists;

public class Pair extends LList {
  /**
   * Final here; Kawa's Pair allows setCar and setCdr.
   */
  private final Object car;
  private final Object cdr;

  public Pair(Object car, Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public static Pair make(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public Object getCar() {
    return car;
  }

  public Object getCdr() {
    return cdr;
  }
}
