/*
 * Holds the labels and default text formats for the chart text page of the wizard. The constructor
 * looks up each key of editableId and formatableId in the resource bundle, filling two label
 * arrays that the getters hand out directly. The formats live in one static array built once at
 * class load and indexed by appearance id minus 225. A format replaced through setDefaultFormat is
 * therefore seen by every instance and by the static GetDefaultFormat.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import java.awt.Color;
import java.util.ResourceBundle;

public class DefaultChartTextModel extends AbstractWizPageModel implements ChartTextModel {

    /**
     * Resource keys for the texts a user can type. A key's position here does not match its
     * position in formatableId: GroupTitle is index 4 here and index 3 there.
     */
    protected final static String[] editableId =
    {
        "LABEL.PAGE3.Title",
        "LABEL.PAGE3.Subtitle",
        "LABEL.PAGE3.Footnote",
        "LABEL.PAGE3.SeriesTitle",
        "LABEL.PAGE3.GroupTitle",
        "LABEL.PAGE3.DataXTitle",
        "LABEL.PAGE3.DataYTitle",
        "LABEL.PAGE3.DataZTitle"
    };

    protected String[] editableLabel = new String[editableId.length];

    /**
     * Resource keys for the texts that carry a format. Position i here lines up with
     * defaultFormats[i], so this order and the static block below must change together.
     */
    protected final static String[] formatableId =
    {
        "LABEL.PAGE3.Title",
        "LABEL.PAGE3.Subtitle",
        "LABEL.PAGE3.Footnote",
        "LABEL.PAGE3.GroupTitle",
        "LABEL.PAGE3.DataXTitle",
        "LABEL.PAGE3.DataYTitle",
        "LABEL.PAGE3.Legend",
        "LABEL.PAGE3.GroupLabels",
        "LABEL.PAGE3.DataLabels",
        "LABEL.PAGE3.Data2Labels"
    };

    protected String[] formatableLabel;

    protected static void setAttributes(MutableAttributeSet a, String name, int size, Color fg,
        int align, boolean bold, boolean italic, boolean underline) {

        StyleConstants.setFontFamily(a, name);
        StyleConstants.setFontSize(a, size);
        StyleConstants.setForeground(a, fg);
        StyleConstants.setAlignment(a, align);

        StyleConstants.setBold(a, bold);
        StyleConstants.setItalic(a, italic);
        StyleConstants.setUnderline(a, underline);
    }

    protected final static SimpleAttributeSet[] defaultFormats =
        new SimpleAttributeSet[formatableId.length];

    static {
        // Each slot needs an empty set before setAttributes writes into it, otherwise the calls
        // below would receive null.
        for (int i = formatableId.length - 1; i >= 0; --i) {
            defaultFormats[i] = new SimpleAttributeSet();
        }

        // TitleFormat
        setAttributes(defaultFormats[0], "TimesRoman", 36, Color.black, 1, true, true, true);

        // SubtitleFormat
        setAttributes(defaultFormats[1], "Helvetica", 24, Color.black, 1, true, false, false);

        // FootnoteFormat
        setAttributes(defaultFormats[2], "Courier", 12, Color.black, 3, false, false, false);

        // GroupTitleFormat
        setAttributes(defaultFormats[3], "TimesRoman", 14, Color.black, 1, false, true, false);

        // DataXTitleFormat
        setAttributes(defaultFormats[4], "TimesRoman", 14, Color.black, 1, false, true, false);

        // DataYTitleFormat
        setAttributes(defaultFormats[5], "TimesRoman", 14, Color.black, 1, false, true, false);

        // LegendFormat
        setAttributes(defaultFormats[6], "Helvetica", 10, Color.yellow, 0, false, false, false);

        // GroupLabels
        setAttributes(defaultFormats[7], "Helvetica", 10, Color.blue, 0, false, false, false);

        // DataLabels
        setAttributes(defaultFormats[8], "Helvetica", 10, Color.magenta, 0, false, false, false);

        // Data2Labels
        setAttributes(defaultFormats[9], "Helvetica", 10, Color.cyan, 0, false, false, false);
    }


    public DefaultChartTextModel(ResourceBundle resource,
        ChartWizardModel parentModel)
    {
        super(resource, "LABEL.PAGE.ChartText", parentModel);
        int i;

        for (i = editableId.length - 1; i >= 0; --i) {
            // getString throws MissingResourceException when a key is absent from the bundle, so
            // one missing label stops construction.
            editableLabel[i] = resource.getString(editableId[i]);
        }

        formatableLabel = new String[formatableId.length];
        for (i = formatableId.length - 1; i >= 0; --i) {
            formatableLabel[i] = resource.getString(formatableId[i]);
        }
    }


    /**
     * Returns the number of editable texts.
     */
    public int getEditableTextCount() { return editableLabel.length; }

    /**
     * Returns the list of editable texts.
     */
   public String [] getEditableText() { return editableLabel; }

    /**
     * Replaces the array outright. getEditableTextCount then reports the new array's length, which
     * need not match editableId.
     */
    public void setEditableText(String[] label) { editableLabel = label; }


    /**
     * Returns the number of formatable texts.
     */
    public int getFormatableTextCount() { return formatableLabel.length; }

    /**
     * Returns the list of formatable texts.
     */
    public String [] getFormatableText() { return formatableLabel; }

    public void setFormatableText(String[] label) { formatableLabel = label; }

    /**
     * Returns the format for the specified text appearance on the chart.
     * Appearance ids start at 225.
     */
    public static AttributeSet GetDefaultFormat(int appeareanceId) {
        // Maps an id to a slot by subtracting 225: id 225 gives index 0, the title format, and id
        // 234 gives index 9, the last one. Ids outside 225 to 234 throw
        // ArrayIndexOutOfBoundsException.
        return defaultFormats[appeareanceId - 225];
    }

    public AttributeSet getDefaultFormat(int appeareanceId) {
        return GetDefaultFormat(appeareanceId);
    }

    /**
     * Set the format for a specified text appearance provided
     */
    public void setDefaultFormat(int appeareanceId, MutableAttributeSet attrib) {
        // The cast accepts only a SimpleAttributeSet; any other MutableAttributeSet raises
        // ClassCastException. The caller's own object is stored, so later changes to it show up in
        // the shared default.
        defaultFormats[appeareanceId - 225] =
            (SimpleAttributeSet) attrib;
    }
}
