/*
 * Holds one font-and-colour definition read from a report record and draws strings with it. init
 * reads the face, character set, size, weight, flags and colour from a TSLVRecord, chooses a
 * substitute face name from the character set or family bits, and registers the object with the
 * page. The drawString overloads convert twip positions to device pixels through Twip. They draw
 * text either horizontally or as stacked characters for 90 and 270 degrees, then add underline and
 * strike-out lines. getFont caches one Font for the last Graphics it was asked about.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.io.IOException;

class EPFontColour extends EP_Object {
    /**
     * faceName is the face read from the record; javaFaceName is the substitute chosen in init,
     * which getMappedFaceName returns unless Environment reports both Java2D and Windows.
     */
    protected String faceName, javaFaceName;
    protected int charSet;
    /**
     * Font size in twips: getFont converts it to pixels for the given Graphics, while
     * getFontInTwip uses it unconverted.
     */
    protected int tSize;
    protected int style;
    /**
     * When null, drawString draws nothing at all.
     */
    protected Color colour;
    protected boolean underline, strikeOut;
    /**
     * init sets this to 90 only when the optional trailing byte has bit 0 set; otherwise it keeps
     * its default 0. getCharSpacing compares against it.
     */
    protected int glyphRotation;
    protected static final int SYMBOL_CHARSET = 2;
    protected static final int SHIFTJIS_CHARSET = 128;
    /**
     * Family codes found in the high four bits of the metrics byte read by init.
     */
    protected static final int FF_ROMAN = 1;
    protected static final int FF_SWISS = 2;
    protected static final int FF_MODERN = 3;
    /**
     * Cached Font and the Graphics it was sized for; getFont rebuilds both whenever a different
     * Graphics is passed.
     */
    protected Font font = null;
    protected Graphics g = null;


    /**
     * Coordinates and charSpacing are in twips, but tHeight is used as a cell width in pixels,
     * both for centring stacked characters and for placing the strike-out line.
     */
    public void drawString(Graphics g, String s, int charSpacing, int glyphRotation,
                           int tHeight, int nXOffset, int nYOffset)
    {
        int len = s.length();
        // An empty string or a null colour draws nothing, not even underline or strike-out.
        if (len > 0 && colour != null) {
            g.setFont(getFont(g));
            g.setColor(colour);

            if (glyphRotation != 0) {
                // rotated text: characters are stacked one below the other,
                // nYOffset gives the horizontal and nXOffset the vertical position
                char saveArray[] = new char[len];
                s.getChars(0, len, saveArray, 0);
                int tX = nYOffset;
                int tY = nXOffset;
                FontMetrics fm = g.getFontMetrics();
                // With no spacing given, the font ascent, converted to twips, becomes the step
                // between stacked characters.
                if (charSpacing == 0)
                    charSpacing = Twip.fromNPixels(g, fm.getAscent());
                // Each character is centred in a cell tHeight pixels wide: with a 12-pixel cell
                // and a 6-pixel glyph it is drawn at nX+3.
                int nCellWidth = tHeight;
                int tCellWidth = Twip.fromNPixels(g, nCellWidth);
                int direction = 1;
                // At 90 degrees the column shifts left by one cell and characters run upward. At
                // 270 the first baseline moves down one step and characters run downward. Other
                // non-zero angles use neither shift and run downward.
                if (glyphRotation == 90) {
                    tX -= tCellWidth;
                    direction = -1;
                }
                else if (glyphRotation == 270) {
                    tY += charSpacing;
                }
                int nX = Twip.toNPixels(g, tX);
                for (int i=0; i<len; ++i) {
                    g.drawChars(saveArray, i, 1,
                                nX + (nCellWidth - fm.charsWidth(saveArray, i, 1))/2,
                                Twip.toNPixels(g, tY));
                    tY += charSpacing * direction;
                }
                // Underline and strike-out are drawn only for 90 and 270; other rotations get
                // characters only.
                if (!underline && !strikeOut) return;

                int nLineX = Twip.toNPixels(g, nYOffset);
                int nLineY = Twip.toNPixels(g, nXOffset);
                // Line length is the whole text extent; with a spacing in effect it is length
                // times spacing, so 4 characters at 200 twips give 800 twips.
                int nGlyphWidth = Twip.toNPixels(g, getStringWidth(s, g, fm, charSpacing));
                if (underline) {
                    if (glyphRotation == 90)
                        g.drawLine(nLineX+1, nLineY, nLineX+1, nLineY-(nGlyphWidth-1));
                    else if (glyphRotation == 270)
                        g.drawLine(nLineX-1, nLineY, nLineX-1, nLineY+nGlyphWidth-1);
                }
                if (strikeOut) {
                    // Half the cell width puts the strike line in the middle of the character
                    // column, which lies left of nLineX at 90 and right of it at 270.
                    int nHalf = tHeight / 2;
                    if (glyphRotation == 90) {
                        g.drawLine(nLineX-nHalf, nLineY, nLineX-nHalf, nLineY-(nGlyphWidth-1));
                        return;
                    }
                    if (glyphRotation == 270) {
                        g.drawLine(nLineX+nHalf, nLineY, nLineX+nHalf, nLineY+nGlyphWidth-1);
                        return;
                    }
                }
                return;
            }

            int nX = Twip.toNPixels(g, nXOffset);
            int nY = Twip.toNPixels(g, nYOffset);
            if (charSpacing != 0) {
                // fixed spacing: each character is centred in its own cell
                char saveArray[] = new char[len];
                s.getChars(0, len, saveArray, 0);
                FontMetrics fm = g.getFontMetrics();
                // Each character's position is converted from its own twip offset, so rounding
                // does not build up. A 5-pixel glyph in an 8-pixel cell is shifted 1 pixel to
                // centre it.
                int nCharSpacing = Twip.toNPixels(g, charSpacing);
                for (int i=0; i<len; ++i) {
                    int shift = (nCharSpacing - fm.charsWidth(saveArray, i, 1))/2;
                    g.drawChars(saveArray, i, 1,
                                Twip.toNPixels(g, nXOffset + i*charSpacing) + shift, nY);
                }
            }
            else {
                g.drawString(s, nX, nY);
            }

            // The underline sits one pixel below the baseline; the strike-out line sits a third of
            // the ascent above it.
            if (underline || strikeOut) {
                FontMetrics fm = g.getFontMetrics();
                int nGlyphWidth = Twip.toNPixels(g, getStringWidth(s, g, fm, charSpacing));
                int nEndX = nX + nGlyphWidth - 1;
                if (underline) g.drawLine(nX, nY+1, nEndX, nY+1);
                if (strikeOut) {
                    int nAscent = fm.getAscent()/3;
                    g.drawLine(nX, nY-nAscent, nEndX, nY-nAscent);
                }
            }
        }
    }

    /**
     * Limits drawing to the twip span tClipStart..tClipStart+tClipLength along the text direction,
     * leaving the other axis open to 32767 pixels. At 90 degrees the span ends at tClipStart
     * because text runs upward. Any other rotation keeps the open default clip.
     */
    public void drawString(Graphics g, String s, int charSpacing, int glyphRotation,
                           int tHeight, int nXOffset, int nYOffset, int tClipStart, int tClipLength)
    {
        Graphics gClone;
        int nClipX=0, nClipY=0, nClipW=32767, nClipH=32767;

        if (glyphRotation == 0) {
            nClipX = Twip.toNPixels(g, tClipStart);
            nClipW = Twip.toNPixels(g, tClipStart+tClipLength) - nClipX;
        }
        else if (glyphRotation == 90) {
            nClipY = Twip.toNPixels(g, tClipStart-tClipLength);
            nClipH = Twip.toNPixels(g, tClipStart) - nClipY;
        }
        else if (glyphRotation == 270) {
            nClipY = Twip.toNPixels(g, tClipStart);
            nClipH = Twip.toNPixels(g, tClipStart+tClipLength) - nClipY;
        }
        // The first branch replaces g's clip outright and restores it afterwards. The second
        // branch intersects the span with the existing clip on a child Graphics, which leaves g
        // unchanged.
        if (! Environment.isAWT10x()                 &&
            (! Environment.isPrinterGraphics(g)      ||
              Environment.hasJava2D()) &&
              Environment.hasOverheadCreatingFontObject())
        {
            Shape sr = g.getClip();
            g.setClip(nClipX, nClipY, nClipW, nClipH);
            drawString(g, s, charSpacing, glyphRotation, tHeight, nXOffset, nYOffset);
            // A null previous clip is replaced by a 32767-pixel square instead of being set back
            // to null.
            if (sr == null) g.setClip(0, 0, 32767, 32767);
            else            g.setClip(sr);
        }
        else {
            gClone = g.create();
            gClone.clipRect(nClipX, nClipY, nClipW, nClipH);
            drawString(gClone, s, charSpacing, glyphRotation, tHeight, nXOffset, nYOffset);
            gClone.dispose();
            gClone = null;
        }
    }

    public int getCharSet() {
        return charSet;
    }

    /**
     * Supplies a default step of 80% of the ascent in twips only when no spacing is given, this
     * font is unrotated and the caller asks for rotation. For example, an ascent of 300 twips
     * gives 240.
     */
    public int getCharSpacing(int nCharSpacing, int glyphRotation, Graphics g, FontMetrics fm) {
        if (nCharSpacing==0 && this.glyphRotation==0 && glyphRotation!=0)
            nCharSpacing = (int)(Twip.fromNPixels(g, fm.getAscent())*0.8);
        return nCharSpacing;
    }

    public Color getColour() {
        return colour;
    }

    public String getFaceName() {
        return faceName;
    }

    public Font getFont(Graphics g) {
        if (font == null || this.g!=g) {
            font = new Font(getMappedFaceName(),
                            style, Twip.toNPixels(g, tSize));
            this.g = g;
        }
        return font;
    }

    public Font getFontInTwip(){
	return new Font(getMappedFaceName(),
                        style, tSize);
    }

    public int getGlyphRotation() {
        return glyphRotation;
    }

    public int getHeight() {
        return tSize;
    }

    /**
     * Uses the recorded face only on Java2D under Windows and the substitute from init everywhere
     * else.
     */
    public String getMappedFaceName()
    {
        return ((Environment.hasJava2D() &&
                 Environment.isWindows()) ?
                faceName : javaFaceName);
    }

    /**
     * Result is in twips: the measured pixel width converted back when spacing is 0, otherwise
     * length times spacing, so 5 characters at 180 give 900.
     */
    public int getStringWidth(String value, Graphics g,
                   FontMetrics fm, int nCharSpacing)
    {
        return (nCharSpacing == 0) ?
                 Twip.fromNPixels(g, fm.stringWidth(value)) :
                 value.length() * nCharSpacing;
    }

    /**
     * Fields are read in a fixed record order, and unused values are read and discarded to keep
     * the position. An IOException before the colour returns false without registering. A missing
     * final rotation byte is ignored and still registers.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        try {
            r.readInt();
            faceName = r.readUTF8String();
            r.readUTF8String();
            charSet = r.readUnsignedByte();
            int tMetrics = r.readUnsignedByte();
            r.readInt();
            tSize = r.readCompressedInt();
            r.readCompressedInt();
            int ETOFlags = r.readInt();
            int ascii2Weight = r.readInt();
            style = 0;
            // A weight of 700 or more counts as bold.
            if (ascii2Weight>=700) style += Font.BOLD;

            if ((ETOFlags&0x00000002)!=0) style += Font.ITALIC;
            // The character set decides first; otherwise bits 4–7 of the metrics byte pick a
            // family. Metrics 0x12 gives family 1 and so "TimesRoman", and unknown families keep
            // the recorded face.
            if (charSet==SYMBOL_CHARSET) javaFaceName = "Symbol";
            else if (charSet==SHIFTJIS_CHARSET) {
                javaFaceName = faceName;
            }
            else switch ((tMetrics >> 4) & 0x000F) {
                case FF_ROMAN: javaFaceName = "TimesRoman"; break;
                case FF_SWISS: javaFaceName = "Helvetica"; break;
                case FF_MODERN: javaFaceName = "Courier"; break;
                default: javaFaceName = faceName;
            }
            // A leading '@' is removed from the substitute name.
            if (javaFaceName.charAt(0)=='@') javaFaceName = javaFaceName.substring(1);
            colour = r.readColour();
            underline = (ETOFlags & 0x00000004) != 0;
            strikeOut = (ETOFlags & 0x00000008) != 0;
            try {
                if ((r.readUnsignedByte() & 0x0000001) != 0)
                    glyphRotation = 90;
            }
            catch (IOException ex) {
            }
        }
        catch (IOException ex) {
            return false;
        }
        p.addFontColour(this);
        return true;
    }

    public boolean isStruckOut() {
        return strikeOut;
    }

    public boolean isUnderlined() {
        return underline;
    }
}
