/*
 * Undoable command that exchanges the positions of two viewpoint dimensions. Undo calls
 * swapDimensionWith again with the two positions in reverse order.
 */
package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Swap the position of two dimensions.
 */
public class SwapDimension implements Command
{
	DimensionPosition dim1;
	DimensionPosition dim2;
	Viewpoint viewpoint;

	public SwapDimension(Viewpoint viewpoint, DimensionPosition dim1, DimensionPosition dim2)
	{
		this.viewpoint = viewpoint;
		this.dim1 = dim1;
		this.dim2 = dim2;
	}

	public void execute()
	{
		viewpoint.swapDimensionWith(dim1, dim2);
	}

	public void undo()
	{
		viewpoint.swapDimensionWith(dim2, dim1);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
