/*
 * Checked query exception that setDrillThruInfo may declare; its message comes from the resource
 * key below.
 */
package com.valvovel.img.query.client.ui.cubedesign;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.QueryResource;

public class InvalidDrillThruInfoException extends QueryException {

public String getMessage(QueryResource qr) {
	return qr.getString("Msg.InvalidDrillThruInfoException");
}
}
