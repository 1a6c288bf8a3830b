/*
 * Reports its plain exception message, ignoring the resource it is given.
 */
package com.valvovel.img.query.client;

public class ViewChangeException extends QueryDocumentException
{
    public String
    getMessage(QueryResource resource)
    {
        return getMessage();
    }
}
