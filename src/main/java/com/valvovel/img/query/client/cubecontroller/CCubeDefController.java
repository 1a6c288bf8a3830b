package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.CCubeDefinition;
import com.valvovel.img.query.datadefinition.CDimension;
import com.valvovel.img.query.datadefinition.CGroupNameField;
import com.valvovel.img.query.datadefinition.CHierarchy;
import com.valvovel.img.query.datadefinition.CHierarchyLevel;
import com.valvovel.img.query.datadefinition.CMeasure;
import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.DateHierarchyOptions;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupNameField;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.IMeasure;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import javax.swing.event.EventListenerList;

import java.text.MessageFormat;
import java.util.Enumeration;

/**
 *  Implementation class for ICubeDefcontroller
 *
 * A QueryClient may hold a model (a cube definition). 
 * The model includes measures, dimemsions, and hierachy definitions.
 * This class represents a controller for such models.
 * User interface objects for models need to talk with this controller.
 * This is quite similar to the style of object-oriented tree models used
 * for the JTree class in Java's swing.
 */
public class CCubeDefController implements ICubeDefController
{

    protected ICubeDefinition m_cubeDefinition;

    protected QueryResource m_queryResource;

    protected ErrorReporter m_errorReporter;

    protected EventListenerList m_listenerList;

    /**
     *  Constructor for the CCubeDefController object
     *
     * @param  queryResource     QueryResource instance
     * @param  cubeDefinition    cube definition expected to be controlled
     * @param  errorReporter     the class for reporting error messages
     */
    public CCubeDefController(QueryResource queryResource,
            ICubeDefinition cubeDefinition,
            ErrorReporter errorReporter)
    {
        // A null cube definition fails only the debug assertion; the other arguments are stored
        // unchecked, and a null error reporter is allowed as makeDefaultCubeDefinition shows.
        Debug.ASSERT(cubeDefinition != null);
        m_queryResource = queryResource;
        m_cubeDefinition = cubeDefinition;
        m_errorReporter = errorReporter;
    }

    ////////////////////////////////////////////////////////////////
    // Methods for ICubeDefController interface
    ////////////////////////////////////////////////////////////////
    /**
     *  Gets the cube definition expected to be controlled
     *
     * @return    cube definition expected to be controlled
     */
    public ICubeDefinition getCubeDefinition() 
    { 
	return m_cubeDefinition; 
    }
    /**
     *  Gets the error reporter class for this controller
     *
     * @return    the error reporter class for this controller
     */
    public ErrorReporter getErrorReporter() 
    { 
	return m_errorReporter; 
    }
    /**
     *  Determines if the specified field is a valid measure field
     *
     * @param  field  the field to be tested
     * @return        true if the specified field is a valid measure field,
     *      false otherwise
     */
    public boolean isValidMeasureField(IField field)
    {
        // A summary field is judged by the field it summarizes, so wrapping does not change the
        // outcome.
        if (field instanceof ISummaryField)
        {
            field = ((ISummaryField) field).getSummarizedField();
        }

        if (field instanceof IDBField)
        {
            // Database fields qualify only when their type is primitive; formula fields are always
            // accepted and any other kind is refused.
            return ((IDBField) field).getType().isPrimitiveType();
        }
        else if (field instanceof IFormulaField)
        {
            return true;
        }

        return false;
    }

    /**
     *  Determines if the specified field is a valid field for hierarchy level
     *
     * @param  field  the field to be tested
     * @return        true if the specified field is a valid field for hierarchy
     *      level, false otherwise
     */
    public boolean isValidHierarchyLevelField(IField field)
    {
        // Unlike measures, group-name fields are accepted here, and summary fields are not
        // unwrapped, so a summary field is refused as a level.
        if (field instanceof IDBField)
        {
            return ((IDBField) field).getType().isPrimitiveType();
        }
        else if (field instanceof IFormulaField)
        {
            return true;
        }
        else if (field instanceof IGroupNameField)
        {
            return true;
        }

        return false;
    }

    /**
     *  Adds a CubeDefChangeListener
     *
     * @param  l  CubeDefChangeListener will be added
     */
    public void addCubeDefChangeListener(CubeDefChangeListener l)
    {
        // The listener list is created lazily, so firing and removal must tolerate it being null.
        if (m_listenerList == null)
        {
            m_listenerList = new EventListenerList();
        }
        m_listenerList.add(CubeDefChangeListener.class, l);
    }

    /**
     *  Removes a CubeDefChangeListener
     *
     * @param  l  CubeDefChangeListener will be removed
     */
    public void removeCubeDefChangeListener(CubeDefChangeListener l)
    {
        if (m_listenerList == null)
        {
            return;
        }
        m_listenerList.remove(CubeDefChangeListener.class, l);
    }

    /**
     *  Adds a measure in the cube definition specified by this class. The
     *  summary operation may be specified as the same one of sub-class
     *  ISummaryField. If the kind of the given field is not ISummaryField, only
     *  ISummaryOperation SUM or COUNT is allowed.
     *
     * @param  field                                               field object
     *      that will be added as a measure
     * @return                                                     index of
     *      measure array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, or any errors occur
     */
    public int addMeasure(IField field)
            throws CubeDefControllerException
    {
        // A summary field keeps its own operation; a plain field gets sum when numeric and count
        // otherwise, and the two-argument overload may still replace an operation that is not
        // valid for cubes.
        if (field instanceof ISummaryField)
        {
            ISummaryField summary = (ISummaryField) field;
            return addMeasure(field, summary.getOperation());
        }
        else
        {
            if (field.getType().isNumericType())
            {
                return addMeasure(field, SummaryOperation.sum);
            }
            else
            {
                return addMeasure(field, SummaryOperation.count);
            }
        }
    }

    /**
     *  Adds a measure in the cube definition specified by this class. This
     *  method is used to specify a summary operation not specified as a
     *  summary operation of the specified field of in the case that the given
     *  field is not an instance of ISummaryField.
     *
     * @param  field                                               field object
     *      that will be added as a measure
     * @param  operation                                           summary
     *      operation that will be used for the measure
     * @return                                                     index of
     *      measure array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, or any errors occur
     */
    public int addMeasure(IField field, SummaryOperation operation)
            throws CubeDefControllerException
    {
        if (!isValidMeasureField(field))
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidMeasureField", field.getLongName());
        }

