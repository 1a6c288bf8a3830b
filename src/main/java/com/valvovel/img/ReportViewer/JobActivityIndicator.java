/*
 * Draws a small pair of spinning arrows while the watched job reports isLoaded. update() is called
 * from outside: it makes the running flag follow the job, starts one background daemon thread the
 * first time running turns on, and repaints. That thread repaints and advances the frame every 300
 * ms while running, looping until stop() sets stopped, which also ends all painting.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class JobActivityIndicator extends Canvas implements Runnable {
  
  protected ViewerController job;
  protected Thread thread;
  protected boolean running;
  protected int frame;
  
  protected boolean stopped;
  
  protected static final int FRAME_0 = 0, FRAME_1 = 1, FRAME_2 = 2, FRAME_3 = 3;
  protected static final int FRAME_COUNT = FRAME_3;
  
  public void stop() {
    stopped = true;
    
    // stop the animation thread
    try {
      if (thread != null) thread.stop();
    } catch (Exception e) {}
  }
  
  // interface - job to watch
  
  public void setJob(ViewerController job) {
    this.job = job;
  }
  
  // interface - activity display
  
  public void update() {
    if (stopped) return;
    
    if (running) {
      if ((job == null) || !job.isLoaded()) {
        running = false;
        repaint();
      }
    } else if (job != null && job.isLoaded()) {
      running = true;
      frame = FRAME_0;
      
      // The thread is created once and kept; it idles while running is false and serves later
      // restarts.
      if (thread == null) {
        thread = new Thread(this, "Job Activity");
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        
        // ignored if the runtime refuses a daemon thread
        try {
          thread.setDaemon(true);
        } catch (Exception e) {}
        
        thread.start();
      }
      
      repaint();
    }
  }
  
  public void paint(Graphics g) {
    if (stopped) return;
    
    if (running) {
      
      // The radius fits the smaller side, e.g. a 41 by 41 canvas gives 20, and the origin moves to
      // the centre.
      int radius = (Math.min(size().width, size().height) - 1) / 2;
      g.translate(radius, radius);
      g.setColor(Color.blue);
      drawArrow(g, radius, frame);
      // The second arrow is two frames ahead, so it sits in the opposite quadrant.
      drawArrow(g, radius, nextFrame(nextFrame(frame)));
      
    }
    
  }
  
  protected void drawArrow(Graphics g, int radius, int frame) {
    
    int angle, sx, sy;
    switch (frame) {
      case FRAME_1:
        angle = 45;
        sx = 1; sy = -1;
        break;
      case FRAME_2:
        angle = -45;
        sx = 1; sy = 1;
        break;
      case FRAME_3:
        angle = -135;
        sx = -1; sy = 1;
        break;
      case FRAME_0:
      default:
        angle = 135;
        sx = -1; sy = -1;
    }
    g.drawArc(-radius, -radius, 2 * radius, 2 * radius, angle, 135);
    
    // s is radius·√2/2, the x and y offset of a 45° point on the circle, e.g. radius 20 gives 14;
    // the three-pixel head sits there in the quadrant picked by sx and sy.
    int s = (int) (Math.sqrt(2 * radius * radius) / 2);
    Polygon arrow = new Polygon(new int[] { s * sx, s * sx, s * sx + 3 * sy },
                  new int[] { s * sy, s * sy - 3 * sx, s * sy }, 3);

    g.drawPolygon(arrow);
    g.fillPolygon(arrow);
    
  }
  
  protected int nextFrame(int frame) {
    switch (frame) {
      case FRAME_1:
        return FRAME_2;
      case FRAME_2:
        return FRAME_3;
      case FRAME_3:
        return FRAME_0;
      case FRAME_0:
      default:
        return FRAME_1;
    }
  }
  
  // busy thread
  
  public void run() {
    
    do {
      
      Throwable error = null;
      
      try {
        
        if (running) {
          repaint();
          frame = nextFrame(frame);
        }
        
        // redraw every 0.3 seconds
        Thread.sleep(300);
        
      } catch (ThreadDeath death) {
        // ThreadDeath, as raised by stop(), ends the loop quietly; other errors are logged and the
        // loop carries on.
        return;
      } catch (Exception | Error e) {
        error = e;
      }
      
      if (error != null) {
        System.err.println("Problem while showing job activity: " + error);
        error.printStackTrace();
      }
    
    } while (!stopped);
    
  }
  
}
