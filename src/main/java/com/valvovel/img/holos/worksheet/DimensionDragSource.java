package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.dragdrop.DragSource;
import com.valvovel.img.occa.model.StructureDimension;

/** Implemented by classes that support dragging dimension. */

public interface DimensionDragSource extends DragSource
{
	/** Returns dimension that is about to be dragged. */
	StructureDimension getDimension();
}
