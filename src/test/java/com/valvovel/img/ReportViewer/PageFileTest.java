package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.time.Duration;
import org.junit.jupiter.api.Test;

/**
 * Reads the shipped page files through the viewer's file channel, record reader and page objects.
 */
class PageFileTest
{
	static class Jobs implements JobObserver
	{
		public void addJob(Stoppable job) { }
		public void removeJob(Stoppable job) { }
	}

	private ReportPage read(ReportChannel channel, RecordRequest request) throws InterruptedException
	{
		// the viewer is an applet, which needs a display (.ci/run starts one)
		assumeFalse(GraphicsEnvironment.isHeadless());
		ReportViewer viewer = new ReportViewer();
		ReportPage page = new ReportPage(viewer, new Jobs(), null, channel, 0, true);
		new TSLVReader(channel.getRecordSource(request), page, viewer.getViewerStrings());
		for (int i = 0; i < 200 && !page.isFinished(); i++)
			Thread.sleep(25);
		assertTrue(page.isFinished());
		return page;
	}

	@Test
	void pageFileIsReadIntoPageWithItsTextAndNumbers() throws InterruptedException
	{
		ReportChannel channel = new FileReportChannel(null, "samples/reports/sales.rpt", null);
		RecordRequest request = new RecordRequest();
		request.getPage(null, null, 2, false, true);
		ReportPage page = read(channel, request);

		assertEquals(2, page.getPageN());
		assertEquals(3, page.getLastPageN());
		assertTrue(page.isLastDocPageNKnown());
		// text search goes through the page's sections and field instances (group header, then a city)
		Rectangle first = page.findString("Singapore", 0);
		Rectangle second = page.findString("Singapore", 1);
		assertNotNull(first);
		assertNotNull(second);
		assertTrue(second.y > first.y);
		assertNull(page.findString("no such customer", 0));
	}

	@Test
	void groupPathAndPageNameTheFile()
	{
		ReportChannel channel = new FileReportChannel(null, "reports/sales.rpt", null);
		RecordRequest request = new RecordRequest();
		request.getPage(new int[] { 2, 0 }, null, 3, false, true);
		assertEquals("sales2-0-3.epf", channel.getRecordSource(request).getStreamName());
		request.getTotaller(new int[] { 1 }, null);
		assertEquals("sales1-.etf", channel.getRecordSource(request).getStreamName());
	}

	@Test
	void drillDownOnReportWithoutGroupTreeGetsNoTotaller()
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		ReportViewer viewer = new ReportViewer();
		ReportChannel channel = new FileReportChannel(null, "samples/reports/nosuchreport.rpt", null);
		UniDocument document = new UniDocument(viewer, new Jobs(), channel, 0, true);
		assertNull(document.getTotaller(null));
		// the drill-down asks again for the group's missing totals, whose read also ends empty
		ReportGroup group = new ReportGroup("G", new int[] { 0 }, document);
		ReportDocument drillDown = document.getDrillDownDocument(group);
		assertNull(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> drillDown.getTotallers(null)));
	}

	@Test
	void searchInStaticTextInstanceLooksOnlyAtItsOwnLines()
	{
		// a static text of two lines, split so that this instance draws only the first
		EPStaticTextStart text = new EPStaticTextStart();
		EPParagraphStart paragraph = new EPParagraphStart();
		for (String words : new String[] { "Sales by Region", "Singapore" }) {
			EPLineStart line = new EPLineStart();
			line.addParagraphElement(new EPTextElement(words, null));
			line.endLine();
			paragraph.addLine(line);
		}
		text.getFormattedText().addParagraph(paragraph);
		EP_StaticTextInstance instance = new EP_StaticTextInstance();
		instance.reportObject = text;
		instance.startLineN = 1;
		instance.endLineN = 1;

		assertNotNull(instance.findString("region", new int[] { 0 }, 0, 0));
		assertNull(instance.findString("Singapore", new int[] { 0 }, 0, 0));
	}
}
