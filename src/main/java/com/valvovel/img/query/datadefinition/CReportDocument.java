package com.valvovel.img.query.datadefinition;

/**
 * Report document object.
 *
 * @explicit
 */
public class CReportDocument extends CDataDocument implements IReportDocument
{
	// Transient so the report definition is not serialized.
	transient IReportDefinition m_ReportDefinition ;

	/**
	 * Internal
	 *
	 * @serial 
	 */
	protected ICubeViewDocument m_CubeViewDoc ;

	/**
	 * Default Constructor.
	 */
	public CReportDocument()
	{
	}

	/**
	 * Constructor, create an internal IDataDefinition and set the given IDatabase.
	 */
	public CReportDocument(IDatabase db)
	{
		// Builds a fresh data definition and report definition; the option value 1 is the default
		// report data save option.
		super(db, new CDataDefinition());
		m_ReportDefinition = new CReportDefinition() ;
		// default save option
		m_Options = 1;
	}

	public CReportDocument(IDataDefinition dd)
	{
		// Uses a new empty database, so only the given data definition carries state.
		super(new CDatabase(), dd);
		m_ReportDefinition = new CReportDefinition() ;
		// default save option
		m_Options = 1;
	}
	/**
	 * Constructor, Initialize public and internal members.
	 */
	public CReportDocument(IDatabase db, IDataDefinition dataDefinition, IReportDefinition reportDefinition)
	{
		// The report definition is stored as given and may be null.
		super(db, dataDefinition);
		m_ReportDefinition = reportDefinition ;
		// default save option
		m_Options = 1;
	}

	/**
	 * Accesses the IReportDefinition
	 *
	 * @return the IReportDefinition
	 */
	public IReportDefinition getReportDefinition()
	{
		// The report definition is transient, so after deserialization this returns null until it
		// is set again.
		return m_ReportDefinition;
	}

	/**
	 * Access the report definition
	 *
	 * @param reportDefinition the report definition
	 */
	public void setReportDefinition(IReportDefinition reportDefinition)
	{
		m_ReportDefinition = reportDefinition;
	}

	/**
	 * Internal
	 */
	public ICubeViewDocument getCubeViewDocument()
	{
		return m_CubeViewDoc;
	}

	/**
	 * Internal
	 */
	public void setCubeViewDocument(ICubeViewDocument docData)
	{
		m_CubeViewDoc = docData;
	}

	/**
	 * Adds an option enum value. Only one report data save option can be set
	 * at a time.
	 * 
	 * @param option an option to set on the CReportDocument.
	 */
	public void addOption(int option)
	{
		// if adding a report data option (bits 0-2), remove any existing one
		if ((option & 7) != 0)
			super.removeOption(7);
		// Bits 0 to 2 hold the single report data save option; any other bits are added alongside
		// the existing ones.
		super.addOption(option) ;
	}
	/**
	 * Internal - summary information about the document
	 */
	protected ISummaryInfo m_summaryInfo = new CSummaryInfo() ;
	/**
	 * Get the summary information
	 * @return the ISummaryInfo or null
	 */
	public ISummaryInfo getSummaryInfo() { return m_summaryInfo ; }
	/**
	 * Set the summary information.
	 * @param value The ISummaryInfo
	 * @explicit
	 */
	public void setSummaryInfo(ISummaryInfo value) { this.m_summaryInfo = value ; }
}
