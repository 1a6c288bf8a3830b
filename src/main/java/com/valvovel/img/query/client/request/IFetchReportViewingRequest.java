/*
 * Mutable contract for fetching report view content: a group path and page, a search string and
 * search path, x/y offsets and an export format code. Each property has both a getter and a
 * setter.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

public	interface IFetchReportViewingRequest extends IRequestBase {

	public	IGroupPath	getGroupPath();
	public	void		setGroupPath(IGroupPath groupPath);

	public	int	getPageN();
	public	void		setPageN(int pageN);

	public	String		getSearchString();

	public	void		setSearchString(String searchString);

	public	IGroupPath	getSearchPath();
	public	void			setSearchPath(IGroupPath searchPath);


	public	int	getXOffset();
	public	void		setXOffset(int xOffset);

	public	int	getYOffset();
	public	void		setYOffset(int yOffset);

	public 	int	getExportFormat();
	public	void		setExportFormat(int exportFormat);
}
