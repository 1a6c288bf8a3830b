/*
 * Contract for moving or resizing a report object. The object is found by group path, page and
 * current x/y offset, and its new placement is given either as four ints or as a
 * java.awt.Rectangle through separate accessors.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

import java.awt.Rectangle;

public	interface IChangeReportObjectBoundsRequest extends IRequestBase {
	public	IGroupPath	getGroupPath();
	public	void		setGroupPath(IGroupPath groupPath);
	public	int	getPageN();
	public	void		setPageN(int pageN);
	public	int	getXOffset();
	public	void		setXOffset(int xOffset);
	public	int	getYOffset();
	public	void		setYOffset(int yOffset);
	public	int	getNewXOffset();
	public 	void		setNewXOffset(int newXOffset);
	public 	int 	getNewYOffset();
	public	void		setNewYOffset(int newYOffset);
	public	int	getNewWidth();
	public	void		setNewWidth(int newWidth);
	public	int	getNewHeight();
	public	void		setNewHeight(int newHeight);

	public 	Rectangle	getNewBounds();
	public	void		setNewBounds(Rectangle	cRect);
}
