/*
 * Builds the chart wizard's text page from two panes: one holds input fields for the editable text
 * entries, and the other picks a font format per text element and shows a styled sample of the
 * current choice. Both panes read and write the wizard's ChartSelectionModel through the owner's
 * selectionModel field, turning a row or list index into a ChartOptionModel id. When a selection
 * change reports a new major or minor chart type, the panel re-reads the type definitions from the
 * wizard's first step.
 */
package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.ui.rvdialogs.FontChooser;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class ChartTextPanel extends ChartWizPagePanel
                            implements SelectionChangeListener {
  /**
   * Set in the constructor before the panes are built, because both pane constructors and their
   * handlers read it through their owner reference.
   */
  protected ChartSelectionModel selectionModel;

  protected static final int HGAP = 10;
  protected static final int VGAP = 10;

//// CLASS ##############################################################################################

  static class ChartTextPane extends JPanel {
    /**
     * GridLayout with zero rows and one column stacks one row per editable text entry. Row i edits
     * option TEXT_FIRST + i, so the text model's array order decides which option each field
     * writes.
     */
    public ChartTextPane( ChartTextPanel owner) {
      super(new GridLayout(0, 1, HGAP, VGAP/2));

      this.owner = owner;

      ChartTextModel textModel = (ChartTextModel)owner.getPanelModel();
      String strTitle;

      strTitle = textModel.getResourceBundle().getString("LABEL.PAGE3.TitlesText");
      setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), strTitle));

      // One fixed size for every label keeps the input fields lined up in a column.
      Dimension dim = new Dimension( 100, 20);
      String[] editableText = textModel.getEditableText();

      for ( int i = 0; i < editableText.length; i++) {
        JLabel lblTitle = new JLabel(editableText[i]);
        lblTitle.setMaximumSize(dim);
        lblTitle.setPreferredSize(dim);
        lblTitle.setMinimumSize(dim);

        OptionInputField txtTitle = new OptionInputField(owner.selectionModel, ChartOptionModel.TEXT_FIRST + i, OptionInputField.INPUT_STRING);

        Box inputOptionBox = Box.createHorizontalBox();
        inputOptionBox.add(Box.createHorizontalStrut(HGAP));
        inputOptionBox.add(lblTitle);
        inputOptionBox.add(txtTitle);
        inputOptionBox.add(Box.createHorizontalStrut(HGAP));

        add(inputOptionBox);
      }
    }

     private ChartTextPanel owner;
  }


  /**
   * Lists the formattable text elements; the selected index i picks option TEXTFORMAT_FIRST + i
   * for the Font and Default buttons and for the sample.
   */
  static class ChartFormatPane extends JPanel implements ListSelectionListener, ActionListener {
    public ChartFormatPane( ChartTextPanel owner) {
      super();

      this.owner = owner;
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

      ChartTextModel textModel = (ChartTextModel)owner.getPanelModel();
      ResourceBundle resBundle = textModel.getResourceBundle();
      String strText, strTitle;

      strTitle = resBundle.getString("LABEL.PAGE3.TextFormat");
      setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), strTitle));

      String[] formatableText = textModel.getFormatableText();

      formatableChoices = new JList(formatableText);
      formatableChoices.addListSelectionListener(this);
      formatableChoices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      formatableChoices.setVisibleRowCount(5);

      Box boxButtons = Box.createHorizontalBox();

      JButton btnAttr = new JButton(resBundle.getString("LABEL.BUTTON.Font"));
      btnAttr.setActionCommand(BTNCMD_SET_STYLE);
      btnAttr.addActionListener(this);
      boxButtons.add(btnAttr);
      boxButtons.add(Box.createHorizontalStrut(10));

      JButton btnDefaultFormat = new JButton(resBundle.getString("LABEL.BUTTON.Default"));
      btnDefaultFormat.setActionCommand(BTNCMD_SET_DEFAULT);
      btnDefaultFormat.addActionListener(this);
      boxButtons.add(btnDefaultFormat);

      JPanel sampleBox = new JPanel(new BorderLayout());
      strText = resBundle.getString("LABEL.PAGE3.SampleFormat");
      setupFormatSample(strText);
      sampleBox.add(sampleFormat, BorderLayout.CENTER);

      JPanel ctrlBox = new JPanel(new BorderLayout(HGAP, VGAP));
      ctrlBox.add(boxButtons, BorderLayout.NORTH);
      ctrlBox.add(sampleBox, BorderLayout.CENTER);

      add(Box.createHorizontalStrut(HGAP));
      add(new WindowsScrollPane(formatableChoices));
      add(Box.createHorizontalStrut(HGAP));
      add(ctrlBox);
      add(Box.createHorizontalStrut(HGAP));

      // Selecting the first entry fires valueChanged, which needs sampleFormat, so this step must
      // stay after setupFormatSample; an empty list leaves the sample unstyled.
      if (formatableChoices.getModel().getSize() > 0)
        formatableChoices.setSelectedIndex(0);
    }

    /**
     * Uses the lead index and acts only once adjusting ends, so a drag across the list styles the
     * sample once.
     */
    public void valueChanged(ListSelectionEvent evt) {
      int focusIndex = formatableChoices.getLeadSelectionIndex();

      if (!evt.getValueIsAdjusting()) {
        AttributeSet textFormat = owner.selectionModel.getAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST + focusIndex);

        // An element with no stored format gets an empty SimpleAttributeSet in the model, which is
        // then read back so the sample shows what the model holds.
        if (textFormat == null) {
          textFormat = new SimpleAttributeSet();  
          owner.selectionModel.setAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST + focusIndex, textFormat);
          textFormat = owner.selectionModel.getAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST + focusIndex);
        }

        applySampleStyle(sampleFormat, textFormat);
      }
    }


    public void actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();

      // With no selection (a control click clears it) there is no text element to format.
      if (formatableChoices.getSelectedIndex() < 0)
        return;

      if ( command.equals(BTNCMD_SET_STYLE)) {
        int optionID = ChartOptionModel.TEXTFORMAT_FIRST + formatableChoices.getSelectedIndex();
        AttributeSet textFormat = owner.selectionModel.getAttributeOption(optionID);

        // A null from the chooser leaves both the model and the sample unchanged.
        if ((textFormat = FontChooser.ShowChooser(this, "", textFormat)) != null) {
          owner.selectionModel.setAttributeOption( optionID, textFormat);
          applySampleStyle(sampleFormat, textFormat);
        }
      }
      else
      if ( command.equals(BTNCMD_SET_DEFAULT)) {
        int optionID = ChartOptionModel.TEXTFORMAT_FIRST + formatableChoices.getSelectedIndex();
        ChartTextModel textModel = (ChartTextModel)owner.getPanelModel();
        // The default comes from the text model, keyed by the same option id, and replaces the
        // stored format outright.
        AttributeSet defaultFormat = textModel.getDefaultFormat(optionID);
        owner.selectionModel.setAttributeOption( optionID, defaultFormat);
        applySampleStyle(sampleFormat, defaultFormat);
      }
    }

    /**
     * Inserting at offset zero of a fresh empty document cannot go out of range, so the exception
     * is ignored. The pane is disabled and transparent so it serves as a preview only.
     */
    protected void setupFormatSample(String strText)
    {
      StyledDocument sampleDoc = new DefaultStyledDocument();
      sampleFormat = new JTextPane(sampleDoc);

      try {
        sampleDoc.insertString(0, strText, SimpleAttributeSet.EMPTY);
      }
      catch (BadLocationException ble) {}

      sampleFormat.setOpaque(false);
      sampleFormat.setEnabled(false);
      sampleFormat.setPreferredSize( new Dimension(250, 60));
    }

    /**
     * Passing true replaces all character attributes over the whole text instead of merging them,
     * so bold set for the title does not linger when a plain footnote format is shown.
     */
    protected void applySampleStyle(JTextPane sampleFormat, AttributeSet sampleAttr) {
      StyledDocument sampleDoc = sampleFormat.getStyledDocument();
      sampleDoc.setCharacterAttributes(0, sampleDoc.getLength(), sampleAttr, true);
      sampleFormat.repaint();
    }

    private ChartTextPanel owner;
    protected JTextPane sampleFormat;
    protected JList formatableChoices;

    /**
     * Action commands that route each of the two buttons to its branch in actionPerformed.
     */
    protected final String BTNCMD_SET_STYLE = "SetStyle";
    protected final String BTNCMD_SET_DEFAULT = "SetDefault";
  }

