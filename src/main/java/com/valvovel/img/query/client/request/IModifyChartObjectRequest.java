/*
 * Contract pairing a report object identifier with the chart object to apply to it.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IChartObject;

public interface IModifyChartObjectRequest extends IRequestBase {

	public IReportObjectIdentifier getReportObjectIdentifier();
	public IChartObject getChartObject();

}
