/*
 * Shows a Perspective chart in an applet, with a four-entry graph-type Choice and a scrolling log.
 * Events from the chart are filtered by source and handled in perspective1_perspectiveEvent. Every
 * mouse move writes its coordinates to the log. A mouse-down stores startPoint, and the following
 * mouse-up either rotates a 3D chart by the drag to endPoint or logs key states and details of the
 * element under the pointer. The log is cleared once its text exceeds 10000 characters, so it
 * never grows without limit.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import tdg.Perspective;
import tdg.TDGMouseState;
import tdg.draw.SelList;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

public class FullMetalListen extends Applet
	implements TDGListener, ItemListener
{
	/////////////////////////////////////////////
	//TDGListener Listener Interface Variables///
	/////////////////////////////////////////////

	public Point startPoint;
	/**
	 * Set on mouse-down (startPoint) and mouse-up (endPoint); rotateChart relies on a mouse-down
	 * having set startPoint before a drag ends.
	 */
	public Point endPoint;

	//Component Interface Variables
	Perspective perspective1;
	/**
	 * The index of each label here is the value itemStateChanged switches on.
	 */
	Choice aChoice;
	TextArea messageArea;

	public void init()
	{
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		setBackground(Color.white);
		///////////////////////////////////////////////////////////////////////
		//Inserted Component ("Choice") Container Interface Initialization
		///////////////////////////////////////////////////////////////////////
		aChoice = new Choice();
		// The label order must match the cases in itemStateChanged; index 3 here maps to code 55,
		// not to the next code in sequence.
		aChoice.add("3D Bar Chart");
		aChoice.add("3D Surface Chart");
		aChoice.add("2D Bar Chart");
		aChoice.add("Pie Chart");
		add(aChoice);
		aChoice.addItemListener(this);

		///////////////////////////////////////////////////////////////////////
		//Inserted Component ("Perspective") Container Interface Initialization
		///////////////////////////////////////////////////////////////////////
		perspective1 = new Perspective(this);
		perspective1.setSize(500,350);
		perspective1.setTitleString("Rotate Me Now Better!");
  		perspective1.setSelectionEnable(SelList.SELMODE_NONE);
		// Registering sends the chart's events to perspectiveEvent, which passes on only those
		// whose source is this chart.
		perspective1.addPerspectiveListener(this);
		// Type 0 is what case 0 selects, so the chart matches the Choice's initial entry.
		perspective1.setGraphType(0);
		add(perspective1);
		messageArea = new TextArea("", 8, 80,
		 TextArea.SCROLLBARS_VERTICAL_ONLY);
		add(messageArea);

	}

	// The event handlers
	public void itemStateChanged(ItemEvent e)
	{
  	Object object = e.getSource();
   	if (object == aChoice)
   	{
      	// An index without a case leaves the current graph type as it is.
      	switch( aChoice.getSelectedIndex() )
      	{
         	case 0: perspective1.setGraphType(0); break;
         	case 1: perspective1.setGraphType(12); break;
         	case 2: perspective1.setGraphType(17); break;
         	case 3: perspective1.setGraphType(55); break;
         }
      }
	}

	public void perspectiveEvent(TDGEvent event)
	{
    Object object = event.getSource();
      // Events from any other source are ignored.
      if (object == perspective1)
         perspective1_perspectiveEvent(event);
   }

	//Perspective Event
	void perspective1_perspectiveEvent(TDGEvent event)
	{
		String newMessage;
		TDGMouseState Harry=null;
		// Event IDs other than the three cases below fall out of the switch with no effect.
		switch (event.getID())
		{
			// Mouse moved
			case 3968:
 			{
				Harry = (TDGMouseState)event.getDataObject();
 				// Coordinates are read from the wrapped AWT MouseEvent rather than from
 				// getMouseX/getMouseY, which are used for press and release.
 				MouseEvent aMouseEvent = Harry.getMouseEvent();
				int X = aMouseEvent.getX(),
 					Y = aMouseEvent.getY();

				String tempString= new String("");
				tempString = messageArea.getText();
				// Each move adds a line, so the 10000-character clear fires regularly while the
				// pointer moves.
				if (tempString.length() > 10000)
				{
					messageArea.setText("");
					tempString = "";
				}
				// A newline is added only when text is already present, so the first line after a
				// clear has no blank line before it.
				if (tempString.length() > 0)
					tempString = "\n";
				else
					tempString = "";
				tempString = tempString + (new String("Mouse Moved @ X = " + X + ". Y = " + Y + "."));
				messageArea.append(tempString);

				tempString = "\n";
				tempString = tempString + (new String("===================================================="));
				messageArea.append(tempString);

			} break;
			// Mouse down
			case 3965:
			{
				Harry = (TDGMouseState)event.getDataObject();
 				startPoint = new Point(Harry.getMouseX(), Harry.getMouseY());
			} break;
			// Mouse up
			case 3967:
			{
				Harry = (TDGMouseState)event.getDataObject();
				endPoint = new Point(Harry.getMouseX(), Harry.getMouseY());

				// Only a drag on a 3D chart rotates it; a click, or a drag on another type, is
				// logged instead.
				if (Harry.isDrag() && perspective1.isChart3DType())
				{
					String tempString= new String("");

					tempString = messageArea.getText();
					if (tempString.length() > 10000)
					{
						messageArea.setText("");
						tempString = "";
					}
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
					// The lines that follow append one field of the mouse state per line, each
					// prefixed by a newline, ending with a separator.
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
			} break;
		}
	}

	/**
	 * Chooses the axis by the larger of the two capped differences (ties go to X) and scales it
	 * linearly: 100 pixels maps to 90 degrees. For example, start (50,200) and end (40,120) give
	 * Xdiff 10 and Ydiff 80, so DEGREES is 72, and since start.y > end.y, OpCode 1 calls
	 * rotateCubeX(-72).
	 */
	void rotateChart(Point startPoint, Point endPoint)
	{
		int  Xdiff, Ydiff,
 			OpCode, DEGREES,
			MaximumDiff=100,
			RotationSensitivityBasis = 90;

		Xdiff = Math.abs(startPoint.x - endPoint.x);
		Ydiff = Math.abs(startPoint.y - endPoint.y);
      // Pick a direction.
      // With most drags, the user will not drag in a perfectly horizontal
      // or vertical direction, therefore if the Xdiff is larger, then
      // rotate about the Y axis, otherwise rotate about the X axis.


	if (Xdiff > MaximumDiff)
		Xdiff = MaximumDiff;

	// Capping keeps one drag at no more than 90 degrees of rotation.
	if (Ydiff > MaximumDiff)
		Ydiff = MaximumDiff;

   // OpCodes: 1/2 = X minus/plus, 3/4 = Y minus/plus, 5/6 = Z minus/plus
   if (Xdiff > Ydiff)
   {
		// Integer division drops fractions: 15 pixels gives 1350/100 = 13 degrees.
		DEGREES = (Xdiff*RotationSensitivityBasis)/MaximumDiff;
		if (startPoint.x > endPoint.x)
			OpCode = 3;
      else
      	OpCode = 4;
   }
   else
   {
		DEGREES = (Ydiff*RotationSensitivityBasis)/MaximumDiff;
		if (startPoint.y > endPoint.y)
			OpCode = 1;
      else
		   OpCode = 2;
   }

   	switch( OpCode )
   	{
	   	case 2:   perspective1.rotateCubeX(DEGREES); break;
	   	case 1:   perspective1.rotateCubeX(-DEGREES); break;
	   	case 4:   perspective1.rotateCubeY(DEGREES); break;
	   	case 3:   perspective1.rotateCubeY(-DEGREES); break;
	   	case 6:   perspective1.rotateCubeZ(DEGREES); break;
	   	case 5:   perspective1.rotateCubeZ(-DEGREES); break;
	}

	// Refreshing the parameters from the matrix and then flagging a recalculation makes the next
	// draw reflect the rotation.
	perspective1.updateParamsFromMatrix();
	perspective1.needRecalc();
}
}