//// PUBLIC #############################################################################################

  public ChartTextPanel(ChartTextModel textModel)
  {
    super(textModel);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // Order matters: the selection model is fetched before the panes, which use it while being
    // built, and the enable state is refreshed last.
    selectionModel = getPanelModel().getSelectionModel();

    add(new ChartTextPane(this));
    add(new ChartFormatPane(this));

    refreshEnableState();
  }

//// PUBLIC #############################################################################################

  public void onSwitchPage(boolean wentNext) { }
  public void onCancel() { }
  public void onOk() { }


  /**
   * Only changes to the major or minor chart type trigger a refresh; other options are ignored.
   */
  public void onSelectionChanged(SelectionChangeEvent event) {
    int changedOption = event.getChangedOptionId();

    switch (changedOption) {
      case SelectionChangeEvent.ID_MAJOR_TYPE:
      case SelectionChangeEvent.ID_MINOR_TYPE: {
        refreshEnableState();
      }
      break;
    }
  }

//// PROTECTED ##########################################################################################

  protected void refreshEnableState() {
    // Step 0 of the parent model is taken as the chart-type page; when it is some other model, the
    // method does nothing. The definitions are looked up for the current major and minor type ids.
    ChartWizPageModel chartTypeModel = getPanelModel().getParentModel().getStepModel(0);

    if (chartTypeModel instanceof ChartTypeModel) {
      ChartTypeModel chartTypes_Model = (ChartTypeModel)chartTypeModel;
      int majorID = selectionModel.getChartMajorType();
      int minorID = selectionModel.getChartMinorType();

      ChartTypeDefinition majorType = chartTypes_Model.getMajorChartType(majorID);
      ChartTypeDefinition minorType = chartTypes_Model.getMinorChartType(majorID, minorID);


      if (majorType.isDualAxesChart() || (minorType.isDualAxesChart())) {

      }

      if (majorType.isTripleAxesChart() || (minorType.isTripleAxesChart())) {

      }
    }
  }
}
