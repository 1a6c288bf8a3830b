/*
 * Resolves the chart-text page's label keys into display strings from the resource bundle, and
 * keeps one static table of default text formats that all instances share. The static initializer
 * fills that table once. GetDefaultFormat finds an entry by subtracting
 * ChartOptionModel.TEXTFORMAT_FIRST from a format option id, so array position and option id stay
 * matched.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import java.awt.Color;
import java.util.ResourceBundle;

public class DefaultChartTextModel extends AbstractWizPageModel
    implements ChartTextModel
{
    /**
     * Eight keys. The constructor resolves position i into editableLabel[i], so the order here is
     * the order of the editable texts.
     */
    protected static final String[] editableId = {
        "LABEL.PAGE3.Title",
        "LABEL.PAGE3.Subtitle",
        "LABEL.PAGE3.Footnote",
        "LABEL.PAGE3.SeriesTitle",
        "LABEL.PAGE3.GroupTitle",
        "LABEL.PAGE3.DataXTitle",
        "LABEL.PAGE3.DataYTitle",
        "LABEL.PAGE3.DataZTitle"
    };
    protected String[] editableLabel;

    /**
     * Ten keys. This length sets the size of defaultFormats, so the valid format ids run from
     * TEXTFORMAT_FIRST to TEXTFORMAT_FIRST + 9.
     */
    protected static final String[] formatableId = {
        "LABEL.PAGE3.Title",
        "LABEL.PAGE3.Subtitle",
        "LABEL.PAGE3.Footnote",
        "LABEL.PAGE3.GroupTitle",
        "LABEL.PAGE3.DataXTitle",
        "LABEL.PAGE3.DataYTitle",
        "LABEL.PAGE3.Legend",
        "LABEL.PAGE3.GroupLabels",
        "LABEL.PAGE3.DataLabels",
        "LABEL.PAGE3.Data2Labels",
    };
    protected String[] formatableLabel;

    static
    { initDefaultFormats(); }

    public DefaultChartTextModel(ResourceBundle rsrc, ChartWizardModel cwm)
    {
        super(rsrc, "LABEL.PAGE.ChartText", cwm);
        // After the static initializer has run, this call returns at once because of the null
        // guard.
        initDefaultFormats();

        editableLabel = new String[editableId.length];
        for (int i = editableId.length-1;i >= 0; --i) {
            // ResourceBundle.getString throws MissingResourceException when a key is missing, so
            // the bundle must hold every key.
            editableLabel[i] = rsrc.getString(editableId[i]);
        }

        formatableLabel = new String[formatableId.length];
        for (int i = formatableId.length-1;i >= 0; --i) {
            formatableLabel[i] = rsrc.getString(formatableId[i]);
        }
    }

    public int getEditableTextCount()
    { return editableLabel.length; }

    public String[] getEditableText()
    { return editableLabel; }
    /**
     * Stores the array as given, so getEditableTextCount then follows its length.
     */
    public void setEditableText(String[] ss)
    { this.editableLabel = ss; }

    public int getFormatableTextCount()
    { return formatableLabel.length; }

    public String[] getFormatableText()
    { return formatableLabel; }

    public void setFormatableText(String[] ss)
    { this.formatableLabel = ss; }

    /**
     * The id must lie within the ten format ids. For example, TEXTFORMAT_FIRST + 3 gives index 3,
     * the 14-point italic TimesRoman set. Any other id throws ArrayIndexOutOfBoundsException. The
     * shared instance is returned, so changing it changes it for every caller.
     */
    public AttributeSet getDefaultFormat(int oid)
    { return GetDefaultFormat(oid); }

    // font option ids start at 225
    public static AttributeSet GetDefaultFormat(int oid)
    { return defaultFormats[oid - ChartOptionModel.TEXTFORMAT_FIRST]; }

    /**
     * Throws ClassCastException unless the set is a SimpleAttributeSet, and replaces the default
     * for every instance.
     */
    public void setDefaultFormat(int oid, MutableAttributeSet as)
    { defaultFormats[oid - ChartOptionModel.TEXTFORMAT_FIRST] = (SimpleAttributeSet) as; }

    static void initDefaultFormats()
    {
        // Builds the table only while it is still null, so later calls keep any formats set
        // through setDefaultFormat.
        if (defaultFormats != null) return;

        defaultFormats = new SimpleAttributeSet[formatableId.length];
        for (int i = formatableId.length-1; i >= 0; --i)
        { defaultFormats[i] = new SimpleAttributeSet(); }

        // Entry i holds the format for formatableId[i]: the title at 36-point bold italic
        // underlined, the subtitle at 24-point bold, and so on.
        setAttributes(defaultFormats[0], "TimesRoman", 36, Color.black, StyleConstants.ALIGN_CENTER, true, true, true);
        setAttributes(defaultFormats[1], "Helvetica", 24, Color.black, StyleConstants.ALIGN_CENTER, true, false, false);
        setAttributes(defaultFormats[2], "Courier",   12, Color.black, StyleConstants.ALIGN_JUSTIFIED, false, false, false);
        setAttributes(defaultFormats[3], "TimesRoman",14, Color.black, StyleConstants.ALIGN_CENTER, false, true, false);
        setAttributes(defaultFormats[4], "TimesRoman",14, Color.black, StyleConstants.ALIGN_CENTER, false, true, false);
        setAttributes(defaultFormats[5], "TimesRoman",14, Color.black, StyleConstants.ALIGN_CENTER, false, true, false);
        setAttributes(defaultFormats[6], "Helvetica", 10, Color.yellow, StyleConstants.ALIGN_LEFT, false, false, false);
        setAttributes(defaultFormats[7], "Helvetica", 10, Color.blue, StyleConstants.ALIGN_LEFT, false, false, false);
        setAttributes(defaultFormats[8], "Helvetica", 10, Color.magenta, StyleConstants.ALIGN_LEFT, false, false, false);
        setAttributes(defaultFormats[9], "Helvetica", 10, Color.cyan, StyleConstants.ALIGN_LEFT, false, false, false);
    }

    static protected void setAttributes(MutableAttributeSet as,
        String family, int size, Color color, int alignment,
        boolean bold, boolean italic, boolean underline)
    {
        StyleConstants.setFontFamily(as, family);
        StyleConstants.setFontSize(as, size);
        StyleConstants.setForeground(as, color);
        StyleConstants.setAlignment(as, alignment);
        StyleConstants.setBold(as, bold);
        StyleConstants.setItalic(as, italic);
        StyleConstants.setUnderline(as, underline);
    }

    /**
     * Null until initDefaultFormats runs.
     */
    static protected SimpleAttributeSet[] defaultFormats;
}
