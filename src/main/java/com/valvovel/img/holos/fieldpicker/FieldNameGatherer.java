package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;
import com.valvovel.img.occa.model.StructureDimension;

/**
* Gathers field names.
*/
public class FieldNameGatherer {
    //fields
    StructureDimension dimension;
    String[] fieldNames;
    boolean longNameWanted;

    //constructors
    public FieldNameGatherer(StructureDimension holosDimension, boolean longNamesWanted) {
        this.dimension = holosDimension;
        this.longNameWanted = longNamesWanted;
    } //of explicit parameter constructor

    //methods

    public void setLongNamesWanted(boolean wantLongNames) {
        longNameWanted = wantLongNames;
    }

    public String[] getAllFieldNames() {
        return fieldNames;
    }

    /**
     * Fills fieldNames by blocks from the query until every index from 0 to countFields()-1 is
     * covered. In long-name mode, null long names are then filled with short names.
     */
    public String[] gatherFieldNames() {
        int index = 0;
        BlockQuery query = null;				

        Object[] data = null;
        fieldNames = new String[dimension.countFields()];
        int first = 0;
        int last = dimension.countFields() - 1;
        int[] blockRange = new int[]{first, last};
        //We are getting all the field names in this case. Call the appropriate method
        //and return the result (everything).
        if (longNameWanted) {
            query = dimension.getLongNames(blockRange);
            //remember the fields that have no long name
            RangeVector rangeVector = new RangeVector();
            for (index = 0; index <= last; ) {
                data = query.next();
                for (int i = 0; i < data.length; i++) {
                    // Assumes the query blocks arrive in order, so block offset plus position
                    // gives the field index.
                    fieldNames[i+index] = (String)data[i];
                    if (data[i] == null) {
                        // add this index to rangevector.
                        rangeVector.add(index + i, true);
                    }
                }
                index += data.length;
            }

            int nullFields = rangeVector.countItems();
            if (nullFields > 0) {
                // then retrieve the shortnames, using rangevector as the index array;
                int[] nil = rangeVector.toIntArray();
                FieldIterator iterator = new RangeVectorIterator(nil);
                query = dimension.getFieldNames(nil);
                for (int counter = 0; counter < nullFields; ) {
                    data = query.next();
                    for (int i = 0; i < data.length; i++) {
                        // The iterator maps the n-th returned short name back to its field index.
                        int j = iterator.advance();
                        fieldNames[j] = (String)data[i];
                    }
                    counter += data.length;
                }
            }
        }
        else {
            query = dimension.getFieldNames(blockRange);			
            for (index = 0; index <= last; ) {
                data = query.next();
                for (int i = 0; i < data.length; i++) {
                    fieldNames[i+index] = (String)data[i];
                }
                index += data.length;
            } //end of for
        } //end of if-else

        return fieldNames;
    } //end of gatherFieldNames

    public String getFieldName(int index) {
        return longNameWanted ? getLongName(index) : getShortName(index);
    }

    /**
     * Returns the short name when the long name is null or empty.
     */
    String getLongName(int index) {
        String longName = dimension.getLongName(index);
        //fall back to the short name when there is no long name
        if (longName == null || longName.equals(""))
            return getShortName(index);
        return longName;
    }
    String getShortName(int index) {
        return dimension.getFieldName(index);
    }
} 
//of class FieldNameGatherer
