package com.valvovel.img.OCA.OCAi;

/**
 * InfoObjectWireIterator returns the results of a query in batches.
 */
public interface InfoObjectWireIteratorOperations 
{

  /**
   * getQueryString - retrieves the query encoded as a string
   */
  String getQueryString () throws com.valvovel.img.OCA.oca_abuse;

  /**
   * getNextBatch - returns the next set of results it has for the query
   */
  int getNextBatch (InfoWireObjectsHolder objects, org.omg.CORBA.BooleanHolder hasMore) throws com.valvovel.img.OCA.oca_abuse;

  /**
   * moreData - returns a boolean to indicate whether there is more data 
   * remaining for the query
   */
  boolean moreData () throws com.valvovel.img.OCA.oca_abuse;

  /**
   * free - discards any cached results for the query
   */
  void free ();
} // interface InfoObjectWireIteratorOperations
