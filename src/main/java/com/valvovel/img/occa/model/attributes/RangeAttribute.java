package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.occa.model.NaN;

/**
 * Attribute class for describing a Range. There are different types of
 * ranges. If the range is in the range of floating point numbers then the type
 * is "RANGEFee". The range will be [<var>lower</var>;<var>upper</var>]
 * inclusive for both bounds. The other options as upper and lower bounds of a
 * continuous range are
 * <ul>
 * <li> ee -- lower inclusive;upper inclusive
 * <li> em -- lower inclusive;upper exclusive
 * <li> pe -- lower exclusive;upper inclusive
 * <li> pm -- lower exclusive;upper exclusive
 * </ul>
 * A symbolic range ("RANGEsymb") holds a list of RangeAttributeSpecifiers; a
 * value is in the range if it is in any one of them.
 */
public class RangeAttribute extends Attribute
{
	private static java.util.ResourceBundle stringBundle = java.util.ResourceBundle.getBundle
		("com.valvovel.img.occa.model.attributes.RangeAttributeResources", java.util.Locale.getDefault());
	public static final String RANGE="RANGE";
	public static final String Fee="RANGEFee",
	   Fpe="RANGEFpe",
	   Fem="RANGEFem",
	   Fpm="RANGEFpm",
	   // discrete ranges
	   Neg="RANGEneg",
	   Pos="RANGEpos",
	   Null="RANGEnull",
	   Inv="RANGEinv",
	   Uninit="RANGEuninit";
	public static final String SYMBOLIC="RANGEsymb";
	public static final String NEGATIVE="NEGATIVE",
	   POSITIVE="POSITIVE",
	   NULL="NULL",
	   INVALID="INVALID",
	   UNINITIALISED="UNINIT",
	   NOTGOT="NOT_GOT",
	   TYPE="TYPE",
	   LOWER="LOWER",
	   UPPER="UPPER",
	   ATTRIBUTES="ATTRIBUTES",
	   // Range attribute specifiers
	   BOUNDS="BOUNDS",
	   BOUNDSM="BOUNDSM",
	   BOUNDSP="BOUNDSP",
	   BOUNDSPM="BOUNDSPM";

	private static final Double CMAX=new Double(1e+35),
	   CMIN=new Double(-1e+35);

	private String rangeType="";
	private	double lower=0,
	   upper=0;
	private boolean lowerInclusive=false,
	   upperInclusive=false;
	private java.util.Vector specifiers=new java.util.Vector();
	private boolean symbolic;


	/**
	 * Creates a range of the given type. The types NEGATIVE, POSITIVE, NULL,
	 * INVALID, UNINIT and NOT_GOT give a symbolic range with one specifier.
	 */
	public RangeAttribute(String r)
	{
		super(RANGE);
		if( r.equals(NEGATIVE) || r.equals(POSITIVE)
		    || r.equals(NULL) || r.equals(INVALID)
		    || r.equals(UNINITIALISED) || r.equals(NOTGOT))
		{
			setRangeType("RANGEsymb");
			RangeAttributeSpecifier s=new RangeAttributeSpecifier(r);
			specifiers.addElement(s);
			// A single word type becomes a symbolic range holding one specifier of that word, and
			// the specifier's hash is added to this object's code.
			code += (double)s.code();
		}
		else
		{
			setRangeType( r );
		}
	}

	public RangeAttribute(String constraintType, java.util.Vector children)
	{
		this(constraintType);
		nodes = children;
		recode();
	}

	public RangeAttribute(Object lower, boolean lowerInclusive, Object upper, boolean upperInclusive)
	{
		this("RANGEsymb");
		// Builds the specifier type from the flags: an exclusive lower adds P and an exclusive
		// upper adds M, e.g. false, false gives "BOUNDSPM".
		String type="BOUNDS" + ((lowerInclusive)?(""):("P")) + ((upperInclusive)?(""):("M"));
		RangeAttributeSpecifier s=new RangeAttributeSpecifier(type,lower,upper);
		specifiers.addElement(s);
		code += s.code();
	}

	public RangeAttribute(Object lower, boolean lowerInclusive, Object upper, boolean upperInclusive, java.util.Vector children)
	{
		this(lower,lowerInclusive,upper,upperInclusive);
		nodes = children;
		recode();
	}

