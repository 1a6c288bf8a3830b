package tdg;

import java.io.Serializable;

/*****************************************************************
*	MinMaxObj
*
******************************************************************/

public class MinMaxObj implements Serializable
{
	/**
	 * The defaults are inverted so the first tested value replaces both limits.
	 */
	public static final double DEFAULT_MIN = Double.MAX_VALUE;
	public static final double DEFAULT_MAX = -Double.MAX_VALUE;

	double 			m_rawMin;
	double			m_rawMax;

	double 			m_adjMin;
	double			m_adjMax;

	boolean			m_bDataDerived;

	/*****************************************************************
	*	Name:
	*		MinMaxObj()
	*
	******************************************************************/
	public MinMaxObj(
		double rawMin,
		double rawMax)
	{
		// Adjusted limits start equal to the raw ones.
		this(false, rawMin, rawMax);

	}	// end MinMaxObj()

	/*****************************************************************
	*	Name:
	*		MinMaxObj()
	*
	*	Purpose:
	*		Specify whether or not the adjusted values should default
	*		to zero.
	*
	******************************************************************/
	public MinMaxObj(boolean bZeroAdj)
	{
		this(bZeroAdj, DEFAULT_MIN, DEFAULT_MAX);

	}	// end MinMaxObj()

	/*****************************************************************
	*	Name:
	*		MinMaxObj()
	*
	*	Purpose:
	*		Specify whether or not the adjusted values should default
	*		to zero or match the raw values.
	*
	******************************************************************/
	public MinMaxObj(
		boolean bZeroAdj,
		double rawMin,
		double rawMax)
	{
		m_rawMin = rawMin;
		m_rawMax = rawMax;

		if(bZeroAdj)
		{
			// With zero adjustment the adjusted range always contains 0. Testing 5 and 9 gives raw
			// (5, 9) but adjusted (0, 9).
			m_adjMin = 0.0f;
			m_adjMax = 0.0f;
		}
		else
		{
			m_adjMin = rawMin;
			m_adjMax = rawMax;
		}

		// Every constructor marks the object data-derived. Only setDataDerived() clears it.
		m_bDataDerived = true;

	}	// end MinMaxObj()

	/*****************************************************************
	*	Name:
	*		MinMaxObj()
	*
	******************************************************************/
	public MinMaxObj()
	{
		this(false, DEFAULT_MIN, DEFAULT_MAX);

	}	// end MinMaxObj()

	/*****************************************************************
	*	Name:
	*		getAdjMax()
	*
	******************************************************************/
	public double getAdjMax()
	{
		return m_adjMax;

	}	// end getAdjMax

	/*****************************************************************
	*	Name:
	*		getAdjMin()
	*
	******************************************************************/
	public double getAdjMin()
	{
		return m_adjMin;

	}	// end getAdjMin

	/*****************************************************************
	*	Name:
	*		getRawMax()
	*
	******************************************************************/
	public double getRawMax()
	{
		return m_rawMax;

	}	// end getRawMax

	/*****************************************************************
	*	Name:
	*		getRawMin()
	*
	******************************************************************/
	public double getRawMin()
	{
		return m_rawMin;

	}	// end getRawMin

	/*****************************************************************
	*	Name:
	*		isDataDerived()
	*
	******************************************************************/
	public boolean isDataDerived()
	{
		return m_bDataDerived;

	}	// end isDataDerived
	
	/*****************************************************************
	*	Name:
	*		isValid()
	*
	*	Purpose:
	*		Used to indicate whether or not this is a valid MinMaxObject
	*		NOTE: may only check min and max for mismatch !!!
	*	Arguments:
	*		(none)
	*	Return:
	*		true if neither raw limit still holds its default value
	*
	******************************************************************/
	public boolean isValid()
	{
		// This uses an exact comparison against the defaults. A single testRawValue() call moves
		// both limits off them, as do explicit constructor values.
		return ((m_rawMin != DEFAULT_MIN) && (m_rawMax != DEFAULT_MAX));

	}	// end isValid

	/*****************************************************************
	*	Name:
	*		setDataDerived()
	*
	******************************************************************/
	void setDataDerived(boolean bDataDerived)
	{
		m_bDataDerived = bDataDerived;

	}	// end setDataDerived

	/*****************************************************************
	*	Name:
	*		testRawValue()
	*
	*	Purpose:
	*		Widens the raw and adjusted limits to include the value.
	*
	******************************************************************/
	public void testRawValue(double val)
	{
		// These are separate checks rather than else-if, so the first value can set both the
		// minimum and the maximum.
		if(val < m_rawMin)
		{
			m_rawMin = val;
		}
		
		if(val > m_rawMax)
		{
			m_rawMax = val;
		}

		// Adjusted limits only ever widen. With zero adjustment they widen from 0, not from the
		// raw values.
		if(val < m_adjMin)
		{
			m_adjMin = val;
		}

		if(val > m_adjMax)
		{
			m_adjMax = val;
		}
		
	}	// end testRawValue()

	/*****************************************************************
	*	Name:
	*		toString
	*
	******************************************************************/
	public String toString()
	{
		return "[" +
			"raw: (" + m_rawMin + ", " + m_rawMax + ")" +
			"  " +
			"adj: (" + m_adjMin + ", " + m_adjMax + ")" +
			"]";

	}	// end toString
}
