/*
 * Object reference type joining DTSReplyListenerOperations with CORBA object identity; declares
 * nothing else.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.portable.IDLEntity;

public interface DTSReplyListener extends DTSReplyListenerOperations,
											org.omg.CORBA.Object,
											IDLEntity
{
}
