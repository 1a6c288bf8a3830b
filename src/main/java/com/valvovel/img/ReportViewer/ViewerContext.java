/*
 * A pair of callbacks receiving a Cancellable item on selection and on deselection.
 */
package com.valvovel.img.ReportViewer;

public interface ViewerContext { 
   public void onItemSelected(Cancellable item);
   public void onItemDeselected(Cancellable item); 
}
