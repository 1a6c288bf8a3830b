/*
 * Undoable command that moves a viewpoint dimension from one position to another. Undo makes the
 * same move call with the two positions reversed.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Move a dimension from one position to another.
 */
public class MoveDimension implements Command
{
	DimensionPosition from;
	DimensionPosition to;
	Viewpoint viewpoint;

	public MoveDimension(Viewpoint viewpoint, DimensionPosition from, DimensionPosition to)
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
		// Undo relies on moveDimensionTo(to, from) reversing moveDimensionTo(from, to).
		viewpoint.moveDimensionTo(to, from);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
