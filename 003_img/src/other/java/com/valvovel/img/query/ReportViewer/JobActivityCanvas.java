package com.valvovel.img.query.ReportViewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

//////////////////////////////////////////////////////////////////////
// This class displays the animated jobs-working icon
//////////////////////////////////////////////////////////////////////

public class JobActivityCanvas extends Canvas implements Runnable
{
    // Members:

    private AlbumView albumView;

    // Thread & state for animating thread:

    private Thread activityThread;
    private boolean jobsActive;
    private int startAngle;
    private boolean shuttingDown;

    //////////////////////////////////////////////////////////////////////////////////
    // Shut down
    //////////////////////////////////////////////////////////////////////////////////

    public void shutDown()
    {
	// Stops painting and activity checks; the animation loop ends after its current sleep.
	shuttingDown = true;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Set the album view in which to watch for jobs.
    //////////////////////////////////////////////////////////////////////////////////

    public void setAlbumView(AlbumView albumView)
    {
	this.albumView = albumView;
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Check to see (periodically) if any jobs are active.
    //////////////////////////////////////////////////////////////////////////////////

    public void checkActivity()
    {
	// If we're shutting down, nothing ever happens:
	if (shuttingDown) return;

	// If we currently show jobs in process:

	if (jobsActive)
        {
	    // If there are no active jobs, blank out the icon:

            if (albumView == null || !albumView.jobsAreActive())
            {
                // Clear the flag before repainting so the repaint blanks the icon.
                jobsActive = false;
                repaint();
            }
        }

	// Otherwise, start up the icon:

        else if (albumView != null && albumView.jobsAreActive())
        {
	    // Do it:

	    jobsActive = true;
	    // Each new burst of activity restarts the animation at angle 0.
	    startAngle = 0;

	    // At most one animation thread is created; it is a daemon so it never keeps the VM alive,
	    // and it runs one step below normal priority.
	    if (activityThread == null) {
		activityThread = new Thread(this);
		activityThread.setPriority(Thread.NORM_PRIORITY-1);
		activityThread.setDaemon(true);
		activityThread.start();
		}

	    repaint();
	    }
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Show jobs active...
    //////////////////////////////////////////////////////////////////////////////////

    public void paint(Graphics g)
    {
	// If we're shutting down, nothing ever happens:
	if (shuttingDown) return;

	if (jobsActive)
        {
	    // Fit the circle into the smaller dimension:

	    int diameter = Math.min(size().width,size().height)-1;

	    // Draw an arc in a working representation:

	    g.setColor(Color.blue);
	    // Two 135° arcs drawn 180° apart. Negative angles turn them clockwise, and since the shape
	    // repeats every 180°, steps of 30° every 300 ms repeat it every 1.8 s.
	    g.drawArc(0,0,diameter,diameter,-startAngle,-135);
	    g.drawArc(0,0,diameter,diameter,-(startAngle+180),-135);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    // While the thread is running, animate the jobs-active logo
    //////////////////////////////////////////////////////////////////////////////////

    public void run()
    {
	// run() uses the field, so it must be started by checkActivity(), which assigns activityThread
	// first.
	activityThread.setName("Job Activity");

	// Loop until shut down:

	do {
	    Throwable t = null;
	    try {
		// If we're still going, animate where we are:

		if (jobsActive) {
		    // Redraw at the current position:
		    repaint();

		    // Change the start angle:

		    startAngle += 30;
		    // Keeps startAngle within 0..330.
		    if (startAngle >= 360) startAngle -= 360;
		    }

		// Sleep before changing the start angle again:

		Thread.sleep(300);
		} catch (ThreadDeath td) {
		throw td;
	    } catch (Exception e) {
		t = e;
	    } catch (Error e) {
		t = e;
	    }

	    // Report any failure and keep going:
	    if (t != null) {
		System.err.println("Problem while showing job activity: " + t);
		t.printStackTrace();
		// In a do-while, continue jumps to the condition, so a failure during shutdown still ends
		// the loop.
		continue;
	    }

	} while (!shuttingDown); 
    }

}
