package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A ListCellRenderer that can display it's entries indicating where a selected entry will be moved if inserted
 * into the list
 */
public class InsertMarkListCellRenderer extends JLabel implements ListCellRenderer
{
  //
  // Constants
  //
  /// Magic index indicates where a source entry will be put if "before" first element
  public static final int INSERT_BEFORE = Integer.MAX_VALUE;
  /// Magic index indicates where a source entry will be put if "after" last element
  public static final int INSERT_AFTER = -1;

  //
  // Public methods
  //

  public InsertMarkListCellRenderer()
  {
    super();
    setOpaque(true);
  }
  
  /**
   * Starts marking; changeInserting is only valid between this call and endInserting.
   */
  public void setInserting(int sourceIdx, int targetIdx)
  {
    m_marking = true;
    m_insertSourceIdx = sourceIdx;
    m_insertTargetIdx = targetIdx;
  }
  
  public void changeInserting(int targetIdx)
  {
    Config.Assert(m_marking);
    m_insertTargetIdx = targetIdx;
  }
  
  public void endInserting()
  {
    m_marking = false;
  }
  
  public boolean isMarking()
  {
    return m_marking;
  }
  
  public int getInsertSourceIdx()
  {
    return m_insertSourceIdx;
  }

  public int getInsertTargetIdx()
  {
    return m_insertTargetIdx;
  }
  
  //
  // Overrides
  //

  // [ListCellRenderer interface
  public Component getListCellRendererComponent( JList p_list, Object p_value, int p_index, boolean p_isSelected, boolean p_cellHasFocus)
  {
    // While marking, the highlight follows the insert source rather than the list's own selection.
    // INSERT_BEFORE and INSERT_AFTER as source highlight no row.
    if (m_marking)
    // use inserting source for selected background/foreground color
      p_isSelected = (m_insertSourceIdx != INSERT_BEFORE &&  m_insertSourceIdx != INSERT_AFTER)
                                                              ? (p_index == m_insertSourceIdx)
                                                              : false;
    if (p_isSelected)
    {
      setBackground(p_list.getSelectionBackground());
      setForeground(p_list.getSelectionForeground());
    }
    else
    {
      setBackground(p_list.getBackground());
      setForeground(p_list.getForeground());
    }

    setFont(p_list.getFont());
    setText(p_value.toString());
    setBorder(m_emptyBorder);
    
    // One renderer instance paints every row, so the row index is kept for paint to check against
    // the insert target.
    m_thisIdx = p_index;
    
    return this;
  } // getListCellRendererComponent
  // ]
  
  public void paint(final Graphics p_graphics)
  {
    super.paint(p_graphics);
    
    if ( ! m_marking)
      return;
    
    // A target past the source draws the mark under the target row, otherwise above it. For
    // example, source 2 and target 5 draws the line at the bottom of row 5.
    boolean insertAfter = m_insertTargetIdx <= m_insertSourceIdx ? false : true;
    
    // quit if this is not the element, we want to annotate
    if (m_thisIdx != m_insertTargetIdx)
      return;
    
    Color origColor = p_graphics.getColor();
    p_graphics.setColor(Color.red);
    
    if (insertAfter)
    {
      // The last visible pixel row is height - 1.
      int bottom = getSize().height - 1;
      // A short diagonal plus a 15-pixel horizontal line form a hook at the left edge.
      p_graphics.drawLine(4, bottom - 2, 2, bottom);
      p_graphics.drawLine(1, bottom, 16, bottom);
    }
    else
    {
      int top = 0;
      p_graphics.drawLine(4, top + 2, 2, top);
      p_graphics.drawLine(1, top, 16, top);
    }
    
    // The caller's color is restored so painting after this renderer is unaffected.
    p_graphics.setColor(origColor);
  }

  // 
  // Members
  //
  protected Border m_emptyBorder = new EmptyBorder(1, 2, 1, 2);
  protected boolean m_marking;
  protected int m_insertSourceIdx;
  protected int m_insertTargetIdx;
  protected int m_thisIdx;
  
} // class InsertMarkListCellRenderer
