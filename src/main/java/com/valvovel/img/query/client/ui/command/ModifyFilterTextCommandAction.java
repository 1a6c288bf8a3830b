/*
 * Sets the text of one filter, chosen by nRecOrGrp, through the DataDefController inside a
 * transaction. The constructor keeps the text only when it contains something other than
 * whitespace; otherwise m_sText stays null and perform passes null to setFilterText. A
 * DataDefException is rethrown as a CommandException, and endTransaction runs in finally.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;

public class ModifyFilterTextCommandAction extends AbstractCommandAction
{
    protected DataDefController  m_dataDefController;
    /**
     * Handed unchanged to setFilterText to pick which filter gets the text.
     */
    protected int                m_nRecOrGrp;
    protected String             m_sText;

    public ModifyFilterTextCommandAction(DataDefController dataDefController, int nRecOrGrp, String sText)
    {
        m_dataDefController = dataDefController;
        m_nRecOrGrp         = nRecOrGrp;

        // convert a blank string to NULL
        if (sText != null)
        {
            // For example "   " trims to length 0 and leaves m_sText null, while " a " is kept as
            // given, untrimmed.
            if (sText.trim().length() > 0)
            {
                m_sText         = sText;
            }
        }
    }

    public void perform() throws CommandException
    {
        try
        {
            m_dataDefController.beginTransaction();
            m_dataDefController.setFilterText(m_nRecOrGrp, m_sText);
        }
        catch (DataDefException e1)
        {
            throw new CommandException(e1);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }
}
