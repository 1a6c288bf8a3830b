/*
 * Holds the per-instance state of a FlyweightButton: host component, colors, position, display
 * state and click flags, which FlyweightButton reads and writes directly through package access.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Color;
import java.awt.Component;

public class FlyweightButtonContext {

    Component component;
    Color bg;
    Color fg;
    int x;
    int y;
    /**
     * Holds one of FlyweightButton's INACTIVE, ACTIVE or DEPRESSED; every constructor starts at
     * INACTIVE.
     */
    int state;
    boolean clicked;
    boolean drag;

    public FlyweightButtonContext() {
	component = null;
	bg = null;
	fg = null;
	x = 0;
	y = 0;
	state = FlyweightButton.INACTIVE;
	clicked = false;
	drag = false;
    }

    public FlyweightButtonContext(Component inComponent,
				  Color inBG, Color inFG, int inX, int inY) {
	component = inComponent;
	x = inX;
	y = inY;
	bg = inBG;
	fg = inFG;
	state = FlyweightButton.INACTIVE;
    }

    public FlyweightButtonContext(Component inComponent,
				  Color inBG, int inX, int inY) {
	component = inComponent;
	x = inX;
	y = inY;
	bg = inBG;
	fg = null;
	state = FlyweightButton.INACTIVE;
    }

    /**
     * Copies the component's background when the context is built, so a later background change
     * needs setBackground; fg stays null.
     */
    public FlyweightButtonContext(Component inComponent,
				  int inX, int inY) {
	component = inComponent;
	x = inX;
	y = inY;
	bg = inComponent.getBackground();
	state = FlyweightButton.INACTIVE;
    }

    public void setBackground(Color inBG) {
	bg = inBG;
    }

    public void setForeground(Color inFG) {
	fg = inFG;
    }

    public void setComponent(Component inComp) {
	component = inComp;
    }

    public void setLocation(int inX, int inY) {
	x = inX;
	y = inY;
    }

    /**
     * A click is reported once: a second call returns false until handleEvent sets the flag again.
     */
    public boolean getClicked() { // resets clicked state
	boolean ret = clicked;
	clicked = false;
	return ret;
    }

}
