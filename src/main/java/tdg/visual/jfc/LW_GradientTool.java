/*
 * A small internal frame for browsing twelve preset colour gradients, previewing one, choosing a
 * direction and writing the chosen preset onto the chart's perspective. The constructor builds the
 * controls and a FillGradientObj array whose indices line up with the name combo's items. Name
 * changes and the < and > buttons swap which array entry the preview panel draws, and a direction
 * change rewrites the direction of every preset at once. Apply never reads the array: it rebuilds
 * the same pins through Perspective setters, chosen by the name combo's selected index. So the
 * combo items, the array entries and the Apply branches must stay in the same order.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import tdg.Perspective;
import tdg.draw.ColorObj;
import tdg.draw.FillGradientObj;
import tdg.draw.FillObj;

/**
 * The frame is its own listener for every control, so one actionPerformed and one itemStateChanged
 * tell events apart by comparing the event source with each control field.
 */
public class LW_GradientTool extends JInternalFrame implements ActionListener, ItemListener {
	
   /**
    * The < and > buttons step the name combo one preset back or forward, clamped to the first and
    * last preset.
    */
   private JButton ReverseButton;
   private JButton ForwardButton;
   private JComboBox chcGradientName;
   private JComboBox chcGradientDirection;
   private JButton ApplyButton;
   private Box m_boxMain;
   private Box m_boxTop;
   private LW_GradientPreviewPanel m_imgPreview;
   /**
    * Twelve preset gradients, indexed by the name combo's selected index; only the preview uses
    * them, while Apply rebuilds its pins separately.
    */
   private FillGradientObj []m_fillGradient;
   /**
    * Sizes the preset array and is the upper bound for ForwardButton_Clicked and the direction
    * loop; it must match the number of name items and Apply branches.
    */
   private int NUM_GRADIENTS = 12;
   /**
    * Holds the same twelve names, in the same order as the items later added to chcGradientName.
    */
   private String GradientNames[] = {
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
      "Whitewash"
   };
	
   /**
    * Kept from the pane at construction and written only by ApplyButton_Clicked.
    */
   private Perspective m_perspective;
	
   public LW_GradientTool (String myTitle, LW_ChartEditorPane myPane) {
      // JInternalFrame arguments in order are title, resizable, closable, maximizable and
      // iconifiable, so this frame can be resized and iconified but not closed or maximized.
      super(myTitle, true, false, false, true);
		
      // The perspective is read once here, so Apply always writes to the object returned at
      // construction and never asks the pane again.
      m_perspective = myPane.getChart(); // soley used to apply gradient
		
      m_boxMain = Box.createVerticalBox();
      m_boxTop = Box.createHorizontalBox();
		
      ReverseButton = new JButton("<");
      // Vertical centering keeps the small button level with the taller preview panel inside the
      // horizontal box.
      ReverseButton.setAlignmentY(CENTER_ALIGNMENT);
      ReverseButton.setToolTipText("Reverse");
      ReverseButton.addActionListener(this);
		
      ForwardButton = new JButton(">");
      ForwardButton.setAlignmentY(CENTER_ALIGNMENT);
      ForwardButton.setToolTipText("Forward");
      ForwardButton.addActionListener(this);
		
      chcGradientName = new JComboBox();
      chcGradientName.setToolTipText("Gradient Type");
      chcGradientName.setEditable(false);
      // Item order fixes the index that selects both the m_fillGradient entry and the Apply
      // branch: "Blue to Black" is 0 and "Whitewash" is 11.
      chcGradientName.addItem("Blue to Black");
      chcGradientName.addItem("Red Tube");
      chcGradientName.addItem("Blue Tube");
      chcGradientName.addItem("Green Tube");
      chcGradientName.addItem("Wild");
      chcGradientName.addItem("Red Tube 2");
      chcGradientName.addItem("Green Tube 2");
      chcGradientName.addItem("Blue Tube 2");
      chcGradientName.addItem("Yellow Tube 2");
      chcGradientName.addItem("Silver Tube 2");
      chcGradientName.addItem("Sunset");
      chcGradientName.addItem("Whitewash");
		
      try
      {
         // Index 0 exists because twelve items were just added. The selection is made before the
         // listener is attached, so it fires no itemStateChanged during construction.
         chcGradientName.setSelectedIndex(0);
      }
      catch(IllegalArgumentException e){}
		
      // The listener is attached only after the initial selection, so building the frame never
      // triggers chcGradientName_Action.
      chcGradientName.addItemListener(this);
      chcGradientName.setEnabled(true);
		
      chcGradientDirection = new JComboBox();
      chcGradientDirection.setToolTipText("Gradient Direction");
      chcGradientDirection.setEditable(false);
      // Each direction's combo index plus one is the code passed to setDirection and
      // setGradientDirection: "Right" at 0 becomes 1, "Radial" at 8 becomes 9 and "Radial Bottom
      // Right" at 12 becomes 13.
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
         chcGradientDirection.setSelectedIndex(0);
      }
      catch(IllegalArgumentException e){}
		
