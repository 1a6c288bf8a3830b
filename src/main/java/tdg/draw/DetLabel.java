/*
 * A text label detail primitive. It keeps its own copies of the text and bounds and registers
 * itself through the DetObj constructor. To draw, it asks its blackbox to paint the text inside
 * the bounds after mapping them from virtual to destination coordinates. Picking and highlighting
 * use the same virtual-coordinate rectangle, so a label is hit exactly where its frame is
 * outlined.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import tdg.VC;

public class DetLabel extends DetObj {
    private Rectangle m_rBounds;
    private TextStyleObj m_TextStyle;
    private String m_szText;

    public DetLabel(Detectiv detectiv, IdentObj identObj, String szText, Rectangle rBounds, TextStyleObj textStyle, BlackBoxObj blackbox) {
        // Defaults to not exceptional and detectable, with no clip rectangle, so DetObj.paint
        // clips to the whole destination area.
        this(detectiv, identObj, szText, rBounds, textStyle, blackbox, false, true);
    }

    public DetLabel(Detectiv detectiv, IdentObj identObj, String szText, Rectangle rBounds, TextStyleObj textStyle, BlackBoxObj blackbox, boolean isExceptional) {
        this(detectiv, identObj, szText, rBounds, textStyle, blackbox, isExceptional, true);
    }

    public DetLabel(Detectiv detectiv, IdentObj identObj, String szText, Rectangle rBounds, TextStyleObj textStyle, BlackBoxObj blackbox, boolean isExceptional, Rectangle rClip) {
        super(detectiv, identObj, blackbox, rClip, isExceptional, true);
        // Copying the rectangle stops later changes to the caller's Rectangle from moving the
        // label; setBounds, by contrast, stores the given reference directly.
        this.m_rBounds = new Rectangle(rBounds.x, rBounds.y, rBounds.width, rBounds.height);
        this.m_TextStyle = new TextStyleObj(textStyle);
        this.m_szText = new String(szText);
    }

    public DetLabel(Detectiv detectiv, IdentObj identObj, String szText, Rectangle rBounds, TextStyleObj textStyle, BlackBoxObj blackbox, boolean isExceptional, boolean isDetectable) {
        super(detectiv, identObj, blackbox, null, isExceptional, isDetectable);
        this.m_rBounds = new Rectangle(rBounds.x, rBounds.y, rBounds.width, rBounds.height);
        this.m_TextStyle = new TextStyleObj(textStyle);
        this.m_szText = new String(szText);
    }

    @Override
    public boolean equals(DetObj detobj) {
        if (!(detobj instanceof DetLabel)) {
            return false;
        }

        DetLabel dl = (DetLabel) detobj;

        if (m_id.equals(dl.m_id)) {
            return true;
        }

        return false;
    }

    @Override
    public Rectangle getBounds() {
        return this.m_rBounds;
    }

    public String getLabelString() {
        return this.m_szText;
    }

    @Override
    public void hilite(Graphics g, VC vc) {
        Rectangle rBounds = vc.virtToDest(m_rBounds);

        g.setXORMode(Color.yellow);
        g.drawRect(rBounds.x, rBounds.y, rBounds.width, rBounds.height);
        g.setPaintMode();
    }

    @Override
    public boolean isPointInObj(int x, int y, VC vc) {
        // The point is compared with the stored bounds without going through vc, so x and y must
        // already be in virtual coordinates.
        return m_bDetectable && m_rBounds.contains(x, y);
    }

    @Override
    public boolean isPointInObj(Point p, VC vc) {
        return isPointInObj(p.x, p.y, vc);
    }

    @Override
    public void paintIt(Graphics g, Rectangle rClip, VC vc) {
        // Empty text draws nothing, so the blackbox is never asked to paint a zero-length string.
        if (m_szText.length() <= 0) {
            return;
        }

        m_blackBox.paint(g, m_szText, vc.virtToDest(m_rBounds), m_TextStyle, vc);
    }

    public void setBounds(Rectangle b) {
        this.m_rBounds = b;
    }

}
