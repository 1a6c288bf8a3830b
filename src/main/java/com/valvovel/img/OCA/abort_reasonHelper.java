/*
 * Marshals abort_reason as an enum encoded as a ulong holding its integer value, and converts it
 * to and from Any values. type() builds the enum TypeCode once from a name table indexed by value,
 * and read maps the integer back through abort_reason.from_int.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class abort_reasonHelper {


        public static void insert(Any any, abort_reason val) {
            OutputStream output = any.create_output_stream();

		write(output,val);

		any.read_value( output.create_input_stream(), type());
        }

        public static abort_reason extract(Any any) {
            if (any.type().equivalent(type()))
                return read( any.create_input_stream() );
            else
                throw new BAD_OPERATION();
        }

        private static TypeCode typeCode_;

        public static TypeCode type() {
            if (typeCode_ == null) {
		ORB init = ORBHelper.init(); 
                // Each name sits at its constant's index, so position in this array matches the
                // wire integer; for example, index 2 holds ar_termremote.
                String _m[] = new String[4];
		_m[abort_reason._ar_none]        = "ar_none";
		_m[abort_reason._ar_fatal]       = "ar_fatal";
		_m[abort_reason._ar_termremote]  = "ar_termremote";
		_m[abort_reason._ar_termconsole] = "ar_termconsole";
                typeCode_ = init.create_enum_tc(id(),"abort_reason",_m);
            }

            return typeCode_;
        }

        public static String id() {
            return "IDL:img.valvovel.com/OCA/abort_reason:1.0";
        }

        public static abort_reason read(InputStream input) {
           // An integer from the stream outside 0 to 3 makes from_int throw
           // ArrayIndexOutOfBoundsException.
           abort_reason	ret = abort_reason.from_int(input.read_ulong());
           return ret;
        }

        public static void write(OutputStream output, abort_reason val) {
            // Only the integer is sent; for example, ar_fatal goes out as 1.
            output.write_ulong(val.value());
        }

}
