package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.util.Enumeration;
import java.util.Vector;

/**
 * DrillThru contains information required to describe the current 
 * selection in a Viewpoint. You must have a valid Selection created for this Viewpoint
 * before you create a DrillThru for the Viewpoint.  <br><p>
 *
 * A DrillThru contains a Description immutable object for each dimension in the Viewpoint
 * describing the selection on that dimension.  </p>
 * @see Selection
 */

public class DrillThru {
    Viewpoint viewpoint;
    
    public DrillThru(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }

    /**
     * return a Description for each dimension in the class Viewpoint, in the same 
     * order as each dimension appears in the Viewpoint
     */
    public Description[] getDescription() {
        Description[] descriptions = new Description[viewpoint.countDimensions()];
        for (int i = 0; i < descriptions.length; i++) {
            StructureDimension dimension = viewpoint.getDimensionAt(i);
            descriptions[i] = new Description(viewpoint, dimension);
        }
        return descriptions;
    }

    /** 
     * Signals that the class Viewpoint doesn't have a valid Selection.
     */
    public static class InvalidSelectionException extends Exception {
    }

    /**
     * An object representing the current selection in a particular Dimension
     */

    public static class Description {
        String dimensionName;
        int dimensionOrdinal;
        Vector fieldNames;
        Vector longNames;
        int dfn;
        
        /**
	 * create a new Description for a particular Dimension based on this 
	 * Viewpoint. Also requires that the Viewpoint has a valid Selection.
	 */
        public Description(Viewpoint viewpoint, StructureDimension dimension)
            {
	    dimensionName = dimension.getName();
	    dimensionOrdinal = dimension.getDefinitionOrdinal();
	    Selection s = Selection.of(viewpoint);
	    // Takes the first DFN in the selection's range vector for this dimension; advance() yields
	    // -1 when that range is empty.
	    dfn = s.getSelectionTuple().
		getRangeVector(dimensionOrdinal).newIterator().advance();
	    if (dfn == -1) 
		// nothing selected on this dimension: use the current section
		dfn = viewpoint.getSectionIterator(dimension).current();
	    fieldNames = new Vector();
	    longNames = new Vector();
	    DimensionIterator di = dimension.newIterator();
	    // The iterator has to sit on dfn before parent() can walk upward from it.
	    di.moveToDepthFirst(dfn);
	    // walk up to the root, collecting names from the top down
	    int node = dfn;
	    // Inserting at index 0 leaves the root's name first and the selected node's name last, so
	    // a node three levels down gives four entries.
	    do {
		fieldNames.insertElementAt(dimension.getFieldName(node),0);
		longNames.insertElementAt(dimension.getLongName(node),0);
	    } while ((node = di.parent()) != -1) ;
	}
    
	public int getDepth() {
	    // The root counts as depth 0, since the vectors always hold at least the selected node.
	    return fieldNames.size() - 1;
	}

	public int getDFN() {
	    return dfn;
	}

	public String getDimensionName() {
	    return dimensionName ;
	}

	public int getDimensionOrdinal() {
	    return dimensionOrdinal;
	}

	public String getFieldName() {
	    // The last element is the selected node itself, not its root.
	    return (String)fieldNames.elementAt(fieldNames.size()-1);
	}

	public Vector getFieldNames() {
	    return fieldNames;
	}

	public Vector getLongNames() {
	    return longNames;
	}
	
	/**
	 * Every long name is followed by "/", so the text ends with a trailing slash, as in
	 * "Time:1997/Q1/".
	 */
	public String toString() {
	    StringBuffer buffer = new StringBuffer();
	    buffer.append(dimensionName);
	    buffer.append(":");
	    Enumeration e = longNames.elements();
	    while (e.hasMoreElements()) {
		buffer.append((String)e.nextElement());
		buffer.append("/");
	    }
	    return buffer.toString();
	}
    }
}
