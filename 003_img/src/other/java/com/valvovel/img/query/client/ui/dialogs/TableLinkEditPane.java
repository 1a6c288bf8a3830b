/*
 * Swing pane for editing one table link: two side-by-side lists show the source and target field
 * names, and below them two titled panels hold radio buttons built from the model's join-type and
 * lookup-type selection models. setModel rewires the pane to a TableLinkEditModel and subscribes
 * to those selection models, so any change marks the pane modified. verify and accept push changes
 * to the model only when something was modified, and clear the flag once the model accepts.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionButtonGroup;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SingleSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ListUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

public class TableLinkEditPane extends DialogPaneComponent
    implements ChangeListener
{
    public static final String LABEL_LINK_DESCRIPTION = "LABEL.LinkDescription";
    public static final String LABEL_JOIN_TYPE = "LABEL.JoinType";
    public static final String LABEL_LOOKUP_TYPE = "LABEL.LookupType";

    public TableLinkEditPane(TableLinkEditModel model)
    {
        // The from-list already exists here because its field initializer runs before the
        // constructor body, whereas the to-list is created on the next line.
        m_linkFromDescriptionList.setUI((ListUI) CSListUI.createUI(m_linkFromDescriptionList));
        
        m_linkToDescriptionList = new JList();
        m_linkToDescriptionList.setUI((ListUI) CSListUI.createUI(m_linkToDescriptionList));

        m_joinTypePane = new JPanelEx(5);
        m_joinTypePane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_JOIN_TYPE)));
        m_joinTypePane.setLayout(new BoxLayout(m_joinTypePane, BoxLayout.Y_AXIS));

        m_lookupTypePane = new JPanelEx(5);
        m_lookupTypePane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_LOOKUP_TYPE)));
        m_lookupTypePane.setLayout(new BoxLayout(m_lookupTypePane, BoxLayout.Y_AXIS));

        JPanelEx linkPane = new JPanelEx(5);
        linkPane.setLayout(new GridLayout(1, 2, 5, 5));
        linkPane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_LINK_DESCRIPTION)));

        JScrollPane linkFromDescriptionScrollPane = new JScrollPane(m_linkFromDescriptionList);
        linkFromDescriptionScrollPane.setPreferredSize(new Dimension(100, 50));
        linkPane.add(linkFromDescriptionScrollPane);
        JScrollPane linkToDescriptionScrollPane =  new JScrollPane(m_linkToDescriptionList);
        linkToDescriptionScrollPane.setPreferredSize(new Dimension(100, 50));
        linkPane.add(linkToDescriptionScrollPane);

        JPanelEx joinAndLookupTypePane = new JPanelEx(5);
        joinAndLookupTypePane.setLayout(new BoxLayout(joinAndLookupTypePane, BoxLayout.X_AXIS));
        joinAndLookupTypePane.add(m_joinTypePane);
        joinAndLookupTypePane.add(m_lookupTypePane);

        // The link lists take the center so they absorb extra space; the type panels sit along the
        // bottom.
        setLayout(new BorderLayout());
        add(linkPane, BorderLayout.CENTER);
        add(joinAndLookupTypePane, BorderLayout.SOUTH);

        // Now that the GUI stuff is done, set the model.
        setModel(model);
    }
    
    /**
     * Created at declaration, unlike the to-list, which the constructor creates.
     */
    JList m_linkFromDescriptionList = new JList();
    JList m_linkToDescriptionList;
    JPanel m_joinTypePane;
    JPanel m_lookupTypePane;
    TableLinkEditModel m_model;
    /**
     * Kept so setModel can detach this pane's listener from the previous model's selection models
     * before switching.
     */
    SelectableListModel m_joinTypeListModel;
    SelectableListModel m_lookupTypeListModel;

    public void setModel(TableLinkEditModel model)
    {
        // Listeners must be removed before the fields are overwritten, or the old models would
        // keep notifying this pane. The cast requires each list model to also implement
        // SingleSelectionModel.
        if (m_joinTypeListModel != null)
        {
            ((SingleSelectionModel)m_joinTypeListModel).removeChangeListener(this);
        }

        if (m_lookupTypeListModel != null)
        {
            ((SingleSelectionModel)m_lookupTypeListModel).removeChangeListener(this);
        }
        
        m_model = model;
        
        // A null model only detaches the listeners; the lists and panels keep their previous
        // content.
        if (m_model != null)
        {
            m_joinTypeListModel = m_model.getJoinTypeListModel();
            m_lookupTypeListModel = m_model.getLookupTypeListModel();
            
            m_linkFromDescriptionList.setModel(m_model.getLinkFromDescription());
            m_linkToDescriptionList.setModel(m_model.getLinkToDescription());
            
            // A panel is cleared and hidden when the model offers no list for it, e.g. a null
            // lookup-type model hides the lookup panel entirely.
            m_joinTypePane.removeAll();
            m_joinTypePane.setVisible(m_joinTypeListModel != null);
            if (m_joinTypeListModel != null)
            {
                SingleSelectionButtonGroup.CreateAndAddRadioButtonsFromListModel(
                    m_joinTypeListModel, m_joinTypePane, m_joinTypeListModel);
                ((SingleSelectionModel)m_joinTypeListModel).addChangeListener(this);
            }
            m_lookupTypePane.removeAll();
            m_lookupTypePane.setVisible(m_lookupTypeListModel != null);
            if (m_lookupTypeListModel != null)
            {
                SingleSelectionButtonGroup.CreateAndAddRadioButtonsFromListModel(
                    m_lookupTypeListModel, m_lookupTypePane, m_lookupTypeListModel);
                ((SingleSelectionModel)m_lookupTypeListModel).addChangeListener(this);
            }

            // Installing a model always starts the pane in the unmodified state.
            setModified(false);
        }
    }

    public String getTitle()
    {
        return m_model != null ? m_model.getDescription() : null;
    }

    /**
     * Only a verify made just before accepting commits anything; all other verifies pass.
     */
    public boolean verify (boolean aboutToAccept)
    {
        if (aboutToAccept)
        {
            return accept();
        }
        else
        {
            return true;
        }
    }

    public boolean accept()
    {
        // An unmodified pane reports success without calling the model.
        if (!isModified())
        {
            return true;
        }

        // If the accept succeeded, clear the modified flag.
        boolean accepted = m_model.accept();
        if (accepted)
        {
            setModified(false);
        }
        // On failure the modified flag stays set, so a later accept tries the model again.
        return accepted;
    }

    /**
     * Fires for selection changes in either type model, through the listeners added in setModel.
     */
    public void stateChanged(ChangeEvent evt)
    {
        setModified(true);
    }
}
