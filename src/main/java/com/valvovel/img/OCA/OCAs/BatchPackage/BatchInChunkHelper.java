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
 * Helper class for : BatchInChunk
 */
public final class BatchInChunkHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, BatchInChunk that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static BatchInChunk extract (Any a)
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
      UnionMember _members[] = new UnionMember [11];
        _members[0] = new UnionMember();
        _members[0].name = "GrantRightBoolIn";
        _members[0].type = GrantRightBoolInStructHelper.type();
        _members[0].label = orb.create_any();
        BatchInTagHelper.insert(_members[0].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(0));
        _members[1] = new UnionMember();
        _members[1].name = "GrantRightDWordIn";
        _members[1].type = GrantRightDWordInStructHelper.type();
        _members[1].label = orb.create_any();
        BatchInTagHelper.insert(_members[1].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(1));
        _members[2] = new UnionMember();
        _members[2].name = "GrantRightStringIn";
        _members[2].type = GrantRightStringInStructHelper.type();
        _members[2].label = orb.create_any();
        BatchInTagHelper.insert(_members[2].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(2));
        _members[3] = new UnionMember();
        _members[3].name = "RemoveRightIn";
        _members[3].type = RemoveRightInStructHelper.type();
        _members[3].label = orb.create_any();
        BatchInTagHelper.insert(_members[3].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(3));
        _members[4] = new UnionMember();
        _members[4].name = "LoadCacheBoolIn";
        _members[4].type = LoadCacheInStructHelper.type();
        _members[4].label = orb.create_any();
        BatchInTagHelper.insert(_members[4].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(4));
        _members[5] = new UnionMember();
        _members[5].name = "LoadCacheDWordIn";
        _members[5].type = LoadCacheInStructHelper.type();
        _members[5].label = orb.create_any();
        BatchInTagHelper.insert(_members[5].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(5));
        _members[6] = new UnionMember();
        _members[6].name = "LoadCacheStringIn";
        _members[6].type = LoadCacheInStructHelper.type();
        _members[6].label = orb.create_any();
        BatchInTagHelper.insert(_members[6].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(6));
        _members[7] = new UnionMember();
        _members[7].name = "AdmLoadCacheBoolIn";
        _members[7].type = AdmLoadCacheInStructHelper.type();
        _members[7].label = orb.create_any();
        BatchInTagHelper.insert(_members[7].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(7));
        _members[8] = new UnionMember();
        _members[8].name = "AdmLoadCacheDWordIn";
        _members[8].type = AdmLoadCacheInStructHelper.type();
        _members[8].label = orb.create_any();
        BatchInTagHelper.insert(_members[8].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(8));
        _members[9] = new UnionMember();
        _members[9].name = "AdmLoadCacheStringIn";
        _members[9].type = AdmLoadCacheInStructHelper.type();
        _members[9].label = orb.create_any();
        BatchInTagHelper.insert(_members[9].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(9));
        _members[10] = new UnionMember();
        _members[10].name = "PrincipalsIn";
        _members[10].type = PrincipalsInStructHelper.type();
        _members[10].label = orb.create_any();
        BatchInTagHelper.insert(_members[10].label,com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(10));
      _tc = orb.create_union_tc(id(),"BatchInChunk",BatchInTagHelper.type(),_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:OCA/OCAs/Batch/BatchInChunk:1.0";
  }
  public static BatchInChunk read (InputStream istream)
  {
    BatchInChunk value = new BatchInChunk ();
    BatchInTag _ob_d = BatchInTagHelper.read(istream);
    switch (_ob_d.value())
    {
    case (int)0:
      {
        GrantRightBoolInStruct _ob_m = GrantRightBoolInStructHelper.read(istream);
        value.GrantRightBoolIn(_ob_m);
        break;
      }
    case (int)1:
      {
        GrantRightDWordInStruct _ob_m = GrantRightDWordInStructHelper.read(istream);
        value.GrantRightDWordIn(_ob_m);
        break;
      }
    case (int)2:
      {
        GrantRightStringInStruct _ob_m = GrantRightStringInStructHelper.read(istream);
        value.GrantRightStringIn(_ob_m);
        break;
      }
    case (int)3:
      {
        RemoveRightInStruct _ob_m = RemoveRightInStructHelper.read(istream);
        value.RemoveRightIn(_ob_m);
        break;
      }
    case (int)4:
      {
        LoadCacheInStruct _ob_m = LoadCacheInStructHelper.read(istream);
        value.LoadCacheBoolIn(_ob_m);
        break;
      }
    case (int)5:
      {
        LoadCacheInStruct _ob_m = LoadCacheInStructHelper.read(istream);
        value.LoadCacheDWordIn(_ob_m);
        break;
      }
    case (int)6:
      {
        LoadCacheInStruct _ob_m = LoadCacheInStructHelper.read(istream);
        value.LoadCacheStringIn(_ob_m);
        break;
      }
    case (int)7:
      {
        AdmLoadCacheInStruct _ob_m = AdmLoadCacheInStructHelper.read(istream);
        value.AdmLoadCacheBoolIn(_ob_m);
        break;
      }
    case (int)8:
      {
        AdmLoadCacheInStruct _ob_m = AdmLoadCacheInStructHelper.read(istream);
        value.AdmLoadCacheDWordIn(_ob_m);
        break;
      }
    case (int)9:
      {
        AdmLoadCacheInStruct _ob_m = AdmLoadCacheInStructHelper.read(istream);
        value.AdmLoadCacheStringIn(_ob_m);
        break;
      }
    case (int)10:
      {
        PrincipalsInStruct _ob_m = PrincipalsInStructHelper.read(istream);
        value.PrincipalsIn(_ob_m);
        break;
      }
    }
    return value;
  }
  public static void write (OutputStream ostream, BatchInChunk value)
  {
    BatchInTag _ob_d = value.discriminator();
    BatchInTagHelper.write(ostream,_ob_d);
    switch (_ob_d.value())
    {
    case (int)0:
      {
        GrantRightBoolInStructHelper.write(ostream,value.GrantRightBoolIn());
        break;
      }
    case (int)1:
      {
        GrantRightDWordInStructHelper.write(ostream,value.GrantRightDWordIn());
        break;
      }
    case (int)2:
      {
        GrantRightStringInStructHelper.write(ostream,value.GrantRightStringIn());
        break;
      }
    case (int)3:
      {
        RemoveRightInStructHelper.write(ostream,value.RemoveRightIn());
        break;
      }
    case (int)4:
      {
        LoadCacheInStructHelper.write(ostream,value.LoadCacheBoolIn());
        break;
      }
    case (int)5:
      {
        LoadCacheInStructHelper.write(ostream,value.LoadCacheDWordIn());
        break;
      }
    case (int)6:
      {
        LoadCacheInStructHelper.write(ostream,value.LoadCacheStringIn());
        break;
      }
    case (int)7:
      {
        AdmLoadCacheInStructHelper.write(ostream,value.AdmLoadCacheBoolIn());
        break;
      }
    case (int)8:
      {
        AdmLoadCacheInStructHelper.write(ostream,value.AdmLoadCacheDWordIn());
        break;
      }
    case (int)9:
      {
        AdmLoadCacheInStructHelper.write(ostream,value.AdmLoadCacheStringIn());
        break;
      }
    case (int)10:
      {
        PrincipalsInStructHelper.write(ostream,value.PrincipalsIn());
        break;
      }
    }
  }
}
