/*
 * Parses a resource string, looked up by key, into a menu label, a mnemonic, an optional keyboard
 * shortcut and optional short and long descriptions. The constructor does all parsing once, and
 * the getters then only read the fields, with each description falling back to the next simpler
 * one. Shortcut text such as "Ctrl+O" is turned into a KeyStroke by createShortCutKey using the
 * static name table sm_mapStrToKey.
 */
package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import javax.swing.KeyStroke;

import java.awt.event.KeyEvent;
import java.util.Hashtable;

/**
 * Utility class for Bundle string using format:
 *  Label [ \t ShortcutKey [ \t ShortDescription [ \t LongDescription ]]]
 *
 *  For example,
 *   <PRE>
 *   sFile=File
 *   OPERATION_OPEN_CUBE=&Open Cube...  	Ctrl+O	Open Cube from Server	Open a Cube Definition on the server
 *   OPERATION_SAVE_CUBE=&Save Cube As...
 *   </PRE>
 */

public class CommandLabel {	
		String m_sLabel;
		String m_sShortDesc;
		String m_sLongDesc;
		/**
		 * Upper-cased character that followed '&' in the resource text, or 0 when there is no '&'
		 * or no resource entry.
		 */
		int  m_nMnemonic;
		/**
		 * Stays null when the resource text has no tab after the label.
		 */
		KeyStroke m_ksShortCut;
		
		/**
		 * construct a CommandLabel from string of key
		 * if 'res' is null, use AbstractCommand's QueryResource
		 */
		public CommandLabel(String sKey, QueryResource res)
		{
			Debug.ASSERT(sKey != null);
			if (res == null)
				res = AbstractCommand.getQueryResource();
			// A null result means the key has no entry, which the final else branch handles.
			String sResKey = res.getString(sKey);
			if (sResKey != null)
			{
				// The first '&' marks the mnemonic: for "&Open Cube..." the mnemonic becomes 'O'
				// and the '&' is dropped, leaving "Open Cube...".
				int nPos = sResKey.indexOf('&');
				if (nPos >= 0)
				{
					m_nMnemonic = Character.toUpperCase(sResKey.charAt(nPos+1));
					StringBuffer sb = new StringBuffer(sResKey.length());
					sb.append(sResKey.substring(0, nPos));
					sb.append(sResKey.substring(nPos+1));
					sResKey = sb.toString();
				}
				else
				{
					m_nMnemonic = '\0';
				}
				
				// Splits on up to three tabs into label, shortcut, short description and long
				// description; any tabs after the third stay inside the long description.
				nPos = sResKey.indexOf('\t');
				if (nPos >= 0)
				{
					m_sLabel = sResKey.substring(0, nPos);
					int nPos1 = sResKey.indexOf('\t', nPos+1);
					if (nPos1 >= 0)
					{
						m_ksShortCut = createShortCutKey(sResKey.substring(nPos+1, nPos1));
						int nPos2 = sResKey.indexOf('\t', nPos1+1);
						if (nPos2 >= 0)
						{
							m_sShortDesc = sResKey.substring(nPos1+1, nPos2);	
							m_sLongDesc = sResKey.substring(nPos2+1);
						}
						else
						{
							m_sShortDesc = sResKey.substring(nPos1+1);
						}
					}
					else
					{
						m_ksShortCut = createShortCutKey(sResKey.substring(nPos+1));
					}
					// An empty field between tabs counts as absent so the getters fall back; this
					// only runs when the text contains a tab.
					if (m_sShortDesc != null && m_sShortDesc.length() == 0)
						m_sShortDesc = null;
					if (m_sLongDesc != null && m_sLongDesc.length() == 0)
						m_sLongDesc = null;						
				}
				else
				{
					m_sLabel = sResKey;
				}
			}
			else
			{
				// no resource entry: the key itself serves as the label
				m_sLabel = sKey;  
				m_nMnemonic = '\0';		
			}
		}
		
		public String getLabel()
		{
			return m_sLabel;
		}
		
		public String getShortDesc()
		{
			if (m_sShortDesc == null)
				return getLabel();
			return m_sShortDesc;			
		}
		
		/**
		 * Fallback chain is long description, else short description, else label, so with only
		 * "Open" given all three getters return "Open".
		 */
		public String getLongDesc()
		{
			if (m_sLongDesc == null)
				return getShortDesc();
			return m_sLongDesc;			
		}
		
		public int getMnemonic()
		{
			return m_nMnemonic;	
		}
		
		public void setMnemonic(int nValue)
		{
			m_nMnemonic = nValue;	
		}
		
		public KeyStroke getShortCutKey()
		{
			return m_ksShortCut;
		}
		