	public RangeAttribute(double lower, boolean lowerInclusive, double upper, boolean upperInclusive)
	{
		super( RANGE );
		String tmp="RANGEF";
		setRangeType(tmp + (lowerInclusive ? "e" : "p") + (upperInclusive ? "e" : "m"));
		this.lower =  lower;
		this.upper =  upper;
		// Mixes both bounds into the hash with different weights so that swapping lower and upper
		// changes the code; e.g. lower 0, upper 5 adds 5 * 1.9876543210000002, about 9.94.
		code += this.lower * 1.1234567890000002 + this.upper * 1.9876543210000002;
		this.lowerInclusive = lowerInclusive;
		this.upperInclusive = upperInclusive;
		specifiers=new java.util.Vector();
	}

	public RangeAttribute(double lower, boolean lowerInclusive, double upper, boolean upperInclusive, java.util.Vector children)
	{
		this(lower,lowerInclusive,upper, upperInclusive);
		nodes = children;
		recode();
	}

	public RangeAttribute(RangeAttribute ra)
	{
		super(ra);
		setRangeType(ra.getRangeTypeString());
		lower=ra.lower;
		lowerInclusive=ra.lowerInclusive;
		upper=ra.upper;
		upperInclusive=ra.upperInclusive;
		// The clone is shallow: both copies share the same specifier objects.
		specifiers=(java.util.Vector)ra.specifiers.clone();
	}

	public Object clone()
	{
		return new RangeAttribute(this);
	}

	/**
	 * Compare self to comparand. Compare each part of the RangeAttribute
	 * object in the following order: type, range, nodes. If the types are the
	 * same the ranges are compared, if they match, then the input and output
	 * nodes are compared.
	 * <p>
	 * @return a double: 0.0 if the first term is identically equal to the
	 * second term. A negative value specifies that the second term has a
	 * numerically greater value than the first term, whereas a positive value
	 * specifies that the second term has a numerically lower value than the
	 * first term.
	 * @param a the Attribute object to be compared against self.
	 */
	public double compare(Attribute a)
	{
		// check type
		if( !(a instanceof RangeAttribute) )
		{
			// Anything that is not a RangeAttribute always sorts before this one.
			return -1.0;
		}
		else
		{
			int ret = getTypeString().compareTo(a.getTypeString());
			if( ret != 0 )
			{
				return ret;
			}
			else
			{
				// check ranges
				ret = getRangeTypeString().compareTo(
				   ((RangeAttribute)a).getRangeTypeString());
				if( ret != 0 )
				{
					return ret;
				}
				else
				{
					// compare all the nodes
					return compareNodes(a);
				}
			}
		}
	}

	/**
	 * Recomputes the hash code for this object.
	 */
	protected void recode()
	{
		super.recode();
		code += rangeType.hashCode();
		if(symbolic)
		{
			for(int i=0; i<specifiers.size(); i++)
			{
				code += ((RangeAttributeSpecifier)specifiers.elementAt(i)).code();
			}
		}
		else
		{
			// The range type hash is added a second time here, on top of the addition just above;
			// the lower and upper terms use the same weights as the double-bounds constructor.
			code += lower * 1.1234567890000002 + upper * 1.9876543210000002 + rangeType.hashCode();
		}
	}

	/**
	 * Compare an object to this object and see if they are the same. In Java,
	 * the difference between this and the compare method is that
	 * <code>==</code> compares the identical storage location.
	 * <code>equals</code> compares the values of the objects.
	 */
	public boolean equals(Object o)
	{
		if( o instanceof RangeAttribute )
		{
			if( super.equals((Attribute) o) )
			{
				if( same((RangeAttribute) o) ) return true;
			}
		}
		return false;
	}

