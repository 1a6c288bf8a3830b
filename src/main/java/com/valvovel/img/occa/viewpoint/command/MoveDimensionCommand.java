/*
 * Command that moves a dimension between two viewpoint positions. Undo calls the same move with
 * the arguments exchanged, exactly as MoveDimension does.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Declared without public, so only classes in this package can create it.
 */
class MoveDimensionCommand implements Command
{
	DimensionPosition from;
	DimensionPosition to;
	Viewpoint viewpoint;

	public MoveDimensionCommand(Viewpoint viewpoint, DimensionPosition from, DimensionPosition to)
	{
		this.viewpoint = viewpoint;
		this.from = from;
		this.to = to;
	}

	public void execute()
	{
		viewpoint.moveDimensionTo(from, to);
	}

	public void undo()
	{
		viewpoint.moveDimensionTo(to, from);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