        // The validity check runs before unwrapping, and the measure is always built on the
        // underlying field, never on the summary wrapper.
        if (field instanceof ISummaryField)
        {
            field = ((ISummaryField) field).getSummarizedField();
        }

        // An unsupported operation is silently replaced instead of raising an error, using the
        // same numeric-sum, otherwise-count rule as above.
        if (!isValidSummaryOperation(operation))
        {
            if (field.getType().isNumericType())
            {
                operation = SummaryOperation.sum;
            }
            else
            {
                operation = SummaryOperation.count;
            }
        }

        ISummaryField summary = new CSummaryField(operation, field, null);
        String name = makeMeasureDefaultName(summary.getOperation(),
                summary.getSummarizedField());

        IMeasure measure = new CMeasure();
        measure.setName(name);
        measure.setSummaryField(summary);

        // The count is read before adding, so the returned index is the position of the new
        // measure assuming addMeasure appends to the end.
        int index = m_cubeDefinition.getMeasureCount();
        m_cubeDefinition.addMeasure(measure);
        fireOnMeasureAdded(measure, index);

        return index;
    }

    /**
     *  Removes a measure from the cube definition specified by this class
     *
     * @param  measure                                             measure
     *      object removed from the cube definition
     * @return                                                     index of
     *      measure array in the cube definition
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeMeasure(IMeasure measure)
            throws CubeDefControllerException
    {
        // Lookup uses equals, so the measure must be one already held by the cube definition or
        // equal to it.
        int index = findMeasureIndex(measure);
        if (index == -1)
        {
            throw new CubeDefControllerException("CubeDefControllerException.MeasureNotExist", measure.getName());
        }
        m_cubeDefinition.removeMeasure(measure);
        fireOnMeasureRemoved(measure, index);

        return index;
    }

    /**
     *  Removes a measure from the cube definition specified by this class
     *
     * @param  index                                               index of
     *      measure array in the cube definition
     * @return                                                     index of
     *      measure array in the cube definition removed
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeMeasure(int index)
            throws CubeDefControllerException
    {
        // The event carries the index the measure had before removal.
        if (index < 0 &&
                m_cubeDefinition.getMeasureCount() <= index)
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidMeasureIndex", Integer.toString(index));
        }

        IMeasure measure = m_cubeDefinition.getMeasure(index);
        m_cubeDefinition.removeMeasure(measure);
        fireOnMeasureRemoved(measure, index);

        return index;
    }

    /**
     *  Adds a dimension in the cube definition specified by this class
     *
     * @param  field                                               field object
     *      that will be added as a dimension
     * @return                                                     index of
     *      dimension array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, or any errors occured
     */
    public int addDimension(IField field)
            throws CubeDefControllerException
    {
        if (!isValidHierarchyLevelField(field))
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidHiarerchyLevelField", field.getLongName());
        }

        // Date/time fields take a separate path because addDimension(IHierarchyLevel) asserts they
        // are not date/time.
        if (field.getType().isDateTimeType())
        {
            return addDateTimeDimension(field);
        }
        else
        {
            IHierarchyLevel level = new CHierarchyLevel();
            level.setName(field.getShortName());
            level.setField(field);
            return addDimension(level);
        }
    }

    /**
     *  Adds a dimension in the cube definition specified by this class. This
     *  method is used to specify a dimension for specifed group dimension.
     *  This method cannot be used for the field of date/time.
     *
     * @param  level                                               hierarchy
     *      level object that will be added as a dimension
     * @return                                                     index of
     *      dimension array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, or any errors occured
     */
    public int addDimension(IHierarchyLevel level)
            throws CubeDefControllerException
    {
        IField field = level.getField();

        Debug.ASSERT(!field.getType().isDateTimeType());

        String name;
        // For a group-name field the dimension is named after the group's condition field, not the
        // group-name field itself.
        if (field instanceof IGroupNameField)
        {
            IGroupNameField field2 = (IGroupNameField) field;
            name = field2.getGroup().getConditionField().getShortName();
        }
        else
        {
            name = field.getShortName();
        }

        IHierarchy hier = new CHierarchy();
        hier.addHierarchyLevel(level);
        // Every hierarchy built here starts with an all level whose name comes from the resource
        // "Hierarchy.LevelAllName".
        hier.setHasLevelAll(true);
        hier.setLevelAllName(m_queryResource.getString("Hierarchy.LevelAllName"));

        IDimension dim = new CDimension();
        dim.setName(makeUniqueDimensionName(name));
        dim.addHierarchy(hier);

        // The count is taken before adding so the returned index is the new dimension's position.
        int index = m_cubeDefinition.getDimensionCount();
        m_cubeDefinition.addDimension(dim);
        fireOnDimensionAdded(dim, index);

        return index;
    }

    /**
     *  Removes a dimension from the cube definition specified by this class
     *
     * @param  dimension                                           dimension
     *      removed from the cube definition
     * @return                                                     index of
     *      dimension array in the cube definition which was removed
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeDimension(IDimension dimension)
            throws CubeDefControllerException
    {
        int index = findDimensionIndex(dimension);
        if (index == -1)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }
        m_cubeDefinition.removeDimension(dimension);
        fireOnDimensionRemoved(dimension, index);

        return index;
    }

    /**
     *  Removes a dimension from the cube definition specified by this class
     *
     * @param  index                                               index of
     *      dimension array in the cube definition
     * @return                                                     index of
     *      dimension array in the cube definition removed
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeDimension(int index)
            throws CubeDefControllerException
    {
        if (index < 0 &&
                m_cubeDefinition.getDimensionCount() <= index)
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidDimensionIndex", Integer.toString(index));
        }

        IDimension dimension = m_cubeDefinition.getDimension(index);
        m_cubeDefinition.removeDimension(dimension);
        fireOnDimensionRemoved(dimension, index);

        return index;
    }

    /**
     *  Adds a hierarchy level in the cube definition specified by this class
     *
     * @param  dimension                                           dimension to
     *      which the added hierarchy level belongs
     * @param  hierarchy                                           hierarchy to
     *      which the added hierarchy level blongs
     * @param  levelNo                                             level no.
     *      expected to add. If the specified level no. exceeds the max. of
     *      existing level no., the hierarchy level will be added as the lowest
     *      level.
     * @param  field                                               field will be
     *      used as new hierarchy level
     * @return                                                     index of
     *      hierarchy level array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, any errors occured
     */
    public int addHierarchyLevel(IDimension dimension, IHierarchy hierarchy,
            int levelNo, IField field)
            throws CubeDefControllerException
    {
        if (!isValidHierarchyLevelField(field))
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidHiarerchyLevelField", field.getLongName());
        }

        IHierarchyLevel level = new CHierarchyLevel();
        // The level name is made unique within the target hierarchy before it is inserted.
        level.setName(makeUniqueHierarchyLevelName(hierarchy, field.getShortName()));
        level.setField(field);

        return addHierarchyLevel(dimension, hierarchy, levelNo, level);
    }

    /**
     *  Adds a hierarchy level in the cube definition specified by this class
     *
     * @param  dimension                                           dimension to
     *      which the added hierarchy level belongs
     * @param  hierarchy                                           hierarchy to
     *      which the added hierarchy level blongs
     * @param  levelNo                                             level no.
     *      expected to add. If the specified level no. exceeds the max. of
     *      existing level no., the hierarchy level will be added as the lowest
     *      level.
     * @param  hierarchyLevel                                      hierarchy
     *      level object will be added
     * @return                                                     index of
     *      hierarchy level array in the cube definition which was newly added
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  if the
     *      field dose not valid, any errors occured
     */
    public int addHierarchyLevel(IDimension dimension, IHierarchy hierarchy,
            int levelNo, IHierarchyLevel hierarchyLevel)
            throws CubeDefControllerException
    {
        // A level number outside 0 to count-1 appends the level at the end, but the requested
        // number, possibly negative or too large, is still what is returned and passed to
        // listeners.
        if (levelNo >= 0 && levelNo < hierarchy.getHierarchyLevelCount())
        {
            hierarchy.addHierarchyLevel(levelNo, hierarchyLevel);
        }
        else
        {
            hierarchy.addHierarchyLevel(hierarchyLevel);
        }
        fireOnHierarchyLevelAdded(dimension, hierarchy, hierarchyLevel, levelNo);

        return levelNo;
    }

    /**
     *  Removes a hierarchy level from the cube definition specified by this
     *  class
     *
     * @param  dimension                                           dimension to
     *      which the hierarchy level belongs
     * @param  hierarchy                                           hierarchy to
     *      which the hierarchy level blongs
     * @param  levelNo                                             index of
     *      hierarchy level array in the cube definition
     * @return                                                     index of
     *      hierarchy level array in the cube definition removed
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeHierarchyLevel(IDimension dimension, IHierarchy hierarchy,
            int levelNo)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }
        if (findHierarchyIndex(dimension, hierarchy) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }

        // Only the upper bound is checked here; a negative level number reaches getHierarchyLevel
        // unchecked.
        if (hierarchy.getHierarchyLevelCount() <= levelNo)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyLevelNotExist", Integer.toString(levelNo));
        }
        IHierarchyLevel hierarchyLevel = hierarchy.getHierarchyLevel(levelNo);
        hierarchy.removeHierarchyLevel(hierarchyLevel);
        fireOnHierarchyLevelRemoved(dimension, hierarchy, hierarchyLevel, levelNo);

        return levelNo;
    }

    /**
     *  Removes a hierarchy level from the cube definition specified by this
     *  class
     *
     * @param  dimension                                           dimension to
     *      which the hierarchy level belongs
     * @param  hierarchy                                           hierarchy to
     *      which the hierarchy level blongs
     * @param  level                                               hierarchy
     *      level object removed
     * @return                                                     index of
     *      hierarchy level array in the cube definition removed
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public int removeHierarchyLevel(IDimension dimension, IHierarchy hierarchy,
            IHierarchyLevel level)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }
        if (findHierarchyIndex(dimension, hierarchy) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }

        // The index is resolved before removal because the event must report where the level was.
        int levelNo = findHierarchyLevelIndex(hierarchy, level);
        if (levelNo < 0 || hierarchy.getHierarchyLevelCount() <= levelNo)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyLevelNotExist", Integer.toString(levelNo));
        }
        hierarchy.removeHierarchyLevel(level);
        fireOnHierarchyLevelRemoved(dimension, hierarchy, level, levelNo);

        return levelNo;
    }

    /**
     *  Changes the name of a measure
     *
     * @param  measure                                             measure
     *      object to which the name will be assigend
     * @param  newName                                             new name
     *      expected to assign to the measure
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void changeMeasureName(IMeasure measure, String newName)
            throws CubeDefControllerException
    {
        int index = findMeasureIndex(measure);
        if (index == -1)
        {
            throw new CubeDefControllerException("CubeDefControllerException.MeasureNotExist", measure.getName());
        }
        // Renaming to the identical name returns before the uniqueness test, which would otherwise
        // fail because the measure's own name is already present; no change event is fired.
        if (measure.getName().equals(newName))
        {
            return;
        }

        // Uniqueness is tested case-sensitively, so renaming to a name that differs only in case
        // from another measure is allowed.
        if (!isMeasureNameUnique(newName, false))
        {
            throw new CubeDefControllerException("CubeDefControllerException.MeasureNameAlreadyUsed", newName);
        }

        measure.setName(newName);
        fireOnMeasureChanged(measure, index);
    }

    /**
     *  Changes the name of a dimension
     *
     * @param  dimension                                           dimension
     *      object to which the name will be assigend
     * @param  newName                                             new name
     *      expected to assign to the dimension
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void changeDimensionName(IDimension dimension, String newName)
            throws CubeDefControllerException
    {
        int index = findDimensionIndex(dimension);
        if (index == -1)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }
        if (dimension.getName().equals(newName))
        {
            return;
        }

        // The dimension's own current name is excluded by the equality check above, so only other
        // dimensions can cause a clash here.
        if (!isDimensionNameUnique(newName, false))
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNameAlreadyUsed", newName);
        }

        dimension.setName(newName);
        fireOnDimensionChanged(dimension, index);
    }

    /**
     *  Changes the name of hierarchy level
     *
     * @param  dimension                                           dimension to
     *      which the hierarchy level belongs
     * @param  hierarchy                                           hierarchy to
     *      which the hierarchy level belongs
     * @param  hierarchyLevel                                      hierarchy
     *      level object to which the name will be assigend
     * @param  newName                                             new name
     *      expected to assign to the hierarchy level
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void changeHierarchyLevelName(IDimension dimension,
            IHierarchy hierarchy,
            IHierarchyLevel hierarchyLevel,
            String newName)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }
        if (findHierarchyIndex(dimension, hierarchy) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }

        int index = findHierarchyLevelIndex(hierarchy, hierarchyLevel);
        if (index < 0 || hierarchy.getHierarchyLevelCount() <= index)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyLevelNotExist", Integer.toString(index));
        }
        if (hierarchyLevel.getName().equals(newName))
        {
            return;
        }

        // Both the level-all name and sibling level names of this hierarchy count as taken; names
        // in other hierarchies are not checked.
        if (!isHierarchyLevelNameUnique(hierarchy, newName, false))
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNameAlreadyUsed", newName);
        }

        hierarchyLevel.setName(newName);
        fireOnHierarchyLevelChanged(dimension, hierarchy, hierarchyLevel, index);
    }

    /**
     *  Changes niformation of hierarchy
     *
     * @param  dimension                                           dimension to
     *      which the hierarchy belongs
     * @param  hierarchy                                           hierarchy will
     *      be changed
     * @param  hasLevelAll                                         true if has a
     *      level for ALL
     * @param  levelAllName                                        name for the
     *      level all
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void changeHierarchy(IDimension dimension, IHierarchy hierarchy,
            boolean hasLevelAll, String levelAllName)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }

        int index = findHierarchyIndex(dimension, hierarchy);
        if (index < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }
        // No event is fired when neither the flag nor the name changes; the equals call requires
        // the current level-all name to be non-null.
        if (hierarchy.hasLevelAll() == hasLevelAll &&
                hierarchy.getLevelAllName().equals(levelAllName))
        {
            return;
        }

        hierarchy.setHasLevelAll(hasLevelAll);
        hierarchy.setLevelAllName(levelAllName);
        fireOnHierarchyChanged(dimension, hierarchy, index);
    }

    /**
     *  Adds date & time hierarchy options
     *
     * @param  options            date & time options expected to be added
     * @param  dimension                                           dimension
     *      which has the hierarchy
     * @param  hierarchy                                           date/time
     *      hierarchy
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void addHierarchyDateTimeOptions(IDimension dimension,
            IHierarchy hierarchy,
            DateHierarchyOptions options)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }

        int index = findHierarchyIndex(dimension, hierarchy);
        if (index < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }

        // Options are passed to the hierarchy as given; no check is made that the hierarchy is a
        // date/time one.
        hierarchy.addDateHierarchyOptions(options);
        fireOnHierarchyChanged(dimension, hierarchy, index);
    }

    /**
     *  Removes date & time hierarchy options
     *
     * @param  options            date & time options expected to be removed
     * @param  dimension                                           dimension
     *      which has the hierarchy
     * @param  hierarchy                                           date/time
     *      hierarchy
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void removeHierarchyDateTimeOptions(IDimension dimension,
            IHierarchy hierarchy,
            DateHierarchyOptions options)
            throws CubeDefControllerException
    {
        if (findDimensionIndex(dimension) < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.DimensionNotExist", dimension.getName());
        }

        int index = findHierarchyIndex(dimension, hierarchy);
        if (index < 0)
        {
            throw new CubeDefControllerException("CubeDefControllerException.HierarchyNotExist", hierarchy.getName());
        }

        hierarchy.removeDateHierarchyOptions(options);
        fireOnHierarchyChanged(dimension, hierarchy, index);
    }

    /**
     *  Adds a dimension with a date/time hierarchy
     *
     * @param  field                                               a field for
     *      the date/time hierarchy
     * @return                                                     index of
     *      dimension array in the cube definition which was newly added
     */
    protected int addDateTimeDimension(IField field)
    {
        Debug.ASSERT(field.getType().isDateTimeType());

        String name = field.getShortName();

        IHierarchy hier = new CHierarchy();
        hier.setHasLevelAll(true);
        hier.setLevelAllName(m_queryResource.getString("Hierarchy.LevelAllName"));

        String resKey = "DateHierarchyLevelNode.";
        String levelName;

        // one level per date hierarchy option bit, keyed by the bit in hex
        for (int i = 1; i <= 128; i <<= 1)
        {
            IHierarchyLevel level = new CHierarchyLevel();
            String levelKey = resKey + Integer.toString(i, 16);
            levelName = m_queryResource.getString(levelKey);
            level.setName(levelName);
            level.setField(field);
            // Each level carries one option bit, which is what findDateTimeHierarchyLevelIndex
            // compares against options.value().
            level.setDateHierarchyOptions(i);
            hier.addHierarchyLevel(level);
        }

        // Only the field type codes 10, 9 and 15 get initial options; any other date/time type
        // code leaves the hierarchy with no options added.
        switch (field.getType().value())
        {
            case FieldValueType._timeField:
                hier.addDateHierarchyOptions(DateHierarchyOptions.hour);
                break;
            case FieldValueType._dateField:
            case FieldValueType._dateTimeField:
                hier.addDateHierarchyOptions(DateHierarchyOptions.year);
                hier.addDateHierarchyOptions(DateHierarchyOptions.quarter);
                hier.addDateHierarchyOptions(DateHierarchyOptions.month);
                hier.addDateHierarchyOptions(DateHierarchyOptions.day);
                break;
        }

        IDimension dim = new CDimension();
        dim.setName(makeUniqueDimensionName(name));
        dim.addHierarchy(hier);

        int index = m_cubeDefinition.getDimensionCount();
        m_cubeDefinition.addDimension(dim);
        fireOnDimensionAdded(dim, index);

        return index;
    }

    /**
     *  Changes summary operation of a measure
     *
     * @param  measure                                             measure
     *      object expected to be changed
     * @param  operation                                           new summary
     *      operation expected to assign to the measure
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured
     */
    public void changeMeasureOperation(IMeasure measure,
            SummaryOperation operation)
            throws CubeDefControllerException
    {
        int index = findMeasureIndex(measure);
        if (index == -1)
        {
            throw new CubeDefControllerException("CubeDefControllerException.MeasureNotExist", measure.getName());
        }
        ISummaryField summary = measure.getSummaryField();
        // Operations are compared by value, and an unchanged operation fires no event even if it
        // would be invalid.
        if (summary.getOperation().value() == operation.value())
        {
            return;
        }

        // Unlike addMeasure, an invalid operation here raises an error instead of being replaced.
        if (!isValidSummaryOperation(operation))
        {
            throw new CubeDefControllerException("CubeDefControllerException.InvalidSummaryOperation", operation.toString());
        }

        summary.setOperation(operation);
        fireOnMeasureChanged(measure, index);
    }

    /**
     *  Makes the default name for a measure
     *
     * @param  operation  SummaryOperation expected to be applied to the given
     *      field
     * @param  field      field will be created a measure string
     * @return            default name for the specified measure
     */
    public String makeMeasureDefaultName(SummaryOperation operation,
            IField field)
    {
        // The resource key is "MeasureDefaultName." plus the operation name; when the key has no
        // text the bare field name is used, and the result is then made unique.
        String resKey = "MeasureDefaultName." + operation.toString();
        String nameFormat = m_queryResource.getString(resKey);
        String name;
        if (nameFormat != null)
        {
            // The format receives the field's short name as argument {0}.
            name = MessageFormat.format(nameFormat, field.getShortName());
        }
        else
        {
            name = field.getShortName();
        }

        return makeUniqueMeasureName(name);
    }

    //
    // CubeDefChangeListener routines
    //
    protected void fireOnMeasureAdded(IMeasure measure, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_MEASURE_ADDED, measure, index));
    }

    protected void fireOnMeasureRemoved(IMeasure measure, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_MEASURE_REMOVED, measure, index));
    }

    protected void fireOnMeasureChanged(IMeasure measure, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_MEASURE_CHANGED, measure, index));
    }

    protected void fireOnDimensionAdded(IDimension dimension, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_DIMENSION_ADDED, dimension, index));
    }

    protected void fireOnDimensionRemoved(IDimension dimension, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_DIMENSION_REMOVED, dimension, index));
    }

    protected void fireOnDimensionChanged(IDimension dimension, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_DIMENSION_CHANGED, dimension, index));
    }

    protected void fireOnHierarchyAdded(IDimension dimension,
            IHierarchy hierarchy, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHY_ADDED, dimension, hierarchy, index));
    }

    protected void fireOnHierarchyRemoved(IDimension dimension,
            IHierarchy hierarchy, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHY_REMOVED, dimension, hierarchy, index));
    }

    protected void fireOnHierarchyChanged(IDimension dimension, IHierarchy hierarchy, int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHY_CHANGED, dimension, hierarchy, index));
    }

    protected void fireOnHierarchyLevelAdded(IDimension dimension,
            IHierarchy hierarchy,
            IHierarchyLevel level,
            int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHYLEVEL_ADDED,
                dimension, hierarchy, level, index));
    }

    protected void fireOnHierarchyLevelRemoved(IDimension dimension,
            IHierarchy hierarchy,
            IHierarchyLevel level,
            int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHYLEVEL_REMOVED,
                dimension, hierarchy, level, index));
    }

    protected void fireOnHierarchyLevelChanged(IDimension dimension,
            IHierarchy hierarchy,
            IHierarchyLevel level,
            int index)
    {
        fireCubeDefChangeEvent(new CubeDefChangeEvent(this,
                CubeDefChangeEvent.ON_HIERARCHYLEVEL_CHANGED,
                dimension, hierarchy, level, index));
    }

    /**
     * Firing routine
     */
    protected void fireCubeDefChangeEvent(CubeDefChangeEvent e)
    {
        if (m_listenerList == null)
            return;

        int id = e.getID();

        Object[] listeners = m_listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            // Listener slots are matched by identity against the listener class, the same key the
            // add and remove methods use.
            if (listeners[i] == CubeDefChangeListener.class)
            {
                CubeDefChangeListener l = (CubeDefChangeListener)listeners[i + 1];
                // The event ids dispatched here must match the ids passed by the fireOn
                // methods; an id with no case only trips the debug assertion and no listener is
                // told.
                switch (id)
                {
                    case CubeDefChangeEvent.ON_MEASURE_ADDED:
                        l.onMeasureAdded(e);
                        break;
                    case CubeDefChangeEvent.ON_MEASURE_REMOVED:
                        l.onMeasureRemoved(e);
                        break;
                    case CubeDefChangeEvent.ON_MEASURE_CHANGED:
                        l.onMeasureChanged(e);
                        break;
                    case CubeDefChangeEvent.ON_DIMENSION_ADDED:
                        l.onDimensionAdded(e);
                        break;
                    case CubeDefChangeEvent.ON_DIMENSION_REMOVED:
                        l.onDimensionRemoved(e);
                        break;
                    case CubeDefChangeEvent.ON_DIMENSION_CHANGED:
                        l.onDimensionChanged(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHY_ADDED:
                        l.onHierarchyAdded(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHY_REMOVED:
                        l.onHierarchyRemoved(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHY_CHANGED:
                        l.onHierarchyChanged(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHYLEVEL_ADDED:
                        l.onHierarchyLevelAdded(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHYLEVEL_REMOVED:
                        l.onHierarchyLevelRemoved(e);
                        break;
                    case CubeDefChangeEvent.ON_HIERARCHYLEVEL_CHANGED:
                        l.onHierarchyLevelChanged(e);
                        break;
                    default:
                        Debug.ASSERT(false);
                        break;
                }
            }
        }
    }

    /**
     *  Find measure index with a specified measure.
     *
     * @param  targetMeasure  measure expected to find
     * @return                measure index with a specified measure. -1 if
     *      there is not a such measure.
     */
    public int findMeasureIndex(IMeasure targetMeasure)
    {
        int count = m_cubeDefinition.getMeasureCount();
        for (int i = 0; i < count; i++)
        {
            IMeasure measure = m_cubeDefinition.getMeasure(i);
            if (measure.equals(targetMeasure))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Find measure index with a specified measure field and summary operation.
     *
     * @param  field      field expected to find
     * @param  operation  SummaryOperation expected to find
     * @return            measure index with a specified measure field and
     *      summary operation. -1 if there is not a such measure.
     */
    public int findMeasureIndex(IField field, SummaryOperation operation)
    {
        int count = m_cubeDefinition.getMeasureCount();
        for (int i = 0; i < count; i++)
        {
            ISummaryField summary = m_cubeDefinition.getMeasure(i).getSummaryField();
            IField summarizedField = summary.getSummarizedField();
            SummaryOperation op = summary.getOperation();
            if (summarizedField.equals(field) &&
                    op.value() == operation.value())
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Find dimension index with a specified dimension.
     *
     * @param  dimension  dimension expected to find
     * @return            dimension index with a specified dimension. -1 if there
     *      is not a such dimension.
     */
    public int findDimensionIndex(IDimension dimension)
    {
        int count = m_cubeDefinition.getDimensionCount();
        for (int i = 0; i < count; i++)
        {
            IDimension dim = m_cubeDefinition.getDimension(i);
            if (dim.equals(dimension))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Find hierarchy index with a specified hierarchy.
     *
     * @param  dimension  dimension to which the hierarchy belongs
     * @param  hierarchy  hierarchy expected to find
     * @return            hierarchy index with a specified hierachy. -1 if there
     *      is not a such hierarchy.
     */
    public int findHierarchyIndex(IDimension dimension, IHierarchy hierarchy)
    {
        int count = dimension.getHierarchyCount();
        for (int i = 0; i < count; i++)
        {
            if (hierarchy.equals(dimension.getHierarchy(i)))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Find hierarchyLevel index with a specified hierarchyLevel.
     *
     * @param  hierarchy       hierarchy to which the hierarchy level belongs
     * @param  hierarchyLevel  hierarchy level object expected to find
     * @return                 hierarchy level index with a specified hierachyLevel.
     *      -1 if there is not a such hierarchy level.
     */
    public int findHierarchyLevelIndex(IHierarchy hierarchy, IHierarchyLevel hierarchyLevel)
    {
        int count = hierarchy.getHierarchyLevelCount();
        for (int i = 0; i < count; i++)
        {
            if (hierarchyLevel.equals(hierarchy.getHierarchyLevel(i)))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Find date & time hierarchy level index with special hierarchy level
     *  options.
     *
     * @param  options   date/time options expected to find of one hierarchy
     *      level
     * @param  hierarchy hierarchy to which the date/time options belongs
     * @return           date/time hierarchy level index with a specified hierachy &
     *      options. -1 if there is not a such hierarchy level options.
     */
    public int findDateTimeHierarchyLevelIndex(IHierarchy hierarchy, DateHierarchyOptions options)
    {
        // Non-date/time hierarchies always give -1, since their levels carry no option bits.
        if (!hierarchy.isDateTimeHierarchy())
        {
            return -1;
        }

        int count = hierarchy.getHierarchyLevelCount();
        for (int i = 0; i < count; i++)
        {
            IHierarchyLevel level = hierarchy.getHierarchyLevel(i);
            // Options are matched by exact value, so a combination of bits matches no single-bit
            // level.
            if (level.getDateHierarchyOptions() == options.value())
            {
                return i;
            }
        }
        return -1;
    }

    /**
     *  Enumerates all hierarchy levels in current cube definition
     *
     * @return    Enumeration of all hierarchy levels
     */
    public Enumeration enumAllHierarchyLevels()
    {
        return new DimHierLevelEnumeration(m_cubeDefinition);
    }

    //
    // Utility routines
    //
    protected String makeUniqueMeasureName(String name)
    {
        String temp = name;
        int count = 1;

        int size = m_cubeDefinition.getMeasureCount();
        // A single forward pass is made, so a measure earlier in the list that matches a suffixed
        // candidate produced later is not rechecked; uniqueness holds only when clashing names
        // appear in suffix order.
        for (int i = 0; i < size; i++)
        {
            // Existing measure names are compared ignoring case, whereas changeMeasureName checks
            // uniqueness case-sensitively.
            IMeasure measure = m_cubeDefinition.getMeasure(i);
            if (measure.getName().equalsIgnoreCase(temp))
            {
                // Suffixes are always built from the original name, not from the last candidate,
                // so a clash on "Sales" then "Sales1" yields "Sales2" rather than "Sales11".
                temp = name + Integer.toString(count);
                count++;
            }
        }

        return temp;
    }

    protected String makeUniqueDimensionName(String name)
    {
        String temp = name;
        int count = 1;

        int size = m_cubeDefinition.getDimensionCount();
        // Same single-pass suffixing as for measures; the comparison ignores case, so "sales"
        // clashes with "Sales".
        for (int i = 0; i < size; i++)
        {
            IDimension dim = m_cubeDefinition.getDimension(i);
            if (dim.getName().equalsIgnoreCase(temp))
            {
                temp = name + Integer.toString(count);
                count++;
            }
        }

        return temp;
    }

    protected String makeUniqueHierarchyLevelName(IHierarchy hierarchy,
            String name)
    {
        String temp = name;
        int count = 1;

        // The level-all name is treated as a taken level name, so a new level cannot share it; a
        // null level-all name is skipped.
        String levelAllName = hierarchy.getLevelAllName();
        if (levelAllName != null &&
                levelAllName.equalsIgnoreCase(temp))
        {
            temp = name + Integer.toString(count);
            count++;
        }

        int size = hierarchy.getHierarchyLevelCount();
        for (int i = 0; i < size; i++)
        {
            IHierarchyLevel level = hierarchy.getHierarchyLevel(i);
            if (level.getName().equalsIgnoreCase(temp))
            {
                temp = name + Integer.toString(count);
                count++;
            }
        }

        return temp;
    }

    protected boolean isMeasureNameUnique(String name,
            boolean ignoreCase)
    {
        int size = m_cubeDefinition.getMeasureCount();
        for (int i = 0; i < size; i++)
        {
            IMeasure measure = m_cubeDefinition.getMeasure(i);
            if (ignoreCase)
            {
                if (measure.getName().equalsIgnoreCase(name))
                {
                    return false;
                }
            }
            else
            {
                if (measure.getName().equals(name))
                {
                    return false;
                }
            }
        }

        return true;
    }

    public int findDimensionIndexByName(String name)
    {
        // The public lookup compares names ignoring case.
        return findDimensionIndexByName(name, true);
    }

    protected int findDimensionIndexByName(String name,
            boolean ignoreCase)
    {
        int size = m_cubeDefinition.getDimensionCount();
        for (int i = 0; i < size; i++)
        {
            IDimension dim = m_cubeDefinition.getDimension(i);
            if (ignoreCase)
            {
                if (dim.getName().equalsIgnoreCase(name))
                {
                    return i;
                }
            }
            else
            {
                if (dim.getName().equals(name))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    protected boolean isDimensionNameUnique(String name,
            boolean ignoreCase)
    {
        int index = findDimensionIndexByName(name, ignoreCase);
        // A name is unique exactly when no dimension matches it under the chosen comparison.
        if (index != -1)
        {
            return false;
        }

        return true;
    }

    protected boolean isHierarchyLevelNameUnique(IHierarchy hierarchy,
            String name,
            boolean ignoreCase)
    {
        String levelAllName = hierarchy.getLevelAllName();
        if (levelAllName != null)
        {
            if (ignoreCase)
            {
                if (levelAllName.equalsIgnoreCase(name))
                {
                    return false;
                }
            }
            else
            {
                if (levelAllName.equals(name))
                {
                    return false;
                }
            }
        }

        int size = hierarchy.getHierarchyLevelCount();
        for (int i = 0; i < size; i++)
        {
            IHierarchyLevel level = hierarchy.getHierarchyLevel(i);
            if (ignoreCase)
            {
                if (level.getName().equalsIgnoreCase(name))
                {
                    return false;
                }
            }
            else
            {
                if (level.getName().equals(name))
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     *  Make a default cube definition which may be corresponded to an instance
     *  of IDataDefinition
     *
     * @param  queryResource   QueryResource instance
     * @param  dataDefinition  IDataDefinition instance which will be corresponded
     *      to a new cube definition
     * @return                 ICubeDefinition instance as a result
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured while making a default cube definition
     */
    public static ICubeDefinition makeDefaultCubeDefinition(QueryResource queryResource,
            IDataDefinition dataDefinition)
            throws CubeDefControllerException
    {
        ICubeDefinition defCube = new CCubeDefinition();

        // The temporary controller has no error reporter and no listeners, so its events go
        // nowhere.
        ICubeDefController defCubeCtrl = new CCubeDefController(queryResource, defCube, null);

        // make Dimensions
        if (dataDefinition.getGroupCount() > 0)
        {
            int groupNo = dataDefinition.getGroupCount();
            for (int i = 0; i < groupNo; i++)
            {
                IGroup group = dataDefinition.getGroups(i);
                // Groups with specified-group options become dimensions over a group-name field;
                // other groups use their condition field only when it qualifies as a level field.
                if (group.getOptions() instanceof ISpecifiedGroupOptions)
                {
                    IGroupNameField f = new CGroupNameField(group);
                    IField field = f;
                    defCubeCtrl.addDimension(field);
                }
                else
                {
                    IField field = group.getConditionField();
                    if (defCubeCtrl.isValidHierarchyLevelField(field))
                    {
                        defCubeCtrl.addDimension(field);
                    }
                }
            }
        }
        else
        {
            int fieldNo = dataDefinition.getResultFieldCount();
            for (int i = 0; i < fieldNo; i++)
            {
                IField field = dataDefinition.getResultFields(i);

                // Without groups, only result fields of type code 11 that qualify as level fields
                // become dimensions.
                if (field.getType().value() == FieldValueType._stringField &&
                        defCubeCtrl.isValidHierarchyLevelField(field))
                {
                    defCubeCtrl.addDimension(field);
                }
            }
        }

        // make Measures
        if (dataDefinition.getGroupCount() > 0)
        {
            int fieldNo = dataDefinition.getResultFieldCount();
            for (int i = 0; i < fieldNo; i++)
            {
                IField field = dataDefinition.getResultFields(i);
                // With groups, measures come from summary result fields, with unsupported
                // operations replaced, and a measure is skipped when an equal field and operation
                // pair already exists.
                if (field instanceof ISummaryField &&
                        defCubeCtrl.isValidMeasureField(field))
                {
                    ISummaryField summary = (ISummaryField) field;
                    IField summarizedField = summary.getSummarizedField();
                    SummaryOperation op = summary.getOperation();
                    if (!defCubeCtrl.isValidSummaryOperation(op))
                    {
                        if (summarizedField.getType().isNumericType())
                        {
                            op = SummaryOperation.sum;
                        }
                        else
                        {
                            op = SummaryOperation.count;
                        }
                    }
                    if (defCubeCtrl.findMeasureIndex(summarizedField, op) < 0)
                    {
                        defCubeCtrl.addMeasure(summarizedField, op);
                    }
                }
            }
        }

        // When no measure was produced, numeric result fields become sum measures, keeping a
        // summary's own operation when it is supported.
        if (defCubeCtrl.getCubeDefinition().getMeasureCount() == 0)
        {
            int fieldNo = dataDefinition.getResultFieldCount();
            for (int i = 0; i < fieldNo; i++)
            {
                IField field = dataDefinition.getResultFields(i);

                if (field.getType().isNumericType() &&
                        defCubeCtrl.isValidMeasureField(field))
                {

                    SummaryOperation op = null;
                    IField summarizedField = null;
                    if (field instanceof ISummaryField)
                    {
                        ISummaryField summary = (ISummaryField) field;
                        summarizedField = summary.getSummarizedField();
                        op = summary.getOperation();
                        if (!defCubeCtrl.isValidSummaryOperation(op))
                        {
                            op = SummaryOperation.sum;
                        }
                    }
                    else
                    {
                        summarizedField = field;
                        op = SummaryOperation.sum;
                    }

                    if (summarizedField != null && op != null)
                    {
                        if (defCubeCtrl.findMeasureIndex(summarizedField, op) < 0)
                        {
                            defCubeCtrl.addMeasure(summarizedField, op);
                        }
                    }
                }
            }
        }
        return defCube;
    }

    //
    // Fix methods
    //
    /**
     *  Fixes the current cube definition to be valid for the specified
     *  IDataDefinition by removing measures, hierarchy levels and dimensions
     *  whose fields are no longer part of it.
     *
     * @param  dataDefinition  IDataDefinition instance will be applied to current
     *      cube definition
     * @return                 true if the current cube definition was modified
     * @exception  com.valvovel.img.query.client.cubecontroller.CubeDefControllerException  any errors
     *      occured while fixing the cube definition
     */
    public boolean fix(IDataDefinition dataDefinition)
            throws CubeDefControllerException
    {
        boolean modified = false;

        int i;
        // for Measure
        for (i = m_cubeDefinition.getMeasureCount() - 1; i >= 0; i--)
        {
            IMeasure measure = m_cubeDefinition.getMeasure(i);
            ISummaryField summary = measure.getSummaryField();
            IField summarizedField = summary.getSummarizedField();
            if (!isValidField(dataDefinition, summarizedField))
            {
                // Removal by index fires a measure-removed event with this index, so listeners see
                // indexes in descending order.
                removeMeasure(i);
                modified = true;
            }
        }

        // for Dimension
        for (i = m_cubeDefinition.getDimensionCount() - 1; i >= 0; i--)
        {
            IDimension dimension = m_cubeDefinition.getDimension(i);
            // Only the first hierarchy of each dimension is inspected; every dimension built by
            // this class has exactly one hierarchy.
            IHierarchy hierarchy = dimension.getHierarchy(0);
            if (!hierarchy.isDateTimeHierarchy())
            {
                int hierarchyLevelNo = hierarchy.getHierarchyLevelCount();
                // Levels are removed from the bottom up so the remaining indexes stay valid while
                // looping.
                for (int l = hierarchyLevelNo - 1; l >= 0; l--)
                {
                    IHierarchyLevel hierarchyLevel = hierarchy.getHierarchyLevel(l);
                    if (!checkHierarchyLevelStillValid(dataDefinition, hierarchyLevel))
                    {
                        removeHierarchyLevel(dimension, hierarchy,
                                hierarchyLevel);
                        modified = true;
                    }
                }
                // A non-date/time dimension whose levels were all removed is dropped as a whole.
                if (hierarchy.getHierarchyLevelCount() == 0)
                {
                    removeDimension(dimension);
                    modified = true;
                }
            }
            else
            {
                boolean bValid = true;
                // All levels of a date/time hierarchy share one field, so checking the first level
                // decides validity for the whole dimension.
                IHierarchyLevel hierarchyLevel = hierarchy.getHierarchyLevel(0);

                bValid = checkHierarchyLevelStillValid(dataDefinition, hierarchyLevel);

                if (!bValid)
                {
                    removeDimension(dimension);
                    modified = true;
                }
            }
        }

        return modified;
    }

    protected boolean checkHierarchyLevelStillValid(IDataDefinition dataDefinition,
            IHierarchyLevel hierarchyLevel)
    {
        IField levelField = hierarchyLevel.getField();
        if (!isValidField(dataDefinition, levelField))
        {
            return false;
        }
        return true;
    }

    protected boolean isValidField(IDataDefinition dataDefinition,
            IField targetField)
    {
        int fieldNo;
        IField f;
        boolean bFound = false;
        fieldNo = dataDefinition.getResultFieldCount();
        for (int j = 0; j < fieldNo; j++)
        {
            f = dataDefinition.getResultFields(j);
            if (f.equals(targetField))
            {
                bFound = true;
                break;
            }
        }

        // Groups are searched only when no result field matched, so result fields take precedence.
        if (!bFound)
        {
            int groupNo = dataDefinition.getGroupCount();
            for (int j = 0; j < groupNo; j++)
            {
                IGroup group = dataDefinition.getGroups(j);
                if (group.getOptions() instanceof ISpecifiedGroupOptions)
                {
                    // A group-name field is rebuilt from the group for comparison, so this relies
                    // on CGroupNameField equality matching fields created the same way in
                    // makeDefaultCubeDefinition.
                    IGroupNameField groupNameField = new CGroupNameField(group);
                    if (groupNameField.equals(targetField))
                    {
                        return true;
                    }
                }
                IField condField = group.getConditionField();
                // A summary condition field is unwrapped so that a measure or level built on the
                // underlying field still counts as present.
                if (condField instanceof ISummaryField)
                {
                    condField = ((ISummaryField) condField).getSummarizedField();
                }
                if (condField.equals(targetField))
                {
                    return true;
                }
            }
        }

        return bFound;
    }

    /**
     *  Determines if the specified summary operation is valid
     *
     * @param  operation  summary operation to be tested
     * @return            true if the specified summary operation is valid for
     *      measure of cube definition
     */
    public boolean isValidSummaryOperation(SummaryOperation operation)
    {
        // Only operation values 0 and 6 are accepted for cube measures; every other value,
        // including ones not listed, is rejected.
        switch (operation.value())
        {
            case SummaryOperation._sum:
            case SummaryOperation._count:
                return true;
            case SummaryOperation._average:
            case SummaryOperation._variance:
            case SummaryOperation._standardDeviation:
            case SummaryOperation._maximum:
            case SummaryOperation._minimum:
                return false;
        }

        return false;
    }
}
