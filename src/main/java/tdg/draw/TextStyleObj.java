/*
 * Lays out and paints text in a rectangle from one stored style: font name, a bit-flag style, a
 * font size in virtual units, rotation, alignment, and the autofit, adjust-box and word-wrap
 * switches. extractLines splits text at forced and optional break characters, and getTextSize
 * measures the result. The autofit methods search for the largest pixel font size that fits and
 * store it back as m_nFontSizeVC. formatAndAutofit and preDraw compute and cache the label size in
 * m_labelDim, and draw and getAlignPosition place the text. All sizes pass through a VC, which
 * converts between virtual units and destination pixels.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import tdg.FontCache;
import tdg.Perspective;
import tdg.VC;

public class TextStyleObj implements Serializable
{
    // break characters and break flags used by extractLines
    private static final int FORCE_LINEBREAK = 10;
    private static final int POSSIBLE_LINEBREAK = 32;
    /**
     * Each recorded break position carries one of these flags: a FORCE_BREAK always ends a line,
     * and a POSSIBLE_BREAK ends one only when the text before it is too wide.
     */
    private static final int FORCE_BREAK = 1;
    private static final int POSSIBLE_BREAK = 2;

    private static final int AUTOFIT_MIN = 200;
    private static final int AUTOFIT_MAX = 2200;

    // horizontal alignment
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    // vertical alignment
    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_BOTTOM = 2;

    /**
     * These are bit flags that can be OR-ed together; italic and bold map onto java.awt.Font
     * styles, while underline is drawn by hand with lines in draw.
     */
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_ITALIC = 1;
    public static final int STYLE_BOLD = 2;
    public static final int STYLE_UNDERLINE = 4;

    /**
     * Only ROTATE_NONE is tested for, so any other value, not just the two named here, is treated
     * as rotated text.
     */
    public static final int ROTATE_NONE = 0;
    public static final int ROTATE_90 = 1;
    public static final int ROTATE_270 = 2;

    private String m_szFontName;
    /**
     * Kept in virtual units and converted to a pixel height through VC.virtToDestHeight each time
     * a Font is built.
     */
    private int m_nFontSizeVC;
    private int m_nFontStyle;
    private int m_nAngle;
    private int m_nJustH;
    private int m_nJustV;
    private boolean m_bAutofit;
    private boolean m_bAdjustBox;
    private boolean m_bWordwrap;
    /**
     * Cached label size in pixels; formatAndAutofit always overwrites it, while preDraw fills it
     * only while it is still null.
     */
    private Dimension m_labelDim;

    // constructor    
    public TextStyleObj(String szFontName, int nStyle, int nSizeVC,
                        int nAngle, int nJustH, int nJustV, boolean bAutofit,
                        boolean bAdjustBox, boolean bWord)
    {
        // Values are stored as given with no range checks; unknown alignment values just match no
        // switch case later.
        m_szFontName = szFontName;
        m_nFontSizeVC = nSizeVC;
        m_nFontStyle = nStyle;
        m_nAngle = nAngle;
        m_nJustH = nJustH;
        m_nJustV = nJustV;
        m_bAutofit = bAutofit;
        m_bAdjustBox = bAdjustBox;
        m_bWordwrap = bWord;
        m_labelDim = null;
    }

    // copy constructor
    public TextStyleObj(TextStyleObj obj)
    {
        // copy sets every field except m_labelDim, so a copy starts with no cached label size.
        this.copy(obj);
    }

    /**
     * Returns a pixel font size: it grows the size by 10 until the text no longer fits maxsize,
     * then binary-searches between the last fitting and first failing sizes. For example, fits at
     * 10, 20 and 30 but not 40 leaves oldsize 30 and size 40, then the search narrows until the
     * two differ by one. It also stores the result in m_nFontSizeVC; null text returns 0 and
     * leaves the field alone.
     */
    private int autofit(Graphics g, String szText, Dimension maxsize, VC vc)
    {
        int jump, size;
        size = jump = 10;
        int oldsize = 0;
        int midsize;

        if (szText == null)
            return 0;

        Dimension textSize;

        // grow in steps until the text no longer fits
        while (true)
        {
            // getTextSize expects a virtual size, so the pixel candidate is converted here and
            // converted back inside it.
            textSize = getTextSize(g, szText, vc.destToVirtHeight(size),
                                   vc, maxsize);
            if (textSize.width > maxsize.width ||
                textSize.height > maxsize.height)
            {
                break;
            }
            size += jump;
            oldsize += jump;
        }

        // binary search between the last fitting size and the first one too large
        do
        {
            // If even size 10 fails, the search runs between 0 and 10, so the result can be 0.
            midsize = oldsize + (size - oldsize) / 2;
            textSize = getTextSize(g, szText, vc.destToVirtHeight(midsize),
                    vc, maxsize);
            if (textSize.width <= maxsize.width &&
                textSize.height <= maxsize.height)
            {
                oldsize = midsize;
            }
            else
            {
                size = midsize;
            }
        }
        while (oldsize != size - 1);

        m_nFontSizeVC = vc.destToVirtHeight(oldsize);

        return (oldsize);
    }

    /**
     * Keeps the smallest size found over all non-empty String elements, starting from the virtual
     * height as an upper bound, and converts the pixel result with destToVirtHeight. Each inner
     * call also overwrites m_nFontSizeVC, so afterwards that field holds the size fitted to the
     * last string processed.
     */
    private int
    autofit(Graphics g, Vector vectText, Dimension maxsize, VC vc)
    {
        int minsize = 0, thissize;
        thissize = vc.getVirtDimension().height;
        Object obj;
        for (Enumeration e = vectText.elements(); e.hasMoreElements(); )
        {
            obj = e.nextElement();
            // Only elements whose class is exactly String are measured; null, empty and other
            // objects are skipped, and a vector with none of these returns the converted virtual
            // height.
            if (obj != null && obj.getClass().getName().equals("java.lang.String") && ((String) obj).length() > 0)
            {
                thissize = Math.min(thissize, autofit(g, (String) obj, maxsize, vc));
            }
        }
        return (vc.destToVirtHeight(thissize));
    }    

    public void copy(TextStyleObj obj)
    {
        m_szFontName = new String(obj.m_szFontName);
        m_nFontSizeVC = obj.m_nFontSizeVC;
        m_nFontStyle = obj.m_nFontStyle;
        m_nAngle = obj.m_nAngle;
        m_nJustH = obj.m_nJustH;
        m_nJustV = obj.m_nJustV;
        m_bAutofit = obj.m_bAutofit;
        m_bAdjustBox = obj.m_bAdjustBox;
        m_bWordwrap = obj.m_bWordwrap;
    }

    // runs through vector and returns index of longest element.
    private int getLargestText(Graphics g, Vector vectText, VC vc)
    {
        int maxwidth, n, index;
        maxwidth = 0;
        n = index = 0;
        Font f;
        FontMetrics fm;
        String szText;
        Dimension size;

        if (vectText.isEmpty())
            return (0);

        size = new Dimension(8000, 3000);
        f = FontCache.getFont(m_szFontName, m_nFontStyle, 15);
        fm = g.getFontMetrics(f);

        for (Enumeration e = vectText.elements(); e.hasMoreElements();)
        {
            szText = (String) e.nextElement();
            if (szText != null)
            {
                if (fm.stringWidth(szText) > maxwidth)
                {
                    maxwidth = fm.stringWidth(szText);
                    index = n;
                }
            }
            n++;
        }
        return (index);
    }


    /**
     * Splits szText into lines at sqr.width, places each line's baseline by the alignment fields,
     * and draws it. When offset is given, a shifted copy is first drawn in clrText, and the main
     * text is then drawn in the current Graphics colour. Drawing is clipped to sqr, and sqr may be
     * rewritten when m_bAdjustBox is set.
     */
    public void draw(Graphics g, Component parent, String szText, Rectangle sqr,
                     Color clrText, Dimension offset, VC vc)
    {
        Rectangle rctBounds;
        int nLeading;
        Font f;
        FontMetrics fm;
        Point pt;
        Dimension size;
        Dimension maxsize;
        int i;
        Shape origclip;
        Rectangle clip;

        //create a new rectangle and point.
        rctBounds = new Rectangle(sqr.x, sqr.y, sqr.width, sqr.height);
        pt = new Point(0, 0);

        int nFontSize = vc.virtToDestHeight(m_nFontSizeVC);
        int nStyle = Font.PLAIN + ((m_nFontStyle & STYLE_ITALIC) != 0 ? Font.ITALIC : 0) +
                    ((m_nFontStyle & STYLE_BOLD) != 0 ? Font.BOLD : 0);
        
        f = FontCache.getFont(m_szFontName, nStyle, nFontSize);

        fm = g.getFontMetrics(f);
        
        nLeading = fm.getLeading();
        
        g.setFont(f);

        // Set clipping region to sqr
        origclip = g.getClip();
        // The clip is one pixel larger on every side, and it is stretched by the offset, moving
        // its origin for negative values, so the shifted copy is not cut off.
        clip = new Rectangle(sqr.x - 1, sqr.y - 1, sqr.width + 2, sqr.height + 2);
        if (offset != null)
        {
            clip.width += offset.width;
            if (offset.width < 0)
                clip.x += offset.width;
            clip.height += offset.height;
            if (offset.height < 0)
                clip.y += offset.height;
        }
        g.setClip(clip);
        
        int maxwidth;
        maxwidth = 0;
        size = new Dimension(0, 0);
        Vector pointers = new Vector();
        // Forced breaks always split lines; spaces split them only when m_bWordwrap is set.
        // extractLines always returns at least one line, so limit is never zero.
        extractLines(szText, pointers, sqr.width, fm);

        int limit = pointers.size();

        for (i=0; i<limit; i++)
        {
            maxsize = new Dimension(rctBounds.width, rctBounds.height);
            // size.height is used as the line pitch, and the size left from the last line is what
            // the adjust-box step below uses.
            size = getTextSize(g, (String) pointers.elementAt(i), m_nFontSizeVC, vc, maxsize);
            maxwidth = Math.max(size.width, maxwidth);
            
            // Neither switch has a default, so an unknown alignment value leaves pt at its
            // previous value, which is 0 for the first line.
            switch (m_nJustH)
            {
                case ALIGN_LEFT :
                    pt.x = rctBounds.x;
                    break;
                    
                case ALIGN_CENTER :
                    pt.x = rctBounds.x + (rctBounds.width - size.width) / 2;
                    break;
                    
                case ALIGN_RIGHT :
                    pt.x = rctBounds.x + rctBounds.width - size.width;
                    break;
            }

            switch (m_nJustV)
            {
                case ALIGN_TOP :
                    pt.y = rctBounds.y + (i + 1) * (size.height + nLeading) -
                            nLeading - fm.getDescent();
                    break;
                    
                case ALIGN_CENTER :
                    pt.y = rctBounds.y + (rctBounds.height - limit * (size.height + nLeading) - nLeading) / 2 +
                            (i + 1) * (size.height + nLeading) - nLeading - fm.getDescent();
                    break;
                    
                case ALIGN_BOTTOM :
                    pt.y = rctBounds.y + rctBounds.height - ((limit - i - 1) * (size.height + nLeading)) -
                            fm.getDescent();
                    break;
            }

            if (offset != null)
            {
                Point off_pt = new Point(pt.x + offset.width, pt.y + offset.height);
                Color oldColor = g.getColor();
                g.setColor(clrText);
                g.drawString((String) pointers.elementAt(i), off_pt.x, off_pt.y);
                //draw for underline.
                if ((m_nFontStyle & STYLE_UNDERLINE) != 0)
                {
                    // The underline is size.height/10 one-pixel lines, starting that same distance
                    // below the baseline; for a height of 25 that gives 2 lines at +2 and +3, and
                    // for a height under 10 no underline is drawn.
                    for (int a = 0; a < size.height / 10; a++)
                    {
                        // draw 10% of height down, and 10% of height total.
                        g.drawLine(off_pt.x, off_pt.y + a + size.height / 10,
                                off_pt.x + size.width, off_pt.y + a + size.height / 10);
                    }
                }
                g.setColor(oldColor);
            }

            g.drawString((String) pointers.elementAt(i), pt.x, pt.y);

            //draw for underline.
            if ((m_nFontStyle & STYLE_UNDERLINE) != 0)
            {
                for (int a = 0; a < size.height / 10; a++)
                {
                    g.drawLine(pt.x, pt.y + a + size.height / 10, pt.x + size.width,
                            pt.y + a + size.height / 10);
                }
            }
        }

        // This writes back into the caller's rectangle. The top-left corner is derived from the
        // alignment and the last line's baseline, and the height includes the line leading.
        if (m_bAdjustBox)
        {
            sqr.height = limit * (size.height + nLeading) - nLeading;
            // m_nJustH/2 after the multiply picks none, half or all of the free width: a width of
            // 200 with maxwidth 120, centred, gives x+40.
            sqr.x = rctBounds.x + (rctBounds.width - maxwidth) * m_nJustH / 2;
            sqr.y = pt.y + fm.getDescent() - sqr.height;
            sqr.width = maxwidth;
        }

        // Restores the caller's clip, so clipping to sqr affects only this text.
        g.setClip(origclip);
    }

    public int getFontSizeVC()
    {
        return (m_nFontSizeVC);
    }

    /**
     * Builds the same font draw uses; underline has no Font equivalent and is left out.
     */
    public Font getFont(VC vc)
    {
        int nFontSize = vc.virtToDestHeight(m_nFontSizeVC);
        int nStyle = Font.PLAIN + ((m_nFontStyle & STYLE_ITALIC) != 0 ? Font.ITALIC : 0) +
                    ((m_nFontStyle & STYLE_BOLD) != 0 ? Font.BOLD : 0);
        
        return (FontCache.getFont(m_szFontName, nStyle, nFontSize));
    }

    public boolean getWordWrap()
    {
        return (m_bWordwrap);
    }

    public void setFontSizeVC(int n)
    {
        m_nFontSizeVC = n;
    }


    /**
     * Converts the object size to a pixel label size, swapping axes when rotated, and optionally
     * autofits every line to it. It measures the text, returns overflow flags, and shrinks both
     * m_labelDim and dimObjSizeVC, converted and swapped back, to the text. Autofit clears
     * m_bAutofit, so preDraw will not fit again.
     */
    public int formatAndAutofit(Graphics g, Perspective prsp, boolean bAuto,
                                int nAutofitMin, int nAutofitMax,
                                int nFontSizeVC, Vector Lines,
                                Dimension dimObjSizeVC, VC vc)
    {
        int nWording;
        Dimension dimText;
        FontMetrics fm;
        Font font;

        // 0 = horizontal text, 1 = rotated text
        nWording = getRotationAngle() == ROTATE_NONE ? 0 : 1;

        // Rotated text runs along the object's height, so the label width comes from the object
        // height and vice versa.
        if (getRotationAngle() != ROTATE_NONE)
            m_labelDim = new Dimension(vc.virtToDestHeight(dimObjSizeVC.height),
                    vc.virtToDestWidth(dimObjSizeVC.width));
        else
            m_labelDim = vc.virtToDest(dimObjSizeVC);

        if (bAuto)
        {
            nFontSizeVC = autofit(g, Lines, m_labelDim, vc);

            // Clamping happens after autofit, so a clamped size is not re-checked against the
            // label.
            if (nFontSizeVC < nAutofitMin)
                nFontSizeVC = nAutofitMin;
            if (nFontSizeVC > nAutofitMax)
                nFontSizeVC = nAutofitMax;

            // Without bAuto, measuring uses the nFontSizeVC argument, but m_nFontSizeVC is left
            // unchanged.
            m_nFontSizeVC = nFontSizeVC;
            m_bAutofit = false;
        }

        dimText = new Dimension(0, 0);

        font = FontCache.getFont(m_szFontName,
                (Font.PLAIN + ((m_nFontStyle & STYLE_ITALIC) != 0 ? Font.ITALIC : 0) +
                 ((m_nFontStyle & STYLE_BOLD) != 0 ? Font.BOLD : 0)),
                 vc.virtToDestHeight(nFontSizeVC));
        fm = g.getFontMetrics(font);

        // Empty lines add nothing; each input line is measured on its own.
        for (int i = 0; i < Lines.size(); i++)
        {
            String szTmp = (String) Lines.elementAt(i);
            if (szTmp.length() > 0)
            {
                if (getWordWrap())
                {
                    Vector czWrapLine = new Vector();

                    extractLines(szTmp, czWrapLine, m_labelDim.width, fm);

                    Dimension dimWrapLine = new Dimension(0, 0);

                    int nWrapLineHeight = 0;

                    for (int iline = 0; iline < czWrapLine.size(); iline++)
                    {
                        int nLineWidth = fm.stringWidth((String) czWrapLine.elementAt(iline));
                        dimWrapLine.width = Math.max(dimWrapLine.width, nLineWidth);
                    }

                    // Height is the wrapped line count times maxAscent+maxDescent+leading, less
                    // one leading: 3 lines at 15+5+2 give 64.
                    dimWrapLine.height = czWrapLine.size() *
                        (fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading()) -
                        fm.getLeading();

                    // Width and height are each the maximum over input lines, not a sum, so
                    // stacked lines do not add heights.
                    dimText.width = Math.max(dimText.width, dimWrapLine.width);
                    dimText.height = Math.max(dimText.height, dimWrapLine.height);
                }
                else
                {
                    int nLineWidth = fm.stringWidth(szTmp);
                    int nLineHeight = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading() - fm.getLeading();

                    dimText.width = Math.max(dimText.width, nLineWidth);
                    dimText.height = Math.max(dimText.height, nLineHeight);
                }
            }
        }

        // Bit 1 means the text is too tall and bit 2 too wide: text 300 by 50 in a 200 by 80 label
        // returns 2, and text too large both ways returns 3.
        int nResult = 0;
        
        if (dimText.height > m_labelDim.height)
        {
            nResult++;
        }
        if (dimText.width > m_labelDim.width)
            nResult += 2;

        // The label only ever shrinks to the text here; it never grows past the object size.
        m_labelDim.width = Math.min(m_labelDim.width, dimText.width);
        m_labelDim.height = Math.min(m_labelDim.height, dimText.height);

        if (nWording != 0)
        {
            dimObjSizeVC.width = vc.destToVirtWidth(m_labelDim.height);
            dimObjSizeVC.height = vc.destToVirtHeight(m_labelDim.width);
        }
        else
        {
            dimObjSizeVC.width = vc.destToVirtWidth(m_labelDim.width);
            dimObjSizeVC.height = vc.destToVirtHeight(m_labelDim.height);
        }

        return (nResult);
    }

    public int getRotationAngle()
    {
        return (m_nAngle);
    }

    /**
     * nFontSizeVC is virtual. Lines are split at maxsize.width only when word wrap is on;
     * otherwise the text is one line even if it holds forced break characters. Height uses max
     * ascent and descent per line plus leading between lines.
     */
    public Dimension getTextSize(Graphics g, String szText, int nFontSizeVC, VC vc,
                                 Dimension maxsize)
    {
        FontMetrics fm;
        Font font;
        Dimension dimTotal;
        int nStyle = Font.PLAIN + ((m_nFontStyle & STYLE_ITALIC) != 0 ? Font.ITALIC : 0) +
                ((m_nFontStyle & STYLE_BOLD) != 0 ? Font.BOLD : 0);

        font = FontCache.getFont(m_szFontName, nStyle, vc.virtToDestHeight(nFontSizeVC));
        fm = g.getFontMetrics(font);

        Vector pointers = new Vector();

        if (m_bWordwrap)
            extractLines(szText, pointers, maxsize.width, fm);
        else
            pointers.addElement(szText);

        int limit = pointers.size();
        dimTotal = new Dimension(0, 0);

        int maxwidth = 0, textwidth;

        for (int j=0; j < limit; j++)
        {
            textwidth = fm.stringWidth((String) pointers.elementAt(j));
            dimTotal.width = Math.max(dimTotal.width, textwidth);
        }

        dimTotal.height = limit * (fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading()) -
                fm.getLeading();

        return (dimTotal);
    }

    /**
     * A first pass records every forced break position and, when wrapping, every space, in text
     * order, in two parallel arrays that double in size when full. A second pass cuts lines:
     * always at forced breaks, and at the last space that still fits when the text up to a space
     * is too wide. The list is cleared first, and the remainder is always appended, so empty text
     * gives one empty line and a trailing forced break gives a trailing empty line.
     */
    public void extractLines(String szText, Vector pointers, int width, FontMetrics fm)
    {
        int preLine, preSpace, preBreakFlg;
        int[] preBreakPtr = new int[128];
        int[] preBreakFlags= new int[128];

        preLine = preSpace = preBreakFlg = 0;

        pointers.removeAllElements();

        // && binds tighter than ||: the scan goes on while forced breaks remain, or while spaces
        // remain and wrapping is on.
        while (preLine != -1 || preSpace != -1 && m_bWordwrap)
        {
            // make room for another break entry
            if (preBreakFlg == preBreakPtr.length)
            {
                preBreakPtr = Arrays.copyOf(preBreakPtr, preBreakFlg * 2);
                preBreakFlags = Arrays.copyOf(preBreakFlags, preBreakFlg * 2);
            }

            if (preLine != -1)
                preLine = szText.indexOf(FORCE_LINEBREAK, preLine);
            if (preSpace != -1)
                preSpace = szText.indexOf(POSSIBLE_LINEBREAK, preSpace);

            // The two searched characters differ, so both indexes can never be equal; the nearer
            // one is recorded first, which keeps the arrays in text order.
            if (preLine != -1 && (preLine < preSpace || preSpace == -1))
            {
                preBreakFlags[preBreakFlg] = FORCE_BREAK;
                preBreakPtr[preBreakFlg] = preLine;
                preBreakFlg++;
                preLine++;
            }
            else if (preSpace != -1)
            {
                if (m_bWordwrap)
                {
                    preBreakFlags[preBreakFlg] = POSSIBLE_BREAK;
                    preBreakPtr[preBreakFlg] = preSpace;
                    preBreakFlg++;
                }
                preSpace++;
            }
        }

        int postBreak1, postBreak2;
        postBreak1 = postBreak2 = 0;

        int k;
        for (k = 0; k < preBreakFlg; k++)
        {
            if (preBreakFlags[k] == FORCE_BREAK)
            {
                pointers.addElement(szText.substring(postBreak2, preBreakPtr[k]));
                postBreak2 = preBreakPtr[k] + 1;
            }
            else if (fm.stringWidth(szText.substring(postBreak2, preBreakPtr[k])) > width)
            {
                if (k > 0 && preBreakFlags[k - 1] == POSSIBLE_BREAK &&
                    postBreak2 < preBreakPtr[k - 1])
                {
                    pointers.addElement(szText.substring(postBreak2, preBreakPtr[k - 1]));
                    postBreak2 = preBreakPtr[k - 1] + 1;
                }
                else
                {
                    pointers.addElement(szText.substring(postBreak2, preBreakPtr[k]));
                    postBreak2 = preBreakPtr[k] + 1;
                }
            }
        }

        // The tail gets the same check once more. With "aa bb cc", spaces at 2 and 5, and only "aa
        // bb" fitting, this emits "aa bb", and the last line becomes "cc".
        if (fm.stringWidth(szText.substring(postBreak2, szText.length())) > width &&
            k > 0 && preBreakFlags[k - 1] == POSSIBLE_BREAK &&
            postBreak2 < preBreakPtr[k - 1])
        {
            pointers.addElement(szText.substring(postBreak2, preBreakPtr[k - 1]));
            postBreak2 = preBreakPtr[k - 1] + 1;
        }

        pointers.addElement(szText.substring(postBreak2, szText.length()));
    }


    /**
     * With autofit on, this runs autofit on every call, which also updates m_nFontSizeVC, and
     * converts the pixel result to virtual units. The text is measured only while m_labelDim is
     * null, and after that the cached size is returned.
     */
    public Dimension preDraw(Graphics g, String szText, Rectangle sqr, VC vc)
    {
        int tstFontSize;
        if (m_bAutofit)
            tstFontSize = vc.destToVirtHeight(autofit(g, szText, new Dimension(sqr.width, sqr.height), vc));
        else
            tstFontSize = m_nFontSizeVC;

        if (m_labelDim == null)
            m_labelDim = getTextSize(g, szText, tstFontSize, vc, new Dimension(sqr.width, sqr.height));

        return (m_labelDim);
    }

    public int getHorizAlign()
    {
        return (m_nJustH);
    }

    public void setHorizAlign(int nHalign)
    {
        m_nJustH = nHalign;
    }

    /**
     * Returns the top-left corner for a box of size dm inside sqr. For rotated text the axes swap:
     * horizontal alignment drives y, with LEFT at the bottom and RIGHT at the top, and vertical
     * alignment drives x, with TOP at the left. Math.min keeps a box larger than sqr at its edge,
     * but in the unrotated case vertical placement uses dm.height unclamped, so taller text starts
     * above sqr.y. For example, sqr (10,20,100,50) with dm 60 by 30, both centred, gives (30,30).
     */
    public Point getAlignPosition(Dimension dm, Rectangle sqr)
    {
        Point pt = new Point(0, 0);

        if (getRotationAngle() != ROTATE_NONE)          // if vertical
        {
            switch (m_nJustH)
            {
                case ALIGN_LEFT:
                    pt.y = sqr.y + sqr.height - Math.min(dm.height, sqr.height);
                    break;

                case ALIGN_CENTER:
                    pt.y = sqr.y + (sqr.height - Math.min(dm.height, sqr.height)) / 2;
                    break;

                case ALIGN_RIGHT:
                    pt.y = sqr.y;
                    break;
            }

            switch (m_nJustV)
            {
                case ALIGN_TOP:
                    pt.x = sqr.x;
                    break;

                case ALIGN_CENTER:
                    pt.x = sqr.x + (sqr.width - Math.min(dm.width, sqr.width)) / 2;
                    break;

                case ALIGN_BOTTOM:
                pt.x = sqr.x + sqr.width -Math.min(dm.width, sqr.width);
                break;
            }
        }
        else    // if horizontal
        {
            switch (m_nJustH)
            {
                case ALIGN_LEFT:
                    pt.x = sqr.x;
                    break;

                case ALIGN_CENTER:
                    pt.x = sqr.x + (sqr.width - Math.min(dm.width, sqr.width)) / 2;
                    break;

                case ALIGN_RIGHT:
                    pt.x = sqr.x + sqr.width - Math.min(dm.width, sqr.width);
                    break;
            }

            switch (m_nJustV)
            {
                case ALIGN_TOP:
                    pt.y = sqr.y;
                    break;

                case ALIGN_CENTER:
                    pt.y = sqr.y + (sqr.height - dm.height) / 2;
                    break;

                case ALIGN_BOTTOM:
                    pt.y = sqr.y + sqr.height - dm.height;
                    break;
            }
        }

        return (pt);
    }
}
