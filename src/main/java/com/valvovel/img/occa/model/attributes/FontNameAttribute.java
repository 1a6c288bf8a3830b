/*
 * Models a font attribute that is parsed from a braced attribute list, held as a font name, a
 * font-type marker and a height, and written out as a compact byte stream. The constructor or
 * read() picks one of three byte layouts by setting attributeType, then fills the name and height
 * through the private setters. Each setter calls recode(), so code always reflects the current
 * fields. getWDFByteStream() later branches on the layout chosen earlier, and names pass through
 * the shared StringCollection both when stored and when returned.
 */
package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.holostools.util.HolosStringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FontNameAttribute extends Attribute
{
    public static final String FONT        = "FONT";

    public static final String FACEVALUE   = "FACEVALUE";
    public static final String FACENAME    = "FACENAME";
    public static final String FACE        = "FACE";

    public static final String HEIGHT      = "HEIGHT";

    public static final String CURRENT          = "CURRENT";

    public static final String DEFAULT          = "DEFAULT";

    /**
     * The three fontType markers: SPECIFIED when a real name is held, NONE and UNSPECIFIED when
     * fontName is null.
     */
    public static final byte SPECIFIED   = 2;

    public static final byte NONE = 3;

    public static final byte UNSPECIFIED = 4;

    /**
     * Height sentinels; getWDFByteStream() writes each as a fixed byte instead of its raw value.
     */
    public static final byte NO_HEIGHT = -2;
    public static final byte DEFAULT_HEIGHT = -1;

    /**
     * Record-kind bytes written first by getWDFByteStream(); one of them is stored in
     * attributeType to pick the layout.
     */
    private static final byte AtFONT = (byte)0x27;
    private static final byte AtFONTNAME = (byte)0x51;  //Font name, 1 byte length {Name}
    private static final byte AtFONTFACE = (byte)0x7A;

    private String fontName;
    private byte fontType = UNSPECIFIED;
    private byte height;
    /**
     * The no-argument constructor leaves this at 0, which matches none of the three kinds, so such
     * an attribute serializes to an empty stream.
     */
    private byte attributeType;
    /**
     * Set only by the WORKSTATION keyword and copied by the copy constructor; nothing clears it,
     * and only the AtFONTNAME layout reads it.
     */
    private boolean workstation;

    public FontNameAttribute() {
        super(FONT);
        setFontType(UNSPECIFIED);
        setHeight(DEFAULT_HEIGHT);
        attributeType = 0;
        workstation = false;
    }

    /**
     * The int height is narrowed with a cast, so values outside -128..127 wrap; for example, 200
     * becomes -56.
     */
    public FontNameAttribute(String font, int height)
    {
        super(FONT);
        attributeType = AtFONTNAME;
        setFont(font);
        setHeight((byte)height);
    }

    /**
     * setFont() sets fontType itself (SPECIFIED for any real name), so setFontType(fna.fontType)
     * must come after it to restore the source's exact type.
     */
    public FontNameAttribute(FontNameAttribute fna) {
        super(fna);
        attributeType = fna.attributeType;
        workstation = fna.workstation;
        setFont(fna.getFont());
        setFontType(fna.fontType);
        setHeight(fna.getHeight());
    }

    public Object clone() {
        return new FontNameAttribute(this);
    }

    /**
     * Expects a token of kind 49 first, then reads keyword and value pairs until kind 26 closes
     * the list. Kind 30 tokens are skipped and any other kind raises an Error. Reaching kind 0
     * before kind 26 also raises an Error after the loop.
     */
    public void read(AttributeScanner inScanner) throws IOException {

        Token token = inScanner.getNextToken();
        if (token.kind != 49) {
            throw new IOException("Font attribute sets must be in the form:  " +
                                  FONT + "={<attributes>}");
        }
        for (token = inScanner.getNextToken();
             token.kind != 0 &&
             token.kind != 26;
             token = inScanner.getNextToken())
        {
            switch (token.kind)
            {
                case 16 :
                    if (token.image.equals(FACEVALUE)) {
                        //The face is given as a number
                        attributeType = AtFONT;
                        // Each keyword must be followed by a kind 37 token before its value,
                        // otherwise an IOException naming the keyword is thrown.
                        if (inScanner.getNextToken().kind != 37) {
                            throw new IOException("Error after identifier" + token.image);
                        }
                        // parseInt throws NumberFormatException when the value is not a whole
                        // number.
                        setFont(Integer.parseInt(inScanner.getNextToken().image));
                    }
                    else if (token.image.equals(FACENAME)) { //This is a name
                        attributeType = AtFONTNAME;
                        if (inScanner.getNextToken().kind != 37) {
                            throw new IOException("Error after identifier" + token.image);
                        }
                        setFont(inScanner.getNextToken().image);
                    }
                    else if (token.image.equals(FACE)) {
                        attributeType = AtFONTFACE;
                        if (inScanner.getNextToken().kind != 37) {
                            throw new IOException("Error after identifier: " + token.image);
                        }
                        setFont(inScanner.getNextToken().image);
                    }
                    else if (token.image.equals(HEIGHT)) { //This is a number
                        if (inScanner.getNextToken().kind != 37) {
                            throw new IOException("Error after identifier" + token.image);
                        }
                        setHeight(inScanner.getNextToken().image);
                    }
                    else if (token.image.equals("WORKSTATION")) {
                        //The font refers to the workstation file; remember it for the byte stream.
                        workstation = true;
                    }
                    else {
                        // Unrecognised identifiers are handed to addNewAttribute together with the
                        // scanner, so reading carries on from wherever that call leaves it.
                        addNewAttribute(token, inScanner);
                    }
                    break;
                case 30 :
                    break;  //just ignore them
                default :
                    throw new Error("Oops. Forgot to deal with this combination(FontNameAttribute).");
            }
        }
        if (token.kind != 26) {
            throw new Error("There must be a right bracket '}' to end an attribute list.");
        }
    }

    public void accept(AttributeVisitor visitor)
    {
        visitor.visitFontNameAttribute(this);
    }

    /**
     * Each setter rebuilds code from the current fields through recode().
     */
    private void setFontType(byte fontType) {
        this.fontType = fontType;
        recode();
    }

    /**
     * A null fontName, as for NONE or UNSPECIFIED, yields the empty string, so recode() and
     * compare() never see null.
     */
    public String getFont() {
        if (fontName == null) {
            return "";
        }
        return StringCollection.getStringCollection().getString(fontName);
    }

    /**
     * fontName is cleared first so that NONE or UNSPECIFIED drops any earlier name. null and the
     * literal words UNSPECIFIED and NONE map to markers instead of names.
     */
    private void setFont(String font) {
        fontName = null;
        if (font == null || font.equals("UNSPECIFIED")) {
            setFontType(UNSPECIFIED);
            return;
        }

        if (font.equals("NONE")) {
            setFontType(NONE);
            return;
        }

        fontName = StringCollection.getStringCollection().getString(HolosStringUtils.removeQuotes(font));
        setFontType(SPECIFIED);
    }

    private void setFont(int faceValue)
    {
    }

    public byte getHeight() {
        return height;
    }

    private void setHeight(byte height) {
        this.height = height;
        recode();
    }

    /**
     * A number in byte range is used directly. On NumberFormatException the words DEFAULT and
     * CURRENT map to fixed heights, and any other text leaves the height unchanged, including an
     * out-of-range number such as "200".
     */
    private void setHeight(String height) {
        try {
            setHeight(Byte.parseByte(height));
        }
        catch (NumberFormatException nfe) {
            if (height.equals(DEFAULT)) {
                setHeight(DEFAULT_HEIGHT);
            }
            else if (height.equals(CURRENT)) {
                setHeight((byte)3);
            }
        }
    }

    /**
     * Adds fontType, the name's hash and height on top of what super.recode() leaves in code. An
     * empty name adds 0, since "".hashCode() is 0.
     */
    protected void recode() {
        super.recode();
        code += (fontType + getFont().hashCode() + height);
    }

    /**
     * Orders by type string, then treats differing off flags as unequal, then compares fontType,
     * name and height in turn; a non-font argument gives -1.0. Example: with the same type and
     * name and heights 12 and 10, the result is 2.
     */
    public double compare(Attribute attribute) {
        if (!(attribute instanceof FontNameAttribute)) {
            return -1.0;
        }
        int result = getTypeString().compareTo(attribute.getTypeString());
        if (result != 0) {
            return result;
        }
        if (off != attribute.off) {
            return 1;
        }
        result = fontType - ((FontNameAttribute)attribute).fontType;
        if (result != 0) {
            return result;
        }
        result = getFont().compareTo(((FontNameAttribute)attribute).getFont());
        if (result != 0) {
            return result;
        }
        return height - ((FontNameAttribute)attribute).height;
    }

    public String toHapiString() {
        return "";
    }

    public String toString() {
        return super.toString() + " = " + getFont() + ": " + height;
    }

    public String debugString() {
        String result = "-->FontNameAttribute(";
        if (off) {
          result += "NO ";
        }
        result += type + "):" + getFont() + ":" + height;
        return result += super.debugString();
    }

    public ByteArrayOutputStream getWDFByteStream() throws IOException
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // AtFONT layout: the kind byte, a flag byte (0 unspecified, 0xff none, 1 specified) and a
        // height byte; no name bytes are written.
        if (attributeType == AtFONT) {
            outStream.write(AtFONT);
            if (fontType == UNSPECIFIED) {
                outStream.write(0);
            }
            else if (fontType == NONE) {
                outStream.write(0xff);
            }
            else { //specified
                outStream.write(1);
            }
            //Now the height
            if (height == NO_HEIGHT) {
                outStream.write(0);
            }
            else if (height == DEFAULT_HEIGHT) {
                outStream.write(0xff);
            }
            else {
                // write(int) keeps only the low eight bits, so a negative height other than the
                // sentinels, such as -5, is written as 0xFB.
                outStream.write(height);
            }
        }
        else if (attributeType == AtFONTNAME) {
            // AtFONTNAME layout: the kind byte, then 0 or 0xff for unspecified or none, or for a
            // specified name an optional 0xfe, a length byte and the name bytes, then the height
            // byte. Example: a four-character name with height 12 gives 0x51, 4, the four bytes,
            // 12.
            outStream.write(AtFONTNAME);
            if (fontType == UNSPECIFIED) {
                outStream.write(0);
            }
            else if (fontType == NONE) {
                outStream.write(0xff);
            }
            else if (fontType == SPECIFIED) {
                if (workstation) {
                    outStream.write(0xfe); //marks a workstation font
                }
                // The length is written as a single byte, so only names up to 255 bytes fit;
                // it counts the bytes of the name in 8859_1, the charset ByteStreamToHapi reads.
                byte[] nameBytes = getFont().getBytes("8859_1");
                if (nameBytes.length > 255) {
                    throw new IOException("Font name too long: " + this);
                }
                outStream.write(nameBytes.length);
                outStream.write(nameBytes);
            }
            else {
                throw new IOException("I'm confused. " + this);
            }

            //Now the height
            if (height == NO_HEIGHT) {
                outStream.write(0);
            }
            else if (height == DEFAULT_HEIGHT) {
                outStream.write(0xff);
            }
            else {
                outStream.write(height);
            }
        }
        else if (attributeType == AtFONTFACE) {
            // Same shape as AtFONTNAME but with no workstation marker and no NONE case, so a NONE
            // face throws. The height branch has no DEFAULT_HEIGHT case, yet writing -1 still
            // emits 0xff.
            outStream.write(AtFONTFACE);
            if (fontType == UNSPECIFIED) {
                outStream.write(0);
            }
            else if (fontType == SPECIFIED) {  //yes, there is no NONE here.
                byte[] faceBytes = getFont().getBytes("8859_1");
                if (faceBytes.length > 255) {
                    throw new IOException("Font face too long: " + this);
                }
                outStream.write(faceBytes.length);
                outStream.write(faceBytes);
            }
            else {
                throw new IOException("I'm confused. " + this);
            }

            //Now the height
            if (height == NO_HEIGHT) {
                outStream.write(0);
            }
            else {
                outStream.write(height);
            }
        }

        return outStream;
    }
}
