/*
 * Undoable command that replaces the field list of one viewpoint dimension and can put back the
 * list that was in place when it was built.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Change field list.
 */
public class FieldListChange implements Command
{
	private Viewpoint viewpoint;
	private FieldList fieldList;
	private StructureDimension dimension;
	private FieldList oldFieldList;

	public FieldListChange(Viewpoint viewpoint, StructureDimension dimension, FieldList fieldList)
	{
		this.viewpoint = viewpoint;
		this.dimension = dimension;
		this.fieldList = fieldList;
		// Snapshot taken at construction. If another change to this dimension's field list runs
		// before execute, undo restores this snapshot, not the list just before execute.
		oldFieldList = viewpoint.getFieldList(dimension);
	}

	public void execute()
	{
		viewpoint.setFieldList(dimension, fieldList, true);
	}

	public void undo()
	{
		viewpoint.setFieldList(dimension, oldFieldList, true);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
