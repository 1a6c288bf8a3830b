/*
 * An attribute carrying one short number, read from the scanner as a kind 37 token followed by the
 * number's text. setValue(short) keeps code in step by subtracting the old value and adding the
 * new one, while the copy constructor copies value directly without touching code.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;

public class ShortAttribute extends Attribute
{

    short value;

    public ShortAttribute(String type)
    {
        super(type);
        value = 0;
    }

    public ShortAttribute(String type, short number)
    {
        super(type);
        setValue(number);
    }

    public ShortAttribute(ShortAttribute sa) {
        super(sa);
        value = sa.value;
    }

    public void accept(AttributeVisitor visitor)
    {
        visitor.visitShortAttribute(this);
    }

    public Object clone() {
        return new ShortAttribute(this);
    }

    protected void code() {
        super.recode();
        code += value;
    }

    public double compare(Attribute attribute) {
        if (!(attribute instanceof ShortAttribute)) {
            return -1.0;
        }
        int result = getTypeString().compareTo(attribute.getTypeString());
        if (result != 0) {
            return result;
        }
        if (off != attribute.off) {
            return 1;
        }
        // Both shorts are promoted to int before subtracting, so even 32767 minus -32768 gives
        // 65535 without overflow.
        result = value - ((ShortAttribute)attribute).value;
        return result;
    }

    public void read(AttributeScanner inScanner) throws IOException {
        Token token = inScanner.getNextToken();
        if (token.kind != 37) {
            throw new IOException("Error after identifier in short attribute: " +
                                   getTypeString());
        }
        token = inScanner.getNextToken();
        setValue(token.image);
    }

    public String toHapiString() {
        return toString();
    }

    public String toString() {
        return super.toString() + " = " + getValue();
    }

    public String debugString() {
        String result = "-->ShortAttribute(";
        if (off) {
          result += "NO ";
        }
        result += type + "):" + getValue();
        return result += super.toString();
    }

    public short getValue() {
        return value;
    }

    public void setValue(String number) {
        // new Short(String) throws NumberFormatException for text that is not a number or lies
        // outside -32768..32767, such as "40000".
        setValue(new Short(number).shortValue());
    }

    /**
     * Adjusts code by the difference (moving from 5 to 8 adds 3), so it relies on code already
     * holding the old value.
     */
    public void setValue(short number) {
        code -= value;
        value = number;
        code += value;
    }
}
