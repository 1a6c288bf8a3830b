package com.valvovel.img.OCA.OCAi;

import com.valvovel.img.OCA.oca_abuse;

/**
 * Callback that receives the results of queries.  Results can be 
 * delivered in multiple pushes.  If the client needs to stop results from being 
 * pushed, it invokes the <code>free()</code> method.
 */
public interface InfoCollectionListenerOperations 
{

  /**
   * The <code>push()</code> function is used to 
   * deliver the results of queries.  The query id and the result objects 
   * are passed as parameters.
   */
  void push (int qid, info_wire_ob[] objects) throws oca_abuse;

  /**
   * The <code>free()</code> function is used by the client to stop data pushes.
   */
  void free ();
} // interface InfoCollectionListenerOperations
