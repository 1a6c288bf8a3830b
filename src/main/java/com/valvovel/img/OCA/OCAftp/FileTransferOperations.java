/*
 * Lists the FileTransfer operations, which FileTransferPOA servants implement and the FileTransfer
 * reference type inherits; the two factories take a path name and may throw abuse exceptions.
 */
package com.valvovel.img.OCA.OCAftp;

import com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuse;
import com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage.fileseqwriter_abuse;

public interface FileTransferOperations {
    String versionInfo();
    String getVersion();
    float getSchema();
    FileSeqReader newFileSeqReader(String pathName) throws fileseqreader_abuse;
    FileSeqWriter newFileSeqWriter(String pathName, file_write_mode mode) throws fileseqwriter_abuse;
    void free();
} // class FileTransferOperations
