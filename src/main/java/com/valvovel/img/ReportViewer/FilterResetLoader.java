package com.valvovel.img.ReportViewer;

/**
 * Clears the filter of the page.
 *
 * @see PageFilter
 */
class FilterResetLoader extends ReportElement {

  public boolean readElement(XorDataReader dr, PageItem page) {
    // Nothing is read from the reader, and this always reports success.
    page.setFilter((PageFilter)null);
    return true;
  }

}
