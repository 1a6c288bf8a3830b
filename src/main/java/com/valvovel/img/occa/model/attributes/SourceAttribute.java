/*
 * A container attribute that reads every remaining token until kind 0 and turns each item into a
 * child. RANGE entries are added through addNewAttribute; anything else is wrapped in a new
 * GENERAL RangeAttribute, which is then added. Comparison goes by type string and then
 * compareNodes, and accept() does nothing, so visiting it has no effect.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;

public class SourceAttribute extends Attribute
{
    public SourceAttribute(String type)
    {
        super(type);
    }

    public SourceAttribute(SourceAttribute sa)
    {
        super(sa);
    }

    public void accept(AttributeVisitor visitor)
    {
        //does nothing
    }

    public Object clone()
    {
        return new SourceAttribute(this);
    }

    public void read(AttributeScanner inScanner) throws IOException {
        Attribute newAttribute = null;
        try {
            // No closing-bracket kind stops this loop; only kind 0 ends it.
            for (Token token = inScanner.getNextToken();
                 token.kind != 0;
                 token = inScanner.getNextToken())
            {
                switch (token.kind)
                {
                    case 16 :
                    case 48 :
                    case 50 :
                        //Anything other than RANGE is wrapped in a GENERAL RangeAttribute.
                        if (token.image.equals("RANGE")) {
                            addNewAttribute(token, inScanner);
                        }
                        else {
                            newAttribute = new RangeAttribute("GENERAL");
                            newAttribute.addNewAttribute(token, inScanner);
                            add(newAttribute);
                        }
                        break;
                    case 30 :
                        break;  //just ignore them
                    default :
                        throw new Error("Oops. Forgot to deal with this combination(SourceAttribute). ");
                }
            }
        }
        catch (Error e) {
            throw new Error("Something went horribly wrong, when reading the UAC String: " + e.getMessage());
        }
    }

    public double compare(Attribute attribute) {
        if (!(attribute instanceof SourceAttribute)) {
            return -1.0;
        }
        int result = getTypeString().compareTo(attribute.getTypeString());
        if (result != 0) {
            return result;
        }

        return compareNodes(attribute);
    }

    public String toHapiString() {
        return toString();
    }

    public String debugString() {
        // The type field and the type string are joined with no separator.
        String result = "-->SourceAttribute(" + type + getTypeString() + ")";
        return result += super.debugString();
    }
}
