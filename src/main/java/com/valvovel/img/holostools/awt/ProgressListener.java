/*
 * Receives each ProgressEvent passed to progressUpdate.
 */
package com.valvovel.img.holostools.awt;

public interface ProgressListener
{
	public void progressUpdate(ProgressEvent e);
}
