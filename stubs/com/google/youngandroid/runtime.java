// Stand-in for the app-builder's Scheme runtime module: only what the Error screen calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();
  /** #f in an app; only the companion (or a test) says otherwise. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form that the blocks act on. */
  public static Object $Stthis$Mnform$St;

  public static final Procedure close$Mnapplication = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      ((Form) $Stthis$Mnform$St).finish();
      return Values.empty;
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.activeForm;
  }

  /**
   * Sets the property of component (or of the component bound under that symbol in the current
   * form) to value as type number, text or boolean, through the setter named by the property.
   */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object target = component instanceof Symbol ? ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component) : component;
    String typeName = type.toString();
    // Only a Number passes as number here, so text such as "12" fails, whereas App Inventor's
    // runtime converts text that reads as a number.
    Object coerced = typeName.equals("text") ? String.valueOf(value)
        : typeName.equals("number") && value instanceof Number || typeName.equals("boolean") && value instanceof Boolean ? value
        : null;
    if (coerced == null) {
      throw new YailRuntimeError("Property " + property + " expects a " + typeName + ", not " + value, "Invalid Property");
    }
    for (Method setter : target.getClass().getMethods()) {
      if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1) {
        Class<?> parameter = setter.getParameterTypes()[0];
        return setter.invoke(target, parameter == int.class ? ((Number) coerced).intValue()
            : parameter == float.class ? ((Number) coerced).floatValue() : coerced);
      }
    }
    throw new YailRuntimeError(target.getClass().getSimpleName() + " has no property " + property, "Invalid Property");
  }

  /** Applies a blocks primitive to its arguments. */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    // This stub ignores types and name; App Inventor's runtime first coerces each argument to its
    // type and signals an error naming the primitive when one does not fit.
    return Scheme.apply.apply2(procedure, args);
  }

  /** Creates the component inside the container in the current form, binds it, then sets its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object typeName, Object name, Object propertiesThunk) throws Throwable {
    Form form = (Form) $Stthis$Mnform$St;
    form.addToFormEnvironment((Symbol) name, Invoke.make.apply2(typeName, form.lookupInFormEnvironment((Symbol) containerName)));
    return Scheme.applyToArgs.apply1(propertiesThunk);
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment((Symbol) name, value);
  }
}
