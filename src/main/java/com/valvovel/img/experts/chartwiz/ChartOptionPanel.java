/*
 * Builds the chart options page as a two-column grid. The left column holds a color pane whose two
 * radio buttons store COLOR or BLACK_WHITE under CHART_COLOR. The right column holds a legend pane
 * with a show-legend check box and a placement combo box. Every control writes directly to the
 * ChartSelectionModel taken from the page model, so the constructor sets selectionModel before
 * building the panes. The combo box is enabled only while SHOW_LEGEND holds Boolean.TRUE.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.GridLayout;
import java.util.ResourceBundle;

public class ChartOptionPanel
  extends ChartWizPagePanel
{
  static class ColorPane
    extends JPanel
  {
    private ChartOptionPanel outer;

    public ColorPane(ChartOptionPanel parent, ResourceBundle localerb)
    {
      super();
      outer = parent;

      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      setBorder(BorderFactory.createCompoundBorder(
	       BorderFactory.createTitledBorder(
	       BorderFactory.createEtchedBorder(),localerb.getString("LABEL.OPTION.ChartColor")),
	       BorderFactory.createEmptyBorder(5,5,5,5)));

      // Sharing one ButtonGroup makes the color and black-and-white buttons mutually exclusive,
      // matching the single CHART_COLOR value.
      ButtonGroup bgp = new ButtonGroup();
  
      OptionRadioButton theColor = new OptionRadioButton(
               localerb.getString("LABEL.OPTION.Color"),
	       parent.selectionModel,ChartOptionModel.CHART_COLOR,
	       ChartOptionModel.COLOR,bgp);
      add(Box.createVerticalStrut(parent.GAP));
      add(theColor);

      OptionRadioButton blackWhite = new OptionRadioButton(
		localerb.getString("LABEL.OPTION.BlackWhite"),
	        parent.selectionModel,ChartOptionModel.CHART_COLOR,
	        ChartOptionModel.BLACK_WHITE,bgp);
      add(Box.createVerticalStrut(parent.GAP));
      add(blackWhite);
      add(Box.createVerticalStrut(parent.GAP));
    }
  }

  static class LegendPane
    extends JPanel
  {
    private ChartOptionPanel outer;

    public LegendPane(ChartOptionPanel parent, ResourceBundle localerb)
    {
      super();
      outer = parent;

      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      setBorder(BorderFactory.createCompoundBorder(
               BorderFactory.createTitledBorder(
               BorderFactory.createEtchedBorder(),localerb.getString("LABEL.OPTION.Legend")),
               BorderFactory.createEmptyBorder(5, 5, 5, 5)));

      // An X alignment of 0 left-aligns each child; a Y_AXIS BoxLayout needs the same alignment on
      // every child to keep them in one column.
      float qa = 0.0F;

      JComponent showLegend = new OptionCheckButton(
                  localerb.getString("LABEL.OPTION.ShowLegend"),
                   parent.selectionModel,ChartOptionModel.SHOW_LEGEND);
      showLegend.setAlignmentX(qa);
      add(Box.createVerticalStrut(parent.GAP));
      add(showLegend);
      add(Box.createVerticalStrut(parent.GAP));

      JComponent posLable = new JLabel(localerb.getString("LABEL.OPTION.Placement"));
      posLable.setAlignmentX(qa);
      add(posLable);

      // ne is 0x23 - 0x1b = 8, so the loop reads the keys LEGENDPOS0 to LEGENDPOS7; the resource
      // bundle must define all eight keys.
      int ne = ChartOptionModel.LEGEND_LAST - ChartOptionModel.LEGEND_FIRST;
      String[] posChoices = new String[ne];
      for (int i = ne - 1; i >= 0; i--)
      {
         posChoices[i] = localerb.getString("LABEL.OPTION.LEGENDPOS"+i);
      }
      OptionComboBox theCombo = new OptionComboBox(posChoices,
               parent.selectionModel,ChartOptionModel.LEGEND_OPTION,
               ChartOptionModel.LEGEND_FIRST,ChartOptionModel.LEGEND_LAST);
      // Ties the combo box's enabled state to the SHOW_LEGEND option, so the placement can be
      // changed only while the legend is shown.
      theCombo.setEnableCriteria(ChartOptionModel.SHOW_LEGEND,Boolean.TRUE);
      theCombo.setAlignmentX(qa);
      add(theCombo);
    }
  }

  public ChartOptionPanel(ChartOptionModel rootmodel)
  {
    super(rootmodel);

    // A row count of 0 with two columns means rows are added as needed; the order of the add calls
    // decides which pane goes in which column.
    setLayout(new GridLayout(0,2,5,5));

    selectionModel = getPanelModel().getSelectionModel();

    ResourceBundle localerb = getPanelModel().getResourceBundle();

    Box cWorld = Box.createVerticalBox();
    ColorPane cp = new ColorPane(this,localerb);
    cWorld.add(cp);
    // The glue takes up the extra height, so the pane stays at the top of its column.
    cWorld.add(Box.createVerticalGlue());

    Box rWorld = Box.createVerticalBox();
    LegendPane lp = new LegendPane(this,localerb);
    rWorld.add(lp);
    rWorld.add(Box.createVerticalGlue());
    add(cWorld); add(rWorld);	// GridLayout places components by order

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

  protected ChartSelectionModel selectionModel;

  /**
   * This 5-pixel gap is used for the vertical struts between controls in both panes.
   */
  protected static final int GAP = 5;
}
