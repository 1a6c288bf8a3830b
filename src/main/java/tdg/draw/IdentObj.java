package tdg.draw;

import java.io.Serializable;

import tdg.ObjClassID;

/**
 * Identifies TDG Drawing api objects. An IdentObj is a quintuplet that
 * consists of an ObjectID, SeriesID, GroupID, StackID, MiscID.
 * This identifies a specific object for an object-series-group-stack-others
 * quintuplet.
 */
public class IdentObj implements Serializable {

    /* Constant not applicable values   */
    public static final int OBJECT_NA = -3;

    public static final int SERIES_NA = -3;

    public static final int GROUP_NA = -3;

    public static final int STACK_NA = -3;

    public static final int MISC_NA = -3;

    /**
     * Shared instance with every ID not applicable. The setters and copy change it for all users,
     * so callers must not modify it.
     */
    public static final IdentObj GLOBAL = new IdentObj(OBJECT_NA);

    //Instance variables
    int m_objectID;

    int m_seriesID;

    int m_groupID;

    int m_stackID;

    int m_miscID;

    /**
     * Creates  a new IdentObj for the ObjectID.  All other attributes of the quintuplet
     * are set not applicable.
     * 
     * @param objectID - int ObjectID of an object class.
     */
    public IdentObj(int objectID) {
        // -3 equals every *_NA constant, so the remaining four fields read as not applicable.
        this(objectID, SERIES_NA, GROUP_NA, STACK_NA, MISC_NA);
    }

    /**
     * Creates  a new IdentObj for the ObjectID, SeriesID.  Group, Stack, Misc attributes of
     * the quintuplet are set not applicable.
     * 
     * @param objectID - int Object ID of an object class.
     * @param seriesID - int Series ID that identifies a series.
     */
    public IdentObj(int objectID, int seriesID) {
        this(objectID, seriesID, GROUP_NA, STACK_NA, MISC_NA);
    }

    /**
     * Creates  a new IdentObj for the ObjectID, SeriesID, GroupID.  Stack, Misc attributes of
     * the quintuplet are set not applicable.
     * 
     * @param objectID - int Object id of an Object Class.
     * @param seriesID - int Series id of series of points.
     * @param groupID - int Group id that identifies a group of series.
     */
    public IdentObj(int objectID, int seriesID, int groupID) {
        this(objectID, seriesID, groupID, STACK_NA, MISC_NA);
    }

    /**
     * Creates a new IdentObj quintuplet for ObjectID, SeriesID, GroupID, StackID, MiscID.
     * Not all are necessarily applicable.  
     * @param objectID - int Object ID of an object class.
     * @param seriesID - int Series ID that identifies a series of points.
     * @param groupID - int Group ID that identifies a group of series.
     * @param stackID - int Stack ID that identifies a stack of subseries
     * @param miscID - int Misc ID that allows a miscellaneous id.
     */
    public IdentObj(int objectID, int seriesID, int groupID, int stackID,
            int miscID) {
        // No range check: any int is stored, and -3 in a field reads as not applicable.
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_stackID = stackID;
        m_miscID = miscID;
    }

    /**
     * Creates an IdentObj that is a copy of the given IdentObj.
     * 
     * @param id - IdentObj be copied.
     */
    public IdentObj(IdentObj id) {
        // Field-by-field copy; a null argument throws NullPointerException when copy reads its
        // fields.
        copy(id);
    }

    /**
     * Copies the contents of the parameter IdentObj into this IdentObj.
     * 
     * @param id - IdentObj to copy from.
     */
    public void copy(IdentObj id) {
        m_objectID = id.m_objectID;
        m_seriesID = id.m_seriesID;
        m_groupID = id.m_groupID;
        m_stackID = id.m_stackID;
        m_miscID = id.m_miscID;
    }

    /**
     * Sum of all quintuplet IDs.
     */
    public int hashCode() {
        // Sum of the five IDs, so equal objects always hash alike. Distinct IDs can collide, e.g.
        // (1,2,-3,-3,-3) and (2,1,-3,-3,-3) both give -7, and the sum wraps silently on int
        // overflow.
        return (m_objectID + m_seriesID + m_groupID + m_stackID + m_miscID);
    }

    /**
     * @param x - Object to determine equality with.
     */
    public boolean equals(Object x) {
        // instanceof is false for null, so equals(null) returns false without casting.
        if (!(x instanceof IdentObj)) {
            return false;
        }

        IdentObj xID = (IdentObj) x;

        if (m_objectID != xID.m_objectID) {
            return false;
        }

        if (m_seriesID != xID.m_seriesID) {
            return false;
        }

        if (m_groupID != xID.m_groupID) {
            return false;
        }

        if (m_stackID != xID.m_stackID) {
            return false;
        }

        if (m_miscID != xID.m_miscID) {
            return false;
        }
        return true;
    }

