/*
 * Callback registered with a model through addChangeListener to receive LinkingChangeEvent
 * objects.
 */
package com.valvovel.img.query.client.linking.model;

public interface LinkingChangeListener
{
    void onLinkingChanged(LinkingChangeEvent evt);
}
