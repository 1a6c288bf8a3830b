/*
 * Client-side proxy for OSCAOlapEvent's three read-only attributes. Each getter invokes, through
 * the inherited orb and with no arguments, the operation named "_get_" plus the attribute, then
 * casts or unboxes the result. These names match the mline values the skeleton dispatches. Only
 * SystemException is caught and rewrapped, since no getter declares a user exception.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAEvent;
import img.valvovel.com.OCA.OCAo.OCAConnection;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class OSCAOlapEventStub
	extends Stub
	implements OSCAOlapEvent
{
	 public java.lang.String typeId()
	 {
	 	return "img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent";
	 }

	public OCAConnection connection()
		
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "_get_connection", "", "Limg.valvovel.com.OCA.OCAo.OCAConnection;", _params );
			return (OCAConnection)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		}
	}

	public OCAEvent parent()
		
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "_get_parent", "", "Limg.valvovel.com.OCA.OCAEvent;", _params );
			return (OCAEvent)_jdk_1_3_id;
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		}
	}

	public int timecode()
		
	{
		Object[] _params = null;
		try {
			Object _jdk_1_3_id = orb.invoke(this, "_get_timecode", "", "I", _params );
			return ((Integer)_jdk_1_3_id ).intValue();
		} catch ( SystemException _ex ) {
			throw new SystemException( _ex );
		}
	}

}
