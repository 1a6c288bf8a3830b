/*
 * Maps integer chart-object ids to a short name and a readable description, each kept as a pair of
 * public string constants. objectName and objectDescription are independent switch lookups over
 * the same ids and share no state. Any id a switch does not list gets a fixed fallback text, never
 * null. objectName lists more ids than objectDescription, so some ids have a name but only the
 * fallback description.
 */
package tdg.draw;

/**
 * Holds only static constants and static lookups, so each result depends on the id argument alone.
 */
public final class ObjectString
{
    /**
     * Each object kind pairs a _NAME constant with a _DESC sentence, and the lookups return these
     * exact instances; most _NAME values repeat their own constant's prefix.
     */
    public static final String    kChartBackground_NAME = "kChartBackground";
    public static final String    kChartBackground_DESC = "The chart background. Can be colored or filled with gradients or textures.";
    
    public static final String              kFrame_NAME = "kFrame";
    public static final String              kFrame_DESC = "The chart frame. This is the frame in which a 2D chart is displayed.";

    public static final String          kPieFrame_NAME = "kPieFrame";
    public static final String          kPieFrame_DESC = "The pie chart frame. This is the frame in which a pie chart is displayed.";

    public static final String    kPieSliceLabel_NAME = "kPieSliceLabel";
    public static final String    kPieSliceLabel_DESC = "The label which represents a pie slice value.";

    public static final String   kPieFeelerLine_NAME = "kPieFeelerLine";
    public static final String   kPieFeelerLine_DESC = "The line which connects a pie value to the slice in question.";

    public static final String            kSlice_NAME = "kSlice";
    public static final String            kSlice_DESC = "Part of the pie that represents a single value in the series.";

    /**
     * kPieBarSlice reuses the text of kSlice for both name and description, so ids 332 and 298
     * give identical results and a name does not identify a single id.
     */
    public static final String            kPieBarSlice_NAME = "kSlice";
    public static final String            kPieBarSlice_DESC = "Part of the pie that represents a single value in the series.";

    public static final String        kSliceCrust_NAME = "kSliceCrust";
    public static final String        kSliceCrust_DESC = "Part of the pie that represents the edge of the pie.";

    public static final String        kSliceRing_NAME = "kSliceRing";
    public static final String        kSliceRing_DESC = "Part of the pie that represents the inside edge of a ring pie.";

    public static final String      kPieRingLabel_NAME = "kPieRingLabel";
    public static final String      kPieRingLabel_DESC = "Label which represents a total value for a ring pie.";

    public static final String          kPieLabel_NAME = "kPieLabel";
    public static final String          kPieLabel_DESC = "A Label for a Pie Value.";

    public static final String        kCubeFloor_NAME = "kCubeFloor";
    public static final String        kCubeFloor_DESC = "Floor of a 3D Chart.";

    public static final String    kCubeLeftWall_NAME = "kCubeLeftWall";
    public static final String    kCubeLeftWall_DESC = "Left Wall of a 3D Chart.";

    public static final String   kCubeRightWall_NAME = "kCubeRightWall";
    public static final String   kCubeRightWall_DESC = "Right Wall of a 3D Chart.";
    
    public static final String   kCubeRiserFace_NAME = "kCubeRiserFace";
    public static final String   kCubeRiserFace_DESC = "Riser in 3D Chart.";
 
    public static final String        kBarRiser_NAME = "kBarRiser";
    public static final String        kBarRiser_DESC = "A 2D Riser for a BAR Chart.";
 
    public static final String    kBarRiserSide_NAME = "kBarRiserSide";
    public static final String    kBarRiserSide_DESC = "A 2.5D Riser Side.";
 
    public static final String  kBarRiserBottom_NAME = "kBarRiserBottom";
    public static final String  kBarRiserBottom_DESC = "A 2.5D Riser Bottom.";
 
    /**
     * The axis, data and legend label constants below have no _DESC partner, so objectDescription
     * returns its fallback for ids 270, 274, 280, 284, 288, 512, 12, 13 and 14.
     */
    public static final String             kO1Label_NAME = "kO1Label";
    public static final String             kO2Label_NAME = "kO2Label";

    public static final String             kX1Label_NAME = "kX1Label";

    public static final String             kY1Label_NAME = "kY1Label";
    public static final String             kY2Label_NAME = "kY2Label";

    public static final String           kDataLabel_NAME = "kDataLabel";

    // Legend Labels
    public static final String          kLegendArea_NAME = "kLegendArea";
    public static final String        kLegendMarker_NAME = "kLegendMarker";
    public static final String          kLegendText_NAME = "kLegendText";
    
