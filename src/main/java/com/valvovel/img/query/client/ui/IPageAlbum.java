package com.valvovel.img.query.client.ui;

//======================================================================
// INTERFACE TO BE IMPLEMENTED BY A DOCUMENT PAGE ALBUM ELEMENT
//======================================================================
public interface IPageAlbum {
    // Accessing the current page number in the page album
    public int getCurrentPageNumber();

    // Going to the specified page number
    public void gotoPage(int nPageNumber); 

    // Getting the last page number
    public int getLastPageNumber();
}
