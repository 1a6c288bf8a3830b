/*
 * Marks a wizard page model as the one for chart axes; it adds nothing to ChartWizPageModel.
 */
package com.valvovel.img.experts.chartwiz;

public interface ChartAxesModel extends ChartWizPageModel {
}
