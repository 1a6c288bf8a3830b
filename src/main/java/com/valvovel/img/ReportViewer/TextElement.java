package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * A text field element whose lines share one font and colour. Labels, annotations, prefix and
 * suffix apply to the first line only, and only when the decorated flag is set.
 */
class TextElement extends ReportElement2
{
  /**
   * Text element definition.
   */
  protected EPFieldFormatStart    fieldFormat;
  protected EPFontColour          fontColour;
  protected boolean               compact;
  protected boolean               padEnd;
  protected boolean               decorated;
  protected boolean               highlighted;
  protected String                prefixText, prefixMarker;
  protected String                suffixText, suffixMarker;
  protected String                leftLabel, leftAnnotation;
  protected String                rightLabel, rightAnnotation;
  protected String                tailText, tailMarker;
  protected String[]              lines;


  /**
   * Return the font and color.
   */
  public EPFontColour getFontColour()
  {
    return fontColour;
  } // getFontColour()


  /**
   * Return whether the text element has a label and/or annotation.
   */
  public boolean isDecorated()
  {
    return decorated;
  } // isDecorated()


  /**
   * Read and decode this report object definition.
   */
  public boolean readElement(XorDataReader reader, PageItem item)
  {
    // Read the base report object definition.
    if (!super.readElement(reader, item))
      return false;
    // The reads must follow the stream layout in this order: field format index, font index, line
    // count, flag byte, the ten decoration strings (only when decorated), then one string per
    // line.
    try {
      // Read the field format, font/color definition, and line count.
      fieldFormat = item.getFieldFormat(reader.readCompactShort());
      fontColour  = item.getFontColour(reader.readCompactShort());
      int lineCount = reader.readUnsignedShort();
      // Read and decode the flag byte.
      int flags = reader.readUnsignedByte();
      // Flag bits: 1 compact, 2 pad end, 4 decorated, 8 highlighted. Higher bits are ignored.
      compact   = ((flags & 1) != 0);
      padEnd    = ((flags & 2) != 0);
      decorated = ((flags & 4) != 0);
      highlighted = ((flags & 8) != 0);
      // If it is decorated then read the decorations,
      // prefix, suffix, left and right annotations.
      if (decorated) {
        // These strings are read in this fixed order whenever the flag is set, even if some are
        // not drawn, so the line strings that follow start at the right place.
        prefixText = reader.readString();
        prefixMarker = reader.readString();
        suffixText = reader.readString();
        suffixMarker = reader.readString();
        leftLabel = reader.readString();
        leftAnnotation = reader.readString();
        rightLabel = reader.readString();
        rightAnnotation = reader.readString();
        tailText = reader.readString();
        tailMarker = reader.readString();
      }
      // Read and store the lines of text.
      lines = new String[lineCount];
      // The line count is an unsigned short, so 0 to 65535. Zero gives an empty array, and
      // paintElement then draws no text.
      for (int i = 0; i < lineCount; i ++)
        lines[i] = reader.readString();
    } catch (IOException ex) {
      // The read stops at the first failure, and any fields read before it keep their values.
      return false;
    }
    return true;
  } // readElement()


  /**
   * Skip over the stored format for a field value.
   */
  public static void skipValue(XorDataReader reader, EPField field)
  {
    try {
      // Each case reads exactly the bytes the stored value occupies, so the reader stays aligned
      // for the next field. Types with no case, such as 12 to 14, consume nothing.
      switch (field.getFieldType()) {
        case 0 :
          reader.readByte();
          break;
        case 1 :
          reader.readUnsignedByte();
          break;
        case 2 :
          reader.readShort();
          break;
        case 3 :
          reader.readUnsignedShort();
          break;
        case 4 :
        case 5 :
          reader.readInt();
          break;
        case 6 :
        case 7 :
          reader.readDouble();
          break;
        case 8 :
          reader.readShort();
          break;
        case 9 :
        case 10 :
          reader.readInt();
          break;
        case 11 :
          reader.readString();
          break;
        case 15 :
          // Two 32-bit values.
          reader.readInt();
          reader.readInt();
          break;
      } // switch
    } catch (IOException ex) { }
  } // skipValue()


