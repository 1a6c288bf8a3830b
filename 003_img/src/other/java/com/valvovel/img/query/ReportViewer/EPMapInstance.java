/*
 * Allows drill-down at a point inside the map only when its type equals groupMap exactly.
 */
package com.valvovel.img.query.ReportViewer;

class EPMapInstance extends EP_ImageInstance
{
	public boolean canDrillDownOnMap(int x, int y)
	{
		int	mapType = ((EPMap) getReportObject()).getMapType();

		if	((inside(x, y)) && (mapType == EPMap.groupMap))
			return true;

		return false;
	}
}
