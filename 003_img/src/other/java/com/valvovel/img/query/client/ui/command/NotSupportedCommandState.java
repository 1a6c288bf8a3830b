/*
 * A command state that reports its command as disabled for every property asked about, and whose
 * update does nothing.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.DefaultCommandState;

public class NotSupportedCommandState extends DefaultCommandState
{
    /**
     * @return returns false
     */
    public boolean isEnabled(String vnProperties)
    {
        return false;
    }

    public void update()
    {
    }
}
