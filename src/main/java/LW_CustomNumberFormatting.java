/*
 * Shows one chart in a frame with a chart-type selector above it and a scrolling message log
 * below, and reacts to what the user does on the chart. The chart reports its events to
 * perspectiveEvent, which answers keys by changing tool tips, data or display, and answers mouse
 * events either by rotating a 3D chart after a drag or by logging details of the element under the
 * mouse. startPoint is written by one mouse event and read by a later one, so rotation relies on
 * that order. itemStateChanged switches the graph type, getDynamicToolTip supplies tool tip text,
 * and a test number format callback is installed on the chart.
 */
import javax.swing.JFrame;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import tdg.KeyState;
import tdg.Perspective;
import tdg.TDGMouseState;
import tdg.TestNumberFormatCallBack;
import tdg.ToolTipCallBack;
import tdg.draw.SelList;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

public class LW_CustomNumberFormatting extends JFrame implements TDGListener, ItemListener, ToolTipCallBack {

   /**
    * The only event source perspectiveEvent acts on; events from any other source are ignored.
    */
   Perspective perspective1;
   Choice aChoice;
   TextArea messageArea;

   public LW_CustomNumberFormatting() {
      super();                      // Sets up the application's GUI
      getContentPane().setLayout(new BorderLayout(0, 0));
      setVisible(false);         // Hide while we set things up....
      setSize(660,650);
      setTitle("Numbers the way I like them!");
      // The order of these items matters: itemStateChanged maps the selected index to a graph
      // type, so reordering them means changing that switch too.
      aChoice = new Choice();
      aChoice.add("3D Bar Chart");
      aChoice.add("3D Surface Chart");
      aChoice.add("2D Bar Chart");
      aChoice.add("2D Dual Y Bar Chart");
      aChoice.add("2D Percent Bar Chart");
      aChoice.add("Pie Chart");
      aChoice.add("Stock HLOC Chart");
      getContentPane().add(aChoice, "North");
      aChoice.addItemListener(this);
      perspective1 = new Perspective();
      perspective1.setTitleString("Format my Numbers!");
      perspective1.setSelectionEnable(SelList.SELMODE_NONE);
      perspective1.addPerspectiveListener(this);
      // Graph type 0 is also what index 0 selects, so the starting chart matches the first choice
      // shown.
      perspective1.setGraphType(0);
      getContentPane().add(perspective1, BorderLayout.CENTER);
      perspective1.setToolTipDisplay(true);
      perspective1.setToolTipMode(true);
      // This frame answers tool tip requests through getDynamicToolTip.
      perspective1.setToolTipCallBack(this);
      perspective1.setNumberFormatCallBack(new TestNumberFormatCallBack());
      // Eight rows, eighty columns, vertical scrollbar only; perspectiveEvent appends to it and
      // clears it once it passes 10000 characters.
      messageArea = new TextArea("",8,80,TextArea.SCROLLBARS_VERTICAL_ONLY);
      getContentPane().add(messageArea,BorderLayout.SOUTH);
      // Close the application when the frame is closed
      SymWindow aSymWindow = new SymWindow(this);
      addWindowListener(aSymWindow);
   }

   public LW_CustomNumberFormatting(String title) {
      // Runs the full setup first, then replaces the default title.
      this();
      setTitle(title);
   }

   public void show() {
      setLocation(200, 100);
      super.show();
   }

   public static void main(String args[]) {
      (new LW_CustomNumberFormatting()).show();
   }

   /** Called from WindowListener method windowClosing.
   */
   void FrameApp_WindowClosing(WindowEvent event) {
      // Hides and releases the frame before ending the process with status 0.
      setVisible(false);
      dispose();
      System.exit(0);
   }

   // This is an inner class used for the frame's WindowEvents.
   static class SymWindow extends java.awt.event.WindowAdapter {

      public void windowClosing(java.awt.event.WindowEvent event) {
         Object object = event.getSource();
         // Acts only for the frame this adapter was built with.
         if (object == frame)
            frame.FrameApp_WindowClosing(event);
      }

      SymWindow(LW_CustomNumberFormatting adapter) {
         frame = adapter;
      }

      private final LW_CustomNumberFormatting frame;
   }

