/*
 * Builds an applet that shows a chart in a panel with Start and Stop buttons below it, and
 * animates the chart with random data. One SymAction listener takes the action events from the
 * timer and from both buttons and sends each to its handler. On each timer tick, every cell of the
 * chart's data range gets a new random value in [0, 100) and the chart is repainted. Start and
 * Stop only restart and halt the timer.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

public class BarAnimate1 extends Applet
{
  /**
   * A single generator, created once in init, that every timer tick draws from.
   */
  Random RandomData;
  tdg.utilities.TDGTimer timer1;
  java.awt.Panel panel1;
  tdg.Perspective perspective1;
  java.awt.Button button1;
  java.awt.Button button2;

  public void init()
  {
    // This method is called automatically by the system.  Use it to init the applet.

    setBackground(Color.white);
    panel1 = new java.awt.Panel();
    panel1.setLayout(null);
    panel1.setBounds(0, 0, 500, 300);
    add(panel1);
    perspective1 = new tdg.Perspective();
    perspective1.setSize(panel1.getSize());
    panel1.add(perspective1);
    button1 = new java.awt.Button();
    button1.setActionCommand("button");
    button1.setLabel("Start");
    button1.setBounds(92, 310, 62, 24);
    button1.setFont(new Font("Dialog", Font.BOLD, 12));
    button1.setBackground(new Color(0xc0c0c0));
    add(button1);
    button2 = new java.awt.Button();
    button2.setActionCommand("button");
    button2.setLabel("Stop");
    button2.setBounds(220, 310, 62, 24);
    button2.setFont(new Font("Dialog", Font.BOLD, 12));
    button2.setBackground(new Color(0xc0c0c0));
    add(button2);
    timer1 = new tdg.utilities.TDGTimer(1000, true);
    timer1.start();

    RandomData = new Random();

    // The Y1 maximum is fixed at 100 to match the data range: nextDouble() * 100 always lies in
    // [0, 100), so the axis keeps the same scale from tick to tick instead of rescaling
    // automatically.
    perspective1.setY1ScaleMaxAuto(false);
    perspective1.setY1ScaleMax(100.0D);
    perspective1.setSeriesLabel(0, "Ana");
    perspective1.setGroupLabel(0, "January");
    perspective1.setSeriesLabel(1, "Bo");
    perspective1.setGroupLabel(1, "February");
    perspective1.setSeriesLabel(2, "Cy");
    perspective1.setGroupLabel(2, "March");
    perspective1.setSeriesLabel(3, "Di");
    perspective1.setGroupLabel(3, "April");
    perspective1.setSeriesLabel(4, "Ed");
    perspective1.setGroupLabel(4, "May");
    perspective1.setSeriesLabel(5, "Flo");
    perspective1.setGroupLabel(5, "June");

    // The same listener instance is registered on all three sources and tells them apart by their
    // identity.
    SymAction lSymAction = new SymAction();
    timer1.addActionListener(lSymAction);
    button2.addActionListener(lSymAction);
    button1.addActionListener(lSymAction);

    // With a null layout, the bounds set above decide where the panel and buttons sit.
    setLayout(null);
    setSize(550, 350);
  }
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == timer1)
	timer1_TimerEvent(event);
      else if (object == button2)
	button2_Action(event);
      else if (object == button1)
	button1_Action(event);
    }
  }
  void timer1_TimerEvent(ActionEvent event)
  {
    // The data range gives the first column and row in x and y, and the count of each in width and
    // height.
    Rectangle dr = perspective1.getDataRange();
    // The loop bounds are inclusive. For example, x = 0 and width = 6 give maxCol = 5, so columns
    // 0 through 5 are filled.
    int maxCol = dr.x + dr.width - 1;
    int maxRow = dr.y + dr.height - 1;
    for(int y = dr.y; y <= maxRow; y++)
      for(int x = dr.x; x <= maxCol; x++)
        perspective1.setData(y, x, new Double(RandomData.nextDouble() * 100D));

    // The chart is repainted once, after every cell is updated, rather than once per cell.
    perspective1.repaint();
  }
  
  void button2_Action(ActionEvent event)
  {
    timer1.stop();
  }
  void button1_Action(ActionEvent event)
  {
    timer1.start();
  }
}
