/*
 * Discriminated union holding either a message_id or a String, selected by a message_type. _ob_v_
 * holds the current branch value, _ob_d_ its discriminator as 0 or 1, and _ob_i_ records whether
 * any setter has run. Getters throw BAD_OPERATION unless a branch is set and it is the one asked
 * for. message_unionHelper calls discriminator() to pick which getter to use when writing.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Class : message_union
 */
public final class message_union
    implements IDLEntity
{
  //--------------------------------------------------------------------
  // Default constructor
  //--------------------------------------------------------------------
  public  message_union () {}
  //--------------------------------------------------------------------
  // Instance variables
  //--------------------------------------------------------------------
  // Instance variable representing the union value

  Object _ob_v_ = null;
  /**
   * Compares the stored discriminator with the branch number a getter expects.
   */
  static boolean _OB_check(int _ob_lhs_, int _ob_rhs_)
  {
    return _ob_lhs_ == _ob_rhs_;
  }

  // Set once a branch has been assigned
  boolean _ob_i_ = false;
  // Instance variable representing the union discriminator
  int _ob_d_;
  /**
   * Throws BAD_OPERATION until a setter has run; afterwards maps the stored 0 or 1 back to mt_id
   * or mt_string.
   */
  public com.valvovel.img.OCA.message_type discriminator()
  {
    if (!_ob_i_)
      throw new BAD_OPERATION();
    return com.valvovel.img.OCA.message_type.from_int(_ob_d_);
  }
	/**
	 * After msgString("x"), this getter throws BAD_OPERATION rather than casting the String to
	 * message_id.
	 */
	public com.valvovel.img.OCA.message_id msgId(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,0))
	      throw new BAD_OPERATION();
	    return ( com.valvovel.img.OCA.message_id ) _ob_v_;
	}
	/**
	 * Sets value and discriminator together, so switching from msgString to msgId leaves nothing
	 * of the old string.
	 */
	public void msgId( com.valvovel.img.OCA.message_id val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 0;
	    _ob_v_ = val;
	}
	public java.lang.String msgString(){
	    if (!_ob_i_)
	      throw new BAD_OPERATION();
	    if (!_OB_check(_ob_d_,1))
	      throw new BAD_OPERATION();
	    return ( java.lang.String ) _ob_v_;
	}
	/**
	 * Stores discriminator 1, which message_unionHelper later writes as mt_string ahead of the
	 * wide string.
	 */
	public void msgString( java.lang.String val)
	{
	    _ob_i_ = true;
	    _ob_d_ = 1;
	    _ob_v_ = val;
	}
}
