package com.valvovel.img.OCA.OCAs.BatchPackage;


//	a sequence of BatchOutChunks
public final class BatchOutStreamHelper
{

  public static void insert (org.omg.CORBA.Any any, com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk[] extract (org.omg.CORBA.Any any)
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
        typeCode_ = orb.create_alias_tc (com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHelper.id (), "BatchOutStream", orb.create_sequence_tc (0, com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunkHelper.type ()));
      } //if
    return typeCode_;
    }

  public static String id ()
  {
    return "IDL:OCA/OCAs/Batch/BatchOutStream:1.0";
  }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk value[] = null;
    int _ob_l3 = istream.read_ulong ();
    value = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk[_ob_l3];
    for (int _ob_i3 = 0; _ob_i3 < _ob_l3; ++_ob_i3)
      value[_ob_i3] = com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunkHelper.read (istream);
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunk[] value)
  {
    ostream.write_ulong (value.length);
    for (int _ob_i3 = 0; _ob_i3 < value.length; ++_ob_i3)
      com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutChunkHelper.write (ostream, value[_ob_i3]);
    }

  }
