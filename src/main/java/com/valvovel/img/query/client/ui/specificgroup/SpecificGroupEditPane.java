/*
 * Builds the dialog pane for editing specific groupings: a horizontal split with the group list on
 * the left and the selected group's filter editor on the right, plus a bottom pane for the
 * "others" choice and name. The pane registers itself as a change listener of the shared model, so
 * model notifications refresh the sub-panes through onSpecificGroupChanged. Changes in the others
 * pane are written straight into the model, while edits to the filter's range terms only mark the
 * pane modified. Committing first flushes the filter pane with verification and only then asks the
 * model to accept.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SpecificGroupEditPane extends DialogPaneComponent implements SpecificGroupEditModel.ChangeListener
{
    public static final String LABEL_SPECIFIC_GROUPINGS 
        = "LABEL.SpecificGroupings";
    public static final String LABEL_GROUP_OTHERS 
        = "LABEL.GroupOthers";

    SpecificGroupPane m_specificGroupPane;
    JComponent        m_specificGroupMainPane;
    SpecificGroupFilterPane m_filterPane;
    SpecificGroupOthersPane m_othersPane;
    JComponent        m_othersMainPane;
    SpecificGroupEditModel m_model;
    /**
     * Only read and written through getTitle and setTitle.
     */
    protected String  m_sTitle;

    public SpecificGroupEditPane(SpecificGroupEditModel model)
    {
        m_model = model;
        m_model.addChangeListener(this);

        // top pane
        m_specificGroupPane = new SpecificGroupPane(m_model);
        m_specificGroupPane.setMinimumSize(new Dimension(50, 50));
        m_specificGroupPane.setPreferredSize(new Dimension(100, 50));
        // The anonymous listener reads m_filterPane when it is called, not when it is created, so
        // it must not fire before the filter pane is built below.
        m_specificGroupPane.setFilterChangeListener(
            new SpecificGroupPane.FilterChangeListener() {
                public boolean flushFilter(boolean bVerify)
                {
                    return m_filterPane.flushFilter(bVerify);
                }
                public boolean setFilter(SpecificGroupEditModel.FilterModel filterModel, 
                    boolean bRefresh)
                {
                    // hidden (no group selected), the filter pane got no room: the list took it all
                    if (!m_filterPane.isVisible())
                        ((JSplitPane) m_specificGroupMainPane).resetToPreferredSizes();
                    return m_filterPane.setFilter(filterModel, bRefresh);
                }
            });
        // filter
        m_filterPane = new SpecificGroupFilterPane(this);
        m_filterPane.setMinimumSize(new Dimension(50, 50));
        m_filterPane.m_fieldRangeTermEditPane.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    setModified(true);
                }
            });

        m_specificGroupMainPane = new CSWindowsSplitPane(
            CSWindowsSplitPane.HORIZONTAL_SPLIT,
            m_specificGroupPane,
            m_filterPane);
        m_specificGroupMainPane.setBorder(new TitledBorder(
            (Config.GetResourceString(LABEL_SPECIFIC_GROUPINGS) + ":")));
        // Keeps the preferred width worked out from the two children and fixes only the height at
        // 200.
        Dimension dim = m_specificGroupMainPane.getPreferredSize();
        dim.height = 200;
        m_specificGroupMainPane.setPreferredSize(dim);

        // bottom pane
        m_othersPane = new SpecificGroupOthersPane(this);
        m_othersPane.addChoiceActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    m_model.setOthersChoice(m_othersPane.getChoice());
                }
            } );
        m_othersPane.addNameActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    m_model.setOthersName(m_othersPane.getName());
                }
            });

        // The others pane is used directly as the bottom component, with no wrapper.
        m_othersMainPane = m_othersPane;

        m_othersMainPane.setBorder(new TitledBorder(
            (Config.GetResourceString(LABEL_GROUP_OTHERS) + ":")));


        setLayout(new BorderLayout());
        add(m_specificGroupMainPane, BorderLayout.CENTER);
        add(m_othersMainPane, BorderLayout.SOUTH);

        // Runs last because onSpecificGroupChanged touches both m_othersPane and m_filterPane,
        // which only exist from this point on.
        refresh();
    }

    protected void finalize() {
        // Undoes the addChangeListener call made in the constructor.
        m_model.removeChangeListener(this);
    }

    public void refresh()
    {
        onSpecificGroupChanged(SpecificGroupEditModel.ChangedInitialized);
    }

    /**
     * A true bAccept commits through accept(); false only flushes the filter without verification.
     */
    public boolean verify(boolean bAccept)
    {
        if (bAccept)
            return accept();
        else
            return flush();
    }

    /**
     * Returns true only if the verified filter flush succeeds and the model then accepts; a failed
     * flush skips model.accept entirely.
     */
    public boolean accept()
    {
        if (m_filterPane.flushFilter(true))
        {
            if (m_model.accept())
                return true;
            else
                return false;
        }
        return false;
    }

    public boolean flush()
    {
        return m_filterPane.flushFilter(false);
    }

    // 0 refreshes everything, 2 only the others pane, 4 only the filter
    public void onSpecificGroupChanged(int flags)
    {
        // The flags are compared by equality, not as bits, so a value that combines several
        // constants matches neither branch but still reaches setModified.
        if (flags == SpecificGroupEditModel.ChangedInitialized
            || flags == SpecificGroupEditModel.ChangedOthersProperties)
        {
            m_othersPane.setChoice(m_model.getOthersChoice());
            m_othersPane.setName(m_model.getOthersName());
        }
        if (flags == SpecificGroupEditModel.ChangedInitialized
            || flags == SpecificGroupEditModel.ChangedFilterName)
        {
            m_filterPane.refreshProperties();
        }

        // Any nonzero flags value marks the pane modified, so whether the initial refresh counts
        // as a modification depends on the value of ChangedInitialized.
        setModified(flags != 0);
    }

    public String getTitle() {
        return m_sTitle; }
    public void setTitle(String sValue) {
        m_sTitle = sValue; }
}
