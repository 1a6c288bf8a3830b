/*
 * Plain data holder pairing a message number with a count of strings that follow it;
 * message_idHelper writes msgId first, then num_strings.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Class : message_id
 */
public final class message_id
    implements IDLEntity
{
  /*Message Id */
  public int msgId;
  /*number of strings to follow */
  public short num_strings;
  //--------------------------------------------------------------------
  // Constructors
  //--------------------------------------------------------------------
  public  message_id () {}
  /**
   * Fills both fields; the no-argument constructor leaves them at 0.
   */
  public  message_id (

    int _msgId,
    short _num_strings)
  {
    msgId = _msgId;
    num_strings = _num_strings;
  }

}