	public void read(AttributeScanner fid)
	throws java.io.IOException
	{
		// 49: '{'
		if(fid.getNextToken().kind != 49)
		{
			throw new java.io.IOException(
				"Range attribute sets must be in the form:  RANGE={<attributes>}");
		}

		Token itok=fid.getNextToken();

		// 0: end of line, 26: '}'
		while( itok.kind != 0
		       && itok.kind != 26)
		{

			switch( itok.kind )
			{
			// ','
			case 30:
				break;

			// identifier
			case 16:
				if( itok.image.equals(TYPE) )
				{
					Token otok = fid.getNextToken();
					// 37: '='
					if(  otok.kind != 37
					     && otok.kind != 49
					   )
					{
						throw new java.io.IOException(
						   "Error after identifier " + itok.image);
					}
					itok = fid.getNextToken();
					setRangeType(itok.image);
					if(itok.image.equals("RANGEsymb"))
					{
						readRangeAttributeSpecifiers(fid);
					}
				}
				else if( itok.image.equals(LOWER) )
				{
					if( fid.getNextToken().kind != 37 )
					{
						throw new java.io.IOException(
						   "Error after identifier" + itok.image);
					}
					lower = readDouble(fid).doubleValue();
				}
				else if( itok.image.equals(UPPER) )
				{
					if( fid.getNextToken().kind != 37 )
					{
						throw new java.io.IOException(
						   "Error after identifier" + itok.image);
					}
					upper = readDouble(fid).doubleValue();
				}
				// read an attribute set  ATTRIBUTES={<name>,<value>}
				else if(itok.image.equals(ATTRIBUTES))
				{
					if( fid.getNextToken().kind != 49 )
					{
						throw new Error(
							"Range attribute sets must be in the form:  ATTRIBUTES={<attributes>}");
					}
					scanAttributesList(fid,this);
				}
				else
				{
					addNewAttribute(itok,fid);
				}
				break;
			default:
				throw new Error("Oops. Forgot to deal with this combination(RangeAttribute)."+itok);
			}

			// Moves to the next token after each entry; the loop ends on end of line or '}', and
			// only '}' is accepted below.
			itok=fid.getNextToken();
		}

		if( itok.kind != 26 )
		{
			throw new Error("There must be a right bracket(}) to end a range attribute list.");
		}
	}

	public RangeAttribute removeAttribute(Attribute att)
	{
		RangeAttribute a= new RangeAttribute(this);
		if(att == null)
		{
			return a;
		}

		// Removal acts on a copy, so this object is left as it is; a null attribute just returns
		// the copy.
		int pos=a.nodes.indexOf(att);
		a.remove(att,pos);
		return a;
	}

	/**
	 * Return translated this object into HAPI ATTRIBUTE. eg.
	 * <pre>
	 * RANGE={TYPE=RANGEFem,LOWER=0.0,UPPER=5.0,ATTRIBUTES={}}
	 * </pre>
	 */
	public String toHapiString()
	{
		// set up the text
		String txt = "";
		if(symbolic)
		{
			// put in the header
			txt+="RANGE={TYPE={RANGEsymb={";
			for(int i=0; i<specifiers.size(); i++)
			{
				if(i != 0) txt += ",";
				txt += specifiers.elementAt(i).toString();
			}
			txt+="}}";
		}
		else
		{
			// put in the header
			txt+="RANGE={TYPE=" + getRangeTypeString();
			// put in lower
			txt+=",LOWER="+lower;
			// put in upper
			txt+=",UPPER="+upper;
		}
		// put in attribute list
		txt+=",ATTRIBUTES={";
		txt+=hapiAttributes();
		txt+="}}";
		return txt;
	}

	/**
	 * This routine generates a string for debugging purposes.
	 * <p>
	 * @return the String to display.
	 */
	public String debugString()
	{
		String retString = "-->RangeAttribute(" + rangeType +
		   getRangeTypeString() + ")";

		if(symbolic)
		{
			for(int i=0; i<specifiers.size(); i++)
			{
				retString +=specifiers.elementAt(i).toString();
			}
		}
		else
		{
			retString += getRangeTypeString();
			if( lower != 0 && upper != 0 )
			{
				retString += " from " + lower + " to " + upper;
			}
		}
		retString += super.debugString();
		return retString;
	}

