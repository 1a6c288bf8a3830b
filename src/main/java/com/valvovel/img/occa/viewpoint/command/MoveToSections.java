package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;

public class MoveToSections implements Command
{
	DimensionPosition from;
	StructureDimension before;
	Viewpoint viewpoint;

	public MoveToSections(Viewpoint viewpoint, DimensionPosition dp)
	{
		this.viewpoint = viewpoint;
		this.from = dp;
	}

	public void execute()
	{
		// Determine the dimension we'll be inserting the dimension before
		// Record this in an instance variable
		before = viewpoint.getDimensionAt(from, -1);

		// Now do the work
		viewpoint.moveDimensionToSections(from);
	}

	public void undo()
	{
		// The position of the recorded neighbour is looked up at undo time, because removing the
		// dimension may have shifted it.
		if (before != null)
		{
			// Move it back before that dimension
			viewpoint.moveFirstSectionTo(viewpoint.getPosition(before), true);
		}
		else
		{
			// Move it back to the position
			viewpoint.moveFirstSectionTo(from);
		}
	}

	public boolean isUndoable()
	{
		return true;
	}
}
