/*
 * Builds a vertical stack of six query field panels with a horizontal separator between
 * neighbours, and keeps them laid out, shown or hidden, and navigable from the keyboard. The
 * constructor pairs each panel model with a show/hide command in a View menu, listens to every
 * panel for mouse, focus and key events, and hides panels that start empty. hidePanel and
 * showPanel switch a panel's visibility together with one neighbouring separator, so that two
 * separators never sit next to each other. Focus is tracked in m_compCurrFocus, which the key
 * handler uses to move between visible panels.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.EtchedSeparator;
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
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelAbstractModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelGroupFilterModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelGroupModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelOthersModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelRecordFilterModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSelectModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSortModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.SelectionExpertPane;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class QFieldPanelsPane extends JPanel implements MenuSupport, MouseListener, FocusListener, KeyListener {

    //This listener is used to show/hide the panels.
    class ThisPanelModelChangeListener implements PanelModelChangeListener {
        protected QFieldPanelModel m_model;
        protected IShowHideComponent m_showHideComponent;

        public ThisPanelModelChangeListener(QFieldPanelModel model, IShowHideComponent showHideComponent) {
            m_model = model;
            m_showHideComponent = showHideComponent;
        }

        public void onPanelModelChanged(PanelModelChangeEvent event) {
            if ( event.getOldFieldCount() == 0 && event.getNewFieldCount() > 0 &&
                 m_showHideComponent.isComponentHidden() ) {
                 m_showHideComponent.showComponent();
            }
        }
    }


    protected static final int sm_nHSepMargin = 2; //the left and right margin of the separator.
    protected static final int sm_nVGap = 4; //the gap between two FieldPanels.

    /**
     * Holds one panel per model, in model order. The pane's children alternate panel, separator,
     * panel, so panel i sits at child index 2*i.
     */
    protected QFieldPanel[] m_fieldPanels;
	protected MenuItemDescArray m_menuDescArray = new DefaultMenuItemDescArray();
	protected MenuItemDescArray m_popupMenuDescArray = new DefaultMenuItemDescArray();
    protected IShowPopupMenu m_showPopupMenu; //for popup menu
    /**
     * Indexed like m_fieldPanels. Each command is shared by the View menu item and by that panel's
     * popup Hide item.
     */
    protected ShowHideComponentCommand[] m_showHideCommand;


    public QFieldPanelsPane(QueryResource resource, QueryDocument doc, IShowPopupMenu showMenu) {
        m_showPopupMenu = showMenu;

        // When the long/short field name setting flips, the clause containers are revalidated so
        // that their labels are laid out again at the new text width.
        doc.getDocumentSettings().addDocumentSettingsListener(new DocumentSettingsListener() {
            public void onDocumentSettingsChanged(DocumentSettingsEvent event) {
                if ( event.getNewSettings().getShowLongFieldName() != event.getOldSettings().getShowLongFieldName() ) {
                    validateClauseContainers();
                }
            }
        });

        QPanelAbstractModel[] models = new QPanelAbstractModel[]{
            new QPanelSelectModel(resource, doc), new QPanelGroupModel(resource, doc),
            new QPanelSortModel(resource, doc), new QPanelRecordFilterModel(resource, doc),
            new QPanelGroupFilterModel(resource, doc), new QPanelOthersModel(resource, doc)
        };

        setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );

        // Every panel's label is widened to this maximum after all panels exist, so that the
        // clause columns line up across panels.
        int nMaxLabelPreferredWidth = 0; //get the max label width.
        DefaultMenuDesc menuDesc = new DefaultMenuDesc(resource, "Menu.View"); //new View menu
        m_menuDescArray.add(menuDesc);
        m_showHideCommand = new ShowHideComponentCommand[models.length];

        //add hide/show commands in the View Menu. But do not add any hide/show commands into the Popup Menu.
        for ( int i = 0; i < models.length; ++i ) {
            QPanelAbstractModel model = models[i];
            ShowHideQFieldPanel showHideComp = new ShowHideQFieldPanel(this, i);
            model.addPanelModelChangeListener(new ThisPanelModelChangeListener(model, showHideComp));

            m_showHideCommand[i] = new ShowHideComponentCommand(resource, model.getID(), showHideComp);
            menuDesc.add( new DefaultMenuItemDesc(m_showHideCommand[i]) );
        }

        m_fieldPanels = new QFieldPanel[models.length];
        for ( int i = 0; i < models.length; ++i ) {
            // Separators go only between panels, giving the alternating child order that
            // hidePanel, showPanel and keyPressed rely on.
            if ( i > 0 ) {
                add( new EtchedSeparator(SwingConstants.HORIZONTAL, sm_nHSepMargin, sm_nVGap) );
            }

            QPanelAbstractModel model = models[i];

            SelectionExpertPane expertPane = new SelectionExpertPane(resource,doc);
            m_fieldPanels[i] = new QFieldPanel(resource,
                                               model,
                                               model.createDefaultSelectionModel(),
                                               model.createDefaultPopupMenuPlugIn(doc, resource, expertPane)
                                               );
            QFieldPanel fieldPanel = m_fieldPanels[i];
            add(fieldPanel);
            // Focus and key listeners go only on the clause container, so m_compCurrFocus and the
            // arrow keys deal in clause containers.
            fieldPanel.getClauseContainer().addFocusListener(this);
            fieldPanel.getClauseContainer().addKeyListener(this);
            fieldPanel.getClauseContainer().addMouseListener(this);
            fieldPanel.addMouseListener(this);

            // Mouse listeners are also added to each direct child, so a popup trigger over a label
            // or another child still reaches mouseReleased. Components nested deeper get no
            // listener.
            int count = fieldPanel.getComponentCount();
            for ( int j = 0; j < count; ++j ) {
                Component comp = fieldPanel.getComponent(j);
                comp.addMouseListener(this);
            }

            int width = m_fieldPanels[i].getLabelPreferredWidth();
            if ( nMaxLabelPreferredWidth < width ) {
                nMaxLabelPreferredWidth = width;
            }
        }

        /*now adjust all the widht.*/
        for ( int i = 0; i < m_fieldPanels.length; ++i ) {
            m_fieldPanels[i].setLabelPreferredWidth(nMaxLabelPreferredWidth);
        }

        // This runs after the labels are sized, so hidden panels still count toward the shared
        // label width. The select and record filter panels always start visible, even when empty.
        for ( int i = 0; i < models.length; ++i ) {
            QPanelAbstractModel model = models[i];
            if ( !(model instanceof QPanelSelectModel) &&
                 !(model instanceof QPanelRecordFilterModel) ) {
                 //hide the panel if it does not have any fields.
                 if ( model.getFieldCount() == 0 ) {
                     hidePanel(i);
                 }
            }
        }
    }

    /*This method returns the total
     #of field panels.*/
    public int getFieldPanelCount() {
        return m_fieldPanels.length;
    }

    public QFieldPanel getFieldPanel(int idx) {
        return m_fieldPanels[idx];
    }

    /*This method is useful when
     the long/short
     field name is toggled.*/
    public void validateClauseContainers() {
        int count = getFieldPanelCount();
        for ( int i = 0; i < count; ++i ) {
            QFieldPanel fieldPanel = getFieldPanel(i);
            fieldPanel.validateClauseContainers();
            fieldPanel.repaint();
        }
    }

    /**
     * Finds the panel among the children, hides it, and then hides one nearby separator. For
     * example, hiding the second panel (child 2) while all are visible hides the separator at
     * child 1. Hiding the first panel (child 0) has nothing visible before it, so the separator at
     * child 1 is hidden instead.
     */
    public void hidePanel(int idx) {
        JComponent panel = m_fieldPanels[idx];
        int posOfThisField = -1;
        int nPanelCount = getComponentCount();
        for ( int i = 0; i < nPanelCount; ++i ) {
            if ( getComponent(i) == panel ) {
                posOfThisField = i;
                break;
            }
        }

        // This happens only if the panel is no longer a child of this pane.
        if ( posOfThisField < 0 ) {
            Debug.ASSERT(false);
            return;
        }

        panel.setVisible(false);

        //find the first visible panel before this panel.
        Component last_visible_field = null;
        for ( int i = posOfThisField - 1; i >= 0; --i ) {
            Component last_comp = getComponent(i);
            if ( last_comp.isVisible() ) {
                last_visible_field = last_comp;
                break;
            }
        }

        //find the first visible panel after this panel
        Component next_visible_field = null;
        for ( int i = posOfThisField + 1; i < nPanelCount; ++i ) {
            Component next_comp = getComponent(i);
            if ( next_comp.isVisible() ) {
                next_visible_field = next_comp;
                break;
            }
        }

        // The nearest visible component before the panel is preferred. The one after is used only
        // when nothing before it is visible.
        if ( last_visible_field != null ) {
            last_visible_field.setVisible(false); //hide that separator
        } else if ( next_visible_field != null ) {
            next_visible_field.setVisible(false);
        }

        // A JSplitPane parent resets its divider so the pane takes its new preferred height. Any
        // other parent is just laid out and repainted.
        Container container = getParent();
        if ( container != null ) {
            if ( container instanceof JSplitPane ) {
                ((JSplitPane)container).resetToPreferredSizes();
            } else {
                container.validate();
                container.repaint();
            }
        }
    }

    /**
     * Shows the panel, then restores the separators on each side only where a visible panel lies
     * beyond them. Scanning outward, a visible field panel turns the adjacent separator on. A
     * visible non-panel (another separator) ends the scan without turning it on.
     */
    public void showPanel(int idx) {
        JComponent panel = m_fieldPanels[idx];
        int posOfThisField = -1;

        int nPanelCount = getComponentCount();
        for ( int i = 0; i < nPanelCount; ++i ) {
           if ( getComponent(i) == panel ) {
               posOfThisField = i;
               break;
           }
        }
        if ( posOfThisField < 0 ) {
            Debug.ASSERT(false);
            return;
        }

        panel.setVisible(true);
        // A position above 1 means the panel is not first, so the child at pos-1 is its separator.
        if ( posOfThisField > 1 ) {
            Component last_separator = getComponent(posOfThisField-1); //it is a separator.
            for ( int i = posOfThisField - 2; i >= 0; --i ) {
                Component last_comp = getComponent(i);
                if ( last_comp.isVisible() ) {
                    if ( last_comp instanceof QFieldPanel ) {
                        last_separator.setVisible(true);
                    } else {
                        break;
                    }
                }
            }
        }

        if ( posOfThisField + 1 < nPanelCount ) {
            Component next_separator = getComponent(posOfThisField+1);
            for ( int i = posOfThisField + 2; i < nPanelCount; ++i ) {
                Component next_comp = getComponent(i);
                if ( next_comp.isVisible() ) {
                    if ( next_comp instanceof QFieldPanel ) {
                        next_separator.setVisible(true);
                    } else {
                        break;
                    }
                }
            }
        }

        Container container = getParent();
        if ( container != null ) {
            if ( container instanceof JSplitPane ) {
                ((JSplitPane)container).resetToPreferredSizes();
            } else {
                container.validate();
                container.repaint();
            }
        }
    }

    public boolean isPanelHidden(int idx) {
        if ( m_fieldPanels[idx].isVisible() ) {
             return false;
        } else {
            return true;
        }
    }

    /*Returns the minimum size.*/
    public Dimension getMinimumSize() {
        Dimension dim = getPreferredSize();
        Insets insets = getInsets();
        if ( m_fieldPanels.length > 0 ) {
            dim.width = m_fieldPanels[0].getMinimumSize().width;
        } else {
            dim.width = Integer.MIN_VALUE;
        }

        dim.width += insets.left + insets.right;
        return dim;
    }

    /*Returns the maximum size.*/
    public Dimension getMaximumSize() {
        // The width may grow without limit, but the height stays at the preferred height.
        Dimension dim = getPreferredSize();
        dim.width = Integer.MAX_VALUE;
        return dim;
    }

    public void setBounds(Rectangle r) {
        setBounds(r.x, r.y, r.width, r.height);
    }

    /*Override setBounds and use the preferred height.*/
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, getPreferredSize().height);
    }

    public void setSize(Dimension dim) {
        setSize(dim.width, dim.height);
    }

    /*Override setSize and use the preferred height.*/
    public void setSize(int w, int h) {
        super.setSize(w, getPreferredSize().height);
    }

    /*Returns the menu for the document window.*/
    public MenuItemDescArray getSupportedMenu() {
        return m_menuDescArray;
    }


    /*Returns the menu for popup.*/
    public MenuItemDescArray getSupportedPopupMenu(Component source, Point point) {
        for ( Component comp = source; comp != null; comp = comp.getParent() ) {
            if ( comp instanceof QFieldPanel ) {
                for ( int i = 0; i < m_fieldPanels.length; ++i ) {
                    if ( comp == m_fieldPanels[i] ) {
                        m_popupMenuDescArray.removeAll();
                        m_popupMenuDescArray.add( new DefaultMenuItemDesc( new DelegateCommand(null, "PopupMenu.FieldPanel.Hide", m_showHideCommand[i], null) ) );
                        return m_popupMenuDescArray;
                    }
                }
                return null;
            }

            if ( comp == this ) {
                break;
            }
        }

        return null;
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e) {}

    /*Process mouse button released event.*/
    public void mouseReleased(MouseEvent event) {
        // The popup is checked only on release, and only when a popup presenter was supplied. The
        // source component serves as both owner and origin for the point.
        if ( m_showPopupMenu != null && event.isPopupTrigger() ) {
            Component source = (Component)event.getSource();
            m_showPopupMenu.showPopupMenu(source,source,event.getPoint());
        }
    }

    /**
     * Holds the last component that gained permanent focus. Only clause containers register this
     * listener, so this is null or a clause container.
     */
    Component m_compCurrFocus;

    public void focusGained(FocusEvent event) {
        // Temporary focus changes, such as a menu or popup opening, are ignored, so the selection
        // survives them.
        if ( event.isTemporary() ) {
            return;
        }

        if ( m_compCurrFocus == event.getComponent() ) {
            return; //already got it.
        } else {
            // Moving focus to another clause container clears the old container's selection, so
            // only one panel shows selected clauses at a time.
            if ( m_compCurrFocus != null &&
                 m_compCurrFocus instanceof ClauseContainer ) {
                 //clear the old selected clauses.
                 ((ClauseContainer)m_compCurrFocus).getSelectionModel().clearSelection();
            }
            m_compCurrFocus = event.getComponent();
        }
    }

    public void focusLost(FocusEvent event) {}


    //listening up/down/page up/down.
    public void keyPressed(KeyEvent event) {
        int step = -1;
        int n = -1;

        switch ( event.getKeyCode() ) {
        case KeyEvent.VK_PAGE_UP:
            if ( m_fieldPanels[0].getClauseContainer() != m_compCurrFocus ) {
                n = 0;
                step = 1;
            }
            break;
        case KeyEvent.VK_PAGE_DOWN:
            if ( m_fieldPanels[m_fieldPanels.length-1].getClauseContainer() != m_compCurrFocus ) {
                n = m_fieldPanels.length-1;
                step = -1;
            }
            break;
        case KeyEvent.VK_UP:
           for ( int i = 0; i < m_fieldPanels.length; ++i ) {
               if ( m_fieldPanels[i].getClauseContainer() == m_compCurrFocus ) { //found
                    n = i-1;
                    step = -1;
                    break;
               }
           }
           break;
        case KeyEvent.VK_DOWN:
           for ( int i = 0; i < m_fieldPanels.length; ++i ) {
               if ( m_fieldPanels[i].getClauseContainer() == m_compCurrFocus ) { //found
                    n = i + 1;
                    step = 1;
                    break;
               }
           }
           break;
        default:
        }

        // go up or down to find the first visible field panel.
        while ( n >= 0 && n < m_fieldPanels.length ) {
            if ( m_fieldPanels[n].isVisible() ) {
                break;
            }
            n += step;
        }

        if ( n >= 0 && n < m_fieldPanels.length ) {
            m_fieldPanels[n].getClauseContainer().requestFocus(event);
        }
    }

    public void keyReleased(KeyEvent event) {}

    public void keyTyped(KeyEvent event) {}
}
