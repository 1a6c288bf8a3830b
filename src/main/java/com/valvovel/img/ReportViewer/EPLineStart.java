/*
 * One text line being assembled. Elements arrive through addParagraphElement and are grouped into
 * tab units, with each tab element closing the current unit. endLine then stores the last unit.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPLineStart extends EP_Object {
    protected Vector tabUnits = new Vector();
    protected EP_TabUnit curTabUnit;
    protected int tBaseline;

    public EPLineStart() {
        curTabUnit = new EP_TabUnit();
    }

    public void addParagraphElement(EP_ParagraphElement e) {
        if (e instanceof EPTextElement)
            curTabUnit.addTextElement((EPTextElement)e);
        else if (e instanceof EPTabElement) {
            tabUnits.addElement(curTabUnit);
            curTabUnit = new EP_TabUnit();
        }
        else if (e instanceof EPLineEndElement)
            curTabUnit.addTextElement(new EPTextElement("", e.getFontColour()));
    }

    /**
     * Must follow all addParagraphElement calls, because it leaves curTabUnit null. An empty last
     * unit is dropped, but units closed by tabs are kept even when empty.
     */
    public void endLine() {
        if (curTabUnit.getNTextElements() > 0)
            tabUnits.addElement(curTabUnit);
        curTabUnit = null;
    }

    public int getBaseline() {
        return tBaseline;
    }
    
    public Enumeration getTabUnits() {
        return tabUnits.elements();
    }

    /**
     * A missing baseline is ignored and stays 0; the line is added to the current paragraph either
     * way.
     */
    public boolean init(TSLVRecord r, ReportPage p) {
        try {
            tBaseline = r.readCompressedInt();
        }
        catch (IOException ex) { }
        p.getCurFormattedText().getCurParagraph().addLine(this);
        return true;
    }
}
