/*
 * Read-only contract for changing a report section's properties, located through a report object
 * identifier. Its settings are mostly shorts rather than booleans.
 */
package com.valvovel.img.query.client.request;

public interface IChangeReportSectionRequest extends IRequestBase {
	public IReportObjectIdentifier getReportSectionIdentifier();
	public short getSectionModifier();
	public int getBackgroundColor();
	public short getVisible();
	public short getNewPageBefore();
	public short getNewPageAfter();
	public short getKeepTogether();
	public short getSuppressBlankSection();
	public short getResetPageNAfter();
	public short getPrintAtBottomOfPage();
}
