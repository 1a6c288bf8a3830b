package com.valvovel.img.query.datadefinition;

/**
 * Holds the cube data URI, format strings and drill-through flags.
 */
public class CCubeDataInfo extends CBase implements ICubeDataInfo 
{
	/// <summary> URI for the data</summary>
	protected String m_sURI;
	
	/// <summary> Quarter Format String </summary>
	protected String m_sQuaterFormatString;

	/// <summary> Week Format String </summary>
	protected String m_sWeekFormatString;
	
	/// <summary> Null Field Pattern </summary>
	protected String m_sNullFieldPattern;

	/// <summary> DrillThrough options</summary>
	protected int m_nOptions;


	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#getURI()
	 */
	public String getURI()
	{
		return m_sURI;
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#setURI(String)
	 */
	public void setURI( String sURI )
	{
		m_sURI = sURI;
	}
	
	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#getQuaterFormatString()
	 */
	public String getQuaterFormatString()
	{
		return m_sQuaterFormatString;
	}
	
	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#setQuaterFormatString(String)
	 */
	public void setQuaterFormatString( String sQuaterFormatString )
	{
		this.m_sQuaterFormatString = sQuaterFormatString;
	}
	
	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#getWeekFormatString()
	 */
	public String getWeekFormatString()
	{
		return m_sWeekFormatString;
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.datadefinition.ICubeDataInfo#setWeekFormatString(String)
	 */
	public void setWeekFormatString( String sWeekFormatString )
	{
		this.m_sWeekFormatString = sWeekFormatString;
	}

	public String getNullFieldPattern()
	{
		return m_sNullFieldPattern;
	}

	public void setNullFieldPattern( String sNullPattern )
	{
		this.m_sNullFieldPattern = sNullPattern;
	}	
	
	/**
	 * Drill through options, as a set of flags such as DrillThroughWithShortFieldName.
	 */
	public int getDrillThroughOptions()
	{
		return m_nOptions;
	}
	
	/**
	 * Stores the whole flag set, so callers must OR in any existing flags they mean to keep.
	 */
	public void setDrillThroughOptions( int options )
	{
		// Flags are bit values combined with OR and tested with AND, e.g. options &
		// DrillThroughWithShortFieldName is non-zero when that flag is set.
		m_nOptions = options;
	}

	/// <summary> Flag for showing the short field names instead of the longer ones
	/// in drill through.
	/// </summary>
	public static final int DrillThroughWithShortFieldName	= 1;
}
