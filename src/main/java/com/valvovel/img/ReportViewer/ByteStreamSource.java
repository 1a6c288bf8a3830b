package com.valvovel.img.ReportViewer;

/**
 * Adds buffering choice to ContentSource; ExportTask checks it before copying.
 */
public interface ByteStreamSource extends ContentSource {

	/** Indicates whether the content stream is to be read through a
     * buffer.
     */
    boolean isBuffered();
    
}
