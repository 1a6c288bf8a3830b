/*
 * Parses one resource string into the pieces a menu command shows. The string for an id holds
 * label, shortcut, short description and long description separated by tabs, with an optional &
 * marking the mnemonic letter, e.g. "&Open\tCtrl+O\tOpen query\tOpens a saved query". The
 * constructor does all the parsing once, and the getters only read the stored fields, with missing
 * descriptions falling back from long to short to label.
 */
package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import javax.swing.KeyStroke;

import java.awt.event.KeyEvent;
import java.util.Hashtable;

public class CommandLabel
{
    // -- Construction

    public
    CommandLabel(String sId, QueryResource resource)
    {
        Debug.ASSERT(sId != null);

        // Same fallback as AbstractCommand, so the shared resource must be set there when none is
        // passed.
        if (resource == null)
        {
            resource = AbstractCommand.getQueryResource();
        }

        String labelString = resource.getString(sId);

        if (labelString != null)
        {
            // The ampersand is removed before the tab split, so it can sit anywhere in the label;
            // "&Open" gives mnemonic 'O' and label "Open", and a lowercase letter is stored
            // uppercased.
            int iAmpPos = labelString.indexOf('&');

            if (iAmpPos >= 0)
            {
                m_nMnemonic = Character.toUpperCase(labelString.charAt(iAmpPos + 1));

                StringBuffer sbString = new StringBuffer(labelString.length());

                sbString.append(labelString.substring(0, iAmpPos));
                sbString.append(labelString.substring(iAmpPos + 1));

                labelString = sbString.toString();
            }
            else
            {
                m_nMnemonic = 0;
            }

            // Without a tab, the whole string is the label, and the shortcut and descriptions stay
            // null.
            int iLabelTab = labelString.indexOf('\t');

            if (iLabelTab >= 0)
            {
                m_sLabel = labelString.substring(0, iLabelTab);

                int iTab1 = labelString.indexOf('\t', iLabelTab + 1);

                if (iTab1 >= 0)
                {
                    // Text between the first two tabs is the shortcut; with a third tab the rest
                    // splits into short and long descriptions, e.g. "Open\tCtrl+O\tShort\tLong".
                    m_ksShortCut = createShortCutKey(labelString.substring(iLabelTab + 1, iTab1));

                    int iTab2 = labelString.indexOf('\t', iTab1 + 1);

                    if (iTab2 >= 0)
                    {
                        m_sShortDesc = labelString.substring(iTab1 + 1, iTab2);
                        m_sLongDesc = labelString.substring(iTab2 + 1);
                    }
                    else
                    {
                        m_sShortDesc = labelString.substring(iTab1 + 1);
                    }
                }
                else
                {
                    m_ksShortCut = createShortCutKey(labelString.substring(iLabelTab + 1));
                }

                // Empty fields, as in "Open\tCtrl+O\t\tLong", become null so that the getters fall
                // back to the next shorter text.
                if (m_sShortDesc != null && m_sShortDesc.length() == 0)
                {
                    m_sShortDesc = null;
                }

                if (m_sLongDesc != null && m_sLongDesc.length() == 0)
                {
                    m_sLongDesc = null;
                }
            }
            else
            {
                m_sLabel = labelString;
            }
        }
        else
        {
            // Without resource text, the id itself is shown as the label.
            m_sLabel = sId;

            m_nMnemonic = '\000';
        }
    }


    // -- Attributes

    public String
    getLabel()
    {
        return m_sLabel;
    }

    public String
    getShortDesc()
    {
        if (m_sShortDesc == null)
        {
            return getLabel();
        }

        return m_sShortDesc;
    }

    public String
    getLongDesc()
    {
        if (m_sLongDesc == null)
        {
            return getShortDesc();
        }

        return m_sLongDesc;
    }

    public int
    getMnemonic()
    {
        return m_nMnemonic;
    }

    public KeyStroke
    getShortCutKey()
    {
        return m_ksShortCut;
    }


    // -- Implementation

