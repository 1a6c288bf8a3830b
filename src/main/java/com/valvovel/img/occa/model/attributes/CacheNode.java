/*
 * Holds one cached attribute with its lease: the expiry starts 100 ms after creation, and
 * renewLease moves it to now plus the renewal period. The expired flag, set by CASCache, tells
 * each CASindex to drop its entry.
 */
package com.valvovel.img.occa.model.attributes;

/**
 * CacheNode holds a cached attribute together with its creation time,
 * lease expiry time and whether it has been expired.
 */
class CacheNode {
   private Attribute attribute;
   private long creationTime;
   private long expiryTime;
   private long renewalPeriod = DEFAULT_RENEWAL;
   private boolean expired;

   private static final long DEFAULT_RENEWAL = 100;  // ms
   private static final long INCREASE_RENEWAL_BAND = 5; // ms

   CacheNode( Attribute attribute) {
      creationTime = System.currentTimeMillis();
      expiryTime = creationTime + renewalPeriod;
      this.attribute = attribute;
      expired = false;
   }

   void renewLease( boolean increaseRenewal) {
      long now = System.currentTimeMillis();
      // The period grows by 100 ms only when the flag is true and the renewal comes within 5 ms of
      // expiry or later. CASCache passes false.
      if( increaseRenewal && now > expiryTime - INCREASE_RENEWAL_BAND)
         renewalPeriod += DEFAULT_RENEWAL;
      expiryTime = now + renewalPeriod;
   }

   Attribute getAttribute() { return attribute; }
   long getCreationTime()   { return creationTime; }
   long getExpiryTime()     { return expiryTime; }

   boolean hasExpired()          { return expired;   }
   void setExpired(boolean bool) { expired = bool;   }
}
