/*
 * Marshals the SeqTypeCode alias, an unbounded sequence of TypeCode values, between CDR streams
 * and Any values. read and write use a ulong count followed by each element via the stream's
 * TypeCode methods. insert and extract build on them through a scratch stream. type() creates the
 * alias TypeCode once, caching it in typeCode_ for later calls.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SeqTypeCodeHelper {


        public static void insert(Any any, TypeCode[] val) 
        {
            OutputStream output = any.create_output_stream();

		write(output, val);

		// The Any takes both the bytes and the alias type, which extract then checks with
		// equivalent.
		any.read_value( output.create_input_stream(), type());
        }

        public static TypeCode[] extract(Any any) 
        {
            // Only an Any whose type is equivalent to SeqTypeCode is decoded; any other raises
            // BAD_OPERATION instead of misreading bytes.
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
                typeCode_ = init.create_alias_tc(id(), "SeqTypeCode", init.create_sequence_tc( 0, init.get_primitive_tc(TCKind.tk_TypeCode)));
            }

            return typeCode_;
        }

        public static String id() 
        {
            return "IDL:img.valvovel.com/OCA/SeqTypeCode:1.0";
        }

        public static TypeCode[] read(InputStream input) 
        {
            TypeCode tmpRet[] = null;
            // The count sizes the array before any element is read, so a zero count returns an
            // empty array.
            int _len0 = input.read_ulong();
            tmpRet = new TypeCode[_len0];

            for (int _o1 = 0;_o1 < tmpRet.length; ++_o1)
              tmpRet[_o1] = input.read_TypeCode();

            return tmpRet;
        }

        public static void write(OutputStream output, TypeCode[] val) 
        {
            output.write_ulong(val.length);
            for (int _i0 = 0;_i0 < val.length; ++_i0)
                output.write_TypeCode(val[_i0]);
        }

}
