/*
 * Streamable wrapper holding one EventStruct in a mutable value field. _read, _write and _type
 * delegate to EventStructHelper, so the holder marshals exactly like the struct, and _read
 * replaces value with a new instance.
 */
package com.valvovel.img.OCA.OCAa.OCAListenerPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class EventStructHolder implements Streamable {
    public EventStruct value;
    
    public EventStructHolder() {
    }
    
    public EventStructHolder(EventStruct initial) {
        value = initial;
    }
    
    public void _read(InputStream in) {
        value = EventStructHelper.read(in);
    }
    
    public void _write(OutputStream out) {
        EventStructHelper.write(out, value);
    }
    
    public TypeCode _type() {
        return EventStructHelper.type();
    }
}
