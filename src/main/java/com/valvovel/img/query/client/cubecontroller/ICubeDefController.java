package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.datadefinition.DateHierarchyOptions;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.IMeasure;
import com.valvovel.img.query.datadefinition.SummaryOperation;

import java.util.Enumeration;

/**
 * Interface for cube definition controller. The controller provide
 * interface to manage the cube definition.
 */
public interface ICubeDefController
{
	/**
	 * if true, only SUM() and COUNT() operations are used for Measure
	 */
	public final static boolean
		ONLY_SUM_N_COUNT = true;
		
	/**
	 * get the cube definition under managed
	 */
	public ICubeDefinition getCubeDefinition();
	
	/**
	 * is given IField valid for measure
	 */
	public boolean isValidMeasureField(IField field);

	/**
	 * is given IField valid for hierarchy level
	 */
	public boolean isValidHierarchyLevelField(IField field);

	/**
	 * is given summary operation valid for measure
	 */
	public boolean isValidSummaryOperation(SummaryOperation op);
	
	/**
	 * return the ErrorReporter interface to report error
	 */
	public ErrorReporter getErrorReporter();

	/**
	 * add a CubeDefChangeListener to listen change on cube definition
	 */
	public void addCubeDefChangeListener(CubeDefChangeListener listener);
	
	/**
	 * remove a listener
	 */
	public void removeCubeDefChangeListener(CubeDefChangeListener listener);

	/**
	 * fix the cube definition on base of given User Data Definition.
	 * It return true if any change is made to fix.
	 */
	public boolean fix(IDataDefinition data)
		throws CubeDefControllerException;
		
	/**
	 * add a measure from given field, optionally with given summary operation
	 */
	public int addMeasure(IField field)
		throws CubeDefControllerException;

	/**
	 * Like addMeasure(IField), but the caller picks the operation. ONLY_SUM_N_COUNT is a
	 * compile-time constant, so code that tests it keeps the value it was compiled with and must
	 * be recompiled if the constant changes.
	 */
	public int addMeasure(IField field, SummaryOperation op)
		throws CubeDefControllerException;

	/**
	 * remove given measure.
	 * return -1 if not found
	 */
	public int removeMeasure(IMeasure measure)
		throws CubeDefControllerException;

	/**
	 * remove measure at given index.
	 * return -1 if index out of range
	 */
	public int removeMeasure(int nIndex)
		throws CubeDefControllerException;

	/**
	 * change non-internal measure name
	 */
	public void changeMeasureName(IMeasure m, String sNewName)
		throws CubeDefControllerException;
			
	/**
	 * change non-internal measure operation, if new operation if SummaryOperation.NOOP,
	 * then the measure is regarded illegal and will be removed
	 */
	public void changeMeasureOperation(IMeasure m, SummaryOperation newOp)
		throws CubeDefControllerException;
	
	/**
	 * add a dimension from given field or hierarchy level
	 */
	public int addDimension(IField field)
	 	throws CubeDefControllerException;

	/**
	 * Builds the dimension from an existing hierarchy level instead of a raw field. Like the other
	 * mutators, it throws CubeDefControllerException when the controller fails to change the
	 * definition.
	 */
	public int addDimension(IHierarchyLevel hierlevel)
	 	throws CubeDefControllerException;

	/**
	 * remove given dimension
	 * return -1 if not found
	 */
	public int removeDimension(IDimension dim)
	 	throws CubeDefControllerException;

	/**
	 * remove dimension at given index
	 * return -1 if dimindex out of range
	 */
	 public int removeDimension(int nDimIndex)
	 	throws CubeDefControllerException;	

	/**
	 * change non-internal dimension name
	 */
	public void changeDimensionName(IDimension dim, String sNewName)
		throws CubeDefControllerException;

	/**
	 * add a hierarchy level to hierarchy at given dimension.
	 * if index if -1, add to last, otherwise insert before index
	 */
	public int addHierarchyLevel(IDimension dim, IHierarchy hier, int nIndex, IField field)
		throws CubeDefControllerException;

	/**
	 * Uses the same index rule as the field overload: -1 appends, and any other value inserts
	 * before that position, shifting later levels up by one.
	 */
	public int addHierarchyLevel(IDimension dim, IHierarchy hier, int nIndex, IHierarchyLevel hierlevel)
		throws CubeDefControllerException;

	/**
	 * remove given hierarchy level
	 * return -1 if not found
	 */
	public int removeHierarchyLevel(IDimension dim, IHierarchy hier, IHierarchyLevel hierlevel)
	 	throws CubeDefControllerException;

	/**
	 * remove hierarchy level at given index
	 */   
	public int removeHierarchyLevel(IDimension dim, IHierarchy hier, int nIndex)
		throws CubeDefControllerException;

	/**
	 * change hierarchy level name
	 */
	public void changeHierarchyLevelName(IDimension dim, IHierarchy hier, IHierarchyLevel hierlevel, String sNewName)
		throws CubeDefControllerException;
		
	/**
	 * add/remove hierarchy at given dimension
	 */
	public void changeHierarchy(IDimension dim, IHierarchy hier, boolean bAdd, String sHierarchyName)
		throws CubeDefControllerException;

	/**
	 * add/remove DateHierarchyOptions to given IHierarchy
	 */
	public void addHierarchyDateTimeOptions(IDimension dim, IHierarchy hier, DateHierarchyOptions opt)
		throws CubeDefControllerException;
		
	/**
	 * Counterpart of addHierarchyDateTimeOptions, taking the same dimension, hierarchy and option.
	 */
	public void removeHierarchyDateTimeOptions(IDimension dim, IHierarchy hier, DateHierarchyOptions opt)
		throws CubeDefControllerException;
	
	/**
	 * return measure index of given measure
	 * return -1 if not found
	 */
	public int findMeasureIndex(IMeasure measure);	

	/**
	 * return measure index of default meausre with given IField and SummaryOperation
	 * return -1 if not found. note that only internal measure can be regarded as default measure
	 */
	public int findMeasureIndex(IField field, SummaryOperation op);
	
	/**
	 * return Dimension index of given dimension
	 * return -1 if not found
	 */
	public int findDimensionIndex(IDimension dim);

	/** 
	 * return Dimension index of given dimension name
	 * return -1 if not found
	 */
	public int findDimensionIndexByName(String s);

	/**
	 * return Hierarchy index of given hierarchy at given dimension
	 * return -1 if not found
	 */
	public int findHierarchyIndex(IDimension dim, IHierarchy hier);

	/**
	 * return HierarchyLevel index
	 * return -1 if not found
	 */
	public int findHierarchyLevelIndex(IHierarchy hier, IHierarchyLevel hierlevel);

	/**
	 * return HierarchyLevel index of given DateHierarchyOptions in the given Hierarchy
	 * return -1 if not found
	 */
	public int findDateTimeHierarchyLevelIndex(IHierarchy hier, DateHierarchyOptions opt);

	/**
	 * return enumeration of all hierarchylevels. Each element is an IHierarchyLevel
	 */
	public Enumeration enumAllHierarchyLevels();

	/**
	 * make a default measure name on base of given operation and field
	 */
    public String makeMeasureDefaultName(SummaryOperation op, IField f);
}
