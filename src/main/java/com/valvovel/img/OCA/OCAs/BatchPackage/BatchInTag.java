package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enum class : BatchInTag
 */

public final class BatchInTag
    implements IDLEntity
{
  private static BatchInTag[] _enum_values_ = new BatchInTag[11];

  private int _value;
  public final static int _GrantRightBoolInTAG = 0;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag GrantRightBoolInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_GrantRightBoolInTAG);
  public final static int _GrantRightDWordInTAG = 1;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag GrantRightDWordInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_GrantRightDWordInTAG);
  public final static int _GrantRightStringInTAG = 2;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag GrantRightStringInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_GrantRightStringInTAG);
  public final static int _RemoveRightInTAG = 3;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag RemoveRightInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_RemoveRightInTAG);
  public final static int _LoadCacheBoolInTAG = 4;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag LoadCacheBoolInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_LoadCacheBoolInTAG);
  public final static int _LoadCacheDWordInTAG = 5;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag LoadCacheDWordInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_LoadCacheDWordInTAG);
  public final static int _LoadCacheStringInTAG = 6;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag LoadCacheStringInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_LoadCacheStringInTAG);
  public final static int _AdmLoadCacheBoolInTAG = 7;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag AdmLoadCacheBoolInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_AdmLoadCacheBoolInTAG);
  public final static int _AdmLoadCacheDWordInTAG = 8;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag AdmLoadCacheDWordInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_AdmLoadCacheDWordInTAG);
  public final static int _AdmLoadCacheStringInTAG = 9;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag AdmLoadCacheStringInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_AdmLoadCacheStringInTAG);
  public final static int _PrincipalsInTAG = 10;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag PrincipalsInTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag(_PrincipalsInTAG);
  protected  BatchInTag(int value) {
    _enum_values_[value] = this;
    _value = value;
  }

  public int value()
  {

    return _value;
  }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag from_int(int value)
  {

    return _enum_values_[value];
  }

}
