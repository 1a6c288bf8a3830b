// Stand-in for the Microsoft VM's com.ms.com.ComException: an unchecked failure of a COM call.
package com.ms.com;

public class ComException extends RuntimeException
{
    public ComException(String message)
    {
        super(message);
    }
}
