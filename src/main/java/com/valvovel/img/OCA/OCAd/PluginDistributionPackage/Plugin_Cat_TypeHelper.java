/*
 * Marshals plugin_category values under the alias type Plugin_Cat_Type. read and write pass
 * straight to plugin_categoryHelper, so the alias has the same wire form as the enum. insert and
 * extract tag an Any with the alias TypeCode, which type() builds once around the enum TypeCode.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class Plugin_Cat_TypeHelper{
  private static TypeCode _tc;
  public static void insert(Any any,plugin_category that){OutputStream out=any.create_output_stream();write(out,that);any.read_value(out.create_input_stream(),type());}
  /**
   * Throws BAD_OPERATION unless the Any's TypeCode is equivalent to the alias, before any bytes
   * are read.
   */
  public static plugin_category extract(Any any){if(!any.type().equivalent(type()))throw new BAD_OPERATION();return read(any.create_input_stream());}
  public static TypeCode type(){if(_tc==null){
      ORB orb=ORBHelper.init();
      _tc=orb.create_alias_tc(id(),"Plugin_Cat_Type",plugin_categoryHelper.type());}
    return _tc;}
  public static String id(){return"IDL:OCA/OCAd/PluginDistribution/Plugin_Cat_Type:1.0";}
  public static plugin_category read(InputStream in){plugin_category result=plugin_categoryHelper.read(in);return result;}
  public static void write(OutputStream out,plugin_category val){plugin_categoryHelper.write(out,val);}
}
