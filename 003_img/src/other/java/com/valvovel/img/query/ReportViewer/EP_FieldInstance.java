/*
 * Reads a placed field's record and draws its text lines, then supports group lookup, text search
 * and drill-down hit tests on it. init must run first: it resolves the field format and font
 * colour from the page's tables and fills the line array that every other method reads. draw lays
 * out each line in twips within the object's width. Numeric fields add fixed-left, prefix, suffix
 * and fixed-right strings around the first line only. findString and findGroup return the whole
 * object's rectangle, offset by the caller's x and y, not the position of the matching text.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EP_FieldInstance extends EP_ReportObjectInstance
{
    private EPFieldFormatStart fieldFormat;
    private EPFontColour fontColour;
    /**
     * Set from bit 1 of the options byte; when false, draw right-aligns the fixed-left string
     * inside its reserved slot.
     */
    private boolean leftAlignFixedLeft;
    /**
     * Set from bit 2; when true the fixed-right string is pushed to the right edge of its slot,
     * otherwise it starts at the slot's left edge.
     */
    private boolean rightAlignFixedRight;
    /**
     * Set from bit 4; when false none of the ten prefix, suffix, fixed and fill strings are read
     * and they stay null, so every use of them is guarded by this flag.
     */
    private boolean fieldIsNumeric;
    private String prefix;
    /**
     * The Reserve strings are never drawn; draw only measures them to size a fixed slot, and
     * places the matching visible string inside that slot.
     */
    private String prefixReserve;
    private String suffix;
    private String suffixReserve;
    private String fixedLeft;
    private String fixedLeftReserve;
    private String fixedRight;
    private String fixedRightReserve;
    private String leftFill;
    private String rightFill;
    /**
     * One entry per stored line; with a line count of zero the array is empty, draw paints no text
     * and findGroup never matches.
     */
    private String[] textLines;

    public EPFontColour getFontColour()
    {
        return fontColour;
    }

    public boolean isFieldNumeric()
    {
        return fieldIsNumeric;
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        int nTextLines;

        if (!super.init(record, page))
            return false;
        try {
            // The reads must follow the record layout exactly: format index, colour index, line
            // count, options byte, the ten numeric strings only when bit 4 is set, then the lines.
            fieldFormat = page.getNthFieldFormat(record.readCompressedShort());
            fontColour = page.getNthFontColour(record.readCompressedShort());
            nTextLines = record.readUnsignedShort();
            int fieldOptions = record.readUnsignedByte();
            leftAlignFixedLeft = (fieldOptions & 1) != 0;
            rightAlignFixedRight = (fieldOptions & 2) != 0;
            fieldIsNumeric = (fieldOptions & 4) != 0;
            if (fieldIsNumeric) {
                prefix = record.readUTF8String();
                prefixReserve = record.readUTF8String();
                suffix = record.readUTF8String();
                suffixReserve = record.readUTF8String();
                fixedLeft = record.readUTF8String();
                fixedLeftReserve = record.readUTF8String();
                fixedRight = record.readUTF8String();
                fixedRightReserve = record.readUTF8String();
                leftFill = record.readUTF8String();
                rightFill = record.readUTF8String();
            }
            textLines = new String[nTextLines];
            for (int i = 0; i < nTextLines; i++)
                textLines[i] = record.readUTF8String();
        }
        catch (IOException e) {
            // Fields read before the failure keep their values; the caller only sees false.
            return false;
        }
        return true;
    }

    public void draw(Graphics g, int x, int y, Component c, int clipXOffset, int clipYOffset, int clipWidth, int clipHeight)
    {
        int sectionXOffset, lineAlign, firstLineIndent, leftIndent, rightIndent;
        int lineXOffset, lineYOffset, lineWidth;
        int i, lineHeight, lineAscent, lineIndent;
        int fixedLeftXOffset, fixedRightXOffset, prefixXOffset, prefixWidth, suffixWidth, fixedLeftWidth, fixedRightWidth;

        super.draw(g, x, y, c, clipXOffset, clipYOffset, clipWidth, clipHeight);
        // set up offsets
        sectionXOffset = x + getXOffsetInSection();
        lineYOffset = y + getYOffsetInSection();
        // get alignment (0 default, 1 left, 2 centre, 3 right, 4 general) and line indent values
        if ((lineAlign = getObjectFormat().getHAlignment()) == 0)
            lineAlign = fieldIsNumeric? 3: 1;
        else if (lineAlign == 4)
            // for now treat general as left
            lineAlign = 1;
        // The indents stay zero when the field format carries no string format.
        firstLineIndent = 0;
        leftIndent = 0;
        rightIndent = 0;
        EPStringFormat format = fieldFormat.getStringFormat();
        if (format != null) {
            firstLineIndent = format.getFirstLineIndent();
            leftIndent = format.getLeftIndent();
            rightIndent = format.getRightIndent();
        }
        // The first line starts at firstLineIndent; after each line the loop switches to
        // leftIndent for the rest.
        lineIndent = firstLineIndent;
        g.setFont(fontColour.getFont(g));
        // With no colour set, nothing at all is drawn, including any prefix or fixed strings.
        if (fontColour.getColour() != null)
        {
            g.setColor(fontColour.getColour());
            FontMetrics fm = g.getFontMetrics();
            // Spacing is ascent plus descent plus leading in pixels, converted to twips each time
            // the baseline steps down.
            int lineSpacing = fm.getAscent() + fm.getDescent() + fm.getLeading();
            prefixWidth = suffixWidth = fixedLeftWidth = fixedRightWidth = 0;
            if (fieldIsNumeric) {
                prefixWidth = Twip.fromNPixels(g, fm.stringWidth(prefixReserve));
                suffixWidth = Twip.fromNPixels(g, fm.stringWidth(suffixReserve));
                fixedLeftWidth = Twip.fromNPixels(g, fm.stringWidth(fixedLeftReserve));
                fixedRightWidth = Twip.fromNPixels(g, fm.stringWidth(fixedRightReserve));
            }
            // lineAscent is the baseline: the object's top plus the font ascent, since drawString
            // places text on its baseline.
            lineAscent = lineYOffset + Twip.fromNPixels(g, fm.getAscent());
            for (i = 0; i < textLines.length; i++)
            {
                lineXOffset = sectionXOffset + lineIndent;
                lineWidth = getWidth() - lineIndent - rightIndent;
                // lineHeight holds a width here: the twip extent of the text, plus the prefix and
                // suffix slots on the first line, which the centre and right cases subtract from
                // lineWidth.
                lineHeight = 0;
                switch (lineAlign)
                {
                    // Case 1 falls through to the measuring code only for the first line, because
                    // the suffix position below needs that line's width; later left-aligned lines
                    // keep 0.
                    case 1:
                        // left aligned text only needs its width on the first line
                        if (i > 0)
                            break;
                    case 2:
                    case 3:
                        lineHeight = Twip.fromNPixels(g, fm.stringWidth(textLines[i]));
                        break;
                    default:
                        break;
                }
                // only apply prefix, suffix, fixed left and right to first line
                if (i == 0) {
                    // The prefix and suffix slots count toward the first line's width, so right
                    // and centre alignment place the whole group and not just the text.
                    lineHeight += prefixWidth + suffixWidth;
                    if (fixedLeftWidth > 0) {
                        // The offset is 0 for a left-aligned fixed-left string; otherwise it is
                        // the slot width minus the string's width, which puts the string flush
                        // against the slot's right edge.
                        fixedLeftXOffset = 0;
                        if (!leftAlignFixedLeft)
                            fixedLeftXOffset += fixedLeftWidth - Twip.fromNPixels(g, fm.stringWidth(fixedLeft));
                        fontColour.drawString(g, fixedLeft, lineXOffset + fixedLeftXOffset, lineAscent);
                        // Moving the start and narrowing the width keep the prefix, text and
                        // suffix clear of the fixed-left slot.
                        lineXOffset += fixedLeftWidth;
                        lineWidth -= fixedLeftWidth;
                    }
                    if (fixedRightWidth > 0) {
                        // The fixed-right slot sits at the far right of what remains; e.g.
                        // lineWidth 1800 and a slot of 200 give an offset of 1600 from the already
                        // shifted lineXOffset.
                        fixedRightXOffset = lineWidth - fixedRightWidth;
                        if (rightAlignFixedRight)
                            fixedRightXOffset += fixedRightWidth - Twip.fromNPixels(g, fm.stringWidth(fixedRight));
                        fontColour.drawString(g, fixedRight, lineXOffset + fixedRightXOffset, lineAscent);
                        lineWidth -= fixedRightWidth;
                    }
                }
                // Worked case for right alignment: lineWidth 2000, text 600, prefix 100 and suffix
                // 100 give lineHeight 800, so the group starts at 1200; the prefix goes at 1200,
                // the text at 1300 and the suffix at 1900, ending on 2000. Centre alignment adds
                // half of the same 1200 of slack.
                switch (lineAlign)
                {
                    case 2:
                        lineXOffset += (lineWidth - lineHeight) / 2;
                        break;
                    case 3:
                        lineXOffset += lineWidth - lineHeight;
                        break;
                    default:
                        break;
                }
                // handle the prefix and suffix here
                if (i == 0 && prefixWidth > 0)
                {
                    prefixXOffset = 0;
                    // Under right alignment the prefix is pushed to the right of its slot so it
                    // touches the text; other alignments start it at the slot's left edge.
                    if (lineAlign == 3)
                        prefixXOffset += prefixWidth - Twip.fromNPixels(g, fm.stringWidth(prefix));
                    fontColour.drawString(g, prefix, lineXOffset + prefixXOffset, lineAscent);
                    lineXOffset += prefixWidth;
                    // After this step lineHeight is the text width plus the suffix width, which
                    // the suffix step relies on.
                    lineHeight -= prefixWidth;
                }
                fontColour.drawString(g, textLines[i], lineXOffset, lineAscent);
                if (i == 0 && suffixWidth > 0)
                {
                    // lineHeight minus suffixWidth is the text width at this point, so the suffix
                    // starts right after the text whether or not a prefix was drawn.
                    lineXOffset += lineHeight - suffixWidth;
                    prefixXOffset = 0;
                    // prefixXOffset is reused for the suffix, right-aligning it within its slot
                    // only under right alignment.
                    if (lineAlign == 3)
                        prefixXOffset += suffixWidth - Twip.fromNPixels(g, fm.stringWidth(suffix));
                    fontColour.drawString(g, suffix, lineXOffset + prefixXOffset, lineAscent);
                }
                // for now ignore leftFill and rightFill
                lineIndent = leftIndent;
                lineAscent += Twip.fromNPixels(g, lineSpacing);
            }
        }
    }

    /**
     * Matches only a field with exactly one line whose text equals the group name (case and
     * spacing must match). The rectangle covers the whole object offset by x and y; null means no
     * match.
     */
    public Rectangle findGroup(ReportGroup group, int x, int y)
    {
        int sectionXOffset, lineYOffset;

        // set up offsets
        sectionXOffset = x + getXOffsetInSection();
        lineYOffset = y + getYOffsetInSection();

        if (textLines.length == 1 && textLines[0].equals(group.getGroupName()))
            return new Rectangle(sectionXOffset, lineYOffset, getWidth(), getHeight());

        return null;
    }

    public Rectangle findString(String s, int[] nFinds, int x, int y)
    {
        int sectionXOffset, lineYOffset, loc;

        // set up offsets
        sectionXOffset = x + getXOffsetInSection();
        lineYOffset = y + getYOffsetInSection();

        // we can't do the find on a line by line basis because it is possible to find a string in two consecutive lines
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < textLines.length; i++) {
            // Lines are joined with single spaces, and a numeric field's first line is wrapped as
            // fixedLeft, prefix, text, suffix, fixedRight, so a search can match across a line
            // break or into the affixes; e.g. lines "Total" and "Sales" become "Total Sales".
            if (i == 0) { // handle prefix, suffix stuff
                if (fieldIsNumeric)
                    sb.append(fixedLeft).append(prefix);
            }
            else
                sb.append(" ");
            sb.append(textLines[i]);
            if (i == 0 && fieldIsNumeric)
                sb.append(suffix).append(fixedRight);
        }
        // The search ignores case and only tests whether the string occurs, so a field counts as
        // one hit however many times it contains the string.
        loc = StringUtil.indexOfIgnoreCase(sb.toString(), s);
            
        if (loc >= 0) {
            // nFinds[0] is a countdown shared with the callers through the array: each hit while
            // it is above 0 is skipped and decremented, and the hit found when it is 0 is
            // returned.
            if (nFinds[0] == 0)
                return new Rectangle(sectionXOffset, lineYOffset, getWidth(), getHeight());
            else
                nFinds[0] -= 1;
        }
        
        return null;
    }
    
    public boolean canDrillDownOnGroup(int x, int y)
    {
        int fieldType;

        // getReportObject must return an EPField here or the cast throws ClassCastException. The
        // result is true only when the point is inside the object and the definition type is 1 to
        // 6 or 8; type 7 and any other value are refused.
        fieldType = ((EPField) getReportObject()).getFieldDefinitionType();
        if (inside(x, y) && (
                fieldType == 1 ||
                fieldType == 2 ||
                fieldType == 3 ||
                fieldType == 4 ||
                fieldType == 5 ||
                fieldType == 6 ||
                fieldType == 8
                ))
            return true;

        return false;
    }
}
