/*
 * Streamable wrapper around one plugin_category in the public value field. The ORB fills or sends
 * it through plugin_categoryHelper, as for out and inout parameters.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class plugin_categoryHolder implements Streamable{
  public plugin_category value;
  public plugin_categoryHolder(){}
  public plugin_categoryHolder(plugin_category initial){value=initial;}
  public void _read(InputStream in){value=plugin_categoryHelper.read(in);}
  public TypeCode _type(){return plugin_categoryHelper.type();}
  public void _write(OutputStream out){plugin_categoryHelper.write(out,value);}
}
