/*
 * Holds a named attribute's single byte value, or a pair of bytes when the secondValue flag is
 * set, and keeps the inherited code in step with those bytes. The constructors and read() all
 * store values through setValue or setValues, which both update the flag and fold the bytes into
 * code, while recode rebuilds code from the superclass plus the stored bytes. toHapiString,
 * toString and debugString render the value or the pair, and compare orders one byte attribute
 * against another by type, off flag and then the bytes.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;

/**
 * Provides a few constructors, HAPI output and parsers for attributes
 * that have a single byte value. Also supports sub-classes that store
 * an additional byte value.
 */
public class ByteAttribute extends Attribute {

    byte value;
    byte value2; // allows sub-classes to store an extra byte value
    /**
     * When false, value2 is ignored by recode, compare and every string form, even though it may
     * still hold an earlier value.
     */
    boolean secondValue = false; // indicates whether value2 is in use

    public ByteAttribute( String type ) {
        this( type, (byte) 0 );
    }

    public ByteAttribute( String type, byte bvalue ) {
        super( type );
        setValue( bvalue );
    }

    public ByteAttribute( String type, byte bvalue, byte bvalue2 ) {
        super( type );
        setValues( bvalue, bvalue2 );
    }

    /**
     * value2 is copied only when the source uses it, so a copy of a single-valued attribute keeps
     * value2 at 0.
     */
    public ByteAttribute( ByteAttribute attr ) {
        super( attr );
        this.value = attr.value;
        if ( attr.secondValue ) {
            this.secondValue = true;
            this.value2 = attr.value2;
        }
    }

    public Object clone() {
        return new ByteAttribute( this );
    }

    /**
     * Reads one token and acts on its kind: for kind 30 only a TRIPLEX attribute takes the ','
     * character (44) as its value, and the character is pushed back so the scanner reads it again.
     * Kind 37 takes the next token as one decimal byte, and kind 49 takes two bytes that must be
     * separated by a kind 30 token. Any other kind leaves the value unchanged, and a number
     * outside -128..127 such as 200 makes new Byte throw NumberFormatException.
     */
    public void read( AttributeScanner scanner ) throws IOException {
        Token    token;
        byte    byte1,byte2;

        token = scanner.getNextToken();
        switch ( token.kind ) {
            case 30:
                    if ( type.equals( "TRIPLEX" ) ) {
                        setValue( (byte)',' );
                    }
                    scanner.putBackLastChar();
                    break;
            case 37:
                    token = scanner.getNextToken();
                    setValue( new Byte( token.image ).byteValue() );
                    break;
            case 49:
                    token = scanner.getNextToken();
                    byte1 = new Byte( token.image );
                    if ( scanner.getNextToken().kind != 30 ) {
                        throw new IOException( "Error after identifier in byte attribute (no comma): " + getTypeString() );
                    }
                    token = scanner.getNextToken();
                    byte2 = new Byte( token.image );
                    setValues( byte1, byte2 );
                    break;
        }
    }

    public byte getValue() {
        return value;
    }

    public byte getValue2() {
        return value2;
    }

    public boolean hasSecondValue() {
        return secondValue;
    }

    /**
     * The two bytes are added as ints before being combined with code, so 3 and 4 contribute 7 in
     * a single step.
     */
    public void setValues(byte byte1,byte byte2){
		value = byte1;
		value2 = byte2;
		secondValue = true;
		code += value + value2;
    }

    /**
     * Clearing the flag here means a later recode, compare or output treats the attribute as
     * single-valued.
     */
    public void setValue(byte byte1){
		value = byte1;
		secondValue = false;
		code += value;
    }
    
    public void accept( AttributeVisitor visitor ) {
        visitor.visitByteAttribute( this );
    }

    /**
     * The superclass rebuilds its part of code first, and then the bytes are added in the same
     * order setValues uses.
     */
    protected void recode() {
        super.recode();
        code += value;
        if ( secondValue ) {
            code += value2;
        }
    }

    /**
     * Appends to the superclass text either "={VALUE=3,VALUE2=4}" when a pair is held, or "=3" for
     * a single byte.
     */
    public String toHapiString() {
        String returnString = super.toString();
        if ( secondValue ) {
            returnString += "={VALUE=" + value + ",VALUE2=" + value2 + "}";
        } else {
            returnString += "=" + value;
        }
        return returnString;
    }

	/**
	 * Returns -1 when attr2 is not a byte attribute, the compareTo difference of the type strings
	 * when they differ, 1 when only one is switched off, and otherwise the difference of the first
	 * bytes. With values 5 and 2 the result is 3. After that, a mismatch in holding a second byte
	 * gives -1, and the difference of the second bytes decides when both hold one.
	 */
	public double compare(Attribute attr2) {
		// make sure same basic type
		if (!(attr2 instanceof ByteAttribute))
			return -1;

		// check what type first
		int diff = getTypeString().compareTo(attr2.getTypeString());
		if (diff != 0)
			return diff;

		if (off != attr2.off)
			return 1;           // any is different than none

		diff = value - ((ByteAttribute) attr2).value;
		if (diff != 0)
			return diff;

		// still the same
		if (secondValue != ((ByteAttribute) attr2).secondValue)
			return -1;

		if (secondValue)
			return value2 - ((ByteAttribute) attr2).value2;

		// still the same
		return 0;
	}

    /**
     * Make message for verbose debugging message
     */
    public String toString() {
        String returnString = super.toString();
        // For TRIPLEX and RADIX the byte is shown as a character, so 44 prints as ','.
        if ( returnString.equals( "TRIPLEX" ) || returnString.equals( "RADIX" ) ) {
            returnString += " = " + (char)value;
        } else {
            returnString += " = " + value;
        }
        if ( secondValue ) {
            returnString +=  ", " + value2;
        }
        return returnString;
    }

    /**
     * Format attribute in human readable form. Intended for debugging purposes.
     */
    public String debugString() {
        // Builds text such as "-->ByteAttribute(NO TYPE) = 5, 6" and then appends the superclass's
        // toString text.
        String returnString = "-->ByteAttribute(";
        if ( off ) returnString += "NO ";
        returnString += type + ")";
        if ( returnString.equals( "TRIPLEX" ) || returnString.equals( "RADIX" ) ) {
            returnString += " = " + (char)value;
        } else {
            returnString += " = " + value;
        }
        if ( secondValue ) {
            returnString +=  ", " + value2;
        }
        returnString += super.toString();
        return returnString;
    }
}
