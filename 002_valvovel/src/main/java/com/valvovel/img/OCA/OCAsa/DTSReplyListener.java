package com.valvovel.img.OCA.OCAsa;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * Callback interface for receiving replies and connection termination notices.
 */
public interface DTSReplyListener extends DTSReplyListenerOperations,
											com.crystaldecisions.thirdparty.org.omg.CORBA.Object,
											IDLEntity
{
}
