package com.valvovel.img.query.client.ui;

//======================================================================
// INTERFACE TO BE IMPLEMENTED BY A ZOOMABLE DOCUMENT PAGE ELEMENT
//======================================================================
public interface IZoomablePage {
    // Accessing the zoom factor
    public int getZoomFactor();
    /**
     * The unit and valid range of the zoom factor are defined by the implementing class.
     */
    public void setZoomFactor(int zoomFactor);
}
