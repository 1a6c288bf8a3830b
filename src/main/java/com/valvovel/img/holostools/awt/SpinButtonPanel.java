package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A convenience class wrapping the up/down JButtons used with HolosTextFields.
 * This guarantees that the two (up & down) buttons are the right size and that they
 * look good!
 */
public class SpinButtonPanel extends JPanel{
/**
 * Fixed panel size: two 16x12 buttons stacked give 16x24.
 */
Dimension mySize;
public MySizeButton up;
public MySizeButton down;

/**
 * A Button with its preferred size set.
 */
static class MySizeButton extends JButton {
    private SpinButtonPanel owner;
    /**
     * The same size is returned as preferred, minimum and maximum, so layouts cannot stretch or
     * shrink the button.
     */
    Dimension buttonSize;

    MySizeButton(SpinButtonPanel owner, Dimension buttonSize, ImageIcon image) {
        super(image);
        this.owner = owner;
        this.owner = owner;
        this.buttonSize = buttonSize;
        }

    public Dimension getPreferredSize() {
        return buttonSize;
        }
    public Dimension getMinimumSize() {
        return buttonSize;
        }
    public Dimension getMaximumSize() {
        return buttonSize;
        }
    }
    
/**
 * Construct me!
 */
public SpinButtonPanel(ActionListener listener) {
    this(listener, null, null);
    }

/**
 * Construct me, overriding the default tool tips when the given ones are not null.
 */
public SpinButtonPanel(ActionListener listener, String upButtonTip, String downButtonTip) {
    // Throws NullPointerException if the image bundle or either image key is missing.
    ImageBundle images =
        (ImageBundle)HolosResourceBundle.getResourceBundle(
            "com.valvovel.img.holos.navigators.NavigatorImages", 
            HolosLocale.getDefault(), 
            null);

    ResourceBundle resources =
        ResourceBundle.getBundle(
            "com.valvovel.img.holos.navigators.NavigatorResources",
            Locale.getDefault());

    // The bundle's tooltip is used unless the caller passes one, which then replaces it.
    up = makeStdButton(images.getImage("spin-up"), resources.getString("spin_up"));
    if (upButtonTip != null) {
        up.setToolTipText(upButtonTip);
        }

    down = makeStdButton(images.getImage("spin-down"), resources.getString("spin_down"));
    if (downButtonTip != null) {
        down.setToolTipText(downButtonTip);
        }
    // The vertical layout stacks up above down.
    this.setLayout(new VerticalLayout());
    this.add(up);
    this.add(down);

    // Both buttons share one listener, so it must tell them apart by event source.
    up.addActionListener(listener);
    down.addActionListener(listener);
    // Set last; until here getPreferredSize would return null.
    mySize = new Dimension(16, 24);
    }

/**
 * Makes a 16x12 button showing the image, with the given tool tip.
 */
private MySizeButton makeStdButton(Image image, String tip) {
    ImageIcon icon = new ImageIcon(image); 
    // 12 pixels high so that two buttons fill the panel's 24-pixel height.
    MySizeButton result = new MySizeButton(this, new Dimension(16, 12), icon);
    result.setToolTipText(tip);
    return result;
    }

public Dimension getPreferredSize() {
    return mySize;
    }
public Dimension getMinimumSize() {
    return mySize;
    } 
public Dimension getMaximumSize() {
    return mySize;
    }
}
