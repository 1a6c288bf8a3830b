/*
 * Shows dialog pages as tabs of a JTabbedPane that fills this component, keeping the inherited
 * dialog component list in the same order as the tabs. Tab selection runs through
 * m_singleSelectModel, whose select hook first returns early for the already selected index and
 * otherwise returns canSwitchToPage. By default canSwitchToPage runs verify(false) on the page
 * being left. After a change, stateChanged passes the new index to switchedToPage, an empty hook
 * that subclasses can override.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;

public class MultiDialogPaneComponent extends DialogPaneComponentWrapper
    implements ChangeListener
{
    public MultiDialogPaneComponent()
    {
        super(false);
        m_tabbedPane.addChangeListener(this);
        // Installing the shared model routes both tab clicks and gotoDialogPage through the same
        // select check. The field initializers have already run before this body, so the model
        // exists here.
        m_tabbedPane.setModel(m_singleSelectModel);
        this.setLayout(new BorderLayout());
        this.add(m_tabbedPane,BorderLayout.CENTER);
    }
    public void addDialogPage(Component comp, String title)
    {
        // Adding the same page twice would break the rule that a list index equals its tab index.
        Config.Assert(m_dialogComponents.indexOf(comp)==-1);
        addDialogComponent(comp);
        m_tabbedPane.addTab(title,comp);
        Config.Assert(m_dialogComponents.size()==m_tabbedPane.getTabCount());
    }
    public void removeAllPages()
    {
        removeAllDialogComponents();
        // Tabs are removed from last to first, so the indices still to be removed stay valid.
        for (int i=m_tabbedPane.getTabCount()-1; i>=0; --i)
            m_tabbedPane.removeTabAt(i);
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
    JTabbedPane m_tabbedPane=new JTabbedPane();
}