    public int getGroupID() {
        return m_groupID;
    }

    public int getMiscID() {
        return m_miscID;
    }

    public int getObjectID() {
        return m_objectID;
    }

    public int getSeriesID() {
        return m_seriesID;
    }

    public int getStackID() {
        return m_stackID;
    }

    /**
     * Compares against the constant, while matches and getIdentObjMethod compare against the
     * literal -3.
     */
    public boolean isGROUP_NA() {
        return m_groupID == GROUP_NA;
    }

    public boolean isMISC_NA() {
        return m_miscID == MISC_NA;
    }

    public boolean isSTACK_NA() {
        return m_stackID == STACK_NA;
    }

    public boolean isOBJECT_NA() {
        return m_objectID == OBJECT_NA;
    }

    public boolean isPartOf3DCube() {
        boolean bCube = false;
        switch (m_objectID) {
        case 514:
        case 515:
        case 516:
            bCube = true;
            break;
        }
        return bCube;
    }

    public boolean isLegend() {
        boolean bLegend = false;
        switch (m_objectID) {
        case 12:
            bLegend = true;
            break;
        }
        return bLegend;
    }

    public boolean isSERIES_NA() {
        return m_seriesID == SERIES_NA;
    }

    public boolean isColorByHeightRelated() {
        boolean bByHeight = false;
        switch (m_objectID) {
        case 18:
        case 330:
        case 517:
            bByHeight = true;
            break;
        }
        return bByHeight;
    }

    public boolean isGroupRelated() {
        boolean bGroup = false;
        switch (m_objectID) {
        case 331:
            bGroup = true;
            break;
        }
        return bGroup;
    }

    /**
     * Same list as isSeriesRelated except that 331 appears here and 332 there. -3 is listed, so an
     * id with OBJECT_NA, e.g. GLOBAL, counts as exceptional.
     */
    public boolean canBeExceptional() {
        boolean bCanBeExceptional = false;
        switch (m_objectID) {
        case OBJECT_NA:
        case 13:
        case 256:
        case 258:
        case 259:
        case 277:
        case 298:
        case 299:
        case 303:
        case 312:
        case 313:
        case 314:
        case 315:
        case 317:
        case 318:
        case 331:
        case 513:
        case 517:
            bCanBeExceptional = true;
            break;
        }
        return bCanBeExceptional;
    }

    public boolean isSeriesRelated() {
        boolean bSeries = false;
        switch (m_objectID) {
        // -3 is listed, so OBJECT_NA ids count as series related.
        case OBJECT_NA:
        case 13:
        case 256:
        case 258:
        case 259:
        case 277:
        case 298:
        case 299:
        case 303:
        case 312:
        case 313:
        case 314:
        case 315:
        case 317:
        case 318:
        case 332:
        case 513:
        case 517:
            bSeries = true;
            break;
        }
        return bSeries;
    }

    public boolean isText() {
        boolean bText = false;
        switch (m_objectID) {
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 14:
        case 260:
        case 266:
        case 270:
        case 274:
        case 280:
        case 284:
        case 288:
        case 295:
        case 512:
            bText = true;
            break;
        }
        return bText;
    }

    public boolean isLine() {
        boolean bLine = false;
        switch (m_objectID) {
        case 17:
        case 40:
        case 258:
        case 262:
        case 267:
        case 268:
        case 269:
        case 271:
        case 272:
        case 278:
        case 279:
        case 281:
        case 282:
        case 283:
        case 285:
        case 286:
        case 287:
        case 289:
        case 290:
        case 291:
        case 292:
        case 293:
        case 294:
        case 301:
        case 304:
        case 305:
        case 307:
        case 308:
        case 309:
        case 321:
        case 322:
        case 327:
        case 328:
        case 521:
        case 522:
        case 523:
        case 524:
            bLine = true;
            break;
        }
        return bLine;
    }

    public boolean isRiser() {
        boolean bRiser = false;
        switch (m_objectID) {
        case 256:
        case 277:
        case 303:
        case 304:
        case 305:
        case 306:
        case 310:
        case 311:
        case 312:
        case 313:
        case 314:
        case 315:
        case 316:
        case 319:
        case 320:
        case 517:
            bRiser = true;
            break;
        }
        return bRiser;
    }

