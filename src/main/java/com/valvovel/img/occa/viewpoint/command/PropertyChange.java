package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Base for changes to a viewpoint property; notifies the viewpoint of the
 * change on execute and undo.
 */
public abstract class PropertyChange implements Command
{
	protected Viewpoint viewpoint;
	protected StructureDimension dimension;
	protected String type;
	protected Object property;

	public PropertyChange(Viewpoint viewpoint, StructureDimension dimension, String type, Object property)
	{
		this.viewpoint = viewpoint;
		this.dimension = dimension;
		this.type = type;
		this.property = property;
	}

	/**
	 * Subclasses change the property first and then call these methods, so listeners are notified
	 * after the new value is in place.
	 */
	public void execute()
	{
		viewpoint.notifyPropertyChange(dimension, type);
	}

	public void undo()
	{
		viewpoint.notifyPropertyChange(dimension, type);
	}

	public boolean isUndoable()
	{
		// Both directions only notify. Undoing the actual change is left to subclasses.
		return true;
	}
}
