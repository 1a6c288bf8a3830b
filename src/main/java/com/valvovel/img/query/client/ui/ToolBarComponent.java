/*
 * Common contract for toolbar items: one primary command, optional extra commands with their
 * count, and release through free().
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.command.Command;

public interface ToolBarComponent
 {
    public void free();
    public Command getCommand();
    public void addCommand(Command command);
    public void removeCommand(Command command);
    public int getCommandCount();
 }
