/*
 * Immutable carrier of a progress report's source, message and completed amount, passed to
 * ProgressListener.progressUpdate.
 */
package com.valvovel.img.holostools.awt;

public class ProgressEvent
{
    private Object  source;
    private String	message;
    /**
     * The code puts no range on completed.
     */
    private int		completed;
    
    public ProgressEvent(Object source, String message, int completed)
    {
        this.source = source;
        this.message = message;
        this.completed = completed;
    }

    public Object getSource() 
    {
        return source;
    }
    
    public String getMessage()
    {
        return message;
    }

    public int getCompleted()
    {
        return completed;
    }
}
