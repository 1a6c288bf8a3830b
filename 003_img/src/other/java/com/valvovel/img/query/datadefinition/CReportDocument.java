/*
 * Pairs a data document (a database and a data definition, passed to the CDataDocument
 * constructor) with a report definition of sections and chart objects. Each constructor fills in
 * whatever the caller leaves out with a fresh empty object. The report definition field is
 * transient, so default Java serialization leaves it out of the saved form.
 */
package com.valvovel.img.query.datadefinition;

public class CReportDocument extends CDataDocument implements IReportDocument
{
  // Transient report definition
  transient IReportDefinition m_ReportDefinition;

  // Default Constructor
  public CReportDocument()
  {
  }

  // Construction
  public CReportDocument(IDatabase database)
  {
    super(database, new CDataDefinition());
    m_ReportDefinition = new CReportDefinition();
  }

  // Construction
  public CReportDocument(IDataDefinition dataDefinition)
  {
    // The database here is a new empty CDatabase, so the document shares no database with the
    // caller.
    super(new CDatabase(), dataDefinition);
    m_ReportDefinition = new CReportDefinition();
  }

  // Construction with data
  public CReportDocument(IDatabase database,
                         IDataDefinition dataDefinition,
                         IReportDefinition reportDefinition)
  {
    super(database, dataDefinition);
    m_ReportDefinition = reportDefinition;
  }

  // Report Definition
  public IReportDefinition getReportDefinition()
  {
    return m_ReportDefinition;
  }
  public void setReportDefinition(IReportDefinition value)
  {
    m_ReportDefinition = value;
  }
}
