package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Class : BatchOutChunk, a union switched on BatchOutTag
 */
public final class BatchOutChunk
    implements IDLEntity
{
  public  BatchOutChunk () {}

  Object _ob_v_ = null;
  static boolean _OB_check(int _ob_lhs_, int _ob_rhs_)
  {
    return _ob_lhs_ == _ob_rhs_;
  }

  boolean _ob_i_ = false;
  int _ob_d_;
  public com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag discriminator()
  {
    if (!_ob_i_)
      throw new BAD_OPERATION();
    return com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag.from_int(_ob_d_);
  }
	public com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct CallFailureOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,0))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct ) _ob_v_;
	}
	public void CallFailureOut( com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 0;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.RightInfoOutStruct RightInfoOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,1))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.RightInfoOutStruct ) _ob_v_;
	}
	public void RightInfoOut( com.valvovel.img.OCA.OCAs.BatchPackage.RightInfoOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 1;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheBoolOutStruct LoadCacheBoolOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,2))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheBoolOutStruct ) _ob_v_;
	}
	public void LoadCacheBoolOut( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheBoolOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 2;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheDWordOutStruct LoadCacheDWordOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,3))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheDWordOutStruct ) _ob_v_;
	}
	public void LoadCacheDWordOut( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheDWordOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 3;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheStringOutStruct LoadCacheStringOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,4))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheStringOutStruct ) _ob_v_;
	}
	public void LoadCacheStringOut( com.valvovel.img.OCA.OCAs.BatchPackage.LoadCacheStringOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 4;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmRightInfoOutStruct AdmRightInfoOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,5))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmRightInfoOutStruct ) _ob_v_;
	}
	public void AdmRightInfoOut( com.valvovel.img.OCA.OCAs.BatchPackage.AdmRightInfoOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 5;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheBoolOutStruct AdmLoadCacheBoolOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,6))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheBoolOutStruct ) _ob_v_;
	}
	public void AdmLoadCacheBoolOut( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheBoolOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 6;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheDWordOutStruct AdmLoadCacheDWordOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,7))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheDWordOutStruct ) _ob_v_;
	}
	public void AdmLoadCacheDWordOut( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheDWordOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 7;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheStringOutStruct AdmLoadCacheStringOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,8))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheStringOutStruct ) _ob_v_;
	}
	public void AdmLoadCacheStringOut( com.valvovel.img.OCA.OCAs.BatchPackage.AdmLoadCacheStringOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 8;
	    _ob_v_ = val;
	}
	public com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsOutStruct PrincipalsOut(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,9))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsOutStruct ) _ob_v_;
	}
	public void PrincipalsOut( com.valvovel.img.OCA.OCAs.BatchPackage.PrincipalsOutStruct val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 9;
	    _ob_v_ = val;
	}
}
