/*
 * Decides whether a data value is excluded, either by one comparison against a stored threshold or
 * by matching the datafeed's invalid or uninitialized markers. The flags word packs a comparison
 * code in its low four bits and the two marker bits above it. calculate must run first for a given
 * filter context: it fetches the dimension's values into an array stored in that context, finds
 * the markers and picks the tolerance set. isExcluded then reads the array back by field ordinal
 * and tests the value against the flags.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.RelativeProperty;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/** Shared exclude for cartesian fields.
    Currently only supports a single exclude condition on the aggregate.
*/
public class BasicExclude extends RelativeProperty implements FieldExclude
{
	/**
	 * Tolerances for fuzzyEquals: the first of each pair scales with the threshold's magnitude and
	 * the second is an absolute floor. The DOUBLE pair is used for double-precision structures and
	 * the SINGLE pair otherwise.
	 */
	private static final double EXCLUDE_TOLERANCE_DOUBLE1 = 1.0000000000000002e-06;
	private static final double EXCLUDE_TOLERANCE_DOUBLE2= 1.00E-8;
	private static final double EXCLUDE_TOLERANCE_SINGLE1 = 1.00E-4;
	private static final double EXCLUDE_TOLERANCE_SINGLE2 = 1.0000000000000002e-06;
	
    /**
     * These two bits, 16 and 32, sit clear of the comparison codes 1 to 6, so one flags word can
     * hold both kinds; for example LESS_THAN | INVALID is 34.
     */
    public static final int UNINITIALIZED = 1 << 4;
    public static final int INVALID = 1 << 5;
    public static final int EQUALS = 1;
    public static final int LESS_THAN = 2;
    public static final int MORE_THAN = 3;
    public static final int LESS_THAN_OR_EQUALS = 4;
    public static final int MORE_THAN_OR_EQUALS = 5;
    public static final int NOT_EQUAL = 6;
	/**
	 * This mask equals 15, so flags & CELL_VALUE_MASK recovers the comparison code; for 34 it
	 * yields 2 (LESS_THAN), and 0 means no comparison.
	 */
	public static final int CELL_VALUE_MASK = UNINITIALIZED - 1;
	
	int flags;
	double value;
	/**
	 * These markers are filled by initNaNs; while they are null, no value is treated as a marker.
	 */
	NaN invalid;
	NaN uninit;
	boolean isDouble;

    public BasicExclude (Vector dims, int[] navAids) {
    	super (dims, navAids, null, null);
    }

    public BasicExclude (Vector dims, int[] navAids, int flags, double value) {
        this(dims, navAids);
		this.flags = flags;
		this.value = value;
    }
	
	public void setExclude(int flags, double value) {
		this.flags = flags;
		this.value = value;
	}
	
	/** Fetch the data values for the given dimension and store them in the filter context. */
	public void calculate (FilterContext context, StructureDimension dimension) {
		// The range vector yields the field ordinal of each datum in the order the datafeed
		// delivers them, so excluded is indexed by field ordinal rather than by arrival order.
		Tuple sv = getTupleF (dimension, context.getViewpoint ());
		StructureDatafeed data = context.getDatafeed ();
		DataIterator source = data.newIterator ();
		FieldIterator index = sv.getRangeVector (dimension.getDefinitionOrdinal ()).newIterator();
		initNaNs (data);
		isDouble = context.getViewpoint ().getStructure ().getStrClass() == Structure.NUMERIC_DOUBLE;
		//set up an array of data points to store the exclude:
		double[] excluded = new double[dimension.countFields()];
		data.getData(true,sv,source);
		int num = 0;
        while (source.isDataPending()) {
			excluded[index.advance()] = source.getNextDatum();

            // Progress is reported on the first datum and then on every hundredth. num has already
            // been incremented, so the first report is 1*100/length, for example 1 percent for 100
            // fields.
            if (num++ % 100 == 0) {
                // Rough progress estimate.
                int percent = (num * 100 / excluded.length);
                TaskThread.reportProgress("Fetching exclude data", percent);
            }
        }
		// The array is keyed by this exclude, so several excludes can share one context;
		// isExcluded(context, ...) reads it back, which requires calculate to have run for that
		// context.
		context.setExtra (this, excluded);
        TaskThread.reportProgress("Ready", 0);
	}
	
    public int getExcludeFlags() {
        return flags;
    }

    public double getExcludeValue() {
        return value;
    }

	public boolean isExcluded (FilterContext context, StructureDimension dimension, int field) 
	{
		double[] excluded = (double[])context.getExtra(this);
		return isExcluded(excluded[field]);
	}
	
