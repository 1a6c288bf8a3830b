/*
 * Maps EventStruct to and from CORBA streams and Any values. read and write handle the fields in
 * one fixed order, serviceadmin then changes, each through its own helper. insert and extract wrap
 * read and write, and type() builds the struct TypeCode once and caches it for all later calls.
 */
package com.valvovel.img.OCA.OCAa.OCAListenerPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.OCAa.OCAServiceAdminHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;

public final class EventStructHelper {
    /**
     * Null until type() first runs, then reused unchanged.
     */
    private static TypeCode typeCode_;
    public static void insert(Any v, EventStruct t) {
        OutputStream out = v.create_output_stream();
        write(out, t);
        // Writing into a scratch stream and then calling read_value leaves the Any holding both
        // the encoded bytes and this struct's TypeCode.
        v.read_value(out.create_input_stream(), type());
    }
    public static EventStruct extract(Any a) {
        // Only an Any whose TypeCode is equivalent to the struct's is decoded; anything else
        // throws BAD_OPERATION.
        if(a.type().equivalent(type())) {
            return read(a.create_input_stream());
        } else throw new BAD_OPERATION();
    }
    public static TypeCode type() {
        if(typeCode_ == null) {
            ORB orb = ORBHelper.init();
            StructMember _members[] = new StructMember[2];
            
            _members[0] = new StructMember();
            _members[0].name = "serviceadmin";
            _members[0].type = OCAServiceAdminHelper.type();
            _members[1] = new StructMember();
            _members[1].name = "changes";
            _members[1].type = SeqPropertyHelper.type();
            // Member order here must match the field order read and write use on the wire.
            typeCode_ = orb.create_struct_tc(id(), "EventStruct", _members);
        }
        return typeCode_;
    }
    public static java.lang.String id() {
        return "IDL:img.valvovel.com/OCA/OCAa/OCAListener/EventStruct:1.0";
    }
    public static EventStruct read(InputStream in) {
        EventStruct result = new EventStruct();
        result.serviceadmin = OCAServiceAdminHelper.read(in);
        result.changes = SeqPropertyHelper.read(in);
        return result;
    }
    public static void write(OutputStream out, EventStruct s) {
        OCAServiceAdminHelper.write(out, s.serviceadmin);
        SeqPropertyHelper.write(out, s.changes);
    }
}
