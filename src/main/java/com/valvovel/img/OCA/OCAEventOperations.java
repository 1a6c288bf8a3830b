/*
 * Declares the two calls each OCAEvent supplies: timecode and parent.
 */
package com.valvovel.img.OCA;


public interface OCAEventOperations 
{
  int timecode ();
  com.valvovel.img.OCA.OCAEvent parent ();
} // interface OCAEventOperations
