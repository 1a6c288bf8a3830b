/*
 * Holds an enumeration of five fixed instances, each storing its ordinal, which from_int maps back
 * to the shared instance.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class plugin_category implements IDLEntity{
  /**
   * This must be declared above the constants, because static initializers run in order and each
   * constructor stores itself here.
   */
  private static plugin_category[] __array=new plugin_category[5];
  private int __value;
  public static final int _Unknown=0;
  public static final plugin_category Unknown=new plugin_category(_Unknown);
  public static final int _Desktop=1;
  public static final plugin_category Desktop=new plugin_category(_Desktop);
  public static final int _Admin=2;
  public static final plugin_category Admin=new plugin_category(_Admin);
  public static final int _Auth=3;
  public static final plugin_category Auth=new plugin_category(_Auth);
  public static final int _Dest=4;
  public static final plugin_category Dest=new plugin_category(_Dest);
  public int value(){return __value;}
  /**
   * Indexes directly: 3 gives Auth, and a value outside 0 to 4 raises
   * ArrayIndexOutOfBoundsException.
   */
  public static plugin_category from_int(int value){return __array[value];}
  protected plugin_category(int i){__array[__value=i]=this;}
}
