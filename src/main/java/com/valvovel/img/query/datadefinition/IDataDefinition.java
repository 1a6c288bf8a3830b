/*
 * Describes the content of a query: ordered lists of result fields, groups, sorts, parameter
 * fields and formula fields, plus a record filter and a group filter. Each list is reached by
 * index with count, get, set, add and remove methods. Result fields, groups and sorts can also be
 * added at a given position.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDataDefinition Java interface class.
 */
public interface IDataDefinition extends IBase {


// Result Fields
public int addResultField( int iIndex, IField rField);

/**
 * The appending overload returns nothing, while the positional overload above returns an int for
 * the caller to use.
 */
public void addResultField(IField rField);

public IField getResultFields(int iIndex);

public int getResultFieldCount();

public void setResultFields( int iIndex, IField rField);

/**
 * Removal is by reference and returns a boolean, so a caller can tell whether the field was in the
 * list.
 */
public boolean removeResultField(IField rField);

/**
 * Result fields and formula fields can be looked up by name. Groups are instead looked up by their
 * condition field in findGroup.
 */
public IField findResultField(String sName);

// Groups
public int addGroup( int iIndex, IGroup rGroup );

public void addGroup(IGroup rGroup);

public int getGroupCount();

public void setGroups(int iIndex, IGroup rGroup);

public boolean removeGroup(IGroup rGroup);

public IGroup getGroups(int iIndex);

/**
 * Finds a group from its field, which lets a caller check whether a field is already grouped
 * before it adds a new group.
 */
public IGroup findGroup(IField field);

/**
 * Returns the position of a group, and that position can then be passed to getGroups or setGroups.
 */
public int getGroupIndex(IGroup group);

// Sorts
public int addSort( int iIndex, ISort rSort );

public void addSort(ISort rSort);

public int getSortCount();

public boolean removeSort(ISort pItem);

public void setSorts(int iIndex, ISort rSort);

public ISort getSorts(int iIndex);


// Parameter Fields
public int getParameterFieldCount();

public void addParameterField(IParameterField rField);

public void setParameterFields(int iIndex, IParameterField rField);

public boolean removeParameterField( IParameterField prmField);

public IParameterField getParameterFields(int iIndex);


// Formula Fields
public int getFormulaFieldCount();

public void addFormulaField(IFormulaField rField);

public void setFormulaFields(int iIndex, IFormulaField rField );

public boolean removeFormulaField(IFormulaField rField);

public IFormulaField getFormulaFields(int iIndex);

public IFormulaField findFormulaField(String sName);

// Record Filter
public IFilter getRecordFilter();
/**
 * The record filter and the group filter are two separate IFilter instances, each with its own
 * getter and setter.
 */
public void    setRecordFilter( IFilter iFilter );

// Group Filter
public IFilter getGroupFilter();
public void    setGroupFilter(IFilter iFilter);

// Misc
public boolean getPushDownGroupBy();
/**
 * The push-down, save-data and group-content settings are plain boolean flags with no dependence
 * on the lists above.
 */
public void    setPushDownGroupBy( boolean bValue );

public boolean getSaveDataWithDoc();
public void    setSaveDataWithDoc( boolean bValue);

public boolean getGroupContentView();
public void setGroupContentView( boolean bValue );

} // end interface IDataDefinition
