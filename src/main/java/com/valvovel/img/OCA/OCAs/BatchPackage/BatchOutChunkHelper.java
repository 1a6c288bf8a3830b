package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : BatchOutChunk
 */
public final class BatchOutChunkHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, BatchOutChunk that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static BatchOutChunk extract (Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      UnionMember _members[] = new UnionMember [10];
        _members[0] = new UnionMember();
        _members[0].name = "CallFailureOut";
        _members[0].type = CallFailureOutStructHelper.type();
        _members[0].label = orb.create_any();
        BatchOutTagHelper.insert(_members[0].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(0));
        _members[1] = new UnionMember();
        _members[1].name = "RightInfoOut";
        _members[1].type = RightInfoOutStructHelper.type();
        _members[1].label = orb.create_any();
        BatchOutTagHelper.insert(_members[1].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(1));
        _members[2] = new UnionMember();
        _members[2].name = "LoadCacheBoolOut";
        _members[2].type = LoadCacheBoolOutStructHelper.type();
        _members[2].label = orb.create_any();
        BatchOutTagHelper.insert(_members[2].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(2));
        _members[3] = new UnionMember();
        _members[3].name = "LoadCacheDWordOut";
        _members[3].type = LoadCacheDWordOutStructHelper.type();
        _members[3].label = orb.create_any();
        BatchOutTagHelper.insert(_members[3].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(3));
        _members[4] = new UnionMember();
        _members[4].name = "LoadCacheStringOut";
        _members[4].type = LoadCacheStringOutStructHelper.type();
        _members[4].label = orb.create_any();
        BatchOutTagHelper.insert(_members[4].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(4));
        _members[5] = new UnionMember();
        _members[5].name = "AdmRightInfoOut";
        _members[5].type = AdmRightInfoOutStructHelper.type();
        _members[5].label = orb.create_any();
        BatchOutTagHelper.insert(_members[5].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(5));
        _members[6] = new UnionMember();
        _members[6].name = "AdmLoadCacheBoolOut";
        _members[6].type = AdmLoadCacheBoolOutStructHelper.type();
        _members[6].label = orb.create_any();
        BatchOutTagHelper.insert(_members[6].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(6));
        _members[7] = new UnionMember();
        _members[7].name = "AdmLoadCacheDWordOut";
        _members[7].type = AdmLoadCacheDWordOutStructHelper.type();
        _members[7].label = orb.create_any();
        BatchOutTagHelper.insert(_members[7].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(7));
        _members[8] = new UnionMember();
        _members[8].name = "AdmLoadCacheStringOut";
        _members[8].type = AdmLoadCacheStringOutStructHelper.type();
        _members[8].label = orb.create_any();
        BatchOutTagHelper.insert(_members[8].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(8));
        _members[9] = new UnionMember();
        _members[9].name = "PrincipalsOut";
        _members[9].type = PrincipalsOutStructHelper.type();
        _members[9].label = orb.create_any();
        BatchOutTagHelper.insert(_members[9].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(9));
      _tc = orb.create_union_tc(id(),"BatchOutChunk",BatchOutTagHelper.type(),_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:OCA/OCAs/Batch/BatchOutChunk:1.0";
  }
  public static BatchOutChunk read (InputStream istream)
  {
    BatchOutChunk value = new BatchOutChunk ();
    BatchOutTag _ob_d = BatchOutTagHelper.read(istream);
    switch (_ob_d.value())
    {
    case (int)0:
      {
        CallFailureOutStruct _ob_m = CallFailureOutStructHelper.read(istream);
        value.CallFailureOut(_ob_m);
        break;
      }
    case (int)1:
      {
        RightInfoOutStruct _ob_m = RightInfoOutStructHelper.read(istream);
        value.RightInfoOut(_ob_m);
        break;
      }
    case (int)2:
      {
        LoadCacheBoolOutStruct _ob_m = LoadCacheBoolOutStructHelper.read(istream);
        value.LoadCacheBoolOut(_ob_m);
        break;
      }
    case (int)3:
      {
        LoadCacheDWordOutStruct _ob_m = LoadCacheDWordOutStructHelper.read(istream);
        value.LoadCacheDWordOut(_ob_m);
        break;
      }
    case (int)4:
      {
        LoadCacheStringOutStruct _ob_m = LoadCacheStringOutStructHelper.read(istream);
        value.LoadCacheStringOut(_ob_m);
        break;
      }
    case (int)5:
      {
        AdmRightInfoOutStruct _ob_m = AdmRightInfoOutStructHelper.read(istream);
        value.AdmRightInfoOut(_ob_m);
        break;
      }
    case (int)6:
      {
        AdmLoadCacheBoolOutStruct _ob_m = AdmLoadCacheBoolOutStructHelper.read(istream);
        value.AdmLoadCacheBoolOut(_ob_m);
        break;
      }
    case (int)7:
      {
        AdmLoadCacheDWordOutStruct _ob_m = AdmLoadCacheDWordOutStructHelper.read(istream);
        value.AdmLoadCacheDWordOut(_ob_m);
        break;
      }
    case (int)8:
      {
        AdmLoadCacheStringOutStruct _ob_m = AdmLoadCacheStringOutStructHelper.read(istream);
        value.AdmLoadCacheStringOut(_ob_m);
        break;
      }
    case (int)9:
      {
        PrincipalsOutStruct _ob_m = PrincipalsOutStructHelper.read(istream);
        value.PrincipalsOut(_ob_m);
        break;
      }
    }
    return value;
  }
  public static void write (OutputStream ostream, BatchOutChunk value)
  {
    BatchOutTag _ob_d = value.discriminator();
    BatchOutTagHelper.write(ostream,_ob_d);
    switch (_ob_d.value())
    {
    case (int)0:
      {
        CallFailureOutStructHelper.write(ostream,value.CallFailureOut());
        break;
      }
    case (int)1:
      {
        RightInfoOutStructHelper.write(ostream,value.RightInfoOut());
        break;
      }
    case (int)2:
      {
        LoadCacheBoolOutStructHelper.write(ostream,value.LoadCacheBoolOut());
        break;
      }
    case (int)3:
      {
        LoadCacheDWordOutStructHelper.write(ostream,value.LoadCacheDWordOut());
        break;
      }
    case (int)4:
      {
        LoadCacheStringOutStructHelper.write(ostream,value.LoadCacheStringOut());
        break;
      }
    case (int)5:
      {
        AdmRightInfoOutStructHelper.write(ostream,value.AdmRightInfoOut());
        break;
      }
    case (int)6:
      {
        AdmLoadCacheBoolOutStructHelper.write(ostream,value.AdmLoadCacheBoolOut());
        break;
      }
    case (int)7:
      {
        AdmLoadCacheDWordOutStructHelper.write(ostream,value.AdmLoadCacheDWordOut());
        break;
      }
    case (int)8:
      {
        AdmLoadCacheStringOutStructHelper.write(ostream,value.AdmLoadCacheStringOut());
        break;
      }
    case (int)9:
      {
        PrincipalsOutStructHelper.write(ostream,value.PrincipalsOut());
        break;
      }
    }
  }
}