   /** The text returned from this method appears as an on-the-fly
   *  tool tip message attached to a drawn element such as a pie slice, a bar or
   *  a data point.
   */
   public String getDynamicToolTip(TDGMouseState aMouseState, boolean UserOrDeveloper) {
      // Built from the element ID in the mouse state followed by fixed tags; the UserOrDeveloper
      // flag does not change the result.
      String returnValue = "Element ID is (" + aMouseState.getElementObjectID() + ")";
      returnValue = returnValue + "[R]";
      returnValue = returnValue + "[SL]";
      returnValue = returnValue + "[R]";
      returnValue = returnValue + "[GL]";
      return returnValue;
   }

   /** This method listens to ItemEvents and is responsible for responding to user
   *  changes to the chart type choice.
   */
   public void itemStateChanged(ItemEvent e) {
       Object object = e.getSource();

         if (object == aChoice) {
            // Each selector position maps to one graph type code; an index with no case leaves the
            // chart as it is.
            switch (aChoice.getSelectedIndex()) {
               case (0):
                  perspective1.setGraphType(0);
                  break;
               case (1):
                  perspective1.setGraphType(12);
                  break;
               case (2):
                  perspective1.setGraphType(17);
                  break;
               case (3):
                  perspective1.setGraphType(22);
                  break;
               case (4):
                  perspective1.setGraphType(23);
                  break;
               case (5):
                  perspective1.setGraphType(55);
                  break;
               case (6):
                  perspective1.setGraphType(79);
                  break;
            }
      }
   }

