package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.Viewpoint;

/**
 * Maintains the range vectors selected on a data grid, one per dimension.
 */
public class Selection {

public static final String SELECTION = "SELECTION";
public static final String HEADING = "HEADING";
public static final String CELLGRID = "CELLGRID";

private Tuple definition;
private int lastDimensionOrdinal;

/**
 * Source defaults to HEADING until set.
 */
private String selectionSource = HEADING;

/** Accesses the selection from a viewpoint */
public static Selection getSelection(Viewpoint viewpoint) {
	return (Selection)viewpoint.getProperty(null, SELECTION);
}

/** A convenience method for getSelection. */
public static Selection of(Viewpoint viewpoint) {
	return getSelection(viewpoint);
}

public Selection(Viewpoint viewpoint) {
	// Get the number of dimensions from the viewpoint
	// in order to size the definition vector.
	int dimensionality = viewpoint.countDimensions();
	definition = new Tuple(dimensionality);
	// Registers itself as the viewpoint's selection, replacing any earlier one.
	viewpoint.setProperty(null, SELECTION, this);
}

/** Get the values that describe the axis-by-axis ranges of the selection. */
public Tuple getSelectionTuple() {
	return definition;
}

/** Set a selection range by its tuple notation.
 * HEADING is assumed as the selection type. */
public void setSelectionTuple(Tuple set) {
	setSelectionTuple(set, HEADING);
}

/** Set a selection range by its tuple notation. */
public void setSelectionTuple(Tuple set, String source) {
	this.definition = set;
	selectionSource = source;
}

/** Get selection source. Default is HEADING. */
public String getSelectionSource() {
	return selectionSource;
}

/** Set the current selection type. Default is HEADING. */
public void setSelectionSource(String type) {
	selectionSource = type;
}

/** Convenience method to check whether selection type
 * is equal to something expected, to avoid listeners
 * from reacting in the wrong circumstances. */
public boolean sourceIs(String expected) {
	// expected must not be null; selectionSource may be.
	return expected.equals(selectionSource);
}

/** Convenience getter for last dimension ordinal of this selection. */
public int getKeyDimensionOrdinal() {
	return lastDimensionOrdinal;
}

/** Convenience setter for last dimension ordinal of this selection. */
public void setKeyDimensionOrdinal(int ordinal) {
	lastDimensionOrdinal = ordinal;
}

/** Check for no selected dimensions */
public boolean isEmpty() {
	for (int i=0; i<definition.countDimensions(); i++) {
		if (definition.getRangeVector(i).countItems() != 0) return false;
	}
	return true;
}

/** Check whether a selected cell is within the selection, given dimensions */
public boolean isSelected(Coordinate dims, String source) {
	int nRelevantSelectedDims = 0;
	// For matching source, check for all dims contained; for mismatch, result is false.
	if (source.equals(selectionSource)) {
		// For CELLGRID, the cell must lie in every dimension that has a selection, and at least
		// one must have one.
		if (selectionSource.equals(CELLGRID)) {
			for (int i=0; i<definition.countDimensions(); i++) {
				RangeVector selectedVector = definition.getRangeVector(i);
				int nDefinedValues = selectedVector.countItems();
				if (nDefinedValues != 0) {
					nRelevantSelectedDims++;
					if (!(selectedVector.contains(dims.getValue(i)))) return false;
				}
			}
			return nRelevantSelectedDims > 0;
		} else if (selectionSource.equals(HEADING)) {
			// False, unless we find one dim that is contained in selection.
			for (int i=0; i<definition.countDimensions(); i++) {
				RangeVector selectedVector = definition.getRangeVector(i);
				int nDefinedValues = selectedVector.countItems();
				if (nDefinedValues != 0) {
					nRelevantSelectedDims++;
					if (selectedVector.contains(dims.getValue(i))) return true;
				}
			}
			return false;
		}
	}
	// A source mismatch or any other source type always gives false.
	return false;
}


/** Some of the dimensions in the tuple may be in the default (empty) vector
state.  This method figures out the effective value tuple that corresponds to
what the user will be seeing.  It is suitable for determining what value
set to use to retrieve summary information for the current defaulted state
of the selection.
 */
public Tuple resolveSelection(Viewpoint viewpoint) {
    int topology = definition.countDimensions();
    // Works on a copy, so the stored selection keeps its empty vectors.
    Tuple effective = new Tuple(definition);
    for (int ordinal = 0; ordinal < topology; ordinal++) {
        StructureDimension dimension = viewpoint.getDimensionAt(ordinal);
        int dimOrdinal = dimension.getDefinitionOrdinal();
        int size = definition.getRangeVector(dimOrdinal).countItems();
        if (size == 0) {
            RangeVector safe = new RangeVector();
            // Side dimensions with no selection default to all their fields; other dimensions
            // default to their current section field.
            if (ordinal < viewpoint.countSideDimensions()) {
            	safe.add(0,dimension.countFields()-1,false);
            } else {
                int value = viewpoint.getSectionIterator(dimension).current();
                safe.add(value,false);
            }
            effective.setRangeVector(dimOrdinal,safe);
        }
    }
    return effective;
}

};
