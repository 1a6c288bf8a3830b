/*
 * Turns a hex-encoded attribute byte stream into HAPI text, collecting the result in hapiString,
 * which toString returns. read(String) decodes hex pairs into a byte buffer and wraps it in di,
 * and read() walks the stream group by group. Each attribute byte is classified through the static
 * classMap and handed to a reader for its kind, and getString names each code by looking up its
 * decimal value in a resource bundle. The processingRange and needComma flags carry state between
 * groups, so that range headers are later closed with "}}" and items are separated by commas.
 */
package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.holostools.util.ConfigItem;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

public class ByteStreamToHapi implements ByteStreamToHapiConstants {
    /**
     * Only ever appended to, so reading a second stream into the same object adds to the earlier
     * text.
     */
    String hapiString = "";
    /**
     * Must be set before read() is called, because every reader takes its bytes from it;
     * read(String) sets it.
     */
    DataInput di;
    ResourceBundle stringBundle = ResourceBundle.getBundle( "com.valvovel.img.occa.model.attributes.ByteStreamToHapiResources_NoLoc",
                                                            Locale.getDefault() );
    /**
     * Has 256 entries indexed by the unsigned attribute byte. The static block may run before the
     * class constants below because they are compile-time constants and are inlined.
     */
    static int[] classMap;
    static {
        initClassMap();
    }
    final static int ATTRIBUTE = 1;
    final static int BYTE      = 2;
    final static int SHORT     = 3;
    final static int STRING    = 4;
    final static int COLOR     = 5;
    final static int FONT      = 6;
    final static int NOTES     = 7;
    final static int RANGE     = 8;

    private boolean processingRange;
    private boolean needComma;

    public ByteStreamToHapi() {
    }
    
    public ByteStreamToHapi( String str ) {
        this();
        read( str );
    }

    /**
     * Only a "Worksheet" item is accepted. The hex string is taken from the first parameter of its
     * Structure/Attributes element, and a null dataset or a missing element leaves hapiString
     * empty.
     */
    public ByteStreamToHapi( ConfigItem dataset ) {
        this();
        if ( dataset != null ) {
            if ( ! dataset.getName().equals( "Worksheet" )) {
                throw new IllegalArgumentException(); // check if dataset type
            }
            ConfigItem structure = dataset.firstElement( "Structure" );
            if ( structure != null ) {
                ConfigItem attributes = structure.firstElement( "Attributes" );
                if ( attributes != null ) {
                    read( (String) attributes.getParameter( 0 ));
                }
            }
        }
    }
    
    public String toString() {
        return hapiString;
    }


    public void read() throws IOException {
        byte attribByte = 0;
        
        processingRange = false;
        needComma = false;
        
		// A leading 0 skips both loops, so nothing is produced.
		attribByte = di.readByte(); // first byte gives attribute grouping
        // Each group is a run of nonzero attribute bytes ended by 0, followed by a marker byte. A
        // nonzero marker means a range code follows and a further group belongs inside that range,
        // while a 0 marker ends the stream.
        while ( attribByte != 0 ) {
			while ( (attribByte = di.readByte() ) != 0 ) {
				// if more than one attribute specified, then prepend comma
                if ( needComma ) {
                    hapiString += ",";
                }
                // Masking with 0xFF turns negative bytes into indexes 128..255. Any class without
                // a case here, such as a byte whose entry was never set and is still 0, throws an
                // IOException.
                switch ( classMap[ attribByte & 0xFF ] ) {
                case ATTRIBUTE:
                    readAttribute( attribByte );
                    break;
                case BYTE:
                    readByteAttribute( attribByte );
                    break;
                case SHORT:
                    readShortAttribute( attribByte );
                    break;
                case STRING:
                    readStringAttribute( attribByte );
                    break;
                case COLOR:
                    readColorNameAttribute( attribByte );
                    break;
                case FONT:
                    readFontNameAttribute( attribByte );
                    break;
                case NOTES:
                    readNotesAttribute( attribByte );
                    break;
                default:
                    throw new IOException( "ByteStreamToHapi: Oops forgot about this. " + attribByte );
                }
                needComma = true;
            }
            // The attribute byte beyond the 0 will contain the range or grouping_counter
            attribByte = di.readByte();
            // Closes the ATTRIBUTES and RANGE braces that readRangeAttribute opened for the
            // previous group.
            if ( processingRange ) {
                hapiString += "}}";
                processingRange = false;
                needComma = true;
            }
            if ( attribByte != 0 ) {
                if ( needComma )  {
                    hapiString += ",";
                }
                // For bytes 01 05 00 01 44 06 00 00, attribute 5 is written, then RANGE for code
                // 68 is opened, attribute 6 is written inside it without a comma, and the final 0
                // closes it with "}}".
                readRangeAttribute( di.readByte() );
                processingRange = true;
                needComma = false;
            }
        }
    }

