/*
 * An applet that shows a Perspective chart and turns one mouse drag across it into one rotation
 * step. SymMouse passes press, drag and release events from the chart to the applet. A press
 * records the start point and resets j_Action, any drag event sets it to ACTION_DRAG, and the
 * release records the end point and calls rotateChart only when a drag was seen since the press.
 * rotateChart picks the axis with the larger mouse distance, clamps that distance and scales it to
 * degrees. SymTDG only logs the chart's own events.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.Point;

import tdg.Perspective;
import tdg.draw.SelList;

public class ListenAndRotate extends Applet
{
	public static final int ACTION_NONE	= 0;
	public static final int ACTION_DRAG	= 1;
	/**
	 * Holds ACTION_NONE or ACTION_DRAG: reset by every press, set by every drag event, read once
	 * on release.
	 */
	public int	j_Action;			// Drag

	/**
	 * Both points are in the chart's own coordinates, because they come from events whose source
	 * is perspective1.
	 */
	public Point startPoint;
	public Point endPoint;

	Panel panel1;
	Perspective perspective1;

    public void init()
    {
		setLayout(new BorderLayout(0,0));
		setSize(640,480);
		setBackground(Color.white);

		perspective1 = new Perspective(this);
		add(perspective1, "Center");
		perspective1.setGraphType(0);
		perspective1.setTitleString("Rotate Me Now!");
		perspective1.setSelectionEnable(SelList.SELMODE_NONE);

		// Perspective Listener Hookup
		SymMouse aSymMouse = new SymMouse(this);
		perspective1.addMouseListener(aSymMouse);
		perspective1.addMouseMotionListener(aSymMouse);
		SymTDG lSymTDG = new SymTDG();
		perspective1.addPerspectiveListener(lSymTDG);
    }

	/**
	 * Being static, this adapter reaches the applet only through the owner passed to its
	 * constructor; one instance serves as both the mouse and the motion listener.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter implements java.awt.event.MouseMotionListener
	{
		private ListenAndRotate owner;

		public void mouseMoved(java.awt.event.MouseEvent event) {}
		public void mousePressed(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			// Events from any other source are ignored, so the same adapter could be attached
			// elsewhere without effect.
			if (object == owner.perspective1)
				owner.perspective1_mousePressed(event);
		}

		SymMouse(ListenAndRotate value) { owner = value; }

		public void mouseDragged(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == owner.perspective1)
				owner.perspective1_mouseDragged(event);
		}

		public void mouseReleased(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == owner.perspective1)
				owner.perspective1_mouseReleased(event);
		}
	}

	/**
	 * An inner class, so it reads perspective1 of the enclosing applet directly instead of through
	 * an owner field.
	 */
	class SymTDG implements tdg.event.TDGListener
	{
		public void perspectiveEvent(tdg.event.TDGEvent event)
		{
			Object object = event.getSource();
			if (object == perspective1)
				perspective1_perspectiveEvent(event);
		}
	}

	void perspective1_mousePressed(java.awt.event.MouseEvent event)
	{
		// Clearing the flag here means a press and release with no drag in between ends in the "No
		// Drag" branch.
		j_Action = ACTION_NONE;
		System.out.println("Mouse Event -> " + event);
		startPoint = new Point(event.getX(),event.getY());
	}

	void perspective1_mouseDragged(java.awt.event.MouseEvent event)
	{
		j_Action = ACTION_DRAG;
		System.out.println("Mouse Event -> " + event);
		Point dragPoint = new Point(event.getX(),event.getY());
	}

	   void perspective1_mouseReleased(java.awt.event.MouseEvent event)
	{
		System.out.println("Mouse Event -> " + event);
		endPoint = new Point(event.getX(),event.getY());

		// Only a press followed by at least one drag event rotates; a plain click just logs.
		if (j_Action == ACTION_DRAG)
		{
			System.out.println("Drag Happened!");
			rotateChart(startPoint, endPoint);

		}
		else
		{
			System.out.println("No Drag Happened!");
		}
	}

	void perspective1_perspectiveEvent(tdg.event.TDGEvent event)
	{
		System.out.println("TDGEvent ID " + event.getID() + " is " + event);
		switch(event.getID())
		{
			case 3963:
			System.out.println("Calc Performed!");
		}

	}

	/**
	 * Example: start (10,50), end (70,60) gives Xdiff 60 and Ydiff 10, so the Y branch is taken
	 * with DEGREES = 60*90/100 = 54; start.x is less than end.x, so OpCode is 4 and the chart
	 * turns rotateCubeY(54).
	 */
	void rotateChart(Point startPoint, Point endPoint)
	{
		// Define some constants to control drag response...
		int MaximumDiff = 100;									// Arbitrary recalibration factor
		int RotationSensitivityBasis = 90;						// change to make chart more/less responsive

		int OpCode;												// Rotate X or Y depending on greatest diff.

		int Xdiff = Math.abs(startPoint.x - endPoint.x);		// Difference of Mouse's X positions
		int Ydiff = Math.abs(startPoint.y - endPoint.y);		// Difference of Mouse's Y positions

		// Clamp the diffs to avoid runaway rotation...
		if(Xdiff > MaximumDiff)
			Xdiff = MaximumDiff;
		if(Ydiff > MaximumDiff)
			Ydiff = MaximumDiff;

		// Compute the difference to step by, depending upon the X,Y coordinate drag.
		int DEGREES;
		// On a tie, for example 30 and 30, the else branch runs and the chart turns about X.
		if(Xdiff > Ydiff)
		{
			// Integer division truncates, so a 1-pixel drag gives 90/100 = 0 degrees.
			DEGREES = (Xdiff*RotationSensitivityBasis)/MaximumDiff;	// RotationSensitivityBasis degrees maximum rotation
			if(startPoint.x > endPoint.x)
				OpCode = 3;										// rotateCubeY(-DEGREES);
			else
				OpCode = 4;										// rotateCubeY(DEGREES);
		}
		else
		{
			DEGREES = (Ydiff*RotationSensitivityBasis)/MaximumDiff;	// RotationSensitivityBasis degrees maximum rotation

			if(startPoint.y > endPoint.y)
				OpCode = 1;										// rotateCubeX(-DEGREES);
			else
				OpCode = 2;										// rotateCubeX(DEGREES);
		}

		switch(OpCode)
		{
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

		// Runs after every rotation, whichever case was chosen.
		perspective1.updateParamsFromMatrix();
		perspective1.needRecalc();
	}

}
