package com.valvovel.img.query.client.linking;

/**
 * Compilation Unit Helper class for common configuration settings.
 */
public class Config extends com.valvovel.img.query.client.ui.helpers.Config {
}