    public void read( String str ) {
        // Each pair of hex digits gives one byte, so "0AFF" becomes 10 and -1, and a trailing odd
        // digit is dropped.
        int length = str.length() / 2;
        byte[] buffer = new byte[ length ];
        for ( int x = 0; x < length; x++ ) {
            String nextByte = str.substring( x * 2, ( x * 2 ) + 2 );
            buffer[ x ] = (byte) Integer.parseInt( nextByte, 16 );
        }
        // An IOException, such as the end-of-file error from a truncated buffer, is printed, and
        // hapiString keeps whatever was appended before it.
        try {
            di = new DataInputStream( new ByteArrayInputStream( buffer ));
            read();
        } catch ( IOException e ) {
            System.out.println( e );
            e.printStackTrace();
        }
    }

    private void readAttribute( byte attribByte ) {
        hapiString += getString( attribByte );
    }
    
    private void readByteAttribute( byte attribByte ) throws IOException {
        byte byt;
        switch ( attribByte ) {
        // For FIXED, RADIX and TRIPLEX, a value byte of -1 leaves the bare keyword; any other
        // value is appended as "=n".
        case 32:
        case 33:
            hapiString += "FIXED";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                break;
            default:
                hapiString += "=" + byt;
                break;
            }
            break;
        case 34:
            hapiString += "RADIX";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                break;
            default:
                hapiString += "=" + byt;
                break;
            }
            break;
        case 35:
            hapiString += "TRIPLEX";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                break;
            default:
                hapiString += "=" + byt;
                break;
            }
            break;
        case 37:
        case 38:
        case 41:
        case 43:
            hapiString += getString( attribByte );
            hapiString += "=" + di.readByte();
            break;
        // A byte of -1 means UNSPECIFIED and 127 means NONE, for both the FORE and BACK colors.
        case 36:
            hapiString += "COLOR={FORE=";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                hapiString += "UNSPECIFIED";
                break;
            case 127:
                hapiString += "NONE";
                break;
            default:
                hapiString += byt;
                break;
            }
            hapiString += ",BACK=";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                hapiString += "UNSPECIFIED}";
                break;
            case 127:
                hapiString += "NONE}";
                break;
            default:
                hapiString += byt + "}";
                break;
            }
            break;
        // Here 0 means UNSPECIFIED for the face, while for the height -1 gives DEFAULT and 0 gives
        // CURRENT.
        case 39:
            hapiString += "FONT={FACEVALUE=";
            byt = di.readByte();
            switch ( byt ){
            case -1:
                hapiString += "NONE";
                break;
            case 0:
                hapiString += "UNSPECIFIED";
                break;
            default:
                hapiString += byt;
                break;
            }
            hapiString += ",HEIGHT=";
            byt = di.readByte();
            switch ( byt ) {
            case -1:
                hapiString += "DEFAULT}";
                break;
            case 0:
                hapiString += "CURRENT}";
                break;
            default:
                hapiString += byt + "}";
                break;
            }
            break;
        case 40:
        case 42:
            hapiString += getString( attribByte ) + "={VALUE=" + di.readByte() + ",VALUE2=" + di.readByte() + "}";
            break;
        // Other codes in the BYTE range append nothing and read no value byte.
        default:
            break;
        }
    }
    
    private void readShortAttribute( byte attribByte ) throws IOException {
        long number;
        // The low byte comes first, so 0x2C 0x01 gives 300.
        number = di.readUnsignedByte() | di.readUnsignedByte() << 8;
        hapiString += getString( attribByte ) + "=" + number;
    }
    
    private void readStringAttribute( byte attribByte ) throws IOException {
        int length;
        String str;
        // A signed length byte; an empty string or one containing a space is written in quotes, so
        // a length of 0 yields "".
        length = di.readByte();
        byte[] buffer = new byte[ length ];
        di.readFully( buffer );
        hapiString += getString( attribByte ) + "=";
        str = new String( buffer, "8859_1" );
        if ( str.indexOf( " " ) != -1 || length == 0 ) {
            // must be surrounded by quotes
            hapiString += "\"" + str + "\"";
        } else {
            hapiString += str;
        }
    }

    private void readColorNameAttribute( byte attribByte ) throws IOException {
        hapiString += "COLOR={";
        // Codes 120 and 121 carry three unsigned RGB bytes. Other color codes carry a FORENAME and
        // a BACKNAME, each led by a marker byte: 0 means UNSPECIFIED, -1 means NONE, -2 means a
        // 24-bit number follows, and any other value is a name length.
        if ( attribByte == 120 || attribByte == 121 ) {
            System.out.println( "got RGBfore" );
            hapiString += getString( attribByte ) + "={RED=" + di.readUnsignedByte() + ",GREEN=" + di.readUnsignedByte() + ",BLUE=" + di.readUnsignedByte() + "}";
        } else {
            hapiString += "FORENAME=";
            int length = di.readByte();
            switch ( length ) {
            case 0:
                hapiString += "UNSPECIFIED";
                break;
            case -2:
                // The three bytes are read high first, so 0x12 0x34 0x56 gives 1193046.
                hapiString += (long)( ( ( di.readUnsignedByte() << 16 ) | ( di.readUnsignedByte() << 8) |
                                       ( di.readUnsignedByte() )));
                break;
            case -1:
                hapiString += "NONE";
                break;
            default:
                byte[] buffer = new byte[ length ];
                di.readFully( buffer );
                hapiString += new String( buffer, "8859_1" );
                break;
            }
            hapiString += ",BACKNAME=";
            length = di.readByte();
            switch ( length ) {
            case 0:
                hapiString += "UNSPECIFIED";
                break;
            case -2:
                hapiString += (long)( ( ( di.readUnsignedByte() << 16 ) | ( di.readUnsignedByte() << 8) |
                                       ( di.readUnsignedByte() )));
                break;
            case -1:
                hapiString += "NONE";
                break;
            default:
                byte[] buffer = new byte[ length ];
                di.readFully( buffer );
                hapiString += new String( buffer, "8859_1" );
                break;
            }
        }
        hapiString += "}";
    }

    private void readFontNameAttribute( byte attribByte ) throws IOException {
        int length;
        // Code 122 carries a quoted FACE and a HEIGHT byte where 0 means UNSPECIFIED. Other font
        // codes carry FACENAME and HEIGHT with the markers handled below.
        if ( attribByte == 122 ) {
            hapiString += "FONT={FACE=";
            length = di.readByte();
            switch ( length ) {
            case 0:
                hapiString += "UNSPECIFIED";
                break;
            default:
                byte[] buffer = new byte[ length ];
                di.readFully( buffer );
                hapiString += "\"" + new String( buffer, "8859_1" ) + "\"";
                break;
            }
            hapiString += ",HEIGHT=";
            length = di.readByte();
            switch ( length ) {
            case 0:
                hapiString += "UNSPECIFIED}";
                break;
            default:
                hapiString += length + "}";
                break;
            }
        } else {
            length = di.readByte();
            hapiString += "FONT={FACENAME=";
            switch ( length ) {
            case 0:
                hapiString += "UNSPECIFIED";
                break;
            case -1:
                hapiString += "NONE";
                break;
            // A marker of -2 means a second length byte follows before the name, and
            // ",WORKSTATION" is appended after it.
            case -2:
				{
                byte[] buffer = new byte[ di.readByte() ];
                di.readFully( buffer );
                hapiString += "\"" + new String( buffer, "8859_1" ) + "\",WORKSTATION";
				}
                break;
            default:
                {
                byte[] buffer = new byte[ length ];
                di.readFully( buffer );
                hapiString += "\"" + new String( buffer, "8859_1" ) + "\"";
                }
                break;
            }
            hapiString +=",HEIGHT=";
            length = di.readByte();
            switch ( length ) {
            case 0:
                hapiString += "CURRENT}";
                break;
            case -1:
                hapiString += "DEFAULT}";
                break;
            default:
                hapiString += length + "}";
                break;
            }
        }
    }

    /**
     * Only consumes the bytes and appends nothing. A flag byte of 0 means a second length-prefixed
     * block follows the first.
     */
    private void readNotesAttribute( byte attribByte ) throws IOException {
        byte doneFlag;
        int length;
        doneFlag = di.readByte();
        length = di.readByte();
        di.skipBytes( length );
        if ( doneFlag == 0 ) {
            length = di.readByte();
            di.skipBytes( length );
        }
    }

    private void readRangeAttribute( byte attribByte ) throws IOException {
        // Codes 64 to 67 carry little-endian LOWER and UPPER doubles, while 68 to 72 carry no
        // bounds. All of them leave ATTRIBUTES open for read() to close.
        switch ( attribByte ) {
        case 64:
        case 65:
        case 66:
        case 67:
            hapiString += "RANGE={TYPE=" + getString( attribByte ) + "," +
                "LOWER" + "=" + readDouble() + "," +
                "UPPER" + "=" + readDouble() + "," +
                "ATTRIBUTES" + "={";
            break;
        case 68:
        case 69:
        case 70:
        case 71:
        case 72:
            hapiString += "RANGE={TYPE=" + getString( attribByte ) + "," +
                "ATTRIBUTES" + "={";
            break;
        case 73: // a count of range specifiers follows
            hapiString += "RANGE={TYPE={RANGEsymb={";
            int x = 0;
            byte count = di.readByte();
            // A comma follows every specifier, and "}}" is inserted just before the last comma, so
            // two specifiers give "s1,s2}},ATTRIBUTES={".
            while ( x < count) {
                readRangeSpecifiers();
                if ( x == count - 1 ) {
                    hapiString += "}}";
                }
                hapiString += ",";
                x++;
            }
            hapiString += "ATTRIBUTES={";
            return;
        default:
            System.out.println( "ByteStreamToHapi range not dealt with" );
            break;
        }
    }

    private void readRangeSpecifiers() throws IOException {
		final int boundsBase = 0x10;
		final int firstFlag = 1;
		final int secondFlag = 2;
		final int three = 3;
		final int negOne = -1;
		final int negTwo = -2;
		final int negThree = -3;
		final int negFour = -4;
		final int negFive = -5;
		final int negSix = -6;
		
		byte[] buffer;
		String firstSpec = "";
		String secondSpec = "";
		byte totalFlags = 0;
		// The first byte selects the form: 0 or -128 (0x80) means a double follows, -1 to -6 stand
		// for the listed keywords, and any other value is a string whose length is held in the low
		// 7 bits. For the double and string forms, the high bit marks a leading bracket.
		byte specByte = di.readByte();

		totalFlags = specByte;
		switch (specByte) {
		case 0:
		case negOne * 128:
			// a double value follows
			firstSpec = "dbl=" + new Double(readDouble());
			totalFlags = boundsBase;
			break;
		case negFive:
			hapiString += "UNINIT";
			break;
		case negSix:
			hapiString += "NOT_GOT";
			break;
		case negFour:
			hapiString += "INVALID";
			break;
		case negThree:
			hapiString += "NULL";
			break;
		case negTwo:
			hapiString += "NEGATIVE";
			break;
		case negOne:
			hapiString += "POSITIVE";
			break;
		default:
			buffer = new byte[specByte & 0x7F];
			di.readFully(buffer);
			totalFlags = boundsBase;
			firstSpec = "str=" + new String(buffer, "8859_1");
			break;
		}
		if (totalFlags == boundsBase && (specByte & 0x80) != 0) {
			// leading bracket
			totalFlags |= firstFlag;
		}

		// For keyword cases totalFlags stays negative, for example -1 & 0xF0 is 0xF0, so no second
		// spec is read and the final switch appends nothing more.
		if ((totalFlags & 0xF0) == boundsBase) {
			specByte = di.readByte();

			// The second byte follows the same rule: low 7 bits of 0 mean a double, otherwise a
			// string of that length, and the high bit marks a trailing bracket.
			if ((specByte & 0x7F) == 0) {
				secondSpec = ",dbl=" + new Double(readDouble());
			} else {
				buffer = new byte[specByte & 0x7F];
				di.readFully(buffer);
				secondSpec = ",str=" + new String(buffer, "8859_1");
			}

			if ((specByte & 0x80) != 0) {
				// trailing bracket
				totalFlags |= secondFlag;
			}
		}

		// Bit 1 marks the leading bracket and bit 2 the trailing one. A first byte of 0x83 with a
		// 3-byte string, followed by a second byte of 0x00, gives 0x11 and so
		// "BOUNDSP={str=...,dbl=...}".
		switch (totalFlags) {
		case boundsBase:
			hapiString += "BOUNDS={" + firstSpec + secondSpec + "}";
			break;
		case boundsBase + firstFlag:
			hapiString += "BOUNDSP={" + firstSpec + secondSpec + "}";
			break;
		case boundsBase + secondFlag:
			hapiString += "BOUNDSM={" + firstSpec + secondSpec + "}";
			break;
		case boundsBase + three:
			hapiString += "BOUNDSPM={" + firstSpec + secondSpec + "}";
			break;
		}
	}
	
	private double readDouble() throws IOException {
		long val = 0;

		// Assembles the 8 bytes low first, so 00 00 00 00 00 00 F0 3F gives the bits
		// 0x3FF0000000000000, which is 1.0.
		for (int i = 0, shift = 0; i < 8; i++) {
			val |= (long) di.readUnsignedByte() << shift;
			shift += 8;
		}
		return Double.longBitsToDouble(val);
	}
    
    private String getString( byte b ) {
        // Negative codes are negated attributes: adding 0x80 to -95 (0xA1) gives key "33", which
        // is written with a "NO " prefix.
        if ( b > 0 ) {
            return getString( new String( String.valueOf( b ) ) );
        } else {
            // negate attribute
            return "NO " + getString( new String( String.valueOf( b + 0x80 ) ) );
        }
    }

	private String getString(String key) {
		// Keys are decimal attribute codes such as "64".
		String str = stringBundle.getString(key);
		return (str != null) ? str : key;
	}

	/**
	 * Maps each attribute byte to the kind of attribute it introduces.
	 */
	static void initClassMap() {
		// Entries left unset keep class 0, which read() rejects with an IOException.
		classMap = new int[256];

		initClassMapRange(0x01, 0x1F, ATTRIBUTE);
		initClassMapRange(0x20, 0x2B, BYTE);
		initClassMapRange(0x30, 0x35, STRING);
		initClassMapRange(0x40, 0x4A, RANGE);
		initClassMapRange(0x50, 0x50, COLOR);
		initClassMapRange(0x51, 0x51, FONT);
		initClassMapRange(0x52, 0x52, NOTES);
		initClassMapRange(0x5A, 0x5C, SHORT);
		initClassMapRange(0x64, 0x64, SHORT);
		initClassMapRange(0x64, 0x65, SHORT);
		initClassMapRange(0x6E, 0x75, ATTRIBUTE);
		initClassMapRange(0x78, 0x79, COLOR);
		initClassMapRange(0x7A, 0x7A, FONT);
		// All bytes with the high bit set are read as plain attributes carrying no value bytes,
		// and getString names them with the "NO " prefix.
		initClassMapRange(0x80, 0xFF, ATTRIBUTE);
	}

	static void initClassMapRange(int from, int to, int itemClass) {
		for (int i = from; i <= to; i++)
			classMap[i] = itemClass;
	}
};
