/*
 * Holds paragraphs made of lines, runs and styled text elements, and draws, searches or flattens
 * them by walking that nesting. render makes three passes over each visible line. The first
 * measures elements and stores each run's width, the second sums run widths and gaps to place the
 * line for its alignment, and the third draws each element and then moves y by the line spacing.
 * hasFlaggedText decides which rotation path render takes.
 */
package com.valvovel.img.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

class PageFilter {
  protected Vector paragraphs;

  public PageFilter() {
    paragraphs = new Vector();
  }

  public void addParagraph(EPParagraphStart para) {
    paragraphs.addElement(para);
  }

  public EPParagraphStart getLastParagraph() {
    return (EPParagraphStart) paragraphs.lastElement();
  }

  public Enumeration getParagraphs() {
    return paragraphs.elements();
  }

  /**
   * startLine and stopLine are 1-based and counted across all paragraphs; lines before startLine
   * are counted but are neither drawn nor move y. For example, 3 and 4 draw the third and fourth
   * lines and stop once lineNum reaches 5.
   */
  public void render(Graphics g, int startLine, int stopLine, int lastBaseline, int originX, int originY, int width, int height, int rotation) {
    RotatedGraphics rg = null;
    int dx = 1;
    int dy = 1;
    if (rotation != 0) {
      // rotate through a wrapper where possible, otherwise swap the axes by hand
      if (hasFlaggedText() || !PlatformSupport.canFilterGraphics(g)) {
        int temp = originX;
        originX = originY;
        originY = temp;
        if (rotation == 90) {
          dx = -1;
          originX += height;
        } else if (rotation == 270) {
          dy = -1;
          originY += width;
        }
      } else {
        rg = new RotatedGraphics(g, rotation, originX, originY, width, height);
        // Rotation is zeroed so measuring and drawing below treat the text as unrotated; rg gets
        // translateGraphics(g) once drawing ends.
        rotation = 0;
      }
      int temp = width;
      width = height;
      height = temp;
    }
    int y = originY;
    int lineNum = 1;
    int paraNum = 0;
    Enumeration paras = getParagraphs();
    while (paras.hasMoreElements()) {
      paraNum++;
      EPParagraphStart para = (EPParagraphStart) paras.nextElement();
      int align = para.getAlignment();
      // Alignments 0 and 4 act like 1, since only 2 and 3 shift x below.
      if (align == 0 || align == 4)
        align = 1;
      int topGap = para.getSpaceBefore();
      int bottomGap = para.getSpaceAfter();
      int rightGap = para.getRightPad();
      // The first line of a paragraph starts its horizontal offset at space before plus space
      // after; gap is reset to space after at the end of each line.
      int gap = topGap + bottomGap;

      int lineNumInPara = 0;
      Enumeration line = para.getLines();
      while (line.hasMoreElements()) {
        lineNumInPara++;
        EPLineStart lineStart = (EPLineStart) line.nextElement();
        if (lineNum >= startLine) {
          int baseline = lineStart.getBaseline();
          int maxAscent = 0;
          int maxDescent = 0;
          Enumeration runs = lineStart.getRuns();
          while (runs.hasMoreElements()) {
            TextRun r = (TextRun) runs.nextElement();
            int length = 0;
            Enumeration elements = r.elements();
            while (elements.hasMoreElements()) {
              EPTextElement element = (EPTextElement) elements.nextElement();
              g.setFont(element.getStyle().getFont(g));
              FontMetrics fm = g.getFontMetrics();
              if (maxAscent < fm.getAscent())
                maxAscent = fm.getAscent();
              if (maxDescent < fm.getDescent() + fm.getLeading())
                maxDescent = fm.getDescent() + fm.getLeading();
              // fitWidth stays in twips on the element, is converted to pixels for the run total,
              // and that total goes back to twips as the run's start offset.
              int size = element.measure(rotation, g, fm);
              int fitWidth = element.getStyle().fitWidth(element.getText(), g, fm, size);
              size = ScaleUtils.toPixels(g, fitWidth);
              element.setWidth(fitWidth);
              length += size;
            }
            r.setStartOffset(ScaleUtils.toTwips(g, length));
          }

          int originText;
          // A zero baseline places the text one line ascent below y; any other baseline is placed
          // by its distance from lastBaseline.
          if (baseline == 0) {
            originText = y + ScaleUtils.toTwips(g, maxAscent) * dy;
          } else {
            originText = originY - (lastBaseline - baseline) * dy;
          }
          int x = originX;
          int gap2 = gap;
          TextRun prevRun = null;
          Enumeration run1 = lineStart.getRuns();
          while (run1.hasMoreElements()) {
            TextRun run = (TextRun) run1.nextElement();
            int gap3;
            // Each gap between runs comes from computeGap and is stored as the previous run's end
            // offset, so the draw pass below spaces the runs the same way.
            if (prevRun != null) {
              gap3 = para.computeGap(g, gap2, run, rotation);
              prevRun.setEndOffset(gap3);
              gap2 += gap3;
            }
            gap3 = run.getStartOffset();
            gap2 += gap3;
            prevRun = run;
          }
          // Example: width 10000, a line extent of 6000 and a right pad of 0 shift x by 2000 for
          // case 2 and by 4000 for case 3; dx reverses the shift for a hand-rotated 90-degree
          // line.
          switch (align) {
            case 2:
              x += dx * ((width - (gap2 + rightGap)) / 2);
              break;

            case 3:
              x += dx * (width - (gap2 + rightGap));
              break;
          }

          int gap4 = gap;
          int runNum = 0;
          Enumeration run2 = lineStart.getRuns();
          while (run2.hasMoreElements()) {
            runNum++;
            TextRun run = (TextRun) run2.nextElement();
            int elementNum = 0;
            Enumeration elements = run.elements();
            while (elements.hasMoreElements()) {
              elementNum++;
              EPTextElement element = (EPTextElement) elements.nextElement();
              g.setFont(element.getStyle().getFont(g));
              FontMetrics fm = g.getFontMetrics();
              int size = element.measure(rotation, g, fm);
              // Only a filter holding exactly one element in one run, line and paragraph, and
              // wider than the area, uses the render overload that also receives originX and
              // width.
              if (paraNum == 1 && !paras.hasMoreElements() && lineNumInPara == 1 && !line.hasMoreElements() && runNum == 1 && !run2.hasMoreElements() && elementNum == 1 && !elements.hasMoreElements() && element.getWidth() > width)
                element.getStyle().render(g, element.getText(), size, rotation, maxAscent, x + dx * gap4, originText, originX, width);
              else
                element.getStyle().render(g, element.getText(), size, rotation, maxAscent, x + dx * gap4, originText);
              gap4 += element.getWidth();
            }
            gap4 += run.getEndOffset();
          }
          // Proportional spacing scales ascent plus descent and leading by the spacing factor;
          // otherwise y moves by the paragraph's fixed step.
          if (para.isProportional())
            y += dy * (int) (ScaleUtils.toTwips(g, maxAscent + maxDescent) * para.getSpacingFactor());
          else
            y += dy * para.getFixedSpacing();
        }
        gap = bottomGap;
        lineNum++;
        if (lineNum > stopLine)
          break;
      }
      if (lineNum > stopLine)
        break;
    }
    if (rg != null)
      rg.translateGraphics(g);
  }

