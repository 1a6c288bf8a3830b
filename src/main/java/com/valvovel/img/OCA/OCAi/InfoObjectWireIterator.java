package com.valvovel.img.OCA.OCAi;

/**
 * InfoObjectWireIterator returns the results of a query in batches.
 */
public interface InfoObjectWireIterator extends InfoObjectWireIteratorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface InfoObjectWireIterator
