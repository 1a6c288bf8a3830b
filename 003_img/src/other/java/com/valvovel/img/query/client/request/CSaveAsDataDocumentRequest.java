/*
 * Carries what a save-as needs: a display name, a directory item UID and an overwrite flag, tagged
 * with the saveAsDataDocumentRequest type code through the base constructor. Both constructors set
 * that same code. The no-argument one leaves the name and UID null and the flag false, so callers
 * fill them in later through the setters.
 */
package com.valvovel.img.query.client.request;

public class CSaveAsDataDocumentRequest extends CRequestBase implements ISaveAsDataDocumentRequest {

	protected String m_sDisplayName;
	protected String m_sDirItemUID;
	protected boolean m_bOverwriteExisting;

	public CSaveAsDataDocumentRequest() {
		super(DataRequestType.saveAsDataDocumentRequest);
	}

	public CSaveAsDataDocumentRequest(
			String sDisplayName, String sDirItemUID, boolean bOverwriteExisting) {
		super(DataRequestType.saveAsDataDocumentRequest);

		// Values go through the setters rather than straight into the fields, so a subclass that
		// overrides a setter also sees construction-time values.
		setDisplayName(sDisplayName);
		setDirectoryItemUID(sDirItemUID);
		setOverwriteExisting(bOverwriteExisting);
	}

	public String getDisplayName() {
		return m_sDisplayName;
	}

	public void setDisplayName(String sDisplayName) {
		m_sDisplayName = sDisplayName;
	}

	public String getDirectoryItemUID() {
		return m_sDirItemUID;
	}

	public void setDirectoryItemUID(String sDirItemUID) {
		m_sDirItemUID = sDirItemUID;
	}

	public boolean isOverwriteExisting() {
		return m_bOverwriteExisting;
	}

	public void setOverwriteExisting(boolean bOverwriteExisting) {
		m_bOverwriteExisting = bOverwriteExisting;
	}
}
