// Stand-in for the Microsoft VM's com.ms.com.ComFailException: a COM call that returned a
// failure code.
package com.ms.com;

public class ComFailException extends ComException
{
    public ComFailException(String message)
    {
        super(message);
    }
}
