/*
 * Opens the help-page viewer either in its own window, through main, or as an applet, through
 * init. Both paths put a CRHTMLTestPanel in the center of a BorderLayout and ask it to open
 * FirstPage.
 */
import javax.swing.JApplet;
import javax.swing.JFrame;

import java.awt.BorderLayout;

public class CRHTMLTest
    extends JApplet
{
    /**
     * Shared with the panel's "first" button, which returns to this page. The panel looks the name
     * up under "helppage/".
     */
    public static String FirstPage = "intro.html";

    public static void main(String[] args)
    {
        String firstPage = "helppage/intro.html";
        if (args.length > 0)
            firstPage = args[0];

        CRHTMLTestPanel panel = new CRHTMLTestPanel();
            panel.gotoPage(FirstPage);

        JFrame frame = new JFrame("CR HTML Test");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.setSize(300, 300);
        frame.show();
    }

    public void init()
    {
        CRHTMLTestPanel panel = new CRHTMLTestPanel();
        panel.gotoPage(FirstPage);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
    }
}
