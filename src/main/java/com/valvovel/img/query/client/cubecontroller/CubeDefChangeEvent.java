/*
 * Carries one change to a cube definition: an integer id giving the kind of change, the affected
 * measure or dimension, hierarchy and hierarchy level, and an index. Each public constructor fills
 * the fields for one kind of item and passes null for the rest to the protected constructor.
 * Getters for items the event was not built with therefore return null.
 */
package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.IMeasure;

import java.util.EventObject;

/**
 * Event for CubeDefChangeListener to pass.
 */

public class CubeDefChangeEvent extends EventObject {
	/**
	 * Ids run 0 through 11 in groups of three (added, removed, changed) for measure, hierarchy
	 * level, hierarchy and dimension, each an offset from ON_MEASURE_ADDED.
	 */
	public final static int ON_MEASURE_ADDED = 0;
	public final static int ON_MEASURE_REMOVED = ON_MEASURE_ADDED+1;
	public final static int ON_MEASURE_CHANGED = ON_MEASURE_ADDED+2;
	public final static int ON_HIERARCHYLEVEL_ADDED = ON_MEASURE_ADDED+3;
	public final static int ON_HIERARCHYLEVEL_REMOVED = ON_MEASURE_ADDED+4;
	public final static int ON_HIERARCHYLEVEL_CHANGED = ON_MEASURE_ADDED+5;	
	public final static int ON_HIERARCHY_ADDED = ON_MEASURE_ADDED+6;
	public final static int ON_HIERARCHY_REMOVED = ON_MEASURE_ADDED+7;
	public final static int ON_HIERARCHY_CHANGED = ON_MEASURE_ADDED+8;
	public final static int ON_DIMENSION_ADDED = ON_MEASURE_ADDED+9;
	public final static int ON_DIMENSION_REMOVED = ON_MEASURE_ADDED+10;
	public final static int ON_DIMENSION_CHANGED = ON_MEASURE_ADDED+11;
		
	protected int m_nId;
	/**
	 * Position value supplied by the creator; this class only stores and returns it.
	 */
	protected int m_index;
	protected IMeasure m_measure;
	protected IDimension m_dimension;
	protected IHierarchy m_hierarchy;
	protected IHierarchyLevel m_hierarchyLevel;
	
	/**
	 * Measure event: dimension, hierarchy and hierarchy level stay null.
	 */
	public CubeDefChangeEvent(Object source, int id,
								IMeasure measure,
								int index) {
		this(source, id, index, measure, null, null, null);
	}
	
	public CubeDefChangeEvent(Object source, int id,
								IDimension dimension,
								int index) {
		this(source, id, index, null, dimension, null, null);
	}
	
	public CubeDefChangeEvent(Object source, int id,
								IDimension dimension, IHierarchy hierarchy,
								int index) {
		this(source, id, index, null, dimension, hierarchy, null);
	}
	
	/**
	 * Fullest form, naming the dimension and hierarchy that hold the level; only the measure stays
	 * null.
	 */
	public CubeDefChangeEvent(Object source, int id,
								IDimension dimension, IHierarchy hierarchy, IHierarchyLevel hierLevel,
								int index) {
		this(source, id, index, null, dimension, hierarchy, hierLevel);
	}
	
	/**
	 * Shared by all public constructors; here index comes before the items, while the public
	 * constructors take it last.
	 */
	protected CubeDefChangeEvent(Object source, int id,
								int index,
								IMeasure measure,
								IDimension dimension,
								IHierarchy hierarchy,
								IHierarchyLevel hierLevel)
	{
		super(source);
		m_nId = id;
		m_index = index;
		m_measure = measure;
		m_dimension = dimension;
		m_hierarchy = hierarchy;
		m_hierarchyLevel = hierLevel;
	}
	
	public final int getID() {
		return m_nId;
	}

	public final IMeasure getMeasure() {
		return m_measure;
	}

	public final IDimension getDimension() {
		return m_dimension;
	}
	
	public final IHierarchy getHierarchy() {
		return m_hierarchy;
	}
	
	public final IHierarchyLevel getHierarchyLevel() {
		return m_hierarchyLevel;
	}
	
	public final int getIndex() {
		return m_index;
	}
}
