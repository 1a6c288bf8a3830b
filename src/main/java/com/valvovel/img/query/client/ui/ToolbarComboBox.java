package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.Debug;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

// 
//   The purpose of this class is to abstract a toolbar combo box into a class.
//
public class ToolbarComboBox extends JComboBox implements ToolBarComponent,
                                                          ItemListener,
                                                          ChangeListener
 {

    // member variables
    // command associated with this combo box
    protected Command command;

    /**
     * Fixed width in pixels used for both preferred and maximum size; the constructor overwrites
     * it with the size argument.
     */
    protected int size = 100;

    // preferred width of this toolbar item
    protected int preferredWidth;
    // preferred height of this toolbar item
    protected int preferredHeight = 20;

    // preferred width constants
    public static final int SMALL = 50;
    /**
     * Width constants in pixels for the size argument; DEFAULT resolves to MEDIUM, so the
     * two-argument constructor gives a 100-pixel-wide box.
     */
    public static final int MEDIUM = 100;
    public static final int LARGE = 170;
    public static final int DEFAULT = MEDIUM;

    // constructors
    public ToolbarComboBox(Command command, ChoiceModel model)
       {
        this(command, model, DEFAULT);
       }

    // constructor
    public ToolbarComboBox(Command command, ChoiceModel model, int size)
       {
        super();

        // Items and selection are filled before the item listener is attached, so populating the
        // list does not fire itemStateChanged and never reaches a command at this point.
        this.init(model.getItems());
        setSelectedIndex(model.getSelectedIndex());

        // The command is assigned directly, not through setCommand, so no change listener is
        // registered on it here.
        this.command = command;
        this.size = size;

        addItemListener(this);
       }

    // destructor
    public void finalize()
       {
        Debug.TRACE_FINALIZE(this);
       }

    public void free()
       {
       }


    // returns the preferred size of this toolbar item
    public Dimension getPreferredSize()
       {
        // Width always equals size and height stays 20, e.g. LARGE gives 170 x 20; the maximum
        // matches, so a layout cannot stretch the box.
        preferredWidth = size;
        return new Dimension(preferredWidth, preferredHeight);
       }


    // gets the maximum width possible
    public Dimension getMaximumSize()
       {
        preferredWidth = size;
        return new Dimension(preferredWidth, preferredHeight);
       }

    /**
     * Every element must be a String; any other type throws ClassCastException during
     * construction.
     */
    protected void init(Vector itemsName)
       {
        String sItem;
        for (int i = 0; i < itemsName.size(); i++)
           {
            sItem = (String) itemsName.elementAt(i);
            addItem(sItem);
           }
       }

    // Update the enabled state of the combobox
    public void updateState()
       {
        // Get the new state of the command
        setEnabled(command.getCommandState().isEnabled(command.getID()));

        // Update the selected item in the combo box
        if (command instanceof ChoiceItemState)
           {
            // The command's selected index is shown without firing the command: only a choice
            // made in the box performs it.
            int index = ( (ChoiceItemState) command).getSelectedIndex();
            removeItemListener(this);
            setSelectedIndex(index);
            addItemListener(this);
           }
       }

    public void setCommand(Command cmd)
       {
        // Unhooks the previous command first so it no longer notifies this box; null is accepted
        // for either side.
        if (command != null)
           {
            command.removeChangeListener(this);
           }
        command = cmd;
        if (command != null)
           {
            command.addChangeListener(this);
           }
       }

    public Command getCommand()
       {
        return command;
       }

    // does NOT apply
    public void addCommand(Command inCommand)
       {
       }

    // does NOT apply
    public void removeCommand(Command inCommand)
       {
       }

    // always returns zero, since we are a combo box.
    public int getCommandCount()
       {
        return 0;
       }

    public void itemStateChanged(ItemEvent e)
       {
        // The item event's ID is passed as the action event ID; one change performs the command
        // once, on its select event.
        if (e.getStateChange() != ItemEvent.SELECTED)
           {
            return;
           }
        ActionEvent evt = new ActionEvent(this, e.getID(), "ToolbarComboBox");
        command.actionPerformed(evt);
       }

    public void stateChanged(ChangeEvent e)
       {
        // no updates required
       }
 }
