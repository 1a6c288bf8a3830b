/*
 * Describes a link from one named table to another, with a join type, a multi-table lookup type
 * and two independently managed field lists for the source and target sides. Equality rests only
 * on the two table names. Cloning copies the field lists so each copy can be edited on its own.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CTableLink extends CBase implements ITableLink {
	//Declarations
	String m_SourceTableName;
	String m_TargetTableName;
	TableJoinType m_JoinType = TableJoinType.equal;
	MultiTableLookupType m_LookupType = MultiTableLookupType.parallel;
	/**
	 * Nothing keeps these two lists the same length. Of the methods here, only removeAllFieldLinks
	 * clears both together.
	 */
	Vector m_SourceFields = new Vector();
	Vector m_TargetFields = new Vector();

	//Implementation
	public String getSourceTableName() {
		return m_SourceTableName;
	}

	public void setSourceTableName(String sourceTableName) {
		m_SourceTableName = sourceTableName;
	}

	public String getTargetTableName() {
		return m_TargetTableName;
	}

	public void setTargetTableName(String targetTableName) {
		m_TargetTableName = targetTableName;
	}

	public TableJoinType getJoinType() {
		return m_JoinType;
	}

	public void setJoinType(TableJoinType joinType) {
		m_JoinType = joinType;
	}

	public MultiTableLookupType getMultiTableLookupType() {
		return m_LookupType;
	}

	public void setMultiTableLookupType(MultiTableLookupType type) {
		m_LookupType = type;
	}

	public int getSourceFieldCount() {
		return m_SourceFields.size();
	}

	public IField getSourceFields(int index) {
		return (IField)m_SourceFields.elementAt(index);
	}

	/**
	 * The index must already exist: Vector.setElementAt throws ArrayIndexOutOfBoundsException at
	 * or past the size, so use addSourceField to grow the list.
	 */
	public void setSourceFields(int index, IField sourceField) {
		m_SourceFields.setElementAt(sourceField, index);
	}

	public void addSourceField(IField field) {
		m_SourceFields.addElement(field);
	}

	/**
	 * Removes only the first element equal to the argument and returns false when none is found.
	 */
	public boolean removeSourceField(IField field) {
		return m_SourceFields.removeElement(field);
	}

	public void removeSourceFieldAt(int index) {
		m_SourceFields.removeElementAt(index);
	}

	public int getTargetFieldCount() {
		return m_TargetFields.size();
	}

	public IField getTargetFields(int index) {
		return (IField)m_TargetFields.elementAt(index);
	}

	public void setTargetFields(int index, IField targetField) {
		m_TargetFields.setElementAt(targetField, index);
	}

	public void addTargetField(IField field) {
		m_TargetFields.addElement(field);
	}

	public boolean removeTargetField(IField field) {
		return m_TargetFields.removeElement(field);
	}

	public void removeTargetFieldAt(int index) {
		m_TargetFields.removeElementAt(index);
	}

	public void removeAllFieldLinks() {
		m_SourceFields.removeAllElements();
		m_TargetFields.removeAllElements();
	}


	/**
	 * Compares source and target names case-insensitively against any ITableLink, ignoring join
	 * type, lookup type and fields. A link from "Orders" to "Items" therefore equals one from
	 * "ORDERS" to "items". A null name on this link throws NullPointerException once it is
	 * reached.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;

		if (o instanceof ITableLink) {
			ITableLink link = (ITableLink)o;
			if (getSourceTableName().equalsIgnoreCase(link.getSourceTableName()) &&
				getTargetTableName().equalsIgnoreCase(link.getTargetTableName()))
				return true;
		}
		return false;
	}


	public Object clone() {
		CTableLink clonedObj = (CTableLink)super.clone();
		clonedObj.m_SourceTableName = m_SourceTableName;
		clonedObj.m_TargetTableName = m_TargetTableName;
		clonedObj.m_JoinType = m_JoinType;
		clonedObj.m_LookupType = m_LookupType;
		// Vector.clone gives a new list holding the same IField objects. Adding to or removing
		// from the copy leaves the original list alone, while the fields themselves stay shared.
		clonedObj.m_SourceFields = (Vector)m_SourceFields.clone();
		clonedObj.m_TargetFields = (Vector)m_TargetFields.clone();
		return clonedObj;
	}
}
