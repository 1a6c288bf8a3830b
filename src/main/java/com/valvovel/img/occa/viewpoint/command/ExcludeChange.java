/*
 * Undoable command that rewrites the flags and value of an exclude property on one viewpoint
 * dimension. The old flags and value are read at construction, so build it before anything else
 * changes the exclude. Execute and undo each set the exclude under the viewpoint's write lock,
 * then let PropertyChange announce an "exclude" change.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.BasicExclude;

/**
 * Change an exclude.
 */
public class ExcludeChange extends PropertyChange
{
	private int oldFlags;
	private double oldValue;
	private int flags;
	private double value;

	public ExcludeChange(Viewpoint viewpoint, StructureDimension dimension, BasicExclude exclude, int flags, double value)
	{
		super(viewpoint, dimension, "exclude", exclude);
		this.flags = flags;
		this.value = value;
		// Captured here and not in execute, so every undo returns to the state seen at
		// construction.
		oldFlags = exclude.getExcludeFlags();
		oldValue = exclude.getExcludeValue();
	}

	public void execute()
	{
		try
		{
			viewpoint.lockWrite();
			((BasicExclude)property).setExclude(flags, value);
			// The super call will do the notification
			super.execute();
		}
		finally
		{
			// Unlocking in finally keeps a failing setExclude or notification from leaving the
			// viewpoint write-locked.
			viewpoint.unlock();
		}
	}

	public void undo()
	{
		try
		{
			viewpoint.lockWrite();
			((BasicExclude)property).setExclude(oldFlags, oldValue);
			// The super call will do the notification
			super.undo();
		}
		finally
		{
			viewpoint.unlock();
		}
	}

	public boolean isUndoable()
	{
		return true;
	}

}
