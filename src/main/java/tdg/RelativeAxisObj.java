/*
 * Turns chart data into positions along one axis, measured as a fraction of the axis (relative
 * coordinates, clamped to at most 1.0). A numeric axis takes its scale settings from the
 * Perspective in calc(). calcNumericScale repairs bad settings, calcAutoMinMax rounds automatic
 * bounds and step, and calcMinorStep sets the minor step, after which m_valToRelCoord gives the
 * value-to-fraction ratio. An ordinal axis instead gets group and series spacing and riser width
 * from calcOrdinalScale, based on its layout type. The coordinate queries only read the fields
 * calc() fills, so calc() must run first. Numeric-only methods throw AssertionException on an
 * ordinal axis, and the reverse also holds.
 */
package tdg;

import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorManager;

/**
	Base class for objects that manage an axis and its scaling. <br>
	Most axis calculations are done in these classes. The axis
	can be a VALUE, CATEGORY, or SERIES type. When scaled, an
	axis can be either ascending or descending.
**/

public abstract class RelativeAxisObj extends AxisObj {

	/**
	 * Data-derived automatic bounds are pushed outward by 5%: a positive max 100 becomes 105, a
	 * positive min 100 becomes about 95.2, and a negative min -20 becomes -21.
	 */
	private	  final static double		AUTOMINMAX_ADJUST  = 1.05;
	/**
	 * A user major step giving more than 50 intervals is rejected. A minor step smaller than the
	 * major step divided by 50 is also rejected.
	 */
	private	  final static int			MAX_NUMBER_OF_GRIDS = 50;
	
	/**
	 * Ordinal layout types 0 to 9; the constructor rejects any other value, and calcOrdinalScale
	 * switches on them.
	 */
	public	  static final int			SERIES_SIDE_BY_SIDE		= 0;
	public	  static final int			ONE_SERIES_PER_GROUP	= 1;
	public	  static final int			CENTERED_ON_GROUP		= 2;
	public	  static final int			TWO_SERIES_PER_GROUP	= 3;
	public	  static final int			CONNECTED_SERIES		= 4;
	public	  static final int			CONNECTED_GROUPS		= 5;
	public	  static final int			DATA_TOUCH_BORDER		= 6;
	public	  static final int			GROUP_3D				= 7;
	public	  static final int			SERIES_3D				= 8;
	public	  static final int			CIRCULAR				= 9;
	
	/**
	 * Fixed by the constructor used. It decides which branch of each geometry method runs and
	 * which methods throw.
	 */
	protected boolean		m_bNumericAxis; // true: numeric axis
											// false: ordinal axis
	protected MinMaxObj		m_minMax;		// initialised for numeric axes only
	/**
	 * On a log scale, calcLogScale turns m_min and m_max into decimal exponents. Every reader then
	 * raises 10 to them to get data values.
	 */
	protected double		m_min;
	protected double		m_max;
	/**
	 * Major grid spacing in value units, or in decades (1.0) on a log scale.
	 */
	protected double		m_step;
	protected double		m_minorStep;
	/**
	 * Relative units per value unit, set in calc() as axis length / (max - min); for 0..100 over a
	 * length of 1 it is 0.01.
	 */
	protected double		m_valToRelCoord;

	protected boolean		m_bLogScale;
	/**
	 * First copied from the Perspective, then possibly overridden by calcNumericScale before
	 * calcAutoMinMax reads them.
	 */
	protected boolean		m_bAutoMax;
	protected boolean		m_bAutoMin;
	protected boolean		m_bAutoStep;

	
	// following params are used only for ordinal axis type:
	private	  int			m_nOrdinalAxisType;
	/**
	 * Width of one group (or series) slot in relative units, and where slot 0 starts.
	 */
	private	  double		m_nGroupStep;
	private	  double		m_nGroupOffset;
	/**
	 * Distance between neighbouring risers inside one group, and the gap before the first riser.
	 */
	private	  double		m_nSeriesStep;
	private	  double		m_nSeriesOffset;
	private	  double		m_riserWidth;
	/**
	 * Stays -1 until calcNumLabels runs from calc().
	 */
	private	  int			m_nNumLabels;

	/**
	 * Ordinal constructor using a coordinate range of 0 to 100.
	 */
	protected RelativeAxisObj(Perspective perspective, Access access, AxisTemplate template, int OrdinalAxisType, boolean bAscending) {

		this(perspective, access, template, OrdinalAxisType, bAscending, 0, 100);
		m_bNumericAxis = false;
	}

	protected RelativeAxisObj(Perspective perspective, Access access, AxisTemplate template, int OrdinalAxisType,
			                  boolean bAscending, int coordmin, int coordmax) {

		super(perspective, access, template, bAscending, coordmin, coordmax);
		
		m_bNumericAxis = false;


		// Accepts exactly the range of the ten layout constants, so the switch in calcOrdinalScale
		// always finds a case.
		if ((OrdinalAxisType >= 0) && (OrdinalAxisType <= 9)) {
			m_nOrdinalAxisType = OrdinalAxisType;
			m_nNumLabels = -1;
		}
		else {
			throw new AssertionException(
					  "RelativeAxisObj Constructor: Invalid parameter passed for OrdinalAxisType");
		}
		
	}
    
    /**
     * Numeric constructor. minMax holds the data bounds, and calc() dereferences it, so it must
     * not be null.
     */
    protected RelativeAxisObj(Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax,
                              boolean bAscending, int coordmin, int coordmax) {

		super(perspective, access, template, bAscending, coordmin, coordmax);

		m_bNumericAxis = true;

 		m_minMax = minMax;
		m_nNumLabels = -1;

	}

