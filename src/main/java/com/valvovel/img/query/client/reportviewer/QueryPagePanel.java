package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.PagePanel;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.ReportDocument;
import com.valvovel.img.ReportViewer.ReportPage;
import com.valvovel.img.ReportViewer.Twip;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.request.CChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.client.request.CReportObjectIdentifier;
import com.valvovel.img.query.client.request.IDateFieldInfo;
import com.valvovel.img.query.client.request.IDateTimeFieldInfo;
import com.valvovel.img.query.client.request.INumberFieldInfo;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.ui.ReportObjectEvent;
import com.valvovel.img.query.client.ui.rvdialogs.ChooseColorComponent;
import com.valvovel.img.query.client.ui.rvdialogs.FontChooser;
import com.valvovel.img.query.client.ui.rvdialogs.ReportFormatSectionExpert;
import com.valvovel.img.query.client.ui.rvdialogs.ReportObjectBorderEditPane;
import com.valvovel.img.query.client.ui.rvdialogs.ReportObjectDateEditPane;
import com.valvovel.img.query.client.ui.rvdialogs.ReportObjectDateTimeEditPane;
import com.valvovel.img.query.client.ui.rvdialogs.ReportObjectFormatEditPane;
import com.valvovel.img.query.client.ui.rvdialogs.ReportObjectNumericEditPane;
import com.valvovel.img.query.datadefinition.CFontColor;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.CGroupPath;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * The page panel of the query client's report view. Besides showing pages it lets the user work
 * on the report: a click selects the report object under it (outlined, and announced to the
 * viewer's report object listeners with its adornments), an object waiting for insertion is
 * placed at the next click, and the selected object's adornments, format, section and chart are
 * edited through the report channel.
 */
public class QueryPagePanel extends PagePanel {
    /** Format pages of editFormat, as the format commands number them. */
    public static final int FormatField = 1;
    public static final int FormatBorder = 2;
    public static final int FormatFont = 3;

    static final Object[] NegativeTypes = {
        ReportObjectNumericEditPane.NTNotNegative, ReportObjectNumericEditPane.NTLeadingMinus,
        ReportObjectNumericEditPane.NTTrailingMinus, ReportObjectNumericEditPane.NTBracketed };
    static final Object[] CurrencySymbolTypes = {
        ReportObjectNumericEditPane.CSTNo, ReportObjectNumericEditPane.CSTFixed,
        ReportObjectNumericEditPane.CSTFloating };
    static final Object[] BorderStyles = {
        ReportObjectBorderEditPane.BSNone, ReportObjectBorderEditPane.BSSingle,
        ReportObjectBorderEditPane.BSDouble, ReportObjectBorderEditPane.BSDashed,
        ReportObjectBorderEditPane.BSDotted };
    static final Object[] Alignments = {
        ReportObjectFormatEditPane.AlignDefault, ReportObjectFormatEditPane.AlignLeft,
        ReportObjectFormatEditPane.AlignCenter, ReportObjectFormatEditPane.AlignRight,
        ReportObjectFormatEditPane.AlignJustify };

    protected QueryReportViewer m_viewer;
    protected InsertableObject m_insertableObject;

    /** The selected report object of page m_selectedPageN, and the click (twips, from the page's margins) that chose it. */
    protected Object m_selectedObject;
    protected int m_selectedPageN;
    /** The page read for it: a page read again (a refresh) holds new objects. */
    protected ReportPage m_selectedPage;
    protected int m_selectedXTwips;
    protected int m_selectedYTwips;
    /** The selected object's outline in this panel's coordinates. */
    protected Rectangle m_selectionRect;

    public QueryPagePanel(QueryReportViewer viewer, boolean canDrillDown, boolean enableHyperlink, int zoomFactor) {
        super(canDrillDown, enableHyperlink, zoomFactor);
        m_viewer = viewer;
        viewer.setQueryPagePanel(this);
    }

    public ReportDocument getDocument() {
        return document;
    }

    public void clearCurHighlight() {
        curHighlight = null;
        repaint();
    }

    public void showMessageByMessageId(String messageId) {
        if (applet != null)
            applet.showImportantMessage(m_viewer.getQueryResource().getString(messageId));
    }

    /** The object is placed, and its insertion requested, at the next click on the page. */
    public void setInsertableObject(InsertableObject insertableObject) {
        m_insertableObject = insertableObject;
        setCursor(Cursor.getPredefinedCursor(insertableObject != null ? Cursor.CROSSHAIR_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public boolean mouseDown(Event event, int x, int y) {
        if (curPage != null && applet != null && event.clickCount == 1) {
            int docX = xToDocX(x);
            int docY = yToDocY(y);
            Insets margins = curPage.getPageMargins();
            int xTwips = Twip.fromNPixels(null, docX - margins.left);
            int yTwips = Twip.fromNPixels(null, docY - margins.top);
            if (m_insertableObject != null) {
                InsertableObject object = m_insertableObject;
                setInsertableObject(null);
                object.setRequestData(albumView, m_viewer.getReportChannel(), document.getCurrentGroup(),
                                      curPageN, xTwips, yTwips);
                object.setOffsets(docX - margins.left, docY - margins.top);
                commandQueue.putNextCommand(object);
                return true;
            }
            select(curPage.findReportObjectId(docX, docY), xTwips, yTwips);
        }
        return super.mouseDown(event, x, y);
    }

    protected void select(Object reportObject, int xTwips, int yTwips) {
        m_viewer.setQueryPagePanel(this);   // the format commands work on the panel (tab) selected in
        m_selectedObject = reportObject;
        m_selectedPageN = curPageN;
        m_selectedPage = curPage;
        m_selectedXTwips = xTwips;
        m_selectedYTwips = yTwips;
        recalculateSelectionRect();
        repaint();
        m_viewer.fireAdornmentChangeEvent(getSelectedAdornments(), getSelectionType());
    }

    /**
     * Recomputes the selected object's outline for the current zoom; the selection ends when its page is no
     * longer shown, and on the page read again it is the object at the same point, announced to the listeners as a click's.
     */
    public void recalculateSelectionRect() {
        m_selectionRect = null;
        if (m_selectedObject == null || curPage == null)
            return;
        if (m_selectedPageN != curPageN) {
            m_selectedObject = null;
            return;
        }
        if (m_selectedPage != curPage) {
            Insets margins = curPage.getPageMargins();
            m_selectedPage = curPage;
            m_selectedObject = curPage.findReportObjectId(margins.left + Twip.toNPixels(null, m_selectedXTwips),
                                                          margins.top + Twip.toNPixels(null, m_selectedYTwips));
            m_viewer.fireAdornmentChangeEvent(getSelectedAdornments(), getSelectionType());   // the toolbar shows it as now drawn
            if (m_selectedObject == null)
                return;
        }
        Rectangle r = curPage.getReportObjectRectangleInPage(m_selectedObject);   // in the page, margins included
        if (r != null)
            m_selectionRect = new Rectangle(docXToX(r.x), docYToY(r.y), r.width, r.height);
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (m_selectedObject != null && (m_selectedPageN != curPageN || m_selectedPage != curPage))
            recalculateSelectionRect();
        if (m_selectionRect != null) {
            g.setColor(Color.black);
            g.drawRect(m_selectionRect.x - 1, m_selectionRect.y - 1, m_selectionRect.width + 1, m_selectionRect.height + 1);
        }
    }

    protected int getSelectionType() {
        if (m_selectedObject == null || curPage == null)
            return ReportObjectEvent.SELECTION_NONE;
        if (curPage.getBoolean(m_selectedObject, "isChart"))
            return ReportObjectEvent.SELECTION_CHART;
        if (curPage.getBoolean(m_selectedObject, "isTextObject"))
            return ReportObjectEvent.SELECTION_TEXT_OBJECT;
        if (curPage.getBoolean(m_selectedObject, "isTextField"))
            return ReportObjectEvent.SELECTION_TEXT_FIELD;
        return ReportObjectEvent.SELECTION_NONE;
    }

    /** The font and alignment of the selected object, as the toolbar shows them. */
    protected Adornments getSelectedAdornments() {
        Adornments adornments = new Adornments();
        Font font = (m_selectedObject != null) ? curPage.getFontInTwip(m_selectedObject) : null;
        if (font != null) {
            adornments.setBold(font.isBold());
            adornments.setItalic(font.isItalic());
            adornments.setUnderline(curPage.getBoolean(m_selectedObject, "underlined"));
            adornments.setFontName(font.getName());
            adornments.setFontSize(font.getSize() / 20);
        }
        if (m_selectedObject != null) {
            int alignment = curPage.getInteger(m_selectedObject, "hAlignment");
            if (alignment >= 0)
                adornments.setAlignment(alignment);
        }
        return adornments;
    }

    protected QueryReportChannel getQueryReportChannel() {
        ReportChannel channel = m_viewer.getReportChannel();
        return (channel instanceof QueryReportChannel) ? (QueryReportChannel) channel : null;
    }

    protected IReportObjectIdentifier getSelectedIdentifier() {
        CGroupPath groupPath = (document != null && document.getCurrentGroup() != null)
            ? new CGroupPath(document.getCurrentGroup().getGroupPath()) : new CGroupPath(null);
        return new CReportObjectIdentifier(groupPath, (short) m_selectedPageN, m_selectedXTwips, m_selectedYTwips);
    }

    /** A request carrying the selected object's present adornment and format, to be changed and sent. */
    protected CChangeReportObjectAdornmentRequest createAdornmentRequest() {
        Object o = m_selectedObject;
        CChangeReportObjectAdornmentRequest request = new CChangeReportObjectAdornmentRequest(getSelectedIdentifier());
        request.setLeftLineStyle((short) Math.max(0, curPage.getInteger(o, "left")));
        request.setTopLineStyle((short) Math.max(0, curPage.getInteger(o, "top")));
        request.setRightLineStyle((short) Math.max(0, curPage.getInteger(o, "right")));
        request.setBottomLineStyle((short) Math.max(0, curPage.getInteger(o, "bottom")));
        request.setHAlignment((short) Math.max(0, curPage.getInteger(o, "hAlignment")));
        request.setForeColor(ChooseColorComponent.ToRGB(curPage.getColor(o, "foreground")));
        request.setBackColor(ChooseColorComponent.ToRGB(curPage.getColor(o, "background")));
        request.setTightHorizontal(curPage.getBoolean(o, "tightHorizontal"));
        request.setDropShadow(curPage.getBoolean(o, "dropShadow"));
        request.setNumeric(curPage.getBoolean(o, "isNumeric"));
        Font font = curPage.getFontInTwip(o);
        if (font != null) {
            CFontColor fontColor = new CFontColor();
            fontColor.setFontName(font.getName());
            fontColor.setPointSize((short) (font.getSize() / 20));
            fontColor.setBold(font.isBold());
            fontColor.setItalic(font.isItalic());
            fontColor.setUnderlined(curPage.getBoolean(o, "underlined"));
            fontColor.setStruckOut(curPage.getBoolean(o, "strikeout"));
            fontColor.setCharSet(curPage.getCharSet(o));
            fontColor.setColor(ChooseColorComponent.ToRGB(curPage.getColor(o, "font")));
            request.setFont(fontColor);
        }
        return request;
    }

    /** Sends the change and shows the page again as the server now draws it. */
    protected void submit(CChangeReportObjectAdornmentRequest request) {
        QueryReportChannel channel = getQueryReportChannel();
        if (channel == null)
            return;
        channel.genericRequest(request);
        refresh();
    }

    /** Applies the toolbar's font and alignment changes to the selected object. */
    public void adornmentChange(Adornments adornments) {
        if (m_selectedObject == null || curPage == null || getSelectionType() == ReportObjectEvent.SELECTION_NONE)
            return;
        CChangeReportObjectAdornmentRequest request = createAdornmentRequest();
        CFontColor font = (CFontColor) request.getFont();
        if (font != null) {
            if (Adornments.isChanged(adornments.getBold()))
                font.setBold(adornments.isBold());
            if (Adornments.isChanged(adornments.getItalic()))
                font.setItalic(adornments.isItalic());
            if (Adornments.isChanged(adornments.getUnderline()))
                font.setUnderlined(adornments.isUnderline());
            if (adornments.isFontNameChanged())
                font.setFontName(adornments.getFontName());
            if (Adornments.isChanged(adornments.getFontSize()))
                font.setPointSize((short) adornments.getFontSize());
        }
        if (Adornments.isChanged(adornments.getAlignment()))
            request.setHAlignment((short) adornments.getAlignment());
        submit(request);
    }

    /** Opens the format page (field, border or font) for the selected object and sends what the user changed. */
    public void editFormat(int formatPage) {
        if (m_selectedObject == null || curPage == null || getQueryReportChannel() == null)
            return;
        QueryResource resource = m_viewer.getQueryResource();
        CChangeReportObjectAdornmentRequest request = createAdornmentRequest();
        if (formatPage == FormatFont) {
            CFontColor font = (CFontColor) request.getFont();
            if (font == null)
                return;
            SimpleAttributeSet attributes = new SimpleAttributeSet();
            StyleConstants.setFontFamily(attributes, font.getFontName());
            StyleConstants.setFontSize(attributes, font.getPointSize());
            StyleConstants.setBold(attributes, font.isBold());
            StyleConstants.setItalic(attributes, font.isItalic());
            StyleConstants.setUnderline(attributes, font.isUnderlined());
            StyleConstants.setStrikeThrough(attributes, font.isStruckOut());
            StyleConstants.setForeground(attributes, ChooseColorComponent.ToColor(font.getColor()));
            AttributeSet chosen = FontChooser.ShowChooser(this, resource.getString("FormatReportObject.Font"), attributes);
            if (chosen == null)
                return;
            font.setFontName(StyleConstants.getFontFamily(chosen));
            font.setPointSize((short) StyleConstants.getFontSize(chosen));
            font.setBold(StyleConstants.isBold(chosen));
            font.setItalic(StyleConstants.isItalic(chosen));
            font.setUnderlined(StyleConstants.isUnderline(chosen));
            font.setStruckOut(StyleConstants.isStrikeThrough(chosen));
            font.setColor(ChooseColorComponent.ToRGB(StyleConstants.getForeground(chosen)));
            submit(request);
        } else if (formatPage == FormatBorder) {
            ReportObjectFormatEditPane formatPane = new ReportObjectFormatEditPane();
            formatPane.setHAlignment(Alignments[Math.min(request.getHAlignment(), Alignments.length - 1)]);
            formatPane.setTightHorizontal(request.isTightHorizontal());
            formatPane.setDropShadow(request.isDropShadow());
            ReportObjectBorderEditPane borderPane = new ReportObjectBorderEditPane();
            short[] styles = { request.getLeftLineStyle(), request.getTopLineStyle(),
                               request.getRightLineStyle(), request.getBottomLineStyle() };
            for (int side = 0; side < 4; side++)
                borderPane.setBorderStyle(side, BorderStyles[Math.min(styles[side], BorderStyles.length - 1)]);
            borderPane.setColor(ReportObjectBorderEditPane.BorderColor, ChooseColorComponent.ToColor(request.getForeColor()));
            borderPane.setColor(ReportObjectBorderEditPane.BackgroundColor, ChooseColorComponent.ToColor(request.getBackColor()));
            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab(resource.getString("FormatReportObject.Common"), formatPane);
            tabs.addTab(resource.getString("FormatReportObject.Border"), borderPane);
            if (!confirm(tabs, resource.getString("FormatReportObject.Border")))
                return;
            request.setHAlignment((short) indexOf(Alignments, formatPane.getHAlignment()));
            request.setTightHorizontal(formatPane.getTightHorizontal());
            request.setDropShadow(formatPane.getDropShadow());
            request.setLeftLineStyle((short) indexOf(BorderStyles, borderPane.getBorderStyle(ReportObjectBorderEditPane.LeftBorder)));
            request.setTopLineStyle((short) indexOf(BorderStyles, borderPane.getBorderStyle(ReportObjectBorderEditPane.TopBorder)));
            request.setRightLineStyle((short) indexOf(BorderStyles, borderPane.getBorderStyle(ReportObjectBorderEditPane.RightBorder)));
            request.setBottomLineStyle((short) indexOf(BorderStyles, borderPane.getBorderStyle(ReportObjectBorderEditPane.BottomBorder)));
            request.setForeColor(ChooseColorComponent.ToRGB(borderPane.getColor(ReportObjectBorderEditPane.BorderColor)));
            request.setBackColor(ChooseColorComponent.ToRGB(borderPane.getColor(ReportObjectBorderEditPane.BackgroundColor)));
            submit(request);
        } else if (formatPage == FormatField) {
            QueryReportChannel channel = getQueryReportChannel();
            IReportObjectIdentifier id = request.getReportObjectIdentifier();
            INumberFieldInfo numberInfo = request.isNumeric() ? channel.fetchNumberFieldInfo(id) : null;
            IDateTimeFieldInfo dateTimeInfo = (numberInfo == null) ? channel.fetchDateTimeFieldInfo(id) : null;
            IDateFieldInfo dateInfo = (numberInfo == null) ? channel.fetchDateFieldInfo(id) : null;
            JTabbedPane tabs = new JTabbedPane();
            ReportObjectNumericEditPane numericPane = null;
            ReportObjectDateTimeEditPane dateTimePane = null;
            ReportObjectDateEditPane datePane = null;
            if (numberInfo != null) {
                numericPane = new ReportObjectNumericEditPane();
                numericPane.setNDecimalPlaces(numberInfo.getNDecimalPlaces());
                numericPane.setRoundings(numberInfo.getRoundings());
                numericPane.setUseLeadZero(numberInfo.useLeadZero());
                numericPane.setNegativeType(NegativeTypes[Math.min(numberInfo.getNegativeType(), NegativeTypes.length - 1)]);
                numericPane.setCurrencySymbolType(CurrencySymbolTypes[Math.min(numberInfo.getCurrencySymbolType(), CurrencySymbolTypes.length - 1)]);
                tabs.addTab(resource.getString("FormatReportObject.Number"), numericPane);
            }
            if (dateTimeInfo != null) {
                dateTimePane = new ReportObjectDateTimeEditPane();
                dateTimePane.setDateTimeOrder(dateTimeInfo.getDateTimeOrder());
                dateTimePane.setDateTimeSeparator(dateTimeInfo.getDateTimeSeparator());
                tabs.addTab(resource.getString("FormatReportObject.DateTime"), dateTimePane);
            }
            if (dateInfo != null) {
                datePane = new ReportObjectDateEditPane();
                datePane.setMonthFormat(dateInfo.getMonthFormat());
                datePane.setDayFormat(dateInfo.getDayFormat());
                datePane.setYearFormat(dateInfo.getYearFormat());
                tabs.addTab(resource.getString("FormatReportObject.Date"), datePane);
            }
            if (tabs.getTabCount() == 0 || !confirm(tabs, resource.getString("FormatReportObject.Field")))
                return;
            if (numericPane != null) {
                request.setNDecimalPlaces((short) numericPane.getNDecimalPlaces());
                request.setRoundings((short) numericPane.getRoundings());
                request.setUseLeadZero(numericPane.getUseLeadZero());
                request.setNegativeType((short) indexOf(NegativeTypes, numericPane.getNegativeType()));
                request.setCurrencySymbolType((short) indexOf(CurrencySymbolTypes, numericPane.getCurrencySymbolType()));
            }
            if (dateTimePane != null) {
                request.setDateTime(true);
                request.setDateTimeOrder(dateTimePane.getDateTimeOrder());
                request.setDateTimeSeparator(dateTimePane.getDateTimeSeparator());
            }
            if (datePane != null) {
                request.setDate(true);
                request.setMonthFormat(datePane.getMonthFormat());
                request.setDayFormat(datePane.getDayFormat());
                request.setYearFormat(datePane.getYearFormat());
            }
            submit(request);
        }
    }

    protected boolean confirm(Component content, String title) {
        return JOptionPane.showConfirmDialog(this, content, title, JOptionPane.OK_CANCEL_OPTION,
                                             JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
    }

    static int indexOf(Object[] values, Object value) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(value))
                return i;
        return 0;
    }

    /** Opens the section expert, on the section of the selected object if there is one, and shows the changed report. */
    public void editSectionFormat() {
        QueryReportChannel channel = getQueryReportChannel();
        if (channel == null)
            return;
        ReportFormatSectionExpert expert = new ReportFormatSectionExpert(this, m_viewer.getQueryResource(), channel,
            m_selectedObject != null ? getSelectedIdentifier() : null);
        expert.show();
        if (expert.isReportUpdated())
            refresh();
    }

    /** Opens the chart expert on the selected chart and queues the edited chart for the report. */
    public void editChartObject() {
        QueryReportChannel channel = getQueryReportChannel();
        if (channel == null || getSelectionType() != ReportObjectEvent.SELECTION_CHART)
            return;
        IReportObjectIdentifier id = getSelectedIdentifier();
        IChartObject chart = channel.fetchChartObject(id);
        if (chart == null)
            return;
        QueryChartExpert expert = new QueryChartExpert(this, channel.getQueryDocument().getDataDocument(),
                                                       m_viewer.getQueryResource(), id, chart);
        if (expert.start() && expert.getChartObject() != null)
            commandQueue.putNextCommand(new EditChartObjectCommand(channel, expert.getChartObject(), id, albumView));
    }
}
