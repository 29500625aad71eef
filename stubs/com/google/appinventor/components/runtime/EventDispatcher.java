// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Which component names each form has registered for which events, as full event names. */
public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Set<String>> registrations = new HashMap<>();

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.computeIfAbsent(dispatcher, key -> new HashSet<>()).add(makeFullEventName(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.getOrDefault(dispatcher, new HashSet<>()).remove(makeFullEventName(componentName, eventName));
  }

  /**
   * Raises component's event: each name registered for it goes to the form's dispatchEvent, then
   * the form's generic handler learns whether none of them handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // App Inventor's EventDispatcher first asks the delegate's canDispatchEvent and skips the
    // event, generic handler included, when it says no; this stub has no such check and always
    // dispatches.
    HandlesEventDispatching dispatcher = component.getDispatchDelegate();
    String suffix = makeFullEventName("", eventName);
    boolean handled = false;
    // A copy, since dispatchEvent may unregister a name.
    for (String fullName : new ArrayList<>(registrations.getOrDefault(dispatcher, new HashSet<>()))) {
      if (fullName.endsWith(suffix)) {
        String registeredName = fullName.substring(0, fullName.length() - suffix.length());
        handled |= dispatcher.dispatchEvent(component, registeredName, eventName, args);
      }
    }
    dispatcher.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
