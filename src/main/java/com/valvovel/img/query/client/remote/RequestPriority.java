/*
 * Request priority values; the queue puts higher values nearer its head.
 */
package com.valvovel.img.query.client.remote;

/**
 * Priority of a request.
 */

public class RequestPriority
{
	public static final int MAX_PRIORITY = 10;
	public static final int NORM_PRIORITY = 5;
	public static final int MIN_PRIORITY = 1;
}
