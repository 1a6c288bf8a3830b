/*
 * Drives a list of report format styles for StyleChoicePanel. Each StyleChoice pairs a label, an
 * icon and the document's int style value. The constructor selects the choice matching the
 * document's current style, and accept() writes the selected value back to the document.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.PEAutoReportFormatStyle;
import javax.swing.Icon;

/**
 * Items chooser model for report format style(autoform)
 */
public class ReportStyleChoiceModel
    extends DefaultSelectableListModel
    implements StyleChoicePanel.ChoiceModel
{
    public ReportStyleChoiceModel(QueryResource res, QueryDocument qDoc)
    {
        // The choice table is static and built only once, so labels and icons come from the
        // QueryResource passed to the first instance; later instances reuse it and ignore their
        // own resource.
        if( m_choices == null )
        {
            m_choices = new StyleChoice[] { 
                new StyleChoice(res.getString("EditAutoReportFormat.NONE"),
                                res.getIcon("RptStyle_None"),
                                PEAutoReportFormatStyle.NONE),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_STANDARD1"),
                                res.getIcon("RptStyle_Standard1"),
                                PEAutoReportFormatStyle.PE_STYLE_STANDARD1),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_STANDARD2"),
                                res.getIcon("RptStyle_Standard2"),
                                PEAutoReportFormatStyle.PE_STYLE_STANDARD2),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_STANDARD3"),
                                res.getIcon("RptStyle_Standard3"),
                                PEAutoReportFormatStyle.PE_STYLE_STANDARD3),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_TABLE1"),
                                res.getIcon("RptStyle_Table1"),
                                PEAutoReportFormatStyle.PE_STYLE_TABLE1),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_TABLE2"),
                                res.getIcon("RptStyle_Table2"),
                                PEAutoReportFormatStyle.PE_STYLE_TABLE2),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_EXECUTIVE"),
                                res.getIcon("RptStyle_Executive"),
                                PEAutoReportFormatStyle.PE_STYLE_EXECUTIVE),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_SHADOWED"),
                                res.getIcon("RptStyle_Shadowed"),
                                PEAutoReportFormatStyle.PE_STYLE_SHADOWED),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_GRAY"),
                                res.getIcon("RptStyle_Gray"),
                                PEAutoReportFormatStyle.PE_STYLE_GRAY),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_COLOR1"),
                                res.getIcon("RptStyle_Color1"),
                                PEAutoReportFormatStyle.PE_STYLE_COLOR1),
                new StyleChoice(res.getString("EditAutoReportFormat.PE_STYLE_COLOR2"),
                                res.getIcon("RptStyle_Color2"),
                                PEAutoReportFormatStyle.PE_STYLE_COLOR2),
            };
        }
        m_queryDoc = qDoc;
        setElements(m_choices);
        // When the document's style matches no choice, PEStyleToChoice returns null and nothing is
        // selected; getSelectedIcon then returns null and accept leaves the document unchanged.
        int formatStyle = m_queryDoc.getAutoReportFormatStyle();
        setSelectedItem(PEStyleToChoice(formatStyle));
    }

    // implementation of ChoiceModel:
    public Icon getSelectedIcon()
    {
        Icon icon = null;
        Object selObj = getSelectedItem();
        if( selObj instanceof StyleChoice )
        {
            icon = ((StyleChoice)selObj).m_icon;
        }
        return icon;
    }

    /**
     * Always reports success. The document is changed only when a StyleChoice is selected.
     */
    public boolean accept()
    {
        Object selObj = getSelectedItem();
        if( selObj instanceof StyleChoice )
        {
            int value = ((StyleChoice)selObj).m_value;
            m_queryDoc.setAutoReportFormatStyle(value);
        }
        return true;
    }

    /**
     * toString returns the label, so list renderers show the localized name rather than the
     * object.
     */
    public static class StyleChoice
    {
        public String m_name;
        public Icon m_icon;
        public int m_value;

        public StyleChoice(String name, Icon icon, int value)
        {
            m_name = name;
            m_icon = icon;
            m_value = value;
        }

        public String toString()
        {
            return m_name;
        }
    }

    /**
     * Searches from the last entry back to the first, so if two entries shared a value the later
     * one would win; returns null when none matches.
     */
    protected StyleChoice PEStyleToChoice(int style)
    {
        for(int i=m_choices.length-1; i>=0;i--)
        {
            if( m_choices[i].m_value == style ) return m_choices[i];
        }
        return null;
    }

    protected static StyleChoice[] m_choices;
    protected QueryDocument m_queryDoc;
}