	/**
	 * Automatic bounds take the adjusted data bounds from m_minMax; fixed bounds take the
	 * Perspective's scale values. The step is always read, even when automatic, since
	 * calcAutoMinMax may replace it later.
	 */
	public void copyScaleParams() {                        
		m_bLogScale = 	m_Perspective.getLogScale (m_id.getAxis());
		m_bAutoMax  = 	m_Perspective.getScaleMaxAuto (m_id.getAxis());
		m_bAutoMin =   m_Perspective.getScaleMinAuto (m_id.getAxis());
		m_bAutoStep = 	m_Perspective.getGridStepAuto (m_id.getMajor());
	    m_max = (m_bAutoMax) ? m_minMax.getAdjMax() : m_Perspective.getScaleMax (m_id.getAxis());
	    m_min = (m_bAutoMin) ? m_minMax.getAdjMin() : m_Perspective.getScaleMin (m_id.getAxis());
		m_step = m_Perspective.getGridStep (m_id.getMajor());
		
	}

	public void calc() {
	
		if (m_bNumericAxis) {
			copyScaleParams (); //get values from perspective
			// With invalid data bounds, calc stops before label counting and super.calc, so fields
			// from any earlier run are left as they were.
			if (!m_minMax.isValid()) return;
	        calcNumericScale();
	        calcMinorStep();
	        // Must come after calcNumericScale, which may swap, widen or log-convert m_min and
	        // m_max.
	        m_valToRelCoord = m_axisLengthRel / (m_max - m_min);
	    }
	    else {
	        calcOrdinalScale();
	    }
	    // For a numeric axis the label count depends on the final min, max and step.
	    calcNumLabels(); //must be called _after_ calcNumericScale
	    
	    super.calc();
	    
	}
	
	/**
	 * Picks a round step and snaps min and max outward to multiples of it. Example: min 3, max 87
	 * and a relative length of 1 give distance 84, magnitude 1, odv 83 and factor 20, so the step
	 * is 20. Min becomes floor(3/20)*20 = 0, and max steps 20, 40, 60, 80, 100 until it reaches
	 * 87. Only the automatic fields are written back.
	 */
	protected void calcAutoMinMax() { //calc column width = step
		
		int scaleC = 0;
		double head = this.m_min;
		double tail = this.m_max;
		
		// An all-zero range becomes 0..1 so the log below has a positive distance.
		if (MathExt.equal (tail,0.0) && MathExt.equal(head,0.0)) {
				tail = 1.0;
		}
		else if (MathExt.equal (tail - head, 0.0)) { //zero-width interval
			// Equal nonzero bounds are widened by 10% on each side, e.g. 50..50 becomes about
			// 45.45..55.
			tail *= 1.1;
			head /= 1.1;
		}
		else if (MathExt.lessThan (tail - head, 0.0)) { //tail < head
			tail = Math.max(head, tail);
			head = Math.min(head, tail);
		}
				
		double distance = tail - head;
		// Base-10 logarithm of the range width.
		double lgDistance = Math.log(distance) / Math.log(10);

		double magnitude = 0.0;
		
		// NOTE: lgDistance = Ns + 0.Nf
		if (MathExt.equal(lgDistance - MathExt.round(lgDistance), 0)) {	//integer lgDistance: magnitude is smaller by one degree
			// For an exact power of ten one more decade is dropped, e.g. distance 100 gives
			// magnitude 1, odv 99 and factor 20, so the step is 20.
			magnitude = Math.pow(10, lgDistance - 2);
		} 
		else { //get the 2 digits of the step begin the fist downthere
			// Otherwise distance / magnitude falls in 10..100, e.g. distance 84 gives magnitude 1.
			magnitude = Math.pow (10, Math.floor(lgDistance) -1 );
		}
		
		int stepFactor = 0; //yet
		
		//step
		int odv = (int) (distance /magnitude) -1; //in a 1 magnitude range

		//odv between 9..16: factor = 2
		//17..29: 4
		//30..44: 5
		//45..79: 10
		//80..99: 20
		if ((odv >= 9) && (odv <= 16)) {
				stepFactor = 2;
		}
		else if ((odv >= 17) && (odv <= 29)) {
				stepFactor = 4;
		}
		else if ((odv >= 30) && (odv <= 44)) {
				stepFactor = 5;
		}
		else if ((odv >= 45) && (odv <= 79)) {
				stepFactor = 10;
		}
		else if ((odv >= 80) && (odv <= 99)) {
				stepFactor = 20;
		}
		else {
				stepFactor = 1;
		}
		
		// xDenBars -> bars are not square shaped
		if (this.m_axisLengthRel < 1.0) {
			double f = (stepFactor / this.m_axisLengthRel);
			while (f >= 20.0) {
				f /= 10.0;
				magnitude *= 10.0;
			}
			
			if ((f < 20.0) && (f > 10.0)) { //square shape <= 20.0
				stepFactor = 20;
			}
			else if (f > 5.0) {
				stepFactor = 10;
			}	
			else if (f > 4.0) {
				stepFactor = 5;
			}
			else if (f > 2.0) {
				stepFactor = 4;
			}	
			else 
				stepFactor = 2;
				
		}

		double step = stepFactor * magnitude; //correction

		//min
		double min = Math.floor(this.m_min / step) * step; //a multiple of step; between min and (min -1)
		// A zero step would make both loops below run forever, so they are skipped.
		if (MathExt.greaterThan (step, 0)) {
			while (MathExt.greaterThan(min, this.m_max)) { //min below max to step from there
				min -= step;
			}
		} //min scaled

		//max
		double max = min; //from there
		
		//will be after the sum; start from min
		int totalSteps = 0; //stopSteps for max scaled - the same dimension with odv
		if (MathExt.greaterThan(step, 0)) {
			while (MathExt.lessThan(max, tail)) { //max
				max += step;
				totalSteps++;
			}
		}
		
		if (m_bAutoMin) {
			this.m_min = min;
		}
		if (m_bAutoMax) {
			this.m_max = max;
		}
		if (m_bAutoStep) {
			m_step = step;
		}
	}

				
	/**
	 * Rounds the bounds outward to whole decades: 3..450 becomes exponents 0..3, with one grid per
	 * decade.
	 */
	private void calcLogScale() {
		m_min = Math.floor(Math.log(m_min) / Math.log(10.0));
		m_max = Math.ceil(Math.log(m_max) / Math.log(10.0));
		m_step = 1.0;
		m_minorStep = 0.1;
	}

