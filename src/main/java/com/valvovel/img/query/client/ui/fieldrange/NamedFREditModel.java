/*
 * Field-range edit model that also exposes a name.
 */
package com.valvovel.img.query.client.ui.fieldrange;

public interface NamedFREditModel extends FREditModel {
	public String getName();

}