      // As with the name combo, this listener is attached after the default "Right" selection, so
      // no direction event fires at startup.
      chcGradientDirection.addItemListener(this);
		
      ApplyButton = new JButton("Apply Gradient");
      ApplyButton.setToolTipText("Apply the gradient to the selected area");
      // Horizontal centering keeps the button in the middle of the vertical main box.
      ApplyButton.setAlignmentX(CENTER_ALIGNMENT);
      ApplyButton.addActionListener(this);
		
      // create gradients
      m_fillGradient = new FillGradientObj[NUM_GRADIENTS];
		
      // blue to black
      m_fillGradient[0] = new FillGradientObj(1);
		
      // Each pin takes a position from 0.0 to 1.0 and two colours. For the same preset, Apply sets
      // the pin's left colour to the first ColorObj and its right colour to the second.
      m_fillGradient[0].insertPin(0.0,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      m_fillGradient[0].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // red tube
      m_fillGradient[1] = new FillGradientObj(1);
		
      m_fillGradient[1].insertPin(0.0,
         new ColorObj(Color.red),
         new ColorObj(Color.red));
		
      m_fillGradient[1].insertPin(0.5,
         new ColorObj(Color.pink),
         new ColorObj(Color.pink));
		
      m_fillGradient[1].insertPin(1.0,
         new ColorObj(Color.red),
         new ColorObj(Color.red));
		
      // blue tube
      m_fillGradient[2] = new FillGradientObj(1);
		
      m_fillGradient[2].insertPin(0.0,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      m_fillGradient[2].insertPin(0.5,
         new ColorObj(Color.cyan),
         new ColorObj(Color.cyan));
		
      m_fillGradient[2].insertPin(1.0,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      // green tube
      m_fillGradient[3] = new FillGradientObj(1);
		
      m_fillGradient[3].insertPin(0.0,
         new ColorObj(Color.green),
         new ColorObj(Color.green));
		
      m_fillGradient[3].insertPin(0.5,
         new ColorObj(Color.yellow),
         new ColorObj(Color.yellow));
		
      m_fillGradient[3].insertPin(1.0,
         new ColorObj(Color.green),
         new ColorObj(Color.green));
		
      // wild
      m_fillGradient[4] = new FillGradientObj(1);
		
      m_fillGradient[4].insertPin(0.0,
         new ColorObj(Color.green),
         new ColorObj(Color.green));
		
      // This pin and the one at 0.6 are the only preset pins with different colours on each side:
      // yellow and red here, green and blue at 0.6, matching the left and right colours the Wild
      // Apply branch writes.
      m_fillGradient[4].insertPin(0.3,
         new ColorObj(Color.yellow),
         new ColorObj(Color.red));
		
      m_fillGradient[4].insertPin(0.6,
         new ColorObj(Color.green),
         new ColorObj(Color.blue));
		
      m_fillGradient[4].insertPin(1.0,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      // red tube 2
      m_fillGradient[5] = new FillGradientObj(1);
		
      m_fillGradient[5].insertPin(0.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      m_fillGradient[5].insertPin(0.5,
         new ColorObj(Color.red),
         new ColorObj(Color.red));
		
      m_fillGradient[5].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // green tube 2
      m_fillGradient[6] = new FillGradientObj(1);
		
      m_fillGradient[6].insertPin(0.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      m_fillGradient[6].insertPin(0.5,
         new ColorObj(Color.green),
         new ColorObj(Color.green));
		
      m_fillGradient[6].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // blue tube 2
      m_fillGradient[7] = new FillGradientObj(1);
		
      m_fillGradient[7].insertPin(0.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      m_fillGradient[7].insertPin(0.5,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      m_fillGradient[7].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // yellow tube 2
      m_fillGradient[8] = new FillGradientObj(1);
		
      m_fillGradient[8].insertPin(0.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      m_fillGradient[8].insertPin(0.5,
         new ColorObj(Color.yellow),
         new ColorObj(Color.yellow));
		
      m_fillGradient[8].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // silver tube 2
      m_fillGradient[9] = new FillGradientObj(1);
		
      m_fillGradient[9].insertPin(0.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      m_fillGradient[9].insertPin(0.5,
         new ColorObj(Color.white),
         new ColorObj(Color.white));
		
      m_fillGradient[9].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // blue to red
      m_fillGradient[10] = new FillGradientObj(1);
		
      // Entry 10 appears in the combo as "Sunset" and runs from blue at 0.0 to red at 1.0, the
      // same pins the Sunset Apply branch writes.
      m_fillGradient[10].insertPin(0.0,
         new ColorObj(Color.blue),
         new ColorObj(Color.blue));
		
      m_fillGradient[10].insertPin(1.0,
         new ColorObj(Color.red),
         new ColorObj(Color.red));
		
      // white to black
      m_fillGradient[11] = new FillGradientObj(1);
		
      m_fillGradient[11].insertPin(0.0,
         new ColorObj(Color.white),
         new ColorObj(Color.white));
		
      m_fillGradient[11].insertPin(1.0,
         new ColorObj(Color.black),
         new ColorObj(Color.black));
		
      // The preview is capped at 100 by 100 pixels within the top row. It starts on entry 0 to
      // match the name combo's initial selection.
      m_imgPreview = new LW_GradientPreviewPanel();
      m_imgPreview.setToolTipText("Gradient preview window");
      m_imgPreview.setMaximumSize(new Dimension(100, 100));
      m_imgPreview.setAlignmentY(CENTER_ALIGNMENT);
      // chcGradientDirection_Action later changes the array entries and only calls repaint without
      // calling setGradient again, so it relies on the panel drawing the object passed here.
      m_imgPreview.setGradient(m_fillGradient[0]);
		
      // puts the gradient preview on screen
      m_boxTop.add(Box.createRigidArea(new Dimension(2, 0)));
      // The row is 2 px gap, <, 5 px, preview, 5 px, >, 2 px gap, so the arrows sit on either side
      // of the preview.
      m_boxTop.add(ReverseButton);
      m_boxTop.add(Box.createRigidArea(new Dimension(5, 0)));
      m_boxTop.add(m_imgPreview);
      m_boxTop.add(Box.createRigidArea(new Dimension(5, 0)));
      m_boxTop.add(ForwardButton);
      m_boxTop.add(Box.createRigidArea(new Dimension(2, 0)));
		
      // Five-pixel vertical struts separate the arrow row, the name combo, the direction combo and
      // the Apply button.
      m_boxMain.add(Box.createVerticalStrut(5));
      m_boxMain.add(m_boxTop);
      m_boxMain.add(Box.createVerticalStrut(5));
      m_boxMain.add(chcGradientName);
      m_boxMain.add(Box.createVerticalStrut(5));
      m_boxMain.add(chcGradientDirection);
      m_boxMain.add(Box.createVerticalStrut(5));
      m_boxMain.add(ApplyButton);
		
      // Placing the vertical box in BorderLayout.CENTER makes it take all of the content pane.
      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(m_boxMain, BorderLayout.CENTER);
   }
	
   /**
    * Each comparison uses reference identity with a control field. Only one can match a given
    * source, so at most one handler runs per click.
    */
   public void actionPerformed(ActionEvent myEvent) {
      Object temp = myEvent.getSource();
		
      if(temp == ApplyButton)
      {
         ApplyButton_Clicked();
      }

      if(temp == ForwardButton)
      {
         ForwardButton_Clicked();
      }
		
      if(temp == ReverseButton)
      {
         ReverseButton_Clicked();
      }
   }
	
   /**
    * Swing item events come as a DESELECTED and a SELECTED event for one change, so the matching
    * handler can run twice. Both handlers only set state from the current selection and repaint,
    * so a second run changes nothing.
    */
   public void itemStateChanged(ItemEvent myEvent) {
      Object temp = myEvent.getSource();
		
      if(temp == chcGradientName)
      {
         chcGradientName_Action();
      }
		
      if(temp == chcGradientDirection)
      {
         chcGradientDirection_Action();
      }
   }

   /**
    * Fixed at 200 by 265 pixels whatever the contents, so the frame's default size does not follow
    * the controls' own preferred sizes.
    */
   public Dimension getPreferredSize() {
      return new Dimension(200, 265);
   }

   /**
    * Every preset gets the new direction, not just the one shown, so stepping to another preset
    * keeps the chosen direction.
    */
   protected void chcGradientDirection_Action() {
      // sets the gradient to a new direction
      for(int i = 0; i < NUM_GRADIENTS; i++)
      {
         // For example, choosing "Up" (index 3) stores direction 4 in all twelve presets.
         m_fillGradient[i].setDirection(chcGradientDirection.getSelectedIndex() + 1); // must + 1 to slide up one!
      }
		
      // update the preview gradient
      m_imgPreview.repaint();
   }
	
   /**
    * The selected name index picks the array entry directly. This depends on a selection always
    * existing, because an index of -1 would fall outside the array.
    */
   protected void chcGradientName_Action() {
      // sets the gradient to a new type
      m_imgPreview.setGradient(m_fillGradient[chcGradientName.getSelectedIndex()]);
		
      // update the preview gradient
      m_imgPreview.repaint();
   }

   /**
    * Each branch sets the fill type to FILL_GRADIENT and the direction code, then writes each
    * pin's position and left and right colours by pin index from 0 up. It ends by setting the pin
    * count to the number of pins written: 2 for the two-colour presets, 3 for the tubes and 4 for
    * Wild. An index outside 0..11 matches no branch and writes nothing.
    */
   protected void ApplyButton_Clicked() {
      // applies the gradient in the preview to the selected object on the primary panel
		
      if(chcGradientName.getSelectedIndex() == 0)
      {
         // Blue to Black
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         // The same index-plus-one mapping as the preview, e.g. "Down Left" at index 4 is sent as
         // 5.
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.blue, 0);
         m_perspective.setGradientPinLeftColor(Color.blue, 0);
         // Pin 1 closes this two-pin gradient at position 1.0 with black on both sides, matching
         // m_fillGradient[0].
         m_perspective.setGradientPinPosition(1.0, 1);
         m_perspective.setGradientPinLeftColor(Color.black, 1);
         m_perspective.setGradientPinRightColor(Color.black, 1);
         m_perspective.setGradientNumPins(2);
      }
      else if(chcGradientName.getSelectedIndex() == 1)
      {
         // Red Tube
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.red, 0);
         m_perspective.setGradientPinLeftColor(Color.red, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.pink, 1);
         m_perspective.setGradientPinRightColor(Color.pink, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.red, 2);
         m_perspective.setGradientPinRightColor(Color.red, 2);
         // Three pins go red, pink at 0.5, red, the same as m_fillGradient[1]; the other tube
         // branches follow this shape with their own colours.
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 2)
      {
         // Blue Tube
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.blue, 0);
         m_perspective.setGradientPinLeftColor(Color.blue, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.cyan, 1);
         m_perspective.setGradientPinRightColor(Color.cyan, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.blue, 2);
         m_perspective.setGradientPinRightColor(Color.blue, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 3)
      {
         // Green Tube
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.green, 0);
         m_perspective.setGradientPinLeftColor(Color.green, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.yellow, 1);
         m_perspective.setGradientPinRightColor(Color.yellow, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.green, 2);
         m_perspective.setGradientPinRightColor(Color.green, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 4)
      {
         // Wild
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.green, 0);
         m_perspective.setGradientPinLeftColor(Color.green, 0);
         // The inner Wild pins keep different left and right colours, yellow and red here and
         // green and blue at 0.6, exactly as in m_fillGradient[4].
         m_perspective.setGradientPinPosition(0.3, 1);
         m_perspective.setGradientPinLeftColor(Color.yellow, 1);
         m_perspective.setGradientPinRightColor(Color.red, 1);
         m_perspective.setGradientPinPosition(0.6, 2);
         m_perspective.setGradientPinLeftColor(Color.green, 2);
         m_perspective.setGradientPinRightColor(Color.blue, 2);
         m_perspective.setGradientPinPosition(1.0, 3);
         m_perspective.setGradientPinLeftColor(Color.blue, 3);
         m_perspective.setGradientPinRightColor(Color.blue, 3);
         // Four pins at 0.0, 0.3, 0.6 and 1.0, the only branch that writes more than three.
         m_perspective.setGradientNumPins(4);
      }
      else if(chcGradientName.getSelectedIndex() == 5)
      {
         // Red Tube 2
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.black, 0);
         m_perspective.setGradientPinLeftColor(Color.black, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.red, 1);
         m_perspective.setGradientPinRightColor(Color.red, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.black, 2);
         m_perspective.setGradientPinRightColor(Color.black, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 6)
      {
         // Green Tube 2
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.black, 0);
         m_perspective.setGradientPinLeftColor(Color.black, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.green, 1);
         m_perspective.setGradientPinRightColor(Color.green, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.black, 2);
         m_perspective.setGradientPinRightColor(Color.black, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 7)
      {
         // Blue Tube 2
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.black, 0);
         m_perspective.setGradientPinLeftColor(Color.black, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.blue, 1);
         m_perspective.setGradientPinRightColor(Color.blue, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.black, 2);
         m_perspective.setGradientPinRightColor(Color.black, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 8)
      {
         // Yellow Tube 2
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.black, 0);
         m_perspective.setGradientPinLeftColor(Color.black, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.yellow, 1);
         m_perspective.setGradientPinRightColor(Color.yellow, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.black, 2);
         m_perspective.setGradientPinRightColor(Color.black, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 9)
      {
         // Silver Tube 2
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.black, 0);
         m_perspective.setGradientPinLeftColor(Color.black, 0);
         m_perspective.setGradientPinPosition(0.5, 1);
         m_perspective.setGradientPinLeftColor(Color.white, 1);
         m_perspective.setGradientPinRightColor(Color.white, 1);
         m_perspective.setGradientPinPosition(1.0, 2);
         m_perspective.setGradientPinLeftColor(Color.black, 2);
         m_perspective.setGradientPinRightColor(Color.black, 2);
         m_perspective.setGradientNumPins(3);
      }
      else if(chcGradientName.getSelectedIndex() == 10)
      {
         // Sunset
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         // Blue at 0.0 to red at 1.0 under the "Sunset" name, matching array entry 10.
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.blue, 0);
         m_perspective.setGradientPinLeftColor(Color.blue, 0);
         m_perspective.setGradientPinPosition(1.0, 1);
         m_perspective.setGradientPinLeftColor(Color.red, 1);
         m_perspective.setGradientPinRightColor(Color.red, 1);
         m_perspective.setGradientNumPins(2);
      }
      else if(chcGradientName.getSelectedIndex() == 11)
      {
         // Whitewash
         m_perspective.setFillType(FillObj.FILL_GRADIENT);
         // Whitewash matches array entry 11: white at 0.0 to black at 1.0.
         m_perspective.setGradientDirection(chcGradientDirection.getSelectedIndex() + 1); // + 1 to slide up one
         m_perspective.setGradientPinPosition(0.0, 0);
         m_perspective.setGradientPinRightColor(Color.white, 0);
         m_perspective.setGradientPinLeftColor(Color.white, 0);
         m_perspective.setGradientPinPosition(1.0, 1);
         m_perspective.setGradientPinLeftColor(Color.black, 1);
         m_perspective.setGradientPinRightColor(Color.black, 1);
         m_perspective.setGradientNumPins(2);
      }
   }
	
   /**
    * Forward stops at the last preset: at index 11 the test 11 < 11 fails and nothing changes, so
    * it never wraps around.
    */
   protected void ForwardButton_Clicked() {
      // increments the preview by one gradient
      if(chcGradientName.getSelectedIndex() < (NUM_GRADIENTS - 1))
      {
         // Changing the selection fires the name combo's item events, which already run
         // chcGradientName_Action and update the preview. The next line then sets the same
         // gradient again from the new index.
         chcGradientName.setSelectedIndex(chcGradientName.getSelectedIndex() + 1);
         m_imgPreview.setGradient(m_fillGradient[chcGradientName.getSelectedIndex()]);
			
         // update the preview gradient
         m_imgPreview.repaint();
         // Repaints the combo so its shown text follows the selection changed in code.
         chcGradientName.repaint();
      }
   }
	
   /**
    * Reverse stops at the first preset: at index 0 nothing happens, mirroring the upper bound in
    * ForwardButton_Clicked.
    */
   protected void ReverseButton_Clicked() {
      // decrements the preview by one gradient
      if(chcGradientName.getSelectedIndex() > 0)
      {
         // As with Forward, this selection change also fires chcGradientName_Action before the
         // explicit setGradient below, so both set the same entry.
         chcGradientName.setSelectedIndex(chcGradientName.getSelectedIndex() - 1);
         m_imgPreview.setGradient(m_fillGradient[chcGradientName.getSelectedIndex()]);
			
         // update the preview gradient
         m_imgPreview.repaint();
         chcGradientName.repaint();
      }
   }
}
