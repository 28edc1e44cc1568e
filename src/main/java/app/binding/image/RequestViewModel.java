/*
 * Holds a view model's current network request in an observable field: load asks the subclass's
 * createRequest for a request, stores it and hands it to the shared request manager, and
 * cancelRequest cancels and clears it.
 */
package app.binding.image;

import androidx.databinding.ObservableField;

import lib.app.ui.deal.support.service.DealsServices;

import belmevo.app.backend.common.network.request.ApiRequest;

public abstract class RequestViewModel {
  public final ObservableField<String> text = new ObservableField<>();
  public final ObservableField<ApiRequest> request = new ObservableField<>();

  public void load(int cmd) {
    ApiRequest request = createRequest(cmd);
    // A null from createRequest leaves the field untouched and sends nothing.
    if (request != null) {
      this.request.set(request);
      DealsServices.getInstance().getRequestManager().add(request);
    }
  }

  public void cancelRequest() {
    if (request.get() != null) {
      request.get().cancel();
      request.set(null);
    }
  }

  public abstract ApiRequest createRequest(int cmd);
}
