/*
 * Thin TextClickBinding subclass: it has only the constructor, which hands both arguments to the
 * base class.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchInputHistoryBinding extends TextClickBinding {
  public ItemDealSearchInputHistoryBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
