/*
 * Marshals the SeqProperty alias, an unbounded sequence of property structs, between CDR streams
 * and Any values. The element format is delegated entirely to property_TYPEHelper, so any change
 * to property encoding flows through here unchanged. insert and extract wrap read and write around
 * a scratch stream, and type() caches the alias TypeCode after its first build.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper for reading and writing a sequence of properties.
 **/
public final class SeqPropertyHelper
{


        public static void insert(Any any, property[] val)
        {
           OutputStream output = any.create_output_stream();

               write(output, val);

               // Tagging the Any with this alias type is what lets extract accept it later.
               any.read_value( output.create_input_stream(), type());
        }

        public static property[] extract(Any any)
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
               // Bound 0 makes the sequence unbounded; the element TypeCode comes from
               // property_TYPEHelper, so that helper's type must be buildable first.
               typeCode_ = init.create_alias_tc(id(), "SeqProperty", init.create_sequence_tc( 0, property_TYPEHelper.type()));
            }


            return typeCode_;
        }

        public static String id()
        {
            return "IDL:img.valvovel.com/OCA/SeqProperty:1.0";
        }

        public static property[] read(InputStream input)
        {
            property tmpRet[] = null;
            // The ulong count becomes the array length; for example, a count of 3 yields three
            // property_TYPEHelper.read calls in order.
            int _len0 = input.read_ulong();
            tmpRet = new property[_len0];

            for (int _o1 = 0;_o1 < tmpRet.length; ++_o1)
              tmpRet[_o1] = property_TYPEHelper.read(input);

            return tmpRet;
        }

        public static void write(OutputStream output, property[] val)
        {
            output.write_ulong(val.length);

            // Elements are written in array order after the count, matching the order read
            // expects; a null array throws NullPointerException at val.length.
            for (int _i0 = 0;_i0 < val.length; ++_i0)
                property_TYPEHelper.write(output, val[_i0]);
        }

}