    public boolean isDataLabel() {
        boolean bDataLabel = false;
        switch (m_objectID) {
        case 512:
            bDataLabel = true;
            break;
        }
        return bDataLabel;
    }

    public boolean isGridLine() {
        boolean bGridLine = false;
        switch (m_objectID) {
        case 271:
        case 272:
        case 275:
        case 276:
        case 281:
        case 282:
        case 285:
        case 286:
        case 289:
        case 290:
        case 518:
        case 519:
        case 520:
        case 525:
        case 526:
        case 527:
        case 528:
        case 529:
        case 530:
            bGridLine = true;
            break;
        }
        return bGridLine;
    }

    /**
     * Checks to see if this IdentObj part of the quintuplet matches the specified id part
     * of the quintuplet. A not applicable part on either side matches anything.
     * 
     * @param id - IdentObj to compare.
     * @return boolean true if the quintuplet IDs match; otherwise, false.
     */
    public boolean matches(IdentObj id) {
        boolean bMatches = true;

        // A field matches when both sides are equal or either side is the field's *_NA constant.
        // So GLOBAL matches every IdentObj.
        if (m_objectID != id.m_objectID) {
            if (m_objectID != OBJECT_NA) {
                if (id.m_objectID != OBJECT_NA) {
                    bMatches = false;
                }
            }
        }
        if (m_seriesID != id.m_seriesID) {
            if (m_seriesID != SERIES_NA) {
                if (id.m_seriesID != SERIES_NA) {
                    bMatches = false;
                }
            }
        }
        if (m_groupID != id.m_groupID) {
            if (m_groupID != GROUP_NA) {
                if (id.m_groupID != GROUP_NA) {
                    bMatches = false;
                }
            }
        }
        if (m_stackID != id.m_stackID) {
            if (m_stackID != STACK_NA) {
                if (id.m_stackID != STACK_NA) {
                    bMatches = false;
                }
            }
        }
        if (m_miscID != id.m_miscID) {
            if (m_miscID != MISC_NA) {
                if (id.m_miscID != MISC_NA) {
                    bMatches = false;
                }
            }
        }
        return bMatches;
    }

    public boolean matches(IdentObj id, boolean bObjectMustMatch,
            boolean bSeriesMustMatch, boolean bGroupMustMatch,
            boolean bStackMustMatch, boolean bMiscMustMatch) {
        boolean bMatches = true;

        // Strict variant: -3 is no wildcard and only equals -3. A field whose flag is false is
        // ignored, so with all flags false every id matches.
        if (bObjectMustMatch) {
            if (m_objectID != id.m_objectID) {
                bMatches = false;
            }
        }
        if (bSeriesMustMatch) {
            if (m_seriesID != id.m_seriesID) {
                bMatches = false;
            }
        }
        if (bGroupMustMatch) {
            if (m_groupID != id.m_groupID) {
                bMatches = false;
            }
        }
        if (bStackMustMatch) {
            if (m_stackID != id.m_stackID) {
                bMatches = false;
            }
        }
        if (bMiscMustMatch) {
            if (m_miscID != id.m_miscID) {
                bMatches = false;
            }
        }
        return bMatches;
    }

    /**
     * True only for 306, 310, 319 and 320; every other ID returns false.
     */
    public boolean needsStripping() {
        boolean bNeedsStripping = false;
        switch (m_objectID) {
        case 306:
        case 310:
        case 319:
        case 320:
            bNeedsStripping = true;
        }
        return bNeedsStripping;
    }

    /**
     * Sets the GroupID in the IdentObj quintuplet.
     * 
     * @param groupID - int Set the GroupID.
     */
    public void setGroupID(int groupID) {
        // The object ID has no setter, so after construction only copy can change it.
        m_groupID = groupID;
    }

    /**
     * Sets the MiscID in the IdentObj quintuplet.
     * 
     * @param miscID - int Set the MiscID.
     */
    public void setMiscID(int miscID) {
        m_miscID = miscID;
    }

    /**
     * Sets the SeriesID in the IdentObj quintuplet.
     * 
     * @param seriesID - int Set the SeriesID.
     */
    public void setSeriesID(int seriesID) {
        m_seriesID = seriesID;
    }

    /**
     * Sets the StackID in the IdentObj quintuplet.
     * 
     * @param stackID - int Set the StackID.
     */
    public void setStackID(int stackID) {
        m_stackID = stackID;
    }

