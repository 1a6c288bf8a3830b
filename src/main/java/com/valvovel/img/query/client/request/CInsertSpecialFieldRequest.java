/*
 * Request of type insertSpecialFieldRequest describing where to place a special field: a group
 * path, a page number defaulting to 1, an x/y offset pair, a bounds rectangle and an int field
 * type. Width, height and the in-section x and y all live in m_rectBounds, separate from m_xOffset
 * and m_yOffset.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

public class CInsertSpecialFieldRequest extends CRequestBase implements IInsertSpecialFieldRequest {

	protected IGroupPath m_GroupPath;
	protected int m_PageN = 1;
	protected int m_xOffset;
	protected int m_yOffset;
	/**
	 * Owned by this request: setBounds copies into it and getBounds returns a copy, so outside
	 * Rectangles never share it.
	 */
	protected Rectangle m_rectBounds = new Rectangle();
	protected int fieldType;

	public CInsertSpecialFieldRequest() {
		super(DataRequestType.insertSpecialFieldRequest);
	}

	/**
	 * Goes through the setters, so bounds must be non-null or setBounds throws
	 * NullPointerException.
	 */
	public CInsertSpecialFieldRequest(IGroupPath groupPath, int pageN, int xOffset, int yOffset, Rectangle bounds, int fieldType) {
		super(DataRequestType.insertSpecialFieldRequest);

		setGroupPath(groupPath);
		setPageN(pageN);
		setXOffset(xOffset);
		setYOffset(yOffset);
		setBounds(bounds);
		setFieldType(fieldType);
	}

	public IGroupPath getGroupPath() {
		return m_GroupPath;
	}

	public void setGroupPath(IGroupPath aGroupPath) {
		m_GroupPath = aGroupPath;
	}

	public int getPageN() {
		return m_PageN;
	}

	public void setPageN(int aPageN) {
		m_PageN = aPageN;
	}

	public int getXOffset() {
		return m_xOffset;
	}

	public void setXOffset(int aXOffset) {
		m_xOffset = aXOffset;
	}

	public int getYOffset() {
		return m_yOffset;
	}

	public void setYOffset(int aYOffset) {
		m_yOffset = aYOffset;
	}

	public int getWidth() {
		return m_rectBounds.width;
	}

	public void setWidth(int width) {
		m_rectBounds.width = width;
	}

	public int getHeight() {
		return m_rectBounds.height;
	}

	public void setHeight(int height) {
		m_rectBounds.height = height;
	}

	public Rectangle getBounds() {
		return new Rectangle(m_rectBounds);
	}

	public void setBounds(Rectangle rect) {
		m_rectBounds.setBounds(rect);
	}


	/**
	 * Reads m_rectBounds.x, not m_xOffset; the two are set independently and can hold different
	 * values.
	 */
	public int getXOffsetInSection() {
		return m_rectBounds.x;
	}

	public void setXOffsetInSection(int x) {
		m_rectBounds.x = x;
	}

	public int getYOffsetInSection() {
		return m_rectBounds.y;
	}

	public void setYOffsetInSection(int y) {
		m_rectBounds.y = y;
	}

	public int getFieldType() {
		return fieldType;
	}

	public void setFieldType(int fieldType) {
		this.fieldType = fieldType;
	}
}
