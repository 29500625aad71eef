// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

public interface Component {
  /** Where this component's events go: its form. */
  HandlesEventDispatching getDispatchDelegate();
}
