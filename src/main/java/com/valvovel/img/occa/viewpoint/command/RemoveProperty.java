/*
 * Undoable command that removes a property object from one viewpoint dimension. The property type
 * is kept only so undo can add the object back under the same type.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Remove a property from a dimension of a viewpoint.
 */
public class RemoveProperty implements Command
{
	private Viewpoint viewpoint;
	private StructureDimension dimension;
	private String type;
	private Object property;

	public RemoveProperty(Viewpoint viewpoint, StructureDimension dimension, String type, Object property)
	{
		this.viewpoint = viewpoint;
		this.dimension = dimension;
		this.type = type;
		this.property = property;
	}

	public void execute()
	{
		viewpoint.removeProperty(dimension, property);
	}

	public void undo()
	{
		// Re-adds the very object that was removed, under its original type.
		viewpoint.addProperty(dimension, type, property);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