	/**
	 * Get the internal byte data stream for this node.
	 *
	 * @return ByteArrayOutputStream byte data stream for this node
	 */
	public java.io.ByteArrayOutputStream getWDFByteStream()
	throws java.io.IOException
	{
		java.io.ByteArrayOutputStream byteStream = new java.io.ByteArrayOutputStream( 0 );

		if(symbolic)
		{
			byteStream.write('I');
			// The specifier count is written as a single byte, so only its low eight bits are
			// kept.
			byteStream.write(specifiers.size());
			for(int i=0; i<specifiers.size(); i++)
			{
				((RangeAttributeSpecifier)specifiers.elementAt(i)).getWDFByteStream(byteStream);
			}
		}
		else if( getRangeTypeString().equals("RANGEneg") )
		{
			byteStream.write('D');
		}
		else if( getRangeTypeString().equals("RANGEpos") )
		{
			byteStream.write('E');
		}
		else if( getRangeTypeString().equals("RANGEnull") )
		{
			byteStream.write('F');
		}
		else if( getRangeTypeString().equals("RANGEinv") )
		{
			byteStream.write('G');
		}
		else if( getRangeTypeString().equals("RANGEuninit") )
		{
			byteStream.write('H');
		}
		else
		{
			int type;
			if( rangeType.equals("RANGEFee") )
			{
				type = '@';
			}
			else if( rangeType.equals("RANGEFpe") )
			{
				type = 'A';
			}
			else if( rangeType.equals("RANGEFem") )
			{
				type = 'B';
			}
			else if( rangeType.equals("RANGEFpm") )
			{
				type = 'C';
			}
			else
			{
				throw new java.io.IOException(
				   "Unknown range type uncountered: " + rangeType );
			}
			byteStream.write(type);
			int i;
			for( i = 0; i < 8; i++ )
			{
				long tmp=0;
				if( Double.isInfinite( lower ) )
				{
				    // write a very large number
				    if(lower<0)
					tmp=Double.doubleToLongBits(CMIN);
				    else
					tmp=Double.doubleToLongBits(CMAX);
				}
				else
				{
				    tmp = Double.doubleToLongBits( lower );
				}
				// Writes the lower bound's IEEE 754 bits least significant byte first, eight bytes
				// in all; infinities are replaced by plus or minus 1e+35 first.
				byteStream.write( (byte)(tmp>>i*8) & 0xff);
			}
			for( i = 0; i < 8; i++ )
			{
				long tmp=0;
				if( Double.isInfinite( upper ) )
				{
				    // write a very large number
				    if(upper<0)
					tmp=Double.doubleToLongBits(CMIN);
				    else
					tmp=Double.doubleToLongBits(CMAX);

				}
				else
				{
				    tmp = Double.doubleToLongBits( upper );
				}
				byteStream.write( (byte)(tmp>>i*8) & 0xff);
			}
		}

		return byteStream;
	}


	/**
	 * Set the rangeType string.
	 *
	 * @param newType the rangeType
	 */
	private void setRangeType(String newType)
	{
		// A null type leaves rangeType, symbolic and the hash code unchanged.
		if(newType==null)
		{
			String s="";
			return;
		}
		// The string goes through StringCollection so that equal type strings are the same
		// instance, which same() relies on.
		rangeType=StringCollection.getStringCollection().getString( newType );
		// Only the ee, pe and em suffixes set flags; the flags are never cleared, so a type read
		// after another keeps inclusive flags from the earlier one.
		if(rangeType.equals("RANGEsymb")) symbolic=true;
		else
		{
			symbolic=false;
			// check internal flags
			if(rangeType.endsWith("ee"))
			{
				upperInclusive=true;
				lowerInclusive=true;
			}
			else if(rangeType.endsWith("pe"))
				upperInclusive=true;
			else if(rangeType.endsWith("em"))
				lowerInclusive=true;
		}
		code += rangeType.hashCode();
	}

	/**
	 * Return a collection containing the RangeAttributeSpecifiers stored in
	 * this RangeAttribute object.
	 *
	 * @return java.util.Vector collection of the RangeAttributeSpecifiers stored
	 */
	public java.util.Vector getRangeAttributeSpecifiers()
	{
	   return specifiers;
	}

	/**
	 * Return the range type string.
	 *
	 * @return String the range type string
	 */
	public String getRangeTypeString()
	{
		return rangeType;
	}

	/**
	 * Return the lower bound.
	 *
	 * @return double the lower bound
	 */
	public double getLowerBound()
	{
		return lower;
	}

	/**
	 * Return if the lower bound is inclusive or not.
	 *
	 * @return boolean true if the lower bound is inclusive, else false
	 */
	public boolean isLowerInclusive()
	{
		return lowerInclusive;
	}

	/**
	 * Return the upper bound.
	 *
	 * @return double the upper bound
	 */
	public double getUpperBound()
	{
		return upper;
	}

	/**
	 * Return if the upper bound is inclusive or not.
	 *
	 * @return boolean true if the upper bound is inclusive, else false
	 */
	public boolean isUpperInclusive()
	{
		return upperInclusive;
	}