	/** 
		Recalculates the group step and offset, series step and offset, and riser width.
	**/
	protected void calcOrdinalScale() {
	    
		// recalc group step and offset
		if (isO1WithNestedLabels()) {
			// Nested O1 labels split the axis evenly by the label count at the current nesting
			// level.
			m_nGroupStep = m_axisLengthRel / getNumLabels();
			m_nGroupOffset = 0.0;
		} 
		else if (m_nOrdinalAxisType == DATA_TOUCH_BORDER) {
			// The first and last group centres fall on the axis ends. With length 1 and 5 groups
			// the step is 0.25 and the offset -0.125, so the centres are 0, 0.25, ... 1.
			if (m_numGroups > 1) {
				m_nGroupStep = m_axisLengthRel / (m_numGroups - 1);   
				m_nGroupOffset = -m_nGroupStep / 2.0;
			}
			else {
				// A single group gets step 0.5 and offset 0.5, so its centre is at 0.75.
				m_nGroupStep = 0.5;   
				m_nGroupOffset = 0.5;
			}
		}
		else {
			// Series-label layouts give one slot per series instead of per group.
			if (useSeriesLabels()) {
				m_nGroupStep = m_axisLengthRel / m_numSeries;
				m_nGroupOffset = 0.0;
			} 
			else {
				m_nGroupStep = m_axisLengthRel / m_numGroups;
				m_nGroupOffset = 0.0;
			}    
		}
	      
		// recalc series step and offset      
		double barWidthVal;
		double barSpaceVal;
	    
		switch (m_nOrdinalAxisType) {

			// Example with group step 0.2, riser width 80% and 4 series: each bar is 0.04 wide.
			// The raw gap is (0.2-0.04)/3-0.04 ≈ 0.0133, which at 100% spacing gives a series step
			// of about 0.0533. The offset (0.2-0.16-0.04)/2 is then 0, so the bars fill the group.
			case SERIES_SIDE_BY_SIDE:
				// riser width
				m_riserWidth = (m_nGroupStep * m_Perspective.getRiserWidth
			 	                   () / 100.0) / m_numSeries;
			      
				// series step
				barWidthVal = (m_nGroupStep / m_numSeries) * m_Perspective.
			 		               getRiserWidth() / 100.0;
			      
				if (m_numSeries > 1) {
					barSpaceVal = (m_nGroupStep - barWidthVal) / (m_numSeries - 1) - barWidthVal; //a distance to surf the current group and its bars
				}
				else {
					barSpaceVal = m_nGroupStep - barWidthVal;
				}

				barSpaceVal = barSpaceVal * m_Perspective.getRiserBarGroupSpacing() / 100.0;
				m_nSeriesStep = barWidthVal + barSpaceVal; //distance between 2 series of bars
			      
				// series offset  
				if (m_numSeries > 1) { //distance between the first bar and the first gridV
				
					m_nSeriesOffset = (m_nGroupStep - m_numSeries * barWidthVal - (m_numSeries - 1)
						        	  * barSpaceVal) / 2.0;
				
				} 
				else {
					m_nSeriesOffset = (m_nGroupStep - barWidthVal) / 2.0;
				}
				break;

			// A single riser per slot, centred in it.
			case ONE_SERIES_PER_GROUP:
			case CENTERED_ON_GROUP: 
			case DATA_TOUCH_BORDER:
			case GROUP_3D: 
			case SERIES_3D:
			      // riser width
				m_riserWidth = m_nGroupStep * m_Perspective.getRiserWidth() / 100.0;
				m_nSeriesStep = 0;
				// series offset
				m_nSeriesOffset = (m_nGroupStep - m_riserWidth) / 2.0; //called "barWidth"
				break;

			// Two risers per group, separated by the spacing share of the space left over after
			// both bars.
			case TWO_SERIES_PER_GROUP:
				// riser width
				m_riserWidth = (m_nGroupStep * m_Perspective.getRiserWidth
				              () / 100.0) / 2;
				// series step
				barWidthVal = (m_nGroupStep / 2) * m_Perspective.getRiserWidth
				              () / 100.0;
				barSpaceVal = (m_nGroupStep - 2 * barWidthVal) * m_Perspective.
					 	       getRiserBarGroupSpacing() / 100.0;
			      
				m_nSeriesStep = barWidthVal + barSpaceVal;
			      // series offset
				m_nSeriesOffset = (m_nGroupStep - 2 * barWidthVal - barSpaceVal) / 2;
				break;

			// Connected and circular layouts use the whole slot, with the reference point at its
			// middle.
			case CONNECTED_SERIES: 
			case CONNECTED_GROUPS: 		
			case CIRCULAR :
			      // riser width
				m_riserWidth = m_nGroupStep;
				m_nSeriesStep = 0;
				// series offset
				m_nSeriesOffset = m_nGroupStep / 2; //in part
				break;
	  
			default:
				break;
		}     
	}


