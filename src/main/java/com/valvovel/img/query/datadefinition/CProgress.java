package com.valvovel.img.query.datadefinition;

/**
 * This class is intended for reporting the progress of an operation.
 * Clients can query the values from this object to find out how much
 * of the operation has been completed. A status code and a status text
 * are also available.
 *
 */
public class CProgress extends CBase implements IProgress
{
    /**
     * The position or step in the progress
     */
	protected int m_pos;

    /**
     * The maximum step in the progress
     */
	protected int m_max ;


    /**
     * A progress status number.
     */
	protected int m_statusCode ;

    /**
     * The status text.
     */
	protected String m_statusText ;

	/**
	 * Plain accessors with no range check; pos is not clamped to max, and max may be zero.
	 */
	public int getPos()                             { return m_pos ; }
	public void setPos(int pos)                     { this.m_pos = pos ; }
	public int getMax()                             { return m_max ; }
	public void setMax(int max)                     { this.m_max = max ; }
	public int getStatusCode()                      { return m_statusCode ; }
	public void setStatusCode(int statusCode)       { this.m_statusCode = statusCode ; }
	public String getStatusText()                   { return m_statusText ; }
	public void setStatusText(String statusText)    { this.m_statusText = statusText ; }
}
