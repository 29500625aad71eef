// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Results and errors for the companion; with no companion here, they go to the Android log. */
public class RetValManager {
  public static final String LOG_TAG = "RetValManager";

  public static void sendError(String error) {
    Log.e(LOG_TAG, String.valueOf(error));
  }
}
