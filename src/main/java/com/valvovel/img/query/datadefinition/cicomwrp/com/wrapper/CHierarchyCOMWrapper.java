package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CHierarchy;
import com.valvovel.img.query.datadefinition.DateHierarchyOptions;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IHierarchyCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IHierarchyLevelCOM;

/**
 * COM wrapper for CHierarchy. This class is just a mapping from COM interface to IHierarchy
 */
public final class CHierarchyCOMWrapper extends CCOMWrapperBase 
	implements IHierarchyCOM
{
	/**
	 * Constructor.
	 *
	 * @param hierarchy The hierarchy
	 */
	public CHierarchyCOMWrapper(IHierarchy hierarchy)
	{
		// Wraps the given hierarchy by reference. Level arguments are unwrapped to their
		// IHierarchyLevel objects before being stored.
		super(hierarchy);
	}

	/**
	 * Constructor. Wraps a new CHierarchy.
	 *
	 */
	public CHierarchyCOMWrapper()
	{
		super(new CHierarchy());
	}

	/**
	 * Gets the CHierarchy object this wrapper enclosed.
	 *
	 * @return the CHierarchy object.
	 */
	protected final IHierarchy getHierarchy()
	{
		// Single cast point used by the accessors below. get_UID and put_UID cast to IBase, so the
		// wrapped object must implement both interfaces.
		return (IHierarchy) m_Object;
	}

	/**
	 * Returns if this Hierarchy is Date Time Hierarchy
	 *
	 * @return 1 if this Hierarchy is Date Time Hierarchy, 0 otherwise
	 */
	public int isDateTimeHierarchy()
	{
		return getHierarchy().isDateTimeHierarchy() ? 1 : 0;
	}

	/**
	 * Test if a bit in the date hierarchy options is set.
	 *
	 * @param bit the bit, value from DateHierarchyOptions
	 * @return 1 if it's set, 0 otherwise
	 */
	public int dateHierarchyOptionsExists(int bit)
	{
		// The COM int is turned into a DateHierarchyOptions value with from_int before the test,
		// so it must be a value that enum accepts.
		return getHierarchy().dateHierarchyOptionsExists(DateHierarchyOptions.from_int(bit)) ? 1 : 0;
	}

	/**
	 * Add a bit to the date hierarchy options.
	 *
	 * @param bit the bit, value from DateHierarchyOptions
	 */
	public void addDateHierarchyOptions(int bit)
	{
		getHierarchy().addDateHierarchyOptions(DateHierarchyOptions.from_int(bit));
	}

	/**
	 * Remove a bit from the date hierarchy options.
	 *
	 * @param bit the bit, value from DateHierarchyOptions
	 */
	public void removeDateHierarchyOptions(int bit)
	{
		getHierarchy().removeDateHierarchyOptions(DateHierarchyOptions.from_int(bit));
	}

	/**
	 * Get the date hierarchy options.
	 *
	 * @return the date hierarchy options.
	 */
	public int get_DateHierarchyOptions()
	{
		// Returns the whole options value as one int. The per-bit methods above instead go through
		// DateHierarchyOptions.
		return getHierarchy().getDateHierarchyOptions();
	}

	/**
	 * Get the HasLevelAll flag.
	 *
	 * @return 1 if the hierarchy has level all, 0 otherwise.
	 */
	public int get_HasLevelAll()
	{
		return getHierarchy().hasLevelAll() ? 1 : 0;
	}

	/**
	 * Set the HasLevelAll flag.
	 *
	 * @param hasLevelAll the field Value.
	 */
	public void put_HasLevelAll(int hasLevelAll)
	{
		getHierarchy().setHasLevelAll(hasLevelAll != 0);
	}

	/**
	 * Get the level all name.
	 *
	 * @return the field value
	 */
	public String get_LevelAllName()
	{
		return getHierarchy().getLevelAllName();
	}

	/**
	 * Set the level all name.
	 *
	 * @param levelAllName the field value
	 */ 
	public void put_LevelAllName(String levelAllName)
	{
		getHierarchy().setLevelAllName(levelAllName);
	}

    /**
	 * Insert the hierarchy level at the given position.
	 *
	 * @param id the position
	 * @param p the IHierarchyLevel object 
	 */
	public void insertHierarchyLevel(int id, IHierarchyLevelCOM p)
	{
		// p must be a wrapper derived from CCOMWrapperBase. Any other IHierarchyLevelCOM fails
		// this cast with ClassCastException, and null fails with NullPointerException.
		IHierarchyLevel o = (IHierarchyLevel)((ICOMWrapperBase) p).getObject();
		// Inserts at position id through the indexed overload of addHierarchyLevel.
		// addHierarchyLevel with one argument appends instead.
		getHierarchy().addHierarchyLevel(id, o);
	}
	
	/**
	 * Add the Hierarchy Level.
	 *
	 * @param p the hierarchy level
	 */
	public void addHierarchyLevel(IHierarchyLevelCOM p)
	{
		IHierarchyLevel o = (IHierarchyLevel)((ICOMWrapperBase) p).getObject();
		getHierarchy().addHierarchyLevel(o);
	}

	/**
	 * Remove the Hierarchy Level.
	 *
	 * @param p the hierarchy level
	 */
	public void removeHierarchyLevel(IHierarchyLevelCOM p)
	{
		IHierarchyLevel o = (IHierarchyLevel)((ICOMWrapperBase) p).getObject();
		getHierarchy().removeHierarchyLevel(o);
	}
	
	/**
	 * Find the Hierarchy Level by name or UID.
	 *
	 * @param nameOrUID the name or UID
	 * @return the HierarchyLevel
	 */
	public IHierarchyLevelCOM findHierarchyLevel(String nameOrUID)
	{
		// The found level comes back in a new wrapper. How a name or UID that matches nothing is
		// handled depends on findHierarchyLevel and NewCOMWrapper.
		return (IHierarchyLevelCOM) NewCOMWrapper(
			getHierarchy().findHierarchyLevel(nameOrUID));
	}

	/**
	 * Returns the count of the hierarchy levels in this CHierarchy.
	 *
	 * @return total count of the hierarchy levels in this CHierarchy.
	 */
	public int get_HierarchyLevelCount()
	{
		return getHierarchy().getHierarchyLevelCount();
	}

	/**
	 * Set the hierarchy level at the given index.
	 *
	 * @param index the index
	 * @param p the IHierarchyLevel object 
	 */
	public void put_HierarchyLevel(int index, IHierarchyLevelCOM p)
	{
		IHierarchyLevel o = (IHierarchyLevel)((ICOMWrapperBase) p).getObject();
		// Replaces the level at index rather than inserting one, so the level count stays the
		// same.
		getHierarchy().setHierarchyLevel(index, o);
	}

	/**
	 * Set the date hierarchy options.
	 *
	 * @param dateHierarchyOptions the field Value.
	 */
	public void put_DateHierarchyOptions(int dateHierarchyOptions)
	{
		// Sets the whole options value at once, overwriting bits set earlier through
		// addDateHierarchyOptions.
		getHierarchy().setDateHierarchyOptions(dateHierarchyOptions);
	}

	/**
	 * Get the hierarchy level specified by index
	 *
	 * @param index
	 * @return the HierarchyLevel
	 */
	public IHierarchyLevelCOM get_HierarchyLevel(int index)
	{
		return (IHierarchyLevelCOM) NewCOMWrapper(getHierarchy().getHierarchyLevel(index));
	}

	/**
	 * Get the Name field.
	 *
	 * @return the Name field.
	 */
	public String get_Name()
	{
		return getHierarchy().getName();
	}

	/**
	 * Set the Name field.
	 *
	 * @param name the field Value.
	 */ 
	public void put_Name(String name)
	{
		getHierarchy().setName(name);
	}

	/**
	 * Get the Uid field.
	 *
	 * @return the Uid filed.
	 */
	public String get_UID()
	{
		return ((IBase) m_Object).getUID();
	}

	/**
	 * Set the Uid field.
	 *
	 * @param uid
	 */ 
	public void put_UID(String uid)
	{
		((IBase) m_Object).setUID(uid);
	}
}
