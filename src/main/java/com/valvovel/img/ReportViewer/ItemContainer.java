/*
 * Contract for adding and removing ReportWidget items from a holder.
 */
package com.valvovel.img.ReportViewer;

public interface ItemContainer {
    public void addItem(ReportWidget widget);
    public void removeItem(ReportWidget widget);
}
