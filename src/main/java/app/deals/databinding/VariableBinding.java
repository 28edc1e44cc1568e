/*
 * Keeps each variable in a map keyed by its id, with one dirty flag shared by all of them. A
 * setter stores the value, marks the binding dirty and requests a rebind. executeBindings clears
 * the flag and calls the subclass's bind(), which reads the values back with get.
 */
package app.deals.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import core.app.user.ui.databinding.PlainBinding;

/**
 * Common part of the hand-written bindings of the deal layouts: variables by BR id, one dirty flag.
 */
public abstract class VariableBinding extends PlainBinding {
  private final SparseArray<Object> values = new SparseArray<>();
  /**
   * Starts true, so the first executeBindings has work even if no variable was ever set.
   */
  private boolean dirty = true;

  protected VariableBinding(Object bindingComponent, View root) {
    super((DataBindingComponent) bindingComponent, root);
  }

  protected abstract boolean accepts(int variableId);

  protected abstract void bind();

  @SuppressWarnings("unchecked")
  protected <T> T get(int variableId) {
    return (T) values.get(variableId);
  }

  protected void put(int variableId, Object value) {
    values.put(variableId, value);
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(variableId);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An id that accepts refuses is not stored and triggers no rebind.
    if (!accepts(variableId)) return false;
    put(variableId, variable);
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before bind() runs, so a put made during bind() marks the binding dirty again.
      dirty = false;
    }
    bind();
  }

  protected static String text(Object value) {
    return value == null ? null : value.toString();
  }
}
