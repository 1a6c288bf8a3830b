package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * This class is contains an instance of a Field element in the
 * EPTextInstanceStart object.
 */
class EP_FieldInstance
extends EP_ReportObjectInstance
{
   private EPFieldFormatStart fieldFormat; // pointer to the field format

   private EPFontColour fontColour;

   // Information from subclass of Field
   private boolean leftAlignFixedLeft;
   private boolean rightAlignFixedRight;
   private boolean fieldIsNumeric;
   // if either fixedLeft or fixedRight are valid, reserve space for it
   private String prefix, prefixReserve;
   private String suffix, suffixReserve;
   private String fixedLeft, fixedLeftReserve;
   private String fixedRight, fixedRightReserve;
   private String leftFill, rightFill;

   private String[] textLines;

/**
 * Returns the fontColour.
 * @return the font color
 */
public EPFontColour getFontColour()
{
   return fontColour;
}

/**
 * @return true if this is a number
 */
public boolean isFieldNumeric()
{
   return fieldIsNumeric;
}

/*
 * init -- initialize this object with the data from a TSLVRecord
 *
 * Supplied by subclasses to initialize themselves with a TSLVRecord
 * containing their initialization data.  This method must return true
 * if the initialization was successful, and false if it wasn't.
 */
public boolean init(TSLVRecord data, ReportPage page)
{
   if(!super.init(data, page))
      return false;

   try {
       // The two indices, the line count, the flag byte and then the optional strings must be read
       // in exactly this order, since each read consumes the record in sequence.
       fieldFormat = page.getNthFieldFormat(data.readCompressedShort());
       fontColour = page.getNthFontColour(data.readCompressedShort());
       final int textLineCount = data.readUnsignedShort();

       // bit 0: align fixed left, bit 1: align fixed right, bit 2: numeric field
       int flags = data.readUnsignedByte();
       leftAlignFixedLeft   = ((flags & 1) != 0);
       rightAlignFixedRight = ((flags & 2) != 0);
       fieldIsNumeric       = ((flags & 4) != 0);

       // The ten format strings are present only for numeric fields; for other fields they stay
       // null and every later use is guarded by fieldIsNumeric.
       if (fieldIsNumeric)
       {  // numeric fields always carry all of these strings (can be empty)
          prefix           = data.readUTF8String();
          prefixReserve    = data.readUTF8String();
          suffix           = data.readUTF8String();
          suffixReserve    = data.readUTF8String();
          fixedLeft        = data.readUTF8String();
          fixedLeftReserve = data.readUTF8String();
          fixedRight       = data.readUTF8String();
          fixedRightReserve= data.readUTF8String();
          leftFill         = data.readUTF8String();
          rightFill        = data.readUTF8String();
       }

       // A line count of zero leaves an empty array, so draw paints nothing and findGroup returns
       // null.
       textLines = new String[textLineCount];

       for (int i = 0; i < textLineCount; i++)
           textLines[i] = data.readUTF8String();

   }
   catch(IOException ioe)
   {
      // A short record leaves the fields partly set; the caller must not use the object after a
      // false return.
      return false;
   }
   return true;
}

/**
 * draw -- draw this object to the graphics context.
 *
 * Supplied by subclasses to draw themselves to a graphics context>
 */
public void draw(Graphics g, int x, int y, Component c, Rectangle r)
{
   super.draw(g, x, y, c, r);
   x += getXOffset();
   y += getYOffset();
   final int x0 = x; // left edge of the field, used for clipping

   final EPObjectFormat BoxDefn = getObjectFormat();

   ///////////////////////////////////////////////////////////////////////////
   // Take several elements into consideration when drawing the text line:
   // -Horizontal Alignment.  Number: right; String: left (default format)
   // -Parameterized prefixes, suffixes and fixed strings (first line only)
   // -Justified is drawn as left aligned.
   ///////////////////////////////////////////////////////////////////////////

   // Figure out alignment: 0 default, 1 left, 2 center, 3 right, 4 justified.
   int hAlignment = BoxDefn.getHAlignment();

   // Alignment codes are remapped so that only 1, 2 and 3 reach the switch below; 1 falls through
   // to the default branch and draws flush left.
   if (hAlignment == 0)
       // Default was requested by the user.  Right-align if numeric. Else,
       // left-align.
       hAlignment = fieldIsNumeric ? 3 : 1;
   else if (hAlignment == 4)
       hAlignment = 1; // Justified treated same as Left.

   // Indent info - only use firstLineIndent for first line.
   int firstLineIndent = 0;
   int leftIndent      = 0;
   int rightIndent     = 0;

   EPStringFormat pF = fieldFormat.getStringFormat();
   if (pF != null) {
       firstLineIndent = pF.getFirstLineIndent();
       leftIndent      = pF.getLeftIndent();
       rightIndent     = pF.getRightIndent();
   }

   final EPField CurField = (EPField) getReportObject();

   // index of the first line; prefix, suffix and fixed strings go on it
   int nTextLineStart = 0;

   int pAdditionalLeftIndent = 0;


   int y0 = y; // temp to keep track of y, starting position

   g.setFont(fontColour.getFont(g));

   Color fontColor = fontColour.getColour();
   // The font is set before this check, so returning here can leave the graphics font changed with
   // nothing drawn.
   if (fontColor == null)
       return; // nothing is drawn without a font colour
   g.setColor(fontColor);

   FontMetrics fontMetrics = g.getFontMetrics();
   int ppAscent  = fontMetrics.getAscent();
   // Font metrics are in pixels while layout is in twips, so every measured width and height is
   // converted before it is compared with getWidth().
   int pAscent = Twip.fromNPixels(g, ppAscent);
   int pHeight =
       Twip.fromNPixels(g, ppAscent + fontMetrics.getDescent() +
                           fontMetrics.getLeading());

   // Measure prefix/suffix
   int pPrefixReserve = 0, pSuffixReserve = 0;
   int pFixedLeftReserve = 0, pFixedRightReserve = 0;
   // Reserve widths stay zero for non-numeric fields, which switches off all the first-line fixed,
   // prefix and suffix drawing below.
   if (fieldIsNumeric)
   {
       // Prefix/suffix/fixed -- calculate once for all lines.
       pPrefixReserve = Twip.fromNPixels(g,
                            fontMetrics.stringWidth(prefixReserve));
       pSuffixReserve = Twip.fromNPixels(g,
                            fontMetrics.stringWidth(suffixReserve));
       pFixedLeftReserve = Twip.fromNPixels(g,
                            fontMetrics.stringWidth(fixedLeftReserve));
       pFixedRightReserve = Twip.fromNPixels(g,
                            fontMetrics.stringWidth(fixedRightReserve));
   }

   String strLine;

   y = y0 + pAscent; // put the baseline in place.

   for (int nLine = nTextLineStart; nLine < textLines.length; nLine++)
   {
       // first line - use first line indent; subsequent lines: left indent
       x = x0 + firstLineIndent;

       strLine = textLines[nLine];

       // Fixed strings / prefix / suffix
       // Fixed strings and prefix/suffix only occupy space on the first line.
       int nFullWidth = getWidth() - firstLineIndent - rightIndent;
       int pStringWidth  = Twip.fromNPixels(g, fontMetrics.stringWidth(strLine));

       if (nLine == nTextLineStart)
       {
           // Calculate the string sizes.
           int nFixedLeftWidth  = 0;
           int nFixedRightWidth = 0;
           int nStringOffset    = 0;

           // The prefix and suffix reserves count as part of the text width, so alignment places
           // the whole group, not just the value.
           pStringWidth += pPrefixReserve + pSuffixReserve;

           if (pFixedLeftReserve > 0 )
           {
               nFixedLeftWidth = Twip.fromNPixels(g, fontMetrics.stringWidth(fixedLeft));
               nStringOffset = 0;

               if (!leftAlignFixedLeft) // Alignment correction
                   nStringOffset = pFixedLeftReserve - nFixedLeftWidth;

               fontColour.drawString(g, fixedLeft, x + nStringOffset, y);

               x += pFixedLeftReserve;
               nFullWidth -= pFixedLeftReserve;
           }

           if (pFixedRightReserve > 0)
           {
               nFixedRightWidth = Twip.fromNPixels(g,
                                      fontMetrics.stringWidth(fixedRight));
               // Fixed-right is placed at the far end of the remaining width, measured from x,
               // which has already moved past the fixed-left reserve.
               nStringOffset = nFullWidth - pFixedRightReserve;
               if (rightAlignFixedRight)
                   nStringOffset += pFixedRightReserve - nFixedRightWidth;

               fontColour.drawString(g, fixedRight, x + nStringOffset, y);

               nFullWidth -= pFixedRightReserve;
           }
       }

       // decide end point
       pAdditionalLeftIndent = 0;
       switch ( hAlignment ) {
       case 2: // center
           // When the text is wider than the space this goes negative, so centred or right-aligned
           // text then starts left of the field edge.
           pAdditionalLeftIndent = (nFullWidth - pStringWidth) / 2;
           break;

       case 3: // right
           pAdditionalLeftIndent = (nFullWidth - pStringWidth);
           break;

       default:
           pAdditionalLeftIndent = 0;
           break;
       }

       // Start drawing at top left.
       x += pAdditionalLeftIndent;

       if (nLine == nTextLineStart && pPrefixReserve > 0)
       {
           int nOffset = 0;
           // In right alignment the prefix is pushed to the right end of its reserve so it sits
           // against the value.
           if (hAlignment == 3)
           {
               int nNumWidthPxls = fontMetrics.stringWidth(prefix);
               nOffset = (pPrefixReserve - Twip.fromNPixels(g, nNumWidthPxls));
           }

           fontColour.drawString(g, prefix, x + nOffset, y);

           // The prefix reserve is removed from the width here so that the suffix step below can
           // find the end of the value text.
           pStringWidth -= pPrefixReserve;
           x += pPrefixReserve;
       }

       boolean bDraw = false;
       // Clipping is only considered for single-line fields; multi-line text is always drawn in
       // full.
       if (textLines.length == 1)
       {
           // value types 11, 12 and 13 are clipped unless the object can grow
           if (CurField.getValueType() == 11 ||
               CurField.getValueType() == 12 ||
               CurField.getValueType() == 13)
           {
               // If non-growable, clip the string.
               if (!BoxDefn.getCanGrow() &&
                   pStringWidth > getWidth())
               {
                   bDraw = true;

                   fontColour.drawString(g, strLine, x, y, x0, getWidth());
               }
           }

           // Prevent massive strings from going off the viewer range.
           else if (pStringWidth > getWidth() + 180) // leeway
           {
               bDraw = true;

               fontColour.drawString(g, strLine, x, y, x0, getWidth());
           }
       }

       if (!bDraw)
       {
           fontColour.drawString(g, strLine, x, y);
       }

       if (nLine == nTextLineStart && pSuffixReserve > 0)
       {
           int nNumWidthPxls;
           //  Drawn after the string, in the space reserved for the suffix.

           x += pStringWidth - pSuffixReserve;
           int nOffset = 0;

           if (hAlignment == 3)
           {
               nNumWidthPxls = fontMetrics.stringWidth(suffix);

               nOffset = pSuffixReserve - Twip.fromNPixels(g, nNumWidthPxls);
           }

           fontColour.drawString(g, suffix, x + nOffset, y);
       }
       // Lines after the first use the plain left indent.
       firstLineIndent = leftIndent;
       y += pHeight;
   }
}

/**
 * findGroup -- return a rectangle corresponding to the first occurance of a groupName.
 */
public Rectangle findGroup(ReportGroup rg, int xOffset, int yOffset)
{
   xOffset += getXOffset();
   yOffset += getYOffset();

   // Only a single-line field whose whole text equals the group name counts as a match.
   if ((textLines.length == 1) && (textLines[0].equals(rg.getGroupName())))
      return new Rectangle(xOffset, yOffset, getWidth(), getHeight());
   else
      return null;
}

/**
 * findString: see EP_ReportObjectInstance's comments for more info.
 */
public Rectangle findString(String findString, int[] pRskip, int xOffset, int yOffset)
{
   xOffset += getXOffset();
   yOffset += getYOffset();

   // Numeric fields are searched with fixed and prefix strings around the first line, and lines
   // are joined with spaces, so a match can span a line break.
   StringBuffer concatText = new StringBuffer();  // this is done just for case-insenstive match
   for (int i = 0; i < textLines.length; i++)
   {
      if (i == 0)
      {
         if (fieldIsNumeric) 
            concatText.append(fixedLeft).append(prefix);
      }
      else
         concatText.append(" ");
      concatText.append(textLines[i]);
      if (i == 0 && fieldIsNumeric)  concatText.append(suffix).append(fixedRight);
   }

   int pos = StringUtil.indexOfIgnoreCase(concatText.toString(), findString);

   if (pos >= 0) {
      // pRskip[0] counts matches still to skip; it is shared across objects so the search can step
      // to the next occurrence.
      if (pRskip[0] == 0)
         return new Rectangle(xOffset, yOffset, getWidth(), getHeight());
      else
         pRskip[0]--;
   }

   return null;
}

/**
 * canDrillDownOnGroup: true if the point is inside this field and the field's
 * definition type supports drilling down.
 */
public boolean canDrillDownOnGroup(int x, int y)
{
   int fieldDefnType = ((EPField)getReportObject()).getFieldDefinitionType();
   if (inside(x, y) && (fieldDefnType == 1 ||
                        fieldDefnType == 2 ||
                        fieldDefnType == 3 ||
                        fieldDefnType == 4 ||
                        fieldDefnType == 5 ||
                        fieldDefnType == 6 ||
                        fieldDefnType == 8)) {
      return true;
   }
   return false;
}

}
