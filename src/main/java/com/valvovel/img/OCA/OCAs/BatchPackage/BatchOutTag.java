package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enum class : BatchOutTag
 */

public final class BatchOutTag
    implements IDLEntity
{
  private static BatchOutTag[] _enum_values_ = new BatchOutTag[10];

  private int _value;
  public final static int _CallFailureOutTAG = 0;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag CallFailureOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_CallFailureOutTAG);
  public final static int _RightInfoOutTAG = 1;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag RightInfoOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_RightInfoOutTAG);
  public final static int _LoadCacheBoolOutTAG = 2;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag LoadCacheBoolOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_LoadCacheBoolOutTAG);
  public final static int _LoadCacheDWordOutTAG = 3;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag LoadCacheDWordOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_LoadCacheDWordOutTAG);
  public final static int _LoadCacheStringOutTAG = 4;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag LoadCacheStringOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_LoadCacheStringOutTAG);
  public final static int _AdmRightInfoOutTAG = 5;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag AdmRightInfoOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_AdmRightInfoOutTAG);
  public final static int _AdmLoadCacheBoolOutTAG = 6;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag AdmLoadCacheBoolOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_AdmLoadCacheBoolOutTAG);
  public final static int _AdmLoadCacheDWordOutTAG = 7;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag AdmLoadCacheDWordOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_AdmLoadCacheDWordOutTAG);
  public final static int _AdmLoadCacheStringOutTAG = 8;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag AdmLoadCacheStringOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_AdmLoadCacheStringOutTAG);
  public final static int _PrincipalsOutTAG = 9;
  public final static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag PrincipalsOutTAG = new com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag(_PrincipalsOutTAG);
  protected  BatchOutTag(int value) {
    _enum_values_[value] = this;
    _value = value;
  }

  public int value()
  {

    return _value;
  }

  public static com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag from_int(int value)
  {

    return _enum_values_[value];
  }

}
