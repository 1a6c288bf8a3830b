/*
 * Request to replace a report object's chart definition, pairing the object's identifier with the
 * new chart object under the modify-chart type code. Both fields hold the references they are
 * given, and each stays null when the no-argument constructor is used and no setter follows.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IChartObject;

public class CModifyChartObjectRequest extends CRequestBase
												 implements IModifyChartObjectRequest
{
  protected IReportObjectIdentifier m_reportObjectIdentifier;
  protected IChartObject m_chartObject;

  public CModifyChartObjectRequest()
  {
    super(DataRequestType.modifyChartObject);   // Constructor
  }

  public CModifyChartObjectRequest(IReportObjectIdentifier roid, IChartObject chartObject)
  {
  	super(DataRequestType.modifyChartObject);

    m_reportObjectIdentifier = roid;
    m_chartObject = chartObject;
  }

  public IReportObjectIdentifier getReportObjectIdentifier()
  {
    return m_reportObjectIdentifier;
  }

  public void setReportObjectIdentifier(IReportObjectIdentifier identifier)
  {
    m_reportObjectIdentifier = identifier;
  }

  public IChartObject getChartObject()
  {
    return m_chartObject;
  }

  public void setChartObject(IChartObject newValue)
  {
    m_chartObject = newValue;
  }
}
