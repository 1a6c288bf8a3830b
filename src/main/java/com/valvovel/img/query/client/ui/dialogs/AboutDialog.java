package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.ThinBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This dialog will show a splash screen with a picture and welcome text
 * Added a li'l bit of hidden fun - click 7 times on the splash screen (not on
 * any buttons), and see what happens...
 */

public class AboutDialog extends WindowsDialog
	implements ActionListener, ImageObserver
{
	protected static final String m_sResourceName = "com.valvovel.img.query.client.ui.dialogs.WelcomeDialogRes";
	protected static ResourceBundle m_resourceBundle;

	/** Selection value for a cancelled dialog */
	public static final int CANCEL = 0;

	protected static final String BTNCMD_OK = "Ok";

	protected static final int HGAP = 10;
	protected static final int VGAP = 10;


	//
	// Controls for the dialog
	//

	protected JPanel	m_wholePanel;
	/** The welcome image */
	protected Icon		m_welcomeImage;
	/** The alternate image, shown by clicking on the original m_welcomeImage */
	protected Icon		m_alternateImage;
	/** The font which denotes who done it */
	protected Font		m_boldFont;

	/** The QueryResource */
	protected QueryResource	m_queryResource;


	//
	// Other Member Variables
	//

	/** Selection made by the user */
	protected int		m_selection = 0;

	/** Dimension of the welcome panel */
	protected Dimension	m_dimPanel;

	/**
	 * If set to true via setStopThread, this flag allows the internal animation
	 * thread to exit gracefully
	 */
	protected boolean	m_bStopThread = false;

	/** For the animation */
	protected Thread	m_updateThread;
	/** The animation will be drawn over the original image, so we need
	 * to clear everything with this background colour
	 */
	protected Color		m_bgColour = Color.white;

	/** A MouseAdapter which will help in keeping track of clicks on the welcome panel */
	protected AboutMouseAdapter		m_aboutMouseAdapter;


	/** The names to display, colours and visual formatting */
	class LineInfo
	{
		/** The text of the line */
		protected String	m_sText;
		/** This line was specified as always being bold */
		protected boolean	m_bBold;
		/** This line is highlighted once the secret click sequence has been entered */
		protected boolean	m_bSecretHighlight;

		LineInfo (String sText, boolean bBold, boolean bSecretHighlight)
		{
			m_sText				= sText;
			m_bBold				= bBold;
			m_bSecretHighlight	= bSecretHighlight;
		}

		public String getText()
		{
			return m_sText;
		}

		public boolean getBold()
		{
			return m_bBold;
		}

		public boolean getSecretHighlight()
		{
			return m_bSecretHighlight;
		}
	}

	/**
	 * An array of arrays of peoples' names and information
	 * Each array is one set, shown on both sides of the panel
	 */
	protected LineInfo[][] m_aaPeople = 
    {
		{new LineInfo("Core Programmers:", true, false),
		 new LineInfo("Team Member 01", false, false),
		 new LineInfo("Team Member 02", false, false),
		 new LineInfo("Team Member 03", false, true),
		 new LineInfo("Team Member 04", false, false),
		 new LineInfo("Team Member 05", false, true),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("OLAP Programmers:", true, false),
		 new LineInfo("Team Member 06", false, false),
		 new LineInfo("Team Member 07", false, false),
		 new LineInfo("Team Member 08", false, true),
		 new LineInfo("Team Member 09", false, false),
		 new LineInfo("Team Member 10", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false)
		},
		{new LineInfo("More Programmers:", true, false),
		 new LineInfo("Team Member 11", false, false),
		 new LineInfo("Team Member 12", false, false),
		 new LineInfo("Team Member 13", false, false),
		 new LineInfo("Team Member 14", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("Other Programmers:", true, false),
		 new LineInfo("Team Member 15", false, false),
		 new LineInfo("Team Member 16", false, false),
		 new LineInfo("Team Member 17", false, false),
		 new LineInfo("Team Member 18", false, false),
		 new LineInfo("Team Member 19", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false)
		},
		{new LineInfo("Core QA:", true, false),
		 new LineInfo("Team Member 20", false, false),
		 new LineInfo("Team Member 21", false, false),
		 new LineInfo("Team Member 22", false, false),
		 new LineInfo("Team Member 23", false, true),
		 new LineInfo("Team Member 24", false, true),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("OLAP QA:", true, false),
		 new LineInfo("Team Member 25", false, false),
		 new LineInfo("Team Member 26", false, false),
		 new LineInfo("Team Member 27", false, false),
		 new LineInfo("Team Member 28", false, false),
		 new LineInfo("Team Member 29", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false)
		},
		{new LineInfo("Other QA:", true, false),
		 new LineInfo("Team Member 30", false, false),
		 new LineInfo("Team Member 31", false, false),
		 new LineInfo("Team Member 32", false, false),
		 new LineInfo("Team Member 33", false, false),
		 new LineInfo("Team Member 34", false, false),
		 new LineInfo("Team Member 35", false, false),
		 new LineInfo("Team Member 36", false, false),
		 new LineInfo("Team Member 37", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("Team Member 38", false, false),
		 new LineInfo("Team Member 39", false, false),
		 new LineInfo("Team Member 40", false, false),
		 new LineInfo("Team Member 41", false, false),
		 new LineInfo("Team Member 42", false, false),
		 new LineInfo("Team Member 43", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false)
		},
		{new LineInfo("Help Files:", true, false),
		 new LineInfo("Team Member 44", false, false),
		 new LineInfo("Team Member 45", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("Product Advisor:", true, false),
		 new LineInfo("Team Member 46", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false),
		 new LineInfo("", false, false)
		}

    };

	/** The number of frames allocated to one person*/
	protected static final int		sm_iFramesPerPerson		= 20;
	/** The expected font height */
	protected static final int		sm_iExpectedFontHeight	= 12;
	/** The top y location for the text zone */
	protected static final int		sm_iTopY				= 90;

	/**
	 * The parameter QueryResource should not be null (will cause NullPointerExceptions)
	 */
	public AboutDialog (Component parent, QueryResource queryResource)
	{
		super(JOptionPane.getFrameForComponent(parent));

		if (m_resourceBundle == null)
		{
			m_resourceBundle = ResourceBundle.getBundle(m_sResourceName, Locale.getDefault());
		}

		m_queryResource = queryResource;

		setTitle(m_resourceBundle.getString("AboutDlg.Title"));

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
		setResizable(false);

		m_aboutMouseAdapter = new AboutMouseAdapter(this);
		addMouseListener(m_aboutMouseAdapter);

		addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent event)
				{
					// Stop the animation thread when the dialog closes
					setStopThread(true);
				}
			});

		//
		// Setup the panel
		//

		m_welcomeImage	= queryResource.getIcon("Welcome");

		m_wholePanel = new WholePanel(	this,
										new BorderLayout(sm_iFramesPerPerson, sm_iFramesPerPerson));

		m_dimPanel = new Dimension(	m_welcomeImage.getIconWidth(),
									m_welcomeImage.getIconHeight());
		m_wholePanel.setMinimumSize(m_dimPanel);
		m_wholePanel.setPreferredSize(m_dimPanel);
		m_wholePanel.setMaximumSize(m_dimPanel);

		setContentPane(m_wholePanel);

		pack();

		// Center it on the parent
		DialogUtilities.centerComponent(this, parent);
	}

	public void dispose ()
	{
		m_queryResource		= null;
		m_dimPanel			= null;
		m_wholePanel		= null;
		m_updateThread		= null;
		m_aboutMouseAdapter	= null;

		super.dispose();
	}

	public void actionPerformed(ActionEvent event) 
	{

	}

	/**
	 * Switch the splash screen to the Sulphur image and start the animation
	 **/

	public void switchState ()
	{
		m_alternateImage	= m_queryResource.getIcon("Sulphur");

		getContentPane().invalidate();
		getContentPane().validate();
		getContentPane().repaint();

		// Start the animation thread
		Updater updater = new Updater();
		m_updateThread = new Thread(updater, "UpdateSulphurThread");
		m_updateThread.start();
	}


	/**
	 * If the value is set to true, the internal animation thread will
	 * be stopped
	 */
	public void setStopThread (boolean bStop)
	{
		m_bStopThread = bStop;
		if (m_bStopThread && m_updateThread != null)
		{
			m_updateThread.interrupt();
		}
	}


	/**
	 * Accessor function for getting the animation stop thread flag
	 */
	public boolean getStopThread ()
	{
		return m_bStopThread;
	}


	/**
	 * @return The number of frames that an entire set should have - use this
	 * number for the total length of the animation (dividing by two will return
	 * frames for one side of the animation)
	 */
	public int getNumFramesPerSet ()
	{
		// Every set must have as many lines as set 0, because frame arithmetic uses set 0's length
		// for all sets. With 18 lines and 20 frames per line, a set spans 360 frames.
		return m_aaPeople[0].length * sm_iFramesPerPerson;
	}

	/**
	 * The maximum frame number possible
	 */
	public int getMaxFrameNum ()
	{
		// With 5 sets of 360 frames this gives 1799, the last valid index before the updater wraps
		// to 0.
		return getNumFramesPerSet() * m_aaPeople.length - 1;	// 1-based to zero-based
	}

	/**
	 * Determine from the list of persons, the item number which starts the
	 * right-hand side of a set
	 */
	public int calcSetMidPoint ()
	{
		// Lines before this index go on the left, the rest on the right. With 18 lines the right
		// column starts at index 9.
		return m_aaPeople[0].length / 2;	// 2, because we display on both sides
	}


	/**
	 * Determine from the frame number, the set to use
	 */
	public int calcSetIndex (int iFrameNum)
	{
		return iFrameNum / getNumFramesPerSet();
	}


	/**
	 * Determine from the frame number, the person to draw
	 */
	public int calcPeopleIndex (int iFrameNum)
	{
		// Frame 745 is frame 25 within set 2, so it selects line 1 of that set.
		return (iFrameNum % getNumFramesPerSet()) / sm_iFramesPerPerson;
	}


	/**
	 * Draw a particular frame
	 * Public so we can actually use it to draw one of the frames from the runnable updater
	 */
	public void drawFrame (int iFrameNum, int iOldFrameNum)
	{
		Graphics g		= m_wholePanel.getGraphics();
		Color oldColour	= g.getColor();

		// This is the step within the current line's 20-frame slide. Step 0 means the line has
		// just started, so there is no previous position to erase.
		int iPeople		= iFrameNum % sm_iFramesPerPerson;			// Frame within the current person's animation
		// This is zero on the first frame of every set, including after the wrap from the maximum
		// frame back to 0.
		int iFrameInSet	= iFrameNum  % getNumFramesPerSet();

		// Set the clip area to the text zone below sm_iTopY
		// (see where in calls to drawOneFrame() where drawing takes place)
		g.setClip(	m_wholePanel.getX() + 1, 
					sm_iTopY,
					m_wholePanel.getWidth() - 2, 
					m_wholePanel.getHeight() - sm_iTopY - 1);	// No edges, please

		// Time to take care of the set.  Are we starting on the first element?
		// If so, erase the current set
		if (iFrameInSet <= 0)
		{
			g.setColor(m_bgColour);
			// The fill starts at the text zone top and covers the full panel height. The clip set
			// above keeps it off the border.
			g.fillRect(	m_wholePanel.getX(), 
						sm_iTopY,
						m_wholePanel.getWidth(), 
						m_wholePanel.getHeight());
			g.setColor(oldColour);		// Need to set the colour back!  We just destroyed it!
		}

		if (iPeople > 0)	// Don't erase at the start of the person's animation
		{
			// The previous frame is redrawn in the background colour to erase it before the new
			// position is drawn. This only works because the erase frame belongs to the same line.
			drawOneFrame (iOldFrameNum, g, m_bgColour);
		}

		drawOneFrame (iFrameNum, g, oldColour);

		// Restore the old colour
		g.setColor(oldColour);
	}


	/**
	 * Draws or erase one frame - the person with the current iFrameNum is the one displayed
	 * No checking happens - that all needs to be done when drawFrame() is called
	 */
	public void drawOneFrame (int iFrameNum, Graphics g, Color colour)
	{
		// Frame numbers must be in 0..getMaxFrameNum(), otherwise the set index runs past
		// m_aaPeople.
		int iPeople		= calcPeopleIndex(iFrameNum);
		int iSet		= calcSetIndex(iFrameNum);

		int iMiddle		= calcSetMidPoint();

		int x;
		int y;

		// Start the person over on the left
		if (iPeople < iMiddle)
		{
			// It's not easy to calculate the return values to line up left and right
			// instead, calculate each one on its side - Left side
			x = 4 + (iFrameNum % 20) * 5;
			// Left lines slide right by 5 pixels per frame, from x 4 to x 99 over 20 frames. Rows
			// are 13 pixels apart, starting at y 102.
			y = 102 + iPeople * 13;
		}

		// Start the person over on the right - increasing length of string
		else
		{
			// right side the calculation may be slow, but will suffice for now
			x = m_wholePanel.getWidth() - (iFrameNum % 20) * 5 - 45;	// Forty-five pixels from the right edge
			// Right lines slide left by 5 pixels per frame from 45 pixels inside the right edge.
			// Rows are taken relative to the midpoint, so both columns share the same y values.
			y = 102 + (iPeople - iMiddle) * 13;
		}

		g.setColor(colour);

		Font stdFont = g.getFont();
		if (m_boldFont == null)
		{
			m_boldFont = new Font(stdFont.getName(), Font.BOLD, stdFont.getSize());
		}

		// Should this person be highlighted?  this may happen either as a result of a mouse click,
		// or the secret mouse combination of clicking many times
		LineInfo linfo = m_aaPeople[iSet][iPeople];

		int iClickCode		= m_aboutMouseAdapter.getClickCode();
		// This is the low seven bits of the click code, so all seven first clicks must have been
		// popup clicks.
		int iSecretCode		= 127;	// 1-7 in bits set - the secret code for the highlighting
		boolean bHighlight	= false;
		int iSet2, iPeople2;

		if (iClickCode > 0)
		{
			// Secret sequence - highlight the marked lines
			if ((iClickCode & iSecretCode) == iSecretCode)
			{
				bHighlight = linfo.getSecretHighlight();
			}
			else
			{
				// A regular click - subtract one because zero wasn't an option
				iClickCode--;
				iSet2		= iClickCode / m_aaPeople[0].length;
				iPeople2	= iClickCode % m_aaPeople[0].length;
				if (iSet2 == iSet && iPeople2 == iPeople)
				{
					bHighlight = true;
				}
			}
		}

		if (linfo.getBold() || bHighlight)
		{
			g.setFont(m_boldFont);
		}

		// Red is only used when drawing, never when erasing, so an erased highlighted line still
		// disappears completely.
		if (bHighlight && !colour.equals(m_bgColour))
		{
			g.setColor(Color.red);
		}

		g.drawString(linfo.getText(), x, y);

		// Restore the standard font
		g.setFont(stdFont);
	}

	/*************************************************************************
	 * Updater class.  Used to run the animation in a separate thread.       *
	 *************************************************************************/

	class Updater implements Runnable
	{
		protected int sm_iMinFrameNum;

		protected int m_iFrameNum;
		protected int m_iLastFrameNum;

		class UpdaterHelper implements Runnable
		{
			protected Object		m_lock;

			UpdaterHelper (Object lock)
			{
				m_lock = lock;
			}

			public void run()
			{
				drawFrame(m_iFrameNum, m_iLastFrameNum);

				// Notify ourselves to let the thread run again
				synchronized (m_lock)
				{
					// This wakes the updater thread, which waits on the same lock until the frame
					// has been painted on the event thread.
					m_lock.notify();
				}
			}
		}

		Updater()
		{
			m_iFrameNum		= 0;
			m_iLastFrameNum	= 0;
		}

		public void run()
		{
			int iWaitTime				= 10;	// 100 Updates per second
			Object lock					= new Object();
			UpdaterHelper updaterHelper	= new UpdaterHelper(lock);

			int iFramesPerSet	= getNumFramesPerSet();	// Keep the computed value around
			int iCurrentIteration	= 0;
			boolean bFirstTime		= true;

			while (!getStopThread())
			{
				try
				{
					Thread.sleep(iWaitTime);

					// Update thread-safe, using the invokeLater method
					// of SwingUtilities, making the swing call from the safety of the
					// AWT-Event Queue-Dispatching Thread
					// We must wait until the update has finished, so the last frame is the one we check against
					synchronized (lock)
					{
						// The lock is held while the helper is posted, so the helper's notify
						// cannot happen before wait() releases the lock. This means no wake-up is
						// lost.
						SwingUtilities.invokeLater(updaterHelper);
						// The updater blocks until the helper runs. If the helper never runs, only
						// an interrupt from setStopThread releases it.
						lock.wait();
					}

					// Update after the above has finished
					m_iLastFrameNum	= m_iFrameNum;
					m_iFrameNum++;

					if (m_iFrameNum > getMaxFrameNum())
					{
						m_iFrameNum = 0;
					}

					// If it's the first time, don't pause, because the person has not been seen yet
					if (	(m_iFrameNum % iFramesPerSet == 0) && !bFirstTime)
					{
						// Pause for 2 seconds
						Thread.sleep(2000);
					}

					bFirstTime = false;
				}
				catch (InterruptedException excp)
				{
					// Go back to the top of the loop - The thread has been interrupted
				}
			}	// while
		}

	}


	/***********************************************************************
	 * Special panel class painting the welcome or the alternate image     *
	 ***********************************************************************/

	static class WholePanel extends JPanel
	{
		private AboutDialog aboutDialog;

		public WholePanel(AboutDialog parent, LayoutManager layout)
		{
			super(layout, true);

			aboutDialog = parent;
			setOpaque(true);

			setBorder(ThinBevelBorder.createLoweredBorder());

		}

		public void paintComponent(Graphics g)
		{
			// The panel is painted from the click adapter's state, so the welcome image shows
			// until seven clicks have been made.
			if (!aboutDialog.m_aboutMouseAdapter.getSulphur())
			{
				// Paint the welcome string
				aboutDialog.m_welcomeImage.paintIcon(this, g, 0, 0);
			}
			else
			{
				// Paint the alternative - the heaps of sulphur
				if (aboutDialog.m_alternateImage != null)
				{
					aboutDialog.m_alternateImage.paintIcon(this, g, 0, 0);
				}
				else
				{
					// Clear whole panel
					g.clearRect(0, 0, aboutDialog.m_welcomeImage.getIconWidth(), aboutDialog.m_welcomeImage.getIconHeight());
				}

			}
		}
	}


	/************************
	 * Class AboutMouseAdapter
	 ************************/

	static class AboutMouseAdapter extends MouseAdapter
	{
		private AboutDialog aboutDialog;

		/**
		 * Indicates that the Sulphur text has been shown
		 */
		boolean	m_bSulphur;


		/**
		 * A Click Code which identifies the unique series of clicks.  Put in place for
		 * allowing the more complicated Secret combination, or for single highlights
		 */
		int		m_iClickCode;

		/** Indicates the number of times the mouse has been clicked */
		int		m_iClickCount;

		/**
		 * Should the "Solaris is short for Sulphur" feature be visible?
		 */
		public boolean getSulphur ()
		{
			return m_bSulphur;
		}


		/**
		 * The code built up from the series of clicks
		 */
		public int getClickCode ()
		{
			return m_iClickCode;
		}


		/**
		 * Mouse has been released - Count this click
		 */
		public void mouseReleased (MouseEvent event)
		{
			int iSetBit = 0;

			if (event.isPopupTrigger())
			{
				iSetBit = 1;
				Debug.TRACE("right click");
			}

			// Build up our click string
			if (m_iClickCount < 31)		// Don't exceed the number of bits
			{
				// A popup click at position k sets bit k. For example, popup clicks at positions 0
				// and 2 give code 5.
				m_iClickCode |= (iSetBit << m_iClickCount);		// Set it to a 0 for a normal click, 1 for a popup
			}

			// Count your numbers!
			m_iClickCount++;

			// Check to see that we have clicked at least 7 times
			if (	m_iClickCount >= 7
				&&	!m_bSulphur)
			{
				m_bSulphur = true;
				aboutDialog.switchState();
				Debug.TRACE("Sulphur on");
			}

		}	// mouseReleased()


		/**
		 * Constructor
		 **/
		AboutMouseAdapter(AboutDialog parent)
		{
			aboutDialog = parent;

			m_bSulphur = false;
		}


	}	// class AboutMouseAdapter

}	// class AboutDialog
