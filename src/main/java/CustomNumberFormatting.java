/*
 * Shows a Perspective chart in an applet, with a graph-type Choice above it and a scrolling log
 * below it. Number formatting is handed to a TestNumberFormatCallBack, and tooltip text comes from
 * this class. Picking a Choice entry switches the chart's graph type. Perspective events reach
 * perspectiveEvent: key presses drive the tooltip, a mouse-down records startPoint, and a mouse-up
 * either rotates a 3D chart by the drag from startPoint to endPoint or writes key states and
 * hit-element details to the log. The log is cleared once its text passes 10000 characters.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import tdg.KeyState;
import tdg.Perspective;
import tdg.TDGMouseState;
import tdg.TestNumberFormatCallBack;
import tdg.ToolTipCallBack;
import tdg.draw.SelList;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * The Perspective calls back into perspectiveEvent and getDynamicToolTip, and the Choice calls
 * back into itemStateChanged.
 */
public class CustomNumberFormatting extends Applet
	implements TDGListener, ItemListener, ToolTipCallBack
{
	/////////////////////////////////////////////
	//TDGListener Listener Interface Variables///
	/////////////////////////////////////////////

	public Point startPoint;
	/**
	 * startPoint is set on mouse-down and endPoint on mouse-up, and rotateChart reads both, so a
	 * drag rotation needs an earlier mouse-down event to have set startPoint.
	 */
	public Point endPoint;

	//Component Interface Variables
	Perspective perspective1;
	/**
	 * The position of each label in this Choice is the index that itemStateChanged switches on.
	 */
	Choice aChoice;
	TextArea messageArea;

	public void init()
	{
		// FlowLayout places the components in the order they are added: choice, chart, then log.
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		setBackground(Color.white);
		///////////////////////////////////////////////////////////////////////
		//Inserted Component ("Choice") Container Interface Initialization
		///////////////////////////////////////////////////////////////////////
		aChoice = new Choice();
		// Keep this label order in step with the cases in itemStateChanged; inserting or moving a
		// label shifts every later index onto the wrong graph type code.
		aChoice.add("3D Bar Chart");
		aChoice.add("3D Surface Chart");
		aChoice.add("2D Bar Chart");
		aChoice.add("2D Dual Y Bar Chart");
		aChoice.add("2D Percent Bar Chart");
		aChoice.add("Pie Chart");
		aChoice.add("Stock HLOC Chart");
		add(aChoice);
		aChoice.addItemListener(this);

		///////////////////////////////////////////////////////////////////////
		//Inserted Component ("Perspective") Container Interface Initialization
		///////////////////////////////////////////////////////////////////////
		perspective1 = new Perspective(this);
		perspective1.setSize(500,350);
		perspective1.setTitleString("Format my Numbers!");
  		perspective1.setSelectionEnable(SelList.SELMODE_NONE);
		// Registering here routes the chart's key and mouse events to perspectiveEvent.
		perspective1.addPerspectiveListener(this);
		// Type 0 is the code case 0 of itemStateChanged sets, so the chart starts in step with the
		// Choice's first entry.
		perspective1.setGraphType(0);
		add(perspective1);
		
		perspective1.setToolTipDisplay(true);
		perspective1.setToolTipMode(true);
		// With display and mode on, the chart asks this object's getDynamicToolTip for its tooltip
		// text.
		perspective1.setToolTipCallBack(this);

		// Numbers the chart draws are formatted through this callback object.
		perspective1.setNumberFormatCallBack(new TestNumberFormatCallBack());

		// Eight rows by 80 columns with only a vertical scrollbar, so long lines do not scroll
		// sideways.
		messageArea = new TextArea("", 8, 80,
		 TextArea.SCROLLBARS_VERTICAL_ONLY);
		add(messageArea);

	}


	/**
	 * Builds the tooltip from the object ID of the element under the mouse, for example "Element
	 * ID is (7)", and then appends a fixed suffix that is passed through unchanged.
	 */
	public String getDynamicToolTip(TDGMouseState aMouseState, boolean UserOrDeveloper)
	{
	String returnValue;

		returnValue = "Element ID is (" + aMouseState.getElementObjectID() + ")";
		return returnValue+"[R][SL][R][GL]";

	}

	// The event handlers
	public void itemStateChanged(ItemEvent e)
	{
  	Object object = e.getSource();
   		if (object == aChoice)
		{
      	// Each index selects the graph type code paired with the label added at that position in
      	// init; an index without a case leaves the type unchanged.
      	switch( aChoice.getSelectedIndex() )
      	{
         	case 0: perspective1.setGraphType(0); break;
         	case 1: perspective1.setGraphType(12); break;
         	case 2: perspective1.setGraphType(17); break;
			case 3: perspective1.setGraphType(22); break;
			case 4: perspective1.setGraphType(23); break;
			case 5: perspective1.setGraphType(55); break;
         	case 6: perspective1.setGraphType(79); break;
         }
      }
	}

	// The event handlers
	public void perspectiveEvent(TDGEvent event)
	{
 		Object object = event.getSource();
		String newMessage;
// Harry and Tom receive the event's data object, cast according to the event ID.
TDGMouseState Harry=null;
KeyState Tom=null;

      if (object == perspective1)
      {
 		// 3969: key state
 		if (event.getID() == 3969)
		{
			Tom = (KeyState)event.getDataObject();
			// Control is tested first, so Escape, F1 or F9 pressed with Control held shows the
			// Control message rather than toggling or clearing the tooltip.
			if (Tom.getKeyEvent().isControlDown() == true)
				perspective1.setDynamicToolTip(new String("You pressed the ...[R]Control Key!"));
			else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_ESCAPE)
				perspective1.setToolTipOff();
			else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F1)
				perspective1.setToolTipOn();
			else if (Tom.getKeyEvent().getKeyCode() == KeyEvent.VK_F9)
				perspective1.setDynamicToolTip(null);
			else
				perspective1.setDynamicToolTip(new String("You pressed [" +
					Tom.getKeyEvent().getKeyText(Tom.getKeyEvent().getKeyCode()) + "]."));
		}
		else if ((event.getID() == 3970) ||
				 (event.getID() == 3971) ||
				 (event.getID() == 3968))
		{
			// These events are intercepted and ignored.
		}
		// 3965: mouse down
		else if (event.getID() == 3965)
		{
			Harry = (TDGMouseState)event.getDataObject();
 			startPoint = new Point(Harry.getMouseX(), Harry.getMouseY());
		}
		else if (event.getID() == 3966)
		{
			// Ignored.
        }
		// 3967: mouse up
		else if (event.getID() == 3967)
		{
			Harry = (TDGMouseState)event.getDataObject();
			// The pointer position at release; together with startPoint it gives the drag vector.
			endPoint = new Point(Harry.getMouseX(), Harry.getMouseY());

			// Only a drag on a 3D chart rotates it; clicks, and drags on other chart types, fall
			// through to the logging branch.
			if (Harry.isDrag() && perspective1.isChart3DType())
			{
				String tempString= new String("");

				tempString = messageArea.getText();
				// A log longer than 10000 characters is wiped before appending, which keeps the
				// text area bounded.
				if (tempString.length() > 10000)
				{
					messageArea.setText("");
					tempString = "";
				}
				// A newline is prefixed only when the log already has text, so the first entry
				// after a clear has no blank line above it.
				if (tempString.length() > 0)
					tempString = "\n";
				else
					tempString = "";
				tempString = tempString + (new String("Drag Happened."));
				messageArea.append(tempString);

				tempString = "\n";
				tempString = tempString + (new String("===================================================="));
				messageArea.append(tempString);

				rotateChart(startPoint, endPoint);
			}
			else
			{
				String tempString= new String("");

				tempString = messageArea.getText();
				if (tempString.length() > 10000)
				{
					messageArea.setText("");
					tempString = "";
				}
				// The following appends write one line per field of the mouse state, each after a
				// newline, closed by a separator line.
				if (Harry.isShiftKey() == true)
					newMessage = (new String("Shift Key is Down."));
				else
					newMessage = (new String("Shift Key is Up."));
				if (tempString.length() > 0)
					tempString = "\n";
				else
					tempString = "";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				if (Harry.isControlKey() == true)
					newMessage = (new String("Control Key is Down."));
				else
					newMessage = (new String("Control Key is Up."));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Object ID is (" + Harry.getElementObjectID() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Instance ID is (" + Harry.getElementInstanceID() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Series ID is (" + Harry.getElementSeriesID() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Group ID is (" + Harry.getElementGroupID() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Name is (" + Harry.getElementName() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Description is (" + Harry.getElementDesc() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Text for Text Items is (" + Harry.getElementText() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);

				newMessage = (new String("Element Bounds is (" + Harry.getElementBounds() + ")"));
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);
		
				newMessage = new String("====================================================");
				tempString = "\n";
				tempString = tempString + newMessage;
				messageArea.append(tempString);
			}
		}

      }
   }

	/**
	 * Turns a drag into one rotation about X or Y. The larger capped axis difference picks the
	 * axis, its size sets the degrees, and the drag direction sets the sign. For example, start
	 * (10,20) and end (90,50) give Xdiff 80 and Ydiff 30, so DEGREES is 80*90/100 = 72 and OpCode
	 * is 4, which calls rotateCubeY(72).
	 */
	void rotateChart(Point startPoint, Point endPoint)
	{
		int  Xdiff, Ydiff,
 			OpCode, DEGREES,
			MaximumDiff=100,
			RotationSensitivityBasis = 90;

		Xdiff = Math.abs(startPoint.x - endPoint.x);
		Ydiff = Math.abs(startPoint.y - endPoint.y);

		//Pick a direction.
		//With most drags, the user will not drag in a perfectly horizontal
		//or vertical direction, therefore if the Xdiff is larger, then
		//rotate about the Y axis, otherwise rotate about the X axis.

		if (Xdiff > MaximumDiff)
			Xdiff = MaximumDiff;
		// Capping both differences at 100 pixels limits a single drag to 90 degrees; a 250-pixel
		// drag is treated as 100.
		if (Ydiff > MaximumDiff)
			Ydiff = MaximumDiff;

		// OpCodes: 1/2 = X minus/plus, 3/4 = Y minus/plus, 5/6 = Z minus/plus
		if (Xdiff > Ydiff)
			{
			// Integer division truncates: a 5-pixel drag gives 450/100 = 4 degrees, and anything
			// under 2 pixels gives 0.
			DEGREES = (Xdiff*RotationSensitivityBasis)/MaximumDiff;
			// A leftward drag (start right of end) rotates negatively about Y, a rightward drag
			// positively.
			if (startPoint.x > endPoint.x)
				OpCode = 3;
			else
				OpCode = 4;
			}
			else
			{
			// Ties, including a zero-length drag, land here and rotate about X; a drag with no
			// movement calls rotateCubeX(0).
			DEGREES = (Ydiff*RotationSensitivityBasis)/MaximumDiff;
			if (startPoint.y > endPoint.y)
				OpCode = 1;
			else
				OpCode = 2;
			}

		switch (OpCode)
			{
			case 2:
				perspective1.rotateCubeX(DEGREES); break;
			case 1:
				perspective1.rotateCubeX(-DEGREES); break;
			case 4:
				perspective1.rotateCubeY(DEGREES); break;
			case 3:
				perspective1.rotateCubeY(-DEGREES); break;
			case 6:
				perspective1.rotateCubeZ(DEGREES); break;
			case 5:
				perspective1.rotateCubeZ(-DEGREES); break;
			}

		// The parameters are refreshed from the rotated matrix first, and only then is a
		// recalculation flagged, so the redraw uses the new orientation.
		perspective1.updateParamsFromMatrix();
		perspective1.needRecalc();
	}
}
