/*
 * Drives the Error screen's own dispatchEvent and dispatchGenericEvent, and checks what each kind
 * of handler failure leads to. Each test opens a fresh screen and binds a Procedure under a full
 * event name such as Clock1$Timer, so the screen finds that handler when the event arrives.
 * Handlers made by throwing fail with a chosen exception. The recorder handler appends its
 * arguments to calls, which shows whether a handler ran and with what arguments. Alerts are read
 * back through ShadowAlertDialog, which returns the latest dialog shown.
 */
package valvadex.ai_suwidi.POMMETA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Error.dispatchEvent and dispatchGenericEvent, and how they handle a failing handler. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDispatchTest {
  private static final Object[] NO_ARGS = {};
  private Error screen;
  /** The arguments of each call to recorder. */
  private final List<List<Object>> calls = new ArrayList<>();
  /**
   * Records each call instead of acting, so a test can count the runs and compare their arguments.
   */
  private final Procedure recorder = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      return null;
    }
  };

  @Before
  public void openScreen() {
    // setup() goes through create, start and resume, so $define has built Clock1 before any
    // handler is bound.
    screen = Robolectric.buildActivity(Error.class).setup().get();
  }

  private void bind(String name, Object value) {
    // Binding a name again replaces its handler; the first test relies on this to try a second
    // exception on the same event.
    screen.addToFormEnvironment(misc.string$To$Symbol(name), value);
  }

  private static Procedure throwing(final RuntimeException failure) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw failure;
      }
    };
  }

  @Test
  public void failingHandlerShowsAnAlertThatEndsTheApp() {
    // The error type of a YailRuntimeError, not its message, becomes the alert title; false means
    // the handler did not run to its end.
    bind("Clock1$Timer", throwing(new YailRuntimeError("no such list item", "Bad list index")));
    assertFalse(screen.dispatchEvent(screen.Clock1, "Clock1", "Timer", NO_ARGS));
    assertEquals("Bad list index", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // Any other RuntimeException gets the fixed title Runtime Error, with the exception's own
    // message as the text.
    bind("Clock1$Timer", throwing(new RuntimeException("boom")));
    assertFalse(screen.dispatchEvent(screen.Clock1, "Clock1", "Timer", NO_ARGS));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("boom", shadowOf(alert).getMessage().toString());
    Button end = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    // The button's listener arrives as a message, so the main looper is idled before isFinishing
    // can turn true.
    end.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void stopBlocksExecutionEndsTheHandlerQuietly() {
    bind("Clock1$Timer", throwing(new StopBlocksExecution()));
    assertFalse(screen.dispatchEvent(screen.Clock1, "Clock1", "Timer", NO_ARGS));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void missingPermissionRaisesPermissionDeniedUnlessPermissionNeededFailed() {
    bind("Error$PermissionDenied", recorder);
    // PermissionDenied is raised through EventDispatcher, so besides the binding it needs a
    // registration under the form's name, Error.
    EventDispatcher.registerEventForDelegation(screen, "Error", "PermissionDenied");
    bind("Clock1$Timer", throwing(new PermissionException("CAMERA")));
    assertFalse(screen.dispatchEvent(screen.Clock1, "Clock1", "Timer", NO_ARGS));
    // Instead of an alert, the handler gets the failing component, then the event name as the
    // function name, then the missing permission.
    assertEquals(Arrays.asList(screen.Clock1, "Timer", "CAMERA"), calls.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    bind("Error$PermissionNeeded", throwing(new PermissionException("CAMERA")));
    // A PermissionException from the PermissionNeeded handler itself raises no further
    // PermissionDenied, so calls stays at one and the failure shows as an ordinary alert.
    assertFalse(screen.dispatchEvent(screen, "Error", "PermissionNeeded", NO_ARGS));
    assertEquals(1, calls.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void unboundNameIsUnregisteredAndNameOfAnotherObjectIsKept() {
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
    EventDispatcher.registerEventForDelegation(screen, "Label_error", "Timer");
    bind("Ghost$Timer", recorder);
    bind("Label_error$Timer", recorder);
    // Ghost is bound to no object, so its registration is dropped. Label_error names a Label
    // rather than the Clock1 that raised the event, so its handler is skipped but it stays
    // registered.
    assertFalse(screen.dispatchEvent(screen.Clock1, "Ghost", "Timer", NO_ARGS));
    assertFalse(screen.dispatchEvent(screen.Clock1, "Label_error", "Timer", NO_ARGS));
    assertTrue(calls.isEmpty());

    // With both names now bound to Clock1, only the registration that was kept is dispatched.
    bind("Ghost", screen.Clock1);
    bind("Label_error", screen.Clock1);
    EventDispatcher.dispatchEvent(screen.Clock1, "Timer");
    assertEquals(1, calls.size());
  }

  @Test
  public void genericHandlerGetsTheComponentAndArguments() {
    screen.dispatchGenericEvent(screen.Clock1, "Timer", true, new Object[] {"tick"});
    // With nothing bound under any$Clock$Timer, the generic event runs no handler.
    assertTrue(calls.isEmpty());
    bind("any$Clock$Timer", recorder);
    screen.dispatchGenericEvent(screen.Clock1, "Timer", true, new Object[] {"tick"});
    // The order is the component, then the notAlreadyHandled flag, then the event's own arguments.
    assertEquals(Arrays.asList(screen.Clock1, Boolean.TRUE, "tick"), calls.get(0));
  }
}
