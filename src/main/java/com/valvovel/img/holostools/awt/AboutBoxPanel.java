/*
 * Panel that paints the about box. It draws the background image from the AboutBoxImages bundle at
 * the top-left inset. Three bold labels are drawn 20 px right of the left inset: the product name,
 * then the localized "version" and "date" words, each two line heights below the one before. The
 * version and date values are drawn in a plain font in a second column. The panel is also the
 * image's observer and repaints when loading reports ALLBITS.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.image.ImageObserver;
import java.util.Locale;
import java.util.ResourceBundle;

class AboutBoxPanel extends Panel implements ImageObserver {
  String product;
  String version;
  String date;
  Image background;
  ResourceBundle textBundle;
  public AboutBoxPanel(String product, String version, String date) {
    HolosResourceBundle imageBundle;
    this.product = product;
    this.version = version;
    this.date = date;

    imageBundle = HolosResourceBundle.getResourceBundle(
          "com.valvovel.img.holostools.awt.AboutBoxImages",
          HolosLocale.getDefault(),
          null);
    // The bundle is cast to ImageBundle, so any other bundle type here throws ClassCastException.
    background = ((ImageBundle)imageBundle).getImage("background");

    textBundle = ResourceBundle.getBundle(
          "com.valvovel.img.holostools.awt.AboutBoxResources",
          Locale.getDefault());
  }
  public void paint(Graphics g) {
    Font normalFont, boldFont;
    FontMetrics fontMetrics;
    String versionLabel, dateLabel;
    int spacing;

    g.drawImage(background, insets().left, insets().top, this);

    boldFont = FontPool.getFontPool().getFont("Dialog", Font.BOLD, 12);
    normalFont = FontPool.getFontPool().getFont("Dialog", Font.PLAIN, 12);
    g.setFont(boldFont);
    fontMetrics = g.getFontMetrics();

    versionLabel = textBundle.getString("version");
    dateLabel = textBundle.getString("date");

    // This is the baseline of the first row, 90 px below the top inset. With top inset 0, max
    // ascent 12 and line height 15, the product is drawn at 102, the version label at 132 and the
    // date label at 162.
    spacing = insets().top + 90 + fontMetrics.getMaxAscent();
    g.drawString(product, 20 + insets().left, spacing);
    spacing += fontMetrics.getHeight() * 2;
    g.drawString(versionLabel, 20 + insets().left, spacing);
    spacing += fontMetrics.getHeight() * 2;
    g.drawString(dateLabel, 20 + insets().left, spacing);

    // Resets to the version row's baseline so each value lines up with its label.
    spacing = insets().top + 90 + fontMetrics.getMaxAscent() +
    fontMetrics.getHeight()*2;
   // The value column starts 20 px past the wider of the two bold labels, so both values share one
   // left edge.
   int longestStringWidth = Math.max(fontMetrics.stringWidth(versionLabel),
                                    fontMetrics.stringWidth(dateLabel));
    g.setFont(normalFont);
    g.drawString(version, 20 + insets().left + longestStringWidth + 20, spacing);
    // fontMetrics still holds the bold font's metrics, so the value rows step exactly as the label
    // rows did.
    spacing += fontMetrics.getHeight() * 2;
    // The date must be at least 9 characters long, because the first seven and last two are
    // dropped. A shorter date throws StringIndexOutOfBoundsException during paint.
    g.drawString(date.substring(7,date.length()-2),
                  20 + insets().left + longestStringWidth + 20, spacing);


  }
  public boolean imageUpdate(Image image, int infoflags, int x, int y, int w, int h) {
    // Repaints only when the flags equal ALLBITS exactly. Returning true asks AWT to keep sending
    // updates.
    if (infoflags == ImageObserver.ALLBITS) {
      repaint();
    }
    return true;
  }
}