	/**
	 * Relative position of the axis minimum; a log minimum is an exponent, so it is raised back to
	 * a value first.
	 */
	protected double getBaseRelCoord() {                
		if (m_bLogScale) {
			return getValueRelCoord(Math.pow(10.0,  m_min));
		} 
		else {
			return getValueRelCoord(m_min);
			
		}
	}


	/**
	 * Centre of a group slot is offset + group*step + step/2, mirrored on a descending axis.
	 * Example: step 0.25, offset 0, origin 0, length 1 and group 1 give 0.375, or 0.625 when
	 * descending.
	 */
	public double getCenterRelCoord(int group) {
	    
		if (!m_bNumericAxis) {
			double center = m_nGroupOffset + group * m_nGroupStep + m_nGroupStep / 2;
			if (m_bAscending) {
				return m_axisOrgRel + center;
			}
			else {
				return m_axisOrgRel + m_axisLengthRel - center;
			}
		}
		else {
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		}
	}
    

	/**
	 * Finds the first group whose centre lies at or above the coordinate. The small epsilon scaled
	 * by the step absorbs rounding when the coordinate sits right on a centre. Example: step 0.25,
	 * offset 0 and coordinate 0.3 give ceil(0.7) = 1, while getGroupBelowRelCoord gives floor(0.7)
	 * = 0.
	 */
	protected int getGroupAboveRelCoord(double doubleTempCoordinate) {
	    
		if (!m_bNumericAxis) {
			int tempIndex;
	        
			if (isAscending()) {
				tempIndex = (int)
							Math.ceil((doubleTempCoordinate - m_nGroupOffset - m_nGroupStep / 2) /
	                                  m_nGroupStep - m_nGroupStep * 0.0001);
							}
			else {
				// The descending branch mirrors the coordinate as 1 - coordinate before doing the
				// same calculation.
				tempIndex =
			         (int) Math.floor((1 - doubleTempCoordinate - m_nGroupOffset - m_nGroupStep / 2) 
		                               / m_nGroupStep + m_nGroupStep * 0.0001);
			}
	        
			// Results are clamped to 0..m_numTotalGroups-1, so coordinates beyond either end map
			// to the end groups.
			if (tempIndex < 0) {
				tempIndex = 0;
			} 
			else if (tempIndex >= m_numTotalGroups) {
				tempIndex = m_numTotalGroups - 1;
			}
	         
			return tempIndex;
		}
		else {
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		}
	}
    
    
	protected int getGroupBelowRelCoord(double doubleTempCoordinate) {
	    
		if (!m_bNumericAxis) {
			int tempIndex;
	        
			if (isAscending()) {
				tempIndex =
			        (int) Math.floor((doubleTempCoordinate - m_nGroupOffset - m_nGroupStep / 2) 
							          / m_nGroupStep + m_nGroupStep * 0.0001);
			}
			else {
				tempIndex =
				(int) Math.ceil((1 - doubleTempCoordinate - m_nGroupOffset - m_nGroupStep / 2) 
								 / m_nGroupStep - m_nGroupStep * 0.0001);
			}
	        
			if (tempIndex < 0) {
				tempIndex = 0;
			} 
			else if (tempIndex >= m_numTotalGroups) {
				tempIndex = m_numTotalGroups - 1;
			}
	        
			return tempIndex;
		}
		else {
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		}
	}


	/**
	 * Because getLowRelCoord already subtracts the riser width on a descending axis, adding it
	 * back gives the other edge of the riser.
	 */
	protected double getHighRelCoord(int group, int series) {
	    
		if (!m_bNumericAxis) {
			return (getLowRelCoord(group, series) + m_riserWidth);
		} 
		else {
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		}
	}


	/**
	 * Interval i spans min + i*step to min + (i+1)*step; with min 0 and step 20, interval 2 is
	 * 40..60. On a log scale these are decade exponents raised to 10.
	 */
	public double getIntervalStart(int interval) {
  
		if (m_bNumericAxis) {
			if (m_bLogScale) {
				return Math.pow(10.0, m_min + m_step * interval);
			}
			else {
				return m_min + m_step * interval;
			}
		} 
		else {
			throw new AssertionException("Numeric Axis method call on ordinal axis");
		}
	}


    public double getIntervalStop(int interval) {

	    if (m_bNumericAxis) {
		    if (m_bLogScale) {
			    return Math.pow(10, m_min + m_step * (interval + 1));
			}
			else {
				return m_min + m_step * (interval + 1);
			}
		} 
		else {
			throw new AssertionException("Numeric Axis method call on ordinal axis");
		}
    }
    

	/**
	 * Numeric labels sit on major grid lines, and ordinal labels sit at group centres.
	 */
	protected double getLabelRelPos(int label) {
		if (m_bNumericAxis) {
			return getMajorGridPos(label);
		}
		else {
			return getCenterRelCoord(label); //group
		}
	}


	protected double getLowRelCoord(int group, int series) {
		
		if (!m_bNumericAxis) {
			double rightBorderofG; //the right border of G grid

			// Multiplies the series argument by the group step and the group argument by the
			// series step. Example with the side-by-side numbers above: group 1, series 2 gives
			// 0.4 + 0 + 0.0533 ≈ 0.4533.
			rightBorderofG = series * m_nGroupStep + m_nSeriesOffset + group * m_nSeriesStep;
			// Literal 2 is CENTERED_ON_GROUP.
			if (m_nOrdinalAxisType == 2) { // shifts everything in the group 1/2 bar to the left
					rightBorderofG -= m_riserWidth / 2;
			}
			if (!m_bAscending) {
				// Mirrors the position and subtracts the riser width, so a descending axis still
				// returns the lower edge of the riser.
				return m_axisOrgRel + m_axisLengthRel - rightBorderofG - m_riserWidth;
			} 
			else {
				return m_axisOrgRel + rightBorderofG;
			}            
		}
		else {
			throw new AssertionException("Ordinal Axis method call on numerical axis");
		}
	} 
	
