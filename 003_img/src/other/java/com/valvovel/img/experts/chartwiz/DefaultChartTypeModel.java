package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 *      <HR>
 *      This class represents the first page <code>ChartTypePanel</code>
 *      of the step by step, chart collection process. <code>DefaultChartTypeModel</code>
 *      offers and manages all possible chart types supported by the
 *      chart wizard. Each major chart type is represented by
 *      a <code>Vector</code> of <code>ChartTypeDefinition</code> holding
 *      the major type followed by its minor types.
 *      <P>
 * @see ChartTypeDefinition
 */
public class DefaultChartTypeModel
        extends AbstractWizPageModel
        implements ChartTypeModel {

    /**
     * Creates a <code>DefaultChartTypeModel</code> instance
     * with the given parameters.
     *
     * @param resource a <code>ResourceBundle</code>
     * @param parentModel a <code>ChartWizardModel</code>
     */
    public DefaultChartTypeModel(ResourceBundle resource,
        ChartWizardModel parentModel)
    {
        // Builds one Vector per major type: element 0 is the major type and elements 1 to
        // cSubtypes are its subtypes.
        super(resource, "LABEL.PAGE.ChartType", parentModel);
        for (int i = 0; i < chartCollection.length; i++) {
            ChartTypeDefinition chartType =
                new ChartTypeDefinition(resource,
                    chartCollection[i].nameId,
                    0,
                    chartCharacteristics[i][0]);
            // Sized for the major type plus its subtypes, for example Bar gets 6 + 1 = 7 entries.
            majorChartType[i] = new Vector(chartCollection[i].cSubtypes + 1);
            majorChartType[i].addElement(chartType);

            // Reads chartCharacteristics[i][j] for j up to cSubtypes, so each row must hold
            // cSubtypes + 1 entries or this throws.
            for (int j = 1; j <= chartCollection[i].cSubtypes; j++) {
                chartType =
                    new ChartTypeDefinition(resource,
                        chartCollection[i].nameId,
                        j,
                        chartCharacteristics[i][j]);
                majorChartType[i].addElement(chartType);
            }
        }
    }

    /**
     * Pairs a chart name id with its number of subtypes.
     */
    private static class internalChartDef {
        public String nameId;
        public int cSubtypes;
        public internalChartDef(String nameID, int subtypes) {
            nameId = nameID; cSubtypes = subtypes;
        }
    }
    /**
     * The order here sets the major index used across this model and must match the rows of
     * chartCharacteristics.
     */
    protected static internalChartDef[] chartCollection =
            {
                new internalChartDef("Bar",        6),
                new internalChartDef("Line",       6),
                new internalChartDef("Area",       6),
                new internalChartDef("Pie",        4),
                new internalChartDef("Doughnut",   3),
                new internalChartDef("3DRiser",    4),
                new internalChartDef("3DSurface",  3),
                new internalChartDef("XYScatter",  4),
                new internalChartDef("Radar",      3),
                new internalChartDef("Bubble",     2),
                new internalChartDef("Stock",      6),
            };

    // Characteristic flags: index 0 for the major type, then one per subtype
    protected static int[][] chartCharacteristics =
                            new int[chartCollection.length][];
    static {
        // Each row has cSubtypes + 1 entries, for example Bar with 6 subtypes has 7.
        chartCharacteristics[0] = new int [] {
            1027,
            0,
            0,
            0,
            16,
            16,
            16
        };
        chartCharacteristics[1] = new int [] {
            1025,
            0,
            0,
            0,
            256,
            256,
            256
        };
        chartCharacteristics[2] = new int [] {
            1025,
            0,
            0,
            0,
            16,
            16,
            16
        };
        chartCharacteristics[3] = new int [] {
            1028,
            0,
            16,
            0,
            0
        };
        chartCharacteristics[4] = new int [] {
            1028,
            0,
            0,
            0
        };
        chartCharacteristics[5] = new int [] {
            1058,
            0,
            0,
            0,
            0
        };
        chartCharacteristics[6] = new int [] {
            1056,
            0,
            0,
            0
        };
        chartCharacteristics[7] = new int [] {
            1024,
            0,
            512,
            0,
            512
        };
        chartCharacteristics[8] = new int [] {
            1024,
            0,
            0,
            512
        };
        chartCharacteristics[9] = new int [] {
            1024,
            0,
            512
        };
        chartCharacteristics[10] = new int [] {
            1282,
            0,
            512,
            0,
            512,
            0,
            512
        };
    }

    /**
     * Returns the number of available major chart types.
     */
    public int getMajorChartTypeCount() { return majorChartType.length; }

    /**
     * Declared after chartCollection so its length is known when instance fields are set up.
     */
    protected Vector[] majorChartType = new Vector[chartCollection.length];

        /**
        * Returns the Major <code>ChartTypeDefinition</code>
        * for the given index.
        */
    public ChartTypeDefinition getMajorChartType(int majorIndex) {
        // Element 0 of each vector is the major type.
        return (ChartTypeDefinition)majorChartType[majorIndex].elementAt(0);
    }

    /**
     * Returns the number of possible minor types for a given major type index.
     */
    public int getMinorChartTypeCount(int majorIndex) {
        // Leaves out the major type entry, for example 7 entries for Bar give 6 subtypes.
        return majorChartType[majorIndex].size()-1;
    }

        /**
     * Returns the Minor <code>ChartTypeDefinition</code>
         * for the given indexes.
     */
    public ChartTypeDefinition getMinorChartType(int majorIndex, int minorIndex) {
        // Shifted by one because slot 0 holds the major type; minorIndex runs from 0 to count - 1.
        return (ChartTypeDefinition)majorChartType[majorIndex].elementAt(minorIndex+1);
    }
}
