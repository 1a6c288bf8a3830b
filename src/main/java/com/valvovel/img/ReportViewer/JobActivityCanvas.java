/*
 * Draws a spinning pair of blue arcs while the linked AlbumView reports active jobs. Callers poll
 * checkActivity, which flips jobsActive_ and starts one daemon animation thread the first time
 * jobs appear. That thread advances the angle every 300 ms and repaints, and paint reads the flag
 * and the angle. shutDown stops painting and polling at once and ends the thread after its current
 * sleep.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * A Canvas that shows an animated icon indicating job activity.
 */
public class JobActivityCanvas extends Canvas implements Runnable
{
  private AlbumView albumView_;
  private Thread activityThread_;
  private boolean jobsActive_;
  private int startAngle_;
  private boolean shuttingDown_;

  public void shutDown()
  {
    shuttingDown_ = true;
  }

  public void setAlbumView(AlbumView albumView)
  {
    albumView_ = albumView;
  }

  public void checkActivity()
  {
    if (shuttingDown_)
    {
      return;
    }
    
    if (jobsActive_)
    {
      if (albumView_ == null || !albumView_.jobsAreActive())
      {
        jobsActive_ = false;
        repaint();
      }
    }
    else if (albumView_ != null && albumView_.jobsAreActive())
    {
      jobsActive_ = true;
      startAngle_ = 0;
      // The thread is created once and kept; after jobs stop it only sleeps, so a later burst of
      // activity reuses it.
      if (activityThread_ == null)
      {
        activityThread_ = new Thread(this);
        activityThread_.setPriority(Thread.NORM_PRIORITY-1);
        activityThread_.setDaemon(true);
        activityThread_.start();    
      }
      repaint();
    }
  }    

  public void paint(Graphics g)
  {
    if (shuttingDown_)
    {
      return;
    }
    if (jobsActive_)
    {
      int size = Math.min(size().width, size().height) - 1;
      g.setColor(Color.blue);
      // Two arcs, 180 degrees apart, will be painted
      g.drawArc(0, 0, size, size, -startAngle_, -135);
      g.drawArc(0, 0, size, size, -(startAngle_ + 180), -135);
    }
  }


  public void run()
  {
    activityThread_.setName("Job Activity");
    while (true)
    {
      Throwable runError = null;
      try
      {
        if (jobsActive_)
        {
          repaint();
          startAngle_ += 30;
          // Keeps the angle in 0..330: 330 plus 30 reaches 360 and wraps to 0.
          if (startAngle_ >= 360)
          {
            startAngle_ -= 360;
          }
        }
        Thread.sleep(300);
      } catch (ThreadDeath td) { throw td;
        } catch (Exception | Error e) { runError = e; }
      if (runError != null)
      {
        System.err.println(
            "Problem while showing job activity: "+runError);
        runError.printStackTrace();
      }
      if (shuttingDown_)
      {
        break;
      }
    }
  }

}
