package com.valvovel.img.query.client.ui;

/**
 * Wrapper class that shows or hides one panel of a QFieldPanelsPane.
 */
public class ShowHideQFieldPanel implements IShowHideComponent
{
  //
  // Attributes

  // Parent container
  protected QFieldPanelsPane m_parentPane;

  // Index of the panel in the parent pane
  protected int m_nIndex;
  
  //
  // Constructor
  
  /**
   * Constructor.
   *
   * @param parentPane
   * Parent pane where visiblity is to be fixed.
   *
   * @param nIndex
   * Index to control.
   */
  public ShowHideQFieldPanel(QFieldPanelsPane parentPane, int nIndex )
  {
    // The index is kept as given and passed to the pane on every call, so it must stay valid for
    // as long as this wrapper is used.
    m_parentPane = parentPane;
    m_nIndex = nIndex;
  }

  //
  // IShowHideComponent implementation

  /**
   * Show the field panel.
   */
  public void showComponent()
  {
    m_parentPane.showPanel( m_nIndex );
  }

  /**
   * Hide the field panel.
   */
  public void hideComponent()
  {
    m_parentPane.hidePanel( m_nIndex );
  }

  /**
   * Check whether the field panel is hidden.
   */
  public boolean isComponentHidden()
  {
    return m_parentPane.isPanelHidden( m_nIndex );
  }
}
