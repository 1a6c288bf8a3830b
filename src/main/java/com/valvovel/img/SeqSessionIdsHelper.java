package com.valvovel.img;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Marshals SeqSessionIds, an alias of an unbounded sequence of wide strings.
 */
public final class SeqSessionIdsHelper {


        public static void insert(Any any, String[] val) 
        {
	       OutputStream output = any.create_output_stream();

		write(output, val);

		any.read_value( output.create_input_stream(), type());
        }

        public static String[] extract(Any any) 
        {
            if (any.type().equivalent(type()))
                return read(any.create_input_stream());
             else
                throw new BAD_OPERATION();
        }

        private static TypeCode typeCode_;

        public static TypeCode type() 
        {
            if (typeCode_ == null) 
            {
		ORB init = ORBHelper.init();

                 typeCode_ = init.create_alias_tc(id(), "SeqSessionIds", init.create_sequence_tc( 0, init.get_primitive_tc(TCKind.tk_wstring)));
            }

            return typeCode_;
        }

        public static String id() 
        {
            return "IDL:SeqSessionIds:1.0";
        }

        public static String[] read(InputStream input) 
        {
            String tmpRet[] = null;
            int _len0 = input.read_ulong();
            tmpRet = new String[_len0];

            for (int _o1 = 0;_o1 < tmpRet.length; ++_o1)
              tmpRet[_o1] = input.read_wstring();

            return tmpRet;
        }

        public static void write(OutputStream output, String[] val) 
        {
            output.write_ulong(val.length);

            for (int _i0 = 0;_i0 < val.length; ++_i0)
                output.write_wstring(val[_i0]);
        }

}
