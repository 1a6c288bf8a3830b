/*
 * Holds dialog pages as tabs of a JTabbedPane created on demand by createPaneOfDialogComponent,
 * which asserts that no pane exists yet. Every pane uses the same m_singleSelectModel. Its select
 * hook allows reselecting the current index and otherwise asks canSwitchToPage, which by default
 * runs verify(false) on the page being left. reSetup calls reset first, which detaches the
 * listener and model from the old pane, drops the pane and clears the page list, and then runs
 * setup again with the new position and mask. stateChanged passes each new selection to
 * switchedToPage, an empty hook.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;

public class MultiDialogPaneHolder extends DialogPaneHolderBase
    implements ChangeListener
{
    public MultiDialogPaneHolder()
    {
        // The default places the holder at BorderLayout.NORTH with the HAS_ALL mask.
        this(BorderLayout.NORTH,HAS_ALL);
    }
    public MultiDialogPaneHolder(String holderPos)
    {
        this(holderPos,HAS_ALL);
    }
    public MultiDialogPaneHolder(String holderPos,int validMask)
    {
        setup(holderPos,validMask);
    }
    public void reSetup(String holderPos,int validMask)
    {
        // reset must come first: it clears m_tabbedPane, which createPaneOfDialogComponent asserts
        // is null, and it empties the page list so new pages start at index 0.
        reset();
        setup(holderPos,validMask);
    }

    public void addDialogPage(Component comp, String title)
    {
        // A page added twice would break the rule that a list index equals its tab index.
        Config.Assert(m_dialogComponents.indexOf(comp)==-1);
        addDialogComponent(comp);
        m_tabbedPane.addTab(title,comp);
        Config.Assert(m_dialogComponents.size()==m_tabbedPane.getTabCount());
    }
    public int indexOfDialogPage(Component comp)
    {
        return m_dialogComponents.indexOf(comp);
    }
    public void gotoDialogPage(Component comp)
    {
        // A component that is not a page gives index -1, which is passed on to setSelectedIndex
        // unchanged.
        gotoDialogPage(m_dialogComponents.indexOf(comp));
    }
    /** @param index 0 based */
    public void gotoDialogPage(int index)
    {
        m_singleSelectModel.setSelectedIndex(index);
    }
    /** Being called by the selection model, before trying to change to the
     *  new selected tab.
     *  @return true if it is ok to switch.
     *  @param oldIndex old tab index.
     *  @param newIndex new tab index.
     *  @remark this implement verify the old panel.
     */
    protected boolean canSwitchToPage(int oldIndex, int newIndex)
    {
        if(oldIndex>=0)
        {
            Component oldPane=getDialogComponent(oldIndex);
            if(oldPane instanceof DialogPaneComponentInterface)
                return ((DialogPaneComponentInterface)oldPane).verify(false);
        }
        return true;
    }
    /** Called by stateChanged(). */
    protected void switchedToPage(int newIndex)
    {
    }
    protected void reset()
    {
        super.reset();
        // m_tabbedPane is null when no pane has been created yet.
        if(m_tabbedPane!=null)
        {
            m_tabbedPane.removeChangeListener(this);
            // Detaching the shared model and listener stops the dropped pane from driving or
            // hearing selection changes.
            m_tabbedPane.setModel(null);
        }
        m_tabbedPane=null;
        removeAllDialogComponents();
    }
    protected Component createPaneOfDialogComponent()
    {
        Config.Assert(m_tabbedPane==null);
        m_tabbedPane=new JTabbedPane();
        m_tabbedPane.addChangeListener(this);
        // The same model instance is reused for each new pane, so tab switches still go through
        // the select check.
        m_tabbedPane.setModel(m_singleSelectModel);
        return m_tabbedPane;
    }
    public void stateChanged(ChangeEvent e)
    {
        switchedToPage(m_singleSelectModel.getSelectedIndex());
    }
    
    AskSingleSelectionModel m_singleSelectModel=new AskSingleSelectionModel()
    {
        public boolean select(int index)
        {
            int oldindex=getSelectedIndex();
            // Reselecting the current page is always allowed and skips verification.
            if(oldindex==index)
                return true;
            return canSwitchToPage(oldindex,index);
        }
    };
    JTabbedPane m_tabbedPane;
}
