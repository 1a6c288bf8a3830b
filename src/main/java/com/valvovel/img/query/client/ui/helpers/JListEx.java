package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.plaf.ListUI;

import java.awt.event.KeyEvent;

/**
 * JList with the CSListUI delegate and optional type-ahead search over a list sorted in lower
 * case.
 */
public class JListEx extends JList
{
  //
  // Public Methods
  //
  public void updateUI()
  {
    // CSListUI is installed whatever the current look and feel.
    setUI((ListUI)CSListUI.createUI(this));
  }

  public void setModel(ListModel model)
  {
    super.setModel(model);

    // A new model resets search state, because indices from the old model no longer apply.
    setSearchWithKeys(m_searchWithKeys);
  }

  //
  // Overrideables
  //

  /**
   * Re-intialize searching mode as needed
   */
  public void setSearchWithKeys(boolean search)
  {
    m_searchWithKeys = search;
    m_keySearchIdx = -1;
    m_keySearchString = null;
  }

  //
  // Event handlers
  //

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);

    if (!m_searchWithKeys)
      return;

    // Left arrow clears the selection and scrolls to the top, so the next typed key searches from
    // index 0.
    if (e.getKeyCode() == KeyEvent.VK_LEFT)
    {
      setSelectedIndex(-1);
      ensureIndexIsVisible(0);
      m_keySearchIdx = -1;
    }

    // quit if list has no entries
    ListModel model = getModel();
    int size = model.getSize();
    if (size <= 0)
      return;

    // Quit if this is not a key typed event
    if (e.getID() != KeyEvent.KEY_TYPED)
      return;

    // entries are compared in lower case
    char keyChar = Character.toLowerCase(e.getKeyChar());

    int curIdx = getSelectedIndex();

    // If same index was hit again, assume search extension, else start fresh
    if (curIdx == m_keySearchIdx && m_keySearchIdx != -1)
      m_keySearchString += keyChar;
    else
      m_keySearchString = String.valueOf(keyChar);

    // If no index was selected (e.g. search got beyond end of list), start at the beginning
    if (curIdx == -1)
      curIdx = 0;

    Config.Trace("Search: " + m_keySearchString);

    // The scan runs forward from the current selection. Because the list is assumed sorted, it
    // stops at the first entry that compares greater than the search string.
    while (curIdx < size)
    {
      String curString = model.getElementAt(curIdx).toString().toLowerCase();

      // select and quit if this is a hit
      if (curString.startsWith(m_keySearchString))
      {
        setSelectedIndex(curIdx);
        ensureIndexIsVisible(curIdx);
        // The hit index is stored so the next keystroke extends this search instead of starting
        // over.
        m_keySearchIdx = getSelectedIndex();

        return;
      }

      // quit if sorted list misses entry
      if (curString.compareTo(m_keySearchString) > 0)
        return;

      ++curIdx;
    }
  } // processKeyEvent

  //
  // Members
  //
  protected boolean m_searchWithKeys;
  protected int m_keySearchIdx = -1;
  protected String m_keySearchString;
}
