package com.valvovel.img.holos.worksheet;

/** Is notified when user closes ArrangeChartDialog. */

interface ArrangeChartDialogListener
{
	/** User closed ArrangeChartDialog.  */
	void arrangeChartDialogClosing();
}
