/*
 * Plain IDL struct pairing a diagnostic topic name with a short verbosity level, held in public
 * mutable fields.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.portable.IDLEntity;

public final class topic_verbosity
	implements IDLEntity
{
	public String topic;
	public short verbosity;

	public topic_verbosity()
	{
	}

	public topic_verbosity(String _topic, short _verbosity)
	{
		this.topic = _topic;
		this.verbosity = _verbosity;
	}
}
