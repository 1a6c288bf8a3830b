/*
 * Carries a FileTransfer reference for out and inout parameters, delegating reading, writing and
 * the type code to FileTransferHelper.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileTransferHolder implements Streamable {
    /**
     * Null until set by the constructor or by _read.
     */
    public FileTransfer value;

    public FileTransferHolder() {
    }

    public FileTransferHolder(FileTransfer initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = FileTransferHelper.read(in);
    }

    public void _write(OutputStream out) {
        FileTransferHelper.write(out, value);
    }

    public TypeCode _type() {
        return FileTransferHelper.type();
    }
}
