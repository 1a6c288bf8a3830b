// Stand-in for the Microsoft VM's com.ms.com.IUnknown: the marker of an object that crosses COM.
package com.ms.com;

public interface IUnknown
{
}
