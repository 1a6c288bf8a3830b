/*
 * Builds a pane for an optional numeric format: a "define numeric format" check box controls a
 * bordered panel with decimal places, negative-number style, currency symbol type and a lead-zero
 * option. Toggling the check box marks the pane modified and recursively enables or disables every
 * control in that panel. The panel starts disabled, because the box starts unchecked and the
 * constructor ends by applying its state. Getters read the selections back, and getNDecimalPlaces
 * derives a count from the chosen sample string. verify always accepts and, when actual is true,
 * clears the modified flag.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportObjectNumericEditPane extends DialogPaneComponent
{
    public ReportObjectNumericEditPane()
    {
        m_modifiedStateTracker.setSettingUp(true);

        ActionListener modifiedSetter = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setModified(true);
            }
        };

        m_defineNumericCheckBox = new JCheckBox(
            Config.GetResourceString("ROFormatEdit.DefineNumericFormat"));
        // This box gets its own listener instead of modifiedSetter because it must also run the
        // enable pass over the format panel.
        m_defineNumericCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setModified(true);
                updateForNumericCheckBox();
            }
        });

        m_decimalModel = CreateDecimalListModel();
        JComboBox decimalComboBox = new JComboBox(m_decimalModel);
        decimalComboBox.addActionListener(modifiedSetter);

        m_negativeModel = CreateNegativeListModel();
        JComboBox negativeComboBox = new JComboBox(m_negativeModel);
        negativeComboBox.addActionListener(modifiedSetter);

        m_currencySymbolModel = CreateCurrencySymbolListModel();
        JComboBox currencySymbolComboBox = new JComboBox(m_currencySymbolModel);
        currencySymbolComboBox.addActionListener(modifiedSetter);

        m_useLeadZeroCheckBox = new JCheckBox(
            Config.GetResourceString("ROFormatEdit.UseLeadZero"));
        m_useLeadZeroCheckBox.addActionListener(modifiedSetter);

        m_numericFormatPane = new JPanelEx(5);
        m_numericFormatPane.setBorder(new EtchedBorder());
        // A row count of -1 with one column makes GridLayout derive the number of rows from the
        // number of children, so the four entries stack vertically.
        m_numericFormatPane.setLayout(new GridLayout(-1, 1));
        m_numericFormatPane.add(new LabeledComponent(
            Config.GetResourceString("ROFormatEdit.DecimalType"),
            decimalComboBox));
        m_numericFormatPane.add(new LabeledComponent(
            Config.GetResourceString("ROFormatEdit.NegativeType"),
            negativeComboBox));
        m_numericFormatPane.add(new LabeledComponent(
            Config.GetResourceString("ROFormatEdit.CurrencySymbolType"),
            currencySymbolComboBox));
        m_numericFormatPane.add(m_useLeadZeroCheckBox);

        setLayout(new BorderLayout());
        add(new LabeledComponent(m_defineNumericCheckBox, m_numericFormatPane,
            BorderLayout.NORTH, 5), BorderLayout.NORTH);
        JPanelEx container = new JPanelEx(m_numericFormatPane, true, 5);
        add(container, BorderLayout.CENTER);

        m_modifiedStateTracker.setSettingUp(false);

        // Runs the enable pass once, after setting-up mode ends, so the format panel matches the
        // check box's initial unchecked state and starts disabled.
        updateForNumericCheckBox();
    }

    public void setInitialized()
    {
        setModified(false);
    }

    public boolean isDefining()
    {
        return m_defineNumericCheckBox.isSelected();
    }

    /**
     * Counts the digits after the decimal point in the selected sample. "1.000" has '.' at index 1
     * and length 5, giving 5 - 1 - 1 = 3; "1" has no point and gives 0. With the built-in list the
     * result ranges from 0 to 10.
     */
    public int getNDecimalPlaces()
    {
        String s = (String)m_decimalModel.getSelectedItem();
        int i = s.indexOf('.');
        if(i == -1)
        {
            return 0;
        }
        return s.length() - i - 1;
    }

    public Object getNegativeType()
    {
        return m_negativeModel.getSelectedItem();
    }

    public boolean getUseLeadZero()
    {
        return m_useLeadZeroCheckBox.isSelected();
    }

    public Object getCurrencySymbolType()
    {
        return m_currencySymbolModel.getSelectedItem();
    }

    /**
     * Always accepts. With actual true it also resets the modified flag; with false it only checks
     * and leaves the flag as it is.
     */
    public boolean verify(boolean actual)
    {
        if(actual)
        {
            setModified(false);
        }
        return true;
    }

    /**
     * Sets the container's own enabled state, then walks its children depth first. Every Swing
     * component is a Container, so it takes the recursive branch and its children change too;
     * plain AWT leaf components are set directly. The final repaint refreshes the enabled or
     * disabled look.
     */
    protected static void SetEnabled(Container container, boolean state)
    {
        container.setEnabled(state);

        int nComponents = container.getComponentCount();
        for(int i = 0; i < nComponents; i++)
        {
            Component component = container.getComponent(i);
            if(component instanceof Container)
            {
                SetEnabled((Container)component, state);
            }
            else
            {
                component.setEnabled(state);
            }
        }
        container.repaint();
    }

    protected void updateForNumericCheckBox()
    {
        SetEnabled(m_numericFormatPane, m_defineNumericCheckBox.isSelected());
    }

    /**
     * The entries are sample numbers rather than counts; getNDecimalPlaces turns the selected one
     * back into a count. "1" starts selected, meaning zero decimal places.
     */
    public static ComboBoxModel CreateDecimalListModel()
    {
        DefaultComboBoxModel retVal = new DefaultComboBoxModel();

        retVal.addElement("1");
        retVal.addElement("1.0");
        retVal.addElement("1.00");
        retVal.addElement("1.000");
        retVal.addElement("1.0000");
        retVal.addElement("1.00000");
        retVal.addElement("1.000000");
        retVal.addElement("1.0000000");
        retVal.addElement("1.00000000");
        retVal.addElement("1.000000000");
        retVal.addElement("1.0000000000");

        retVal.setSelectedItem("1");
        return retVal;
    }

    /**
     * The negative-style samples are shown exactly as written, with no localization, and
     * NTBracketed starts selected.
     */
    public static ComboBoxModel CreateNegativeListModel()
    {
        DefaultComboBoxModel retVal = new DefaultComboBoxModel();

        retVal.addElement(NTNotNegative);
        retVal.addElement(NTLeadingMinus);
        retVal.addElement(NTTrailingMinus);
        retVal.addElement(NTBracketed);

        retVal.setSelectedItem(NTBracketed);
        return retVal;
    }

    /**
     * The three entries are the localized texts set by the static block below, and CSTNo starts
     * selected.
     */
    public static ComboBoxModel CreateCurrencySymbolListModel()
    {
        DefaultComboBoxModel retVal = new DefaultComboBoxModel();

        retVal.addElement(CSTNo);
        retVal.addElement(CSTFixed);
        retVal.addElement(CSTFloating);

        retVal.setSelectedItem(CSTNo);
        return retVal;
    }

    protected JCheckBox m_defineNumericCheckBox;
    protected JComponent m_numericFormatPane;
    protected ComboBoxModel m_decimalModel;
    protected ComboBoxModel m_negativeModel;
    protected JCheckBox m_useLeadZeroCheckBox;
    protected ComboBoxModel m_currencySymbolModel;

    /**
     * These sample strings double as the visible items, so with the built-in list getNegativeType
     * returns one of these objects.
     */
    public static Object NTNotNegative = "123";
    public static Object NTLeadingMinus = "-123";
    public static Object NTTrailingMinus = "123-";
    public static Object NTBracketed = "(123)";

    /**
     * These are held as Object so the static block can replace each resource key with its
     * localized string before any model is built from them.
     */
    public static Object CSTNo = "ROCurrencySymbolType.No";
    public static Object CSTFixed = "ROCurrencySymbolType.Fixed";
    public static Object CSTFloating = "ROCurrencySymbolType.Floating";

    static
    {
        // Replace the resource keys with their localized text.
        CSTNo = Config.GetResourceString((String)CSTNo);
        CSTFixed = Config.GetResourceString((String)CSTFixed);
        CSTFloating = Config.GetResourceString((String)CSTFloating);
    }
}