    /**
     * ASCII IdentObj quintuplet converter.
     * 
     * @return   String String representation of the quintuplet IdentObj.
     */
    public String toString() {
        // Fixed "+1.0+" prefix, then each of the five IDs followed by '+'. new IdentObj(12) gives
        // "+1.0+12+-3+-3+-3+-3+".
        return (new String("+1.0+" + m_objectID + "+" + m_seriesID + "+"
                + m_groupID + "+" + m_stackID + "+" + m_miscID + "+"));
    }

    /**
     * Builds a call text from the IDs; MiscID is never included. Examples: (-3,4,-3,-3) gives
     * "getSeries(4)", (-3,-3,2,-3) gives "getGroup(2)", and GLOBAL gives "getSeriesGroup(-3,-3)".
     */
    public String getIdentObjMethod() {
        String szMethod = new String();
        boolean bNeedComma = false;
        Integer series = new Integer(m_seriesID);
        Integer group = new Integer(m_groupID);
        Integer stack = new Integer(m_stackID);
        Integer misc = new Integer(m_miscID);

        if (isOBJECT_NA() && isSTACK_NA()) {
            if (!isSERIES_NA() && isGROUP_NA()) {
                szMethod = "getSeries(" + series.toString();
            } else if (isSERIES_NA() && !isGROUP_NA()) {
                szMethod = "getGroup(" + group.toString();
            } else {
                // Both series and group applicable.
                szMethod = "getSeriesGroup(" + series.toString() + ","
                        + group.toString();

            }

        } else {
            // With an applicable object, the name from ObjClassID plus "(" comes first. With
            // OBJECT_NA and an applicable stack there is no name, e.g. (-3,1,2,5) gives "1,2,5)".
            if (!isOBJECT_NA()) {
                szMethod = ObjClassID.getObjMethodName(m_objectID) + "(";
            }
            if (!isSERIES_NA() || !isGROUP_NA() || !isSTACK_NA()) // Is the
                                                                  // series
                                                                  // applicable.
            {
                if (bNeedComma) {
                    szMethod = szMethod + ",";
                }
                // Series is written whenever series, group or stack applies, even if series itself
                // is -3.
                szMethod = szMethod + series.toString();
                // Group is written when group or stack applies, so (id,-3,-3,5) ends in
                // "(-3,-3,5)".
                if (!isGROUP_NA() || !isSTACK_NA()) // Is the  group
                                                    // applicable.

                {
                    szMethod = szMethod + "," + group.toString();
                    if (m_stackID != STACK_NA) {
                        szMethod = szMethod + "," + stack.toString();
                    }
                }

            }
        }
        // The closing parenthesis is added on every path, including the getSeries/getGroup forms.
        szMethod = szMethod + ")";

        // Object ID 2000 replaces the whole built text, whatever the other IDs hold.
        if (m_objectID == 2000) {
            szMethod = "GLOBAL_SCALAR_PROPERTY";
        }
        return szMethod;
    }

    /**
     * Defaults to true, and only the listed object IDs turn fill off. This list is kept apart from
     * isLine and isGridLine, so a new line or grid ID must be added here too.
     */
    public boolean useFillColor() {
        boolean bFillColor = true;

        switch (m_objectID) {
        case 257:
        case 261:
        case 262:
        case 263:
        case 264:
        case 265:
        case 267:
        case 268:
        case 269:
        case 271:
        case 272:
        case 273:
        case 275:
        case 276:
        case 278:
        case 279:
        case 281:
        case 282:
        case 283:
        case 285:
        case 286:
        case 287:
        case 289:
        case 290:
        case 291:
        case 292:
        case 293:
        case 294:
        case 304:
        case 305:
        case 307:
        case 308:
        case 309:
        case 321:
        case 322:
        case 518:
        case 519:
        case 520:
        case 521:
        case 522:
        case 523:
        case 524:
        case 525:
        case 526:
        case 527:
        case 528:
        case 529:
        case 530:
            bFillColor = false;
            break;
        }
        return bFillColor;
    }

    /**
     * Defaults to true. The listed IDs are the isText IDs plus 258, 296 and 297, and the two lists
     * must be kept in step by hand.
     */
    public boolean useBorderColor() {
        boolean bBorderColor = true;
        switch (m_objectID) {
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 14:
        case 258:
        case 260:
        case 266:
        case 270:
        case 274:
        case 280:
        case 284:
        case 288:
        case 295:
        case 296:
        case 297:
        case 512:

            bBorderColor = false;
            break;

        }
        return bBorderColor;
    }

    public boolean useLineWidth() {

        // Line width follows the isLine list exactly, so adding an ID to isLine also enables width
        // for it.
        return isLine();
    }
}
