/*
 * Bare TextClickBinding subclass whose constructor adds no views or variables of its own.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonMerchantPictureBinding extends TextClickBinding {
  public ItemCommonMerchantPictureBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
