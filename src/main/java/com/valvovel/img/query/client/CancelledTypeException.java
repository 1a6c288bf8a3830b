/*
 * Declares no members, so implementing it serves only as a marker.
 */
package com.valvovel.img.query.client;

public interface CancelledTypeException
{    
}
