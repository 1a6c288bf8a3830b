/*
 * Declares read and replace access to a field tree, the grouping fields and each group's aggregate
 * fields, all passed as Vectors keyed by group index. The nested tree model adds a per-node
 * data-field test, a long name and an icon.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.Icon;
import javax.swing.tree.TreeModel;

import java.util.Vector;

public interface ChartDataFieldModel {
	public FieldTreeModel getFieldTree();
	public void setFieldTree(FieldTreeModel tree);
	public Vector getGroupingFields();
	public void setGroupingFields(Vector groups);
	public Vector getAggregateFieldOnGroup(int groupIdx);
	public void setAggreagateFieldOnGroup(int groupIdx, Vector values);

	public interface FieldTreeModel extends TreeModel {
		public boolean isDataField(Object field);
		public String getLongFieldName(Object field);
		public Icon getIcon(Object field);
	}
}
