// Stand-in for the app-builder component runtime: only what the Error screen calls.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.TextView;

/** A text on its form. */
public class Label extends TextView implements Component {
  public Label(Form container) {
    super(container);
    container.layout.addView(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return (Form) getContext();
  }

  public void Text(String text) {
    setText(text);
  }

  /** In scaled points. */
  public void FontSize(float size) {
    setTextSize(size);
  }

  /** 0 left, 1 centre, 2 right. */
  public void TextAlignment(int alignment) {
    setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.END : Gravity.START);
  }

  /** As 0xAARRGGBB. */
  public void TextColor(int color) {
    setTextColor(color);
  }
}
