/*
 * Builds a pane of seven three-state check boxes, one per kind of report section, for choosing
 * which sections are visible. Each box starts in StateThree and shares a listener that marks the
 * pane modified, and the getters return each box's int state. The boxes are created in
 * header/footer pairs but laid out with each footer opposite its header around the detail section.
 * verify always accepts and leaves the modified flag untouched.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.ThreeStateCheckBox;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportSectionVisibilityEditPane extends DialogPaneComponent
{
    public ReportSectionVisibilityEditPane()
    {
        // Setting-up mode covers the whole build, including the setState calls below.
        m_modifiedStateTracker.setSettingUp(true);

        ActionListener modifiedSetter = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setModified(true);
            }
        };

        // Each box is created with its localized label and the shared listener; initial states are
        // set in a separate pass after all seven exist.
        m_reportHeaderCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.ReportHeader"));
        m_reportHeaderCheck.addActionListener(modifiedSetter);
        m_reportFooterCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.ReportFooter"));
        m_reportFooterCheck.addActionListener(modifiedSetter);
        m_pageHeaderCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.PageHeader"));
        m_pageHeaderCheck.addActionListener(modifiedSetter);
        m_pageFooterCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.PageFooter"));
        m_pageFooterCheck.addActionListener(modifiedSetter);
        m_groupHeaderCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.GroupHeader"));
        m_groupHeaderCheck.addActionListener(modifiedSetter);
        m_groupFooterCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.GroupFooter"));
        m_groupFooterCheck.addActionListener(modifiedSetter);
        m_detailSectionCheck = new ThreeStateCheckBox(
            Config.GetResourceString("SectionVisibility.DetailSection"));
        m_detailSectionCheck.addActionListener(modifiedSetter);

        // All seven start in StateThree, the same starting state the section format pane uses for
        // its boxes.
        m_reportHeaderCheck.setState(ThreeStateCheckBox.StateThree);
        m_reportFooterCheck.setState(ThreeStateCheckBox.StateThree);
        m_pageHeaderCheck.setState(ThreeStateCheckBox.StateThree);
        m_pageFooterCheck.setState(ThreeStateCheckBox.StateThree);
        m_groupHeaderCheck.setState(ThreeStateCheckBox.StateThree);
        m_groupFooterCheck.setState(ThreeStateCheckBox.StateThree);
        m_detailSectionCheck.setState(ThreeStateCheckBox.StateThree);

        // The boxes are added in a different order from their creation: report header, page
        // header, group header, detail, then the footers in reverse order, so each footer sits
        // opposite its header around the detail section.
        JPanelEx container = new JPanelEx(5);
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        m_reportHeaderCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_reportHeaderCheck);
        m_pageHeaderCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_pageHeaderCheck);
        m_groupHeaderCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_groupHeaderCheck);
        m_detailSectionCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_detailSectionCheck);
        m_groupFooterCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_groupFooterCheck);
        m_pageFooterCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_pageFooterCheck);
        m_reportFooterCheck.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_reportFooterCheck);

        // The list fills the CENTER of a BorderLayout, so it takes all of the pane's space.
        setLayout(new BorderLayout());
        add(container, BorderLayout.CENTER);

        m_modifiedStateTracker.setSettingUp(false);
    }

    /**
     * Returns the box's raw int state; the six getters below do the same for their own boxes.
     */
    public int getReportHeaderVisible()
    {
        return m_reportHeaderCheck.getState();
    }

    public int getReportFooterVisible()
    {
        return m_reportFooterCheck.getState();
    }

    public int getPageHeaderVisible()
    {
        return m_pageHeaderCheck.getState();
    }

    public int getPageFooterVisible()
    {
        return m_pageFooterCheck.getState();
    }

    public int getGroupHeaderVisible()
    {
        return m_groupHeaderCheck.getState();
    }

    public int getGroupFooterVisible()
    {
        return m_groupFooterCheck.getState();
    }

    public int getDetailSectionVisible()
    {
        return m_detailSectionCheck.getState();
    }

    /**
     * Always accepts whatever actual is, and leaves the modified flag as it is.
     */
    public boolean verify(boolean actual)
    {
        return true;
    }

    /**
     * Each field is assigned once in the constructor and never replaced.
     */
    protected ThreeStateCheckBox m_reportHeaderCheck;
    protected ThreeStateCheckBox m_reportFooterCheck;
    protected ThreeStateCheckBox m_pageHeaderCheck;
    protected ThreeStateCheckBox m_pageFooterCheck;
    protected ThreeStateCheckBox m_groupHeaderCheck;
    protected ThreeStateCheckBox m_groupFooterCheck;
    protected ThreeStateCheckBox m_detailSectionCheck;
}
