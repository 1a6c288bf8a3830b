package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
This class offers some useful functions for the dialog classes.
*/
public class DialogUtilities
{
	/**
	Centers a Component (usually a Dialog) with respect to another
	component.
	@param src The component to be centered (i.e. the Dialog).
	@param doNotCoverMe The component with respect to which the first
	component will be centered (i.e. the dialog's parent). The second
	component must be behind the first component front screen-space
	wise. This center will not be quite center, as the first component
	will be moved toward the top of the second component.
	*/
	public static void centerComponent( Component src, Component doNotCoverMe )
	{
		if( doNotCoverMe != null )
		{
			// src must already have its size (e.g. after pack), because that size sets the offset.
			Dimension srcSize = src.getSize();

			Rectangle cantCoverThisRect = doNotCoverMe.getBounds();
			Point cantCoverThisLoc = new Point( 0, 0 );
			SwingUtilities.convertPointToScreen( cantCoverThisLoc, doNotCoverMe );

			// Example: a 600x400 parent and a 200x100 dialog give +200 in x and +100 in y (300/3),
			// which puts the dialog in the upper part.
			cantCoverThisLoc.x += (cantCoverThisRect.width-srcSize.width)/2;
			//Place the dialog closer to the top of the dialog it can't cover
			cantCoverThisLoc.y += (cantCoverThisRect.height-srcSize.height)/3;

			if( !(src instanceof Window) && src.getParent() != null )
				SwingUtilities.convertPointFromScreen( cantCoverThisLoc, src.getParent() );
			src.setLocation( cantCoverThisLoc.x, cantCoverThisLoc.y );
		}
		else
		{
			/* In this case, we don't have a component to center the
				dialog on, so use a different method of centering. */
			if( src instanceof JDialog )
			{
				((JDialog)src).setLocationRelativeTo(doNotCoverMe);
			}
			else
			{
				// A component that is not a JDialog and has no reference component always goes to
				// (50,50).
				src.setLocation( 50, 50 );
			}
		}
	}

	/**
	Takes an array of JComponents and makes them all the same size - the
	size of the largest of the components passed in. Note that the
	JComponents must already be created, probably by a constructor for a
	subclass of java.awt.Container.  
	<BR>
	The way this works is that for each control, we take the maximum
	width and height of all components passed in. Then this size is
	passed along to the JComponent method setPreferredSize.
	<BR>
	@param minWidth The minimum width to unify to.
	@param minHeight The minimum height to unify to.
	@param controls The JComponent array to unify.
	*/
	public static void makeControlsSameSize( int minWidth, int minHeight, JComponent[] controls )
	{
		//Called if there is no param to normalize
		if( controls.length <= 1 )
			return;

		// The minimums seed the maximum, so the common size is never below them. With zero or one
		// control the method has already returned, and the minimums are not applied.
		int maxWidth = minWidth;
		int maxHeight = minHeight;

		//Determine the maximum height and width
		for( int i = 0; i < controls.length; i++ )
		{
			Dimension currentDim = controls[i].getPreferredSize();
			maxWidth = Math.max(maxWidth, currentDim.width);
			maxHeight = Math.max(maxHeight, currentDim.height);
		}

		//Set the max height and width
		Dimension maxDim = new Dimension( maxWidth, maxHeight );

		for( int i = 0; i < controls.length; i++ )
		{
			// Every control receives the same Dimension instance.
			controls[i].setPreferredSize( maxDim );
		}
	}

	/**
	Called to set the minimum top and bottom margin of each of the specified JTextFields
	@param topMarg the minimum top margin, in pixels.
	@param bottomMarg the minimum bottom margin, in pixels.
	@param fields The JTextFields to set
	*/
	public static void setTextMargin( int topMarg, int bottomMarg, JTextField[] fields )
	{
		for( int i = 0; i < fields.length; i++ )
		{
			JTextField tf = fields[i];
			// Margins only grow: each value becomes the larger of the current margin and the
			// requested one.
			Insets current = tf.getMargin();
			Insets textFieldInset = new Insets( current.top, current.left, current.bottom, current.right );
			textFieldInset.top = Math.max(textFieldInset.top, topMarg);
			textFieldInset.bottom = Math.max(textFieldInset.bottom, bottomMarg);
			tf.setMargin( textFieldInset );
		}
	}
}
