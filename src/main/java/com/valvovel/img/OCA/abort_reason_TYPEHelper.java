/*
 * Handles the abort_reason_TYPE alias, which has the same wire format as abort_reason but its own
 * repository id. read and write forward unchanged to abort_reasonHelper. type() wraps that
 * helper's enum TypeCode in an alias built once and cached, and insert and extract check against
 * this alias.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class abort_reason_TYPEHelper {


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

                // Building the alias calls abort_reasonHelper.type(), so that enum TypeCode is
                // created first if it does not exist yet.
                typeCode_ = init.create_alias_tc(id(), "abort_reason_TYPE", abort_reasonHelper.type());

	}

	return typeCode_;

    }

        public static String id() {
            return "IDL:img.valvovel.com/OCA/abort_reason_TYPE:1.0";
        }

        public static abort_reason read(InputStream input) {
		// No extra framing is added, so bytes written by either helper are readable by the other.
		return abort_reasonHelper.read(input);
        }

        public static void write(OutputStream output, abort_reason val) {
		abort_reasonHelper.write(output, val);
        }


}