  /**
   * Paint the report element.
   */
  public void paintElement(Graphics g, int x, int y,
                           Component source, Rectangle rc)
  {
    // Draw the base element adornment.
    super.paintElement(g, x, y, source, rc);
    // Turn the element-relative position into a page position before any rotation swap.
    x += getX();
    y += getY();
    // Apply any object rotation, swapping X and Y and reversing
    // the direction if necessary.
    EPObjectFormat format = getFormat();
    int rotation = format.getRotation();
    RotatedGraphics rg = null;
    // sx and sy multiply every horizontal or vertical advance; -1 makes that axis run backwards
    // after the swap.
    int sx = 1, sy = 1, w = getElementWidth(), h = getElementHeight();
    if (rotation != 0) {
      // If the font style allows it and the target device supports
      // graphics filters then use a rotation graphics filter, otherwise
      // swap the X and Y coordinates on output. The dimensions are
      // swapped in both cases.
      if ((fontColour.getStyle() != 0) ||
          !PlatformSupport.canFilterGraphics(g)) {
        // Example for 90 degrees: an element at (10,50) sized 100x20 becomes x=50+20=70, y=10,
        // w=20, h=100 with sx=-1, so text advances back toward the original edge.
        int tmp = x;
        x = y;
        y = tmp;
        tmp = w;
        w = h;
        h = tmp;
        if (rotation == 90) {
          sx = -1;
          x += w;
        } else if (rotation == 270) {
          sy = -1;
          y += h;
        }
      } else {
        // The filter performs the turn, so rotation is reset to 0 and the draw calls below use
        // unrotated output. Only the dimensions are swapped.
        rg = new RotatedGraphics(g, rotation, x, y, w, h);
        rotation = 0;
        int tmp = w;
        w = h;
        h = tmp;
      }
    }
    // Determine the horizontal alignment to use with the text
    // (1 is left, 2 is centered, 3 is right aligned).
    int align = format.getAlignment();
    // Alignment 0 defaults to right for decorated elements and to left otherwise. Alignment 4 is
    // treated as left.
    if (align == 0)
      align = (decorated ? 3 : 1);
    else if (align == 4)
      align = 1;
    // Read the margin and indent specifications.
    int xMargin = 0, xIndent = 0, xTail = 0;
    // Without a string format, all three indents stay 0.
    EPStringFormat sFmt = fieldFormat.getStringFormat();
    if (sFmt != null) {
      xMargin = sFmt.getFirstLineIndent();
      xIndent = sFmt.getLeftIndent();
      xTail = sFmt.getRightIndent();
    }
    // Offset the X coordinate of the first line by both indents.
    int xMaxOffset = (xIndent + xMargin), xOffset = xMaxOffset;
    // Select the font to use.
    FontMetrics fm;
    int yOffset, prefixWidth, suffixWidth, leftWidth, rightWidth;
    // If the font has no colour, no text is drawn, but a rotation filter is still released at the
    // end.
    g.setFont(fontColour.getFont(g));
    // Set the color and draw the text line by line.
    if (fontColour.getColor() != null) {
      // Set the color to use.
      g.setColor(fontColour.getColor());
      // Determine the line spacing.
      fm = g.getFontMetrics();
      int height = fm.getAscent();
      // The ascent is converted from pixels to element units. The first baseline is placed one
      // ascent below the top so the text sits inside the element.
      int spacing = GraphicsUtil.fromPixels(g, height);
      // Determine the vertical offset used to match
      // the current rotation.
      yOffset = fontColour.getOffset(0, rotation, g, fm);
      int ySpacing = fontColour.getLineSpacing();
      // Determine the decoration offsets.
      prefixWidth = suffixWidth = leftWidth = rightWidth = 0;
      if (decorated) {
        prefixWidth = fontColour.stringWidth(prefixMarker, g, fm, yOffset);
        suffixWidth = fontColour.stringWidth(suffixMarker, g, fm, yOffset);
        leftWidth = fontColour.stringWidth(leftAnnotation, g, fm, yOffset);
        rightWidth = fontColour.stringWidth(rightAnnotation, g, fm, yOffset);
      }
      // Retrieve the field to check its type when clipping.
      EPField field = (EPField) getDataObject();
      // Draw each line of the text element.
      y += sy*spacing;
      // Only the first line gets labels, prefix and suffix; later lines are plain text.
      for (int i = 0; i < lines.length; i ++) {
        // Determine the X coordinate and the width of this line
        // taking into account the margin and line indent.
        int lx = x + sx*xOffset, lw = w - xOffset - xTail;
        // Later lines use only the left indent. Example: left indent 100 and first-line indent 50
        // put line 0 at 150 and every other line at 100.
        xOffset = xIndent;
        // Determine the width of the string.
        int lineWidth = fontColour.
           stringWidth(lines[i], g, fm, yOffset);
        // If this is the first line and there is decoration text
        // to output then draw them now
        if (i == 0) {
          // The prefix and suffix widths are counted in the line width so alignment places the
          // whole decorated run, not just the text.
          lineWidth += (prefixWidth + suffixWidth);
          // Draw the left label if present and advance the X
          // coordinate past the end of label.
          if (leftWidth > 0) {
            int offset = 0;
            // If compact positioning is not in use then right
            // align the text into the label space.
            if (!compact) {
              // The label is right-aligned inside the space measured by the left annotation.
              // Example: annotation 40 wide and label 25 wide gives offset 15. Compact mode leaves
              // the offset at 0.
              offset += leftWidth -
                fontColour.stringWidth(leftLabel,
                                        g, fm, yOffset);
            }
            fontColour.drawString(g, leftLabel, 0, rotation,
                                     height, lx + sx*offset, y);
            // Advance the X past the left space.
            lx += (leftWidth * sx);
            lw -= leftWidth;
          }
          // Draw the right label if present and adjust the width
          // of the text area
          if (rightWidth > 0) {
            // The right label starts rightWidth before the end of the area left after the left
            // label.
            int offset = lw - rightWidth;
            // If padding is enabled then shift the text forward in
            // the label area too.
            if (padEnd) {
              offset += rightWidth -
                  fontColour.stringWidth(rightLabel, g, fm, yOffset);
            }
            // Draw the text.
            fontColour.drawString(g, rightLabel, 0, rotation,
                                     height, lx + sx*offset, y);
            // Adjust the width of the text area past the labels.
            lw -= rightWidth;
          }
        }
        // Adjust the X coordinate to handle the alignment.
        int lxt = lx;
        switch (align) {
          case 2 :
            // The result is negative when the line is wider than the area, so the text starts
            // before lx. Integer division drops an odd unit.
            lxt += (lw - lineWidth)/2*sx;
            break;
          case 3 :
            // Right alignment puts the end of the decorated run at the end of the usable width.
            lxt += (lw - lineWidth)*sx;
            break;
        } // switch
        // If this is the first line and there is a prefix then
        // draw it and adjust the following text.
        if (i == 0 && prefixWidth > 0) {
          // The text is moved past the prefix, and lineWidth drops by the prefix width so that the
          // suffix position below lands just after the text.
          int offset = 0;
          // If right aligned then shift the data right to reduce
          // the overlap with the prefix text.
          if (align == 3)
            offset += (prefixWidth - fontColour.stringWidth
                          (prefixText, g, fm, yOffset));
          // Draw the prefix then update the remaining space and text.
          fontColour.drawString(g, prefixText, 0, rotation,
                                   height, lxt + sx*offset, y);
          lxt += prefixWidth*sx;
          lineWidth -= prefixWidth;
        }
        // If a single line is too wide then draw it clipped to the
        // element. String fields (types 11 to 13) are clipped when
        // they cannot grow, other fields may overflow by 180 units.
        if ((lines.length == 1) &&
            (((field.getFieldType() != 11) &&
                   (field.getFieldType() != 12) &&
                   (field.getFieldType() != 13))
                  ? lineWidth > w + 180
                  : !format.canGrow() && lineWidth > w)) {
          // Clipping applies only to single-line elements, and the clip uses the whole element's x
          // and w, not the indented area. Multi-line text is never clipped.
          fontColour.drawClippedString
            (g, lines[i], 0, rotation, height, lxt, y, x, w);
        } else {
          // Draw the text line.
          fontColour.drawString(g, lines[i], 0, rotation,
                                   height, lxt, y);
        }
        // If this is the first line and there is a suffix then
        // draw it now.
        if (i == 0 && suffixWidth > 0) {
          // lineWidth still holds text plus suffix, so lxt + (lineWidth - suffixWidth) is the
          // point just after the line text.
          int offset = 0;
          // Position the suffix at the end of the line text.
          int lxs = lxt + sx*(lineWidth - suffixWidth);
          // If right aligned then shift the suffix right within
          // its space.
          if (align == 3)
            offset += (suffixWidth - fontColour.stringWidth
                          (suffixText, g, fm, yOffset));
          fontColour.drawString(g, suffixText, 0, rotation,
                                   height, lxs + sx*offset, y);
        }
        // Advance the Y coordinate past this line and repeat.
        y += sy*ySpacing;
      } // for
    }
    // Clear any rotation filters.
    if (rg != null)
      rg.translateGraphics(g);
  } // paintElement()


