/*
 * A value tied to one coordinate: a list of dimensions, one field number (dfn) for each, and an
 * id. It checks whether its dimensions make up one whole side of a viewpoint that has another
 * single-dimension side. It also checks whether its field on each dimension is in the current draw
 * order. It builds Tuples over all the viewpoint's dimensions, using getDFN for each one. When
 * getDFN throws because the dimension is not held here, they fall back to the viewpoint's current
 * section field.
 */
package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewsupport.DrawOrderManager;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Support for dimension-relative properties.
 * Such properties hold, besides the property value itself, the dimensions
 * and field coordinates they apply to.
 */
public class RelativeProperty {

    /**
     * Returned by the side lookups when the property does not fit the viewpoint.
     */
    public static final int NO_SIDE = -1;
    
    private StructureDimension dimensions[];
    private int dfns[];
    private Object value;
    private String id;
    
    public RelativeProperty(Vector dims, int dfns[], Object value, String id) {
        // dimensions[i] pairs with dfns[i]; the Vector order is kept and the dfns array is stored
        // as given, not copied.
        dimensions = new StructureDimension[dims.size()];
        dims.copyInto(dimensions);
        this.dfns = dfns;
        this.value = value;
        this.id = id;
    }
    
    public int[] getCoordinate() {
        // Returns the stored array itself, so writes to it change this property.
        return dfns;
    }
    
    public int getAttachedSide(Viewpoint viewpoint) {
        if (getApplicableSide(viewpoint) == NO_SIDE) {
            return NO_SIDE;
        }
        // Reached only when applicable, so every dimension is on this side.
        return viewpoint.getPosition(dimensions[0]).side;
    }
    
    public int getApplicableSide(Viewpoint viewpoint) {
        // verify that all dims make up exactly one side and that
        // another side holds a single dimension
        DimensionPosition p = viewpoint.getPosition(dimensions[0]);
        // The first dimension's side must hold exactly as many dimensions as this property; the
        // loop below then checks that the others are on that same side.
        if (viewpoint.getSide(p.side).size() != dimensions.length) {
            return NO_SIDE;
        }
        for (int i = 1; i < dimensions.length; ++i) {
            if (viewpoint.getPosition(dimensions[i]).side != p.side) {
                return NO_SIDE;
            }
        }
        // Picks the lowest-numbered other side holding exactly one dimension. With [A,B] on side 0
        // and [C] on side 1 the result is 1. If side 1 held [C,D] and no other side had one
        // dimension, the result is NO_SIDE.
        for (int i = 0; i < viewpoint.countSides(); ++i) {
            if (i != p.side && viewpoint.getSide(i).size() == 1) {
                return i;
            }
        }
        return NO_SIDE;
    }
    
    public String getID() {
        return id;
    }
    
    public Object getValue() {
        return value;
    }
    
    
    /**  Convert from property to a matrix definition object. **/
    public Tuple getTuple(StructureDimension ofDimension, Viewpoint viewpoint) {
        // One range vector per viewpoint dimension, indexed by the position d in which
        // dimensions() returns them.
        Tuple matrix = new Tuple(viewpoint.countDimensions());
        int d = 0;
        
        for (Enumeration dims = viewpoint.dimensions(); dims.hasMoreElements(); ) {
            StructureDimension dimension = (StructureDimension)dims.nextElement();
            if (dimension == ofDimension) {
                // The chosen dimension gets its whole field range; with 5 fields that is 0 to 4.
                matrix.getRangeVector(d).add(0, dimension.countFields() - 1, 
                    false);
            } else {
                try {
                    matrix.getRangeVector(d).add(getDFN(dimension), false);
                } catch (NoSuchElementException e) {
                    matrix.getRangeVector(d).add(
                        viewpoint.getSectionIterator(dimension).current(),
                        false);
                }
            }
            ++d;
        }
        return matrix;
    }
    
    /* Same as method above, but uses the viewpoint's field list for the given dimension */
    public Tuple getTupleF(StructureDimension ofDimension, Viewpoint viewpoint) {
        Tuple matrix = new Tuple(viewpoint.countDimensions());
        int d = 0;
        
        for (Enumeration dims = viewpoint.dimensions(); dims.hasMoreElements(); ) {
            StructureDimension dimension = (StructureDimension)dims.nextElement();
            if (dimension == ofDimension) {
                // Here the chosen dimension gets the viewpoint's field list rather than the full
                // range.
                matrix.getRangeVector(d).add(viewpoint.getFieldList(ofDimension));
            } else {
                try {
                    matrix.getRangeVector(d).add(getDFN(dimension), false);
                } catch (NoSuchElementException e) {
                    matrix.getRangeVector(d).add(
                        viewpoint.getSectionIterator(dimension).current(),
                        false);
                }
            }
            ++d;
        }
        return matrix;
    }
    
    
    /*  Convert from property and passed DFN to a matrix definition object.
        Same as above, but with a single field of the given dimension */
    public Tuple getTuple(StructureDimension ofDimension, int passedDfn, Viewpoint viewpoint) {
        Tuple matrix = new Tuple(viewpoint.countDimensions());
        int d = 0;
        
        for (Enumeration dims = viewpoint.dimensions(); dims.hasMoreElements(); ) {
            StructureDimension dimension = (StructureDimension)dims.nextElement();
            if (dimension == ofDimension) {
                //set dimension to passed DFN
                matrix.getRangeVector(d).add(passedDfn, false);
            } else {
                try {
                    matrix.getRangeVector(d).add(getDFN(dimension), false);
                } catch (NoSuchElementException e) {
                    matrix.getRangeVector(d).add(
                        viewpoint.getSectionIterator(dimension).current(),
                        false);
                }
            }
            ++d;
        }
        return matrix;
    }
    
    public boolean isHidden(Viewpoint viewpoint) {
        boolean isVisible = true;
        for (int d = 0; d < dimensions.length; ++d) {
            // Walks the dimension's current draw order from the start until advance returns -1,
            // looking for the stored field.
            FieldIterator fit = 
                DrawOrderManager.getCurrent(viewpoint, dimensions[d]).newIterator(0);
            boolean fVisible = false;
            int nextField;
            while ((nextField = fit.advance()) != -1) {
                if (dfns[d] == nextField) {
                    fVisible = true;
                    break;
                }
            }
            // One dimension whose field is absent makes the whole property hidden. For example,
            // stored fields (2, 7) with 7 not in the second dimension's draw order give true.
            if (!fVisible) {
                isVisible = false;
                break;
            }
        }
        if (isVisible) {
            return false;
        }
        return true;
    }
    
    public String toString() {
        StringBuffer desc = new StringBuffer();
        desc.append("[ ");
        for (int d = 0; d < dimensions.length; ++d) {
            if (d != 0) {
                desc.append(", ");
            }
            desc.append(dimensions[d].getName());
            desc.append(": ");
            // The long name is preferred; the plain field name is used when it is null.
            String s = dimensions[d].getLongName(dfns[d]);
            if (s == null) {
                s = dimensions[d].getFieldName(dfns[d]);
            }
            desc.append(s);
        }
        desc.append(" ]");
        return desc.toString();
    }
    
    public int getDFN(StructureDimension dim) {
        for (int d = 0; d < dimensions.length; ++d) {
            if (dimensions[d] == dim) {
                return dfns[d];
            }
        }
        // Thrown when dim is not one of this property's dimensions; the Tuple builders above catch
        // it.
        throw new NoSuchElementException();
    }

}
