/*
 * Builds a Swing panel for picking one of twelve preset color gradients and a fill direction,
 * previewing the choice, and writing it to a chart as a gradient fill. Three things run in
 * parallel by index: the names in GradientNames, the FillGradientObj presets in m_fillGradient,
 * and the branches of ApplyButton_Clicked. The name combo box and the forward and reverse buttons
 * pick a preset and swap it into the preview. The direction combo box pushes its index plus one
 * into every preset. Apply, or an external OK button wired through setOKButton, copies the chosen
 * preset pin by pin into the Perspective.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.draw.ColorObj;
import tdg.draw.FillGradientObj;
import tdg.draw.FillObj;

/**
 * The panel listens to its own buttons and combo boxes, so actionPerformed and itemStateChanged
 * route events by comparing the event source with each field.
 */
public class XLW_GradientTool extends JPanel
  implements ActionListener, ItemListener
{
	/**
	 * Chart that ApplyButton_Clicked writes to; it is fetched once in the constructor and is never
	 * replaced afterward.
	 */
	private Perspective m_perspective;
	private LW_GradientPreviewPanel m_imgPreview;
	/**
	 * Twelve preview presets; entry i belongs to GradientNames[i] and to the branch for index i in
	 * ApplyButton_Clicked.
	 */
	private FillGradientObj m_fillGradient[];

	private JButton ReverseButton;
	private JButton ForwardButton;
	/**
	 * The selected index of this box indexes m_fillGradient and chooses the branch in
	 * ApplyButton_Clicked.
	 */
	private JComboBox chcGradientName;
	/**
	 * The selected index plus one is the direction code given both to the presets and to the
	 * chart.
	 */
	private JComboBox chcGradientDirection;
	private JButton ApplyButton;

	private Box m_boxMain;
	private Box m_boxTop;
	
	public XLW_GradientTool( String panelName, PFJEditor tdgEditor)
	{
		super();
		m_perspective = tdgEditor.getTDGChart();

		m_boxMain = new Box(BoxLayout.Y_AXIS);
		{
			m_boxTop = new Box(BoxLayout.X_AXIS);
			{
				ReverseButton = new JButton( "<");
				ReverseButton.setAlignmentY(JComponent.CENTER_ALIGNMENT);
				ReverseButton.setToolTipText("Reverse");
				ReverseButton.addActionListener(this);

				ForwardButton = new JButton( ">");
				ForwardButton.setAlignmentY(JComponent.CENTER_ALIGNMENT);
				ForwardButton.setToolTipText("Forward");
				ForwardButton.addActionListener(this);

				chcGradientName = new JComboBox();
				chcGradientName.setToolTipText("Gradient Type");
				chcGradientName.setEditable(false);
				// GradientNames is declared further down, but Java runs field initializers before
				// the constructor body, so the array is filled here. The order of the items sets
				// the index that every other method relies on.
				for ( int counter = 0; counter < GradientNames.length; counter++)
					chcGradientName.addItem(GradientNames[counter]);
					
				// JComboBox throws IllegalArgumentException for an out-of-range index, and the
				// exception is swallowed here. With an empty name list the box would stay without
				// a selection.
				try
				{
					chcGradientName.setSelectedIndex ( 0);
				}
				catch (IllegalArgumentException e)
				{
				}
		
				// The listener is added only after the initial selection. If it were added first,
				// that selection would reach chcGradientName_Action while m_imgPreview is still
				// null.
				chcGradientName.addItemListener(this);
				chcGradientName.setEnabled ( true);

				chcGradientDirection = new JComboBox();
				chcGradientDirection.setToolTipText("Gradient Direction");
				chcGradientDirection.setEditable(false);
				// The order of these thirteen entries matters because the index plus one becomes
				// the direction code. For example, "Down" sits at index 2 and is sent as 3, and
				// "Radial" sits at index 8 and is sent as 9.
				chcGradientDirection.addItem("Right");
				chcGradientDirection.addItem("Left");
				chcGradientDirection.addItem("Down");
				chcGradientDirection.addItem("Up");

				chcGradientDirection.addItem("Down Left");
				chcGradientDirection.addItem("Up Left");
				chcGradientDirection.addItem("Down Right");
				chcGradientDirection.addItem("Up Right");

				chcGradientDirection.addItem("Radial");
				chcGradientDirection.addItem("Radial Top Left");
				chcGradientDirection.addItem("Radial Top Right");
				chcGradientDirection.addItem("Radial Bottom Left");
				chcGradientDirection.addItem("Radial Bottom Right");
	
				try
				{
					chcGradientDirection.setSelectedIndex ( 0);
				}
				catch (IllegalArgumentException e)
				{
				}
					
				// Registered after the initial selection for the same reason as above:
				// chcGradientDirection_Action loops over m_fillGradient, which has not been
				// created yet at this point.
				chcGradientDirection.addItemListener(this);

				ApplyButton = new JButton( "Apply Gradient");
				ApplyButton.setToolTipText("Apply the gradient to the selected area");
				ApplyButton.setAlignmentX(JComponent.CENTER_ALIGNMENT);
				ApplyButton.addActionListener(this);


			} // m_boxTop
		}
			
			// The size 12 has to match NUM_GRADIENTS and the number of GradientNames entries,
			// otherwise the loops and the index lookups go out of range.
			m_fillGradient = new FillGradientObj[12];

	//	Objects used to represent the default gradients. 
	     
			m_fillGradient[0] = new FillGradientObj ( 1);
			// Each insertPin call takes a position along the gradient and two colors. Every preset
			// starts with a pin at 0 and ends with a pin at 1.
			m_fillGradient[0].insertPin ( 0,new ColorObj(Color.blue), new ColorObj(Color.blue));
			m_fillGradient[0].insertPin (1, new ColorObj(Color.black), new ColorObj(Color.black));
	 
			m_fillGradient[1] = new FillGradientObj ( 1);
			m_fillGradient[1].insertPin (0, new ColorObj(Color.red), new ColorObj(Color.red));
			m_fillGradient[1].insertPin ( 0.5, new ColorObj(Color.pink), new ColorObj(Color.pink));
			m_fillGradient[1].insertPin ( 1, new ColorObj(Color.red), new ColorObj(Color.red));
			
			m_fillGradient[2] = new FillGradientObj ( 1);
			m_fillGradient[2].insertPin ( 0, new ColorObj(Color.blue), new ColorObj(Color.blue));
			m_fillGradient[2].insertPin ( 0.5, new ColorObj(Color.cyan), new ColorObj(Color.cyan));
			m_fillGradient[2].insertPin (1, new ColorObj(Color.blue), new ColorObj(Color.blue));
	   
			m_fillGradient[3] = new FillGradientObj ( 1);
			m_fillGradient[3].insertPin ( 0, new ColorObj(Color.green), new ColorObj(Color.green));
			m_fillGradient[3].insertPin ( 0.5, new ColorObj(Color.yellow), new ColorObj(Color.yellow));
			m_fillGradient[3].insertPin ( 1, new ColorObj(Color.green), new ColorObj(Color.green));
	   
			m_fillGradient[4] = new FillGradientObj ( 1);
			m_fillGradient[4].insertPin ( 0, new ColorObj(Color.green), new ColorObj(Color.green));
			// The two inner pins of this preset carry different colors in their two slots, unlike
			// the other presets. ApplyButton_Clicked repeats the same positions and color pairs
			// for index 4.
			m_fillGradient[4].insertPin ( 0.30000000000000004, new ColorObj(Color.yellow), new ColorObj(Color.red));
			m_fillGradient[4].insertPin ( 0.6000000000000001, new ColorObj(Color.green), new ColorObj(Color.blue));
			m_fillGradient[4].insertPin ( 1, new ColorObj(Color.blue), new ColorObj(Color.blue));
	   
			m_fillGradient[5] = new FillGradientObj ( 1);
			m_fillGradient[5].insertPin ( 0, new ColorObj(Color.black), new ColorObj(Color.black));
			m_fillGradient[5].insertPin ( 0.5, new ColorObj(Color.red), new ColorObj(Color.red));
			m_fillGradient[5].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));

			m_fillGradient[6] = new FillGradientObj ( 1);
			m_fillGradient[6].insertPin ( 0, new ColorObj(Color.black), new ColorObj(Color.black));
			m_fillGradient[6].insertPin ( 0.5, new ColorObj(Color.green), new ColorObj(Color.green));
			m_fillGradient[6].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));
				   
			m_fillGradient[7] = new FillGradientObj ( 1);
			m_fillGradient[7].insertPin ( 0, new ColorObj(Color.black), new ColorObj(Color.black));
			m_fillGradient[7].insertPin ( 0.5, new ColorObj(Color.blue), new ColorObj(Color.blue));
			m_fillGradient[7].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));
	   
			m_fillGradient[8] = new FillGradientObj ( 1);
			m_fillGradient[8].insertPin ( 0,new ColorObj(Color.black), new ColorObj(Color.black));
			m_fillGradient[8].insertPin ( 0.5, new ColorObj(Color.yellow), new ColorObj(Color.yellow));
			m_fillGradient[8].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));
	   
			m_fillGradient[9] = new FillGradientObj ( 1);
			m_fillGradient[9].insertPin ( 0, new ColorObj(Color.black), new ColorObj(Color.black));
			m_fillGradient[9].insertPin ( 0.5, new ColorObj(Color.white), new ColorObj(Color.white));
			m_fillGradient[9].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));
	 
			m_fillGradient[10] = new FillGradientObj ( 1);
			m_fillGradient[10].insertPin ( 0, new ColorObj(Color.blue), new ColorObj(Color.blue));
			m_fillGradient[10].insertPin ( 1, new ColorObj(Color.red), new ColorObj(Color.red));
		
			m_fillGradient[11] = new FillGradientObj ( 1);
			m_fillGradient[11].insertPin ( 0, new ColorObj(Color.white), new ColorObj(Color.white));
			m_fillGradient[11].insertPin ( 1, new ColorObj(Color.black), new ColorObj(Color.black));

			// The preview starts on preset 0 so that it matches the initial selection of the name
			// box.
			m_imgPreview = new LW_GradientPreviewPanel ();
			m_imgPreview.setToolTipText("Gradient preview window");
			m_imgPreview.setMaximumSize(new Dimension(100, 100));
			m_imgPreview.setAlignmentY(JComponent.CENTER_ALIGNMENT );
			m_imgPreview.setGradient( m_fillGradient[0]);

			// Fixed 2- and 5-pixel horizontal gaps keep the arrow buttons close to the preview
			// while the preview is capped at 100 by 100.
			m_boxTop.add( Box.createRigidArea( new Dimension ( 2, 0)));
			m_boxTop.add( ReverseButton);
			m_boxTop.add( Box.createRigidArea( new Dimension ( 5, 0)));
			m_boxTop.add( m_imgPreview); 
			m_boxTop.add( Box.createRigidArea( new Dimension ( 5, 0)));
			m_boxTop.add( ForwardButton);
			m_boxTop.add( Box.createRigidArea( new Dimension ( 2, 0)));
	
		// Five-pixel vertical struts separate the preview row, the two combo boxes and the Apply
		// button in the vertical box.
		m_boxMain.add( Box.createVerticalStrut( 5));
		m_boxMain.add( m_boxTop);
		m_boxMain.add( Box.createVerticalStrut( 5));
		m_boxMain.add( chcGradientName);
		m_boxMain.add( Box.createVerticalStrut( 5));
		m_boxMain.add( chcGradientDirection);
		m_boxMain.add( Box.createVerticalStrut( 5));
		m_boxMain.add( ApplyButton);
		
	// Placing the box in the CENTER of a BorderLayout lets it take all of the panel's space.
	this.setLayout ( new BorderLayout ());
	this.add ( m_boxMain, BorderLayout.CENTER);

	}

	/**
	 * Upper bound for the direction loop and for the forward button; it must equal the lengths of
	 * m_fillGradient and GradientNames.
	 */
	private int NUM_GRADIENTS = 12;
	private String GradientNames[] =
	{
		"Blue to Black",
		"Red Tube",
		"Blue Tube",
		"Green Tube",
		"Wild",
		"Red Tube 2",
		"Green Tube 2",
		"Blue Tube 2",
		"Yellow Tube 2",
		"Silver Tube 2",
		"Sunset",
		"Whitewash",
	};

	//------------------------------------------------------------------ 
	// method: public void actionPerformed ( ActionEvent event)

	public void actionPerformed ( ActionEvent event)
	{
		Object object = event.getSource();

		// The source is compared by reference, and each check is separate, so exactly one handler
		// runs for each of the three buttons.
		if ( (object == ApplyButton))
			ApplyButton_Clicked ();
		if ( (object == ForwardButton))
			ForwardButton_Clicked ();

		if ( (object == ReverseButton))
			ReverseButton_Clicked ();
	}

	//------------------------------------------------------------------ 
	// method: public void itemStateChanged ( ItemEvent event)

	public void itemStateChanged ( ItemEvent event)
	{
		Object object = event.getSource();

		// Events from both combo boxes arrive here, including the ones fired when the forward and
		// reverse buttons change the name selection from code.
		if ( (object == chcGradientName))
			chcGradientName_Action ();

		if ( (object == chcGradientDirection))
			chcGradientDirection_Action ();
	}

	//------------------------------------------------------------------ 

	public Dimension getPreferredSize () 
	{
		// A fixed size of 200 by 265 is reported whatever the content, so layouts that honor
		// preferred sizes give the tool the same space every time.
		return new Dimension( 200, 265);
	}


	//------------------------------------------------------------------ 
	public void setOKButton ( JButton okButton)
	{
	 	// Lets a dialog's shared OK button also apply the gradient. The listener added here stays
	 	// attached to that button.
	 	okButton.addActionListener ( new ActionListener () 
		{
			public void actionPerformed ( ActionEvent event) 
			{
				// The gradient is applied only while this panel is on screen, so an OK button
				// shared with other tools applies it only when this tool is visible.
				if ( XLW_GradientTool.this.isShowing())
					ApplyButton_Clicked ();
			}
		});
	}

	//------------------------------------------------------------------ 
	// method: protected void chcGradientDirection_Action()

	protected void chcGradientDirection_Action()
	{
		// The direction is written into all twelve presets, not only the one shown, so moving to
		// another preset keeps the chosen direction. For example, choosing "Up" (index 3) sets
		// direction 4 on every preset.
		for ( int counter = 0; counter < NUM_GRADIENTS; counter ++) 
			m_fillGradient[counter].setDirection ( chcGradientDirection.getSelectedIndex() + 1);
		
		m_imgPreview.repaint();
	}

	//------------------------------------------------------------------ 
	// method: protected void chcGradientName_Action()

	protected void chcGradientName_Action()
	{
		// This assumes a selection exists; an index of -1 would make the array lookup throw.
		m_imgPreview.setGradient ( m_fillGradient [ chcGradientName.getSelectedIndex()]);
		m_imgPreview.repaint();
	}


	//------------------------------------------------------------------ 

	protected void ApplyButton_Clicked()
	{
		// Each branch rebuilds in the chart the preset that has the same index in m_fillGradient,
		// so changing a preset means editing both places. The order in every branch is: fill type,
		// direction, the position and both colors for each pin by pin index, then the pin count.
		// For example, "Red Tube" (index 1) writes pins at 0, 0.5 and 1 and a count of 3.
		if ( chcGradientName.getSelectedIndex() == 0) 
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1 );
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.blue, 0);
			m_perspective.setGradientPinLeftColor(Color.blue, 0);
			m_perspective.setGradientPinPosition(1, 1);
			m_perspective.setGradientPinLeftColor(Color.black, 1);
			m_perspective.setGradientPinRightColor(Color.black, 1);
			// The pin count is set after all the pins have been written, and it tells how many of
			// the chart's pin slots are in use.
			m_perspective.setGradientNumPins(2);
									 
			return;
		}
	      
		if ( chcGradientName.getSelectedIndex() == 1)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection (chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.red, 0);
			m_perspective.setGradientPinLeftColor(Color.red, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.pink, 1);
			m_perspective.setGradientPinRightColor(Color.pink, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.red, 2);
			m_perspective.setGradientPinRightColor(Color.red, 2);
			m_perspective.setGradientNumPins(3);
									 
			return;
		}

		if (chcGradientName.getSelectedIndex() == 2)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection (chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.blue, 0);
			m_perspective.setGradientPinLeftColor(Color.blue, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.cyan, 1);
			m_perspective.setGradientPinRightColor(Color.cyan, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.blue, 2);
			m_perspective.setGradientPinRightColor(Color.blue, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	
		if ( chcGradientName.getSelectedIndex() == 3)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection (chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.green, 0);
			m_perspective.setGradientPinLeftColor(Color.green, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.yellow, 1);
			m_perspective.setGradientPinRightColor(Color.yellow, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.green, 2);
			m_perspective.setGradientPinRightColor(Color.green, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	
		if ( chcGradientName.getSelectedIndex() == 4)
		{
			m_perspective.setFillType (FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection (chcGradientDirection.getSelectedIndex() +1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.green, 0);
			m_perspective.setGradientPinLeftColor(Color.green, 0);
			// These positions are the same literals used for preset 4 in the constructor, so the
			// chart and the preview place the inner pins in the same spots.
			m_perspective.setGradientPinPosition(0.30000000000000004, 1);
			m_perspective.setGradientPinLeftColor(Color.yellow, 1);
			m_perspective.setGradientPinRightColor(Color.red, 1);
			m_perspective.setGradientPinPosition(0.6000000000000001, 2);
			m_perspective.setGradientPinLeftColor(Color.green, 2);
			m_perspective.setGradientPinRightColor(Color.blue, 2);
			m_perspective.setGradientPinPosition(1, 3);
			m_perspective.setGradientPinLeftColor(Color.blue, 3);
			m_perspective.setGradientPinRightColor(Color.blue, 3);
			m_perspective.setGradientNumPins(4);
			return;
		}
	
		if ( chcGradientName.getSelectedIndex() == 5)
		{
			
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() +1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.black, 0);
			m_perspective.setGradientPinLeftColor(Color.black, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.red, 1);
			m_perspective.setGradientPinRightColor(Color.red, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.black, 2);
			m_perspective.setGradientPinRightColor(Color.black, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	  
		if ( chcGradientName.getSelectedIndex() == 6)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.black, 0);
			m_perspective.setGradientPinLeftColor(Color.black, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.green, 1);
			m_perspective.setGradientPinRightColor(Color.green, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.black, 2);
			m_perspective.setGradientPinRightColor(Color.black, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	
		if ( chcGradientName.getSelectedIndex() == 7)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.black, 0);
			m_perspective.setGradientPinLeftColor(Color.black, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.blue, 1);
			m_perspective.setGradientPinRightColor(Color.blue, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.black, 2);
			m_perspective.setGradientPinRightColor(Color.black, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	
		if ( chcGradientName.getSelectedIndex() == 8)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.black, 0);
			m_perspective.setGradientPinLeftColor(Color.black, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.yellow, 1);
			m_perspective.setGradientPinRightColor(Color.yellow, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.black, 2);
			m_perspective.setGradientPinRightColor(Color.black, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	   
		if (  chcGradientName.getSelectedIndex() == 9)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.black, 0);
			m_perspective.setGradientPinLeftColor(Color.black, 0);
			m_perspective.setGradientPinPosition(0.5, 1);
			m_perspective.setGradientPinLeftColor(Color.white, 1);
			m_perspective.setGradientPinRightColor(Color.white, 1);
			m_perspective.setGradientPinPosition(1, 2);
			m_perspective.setGradientPinLeftColor(Color.black, 2);
			m_perspective.setGradientPinRightColor(Color.black, 2);
			m_perspective.setGradientNumPins(3);
			return;
		}
	  if (  chcGradientName.getSelectedIndex() == 10)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.blue, 0);
			m_perspective.setGradientPinLeftColor(Color.blue, 0);
			m_perspective.setGradientPinPosition(1, 1);
			m_perspective.setGradientPinLeftColor(Color.red, 1);
			m_perspective.setGradientPinRightColor(Color.red, 1);
			m_perspective.setGradientNumPins(2);
			return;
		}
	  // The last branch needs no return because nothing follows it. A selected index that matches
	  // no branch, such as -1, leaves the chart unchanged.
	  if (  chcGradientName.getSelectedIndex() == 11)
		{
			m_perspective.setFillType(FillObj.FILL_GRADIENT);
			m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1);
			m_perspective.setGradientPinPosition(0, 0);
			m_perspective.setGradientPinRightColor(Color.white, 0);
			m_perspective.setGradientPinLeftColor(Color.white, 0);
			m_perspective.setGradientPinPosition(1, 1);
			m_perspective.setGradientPinLeftColor(Color.black, 1);
			m_perspective.setGradientPinRightColor(Color.black, 1);
			m_perspective.setGradientNumPins(2);
		}

	}

	//------------------------------------------------------------------ 
	// method: protected void ForwardButton_Clicked ()

	protected void ForwardButton_Clicked ()
	{
		// Stepping stops at the last preset and does not wrap around: at index 11 the click does
		// nothing.
		if ( chcGradientName.getSelectedIndex() < NUM_GRADIENTS - 1)
		{
			// Changing the selection also fires an item event, which reaches
			// chcGradientName_Action through itemStateChanged, before the explicit preview update
			// below runs.
			chcGradientName.setSelectedIndex( chcGradientName.getSelectedIndex() + 1);

			m_imgPreview.setGradient( m_fillGradient [ chcGradientName.getSelectedIndex()]);
			m_imgPreview.repaint();
			chcGradientName.repaint();
		}
	}

	//------------------------------------------------------------------ 
	// method: protected void ReverseButton_Clicked ()

	protected void ReverseButton_Clicked ()
	{
		// Stepping stops at the first preset: at index 0 the reverse click does nothing and does
		// not wrap to the last preset.
		if ( chcGradientName.getSelectedIndex() > 0)
		{
			chcGradientName.setSelectedIndex( chcGradientName.getSelectedIndex() - 1);
			m_imgPreview.setGradient( m_fillGradient [ chcGradientName.getSelectedIndex()]);
			m_imgPreview.repaint ();
			chcGradientName.repaint ();
		}
	}

}
