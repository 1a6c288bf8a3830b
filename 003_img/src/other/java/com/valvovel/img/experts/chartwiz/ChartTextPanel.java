/*
 * Builds the titles page of the chart wizard as two stacked panes sharing the wizard's
 * ChartSelectionModel. The upper pane shows one label and input field per editable text item, each
 * bound to option TEXT_FIRST + i. The lower pane lists the formatable text items and shows the
 * selected item's AttributeSet, stored under TEXTFORMAT_FIRST + index, in a sample. Its Font
 * button edits that attribute set, and its Default button resets it from ChartTextModel. The
 * constructor must set selectionModel before creating either pane, because both panes read it from
 * their parent.
 */
package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.query.client.ui.rvdialogs.FontChooser;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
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

public class ChartTextPanel 
  extends ChartWizPagePanel 
  implements SelectionChangeListener
{
  /**
   * Stacks one row per editable text entry; each row holds a fixed-width label and an input field.
   */
  static class ChartTextPane
    extends JPanel
  {
    private ChartTextPanel outer;

    public ChartTextPane(ChartTextPanel parent)
    {
      // A row count of 0 lets the grid grow by one row for each box added; the vertical gap is
      // VGAP/2, which is 5 pixels.
      super(new GridLayout(0,1,HGAP,VGAP/2));
      outer = parent;

      ChartTextModel rmodel = (ChartTextModel)parent.getPanelModel();

      String panelname = rmodel.getResourceBundle().getString("LABEL.PAGE3.TitlesText");
      setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
               panelname));

      String[] itemnames = rmodel.getEditableText();
      // Giving every label the same minimum, preferred and maximum size of 100x20 makes the input
      // fields start at the same x position in every row.
      Dimension labDim = new Dimension(100, 20);
      for (int i = 0; i < itemnames.length; i++)
      {
        JComponent qa = new JLabel(itemnames[i]);
        qa.setMaximumSize(labDim);
        qa.setPreferredSize(labDim);
        qa.setMinimumSize(labDim);

        // Row i edits option TEXT_FIRST + i, so the order of getEditableText must match the TEXT_
        // constants, and the list must stay within the eight slots below TEXT_LAST.
        OptionInputField ui = new OptionInputField(parent.selectionModel,ChartOptionModel.TEXT_FIRST+i,0);
        Box qb = Box.createHorizontalBox();
        qb.add(Box.createHorizontalStrut(HGAP)); qb.add(qa); qb.add(ui);
        qb.add(Box.createHorizontalStrut(HGAP));
        add(qb);
      }
    }
  }

  /**
   * Lets the user pick one formatable text item and edit or reset its font attributes, with a
   * sample pane showing the result.
   */
  static class ChartFormatPane
    extends JPanel
    implements ListSelectionListener, ActionListener
  {
    private ChartTextPanel outer;
    protected JTextPane sampleFormat;
    protected JList formatableChoices;

    public ChartFormatPane(ChartTextPanel parent)
    {
      super();
      outer = parent;

      // These final command strings are assigned here, before either button uses them as its
      // action command.
      BTNCMD_SET_STYLE = "SetStyle";
      BTNCMD_SET_DEFAULT = "SetDefault";
  
      setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
      ChartTextModel rmodel = (ChartTextModel)parent.getPanelModel();

      ResourceBundle localerb = rmodel.getResourceBundle();
      setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
               localerb.getString("LABEL.PAGE3.TextFormat")));

      String[] textItems = rmodel.getFormatableText();
      formatableChoices = new JList(textItems);
      formatableChoices.addListSelectionListener(this);
      formatableChoices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      formatableChoices.setVisibleRowCount(5);

      Box gt = Box.createHorizontalBox();
      JButton sf = new JButton(localerb.getString("LABEL.BUTTON.Font"));
      sf.setActionCommand(BTNCMD_SET_STYLE);
      sf.addActionListener(this);
      gt.add(sf);
      gt.add(Box.createHorizontalStrut(HGAP));
      JButton sd = new JButton(localerb.getString("LABEL.BUTTON.Default"));
      sd.setActionCommand(BTNCMD_SET_DEFAULT);
      sd.addActionListener(this);
      gt.add(sd);
      JComponent st = new JPanel(new BorderLayout());
      // This call creates sampleFormat, so it must run before sampleFormat is added on the next
      // line.
      setupFormatSample(localerb.getString("LABEL.PAGE3.SampleFormat"));
      st.add(sampleFormat,BorderLayout.CENTER);

      JComponent ut = new JPanel(new BorderLayout(HGAP,VGAP));
      ut.add(gt,BorderLayout.NORTH); ut.add(st,BorderLayout.CENTER);
	
      add(Box.createHorizontalStrut(HGAP));
      add(new JScrollPane(formatableChoices));
      add(Box.createHorizontalStrut(HGAP));
      add(ut);
      add(Box.createHorizontalStrut(HGAP));

      // Selecting row 0 fires valueChanged, which loads or creates that item's style and paints
      // the sample; the size check leaves an empty list with no selection.
      if (formatableChoices.getModel().getSize() > 0)
      {
         formatableChoices.setSelectedIndex(0);
      }
    }

    /**
     * Ignores adjusting events; if the slot has no stored style, stores an empty
     * SimpleAttributeSet and then reads it back, so the sample shows what the model holds.
     */
    public void valueChanged(ListSelectionEvent evt)
    {
      int sel_index = formatableChoices.getLeadSelectionIndex();

      if(!evt.getValueIsAdjusting())
      {
	AttributeSet sel_info = outer.selectionModel.getAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST+sel_index);
        if (sel_info == null)
        {
           outer.selectionModel.setAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST+sel_index,
                    new SimpleAttributeSet());
           sel_info = outer.selectionModel.getAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST+sel_index);
        }
	applySampleStyle(sampleFormat,sel_info);
      }
    }

    public void actionPerformed(ActionEvent evt)
    {
      String cmd = evt.getActionCommand();
      // With no selection, neither button does anything.
      if (formatableChoices.getSelectedIndex() < 0)
      {
        return;
      }
      if (cmd.equals(BTNCMD_SET_STYLE))
      {
        int sel_index = formatableChoices.getSelectedIndex();
        sel_index += ChartOptionModel.TEXTFORMAT_FIRST;
        AttributeSet curstyle = outer.selectionModel.getAttributeOption(sel_index);
        // The chooser opens with the slot's current style; a null result leaves both the model and
        // the sample unchanged.
        AttributeSet newstyle = FontChooser.ShowChooser(this,"",curstyle);
        if (newstyle != null)
        {
          outer.selectionModel.setAttributeOption(sel_index,newstyle);
          applySampleStyle(sampleFormat,newstyle);
        }
      }
      else if (cmd.equals(BTNCMD_SET_DEFAULT))	// asked for a reset
      {
        int sel_index = formatableChoices.getSelectedIndex();
        sel_index += ChartOptionModel.TEXTFORMAT_FIRST;
        ChartTextModel rmodel = (ChartTextModel)outer.getPanelModel();
        // The default comes from ChartTextModel, keyed by the same TEXTFORMAT id; it is stored in
        // the selection model and shown in the sample at once.
        AttributeSet defstyle = rmodel.getDefaultFormat(sel_index);

        outer.selectionModel.setAttributeOption(sel_index,defstyle);
        applySampleStyle(sampleFormat,defstyle);
      }
    }

    /**
     * Creates a transparent, disabled text pane that holds the given caption, so the pane only
     * displays text and the user cannot type into it.
     */
    protected void setupFormatSample(String iamsample)
    {
      StyledDocument asd = new DefaultStyledDocument();
      sampleFormat = new JTextPane(asd);
      try { asd.insertString(0, iamsample, SimpleAttributeSet.EMPTY); }
      catch(BadLocationException ble) {}
      sampleFormat.setOpaque(false);
      sampleFormat.setEnabled(false);
      sampleFormat.setPreferredSize(new Dimension(250, 60));
    }

    protected void applySampleStyle(JTextPane textPane, AttributeSet attrs)
    {
      // reset all attrs.
      StyledDocument asd = textPane.getStyledDocument();
      // With replace set to true, the old attributes across the whole text are dropped, so no
      // style is carried over from the previously selected item.
      asd.setCharacterAttributes(0,asd.getLength(),attrs,true);

      textPane.repaint();
    }

    protected final String BTNCMD_SET_STYLE;
    protected final String BTNCMD_SET_DEFAULT;
  }

  public ChartTextPanel(ChartTextModel model)
  {
    super(model);
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));

    // Must come before the panes are built, because both read parent.selectionModel in their
    // constructors.
    selectionModel = getPanelModel().getSelectionModel();
    ChartTextPane ttextPane = new ChartTextPane(this);
    add(ttextPane);

    ChartFormatPane textFormatPane = new ChartFormatPane(this);
    add(textFormatPane);

    refreshEnableState();
  }

  public void onSwitchPage(boolean isActivatePage)
  {
  }

  public void onCancel()
  {
  }

  public void onOk()
  {
  }

  /**
   * Only option ids 5001 and 5002 trigger a refresh; other changes are ignored.
   */
  public void onSelectionChanged(SelectionChangeEvent sce)
  {
    int o_type = sce.getChangedOptionId();
    if (o_type == 5001 ||
        o_type == 5002)
    {
      refreshEnableState();
    }
  }

  protected void refreshEnableState()
  {
    ChartWizPageModel shaDow;
    // Step 0 of the parent wizard model is expected to hold the chart type page; if it is not a
    // ChartTypeModel, nothing happens.
    shaDow = getPanelModel().getParentModel().getStepModel(0);
    if (shaDow instanceof ChartTypeModel)
    {
      ChartTypeModel pageModel = (ChartTypeModel)shaDow;

      int mainChart = selectionModel.getChartMajorType();
      int minChart = selectionModel.getChartMinorType();
      // Resolves the definitions for the currently selected major and minor types, so that their
      // axis flags can be tested.
      ChartTypeDefinition mainChartDef = pageModel.getMajorChartType(mainChart);
      ChartTypeDefinition minChartDef = pageModel.getMinorChartType(mainChart,minChart);
      if (mainChartDef.isDualAxesChart() || minChartDef.isDualAxesChart())
      {
      }
      else
      {
      }
      if (mainChartDef.isTripleAxesChart() || minChartDef.isTripleAxesChart())
      {
      }
      else
      {
      }
    }
  }

  protected ChartSelectionModel selectionModel;

  /**
   * These pixel gaps are shared by both inner panes for struts, grid gaps and border layouts.
   */
  protected static final int HGAP = 10;
  protected static final int VGAP = 10;
}
