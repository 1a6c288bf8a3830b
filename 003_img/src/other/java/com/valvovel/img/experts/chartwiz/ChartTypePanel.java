/*
 * Builds a chart-wizard page where the user picks a chart type in two levels and then sets options
 * for it. A list of major types drives a row of toggle buttons showing the minor types of the
 * chosen major type. The minor pane serves as its own single-selection model and sends change
 * events to the option pane and the description pane. Both levels write their chosen index into
 * the page model's selection model. The option and description panes read the current indexes back
 * through the owning panel's fields, so both type panes must exist before any event reaches them.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SingleSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

public class ChartTypePanel extends ChartWizPagePanel
{

  /**
   * The nested panes are created in the constructor and read one another's state through these
   * fields, for example the lead selection of majorTypePane.
   */
  protected MajorTypePane		majorTypePane;
  protected MinorTypePane		minorTypePane;
  protected TypeOptionPane		typeOptionPane;
  protected TypeDescPane		typeDescPane;

  /**
   * Used for the grid and border layout gaps and for the struts; the option panels are set apart
   * by HGAP * 3, which is 30 pixels.
   */
  protected final static int	HGAP = 10;
  protected final static int	VGAP = 10;

  public ChartTypePanel(ChartTypeModel pageModel)
  {
	super(pageModel);
	
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	
	majorTypePane = new MajorTypePane(this);
	minorTypePane = new MinorTypePane(this);
	typeOptionPane = new TypeOptionPane(this);
	typeDescPane = new TypeDescPane(this);

	// The listeners are wired before the initial selection below, so that selection rebuilds the
	// minor buttons and fills the option and description panes in one pass.
	majorTypePane.addListSelectionListener(minorTypePane);
	minorTypePane.addChangeListener(typeOptionPane);
	minorTypePane.addChangeListener(typeDescPane);

	// Zero rows with two columns lets the grid add rows as needed, which places the major list and
	// the minor buttons side by side.
	JPanel majorMinorPanel = new JPanel(new GridLayout(0, 2, HGAP, VGAP));
	majorMinorPanel.add(new JScrollPane(majorTypePane));
	majorMinorPanel.add(minorTypePane);
	add(majorMinorPanel);

	add(Box.createVerticalStrut(VGAP));

	JPanel optionDescPanel = new JPanel(new BorderLayout(HGAP, VGAP));
	optionDescPanel.add(typeDescPane, BorderLayout.NORTH);
	optionDescPanel.add(typeOptionPane, BorderLayout.CENTER);
	add(optionDescPanel);
	
	// Select the major chart type stored in the selection model
	if(majorTypePane.getModel().getSize() > 0)
	{
  	// Selecting a row fires a list selection event. MajorTypePane stores the index back into the
  	// selection model, and MinorTypePane rebuilds its buttons for that index. The size check skips
  	// this step when the model has no major types.
  	majorTypePane.setSelectedIndex(getPanelModel().getSelectionModel().getChartMajorType());
	}
  }
  
  public void onSwitchPage(boolean fShow)
  {
  
  }
  
  public void onCancel()
  {
  
  }
  
  public void onOk()
  {
  
  }
  
  /**
   * Acts as its own cell renderer and its own selection listener, and lists the model's major type
   * definitions in model order.
   */
  static class MajorTypePane extends JList
			implements ListCellRenderer, ListSelectionListener
  {
	
	private ChartTypePanel chartTypePanel;
	
	protected JLabel         renderedListCell;

	public MajorTypePane(ChartTypePanel owner)
	{
	  super();
	  
	  chartTypePanel = owner;
	
	  ChartTypeModel pageModel = (ChartTypeModel)owner.getPanelModel();
	  
	  int chartTypeCount = pageModel.getMajorChartTypeCount();
	  // The list holds the ChartTypeDefinition objects themselves; the renderer below turns each
	  // one into a name and an icon.
	  Vector v = new Vector(chartTypeCount);
	  for(int i = 0; i < chartTypeCount; ++i)
	  {
		v.addElement(pageModel.getMajorChartType(i));
	  }
	  setListData(v);

	  // A single JLabel is reused for every cell, so each call must set the text, icon and both
	  // colours, or the values from the previous cell would show.
	  setCellRenderer(this);
	  setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  setVisibleRowCount(6);
	  addListSelectionListener(this);

	  renderedListCell = new JLabel();
	  renderedListCell.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
	  renderedListCell.setHorizontalAlignment(SwingConstants.LEFT);
	  // The label must be opaque for its background colour, including the selection colour, to be
	  // painted.
	  renderedListCell.setOpaque(true);
	  
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
											  boolean isSelected, boolean cellHasFocus)
	{
	  renderedListCell.setBackground(isSelected ?
									 list.getSelectionBackground() : list.getBackground());
	  renderedListCell.setForeground(isSelected ?
									 list.getSelectionForeground() : list.getForeground());
	  // Any value that is not a definition, such as null, renders as an empty cell with no icon.
	  if(value instanceof ChartTypeDefinition)
	  {
		ChartTypeDefinition chartType = (ChartTypeDefinition)value;
		renderedListCell.setText(chartType.getName());
		renderedListCell.setIcon(chartType.getIcon());
	  }
	  else
	  {
		renderedListCell.setText("");
		renderedListCell.setIcon(null);
	  }
	  return renderedListCell;
	}

	public void valueChanged(ListSelectionEvent e)
	{
	  // In single-selection mode the lead index is the selected row. Events marked as still
	  // adjusting are ignored, so the model receives only the final index after a drag.
	  int selectedIdx = chartTypePanel.majorTypePane.getLeadSelectionIndex();
	  if(!e.getValueIsAdjusting())
	  {
		chartTypePanel.getPanelModel().getSelectionModel().setChartMajorType(selectedIdx);
	  }
	}
  }

  /**
   * Lays out one toggle button per minor type of the current major type. selectedIdx is the
   * component index of the selected button, or -1 when nothing is selected. The pane registers as
   * its own change listener, so every fireStateChange also records the index in the selection
   * model.
   */
  static class MinorTypePane extends JPanel
			implements ListSelectionListener, SingleSelectionModel, ActionListener, ChangeListener
  {

	private ChartTypePanel		chartTypePanel;
	
	protected int				selectedIdx;
	protected ButtonGroup		btnGroup;
	protected EventListenerList	listenerList;
	
	public MinorTypePane(ChartTypePanel owner)
	{
	  super();
	  
	  chartTypePanel = owner;
	  
	  selectedIdx = -1;

     btnGroup = new ButtonGroup();

     listenerList = new EventListenerList();

     // The cast depends on the FlowLayout that a JPanel receives from its no-argument constructor.
     FlowLayout layout = (FlowLayout)getLayout();
     layout.setAlignment(FlowLayout.LEFT);
     layout.setHgap(0);
     layout.setVgap(0);
	  
	  // Registered first, before the option and description panes that the owner adds later. It
	  // therefore runs last when events are dispatched from last to first.
	  addChangeListener(this);
	}

	/**
	 * Notification from SingleSelectionModel
	 */
	public void stateChanged(ChangeEvent e)
	{
	  // clearSelection also passes through here, so -1 is written to the model in that case.
	  int selectedIdx = getSelectedIndex();
	  chartTypePanel.getPanelModel().getSelectionModel().setChartMinorType(selectedIdx);
	}

	/**
	 * Notification from MajorTypePane
	 */
	public void valueChanged(ListSelectionEvent e)
	{
	  int selectedIdx = chartTypePanel.majorTypePane.getLeadSelectionIndex();
	  if(!e.getValueIsAdjusting())
	  {
		showMinorChartType(selectedIdx);
		// Only happens when the new major type has no minor types. Example: the previous minor
		// index was 2 and the rebuild adds no buttons, so 2 >= 0 and the index drops to -1,
		// isSelected is false and no event fires.
		if(getSelectedIndex() >= getComponentCount())
		  this.selectedIdx = -1;
		// Fired even after setSelectedIndex has fired during the rebuild, so listeners may be told
		// twice for one major change. With no minor types it does not fire.
		if(isSelected())
		  fireStateChange();
	  }
	}

	/**
	* Returns the selected button index or -1 if no selection.
	*/
	public int getSelectedIndex()
	{
	  return selectedIdx;
	}

	/*
	 * Sets the selected button index.
	 */
	public void setSelectedIndex(int idx)
	{
	  // idx must be a valid component index, because Container.getComponent throws for any other
	  // value. A component that is not a toggle button leaves the selection unchanged and fires
	  // nothing.
	  Component c = getComponent(idx);
	  if(c instanceof JToggleButton)
	  {
		((JToggleButton)c).setSelected(true);
		selectedIdx = idx;
		fireStateChange();
	  }
	}

	/**
	* Clears the selection such that none of the buttons in the set are selected.
	*/
	public void clearSelection()
	{
	  // Fires even when the index was already -1.
	  selectedIdx = -1;
	  fireStateChange();
	}

	/**
	* Returns true if there is a selection.
	*/
	public boolean isSelected()
	{
	  if(selectedIdx == -1)
	  return false;
	  else
	  return true;
	}

	public void addChangeListener(ChangeListener l)
	{
	  // The Class is looked up once and cached in the static changeListenerClass. The add, remove
	  // and fire methods all use the same key, so the identity comparison in fireStateChange
	  // matches.
	  listenerList.add(changeListenerClass != null ? changeListenerClass :
						(changeListenerClass = loadClass("javax.swing.event.ChangeListener")), l);
	}

	public void removeChangeListener(ChangeListener l)
	{
	  listenerList.remove(changeListenerClass != null ? changeListenerClass :
						(changeListenerClass = loadClass("javax.swing.event.ChangeListener")), l);
	}

	/*
	* Notify all listeners that the selected index has been changed.
	*/
	protected void fireStateChange()
	{
	  // The event is created only when a matching listener exists, and one instance is shared by
	  // all listeners.
	  ChangeEvent changeEvent = null;

	  // Guaranteed to return a non-null array
	  Object[] listeners = listenerList.getListenerList();
	  // Process the listeners last to first, notifying
	  // those that are interested in this event
	  for(int i = listeners.length-2; i >= 0; i-=2)
	  {
		if(listeners[i] == (changeListenerClass != null ? changeListenerClass :
						(changeListenerClass = loadClass("javax.swing.event.ChangeListener"))))
		{
		  if(changeEvent == null)
		  {
			changeEvent = new ChangeEvent(this);
		  }
		  ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
		}
	  }
	}

	/**
	* Listens to the toggle buttons.
	*/
	public void actionPerformed(ActionEvent evt)
	{
	  // Buttons are matched by identity. Every component here is a toggle button added in order,
	  // so the component index found equals the minor type index.
	  Object o = evt.getSource();
	  if(o instanceof JToggleButton)
	  {
		for(int i = getComponentCount()-1; i >= 0; i--)
		{
		  Component c = getComponent(i);
		  if(c instanceof JToggleButton)
		  {
			if(c == o)
			{
			  ((JToggleButton)o).setSelected(true);
			  setSelectedIndex(i);
			  break;
			}
		  }
		}
	  }
	}

	/**
	 * Replaces all buttons with those for majorIdx and then selects one, which fires a change to
	 * the option and description panes.
	 */
	protected void showMinorChartType(int majorIdx)
	{    
	  ChartTypeModel pageModel =
		(ChartTypeModel)chartTypePanel.getPanelModel();
		if(pageModel == null)
		  return;
	  
	  // Remove all old buttons
	  {
		// The action listener and group membership are removed before removeAll, so the discarded
		// buttons keep no reference to this pane or to btnGroup.
		for(int i = getComponentCount() - 1; i >= 0; --i)
		{
		  Component c = getComponent(i);
		  if(c instanceof JToggleButton)
		  {
			JToggleButton btn = (JToggleButton)c;

			btn.removeActionListener(this);
			btnGroup.remove(btn);
		  }
		}

		removeAll();
	  }
  
	  // Add new minor chart types
	  {
		int chartTypeCount = pageModel.getMinorChartTypeCount(majorIdx);
  
		JToggleButton lastBtn = null;
		JToggleButton btn = null;
		// One zero Insets object is shared by all buttons, so each icon sits tight against its
		// button border.
		Insets btnMargin = new Insets(0, 0, 0, 0);
		for(int i = 0; i < chartTypeCount; ++i)
		{
		  ChartTypeDefinition chartType = pageModel.getMinorChartType(majorIdx, i);
		  btn = new JToggleButton(chartType.getIcon());
		  btn.setMargin(btnMargin);
		  btn.addActionListener(this);
		  // Putting each button model in btnGroup keeps at most one button pressed at a time.
		  btn.getModel().setGroup(btnGroup);
		  add(btn);
		  lastBtn = btn;
		}
		
		// Select the stored minor chart type, or the first one if it is out of range
		if(chartTypeCount > 0)
		{
  			// The stored index is clamped only from above. Example: a stored 4 with 3 minor types
  			// becomes 0, while a stored 1 stays 1.
  			int defaultSelIdx = chartTypePanel.getPanelModel().getSelectionModel().getChartMinorType();
  			if(defaultSelIdx >= chartTypeCount)
  				defaultSelIdx = 0; 
			setSelectedIndex(defaultSelIdx);

  		  // Relayout and repaint are needed because buttons were added after the panel was shown.
  		  validate();
  		  repaint();
		}
	  }
	}
  }

  /**
   * Rebuilt on every minor type change from the combined option bits of the major and minor
   * definitions. Each sub-panel is built once, kept in a field and added again later, so its
   * controls keep their state across rebuilds.
   */
  static class TypeOptionPane extends JPanel implements ChangeListener
  {

	private ChartTypePanel	chartTypePanel;
	
	protected JPanel		barOrientationPanel;
	protected JPanel 		pieOptionsPanel;
	protected JPanel 		barOptionsPanel;
	protected JPanel 		markerOptionsPanel;
	protected JPanel		dataPointOptionsPanel;
	protected JPanel		viewingAnglePanel;
	
	protected JRadioButton	detachLargest;
	protected JRadioButton	detachSmallest;
	
	protected ChartSelectionModel
							selectionModel;
	
	protected String[]		sizeChoices;

	public TypeOptionPane(ChartTypePanel p)
	{
	  super();
	  
	  chartTypePanel = p;
	
	  ResourceBundle	resBundle = p.getPanelModel().getResourceBundle();

	  setBorder(BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), 
				resBundle.getString("LABEL.PAGE1.ChartOption")));

	  // retrieve chart options data
	  selectionModel = p.getPanelModel().getSelectionModel();
	  
	  // Labels are read from the keys LABEL.OPTION.SIZE0 to SIZE4 and are shared by the pie, bar
	  // and marker size combo boxes. ResourceBundle.getString throws if a key is missing.
	  sizeChoices = new String[5];
	  for(int i = sizeChoices.length - 1; i >= 0; --i)
	  {
		  StringBuffer sb = new StringBuffer("LABEL.OPTION.SIZE");
		  sb.append(i);
		sizeChoices[i] = resBundle.getString(sb.toString());
	  }
	}

	public void stateChanged(ChangeEvent e)
	{
	  // retrieve selected chart options according to selections in each type
	  int majorIndex = chartTypePanel.majorTypePane.getLeadSelectionIndex();
	  int minorIndex= chartTypePanel.minorTypePane.getSelectedIndex();

	  ChartTypeModel model = (ChartTypeModel)chartTypePanel.getPanelModel();
	  ChartTypeDefinition major = model.getMajorChartType(majorIndex);
	  ChartTypeDefinition minor = model.getMinorChartType(majorIndex, minorIndex);

	  // A bit set in either definition adds the matching panel. Example: a major type with 0x1 and
	  // a minor type with 0x400 give 0x401, which adds the data point panel and then the
	  // orientation panel.
	  int options = major.getOptions() | minor.getOptions();

	  // remove all components
	  removeAll();

      ResourceBundle resBundle = model.getResourceBundle();
	  if((options & 0x400) != 0)
		addDataPointOptions(resBundle);
	  if((options & 0x1) != 0)
		addOrientationOptions(resBundle);
	  if((options & 0x2) != 0)
		addBarOptions(resBundle);
	  if((options & 0x4) != 0)
		addPieOptions(resBundle);
	  if((options & 0x100) != 0)
		addMarkersOptions(resBundle);
	  if((options & 0x200) != 0)
		addDualAxisOptions(resBundle);
	  if((options & 0x10) != 0)
		addSimple3DOptions(resBundle);
	  if((options & 0x20) != 0)
		addComplex3DOptions(resBundle);

	  // revalidate and repaint
	  validate();
	  repaint();
	}

	protected void addOrientationOptions(ResourceBundle bundle)
	{
	  // Built only on the first call; later calls reuse the same panel and radio buttons. Both
	  // buttons share option key 1 and one group, each with its own value.
	  if(barOrientationPanel == null)
	  {
		 barOrientationPanel = new JPanel();
		 barOrientationPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(),
					chartTypePanel.getPanelModel().getResourceBundle().getString("LABEL.OPTION.Orientation")));
		ButtonGroup group = new ButtonGroup();
		 JRadioButton hortzontalRB =
			new OptionRadioButton(bundle.getString("LABEL.OPTION.BarHorizontal"),
								  selectionModel, 1,
                                  2, group);
		 barOrientationPanel.add(hortzontalRB);

		 JRadioButton verticalRB =
			new OptionRadioButton(bundle.getString("LABEL.OPTION.BarVertical"),
				selectionModel, 1, 3, group);
		    barOrientationPanel.add(verticalRB);
		    barOrientationPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  // A strut is added before every panel, including the first one.
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(barOrientationPanel);
	}

	protected void addPieOptions(ResourceBundle bundle)
	{
	  if(pieOptionsPanel == null)
	  {
		 pieOptionsPanel = new JPanel();
		 pieOptionsPanel.setLayout(new BoxLayout(pieOptionsPanel, BoxLayout.Y_AXIS));
		JPanel sizePanel = new JPanel();
		sizePanel.add(new JLabel(bundle.getString("LABEL.OPTION.PieSize")));
		sizePanel.add(Box.createHorizontalStrut(HGAP));
		OptionComboBox sizeComboBox =
			new OptionComboBox(sizeChoices, selectionModel, 
					60, 
					70,
					75);
		sizePanel.add(sizeComboBox);
		pieOptionsPanel.add(sizePanel);
		pieOptionsPanel.add(Box.createVerticalStrut(VGAP));

		// The check box starts checked, and both radio buttons start enabled, unless option 50
		// already holds 51.
		boolean enabled = selectionModel.getIntegerOption(50) != 51;

        JPanel detachPanel = new JPanel(new GridLayout(0, 1));
		JCheckBox detachButton = new JCheckBox(bundle.getString("LABEL.OPTION.PieDetachSlice"));
		detachButton.setSelected(enabled);
		// The listener reads the detachLargest and detachSmallest fields, which are assigned
		// further down. It only runs on a click, after those fields are set.
		detachButton.addActionListener(
                    new ActionListener() {
            public void actionPerformed(ActionEvent event) {
            	Object source = event.getSource();
            	if (source instanceof JCheckBox)
            	{
            		// Checking or unchecking the box toggles the radio buttons. Unchecking writes
            		// 51 to option 50; checking writes the value of the chosen radio button.
            		boolean enabled = ((JCheckBox)source).isSelected();
 			detachLargest.setEnabled(enabled);
 			detachSmallest.setEnabled(enabled);	
			if(!enabled)
			  selectionModel.setIntegerOption(50, 51);
			else
			{
			  // When the box is checked again with no radio button chosen, the largest option is
			  // selected, so 52 is written. If the smallest option was already chosen, 53 is
			  // written.
			  if(!detachSmallest.isSelected())
			    detachLargest.setSelected(true);
			  selectionModel.setIntegerOption(50, detachSmallest.isSelected() ? 53 : 52);
			}
            	}
            }
       	    }
          );
		detachPanel.add(detachButton);

		ButtonGroup group = new ButtonGroup();	
        detachLargest = new OptionRadioButton(bundle.getString("LABEL.OPTION.PieLargestSlice"),
			selectionModel,
				50, 52, group);
                detachLargest.setEnabled(enabled);      
		detachPanel.add(detachLargest);
		 
        detachSmallest = new OptionRadioButton(bundle.getString("LABEL.OPTION.PieSmallestSlice"),
			selectionModel,
				50, 53, group);
                detachSmallest.setEnabled(enabled);      
		detachPanel.add(detachLargest);
		detachPanel.add(detachSmallest);
		 pieOptionsPanel.add(detachPanel);

		 pieOptionsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(pieOptionsPanel);
	}

	protected void addBarOptions(ResourceBundle bundle)
	{
	  if(barOptionsPanel == null)
	  {
		 barOptionsPanel = new JPanel();

		barOptionsPanel.add(new JLabel(bundle.getString("LABEL.OPTION.BarSize")));
		 barOptionsPanel.add(Box.createHorizontalStrut(HGAP));

		OptionComboBox cb = new OptionComboBox(sizeChoices, selectionModel,
				61,
				70,
				75);
		barOptionsPanel.add(cb);

		 barOptionsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(barOptionsPanel);
	}

	protected void addSimple3DOptions(ResourceBundle bundle)
	{

	}

	protected void addComplex3DOptions(ResourceBundle bundle)
	{
	  if(viewingAnglePanel == null)
	  {
	 	 viewingAnglePanel = new JPanel();
		 viewingAnglePanel.add(new JLabel(bundle.getString("LABEL.OPTION.ViewingAngle")));
		 viewingAnglePanel.add(Box.createHorizontalStrut(HGAP));

		// Four labels are read from the keys LABEL.OPTION.ViewingAngle0 to ViewingAngle3.
		String[] angles = new String[4];
		for(int i = angles.length - 1; i >= 0; --i)
		{
			StringBuffer sb = new StringBuffer("LABEL.OPTION.ViewingAngle");
			sb.append(i);
			angles[i] = bundle.getString(sb.toString());
		}
		
		OptionComboBox cb = new OptionComboBox(angles, selectionModel,
				140,
				141, 
				145);
		viewingAnglePanel.add(cb);

		 viewingAnglePanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(viewingAnglePanel);
	}

	protected void addMarkersOptions(ResourceBundle bundle)
	{
	  if(markerOptionsPanel == null)
	  {
	 	 // Two rows of label and combo box pairs, one for size and one for shape.
	 	 markerOptionsPanel = new JPanel(new GridLayout(2, 2, HGAP, 5));

		 markerOptionsPanel.add(new JLabel(bundle.getString("LABEL.OPTION.MarkerSize")));
		OptionComboBox sizeComboBox =
			new OptionComboBox(sizeChoices, selectionModel, 
				62,
                                70, 
				75);
		markerOptionsPanel.add(sizeComboBox);

		 markerOptionsPanel.add(new JLabel(bundle.getString("LABEL.OPTION.MarkerShape")));

		 // Four shape labels are read from the keys LABEL.OPTION.MARKER0 to MARKER3.
		 String[] markers = new String[4];
		 
		for(int i = markers.length - 1; i >= 0; --i)
		{
			StringBuffer sb = new StringBuffer("LABEL.OPTION.MARKER");
		sb.append(i);
			markers[i] = bundle.getString(sb.toString());
		}
		
		OptionComboBox markerComboBox = 
			new OptionComboBox(markers, selectionModel, 
				80,
				81, 
				85);
		markerOptionsPanel.add(markerComboBox);
		markerOptionsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(markerOptionsPanel);
	}

	protected void addDualAxisOptions(ResourceBundle bundle)
	{

	}

	protected void addDataPointOptions(ResourceBundle bundle)
	{
	  if(dataPointOptionsPanel == null)
	  {
		 dataPointOptionsPanel =new JPanel(new GridLayout(0, 1));
		 dataPointOptionsPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(),
	chartTypePanel.getPanelModel().getResourceBundle().getString("LABEL.OPTION.DataPoints")));
		ButtonGroup group = new ButtonGroup();
		 // The three radio buttons share option key 20 and one group, with the values 21, 22 and
		 // 23.
		 JRadioButton noneButton =
				new OptionRadioButton(bundle.getString("LABEL.OPTION.ShowNone"),
									  selectionModel, 20,
                                      21, group);
		 dataPointOptionsPanel.add(noneButton);

		 JRadioButton labelButton =
				new OptionRadioButton(bundle.getString("LABEL.OPTION.ShowLabel"),
									  selectionModel, 20,
                                      22, group);
		 dataPointOptionsPanel.add(labelButton);

		 JRadioButton valueButton =
				new OptionRadioButton(bundle.getString("LABEL.OPTION.ShowValue"),
									  selectionModel, 20,
                                      23, group);
		 dataPointOptionsPanel.add(valueButton);
		dataPointOptionsPanel.add(new JLabel(bundle.getString("LABEL.OPTION.NumberFormat")));
		
		// The format box is editable, and its criteria use key 20 and value 23, the same pair as
		// the value radio button above.
		OptionComboBox co = new OptionComboBox(ChartOptionModel.NUMBER_FORMAT_DEFAULT,
				selectionModel, 170);
		co.setEditable(true);
		co.setEnableCriteria(20, new Integer(23));
		dataPointOptionsPanel.add(co);

		 dataPointOptionsPanel.setAlignmentY(Component.TOP_ALIGNMENT);
	  }
	  add(Box.createHorizontalStrut(HGAP * 3));
	  add(dataPointOptionsPanel);
	}
  }	

  /**
   * Shows the description of the currently selected minor type. The one-column grid stretches the
   * text area to the width of the panel.
   */
  static class TypeDescPane extends JPanel implements ChangeListener
  {

	private ChartTypePanel	chartTypePanel;
	
	protected JTextArea textArea;

	public TypeDescPane(ChartTypePanel p)
	{
	  super(new GridLayout(1, 0));
	  
	  chartTypePanel = p;
	  
	  setBorder(
		BorderFactory.createTitledBorder(
			BorderFactory.createLoweredBevelBorder(),
			p.getPanelModel().getResourceBundle().getString("LABEL.PAGE1.ChartDesc"))
	  );

	  textArea = new JTextArea();
     	  textArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
	  // Not opaque, so the panel background shows through. Lines wrap at word boundaries, and the
	  // user cannot edit the text.
	  textArea.setOpaque(false);
	  textArea.setLineWrap(true);
	  textArea.setWrapStyleWord(true);
	  textArea.setEditable(false);
	  add(textArea);
	}

	public void stateChanged(ChangeEvent e)
	{
	  // retrieve the selected indexes of each type
	  int majorIndex = chartTypePanel.majorTypePane.getLeadSelectionIndex();
	  int minorIndex= chartTypePanel.minorTypePane.getSelectedIndex();

	  ChartTypeModel model = (ChartTypeModel)chartTypePanel.getPanelModel();
	  // retrieve chart type according to selections
	  ChartTypeDefinition chartType = model.getMinorChartType(majorIndex, minorIndex);
	  textArea.setText(chartType.getDescription());
	  repaint();
	}
  }

  /**
   * A static cache shared by every MinorTypePane, filled on first use by loadClass.
   */
  static Class changeListenerClass;

  static Class loadClass(String className)
  {
    try
    {
        return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
        // Turns the checked exception into an Error, so the ternary expressions that call this
        // method need no try block. The class requested here belongs to Swing itself.
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
