/*
 * Undoable command that sets the direction of a sort property on one viewpoint dimension. The
 * previous direction is read at construction. Execute and undo each set a direction under the
 * viewpoint's write lock, then let PropertyChange announce a "sort" change.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.ValueSort;

/**
 * Change sort direction.
 */
public class SortDirectionChange extends PropertyChange
{
	private int oldDirection;
	private int direction;

	public SortDirectionChange(Viewpoint viewpoint, StructureDimension dimension, ValueSort sort, int direction)
	{
		super(viewpoint, dimension, "sort", sort);
		this.direction = direction;
		// Read before any lock is taken, so build the command before another change alters the
		// sort.
		oldDirection = sort.getDirection();
	}

	public void execute()
	{
		try
		{
			viewpoint.lockWrite();
			((ValueSort)property).setDirection(direction);
			// The super call will do the notification
			super.execute();
		}
		finally
		{
			// Unlocking in finally releases the write lock even if setDirection or notification
			// throws.
			viewpoint.unlock();
		}
	}

	public void undo()
	{
		try
		{
			viewpoint.lockWrite();
			((ValueSort)property).setDirection(oldDirection);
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
