/*
 * Converts the BatchOutTag enumeration to and from CORBA streams and Any values, carrying it as
 * one unsigned long. insert and extract go through write and read. Both compare against the
 * TypeCode that type() builds once and then caches.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class BatchOutTagHelper
{
	/**
	 * Built on the first type() call and reused by every later call.
	 */
	private static TypeCode typeCode_ = null;
	public BatchOutTagHelper() { }
	public static void insert (Any any, com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Reading the written bytes back into the Any makes it hold the value, tagged with this
		// enum's TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag extract (Any any)
	{
		// An Any holding any other type is rejected with BAD_OPERATION instead of being read.
		if (any.type ().equivalent (type ()))
			return read (any.create_input_stream ());
		else
			throw new BAD_OPERATION ();
	}

	public static TypeCode type ()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init ();
			// In the enum TypeCode a label's position is its ordinal, so this order has to match
			// the numbers BatchOutTag's value() produces.
			String[] members = new String[10];
			members[0] = "CallFailureOutTAG";
			members[1] = "RightInfoOutTAG";
			members[2] = "LoadCacheBoolOutTAG";
			members[3] = "LoadCacheDWordOutTAG";
			members[4] = "LoadCacheStringOutTAG";
			members[5] = "AdmRightInfoOutTAG";
			members[6] = "AdmLoadCacheBoolOutTAG";
			members[7] = "AdmLoadCacheDWordOutTAG";
			members[8] = "AdmLoadCacheStringOutTAG";
			members[9] = "PrincipalsOutTAG";
			typeCode_ = orb.create_enum_tc (id (), "BatchOutTag", members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/BatchOutTag:1.0";
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag read (InputStream in)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag _ob_v = com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int (in.read_ulong ());
		return _ob_v;
	}

	public static void write (OutputStream out, com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag val)
	{
		out.write_ulong (val.value ());
	}

}
