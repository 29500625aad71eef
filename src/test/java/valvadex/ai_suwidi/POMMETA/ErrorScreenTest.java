/*
 * Opens the Error screen as Android would and checks what its $define leaves behind. That covers
 * the window and title settings, the two views in the content layout, Clock1's interval and the
 * names bound in the form environment. A second test measures when Clock1 closes the app. It does
 * this first while the screen is in front, then while it is paused, when the clock must not close
 * it until it resumes.
 */
package valvadex.ai_suwidi.POMMETA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import gnu.mapping.SimpleSymbol;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The screen as Android opens it, and its Clock1 closing the app. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
  @Test
  public void opensWithItsPropertiesAndComponents() {
    Error screen = Robolectric.buildActivity(Error.class).setup().get();

    // A null latest dialog shows that opening the screen raised no alert.
    assertNull(ShadowDialog.getLatestDialog());
    assertSame(screen, Error.Error);
    assertEquals("Error", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    // Hiding the status bar shows as FLAG_FULLSCREEN in the window's flags.
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());
    LinearLayout content = (LinearLayout) screen.Image1.getParent();
    assertEquals(Gravity.CENTER, content.getGravity());
    assertSame(screen.Image1, content.getChildAt(0));
    assertSame(screen.Label_error, content.getChildAt(1));

    DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
    assertEquals("logo.png", screen.Image1.Picture());
    assertNotNull(screen.Image1.getDrawable());
    // The sizes are percentages, rounded down by integer division. On a 1080 x 1920 screen, width
    // is 1080 * 30 / 100 = 324 px and height is 1920 * 10 / 100 = 192 px.
    assertEquals(metrics.widthPixels * 30 / 100, screen.Image1.getLayoutParams().width);
    assertEquals(metrics.heightPixels * 10 / 100, screen.Image1.getLayoutParams().height);

    assertEquals("Error Connection.. !", screen.Label_error.getText().toString());
    // Font size 16 is in scaled points, so getTextSize returns 16 times scaledDensity pixels; at a
    // density of 2 that is 32 px.
    assertEquals(16 * metrics.scaledDensity, screen.Label_error.getTextSize(), 0.01);
    // Only the horizontal bits are compared, because TextView gravity also carries a vertical
    // part.
    assertEquals(Gravity.CENTER_HORIZONTAL, screen.Label_error.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(0xFFFF0000, screen.Label_error.getCurrentTextColor());
    assertEquals(2000, screen.Clock1.TimerInterval());

    for (String name : new String[] {"Error", "Image1", "Label_error", "Clock1"}) {
      // With null as the fallback value, assertNotNull fails for any of the four names that
      // $define left unbound.
      assertNotNull(screen.lookupInFormEnvironment((SimpleSymbol) new SimpleSymbol(name).readResolve(), null));
    }
    assertSame(screen.Clock1, screen.lookupInFormEnvironment((SimpleSymbol) new SimpleSymbol("Clock1").readResolve()));
  }

  @Test
  public void clockClosesTheAppAfterTwoSecondsOnlyWhileInFront() {
    long opened = SystemClock.uptimeMillis();
    Error screen = Robolectric.buildActivity(Error.class).setup().get();
    // opened is taken before setup, so idling to 1999 ms after it also counts any time that setup
    // itself used.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 1999 - SystemClock.uptimeMillis()));
    assertFalse(screen.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(screen.isFinishing());

    ActivityController<Error> paused = Robolectric.buildActivity(Error.class).setup().pause();
    // The screen stays open for a full interval while paused, so Clock1's Timer does not close it
    // out of front; after resume, the next 2000 ms closes it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    assertFalse(paused.get().isFinishing());
    paused.resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    assertTrue(paused.get().isFinishing());
  }
}
