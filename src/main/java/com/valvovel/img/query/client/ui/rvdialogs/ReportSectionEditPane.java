/*
 * Builds a pane for section formatting: a background color chooser at the top and six three-state
 * check boxes in a bordered vertical list. Every box starts in StateThree and shares a listener
 * that marks the pane modified. Callers read each box as an int state and can disable single
 * boxes. The pane's own getBackground and setBackground are routed to the chooser once it exists,
 * and to the inherited behaviour before that. As in the other panes, construction runs between
 * setSettingUp(true) and setSettingUp(false).
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import com.valvovel.img.query.client.ui.helpers.ThreeStateCheckBox;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportSectionEditPane extends DialogPaneComponentWrapper
{
    public ReportSectionEditPane()
    {
        super(false);

        m_modifiedStateTracker.setSettingUp(true);

        ActionListener modifiedSetter = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setModified(true);
            }
        };

        // The chooser is assigned before any other control is built, because getBackground and
        // setBackground switch from the inherited behaviour to this chooser as soon as the field
        // is non-null.
        m_background = new ChooseColorComponent(true);
        addDialogComponent(m_background);

        m_newPageBefore = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.NewPageBefore"));
        // Each box starts in StateThree and gets the shared listener; the same three steps repeat
        // for the five boxes below.
        m_newPageBefore.setState(ThreeStateCheckBox.StateThree);
        m_newPageBefore.addActionListener(modifiedSetter);

        m_newPageAfter = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.NewPageAfter"));
        m_newPageAfter.setState(ThreeStateCheckBox.StateThree);
        m_newPageAfter.addActionListener(modifiedSetter);

        m_keepTogether = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.KeepTogether"));
        m_keepTogether.setState(ThreeStateCheckBox.StateThree);
        m_keepTogether.addActionListener(modifiedSetter);

        m_suppressBlankSection = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.SuppressBlankSection"));
        m_suppressBlankSection.setState(ThreeStateCheckBox.StateThree);
        m_suppressBlankSection.addActionListener(modifiedSetter);

        m_resetPageNAfter = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.ResetPageNAfter"));
        m_resetPageNAfter.setState(ThreeStateCheckBox.StateThree);
        m_resetPageNAfter.addActionListener(modifiedSetter);

        m_printAtBottomOfPage = new ThreeStateCheckBox(
            Config.GetResourceString("RSFormatEdit.PrintAtBottomOfPage"));
        m_printAtBottomOfPage.setState(ThreeStateCheckBox.StateThree);
        m_printAtBottomOfPage.addActionListener(modifiedSetter);

        // The boxes are added top to bottom in this order. LEFT_ALIGNMENT on each keeps them flush
        // left, because a Y-axis BoxLayout aligns its children by their alignmentX.
        JPanelEx container = new JPanelEx(5);
        container.setBorder(new EtchedBorder());
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        m_newPageBefore.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_newPageBefore);
        m_newPageAfter.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_newPageAfter);
        m_keepTogether.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_keepTogether);
        m_suppressBlankSection.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_suppressBlankSection);
        m_resetPageNAfter.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_resetPageNAfter);
        m_printAtBottomOfPage.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        container.add(m_printAtBottomOfPage);

        // The labelled chooser takes NORTH and the box list takes CENTER, so any extra height goes
        // to the list.
        setLayout(new BorderLayout());
        add(new LabeledComponent(
            Config.GetResourceString("RSFormatEdit.Background"), m_background,
            BorderLayout.NORTH, 5), BorderLayout.NORTH);
        add(new JPanelEx(container, false, 5), BorderLayout.CENTER);

        m_modifiedStateTracker.setSettingUp(false);
    }

    /**
     * Clears the modified flag, so a state raised while the caller loaded the section's values
     * does not remain.
     */
    public void setInitialized()
    {
        setModified(false);
    }

    /**
     * Until the constructor assigns m_background, for example during superclass construction, the
     * inherited background is returned. After that the chooser's color is reported instead.
     */
    public Color getBackground()
    {
        if (m_background == null)
        {
            return super.getBackground();
        }
        return m_background.getColor();
    }

    /**
     * The same split applies here: before the chooser exists the color goes to the component
     * itself. Afterwards only the chooser is set, and the component's own background is left
     * unchanged.
     */
    public void setBackground(Color c)
    {
        if (m_background == null)
        {
            super.setBackground(c);
            return;
        }
        m_background.setColor(c);
    }

    /**
     * Returns the raw int state from ThreeStateCheckBox; the other get methods below do the same
     * for their own boxes.
     */
    public int getNewPageBefore()
    {
        return m_newPageBefore.getState();
    }

    /**
     * Disabling only stops user input on this box; getNewPageBefore still returns its state. Each
     * disable method below works the same way, and none of the shown methods re-enables a box.
     */
    public void disableNewPageBefore()
    {
        m_newPageBefore.setEnabled(false);
    }

    public int getNewPageAfter()
    {
        return m_newPageAfter.getState();
    }

    public void disableNewPageAfter()
    {
        m_newPageAfter.setEnabled(false);
    }

    public int getKeepTogether()
    {
        return m_keepTogether.getState();
    }

    public void disableKeepTogether()
    {
        m_keepTogether.setEnabled(false);
    }

    public int getSuppressBlankSection()
    {
        return m_suppressBlankSection.getState();
    }

    public void disableSuppressBlankSection()
    {
        m_suppressBlankSection.setEnabled(false);
    }

    public int getResetPageNAfter()
    {
        return m_resetPageNAfter.getState();
    }

    public void disableResetPageNAfter()
    {
        m_resetPageNAfter.setEnabled(false);
    }

    public int getPrintAtBottomOfPage()
    {
        return m_printAtBottomOfPage.getState();
    }

    public void disablePrintAtBottomOfPage()
    {
        m_printAtBottomOfPage.setEnabled(false);
    }

    /**
     * The chooser is null only until the constructor assigns it, and the background overrides
     * check for that.
     */
    protected ChooseColorComponent m_background;
    protected ThreeStateCheckBox m_newPageBefore;
    protected ThreeStateCheckBox m_newPageAfter;
    protected ThreeStateCheckBox m_keepTogether;
    protected ThreeStateCheckBox m_suppressBlankSection;
    protected ThreeStateCheckBox m_resetPageNAfter;
    protected ThreeStateCheckBox m_printAtBottomOfPage;
}
