/*
 * Plain holder for the outcome of saving a data document: the document name, its file name and the
 * directory item UID, each set and read on its own with no checks.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;

public class CSaveDataDocumentResult extends CBase implements ISaveDataDocumentResult {
    protected String m_sName;
    protected String m_sFileName;
    protected String m_sDirItemUID;

    public String getName() { return m_sName; }

    public void setName(String name) { m_sName = name; }

    public String getFileName() { return m_sFileName; }

    public void setFileName(String fileName) { m_sFileName = fileName; }

    public String getDirItemUID() { return m_sDirItemUID; }

    public void setDirItemUID(String dirItemUID) { m_sDirItemUID = dirItemUID; }
}