   /** This method handles all messages that inform the app when
   *  user generated action events occur within the perspective chart space for
   *  example when a user presses the mouse button (for changing views or implementing actions)
   *  or when a key is pressed (for implementing application specific commands or views).
   */
   public void perspectiveEvent(TDGEvent event) {
       Object object = event.getSource();
       TDGMouseState Harry = null;
       KeyState Tom = null;
       Point endPoint = null;

       // Nothing happens for events from sources other than perspective1.
       if (object == perspective1) {
         // keyboard event
         if (event.getID() == 3969) {
            Tom = (KeyState)event.getDataObject();
            // The Control test comes first, so Control with F1 or Escape shows the Control message
            // instead of the key's own action.
            if (Tom.getKeyEvent().isControlDown())
               perspective1.setDynamicToolTip("You pressed the ...[R]Control Key!");
            else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_ESCAPE)
               perspective1.setDynamicToolTip(null);
            else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F1)
               perspective1.setToolTipOn();
            else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F2) {
               // The importer is created and handed to the chart only on the first F2; later
               // presses reuse it, mark it dirty and ask the chart to recalculate.
               if (DataCallBack==null) {
                  DataCallBack = new TDGDataImporter();
                  DataCallBack.setDirty(true);
                  perspective1.setDataFromCallBack(DataCallBack);
               }
               DataCallBack.setDirty(true);
               perspective1.needRecalc();
            }
            else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F3)
               perspective1.setDisplay(perspective1.getTitle(),false);
            else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F4)
               perspective1.setDisplay(perspective1.getTitle(),true);
            else
               perspective1.setDynamicToolTip("You pressed [" + Tom.getKeyEvent().getKeyText(Tom.getKeyEvent().getKeyCode()) + "].");
         }
         else {
            // these events are ignored
            if (event.getID() == 3970) {
            }
            else if (event.getID() == 3971) {
            }
            else if (event.getID() == 3968) {
            }
            else if (event.getID() == 3965) {
               // Records the mouse position as startPoint; it stays until the next event with this
               // ID replaces it.
               Harry = (TDGMouseState)event.getDataObject();
               startPoint = new Point(Harry.getMouseX(),Harry.getMouseY());
            }
            else if (event.getID() == 3966) {
            }
            else if (event.getID() == 3967) {
               Harry = (TDGMouseState)event.getDataObject();
               endPoint = new Point(Harry.getMouseX(),Harry.getMouseY());
               // Rotation needs a recorded start point, a drag and a 3D chart; any other case logs
               // the element details instead.
               if (startPoint!=null && Harry.isDrag() && perspective1.isChart3DType() ) {
                  String tempString = new String("");
                  tempString = messageArea.getText();
                  // Caps the log: once it holds more than 10000 characters it is emptied before
                  // the new entry is added.
                  if (tempString.length()>10000) {
                     messageArea.setText("");
                     tempString = "";
                  }
                  // A leading newline is added only when the log already has text, so the first
                  // entry does not begin with a blank line.
                  if (tempString.length()>0)
                     tempString = "\n";
                  else
                     tempString = "";
                  tempString = tempString + "Drag Happened.";
                  messageArea.append(tempString);
                  tempString = "\n";
                  tempString = tempString + "====================================================";
                  messageArea.append(tempString);
                  // The endpoint comes from this event and the start from the earlier recorded
                  // press.
                  rotateChart(startPoint, endPoint);
               }
               else {
                  String tempString = messageArea.getText();
                  if (tempString.length()>10000) {
                     messageArea.setText("");
                     tempString = "";
                  }
                  String newMessage;
                  // The entry records Shift and Control state, then the element's IDs, name,
                  // description, text and bounds, one per line.
                  if (Harry.isShiftKey())
                     newMessage = "Shift Key is Down.";
                  else
                     newMessage = "Shift Key is Up.";
                  if (tempString.length()>0)
                     tempString = "\n";
                  else
                     tempString = "";
                  tempString = tempString + newMessage;
                  messageArea.append(tempString);

                   if (Harry.isControlKey())
                     newMessage = "Control Key is Down.";
                   else
                     newMessage = "Control Key is Up.";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);

                   newMessage = "Element Object ID is (" + Harry.getElementObjectID() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Instance ID is (" + Harry.getElementInstanceID() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Series ID is (" + Harry.getElementSeriesID() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Group ID is (" + Harry.getElementGroupID() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Name is (" + Harry.getElementName() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Description is (" + Harry.getElementDesc() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Text for Text Items is (" + Harry.getElementText() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   newMessage = "Element Bounds is (" + Harry.getElementBounds() + ")";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
                   // The separator line closes each entry so successive entries can be told apart.
                   newMessage = "====================================================";
                 tempString = "\n";
                 tempString = tempString + newMessage;
                  messageArea.append(tempString);
               }
            }
         }
       }
   }

   /**
    * Null until the first F2 press creates it.
    */
   TDGDataImporter DataCallBack = null;

   // Where the last mouse press happened, kept for the following drag
   Point startPoint = null;

   /**
    * Turns a drag into one rotation about a single axis. Example: start (10,50), end (70,60) gives
    * Xdiff 60 and Ydiff 10; X dominates, DEGREES = 90*60/100 = 54, start.x is smaller so OpCode is
    * 4 and the cube turns +54 degrees about Y.
    */
   void rotateChart(Point startPoint, Point endPoint) {
      final int MaximumDiff = 100;
      final int RotationSensitivityBasis = 90;
      int Xdiff = Math.abs(startPoint.x-endPoint.x);
      int Ydiff = Math.abs(startPoint.y-endPoint.y);
      int DEGREES,OpCode;

      // Clamping both distances to 100 pixels keeps each rotation at no more than 90 degrees.
      if (Xdiff > MaximumDiff)
         Xdiff = MaximumDiff;
      if (Ydiff > MaximumDiff)
         Ydiff = MaximumDiff;

      // A tie between the two distances goes to the vertical branch.
      if (Xdiff > Ydiff) {
        // Multiplying before dividing keeps precision with integer math; a 1-pixel distance still
        // gives 90/100 = 0 degrees.
        DEGREES = RotationSensitivityBasis * Xdiff/100;
        if (startPoint.x > endPoint.x)
           OpCode = 3;
        else
           OpCode = 4;
      }
      else {
         DEGREES = RotationSensitivityBasis * Ydiff/100;
         if (startPoint.y > endPoint.y)
            OpCode = 1;
         else
            OpCode = 2;
      }
       // Opcodes 1 and 2 come from upward and downward drags and turn about X; 3 and 4 come from
       // leftward and rightward drags and turn about Y.
       switch (OpCode) {
         case 1:
           perspective1.rotateCubeX(-DEGREES);
           break;
         case 2:
           perspective1.rotateCubeX(DEGREES);
           break;
         case 3:
           perspective1.rotateCubeY(-DEGREES);
           break;
         case 4:
           perspective1.rotateCubeY(DEGREES);
           break;
         case 5:
           perspective1.rotateCubeZ(-DEGREES);
           break;
         case 6:
           perspective1.rotateCubeZ(DEGREES);
           break;
      }
      // Parameters are refreshed from the rotated matrix before the chart is told to recalculate.
      perspective1.updateParamsFromMatrix();
      perspective1.needRecalc();
   }
}
