/*
 * Sorts the fields of a dimension by the data values in one tuple of the viewpoint. `calculate`
 * reads a value for each field from the datafeed and stores the array in the FilterContext, keyed
 * by this object. `compare` then orders two field indices by those stored values. `calculate` must
 * therefore run on the same context before any `compare` call.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.RelativeProperty;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class ValueSort extends RelativeProperty 
                       implements FieldSort 
{
    // 0 = ascending, 1 = descending
    int direction = 0;
    /**
     * `priority` is only stored and returned here; nothing in this class reads it for ordering.
     */
    int flags, priority = 0;
    double value;

    public ValueSort(Vector rangeVector, int[] rangeDims) 
    {
        super(rangeVector, rangeDims, null, null);
    }
    

    public ValueSort(Vector rangeVector, int[] rangeDims, int dir) 
    {
        this(rangeVector, rangeDims);
        direction = dir;
    }


    public void setDirection( int dir )
    {
        direction = dir;
    }

    public int getDirection() 
    {
        return direction;
    }

    public int getPriority()
    {
        return priority;
    }


    public void setPriority( int level )
    {
        priority = level;
    }

    /**
     * Walks the data for the sort tuple and the field range of the dimension in step. Each datum
     * goes to the slot given by the field the range iterator yields, so the array is indexed by
     * field ordinal, not by read order. Fields that receive no datum stay 0.0.
     */
    public void calculate(FilterContext context, 
                          StructureDimension dimension) 
    {
        Tuple tupleF = getTupleF( dimension, context.getViewpoint() );
        System.out.println( "sort tuple: " + tupleF );
        StructureDatafeed feed = context.getDatafeed();
        NaN[] nans = feed.getValidNaNs();
        DataIterator iterator = feed.newIterator();
        FieldIterator rangeIterator =
            tupleF.getRangeVector( dimension.getDefinitionOrdinal() ).newIterator();
        double[] values = new double[dimension.countFields()];
        feed.getData( true, tupleF, iterator );
        int f = 0;
        while ( iterator.isDataPending() ) {
            int field = rangeIterator.advance();
            values[field] = iterator.getNextDatum();
            for (int n=0; n<nans.length; n++) {
                if ( nans[n].equals( values[field] ) ) {
                    // Values that match any of the feed's valid NaN markers become negative
                    // infinity. They then sort first when ascending and last when descending.
                    values[field] = Double.NEGATIVE_INFINITY;
                    break;
                }
            }
            ++f;
        }
        // The array is stored under this property as key. Separate ValueSort instances on one
        // context therefore keep separate arrays.
        context.setExtra( this, values );
    }

    public int compare(FilterContext context, 
                       StructureDimension dimension, 
                       int field1, int field2) 
    {
        double[] values = (double[])context.getExtra( this );
        double diff = values[field1] - values[field2];
        // Example: values 2.5 and 4.0 give a diff of -1.5 and so -1. Two negative-infinity values
        // give a NaN diff, which fails both tests and yields 0.
        int cmp = diff > 0 ? 1 : (diff < 0 ? -1 : 0);
        if (direction == DESCENDING) cmp = -cmp;
        return cmp;
    }

    

    /**
     * Return description of ValueSort property
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();
        ResourceBundle bundle = 
            ResourceBundle.getBundle(
                "com.valvovel.img.occa.viewsupport."
                + "ViewSupportResources",
                Locale.getDefault() );

        if ( direction == DESCENDING )
            sb.append(bundle.getString("descending")); 
        else
            sb.append(bundle.getString("ascending"));
          
        sb.append(' ');
        sb.append(super.toString());
        return  sb.toString();
    }
}
