/*
 * Helper for Event_TYPE, an alias of EventStruct. Its TypeCode is an alias TypeCode wrapping the
 * struct's, while read, write, insert and extract move the same bytes EventStructHelper does.
 */
package com.valvovel.img.OCA.OCAa.OCAListenerPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class Event_TYPEHelper {
    private static TypeCode typeCode_;
    public static void insert(Any v, EventStruct t) {
        OutputStream out = v.create_output_stream();
        write(out, t);
        v.read_value(out.create_input_stream(), type());
    }
    public static EventStruct extract(Any a) {
        // equivalent() looks through aliases, so an Any typed as the plain EventStruct is accepted
        // here as well.
        if(a.type().equivalent(type())) {
            return read(a.create_input_stream());
        } else throw new BAD_OPERATION();
    }
    public static TypeCode type() {
        if(typeCode_ == null) {
            ORB orb = ORBHelper.init();
            // Also forces the struct TypeCode to be built and cached if it has not been built yet.
            typeCode_ = orb.create_alias_tc(id(), "Event_TYPE", EventStructHelper.type());
        }
        return typeCode_;
    }
    public static java.lang.String id() {
        return "IDL:img.valvovel.com/OCA/OCAa/OCAListener/Event_TYPE:1.0";
    }
    public static EventStruct read(InputStream in) {
        EventStruct result = null;
        result = EventStructHelper.read(in);
        return(result);
    }
    public static void write(OutputStream out, final EventStruct s) {
        EventStructHelper.write(out, s);
    }
}