		protected KeyStroke createShortCutKey(String sShortCut)
		{
			KeyStroke ks = null;
			if (sShortCut != null && sShortCut.length() > 0)
			{
				// Upper-casing lets "Ctrl", "ctrl" and "CTRL" all match the table keys and puts
				// letters in the 'A' to 'Z' range checked below.
				sShortCut = sShortCut.toUpperCase();
				int nKey=0, nModifier=0;
				// Consumes '+'-separated tokens left to right: modifiers are ORed together, and
				// the first non-modifier token sets the key and ends the loop, so later tokens are
				// ignored. For "CTRL+SHIFT+F5" the mask is CTRL_MASK|SHIFT_MASK and the key VK_F5.
				while (sShortCut != null)
				{
					int nPos = sShortCut.indexOf('+');
					String sValue;
					if (nPos >= 0)
					{
						sValue = sShortCut.substring(0, nPos);
						sShortCut = sShortCut.substring(nPos+1);
					}
					else
					{
						sValue = sShortCut;
						sShortCut = null;
					}
					
					Integer o = (Integer)sm_mapStrToKey.get(sValue);
					if (o == null)
					{
						// A token not in the table is read by its first character only; a digit or
						// letter is used directly as the key code, since KeyEvent's VK_0 to VK_9
						// and VK_A to VK_Z equal those characters.
						char ch = sValue.charAt(0);
						if (ch >= '0' && ch <= '9')
						{
							nKey = ch;
						}
						else if (ch >= 'A' && ch <= 'Z')
						{
							nKey = ch;
						}
						else
							Debug.ASSERT(false);
						break;
					}
					else
					{
						int nValue = o.intValue();
						if (nValue == KeyEvent.CTRL_MASK || nValue == KeyEvent.ALT_MASK || nValue == KeyEvent.SHIFT_MASK)
							nModifier |= nValue;
						else
						{
							nKey = nValue;
							break;
						}							
					}
				}
				
				// Built from the accumulated key and mask; for "Ctrl+O" this is key 'O' with
				// CTRL_MASK.
				ks = KeyStroke.getKeyStroke(nKey, nModifier);
			} 
			return ks;
		}
		
		public String toString()
		{
			return super.toString() + " m_sLabel: " + m_sLabel + " m_nMnemonic: " + m_nMnemonic;	
		}
		
		/**
		 * Maps upper-case token names to either a modifier mask or a virtual key code; both INS
		 * and INSERT give VK_INSERT. The static block fills it when the class is initialized,
		 * before any constructor can run.
		 */
		static Hashtable sm_mapStrToKey = new Hashtable();
		static
		{
			sm_mapStrToKey.put("CTRL", new Integer(KeyEvent.CTRL_MASK));
			sm_mapStrToKey.put("ALT", new Integer(KeyEvent.ALT_MASK));
			sm_mapStrToKey.put("SHIFT", new Integer(KeyEvent.SHIFT_MASK));
			
			sm_mapStrToKey.put("DELETE", new Integer(KeyEvent.VK_DELETE));
			sm_mapStrToKey.put("INS", new Integer(KeyEvent.VK_INSERT));
			sm_mapStrToKey.put("INSERT", new Integer(KeyEvent.VK_INSERT));
			
			sm_mapStrToKey.put("F1", new Integer(KeyEvent.VK_F1));
			sm_mapStrToKey.put("F2", new Integer(KeyEvent.VK_F2));
			sm_mapStrToKey.put("F3", new Integer(KeyEvent.VK_F3));
			sm_mapStrToKey.put("F4", new Integer(KeyEvent.VK_F4));
			sm_mapStrToKey.put("F5", new Integer(KeyEvent.VK_F5));
			sm_mapStrToKey.put("F6", new Integer(KeyEvent.VK_F6));
			sm_mapStrToKey.put("F7", new Integer(KeyEvent.VK_F7));
			sm_mapStrToKey.put("F8", new Integer(KeyEvent.VK_F8));
			sm_mapStrToKey.put("F9", new Integer(KeyEvent.VK_F9));
			sm_mapStrToKey.put("F10", new Integer(KeyEvent.VK_F10));
			sm_mapStrToKey.put("F11", new Integer(KeyEvent.VK_F11));
			sm_mapStrToKey.put("F12", new Integer(KeyEvent.VK_F12));
			
			sm_mapStrToKey.put("SPACE", new Integer(KeyEvent.VK_SPACE));
			sm_mapStrToKey.put("TAB", new Integer(KeyEvent.VK_TAB));
			
			sm_mapStrToKey.put("PGUP", new Integer(KeyEvent.VK_PAGE_UP));
			sm_mapStrToKey.put("PGDN", new Integer(KeyEvent.VK_PAGE_DOWN));
			
			sm_mapStrToKey.put("END", new Integer(KeyEvent.VK_END));
			sm_mapStrToKey.put("HOME", new Integer(KeyEvent.VK_HOME));
			
			sm_mapStrToKey.put("LEFT", new Integer(KeyEvent.VK_LEFT));
			sm_mapStrToKey.put("UP", new Integer(KeyEvent.VK_UP));
			sm_mapStrToKey.put("RIGHT", new Integer(KeyEvent.VK_RIGHT));
			sm_mapStrToKey.put("DOWN", new Integer(KeyEvent.VK_DOWN));	
		}
}
