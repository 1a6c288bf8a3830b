package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * Wrapper-class for font colour element.
 *
 * @see        ReportElement
 */
class FontColourElement extends ReportElement {
  
  protected EPFontColour fontColour;
      
  /**
   * Constructs a FontColourElement object 
   * corresponding to a font colour element.  
   *
   * @param fc the font colour for subsequent elements
   */  
  public FontColourElement(EPFontColour fc)
  {
    this.fontColour = fc; 
  }

  /**
   * For instances filled in later by readElement; the colour stays null until then.
   */
  public FontColourElement() {}
    
  /**
   * Gets the font colour.
   *
   * @return       the font colour; null if none was set or read
   */
  public EPFontColour getFontColour() {
    return (fontColour);
  }  
  
  /**
   * Reads the font colour and adds this element to the elements of the
   * page end's owner.
   * 
   * @return      <code> true</code> if successfully constructed the
   *              object; <code>false</code> otherwise
   */
  public boolean readElement(XorDataReader detCache,
                             PageItem      pageInfo)
  {    
    try {
      int colourIdx = detCache.readCompactShort();
      // The compact short is an index into the page's font colour table.
      fontColour =  pageInfo.getFontColour(colourIdx);
    }
    catch (IOException ioProblem) {
      // Problem encountered reading in font colour element
      return (false);
    }
    // Runs only after a successful read, so on IOException nothing is added. The page end and its
    // owner must exist.
    pageInfo.getPageEnd().getOwner().getElements().addElement(this);      
    return (true);
  }
  
}
