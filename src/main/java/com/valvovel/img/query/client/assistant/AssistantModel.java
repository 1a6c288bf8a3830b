package com.valvovel.img.query.client.assistant;

/**
 * Describes an ordered list of assistant steps, each pairing a help page with a screen
 * configuration, and the location those pages are resolved against.
 */
public interface AssistantModel
{
    int getStepCount();

    AssistantStep getStep(int iStep);
    AssistantStep getStepWithPage(String sPageURL); // Must be a relative URL

    String getBaseLocation();
    void setBaseLocation(String sBaseLoc);

    // HTML Command embedded in the href links in HTML help pages.
    final static String HTMLCMD_JUMPTOPAGE = "page";
    final static String HTMLCMD_SPECIALCMD = "command";

}
