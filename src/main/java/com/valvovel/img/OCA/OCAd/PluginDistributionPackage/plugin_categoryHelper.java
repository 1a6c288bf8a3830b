/*
 * Converts plugin_category to and from its wire form, an unsigned long holding the ordinal, and
 * wraps it in Any values. type() builds the enum TypeCode on first call and caches it in _tc.
 * insert writes the value, then loads it back into the Any under that TypeCode, and extract checks
 * equivalence before reading.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class plugin_categoryHelper{
  private static TypeCode _tc;
  public static void insert(Any any,plugin_category that){OutputStream out=any.create_output_stream();write(out,that);any.read_value(out.create_input_stream(),type());}
  public static plugin_category extract(Any any){if(!any.type().equivalent(type()))throw new BAD_OPERATION();return read(any.create_input_stream());}
  public static TypeCode type(){if(_tc==null){
    ORB orb=ORBHelper.init();
    // Member names sit at their ordinal positions, so their order must match the constants in
    // plugin_category.
    String[]members=new String[5];
    members[0]="Unknown";
    members[1]="Desktop";
    members[2]="Admin";
    members[3]="Auth";
    members[4]="Dest";
    _tc=orb.create_enum_tc(id(),"plugin_category",members);}
    return _tc;}
  public static String id(){return"IDL:OCA/OCAd/PluginDistribution/plugin_category:1.0";}
  /**
   * For example, Auth is written as 3, and reading 3 returns the same Auth instance through
   * from_int.
   */
  public static plugin_category read(InputStream in){plugin_category result=plugin_category.from_int(in.read_ulong());return result;}
  public static void write(OutputStream out,plugin_category val){out.write_ulong(val.value());}
}
