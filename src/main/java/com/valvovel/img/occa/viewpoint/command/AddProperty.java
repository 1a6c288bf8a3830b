/*
 * Wraps adding a typed property object to one dimension of a viewpoint as an undoable command.
 * Undo removes that same stored object, so the instance kept here must be the one that execute
 * added.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Add a property to a dimension of a viewpoint.
 */
public class AddProperty implements Command
{
	private Viewpoint viewpoint;
	private StructureDimension dimension;
	private String type;
	private Object property;

	public AddProperty(Viewpoint viewpoint, StructureDimension dimension, String type, Object property)
	{
		this.viewpoint = viewpoint;
		this.dimension = dimension;
		this.type = type;
		this.property = property;
	}

	public void execute()
	{
		viewpoint.addProperty(dimension, type, property);
	}

	public void undo()
	{
		// Removal is keyed only by dimension and object; the type is needed only when adding.
		viewpoint.removeProperty(dimension, property);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
