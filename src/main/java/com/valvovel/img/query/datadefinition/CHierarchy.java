package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * Hierarchy definition
 */
public class CHierarchy
	extends
		CBase
	implements
		IHierarchy
{
	/**
	 * name of the hierarchy
	 */
	protected String m_sName;
	/**
	 * vector of hierarchy levels
	 */
	protected Vector m_vtrLevels= new Vector();
	/**
	 * specifies whether the top level is ALL
	 */
	protected boolean m_bHasLevelAll= true;
	/**
	 * name of the ALL level
	 */
	protected String m_sLevelAllName= "All";

	/**
	 * Date hierarchy options
	 */
	protected int m_nDateHierarchyOptions;

	/**
	 * @return Hierarchy name 
	 */
	public String getName()
	{
		return m_sName;
	}

	/**
	 * Sets hierarchy name
	 * @param name String
	 */
	public void setName(String name)
	{
		m_sName= name;
	}

	/**
	 * @return the count of levels in the hierarchy
	 */
	public int getHierarchyLevelCount()
	{
		return m_vtrLevels.size();
	}

	/**
	 * @return a hierarchy <code>IHierarchyLevel</code> object
	 * @param i index
	 */
	public IHierarchyLevel getHierarchyLevel(int i)
	{
		// Vector throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
		return (IHierarchyLevel) m_vtrLevels.elementAt(i);
	}

	/**
	 * Sets a hierarchy level
	 * @param index
	 * @param level
	 */
	public void setHierarchyLevel(int index, IHierarchyLevel level)
	{
		m_vtrLevels.setElementAt(level, index);
	}

	/**
	 * Add a new hierarchy level
	 * @param level the level to add
	 */
	public void addHierarchyLevel(IHierarchyLevel level)
	{
		m_vtrLevels.addElement(level);
	}

	/**
	 * Add a new hierarchy level at a specified index
	 * @param index
	 * @param level the level to add
	 */
	public void addHierarchyLevel(int index, IHierarchyLevel level)
	{
		m_vtrLevels.insertElementAt(level, index);
	}

	/**
	 * Removes one level from the hierarchy
	 * @param level
	 */
	public void removeHierarchyLevel(IHierarchyLevel level)
	{
		m_vtrLevels.removeElement(level);
	}

	/**
	 * Finds a level with a matching name from the hierarchy
	 * @param name String
	 * @return IHierarchyLevel
	 */
	public IHierarchyLevel findHierarchyLevel(String name)
	{
		int size= m_vtrLevels.size();
		IHierarchyLevel level;

		for(int i= 0; i < size; i++)
		{
			level= (IHierarchyLevel) m_vtrLevels.elementAt(i);
			// Matching is case-sensitive and returns the first hit. A level with a null name
			// throws here.
			if(level.getName().equals(name))
			{
				return level;
			}
		}

		return null;
	}

	/**
	 * Checks whether it is a date hierarchy or not
	 * @return boolean true or false
	 */
	public boolean isDateTimeHierarchy()
	{
		boolean bRet= false;

		// A hierarchy with no levels is never a date hierarchy. Otherwise only the first level's
		// field type decides.
		if(m_vtrLevels.size() > 0)
			bRet= getHierarchyLevel(0).getField().getType().isDateTimeType();

		return bRet;
	}

	/**
	 * Gets the options for a date hierarchy.  Note that
	 * these options are only relevent if we're dealing with a
	 * date/time hierarchy.
	 * @return int hierarchy options.
	 */
	public int getDateHierarchyOptions()
	{
		return m_nDateHierarchyOptions;
	}

	/**
	 * Sets the options using an integer value
	 * @param nValue int the options value
	 */
	public void setDateHierarchyOptions(int nValue)
	{
		m_nDateHierarchyOptions= nValue;
	}

	/**
	 * Adds a date hierarchy options value
	 * @param options DateHierarchyOptions value to add
	 */
	public void addDateHierarchyOptions(DateHierarchyOptions options)
	{
		// Options are bit flags, so adding one sets its bit and leaves the others. For example, 1
		// | 4 gives 5.
		m_nDateHierarchyOptions |= options.value();
	}

	/**
	 * Removes a date hierarchy options value
	 * @param options DateHierarchyOptions value to remove
	 */
	public void removeDateHierarchyOptions(DateHierarchyOptions options)
	{
		// This clears only the given bits. For example, 5 & ~4 gives 1.
		m_nDateHierarchyOptions &= (~options.value());
	}

	/**
	 * Checks for the existence of a date hierarchy options value.
	 * @param options DateHierarchyOptions value to check for
	 */
	public boolean dateHierarchyOptionsExists(DateHierarchyOptions options)
	{
		return dateHierarchyOptionsExists(options.value());
	}

	/**
	 * Checks for the existence of a date hierarchy options key
	 * @param option the option to check for.
	 * @return true if it exists otherwise false.
	 */
	public boolean dateHierarchyOptionsExists(int option)
	{
		// Any shared bit counts as present, so for a value with several bits set this means "any
		// of", not "all of". An option of 0 always reports false.
		if((m_nDateHierarchyOptions & option) == 0)
			return false;

		return true;
	}

	/**
	 * @return create hierarchy statement of the hierarchy
	 */
	public String getCreateStatement()
	{
		StringBuffer buffer= new StringBuffer();
		IHierarchyLevel level;
		int size;

		if(m_sName != null)
		{
			buffer.append(" HIERARCHY [" + m_sName + "]");
		}

		// The ALL level, when present, is emitted before any named level.
		if(m_bHasLevelAll)
		{
			if(buffer.length() > 0)
			{
				buffer.append(" , ");
			}
			buffer.append(" LEVEL [" + m_sLevelAllName + "] TYPE ALL ");
		}

		if(isDateTimeHierarchy())
		{
			size= getHierarchyLevelCount();
			for(int i= 0; i < size; i++)
			{
				level= getHierarchyLevel(i);

				// A date level is written only when its own option bits are also enabled on the
				// hierarchy.
				if(dateHierarchyOptionsExists(level.getDateHierarchyOptions()))
				{
					if(buffer.length() > 0)
					{
						buffer.append(" , ");
					}

					// Only a level whose option is exactly one of the single-bit values gets a
					// LEVEL clause. A level with a combined value passes the check above but adds
					// just a separator.
					switch(level.getDateHierarchyOptions())
					{
						case DateHierarchyOptions._year:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE YEAR ");
							break;

						case DateHierarchyOptions._quarter:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE QUARTER ");
							break;

						case DateHierarchyOptions._week:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE WEEK ");
							break;

						case DateHierarchyOptions._month:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE MONTH ");
							break;

						case DateHierarchyOptions._day:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE DAY ");
							break;

						case DateHierarchyOptions._hour:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE HOUR ");
							break;

						case DateHierarchyOptions._minute:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE MINUTE ");
							break;

						case DateHierarchyOptions._second:
							buffer.append(
								" LEVEL [" + level.getName() + "] TYPE SECOND ");
							break;
					}
				}
			}
		}
		else
		{

			size= m_vtrLevels.size();
			for(int i= 0; i < size; i++)
			{
				// Unlike the date branch, these clauses have no leading space and carry no TYPE
				// keyword.
				if(buffer.length() > 0)
				{
					buffer.append(" , ");
				}

				level= (IHierarchyLevel) m_vtrLevels.elementAt(i);
				buffer.append("LEVEL [");
				buffer.append(level.getName());
				buffer.append("]");
			}
		}
		return buffer.toString();
	}

	/**
	 * Generates insert into statement of the hierarchy
	 * @param dsName String data source name
	 * @return String  statement
	 */
	public String getInsertIntoStatement(String dsName)
	{
		String colStr= "";

		int size;

		// The data source name is bracketed without escaping, so a null name yields "[null]".
		dsName= "[" + dsName + "]";
		String dimStr= dsName;

		if(m_sName != null)
			dimStr= dimStr + ".[" + m_sName + "]";

		// For a date hierarchy, the dimension itself stands in for its levels. For example, with
		// the name Time, "[ds].[Time]" is returned.
		if(!isDateTimeHierarchy())
		{
			size= m_vtrLevels.size();
			for(int i= 0; i < size; i++)
			{
				IHierarchyLevel level= (IHierarchyLevel) m_vtrLevels.elementAt(
					i);
				colStr =
					colStr + dimStr + ".[" + level.getName() + "]";

				// Separators go only between entries, so there is no trailing comma. For instance,
				// two levels produce "[ds].[H].[A] , [ds].[H].[B]".
				if(i != size - 1)
					colStr= colStr + " , ";
			}
		}
		else
			colStr= dimStr;

		return colStr;
	}

	/**
	 * Generates select statement of the hierarchy
	 * @return String  statement
	 */
	public String getSelectStatement()
	{
		int size;

		size= m_vtrLevels.size();

		// If it is date type, only put the first level in
		// hierarchy name.
		if(isDateTimeHierarchy())
			size= 1;

		String retStr= "";

		for(int i= 0; i < size; i++)
		{
			IHierarchyLevel level= (IHierarchyLevel) m_vtrLevels.elementAt(i);
			retStr =
				retStr + "'";
			retStr =
				retStr + level.getField().getLongName();
			retStr =
				retStr + "'";
			if(i != size - 1)
				retStr =
					retStr + " , ";
		}

		return retStr;
	}

	/**
	 * Checks if two hierarchies are the same by iterating through
	 * their levels.
	 */
	public boolean equals(Object o)
	{
		if(o == this)
			return true;

		if(!(o instanceof IHierarchy))
			return false;

		IHierarchy hierarchy= (IHierarchy) o;
		// m_sName must be non-null here. Names are compared without regard to case, and the ALL
		// level settings are not part of equality.
		if(!m_sName.equalsIgnoreCase(hierarchy.getName()))
			return false;

		if(m_nDateHierarchyOptions != hierarchy.getDateHierarchyOptions())
			return false;

		int c= getHierarchyLevelCount();
		if(c != hierarchy.getHierarchyLevelCount())
			return false;

		for(int i= 0; i < c; i++)
			if(!getHierarchyLevel(i).equals(hierarchy.getHierarchyLevel(i)))
				return false;

		return true;
	}

	/**
	 * Checks whether the hierarchy has "All" top level.
	 * @return boolean true or false
	 */
	public boolean hasLevelAll()
	{
		return m_bHasLevelAll;
	}

	/**
	 * Sets hierarchy level all flag
	 * @param hasAll boolean
	 */
	public void setHasLevelAll(boolean hasAll)
	{
		m_bHasLevelAll= hasAll;
	}

	/**
	 * @return the name m_sLevelAllName
	 */
	public String getLevelAllName()
	{
		return m_sLevelAllName;
	}

	/**
	 * Sets the name of Level All.
	 * @param allName
	 */
	public void setLevelAllName(String allName)
	{
		m_sLevelAllName= allName;
	}

	/**
	 * Copies this object using Clonable's clone() method
	 * @return <code>Object</code>
	 */
	public Object clone()
	{
		CHierarchy clonedObject= (CHierarchy) super.clone();

		clonedObject.m_sName= m_sName;
		// The clone gets its own Vector, but the level objects inside it are shared with the
		// original.
		clonedObject.m_vtrLevels= (Vector) m_vtrLevels.clone();
		clonedObject.m_bHasLevelAll= m_bHasLevelAll;
		clonedObject.m_sLevelAllName= m_sLevelAllName;
		clonedObject.m_nDateHierarchyOptions= m_nDateHierarchyOptions;

		return clonedObject;
	}

}
