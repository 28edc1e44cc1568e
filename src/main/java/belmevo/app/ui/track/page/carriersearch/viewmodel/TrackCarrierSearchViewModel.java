/*
 * Holds the state of a carrier search screen. Every change to the bound query string runs a
 * synchronous search through the shared carrier searcher and publishes the returned list in
 * carriers, which starts as an empty list. The read-only flag is taken from the saved bundle in
 * readArguments and exposed through isOnlyReadable.
 */
package belmevo.app.ui.track.page.carriersearch.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import app.base.data.CarrierSearcher;
import app.base.modules.track.services.TrackServices;

import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackCarrierSearchViewModel extends MVVMViewModel {
    public final ObservableField<List<String>> carriers = new ObservableField<List<String>>(new ArrayList<String>());
    public final YQObservableString query = new YQObservableString();
    private final CarrierSearcher carrierService = TrackServices.getInstance().getCarrierSearcher();
    private boolean onlyReadable;

    public TrackCarrierSearchViewModel(){
        // Registered once in the constructor. The callback reads query.get() when it is notified,
        // so each reported change searches with the latest text.
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                searchCarriers(query.get());
            }
        });
    }

    private void searchCarriers(String query){
        List<String> list = carrierService.search(query);
        carriers.set(list);
    }

    @Override
    public boolean readArguments(Bundle saveBundle, Intent intent) {
        // Reads the flag from saveBundle, not from the intent extras; when the key is absent,
        // getBoolean yields false.
        onlyReadable = saveBundle.getBoolean("KEY_IS_ONLY_READABLE");
        return super.readArguments(saveBundle, intent);
    }

    public boolean isOnlyReadable() {
        return onlyReadable;
    }
}
