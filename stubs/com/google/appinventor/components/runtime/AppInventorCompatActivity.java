// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * App Inventor's class extends AppCompatActivity; this stub extends plain Activity.
 */
public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /** The compiled screen says whether it was built in the classic look. */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