	protected double getMajorGridPos(int grid) {
	     
		if (m_bNumericAxis) {
			return getValueRelCoord(m_bLogScale? Math.pow(10.0, m_min + m_step * grid) : 
	                                m_min + m_step * grid);
		}
		else if (m_nOrdinalAxisType == DATA_TOUCH_BORDER || m_nOrdinalAxisType == CIRCULAR) { //DTB
			// label = data point
			return getCenterRelCoord(grid);
		} 
		else {
			// The previous group's centre plus half a step is the boundary between groups, so grid
			// 0 falls at the start of group 0. With a full step (CENTERED_ON_GROUP) the grid lands
			// on the group's own centre instead.
			double rightBorderofG = getCenterRelCoord(grid - 1); 
			double gridOffset;
			if (m_nOrdinalAxisType == CENTERED_ON_GROUP) {
				gridOffset = m_nGroupStep;
			} 
			else {
				gridOffset = m_nGroupStep / 2;
			}
			// move towards the end of the axis in drawing direction
			if (m_bAscending) {
				rightBorderofG += gridOffset;
			}
			else {
				rightBorderofG -= gridOffset;
			}
			return rightBorderofG;
		}
	}


	protected double getMinorGridPos(int major, int minor) {
	    
		if (m_bNumericAxis) {
			// On a log scale minor k sits at 10^(min+major)*(k+2), giving 2x..9x within each
			// decade. This matches the 8 minors that getNumMinorGrids returns.
			double value = m_bLogScale ? 
					  Math.pow(10.0, m_min + major) * (minor + 2) : 
					  m_min + m_step * major + m_minorStep * (minor + 1);
			return getValueRelCoord(value);
		} 
		else {
			// Ordinal minors split one group slot evenly into count+1 parts after the major grid.
			double minorstep = m_nGroupStep / (getNumMinorGrids() + 1);
			return getMajorGridPos(major) + minorstep * (minor + 1);
	    }
	}
    

    Vector getNumericLabels() {
    	
    	// Both the assertion and the explicit check reject an ordinal axis; in the second case the
    	// method returns null.
    	Assert.assert_(m_bNumericAxis);
    	if (!m_bNumericAxis) {
    		return null;
    	}

    	Vector enames = new Vector(getNumLabels());
        IdentObj labelObjIdent = new IdentObj(m_id.getLabel());

		int presetFormat = m_Perspective.
										getTextFormatPreset(labelObjIdent);
		String patternFormat = m_Perspective.
										getTextFormatPattern(labelObjIdent);

		if ((presetFormat == 0) && 
									(m_Perspective.getJGraphType().isPercent())) {
			// automatic format on a percent graph type: show labels as percent
			presetFormat = 2;
		}
        
        // Label i carries the value min + i*step (or 10 raised to it), the same values as the
        // major grids.
        for (int i = 0; i < getNumLabels(); i++) {

            String strRepr = null;

            // When a number-format callback is set, its state is updated with this axis and label
            // index before each value is formatted.
            if (m_Perspective.isNumberFormatCallBack()) {
                m_Perspective.getNumberFormatCallBack().
                        setState(NumberFormatCallBack.AXIS_LABEL, -3, -3, m_id, i);
                                
            	strRepr = 
                     m_Perspective.getNumberFormatCallBack().toString(m_bLogScale ? 
    	                                        Math.pow(10.0, m_min + i * m_step) :
    	                                        m_min + i * m_step);
            }
            else {
                double value = m_bLogScale ? 
                                        Math.pow(10.0, m_min + i * m_step) :
                                        m_min + i * m_step;
                strRepr = TDGNumberFormat.toString(m_Perspective, presetFormat, MathExt.sigdigits(value, 10),
                                                    patternFormat);
            }
            
            enames.addElement(strRepr);
            
        }
        
        return enames;
    }
    

    /**
     * Same label values as getNumericLabels, but kept as Double objects without formatting.
     */
    Vector getNumericLabelsAsDouble() {
    	
    	Assert.assert_(m_bNumericAxis);
    	if (!m_bNumericAxis) {
    		return null;
    	}
    	
    	Vector enames = new Vector(getNumLabels());
		double value;

        for (int i = 0; i < getNumLabels(); i++) {

			// Number is retained as a double so that it can be manipulated numerically before formatting
			value = m_bLogScale ? 
					  Math.pow(10.0, m_min + i * m_step) :
					  m_min + i * m_step;

 			enames.addElement( new Double(value) );
            
        }
        
        return enames;
         
    }
    
	public int getNumIntervals() {
		
		if (m_bNumericAxis) {
			// Counts grid values from min to max including both ends: 0..100 with step 20 gives 6.
			return (int) ((m_max - m_min) / m_step + 1);
		} 
		else {
			throw new AssertionException("Numeric Axis method call on ordinal axis");
		}
	}


	/**
	 * Ordinal axes count groups, or series when useSeriesLabels is true.
	 */
	private void calcNumLabels() {

		if (m_bNumericAxis) {
			m_nNumLabels = (int) ((m_max - m_min) / m_step + 1);
		}
		else if (!useSeriesLabels()) {
			m_nNumLabels = m_numGroups;
		} 
		else {
			m_nNumLabels = m_numSeries;
		}
	}


