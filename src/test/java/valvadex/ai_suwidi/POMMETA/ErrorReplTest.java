/*
 * Checks that, with the runtime's repl flag set, a freshly constructed Error's run() puts its
 * title, components and handlers into the screen that is already open. The open screen is first
 * created normally. Its Clock1 Timer registration is then removed, so the clock that run()
 * declares is the one that can close the app. The flag is a static field shared by the whole
 * process, so it is reset in finally whatever the outcome.
 */
package valvadex.ai_suwidi.POMMETA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import java.time.Duration;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** In the companion, run() declares the screen into the form that is running. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReplTest {
  @Test
  public void runDeclaresTheScreenIntoTheRunningForm() throws Throwable {
    Error open = Robolectric.buildActivity(Error.class).setup().get();
    open.setTitle("before");
    // Without this removal, the old Clock1 registration would remain alongside whatever run()
    // registers.
    EventDispatcher.unregisterEventForDelegation(open, "Clock1", "Timer");
    // This is set before declared is constructed; open became Form.activeForm in its own onCreate
    // and onResume.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      Error declared = new Error();
      declared.run();

      // The title was changed to "before" above, so finding Error here shows that run() set it on
      // the open screen.
      assertEquals("Error", open.getTitle().toString());
      ViewGroup content = (ViewGroup) open.Image1.getParent();
      Image image = (Image) open.lookupInFormEnvironment(misc.string$To$Symbol("Image1"));
      Label label = (Label) open.lookupInFormEnvironment(misc.string$To$Symbol("Label_error"));
      Clock clock = (Clock) open.lookupInFormEnvironment(misc.string$To$Symbol("Clock1"));
      // The environment now holds a new Image1, and it has joined the same content layout as the
      // old one.
      assertNotSame(open.Image1, image);
      assertSame(content, image.getParent());
      assertEquals("logo.png", image.Picture());
      assertSame(content, label.getParent());
      assertEquals("Error Connection.. !", label.getText().toString());
      assertNotSame(open.Clock1, clock);
      assertEquals(2000, clock.TimerInterval());
      // The handler bound under Clock1$Timer is the declared instance's, so Timer events on open
      // run declared's code.
      assertSame(declared.Clock1$Timer, open.lookupInFormEnvironment(misc.string$To$Symbol("Clock1$Timer")));

      // The new Clock1's tick, not the one it replaced, reaches the handler, which closes the app.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
      assertFalse(open.isFinishing());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      assertTrue(open.isFinishing());

      // send-error goes to RetValManager, which writes to the Android log under its tag, so the
      // first entry for that tag carries the message.
      declared.send$Mnerror.apply1("Connection lost");
      assertEquals("Connection lost", ShadowLog.getLogsForTag(RetValManager.LOG_TAG).get(0).msg);
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }
}
