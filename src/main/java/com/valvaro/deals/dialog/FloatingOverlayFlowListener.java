/*
 * Bridges FlowItemClickListener clicks to a DealFloatingOverlayV2. The create method binds the
 * overlay once, and each clicked FlowItem is passed unchanged to its onTickActionFlowClick, with
 * no casting or filtering.
 */
package com.valvaro.deals.dialog;

import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

final class FloatingOverlayFlowListener implements FlowItemClickListener {
  private final DealFloatingOverlayV2 overlay;

  private FloatingOverlayFlowListener(DealFloatingOverlayV2 overlay) {
    this.overlay = overlay;
  }

  public static FlowItemClickListener create(DealFloatingOverlayV2 overlay) {
    return new FloatingOverlayFlowListener(overlay);
  }

  @Override
  public void onItemClick(FlowItem item) {
    overlay.onTickActionFlowClick(item);
  }
}
