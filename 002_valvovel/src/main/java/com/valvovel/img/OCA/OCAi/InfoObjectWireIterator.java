package com.valvovel.img.OCA.OCAi;

/**
 * InfoObjectWireIterator returns the results of a query in batches.
 */
public interface InfoObjectWireIterator extends InfoObjectWireIteratorOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity 
{
} // interface InfoObjectWireIterator
