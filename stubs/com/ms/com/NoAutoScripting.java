// Stand-in for the Microsoft VM's com.ms.com.NoAutoScripting: the marker that keeps a class from
// being exposed to scripting through COM.
package com.ms.com;

public interface NoAutoScripting
{
}
