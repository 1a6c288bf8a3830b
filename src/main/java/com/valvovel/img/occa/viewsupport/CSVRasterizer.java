/*
 * Writes a tab-separated table of a worksheet's cells. It first writes one header line per side-1
 * dimension with that dimension's field labels, then one line per side-0 address with its labels
 * followed by the cell values. It works on a clone of the viewpoint whose field lists are narrowed
 * to the current selection and whose draw orders copy the original's, so SidePermuter walks the
 * same ordering the user sees. Cell coordinates are normalized through the original viewpoint.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.CopyOrdering;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.io.OutputStream;
import java.io.PrintStream;

/** Produces a flat file of the data in a worksheet. */
public class CSVRasterizer 
{
	private String separator = "\t";

	public void rasterize (Viewpoint vp, OutputStream out) {
		StructureDatafeed datafeed = vp.getStructure ().newDatafeed ();
		NaN[] naNs = datafeed.getValidNaNs ();
		Viewpoint clone = null;
		int iCol = 0;
		int iRow = 1;

		Tuple selection = Selection.of (vp).getSelectionTuple ();
		try {
			clone = new Viewpoint (vp, new CopyOrdering());
		} catch (Exception e) {}

		// Sync clone FLs with vp AND selection
		for (int d = 0; d < vp.countDimensions (); d++) {
			// For a dimension with a selection, the clone keeps only the selected fields that are
			// also in the viewpoint's field list. conflict holds every field not shown, so
			// removing it from the selection leaves the intersection. Dimensions without a
			// selection keep the copied list.
			StructureDimension sd = vp.getDimensionAt (d);
			RangeVector sel = selection.getRangeVector (sd.getDefinitionOrdinal ());
			if (sel.countItems () != 0) {
				FieldList sync = new FieldList (sel); // Selection
				FieldList conflict = new FieldList (sd); // Dimension
				conflict.remove (vp.getFieldList (sd));
				sync.remove (conflict);
				clone.setFieldList (sd, sync, false);
			}
		}

		// Registers itself on the clone
		new DrawOrderManager (clone);

		// The clone's new manager starts from defaults, so the expanded list and order type are
		// copied per dimension to make its permutation match the original.
		for (int d = 0; d < vp.countDimensions (); d++) {
			StructureDimension sd = vp.getDimensionAt (d);
			DrawOrderManager.getHierarchical (clone, sd).setExpandedList (DrawOrderManager.getHierarchical(vp, sd).getExpandedList ());
			DrawOrderManager.setType (clone, sd, DrawOrderManager.getType (vp, sd));
		}

		SidePermuter horVector = new SidePermuter (clone, iRow);
		SidePermuter verVector = new SidePermuter (clone, iCol);
		
		PrintStream stream = new PrintStream (out);
		
		// header bit
		
		PermuteIterator horIter = horVector.headingAddresses ();
		PermuteIterator verIter = verVector.headingAddresses ();

		int horIterCt = vp.getSide(iRow).size();
		int verIterCt = vp.getSide(iCol).size();

		for (int i = 0; i < horIterCt; ++i) {
			StructureDimension dim = (StructureDimension)vp.getSide(iRow).elementAt(i);
			PermuteIterator iter = new PermuteIterator(horIter);

			// These leading empty cells line the header labels up above the value columns, past
			// the label columns of the side-0 dimensions.
			for (int k = 0; k < verIterCt; ++k)
				stream.print(separator);

			while (iter.hasMoreForward()) {
				int[][] addr = iter.advance();
				String address = null;
				// The long name is preferred; the fallback is the internal field name with its
				// quotes removed.
				address = dim.getLongName(addr[0][i]);
				if (address == null)
					address = HolosStringUtils.removeQuotes(dim.getFieldName(addr[0][i]));

				stream.print(address + separator);
			}

			stream.println("");
		}

		// data section
		while (verIter.hasMoreForward()) {
			int[][] verAddresses = verIter.advance();

			for (int j = 0; j < verIterCt; ++j) {
				StructureDimension dim = (StructureDimension)vp.getSide(iCol).elementAt(j);
				String address = null;
				address = dim.getLongName(verAddresses[0][j]);
				if (address == null) {
					address = HolosStringUtils.removeQuotes(dim.getFieldName(verAddresses[0][j]));
				}
				stream.print(address + separator);
			}

			// A fresh iterator is built from horIter for each row, so every row walks the full
			// side-1 ordering.
			PermuteIterator iter = new PermuteIterator(horIter);
			while (iter.hasMoreForward()) {
				int[][] horAddresses = iter.advance();

				Coordinate coord;
				// Side-0 addresses come first in the combined coordinate because iCol is 0. The
				// result passes through the viewpoint's normalizeCoordinate before the datafeed
				// lookup.
				if (iCol == 0)
					coord = new Coordinate(new Coordinate(verAddresses[0]), new Coordinate(horAddresses[0]));
				else
					coord = new Coordinate(new Coordinate(horAddresses[0]), new Coordinate(verAddresses[0]));
				double value = datafeed.getCellValue(new Coordinate(vp.normalizeCoordinate(coord.toIntArray())));

				boolean isNaN = false;
				// A value equal to any of the datafeed's NaN markers is written as an empty cell,
				// which keeps the column count unchanged.
				for (int i = 0; i < naNs.length; ++i) {
					if (naNs[i].equals(value)) {
						isNaN = true;
					}
				}
				if (!isNaN)
					stream.print(value);
				stream.print(separator);
			}
			stream.println("");
		}

		try {
			clone.setBaseViewpoint (null, null); // Detach the clone from its base viewpoint
		} catch (Exception e) {}
		return;
	}
}
