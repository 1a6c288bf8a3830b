/*
 * Requests that report sections of one section type code be shown or hidden, tagged
 * setSectionVisibilityByType.
 */
package com.valvovel.img.query.client.request;

public class CSetSectionVisibilityByTypeRequest extends CRequestBase
									implements ISetSectionVisibilityByTypeRequest {

	/**
	 * These fields have package access, so other classes in this package can change them after
	 * construction.
	 */
	short m_sectionType;
	boolean m_visible;

	public CSetSectionVisibilityByTypeRequest() {
		super(DataRequestType.setSectionVisibilityByType);
	}

	public CSetSectionVisibilityByTypeRequest(
		short sectionType,
		boolean visible) {

		super(DataRequestType.setSectionVisibilityByType);

		m_sectionType = sectionType;
		m_visible = visible;
	}

	public short getSectionType() {
		return m_sectionType;
	}

	public boolean isVisible() {
		return m_visible;
	}
}
