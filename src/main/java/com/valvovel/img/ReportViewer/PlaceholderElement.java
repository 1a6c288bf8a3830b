package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Draws the image section at imageIndex, scaled to the element. While that section is absent it
 * draws a grey outline and a status message.
 */
class PlaceholderElement extends ReportElement2
{
  /**
   * Primary record fields.
   */
  protected int           imageIndex;
  protected ViewOptions   viewOptions;
  protected ReportContents imageList;


  /**
   * Read and decode this report object definition.
   */
  public boolean readElement(XorDataReader reader, PageItem item)
  {
    // Read the base report object definition.
    if (!super.readElement(reader, item))
      return false;
    try {
      // Read the image index and the optional name and tooltip.
      imageIndex = reader.readCompactShort();
      // Name and tooltip are optional at the end of the record. A failure here leaves them null
      // but still accepts the element.
      try {
        name = reader.readString();
        tooltip = reader.readString();
      } catch (IOException ex) { }
    } catch (IOException e) {
      return false;
    }
    // The subreport and image list current at read time are kept, so painting uses the context in
    // which this element was read.
    viewOptions = item.getLastSubreport();
    imageList = item.getLastObject();
    return true;
  } // readElement()


  /**
   * Draw the placeholder element.
   */
  public void paintElement
         (Graphics g, int x, int y,
          Component source, Rectangle rc)
  {
    super.paintElement(g, x, y, source, rc);
    ExportOptions language =
        ReportViewer.findViewer(source).getLanguage();
    // If the image is present then output it now.
    if (imageIndex < imageList.getSectionCount()) {
      // An index past the section count, or a null section, falls through to the placeholder
      // drawing.
      ScaledImagePage image = imageList.getSection(imageIndex);
      if (image != null) {
        image.drawScaled(g, x + getX(), y + getY(),
                         getElementWidth(), getElementHeight(), source);
        return;
      }
    }
    // The image is not available so draw a placeholder.
    int ix = GraphicsUtil.toPixels(g, x + getX());
    int iy = GraphicsUtil.toPixels(g, y + getY());
    // The message text reads missing image once the subreport has loaded and loading before that.
    // It is drawn 5 and 15 pixels inside the box corner.
    g.setColor(Color.lightGray);
    g.drawRect(ix, iy,
               GraphicsUtil.toPixels(g, x + getX() + getElementWidth()) - ix,
               GraphicsUtil.toPixels(g, y + getY()  + getElementHeight()) - iy);
    // Draw the message in a small italic font.
    g.setFont(new Font("Dialog",
                                  Font.ITALIC, 10));
    // Display the placeholder/loading message.
    g.drawString((viewOptions.isLoaded() ? language.missingImage :
                                     language.loading), (ix + 5), (iy + 15));
  } // paintElement()


} // class PlaceholderElement
