/*
 * Holds one placed field value and draws it as text lines, using the field's font, alignment and
 * indents. For numeric fields, it also draws fixed-left and fixed-right text and a prefix and
 * suffix. init resolves the format and font indexes through the page, decodes a flag byte, and
 * reads the strings in record order. draw lays out each line, and it handles rotation either by
 * rotating the graphics context or by swapping axes and flipping direction signs. findString and
 * findGroup match against the same text lines to locate the object, and getDrillDownType reports
 * which field definitions allow group drill-down.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_FieldInstance
        extends EP_ReportObjectInstance
{
    protected EPFieldFormatStart fieldFormat;
    protected EPFontColour fontColour;
    /**
     * Decoded from the flag byte in init; the last flag is only stored here.
     */
    protected boolean leftAlignFixedLeft, rightAlignFixedRight, fieldIsNumeric, hasRawValue;
    /**
     * Each string with a Reserve partner has two forms: the reserve string sets the width kept
     * free, and the plain string is drawn inside that slot. All ten strings stay null for
     * non-numeric fields.
     */
    protected String prefix, prefixReserve, suffix, suffixReserve, fixedLeft, fixedLeftReserve;
    protected String fixedRight, fixedRightReserve, leftFill, rightFill;
    protected String[] textLines;

    EP_FieldInstance()
    {
    }

    public void draw(
            Graphics g,
            int xOffset,
            int yOffset,
            Component c,
            Rectangle rUrgent
    )
    {
        // The base drawing runs first, so the field text is painted over it.
        super.draw(g, xOffset, yOffset, c, rUrgent);

        int xStart = xOffset + getXOffset();
        int yStart = yOffset + getYOffset();
        EPObjectFormat objectFormat = getObjectFormat();
        int rotation = objectFormat.getObjectRotation();
        ObjectRotator rotator = null;
        int xDirection = 1;
        int yDirection = 1;

        int width = getWidth();
        int height = getHeight();
        // Uses one of two rotation strategies. If glyphs are unrotated and the context supports
        // Graphics2D, ObjectRotator turns the whole context and layout proceeds as unrotated.
        // Otherwise the x and y roles are swapped and the direction signs flip, so the text
        // advances along the rotated axis.
        if (rotation != 0)
        {
            if (fontColour.getGlyphRotation() == 0 && Environment.isGraphics2D(g))
            {
                rotator = new ObjectRotator(g, rotation, xStart, yStart, width, height);
                rotation = 0;
            }
            else
            {
                // For example, at 90 degrees with xStart 1000, yStart 2000 and height 200, the
                // swap gives xStart 2000 and yStart 1000. Then xDirection becomes -1 and xStart
                // moves to 2200.
                int n = xStart; xStart = yStart; yStart = n;
                if (rotation == 90)
                {
                    xDirection = -1;
                    xStart += height;
                }
                else if (rotation == 270)
                {
                    yDirection = -1;
                    yStart += width;
                }
            }
            // Width and height are swapped in both branches, so the line width is measured along
            // the direction of the text.
            int temp = height; height = width; width = temp;
        }

        int hAlignment = objectFormat.getHAlignment();
        // The default alignment is right for numeric fields and left otherwise; justified text is
        // drawn left-aligned.
        if (hAlignment == EPObjectFormat.hDefaultAligned)
            hAlignment = fieldIsNumeric ? EPObjectFormat.hRightAligned : EPObjectFormat.hLeftAligned;
        else if (hAlignment == EPObjectFormat.hJustified)
            hAlignment = EPObjectFormat.hLeftAligned;

        int leftIndent = 0;
        int indentRestOfParagraph = 0;
        int indentRightOfParagraph = 0;
        // The first line uses the first-line indent and later lines use the left indent; without a
        // string format all indents are 0.
        EPStringFormat sf = fieldFormat.getStringFormat();
        if (sf != null)
        {
            leftIndent = sf.getFirstLineIndent();
            indentRestOfParagraph = sf.getLeftIndent();
            indentRightOfParagraph = sf.getRightIndent();
        }
        int xIndent = leftIndent;
        g.setFont(fontColour.getFont(g));
        // With a null colour nothing is drawn, but a rotated context is still restored at the end.
        if (fontColour.getColour() != null)
        {
            g.setColor(fontColour.getColour());
            FontMetrics fm = g.getFontMetrics();
            int nSmallAscent = fm.getAscent();
            // The ascent is converted from pixels to twips, and the first baseline sits one ascent
            // below the top edge, along yDirection.
            int ascent = Twip.fromNPixels(g, nSmallAscent);
            int charSpacing = fontColour.getCharSpacing(0, rotation, g, fm);
            int lineHeight = fontColour.getHeight();

            // Set up for numeric field prefix/suffix:
            int nPrefixWidth=0, nSuffixWidth=0;
            int nFixedLeftWidth=0, nFixedRightWidth=0;
            // Only numeric fields reserve space; otherwise the four widths stay 0 and the prefix,
            // suffix and fixed blocks below are skipped.
            if (fieldIsNumeric)
            {
                nPrefixWidth = fontColour.getStringWidth(prefixReserve, g, fm, charSpacing);
                nSuffixWidth = fontColour.getStringWidth(suffixReserve, g, fm, charSpacing);
                nFixedLeftWidth = fontColour.getStringWidth(fixedLeftReserve, g, fm, charSpacing);
                nFixedRightWidth = fontColour.getStringWidth(fixedRightReserve, g, fm, charSpacing);
            }
            EPField epField = (EPField)getReportObject();

            int yCurrentLine = yStart + ascent * yDirection;
            for (int i = 0; i < textLines.length; i++)
            {
                int xCurrentLine = xStart + xIndent * xDirection;
                // The space available for this line after the left indent and the right paragraph
                // indent.
                int objectWidth = width  - xIndent - indentRightOfParagraph;
                int nStringTotalWidth = fontColour.getStringWidth(textLines[i], g, fm, charSpacing);
                if (i == 0) // first line
                {
                    // On the first line the prefix and suffix reserves count as part of the text,
                    // so alignment places the whole group.
                    nStringTotalWidth += nPrefixWidth + nSuffixWidth;
                    if (nFixedLeftWidth > 0)
                    {
                        int offset = 0;
                        // The fixed-left text is pushed to the right end of its reserve unless
                        // leftAlignFixedLeft is set. For example, a reserve of 600 with text 400
                        // wide gives an offset of 200.
                        if (!leftAlignFixedLeft)
                            offset += nFixedLeftWidth - fontColour.getStringWidth(fixedLeft, g, fm, charSpacing);
                        fontColour.drawString(g, fixedLeft, 0, rotation, nSmallAscent, xCurrentLine + offset * xDirection, yCurrentLine);
                        xCurrentLine += nFixedLeftWidth * xDirection;
                        objectWidth -= nFixedLeftWidth;
                    }
                    if (nFixedRightWidth > 0)
                    {
                        // The fixed-right text starts where its reserve begins at the right end of
                        // the remaining width; rightAlignFixedRight shifts it flush to the far
                        // edge.
                        int offset = objectWidth - nFixedRightWidth;
                        if (rightAlignFixedRight)
                            offset += nFixedRightWidth - fontColour.getStringWidth(fixedRight, g, fm, charSpacing);
                        fontColour.drawString(g, fixedRight, 0, rotation, nSmallAscent, xCurrentLine + offset * xDirection, yCurrentLine);
                        objectWidth -= nFixedRightWidth;
                    }
                }
                switch (hAlignment)
                {
                    case EPObjectFormat.hRightAligned:
                        // For example, with objectWidth 3000 and text 1200 wide, right alignment
                        // moves the line by 1800 and centring moves it by 900.
                        xCurrentLine += (objectWidth - nStringTotalWidth) * xDirection;
                        break;
                    case EPObjectFormat.hCentred:
                        xCurrentLine += (objectWidth - nStringTotalWidth) / 2 * xDirection;
                        break;
                    default: // left
                        break;
                }

                if (i == 0 && nPrefixWidth > 0)
                {
                    int offset = 0;
                    // Under right alignment the prefix is drawn flush right within its reserve;
                    // otherwise it starts at the slot's left edge.
                    if (hAlignment == EPObjectFormat.hRightAligned)
                        offset = nPrefixWidth - fontColour.getStringWidth(prefix, g, fm, charSpacing);
                    fontColour.drawString(g, prefix, 0, rotation, nSmallAscent, xCurrentLine + offset * xDirection, yCurrentLine);
                    xCurrentLine += nPrefixWidth * xDirection;
                    // After this, the total covers only the text plus the suffix reserve, which is
                    // how the suffix position is found below.
                    nStringTotalWidth -= nPrefixWidth;
                }

                // Lines of multi-line fields are never clipped.
                if (textLines.length > 1)  // multiline
                    fontColour.drawString(g, textLines[i], 0, rotation, nSmallAscent, xCurrentLine, yCurrentLine);
                else
                {
                    boolean clipAtObjectBoundary = false;
                    if (epField.getValueType() == EPField.stringField ||
                            epField.getValueType() == EPField.transientMemoField ||
                            epField.getValueType() == EPField.persistentMemoField)
                    {
                        // Clip at the object boundary only if the object cannot grow
                        // and the text is wider than the object.
                        if (objectFormat.getCanGrow() || nStringTotalWidth <= width)
                            clipAtObjectBoundary = false;
                        else
                            clipAtObjectBoundary = true;
                    }
                    else
                        clipAtObjectBoundary = nStringTotalWidth > width + 180;

                    if (!clipAtObjectBoundary)
                        fontColour.drawString(g, textLines[i], 0, rotation, nSmallAscent, xCurrentLine, yCurrentLine);
                    else // clip at object boundary
                        fontColour.drawString(
                                g,
                                textLines[i],
                                0,
                                rotation,
                                nSmallAscent,
                                xCurrentLine,
                                yCurrentLine,
                                xStart,
                                width);
                }

                if (i == 0 && nSuffixWidth > 0)
                {
                    // Subtracting the suffix reserve from the remaining total gives the end of the
                    // value text, where the suffix slot starts.
                    int offset = xCurrentLine + (nStringTotalWidth-nSuffixWidth) * xDirection;
                    int xSuffix = 0;
                    if (hAlignment == EPObjectFormat.hRightAligned)
                        xSuffix = nSuffixWidth - fontColour.getStringWidth(suffix, g, fm, charSpacing);
                    fontColour.drawString(g, suffix, 0, rotation, nSmallAscent, offset + xSuffix * xDirection, yCurrentLine);
                }

                // Every line after the first uses the left indent instead of the first-line
                // indent.
                xIndent = indentRestOfParagraph;
                yCurrentLine += lineHeight * yDirection;
            }
        }

        // Restores the context turned by ObjectRotator, so later objects draw unrotated.
        if (rotator != null)
            rotator.unrotate(g);
    }

    public Rectangle findGroup(ReportGroup group, int xOffset, int yOffset)
    {
        int xTopLeft = xOffset + getXOffset();
        int yTopLeft = yOffset + getYOffset();
        // Matches only a single-line field whose text equals the group name exactly, including
        // case; zero or several lines give null.
        if (textLines.length != 1 || !textLines[0].equals(group.getGroupName()))
            return null;
        return new Rectangle(xTopLeft, yTopLeft, getWidth(), getHeight());
    }

    public Rectangle findString(String str, int skipCount[], int xOffset, int yOffset)
    {
        int xTopLeft = xOffset + getXOffset();
        int yTopLeft = yOffset + getYOffset();
        // Builds the searched text by joining the lines with spaces. On a numeric field the first
        // line is wrapped in its fixed and prefix strings, so a search can match the value as
        // displayed; the match ignores case.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < textLines.length; i++)
        {
            if (i == 0)
            {
                if (fieldIsNumeric)
                    sb.append(fixedLeft).append(prefix);
            }
            else
                sb.append(" ");

            sb.append(textLines[i]);

            if (i == 0 && fieldIsNumeric)
                sb.append(suffix).append(fixedRight);
        }
        if (StringUtil.indexOfIgnoreCase(sb.toString(), str) >= 0)
        {
            // skipCount is shared across calls, and each match while it is above zero uses up one
            // skip. For example, with skipCount {1} the first matching field returns null and
            // leaves 0, and the next matching field returns its bounds.
            if (skipCount[0] == 0)
                return new Rectangle(xTopLeft, yTopLeft, getWidth(), getHeight());
            skipCount[0]--;
        }
        return null;
    }

    public int getDrillDownType(int x, int y)
    {
        EPField epField = (EPField)getReportObject();
        int definitionType = epField.getFieldDefinitionType();
        // Group drill-down needs the point to be inside the object and the definition type to be
        // one of the listed kinds; anything else gives nothing.
        return inside(x, y) && (
                definitionType == EPField.databaseField ||
                        definitionType == EPField.olapDimensionField ||
                        definitionType == EPField.olapDataField ||
                        definitionType == EPField.olapCrossTabField ||
                        definitionType == EPField.formulaField ||
                        definitionType == EPField.summaryField ||
                        definitionType == EPField.groupNameField) ?
                ReportPage.canDrillDownOnGroup : ReportPage.canDrillDownOnNothing;
    }

    public EPFontColour getFontColour()
    {
        return fontColour;
    }

    /**
     * Reads and discards one raw value whose encoding depends on the value type, so the record
     * moves past it. Types not listed consume nothing, and a read failure is swallowed, so the
     * caller cannot detect a truncated record.
     */
    public static void ignoreRawValue(TSLVRecord rec, EPField epField)
    {
        try
        {
            switch (epField.getValueType())
            {
                case EPField.int8sField:
                {
                    rec.readByte();
                    break;
                }
                case EPField.int8uField:
                {
                    rec.readUnsignedByte();
                    break;
                }
                case EPField.int16sField:
                {
                    rec.readShort();
                    break;
                }
                case EPField.int16uField:
                {
                    rec.readUnsignedShort();
                    break;
                }
                case EPField.int32sField:
                {
                    rec.readInt();
                    break;
                }
                case EPField.int32uField:
                {
                    rec.readInt();
                    break;
                }
                case EPField.numberField:
                case EPField.currencyField:
                {
                    rec.readDouble();
                    break;
                }
                case EPField.booleanField:
                {
                    rec.readShort();
                    break;
                }
                case EPField.dateField:
                case EPField.timeField:
                {
                    rec.readInt();
                    break;
                }
                case EPField.stringField:
                {
                    rec.readUTF8String();
                    break;
                }
                case EPField.dateTimeField:
                {
                    rec.readInt();
                    rec.readInt();
                    break;
                }
                default:
                    break;
            }
        }
        catch (IOException ex)
        {}
    }

    public boolean init(TSLVRecord rec, ReportPage pg)
    {
        if (!super.init(rec, pg))
            return false;

        try
        {
            // Format and font are looked up by index in page tables, which must already hold those
            // entries when this record is read.
            fieldFormat = pg.getNthFieldFormat(rec.readCompressedShort());
            fontColour = pg.getNthFontColour(rec.readCompressedShort());
            // Read as an unsigned short, so the count is between 0 and 65535; with 0 lines, draw
            // and findString process nothing and findGroup returns null.
            int nLines = rec.readUnsignedShort();
            int flags = rec.readUnsignedByte();
            // Bit 0x01 left-aligns fixedLeft, bit 0x02 right-aligns fixedRight, bit 0x04 marks a
            // numeric field, and bit 0x08 marks a raw value.
            leftAlignFixedLeft = (flags & 0x01) != 0;
            rightAlignFixedRight = (flags & 0x02) != 0;
            fieldIsNumeric = (flags & 0x04) != 0;
            hasRawValue = (flags & 0x08) != 0;

            // These ten strings appear in the record only for numeric fields, and they must be
            // read in this order before the text lines.
            if (fieldIsNumeric)
            {
                prefix = rec.readUTF8String();
                prefixReserve = rec.readUTF8String();
                suffix = rec.readUTF8String();
                suffixReserve = rec.readUTF8String();
                fixedLeft = rec.readUTF8String();
                fixedLeftReserve = rec.readUTF8String();
                fixedRight = rec.readUTF8String();
                fixedRightReserve = rec.readUTF8String();
                leftFill = rec.readUTF8String();
                rightFill = rec.readUTF8String();
            }

            textLines = new String[nLines];
            for (int i = 0; i < nLines; i++)
                textLines[i] = rec.readUTF8String();
        }
        catch (IOException ex)
        {
            // Any failed read fails the whole object, even if some fields were already filled in.
            return false;
        }
        return true;
    }

    public boolean isFieldNumeric()
    {
        return fieldIsNumeric;
    }
}
