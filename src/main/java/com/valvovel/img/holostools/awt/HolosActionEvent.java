/*
 * Carries a command string, and the object that raised it, to HolosActionListener implementations.
 */
package com.valvovel.img.holostools.awt;

public class HolosActionEvent {

    String command;
    Object source;

    public HolosActionEvent(Object o, String inCommand) {
	source = o;
	command = inCommand;
    }

    public String getCommand() {
	return command;
    }

    public Object getSource() {
	return source;
    }

}