	protected int getNumLabels() {
	    
		// Nested O1 labels report their count at the current nesting level; otherwise the count
		// cached by calc() is returned.
		if (isO1WithNestedLabels() && (m_cbO1Labels != null)) {
			return m_cbO1Labels.getNumLabelsOnLevel(m_nNestingLevel);
		} 
		else {
			return m_nNumLabels;
		}
	}
    
    
	/**
		Extra grids for categories. Could be moved into later classes
		for the sake of clarity.	
	**/
	protected int getNumMajorGrids() {
	     
		// Side-by-side grids sit on group boundaries, so n groups need n+1 lines.
		if ((!m_bNumericAxis) && (m_nOrdinalAxisType == SERIES_SIDE_BY_SIDE)) {
			return getNumLabels() + 1;
		} 
		else {
			return getNumLabels();
		}
	}


	protected int getNumMinorGrids() {
	     
		if (m_bNumericAxis) {
			if (m_bLogScale) {
			    return 8;
			} 
			else {
				// Counts minors that fit inside one major step, dropping the last one when it
				// would land on the next major: step 20 and minor 10 gives 2-1 = 1.
				int ret = (int) Math.max(Math.floor(m_step / m_minorStep), 0);
	            if (MathExt.equal (m_minorStep * ret, m_step) ) { 
	            	ret --;
	            }
	            return ret;
			}
		} 
		else {
			// Ordinal axes take the minor count directly from the Perspective.
			return m_Perspective.getGridCount(m_id.getMinor());
		}
	}


	/**
	 * Inverse of getValueRelCoord, without clamping. Example: origin 0, length 1, range 0..100 and
	 * coordinate 0.4 give 40; on a log scale the result is raised to 10.
	 */
	protected double getValueFromRelCoord(double doubleTempCoordinate) {

		if (m_bNumericAxis) {

			double doubleTempValue;
			if (m_bAscending) {
				doubleTempValue = (doubleTempCoordinate - m_axisOrgRel) / m_valToRelCoord + m_min;
			} 
			else {
				doubleTempValue = (m_axisOrgRel + m_axisLengthRel - doubleTempCoordinate) / m_valToRelCoord
								  + m_min;
			}
			if (m_bLogScale) {
				doubleTempValue = Math.pow(10.0, doubleTempValue);
			}
			return doubleTempValue;
		} 
		 
		throw new AssertionException("Numerical Axis method call on ordinal axis");
	}


	public double getValueRelCoord(double doubleTempValue) {
        
		if (!m_bLogScale) {
			// Linear values are clamped into min..max first, so 150 on a 0..100 axis maps to the
			// end, 1.0.
			if (doubleTempValue < m_min) {
				doubleTempValue = m_min;
			}
			if (doubleTempValue > m_max) {
				doubleTempValue = m_max;
			}
		}
		if (m_bLogScale) {
			doubleTempValue = Math.log(doubleTempValue) / Math.log(10.0);
		}
		double doubleRelCoordinate;
		if (m_bAscending) {
			doubleRelCoordinate = m_axisOrgRel + (doubleTempValue - m_min) * m_valToRelCoord;
		} 
		else {
			doubleRelCoordinate = m_axisOrgRel + m_axisLengthRel - (doubleTempValue - m_min) * 
							m_valToRelCoord;
		}
        
		// The result never exceeds 1.0, and it is kept at 0 or above unless a subclass overrides
		// pinCoordToMinScale.
		doubleRelCoordinate = Math.min(doubleRelCoordinate, 1.0);
		if (pinCoordToMinScale()) {
			return Math.max(doubleRelCoordinate, 0.0);
		}
		else {
			return doubleRelCoordinate;
		}
	}


	public boolean hasNegData() {
		
		if (m_bNumericAxis) {
			return m_min < 0;
		}
		else {
			throw new AssertionException("Numerical Axis method call on ordinal axis");
		} 
	}


	public boolean isNumericAxis() {
		return m_bNumericAxis;
	}


	/**
	 * True when min ≤ 0 ≤ max, e.g. -10..50 or 0..100.
	 */
	protected boolean isZeroInRange() {
		
		if (m_bNumericAxis) {
			return !(m_min > 0 || m_max < 0);
		} 
		else {
			throw new AssertionException("Numerical Axis method call on ordinal axis");
		}
	}


