/*
 * Applies InfoEncryption twice; decrypt removes the outer layer first, then the inner one.
 */
package com.valvovel.img.oca.uri;

public class DoubleInfoEncryption implements URIEncryption {
    
    InfoEncryption single = new InfoEncryption();

    public String decrypt(String str) {        
        return single.decrypt(single.decrypt(str));
    }

    public String encrypt(String str) {
        return single.encrypt(single.encrypt(str));
    }
}
