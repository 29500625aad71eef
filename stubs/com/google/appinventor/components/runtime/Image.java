// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

/** A picture on its form, from the app's assets. */
public class Image extends ImageView implements Component {
  private String picture = "";

  public Image(Form container) {
    super(container);
    container.layout.addView(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return (Form) getContext();
  }

  public String Picture() {
    return picture;
  }

  public void Picture(String path) throws IOException {
    // A missing asset throws IOException here and leaves Picture unchanged, whereas App Inventor's
    // Image logs the failure and shows no picture.
    try (InputStream in = getContext().getAssets().open(path)) {
      setImageBitmap(BitmapFactory.decodeStream(in));
    }
    picture = path;
  }

  /** In pixels, or -1000 - n for n percent of the screen's width. */
  public void Width(int width) {
    getLayoutParams().width = toPixels(width, getResources().getDisplayMetrics().widthPixels);
    requestLayout();
  }

  /** In pixels, or -1000 - n for n percent of the screen's height. */
  public void Height(int height) {
    getLayoutParams().height = toPixels(height, getResources().getDisplayMetrics().heightPixels);
    requestLayout();
  }

  private static int toPixels(int size, int screenSize) {
    return size <= -1000 ? screenSize * (-1000 - size) / 100 : size;
  }
}
