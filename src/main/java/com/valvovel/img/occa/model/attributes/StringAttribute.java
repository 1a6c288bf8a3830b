/*
 * An attribute holding one pooled string value, set by the constructor or by read(), with code
 * recomputed each time the value changes. read() looks at a single token to choose between a kind
 * 37 value, a nested braced list, or an attribute with no value.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;

public class StringAttribute extends Attribute
{
    public StringAttribute(String type, String value)
    {
        super(type);
        setValue(value);
    }

    public StringAttribute(StringAttribute sa)
    {
        super(sa);
        setValue(sa.getValue());
    }

    public void accept(AttributeVisitor visitor)
    {
        visitor.visitStringAttribute(this);
    }

    public Object clone()
    {
        return new StringAttribute(this);
    }

    public void read(AttributeScanner inScanner) throws IOException {
        Token token = inScanner.getNextToken();
        switch (token.kind) {
            case 37:
                setValue(inScanner.getNextToken().image);
                break;
            // A kind 49 token starts a nested list, which scanAttributesList reads into this
            // attribute.
            case 49:
                scanAttributesList(inScanner, this);
                break;
            case 26:
                inScanner.putBackLastChar();  //the closing brace belongs to the enclosing list
            // Case 26 falls through to here after the put-back; kinds 0 and 30 leave the value as
            // the constructor set it.
            case 0:
            case 30:
                break;//just fall out
            default:
                throw new Error("Oops. Forgot to deal with this combination(StringAttribute). " +
                                token.image + this.getTypeString());
        }
    }

    public String toHapiString() {
        return toString();
    }

    /**
     * Once set, this holds the instance returned by StringCollection; it stays null only while
     * every setValue call has received null.
     */
    String value;

    public String getValue()
    {
        return value;
    }

    /**
     * A null value is ignored. A literal pair of quotes becomes the empty string. Each call
     * recomputes code from the new value.
     */
    public void setValue(String temp)
    {
        if (temp != null) {
            if (temp.equals("\"\"")) {
                temp = "";
            }
            value = StringCollection.getStringCollection().getString(temp);
            recode();
        }
    }

    /**
     * The null check covers an attribute whose setValue calls all received null; it then keeps
     * only the code from super.recode().
     */
    protected void recode() {
        super.recode();
        if (value != null) {
            code += value.hashCode();
        }
    }

    public double compare(Attribute attribute) {
        if (!(attribute instanceof StringAttribute)) {
            return -1.0;
        }
        int result = getTypeString().compareTo(attribute.getTypeString());
        if (result != 0) {
            return result;
        }
        if (off != attribute.off) {
            return 1;
        }
        // A null value sorts after any non-null one: null against "a" gives 1, the reverse gives
        // -1, and two nulls give 0.
        if (getValue() == null) {
            if (((StringAttribute)attribute).getValue() == null) {
                return 0;
            }
            return 1;
        }
        if (((StringAttribute)attribute).getValue() == null) {
            return -1;
        }
        result = getValue().compareTo(((StringAttribute)attribute).getValue());
        return result;
    }

    /**
     * Adds quotes around the value, so an empty value prints as = "".
     */
    public String toString()
    {
        String result = super.toString();
        if (value != null) {
            result += " = \"" + value + "\"";
        }
        return result;
    }

    public String debugString() {
        String result = "-->StringAttribute(";
        if (off) {
          result += "NO ";
        }
        result += type + ")";
        if (value != null) {
            result += " = \"" + value + "\"";
        }
        return result += super.toString();
    }
}
