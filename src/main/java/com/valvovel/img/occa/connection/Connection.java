package com.valvovel.img.occa.connection;

import com.valvovel.img.occa.model.Structure;

/** Describes the interface for a connection to the OCCA.
  */
 public interface Connection {

    /** Returns an array of the structures that are contained by this connection.
      * @return An array of the structures that are contained by this connection.
      */
     public Structure[] getStructures();

     /**
      * Looks up a structure by domain. The result for an unknown domain is left to each
      * implementation.
      */
     public Structure getStructure(String domain);

     public Structure getStructure();

     /** Shutdown the connection.
       */
     public void close();

 }
