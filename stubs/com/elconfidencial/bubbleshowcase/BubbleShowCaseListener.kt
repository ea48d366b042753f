// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), which no registry here serves:
// the ways a user can close or touch a bubble.
package com.elconfidencial.bubbleshowcase

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)

    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)

    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)

    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
}
