package com.valvovel.img.holostools.util;

/**
 * Exception for a resource that can't be found.
 */
class HolosMissingResourceException extends RuntimeException {}
