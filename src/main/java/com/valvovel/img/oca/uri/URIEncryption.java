/*
 * Reversible string transform that URI handlers pass to CORBA connections.
 */
package com.valvovel.img.oca.uri;

public interface URIEncryption {

    public String encrypt(String str);
    public String decrypt(String str);
}
