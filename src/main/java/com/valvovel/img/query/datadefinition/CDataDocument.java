/*
 * Pairs a database with a data definition and adds a name, a file name and an integer of option
 * bit flags. The one-argument constructors fill the missing half with a new default CDatabase or
 * CDataDefinition; the no-argument one leaves both null.
 */
package com.valvovel.img.query.datadefinition;

public class CDataDocument extends CBase implements IDataDocument 
{	
	protected String m_Name;
	protected String m_FileName;
	protected IDatabase m_Database;
	protected IDataDefinition m_DataDefinition;
	/**
	 * Bit mask, one bit per option; starts at 0, meaning no options.
	 */
	protected int m_Options;
	
	// Constructor..
	public CDataDocument()
	{
	}

	public CDataDocument(IDatabase database) 
	{
		this(database, new CDataDefinition());
	}

	public CDataDocument(IDataDefinition dataDefinition) 
	{
		this(new CDatabase(), dataDefinition);
	}

	public CDataDocument(IDatabase database, IDataDefinition dataDefinition) 
	{
		m_Database = database;
		m_DataDefinition = dataDefinition;
	}

	public String getName() 
	{
		return m_Name;
	}

	public void setName(String sName) 
	{
		m_Name = sName;
	}

	public String getFileName() {
		return m_FileName;
	}
	
	public void setFileName(String sFileName) {
		m_FileName = sFileName;
	}

	/** Getter methods **/
	public IDatabase getDatabase() {
		return m_Database;
	}

	public IDataDefinition getDataDefinition() {
		return m_DataDefinition;
	}

	/** Setter methods **/
	public void setDatabase(IDatabase database) {
		m_Database = database;
	}

	public void setDataDefinition(IDataDefinition dataDefinition) {
		m_DataDefinition = dataDefinition;
	}

	public int getOptions() {
		return m_Options;
	}

	public void setOptions(int optionOptions) {
		m_Options = optionOptions;
	}

	public void addOption(int optionOption)
	{
		// Sets bits without touching others: 0b0101 plus 0b0010 gives 0b0111; adding a bit already
		// set changes nothing.
		m_Options = m_Options | optionOption;
	}

	public void removeOption(int optionOption)
	{
		// Clears only the given bits: 0b0111 minus 0b0101 gives 0b0010; clearing unset bits is a
		// no-op.
		m_Options = m_Options & (~ optionOption);
	}

}