    protected KeyStroke
    createShortCutKey(String sShortCutDesc)
    {
        KeyStroke keystroke = null;

        // An empty or absent shortcut field yields a null KeyStroke, meaning no shortcut.
        if (sShortCutDesc != null && sShortCutDesc.length() > 0)
        {
            // Uppercasing makes matching case-insensitive against the uppercase keys of
            // sm_mapStrToKey and turns letter keys into their key codes.
            String sShortCutDescription = sShortCutDesc.toUpperCase();

            int iModifiers = 0;

            int iKeyCode = 0;

            while (sShortCutDescription != null)
            {
                // parse out modifiers

                int iKeyPlusPos = sShortCutDescription.indexOf('+');

                String sNextModifier;

                // Pieces are consumed left to right at each '+'; the last piece sets the remainder
                // to null, which ends the loop.
                if (iKeyPlusPos >= 0)
                {
                    sNextModifier = sShortCutDescription.substring(0, iKeyPlusPos);
                    sShortCutDescription = sShortCutDescription.substring(iKeyPlusPos + 1);
                }
                else
                {
                    sNextModifier = sShortCutDescription;
                    sShortCutDescription = null;
                }

                // Each piece is first looked up as a named modifier or key, e.g. CTRL or F5.
                Integer intObjModifierCode = (Integer)sm_mapStrToKey.get(sNextModifier);

                if (intObjModifierCode == null)
                {
                    // should be key is the last modifier

                    char cKey = sNextModifier.charAt(0);

                    // An unnamed piece is taken as a single character key; AWT's key codes for
                    // digits and letters equal their character codes, so 'O' serves directly as
                    // VK_O.
                    if (cKey >= '0' && cKey <= '9')
                    {
                        iKeyCode = cKey;
                    }
                    else if (cKey >= 'A' && cKey <= 'Z')
                    {
                        iKeyCode = cKey;
                    }
                    else
                    {
                        // Any other character leaves the key code at zero.
                        Debug.ASSERT(false);
                    }

                    // The key ends parsing, so any text after it is ignored.
                    break;
                }

                int iModCode = intObjModifierCode.intValue();

                // Modifier masks accumulate, e.g. "CTRL+SHIFT+F5" gives CTRL_MASK | SHIFT_MASK
                // before F5 is read.
                if (iModCode == KeyEvent.SHIFT_MASK || iModCode == KeyEvent.CTRL_MASK || iModCode == KeyEvent.ALT_MASK)
                {
                    iModifiers |= iModCode;
                    continue;
                }

                // modifer is not a modifier -- is the key.

                iKeyCode = iModCode;

                // Named keys such as DELETE or F5 map to a virtual key code that becomes the key
                // and also ends parsing.
                break;
            }

            // Modifiers use the older event masks, which KeyStroke.getKeyStroke(int, int) accepts.
            keystroke = KeyStroke.getKeyStroke(iKeyCode, iModifiers);
        }

        return keystroke;
    }

    public String
    toString()
    {
        return super.toString() + " m_sLabel: " + m_sLabel + " m_nMnemonic: " + m_nMnemonic;
    }


    // -- Data

    String m_sLabel;  /*!< localized word to show on the menu item. */

    String m_sShortDesc;  /*!< short localized phrase describing what the command does. */

    String m_sLongDesc;  /*!< long localized phrase describing what the command does. */

    /**
     * Uppercase character code of the mnemonic letter, or zero for none.
     */
    int m_nMnemonic;

    /**
     * Null when the resource string names no shortcut.
     */
    KeyStroke m_ksShortCut;


    // -- static data

    static Hashtable sm_mapStrToKey = new Hashtable();

    /**
     * Keys are uppercase because createShortCutKey uppercases its input; INS and INSERT both name
     * the Insert key, and the three mask entries are told apart from key codes by comparison in
     * createShortCutKey.
     */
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
        sm_mapStrToKey.put("PGDN",new Integer(KeyEvent.VK_PAGE_DOWN) );
        sm_mapStrToKey.put("END", new Integer(KeyEvent.VK_END));
        sm_mapStrToKey.put("HOME", new Integer(KeyEvent.VK_HOME));
        sm_mapStrToKey.put("LEFT", new Integer(KeyEvent.VK_LEFT));
        sm_mapStrToKey.put("UP", new Integer(KeyEvent.VK_UP));
        sm_mapStrToKey.put("RIGHT", new Integer(KeyEvent.VK_RIGHT));
        sm_mapStrToKey.put("DOWN", new Integer(KeyEvent.VK_DOWN));
    }
}
