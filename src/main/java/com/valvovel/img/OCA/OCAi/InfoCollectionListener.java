package com.valvovel.img.OCA.OCAi;

/**
 * Callback that receives the results of queries.  Results can be 
 * delivered in multiple pushes.  If the client needs to stop results from being 
 * pushed, it invokes the <code>free()</code> method.
 */
public interface InfoCollectionListener extends InfoCollectionListenerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
  /**
   * interface_num and ERR_UNDEFINED are plain constants of this interface and are not used by the
   * dispatch code shown.
   */
  public static final short interface_num = 29;
  public static final short ERR_UNDEFINED = (short)7424;
} // interface InfoCollectionListener
