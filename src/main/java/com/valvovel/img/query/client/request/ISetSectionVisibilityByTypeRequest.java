/*
 * Request naming a section type, as a short, and a visibility flag.
 */
package com.valvovel.img.query.client.request;

public interface ISetSectionVisibilityByTypeRequest extends IRequestBase
{
	public short getSectionType();
	public boolean isVisible();

} // end ISetSectionVisibilityByTypeRequest