    /**
     * Returns the _DESC constant for a listed id through a single switch; negatives, zero, ids
     * listed only in objectName and all other values fall to default. Example: 277 gives the bar
     * riser sentence, while 280 gives "No Description.".
     */
    public static final String objectDescription( int nObjectId )
    {
        String  result;
        
        // Case order carries no meaning, and each id appears at most once, as a Java switch
        // requires.
        switch ( nObjectId )
        {
            case 1:
                result = kChartBackground_DESC;
                break;
            
            case 2:
                result = kFrame_DESC;
                break;

            case 277:
                result = kBarRiser_DESC;
                break;
                
            case 312:
                result = kBarRiserSide_DESC;
                break;
                
            case 313:
                result = kBarRiserBottom_DESC;
                break;
                
            case 302:
                result = kPieFrame_DESC;
                break;
            
            case 296:
                result = kPieLabel_DESC;
                break;
            
            // Gives the same sentence as id 298, because kPieBarSlice_DESC repeats the text of
            // kSlice_DESC.
            case 332:
                result = kPieBarSlice_DESC;
                break;
            
            case 294:
                result = kPieFeelerLine_DESC;
                break;
            
            case 297:
                result = kPieRingLabel_DESC;
                break;
            
            case 299:
                result = kSliceCrust_DESC;
                break;
            
            case 295:
                result = kPieSliceLabel_DESC;
                break;
            
            case 300:
                result = kSliceRing_DESC;
                break;

            case 298:
                result = kSlice_DESC;
                break;

            case 514:
                result = kCubeFloor_DESC;
                break;

            case 515:
                result = kCubeLeftWall_DESC;
                break;
            
            case 516:
                result = kCubeRightWall_DESC;
                break;
            
            case 517:
                result = kCubeRiserFace_DESC;
                break;

            // Unknown ids get a fixed sentence rather than null, so the result can be printed
            // without a check.
            default:
                result = "No Description.";
                break;
        
        }
        
        // result is assigned on every path, including default, so it is definitely assigned here.
        return ( result );
    }
                
    /**
     * Works like objectDescription but over a wider set of ids that adds the axis, data and legend
     * labels. Example: 13 gives "kLegendMarker", 332 gives "kSlice" just as 298 does, and any
     * unlisted id gives "No Name Available.".
     */
    public static final String objectName( int nObjectId )
    {
        String  result;
        
        switch ( nObjectId )
        {
            case 1:
                result = kChartBackground_NAME;
                break;
            
            case 2:
                result = kFrame_NAME;
                break;
 
            case 277:
                result = kBarRiser_NAME;
                break;
                
            case 312:
                result = kBarRiserSide_NAME;
                break;
                
            case 313:
                result = kBarRiserBottom_NAME;
                break;
                
            case 302:
                result = kPieFrame_NAME;
                break;
            
            case 296:
                result = kPieLabel_NAME;
                break;
            
            case 332:
                result = kPieBarSlice_NAME;
                break;
            
            case 294:
                result = kPieFeelerLine_NAME;
                break;
            
            case 297:
                result = kPieRingLabel_NAME;
                break;
            
            case 299:
                result = kSliceCrust_NAME;
                break;
            
            case 295:
                result = kPieSliceLabel_NAME;
                break;
            
            case 300:
                result = kSliceRing_NAME;
                break;

            case 298:
                result = kSlice_NAME;
                break;

            // These ids, along with 512, 12, 13 and 14 further down, appear only in this switch,
            // so giving them a description would also need cases in objectDescription.
            case 270:
                result = kO1Label_NAME;
                break;

            case 274:
                result = kO2Label_NAME;
                break;

            case 280:
                result = kX1Label_NAME;
                break;

            case 284:
                result = kY1Label_NAME;
                break;

            case 288:
                result = kY2Label_NAME;
                break;

            case 512:
                result = kDataLabel_NAME;
                break;

            case 514:
                result = kCubeFloor_NAME;
                break;

            case 515:
                result = kCubeLeftWall_NAME;
                break;
            
            case 516:
                result = kCubeRightWall_NAME;
                break;
            
            case 517:
                result = kCubeRiserFace_NAME;
                break;
            
            
            case 12:
                result = kLegendArea_NAME;
                break;
                
            case 13:
                result = kLegendMarker_NAME;
                break;

            case 14:
                result = kLegendText_NAME;
                break;

            // This fallback is worded differently from objectDescription's "No Description."; both
            // fallbacks are non-null constants.
            default:
                result = "No Name Available.";
                break;
        }
        
        return ( result );
    }
 
}