  /**
   * Return the bounds of the specified character.
   */
  public Rectangle getCharBounds
                         (PageKey key, int x, int y)
  {
    // Check if it is a simple text element with text that
    // matches the name of the key.
    x += getX();
    y += getY();
    // The match requires exactly one line equal to the key name. The whole element's bounds are
    // returned, not a single character's.
    if ((lines.length == 1) &&
        lines[0].equals(key.getName())) {
      return new Rectangle(x, y,
                           getElementWidth(),
                           getElementHeight());
    }
    return null;
  } // getCharBounds()


  /**
   * Return the bounds of a search match in the offset specified.
   */
  public Rectangle getSearchBounds
           (String text, int[] offset, int x, int y)
  {
    // Create a string containing the complete element text
    // including the decorations.
    x += getX();
    y += getY();
    // Text order is left label, prefix, line 0, suffix, right label, then each later line after
    // one space. A match can therefore span a line break.
    StringBuffer string = new StringBuffer();
    for (int i = 0; i < lines.length; i ++) {
      if (i == 0) {
        if (decorated)
          string.append(leftLabel).append(prefixText);
      } else
        string.append(" ");
      string.append(lines[i]);
      if ((i == 0) && decorated)
        string.append(suffixText).append(rightLabel);
    }
    // Perform the text match procedure and check if a result
    // will be output for this line.
    if (StringUtil.find(string.toString(), text) >= 0) {
      // If the remaining offset is zero then output the search
      // match bounds, otherwise reduce the offset and continue.
      if (offset[0] == 0) {
        // offset[0] is shared across elements. Each matching element uses up one count, and the
        // element reached at zero returns its bounds. An element counts once however often the
        // text occurs in it.
        return new Rectangle(x, y,
                             getElementWidth(),
                             getElementHeight());
      }
      // The lowered count is left for the next element checked.
      offset[0] --;
    }
    // No match was returned so return null.
    return null;
  } // getSearchBounds()


  /**
   * Returns the hit number at the specified position.
   */
  public int getHitIndex(int x, int y)
  {
    // Returns 0 when the point is outside the element. The data object is assumed to be an
    // EPField.
    return (containsPoint(x, y) ? ((EPField) getDataObject()).getHitNumber() : 0);
  } // getHitIndex()


} // class TextElement
