package tdg;

import java.awt.Point;

/*** Class MathExt ***
	This class is a Math Class extension for additional math functions.
	Also contains additional math constants and conversion factors.
*/
public class MathExt
{

	public static final double TWO_PI = 6.283185307179586;
	public static final double HALF_PI = 1.5707963267948966;
	public static final double DEG_PER_RAD = 57.29577951308232;
	public static final double RAD_PER_DEG = 0.017453292519943295;

/* public boolean equal (double a, double b)  
	Test equality algorithm for floating point values within roundoff error;
*/
public static boolean equal (double a, double b)  
{
	// e^-14 is about 8.3e-7. This is an absolute tolerance, so it is loose for tiny values and
	// effectively exact for large ones.
	final double TOL = Math.exp(-14.0);
	if (Math.abs(a-b) > TOL) return false;
	return true;
	
} // end boolean equal (double a, double b)

/* public boolean greaterThan (double a, double b)  
	Test should-be-greater algorithm for floating point values within roundoff error;
*/
public static boolean greaterThan (double a, double b)  
{
	if (a - b > Math.exp(-14.0)) return true;
	return false;
	
} // end boolean greaterThan (double a, double b)

/* public boolean lessThan (double a, double b)  
	Test should-be-less algorithm for floating point values within roundoff error;
*/
public static boolean lessThan (double a, double b)  
{
	if (a - b < -Math.exp(-14.0)) return true;
	return false;
	
} // end boolean lessThan (double a, double b)

/* public int round (double d)  
	Round a floating point number to the closest integer.
*/
public static int round (double d)
{
	// Halves round toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
	return (int) Math.floor(d + 0.5);

} // end int round (double a)


// *** FORMAT ROUTINES ***

/**	round number to specified number significant figures
 *
 */
public static double sigdigits(double value, int sigfigs)
{
	String strVal = Double.toString(value);
	// The digits are counted in plain notation, so an exponent form is written out first.
	if(strVal.indexOf("E") != -1)
	{
		strVal = new java.math.BigDecimal(strVal).toPlainString();
	}
	int indx = sigfigs;

	// indx counts characters, so the sign and a decimal point among the kept digits each take a
	// position. For example, "3.14159" with 3 digits gives indx 4 and fraction "0.159".
	boolean bIsDecimal = (strVal.indexOf(".") != -1);
	boolean bIsNegative = (value < 0);

	if(bIsDecimal && strVal.replace("-", "").indexOf(".") < indx)
	{
		++indx;
	}

	if(bIsNegative)
	{
		++indx;
	}

	// With too few characters there is nothing beyond the kept digits, so the value is returned
	// unchanged.
	if(strVal.length() < indx)
	{
		return value;
	}

	String strFrac = strVal.substring(indx, strVal.length()).replace(".", "");
	strFrac = "0." + strFrac;
	double dFrac = (new Double(strFrac)).doubleValue();

	int pointPos = bIsDecimal ? strVal.indexOf(".") : strVal.length();
	String strDigit = "1";
	for(int i = indx; i < pointPos; ++i)
	{
		strDigit += "0";
	}
	if(indx > pointPos)
	{
		strDigit = "0.";
		for(int i = pointPos + 2; i < indx; ++i)
		{
			strDigit += "0";
		}
		strDigit += "1";
	}
	// strDigit is one unit of the last kept digit. The value is cut to its kept digits, with
	// dropped places before the point filled by zeros.
	String strKept = strVal.substring(0, indx);
	for(int i = indx; i < pointPos; ++i)
	{
		strKept += "0";
	}
	value = (new Double(strKept)).doubleValue();

	if((dFrac) > 0.5)
	{
		if(bIsNegative)
		{
			value = value - (new Double(strDigit)).doubleValue();
		}
		else
		{
			value = value + (new Double(strDigit)).doubleValue();
		}
	}
	else if(equal(dFrac, 0.5))
	{
		// round to nearest even
		int evenVal = (new Integer(strVal.substring(indx - 1, indx))).intValue();
		// On an exact tie the value is moved away from zero only when the last kept digit is odd.
		if((evenVal % 2) != 0)
		{
			if(bIsNegative)
			{
				value = value - (new Double(strDigit)).doubleValue();
			}
			else
			{
				value = value + (new Double(strDigit)).doubleValue();
			}
		}
	}

	return value;

}	// end sigdigits(double, int)

public static Point polToCart (double a, double r, Point center)
{
	int quad; 		// quadrant number
	double sq; 		// x distance (first quadrant)
	double bs; 		// r squared 
	double ts; 		// tan squared
	double tmp; 	// y distance (first quadrant)
	double x, y; 	// uncentered answer (in first quadrant)

	// normalize angle
	while (a>=360) a -= 360;
	while (a<0)  a += 360;

	quad = findQuadrantAngle (a);
	// The angle is reduced to its first-quadrant reference. The quadrant's signs are applied after
	// the distances are computed.
	if (quad == 2) a = 180 - a;
	else if (quad == 3) a -= 180;
	else if (quad == 4) a = 360 - a;

	// The axes are handled directly because tan(90) is unbounded. 180 and 270 fold to these cases
	// too.
	if (equal(a,0)) {x=r; y=0;}
	else if (equal(a,90)) {x=0; y=r;}
	else {
		ts = Math.tan(a * RAD_PER_DEG);
		ts = ts*ts;
		bs = r*r;
		// r / sqrt(1 + tan^2) = r*cos(a), and tmp = r*sin(a). For a = 60 and r = 100: sq = 50, tmp
		// = 86.6, giving the point (50, 87).
		sq = Math.sqrt(1/(1/bs + ts/bs));
		tmp = Math.sqrt(bs*(1-sq*sq/bs));
		x = sq + 0.5; // offset to prevent truncation after cast
		y = tmp + 0.5; // offset to prevent truncation after cast
		if (equal(x,r) && equal(y,0)) {y = 1;} // make sure y is >=1 to prevent single value over-write when x negated
		if (equal(y,r) && equal(x,0)) {x = 1;} // make sure x is >=1 to prevent single value over-write when y negated
	} // end else

	Point point = new Point(0, 0);

	// generate position in the angle's quadrant
	switch (quad)
		{
		case 1: point.x = (int)x; point.y = (int)y; break;
		case 2: point.x = (int)-x; point.y = (int)y; break;
		case 3: point.x = (int)-x; point.y = (int)-y; break;
		case 4: point.x = (int)x; point.y = (int)-y; break;
		}

	point.x += center.x;
	point.y += center.y;

	return point;
} // end polToCart

private static int findQuadrantAngle(double a)
{
	while (a>=360) a -= 360;
	
	// Boundary angles belong to the next quadrant, so 90 is in quadrant 2. The angle must already
	// be non-negative.
	if (a<90) return 1;
	else if (a<180) return 2;
	else if (a<270) return 3;
	else return 4;
	
}  // end findQuadrantAngle

public static int modulo (int i, int m) {
	// This matches Java's %, so the result takes the sign of i. For example, modulo(-7, 3) = -1.
	// An m of zero throws ArithmeticException.
	int q = i/m;
	return (i-q*m);
} // end public static int modulo

} // end class MathExt