	/**
	 * Write out the RangeAttribute in a print friendly format.
	 *
	 * @return String the output string
	 */
	public String toString()
	{
		String r = "";
		if(symbolic)
		{
			for(int i=0; i<specifiers.size(); i++)
			{
				r+=specifiers.elementAt(i).toString();
			}
		}
		else
		{
			String rType = getRangeTypeString();
			if( rType.startsWith("RANGEF") )
			{
				if( lower == upper )
				{
					r += "value = " + lower;
				}
				else if( upper == Double.POSITIVE_INFINITY )
				{
					if( lowerInclusive )
					{
						r += "value >= " + lower;
					}
					else
					{
						r += "value > " + lower;
					}
				}
				else if( lower == Double.NEGATIVE_INFINITY )
				{
					if( upperInclusive )
					{
						r += "value <= " + upper;
					}
					else
					{
						r += "value < " + upper;
					}
				}
				else
				{
					if( lowerInclusive && upperInclusive )
					{
						r += lower + " <= value <= " + upper;
					}
					else if( lowerInclusive )
					{
						r += lower + " <= value < " + upper;
					}
					else if( upperInclusive )
					{
						r += lower + " < value <= " + upper;
					}
					else
					{
						r += lower + " < value < " + upper;
					}
				}
			}
			else if( rType.equals( "GENERAL" ) )
			{
				r += stringBundle.getString("general");
			}
			else if( rType.equals( "RANGEneg" ) )
			{
				r += stringBundle.getString("negative");
			}
			else if( rType.equals( "RANGEpos" ) )
			{
				r += stringBundle.getString("positive");
			}
			else if( rType.equals( "RANGEinv" ) )
			{
				r += stringBundle.getString("invalid");
			}
			else if( rType.equals( "RANGEnull" ) )
			{
				r += stringBundle.getString("null");
			}
			else if( rType.equals( "RANGEuninit" ) )
			{
				r += stringBundle.getString("uninit");
			}
			else
			{
				r += rType;
			}
		}
		return r;
	}

