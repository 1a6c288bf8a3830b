/*
 * Builds and serves a fixed catalogue of chart types for a wizard page. Each major type has a
 * definition plus a list of subtype definitions, and each definition carries a word of feature
 * flags. Two static tables give each chart's resource name id, its subtype count and its flag
 * words. The first constructor call turns them into ChartTypeDefinition objects cached in a static
 * array of vectors that every instance shares. The getters index that cache, where element 0 of
 * each vector is the major type and elements 1 onward are its subtypes.
 */
package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;
import java.util.Vector;

public class DefaultChartTypeModel extends AbstractWizPageModel implements ChartTypeModel
{
    /**
     * The order here fixes the major type index used by the getters and by the rows of
     * chartCharacteristics; cSubtypes sets how many subtype definitions are built.
     */
    protected static internalChartDef[]          chartCollection =
    {
		new internalChartDef ("Bar",         6),
		new internalChartDef ("Line",        6),
		new internalChartDef ("Area",        4),
		new internalChartDef ("Pie",         4),
		new internalChartDef ("Doughnut",    3),
		new internalChartDef ("3DRiser",     4),
		new internalChartDef ("3DSurface",   3),
		new internalChartDef ("XYScatter",   3),
		new internalChartDef ("Radar",       2),
		new internalChartDef ("Bubble",      1),
		new internalChartDef ("Stock",       2),
    };
    
    // Feature flags per chart: index 0 for the major type, then one per subtype.
    protected static int[][] chartCharacteristics = new int[chartCollection.length][];
    /**
     * Holds one vector per major type, with the major definition at element 0 and subtypes at
     * 1..cSubtypes. It is static, so it is built once and shared by every instance.
     */
    protected static Vector[]                    sm_majorChartType; 
    /**
     * Row ich must have at least chartCollection[ich].cSubtypes+1 entries, because the constructor
     * reads indices 0 through cSubtypes; a shorter row throws ArrayIndexOutOfBoundsException
     * there.
     */
    static
    {
    	chartCharacteristics[0] = 
    		new int[] { // Bar
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.BAR | ChartTypeDefinition.ORIENTATION,
    			0,0,0,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    		};
    	chartCharacteristics[1] = 
    		new int[] { // Line
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.ORIENTATION,
    			0,0,0,
    			ChartTypeDefinition.HAS_MARKERS,
    			ChartTypeDefinition.HAS_MARKERS,
    			ChartTypeDefinition.HAS_MARKERS,
    		};
    	chartCharacteristics[2] = 
    		new int[] { // Area
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.ORIENTATION,
    			0,0,0,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    			ChartTypeDefinition.SIMPLE_THREE_D,
    		};
    	chartCharacteristics[3] = 
    		new int[] { // Pie
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.PIE,
    			0, 
    			ChartTypeDefinition.SIMPLE_THREE_D,
    			0,0,
    		};
    	chartCharacteristics[4] = 
    		new int[] { // Doughnut
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.PIE,
    			0,0,0,
    		};
    	chartCharacteristics[5] = 
    		new int[] { // 3DRiser
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.COMPLEX_THREE_D,
    			0,0,0,0,
    		};
    	chartCharacteristics[6] = 
    		new int[] { // 3DSurface
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS | ChartTypeDefinition.COMPLEX_THREE_D,
    			0,0,0,
    		};
    	chartCharacteristics[7] =
    		new int[] { // XYScatter
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS,
    			0,
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    			0, 
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    		};
    	chartCharacteristics[8] = 
    		new int[] { // Radar
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS,
    			0,0,
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    		};
    	chartCharacteristics[9] = 
    		new int[] { // Bubble
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS,
    			0,
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    		};
    	chartCharacteristics[10] = 
    		new int[] { // Stock
    			ChartTypeDefinition.HAS_DATA_POINT_LABELS | ChartTypeDefinition.HAS_MARKERS,
    			0,
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    			0,
    			ChartTypeDefinition.HAS_DUAL_AXIS, 
    			0,
    			ChartTypeDefinition.HAS_DUAL_AXIS,
    		};
    }
    
	

    public DefaultChartTypeModel(ResourceBundle bundles, ChartWizardModel sharedDataModel) 
    {
		super(bundles, "LABEL.PAGE.ChartType", sharedDataModel);
		// Only the first instance builds the cache, using its own bundles for the definitions;
		// later instances reuse those definitions whatever bundles they are given.
		if (sm_majorChartType==null)
		{
	    	sm_majorChartType  = new Vector[chartCollection.length];
	    	for (int ich=0; ich<chartCollection.length; ich++)    			
	    	{
	    		ChartTypeDefinition major = 
	    				new ChartTypeDefinition(
	    										bundles,
	    										chartCollection[ich].nameId, 
	    										0, 
	    										chartCharacteristics[ich][0]
	    										);
				// A capacity of cSubtypes+1 fits the major entry plus every subtype, e.g. 7 for
				// Bar.
				sm_majorChartType[ich] = new Vector(chartCollection[ich].cSubtypes+1);
				sm_majorChartType[ich].addElement(major);
	    		// Subtype numbers start at 1 because 0 was passed for the major type above; each
	    		// subtype also reads the flag word at the same index of its row.
	    		for (int isub=1; isub<=chartCollection[ich].cSubtypes; isub++)    			
	    		{
		    		ChartTypeDefinition sub = 
		    				new ChartTypeDefinition(
															bundles,
		    												chartCollection[ich].nameId, 
															isub,
															chartCharacteristics[ich][isub]
															);
		    		sm_majorChartType[ich].addElement(sub);
	    		}
	    	}		
		}
    }

    public void finalize()
    {
    }

    public int getMajorChartTypeCount()
    {
    	// Equals chartCollection.length, which is 11 here.
    	return sm_majorChartType.length;
    }
    
    /**
     * The index follows chartCollection order, so 3 gives Pie.
     */
    public ChartTypeDefinition getMajorChartType(int inMajorChartType) 
    {
    	ChartTypeDefinition def = (ChartTypeDefinition)sm_majorChartType[inMajorChartType].elementAt(0);
    	return def;
    }
    
    public int getMinorChartTypeCount(int inMajorChartType) 
    {
    	// Subtracts the major entry, so the result equals cSubtypes, e.g. 6 for Bar.
    	return sm_majorChartType[inMajorChartType].size()-1;
    }

    public ChartTypeDefinition getMinorChartType(int inMajorChartType,int inMinorChartType) 
    {
    	// Minor indices are 0-based but the vector holds the major type at 0, hence the +1:
    	// getMinorChartType(3,1) reads element 2, which is Pie subtype 2, built with the
    	// SIMPLE_THREE_D flag. Out-of-range indices throw from the array or Vector access.
    	ChartTypeDefinition def = 
    			(ChartTypeDefinition)sm_majorChartType[inMajorChartType].elementAt((inMinorChartType+1));
    	return def;
    }

    private static class internalChartDef
    {
    	public String nameId;
    	public int    cSubtypes;
    	
    	public internalChartDef(String nameId, int cSubtypes)
    	{
    		this.nameId = nameId;    		
    		this.cSubtypes = cSubtypes;    		
    	}
    }
}
