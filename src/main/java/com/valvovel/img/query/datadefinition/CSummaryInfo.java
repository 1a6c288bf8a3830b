package com.valvovel.img.query.datadefinition;

/**
 * Internal class to store summary information
 *
 * @explicit
 */
public class CSummaryInfo extends CBase implements ISummaryInfo
{
	/**
	 * Internal - report title
	 * @serial 
	 */
	protected String m_title ;
	/**
	 * Internal - report subject
	 * @serial 
	 */
	protected String m_subject ;
	/**
	 * Internal - report author
	 * @serial 
	 */
	protected String m_author ;
	/**
	 * Internal - report keywords
	 * @serial 
	 */
	protected String m_keywords ;
	/**
	 * Internal - report comments
	 * @serial 
	 */
	protected String m_comments ;
	/**
	 * Internal - report created with preview
	 * @serial 
	 */
	protected boolean m_bSaveWithPreview ;

	/**
	 * Plain accessors; each value may be null.
	 */
	public String getReportTitle() { return m_title ; }
	public void setReportTitle(String value) { this.m_title = value ; }
	public String getReportSubject() { return m_subject ; }
	public void setReportSubject(String value) { this.m_subject = value ; }
	public String getReportAuthor() { return m_author ; }
	public void setReportAuthor(String value) { this.m_author = value ; }
	public String getReportKeywords() { return m_keywords ; }
	public void setReportKeywords(String value) { this.m_keywords = value ; }
	public String getReportComments() { return m_comments ; }
	public void setReportComments(String value) { this.m_comments = value ; }
	public boolean isSaveWithPreview() { return m_bSaveWithPreview ; }
	public void setSaveWithPreview(boolean value) { this.m_bSaveWithPreview = value ; }

	/* cloneable implementation ----------------------------------------------------- */
	/**
	 * Create a copy of the CSummaryInfo object.
	 */
	public Object clone()
	{
		// Only the five text fields are set here; the save-with-preview flag is carried over by
		// the base clone, if at all.
		ISummaryInfo ret = (ISummaryInfo) super.clone() ;
		ret.setReportTitle(m_title) ;
		ret.setReportSubject(m_subject);
		ret.setReportAuthor(m_author) ;
		ret.setReportKeywords(m_keywords) ;
		ret.setReportComments(m_comments) ;
		return ret ;
	}

}
