/*
 * Opens the Error screen through Robolectric's full create, start and resume path. It prints the
 * title, Image1, Label_error and Clock1 settings as read back from the live views. It then
 * advances the main looper by two seconds and reports whether the screen has closed. Nothing is
 * asserted, so the output is only for reading.
 */
package valvadex.ai_suwidi.POMMETA;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opens the Error screen in Robolectric as Android would, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ErrorLauncher {
  @Test
  public void start() {
    Error screen = Robolectric.buildActivity(Error.class).setup().get();
    System.out.println("Title: " + screen.getTitle() + " (title bar shown: " + screen.getActionBar().isShowing() + ")");
    System.out.println("Image1: " + screen.Image1.Picture() + ", " + screen.Image1.getLayoutParams().width + " x "
        + screen.Image1.getLayoutParams().height + " px");
    System.out.println("Label_error: \"" + screen.Label_error.getText() + "\", colour #"
        + Integer.toHexString(screen.Label_error.getCurrentTextColor()) + ", " + screen.Label_error.getTextSize() + " px");
    System.out.println("Clock1: every " + screen.Clock1.TimerInterval() + " ms");
    // Two seconds matches the 2000 ms Clock1 interval, whose first tick closes the app in the
    // other tests.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    System.out.println("After 2 s the app is " + (screen.isFinishing() ? "closed" : "still open"));
  }
}
