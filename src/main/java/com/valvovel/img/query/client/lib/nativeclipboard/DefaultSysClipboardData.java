/*
 * Pairs a clipboard format code with the string to place under it; both getters return the
 * constructor arguments unchanged.
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

public class DefaultSysClipboardData implements SysClipboardData
{
	protected int m_nCF;
	protected String m_sData;
	
	public DefaultSysClipboardData(int nCF, String sData)
	{
		m_nCF = nCF;
		m_sData = sData;
	}
	
	public int getCF()
	{
		return m_nCF;
	}
	
	public String getData()
	{
		return m_sData;
	}

}
