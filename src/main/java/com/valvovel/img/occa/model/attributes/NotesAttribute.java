/*
 * An attribute that holds only its type: read() consumes no tokens, and toHapiString() returns
 * toString().
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;

public class NotesAttribute extends Attribute
{
    public NotesAttribute(String type)
    {
        super(type);
    }

    public NotesAttribute(NotesAttribute notes)
    {
        super(notes);
    }

    public Object clone()
    {
        return new NotesAttribute(this);
    }

    public void read(AttributeScanner inScanner) throws IOException
    {
        //Notes are not read
    }

    public void accept(AttributeVisitor visitor)
    {
        visitor.visitNotesAttribute(this);
    }

    public String toHapiString() {
        return toString();
    }

    /**
     * A non-notes argument gives -1; otherwise only the type strings are compared, and nothing
     * else is compared.
     */
    public double compare(Attribute attribute) {
        if (!(attribute instanceof NotesAttribute)) {
            return -1;
        }
	return getTypeString().compareTo(attribute.getTypeString());
    }

}
