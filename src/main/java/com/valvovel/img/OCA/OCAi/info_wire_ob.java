/*
 * Plain data record for one object sent over the wire, written in arrays by InfoWireObjectsHelper
 * for commit; all nine public fields are read and set directly.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.portable.IDLEntity;
import com.valvovel.img.OCA.property;

public final class info_wire_ob implements IDLEntity {
	public int uid;
	public int parentId;
	public java.lang.String name;
	public short objType;
	public int options;
	public int lastTimeStamp;
	public property[] propBag;
	public property[] scheduleInfo;
	public property[] processingInfo;


	// Constructors

	public info_wire_ob () { }

	/**
	 * Stores the given references as they are, so the three property arrays are shared with the
	 * caller rather than copied.
	 */
	public info_wire_ob (int _uid,int _parentId,java.lang.String _name,short _objType,int _options,int _lastTimeStamp,property[] _propBag,property[] _scheduleInfo,property[] _processingInfo) {
		this.uid = _uid;
		this.parentId = _parentId;
		this.name = _name;
		this.objType = _objType;
		this.options = _options;
		this.lastTimeStamp = _lastTimeStamp;
		this.propBag = _propBag;
		this.scheduleInfo = _scheduleInfo;
		this.processingInfo = _processingInfo;
	} // ctor

} // class info_wire_ob
