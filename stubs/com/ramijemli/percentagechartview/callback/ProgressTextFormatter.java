// Stand-in for the percentagechartview library (no registry here serves it): only what the app calls.
package com.ramijemli.percentagechartview.callback;

/**
 * Gives the text shown in the middle of the chart for a progress value.
 */
public interface ProgressTextFormatter {
    String provideFormattedText(float progress);
}
