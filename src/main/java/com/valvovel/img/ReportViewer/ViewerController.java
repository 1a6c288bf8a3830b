/*
 * A contract for driving a report viewer: page navigation and scrolling, zoom and page count
 * queries, toolbar and outline visibility, status and messages, printing and export, adding and
 * removing elements, and load control. No state, ordering of calls or page numbering is fixed
 * here; those rules belong to the implementer.
 */
package com.valvovel.img.ReportViewer;

public interface ViewerController
   { public void scrollTo(int slot, int offset, int end);
     public void showPage(int slot, int x, int y);
     public void setRenderer(ReportObject ro);
     public void setModel(FormatSpec fs);
     public int getPageCount();
     public void reset();
     public void setToolbarState(boolean quick, boolean active);
     public void setPage(int pageNum);
     public void showFirstPage();
     public void showNextPage();
     public void showPrevPage();
     public void showLastPage();
     public void stopRendering();
     public boolean isBusy();
     public void showOutline();
     public void hideOutline();
     public void setStatus(String msg);
     public int getCurrentPage();
     public int getZoom();
     public void printDocument();
     public void exportDocument();
     public void hideToolbar();
     public void showToolbar();
     public void setPageWidth(int pagewidth);
     public void addElement(ReportObject ro);
     public void showError(String msg);
     public void showMessage(String msg);
     public String getStatus();
     public String getTitle();
     public void removeElement(ReportObject ro);
     public void updateView();
     public boolean isLoaded();
     public void cancelLoad(); }
