package com.valvovel.img.ReportViewer.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvovel.img.ReportViewer.RecordRequest;
import org.junit.jupiter.api.Test;

/**
 * The request a report server receives for the viewer's commands.
 */
class HTTPReportChannelTest
{
	private static String query(HTTPReportChannel channel, RecordRequest request)
	{
		String name = channel.getRecordSource(request).getStreamName();
		return name.substring(name.indexOf("cmd="));
	}

	@Test
	void searchAndExportRequestsCarryGroupPageTextAndFormat()
	{
		HTTPReportChannel channel = new HTTPReportChannel(null, "http://localhost:8765/sales.rpt", null, null, null, null, false);
		RecordRequest request = new RecordRequest();
		request.searchForText(new int[] { 1, 4 }, null, 2, "Thorne");
		assertEquals("cmd=srch&brch=1-4&page=2&text=Thorne&dir=for&case=0&pversion=2&promptOnRefresh=0",
			query(channel, request));

		request = new RecordRequest();
		request.export(null, null, 3);
		assertEquals("cmd=export&export_fmt=u2frtf:0&pversion=2&promptOnRefresh=0", query(channel, request));
	}
}
