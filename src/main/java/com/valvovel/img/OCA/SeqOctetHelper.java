package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Marshals SeqOctet, an alias of an unbounded sequence of octets.
 */
public final class SeqOctetHelper {

        public static void insert(Any any, byte[] val)
        {
            OutputStream output = any.create_output_stream();
            write(output, val);
            any.read_value(output.create_input_stream(), type());
        }

        public static byte[] extract(Any any)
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
                typeCode_ = init.create_alias_tc(id(), "SeqOctet", init.create_sequence_tc(0, init.get_primitive_tc(TCKind.tk_octet)));
            }
            return typeCode_;
        }

        public static String id()
        {
            return "IDL:img.valvovel.com/OCA/SeqOctet:1.0";
        }

        public static byte[] read(InputStream input)
        {
            int _len0 = input.read_ulong();
            byte tmpRet[] = new byte[_len0];
            input.read_octet_array(tmpRet, 0, _len0);
            return tmpRet;
        }

        public static void write(OutputStream output, byte[] val)
        {
            output.write_ulong(val.length);
            output.write_octet_array(val, 0, val.length);
        }

}