	/**
	 * Repairs the copied scale settings in order, warning through TDGErrorManager. It handles
	 * percent graphs, swapped bounds and bad fixed steps, then log-scale validity, zero or equal
	 * bounds, and data-derived widening. Automatic rounding comes last, and the final values are
	 * written back to the Perspective.
	 */
	protected void calcNumericScale() {
	    
	    double temp;
	    boolean bAdjusted = false;
        
		// Percent graphs get fixed bounds: 0..1, -1..0 or -1..1 depending on the sign of the data,
		// with step 0.2 and a linear scale.
		if (m_Perspective.getJGraphType().isPercent()) { //percent
			m_bAutoStep = false;
			m_bAutoMin  = false;
			m_bAutoMax  = false;
		
	        if (m_minMax.getAdjMax() > 0)  {
	            m_max = 1.0; // data from 0 to max
	        }
	        else {
	            m_max = 0.0; // data from min to 0
	        }
	        
			if (m_minMax.getAdjMin() < 0) {
				m_min = -1.0; // data from min to 0
			}
			else {
				m_min = 0.0; // data from 0 to max
			}
		
			m_step = 0.2;
			m_bLogScale = false;
		}
        
		// check for inconsistencies in scale parameters: negative or null step,
		// log scale with negative or null min/max, etc
		
		if (m_min > m_max) {
			// Swaps the bounds and flips the drawing direction, so the axis shows the same span
			// inverted.
			temp = m_min;
			m_min = m_max;
			m_max = temp;
			bAdjusted = true;
			m_bAscending = !m_bAscending;
			TDGErrorManager.notifyErrorListener(this, 3959, 
					"Warning: Scale minimum larger that scale maximum, axis automatically inverted",
					null);
		}
		
		// Only the first failing check applies, and only to a fixed step; each one switches the
		// step to automatic in the Perspective too.
		if (m_step < 0 && !m_bAutoStep) {
			TDGErrorManager.notifyErrorListener(this, 3960, 
					"Warning: Negative axis step, step set to automatic", null);
			m_bAutoStep = true;
            m_Perspective.setGridStepAuto(m_id.getMajor(), true);
		} 
		else if (m_step > m_max - m_min && !m_bAutoStep) {
			TDGErrorManager.notifyErrorListener(this, 3961, 
					"Warning: Step larger than range, step set to automatic", null);
			m_bAutoStep = true;
            m_Perspective.setGridStepAuto(m_id.getMajor(), true);
		} 
		else if (m_step * MAX_NUMBER_OF_GRIDS < m_max - m_min && !m_bAutoStep) {
			TDGErrorManager.notifyErrorListener(this, 3962, 
					"Warning: Step too small (too many labels/grids), step set to automatic", null);
			m_bAutoStep = true;
            m_Perspective.setGridStepAuto(m_id.getMajor(), true);
		}
		
	   	// A log scale needs both bounds positive; otherwise it falls back to linear, and the
	   	// Perspective is told as well.
	   	if (m_bLogScale) {
			if (m_min <= 0) {
				m_bLogScale = false;
				m_Perspective.setLogScale(m_id.getAxis(), false);
				TDGErrorManager.notifyErrorListener(this, 3963,
					"Warning: Negative or null minimum scale invalid for a logarithmic scale: set " +
					"to linear scales", null);
			}
			if (m_max <= 0) {
				m_bLogScale = false;
				m_Perspective.setLogScale(m_id.getAxis(), false);
				TDGErrorManager.notifyErrorListener(this, 3964,
					"Warning: Negative or null maximum scale invalid for a logarithmic scale: set " +
					"to linear scales", null);
			}
			// A valid log scale returns early, skipping automatic rounding and the bounds
			// write-back; only the decade step is stored.
			if (m_bLogScale) {
			    calcLogScale();
                m_Perspective.setGridStepAuto(m_id.getMajor(), true);
                m_Perspective.setGridStep(m_id.getMajor(), m_step);
				return;
			}
		}
		
		// Both bounds zero become a fixed 0..1 with step 0.2, written to the Perspective. The
		// equal-bounds check below then no longer applies.
		if (MathExt.equal(m_min, 0) && MathExt.equal(m_max, 0) ) {
            m_bAutoMax = false;
            m_bAutoMin = false;
            m_bAutoStep = false;
            m_max = 1;
            m_min = 0;
            m_step = 0.2;
            m_Perspective.setLogScale(m_id.getAxis(), false);
            m_Perspective.setGridStep(m_id.getMajor(), m_step);
            m_Perspective.setScaleMax(m_id.getAxis(), m_max);
            m_Perspective.setScaleMin(m_id.getAxis(), m_min);
		    TDGErrorManager.notifyErrorListener(this, 3965,
				"Warning: scale minimum and maximum are both 0, scaling from 0 to 1", null);
		}
		
		// Equal fixed bounds are made automatic so calcAutoMinMax can widen them. This warning
		// reuses code 3965.
		if (MathExt.equal(m_min, m_max) && !m_bAutoMax && !m_bAutoMin) { 
            //it seems that the user wants to adjust scale himself
            m_bAutoMax = true;
            m_bAutoMin = true;
			TDGErrorManager.notifyErrorListener(this, 3965, 
				"Warning: scale minimum and maximum are equal, set to automatic", null);
			bAdjusted = true;
		}
		
        // Widening applies only when the bounds come from data, not from fixed user values.
        if (m_minMax.isDataDerived()) {
            if (m_bAutoMin) {
                if (m_min < 0) {
                    m_min *= AUTOMINMAX_ADJUST;
                } 
                else {
                    m_min /= AUTOMINMAX_ADJUST;
                }
            }
            if (m_bAutoMax) {
                if (m_max < 0) {
                    m_max /= AUTOMINMAX_ADJUST;
                } 
                else {
                    m_max *= AUTOMINMAX_ADJUST;
                }
            }
        }
	
		if (m_bAutoMax || m_bAutoMin || m_bAutoStep) {
			calcAutoMinMax();
		}

		// Percent graphs keep their fixed scale and write nothing back. Otherwise the Perspective
		// receives the final step and, when anything was automatic or adjusted, the bounds and
		// direction. The auto flags themselves are written only after an adjustment.
		if (!m_Perspective.getJGraphType().isPercent()) { //any other chart than %
            m_Perspective.setGridStep(m_id.getMajor(), m_step);
			if (bAdjusted || m_bAutoMax || m_bAutoMin || m_bAutoStep) {
				if( bAdjusted ) {
                    m_Perspective.setScaleMaxAuto(m_id.getAxis(), m_bAutoMax);
                    m_Perspective.setScaleMinAuto(m_id.getAxis(), m_bAutoMin);
                    m_Perspective.setGridStepAuto(m_id.getMajor(), m_bAutoStep);
				} 
                m_Perspective.setAxisDescending(m_id.getAxis(), !m_bAscending);
                m_Perspective.setScaleMax(m_id.getAxis(), m_max);
                m_Perspective.setScaleMin(m_id.getAxis(), m_min); 
 			}
		}
		return;
	}

    boolean isLogScale() {
        return m_bLogScale;
    }

