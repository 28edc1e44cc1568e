/*
 * Bare TextClickBinding subclass; every variable and view it handles comes from that base class.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonTextBinding extends TextClickBinding {
  public ItemCommonTextBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
