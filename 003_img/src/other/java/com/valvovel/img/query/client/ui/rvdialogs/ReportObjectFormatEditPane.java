/*
 * Builds a Swing pane for editing a report object's format: a horizontal alignment combo box and
 * two check boxes, "tight horizontal" and "drop shadow", stacked in one vertical column. Callers
 * load values through the setters, call setInitialized to clear the modified flag, and read the
 * choices back through the getters. The combo box and both check boxes share one listener that
 * calls setModified(true). The whole build runs between setSettingUp(true) and setSettingUp(false)
 * on the inherited tracker. The alignment choices are static objects that hold localized text, so
 * callers compare getHAlignment's result against those fields.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportObjectFormatEditPane extends DialogPaneComponentWrapper
{
    public ReportObjectFormatEditPane()
    {
        super(false);

        // Setting-up mode is switched on before any control exists and off only as the
        // constructor's last step, so every listener and layout step below runs while it is on.
        m_modifiedStateTracker.setSettingUp(true);

        m_hAlignmentModel = CreateHAlignmentListModel();

        // One listener is shared by the combo box and both check boxes, so an action on any of
        // them marks the pane modified.
        ActionListener modifiedSetter = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setModified(true);
            }
        };

        JComboBox hAlignmentComboBox = new JComboBox(m_hAlignmentModel);
        hAlignmentComboBox.addActionListener(modifiedSetter);

        JPanelEx query = new JPanelEx(5, 5);
        query.setLayout(new BoxLayout(query, BoxLayout.Y_AXIS));

        // The check boxes already exist here because instance field initializers run after
        // super(false) returns and before the rest of this body.
        m_tightCheckBox.setText(
            Config.GetResourceString("ROFormatEdit.TightHorizontal"));
        m_dropCheckBox.setText(
            Config.GetResourceString("ROFormatEdit.DropShadow"));

        JLabel l = new JLabel(
            Config.GetResourceString("ROFormatEdit.HAlignment"));
        query.add(l);
        hAlignmentComboBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        query.add(hAlignmentComboBox);
        m_tightCheckBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        query.add(m_tightCheckBox);
        m_dropCheckBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        query.add(m_dropCheckBox);

        m_tightCheckBox.addActionListener(modifiedSetter);
        m_dropCheckBox.addActionListener(modifiedSetter);

        setLayout(new BorderLayout());
        add(query, BorderLayout.CENTER);

        m_modifiedStateTracker.setSettingUp(false);
    }

    /**
     * Clears the modified flag, so a modified state raised while values were loaded through the
     * setters does not remain; later user actions set it again through modifiedSetter.
     */
    public void setInitialized()
    {
        setModified(false);
    }

    public boolean getTightHorizontal()
    {
        return m_tightCheckBox.isSelected();
    }

    public void setTightHorizontal(boolean b)
    {
        m_tightCheckBox.setSelected(b);
    }

    public boolean getDropShadow()
    {
        return m_dropCheckBox.isSelected();
    }

    public void setDropShadow(boolean b)
    {
        m_dropCheckBox.setSelected(b);
    }

    /**
     * Returns whatever the model holds as selected; with the built-in list that is one of the
     * localized Align strings, not a resource key.
     */
    public Object getHAlignment()
    {
        return m_hAlignmentModel.getSelectedItem();
    }

    public void setHAlignment(Object s)
    {
        m_hAlignmentModel.setSelectedItem(s);
    }

    /**
     * Each call makes a fresh model, so two panes never share a selection; items appear in the
     * order added, and AlignDefault starts selected.
     */
    public static ComboBoxModel CreateHAlignmentListModel()
    {
        DefaultComboBoxModel retVal = new DefaultComboBoxModel();
        retVal.addElement(AlignDefault);
        retVal.addElement(AlignLeft);
        retVal.addElement(AlignCenter);
        retVal.addElement(AlignRight);
        retVal.addElement(AlignJustify);

        retVal.setSelectedItem(AlignDefault);
        return retVal;
    }

    protected JCheckBox m_tightCheckBox = new JCheckBox();
    protected JCheckBox m_dropCheckBox = new JCheckBox();
    protected ComboBoxModel m_hAlignmentModel;

    /**
     * These are declared as Object so that the static block below can swap each key for its
     * localized text; the field initializers run before that block because they come first in the
     * source.
     */
    public static Object AlignDefault = "ROAlign.Default";
    public static Object AlignLeft = "ROAlign.Left";
    public static Object AlignCenter = "ROAlign.Center";
    public static Object AlignRight = "ROAlign.Right";
    public static Object AlignJustify = "ROAlign.Justify";

    static
    {
        // Replace the resource keys with their localized text.
        AlignDefault = Config.GetResourceString((String)AlignDefault);
        AlignLeft = Config.GetResourceString((String)AlignLeft);
        AlignCenter = Config.GetResourceString((String)AlignCenter);
        AlignRight = Config.GetResourceString((String)AlignRight);
        AlignJustify = Config.GetResourceString((String)AlignJustify);
    }
}
