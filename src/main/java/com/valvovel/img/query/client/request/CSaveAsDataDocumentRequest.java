/*
 * Holds the display name, target directory item UID and overwrite flag for a save-as request,
 * tagged with a type code from DataRequestType. Subclasses reuse the four-argument constructor to
 * pass their own type code while keeping these settings.
 */
package com.valvovel.img.query.client.request;

public class CSaveAsDataDocumentRequest extends CRequestBase implements ISaveAsDataDocumentRequest {
    protected String m_sDisplayName;
    protected String m_sDirItemUID;
    protected boolean m_bOverwriteExisting;

    public CSaveAsDataDocumentRequest() {
        super(DataRequestType.saveAsDataDocumentRequest);
    }

    /**
     * Defaults the type code to saveAsDataDocumentRequest (44).
     */
    public CSaveAsDataDocumentRequest(String displayName, String directoryItemUID, boolean overwriteExisting) {
        this(DataRequestType.saveAsDataDocumentRequest, displayName, directoryItemUID, overwriteExisting);
    }

    /**
     * The fields are filled through the setters rather than assigned directly, so a subclass that
     * overrides a setter has its version invoked during construction.
     */
    public CSaveAsDataDocumentRequest(int requestType, String displayName, String directoryItemUID, boolean overwriteExisting) {
        super(requestType);
        setDisplayName(displayName);
        setDirectoryItemUID(directoryItemUID);
        setOverwriteExisting(overwriteExisting);
    }

    public String getDisplayName() { return m_sDisplayName; }

    public void setDisplayName(String displayName) { m_sDisplayName = displayName; }

    public String getDirectoryItemUID() { return m_sDirItemUID; }

    public void setDirectoryItemUID(String directoryItemUID) { m_sDirItemUID = directoryItemUID; }

    public boolean isOverwriteExisting() { return m_bOverwriteExisting; }

    public void setOverwriteExisting(boolean overwriteExisting) { m_bOverwriteExisting = overwriteExisting; }
}
