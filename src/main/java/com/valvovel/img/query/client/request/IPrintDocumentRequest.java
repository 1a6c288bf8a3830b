package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IGroupPath;

/**
 * A request to print the specified section of the document, if indicated,
 * otherwise, the entire document.
 * @setpublic
 */
public interface IPrintDocumentRequest extends IRequestBase {

    /**
     * If groupPath is not null, indicates which section is to be printed
     * @return GroupPath of the section to be printed, or null if entire doc is to be printed
     */
    public IGroupPath getGroupPath();

    /**
     * Set the GroupPath for the section to be printed.  If not set, or the contained
     * indices are not valid, the entire document shall be printed.
     */
    public void setGroupPath(IGroupPath groupPath);
}