	public boolean isExcluded(double value) 
	{
		boolean result = false;
		// The comparison applies only to values that are not markers, so a marker is never
		// excluded just by being, say, below the threshold. Markers are handled by the flag checks
		// below.
		if ((this.flags & CELL_VALUE_MASK) > 0) {
			if ((invalid == null || !invalid.equals(value)) && (uninit == null || !uninit.equals(value))) {
				switch (this.flags & CELL_VALUE_MASK) {
					case EQUALS:
						result = fuzzyEquals(this.value, value);;
						break;
					case LESS_THAN:
						result = value < this.value;
						break;
					case MORE_THAN:
						result = value > this.value;
						break;
					// The inclusive cases add fuzzyEquals to the strict test. With a
					// single-precision threshold of 100, a value of 100.005 counts as equal,
					// because the allowed difference is 1e-4*100 + 1e-6 = 0.010001.
					case LESS_THAN_OR_EQUALS:
						result = value < this.value || fuzzyEquals(this.value, value);
						break;
					case MORE_THAN_OR_EQUALS:
						result = value > this.value || fuzzyEquals(this.value, value);
						break;
					case NOT_EQUAL:
						result = ! fuzzyEquals(this.value, value);
						break;
				}
			}
				
		}
		// The marker tests run only if nothing has matched yet, so any one satisfied condition
		// excludes the value.
		if (!result && (this.flags & INVALID) > 0 && invalid != null)
			result = invalid.equals(value);
		if (!result && (this.flags & UNINITIALIZED) > 0 && uninit != null)
			result = uninit.equals(value);
			
			return result;
	}
	
	public boolean noExcludesSet() {
		if (this.flags != 0)
			return false;
			
		return true;
	}

	/** Return a string description for debug purposes. */
	public String toString () {
		StringBuffer result = new StringBuffer ();
		boolean showOrSeparator = false;
		// The joining word and the marker labels come from the bundle for the default locale,
		// while the comparison symbols are fixed.
		ResourceBundle bundle = ResourceBundle.getBundle("com.valvovel.img.occa.viewsupport.ViewSupportResources", Locale.getDefault());
		String orSeparator = " " + bundle.getString("or") + " ";

		// For flags LESS_THAN | UNINITIALIZED and value 5, this builds "< 5.0", then the bundle's
		// "or" text, the uninitialized label, a space and the base property's description.
		if ((this.flags & CELL_VALUE_MASK) > 0) {
			switch (this.flags & CELL_VALUE_MASK) {
				case EQUALS:
					result.append("= ");
					break;
				case LESS_THAN:
					result.append("< ");
					break;
				case MORE_THAN:
					result.append("> ");
					break;
				case LESS_THAN_OR_EQUALS:
					result.append("\u2264 ");
					break;
				case MORE_THAN_OR_EQUALS:
					result.append("\u2265 ");
					break;
				case NOT_EQUAL:
					result.append("<> ");
					break;
			}
			result.append(value);
			showOrSeparator = true;
				
		}
		if ((this.flags & INVALID) > 0) {
			if (showOrSeparator) {
				result.append(orSeparator);
			}
			result.append(bundle.getString("invalid"));
			showOrSeparator = true;
		}
		if ((this.flags & UNINITIALIZED) > 0) {
			if (showOrSeparator) {
				result.append(orSeparator);
			}
			result.append(bundle.getString("uninitialized"));
		}
		result.append(" ");

		// At the end; add the base property's description
		result.append(super.toString ());

		return result.toString ();
	}
    
	/**
	 * Here a is the threshold and b the data value. The allowed difference grows with the
	 * threshold's magnitude, and a fixed floor keeps some tolerance near zero.
	 */
	private boolean fuzzyEquals(double a, double b) {
		double diff = Math.abs(a - b);
		double compareValue = Math.abs(a);
		boolean result = diff <= ( (isDouble)? EXCLUDE_TOLERANCE_DOUBLE1*compareValue+ EXCLUDE_TOLERANCE_DOUBLE2 : EXCLUDE_TOLERANCE_SINGLE1*compareValue + EXCLUDE_TOLERANCE_SINGLE2);
		return result;
	}
	
	/**
	 * The datafeed lookup is skipped once an invalid marker is known; if several NaNs share a
	 * type, the last one wins.
	 */
	private void initNaNs(StructureDatafeed data) {
		if (invalid == null) {
			NaN[] naNs = data.getValidNaNs();
			for (int i = 0; i < naNs.length; i++) {
				switch (naNs[i].type) {
						case NaN.INVALID : // invalid
							invalid = naNs[i];
							break;
						case NaN.UNINIT : // uninitialized
							uninit = naNs[i];
							break;
						default :
							break;
				}
			}
		}
	}
}