	/**
	 * Automatic minor step is half the major step. A negative, too large, or too small value
	 * (major step divided by 50 or less) also falls back to half. Example: step 20 with minor 0.3
	 * fails the too-small check and becomes 10.
	 */
	private void calcMinorStep() {

		boolean bAdjusted = false;

        if( m_Perspective.getGridStepAuto(m_id.getMinor() )) {
		    m_minorStep = m_step / 2;
        } 
        else {
    		m_minorStep = m_Perspective.getGridStep(m_id.getMinor());
        }
	   	if (m_minorStep < 0 && !m_bAutoStep) {
			TDGErrorManager.notifyErrorListener(this, 3966, 
					"Warning: Negative axis minor step, minor step set to automatic", null);
			m_minorStep = m_step / 2;
			bAdjusted = true;
		} 
		else if (m_minorStep >= m_step) {
			TDGErrorManager.notifyErrorListener(this, 3967, 
					"Warning: Minor step larger than range, minor step set to automatic", null);
			m_minorStep = m_step / 2;
			bAdjusted = true;
		}
		else if (m_minorStep * MAX_NUMBER_OF_GRIDS < m_step) {
			TDGErrorManager.notifyErrorListener(this, 3968, 
			"Warning: Minor step too small (too many minor grids), minor step set to automatic", null);
			m_minorStep = m_step / 2;
			bAdjusted = true;
		}
        
		// Any correction, or a log scale, stores the minor step in the Perspective as automatic.
		if ( bAdjusted || m_bLogScale ) {
            m_Perspective.setGridStepAuto(m_id.getMinor(), true);
            m_Perspective.setGridStep(m_id.getMinor(), m_minorStep);
		}
		return;
	}


	protected double getMinCoord() {
	    
		if (m_bNumericAxis) {
			// Absolute coordinate of the axis minimum through the subclass's getValueCoord,
			// converting a log exponent back to a value.
			return getValueCoord(m_bLogScale ? Math.pow(10.0, m_min) : m_min);
		} 
		else {
			throw new AssertionException("This method should be called only for numeric axis");
		}
	}


	protected double getMaxCoord() {
	    
        if (m_bNumericAxis) {
            return getValueCoord(m_bLogScale ? Math.pow(10.0, m_max) : m_max);
		} 
        else {
			throw new RuntimeException("This method should be called only for numeric axis");
        }
	}


	/**
	 * Data values at the two ends of the scale, raised back from exponents on a log scale.
	 */
	public double getMinValue() {
	    
		if (m_bNumericAxis) {
			return m_bLogScale ? Math.pow(10.0, m_min) : m_min;
		} 
		else {
			throw new AssertionException("Numerical Axis method call on ordinal axis");
		}
	}


	public double getMaxValue() {
	    
		if (m_bNumericAxis) {
			return m_bLogScale ? Math.pow(10.0, m_max) : m_max;
		} 
		else {
			throw new AssertionException("Numerical Axis method call on ordinal axis");
		}
	}


	/**
	 * Both ends count as on the scale; only values strictly outside min..max are off it.
	 */
	public boolean isValueOffscale(double value) {
	    
		if (m_bNumericAxis) {
			if (m_bLogScale) {
				return value < Math.pow(10.0, m_min) || value > Math.pow(10.0,
									  m_max);
			} 
			else {
				return value < m_min || value > m_max;
			}
	    } 
	    else {
            throw new AssertionException("Numerical Axis method call on ordinal axis");
	    }
	}

	/**
	 * Subclasses supply the mapping to absolute coordinates and the drawing of the axis body and
	 * grid lines.
	 */
	protected abstract double getValueCoord(double value);
	protected abstract double getValueFromCoord(int coord);
	public abstract void calcAxisBody();
	protected abstract void calcMajorGridLine(IdentObj id, double offset, BlackBoxObj bb);
	protected abstract void calcMinorGridLine(IdentObj id, double offset, BlackBoxObj bb);
	
	protected abstract boolean isPolarAxis();
	protected abstract double getBaseCoord();
	
	/**
	 * Absolute-coordinate versions of the group and riser queries, plus label and title placement,
	 * supplied by each axis shape.
	 */
	protected abstract double getCenterCoord(int group);
	protected abstract int    getGroupAboveCoord(int coord);
	protected abstract int    getGroupBelowCoord(int coord);
	protected abstract void   adjustLabelPos(int group, int series, Vector positions, int just);
	protected abstract double getHighCoord(int group, int series);
	protected abstract double getLowCoord(int group, int series);
	protected abstract void   getLabelAndTitlePos(int group, int series,
			Vector bounds, 
			Vector titleBounds,
			Vector position, 			
			Rectangle titleOutline, 
			boolean bLabelPrecomputed, 
			int horizJust, 
			int vertJust,
			int origin);
	protected abstract int    getTitleRotation(AxisTemplate template, int rotation);
	protected abstract int    getTitleJustVert(IdentObj objectID, int vert);
	protected abstract int    getTitleJustHoriz(IdentObj objectID, int horiz);
	/**
	 * Default true: getValueRelCoord never returns below 0. A subclass may return false to allow
	 * negative relative coordinates.
	 */
	protected boolean pinCoordToMinScale() {
		return true;
	}

	/**
	 * Only SERIES_3D and CONNECTED_SERIES label by series. In that case calcOrdinalScale divides
	 * the axis by the series count and calcNumLabels counts series.
	 */
	protected boolean useSeriesLabels() {
		if (!m_bNumericAxis) {
			return (m_nOrdinalAxisType == SERIES_3D || m_nOrdinalAxisType == CONNECTED_SERIES);
		} 
		else {
			throw new AssertionException("Numerical Axis method call on ordinal axis");
		}
	}

}
