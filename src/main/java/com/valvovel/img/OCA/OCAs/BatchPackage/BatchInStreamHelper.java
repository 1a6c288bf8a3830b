package com.valvovel.img.OCA.OCAs.BatchPackage;


//	a sequence of BatchInChunks
public final class BatchInStreamHelper
{

  public static void insert (org.omg.CORBA.Any any, com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[] extract (org.omg.CORBA.Any any)
  {
    if (any.type().equivalent (type ()))
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

  private static org.omg.CORBA.TypeCode typeCode_ = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (typeCode_ == null)
      {
        org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init ();
        typeCode_ = orb.create_alias_tc (com.valvovel.img.OCA.OCAs.BatchPackage.BatchInStreamHelper.id (), "BatchInStream", orb.create_sequence_tc (0, com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunkHelper.type ()));
      } //if
    return typeCode_;
    }

  public static String id ()
  {
    return "IDL:OCA/OCAs/Batch/BatchInStream:1.0";
  }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk value[] = null;
    int _ob_l3 = istream.read_ulong ();
    value = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[_ob_l3];
    for (int _ob_i3 = 0; _ob_i3 < _ob_l3; ++_ob_i3)
      value[_ob_i3] = com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunkHelper.read (istream);
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[] value)
  {
    ostream.write_ulong (value.length);
    for (int _ob_i3 = 0; _ob_i3 < value.length; ++_ob_i3)
      com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunkHelper.write (ostream, value[_ob_i3]);
    }

  }
