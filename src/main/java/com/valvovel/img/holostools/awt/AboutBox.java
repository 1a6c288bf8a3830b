/*
 * Window that shows an about panel for a product. Its title is the localized "about" text followed
 * by the product name, and its centre holds an AboutBoxPanel that draws the name, version and
 * date. Closing the window hides and disposes it. The alternate constructor reads the product,
 * version and date strings from a HolosResourceBundle under the keys "product", "version" and
 * "date".
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.Gestalt;
import com.valvovel.img.holostools.util.HolosResourceBundle;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.util.Locale;
import java.util.ResourceBundle;

public class AboutBox extends Frame {
  public AboutBox(String product, String version, String date) {
    ResourceBundle textBundle;
    Locale defaultLocale;

    defaultLocale = Locale.getDefault();
    textBundle = ResourceBundle.getBundle(
          "com.valvovel.img.holostools.awt.AboutBoxResources",
          defaultLocale);
    setTitle(textBundle.getString("about") + " " + product);
    setLayout(new BorderLayout());
    add("Center", new AboutBoxPanel(product, version, date));
  }

  /* AboutBox contains its own resize() call since we need to calculate
    the insets.*/
  public void show() {
    // Gestalt decides whether the resize comes before or after showing, and exactly one of the two
    // resizes runs. The width is 320 plus twice the left inset, so a left inset of 4 gives a 328
    // by 240 window.
    if(!Gestalt.getGestalt().needsResizeAfterShow()) {
      resize(320 + insets().left * 2, 240);
    }
    super.show();
    if(Gestalt.getGestalt().needsResizeAfterShow()) {
      resize(320 + insets().left * 2, 240);
    }
  }
  public boolean handleEvent(Event event) {
    if (event.id == Event.WINDOW_DESTROY) {
      hide();
      dispose();
      // Returning true marks the close event as handled, so the superclass never sees it.
      return true;
    }
    return super.handleEvent(event);
  }

  /* Alt Constructor */
  public AboutBox(HolosResourceBundle bundle) {
    this(bundle.getString("product"),
         bundle.getString("version"),
         bundle.getString("date"));
  }

}
