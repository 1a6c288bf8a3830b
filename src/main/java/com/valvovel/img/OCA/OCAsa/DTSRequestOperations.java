/*
 * Operations shared by the DTSRequest servant and its stub: DoRequest takes an id, parameters and
 * a reply listener, while free takes nothing.
 */
package com.valvovel.img.OCA.OCAsa;

import com.valvovel.img.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.valvovel.img.OCA.property;

public interface DTSRequestOperations 
{
  void DoRequest (int _request_id, property _parms[], DTSReplyListener act)
      throws dts_request_abuse;
  void free ();
} // interface DTSRequestOperations
