package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.EtchedSeparator;
import com.valvovel.img.query.client.lib.awt.PaneSeparator;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.DelegateCommand;
import com.valvovel.img.query.client.ui.command.ShowHideComponentCommand;
import com.valvovel.img.query.client.ui.fieldPanel.ClauseContainer;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.helpers.ButtonedBorder;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelAbstractModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelGroupFilterModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelGroupModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelOthersModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelRecordFilterModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSelectModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSortModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.SelectionExpertPane;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.AbstractBorder;
import javax.swing.border.CompoundBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * QFieldPanelsPane is a pane that contains 6 {@link QFieldPanel}'s - 1 panel each for the 6 field sets.
 */
public class QFieldPanelsPane
    extends JPanel
    implements MenuSupport, MouseListener, FocusListener, KeyListener, IShowHideComponent
{
    // public field panel codes
    public static final int PANE_SELECTED_FIELD = 0;
    /**
     * Panel codes double as indexes into m_fieldPanels and m_showHideCommand, so their order must
     * match the order of the model array built in the constructor: select, group, sort, record
     * filter, group filter, others.
     */
    public static final int PANE_GROUP          = 1;
    public static final int PANE_SORT           = 2;
    public static final int PANE_RECORD_FILTER  = 3;
    public static final int PANE_GROUP_FILTER   = 4;
    public static final int PANE_SPECIAL_FIELD  = 5;
 
	/**
	 * Passed to every EtchedSeparator placed between two field panels, so all gaps in the column
	 * look the same.
	 */
	protected static final int sm_nHSepMargin = 2;
	protected static final int sm_nVGap       = 4;

    protected QFieldPanel[]        m_fieldPanels;
    /**
     * Filled in when every panel is hidden as a group, so that showing the group again restores
     * only the panels that were open before.
     */
    protected boolean[]            m_fieldPanelVisibility;   // remembers the visibility (before IShowHideComponent is called)
    protected boolean              m_bFieldPanelsVisible = false; // holds the current visibility

    protected PaneSeparator        m_panelSeparator;

    protected MenuItemDescArray    m_popupMenuDescArray = new DefaultMenuItemDescArray();

    protected IShowPopupMenu       m_showPopupMenu;

    protected ShowHideComponentCommand    m_showHideCommand[];
    protected ShowAllPanelsCommand        m_showAllPanelsCommand;

    Component                      m_compCurrFocus;

    public QFieldPanelsPane(QueryResource resource,
    		                QueryDocument queryDocument,
							IShowPopupMenu showPopupMenu,
							PaneSeparator panelSeparator)
    {
        m_panelSeparator = panelSeparator;
        m_showPopupMenu  = showPopupMenu;
        
        // listen to document settings changed changes
        // The reason for us to do so is:
        //	If the "long field name" flag changes, we need to validate the width of our field panels.
        //	(This only applies to "edit" text field panels. "read" text field panels does not need to
        //	 be validated). So we need to listen to the changes, and refresh the field panels here.
        queryDocument.getDocumentSettings().addDocumentSettingsListener
        (
        	new DocumentSettingsListener()
        	{
        		public void onDocumentSettingsChanged(DocumentSettingsEvent e)
        		{
        			// Only a change in the long field name flag alters the width of edit field
        			// panels. Other settings changes are ignored here.
        			if (e.getNewSettings().getShowLongFieldName() !=
        				e.getOldSettings().getShowLongFieldName())
        			{
        				validateClauseContainers();
        			}
        		}
        	}
        );

        // create the 6 models
        QPanelAbstractModel modelArray[] = new QPanelAbstractModel[]
            {
                new QPanelSelectModel(resource,queryDocument),
                new QPanelGroupModel(resource,queryDocument),
                new QPanelSortModel(resource,queryDocument),
                new QPanelRecordFilterModel(resource,queryDocument),
                new QPanelGroupFilterModel(resource,queryDocument),
                new QPanelOthersModel(resource,queryDocument)
            };
        // layout - 1 column
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // All labels are later set to the widest preferred width so the clause containers line up
        // in one column.
        int nMaxLabelWidth = 0;

        // create all the commands
        m_showHideCommand = new ShowHideComponentCommand[modelArray.length];
        for (int nLoop = 0; nLoop < modelArray.length; ++nLoop)
        {
            // This loop has to run before the panels exist, because each command needs an
            // IShowHideComponent. ShowHideQFieldPanel keeps only the index and looks the panel up
            // later.
            QPanelAbstractModel panelModel = modelArray[nLoop];
            
            // We need IShowHideComponent here before the QFieldPanel is created.
            // For this reason, we've created a ShowHideQFieldPanel (which implements
            // IShowHideComponent) here and ask for the QFieldPanel later.
            ShowHideQFieldPanel showHideQFieldPanel = new ShowHideQFieldPanel(this, nLoop);
            
            // listen to change of model, so that we can show the field panel when the first
            // field is added.
            panelModel.addPanelModelChangeListener
            (
            	new ThisPanelModelChangeListener(panelModel, showHideQFieldPanel)
            );

            // The command takes the model's ID as its own ID, so each menu entry corresponds to
            // one of the six panels.
            m_showHideCommand[nLoop] = new ShowHideComponentCommand
            (
            	resource,
            	panelModel.getID(),
                showHideQFieldPanel
            );
        }

        // command for showing all panels
        m_showAllPanelsCommand = new ShowAllPanelsCommand
        (
        	resource,
        	"FieldPanelAllPanels"
        );

        // create all the QFieldPanels
        m_fieldPanels = new QFieldPanel[modelArray.length];
        // Child order is panel, separator, panel, separator and so on: panel k sits at child index
        // 2k. hidePanelInternal and showPanelInternal depend on this alternation.
        for (int nLoop = 0; nLoop < modelArray.length; ++nLoop)
        {
            if (nLoop > 0)
            {
                // put in a gap
                add(new EtchedSeparator(0, QFieldPanelsPane.sm_nHSepMargin, QFieldPanelsPane.sm_nVGap));
            }
			
            // model and view
            QPanelAbstractModel panelModel = modelArray[nLoop];
            // Each panel gets its own SelectionExpertPane, passed to that panel's popup plug-in.
            SelectionExpertPane selectionExpertPane = new SelectionExpertPane(resource, queryDocument);
            QFieldPanel fieldPanel = new QFieldPanel
            (
            	resource,
            	panelModel,
            	panelModel.createDefaultSelectionModel(),
            	panelModel.createDefaultPopupMenuPlugIn(queryDocument, resource, selectionExpertPane)
            );
            m_fieldPanels[nLoop] = fieldPanel;
            add(fieldPanel);

            // listen to the focus event
            fieldPanel.getClauseContainer().addFocusListener(this);
            // The pane listens to every clause container, so focus changes clear the old selection
            // and the arrow or page keys can move between panels.
            fieldPanel.getClauseContainer().addKeyListener(this);
            fieldPanel.getClauseContainer().addMouseListener(this);
            fieldPanel.addMouseListener(this);

            // add mouse listener - right click only
            int nComponents = fieldPanel.getComponentCount();
            for (int nLoop3 = 0; nLoop3 < nComponents; ++nLoop3)
            {
                // Right clicks on the panel's direct children must reach mouseReleased as well.
                // Only direct children are covered, not deeper descendants.
                fieldPanel.getComponent(nLoop3).addMouseListener(this);
            }

            // get the label width
            int nPreferredWidth = m_fieldPanels[nLoop].getLabelPreferredWidth();
            if (nMaxLabelWidth < nPreferredWidth)
            {
                nMaxLabelWidth = nPreferredWidth;
            }
        }

        // set the label widths
        for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
        {
            m_fieldPanels[nLoop].setLabelPreferredWidth(nMaxLabelWidth);
        }

        // hide the empty ones
        for (int nLoop = 0; nLoop < modelArray.length; ++nLoop)
        {
            QPanelAbstractModel panelModel = modelArray[nLoop];
            // The select panel and the record filter panel always stay visible at start-up. Every
            // other panel starts hidden while its model has no fields.
            if (!(panelModel instanceof QPanelSelectModel)  &&
            	!(panelModel instanceof QPanelRecordFilterModel) &&
                panelModel.getFieldCount() == 0)
            {
                // No repaint here; a single repaintThePane follows once all empty panels are
                // hidden.
                hidePanelInternal(nLoop, false);
            }
        }

        repaintThePane();

        // validate panel visibility
        checkDesignPanelsVisible();

        // store the panel visibility (before IShowHideComponent is called)
        m_fieldPanelVisibility = new boolean[m_fieldPanels.length];
        // This is a snapshot taken after the empty panels were hidden. A later hideComponent call,
        // from the IShowHideComponent interface, overwrites it.
        for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
        {
            m_fieldPanelVisibility[nLoop] = m_fieldPanels[nLoop].isVisible();
        }

        // buttoned border
        ButtonedBorder.Options bbo = new ButtonedBorder.Options() {
            // The border offers only a close button. A click on it hides every field panel as a
            // group.
            public boolean canBeMaximized() { return false; }
            public boolean canBeRestored()  { return false; }
            public boolean canBeClosed()    { return true;  }
        };
        ButtonedBorder sepPaneBorder = new ButtonedBorder
        (
        	resource,
        	bbo,
        	null,
        	this,
        	true
        );
        sepPaneBorder.addClickListener(new EntireFieldPanelClickListener());
        // TempBorder is the outer border, so its two-pixel etched line is drawn above the buttoned
        // border.
        setBorder
        (
    		new CompoundBorder
            (
            	new TempBorder(this),
                sepPaneBorder
            )
        );
    }

    public Command getShowAllPanelsCommand()
    {
        return m_showAllPanelsCommand;
    }

    public ShowHideComponentCommand[] getFieldPanelCommands()
    {
        return m_showHideCommand;
    }

    public int getFieldPanelCount()
    {
        return m_fieldPanels.length;
    }

    public QFieldPanel getFieldPanel(int nIndex)
    {
        return m_fieldPanels[nIndex];
    }

    /**
     * Causes our field panels to validate their clause containers.
     * Most of the time, this is only used when the long field name settings
     * of the current workspace changes.
     */
    public void validateClauseContainers()
    {
    	// The long field name setting changes the width of edit field panels, so each clause
    	// container is revalidated and then repainted.
    	int clauseCount = getFieldPanelCount();
    	for (int clauseNum = 0; clauseNum < clauseCount; ++clauseNum)
    	{
    		QFieldPanel panel = getFieldPanel(clauseNum);
    		panel.validateClauseContainers();
    		panel.repaint();
    	}
    }

	/**
	 * Hide specified panel.
	 */
	public void hidePanel(int panelNum)
	{
		Debug.TRACE("hidePanel");

		hidePanelInternal(panelNum, true);
		checkVisibility();
	}

    protected void hidePanelInternal(int nIndex, boolean bRepaint)
    {
        // The panel's index in m_fieldPanels differs from its index among this pane's children,
        // because separators sit in between. The child index is found by searching.
        Component fieldPanel = m_fieldPanels[nIndex];

        // find the index
        int nChildIndex = -1;
        int nComponents = getComponentCount();
        for (int nLoop = 0; nLoop < nComponents; ++nLoop)
        {
            if (getComponent(nLoop) == fieldPanel)
            {
                nChildIndex = nLoop;
                break;
            }
        }
        if (nChildIndex < 0)
        {
            Debug.ASSERT(false);
            return;
        }

        fieldPanel.setVisible(false);

        Component componentHide = null;

        // first scan backwards
        for (int nLoop = nChildIndex - 1; nLoop >= 0; --nLoop)
        {
            Component component = getComponent(nLoop);
            if (!component.isVisible())
            {
                // keep looking
                continue;
            }

            // only the nearest visible component counts
            if (component instanceof EtchedSeparator)
            {
                componentHide = component;
            }

            break;
        }

        Component componentHide2 = null;

        // scan forwards
        for (int nLoop = nChildIndex + 1; nLoop < nComponents; ++nLoop)
        {
            Component component = getComponent(nLoop);
            if (!component.isVisible())
            {
                // keep looking
                continue;
            }

            // only the nearest visible component counts
            if (component instanceof EtchedSeparator)
            {
                componentHide2 = component;
            }

            break;
        }

        if (componentHide != null)
        {
            componentHide.setVisible(false);
        }
        else if (componentHide2 != null)
        {
            componentHide2.setVisible(false);
        }

        if (bRepaint)
            repaintThePane();
    }

	/**
	 * Show specified panel.
	 */
    public void showPanel(int panelNum)
    {
    	Debug.TRACE("showPanel");

        showPanelInternal(panelNum, true);
        checkVisibility();
    }

    protected void showPanelInternal(int nIndex, boolean bRepaint)
    {
        Component fieldPanel = m_fieldPanels[nIndex];

        // find the index
        int nChildIndex = -1;
        int nComponents = getComponentCount();
        for (int nLoop = 0; nLoop < nComponents; ++nLoop)
        {
            if (getComponent(nLoop) == fieldPanel)
            {
                nChildIndex = nLoop;
                break;
            }
        }
        if (nChildIndex < 0)
        {
            Debug.ASSERT(false);
            return;
        }

        fieldPanel.setVisible(true);

        // Index 0 or 1 means no separator can come before this panel.
        if (nChildIndex > 1)
        {
            // if this and all previous field panels are visible, show the previous separator
            Component separator = getComponent(nChildIndex - 1);
            // The earlier separator is shown again if any visible panel comes before this one
            // ahead of a visible separator. If a visible separator is found first, the loop stops,
            // so no gap line is doubled.
            for (int nLoop = nChildIndex - 2; nLoop >= 0; --nLoop)
            {
                Component component = getComponent(nLoop);
                if (component.isVisible())
                {
                    if (component instanceof QFieldPanel)
                    {
                        separator.setVisible(true);
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }

        // This is the same rule as above, applied to the separator after the panel.
        if (nChildIndex + 2 < nComponents)
        {
            // if this and all next field panels are visible, show the next separator
            Component separator = getComponent(nChildIndex + 1);
            for (int nLoop = nChildIndex + 2; nLoop < nComponents; ++nLoop)
            {
                Component component = getComponent(nLoop);
                if (component.isVisible())
                {
                    if (component instanceof QFieldPanel)
                    {
                        separator.setVisible(true);
                    }
                    else
                    {
                        break;
                    }
                }
            }
        }

        if (bRepaint)
            repaintThePane();
    }

    /**
     * Repaints the entire pane.  (Except the {@link PaneSeparator})
     * Except when you are hiding or showing a single panel, I would
     * strongly recommend using this method instead of
     * <code>this.repaint()</code>.
     */
    protected void repaintThePane()
    {
        // Inside a JSplitPane, resetting to the preferred sizes moves the divider to fit the new
        // pane height. With any other parent, a validate and repaint is enough.
        Container parent = getParent();
        if (parent != null)
        {
            if (parent instanceof JSplitPane)
                ((JSplitPane)parent).resetToPreferredSizes();
            else
            {
                parent.validate();
                parent.repaint();
            }
        }
    }
    
    public boolean isPanelHidden(int nIndex)
    {
        if (m_fieldPanels[nIndex].isVisible())
        {
            return false;
        }

        return true;
    }
    
    /**
     * We override <code>getMinimumSize</code> to return the
     * height minimum size to be the preferable height of this component.
     */
    public Dimension getMinimumSize()
    {
        // The minimum height equals the preferred height, so layouts cannot shrink the pane
        // vertically. The minimum width comes from the first panel.
        Dimension dim = getPreferredSize();
        Insets insets = getInsets();
        if (m_fieldPanels.length > 0)
        {
            dim.width = m_fieldPanels[0].getMinimumSize().width;
        }
        else
        {
            // With no panels, Integer.MIN_VALUE plus the insets gives a large negative width. Any
            // real width is larger than this.
            dim.width = Integer.MIN_VALUE;
        }
        
        dim.width += insets.left + insets.right;
        return dim;
    }

    /**
     * We override <code>getMaximumSize</code> to return the
     * height maximum size to be the preferable height of this component.
     */
    public Dimension getMaximumSize()
    {
        Dimension dim = getPreferredSize();
        dim.width  = Integer.MAX_VALUE;
        return dim;
    }

    /**
     * Always enforce the preferred height.
     */
    public void setBounds(Rectangle r)
    {
        setBounds(r.x, r.y, r.width, r.height);
    }

    /**
     * Always enforce the preferred height.
     */
    public void setBounds(int x, int y, int width, int height)
    {
        // The requested height is ignored. The pane always keeps its preferred height, for example
        // inside a JSplitPane.
        super.setBounds(x, y, width, getPreferredSize().height);
    }

    /**
     * Always enforce the preferred height.
     */
    public void setSize(Dimension d)
    {
        setSize(d.width, d.height);
    }

    /**
     * Always enforce the preferred height.
     */
    public void setSize(int width, int height)
    {
        super.setSize(width, getPreferredSize().height);
    }

    ///////////////////////////////////////////////////////////////////////////
    // MenuSupport methods
  
    public MenuItemDescArray getSupportedMenu()
    {
        return null;
    }
  
    public MenuItemDescArray getSupportedToolBar()
    {
        return null;
    }
  
    public MenuItemDescArray getSupportedPopupMenu(Component firedComponent, Point firedPoint)
    {
        // find which QFieldPanel is the firedComponent in
        for (Component component = firedComponent; component != null; component = component.getParent())
        {
            if (component instanceof QFieldPanel)
            {
                for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
                {
                    if (component == m_fieldPanels[nLoop])
                    {
                        // One shared array is rebuilt on every request, so any menu returned
                        // earlier changes when a later request is made.
                        m_popupMenuDescArray.removeAll();

                        // The submenu lists "show all", a separator, and then one show/hide toggle
                        // per panel in panel order. After it comes a "hide this panel" entry that
                        // delegates to this panel's command.
                        DefaultMenuDesc vdpMenu = new DefaultMenuDesc("ViewDesignPanels", 10);
                        m_popupMenuDescArray.add(vdpMenu);

                        // show all
                        vdpMenu.add(new DefaultMenuItemDesc(getShowAllPanelsCommand()));

                        // separator
                        vdpMenu.add(DefaultMenuItemDesc.SeparatorDesc);

                        ShowHideComponentCommand showHideCommand[] = getFieldPanelCommands();
                        for (int nLoop2 = 0; nLoop2 < showHideCommand.length; ++nLoop2)
                        {
                            vdpMenu.add(new DefaultMenuItemDesc(showHideCommand[nLoop2]));
                        }

                        // hide this panel
                        m_popupMenuDescArray.add
                        (
                        	new DefaultMenuItemDesc
                            (
                                new DelegateCommand
                                (
                                	null,
                                    "PopupMenu.FieldPanel.Hide",
                                    m_showHideCommand[nLoop],
                                    null
                                )
                            )
                        );

                        return m_popupMenuDescArray;
                    }
                }

                // should never reach here
                return null;
            }
            else if (component == this)
            {
                // it's ouside our clause container
                return null;
            }
        }

        return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // MouseListener methods

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        // Other platforms (X11) report the popup trigger on the press.
        mouseReleased(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        // The popup trigger is checked on release, which is where some platforms report it.
        if (m_showPopupMenu != null &&
            e.isPopupTrigger())
        {
            Component sourceComponent = (Component)e.getSource();
            m_showPopupMenu.showPopupMenu(sourceComponent, sourceComponent, e.getPoint());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // FocusListener methods

    public void focusGained(FocusEvent e)
    {
        // Temporary focus changes, such as those caused by opening a popup, leave the current
        // selection alone.
        if (!e.isTemporary())
        {
            if (m_compCurrFocus != e.getComponent())
            {
                if (m_compCurrFocus != null)
                {
                    // clear old selection
                    if (m_compCurrFocus instanceof ClauseContainer)
                    {
                        ((ClauseContainer)m_compCurrFocus).getSelectionModel().clearSelection();
                    }
                }
                
                m_compCurrFocus = e.getComponent();
            }
        }
    }

    public void focusLost(FocusEvent e)
    {
    }

    ///////////////////////////////////////////////////////////////////////////
    // KeyListener methods

    public void keyPressed(KeyEvent e)
    {
        int nIndex = -1;
        // An increment equal to the array length makes the search loop end at once when no key
        // case applies.
        int nIncrement = m_fieldPanels.length;

        // Page up and page down jump to the first or last visible panel. Up and down move to the
        // nearest visible neighbor. If focus is not in any clause container, nIndex stays -1 and
        // nothing happens.
        switch (e.getKeyCode())
        {
        case KeyEvent.VK_PAGE_UP:
            // if not top one, go top one
            if (m_fieldPanels[0].getClauseContainer() != m_compCurrFocus)
            {
                nIndex = 0;
                nIncrement = 1;
            }
            break;

        case KeyEvent.VK_PAGE_DOWN:
            // if not bottom one, go bottom one
            if (m_fieldPanels[m_fieldPanels.length - 1].getClauseContainer() != m_compCurrFocus)
            {
                nIndex = m_fieldPanels.length - 1;
                nIncrement = -1;
            }
            break;

        case KeyEvent.VK_UP:
            for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
            {
                ClauseContainer clauseContainer = m_fieldPanels[nLoop].getClauseContainer();
                if (clauseContainer == m_compCurrFocus)
                {
                    nIndex = nLoop - 1;
                    nIncrement = -1;
                    break;
                }
            }
            break;

        case KeyEvent.VK_DOWN:
            for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
            {
                ClauseContainer clauseContainer = m_fieldPanels[nLoop].getClauseContainer();
                if (clauseContainer == m_compCurrFocus)
                {
                    nIndex = nLoop + 1;
                    nIncrement = 1;
                    break;
                }
            }
            break;
        }

        // Hidden panels are skipped in the direction of travel. If there is no visible panel
        // before the array bound, focus stays where it is.
        while (nIndex >= 0 &&
               nIndex < m_fieldPanels.length &&
               !m_fieldPanels[nIndex].isVisible())
        {
            // keep looking for the next panel
            nIndex += nIncrement;
        }

        if (nIndex >= 0 &&
            nIndex < m_fieldPanels.length)
        {
            // we still have some one to goto
            ClauseContainer clauseContainer = m_fieldPanels[nIndex].getClauseContainer();
            // Moving focus triggers focusGained, which clears the selection in the panel that
            // focus left.
            clauseContainer.requestFocus(e);//focusGained()
        }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    ///////////////////////////////////////////////////////////////////////////
    // IShowHideComponent methods

    public void showComponent()
    {
        setPanelVisibility(true, false);
    }

    public void hideComponent()
    {
        setPanelVisibility(false, false);
    }

    public boolean isComponentHidden()
    {
        // This reports the group state, meaning at least one panel is visible. It does not report
        // this component's own visibility.
        if (m_bFieldPanelsVisible)
        {
            return false;
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Sets the visibility of all field panels.
     * @param bVisible
     * @param bShowAll
     * 		If true, we force all the panels to be visible
     */
    protected void setPanelVisibility(boolean bVisible, boolean bShowAll)
    {
        for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
        {
            if (bVisible)
            {
                // With bShowAll false, only the panels remembered as visible are shown again. With
                // bShowAll true, every hidden panel is shown.
                if (((m_fieldPanelVisibility[nLoop] && !bShowAll) || bShowAll) &&
                     !m_fieldPanels[nLoop].isVisible())
                {
                    showPanelInternal(nLoop, false);
                }
            }
            else
            {
                // The visibility is recorded before hiding, so a later show with bShowAll false
                // can restore exactly this set of panels.
                m_fieldPanelVisibility[nLoop] = m_fieldPanels[nLoop].isVisible();
                if (m_fieldPanels[nLoop].isVisible())
                {
                    hidePanelInternal(nLoop, false);
                }
            }
        }

        // All panels are changed first without a repaint. Then the flags, the separator and the
        // layout are updated once.
        checkVisibility();
        repaintThePane();
    }

    protected void checkVisibility()
    {
        checkDesignPanelsVisible();

        if (m_panelSeparator != null)
        {
            // the separator is only shown while any field panel is visible
            m_panelSeparator.setVisible(m_bFieldPanelsVisible);
        }
    }

    protected void checkDesignPanelsVisible()
    {
        boolean bAllPanelsVisible = true;
        boolean bFieldPanelsVisible = false;
        for (int nLoop = 0; nLoop < m_fieldPanels.length; ++nLoop)
        {
            boolean bVisible = m_fieldPanels[nLoop].isVisible();
            bFieldPanelsVisible = bFieldPanelsVisible || bVisible;
            bAllPanelsVisible   = bAllPanelsVisible   && bVisible;
        }

        m_bFieldPanelsVisible = bFieldPanelsVisible;
        
        // This disables the "show all" command when every panel is already visible.
        m_showAllPanelsCommand.setAllPanelsVisible(bAllPanelsVisible);
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    class EntireFieldPanelClickListener
    	implements ButtonedBorder.ClickListener
    {
        public EntireFieldPanelClickListener()
        {
        }

        public void clicked(ButtonedBorder.ClickEvent e)
        {
            QFieldPanelsPane.this.setPanelVisibility(false, false);
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Listens to {@link PanelModelChangeEvent}, which fires when the corresponding
     * {@link QFieldPanelModel} changes.
     * This is needed in intercepting the event of whenever a field is moved into
     * this panel (for the first time), so that a hidden panel can be shown again.
     */
    class ThisPanelModelChangeListener
    	implements PanelModelChangeListener
    {
    	protected QFieldPanelModel m_model;
    	protected IShowHideComponent m_showHideComponent;
    	
    	public ThisPanelModelChangeListener(
    		QFieldPanelModel model,
    		IShowHideComponent showHideComponent)
    	{
    		m_model = model;
    		m_showHideComponent = showHideComponent;
    	}
    	
		/**
		 * Called when the corresponding {@link QFieldPanelModel} has
		 * changed, either in content or in number of fields.
		 */
		public void onPanelModelChanged(PanelModelChangeEvent e)
		{
			int oldFieldCount = e.getOldFieldCount();
			int newFieldCount = e.getNewFieldCount();
			
			// The panel is shown only when the field count goes from 0 to some fields. Later
			// additions, and a panel the user closed that still has fields, are left alone.
			if (oldFieldCount == 0 && newFieldCount > 0 &&
				m_showHideComponent.isComponentHidden())
			{
				// if there's going to be field switched into the closed panel
				// and the closed panel is hidden, show it.
				m_showHideComponent.showComponent();
			}
		}
    }


    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     * QFieldPanelsPane has a border which requires a single empty line.
     * The <code>TempBorder</code> is painted like a JSeparator: a dark
     * upper line and a lighter lower line.
     */
    static class TempBorder
        extends AbstractBorder
    {
        private QFieldPanelsPane owner;
        
        public void paintBorder( Component c,
                                 Graphics g,
                                 int x,
                                 int y,
                                 int w,
                                 int h )
        {
            Color shadowColor     = c.getBackground().darker();
            Color darkShadowColor = c.getBackground().darker().darker();
            Color   temp;
    
            temp = g.getColor();

            int x1 = x + w;

            // Draw the dark upper line first, then light lower line.
            g.setColor( darkShadowColor );
            g.drawLine( x, y, x1, y );
    
            g.setColor( shadowColor );
            g.drawLine( x, y + 1, x1, y + 1 );
    
            g.setColor( temp );
        }

        public Insets getBorderInsets( Component c )
        {
            // Two pixels at the top hold the two lines drawn in paintBorder. The other sides get
            // no inset.
            return new Insets(1 + 1, 0, 0, 0);
        }

        TempBorder(QFieldPanelsPane p) 
        {
            super();
            owner = p;
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * <i>A command that can be used to show all field panels.<i></p>
     *
     */
    public class ShowAllPanelsCommand
        extends AbstractCommand
    {
        protected boolean m_bAllPanelsVisible = false;

        public ShowAllPanelsCommand(QueryResource r, String sID)
        {
            super(r, sID, (CommandState) null);
        }
  
        public void actionPerformed(ActionEvent e)
        {
            // This forces every panel visible and then fires a change event so menus can refresh
            // their enabled state.
            setPanelVisibility(true, true);
            fireChangeEvent();
        }
  
        public boolean isEnabled(String sContext)
        {
            if (m_bAllPanelsVisible)
                return false;
  
            return true;
        }

        /**
         * Sets whether or not all panels are visible.
         */
        public void setAllPanelsVisible(boolean b)
        {
            m_bAllPanelsVisible = b;
        }
    }
}
