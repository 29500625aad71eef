/*
 * Routes calls on the Error form's ModuleMethod procedures to the matching Java methods, keyed by
 * the selector number each procedure received in Error's constructor. The applyN method makes the
 * call for an N-argument invocation, while matchN checks argument types first and stores the
 * arguments in the CallContext. Selectors not handled here fall through to ModuleBody's defaults.
 * mainForm must be assigned before any instance procedure is invoked.
 */
package valvadex.ai_suwidi.POMMETA;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class ErrorFrame extends ModuleBody {
  /**
   * Assigned by Error's constructor; every non-static selector calls through this reference.
   */
  Error mainForm;
  
  @Override
  public Object apply1(final ModuleMethod method, final Object o) throws Throwable {
    Object result;
    switch (method.selector) {
      case 1: {
        result = this.mainForm.getSimpleName(o);
        break;
      }
      case 2: {
        this.mainForm.onCreate((Bundle)o);
        result = Values.empty;
        break;
      }
      case 3: {
        this.mainForm.androidLogForm(o);
        result = Values.empty;
        break;
      }
      case 5: {
        result = this.mainForm.lookupInFormEnvironment((Symbol)o);
        break;
      }
      case 7: {
        // The Java boolean is boxed into the canonical Boolean constants, which Scheme code
        // compares against by identity.
        result = (this.mainForm.isBoundInFormEnvironment((Symbol)o) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 12: {
        this.mainForm.addToFormDoAfterCreation(o);
        result = Values.empty;
        break;
      }
      case 13: {
        this.mainForm.sendError(o);
        result = Values.empty;
        break;
      }
      case 14: {
        this.mainForm.processException(o);
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply1(method, o);
        break;
      }
    }
    return result;
  }
  
  @Override
  public int match1(final ModuleMethod proc, final Object value1, final CallContext context) {
    int result = -786431;
    switch (proc.selector) {
      case 1: {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
        break;
      }
      case 2: {
        if (value1 instanceof Error) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          result = 0;
        }
        break;
      }
      case 3: {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
        break;
      }
      case 5: {
        if (value1 instanceof Symbol) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          result = 0;
        }
        break;
      }
      case 7: {
        if (value1 instanceof Symbol) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          result = 0;
        }
        break;
      }
      case 12: {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
        break;
      }
      case 13: {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
        break;
      }
      case 14: {
        if (value1 instanceof Error) {
          context.value1 = value1;
          context.proc = proc;
          context.pc = 1;
          result = 0;
        }
        break;
      }
      default: {
        result = super.match1(proc, value1, context);
        break;
      }
    }
    return result;
  }
  
  @Override
  public Object apply2(final ModuleMethod method, final Object o1, final Object o2) throws Throwable {
    Object result;
    switch (method.selector) {
      case 4: {
        this.mainForm.addToFormEnvironment((Symbol)o1, o2);
        result = Values.empty;
        break;
      }
      case 5: {
        result = this.mainForm.lookupInFormEnvironment((Symbol)o1, o2);
        break;
      }
      case 8: {
        this.mainForm.addToGlobalVarEnvironment((Symbol)o1, o2);
        result = Values.empty;
        break;
      }
      case 9: {
        this.mainForm.addToEvents(o1, o2);
        result = Values.empty;
        break;
      }
      case 11: {
        this.mainForm.addToGlobalVars(o1, o2);
        result = Values.empty;
        break;
      }
      case 17: {
        result = this.mainForm.lookupHandler(o1, o2);
        break;
      }
      default: {
        result = super.apply2(method, o1, o2);
        break;
      }
    }
    return result;
  }
  
  @Override
  public int match2(final ModuleMethod proc, final Object value1, final Object value2, final CallContext context) {
    int result = 0;
    switch (proc.selector) {
      case 4: {
        if (!(value1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      case 5: {
        if (!(value1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      case 8: {
        if (!(value1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      case 9: {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      case 11: {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      case 17: {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        break;
      }
      default: {
        result = super.match2(proc, value1, value2, context);
        break;
      }
    }
    return result;
  }
  
  @Override
  public Object apply4(final ModuleMethod method, final Object o1, final Object o2, final Object o3, final Object o4) throws Throwable {
    Object result;
    switch (method.selector) {
      case 10: {
        this.mainForm.addToComponents(o1, o2, o3, o4);
        result = Values.empty;
        break;
      }
      case 15: {
        result = (this.mainForm.dispatchEvent((Component)o1, (String)o2, (String)o3, (Object[])o4) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 16: {
        this.mainForm.dispatchGenericEvent((Component)o1, (String)o2, o3 != Boolean.FALSE, (Object[])o4);
        result = Values.empty;
        break;
      }
      default: {
        result = super.apply4(method, o1, o2, o3, o4);
        break;
      }
    }
    return result;
  }
  
  @Override
  public int match4(final ModuleMethod proc, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext context) {
    int result = -786431;
    switch (proc.selector) {
      case 10: {
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        result = 0;
        break;
      }
      case 15: {
        if (value1 instanceof Error) {
          context.value1 = value1;
          if (!(value2 instanceof Component)) {
            result = -786430;
            break;
          }
          context.value2 = value2;
          if (!(value3 instanceof String)) {
            result = -786429;
            break;
          }
          context.value3 = value3;
          if (!(value4 instanceof String)) {
            result = -786428;
            break;
          }
          context.value4 = value4;
          context.proc = proc;
          context.pc = 4;
          result = 0;
        }
        break;
      }
      case 16: {
        if (value1 instanceof Error) {
          context.value1 = value1;
          if (!(value2 instanceof Component)) {
            result = -786430;
            break;
          }
          context.value2 = value2;
          if (!(value3 instanceof String)) {
            result = -786429;
            break;
          }
          context.value3 = value3;
          context.value4 = value4;
          context.proc = proc;
          context.pc = 4;
          result = 0;
        }
        break;
      }
      default: {
        result = super.match4(proc, value1, value2, value3, value4, context);
        break;
      }
    }
    return result;
  }
  
  @Override
  public Object apply0(final ModuleMethod method) throws Throwable {
    Object result;
    switch (method.selector) {
      case 18: {
        result = Error.nullValue();
        break;
      }
      case 19: {
        this.mainForm.$define();
        result = Values.empty;
        break;
      }
      case 20: {
        result = Error.setFormProperties();
        break;
      }
      case 21: {
        result = Error.setImage1PropertiesRepl();
        break;
      }
      case 22: {
        result = Error.setImage1PropertiesAdd();
        break;
      }
      case 23: {
        result = Error.setLabelPropertiesRepl();
        break;
      }
      case 24: {
        result = Error.setLabelPropertiesAdd();
        break;
      }
      case 25: {
        result = Error.setClock1PropertiesRepl();
        break;
      }
      case 26: {
        result = Error.setClock1PropertiesAdd();
        break;
      }
      case 27: {
        result = this.mainForm.Clock1$Timer();
        break;
      }
      default: {
        result = super.apply0(method);
        break;
      }
    }
    return result;
  }
  
  @Override
  public int match0(final ModuleMethod proc, final CallContext context) {
    switch (proc.selector) {
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27: {
        context.proc = proc;
        context.pc = 0;
        return 0;
      }
      default: {
        return super.match0(proc, context);
      }
    }
  }
}