  public Rectangle findText(String text, int[] occurence, int x, int y, int w, int h) {
    // occurence[0] is a countdown shared across calls. A filter containing the text counts as one
    // hit however often it appears, and it returns its rectangle when the count is already 0, so
    // with {2} the third matching filter returns.
    if (StringUtil.indexOfIgnoreCase(getText(), text) >= 0) {
      if (occurence[0] == 0)
        return new Rectangle(x, y, w, h);
      occurence[0]--;
    }
    return null;
  }

  /**
   * Only the very first element is examined, so an empty first paragraph, line or run gives null
   * even when later ones hold text.
   */
  public EPFontColour getFirstStyle() {
    Enumeration para = getParagraphs();
    if (para.hasMoreElements()) {
      Enumeration line = ((EPParagraphStart) para.nextElement()).getLines();
      if (line.hasMoreElements()) {
        Enumeration run = ((EPLineStart) line.nextElement()).getRuns();
        if (run.hasMoreElements()) {
          Enumeration elements = ((TextRun) run.nextElement()).elements();
          if (elements.hasMoreElements())
            return ((EPTextElement) elements.nextElement()).getStyle();
        }
      }
    }
    return null;
  }

  /**
   * Lines are joined by one space, even across paragraphs, runs within a line are also joined by
   * one space, and elements are joined directly. For example, runs "ab" and "c" followed by a line
   * "d" give "ab c d".
   */
  public String getText() {
    StringBuffer buffer = new StringBuffer();

    String paraSep = "";
    Enumeration para = getParagraphs();
    while (para.hasMoreElements()) {
      Enumeration line = ((EPParagraphStart) para.nextElement()).getLines();
      while (line.hasMoreElements()) {
        buffer.append(paraSep);
        paraSep = " ";
        EPLineStart lineStart = (EPLineStart) line.nextElement();

        String runSep = "";
        Enumeration run = lineStart.getRuns();
        while (run.hasMoreElements()) {
          buffer.append(runSep);
          runSep = " ";
          Enumeration elements = ((TextRun) run.nextElement()).elements();
          while (elements.hasMoreElements()) {
            EPTextElement element = (EPTextElement) elements.nextElement();
            buffer.append(element.getText());
          }
        }
      }
    }
    return buffer.toString();
  }

  /**
   * Any element whose style has nonzero flags makes render swap the axes by hand instead of
   * wrapping the graphics.
   */
  protected boolean hasFlaggedText() {
    Enumeration para = getParagraphs();
    while (para.hasMoreElements()) {
      Enumeration line = ((EPParagraphStart) para.nextElement()).getLines();
      while (line.hasMoreElements()) {
        Enumeration run = ((EPLineStart) line.nextElement()).getRuns();
        while (run.hasMoreElements()) {
          Enumeration elements = ((TextRun) run.nextElement()).elements();
          while (elements.hasMoreElements()) {
            EPTextElement element = (EPTextElement) elements.nextElement();
            if (element.getStyle().getFlags() != 0)
              return true;
          }
        }
      }
    }
    return false;
  }
}
