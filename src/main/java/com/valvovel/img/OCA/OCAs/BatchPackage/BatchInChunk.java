package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Class : BatchInChunk, a union switched on BatchInTag
 */
public final class BatchInChunk
    implements IDLEntity
{
  public  BatchInChunk () {}

  Object _ob_v_ = null;
  static boolean _OB_check(int _ob_lhs_, int _ob_rhs_)
  {
    return _ob_lhs_ == _ob_rhs_;
  }

  boolean _ob_i_ = false;
  int _ob_d_;
  public com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag discriminator()
  {
    if (!_ob_i_)
      throw new BAD_OPERATION();
    return com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(_ob_d_);
  }
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct GrantRightBoolIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,0))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct ) _ob_v_;
	}
	public void GrantRightBoolIn( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 0;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct GrantRightDWordIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,1))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct ) _ob_v_;
	}
	public void GrantRightDWordIn( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 1;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct GrantRightStringIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,2))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct ) _ob_v_;
	}
	public void GrantRightStringIn( com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 2;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.RemoveRightInStruct RemoveRightIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,3))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.RemoveRightInStruct ) _ob_v_;
	}
	public void RemoveRightIn( com.valvovel.img.OCA.OCAs.BatchPackage.RemoveRightInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 3;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct LoadCacheBoolIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,4))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct ) _ob_v_;
	}
	public void LoadCacheBoolIn( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 4;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct LoadCacheDWordIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,5))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct ) _ob_v_;
	}
	public void LoadCacheDWordIn( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 5;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct LoadCacheStringIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,6))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct ) _ob_v_;
	}
	public void LoadCacheStringIn( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 6;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct AdmLoadCacheBoolIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,7))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct ) _ob_v_;
	}
	public void AdmLoadCacheBoolIn( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 7;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct AdmLoadCacheDWordIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,8))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct ) _ob_v_;
	}
	public void AdmLoadCacheDWordIn( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 8;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct AdmLoadCacheStringIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,9))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct ) _ob_v_;
	}
	public void AdmLoadCacheStringIn( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 9;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsInStruct PrincipalsIn(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,10))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsInStruct ) _ob_v_;
	}
	public void PrincipalsIn( com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsInStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 10;
	    _ob_v_ = val;
	}
}