	/**
	 *
	 * This checks to see if a double falls within the interval set
	 * up on this Range Object.  It does that by the usual comparisons.
	 *
	 * @param number the value to test
	 * @return true if number falls within interval
	 */
	boolean isInRange(double number, NaN[] bases, boolean precision)
	{
		NaN nan;
		String rangeType=getRangeTypeString();
		// A GENERAL range accepts every value, including the special NaN values.
		if(rangeType.equals("GENERAL")) return true;
		// special cases
		for(int i=0;i<bases.length; i++)
		{
			nan=bases[i];
			// A value that matches one of the special NaN bases belongs only to the matching
			// special range type, or to a symbolic range, which checks its specifiers below; for
			// any other type it is out of range.
			if(nan.equals(number))
			{
				if(rangeType.equals(Uninit))
				{
					// 3: uninitialised
					if(nan.type != 3)
					{
						return false;
					}
					return true;
				}
				else if(rangeType.equals(Inv))
				{
					// 2: invalid
					if(nan.type != 2)
					{
						return false;
					}
					return true;
				}
				else if(rangeType.equals(Null))
				{
					// 1: null
					if(nan.type != 1)
					{
						return false;
					}
					return true;
				}
				else if(!rangeType.equals(SYMBOLIC))
				{
					return false;
				}
				break;
			}
		}
		if(rangeType.equals(SYMBOLIC))
		{
			for(int i=0; i<specifiers.size(); i++)
			{
				if(((RangeAttributeSpecifier)specifiers.elementAt(i)).isInRange(number,bases,precision))
				{
					return true;
				}
			}
			return false;
		}
		if( rangeType.equals( Fee ) )
		{
			// check upper and lower are inclusive
			if(number > lower || fuzzyEquals(lower,number,precision))
			{
				if(number < upper || fuzzyEquals(upper,number,precision))
				{
					return true;
				}
			}
			return false;
		}
		else if( rangeType.equals( Fpe ) )
		{
			//check lower exclusion & upper inclusion
			if(number > lower && (number < upper || fuzzyEquals(number,upper,precision)))
			{
				return true;
			}
			return false;
		}
		else if( rangeType.equals( Fem ) )
		{
			//check upper exclusion & lower inclusion
			if((number > lower || fuzzyEquals(number,lower,precision)) && (number < upper))
			{
				return true;
			}
			return false;
		}
		else if( rangeType.equals( Fpm ) )
		{
			//check upper and lower exclusion
			if(number > lower && number < upper)
			{
				return true;
			}
			return false;
		}
		else if( rangeType.equals( Pos ) )
		{
			// eg., [0;infinity]
			if(number >= 0)
			{
				return true;
			}
			return false;
		}
		else if( rangeType.equals( Neg ) )
		{
			// eg., [infinity;0]
			if(number < 0)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Compare two floating point numbers for fuzzy equality. Tests if the
	 * absolute value of the difference between the two numbers is within a
	 * tolerance made of a small constant plus a fraction of the magnitude of the
	 * first number; the tolerance is tighter when pres is true.
	 * <p>
	 * @return true if the difference is within the tolerance, otherwise false.
	 * @param d1 the first term in the comparison.
	 * @param d2 the second term in the comparison.
	 * @param pres true to use the tighter tolerance.
	 */
	private boolean fuzzyEquals( double d1, double d2, boolean pres)
	{
		double diff=Math.abs(d1 - d2);
		double cmp=0;
		// Tolerance is a fixed floor plus a part scaled by |d1|; with pres, d1 = 100 allows a
		// difference up to 1e-8 + 1e-4, otherwise 1e-6 + 0.01.
		if(pres) cmp = 1e-8 + Math.abs( d1) * 1.0000000000000002e-06;
		else cmp = 1.0000000000000002e-06 + Math.abs( d1) * .0001;

		if( diff <= cmp )
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	private Double readDouble(AttributeScanner fid)
	{
		boolean neg=false;
		try
		{
			Token itzok=fid.getNextToken();
			String temp=itzok.image;

			// 42: '-'
			if(itzok.kind == 42)
			{
				neg=true;
				// a minus is lexically seperate so I need this hack
				temp += fid.getNextToken().image;
			}

			Double d=new Double(temp);
			if(d.equals(CMAX) || d.equals(CMIN)) throw new NumberFormatException("C Infinity double read");
			return d;
		}
		catch(NumberFormatException n)
		{
			// Any text that does not parse as a double, including the 1e+35 markers, becomes an
			// infinity whose sign follows a leading minus token.
			if(neg) return new Double(Double.NEGATIVE_INFINITY);
			else return new Double(Double.POSITIVE_INFINITY);
		}
	}

	/**
	 * Reads the list of range attribute specifiers of a RANGEsymb type.
	 */
	private void readRangeAttributeSpecifiers(AttributeScanner fid)
	{
		// 49: '{'
		if(fid.getNextToken().kind != 49)
		{
			throw new Error("RANGEsymb attribute sets must be in the form:  RANGEsymb={<attributes>}");
		}
		Token itok=fid.getNextToken();
		// 0: end of line, 26: '}'
		while( itok.kind != 0
		       && itok.kind != 26)
		{
			switch( itok.kind )
			{
			// ','
			case 30:
				break;

			// identifier
			case 16:
				if(itok.image.startsWith("BOUNDS"))
				{
					if(fid.getNextToken().kind != 49)
					{
						throw new Error("BOUNDS attribute sets must be in the form:  BOUNDS={lower,upper}");
					}
					Token otok=fid.getNextToken();
					// 37: '='
					if(fid.getNextToken().kind != 37)
					{
						throw new Error("BOUNDS attribute sets must be in the form:  BOUNDS={type=lower,type=upper}");
					}
					Object o;
					if(otok.image.equals("dbl")) o=readDouble(fid);
					else o=new String(fid.getNextToken().image);
					if(fid.getNextToken().kind != 30)
					{
						throw new Error("BOUNDS attribute sets must be in the form:  BOUNDS={type=lower,type=upper}");
					}
					otok=fid.getNextToken();
					if(fid.getNextToken().kind != 37)
					{
						throw new Error("BOUNDS attribute sets must be in the form:  BOUNDS={type=lower,type=upper}");
					}
					Object oo;
					if(otok.image.equals("dbl")) oo=readDouble(fid);
					else oo=new String(fid.getNextToken().image);
					if(fid.getNextToken().kind != 26)
					{
						throw new Error("BOUNDS attribute sets must be in the form:  BOUNDS={type=lower,type=upper}");
					}
					RangeAttributeSpecifier s=new RangeAttributeSpecifier(itok.image,o,oo);
					specifiers.addElement(s);
				}
				else
				{
					RangeAttributeSpecifier s=new RangeAttributeSpecifier(itok.image);
					specifiers.addElement(s);
				}
				break;
			default:
				throw new Error("Oops. Forgot to deal with this combination(RangeAttributeSpecifiers)."+itok);
			}
			itok=fid.getNextToken();
		}
		// Consumes the token after the closing '}' of the specifier list.
		fid.getNextToken();
	}

	/**
	 * Return if the rangeType and lower and upper bounds match between the two objects.
	 *
	 * @param ra RangeAttribute to test equalness against
	 */
	private boolean same(RangeAttribute ra)
	{
		// Compares references, not contents; this matches only because setRangeType passes every
		// type string through StringCollection, so equal strings are expected to share one
		// instance.
		if(rangeType != ra.rangeType) return false;
		if(!symbolic)
		{
			if(lower == ra.lower && upper == ra.upper) return true;
			else return false;
		}
		else if(specifiers.size() != ra.specifiers.size())
		{
			return false;
		}
		else
		{
			for(int i=0; i<specifiers.size(); i++)
			{
				boolean hit=false;
				for(int j=0; j<ra.specifiers.size(); j++)
				{
					// Specifiers are matched by the hash of their toString text, in any order;
					// with sizes equal, each specifier here must hash the same as some specifier
					// in ra.
					if(((RangeAttributeSpecifier)specifiers.elementAt(i)).code() ==
					   ((RangeAttributeSpecifier)ra.specifiers.elementAt(j)).code())
					{
						hit=true;
						break;
					}
				}
				if(!hit) return false;
			}
		}
		return true;
	}

	public class RangeAttributeSpecifier
	{
		String type;
		Object upper;
		boolean upperInclusive;
		Object lower;
		boolean lowerInclusive;

		public RangeAttributeSpecifier(String tp)
		{
			upperInclusive=true; lowerInclusive=true;
			type=tp;
			lower=upper=null;
		}

		public RangeAttributeSpecifier(String tp,Object low,Object high)
		{
			upperInclusive=true; lowerInclusive=true;
			type=tp; upper=high; lower=low;
			// The PM test must come before the single M and P tests, since "BOUNDSPM" also ends
			// with "M".
			if(tp.endsWith("PM"))
			{
				upperInclusive=false;
				lowerInclusive=false;
			}
			else if(tp.endsWith("M"))
				upperInclusive=false;
			else if(tp.endsWith("P"))
				lowerInclusive=false;
		}

		public RangeAttributeSpecifier(RangeAttributeSpecifier in)
		{
			type=in.type; upper=in.upper; lower=in.lower;
			upperInclusive=in.upperInclusive;
			lowerInclusive=in.lowerInclusive;
		}

		public boolean isInRange(double number, NaN[] bases, boolean precision)
		{
			// A bound read as a string cannot be compared with a number, so the value is never in
			// such a range.
			if(lower instanceof String || upper instanceof String) return false;
			if(type.startsWith("BOUNDS"))
			{
				// The swapped names are harmless: high holds the lower bound and low the upper, so
				// "number > high" tests the lower end of the range.
				double high=((Double)lower).doubleValue();
				double low=((Double)upper).doubleValue();
				if(type.equals("BOUNDS"))
				{
					if(number > high || fuzzyEquals(high,number,precision))
					{
						if(number < low || fuzzyEquals(low,number,precision))
						{
							return true;
						}
					}
				}
				else if(type.equals("BOUNDSP"))
				{
					if(number > high && (number < low || fuzzyEquals(number,low,precision)))
					{
						return true;
					}
				}
				else if(type.equals("BOUNDSM"))
				{
					if((number > high || fuzzyEquals(number,high,precision)) && (number < low))
					{
						return true;
					}
				}
				else if(type.equals("BOUNDSPM"))
				{
					if(number > high && number < low)
					{
						return true;
					}
				}
			}
			else if(type.equals("POSITIVE"))
			{
				if(number >= 0)
				{
					return true;
				}
			}
			else if(type.equals("NEGATIVE"))
			{
				if(number < 0)
				{
					return true;
				}
			}
			else if(type.equals("INVALID"))
			{
				for(int i=0; i<bases.length; i++)
				{
					// 2: invalid
					if(bases[i].type != 2) continue;
					if(bases[i].equals(number)) return true;
				}
			}
			else if(type.equals("UNINIT"))
			{
				for(int i=0; i<bases.length; i++)
				{
					// 3: uninitialised
					if(bases[i].type != 3) continue;
					if(bases[i].equals(number)) return true;
				}
			}
			else if(type.equals("NOT_GOT"))
			{
				for(int i=0; i<bases.length; i++)
				{
					// 4: not got
					if(bases[i].type != 4) continue;
					if(bases[i].equals(number)) return true;
				}
			}
			else if(type.equals("NULL"))
			{
				for(int i=0; i<bases.length; i++)
				{
					// 1: null
					if(bases[i].type != 1) continue;
					if(bases[i].equals(number)) return true;
				}
			}
			return false;
		}

		public int code()
		{
			return toString().hashCode();
		}

		public boolean equals(Object o)
		{
			// Equality is by printed text, so specifiers with the same type and bounds are equal
			// even when they are different objects.
			return toString().equals(o.toString());
		}

		public String toString()
		{
			String r="";
			r=type;
			if(type.startsWith("BOUNDS"))
			{
				r+="={";
				if(lower instanceof String)
				{
					r+="str=" + lower;
				}
				else if(lower instanceof Double)
				{
					r+="dbl=" + lower;
				}
				if(upper instanceof String)
				{
					r+=",str=" + upper;
				}
				else if(upper instanceof Double)
				{
					r+=",dbl=" + upper;
				}
				r+="}";
			}
			return r;
		}

		public void getWDFByteStream(java.io.ByteArrayOutputStream b)
		throws java.io.IOException
		{
			if(type.startsWith("BOUNDS"))
			{
				int m,o;
				m=o=0;
				if(type.equals("BOUNDSP"))
					m=128;
				else if(type.equals("BOUNDSM"))
					o=128;
				else if(type.equals("BOUNDSPM"))
					m=o=128;
				// Flag byte before each bound: 128 marks that bound as exclusive, 0 as inclusive.
				b.write(m);
				if(lower instanceof String)
				{
					// A string bound is written as its bytes in the platform default encoding,
					// with no length or terminator.
					b.write(lower.toString().getBytes());
				}
				else
				{
					long m1=0;
					int q=0;
					double d=((Double)lower).doubleValue();
					if(Double.isInfinite(d))
					{
						if(d<0) m1=Double.doubleToLongBits(CMIN);
						else m1=Double.doubleToLongBits(CMAX);
					}
					else m1=Double.doubleToLongBits(d);
					for(int i=0; i<8; i++)
					{
						// Writes the bound's bits little endian, byte q/8 of the long on each
						// pass, so q runs 0, 8, ..., 56.
						b.write((int) (m1 >> q) & 255);
						q+=8;
					}
				}
				b.write(o);
				if(upper instanceof String)
				{
					b.write(upper.toString().getBytes());
				}
				else
				{
					long m1=0;
					int q=0;
					double d=((Double)upper).doubleValue();
					if(Double.isInfinite(d))
					{
						if(d<0) m1=Double.doubleToLongBits(CMIN);
						else m1=Double.doubleToLongBits(CMAX);
					}
					else m1=Double.doubleToLongBits(d);
					for(int i=0; i<8; i++)
					{
						b.write((int) (m1 >> q) & 255);
						q+=8;
					}
				}
			}
			else if(type.equals("POSITIVE"))
				b.write(255);
			else if(type.equals("NEGATIVE"))
				b.write(254);
			else if(type.equals("NULL"))
				b.write(253);
			else if(type.equals("INVALID"))
				b.write(252);
			else if(type.equals("UNINIT"))
				b.write(251);
			else if(type.equals("NOT_GOT"))
				b.write(250);
		}

		/**
		 * Return whether the type of this specifier starts with the given prefix.
		 */
		public boolean isSymbolicRange(String prefix)
		{
			return type.startsWith(prefix);
		}

		/**
		 * Return the lower bound.
		 *
		 * @return Object the lower bound
		 */
		public Object getLowerBound()
		{
			return lower;
		}

		/**
		 * Return if the lower bound is inclusive or not.
		 *
		 * @return boolean true if the lower bound is inclusive, else false
		 */
		public boolean isLowerInclusive()
		{
			return lowerInclusive;
		}

		/**
		 * Return the upper bound.
		 *
		 * @return Object the upper bound
		 */
		public Object getUpperBound()
		{
			return upper;
		}

		/**
		 * Return if the upper bound is inclusive or not.
		 *
		 * @return boolean true if the upper bound is inclusive, else false
		 */
		public boolean isUpperInclusive()
		{
			return upperInclusive;
		}
	}
}
