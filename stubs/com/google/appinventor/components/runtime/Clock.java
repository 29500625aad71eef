// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/** A timer on the main looper that raises Timer every TimerInterval milliseconds. */
public class Clock extends Handler implements Component, Runnable {
  private final Form form;
  private int interval = 1000;
  private boolean alwaysFires = true;

  public Clock(Form container) {
    super(Looper.getMainLooper());
    form = container;
    postDelayed(this, interval);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public int TimerInterval() {
    return interval;
  }

  /** Starts counting the new interval now. */
  public void TimerInterval(int interval) {
    this.interval = interval;
    removeCallbacks(this);
    postDelayed(this, interval);
  }

  /** Whether Timer fires while the form is not in front. */
  public void TimerAlwaysFires(boolean always) {
    alwaysFires = always;
  }

  /** Ticks until its form closes. */
  @Override
  public void run() {
    if (form.isFinishing()) {
      return;
    }
    postDelayed(this, interval);
    if (alwaysFires || form.inFront) {
      EventDispatcher.dispatchEvent(this, "Timer");
    }
  }
}
